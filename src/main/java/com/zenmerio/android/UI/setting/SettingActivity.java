/*
 * Settings screen that only supplies its layout to BaseActivity, leaving its view, data and
 * listener hooks empty.
 */
package com.zenmerio.android.UI.setting;

import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.R;

public class SettingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
