/*
 * Shows a video player above a list of videos. When the presenter delivers the list, the first
 * entry starts playing and a click record is sent for it; tapping another row does the same for
 * that row. The player's full-screen button hides the list and nav bar, rotates the screen and
 * stretches the player, and a back press in landscape undoes those steps. Orientation changes
 * toggle the window's full-screen flag, and the player follows the activity's start, stop and
 * destroy.
 */
package com.zensatro.capdplus.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.adapter.VideoListAdapter;
import com.zensatro.capdplus.model.entity.AddClickBean;
import com.zensatro.capdplus.model.entity.AnnouncementVideoBean;
import com.zensatro.capdplus.contract.AnnouncementView;
import com.zensatro.capdplus.presenter.AnnouncementPresenter;
import com.zensatro.capdplus.widget.NavBar;
import com.boredream.bdvideoplayer.BDVideoView;
import com.boredream.bdvideoplayer.bean.VideoDetailInfo;
import com.boredream.bdvideoplayer.listener.SimpleOnVideoControlListener;
import com.boredream.bdvideoplayer.utils.DisplayUtils;
import com.calmeto.base.BaseActivity;

import java.util.List;

public class PdVideoActivity extends BaseActivity<AnnouncementView, AnnouncementPresenter> implements AnnouncementView, View.OnClickListener {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.navBar)
    NavBar navBar;


    /**
     * Stays null until showVideoList runs; the item click handler uses it, which works because the
     * list has no rows before an adapter is set.
     */
    private VideoListAdapter videoAdapter;
    /**
     * Looked up by findViewById in initView rather than bound, so it is set only after initView.
     */
    private BDVideoView videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pd_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        navBar.getBackIv().setOnClickListener(this);

        videoView = findViewById(R.id.video_view);
        videoView.setOnVideoControlListener(new SimpleOnVideoControlListener() {
            @Override
            public void onRetry(int errorStatus) {

            }

            @Override
            public void onBack() {
                // Routes the player's back button through onBackPressed, so in landscape it leaves
                // full screen instead of closing the activity.
                PdVideoActivity.this.onBackPressed();
            }

            // Hiding the list and nav bar lets the MATCH_PARENT size fill the screen; the cast
            // requires the player's parent to be a LinearLayout.
            @Override
            public void onFullScreen() {
                listView.setVisibility(View.GONE);
                navBar.setVisibility(View.GONE);

                DisplayUtils.toggleScreenOrientation(PdVideoActivity.this);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                videoView.setLayoutParams(layoutParams);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the row that is already selected returns early, so the video does not
                // restart and no second click record is sent.
                if (position == videoAdapter.getSelectedPosition()) {
                    return;
                }
                videoAdapter.setSelectedPosition(position);
                videoAdapter.notifyDataSetChanged();
                final AnnouncementVideoBean item = videoAdapter.getItem(position);
                // Same click record as showVideoList builds for the first video, so every video
                // that starts playing is reported once.
                AddClickBean addClickBean = new AddClickBean();
                addClickBean.setId(item.getId());
                addClickBean.setOperaType(1);
                addClickBean.setRefId(item.getRefId());
                presenter.addClick(addClickBean);
                VideoDetailInfo videoInfo = new VideoDetailInfo();
                videoInfo.setVideoPath(item.getVideoUrl());
                videoInfo.setTitle(item.getTitle());
                videoView.startPlayVideo(videoInfo);
            }
        });
    }

    @Override
    public void showVideoList(List<AnnouncementVideoBean> announcementVideoBeans) {
        hideLoading();
        onLoadingCompleted();
        videoAdapter = new VideoListAdapter(this, announcementVideoBeans);
        listView.setAdapter(videoAdapter);
        // With an empty list nothing plays and no click is reported; otherwise entry 0 plays
        // automatically.
        if (announcementVideoBeans.size() > 0) {
            VideoDetailInfo videoInfo = new VideoDetailInfo();
            videoInfo.setVideoPath(announcementVideoBeans.get(0).getVideoUrl());
            videoInfo.setTitle(announcementVideoBeans.get(0).getTitle());
            videoView.startPlayVideo(videoInfo);
            AddClickBean addClickBean = new AddClickBean();
            addClickBean.setId(announcementVideoBeans.get(0).getId());
            addClickBean.setOperaType(1);
            addClickBean.setRefId(announcementVideoBeans.get(0).getRefId());
            presenter.addClick(addClickBean);

        }
    }

    @Override
    protected AnnouncementPresenter createPresenter() {
        return new AnnouncementPresenter();
    }

    @Override
    public void onBackPressed() {
        if (!DisplayUtils.isPortrait(this)) {
            // In landscape: leave full screen unless the player is locked
            if (!videoView.isLock()) {
                DisplayUtils.toggleScreenOrientation(this);
                listView.setVisibility(View.VISIBLE);
                navBar.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                // Restores the portrait height; LayoutParams takes 200 as raw pixels, not dp.
                layoutParams.height = 200;
                videoView.setLayoutParams(layoutParams);
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onRetry() {
        // Retry from the announcement view opens the login screen rather than reloading the list.
        startActivity(LoginActivity.createIntent(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The nav bar's back icon finishes directly without the landscape handling, which is
            // fine because the nav bar is hidden in full screen.
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape hides the status bar with FLAG_FULLSCREEN, and portrait shows it again; other
        // orientations leave the flag unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards destroy so the player can release its playback.
        videoView.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Player start and stop mirror the activity's own visibility.
        videoView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoView.onStop();
    }
}
