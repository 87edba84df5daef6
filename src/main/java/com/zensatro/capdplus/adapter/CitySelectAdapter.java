/*
 * Backs the city picker in CitySelectActivity with one flat RecyclerView over grouped data.
 * Position 0 is a header with the located city and twelve hot-city buttons, and each CityLevelBean
 * then adds a group-header row followed by one row per child city. getItemCount, getItemViewType
 * and onBindViewHolder all walk the same running index over the groups to map a flat position to a
 * group or child, so the three must stay in step. Each pick, whether from the location button, a
 * hot-city button or a city row, ends the activity with result code 10001 and an intent carrying
 * "result" and "province".
 */
package com.zensatro.capdplus.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.model.entity.CityLevelBean;
import com.zensatro.capdplus.view.activity.CitySelectActivity;
import com.calmeto.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CitySelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Used for inflation, for getProvince on the located city, and to set the result and finish.
     */
    private CitySelectActivity activity;
    /**
     * Created here and only refilled by setCities, so it stays non-null and keeps its identity.
     */
    private List<CityLevelBean> cities;


    public CitySelectAdapter(CitySelectActivity activity) {
        this.activity = activity;
        this.cities = new ArrayList<>();
    }

    public List<CityLevelBean> getCities() {
        return cities;
    }

    //设置城市数据
    public void setCities(List<CityLevelBean> cities) {
        // Contents are replaced in place, so a list obtained from getCities sees the new data, and
        // notifyDataSetChanged then rebinds every row.
        this.cities.clear();
        this.cities.addAll(cities);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no groups only the header row exists, and its binding then shows the empty view.
        if (cities == null || cities.size() == 0) {
            return 1;
        } else {
            // One header, plus one row per group, plus every child; groups A with 3 cities and B
            // with 2 give 1 + 2 + 3 + 2 = 8 rows.
            int count = 1 + cities.size();
            for (CityLevelBean bean: cities) {
                count+=bean.getItems().size();
            }
            return count;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for the header, 1 for a group header and 2 for a city, pre-incrementing index
        // so each group header follows the previous group's last child; with A(3) and B(2),
        // positions 1 and 5 are headers, 2–4 and 6–7 cities.
        int index = 0;
        // 头布局
        if (position == index) {
            return 0;
        }
        // 城市列表
        for (int i=0; i<cities.size(); i++){
            // 城市分组头
            if (position == ++index) {
                return 1;
            }
            // 分组内item
            List<CityLevelBean.CityBean> childCities = cities.get(i).getItems();
            for (int j = 0; j < childCities.size(); j++){
                // 城市item
                if (position == ++index){
                    return 2;
                }
            }
        }
        // Reached only for positions past every counted row; the base RecyclerView implementation
        // returns 0.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // 头布局的适配
        if (position == 0) {
            final HeaderViewHolder header = (HeaderViewHolder) holder;
            //显示热门城市的唯一控制方案
            if (cities.size()==0){
                header.locationButton.setVisibility(View.GONE);
                header.hotCityRow1.setVisibility(View.GONE);
                header.hotCityRow2.setVisibility(View.GONE);
                header.hotCityRow3.setVisibility(View.GONE);
                header.emptyView.setVisibility(View.VISIBLE);
            }else {
                header.locationButton.setVisibility(View.VISIBLE);
                header.hotCityRow1.setVisibility(View.VISIBLE);
                header.hotCityRow2.setVisibility(View.VISIBLE);
                header.hotCityRow3.setVisibility(View.VISIBLE);
                header.emptyView.setVisibility(View.GONE);
            }

            // All twelve hot-city views share this adapter's onClick, which maps the clicked view
            // id to a province.
            header.provinceText1.setOnClickListener(this);
            header.provinceText2.setOnClickListener(this);
            header.provinceText3.setOnClickListener(this);
            header.provinceText4.setOnClickListener(this);
            header.provinceText5.setOnClickListener(this);
            header.provinceText6.setOnClickListener(this);
            header.provinceText7.setOnClickListener(this);
            header.provinceText8.setOnClickListener(this);
            header.provinceText9.setOnClickListener(this);
            header.provinceText10.setOnClickListener(this);
            header.provinceText11.setOnClickListener(this);
            header.provinceText12.setOnClickListener(this);
            header.locationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty location text means locating is still under way, and "定位失败" is the
                    // failure text; any other text is treated as a located city.
                    if (TextUtils.isEmpty(header.locationText.getText())){
                        ToastUtil.show("定位城市中");
                    }else if ("定位失败".equals(header.locationText.getText())){
                        ToastUtil.show("定位失败,无法获取数据");
                    }else {
                        Intent intent=new Intent();
                        // The city is the part after the first full-width colon, so the label must
                        // contain "："; without it, index 1 throws ArrayIndexOutOfBoundsException.
                        intent.putExtra("result",header.locationText.getText().toString().split("：")[1]);
                        // The province comes from the activity, not from the label text.
                        intent.putExtra("province",activity.getProvince());
                        activity.setResult(10001,intent);
                        activity.finish();
                    }
                }
            });
        }

        // 城市列表的适配
        int index = 0;
        // Repeats getItemViewType's walk; index starts at 0 and is pre-incremented, so it never
        // matches position 0 and the header falls through without any cast.
        for (int i=0; i<cities.size(); i++){
            // 城市分组头
            if (position == ++index) {
                // The cast matches because getItemViewType gave type 1 for this position, so
                // onCreateViewHolder built a GroupHeaderViewHolder.
                GroupHeaderViewHolder h = (GroupHeaderViewHolder) holder;
                final CityLevelBean city = cities.get(i);
                h.label.setText(city.getKey());
            }
            // 分组内item
            List<CityLevelBean.CityBean> childCities = cities.get(i).getItems();
            for (int j = 0; j < childCities.size(); j++){
                if  (position == ++index) {
                    // Likewise type 2 produced a CityViewHolder for this position.
                    final CityViewHolder h = (CityViewHolder) holder;
                    final CityLevelBean.CityBean city = childCities.get(j);
                    h.title.setText(city.getName());
                    // A new listener on each bind captures the bound city, so a recycled row
                    // returns the city it currently shows.
                    h.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent();
                            intent.putExtra("result",city.getName());
                            intent.putExtra("province",city.getProvice());
                            activity.setResult(10001,intent);
                            activity.finish();
                        }
                    });
                }
            }
        }

    }

    @Override
    public void onClick(View view) {
        // "result" is always the tapped view's text; "province" is either that same text or a
        // fixed province name, chosen by view id below.
        Intent intent=new Intent();
        TextView textView= (TextView) view;
        // getText is a CharSequence, so these extras are stored as CharSequence, while the
        // location and city-row paths store Strings.
        intent.putExtra("result",textView.getText());

        // Ids pto_text_1, 2, 9 and 10 reuse the tapped text as the province; the other eight set a
        // fixed province name.
        switch (view.getId()){
            case R.id.pto_text_1:
                intent.putExtra("province",textView.getText());
                break;
            case R.id.pto_text_2:
                intent.putExtra("province",textView.getText());
                break;
            case R.id.pto_text_3:
                intent.putExtra("province","广东省");
                break;
            case R.id.pto_text_4:
                intent.putExtra("province","广东省");
                break;
            case R.id.pto_text_5:
                intent.putExtra("province","四川省");
                break;
            case R.id.pto_text_6:
                intent.putExtra("province","浙江省");
                break;
            case R.id.pto_text_7:
                intent.putExtra("province","江苏省");
                break;
            case R.id.pto_text_8:
                intent.putExtra("province","江苏省");
                break;
            case R.id.pto_text_9:
                intent.putExtra("province",textView.getText());
                break;
            case R.id.pto_text_10:
                intent.putExtra("province",textView.getText());
                break;
            case R.id.pto_text_11:
                intent.putExtra("province","湖北省");
                break;
            case R.id.pto_text_12:
                intent.putExtra("province","陕西省");
                break;
        }
        activity.setResult(10001,intent);
        activity.finish();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types match getItemViewType; type 2 reuses the item_hospital layout for city rows,
        // reading its name and hospital_container views.
        switch (viewType){
            case 0:
                View itemView0 = LayoutInflater.from(activity).inflate(R.layout.item_city_list_header, parent, false);
                return new HeaderViewHolder(itemView0);
            case 1:
                View itemView1 = LayoutInflater.from(activity).inflate(R.layout.item_city_list_group_header, parent, false);
                return new GroupHeaderViewHolder(itemView1);
            case 2:
                View itemView2 = LayoutInflater.from(activity).inflate(R.layout.item_hospital, parent, false);
                return new CityViewHolder(itemView2);
        }
        // Any view type other than 0, 1 or 2 gets null.
        return null;
    }


    /**
     * Looks up every header view once at inflation; the package-private fields let the adapter
     * bind them directly.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView locationText; //定位到的城市
        RelativeLayout emptyView;//空白
        LinearLayout hotCityRow1;
        LinearLayout hotCityRow2;
        LinearLayout hotCityRow3;
        RelativeLayout locationButton;
        TextView provinceText1;
        TextView provinceText2;
        TextView provinceText3;
        TextView provinceText4;
        TextView provinceText5;
        TextView provinceText6;
        TextView provinceText7;
        TextView provinceText8;
        TextView provinceText9;
        TextView provinceText10;
        TextView provinceText11;
        TextView provinceText12;

        public HeaderViewHolder(View view) {
            super(view);
            locationText= (TextView) view.findViewById(R.id.location_text);
            emptyView= (RelativeLayout) view.findViewById(R.id.no_data_view);
            hotCityRow1= (LinearLayout) view.findViewById(R.id.pto_row_1);
            hotCityRow2= (LinearLayout) view.findViewById(R.id.pto_row_2);
            hotCityRow3= (LinearLayout) view.findViewById(R.id.pto_row_3);
            locationButton= (RelativeLayout) view.findViewById(R.id.locate_city_button);
            provinceText1= (TextView) view.findViewById(R.id.pto_text_1);
            provinceText2= (TextView) view.findViewById(R.id.pto_text_2);
            provinceText3= (TextView) view.findViewById(R.id.pto_text_3);
            provinceText4= (TextView) view.findViewById(R.id.pto_text_4);
            provinceText5= (TextView) view.findViewById(R.id.pto_text_5);
            provinceText6= (TextView) view.findViewById(R.id.pto_text_6);
            provinceText7= (TextView) view.findViewById(R.id.pto_text_7);
            provinceText8= (TextView) view.findViewById(R.id.pto_text_8);
            provinceText9= (TextView) view.findViewById(R.id.pto_text_9);
            provinceText10= (TextView) view.findViewById(R.id.pto_text_10);
            provinceText11= (TextView) view.findViewById(R.id.pto_text_11);
            provinceText12= (TextView) view.findViewById(R.id.pto_text_12);
        }
    }

    /**
     * Holds the label of one group header row.
     */
    public static class GroupHeaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * 用于显示 分组（A，B，C。。。）
         */
        TextView label;

        public GroupHeaderViewHolder(View view) {
            super(view);

            label = (TextView) view.findViewById(R.id.dept_list_group_header_label);
        }
    }

    /**
     * Holds one city row's name text and the clickable container that returns it.
     */
    public static class CityViewHolder extends RecyclerView.ViewHolder {
        /**
         * 用于显示城市名称
         */
        TextView title;
        /**
         * 点击选择
         */
        LinearLayout container;

        public CityViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.name);
            container= (LinearLayout) view.findViewById(R.id.hospital_container);
        }
    }


}
