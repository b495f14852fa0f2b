/*
 * Shows a screen built from the news layout whose only behaviour is the back button, which closes
 * it. The views are bound in onCreate and the three init hooks are empty.
 */
package com.zenmerio.android.UI;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.R;

public class NewsActivity extends BaseActivity {
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Takes no view argument, so its binder calls it without passing the clicked view.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked() {
        finish();
    }
}
