/*
 * Shows the progress of a single order and lets the user pay, cancel or phone the assigned worker.
 * initData posts the order number from the launching intent. On a success code it calls initState,
 * which turns the server's order, review, deposit and final-payment states into one screen code
 * for setView, and then copies the response into fields and text views. setView moves panels that
 * initView inflated once into the two containers and wires the pay buttons to doPay, whose outcome
 * returns through onPayResult and triggers another initData, as a pull-to-refresh also does.
 * Cancelling and calling first pass through checkTip's confirm dialog, held in myDialog, before
 * cancelOrder or call runs.
 */
package com.zenmerio.android.UI.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.Bean.OrderDetailBean;
import com.zenmerio.android.MainActivity;
import com.zenmerio.android.R;
import com.zenmerio.android.UI.home.InAddressActivity;
import com.zenmerio.android.UI.home.InDescriptionActivity;
import com.zenmerio.android.Untils.DateUtils;
import com.zenmerio.android.Untils.JsonUtil;
import com.zenmerio.android.Untils.MyToast;
import com.zenmerio.android.Window.MyDialog;
import com.zenmerio.android.api.BaseResultEntity;
import com.zenmerio.android.api.RetrofitHelper;
import com.zenmerio.android.pay.AliPayEntry;
import com.zenmerio.android.pay.PayEntry;
import com.zenmerio.android.view.LoadingView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements PayEntry.OnPayListener so that doPay can register this activity with AliPayEntry and
 * receive onPayResult.
 */
public class MyOrderActivity extends BaseActivity implements PayEntry.OnPayListener {

    //关闭订单
    private static final int CANCEL_ORDER = 0;
    //拨打电话
    private static final int CALL = 1;
    //订单审核
    private static final int ORDER_REVIEW = 1;
    //等待接单
    private static final int ORDER_WAIT_FOR = 2;
    //等待上门
    private static final int ORDER_HAVE_ORDER = 3;
    //工作中
    private static final int ORDER_WORKING = 4;
    //支付中
    private static final int ORDER_PAY_OFF = 5;
    //订单完成
    private static final int ORDER_FINISH = 6;
    //未支付定金
    private static final int ORDER_REVIEW_UNPAY = 10001;
    //定金支付失败
    private static final int ORDER_REVIEW_PAY_FAIL = 10002;
    //未支付尾款
    private static final int ORDER_FINISH_UNPAY = 60001;
    //尾款支付失败
    private static final int ORDER_FINISH_FAIL = 60002;
    /**
     * Server order state sent by cancelOrder, not a screen code for setView, even though its value
     * 4 equals ORDER_WORKING; likewise CALL and ORDER_REVIEW share 1 but feed checkTip and setView
     * respectively.
     */
    private static final int ORDER_STATE_CANCEL = 4;
    //用户取消
    private static final int ORDER_STATE_USER_CANCEL = 44;
    //师傅取消
    private static final int ORDER_STATE_WOKR_CANCEL = 45;
    @Bind(R.id.ll_my_order_show)
    LinearLayout llMyOrderShow;
    @Bind(R.id.ll_my_order_body)
    LinearLayout llMyOrderBody;
    @Bind(R.id.ll_my_order_tip)
    LinearLayout llMyOrderTip;
    @Bind(R.id.btn_order_cancel)
    Button btnOrderCancel;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Pull-to-refresh container; initView turns off load-more and makes a pull rerun initData,
     * whose callbacks end the refresh.
     */
    @Bind(R.id.rl_my_order)
    SmartRefreshLayout rlMyOrder;
    public int testOrderState = 0;
    public int testCheckState = 0;

    /**
     * Order number from the launching intent, used only to request the details; payment and cancel
     * use orderNo from the response instead.
     */
    private String mOrderNo;
    /**
     * Top panels for setView: view1 serves the three review states, view2 waiting, view3 on the
     * way, view4 working, view5 payment, view6 the three finished states and view7 both cancelled
     * states.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    /**
     * view_repair and view_body1 are the two candidates for llMyOrderBody: setView uses
     * view_repair in the review and waiting states and view_body1 in every other state it handles.
     */
    private View view_repair;
    private View view_body1; //师傅
    private View view_body2;
    private View view_tip;
    private TextView tv_order_bank;
    private TextView tv_order_pay;
    /**
     * Bank details from the response; initData builds the transfer text only when all three are
     * non-empty.
     */
    private String bankUserName;
    private String bankName;
    private String bankCardNo;
    private TextView tv_order_detail_title;
    private TextView tv_order_detail_address;
    private TextView tv_order_detail_describe;
    private LinearLayout ll_my_order_address;
    private LinearLayout ll_my_order_question;
    private TextView tv_order_finish_pay;
    private TextView tv_order_wait_time;
    private TextView tv_review_order_pay;
    private TextView tv_order_work_finish;
    private LinearLayout ll_order_cancel;
    private LinearLayout ll_order_call;

