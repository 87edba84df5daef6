/*
 * Row view that inflates item_my_info into itself and fills an icon, a title and a dot indicator
 * from XML attributes. The constructor first reads the attributes into fields, then bindData
 * copies them into the child views. The public setters change the views afterwards without
 * updating those fields.
 */
package com.zensatro.capdplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensatro.capdplus.R;

public class MyInfoBar extends RelativeLayout {

    ImageView icon;
    TextView titleView;
    ImageView pointView;

    private String title;
    private int iconRes;
    private boolean showPoint;

    public MyInfoBar(Context context) {
        this(context, null);
    }

    public MyInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
        bindData(context);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_my_info, this);
        icon = (ImageView) findViewById(R.id.icon);
        titleView = (TextView) findViewById(R.id.title);
        pointView = (ImageView) findViewById(R.id.point);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyInfoBar);
            // The indices follow the MyInfoBar styleable. Index 2 is the title, index 0 is the
            // icon resource (-1 when absent), and index 1 says whether the dot shows (default
            // false).
            this.title = typedArray.getString(2);
            this.iconRes = typedArray.getResourceId(0, -1);
            this.showPoint = typedArray.getBoolean(1, false);
            typedArray.recycle();
        }
    }

    private void bindData(Context context) {
        // Without attrs, iconRes stays 0 and title stays null, and both are passed to the views as
        // they are.
        icon.setImageResource(this.iconRes);
        titleView.setText(this.title);
        if (showPoint) {
            pointView.setVisibility(View.VISIBLE);
        } else {
            pointView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setPointVisiable(int status) {
        pointView.setVisibility(status);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

}
