package com.zenmerio.android.UI.home;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerio.android.Adapter.CustomAdapter;
import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.Bean.CustomBean;
import com.zenmerio.android.Bean.CustomData;
import com.zenmerio.android.R;
import com.zenmerio.android.Untils.JsonUtil;
import com.zenmerio.android.Untils.MyToast;
import com.zenmerio.android.Window.MyDialog;
import com.zenmerio.android.api.BaseResultEntity;
import com.zenmerio.android.api.RetrofitHelper;
import com.maning.mndialoglibrary.MProgressDialog;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Loads customer-service contacts in one request and lists them. Tapping a row opens a dialog to
 * copy the contact or call it.
 */
public class CustomerActivity extends BaseActivity {
    private CustomAdapter adapter;
    private List<CustomBean> customList;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.ll_menu)
    LinearLayout llMenu;
    private RecyclerView.LayoutManager manager;
    private AlertDialog myDialog;
    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    public int getLayoutId() {
        return R.layout.activity_customer;
    }

    public void initView() {
        this.tvTitle.setText("客服");
        // 8 is View.GONE; this screen has no menu.
        this.llMenu.setVisibility(8);
        this.customList = new ArrayList<>();
    }

    public void initListener() {
    }

    public void initData() {
        MProgressDialog.showProgress(this, "加载中...");
        // The body is an empty map wrapped by JsonUtil.jsonEnclose and sent as UTF-8 JSON.
        String json = JsonUtil.jsonEnclose(new HashMap<>()).toString();
        RetrofitHelper.getInstance().getApi().pageCustomer(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity<CustomData.DataBean>>() {
            public void onSubscribe(Disposable d) {
            }

            public void onNext(BaseResultEntity<CustomData.DataBean> baseResultEntity) {
                // Only code 0 fills the list. Any other code leaves it empty, and the progress
                // dialog is closed in onComplete.
                if (baseResultEntity.getCode() == 0) {
                    CustomData.DataBean responseObject = baseResultEntity.getData();
                    // Each non-null contact becomes one row: mobile is type 2, WeChat is type 1,
                    // QQ is type 0. showDialog branches on these same values.
                    if (responseObject.getMobile() != null) {
                        CustomerActivity.this.customList.add(new CustomBean(responseObject.getMobile(), 2));
                    }
                    if (responseObject.getWechatNo() != null) {
                        CustomerActivity.this.customList.add(new CustomBean(responseObject.getWechatNo(), 1));
                    }
                    if (responseObject.getQqAccount() != null) {
                        CustomerActivity.this.customList.add(new CustomBean(responseObject.getQqAccount(), 0));
                    }
                    // The adapter and layout manager are set up only on the first successful
                    // response.
                    if (CustomerActivity.this.adapter == null) {
                        CustomerActivity.this.adapter = new CustomAdapter(CustomerActivity.this.customList);
                        CustomerActivity.this.manager = new LinearLayoutManager(CustomerActivity.this);
                        CustomerActivity.this.rvCustomer.setAdapter(CustomerActivity.this.adapter);
                        CustomerActivity.this.rvCustomer.setLayoutManager(CustomerActivity.this.manager);
                    }
                    // The callback is set on every successful response and replaces the one
                    // before.
                    CustomerActivity.this.adapter.setCallBack(new CustomAdapter.numberCallBack() {
                        public void callBack(String telPhone, int type) {
                            CustomerActivity.this.showDialog(telPhone, type);
                        }
                    });
                }
            }

            // Errors only close the progress dialog; no message is shown to the user.
            public void onError(Throwable e) {
                MProgressDialog.dismissProgress();
            }

            public void onComplete() {
                MProgressDialog.dismissProgress();
            }
        });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        // The annotation handler receives the clicked view, so the id is checked before closing.
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    /**
     * Picks the dialog layout by contact type. Types 0 and 1 share the copy-only layout, and type
     * 2 offers call and copy. Each action dismisses the dialog and clears myDialog.
     */
    public void showDialog(final String phone, int type) {
        View inflate;
        switch (type) {
            case 0:
                inflate = LayoutInflater.from(this).inflate(R.layout.dialog_wx, null);
                ((LinearLayout) inflate.findViewById(R.id.ll_custom_wx)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        CustomerActivity.this.copy(phone);
                        if (CustomerActivity.this.myDialog != null) {
                            CustomerActivity.this.myDialog.dismiss();
                            CustomerActivity.this.myDialog = null;
                        }
                    }
                });
                break;
            case 1:
                inflate = LayoutInflater.from(this).inflate(R.layout.dialog_wx, null);
                ((LinearLayout) inflate.findViewById(R.id.ll_custom_wx)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        CustomerActivity.this.copy(phone);
                        if (CustomerActivity.this.myDialog != null) {
                            CustomerActivity.this.myDialog.dismiss();
                            CustomerActivity.this.myDialog = null;
                        }
                    }
                });
                break;
            case 2:
                inflate = LayoutInflater.from(this).inflate(R.layout.dialog_custom, null);
                ((LinearLayout) inflate.findViewById(R.id.ll_custom_call)).setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = 23)
                    public void onClick(View v) {
                        CustomerActivity.this.call(phone);
                        if (CustomerActivity.this.myDialog != null) {
                            CustomerActivity.this.myDialog.dismiss();
                            CustomerActivity.this.myDialog = null;
                        }
                    }
                });
                ((LinearLayout) inflate.findViewById(R.id.ll_custom_copy)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        CustomerActivity.this.copy(phone);
                        if (CustomerActivity.this.myDialog != null) {
                            CustomerActivity.this.myDialog.dismiss();
                            CustomerActivity.this.myDialog = null;
                        }
                    }
                });
                break;
            default:
                inflate = null;
                break;
        }
        // Kept in a field so the button handlers above can dismiss it.
        this.myDialog = new MyDialog(this).showDialog(true, inflate, 80);
    }

    @RequiresApi(api = 23)
    public void call(String phone) {
        // ACTION_CALL dials the tel: URI directly, which needs the CALL_PHONE runtime permission.
        final Uri data = Uri.parse("tel:" + phone);
        AndPermission.with(this).runtime().permission("android.permission.CALL_PHONE").onGranted(list -> {
            // Checks again before dialing; 0 is PERMISSION_GRANTED. checkSelfPermission needs API
            // 23, hence @RequiresApi.
            if (checkSelfPermission("android.permission.CALL_PHONE") == 0) {
                startActivity(new Intent("android.intent.action.CALL", data));
            }
        }).onDenied(list -> MyToast.show("请设置权限后拨打电话")).start();
    }

    /**
     * Used for every contact type. It puts the text on the clipboard as plain text labelled
     * "wx_phone", then confirms with a toast.
     */
    public void copy(String number) {
        ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("wx_phone", number));
        MyToast.show("复制成功");
    }
}
