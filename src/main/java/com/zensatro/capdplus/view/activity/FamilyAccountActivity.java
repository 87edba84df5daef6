/*
 * Lists the family accounts linked to the signed-in user and lets the user unlink one or open the
 * add screen. initView shows the avatar from the Intent's "headPath", the stored name and phone,
 * and reads relationType from shared preferences; relationType 1 hides the add button and blocks
 * both unlinking and adding. The presenter reloads the list on every onResume and through
 * refreshAccounts, and showFamilyAccounts sets the empty state and the add button from the list
 * size.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.FamilyAccountAdapter;
import com.zensatro.capdplus.callback.ConfirmCallback;
import com.zensatro.capdplus.model.entity.BaseData;
import com.zensatro.capdplus.model.entity.BaseUserInfo;
import com.zensatro.capdplus.model.entity.FamilyAccountListBean;
import com.zensatro.capdplus.contract.AddFamilyAccountView;
import com.zensatro.capdplus.presenter.FamilyAccountPresenter;
import com.zensatro.capdplus.widget.DialogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.SharedPrefsHelper;
import com.calmeto.utils.ToastUtil;

import java.util.List;

public class FamilyAccountActivity extends BaseActivity<AddFamilyAccountView, FamilyAccountPresenter> implements AddFamilyAccountView {

    @BindView(R.id.ivPersonalImg)
    ImageView ivPersonalImg;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.lvFamilyAccount)
    ListView lvFamilyAccount;
    @BindView(R.id.ivEmptyFamilyAccount)
    ImageView ivEmptyFamilyAccount;
    @BindView(R.id.tvEmptyFamilyAccount)
    TextView tvEmptyFamilyAccount;
    @BindView(R.id.btnAddAccount)
    Button btnAddAccount;
    private FamilyAccountAdapter adapter;
    /**
     * 0 when the preference key is unset, else the stored value; only the value 1 is tested.
     */
    private int relationType;

    @Override
    protected FamilyAccountPresenter createPresenter() {
        return new FamilyAccountPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String headPath = intent.getStringExtra("headPath");
        // Circle-cropped avatar with the default image as placeholder and on error; the memory
        // cache is skipped, while the disk cache keeps both source and transformed images.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_personal_img_default)
                .error(R.mipmap.ic_personal_img_default)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop();
        RequestManager with = Glide.with(getContext());
        RequestBuilder<Drawable> load = with.load(headPath);
        load.apply(options);
        load.into(ivPersonalImg);

        // The null check keeps a missing Integer from being unboxed into the int field.
        if(SharedPrefsHelper.getValue("com.zensatro.capdplus.isRelation", Integer.class)==null){
            relationType=0;
        }else {
            relationType = SharedPrefsHelper.getValue("com.zensatro.capdplus.isRelation", Integer.class);
        }
        if(1 == relationType){
            btnAddAccount.setVisibility(View.INVISIBLE);
        }
        // A BaseUserInfo must have been stored earlier; its name and phone are read from it
        // directly.
        BaseUserInfo userinfo = SharedPrefsHelper.getObject(BaseUserInfo.class);
        tvName.setText(userinfo.getName());
        tvPhone.setText(userinfo.getPhone());
        adapter = new FamilyAccountAdapter(this);
        lvFamilyAccount.setAdapter(adapter);
        // Row taps come through the adapter's own listener, which passes only the position.
        adapter.setOnItemClickListener((new FamilyAccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                if(1 == relationType){
                    ToastUtil.show("该亲情账号不能做取消操作");
                }else {
                    // The first callback belongs to the cancel button and does nothing; the
                    // second, on confirm, unlinks the tapped row.
                    DialogUtils.showConfirmDialog(FamilyAccountActivity.this, "提示", "您确认取消关联吗？", "取消", "确定", new ConfirmCallback() {
                        @Override
                        public void onConfirm() {

                        }
                    }, new ConfirmCallback() {
                        @Override
                        public void onConfirm() {

                            FamilyAccountListBean item = adapter.getItem(position);
                            final String relationPhone = item.getRelationPhone();
                            final String relationName = item.getRelationName();
                            final String relationCode = item.getRelationCode();

                            if (item != null) {
                                // relationCode must be an integer string; Integer.parseInt throws
                                // NumberFormatException otherwise.
                                presenter.updateFamilyAccount(relationPhone, relationName, Integer.parseInt(relationCode));
                            }
                        }
                    });
                }
            }
        }));
    }

    @Override
    public void showFamilyAccounts(List<FamilyAccountListBean> familyAccounts) {
        if (familyAccounts.size() == 0) {
            ivEmptyFamilyAccount.setVisibility(View.VISIBLE);
            tvEmptyFamilyAccount.setVisibility(View.VISIBLE);
        } else {
            ivEmptyFamilyAccount.setVisibility(View.GONE);
            tvEmptyFamilyAccount.setVisibility(View.GONE);
            if (familyAccounts.size() == 3) {
                btnAddAccount.setVisibility(View.GONE);
            } else {
                btnAddAccount.setVisibility(View.VISIBLE);
            }
        }
        adapter.setData(familyAccounts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onVerifyCodeResult(BaseData data) {
    }

    @Override
    public void onAddFamilySuccess(BaseData data) {
    }

    @Override
    public void refreshAccounts() {
        // Called back through the view interface to reload the list.
        presenter.loadFamilyAccounts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the front, for example after the add screen
        // closes, so new links show up.
        presenter.loadFamilyAccounts();
    }

    @Override
    public void onRetry() {
        // Retry sends the user to the login screen.
        startActivity(LoginActivity.createIntent(this));
    }

    @OnClick(R.id.btnAddAccount)
    public void onViewClicked() {
        // relationType is checked again here, so for a family account a visible button only shows
        // a toast.
        if(relationType == 1){
            ToastUtil.show("亲情账号不能添加其他账号");
        } else{
            startActivity(new Intent(this,AddFamilyAccountActivity.class));
        }
    }
}
