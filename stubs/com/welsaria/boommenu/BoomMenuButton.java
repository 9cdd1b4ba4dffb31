// Stand-in for the boom-menu library, written for this app: a round button that, tapped, opens
// a full-screen dialog with one round button per builder added. Tapping a button reports its
// index and closes the menu; tapping the background or pressing back closes it without a choice.
package com.welsaria.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import com.welsaria.boommenu.BoomButtons.BoomButton;
import com.welsaria.boommenu.BoomButtons.BoomButtonBuilder;
import com.welsaria.boommenu.BoomButtons.ButtonPlaceEnum;
import com.welsaria.boommenu.Piece.PiecePlaceEnum;

import java.util.ArrayList;

public class BoomMenuButton extends View {

    private final ArrayList<BoomButtonBuilder> builders = new ArrayList<>();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnBoomListener onBoomListener;
    private Dialog dialog;

    public BoomMenuButton(Context context) {
        this(context, null);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.DKGRAY);
        setOnClickListener(v -> boom());
    }

    // Only simple circle buttons exist here, and they are always laid out in rows of up to
    // three in a dialog that follows the screen orientation, so these settings change nothing.
    public void setButtonEnum(ButtonEnum buttonEnum) {
    }

    public void setPiecePlaceEnum(PiecePlaceEnum piecePlaceEnum) {
    }

    public void setButtonPlaceEnum(ButtonPlaceEnum buttonPlaceEnum) {
    }

    public void setOrientationAdaptable(boolean orientationAdaptable) {
    }

    public void addBuilder(BoomButtonBuilder builder) {
        builders.add(builder);
    }

    public ArrayList<BoomButtonBuilder> getBuilders() {
        return builders;
    }

    public void setOnBoomListener(OnBoomListener onBoomListener) {
        this.onBoomListener = onBoomListener;
    }

    private void boom() {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (64 * density);
        int margin = (int) (12 * density);

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(Math.max(1, Math.min(3, builders.size())));
        for (int i = 0; i < builders.size(); i++) {
            int index = i;
            BoomButton button = builders.get(i).build(context);
            button.setOnClickListener(v -> {
                onBoomListener.onClicked(index, button);
                hide();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(button, params);
        }

        FrameLayout background = new FrameLayout(context);
        background.setBackgroundColor(0x99000000);
        background.addView(grid, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        background.setOnClickListener(v -> {
            onBoomListener.onBackgroundClick();
            hide();
        });

        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(background);
        dialog.setOnShowListener(d -> onBoomListener.onBoomDidShow());
        // Back key: the dialog is already closing when this runs.
        dialog.setOnCancelListener(d -> {
            onBoomListener.onBackgroundClick();
            onBoomListener.onBoomWillHide();
        });
        dialog.setOnDismissListener(d -> onBoomListener.onBoomDidHide());
        onBoomListener.onBoomWillShow();
        dialog.show();
    }

    private void hide() {
        onBoomListener.onBoomWillHide();
        dialog.dismiss();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, circlePaint);
    }
}
