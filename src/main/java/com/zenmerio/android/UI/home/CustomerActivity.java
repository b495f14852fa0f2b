/*
 * Shows customer-service contacts. initData posts an empty JSON request, turns the reply's phone,
 * WeChat and QQ values into list rows, and sets an adapter callback that opens a bottom dialog for
 * the tapped row. A phone dialog offers to call, after a runtime CALL_PHONE request, or to copy;
 * the other two types only copy. myDialog holds the open dialog so each button can dismiss it and
 * clear the field.
 */
package com.zenmerio.android.UI.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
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

public class CustomerActivity extends BaseActivity {
    /**
     * Created on the first successful reply and reused afterwards; customList is its backing list.
     */
    private CustomAdapter adapter;
    private List<CustomBean> customList;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.ll_menu)
    LinearLayout llMenu;
    private RecyclerView.LayoutManager manager;
    /**
     * The dialog currently shown; showDialog sets it, and any dialog button dismisses it and sets
     * it back to null.
     */
    private AlertDialog myDialog;
    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    public void initView() {
        tvTitle.setText("客服");
        // This screen has no menu.
        llMenu.setVisibility(View.GONE);
        customList = new ArrayList<>();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // The progress dialog is closed in onError or onComplete, so it stays up until the request
        // ends, whether it succeeds or fails.
        MProgressDialog.showProgress(this, "加载中...");
        // An empty map is wrapped by JsonUtil.jsonEnclose, and the resulting string is sent as an
        // application/json body.
        String json = JsonUtil.jsonEnclose(new HashMap<>()).toString();
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // list and views are changed.
        RetrofitHelper.getInstance().getApi().pageCustomer(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResultEntity<CustomData.DataBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResultEntity<CustomData.DataBean> baseResultEntity) {
                // Any other code adds no rows; the progress dialog still closes when the stream
                // completes.
                if (baseResultEntity.getCode() == 0) {
                    CustomData.DataBean responseObject = baseResultEntity.getData();
                    // Each non-null contact becomes one row of its CustomBean type; showDialog
                    // branches on the same types.
                    if (responseObject.getMobile() != null) {
                        customList.add(new CustomBean(responseObject.getMobile(), CustomBean.PH_TYPE));
                    }
                    if (responseObject.getWechatNo() != null) {
                        customList.add(new CustomBean(responseObject.getWechatNo(), CustomBean.WX_TYPE));
                    }
                    if (responseObject.getQqAccount() != null) {
                        customList.add(new CustomBean(responseObject.getQqAccount(), CustomBean.QQ_TYPE));
                    }
                    // The adapter is built around customList itself, so the rows just added are
                    // what it shows.
                    if (adapter == null) {
                        adapter = new CustomAdapter(customList);
                        manager = new LinearLayoutManager(CustomerActivity.this);
                        rvCustomer.setAdapter(adapter);
                        rvCustomer.setLayoutManager(manager);
                    }
                    // Set on every successful reply and replaces the earlier callback; a row
                    // reports its value and type, which go straight to showDialog.
                    adapter.setCallBack(new CustomAdapter.numberCallBack() {
                        @Override
                        public void callBack(String telPhone, int type) {
                            showDialog(telPhone, type);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                MProgressDialog.dismissProgress();
            }

            @Override
            public void onComplete() {
                MProgressDialog.dismissProgress();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }

    /**
     * Inflates the layout for the row's type, wires its buttons to act on phone and then dismiss,
     * and shows it at the bottom through MyDialog, keeping the result in myDialog. For example, a
     * WX_TYPE row with value v shows dialog_wx, and tapping it copies v and closes.
     */
    public void showDialog(final String phone, int type) {
        View inflate;
        switch (type) {
            // QQ and WeChat rows share dialog_wx and its single copy action.
            case CustomBean.QQ_TYPE:
                inflate = LayoutInflater.from(this).inflate(R.layout.dialog_wx, null);
                inflate.findViewById(R.id.ll_custom_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copy(phone);
                        // Clearing the field after dismissing means the next showDialog starts
                        // with no stale dialog reference.
                        if (myDialog != null) {
                            myDialog.dismiss();
                            myDialog = null;
                        }
                    }
                });
                break;
            case CustomBean.WX_TYPE:
                inflate = LayoutInflater.from(this).inflate(R.layout.dialog_wx, null);
                inflate.findViewById(R.id.ll_custom_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copy(phone);
                        if (myDialog != null) {
                            myDialog.dismiss();
                            myDialog = null;
                        }
                    }
                });
                break;
            case CustomBean.PH_TYPE:
                // Phone rows get dialog_custom, with separate call and copy buttons.
                inflate = LayoutInflater.from(this).inflate(R.layout.dialog_custom, null);
                inflate.findViewById(R.id.ll_custom_call).setOnClickListener(new View.OnClickListener() {
                    // Marked for API 23 because call requires it.
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onClick(View v) {
                        call(phone);
                        if (myDialog != null) {
                            myDialog.dismiss();
                            myDialog = null;
                        }
                    }
                });
                inflate.findViewById(R.id.ll_custom_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copy(phone);
                        if (myDialog != null) {
                            myDialog.dismiss();
                            myDialog = null;
                        }
                    }
                });
                break;
            default:
                inflate = null;
                break;
        }
        myDialog = new MyDialog(this).showDialog(true, inflate, Gravity.BOTTOM);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void call(String phone) {
        // The number becomes a tel: URI, for example 12345 gives tel:12345; ACTION_CALL dials it
        // directly instead of opening the dialer.
        final Uri data = Uri.parse("tel:" + phone);
        // AndPermission asks for CALL_PHONE at runtime; a grant leads to the call, and a denial
        // shows a toast asking the user to set the permission.
        AndPermission.with(this).runtime().permission(Manifest.permission.CALL_PHONE).onGranted(list -> {
            // Checks again before dialing. checkSelfPermission needs API 23, hence @RequiresApi.
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(Intent.ACTION_CALL, data));
            }
        }).onDenied(list -> MyToast.show("请设置权限后拨打电话")).start();
    }

    /**
     * Puts the value on the system clipboard as plain text labelled "wx_phone" for every contact
     * type, then confirms with a toast.
     */
    public void copy(String number) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("wx_phone", number));
        MyToast.show("复制成功");
    }
}
