/*
 * Compound row that inflates item_data_info into itself and fills its icon, title and check mark
 * from the MyInfoBar XML attributes; setData and setRecord change the value and record texts
 * afterwards. Only the (Context, AttributeSet) constructor inflates and binds, so after the
 * one-argument constructor the child views are null.
 */
package com.zensatro.capdplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensatro.capdplus.R;

public class DayInfoBar extends RelativeLayout {

    private int iconRes;
    private String titleText;
    private boolean showCheck;

    private ImageView icon;
    private TextView titleView;
    private TextView dataView;
    private TextView recordView;
    private ImageView checkIcon;

    public DayInfoBar(Context context) {
        super(context);
    }

    private void initViews(Context context, AttributeSet attributeSet) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout's views to this RelativeLayout, so
        // findViewById below finds them.
        inflater.inflate(R.layout.item_data_info, this);
        icon = (ImageView) findViewById(R.id.data_icon);
        titleView = (TextView) findViewById(R.id.data_title);
        recordView = (TextView) findViewById(R.id.data_record);
        dataView = (TextView) findViewById(R.id.data_text);
        checkIcon = (ImageView) findViewById(R.id.data_check);

        if (attributeSet != null) {
            TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.MyInfoBar);
            titleText = ta.getString(R.styleable.MyInfoBar_title);
            // Defaults when an attribute is absent: icon -1, showCheck false, title null.
            iconRes = ta.getResourceId(R.styleable.MyInfoBar_icon, -1);
            showCheck = ta.getBoolean(R.styleable.MyInfoBar_showCheck, false);
            ta.recycle();

        }
    }

    private void bindViews(Context context) {
        // Requires initViews to have run, since the child views are found there.
        icon.setImageResource(iconRes);
        titleView.setText(titleText);
        if (showCheck) {
            checkIcon.setImageResource(R.mipmap.more);
        } else {
            checkIcon.setVisibility(GONE);
        }

    }

    public void setData(String data) {
        // Null, empty and the placeholder text itself all show the placeholder in the red text
        // colour; anything else uses dark grey.
        if ("暂无记录".equals(data) || TextUtils.isEmpty(data)) {
            dataView.setText("暂无记录");
            dataView.setTextColor(getResources().getColor(R.color.colorRedText));
        } else {
            dataView.setText(data);
            dataView.setTextColor(getResources().getColor(R.color.colorDarkGrey33));
        }
    }

    public void setRecord(int count, boolean isCompleted) {
        if (isCompleted) {
            recordView.setText("已记录");
        } else {
            // When not completed, a count of 3 shows the label with 3 appended, and 0 clears the
            // text.
            if (count != 0) {
                recordView.setText("已记录" + count + "次");

            } else {
                recordView.setText("");
            }
        }

    }

    public DayInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
        bindViews(context);
    }
}
