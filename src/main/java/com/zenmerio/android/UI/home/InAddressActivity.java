/*
 * Shows a work-address form with place, house number, contact, sex and phone, prefilled from the
 * launching intent, and returns the entries as an activity result. An integer type extra sets the
 * mode: 0, the default, makes the form editable and shows the confirm button, while any other
 * value locks the inputs. Tapping the place field opens a bottom dialog, and the chosen region is
 * joined into one string and written back to that field. submitData checks each field in order,
 * packs them into a result Intent and closes; the back row closes without setting a result.
 */
package com.zenmerio.android.UI.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.R;
import com.zenmerio.android.Untils.MyToast;

public class InAddressActivity extends BaseActivity {

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_address_work_place)
    TextView etAddressWorkPlace;
    @Bind(R.id.et_address_house_number)
    EditText etAddressHouseNumber;
    @Bind(R.id.et_address_contacts)
    EditText etAddressContacts;
    @Bind(R.id.cb_address_man)
    CheckBox cbAddressMan;
    @Bind(R.id.cb_address_woman)
    CheckBox cbAddressWoman;
    @Bind(R.id.et_address_phone)
    EditText etAddressPhone;
    @Bind(R.id.btn_address_sure)
    Button btnAddressSure;
    @Bind(R.id.ll_input_address)
    LinearLayout llInputAddress;

    /**
     * Form values as received from the intent, overwritten with the screen's text by submitData.
     * sex holds "1" for the man box and "2" for the woman box.
     */
    private String work_place;
    private String house_number;
    private String constacts;
    private String sex;
    private String mobile;


    /**
     * Working parts of the last region pick; once a pick has arrived, each is an empty string,
     * never null.
     */
    private String input_address;

    private String input_province;
    private String input_city;
    private String input_county;
    private String input_street;

    /**
     * Holds the region dialog from its creation until the selection callback dismisses and clears
     * it.
     */
    BottomDialog dialog;

    /**
     * True when the screen may edit and submit. It is set only in initView and read by
     * initShowView and initListener to decide whether to disable inputs.
     */
    private boolean isChange=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        tvTitle.setText("工作地点");

        // Each extra is copied only when non-empty, so an empty or absent extra leaves the field
        // null and initShowView leaves the matching view untouched.
        Intent intent = getIntent();
        if(!TextUtils.isEmpty(intent.getStringExtra("work_place"))){
            work_place = intent.getStringExtra("work_place");
        }

        if(!TextUtils.isEmpty(intent.getStringExtra("doorNo"))){
            house_number = intent.getStringExtra("doorNo");
        }
        if(!TextUtils.isEmpty(intent.getStringExtra("userName"))){
            constacts = intent.getStringExtra("userName");
        }
        if(!TextUtils.isEmpty(intent.getStringExtra("sex"))){
            sex = intent.getStringExtra("sex");
        }
        if(!TextUtils.isEmpty(intent.getStringExtra("mobile"))){
            mobile = intent.getStringExtra("mobile");
        }

        // The type flag must be read before initShowView, which disables the inputs when isChange
        // is still false.
        if(intent.getIntExtra("type",0)==0){
            btnAddressSure.setVisibility(View.VISIBLE);
            isChange = true;
        }

        initShowView();

        // Normalises sex to "1" or "2" after initShowView. "2" picks the woman box, while null,
        // empty or any other value, such as "0", falls back to "1" and the man box.
        if(TextUtils.isEmpty(sex)){
            sex = "1";
            cbAddressMan.setChecked(true);
            cbAddressWoman.setChecked(false);
        }else{
            if(sex.equals("2")){
                cbAddressWoman.setChecked(true);
                cbAddressMan.setChecked(false);
            }else {
                sex = "1";
                cbAddressMan.setChecked(true);
                cbAddressWoman.setChecked(false);
            }
        }

    }

    @Override
    public void initListener() {

        // Relies on initView having already set isChange. When the form is read-only, the boxes
        // are disabled, so sex stays as initView normalised it.
        if(!isChange){
            cbAddressMan.setEnabled(false);
            cbAddressWoman.setEnabled(false);
        }

        // The two boxes behave as a radio pair: checking one sets sex and unchecks the other.
        // When both end up cleared, sex is emptied, so submitData asks for it.
        cbAddressMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    sex = "1";
                    cbAddressWoman.setChecked(false);
                }else if(!cbAddressWoman.isChecked()){
                    sex = "";
                }
            }
        });

        cbAddressWoman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Trace: checking man sets sex to "1" and unchecks woman. The woman listener then
                // sees man still checked and leaves sex alone. Tapping a checked box off with the
                // other clear empties sex.
                if(isChecked){
                    sex = "2";
                    cbAddressMan.setChecked(false);
                }else if(!cbAddressMan.isChecked()){
                    sex = "";
                }
            }
        });

    }

    /**
     * Pushes the non-empty stored values into the views and, for a read-only form, disables the
     * text fields. sex is applied here only for "1" or "2"; initView settles any other value
     * afterwards.
     */
    public void initShowView(){
        if(!TextUtils.isEmpty(work_place)){
            etAddressWorkPlace.setText(work_place);
        }
        if(!TextUtils.isEmpty(house_number)){
            etAddressHouseNumber.setText(house_number);
        }
        if(!TextUtils.isEmpty(constacts)){
            etAddressContacts.setText(constacts);
        }
        if(!TextUtils.isEmpty(sex)){
            if(sex.equals("1")){
                cbAddressMan.setChecked(true);
                cbAddressWoman.setChecked(false);
            }else if(sex.equals("2")){
                cbAddressWoman.setChecked(true);
                cbAddressMan.setChecked(false);
            }
        }
        if(!TextUtils.isEmpty(mobile)){
            etAddressPhone.setText(mobile);
        }

        if(!isChange){
            etAddressWorkPlace.setEnabled(false);
            etAddressHouseNumber.setEnabled(false);
            etAddressContacts.setEnabled(false);
            etAddressPhone.setEnabled(false);
        }

    }

    @Override
    public void initData() {

    }

    //提交数据
    public void submitData(){

        // Reads the screen again, since the user may have edited the fields. sex alone comes from
        // the checkbox listeners.
        work_place = etAddressWorkPlace.getText().toString();
        house_number = etAddressHouseNumber.getText().toString();
        constacts = etAddressContacts.getText().toString();
        mobile = etAddressPhone.getText().toString();

        // Checks run in display order and stop at the first empty field, so only one prompt
        // appears per tap. For example, an empty house number shows its prompt even when the
        // contact and phone fields are also empty.
        if(TextUtils.isEmpty(work_place)){
            MyToast.show("请输入工作地点");
            return;
        }
        if(TextUtils.isEmpty(house_number)){
            MyToast.show("请输入门牌号");
            return;
        }
        if(TextUtils.isEmpty(constacts)){
            MyToast.show("请输入联系人");
            return;
        }
        if(TextUtils.isEmpty(sex)){
            MyToast.show("请选择性别");
            return;
        }
        if(TextUtils.isEmpty(mobile)){
            MyToast.show("请填写联系人手机号码");
            return;
        }

        // Result keys differ from the incoming extra keys: work_place returns as address, doorNo
        // as house_number and userName as constacts. The caller must read these names.
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putString("address",work_place);
        bundle.putString("house_number",house_number);
        bundle.putString("constacts",constacts);
        bundle.putString("sex",sex);
        bundle.putString("mobile",mobile);
        intent.putExtras(bundle);
        // Result code 0 equals Activity.RESULT_CANCELED, so a caller telling a submit from a back
        // press must check for returned data rather than the code.
        setResult(0,intent);
        InAddressActivity.this.finish();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_address;
    }



    @OnClick({R.id.btn_address_sure,R.id.et_address_work_place,R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address_sure:
                submitData();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.et_address_work_place:
                initAddressSelected();
                break;
        }
    }

    //省市县区町选择
    public void initAddressSelected(){
        Log.i(TAG, "initAddressSelected: hh");
        AddressSelector addressSelector = new AddressSelector(InAddressActivity.this);
        OnAddressSelectedListener onAddressSelectedListener = new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {

                // Each missing level or name becomes an empty string, so the joined text never
                // contains "null". A pick with province P and city C but no county or street
                // yields "PC".
                if(province != null && province.name != null){
                    input_province = province.name;
                }else {
                    input_province = "";
                }
                if(city != null && city.name != null){
                    input_city = city.name;
                }else {
                    input_city = "";
                }
                if(county != null && county.name != null){
                    input_county = county.name;
                }else {
                    input_county = "";
                }
                if(street != null && street.name != null){
                    input_street = street.name;
                }else {
                    input_street = "";
                }

                input_address = input_province + input_city + input_county + input_street;

                etAddressWorkPlace.setText(input_address);

                Log.i(TAG, "onAddressSelected: input_province"+input_province);
                Log.i(TAG, "onAddressSelected: input_city"+input_city);
                Log.i(TAG, "onAddressSelected: input_county"+input_county);
                Log.i(TAG, "onAddressSelected: input_street"+input_street);

                // Dismissing and clearing the dialog lets the next tap on the place field build a
                // fresh one.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        };

        dialog = new BottomDialog(InAddressActivity.this);
        dialog.setOnAddressSelectedListener(onAddressSelectedListener);
        dialog.show();

    }

}
