/*
 * Shows template categories beside a list of templates and lets the user pick a template to send
 * back to the calling activity. The constructor keeps a parent category and its children; initData
 * splits off the first child as the blank-template category and fetches its blank template, which
 * fillTempaltes then puts at the top of every list. Tapping a category calls loadTemplates, which
 * reads from the network, or from the local database when offline, and fills the template list.
 * Tapping a template compares its size with the old template's size read from the activity intent,
 * asks how to replace, and finishes the activity with the result.
 */
package com.nornenix.app.module.edit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.dialog.DialogUtils3;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit.adapter.NavigationTemplateAdapter;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.module.template.adapter.SelectTemplateViewAdapter;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.RecycleViewDivider;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.view.DialogTranparentMenu;
import com.nornenix.sdk.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectTemplateListFragment extends BaseFragment {

    @BindView(R.id.rv_navigation_recycler_view)
    RecyclerView rvNavigationRecyclerView;
    @BindView(R.id.rv_template_recycler_view)
    RecyclerView rvTemplateRecyclerView;

    //分类数据
    private HomeTemplateDetails.ChildrenBean classificationParent;
    /**
     * Holds the same list object as the parent's children, so removing the blank category in
     * initData also removes it from the parent bean.
     */
    private List<HomeTemplateDetails.ChildrenBean> classifications;
    //<二级分类,二级分类下的模板数据>
    private Map<HomeTemplateDetails.ChildrenBean, List<TemplateDetailsDataBean>> templateDetailsMap = new HashMap<>();
    private NavigationTemplateAdapter navigationAdapter;
    public SelectTemplateViewAdapter templateViewAdapter;
    //老模板(更换背景使用)的长宽
    private int oldTemplateWidth;
    /**
     * Both sizes come from the activity intent extras "templateWidth" and "templateHeight"; a
     * missing extra reads as 0.
     */
    private int oldtemplateHeight;
    //第一组item为空白模板
    private HomeTemplateDetails.ChildrenBean emptyTemplateClassification;
    //空白模板数据
    private TemplateDetailsDataBean emptyTemplateDetails;
    /**
     * Page sent to the network request in loadTemplates; a category tap resets it to 1, and
     * offline loading clears the list only when it is 1.
     */
    private int page = 1;
    //重置模板
    public static final int REPLACETYPE_ALL = 1;
    //背景
    public static final int REPLACETYPE_BACKGROUND = 2;
    //背景内容
    public static final int REPLACETYPE_BACKGROUND_CONTENT = 3;
    /**
     * Set once the blank category has been removed, so a repeat call of initData on this instance
     * does not drop another category.
     */
    private boolean haveDeleteBlankLabel = false;
    /**
     * Read once when the fragment is created and used as the series key for every database query
     * and save.
     */
    private int seriesId = SharePreUtil.getSeriesId();

    public SelectTemplateListFragment(HomeTemplateDetails.ChildrenBean templateDetails) {
        classifications = templateDetails.children;
        classificationParent = templateDetails;
        LogUtils.i("二级分类:" + classificationParent.name);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_select_template_list;
    }

    @Override
    protected void initViews() {
        //模板列表
        templateViewAdapter = new SelectTemplateViewAdapter(getActivity());
        rvTemplateRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTemplateRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getActivity(), 1), Color.WHITE));
        rvTemplateRecyclerView.setAdapter(templateViewAdapter);
        //item点击
        templateViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectTemplate(templateViewAdapter.getItem(position));
            }
        });
        // With isFirstOnly set to false, the adapter plays its item animation on every bind, not
        // only the first time each item appears.
        templateViewAdapter.isFirstOnly(false);
        //templete中二级分类列表
        navigationAdapter = new NavigationTemplateAdapter(classifications);
        rvNavigationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNavigationRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getActivity(), 1), 0xfff0f0f0));
        rvNavigationRecyclerView.setAdapter(navigationAdapter);
        //add events
        navigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                navigationAdapter.changePosition(position);
                page = 1;
                // Reloads from page 1 each time a category is tapped, so the new category's list
                // replaces the previous one.
                loadTemplates(navigationAdapter.getItem(position).id);
            }
        });
    }

    /**
     * 选择模板
     */
    private void selectTemplate(final TemplateDetailsDataBean selectedTemplate) {
        //同样大小，直接使用
        if (selectedTemplate.width == oldTemplateWidth && selectedTemplate.height == oldtemplateHeight) {
            // Same width and height: the menu offers two choices, replacing only the background or
            // both the background and the content.
            DialogTranparentMenu dialog = new DialogTranparentMenu(getActivity());
            dialog.setParameters(getString(R.string.use_template_background), getString(R.string.use_template_all), new DialogTranparentMenu.OnMenuClick() {
                @Override
                public void onClick(int type) {
                    // The result is written onto the activity's own incoming intent, so the extras
                    // it arrived with go back to the caller along with the choice.
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("TemplateDetails", selectedTemplate);
                    //二级分类id
                    selectedTemplate.setClassificationId(classificationParent.id);
                    // Menu type 1 is the first option (use the background); any other type maps to
                    // background plus content.
                    if (type == 1) {
                        //更新背景
                        intent.putExtra("replaceType", REPLACETYPE_BACKGROUND);
                    } else {
                        //更新背景和内容
                        intent.putExtra("replaceType", REPLACETYPE_BACKGROUND_CONTENT);
                    }
                    dialog.dismiss();
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    FinishActivityManager.getManager().finishActivity(getActivity());
                }
            });
            dialog.show();
        } else {
            // Different size: after confirmation the whole template is replaced (REPLACETYPE_ALL),
            // since the old layout cannot keep its size.
            new DialogUtils3(getActivity(), R.layout.dialog_white_bg_confirm, null, null, null, getString(R.string.template_size_update), new DialogUtils3.OnClickListener() {
                @Override
                public void onClickListener() {
                    Intent intent = getActivity().getIntent();
                    selectedTemplate.setClassificationId(classificationParent.id);
                    intent.putExtra("TemplateDetails", selectedTemplate);
                    intent.putExtra("replaceType", REPLACETYPE_ALL);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    FinishActivityManager.getManager().finishActivity(getActivity());
                }
            });

        }
    }

    @Override
    protected void initData() {
        Intent argument = getActivity().getIntent();
        Bundle bundle = argument.getExtras();
        //老模板的高度
        oldtemplateHeight = bundle.getInt("templateHeight");
        //老模板的宽度
        oldTemplateWidth = bundle.getInt("templateWidth");
        //抓取空白模板
        if (classifications != null && classifications.size() > 1) {
            //去除第一个空白模板分类
            if (!haveDeleteBlankLabel) {
                emptyTemplateClassification = classifications.get(0);
                classifications.remove(0);
                // This request only sets emptyTemplateDetails; it does not fill the list, so the
                // blank row appears with the next fillTempaltes call.
                requestTemplate(emptyTemplateClassification);
                haveDeleteBlankLabel = true;
            }
        }
    }

    /**
     * 模板列表为空时,重新加载第一个分类的模板
     */
    public void reloadTemplateData() {
        // Runs only when categories exist and the template list is empty, so calling it while a
        // list is showing does nothing.
        if (navigationAdapter != null && navigationAdapter.getData().size() > 0 && templateViewAdapter.getData().size() == 0) {
            loadTemplates(navigationAdapter.getItem(0).id);
        }
    }

    /**
     * 填充模板数据
     *
     * @param templates 模板
     */
    private void fillTempaltes(List<TemplateDetailsDataBean> templates) {
        List<TemplateDetailsDataBean> list = new ArrayList<>();
        // The adapter's data is cleared before the add, so the list is replaced, not appended to.
        // For example, 4 templates with a known blank template give 5 rows, with the blank one
        // first.
        templateViewAdapter.getData().clear();
        if (emptyTemplateDetails != null) {
            list.add(emptyTemplateDetails);
        }
        list.addAll(templates);
        templateViewAdapter.addData(list);
    }

    /**
     * 根据二级分类id,网络请求模板信息
     */
    public void requestTemplate(final HomeTemplateDetails.ChildrenBean classification) {
        //如果网络未链接，直接在数据库中取数据
        if (!NetUtils.isNetworkConnected(getContext())) {
            // Offline, only the blank category's result is used, and only its first row; results
            // for other categories are neither stored nor shown.
            List<TemplateDetailsDataBean> templates = SqliteHelper.getTemplateDetailsDataBean(classification.id, seriesId + "", "1", false);
            //空白模板数据
            if (TextUtils.equals(classification.id, emptyTemplateClassification.id)) {
                if (templates.size() > 0) {
                    emptyTemplateDetails = templates.get(0);
                }
            }
            return;
        }
        // This local page hides the field and always asks for page 1, since only the first page of
        // each category is gathered into the map.
        final int page = 1;
        int taglibrary = 1;
        HttpUtil.requestTemplates(page, classification.id, taglibrary, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    final TemplateGet templateDetails = gson.fromJson(response, TemplateGet.class);
                    if (templateDetails != null) {
                        // Only code "200" counts as success; other codes are passed with their
                        // message to ReturnCodeUtils, and empty or unparseable responses show its
                        // generic error.
                        if ("200".equals(templateDetails.code)) {
                            List<TemplateDetailsDataBean> templates = templateDetails.data == null ? null : templateDetails.data.data;
                            if (templates != null && templates.size() > 0) {
                                //取出空白模板
                                if (TextUtils.equals(classification.id, emptyTemplateClassification.id)) {
                                    emptyTemplateDetails = templates.get(0);
                                } else {
                                    templateDetailsMap.put(classification, templates);
                                    //数据填充完毕
                                    if (templateDetailsMap.size() == classifications.size()) {
                                        fillTempaltes(templateDetailsMap.get(navigationAdapter.getData().get(0)));
                                    }
                                }
                            }
                        } else {
                            ReturnCodeUtils.show(getActivity(), templateDetails.code, templateDetails.msg);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String response) {
            }
        });
    }

    /**
     * 加载模板
     *
     * @param classificationId 二级模板分类id
     */
    public void loadTemplates(final String classificationId) {
        LogUtils.i("load data:" + classificationParent.name);
        //网络未链接
        if (!NetUtils.isNetworkConnected(getContext())) {
            if (page == 1) {
                templateViewAdapter.getData().clear();
            }
            List<TemplateDetailsDataBean> templates = SqliteHelper.getTemplateDetailsDataBean(classificationId, seriesId + "", "1", false);
            fillTempaltes(templates);
            return;
        }
        int taglibrary = 1;
        HttpUtil.requestTemplates(page, classificationId, taglibrary, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                // The connection is checked again when the reply arrives; if it has dropped,
                // load-more is ended before the response is processed.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    templateViewAdapter.loadMoreEnd();
                }
                if (!TextUtils.isEmpty(response)) {
                    final TemplateGet templateDetails = gson.fromJson(response, TemplateGet.class);
                    if (templateDetails != null) {
                        if ("200".equals(templateDetails.code)) {
                            TemplateGet.DataBeanX data = templateDetails.data;
                            List<TemplateDetailsDataBean> templates = data == null ? null : data.data;
                            if (templates != null && templates.size() > 0) {
                                fillTempaltes(templates);
                                templateViewAdapter.loadMoreEnd();
                                // The database save runs on an RxJava IO thread, so the UI
                                // callback is not blocked; it stores the whole data block under
                                // this category and series for offline use.
                                Schedulers.io().scheduleDirect(new Runnable() {
                                    @Override
                                    public void run() {
                                        //保存数据库中
                                        SqliteHelper.saveTemplateGetDataBeanx(data, classificationId, seriesId, "1");
                                    }
                                });
                            } else {
                                // An empty or missing list leaves the current rows shown and only
                                // ends the load-more spinner.
                                templateViewAdapter.loadMoreComplete();
                            }
                        } else {
                            ReturnCodeUtils.show(getActivity(), templateDetails.code, templateDetails.msg);
                            templateViewAdapter.loadMoreComplete();
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                        templateViewAdapter.loadMoreComplete();
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                    templateViewAdapter.loadMoreComplete();
                }
            }

            @Override
            public void callBackWhenFail(String response) {
                // A failed request only ends the load-more spinner; no error is shown and the list
                // is left as it was.
                templateViewAdapter.loadMoreComplete();
            }
        });
    }

}
