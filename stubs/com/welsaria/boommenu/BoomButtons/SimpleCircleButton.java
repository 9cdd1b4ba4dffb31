// Stand-in for the boom-menu library, written for this app: a round button showing one image.
package com.welsaria.boommenu.BoomButtons;

import android.content.Context;

public class SimpleCircleButton extends BoomButton {

    public SimpleCircleButton(Context context, Builder builder) {
        super(context);
        setImageResource(builder.normalImageRes);
    }

    public static class Builder extends BoomButtonBuilder {

        private int normalImageRes;

        public Builder() {
        }

        public Builder normalImageRes(int normalImageRes) {
            this.normalImageRes = normalImageRes;
            return this;
        }

        @Override
        public BoomButton build(Context context) {
            return new SimpleCircleButton(context, this);
        }
    }
}
