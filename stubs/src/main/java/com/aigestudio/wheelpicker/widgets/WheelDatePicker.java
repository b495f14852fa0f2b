/*
 * Stand-in for the AigeStudio WheelPicker library's date wheel
 * (com.aigestudio.wheelpicker.widgets.WheelDatePicker): only the type is used, so it is a plain
 * WheelPicker.
 */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

public class WheelDatePicker extends WheelPicker {
    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
