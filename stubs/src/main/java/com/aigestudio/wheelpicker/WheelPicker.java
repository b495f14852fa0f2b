/*
 * Stand-in for the AigeStudio WheelPicker library (com.aigestudio.wheelpicker.WheelPicker): a
 * wheel of text items on top of Android's NumberPicker. The listeners fire when the user turns
 * the wheel (not on setSelectedItemPosition); the styling setters are accepted and do nothing.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends FrameLayout {
    private final NumberPicker picker;
    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener itemSelectedListener;
    private OnWheelChangeListener wheelChangeListener;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        /**
         * This stub never calls onWheelScrolled, while the library reports the scroll offset to it
         * as the wheel turns.
         */
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(this, data.get(newVal), newVal);
            }
            if (wheelChangeListener != null) {
                wheelChangeListener.onWheelSelected(newVal);
            }
        });
        picker.setOnScrollListener((p, state) -> {
            if (wheelChangeListener != null) {
                wheelChangeListener.onWheelScrollStateChanged(state);
            }
        });
        addView(picker, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Items shown on the wheel, as String.valueOf of each. */
    public void setData(List data) {
        this.data = data;
        String[] values = new String[data.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(data.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, values.length - 1));
        picker.setDisplayedValues(values.length == 0 ? null : values);
    }

    public void setSelectedItemPosition(int position) {
        picker.setValue(position);
    }

    /**
     * The animated flag is ignored here and the wheel jumps straight to the position, whereas the
     * library scrolls there smoothly when animated is true.
     */
    public void setSelectedItemPosition(int position, boolean animated) {
        picker.setValue(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        wheelChangeListener = listener;
    }

    public void setIndicatorColor(int color) {
    }

    public void setSelectedItemTextColor(int color) {
    }

    public void setVisibleItemCount(int count) {
    }

    public void setAtmospheric(boolean atmospheric) {
    }

    public void setCurved(boolean curved) {
    }
}
