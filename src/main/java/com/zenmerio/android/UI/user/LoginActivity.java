/*
 * Phone-number login screen with a consent dialog, an SMS code request and a resend countdown.
 * initView shows a consent dialog whose agreement phrase is a clickable span that opens the
 * agreement text; its cancel button ends the process. Taps reach onViewClicked, which calls
 * sendMsg or doLogin, opens registration or shows the agreement. sendMsg requests a code and, on
 * success, starts MyCount, which keeps the send label disabled while counting down. doLogin checks
 * the input, posts the login request and on success opens MainActivity and stores the returned
 * mobile and token.
 */
package com.zenmerio.android.UI.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.App.MyApp;
import com.zenmerio.android.App.ParamManager;
import com.zenmerio.android.Bean.LoginDataBean;
import com.zenmerio.android.MainActivity;
import com.zenmerio.android.R;
import com.zenmerio.android.Untils.JsonUtil;
import com.zenmerio.android.Untils.MyToast;
import com.zenmerio.android.Untils.PhoneUtils;
import com.zenmerio.android.Untils.SPUtils;
import com.zenmerio.android.Window.MyDialog;
import com.zenmerio.android.api.BaseResultEntity;
import com.zenmerio.android.api.RetrofitHelper;
import com.maning.mndialoglibrary.MProgressDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.btn_login)
    Button btnSure;
    @Bind(R.id.tv_sendMsg)
    TextView tvSendMsg;
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.et_verification_code)
    EditText etVerificationCode;
    @Bind(R.id.tv_go_register)
    TextView tvGoRegister;
    @Bind(R.id.tv_login_pro)
    TextView tv_login_pro;
    @Bind(R.id.cb_login_pro)
    CheckBox cb_login_pro;

    /**
     * Holds whichever agreement dialog was opened last, from the span or from the agreement link.
     * The close handlers dismiss it through this field.
     */
    AlertDialog dialog_pro;
    AlertDialog tip_dialog;

    /**
     * The current countdown; it is null before the first successful code request and again after
     * onDestroy.
     */
    public MyCount myCount;

    private final static String TAG = "LoginActivity";
    private String token;

    /**
     * 倒计时
     */
    public class MyCount extends CountDownTimer {

        /**
         * millisInFuture is the total length and countDownInterval the gap between onTick calls,
         * both in milliseconds.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59000 ms shows as "59s" and 58999 ms as "58s".
            tvSendMsg.setText(millisUntilFinished / 1000 + "s");
            // A disabled view does not deliver clicks, so sendMsg cannot be reached from the label
            // until onFinish runs.
            tvSendMsg.setEnabled(false);

        }

        @Override
        public void onFinish() {
            // Restores the label text and enables it again so a new code can be requested.
            tvSendMsg.setText("获取验证码");
            tvSendMsg.setEnabled(true);

        }
    }


    @Override
    public void initView() {
        View tip_view = LayoutInflater.from(this).inflate(R.layout.layout_tip, null);
        tip_dialog = new MyDialog(LoginActivity.this).showDialog(false, tip_view, Gravity.CENTER, true);

        tip_dialog.show();

        Button btnTipApply;
        TextView tvTipCancel;

        btnTipApply = tip_view.findViewById(R.id.btn_tip_apply);
        tvTipCancel = tip_view.findViewById(R.id.tv_tip_cancel);
        btnTipApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Agreeing only closes the dialog; the guard skips the dismiss when the dialog is
                // not showing.
                if (tip_dialog != null && tip_dialog.isShowing()) {
                    tip_dialog.dismiss();
                }
            }
        });

        tvTipCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining closes the dialog and then ends the whole process with System.exit, so
                // the app cannot be used without consent.
                tip_dialog.dismiss();
                System.exit(0);
            }
        });

        TextView tvTip;
        tvTip = tip_view.findViewById(R.id.tv_tip);
        SpannableString ss = new SpannableString("感谢您使用精装水电工，我们非常重视隐私和个人信息保护。在您使用过程中，我们可能会对您的部分个人信息进行收集、使用和共享。更多详细信息，欢迎您点击查看《用户协议与隐私协议》，如点击同意即表示您已阅读并同意全部条款");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Each tap on the link inflates a fresh agreement view and dialog, overwriting
                // dialog_pro.
                View view_pro = LayoutInflater.from(LoginActivity.this).inflate(R.layout.activity_pro, null);
                dialog_pro = new MyDialog(LoginActivity.this).showDialog(true, view_pro, Gravity.CENTER, true);

                dialog_pro.show();
                LinearLayout mClose = view_pro.findViewById(R.id.ll_pro_close);
                mClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog_pro.dismiss();
                    }
                });
            }
        };
        ForegroundColorSpan mSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_deep_master));
        // Offsets 74 (inclusive) to 85 (exclusive) select the characters that get the click and
        // color spans. If the sentence above is edited, these indices must be recounted or the
        // link lands on the wrong words.
        ss.setSpan(clickableSpan, 74, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(mSpan, 74, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTip.setText(ss);

        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpan.
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {
    }

    /**
     * Validates in order and stops at the first failure with a toast: the agreement checkbox, an
     * empty phone, the phone format via PhoneUtils, then an empty code. Only after that does the
     * progress dialog show and the request go out.
     */
    public void doLogin() {
        if (!cb_login_pro.isChecked()) {
            MyToast.show("确认用户协议内容");
            return;
        }
        String code = etVerificationCode.getText().toString();
        String phoneNumber = etPhoneNumber.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            MyToast.show("请填写手机号");
            return;
        }
        if (!PhoneUtils.checkPhoneNumber(phoneNumber)) {
            MyToast.show("手机号码格式不对");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            MyToast.show("请填写验证码");
            return;
        }
        MProgressDialog.showProgress(this, "登录中，请稍等...");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phoneNumber);
        paramsMap.put("msgCode", code);
        // type is sent as the number 1 here, whereas sendMsg sends its type fields as strings.
        paramsMap.put("type", 1);

        String params = JsonUtil.jsonEnclose(paramsMap).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        RetrofitHelper.getInstance().getApi().doLogin(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<LoginDataBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultEntity<LoginDataBean.DataBean> value) {
                        // The response carries the session token, so only the code is logged
                        Log.i(TAG, "onNext: " + value.getCode());
                        // The progress dialog is dismissed in onNext, onError and onComplete, so
                        // it closes on any outcome of the request.
                        MProgressDialog.dismissProgress();
                        // A code of 0 means success. Any other code shows the server message and
                        // leaves the user on this screen.
                        if (value.getCode() == 0) {
                            LoginDataBean.DataBean dataBean = value.getData();
                            // startActivity only queues the launch, so the values stored below are
                            // set within this same main-thread callback. This activity is not
                            // finished and stays in the back stack.
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            ParamManager.getInstance().setMobile(dataBean.getMobile());
                            // The token is kept twice: persisted by SPUtils under APP_TOKEN and
                            // set on MyApp. The phone is also persisted, under APP_PHONE.
                            SPUtils.getInstance().put("APP_TOKEN", dataBean.getToken());
                            SPUtils.getInstance().put("APP_PHONE", dataBean.getMobile());
                            MyApp.setToken(dataBean.getToken());
                        } else {
                            MyToast.show(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and shown as a toast.
                        MProgressDialog.dismissProgress();
                        Log.i(TAG, "onError: " + e.getMessage());
                        MyToast.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        MProgressDialog.dismissProgress();
                    }
                });

    }


    /**
     * Requests an SMS code for the entered number. Unlike doLogin, it only rejects an empty number
     * and checks neither the format nor the agreement box.
     */
    public void sendMsg() {
        String phoneNumber = etPhoneNumber.getText().toString();
        Log.i(TAG, "sendMsg: " + phoneNumber);

        if (TextUtils.isEmpty(phoneNumber)) {
            MyToast.show("请输入手机号");
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phoneNumber);
        paramsMap.put("type", "0");
        paramsMap.put("appType", "0");

        String params = JsonUtil.jsonEnclose(paramsMap).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        RetrofitHelper.getInstance().getApi().sendMesg(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity<String> value) {
                        Log.i(TAG, "onNext: " + value.getData());

                        // A non-zero code shows the server message and starts no countdown, so the
                        // label stays enabled.
                        if (value.getCode() == 0) {
                            MyToast.show("验证码已发送");
                            // Each success starts a new 60 s timer with 1 s ticks, in place of any
                            // timer still running. The label stays disabled meanwhile, so no second
                            // request can start until it finishes.
                            if (myCount != null) {
                                myCount.cancel();
                            }
                            myCount = new MyCount(60000, 1000);
                            myCount.start();
                        } else {
                            MyToast.show(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the countdown is not started, and the send label stays
                        // enabled for another try.
                        MyToast.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initListener() {

    }

    /**
     * All four clickable views arrive here and are told apart by id; the agreement checkbox is not
     * among them.
     */
    @OnClick({R.id.btn_login, R.id.tv_sendMsg, R.id.tv_go_register, R.id.tv_login_pro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.tv_sendMsg:
                sendMsg();
                break;

            case R.id.tv_go_register:

                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;

            case R.id.tv_login_pro:

                View view_pro = LayoutInflater.from(this).inflate(R.layout.activity_pro, null);
                // Opens the agreement dialog from the agreement link and replaces the reference in
                // dialog_pro. Its close row dismisses it only while it is showing.
                dialog_pro = new MyDialog(this).showDialog(true, view_pro, Gravity.CENTER, true);
                LinearLayout mClose = view_pro.findViewById(R.id.ll_pro_close);
                mClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog_pro != null && dialog_pro.isShowing()) {
                            dialog_pro.dismiss();
                        }
                    }
                });
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further onTick and onFinish calls from touching the label
        // after the activity is gone.
        super.onDestroy();
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
