/*
 * Hosts a two-page ViewPager and keeps it in step with a two-button RadioGroup, so tapping a
 * button or swiping leads to the same page, bold button and header state. Page 0 is a
 * PrintHistoryFragment and page 1 a PrintAndSaveFragment. The header text switches between the
 * management and cancel labels according to the shown child's isAdministration flag, and a click
 * on it calls that child's editList to flip edit mode. The search icon appears only on page 1
 * under R.style.AppTheme. The fragment listens on EventBus from initViews until onDestroy, and a
 * "PRINT_SAVE_GUIDE" event moves to page 1 and lays a guide over that page's tab button.
 */
package com.nornenix.app.module.history.fragment;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.nornenix.app.R;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.module.home.activity.SearchLabelActivity;
import com.nornenix.app.module.home.adapter.HomeViewPager;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryRecordingFragment extends BaseFragment {
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    @BindView(R.id.rg_history_group)
    RadioGroup rgHistoryGroup;
    @BindView(R.id.tv_administration)
    TextView tvAdministration;
    @BindView(R.id.iv_search_label)
    ImageView ivSearchLabel;
    @BindView(R.id.rb_history_button1)
    RadioButton rbHistoryButton1;
    @BindView(R.id.rb_history_button2)
    RadioButton rbHistoryButton2;
    /**
     * Pages in adapter order. The casts below rely on index 0 being the PrintHistoryFragment and
     * index 1 the PrintAndSaveFragment, so reordering this list makes them throw
     * ClassCastException.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected void initViews() {
        // This registration pairs with the unregister in onDestroy. EventBus throws if the same
        // instance registers twice, so initViews must run only once per instance.
        EventBus.getDefault().register(this);
        initTab();
    }

    private void initTab() {
        fragments = new ArrayList<>();
        PrintHistoryFragment printHistoryFragment = new PrintHistoryFragment();
        fragments.add(printHistoryFragment);
        PrintAndSaveFragment printAndSaveFragment = new PrintAndSaveFragment();
        fragments.add(printAndSaveFragment);
        // The child fragment manager nests the two pages under this fragment rather than the
        // activity.
        HomeViewPager homeViewPager = new HomeViewPager(getChildFragmentManager(), fragments);
        vpViewPager.setAdapter(homeViewPager);

        rgHistoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than button 1 maps to page 1.
                vpViewPager.setCurrentItem(checkedId == R.id.rb_history_button1?0:1);
                if (checkedId == R.id.rb_history_button1) {
                    rbHistoryButton1.setTypeface(Typeface.DEFAULT_BOLD);
                    rbHistoryButton2.setTypeface(Typeface.DEFAULT);

                    // The label mirrors the edit mode of the page being shown, so a tab left in
                    // edit mode shows the cancel text again when the user comes back to it.
                    if (((PrintHistoryFragment) fragments.get(0)).isAdministration) {
                        tvAdministration.setText(R.string.cancel_operation);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                    ivSearchLabel.setVisibility(View.GONE);
                }else if (checkedId == R.id.rb_history_button2) {
                    rbHistoryButton1.setTypeface(Typeface.DEFAULT);
                    rbHistoryButton2.setTypeface(Typeface.DEFAULT_BOLD);

                    if (((PrintAndSaveFragment) fragments.get(1)).isAdministration) {
                        tvAdministration.setText(R.string.cancel_operation);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                    // The search icon appears only for R.style.AppTheme. Under any other theme
                    // page 1 hides it, as page 0 does.
                    if(SharePreUtil.getTheme()==R.style.AppTheme)
                    {
                        ivSearchLabel.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        ivSearchLabel.setVisibility(View.GONE);
                    }
                }
            }
        });
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step with swipes. RadioGroup.check on the button
                // already checked does nothing, and the setCurrentItem it triggers targets the
                // page already shown, so the two listeners do not call each other endlessly.
                rgHistoryGroup.check(position == 0?R.id.rb_history_button1:R.id.rb_history_button2);
                if (position == 0) {
                    if (((PrintHistoryFragment) fragments.get(0)).isAdministration) {
                        tvAdministration.setText(R.string.cancel_operation);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                    ivSearchLabel.setVisibility(View.GONE);
                }else {
                    if (((PrintAndSaveFragment) fragments.get(1)).isAdministration) {
                        tvAdministration.setText(R.string.cancel_operation);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                    if(SharePreUtil.getTheme()==R.style.AppTheme)
                    {
                        ivSearchLabel.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        ivSearchLabel.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpViewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutResID() {
        // The binding for this layout requires all six bound ids to be present with the declared
        // view types.
        return R.layout.fragment_history_recording;
    }

    @Override
    protected void initData() {
        // Only logs a marker; nothing is loaded here.
        LogUtils.i("test", "HistoryRecordingFragment");

    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the pager and guide calls below
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage messag) {
        // Null events and events of any other type are ignored.
        if (messag != null && "PRINT_SAVE_GUIDE".equals(messag.type)) {
            // Switches to page 1 first, so the guide appears over the tab it points at.
            vpViewPager.setCurrentItem(1);
            HighlightOptions highlightOptions = new HighlightOptions.Builder()
                    .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                        @Override
                        public void onHighlightDrew(Canvas canvas, RectF rectF) {
                            // Draws a white dashed ring (10 px stroke, 20 px dashes with 20 px
                            // gaps) around the highlight. For a 100 px wide target the radius is
                            // 100 / 2 + 10 = 60 px.
                            Paint paint = new Paint();
                            paint.setColor(Color.WHITE);
                            paint.setStyle(Paint.Style.STROKE);
                            paint.setStrokeWidth(10);
                            paint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
                            //画圆形，半径为宽度的一半，且带一些偏移值
                            canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2 + 10, paint);
                        }
                    })
                    .build();
            // Shows a single guide page that circles rbHistoryButton2 with the ring drawn above
            // and lays R.layout.layout_user_guide2 over the screen.
            NewbieGuide.with(this)
                    .setLabel("anchor2")//设置引导层标示区分多个引导层
                    .alwaysShow(true)//总是显示
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLightWithOptions(rbHistoryButton2, HighLight.Shape.CIRCLE, highlightOptions)
                            .setLayoutRes(R.layout.layout_user_guide2)

                    )
                    .show();
        }
    }

    /**
     * Only the label is reset; the children's isAdministration flags are left as they are. The
     * next tab switch derives the label from those flags again.
     */
    public void resetManagementState() {
        tvAdministration.setText(R.string.management);
    }

    @OnClick({R.id.tv_administration, R.id.iv_search_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_administration:
                // Acts on whichever page the checked button stands for; anything but button 1 is
                // treated as page 1.
                if(rgHistoryGroup.getCheckedRadioButtonId() == R.id.rb_history_button1)
                {
                    // The result of editList is taken as the new edit state. True shows the cancel
                    // label; false posts CLEAR_CHECK_STATE_ACTION so subscribers can drop their
                    // selections, then restores the management label.
                    if (((PrintHistoryFragment) fragments.get(0)).editList()) {
                        tvAdministration.setText(R.string.cancel_operation);
                    } else {
                        EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE,"CLEAR_CHECK_STATE_ACTION","",""));
                        tvAdministration.setText(R.string.management);
                    }

                }
                else
                {
                    if (((PrintAndSaveFragment) fragments.get(1)).editList()) {
                        tvAdministration.setText(R.string.cancel_operation);
                    } else {
                        EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE,"CLEAR_CHECK_STATE_ACTION","",""));
                        tvAdministration.setText(R.string.management);
                    }
                }

                break;
            case R.id.iv_search_label:
                // Reachable only while the icon is visible, that is on page 1 under
                // R.style.AppTheme.
                Intent intent = new Intent(getActivity(), SearchLabelActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription begun in initViews, so a destroyed fragment no longer
        // receives guide events.
        EventBus.getDefault().unregister(this);
    }
}
