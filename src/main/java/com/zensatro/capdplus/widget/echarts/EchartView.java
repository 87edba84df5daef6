/*
 * A WebView that loads a bundled ECharts page from the app assets, then pushes chart options into
 * it through JavaScript URLs. Every constructor path runs initWebView, which enables JavaScript
 * and starts the page load. loadOption relies on that page defining a global loadEcharts function.
 */
package com.zensatro.capdplus.widget.echarts;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.abel533.echarts.json.GsonOption;

public class EchartView extends WebView {

    public EchartView(Context context) {
        // Both shorter constructors delegate to the three-argument one, so initialisation happens
        // exactly once.
        this(context,null);
    }

    public EchartView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EchartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }


    private void initWebView(){
        WebSettings settings = getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        //支持打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持缩放
        settings.setSupportZoom(false);
        //隐藏缩放控件
        settings.setDisplayZoomControls(false);
        loadUrl("file:///android_asset/echarts.html");
    }

    //切换option, 使用js刷新
    public void loadOption(GsonOption option) {
        // A null option, as the builders return on empty input, leaves the current chart
        // unchanged.
        if (null == option) {
            return;
        }
        // The option's JSON text is passed to loadEcharts as a single-quoted JavaScript string
        // argument.
        loadUrl("javascript:loadEcharts('" + option.toString() + "')");
    }

}
