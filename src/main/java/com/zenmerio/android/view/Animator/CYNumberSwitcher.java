/*
 * Each startAnim builds a ValueAnimator from the values of data and showTime at that moment and
 * writes every animated int as the text.
 */
package com.zenmerio.android.view.Animator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字滚动: counts from 0 up to setDataToShow's number over setShowTime milliseconds once
 * startAnim runs.
 */
public class CYNumberSwitcher extends AppCompatTextView {
    private int data;
    private int showTime = 1000;

    public CYNumberSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataToShow(int data) {
        this.data = data;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void startAnim() {
        // A negative number counts down from 0; changing data during an animation does not alter
        // it.
        ValueAnimator animator = ValueAnimator.ofInt(0, data);
        animator.setDuration(showTime);
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }
}
