/*
 * Shows title rows and address rows in one RecyclerView, with each row's item type choosing its
 * layout, and convert sending each bound row to the matching setter. Tapping an address row passes
 * that address's name to the ItemClickListener given through setListener, so setListener must be
 * called before any such tap. Title rows take taps and report nothing. scoPositoion scrolls the
 * RecyclerView passed to the constructor to a given adapter position.
 */
package com.zenmerio.android.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmerio.android.Bean.MultiItem.AddressMultiItem;
import com.zenmerio.android.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseMultiItemQuickAdapter<AddressMultiItem, BaseViewHolder> {

    /**
     * Held only so scoPositoion can scroll the list that shows this adapter's rows.
     */
    private RecyclerView recyclerView;
    private List<Integer> title_position;
    private List<Integer> content_position;
    private List<Integer> item_position;
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onAddressCallback(String address);
    }


    /**
     * The data list goes to the base adapter as its item list, and each item's type picks one of
     * the two layouts registered below.
     */
    public AddressAdapter(List<AddressMultiItem> data,RecyclerView recyclerView) {
        super(data);
        this.recyclerView = recyclerView;
        title_position = new ArrayList<>();
        content_position = new ArrayList<>();
        item_position = new ArrayList<>();
        // 1: title item, 2: address item
        addItemType(1, R.layout.item_address_title);
        addItemType(2, R.layout.item_address_content);
    }

    public void scoPositoion(int position){
        recyclerView.scrollToPosition(position);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddressMultiItem item) {
        int position = helper.getAdapterPosition();
        // An item whose type is neither 1 nor 2 is skipped, so its row's views stay as they were.
        switch (item.getItemType()) {
            case 1:
                setAddressTitleLayout(helper, item,position);
                break;
            case 2:
                setAddressDataLayout(helper, item,position);
                break;
        }
    }

    /**
     * 设置内容数据
     */
    public void setAddressDataLayout(BaseViewHolder helper, final AddressMultiItem item,int position) {
        TextView textView = helper.getView(R.id.tv_address_content);
        textView.setText(item.getAddressData().getName());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is read from the item captured at bind time, and listener must already
                // be set by then.
                listener.onAddressCallback(item.getAddressData().getName());
            }
        });
    }

    /**
     * 设置标题数据
     */
    public void setAddressTitleLayout(BaseViewHolder helper, AddressMultiItem item,int position) {
        final TextView textView = helper.getView(R.id.tv_address_title);
        textView.setText(item.getAddressTitle().getTitle());
        // Title rows get a listener that does nothing, so tapping a title never reports an
        // address.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void setListener(ItemClickListener listener){
        this.listener = listener;
    }

}
