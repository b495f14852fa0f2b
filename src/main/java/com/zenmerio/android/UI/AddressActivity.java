/*
 * Lets the user pick a city from a fixed list, and shows the current city from a one-shot AMap
 * location fix in the header label. initView builds the rows and the adapter, then starts
 * location. The adapter's callback returns the tapped city to the caller and closes the screen,
 * and onLocationChanged is the client's callback. onDestroy releases the client that initView
 * created, so initView must have run first.
 */
package com.zenmerio.android.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zenmerio.android.Adapter.AddressAdapter;
import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.Bean.MultiItem.AddressMultiItem;
import com.zenmerio.android.R;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity implements AMapLocationListener {
    private static final String TAG = "AddressActivity";
    private AddressAdapter adapter;
    private List<AddressMultiItem> list;
    private AMapLocationClient mLocationClient;
    private RecyclerView.LayoutManager manager;
    @Bind(R.id.rv_address)
    RecyclerView rvAddress;
    @Bind(R.id.tv_address_cancel)
    TextView tvAddressCancel;
    @Bind(R.id.tv_location_city)
    TextView tvLocationCity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    /**
     * Rows are hard-coded in display order: each AddressTitle starts a section and each
     * AddressData is one selectable city.
     */
    @Override
    public void initView() {
        list = new ArrayList<>();
        list.add(new AddressMultiItem(new AddressMultiItem.AddressTitle("热门城市", "null")));
        list.add(new AddressMultiItem(new AddressMultiItem.AddressData("杭州", "1121")));
        list.add(new AddressMultiItem(new AddressMultiItem.AddressData("宁波", "2222")));
        list.add(new AddressMultiItem(new AddressMultiItem.AddressTitle("J", "1000")));
        list.add(new AddressMultiItem(new AddressMultiItem.AddressData("金华", "1001")));
        // The adapter is built only on the first call; a later call appends one more title row and
        // refreshes the existing adapter instead.
        if (adapter == null) {
            adapter = new AddressAdapter(list, rvAddress);
            rvAddress.setAdapter(adapter);
            rvAddress.setLayoutManager(new LinearLayoutManager(this));
            adapter.setListener(new AddressAdapter.ItemClickListener() {
                @Override
                public void onAddressCallback(String city) {
                    tvLocationCity.setText(city);
                    Intent intent = new Intent();
                    intent.putExtra("cityName", city);
                    setResult(1, intent);
                    finish();
                }
            });
        } else {
            list.add(new AddressMultiItem(new AddressMultiItem.AddressTitle("新城市", "9009")));
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
        initLocation();
    }

    /**
     * Requests a single high-accuracy fix that includes address data, since onLocationChanged
     * reads getCity from it; mock locations are not accepted.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        option.setWifiScan(true);
        option.setMockEnable(false);
        option.setInterval(2000L);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    /**
     * Writes the located city into the same label a list pick uses; a failed fix (non-zero error
     * code) leaves it. It does not set a result or close the screen.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        tvLocationCity.setText(aMapLocation.getCity());
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @Bind fields and the @OnClick handler are connected by this call, through
        // AddressActivity$$ViewBinder.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Releases the location client with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.onDestroy();
    }

    /**
     * Cancel closes without calling setResult, so the caller gets the default cancelled result and
     * no city.
     */
    @OnClick({R.id.tv_address_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_address_cancel) {
            finish();
        }
    }
}
