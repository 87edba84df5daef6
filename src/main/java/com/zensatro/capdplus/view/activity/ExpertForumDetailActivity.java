/*
 * Shows one expert-forum record: a video player above a title and a lecturer list, built from a
 * RecordsBean passed in the launching Intent under "detail". initView wires the adapter and the
 * player listener, asks the presenter to load the record by id, and seeds the shared VideoSource
 * with the Intent bean's URL and name. showDetail later fills the list and writes into that same
 * VideoSource. Fullscreen is done by hand: the player listener strips margins and hides the other
 * views, and onBackPressed restores them. Playback follows the lifecycle: resume on start, pause
 * on stop, release on destroy.
 */
package com.zensatro.capdplus.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.LecturerAdapter;
import com.zensatro.capdplus.model.entity.RecordsBean;
import com.zensatro.capdplus.contract.RecordView;
import com.zensatro.capdplus.presenter.RecordPresenter;
import com.zensatro.capdplus.widget.NavBar;
import com.boredream.bdvideoplayer.BDVideoView;
import com.boredream.bdvideoplayer.bean.VideoSource;
import com.boredream.bdvideoplayer.listener.VideoControlListener;
import com.boredream.bdvideoplayer.utils.VideoScreenUtils;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.DisplayUtil;

public class ExpertForumDetailActivity extends BaseActivity<RecordView, RecordPresenter> implements RecordView, View.OnClickListener {
    @BindView(R.id.navBar)
    NavBar navBar;
    @BindView(R.id.expertForumTitleTv)
    TextView expertForumTitleTv;
    @BindView(R.id.expertForumTitleLly)
    LinearLayout expertForumTitleLly;
    @BindView(R.id.tipTv)
    TextView tipTv;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.videoView)
    BDVideoView videoView;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    /**
     * Created in initView and filled by showDetail with the record's list.
     */
    private LecturerAdapter adapter;
    /**
     * Created at the end of initView and handed to the player; showDetail changes this same
     * instance instead of building a new one.
     */
    private VideoSource videoSource;

    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_forum_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        navBar.getBackIv().setOnClickListener(this);
        adapter = new LecturerAdapter(getContext());
        listView.setAdapter(adapter);

        // The launching Intent must carry a RecordsBean under "detail"; its id, URL and name are
        // read from it right away.
        final RecordsBean recordsBean = (RecordsBean) getIntent().getSerializableExtra("detail");

        // The loaded record comes back through showDetail.
        presenter.loadRecord(recordsBean.getId());

        videoView.setOnVideoControlListener(new VideoControlListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            // Expands the container to fill its parent with zero margins, hides every other view,
            // switches the screen state, then makes the video fill the container; onBackPressed
            // reverses each step.
            @Override
            public void onFullscreenClick() {
                // The cast requires the container's parent to be a RelativeLayout, and the video's
                // parent below to be a LinearLayout; any other layout throws ClassCastException.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.topMargin = 0;
                params.leftMargin = 0;
                params.bottomMargin = 0;
                params.rightMargin = 0;
                linearLayout.setLayoutParams(params);
                listView.setVisibility(View.GONE);
                navBar.setVisibility(View.GONE);
                tipTv.setVisibility(View.GONE);
                expertForumTitleLly.setVisibility(View.GONE);
                // Flips the screen state that onBackPressed later reads with isFullScreen.
                VideoScreenUtils.toggleFullScreen(ExpertForumDetailActivity.this);

                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) videoView.getLayoutParams();
                params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params1.leftMargin = 0;
                params1.rightMargin = 0;
                videoView.setLayoutParams(params1);
            }

            @Override
            public void onProgressChanged(int progress) {
            }
        });

        // The initial source comes from the Intent bean, so the player has a URL before the
        // presenter answers.
        videoSource = new VideoSource();
        videoSource.setUrl(recordsBean.getVideoUrl());
        videoSource.setTitle(recordsBean.getName());
        videoView.setVideoSource(videoSource);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with pause in onStop, so playback stops while the screen is hidden and continues
        // when it returns.
        videoView.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoView.pause();
    }

    /**
     * Outside fullscreen, back leaves as usual. In fullscreen the layout is restored only while
     * the video is not playing; while it plays, nothing changes on screen. The broadcast at the
     * end is sent in every case, even when the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (!VideoScreenUtils.isFullScreen(this)) {
            super.onBackPressed();
        } else {
            if (!videoView.isPlaying()) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Puts back 15dp margins on all four sides, the inverse of the zero margins set in
                // onFullscreenClick.
                params.topMargin = DisplayUtil.dp2px(getContext(), 15);
                params.leftMargin = DisplayUtil.dp2px(getContext(), 15);
                params.bottomMargin = DisplayUtil.dp2px(getContext(), 15);
                params.rightMargin = DisplayUtil.dp2px(getContext(), 15);
                linearLayout.setLayoutParams(params);
                VideoScreenUtils.toggleFullScreen(this);
                listView.setVisibility(View.VISIBLE);
                navBar.setVisibility(View.VISIBLE);
                tipTv.setVisibility(View.VISIBLE);
                expertForumTitleLly.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) videoView.getLayoutParams();
                params1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The video returns to a fixed 200dp height with 15dp side margins.
                params1.height = DisplayUtil.dp2px(getContext(), 200);
                params1.leftMargin = DisplayUtil.dp2px(getContext(), 15);
                params1.rightMargin = DisplayUtil.dp2px(getContext(), 15);
                videoView.setLayoutParams(params1);
            }
        }

        // Same "refreshtimeplus" broadcast with "changeplus" = "yes" as the nav bar's back icon
        // sends.
        Intent intent = new Intent("refreshtimeplus");
        intent.putExtra("changeplus", "yes");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Hides the status bar in landscape and shows it in portrait by toggling FLAG_FULLSCREEN;
        // any other orientation value leaves the window flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // 显示状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // 隐藏状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player after the base class teardown; after this, videoView must not be
        // used.
        videoView.release();
    }

    @Override
    public void onClick(View view) {
        // Only the nav bar's back icon is registered here; it sends the refresh broadcast and
        // finishes without the fullscreen handling in onBackPressed.
        switch (view.getId()) {
            case R.id.back_iv:
                Intent intent = new Intent("refreshtimeplus");
                intent.putExtra("changeplus", "yes");
                LocalBroadcastManager.getInstance(ExpertForumDetailActivity.this).sendBroadcast(intent);
                finish();
                break;
        }
    }

    @Override
    public void showDetail(RecordsBean recordsBean) {
        expertForumTitleTv.setText(recordsBean.getName());
        adapter.setData(recordsBean.getList());

        videoSource.setUrl(recordsBean.getVideoUrl());
        videoSource.setTitle(recordsBean.getName());

        // Changes only this bean instance; nothing here sends the read flag back.
        recordsBean.setIsRead(1);
    }

    @Override
    public void onRetry() {

    }
}
