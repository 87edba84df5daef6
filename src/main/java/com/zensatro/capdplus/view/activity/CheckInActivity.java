/*
 * Shows check-in images as swipeable pages and lets the user like or unlike the one on the current
 * page. showCheckins builds one image view per check-in and opens on the last, and each page
 * change refreshes the date and like widgets through showCheckin. A like tap changes the screen at
 * once and restarts a 700 ms timer. likeRunnable then calls the presenter only if the shown state
 * differs from the check-in's stored flag, and onLiked or onUnliked later store the confirmed flag
 * on sentCheckin.
 */
package com.zensatro.capdplus.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensatro.capdplus.R;
import com.zensatro.capdplus.contract.CheckInView;
import com.zensatro.capdplus.model.entity.CheckinBean;
import com.zensatro.capdplus.presenter.CheckinPresenter;
import com.bumptech.glide.Glide;
import com.calmeto.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CheckInActivity extends BaseActivity<CheckInView, CheckinPresenter> implements CheckInView {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.publishDateTv)
    TextView publishDateTv;
    @BindView(R.id.likeBtn)
    ImageView likeBtn;
    @BindView(R.id.likeNum)
    TextView likeNum;
    @BindView(R.id.likeCountTv)
    TextView likeCountTv;
    @BindView(R.id.no_data)
    LinearLayout noDataLly;
    @BindView(R.id.data_ly)
    RelativeLayout dataRly;

    /**
     * 0 means not liked and any other value means liked; this can differ from currentCheckin's
     * stored flag until a request is sent and confirmed.
     */
    private int likedState;
    private List<CheckinBean> checkins = new ArrayList<>();
    private List<View> pageViews = new ArrayList<>();
    private Handler handler = new Handler();
    private int likeCount;
    private CheckinBean currentCheckin;
    /**
     * True while a like request is waiting on the handler, so a page change can send it early for
     * the check-in it belongs to.
     */
    private boolean likePending;
    /**
     * Check-in the last request was sent for; the presenter callbacks write the confirmed flag
     * onto this bean rather than onto whatever page is showing now.
     */
    private CheckinBean sentCheckin;

    @Override
    protected void initView(Bundle savedInstanceState) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Sends any pending like for the page being left before currentCheckin moves on,
                // since likeRunnable reads currentCheckin and would otherwise apply the choice to
                // the new page.
                if (likePending) {
                    handler.removeCallbacks(likeRunnable);
                    likeRunnable.run();
                }
                currentCheckin = checkins.get(position);
                showCheckin(currentCheckin);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showCheckin(CheckinBean checkinBean) {
        likedState = checkinBean.getLiked();
        likeCount = checkinBean.getLikeNums();
        publishDateTv.setText("发布时间：" + checkinBean.getPublishTime());
        likeCountTv.setText(likeCount + "");
        if (checkinBean.getLiked() == 0) {
            likeBtn.setImageResource(R.drawable.unlike_ic);
            likeNum.setText("点赞");
        } else {
            likeBtn.setImageResource(R.drawable.like_ic);
            likeNum.setText("已点赞");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_in;
    }

    @OnClick(R.id.likeBtn)
    public void likeBtn(final View view) {
        // Only the local state and widgets change here; for example, with 5 likes and not liked, a
        // tap shows 6 and a second tap shows 5 again.
        if (likedState == 0) {
            likedState = 1;
            likeCount++;
            likeBtn.setImageResource(R.drawable.like_ic);
            likeNum.setText("已点赞");
        } else {
            likedState = 0;
            likeCount--;
            likeBtn.setImageResource(R.drawable.unlike_ic);
            likeNum.setText("点赞");
        }

        likeCountTv.setText(likeCount + "");

        // Each tap restarts the delay, so a quick tap-tap inside 700 ms leads to one run that
        // finds the state back at the stored flag and sends nothing.
        handler.removeCallbacks(likeRunnable);
        likePending = true;
        handler.postDelayed(likeRunnable, 700);
    }

    // Sends the like state to the server once the user stops toggling it
    private Runnable likeRunnable = new Runnable() {
        @Override
        public void run() {
            likePending = false;
            sentCheckin = currentCheckin;
            // The presenter is called only when the displayed state and the stored flag disagree;
            // the stored flag itself changes later, in onLiked or onUnliked.
            if (likedState == 0) {
                if (currentCheckin.getLiked() > 0) {
                    presenter.unlike(currentCheckin.getId());
                }
            } else {
                if (currentCheckin.getLiked() == 0) {
                    presenter.like(currentCheckin.getId());
                }
            }
        }
    };

    @Override
    protected CheckinPresenter createPresenter() {
        return new CheckinPresenter();
    }

    @Override
    public void showCheckins(List<CheckinBean> checkins) {
        if (checkins != null && checkins.size() > 0) {
            this.checkins.clear();
            this.checkins.addAll(checkins);
            pageViews.clear();
            for (int i = 0; i < this.checkins.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_START);
                // The image address is the base from the capd.fileUrl system property, or the
                // built-in default, followed by the file endpoint with the check-in's url as its
                // path query.
                String url = System.getProperty("capd.fileUrl", "https://admin.server.example/") + "api/capd_patient/file/get?path=" + checkins.get(i).getUrl();
                Glide.with(this).load(url).into(imageView);
                pageViews.add(imageView);
            }

            CheckInPagerAdapter adapter = new CheckInPagerAdapter();
            viewPager.setAdapter(adapter);
            // Opens on the last check-in and sets currentCheckin directly, so the like controls
            // match that page.
            viewPager.setCurrentItem(pageViews.size() - 1);

            currentCheckin = checkins.get(checkins.size() - 1);
            showCheckin(currentCheckin);
        } else {
            noDataLly.setVisibility(View.VISIBLE);
            dataRly.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRetry() {
    }

    @Override
    public void onUnliked() {
        sentCheckin.setLiked(0);
    }

    @Override
    public void onLiked() {
        sentCheckin.setLiked(1);
    }

    /**
     * Serves the prebuilt views in pageViews; each page object is the view itself, which is why
     * isViewFromObject compares by identity.
     */
    class CheckInPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return checkins.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }
    }
}
