/*
 * Binds OrderMultiItem rows to views in a RecyclerView through BaseMultiItemQuickAdapter. The
 * constructor ties each of three item types to a layout, convert dispatches on getItemType() to
 * one set*Layout method, and each method pulls its text from the item's title or from its hand or
 * finish order bean. Order rows open MyOrderActivity with the row's order number. Hand rows also
 * pass pay taps to the one onPayListener stored by setListener.
 */
package com.zenmerio.android.Adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenmerio.android.Bean.MultiItem.OrderMultiItem;
import com.zenmerio.android.R;
import com.zenmerio.android.UI.order.MyOrderActivity;
import com.zenmerio.android.Untils.DateUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Adapter for a mixed list of title rows and order rows; the row kind comes from
 * OrderMultiItem.getItemType(), and only its title, hand and finish types get a layout here.
 */
public class OrderAdapter extends BaseMultiItemQuickAdapter<OrderMultiItem, BaseViewHolder> {
    /**
     * onPayListener
     * 去支付回调接口
     */
    public interface onPayListener{
        /**
         * Receives the order number of the hand row whose pay button was tapped.
         */
        void payClick(String orderNo);
    }

    /**
     * Null until setListener runs; it is read only when a hand row's pay button is tapped.
     */
    private onPayListener listener;

    public OrderAdapter(List<OrderMultiItem> data) {
        super(data);
        // Hand and finish rows share item_order, so both bind the same view ids; only hand rows
        // wire btn_pay.
        addItemType(OrderMultiItem.ORDER_TITLE, R.layout.item_order_title);
        addItemType(OrderMultiItem.ORDER_HAND,R.layout.item_order);
        addItemType(OrderMultiItem.ORDER_FINISH,R.layout.item_order);
    }


    @Override
    protected void convert(BaseViewHolder helper, final OrderMultiItem item) {
        // Other item types fall through and bind nothing.
        switch (item.getItemType()) {
            case OrderMultiItem.ORDER_TITLE:
                setTitleLayout(helper,item,getParentPosition(item));
                break;
            case OrderMultiItem.ORDER_HAND:
                setBodyHandLayout(helper,item,getParentPosition(item));
                break;
            case OrderMultiItem.ORDER_FINISH:
                setBodyFinishLayout(helper,item,getParentPosition(item));
                break;
        }
    }

    /**
     * setTitleLayout
     * 设置标题布局
     * @param helper
     * @param item
     * @param position
     */
    public void setTitleLayout(BaseViewHolder helper,OrderMultiItem item,int position){
        TextView tvOrderTitle = helper.itemView.findViewById(R.id.tv_order_title);
        tvOrderTitle.setText(item.getTitle());
        // getTitle() must not be null, since equals is called on it. The match is exact; any other
        // title gets the layout's text color back.
        if (item.getTitle().equals("进行中订单")){
            tvOrderTitle.setTextColor(Color.parseColor("#FFA200"));
        } else {
            tvOrderTitle.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * setBodyHandLayout
     * 设置进行中订单布局
     * @param helper
     * @param item
     * @param position
     */
    public void setBodyHandLayout(BaseViewHolder helper,final OrderMultiItem item,int position){
        // All five views come from item_order, the layout the constructor binds to ORDER_HAND.
        TextView tvRole = helper.itemView.findViewById(R.id.tv_item_order_role);
        TextView tvState = helper.itemView.findViewById(R.id.tv_item_order_state);
        TextView tvCreateTime = helper.itemView.findViewById(R.id.tv_item_order_time);
        TextView tvContent = helper.itemView.findViewById(R.id.tv_item_order_content);
        Button btnPay = helper.itemView.findViewById(R.id.btn_pay);

        // A new listener replaces the old one on every bind, so a recycled row opens the order it
        // now shows; item is final so the anonymous class can capture it.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the base adapter's context; the orderNo extra is read from the hand
                // bean when the row is tapped, not when it is bound.
                Intent intent = new Intent(mContext, MyOrderActivity.class);
                intent.putExtra("orderNo",item.getHandOrderListBean().getOrderNo());
                mContext.startActivity(intent);
            }
        });

        // A null or empty role name, date or content blanks its view, so a recycled row keeps
        // nothing of the order it showed before.
        if (!TextUtils.isEmpty(item.getHandOrderListBean().getRoleName())){
            tvRole.setText(item.getHandOrderListBean().getRoleName());
        } else {
            tvRole.setText("");
        }

