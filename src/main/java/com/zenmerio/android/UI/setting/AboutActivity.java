/*
 * About screen that shows a fixed title and the app's version name, and reacts to two rows. The
 * update row only shows an already-up-to-date toast, and the back row closes the activity.
 */
package com.zenmerio.android.UI.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.R;
import com.zenmerio.android.Untils.Common;
import com.zenmerio.android.Untils.MyToast;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_menu)
    LinearLayout llMenu;
    @Bind(R.id.tv_app_version)
    TextView tvAppVersion;
    @Bind(R.id.ll_about_update)
    LinearLayout llAboutUpdate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }


    @Override
    public void initView() {
        tvTitle.setText("关于我们");
        // The label is "Version " followed by the name from Common.getVerName; for example, a
        // return of "1.0" shows "Version 1.0".
        tvAppVersion.setText("Version " + Common.getVerName(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_about_update, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about_update:
                // Nothing is actually checked here; the toast text is fixed.
                MyToast.show("已经是最新版本");
                break;
            case R.id.ll_back:
               finish();
                break;
        }
    }
}
