/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and starts payment
 * for an order. Each getPageData response appends rows to dataList, which the adapter also shows.
 * A response adds an in-progress title row and its orders, then a finished title row and its
 * orders, with each title added only once until a refresh. curPage moves forward only after a full
 * page; a short page turns off load-more. A pay click asks the server to prepare the order, hands
 * the result to AliPayEntry, and the outcome returns through onPayResult.
 */
package com.zenmerio.android.UI.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerio.android.Adapter.OrderAdapter;
import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.Bean.MultiItem.OrderMultiItem;
import com.zenmerio.android.Bean.OrderListDataBean;
import com.zenmerio.android.R;
import com.zenmerio.android.Untils.JsonUtil;
import com.zenmerio.android.Untils.MyToast;
import com.zenmerio.android.api.BaseResultEntity;
import com.zenmerio.android.api.RetrofitHelper;
import com.zenmerio.android.pay.AliPayEntry;
import com.zenmerio.android.pay.PayEntry;
import com.google.gson.Gson;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderDetailActivity extends BaseActivity implements PayEntry.OnPayListener {

    @Bind(R.id.rv_order)
    RecyclerView rvOrder;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.srl_order_detail)
    SmartRefreshLayout srlOrderDetail;

    /**
     * Stays null until the first successful response builds it. Later responses only notify it of
     * changes.
     */
    private OrderAdapter adapter;
    /**
     * Serves both as the requested page size and as the threshold for whether another page may
     * exist.
     */
    private int pageSize = 10;
    /**
     * Starts at 1, grows only after a full page, and is reset to 1 by refresh.
     */
    private int curPage = 1;
    /**
     * Holds title rows and order rows mixed in display order. The same instance is passed to the
     * adapter, so appending here and then notifying updates the screen.
     */
    private List<OrderMultiItem> dataList;
    /**
     * Set once the in-progress title row has been added, so later pages do not repeat it; refresh
     * clears it.
     */
    private boolean haveOrderTitle = false;
    private boolean finishOrderTitle = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        // getPageData appends into this list, so it must exist before the first response arrives.
        tvTitle.setText("订单");
        dataList = new ArrayList<>();
    }

    @Override
    public void initData() {
        getPageData(pageSize, curPage);
    }

    /**
     * 获取分页数据
     *
     * @param pageSize 页面大小
     * @param curPage  当前页
     */
    public void getPageData(int pageSize, int curPage) {
        // The two ints are joined with no separator, so size 10 and page 1 log as "101".
        Log.i(TAG, "getPageData: " + pageSize + curPage);
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("curPage", curPage);
        // The dialog is dismissed in onNext, onError and onComplete, so it closes on both success
        // and failure.
        MProgressDialog.showProgress(this, "加载订单中...");
        String s = JsonUtil.jsonEnclose(map).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
        RetrofitHelper.getInstance().getApi().orderDetail(requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<OrderListDataBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity<OrderListDataBean.DataBean> dataBeanBaseResultEntity) {
                        MProgressDialog.dismissProgress();
                        // These counts record how many rows this page supplied from each list;
                        // together they decide whether to ask for another page.
                        int handList;
                        int totalList;
                        // When the code is non-zero, nothing is appended and the paging state is
                        // left as it was.
                        if (dataBeanBaseResultEntity.getCode() == 0) {
                            OrderListDataBean.DataBean dataBean = dataBeanBaseResultEntity.getData();
                            // The title row is only added when the list has at least one order. A
                            // null or empty list counts as zero rows.
                            if (dataBean.getHandOrderList() != null && dataBean.getHandOrderList().size() >= 1) {
                                if (!haveOrderTitle) {
                                    OrderMultiItem handTitle = new OrderMultiItem("进行中订单");
                                    dataList.add(handTitle);
                                    haveOrderTitle = true;
                                }
                                for (int i = 0; i < dataBean.getHandOrderList().size(); i++) {
                                    OrderMultiItem orderMultiItem = new OrderMultiItem(dataBean.getHandOrderList().get(i));
                                    dataList.add(orderMultiItem);
                                }
                                handList = dataBean.getHandOrderList().size();
                            } else {
                                handList = 0;
                            }

                            if (dataBean.getFinishOrderList() != null && dataBean.getFinishOrderList().size() >= 1) {
                                if (!finishOrderTitle) {
                                    OrderMultiItem finishTitle = new OrderMultiItem("已完成订单");
                                    dataList.add(finishTitle);
                                    finishOrderTitle = true;
                                }
                                // The response list is reversed in place, so each page's finished
                                // orders appear in reverse of the server's order. For example, a,
                                // b, c are shown as c, b, a.
                                Collections.reverse(dataBean.getFinishOrderList());
                                for (int i = 0; i < dataBean.getFinishOrderList().size(); i++) {
                                    OrderMultiItem orderMultiItem = new OrderMultiItem(dataBean.getFinishOrderList().get(i));
                                    dataList.add(orderMultiItem);
                                }
                                totalList = dataBean.getFinishOrderList().size();
                            } else {
                                totalList = 0;
                            }

                            // A full page means more orders may follow
                            if (totalList + handList >= pageSize) {
                                // With pageSize 10, 4 in-progress plus 6 finished orders reach 10,
                                // so curPage goes to 2. A total of 3 plus 5 is 8, so load-more is
                                // turned off.
                                OrderDetailActivity.this.curPage++;
                            } else {
                                srlOrderDetail.setEnableLoadMore(false);
                            }
                            // Rows are appended before the adapter is created in the same pass, so
                            // the first adapter already sees the first page.
                            if (adapter == null) {
                                adapter = new OrderAdapter(dataList);
                                // On a pay click, the server is asked to prepare the order. The
                                // returned data then goes to AliPayEntry with pay type 2; a
                                // refusal shows the server's message instead.
                                adapter.setListener(new OrderAdapter.onPayListener() {
                                    @Override
                                    public void payClick(String orderNo) {
                                        // The prepare request carries only the order number.
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("orderNo", orderNo);
                                        String s = JsonUtil.jsonEnclose(map).toString();
                                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
                                        RetrofitHelper.getInstance().getApi().prePay(requestBody).subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Observer<BaseResultEntity<String>>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {

                                                    }

                                                    @Override
                                                    public void onNext(BaseResultEntity<String> stringBaseResultEntity) {
                                                        Log.i(TAG, "onNext: " + new Gson().toJson(stringBaseResultEntity));
                                                        // A non-zero code shows the server's message and
                                                        // stops before any payment is started.
                                                        if (stringBaseResultEntity.getCode() != 0) {
                                                            MyToast.show(stringBaseResultEntity.getMessage());
                                                            return;
                                                        }
                                                        // The payment model, type, listener and activity are
                                                        // all set on the shared instance before pay() is
                                                        // called. Registering this activity is what routes
                                                        // the result back to onPayResult.
                                                        AliPayEntry payEntry = AliPayEntry.getInstance();
                                                        payEntry.setModel(stringBaseResultEntity.getData());
                                                        payEntry.setPayType(2);
                                                        payEntry.registerListener(OrderDetailActivity.this);
                                                        payEntry.setActivity(OrderDetailActivity.this);
                                                        payEntry.pay();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // A network or parsing failure is shown only as the
                                                        // exception's message.
                                                        MyToast.show(e.getMessage());
                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                });
                                    }
                                });
                                rvOrder.setAdapter(adapter);
                                rvOrder.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure curPage is unchanged, so the next load-more asks for the same
                        // page again.
                        MProgressDialog.dismissProgress();
                    }

                    @Override
                    public void onComplete() {
                        MProgressDialog.dismissProgress();
                    }
                });
    }

    @Override
    public void initListener() {
        // Refresh resets the page, the list, both title flags and load-more before fetching. That
        // way the title rows are added once on the new first page.
        srlOrderDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.i(TAG, "onRefresh: 1");
                // The refresh indicator is closed at once; the progress dialog shown by
                // getPageData covers the wait.
                srlOrderDetail.finishRefresh();
                curPage = 1;
                srlOrderDetail.setEnableLoadMore(true);
                // Rows are only added in onNext, which creates the adapter in the same pass, so a
                // non-empty list means adapter is already set.
                if (dataList.size() > 0) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                haveOrderTitle = false;
                finishOrderTitle = false;
                getPageData(pageSize, curPage);
            }
        });
        srlOrderDetail.setOnLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.i(TAG, "onLoadMore: 2");
                // The page requested is whatever curPage was advanced to by the last full page.
                srlOrderDetail.finishLoadMore();
                getPageData(pageSize, curPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.i(TAG, "onRefresh: 3");
                // This path resets only the page number. The list and both title flags are kept,
                // so new rows are appended after the existing ones.
                curPage = 1;
                getPageData(pageSize, curPage);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @Bind fields and wires the @OnClick targets
        // through the ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_back, R.id.rv_order})
    public void onViewClicked(View view) {
        // Clicks on the order list arrive here from the binder's listener but lead to no action.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rv_order:
                break;
        }
    }

    @Override
    public void onPayResult(int payState, int payCode, String content, int payType) {
        // Only payCode 0 gets a response, a success toast; payState, content, payType and any
        // other code are ignored.
        switch (payCode) {
            case 0:
                MyToast.show("支付成功");
                break;
        }
    }
}
