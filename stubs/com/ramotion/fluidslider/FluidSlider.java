// Stand-in for the FluidSlider library: a small working replacement written for this app. The
// user drags a knob along a plain bar; the position goes from 0 to 1 and the end-tracking
// listener runs when a drag ends.
package com.ramotion.fluidslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FluidSlider extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float position = 0f;
    private Function0<Unit> endTrackingListener;

    public FluidSlider(Context context) {
        this(context, null);
    }

    public FluidSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.LTGRAY);
        knobPaint.setColor(Color.DKGRAY);
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = Math.max(0f, Math.min(1f, position));
        invalidate();
    }

    public void setEndTrackingListener(Function0<Unit> listener) {
        endTrackingListener = listener;
    }

    /** Takes a colour resource id; the colour is used for the knob. */
    public void setColorBarText(int colorRes) {
        knobPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float knobRadius() {
        return getHeight() / 2f * 0.8f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = knobRadius();
        float centerY = getHeight() / 2f;
        float barHalf = getHeight() / 8f;
        canvas.drawRoundRect(0, centerY - barHalf, getWidth(), centerY + barHalf, barHalf, barHalf, barPaint);
        float x = radius + position * (getWidth() - 2 * radius);
        canvas.drawCircle(x, centerY, radius, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A scrolling parent must not take the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                // falls through: the touch point also sets the position
            case MotionEvent.ACTION_MOVE:
                float radius = knobRadius();
                setPosition((event.getX() - radius) / (getWidth() - 2 * radius));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (endTrackingListener != null) {
                    endTrackingListener.invoke();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
