package com.zenmerio.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条: a rounded bar filled to step% of its width. draw(int) may be called from a worker
 * thread, which then calls postInvalidate.
 */
public class LoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private volatile int step;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the filled share, 0 to 100; values outside are clamped. */
    public void draw(int step) {
        this.step = Math.max(0, Math.min(100, step));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#EDEDED"));
        canvas.drawRoundRect(rect, r, r, paint);
        rect.right = getWidth() * step / 100f;
        paint.setColor(Color.parseColor("#FFA200"));
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