    private String workAddress; //工地地址
    private String doorNo; //门牌号
    private String userName; //用户名
    private String sex; //性别
    private String mobile; //电话
    private String repairContent; //标题
    private String orderContent; //内容
    private TextView tv_work_address;
    private TextView tv_work_describe;
    private TextView tv_work_title;
    private TextView tv_worker_take_number;
    private TextView tv_work_name;
    private int orderState; //订单状态
    private int checkStatus; //审核状态
    private LinearLayout ll_worker_get_address;
    private LinearLayout ll_worker_get_describe;
    /**
     * Set only from a successful detail response; doPay and cancelOrder read it, and cancelOrder
     * refuses to run while it is empty.
     */
    private String orderNo;//订单编号
    private String orderDate;
    private String createDate; //创建时间
    private String visitDate; //上门时间
    private String receiveUserName;//接单人名称
    private String receiveUserId;//接单人编号
    private String receiveMobile;//接单人电话
    private String receiveRole;//接单人类型
    private int startLevel; //订单评分
    private int orderCount; //接单数量
    /**
     * Shown on the payment panel only when non-zero; it is not the int deposit state that
     * initState receives.
     */
    private double deposit; //定金
    private TextView tv_context_work;
    private LinearLayout ll_work_operate1;
    private LinearLayout ll_work_operate2;
    /**
     * Confirm dialog from checkTip; its buttons and cancelOrder's response dismiss it and reset it
     * to null, while showDeclineDialog keeps its own dialog in myDialogShow.
     */
    private AlertDialog myDialog;
    /**
     * timeUsed and allTime are filled by DateUtils in initTime, and their ratio gives the wait
     * progress.
     */
    double timeUsed;
    double allTime;
    double timeNeedWait;
    /**
     * Progress drawing inside view2; the wait thread in initTime steps it from 0 up to prosess
     * minus one.
     */
    private LoadingView loadingView;
    /**
     * Both rows live in view_body1; initData gives them their click listeners after each
     * successful load.
     */
    private LinearLayout ll_call_reSubmit;
    private LinearLayout ll_work_cancel_call;

