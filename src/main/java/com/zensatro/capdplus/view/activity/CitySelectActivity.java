/*
 * Lets the user pick a city from a grouped list, with a side index for jumping to a group, a
 * keyword search and the device's current city from the AMap location client. initView starts
 * locating, sets up the list and schedules locationTextRunnable. showCities then fills the adapter
 * and, once the rows are laid out, finds the search box and the location label inside them. Typing
 * in the search box is debounced by 700 ms before presenter.searchCity runs. A location result
 * stores the city and province and prompts the label update.
 */
package com.zensatro.capdplus.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.CitySelectAdapter;
import com.zensatro.capdplus.contract.CitySelectView;
import com.zensatro.capdplus.model.entity.CityLevelBean;
import com.zensatro.capdplus.presenter.CityLevelPresenter;
import com.zensatro.capdplus.widget.NavBar;
import com.zensatro.capdplus.widget.QuickIndexView;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastUtil;

import java.util.List;

public class CitySelectActivity extends BaseActivity<CitySelectView, CityLevelPresenter> implements CitySelectView, AMapLocationListener {

    @BindView(R.id.title)
    NavBar titleNav;
    @BindView(R.id.quickIndexView)
    QuickIndexView quickIndexView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.city_list_rl)
    RelativeLayout cityListRl;
    /**
     * Shared by the location-label retry loop and the search debounce; onDestroy removes both from
     * it.
     */
    private Handler handler = new Handler();
    /**
     * Latest text of the search box, read by searchRunnable when the delay ends.
     */
    private String searchKeyword = "";
    private CitySelectAdapter cityAdapter;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption = null;
    private String city;
    private String province;
    /**
     * Label found inside a list row by showCities; it stays null until a row containing it is laid
     * out.
     */
    private TextView locationTextView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleNav.setTitle(title);
        }
        startLocation();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        cityAdapter = new CitySelectAdapter(this);
        recyclerView.setAdapter(cityAdapter);

        quickIndexView.setOnIndexChangeListener(index -> {
            scrollToCity(index);
        });

        // The first label update is tried one second after startup, and locationTextRunnable
        // reschedules itself from there.
        handler.postDelayed(locationTextRunnable, 1000);
    }

    // Retries every second until the location header view and the located city are both available
    private Runnable locationTextRunnable = new Runnable() {
        @Override
        public void run() {
            // Any queued copy is removed first, so an immediate post from onLocationChanged and a
            // pending delayed run never leave two retry chains going.
            handler.removeCallbacks(locationTextRunnable);
            if (locationTextView != null && !TextUtils.isEmpty(city)) {
                locationTextView.setText("当前定位城市：" + city);
            } else {
                handler.postDelayed(locationTextRunnable, 1000);
            }
        }
    };


    private void scrollToCity(String city) {
        // The index entries "当前" and "热门" both jump to the top of the list.
        if (city.equals("当前") || city.equals("热门")) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        } else {
            List<CityLevelBean> cities = cityAdapter.getCities();
            if (cities != null && cities.size() > 0) {
                // Each group takes one header row plus its items
                int position = 0;
                // Sums the rows of earlier groups; with group A of 3 cities before B, choosing B
                // gives position 4 and scrolls to row 5. A key with no matching group scrolls
                // nothing.
                for (int i = 0; i < cities.size(); i++) {
                    CityLevelBean cityLevelBean = cities.get(i);
                    if (cityLevelBean.getKey().equals(city)) {
                        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position + 1, 0);
                        break;
                    } else {
                        position += cityLevelBean.getItems().size() + 1;
                    }
                }
            }
        }
    }

    private void startLocation() {
        // The activity registers itself as the listener, so results arrive in onLocationChanged.
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_select;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showCities(List<CityLevelBean> cities) {
        cityListRl.setVisibility(View.VISIBLE);
        cityAdapter.setCities(cities);
        // Posted so the scan runs after the new rows are laid out; it only sees rows currently
        // attached to the RecyclerView.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    LinearLayout cityLevelContainer = (LinearLayout) recyclerView.getChildAt(i);
                    for (int j = 0; j < cityLevelContainer.getChildCount(); j++) {
                        // Each top-level row is cast to LinearLayout and its children are searched
                        // for the search box; the first box found gets the watcher and the scan
                        // stops, so only one box is watched.
                        final EditText searchEt = (EditText) cityLevelContainer.getChildAt(j).findViewById(R.id.searchEt);
                        if (searchEt != null) {
                            searchEt.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Each keystroke cancels the pending search and restarts the
                                    // 700 ms wait, so only the text present once typing pauses is
                                    // sent; the keyword is stored now and read when the runnable
                                    // fires.
                                    handler.removeCallbacks(searchRunnable);
                                    handler.postDelayed(searchRunnable, 700);
                                    searchKeyword = s.toString();
                                }
                            });
                            return;
                        }
                    }
                }
            }
        });
        // Runs the same scan for location_text. The field ends up null if none is laid out, and
        // locationTextRunnable keeps retrying.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    LinearLayout cityLevelContainer = (LinearLayout) recyclerView.getChildAt(i);
                    for (int j = 0; j < cityLevelContainer.getChildCount(); j++) {
                        locationTextView = (TextView) cityLevelContainer.getChildAt(j).findViewById(R.id.location_text);
                        if (locationTextView != null) {
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Debounce target for the search box, kept as a field so the same instance can be removed from
     * the handler.
     */
    private Runnable searchRunnable = () -> {
        search();
    };

    private void search() {
        presenter.searchCity(searchKeyword);
    }

    @Override
    protected CityLevelPresenter createPresenter() {
        return new CityLevelPresenter();
    }

    public String getProvince() {
        return province;
    }

    @Override
    protected void onDestroy() {
        // Drops the pending runnables and releases the location client before the activity is torn down.
        handler.removeCallbacks(locationTextRunnable);
        handler.removeCallbacks(searchRunnable);
        locationClient.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // An error code of 0 is the success case: the city and province are kept, further
            // updates are stopped and the label update runs straight away.
            if (aMapLocation.getErrorCode() == 0) {
                city = aMapLocation.getCity();
                province = aMapLocation.getProvince();
                locationClient.stopLocation();
                handler.post(locationTextRunnable);
            } else {
                // The failure toast is skipped when the label already shows the failure text, so
                // it is not repeated on each failed update; city is then set to that text so the
                // retry loop displays it.
                if (locationTextView == null || !locationTextView.getText().toString().contains("定位失败")) {
                    ToastUtil.show("定位失败，请确认定位权限是否打开");
                }
                city = "定位失败";
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }

        }
    }
}
