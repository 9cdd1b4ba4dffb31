/*
 * Draws a row of page bubbles for a ViewPager and follows its current page and page count.
 * setViewPager wires the view to the pager. A page listener updates actual and redraws, an adapter
 * listener moves the data observer to the new adapter, and the observer remeasures and redraws
 * when the count may have changed. onDraw fits as many slots as the width allows around the
 * current page.
 */
package com.welsaria.usuario.welsaria.BubblePagerIndicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welsaria.usuario.welsaria.R;

/**
 * Una burbuja por página del ViewPager; la de la página actual, más grande y de otro color. Si no
 * caben todas, se dibujan las que caben alrededor de la actual.
 */
public class BubblePageIndicator extends View {

    private final Paint paintPagina = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintActual = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radio;
    private final float radioActual;
    private final float separacion;

    private ViewPager viewPager;
    private int actual;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // The width depends on the page count, so a data change needs a new layout, not only a
            // redraw.
            requestLayout();
            invalidate();
        }
    };

    public BubblePageIndicator(Context context) {
        this(context, null);
    }

    public BubblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are scaled from 3, 5 and 16 dp. Each bubble sits at the centre of a slot
        // separacion wide.
        float density = getResources().getDisplayMetrics().density;
        radio = 3 * density;
        radioActual = 5 * density;
        separacion = 16 * density;
        paintPagina.setColor(ContextCompat.getColor(context, R.color.grisDisabled));
        paintActual.setColor(ContextCompat.getColor(context, R.color.colorAppSecundario));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        actual = viewPager.getCurrentItem();
        if (viewPager.getAdapter() != null) viewPager.getAdapter().registerDataSetObserver(observer);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                actual = position;
                invalidate();
            }
        });
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
                if (oldAdapter != null) oldAdapter.unregisterDataSetObserver(observer);
                if (newAdapter != null) newAdapter.registerDataSetObserver(observer);
                actual = pager.getCurrentItem();
                observer.onChanged();
            }
        });
        // Runs once now so the size reflects the adapter already attached.
        observer.onChanged();
    }

    /**
     * viewPager is used directly, so setViewPager must be called first.
     */
    public void setCurrentItem(int item) {
        actual = item;
        viewPager.setCurrentItem(item);
        invalidate();
    }

    private int paginas() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 5 pages at density 2 give 5 * 32 = 160 px wide and 2 * 10 = 20 px high,
        // each plus padding. resolveSize then fits these to the parent's limits.
        int ancho = (int) (paginas() * separacion) + getPaddingLeft() + getPaddingRight();
        int alto = (int) (2 * radioActual) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(ancho, widthMeasureSpec), resolveSize(alto, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = paginas();
        if (total == 0) return;

        int anchoUtil = getWidth() - getPaddingLeft() - getPaddingRight();
        // At least one bubble is drawn even when the width holds none. For example, with 10 pages,
        // 5 visible and page 8 current, the window starts at min(6, 5) = 5 and shows pages 5 to 9.
        int visibles = Math.max(1, Math.min(total, (int) (anchoUtil / separacion)));
        // Primera burbuja dibujada: la ventana se centra en la actual sin salirse de [0, total).
        int primera = Math.max(0, Math.min(actual - visibles / 2, total - visibles));

        // Centres the row: half the spare width goes on the left, then half a slot reaches the
        // first centre. With 200 px usable and 5 slots of 32 px, the first bubble is at 20 + 16 =
        // 36 px past the left padding.
        float x = getPaddingLeft() + (anchoUtil - visibles * separacion) / 2 + separacion / 2;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = primera; i < primera + visibles; i++) {
            if (i == actual) {
                canvas.drawCircle(x, y, radioActual, paintActual);
            } else {
                canvas.drawCircle(x, y, radio, paintPagina);
            }
            x += separacion;
        }
    }
}
