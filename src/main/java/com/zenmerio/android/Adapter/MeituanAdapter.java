/*
 * Shows each MeiTuanBean's city in the tvCity view of its row. The layout id and data list go to
 * CommonAdapter, which calls convert for each item.
 */
package com.zenmerio.android.Adapter;

import android.content.Context;

import com.zenmerio.android.Bean.MeiTuanBean;
import com.zenmerio.android.R;
import com.zenmerio.android.view.meitu.ViewHolder;

import java.util.List;

public class MeituanAdapter extends CommonAdapter<MeiTuanBean> {
    public MeituanAdapter(Context context, int layoutId, List<MeiTuanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, MeiTuanBean meiTuanBean) {
        holder.setText(R.id.tvCity,meiTuanBean.getCity());
    }
}
