/*
 * Edits or shows a free-text description passed in under des_context and returns it under the same
 * key. The integer type extra chooses the mode: 0, the default, shows the confirm button, while
 * any other value hides it and disables the text box. Confirm requires non-empty text. The back
 * row returns whatever non-empty text is present.
 */
package com.zenmerio.android.UI.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.R;
import com.zenmerio.android.Untils.MyToast;

public class InDescriptionActivity extends BaseActivity {


    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_menu)
    LinearLayout llMenu;
    @Bind(R.id.et_dec_content)
    EditText etDecContent;
    @Bind(R.id.btn_desc_sure)
    Button btnDescSure;

    private String dec_context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_description;
    }

    @Override
    protected  void onCreate (Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Override
    public void initView() {

        tvTitle.setText("描述内容");
       // An empty or absent extra leaves the box untouched and dec_context null.
       if(!TextUtils.isEmpty(getIntent().getStringExtra("des_context"))){
            dec_context = getIntent().getStringExtra("des_context");
            etDecContent.setText(dec_context);
        }

        if(getIntent().getIntExtra("type",0)==0){
            btnDescSure.setVisibility(View.VISIBLE);
        }else{
            btnDescSure.setVisibility(View.GONE);
            etDecContent.setEnabled(false);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.btn_desc_sure,R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_desc_sure:
               // Empty text keeps the screen open with a prompt instead of returning a blank
               // description.
               dec_context = etDecContent.getText().toString();
                if(TextUtils.isEmpty(dec_context)){
                    MyToast.show("请填写描述内容");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("des_context",dec_context);
                setResult(0,intent);
                InDescriptionActivity.this.finish();
                break;
            case R.id.ll_back:
                // Back also returns non-empty text, so edits survive leaving without confirming;
                // in read-only mode this is the prefilled text. With empty text no result is set
                // and the caller gets no data. Both paths use result code 0.
                dec_context = etDecContent.getText().toString();
                if(!TextUtils.isEmpty(dec_context)){
                    Intent intent1= new Intent();
                    intent1.putExtra("des_context",dec_context);
                    setResult(0,intent1);
                }
                InDescriptionActivity.this.finish();
                break;
        }
    }

}
