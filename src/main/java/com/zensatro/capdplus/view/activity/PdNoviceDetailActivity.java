/*
 * Shows one question or sub-question from a two-level list passed in the intent, with prev and
 * next buttons that step through it in order. position indexes the top-level list and
 * childPosition the current entry's child list, where -1 means the entry itself is shown. Both
 * values come from the intent and are then moved by viewClick, which sets the title and loads the
 * content into the WebView. The buttons hide at the ends the code checks: index 1 at the front and
 * the last child of the last entry at the back. No presenter is created.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.callback.LogUtils;
import com.zensatro.capdplus.model.entity.PdQuestionBean;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PdNoviceDetailActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_webview)
    WebView contentWebview;
    @BindView(R.id.preBtn)
    Button preBtn;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    /**
     * Top-level entries, each with a child list that may be empty; an entry with isParent == 1 is
     * stepped over when moving.
     */
    private List<PdQuestionBean> questions;
    /**
     * Index into questions; -1 when the intent has no "position" extra.
     */
    private int position;
    /**
     * Index into the current entry's child list, read from "position1"; -1 means the entry itself
     * is shown.
     */
    private int childPosition;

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
    private String wrapHtml(String html){
        // Used only for the first page: it adds a mobile viewport, CSS that stretches images to
        // full width, and zero margins. Pages reached with the buttons go through processHtml
        // instead, which adds no viewport tag.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>" + html + "</body></html>";
    }
    private String processHtml(String html){
        // Null or empty content is returned unchanged and never parsed.
        if(TextUtils.isEmpty(html)){
            return html;
        }
        Document doc = org.jsoup.Jsoup.parse(html);
        scaleMedia(doc);
        return doc.toString();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);//开启硬件加速
        Intent intent = getIntent();

        // Precondition: the extras hold a Serializable list of PdQuestionBean under "list"; the
        // cast is unchecked.
        questions = (List<PdQuestionBean>) intent.getExtras().getSerializable("list");
        position = intent.getIntExtra("position",-1);
        childPosition = intent.getIntExtra("position1", -1);
        // The front end is index 1, not 0: at position 1, showing the entry itself or its first
        // child starts with prev hidden.
        if(position==1&&childPosition<=0){
            preBtn.setVisibility(View.INVISIBLE);
        }
        // Short-circuit: when childPosition is below 0, the child list is not read. Example: the
        // last entry has 3 children and childPosition is 2, so next starts hidden.
        if(position==questions.size()-1){
            if(childPosition<0 || childPosition==questions.get(position).getChildQuestionList().size()-1){
                nextBtn.setVisibility(View.INVISIBLE);
            }

        }
        contentWebview.setVisibility(View.VISIBLE);
        // position must be a valid index here; the default of -1 would throw.
        PdQuestionBean questionBean = questions.get(position);

        WebSettings webSettings =contentWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);   // 隐藏缩放控件
        contentWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        contentWebview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        contentWebview.setWebChromeClient(new WebChromeClient());
        contentWebview.setWebViewClient(new WebViewClient());
        contentWebview.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = contentWebview.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        contentWebview.getSettings().setBlockNetworkImage(false);
        contentWebview.getSettings().setPluginState(WebSettings.PluginState.ON);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentWebview.getSettings().setMixedContentMode(WebSettings.LOAD_NORMAL);
        }

        contentWebview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        contentWebview.setWebChromeClient(new WebChromeClient());
        // A childPosition of 0 or more shows that child; -1 shows the entry itself.
        if(childPosition>=0){
            titleTv.setText(questionBean.getChildQuestionList().get(childPosition).getTitle());
            contentWebview.loadDataWithBaseURL(null, wrapHtml(questionBean.getChildQuestionList().get(childPosition).getContent()), "text/html", "utf-8", null);
        }else {
            titleTv.setText(questionBean.getTitle());
            contentWebview.loadDataWithBaseURL(null, wrapHtml(questionBean.getContent()), "text/html", "utf-8", null);
        }

    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pd_question_detail;
    }

    @Override
    public void onRetry() {

    }
    @Override
    protected void onDestroy() {
        contentWebview.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        contentWebview.reload();
        super.onPause();
    }

    @OnClick({R.id.preBtn, R.id.nextBtn})
    public void viewClick(View view) {
        LogUtils.log("position="+position);
        LogUtils.log("position1="+childPosition);
        switch (view.getId()) {


            case R.id.nextBtn:
                preBtn.setVisibility(View.VISIBLE);
                // Advanced first; showing the entry itself (-1) moves to child 0.
                childPosition++;
                // Stays inside the entry only while the new index is below the last child. Landing
                // on the last child falls to the else branch, which still shows that child.
                // Example: with 3 children, moving from 1 to 2 fails this test, and child 2 is
                // shown below.
                if(childPosition<questions.get(position).getChildQuestionList().size()-1){
                    titleTv.setText(questions.get(position).getChildQuestionList().get(childPosition).getTitle());
                    contentWebview.loadDataWithBaseURL(null, processHtml(questions.get(position).getChildQuestionList().get(childPosition).getContent()), "text/html", "utf-8", null);
                }else{
                    // Past the end of the child list, the walk moves to the next entry at child 0.
                    // Example: an entry with an empty child list goes from -1 to 0, and 0 > -1
                    // moves on.
                    if(childPosition>questions.get(position).getChildQuestionList().size()-1){
                        childPosition=0;
                        position++;
                    }

                    // 跳过父级条目
                    if(questions.get(position).getIsParent()==1){
                        position++;
                    }
                    // At the last entry, next hides when the entry has at most one child, or when
                    // the child about to be shown is its last one.
                    if(position==questions.size()-1){
                        if(questions.get(position).getChildQuestionList().size()<=1){
                            nextBtn.setVisibility(View.INVISIBLE);
                        }else {
                            if(childPosition==questions.get(position).getChildQuestionList().size()-1){
                                nextBtn.setVisibility(View.INVISIBLE);
                            }
                        }


                    }
                    // An entry without children is shown itself, but childPosition keeps its value
                    // (0 after moving on). The next press therefore computes 1 > -1 and moves on
                    // again.
                    if(questions.get(position).getChildQuestionList()==null||questions.get(position).getChildQuestionList().size()==0){
                        titleTv.setText(questions.get(position).getTitle());
                        contentWebview.loadDataWithBaseURL(null, processHtml(questions.get(position).getContent()), "text/html", "utf-8", null);
                    }else {
                        titleTv.setText(questions.get(position).getChildQuestionList().get(childPosition).getTitle());
                        contentWebview.loadDataWithBaseURL(null, processHtml(questions.get(position).getChildQuestionList().get(childPosition).getContent()), "text/html", "utf-8", null);

                    }

                }
                break;

            case R.id.preBtn:
                nextBtn.setVisibility(View.VISIBLE);
                // Decremented first. Going back from child 0 gives -1, which moves to the previous
                // entry rather than showing the current entry's own page.
                childPosition--;
                if(childPosition>=0){
                    // On question 1, stepping back to child 0 hides prev.
                    if(position==1&&childPosition<=0){
                        preBtn.setVisibility(View.INVISIBLE);
                    }
                    titleTv.setText(questions.get(position).getChildQuestionList().get(childPosition).getTitle());
                    contentWebview.loadDataWithBaseURL(null, processHtml(questions.get(position).getChildQuestionList().get(childPosition).getContent()), "text/html", "utf-8", null);
                }else{
                    // Steps back one entry, and one more below if that entry is a parent.
                    position--;
                    // 跳过父级条目
                    if(questions.get(position).getIsParent()==1){
                        position--;
                    }
                    // Reaching question 1 hides prev only when it has at most one child to land on.
                    if(position==1){
                        if(questions.get(position).getChildQuestionList()==null||questions.get(position).getChildQuestionList().size()<=1){
                            preBtn.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Lands on the previous entry's last child, or on the entry itself (-1) when
                    // it has no children. Example: 4 children gives childPosition 3.
                    if(questions.get(position).getChildQuestionList()==null||questions.get(position).getChildQuestionList().size()==0){
                        childPosition=-1;
                    }else{
                        childPosition=questions.get(position).getChildQuestionList().size()-1;
                    }

                    if(childPosition<0){
                        titleTv.setText(questions.get(position).getTitle());
                        contentWebview.loadDataWithBaseURL(null, processHtml(questions.get(position).getContent()), "text/html", "utf-8", null);
                    }else {
                        titleTv.setText(questions.get(position).getChildQuestionList().get(childPosition).getTitle());
                        contentWebview.loadDataWithBaseURL(null, processHtml(questions.get(position).getChildQuestionList().get(childPosition).getContent()), "text/html", "utf-8", null);
                    }

                }

                break;
        }
        LogUtils.log("position----"+position);
        LogUtils.log("position1---"+childPosition);
    }
}
