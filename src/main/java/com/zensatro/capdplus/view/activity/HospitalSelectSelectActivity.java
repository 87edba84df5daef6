/*
 * Lets the user pick a hospital from one of three lists, chosen by the "type" extra: 0 for
 * surgery, 1 for purchase, anything else for follow-up. Each list has its own adapter and bean
 * type. Search text is debounced for 700 ms and then sent to the presenter with listType. The
 * presenter answers through the show method for that type, which fills the matching adapter.
 * Tapping a row or the "other" entry returns a bean under "result", together with "type", using
 * result code 1000, and then closes the screen.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.FollowUpHospitalAdapter;
import com.zensatro.capdplus.adapter.HospitalAdapter;
import com.zensatro.capdplus.adapter.HospitalAdapter3;
import com.zensatro.capdplus.model.entity.CatheterizationHospitalBean;
import com.zensatro.capdplus.model.entity.FollowUpHospitalBean;
import com.zensatro.capdplus.model.entity.HospitalBean;
import com.zensatro.capdplus.contract.HospitalSelectView;
import com.zensatro.capdplus.presenter.HospitalPresenter2;
import com.zensatro.capdplus.widget.NavBar;
import com.calmeto.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class HospitalSelectSelectActivity extends BaseActivity<HospitalSelectView, HospitalPresenter2> implements HospitalSelectView {
    @BindView(R.id.nav_bar)
    NavBar navBar;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.other_tv)
    TextView otherTv;

    /**
     * Only the adapter that matches listType is created, and the other two stay null. The
     * presenter must therefore call only the show method for the current type.
     */
    private HospitalAdapter hospitalAdapter;
    private FollowUpHospitalAdapter followUpAdapter;
    private HospitalAdapter3 catheterAdapter;
    /**
     * Created on the main thread with the field initializers, so the search runs on the UI thread.
     */
    private Handler searchHandler = new Handler();
    private int listType;
    /**
     * Starts empty, so a search that fires before any typing sends "".
     */
    private String searchKeyword = "";
    /**
     * A single Runnable instance, so that removeCallbacks can match and cancel the pending search.
     */
    private Runnable searchRunnable = () -> doSearch();

    /**
     * Reads searchKeyword when it runs, so it always sends the latest text rather than the text at
     * posting time.
     */
    private void doSearch() {
        presenter.loadHospitals(listType, searchKeyword);
    }

    @Override
    public void showHospitals(List<HospitalBean> data) {
        hospitalAdapter.setData(data);
    }

    @Override
    public void showCatheterizationHospitals(List<CatheterizationHospitalBean> list) {
        catheterAdapter.setData(list);
    }

    @Override
    public void showFollowUpHospitals(List<FollowUpHospitalBean> data) {
        followUpAdapter.setData(data);
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onDestroy() {
        // Drops any pending search so it cannot reach the presenter after the screen is gone.
        searchHandler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_select;
    }

    @Override
    protected HospitalPresenter2 createPresenter() {
        return new HospitalPresenter2();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra defaults to 0, the surgery list.
        listType = getIntent().getIntExtra("type", 0);
        if (listType == 0) {
            prepareView();
            catheterAdapter = new HospitalAdapter3<>(this);
            navBar.setTitle("手术医院");
            listView.setAdapter(catheterAdapter);
        } else if (listType == 1) {
            navBar.setTitle("购药医院");
            prepareView();
            hospitalAdapter = new HospitalAdapter(this);
            listView.setAdapter(hospitalAdapter);
        } else {
            // Only the follow-up list hides the "other" entry.
            otherTv.setVisibility(View.GONE);
            navBar.setTitle("随访医院");
            prepareView();
            followUpAdapter = new FollowUpHospitalAdapter(this);
            listView.setAdapter(followUpAdapter);
        }

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入停止700ms后再搜索
                searchHandler.removeCallbacks(searchRunnable);
                // Each edit cancels the pending search and restarts the delay. For example, typing
                // "a" and then "b" 300 ms apart sends a single search for "ab" 700 ms after the
                // "b".
                searchHandler.postDelayed(searchRunnable, 700);
                // Setting this after posting is still in time, because the runnable runs later on
                // the same thread.
                searchKeyword = s.toString();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                if (listType == 0) {
                    // The cast requires each adapter's items to be Serializable so they can travel
                    // in the result Intent.
                    intent.putExtra("result", (Serializable) catheterAdapter.getItem(i));
                } else if (listType == 1) {
                    intent.putExtra("result", (Serializable) hospitalAdapter.getItem(i));
                } else {
                    intent.putExtra("result", (Serializable) followUpAdapter.getItem(i));
                }
                intent.putExtra("type", listType);
                // Callers must check for result code 1000, not RESULT_OK.
                setResult(1000, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.other_tv)
    public void otherClick(View view) {
        Intent intent = new Intent();
        // Each branch returns a new bean of the type the caller expects for this list, named "其他"
        // with an empty id.
        if (listType == 0) {
            CatheterizationHospitalBean catheterizationHospitalBean = new CatheterizationHospitalBean();
            catheterizationHospitalBean.setHospitalId("");
            catheterizationHospitalBean.setHospitalName("其他");
            intent.putExtra("type", listType);
            intent.putExtra("result", catheterizationHospitalBean);
        } else if (listType == 1) {
            HospitalBean hospitalBean = new HospitalBean();
            hospitalBean.setHospitalId("");
            hospitalBean.setHospitalName("其他");
            intent.putExtra("type", listType);
            intent.putExtra("result", hospitalBean);
        } else {
            FollowUpHospitalBean hospitalBean = new FollowUpHospitalBean();
            hospitalBean.setHospCode("");
            hospitalBean.setHospName("其他");
            intent.putExtra("type", listType);
            intent.putExtra("result", hospitalBean);
        }
        setResult(1000, intent);
        finish();
    }

}
