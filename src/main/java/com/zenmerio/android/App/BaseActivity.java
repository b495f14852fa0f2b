/*
 * Base for activities that fill in four hooks: onCreate sets the content view from getLayoutId(),
 * binds ButterKnife fields, then calls initData, initView and initListener in that order.
 */
package com.zenmerio.android.App;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * getClass() runs per instance, so TAG holds the subclass's simple name, e.g. MainActivity for
     * a subclass of that name.
     */
    public final String TAG = this.getClass().getSimpleName();


    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // Must follow setContentView, since the bound views are looked up in the layout it just
        // inflated.
        ButterKnife.bind(this);

        initData();
        initView();
        initListener();
    }



    public abstract void initView ();

    public abstract void initData ();

    public abstract void initListener ();

    public abstract int getLayoutId ();

    public void setTranslucentStatus ( boolean on ) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        View decorView = getWindow().getDecorView();
        // Set whatever on is: content lays out behind the status bar, and its icons are drawn
        // dark.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            // Clears only the translucent-status bit; other window flags survive because the mask
            // is its complement.
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
