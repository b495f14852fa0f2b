/*
 * Shows a single custom-view AlertDialog at the centre or bottom of the screen, sized to the
 * screen width. Each showDialog call dismisses the dialog held before, creates a new themed one,
 * shows it and installs the view. It then adjusts the window's gravity, width and input-method
 * flag. The two overloads differ only in that the second can switch the width to wrap its content.
 */
package com.zenmerio.android.Window;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenmerio.android.R;

public class MyDialog {
    private AlertDialog mDialog;
    private Context mContext;
    public static final int POSITION_CENTER = Gravity.CENTER;//居中显示
    public static final int POSITION_BOTTOM = Gravity.BOTTOM;//底部显示

    public MyDialog(Context context) {
        mContext = context;
    }

    /**
     * @param cancel     点击外部是否拦截
     * @param view
     * @param dirction   靠屏幕的位置
     * @return
     */
    public AlertDialog showDialog(boolean cancel, View view, int dirction) {
        // Only one dialog is kept per instance, so a still-open earlier one is dismissed before it
        // is replaced.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        mDialog = new AlertDialog.Builder(mContext, R.style.DialogTheme).create();
        mDialog.setCancelable(cancel);//点击外部是否拦截退出
        // show() comes before setContentView so that the custom view replaces the layout the
        // AlertDialog installs when it is first shown.
        mDialog.show();
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Any other direction value leaves the window's default gravity in place.
        switch (dirction) {
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            case POSITION_BOTTOM:
                params.gravity = Gravity.BOTTOM;
                break;
        }
        // Width comes from the default display in pixels, so the dialog spans the full screen
        // width.
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();//此种方式填充全屏
        mDialog.getWindow().setAttributes(params);
        //显示软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return mDialog;
    }

    /**
     * 不带动画效果
     *
     * @param cancel     点击外部是否拦截
     * @param view
     * @param dirction   靠屏幕的位置
     * @param fillscreen 为true时宽度自适应内容，否则填充全屏
     * @return
     */
    public AlertDialog showDialog(boolean cancel, View view, int dirction, boolean fillscreen) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        mDialog = new AlertDialog.Builder(mContext, R.style.DialogTheme).create();
        mDialog.setCancelable(cancel);//点击外部是否拦截退出
        mDialog.show();
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        switch (dirction) {
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            case POSITION_BOTTOM:
                params.gravity = Gravity.BOTTOM;
                break;
        }
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();//此种方式填充全屏
        if (fillscreen) {
            // A true flag overrides the full-width value set just above.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        mDialog.getWindow().setAttributes(params);
        //显示软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return mDialog;
    }

}
