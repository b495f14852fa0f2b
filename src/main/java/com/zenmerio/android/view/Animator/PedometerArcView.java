/*
 * startAnim animates shown from 0 to current and invalidates on each step. onDraw then paints a
 * grey background arc, an orange arc for shown's share of full, and shown as centered text, all
 * scaled to the smaller side of the view.
 */
package com.zenmerio.android.view.Animator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 弧形仪表: a 240° arc filled to current / full, with the current number in its middle.
 * setFull(int) sets the full value, setCurrent(int) the current one; startAnim grows the arc
 * from 0 over setShowTime milliseconds.
 */
public class PedometerArcView extends View {
    /**
     * drawArc measures from 3 o'clock going clockwise, so 150° starts lower left and a 240° sweep
     * ends at 30°, lower right, leaving a 120° gap at the bottom.
     */
    private static final float START = 150f;
    private static final float SWEEP = 240f;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int full = 100;
    private int current;
    /**
     * What onDraw paints; it stays 0 until startAnim runs, even after setCurrent.
     */
    private int shown;
    private int showTime = 1000;

    public PedometerArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Full value of the arc. */
    public void setFull(int full) {
        this.full = full;
    }

    /** Current value the arc animates up to. */
    public void setCurrent(int current) {
        this.current = current;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void startAnim() {
        ValueAnimator animator = ValueAnimator.ofInt(0, current);
        animator.setDuration(showTime);
        animator.addUpdateListener(a -> {
            shown = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        arcPaint.setStrokeWidth(stroke);
        // Insetting by a full stroke keeps the stroke, which straddles the oval's edge, inside the
        // square. A 240-pixel square gives stroke 20 and an oval from 20 to 220.
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        arcPaint.setColor(Color.parseColor("#EDEDED"));
        canvas.drawArc(oval, START, SWEEP, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#FFA200"));
        // Clamped to 1, so a current above full draws a full arc; full at 0 or below draws none.
        float share = full > 0 ? Math.min(1f, (float) shown / full) : 0f;
        canvas.drawArc(oval, START, SWEEP * share, false, arcPaint);
        textPaint.setTextSize(size / 4f);
        canvas.drawText(String.valueOf(shown), getWidth() / 2f,
                getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
