/*
 * Shows the settings screen and dispatches clicks from five views through one switch on the view
 * id. On open, initView sets the title and fills the cache-size label. Logout blanks the stored
 * token, starts the login screen as the root of a fresh task, then sends the logout request to the
 * server. Back finishes the screen, about opens AboutActivity, and clean clears the cache and
 * blanks the label. The pro row opens a dialog whose close row dismisses it.
 */
package com.zenmerio.android.UI.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.R;
import com.zenmerio.android.UI.setting.AboutActivity;
import com.zenmerio.android.UI.user.LoginActivity;
import com.zenmerio.android.Untils.CacheUtil;
import com.zenmerio.android.Untils.JsonUtil;
import com.zenmerio.android.Untils.MyToast;
import com.zenmerio.android.Untils.SPUtils;
import com.zenmerio.android.Window.MyDialog;
import com.zenmerio.android.api.BaseResultEntity;
import com.zenmerio.android.api.RetrofitHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.ll_setting_about_us)
    LinearLayout llSettingAboutUs;
    @Bind(R.id.tv_setting_cache)
    TextView tvSettingCache;
    @Bind(R.id.btn_login_out)
    Button btnLoginOut;
    @Bind(R.id.ll_setting_pro)
    LinearLayout llSettingPro;
    @Bind(R.id.ll_setting_clean)
    LinearLayout llSettingClean;
    /**
     * Holds the most recently shown pro dialog so its close row can dismiss it. Each tap on the
     * pro row replaces it.
     */
    AlertDialog dialog_tip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        tvTitle.setText("设置");
        // Called here so the cache size is already shown when the screen opens.
        getCacheData();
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

    @OnClick({R.id.btn_login_out, R.id.ll_setting_pro, R.id.ll_back, R.id.ll_setting_about_us, R.id.ll_setting_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_out:
                // The token is overwritten with an empty string, not removed, before the login
                // screen starts.
                SPUtils.getInstance().put("APP_TOKEN", "");
                Intent intent1 = new Intent(SettingActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK makes login the root of a new task and clears
                // the existing activities. outLogin is still dispatched from this instance after
                // startActivity.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                outLogin();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_setting_about_us:
                Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_setting_clean:
                clearData();
                break;
            case R.id.ll_setting_pro:
                // The layout is inflated with no parent; the dialog supplies the view's container.
                View dialog_view = LayoutInflater.from(SettingActivity.this).inflate(R.layout.activity_pro, null);
                MyDialog dialog = new MyDialog(SettingActivity.this);
                dialog_tip = dialog.showDialog(true, dialog_view, Gravity.CENTER, true);
                dialog_tip.show();
                LinearLayout llProClose = dialog_view.findViewById(R.id.ll_pro_close);
                llProClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check means a tap after the dialog has already closed does nothing.
                        if (dialog_tip != null && dialog_tip.isShowing()) {
                            dialog_tip.dismiss();
                        }
                    }
                });
                break;
        }
    }

    public void clearData() {
        CacheUtil.clearAllCache(SettingActivity.this);
        MyToast.show("缓存已清理");
        // The label is blanked instead of being recalculated after clearing.
        tvSettingCache.setText("");
    }

    public void getCacheData() {
        try {
            // The size string is computed twice. "0k" shows an empty label and any other value is
            // shown as is. If CacheUtil throws, the stack trace is printed and the label keeps its
            // previous text.
            if (CacheUtil.getTotalCacheSize(SettingActivity.this).equals("0k")) {
                tvSettingCache.setText("");

            } else {
                tvSettingCache.setText(CacheUtil.getTotalCacheSize(SettingActivity.this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void outLogin() {
        Map<String, Object> map=new HashMap<>();
        // The logout request body carries only type 0.
        map.put("type",0);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtil.jsonEnclose(map).toString());
        RetrofitHelper.getInstance().getApi().outLogin(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity<String>  entity) {
                        // Only code 0 shows a toast. Errors and other codes are silently ignored,
                        // and the local token has already been cleared either way.
                        if (entity.getCode()==0){
                            MyToast.show("已退出登录");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