    /**
     * Inflates every panel once, caches the inner views and wires the rows whose behaviour does
     * not depend on the load. Because setView later moves these same instances in and out of the
     * containers, any text, colour, enabled flag or listener set on a panel stays until something
     * overwrites it. The address and description listeners read the fields when clicked, so they
     * always pass what the last load stored.
     */
    @Override
    public void initView() {

        // The extra is only logged here; initData reads it again to build the request.
        String order_no = getIntent().getStringExtra("orderNo");
        Log.i(TAG, "initView: " + order_no);
        // A null parent leaves each panel detached until setView adds it, which lets one instance
        // serve several states.
        view1 = LayoutInflater.from(this).inflate(R.layout.layout_order_review, null);
        view2 = LayoutInflater.from(this).inflate(R.layout.layout_order_wait_list, null);
        view3 = LayoutInflater.from(this).inflate(R.layout.layout_on_the_way, null);
        view4 = LayoutInflater.from(this).inflate(R.layout.layout_working, null);
        view5 = LayoutInflater.from(this).inflate(R.layout.layout_pay, null);
        view6 = LayoutInflater.from(this).inflate(R.layout.layout_order_over, null);
        view7 = LayoutInflater.from(this).inflate(R.layout.layout_order_cancel, null);
        view_repair = LayoutInflater.from(this).inflate(R.layout.layout_order_detail, null);
        view_body1 = LayoutInflater.from(this).inflate(R.layout.layout_worker, null);
        view_tip = LayoutInflater.from(this).inflate(R.layout.layout_worker_tip, null);

        //view1
        tv_order_bank = view1.findViewById(R.id.tv_order_review_bank);
        tv_review_order_pay = view1.findViewById(R.id.tv_review_order_pay);
        tv_order_detail_title = view_repair.findViewById(R.id.tv_order_detail_title);
        tv_order_detail_address = view_repair.findViewById(R.id.tv_order_detail_address);
        tv_order_detail_describe = view_repair.findViewById(R.id.tv_order_detail_describe);
        ll_my_order_address = view_repair.findViewById(R.id.ll_my_order_address);
        ll_my_order_question = view_repair.findViewById(R.id.ll_my_order_question);
        // Views from several panels are fetched now so that initData and setView can update a
        // panel while it is detached.
        tv_order_finish_pay = view6.findViewById(R.id.tv_order_finish_pay);
        // The wait text and loadingView live in view2, the waiting panel, and initTime updates
        // them even while another panel is shown.
        tv_order_wait_time = view2.findViewById(R.id.tv_order_wait_time);
        tv_context_work = view2.findViewById(R.id.tv_context_work);
        loadingView = view2.findViewById(R.id.ld_pro);

        //师傅信息
        tv_work_title = view_body1.findViewById(R.id.tv_worker_title);
        tv_worker_take_number = view_body1.findViewById(R.id.tv_worker_take_number);
        tv_work_name = view_body1.findViewById(R.id.tv_worker_name);
        tv_work_address = view_body1.findViewById(R.id.tv_worker_address);
        tv_work_describe = view_body1.findViewById(R.id.tv_worker_description);
        ll_worker_get_address = view_body1.findViewById(R.id.ll_worker_get_address);
        ll_worker_get_describe = view_body1.findViewById(R.id.ll_worker_get_description);
        ll_order_cancel = view_body1.findViewById(R.id.ll_worker_order_cancel);
        ll_order_call = view_body1.findViewById(R.id.ll_worker_order_call);
        ll_work_operate1 = view_body1.findViewById(R.id.ll_work_operate1);
        ll_work_operate2 = view_body1.findViewById(R.id.ll_work_operate2);
        ll_call_reSubmit = view_body1.findViewById(R.id.ll_call_reSubmit);
        ll_work_cancel_call = view_body1.findViewById(R.id.ll_order_cancel_call);


        //view_repair 查看
        ll_my_order_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both address rows, here and on the worker card, open the same page with type 1
                // and request code 3, passing the address and contact fields from the last load.
                Intent intent = new Intent(MyOrderActivity.this, InAddressActivity.class);
                intent.putExtra("work_place", workAddress);
                intent.putExtra("doorNo", doorNo);
                intent.putExtra("userName", userName);
                intent.putExtra("sex", sex);
                intent.putExtra("mobile", mobile);
                intent.putExtra("type", 1);
                MyOrderActivity.this.startActivityForResult(intent, 3);
            }
        });

        ll_my_order_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description page receives only orderContent, again with type 1 and request
                // code 3.
                Intent intent = new Intent();
                intent.setClass(MyOrderActivity.this, InDescriptionActivity.class);
                intent.putExtra("des_context", orderContent);
                intent.putExtra("type", 1);
                MyOrderActivity.this.startActivityForResult(intent, 3);

            }
        });


        // initData installs an equivalent listener after each load, replacing this one.
        ll_order_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTip(CANCEL_ORDER);

            }
        });

        //view_body1 查看

        ll_worker_get_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyOrderActivity.this, InAddressActivity.class);
                intent.putExtra("work_place", workAddress);
                intent.putExtra("doorNo", doorNo);
                intent.putExtra("userName", userName);
                intent.putExtra("sex", sex);
                intent.putExtra("mobile", mobile);
                intent.putExtra("type", 1);
                MyOrderActivity.this.startActivityForResult(intent, 3);
            }
        });

        ll_worker_get_describe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MyOrderActivity.this, InDescriptionActivity.class);
                intent.putExtra("des_context", orderContent);
                intent.putExtra("type", 1);
                MyOrderActivity.this.startActivityForResult(intent, 3);

            }
        });

        // Payment panel views: initData writes the deposit amount and the transfer instructions
        // into them.
        tv_order_pay = view5.findViewById(R.id.tv_order_pay_money);
        tv_order_work_finish = view5.findViewById(R.id.tv_order_pay_content);
        // Only pull-down refresh is enabled, and it reruns initData.
        rlMyOrder.setEnableLoadMore(false);
        rlMyOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });


    }

    /**
     * Dials phone directly with ACTION_CALL. Android requires CALL_PHONE for that intent, so
     * without the permission the method returns silently instead of letting startActivity throw a
     * SecurityException. The call rows request the permission through AndPermission before they
     * reach here through checkTip.
     */
    private void call(String phone) {

        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }


    /**
     * Switches the screen to one state code. Each case empties both containers, adds the matching
     * panel to llMyOrderShow and view_repair or view_body1 to llMyOrderBody, sets the title and
     * the bottom cancel button, and wires the pay button in the payment states. A code outside the
     * cases changes nothing. Example: ORDER_FINISH_UNPAY (60001) shows view6 with view_body1 and
     * makes tv_order_finish_pay call doPay(2).
     */
    public void setView(int state) {

        switch (state) {
            case ORDER_REVIEW:
                tvTitle.setText("订单审核");
                //当前容器中添加view
                llMyOrderShow.removeAllViews();
                // removeAllViews must come first because each panel is a single instance, and
                // addView fails on a view that still has a parent; that happens when the same
                // state is shown again after a refresh.
                llMyOrderShow.addView(view1);
                llMyOrderBody.removeAllViews();
                llMyOrderBody.addView(view_repair);
                // The bottom cancel button is visible in exactly the states that show view_repair.
                btnOrderCancel.setVisibility(View.VISIBLE);
                tv_review_order_pay.setText("订单审核中...");
                tv_review_order_pay.setTextColor(Color.parseColor("#333333"));
                // Grey and disabled, since under review there is nothing to pay.
                tv_review_order_pay.setEnabled(false);
                break;
            case ORDER_WAIT_FOR:
                tvTitle.setText("等待接单");
                //当前容器中添加view
                llMyOrderShow.removeAllViews();
                llMyOrderShow.addView(view2);
                llMyOrderBody.removeAllViews();
                llMyOrderBody.addView(view_repair);
                btnOrderCancel.setVisibility(View.VISIBLE);
                break;
            case ORDER_HAVE_ORDER:
                tvTitle.setText("等待上门");
                //当前容器中添加view
                llMyOrderShow.removeAllViews();
                llMyOrderShow.addView(view3);
                llMyOrderBody.removeAllViews();
                llMyOrderBody.addView(view_body1);
                // Unlike the later worker states, this case does not hide ll_order_cancel, so the
                // worker card's cancel row keeps whatever visibility it has.
                btnOrderCancel.setVisibility(View.GONE);
                break;
            case ORDER_WORKING:
                tvTitle.setText("工作中");
                //当前容器中添加view
                llMyOrderShow.removeAllViews();
                llMyOrderShow.addView(view4);
                llMyOrderBody.removeAllViews();
                llMyOrderBody.addView(view_body1);
                btnOrderCancel.setVisibility(View.GONE);
                // setView never makes ll_order_cancel visible again, so once hidden here it stays
                // hidden on the shared view_body1, even if ORDER_HAVE_ORDER is shown later.
                ll_order_cancel.setVisibility(View.GONE);
                break;
            case ORDER_PAY_OFF:
                // Same title as ORDER_WORKING; only the top panel differs (view5, the payment
                // panel filled by initData).
                tvTitle.setText("工作中");
                //当前容器中添加view
                llMyOrderShow.removeAllViews();
                llMyOrderShow.addView(view5);
                llMyOrderBody.removeAllViews();
                llMyOrderBody.addView(view_body1);
                btnOrderCancel.setVisibility(View.GONE);
                ll_order_cancel.setVisibility(View.GONE);

                break;
            case ORDER_FINISH:
                tvTitle.setText("订单结束");
                //当前容器中添加view
                llMyOrderShow.removeAllViews();
                llMyOrderBody.removeAllViews();
                llMyOrderShow.addView(view6);
                llMyOrderBody.addView(view_body1);
                btnOrderCancel.setVisibility(View.GONE);
                ll_order_cancel.setVisibility(View.GONE);

                // The finished-and-paid state disables the same button that the two unpaid final
                // states wire to doPay(2).
                tv_order_finish_pay.setText("定单已完成");
                tv_order_finish_pay.setEnabled(false);
                tv_order_finish_pay.setTextColor(Color.parseColor("#333333"));
                break;
            case ORDER_REVIEW_UNPAY:
                tvTitle.setText("未支付订单");
                //当前容器中添加view
                llMyOrderShow.removeAllViews();
                llMyOrderShow.addView(view1);
                llMyOrderBody.removeAllViews();
                llMyOrderBody.addView(view_repair);
                btnOrderCancel.setVisibility(View.VISIBLE);
                tv_review_order_pay.setText("支付定金");
                tv_review_order_pay.setTextColor(Color.parseColor("#008577"));
                // Pays the deposit with type 1; the listener is set again on each call, replacing
                // the previous one.
                tv_review_order_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //支付定金
                        doPay(1);


                    }
                });
                break;
            case ORDER_REVIEW_PAY_FAIL:
                tvTitle.setText("未知原因 订单支付失败");
                //当前容器中添加view
                llMyOrderShow.removeAllViews();
                llMyOrderShow.addView(view1);
                llMyOrderBody.removeAllViews();
                llMyOrderBody.addView(view_repair);
                btnOrderCancel.setVisibility(View.VISIBLE);
                // A failed deposit cannot be retried from here: the button is disabled and its
                // text points to cancelling instead.
                tv_review_order_pay.setText("支付失败,请取消后重新发单");
                tv_review_order_pay.setTextColor(Color.parseColor("#D81B60"));
                tv_review_order_pay.setEnabled(false);

                break;
            case ORDER_FINISH_UNPAY:
                tvTitle.setText("订单结束");
                //当前容器中添加view
                llMyOrderShow.removeAllViews();
                llMyOrderBody.removeAllViews();
                llMyOrderShow.addView(view6);
                llMyOrderBody.addView(view_body1);
                btnOrderCancel.setVisibility(View.GONE);
                ll_order_cancel.setVisibility(View.GONE);

                tv_order_finish_pay.setText("支付尾款");
                tv_order_finish_pay.setTextColor(Color.parseColor("#008577"));
                // Final payment uses type 2; ORDER_FINISH_FAIL below wires the same call, so a
                // failed payment can be retried.
                tv_order_finish_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doPay(2);
                    }
                });


                break;
            case ORDER_FINISH_FAIL:
                tvTitle.setText("订单结束");
                //当前容器中添加view
                llMyOrderShow.removeAllViews();
                llMyOrderBody.removeAllViews();
                llMyOrderShow.addView(view6);
                llMyOrderBody.addView(view_body1);
                btnOrderCancel.setVisibility(View.GONE);
                ll_order_cancel.setVisibility(View.GONE);
                tv_order_finish_pay.setText("支付失败 重新支付");
                tv_order_finish_pay.setTextColor(Color.parseColor("#D81B60"));
                tv_order_finish_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doPay(2);

                    }
                });
                break;
            //用户取消
            case ORDER_STATE_USER_CANCEL:
                // Both cancelled states swap ll_work_operate1 for ll_work_operate2 on the worker
                // card and hide every cancel control; nothing in setView shows ll_work_operate1
                // again.
                tvTitle.setText("订单结束");
                //当前容器中添加view
                llMyOrderShow.removeAllViews();
                llMyOrderBody.removeAllViews();
                llMyOrderShow.addView(view7);
                llMyOrderBody.addView(view_body1);
                btnOrderCancel.setVisibility(View.GONE);
                ll_order_cancel.setVisibility(View.GONE);
                ll_work_operate1.setVisibility(View.GONE);
                ll_work_operate2.setVisibility(View.VISIBLE);
                break;
            case ORDER_STATE_WOKR_CANCEL:
                tvTitle.setText("订单结束");
                //当前容器中添加view
                llMyOrderShow.removeAllViews();
                llMyOrderBody.removeAllViews();
                llMyOrderShow.addView(view7);
                llMyOrderBody.addView(view_body1);
                btnOrderCancel.setVisibility(View.GONE);
                ll_order_cancel.setVisibility(View.GONE);
                ll_work_operate1.setVisibility(View.GONE);
                ll_work_operate2.setVisibility(View.VISIBLE);

                break;

        }


    }

    /**
     * Wait progress as a whole percentage, written by initTime and read by the animation thread as
     * its loop bound.
     */
    int prosess;
    /** The thread of the latest wait animation. */
    private Thread waitThread;

    /**
     * Asks the server to prepare a payment for orderNo and hands the returned data to AliPayEntry;
     * a refusal shows the server's message instead. type is 1 for deposit and 2 for final payment,
     * as passed from setView. orderNo is set only by a successful initData, so a load must come
     * first. The outcome arrives in onPayResult.
     */
    public void doPay(int type) {

        // The request carries orderNo and type, encoded by JsonUtil and sent as a UTF-8 JSON body.
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("type", type);
        String jsonStr = JsonUtil.jsonEnclose(map).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
        // The request runs on the io scheduler and the observer is called on the main thread,
        // which lets onNext show toasts and start the payment UI.
        RetrofitHelper.getInstance().getApi().prePay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity<String> stringBaseResultEntity) {
                        Log.i(TAG, "onNext: " + new Gson().toJson(stringBaseResultEntity));
                        // A non-zero code stops here with the server message, and the payment step
                        // is never started.
                        if (stringBaseResultEntity.getCode() != 0) {
                            MyToast.show(stringBaseResultEntity.getMessage());
                            return;
                        }
                        //支付宝支付
                        AliPayEntry.getInstance().setModel(stringBaseResultEntity.getData());
                        // The AliPayEntry singleton receives the server's data string, a pay type
                        // fixed at 2 whatever type was requested, and this activity as listener
                        // and host, and only then is asked to pay.
                        AliPayEntry.getInstance()
                                .setPayType(2);
                        AliPayEntry.getInstance()
                                .registerListener(MyOrderActivity.this);
                        AliPayEntry.getInstance()
                                .setActivity(MyOrderActivity.this);
                        AliPayEntry.getInstance().pay();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure only shows its message; the screen and the
                        // pay button stay as they were, so the user can tap again.
                        MyToast.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    /**
     * Loads the order's details and rebuilds the screen from the response. It also runs on
     * pull-to-refresh and after every payment result, and each call replaces the listeners
     * installed below.
     */
    @Override
    public void initData() {


        if (getIntent() != null && getIntent().getStringExtra("orderNo") != null && !TextUtils.isEmpty(getIntent().getStringExtra("orderNo"))) {
            mOrderNo = getIntent().getStringExtra("orderNo");

        } else {
            MyToast.show("订单不存在");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", mOrderNo);
        String jsonStr = JsonUtil.jsonEnclose(map).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
        // Same threading as doPay: the network call runs on io and the callbacks run on the main
        // thread, where they touch views.
        RetrofitHelper.getInstance().getApi().myOrderDetails(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<OrderDetailBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity<OrderDetailBean.DataBean> dataBeanBaseResultEntity) {
                        // Ends the pull indicator first, so it stops whatever code came back;
                        // onError does the same.
                        rlMyOrder.finishRefresh();
                        // Any non-zero code leaves the screen unchanged and shows nothing.
                        if (dataBeanBaseResultEntity.getCode() == 0) {
                            OrderDetailBean.DataBean dataBean = dataBeanBaseResultEntity.getData();

                            // initState runs before the fields below are copied. That order is
                            // harmless: setView only wires listeners, and doPay reads orderNo when
                            // the button is pressed, after this handler has stored it.
                            initState(dataBean.getOrderState(), dataBean.getCheckStatus(),
                                    dataBean.getDepositState(),
                                    dataBean.getPaymentState());


                            orderNo = dataBean.getOrderNo();
                            workAddress = dataBean.getWorkAddress();
                            orderContent = dataBean.getOrderContent();
                            repairContent = dataBean.getRepairContent();
                            bankCardNo = dataBean.getBankCardNo();
                            bankName = dataBean.getBankName();
                            bankUserName = dataBean.getBankUserName();
                            doorNo = dataBean.getDoorNo();
                            userName = dataBean.getUserName();
                            sex = dataBean.getSex();
                            mobile = dataBean.getMobile();
                            checkStatus = dataBean.getCheckStatus();
                            orderState = dataBean.getOrderState();
                            orderDate = dataBean.getOrderDate();
                            createDate = dataBean.getCreateDate();
                            visitDate = dataBean.getVisitDate();
                            receiveUserId = dataBean.getReceiveUserId();
                            receiveUserName = dataBean.getReceiveUserName();
                            startLevel = dataBean.getStartLevel();
                            orderCount = dataBean.getOrderCount();
                            receiveMobile = dataBean.getReceiveMobile();
                            receiveRole = dataBean.getReceiveRole();
                            deposit = dataBean.getDeposit();
                            // The transfer text on view1 and on the payment panel appears only
                            // when all three bank values are present; otherwise both keep their
                            // earlier text.
                            if (!TextUtils.isEmpty(bankUserName) && !TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankCardNo)) {

                                tv_order_bank.setText("【" + bankUserName + " " + bankName + bankCardNo + "】");
                                //开始接单后，尾款转账需要显示师傅名
                                if (!TextUtils.isEmpty(receiveUserName)) {
                                    tv_order_work_finish.setText(receiveUserName + "已完成工作，请及时将费用转账至平台收款账户 【" + bankUserName + " " + bankName + bankCardNo + "】");

                                } else {
                                    tv_order_work_finish.setText("null" + "已完成工作，请及时将费用转账至平台收款账户 【" + bankUserName + " " + bankName + bankCardNo + "】");

                                }

                            }
                            // Each of these pairs writes the same value into the detail panel and
                            // the worker card, since either may be the one on screen; an empty
                            // value leaves the old text.
                            if (!TextUtils.isEmpty(workAddress)) {
                                tv_order_detail_address.setText(workAddress);
                                tv_work_address.setText(workAddress);

                            }
                            if (!TextUtils.isEmpty(orderContent)) {
                                tv_order_detail_describe.setText(orderContent);
                                tv_work_describe.setText(orderContent);

                            }
                            if (!TextUtils.isEmpty(repairContent)) {
                                tv_order_detail_title.setText(repairContent);
                                tv_work_title.setText(repairContent);
                            }
                            // Worked example: orderCount 12 gives "12+单", while 0 gives "1+单".
                            if (orderCount != 0) {
                                tv_worker_take_number.setText(orderCount + "+单");
                            } else {
                                tv_worker_take_number.setText("1+单");

                            }

                            if (!TextUtils.isEmpty(receiveUserName)) {
                                tv_work_name.setText(receiveUserName);

                            }
                            // deposit is a double, so 150 shows as " ￥150.0"; zero leaves the
                            // payment panel's amount untouched.
                            if (deposit != 0) {
                                tv_order_pay.setText(" ￥" + deposit);
                            }

                            if (!TextUtils.isEmpty(receiveUserName)) {
                                tv_work_name.setText(receiveUserName);

                            }

                            // The wait timer and its animation start only when both dates are
                            // present.
                            if (!TextUtils.isEmpty(createDate) && !TextUtils.isEmpty(visitDate)) {

                                initTime(createDate, visitDate);
                            }

//订单取消
                            ll_order_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    checkTip(CANCEL_ORDER);

                                }
                            });

                            ll_order_call.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // With a worker number on file, AndPermission asks for
                                    // CALL_PHONE at runtime; a grant opens the call confirm dialog
                                    // and a denial shows a toast. receiveMobile is read at click
                                    // time, so the number from the latest refresh is used.
                                    if (!TextUtils.isEmpty(receiveMobile)) {
                                        AndPermission.with(MyOrderActivity.this)
                                                .runtime()
                                                .permission(Manifest.permission.CALL_PHONE)
                                                .onGranted(data -> {
                                                    checkTip(CALL);


                                                }).onDenied(data -> {
                                            MyToast.show("权限不足，请去手机设置界面打开权限");
                                        }).start();
                                    } else {
                                        MyToast.show("没有可以拨打的电话");
                                    }
                                }


                            });

                            ll_call_reSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Opens MainActivity and finishes this screen, so Back does
                                    // not return to this order.
                                    startActivity(new Intent(MyOrderActivity.this, MainActivity.class));
                                    finish();

                                }


                            });

                            ll_work_cancel_call.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    if (!TextUtils.isEmpty(receiveMobile)) {
                                        // Same permission flow as the call row above, for the
                                        // second call row on the worker card.
                                        AndPermission.with(MyOrderActivity.this).runtime().permission(Manifest.permission.CALL_PHONE).onGranted(data -> {

                                            checkTip(CALL);


                                        }).onDenied(data -> {
                                            MyToast.show("权限不足，请去手机设置界面打开权限");
                                        }).start();
                                    } else {
                                        MyToast.show("没有可以拨打的电话");
                                    }
                                }


                            });
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors also end the refresh and then toast the exception message,
                        // leaving the earlier content in place.
                        rlMyOrder.finishRefresh();
                        MyToast.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows how long the order has waited and animates progress toward the visit time. DateUtils
     * supplies the time elapsed since createDate and the span from createDate to visitDate, and
     * their ratio becomes prosess. Worked example: timeUsed 30 and allTime 120 give 30 / 120 * 100
     * = 25, so the animation draws 25 steps, about 1.25 s at 50 ms each.
     */
    public void initTime(String createDate, String visitDate) {
        //等待时间
        Log.i(TAG, "initTime: ");
        tv_order_wait_time.setText(DateUtils.timeUp(createDate));
        timeUsed = DateUtils.timeUsed(createDate);
        allTime = DateUtils.timeCat(createDate, visitDate);
        Log.i(TAG, "initTime: " + timeUsed + "allTime" + allTime);
        // Past the visit time the text is replaced and no animation starts; with allTime 0, any
        // positive timeUsed lands here.
        if (timeUsed > allTime) {
            tv_order_wait_time.setText("超出等待时间,建议取消");
            return;
        } else {

            // If both values are 0 the division gives NaN, which the int cast turns into 0, so the
            // loop below draws nothing.
            double pro = timeUsed / allTime * 100;
            prosess = (int) pro;
            Log.i(TAG, "initTime: " + prosess);
        }

        // A negative timeUsed gives a negative prosess, and the text "0" replaces the animation.
        if (prosess >= 0) {

            // A new thread on each call, which stops the one before; it reads prosess and touches
            // only loadingView.
            if (waitThread != null) {
                waitThread.interrupt();
            }
            waitThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // SystemClock.sleep does not throw on interrupt but sets the flag again when
                    // it returns, so this check sees it and an old thread stops after at most one
                    // more step. postInvalidate is used rather than invalidate because this runs
                    // off the main thread.
                    for (int i = 0; i < prosess && !Thread.currentThread().isInterrupted(); i++) {
                        Log.i(TAG, "run: orderD" + i);
                        SystemClock.sleep(50);
                        loadingView.draw(i);
                        loadingView.postInvalidate();
                    }


                }

            });
            waitThread.start();


        } else {
            tv_order_wait_time.setText("0");
        }

    }

    /**
     * Maps the server's states to a setView code. For orderState 0 the result depends on
     * checkState and, when that is 0, on the deposit state: 0 unpaid, 1 paid, anything else
     * failed. For orderState 7 it depends on the payment state, 0, 1 or 2. Server and screen codes
     * differ: 3 gives ORDER_STATE_WOKR_CANCEL (45) and 4 gives ORDER_STATE_USER_CANCEL (44).
     * Unlisted values, such as orderState 6 or checkState 3, leave the screen as it was.
     */
    public void initState(int orderState, int checkState, int deposit, int payment) {
        switch (orderState) {

            // The parameter deposit is the int deposit state and hides the double deposit field
            // inside this method.
            case 0:
                //订单初始化-审核判断
                if (checkState == 0) {
                    //未审核 --需要支付
                    if (deposit == 0) {
                        setView(ORDER_REVIEW_UNPAY); //支付定金页面 --
                    } else if (deposit == 1) {
                        //已支付定金 展示审核中页面
                        setView(ORDER_REVIEW);

                    } else {
                        //定金支付失败
                        setView(ORDER_REVIEW_PAY_FAIL);
                    }

                } else if (checkState == 1) {
                    //订单审核通过

                    setView(ORDER_WAIT_FOR);  //等待接单页面

                } else if (checkState == 2) {
                    //审核被拒
                    //弹出框展示，引导重新提交
                    showDeclineDialog("订单审核已被拒绝,请重新提交审核信息");

                }
                // A rejected review (checkState 2) changes no panel; only the decline dialog
                // appears.
                break;
            case 1:
                //已接单，等待上门
                setView(ORDER_HAVE_ORDER);
                break;
            case 2:
                //工作中
                setView(ORDER_WORKING);
                break;
            case 3:
                //师傅取消
                setView(ORDER_STATE_WOKR_CANCEL);
                break;
            case 4:
                //用户取消
                setView(ORDER_STATE_USER_CANCEL);
                break;
            case 5:
                //支付中
                setView(ORDER_PAY_OFF);
                break;
            case 7:
                //判断尾款状态
                switch (payment) {
                    case 0:
                        //支付尾款页面
                        setView(ORDER_FINISH_UNPAY);
                        break;
                    case 1:
                        //支付成功--订单已完成
                        setView(ORDER_FINISH);
                        break;
                    case 2:
                        //尾款支付失败--引导可以从新支付--完成
                        setView(ORDER_FINISH_FAIL);
                        break;

                }
                break;


        }
    }


    /**
     * Shows message in a centred dialog whose confirm row dismisses it. The dialog is kept in
     * myDialogShow, separate from checkTip's myDialog, so closing one never touches the other.
     */
    public void showDeclineDialog(String message) {
        View deView = LayoutInflater.from(this).inflate(R.layout.dialog_decline, null);
        TextView tv_context = deView.findViewById(R.id.tv_dialog_decline_context);
        tv_context.setText(message);
        LinearLayout ll_de_cancel = deView.findViewById(R.id.ll_decline_sure);
        ll_de_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myDialogShow != null) {
                    myDialogShow.dismiss();
                    myDialogShow = null;
                }

            }
        });
        // This local MyDialog hides the myDialog field; only the returned AlertDialog is stored.
        MyDialog myDialog = new MyDialog(this);
        myDialogShow = myDialog.showDialog(true, deView, Gravity.CENTER);

    }

    /**
     * Decline dialog from showDeclineDialog; null when none is tracked.
     */
    private AlertDialog myDialogShow;

    /**
     * Cancels orderNo, the order this screen shows and pays for; with none loaded it stops with a
     * toast. Success closes the screen, any other code shows the server message, and
     * the tip dialog is dismissed in both cases.
     */
    public void cancelOrder() {
        if (TextUtils.isEmpty(orderNo)) {
            MyToast.show("订单异常");
            return;
        }
        Log.i(TAG, "cancelOrder: orderNo" + orderNo + "---orderState4");
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        Log.i(TAG, "cancelOrder: " + orderNo + "");
        // initState shows this code as user-cancelled.
        map.put("orderState", ORDER_STATE_CANCEL);
        String jsonStr = JsonUtil.jsonEnclose(map).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonStr);
        RetrofitHelper.getInstance().getApi().cancelOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity<String> responseBodyBaseResultEntity) {
                        if (responseBodyBaseResultEntity.getCode() == 0) {
                            MyToast.show("订单已取消");
                            finish();
                        } else {
                            MyToast.show(responseBodyBaseResultEntity.getMessage());

                        }
                        // myDialog is the confirm dialog whose sure button led to this request.
                        if (myDialog != null) {
                            myDialog.dismiss();
                            myDialog = null;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error leaves the confirm dialog open, so its sure button can send the
                        // request again.
                        MyToast.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private int state;

    public void setState(int state) {
        this.state = state;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Receives the three bound clicks, already debounced by the binder. Back closes the screen,
     * the bottom cancel button asks for confirmation through checkTip, and the test button does
     * nothing.
     */
    @OnClick({R.id.ll_back,R.id.btn_order_cancel, R.id.btn_my_order_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_my_order_test:
                break;
            case R.id.btn_order_cancel:

                checkTip(CANCEL_ORDER);
                break;
        }
    }

    /**
     * Builds and shows a confirm dialog for CANCEL_ORDER or CALL; any other value returns before a
     * dialog is created. Both cancel rows dismiss and clear myDialog. The sure row either starts
     * cancelOrder, which dismisses the dialog once a response arrives, or dials receiveMobile
     * through call, which leaves the dialog open. Example: checkTip(CALL) inflates dialog_call,
     * while checkTip(2) shows nothing.
     */
    public void checkTip(int TYPE) {
        // This local view_tip hides the field of the same name, and each call inflates a fresh
        // layout.
        View view_tip = null;
        switch (TYPE) {
            case CANCEL_ORDER:


                view_tip = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_order_tip, null);
                LinearLayout ll_cancel = view_tip.findViewById(R.id.ll_dialog_order_cancel_cancel);
                LinearLayout ll_sure = view_tip.findViewById(R.id.ll_dialog_order_cancel_sure);
                ll_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myDialog != null) {
                            myDialog.dismiss();
                            myDialog = null;
                        }


                    }
                });

                ll_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                });
                break;
            case CALL:

                view_tip = LayoutInflater.from(this).inflate(R.layout.dialog_call, null);
                LinearLayout ll_call_cancel = view_tip.findViewById(R.id.ll_call_cancel);
                LinearLayout ll_call_sure = view_tip.findViewById(R.id.ll_call_sure);

                ll_call_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myDialog != null) {
                            myDialog.dismiss();
                            myDialog = null;
                        }


                    }
                });

                ll_call_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty number does nothing here; the call rows already check it before
                        // opening this dialog.
                        if (!TextUtils.isEmpty(receiveMobile)) {
                            call(receiveMobile);
                        }
                    }
                });

                break;
            default:
                return;
        }


        // The new dialog replaces the reference in myDialog, which the buttons above read when
        // pressed.
        myDialog = new MyDialog(this).showDialog(true, view_tip, Gravity.CENTER);

    }


    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_review;
    }

    /**
     * Called by AliPayEntry for the listener that doPay registered. A result of 9000 shows the
     * success toast and every other value shows the failure toast. Either way initData reloads, so
     * the panel follows whatever state the server now reports.
     */
    @Override
    public void onPayResult(int payType, int reuslt, String transcationId, int payResult) {
        Log.i(TAG, "onPayResult: " + reuslt);
        if (reuslt == 9000) {
            MyToast.show("支付成功");
        } else {
            MyToast.show("支付失败");

        }
        initData();
    }
}
