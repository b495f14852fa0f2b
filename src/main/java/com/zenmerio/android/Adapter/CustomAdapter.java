/*
 * Fills rows of item_custom with customer service contacts, each a number with a type, and puts a
 * QQ, WeChat or phone label before the number. Tapping a row passes its number and type to the
 * numberCallBack given through setCallBack, which must be set before the first tap. The
 * constructor keeps the given list itself, so later changes to it show once the adapter is
 * notified.
 */
package com.zenmerio.android.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmerio.android.Bean.CustomBean;
import com.zenmerio.android.R;

import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

    private List<CustomBean> custom_number;

    public CustomAdapter(List<CustomBean> custom_number) {
        this.custom_number = custom_number;
    }

    private numberCallBack callBack;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the root view gets no LayoutParams from the XML, so its layout_width
        // and layout_height attributes do not apply.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom,null);
        return new MyViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // For any other type the text is left as the recycled view last showed it.
        switch (custom_number.get(position).getType()) {
            case CustomBean.QQ_TYPE:
                holder.textView.setText("客服QQ: " + custom_number.get(position).getCustomNumber());
                break;
            case CustomBean.WX_TYPE:
                holder.textView.setText("客服微信: "+ custom_number.get(position).getCustomNumber());
                break;
            case CustomBean.PH_TYPE:
                holder.textView.setText("客服电话: "+ custom_number.get(position).getCustomNumber());
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read when the tap happens, at the position captured when the row was
                // bound.
                callBack.callBack(custom_number.get(position).getCustomNumber() ,custom_number.get(position).getType());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return custom_number == null ? 0 :custom_number.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item_custom);
        }
    }


    public void setCallBack(numberCallBack callBack) {
        this.callBack = callBack;
    }

    public interface numberCallBack {
        void callBack(String number , int type);
    }
}
