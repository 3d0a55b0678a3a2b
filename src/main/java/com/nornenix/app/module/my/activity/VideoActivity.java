/*
 * Plays one video whose file path and title arrive as the Intent extras "path" and "title". The
 * title goes into the header text and the path into a VideoView that has standard media controls.
 * The layout id and view setup are supplied to BaseActivity through overridden hooks. The views
 * are bound with ButterKnife, and only the back icon reacts to clicks.
 */
package com.nornenix.app.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_break_settings)
    TextView tvBreakSettings;
    @BindView(R.id.vv)
    VideoView vv;
    /**
     * Playback controls for vv, created and attached in initViews.
     */
    private MediaController mc;
    private String path = "";
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked, so it has to run before those fields
        // are read.
        ButterKnife.bind(this);
    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_video;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, and that null is passed straight on
        // to setText and setVideoPath.
        String videoName = intent.getStringExtra("path");
        String videoTitle = intent.getStringExtra("title");
        tvBreakTitle.setText(videoTitle);
        mc = new MediaController(this);
        vv.setVideoPath(videoName);
        vv.setMediaController(mc);
        /*使用异步的方式播放视频*/
        vv.post(new Runnable() {
            @Override
            public void run() {
                vv.start();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_break_title, R.id.vv})
    public void onViewClicked(View view) {
        // Only iv_back does anything; taps on the title or the video match a case and fall through
        // with no effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_break_title:
                break;
            case R.id.vv:
                break;
        }
    }
}
