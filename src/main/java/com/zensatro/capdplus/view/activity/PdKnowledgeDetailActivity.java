/*
 * Shows one knowledge article. The bean in the launching intent supplies only the id; the
 * presenter loads the full record, and showDetail fills the title, date, summary and a WebView.
 * The article HTML is first rewritten with jsoup so its images and embeds fit the screen width.
 * Leaving by the nav-bar back icon or by the system back key sends a local broadcast with
 * changes=yes, under two different action names. The WebView is destroyed in onDestroy.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.AnalysisKnowledgeView;
import com.zensatro.capdplus.model.entity.AnalysisKnowledgeBean;
import com.zensatro.capdplus.presenter.AnalysisKnowledgePresenter;
import com.zensatro.capdplus.widget.NavBar;
import com.calmeto.base.BaseActivity;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PdKnowledgeDetailActivity extends BaseActivity<AnalysisKnowledgeView, AnalysisKnowledgePresenter> implements AnalysisKnowledgeView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.summary_tv)
    TextView summaryTv;
    @BindView(R.id.webview)
    WebView contentWebview;
    @BindView(R.id.titlenav)
    NavBar titlenav;
    /**
     * Set once from the intent extras in initView; only its id is used here.
     */
    private AnalysisKnowledgeBean currentKnowledge;
    /**
     * 限制 embed 和 img 的宽度不超过屏幕，并给 embed 加上 controls 属性
     */
    private void scaleMedia(Document doc){
        Elements embeds=doc.select("embed");
        for(Element media:embeds){
            media.attr("style","max-width: 100%; height: auto;");
            media.attr("controls","controls");
        }

        Elements images=doc.select("img");
        for(int i=0;i<images.size();i++){
            Element image=images.get(i);
            image.attr("style","max-width: 100%; height: auto;");
        }
    }
    private String processHtml(String html){
        // Jsoup.parse wraps a fragment in html, head and body elements, so the returned string is
        // a full document.
        Document doc = org.jsoup.Jsoup.parse(html);
        scaleMedia(doc);
        return doc.toString();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Precondition: the intent must carry a Serializable AnalysisKnowledgeBean under "result",
        // otherwise this line or the next throws.
        currentKnowledge=(AnalysisKnowledgeBean) getIntent().getExtras().getSerializable("result");
        presenter.loadAnalysisKnowledge(currentKnowledge.getId());

        WebSettings webSettings =contentWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);   // 隐藏缩放控件
        contentWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        contentWebview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        contentWebview.setWebChromeClient(new WebChromeClient());
        contentWebview.setWebViewClient(new WebViewClient());
        WebSettings settings = contentWebview.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        contentWebview.getSettings().setBlockNetworkImage(false);
        contentWebview.getSettings().setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= 21) {
            contentWebview.getSettings().setMixedContentMode(WebSettings.LOAD_NORMAL);
        }

        // On the same API levels this runs after the block above, so its always-allow mode is the
        // one that stays in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Replaces the client set earlier; returning false lets the WebView load a clicked link in
        // place.
        contentWebview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        contentWebview.setWebChromeClient(new WebChromeClient());

        titlenav.getBackIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action refreshtimeclass; onBackPressed sends the other action, refreshtimes.
                Intent intent=new Intent("refreshtimeclass");
                intent.putExtra("changes","yes");
                LocalBroadcastManager.getInstance(PdKnowledgeDetailActivity.this).sendBroadcast(intent);
                finish();
            }
        });
    }

    @Override
    protected AnalysisKnowledgePresenter createPresenter() {
        return new AnalysisKnowledgePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pd_knowledge_detail;
    }

    @Override
    public void showDetail(AnalysisKnowledgeBean pdQuestionBean) {
        title.setText(pdQuestionBean.getTitle());
        // Keeps only the text before the first space, so a value with a date and a time separated
        // by a space shows just the date. A value without a space is shown whole.
        time.setText(pdQuestionBean.getCreateTime().split(" ")[0]);
        summaryTv.setText(pdQuestionBean.getSummary());
        // Sets the read flag on the bean passed in.
        pdQuestionBean.setIsRead(1);
        String html=processHtml(pdQuestionBean.getContent());
        // With a null base URL, relative links and image paths in the article have no base to
        // resolve against.
        contentWebview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void onRetry() {

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sent after super.onBackPressed has started finishing the activity; the call returns, so
        // the broadcast still goes out.
        Intent intent=new Intent("refreshtimes");
        intent.putExtra("changes","yes");
        LocalBroadcastManager.getInstance(PdKnowledgeDetailActivity.this).sendBroadcast(intent);

    }
    @Override
    protected void onDestroy() {
        // Releases the WebView before the base class tears down the activity.
        contentWebview.destroy();
        super.onDestroy();
    }
}