        // Maps state codes 0 through 8 to fixed labels, the same table setBodyFinishLayout uses; a
        // code such as 9 or -1 hits default and leaves tvState as it was.
        switch (item.getHandOrderListBean().getOrderState()){
            case 0:
                tvState.setText("待接单");
                break;
            case 1:
                tvState.setText("已接单");
                break;
            case 2:
                tvState.setText("已到达");
                break;
            case 3:
                tvState.setText("商家已取消");
                break;
            case 4:
                tvState.setText("用户已取消");
                break;
            case 5:
                tvState.setText("待支付");
                break;
            case 6:
                tvState.setText("已支付");
                break;
            case 7:
                tvState.setText("已完成");
                break;
            case 8:
                tvState.setText("已关闭");
                break;
            default:
                break;
        }

        // Only a non-empty date string reaches DateUtils.getCreateTime, which gets a single space
        // as its second argument.
        if (!TextUtils.isEmpty(item.getHandOrderListBean().getCreateDate())){
            tvCreateTime.setText(DateUtils.getCreateTime(item.getHandOrderListBean().getCreateDate()," "));
        } else {
            tvCreateTime.setText("");
        }

        if (!TextUtils.isEmpty(item.getHandOrderListBean().getOrderContent())){
            tvContent.setText(item.getHandOrderListBean().getOrderContent());
        } else {
            tvContent.setText("");
        }

        // Set on every bind, like the row click; the order number is read from the item at the
        // moment the button is tapped.
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the listener field at tap time, so a setListener call made after the row
                // was bound still takes effect.
                listener.payClick(item.getHandOrderListBean().getOrderNo());
            }
        });
    }

    /**
     * setBodyFinishLayout
     * 设置已结束订单布局
     * @param helper
     * @param item
     * @param position
     */
    public void setBodyFinishLayout(BaseViewHolder helper, final OrderMultiItem item, int position){
        // Same views and steps as setBodyHandLayout but reading getFinishOrderListBean(); btn_pay
        // is not touched here, so finish rows get no pay handler from this method.
        TextView tvRole = helper.itemView.findViewById(R.id.tv_item_order_role);
        TextView tvState = helper.itemView.findViewById(R.id.tv_item_order_state);
        TextView tvCreateTime = helper.itemView.findViewById(R.id.tv_item_order_time);
        TextView tvContent = helper.itemView.findViewById(R.id.tv_item_order_content);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyOrderActivity.class);
                // Finish rows open the same activity with the same extra key, using the finish
                // bean's order number.
                intent.putExtra("orderNo",item.getFinishOrderListBean().getOrderNo());
                mContext.startActivity(intent);
            }
        });

        if (!TextUtils.isEmpty(item.getFinishOrderListBean().getRoleName())){
            tvRole.setText(item.getFinishOrderListBean().getRoleName());
        } else {
            tvRole.setText("");
        }

        // Identical state table to the hand layout; a change to the labels in one needs the same
        // change in the other.
        switch (item.getFinishOrderListBean().getOrderState()){
            case 0:
                tvState.setText("待接单");
                break;
            case 1:
                tvState.setText("已接单");
                break;
            case 2:
                tvState.setText("已到达");
                break;
            case 3:
                tvState.setText("商家已取消");
                break;
            case 4:
                tvState.setText("用户已取消");
                break;
            case 5:
                tvState.setText("待支付");
                break;
            case 6:
                tvState.setText("已支付");
                break;
            case 7:
                tvState.setText("已完成");
                break;
            case 8:
                tvState.setText("已关闭");
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(item.getFinishOrderListBean().getCreateDate())){
            tvCreateTime.setText(DateUtils.getCreateTime(item.getFinishOrderListBean().getCreateDate()," "));
        } else {
            tvCreateTime.setText("");
        }

        if (!TextUtils.isEmpty(item.getFinishOrderListBean().getOrderContent())){
            tvContent.setText(item.getFinishOrderListBean().getOrderContent());
        } else {
            tvContent.setText("");
        }
    }

    /**
     * setListener
     * 设置支付按钮监听
     * @param listener
     */
    public void setListener(onPayListener listener){
        // Replaces any earlier listener; every hand row, bound before or after this call, uses the
        // one stored here.
        this.listener = listener;
    }
}
