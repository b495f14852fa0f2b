/*
 * Wraps one row of an order list for a multi-type adapter: a section title, an in-hand order or a
 * finished order. Each constructor fills one payload and fixes the matching type code. The adapter
 * reads getItemType to pick the row layout, then calls the getter that matches that type.
 */
package com.zenmerio.android.Bean.MultiItem;

import com.zenmerio.android.Bean.OrderListDataBean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderMultiItem implements MultiItemEntity {
    /**
     * Type codes returned by getItemType; they must stay distinct so the adapter can tell rows
     * apart.
     */
    public static final int ORDER_FINISH = 4;
    public static final int ORDER_HAND = 3;
    public static final int ORDER_TITLE = 1;
    public static final int TYPE_NO_FOUND = 0;
    /**
     * Set once by the constructor. The payloads not chosen by that constructor stay null, so
     * callers should use only the getter that matches this row's type.
     */
    private int orderType;
    private OrderListDataBean.DataBean.FinishOrderListBean finishOrderListBean;
    private OrderListDataBean.DataBean.HandOrderListBean handOrderListBean;
    private String title;

    /**
     * Returns ORDER_TITLE, ORDER_HAND or ORDER_FINISH depending on the constructor used.
     * TYPE_NO_FOUND is never assigned here.
     */
    public int getItemType() {
        return this.orderType;
    }

    public OrderMultiItem(String title) {
        this.title = title;
        this.orderType = ORDER_TITLE;
    }

    public OrderMultiItem(OrderListDataBean.DataBean.HandOrderListBean handOrderBean) {
        this.handOrderListBean = handOrderBean;
        this.orderType = ORDER_HAND;
    }

    public OrderMultiItem(OrderListDataBean.DataBean.FinishOrderListBean finishOrderBean) {
        this.finishOrderListBean = finishOrderBean;
        this.orderType = ORDER_FINISH;
    }

    public OrderListDataBean.DataBean.FinishOrderListBean getFinishOrderListBean() {
        return this.finishOrderListBean;
    }

    public OrderListDataBean.DataBean.HandOrderListBean getHandOrderListBean() {
        return this.handOrderListBean;
    }

    public String getTitle() {
        return this.title;
    }
}
