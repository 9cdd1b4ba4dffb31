package com.welsaria.usuario.welsaria;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager de fotos que pasa sola a la página siguiente cada cierto intervalo.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 1500;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private double autoScrollDurationFactor = 1.0;

    private boolean isAutoScroll = false;
    private boolean isStoppedByTouch = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DurationScroller scroller;

    private final Runnable siguiente = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            int duracion = scroller != null ? scroller.getDuration() : 0;
            handler.postDelayed(this, interval + duracion);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        setViewPagerScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setViewPagerScroller();
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        isStoppedByTouch = false;
        handler.removeCallbacks(siguiente);
        handler.postDelayed(siguiente, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(siguiente);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * Con cycle, desde la última página se vuelve a la primera.
     */
    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * Al tocar se detiene el avance y se reanuda al levantar el dedo.
     */
    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /**
     * Multiplica la duración de la animación de los pasos automáticos (no la de los deslizamientos
     * del usuario).
     */
    public void setAutoScrollDurationFactor(double factor) {
        this.autoScrollDurationFactor = factor;
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int total = adapter == null ? 0 : adapter.getCount();
        if (total <= 1) return;

        int next = getCurrentItem() + 1;
        if (next >= total) {
            if (!cycle) return;
            next = 0;
        }
        if (scroller != null) scroller.factor = autoScrollDurationFactor;
        setCurrentItem(next, true);
        if (scroller != null) scroller.factor = 1.0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
                stopAutoScroll();
                isStoppedByTouch = true;
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStoppedByTouch) {
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(siguiente);
        super.onDetachedFromWindow();
    }

    /**
     * ViewPager no deja cambiar la duración del desplazamiento, así que se sustituye su Scroller
     * privado (mScroller) por uno que la alarga. Si no se puede, se desplaza a la velocidad normal.
     */
    private void setViewPagerScroller() {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new DurationScroller(getContext());
            field.set(this, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            scroller = null;
        }
    }

    private static class DurationScroller extends Scroller {
        // Misma curva que usa ViewPager.
        private static final Interpolator INTERPOLATOR = new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            }
        };

        double factor = 1.0;

        DurationScroller(Context context) {
            super(context, INTERPOLATOR);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
