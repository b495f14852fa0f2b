/*
 * Shows the splash layout for two seconds, then opens the main screen or the login screen
 * according to a stored flag and token. onCreate posts the delayed routing task on a Handler, and
 * onDestroy removes it so a destroyed splash never routes. The chosen screen replaces the splash,
 * which finishes in every branch.
 */
package com.zenmerio.android.UI;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.MainActivity;
import com.zenmerio.android.R;
import com.zenmerio.android.UI.user.LoginActivity;
import com.zenmerio.android.Untils.SPUtils;

public class SplashActivity extends BaseActivity {
    private Handler handler;
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslucentStatus(true);
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is read before it is written as true, so this check sees the value left
                // by an earlier launch; when it is not true, the token is never consulted and
                // login opens.
                boolean isFirstInstall = SPUtils.getInstance().getBoolean("ISFIRSTINSTALL");
                SPUtils.getInstance().put("ISFIRSTINSTALL", true);
                if (isFirstInstall) {
                    // Only the presence of the token matters and only that is logged; an empty or
                    // missing token leads to login.
                    String tokenStr = SPUtils.getInstance().getString("APP_TOKEN");
                    Log.i(TAG, "run: token " + (TextUtils.isEmpty(tokenStr) ? "absent" : "present"));
                    intent = new Intent();
                    if (!TextUtils.isEmpty(tokenStr)) {
                        // Finishing right after starting keeps Back from returning to the splash.
                        intent.setClass(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    intent.setClass(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
                intent = new Intent();
                intent.setClass(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000L);
    }

    /**
     * Drops the wait when the user leaves before it ends, so no screen opens afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
