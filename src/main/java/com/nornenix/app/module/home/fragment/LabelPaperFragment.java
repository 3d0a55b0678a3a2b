/*
 * Shows a two-pane template picker: a left list of categories read from the fragment arguments and
 * a right list of templates for the selected category, with pull-to-refresh. Selecting a category
 * resets the right list and picks one of two loaders. A category without sub-categories gets one
 * request keyed by its own id. A category with sub-categories gets one request per sub-category,
 * and the first template of each reply is merged into a list sorted by classification id. Both
 * loaders read SqliteHelper when offline, and the fields rightCurrentClass_id,
 * rightCurrentClassIds and rightCurrentClassNames hold the current selection so that a refresh can
 * repeat it and late replies can be matched to it.
 */
package com.nornenix.app.module.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.databinding.FragmentLabelPaperBinding;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit.adapter.NavigationAdapter2;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.home.activity.TemplateDetailsActivity;
import com.nornenix.app.module.home.adapter.LabelPaperAdapter;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.GlideUtils;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.RecycleViewDivider;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Hosts both lists. The template adapter is created only when the argument category list is
 * non-empty, so every loader and listener here relies on that first load having happened.
 */
public class LabelPaperFragment extends BaseFragment {

    private FragmentLabelPaperBinding binding;
    /**
     * Category tree passed in under "TemplateCatChildren". The left adapter is built on this same
     * list.
     */
    public List<HomeTemplateDetails.ChildrenBean> children;
    private String template_id;
    /**
     * Series id. It is turned into a string for cache reads and passed as is when cache rows are
     * saved.
     */
    private int seriesId;
    private LabelPaperAdapter templateAdapter;
    private NavigationAdapter2 navigationAdapter;
    /**
     * Reset to 1 before every load, whether it comes from the first load, a category tap or a
     * refresh.
     */
    int page_no = 1;
    /**
     * Id of the selected top-level category. Single-category replies whose first template carries
     * a different classificationId are dropped. Per-sub-category replies are applied only while
     * their parent id still equals this value.
     */
    private String rightCurrentClass_id;
    /**
     * Sub-category ids of the current selection. An empty list makes a refresh use the
     * single-category loader instead of the per-sub-category loader.
     */
    private List<String> rightCurrentClassIds = new ArrayList<>();
    /**
     * Page size sent with every template request: 1 under R.style.AppTheme, 100 otherwise.
     */
    private int pageSize;
    /**
     * Sub-category names, index-aligned with rightCurrentClassIds and passed along with them on
     * refresh.
     */
    private List<String> rightCurrentClassNames = new ArrayList<>();
    boolean flag = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLabelPaperBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_label_paper;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // With the AppTheme theme each request asks for one template per page. Under any other
        // theme it asks for 100.
        pageSize = SharePreUtil.getTheme() == R.style.AppTheme ? 1 : 100;
        // initViews assumes the arguments bundle was set. A null bundle would throw on the next
        // line.
        Bundle bundle = getArguments();
        template_id = bundle.getString("data");
        seriesId = bundle.getInt("seriesId");
        children = (List<HomeTemplateDetails.ChildrenBean>) bundle.getSerializable("TemplateCatChildren");
        navigationAdapter = new NavigationAdapter2(children);
        binding.rvTemplateOneClass.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvTemplateOneClass.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayout.HORIZONTAL
                , DpUtil.dip2px(getActivity(), 1), 0xfff7f7f7));
        binding.rvTemplateOneClass.setAdapter(navigationAdapter);
        navigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row that is already selected does nothing, so the list is not
                // cleared and reloaded for no change.
                if (position == navigationAdapter.position) {
                    return;
                }
                // Old results are ended and cleared before the new request goes out, so templates
                // of the previous category never stay visible under the new selection.
                templateAdapter.loadMoreEnd(true);
                templateAdapter.notifyDataSetChanged();
                List templateAdapter_data = templateAdapter.getData();
                templateAdapter_data.clear();
                // The adapter's position field is the selection marker. The template click handler
                // reads it later to pass the current category id.
                navigationAdapter.position = position;
                navigationAdapter.notifyDataSetChanged();
                page_no = 1;
                String id = navigationAdapter.getItem(position).id;
                // The spinner is switched on here and switched off by whichever loader path
                // finishes.
                binding.srlRefreshLayout.setRefreshing(true);
                rightCurrentClass_id = id;

                HomeTemplateDetails.ChildrenBean childrenBean = navigationAdapter.getItem(position);
                // Every category's children list must be non-null, because size() is called on it
                // directly.
                int size = childrenBean.children.size();
                if (size > 0) {
                    rightCurrentClassIds = new ArrayList<>();
                    for (int i = 0; i < childrenBean.children.size(); i++) {
                        rightCurrentClassIds.add(childrenBean.children.get(i).id);
                    }
                } else {
                    // a category without sub-categories must not reuse the previous one's ids on refresh
                    rightCurrentClassIds = new ArrayList<>();
                }

                // No sub-categories means one request for this category's id. Otherwise each
                // sub-category id is requested separately, with its name carried along for
                // labelling.
                if (childrenBean.children.size() == 0) {
                    getPublicTemplateList(page_no, id);
                } else {
                    List<HomeTemplateDetails.ChildrenBean> childrenBeans = childrenBean.children;
                    List<String> ids = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    for (int i = 0; i < childrenBeans.size(); i++) {
                        ids.add(childrenBeans.get(i).id);
                        names.add(childrenBeans.get(i).name);
                    }
                    // The names are stored so that a later refresh can label rows the same way.
                    rightCurrentClassNames = names;
                    getPublicTemplateList(page_no, ids, id, names);
                }
            }
        });

        // This first load mirrors the click handler for the first category. It also creates the
        // template adapter, which the click handler and both loaders use.
        if (children != null && children.size() > 0) {
            initTemplateRecyclerView();
            HomeTemplateDetails.ChildrenBean childrenBean = children.get(0);
            binding.srlRefreshLayout.setRefreshing(true);
            rightCurrentClass_id = childrenBean.id;
            List<HomeTemplateDetails.ChildrenBean> children1 = children.get(0).children;
            // There is no else branch here. On the first load rightCurrentClassIds still holds the
            // empty list from its initializer.
            if (children1.size() > 0) {
                rightCurrentClassIds = new ArrayList<>();
                for (int i = 0; i < children1.size(); i++) {
                    rightCurrentClassIds.add(children1.get(i).id);
                }
            }
            if (childrenBean.children.size() == 0) {
                getPublicTemplateList(page_no, childrenBean.id);
            } else {
                List<HomeTemplateDetails.ChildrenBean> childrenBeans = childrenBean.children;
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (int i = 0; i < childrenBeans.size(); i++) {
                    ids.add(childrenBeans.get(i).id);
                    names.add(childrenBeans.get(i).name);
                }
                rightCurrentClassNames = names;
                getPublicTemplateList(page_no, ids, childrenBean.id, names);
            }
        }
    }

    private void initTemplateRecyclerView() {
        binding.rvTemplate.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider is 0 dp high and white, so templates sit flush with no visible separator.
        binding.rvTemplate.addItemDecoration(new RecycleViewDivider(getActivity()
                , LinearLayout.HORIZONTAL, DpUtil.dip2px(getActivity(), 0), Color.WHITE));
        templateAdapter = new LabelPaperAdapter();
        binding.rvTemplate.setAdapter(templateAdapter);
        templateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Any exception while opening a template is only logged, and the tap is ignored.
                try {
                    TemplateDetailsDataBean item = templateAdapter.getItem(i);
                    // The tapped template's id is stored as text before either screen opens.
                    SharePreUtil.setTemplateId("" + item.id);

                    // Under AppTheme the details screen is opened with actionType 1 and the
                    // selected category id, and the template travels as JSON through a static
                    // field rather than the intent. Under other themes the editor is opened
                    // directly.
                    if (SharePreUtil.getTheme() == R.style.AppTheme) {
                        Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
                        intent.putExtra("actionType", 1);
                        intent.putExtra("ClassificationId", navigationAdapter.getItem(navigationAdapter.position).id);
                        TemplateDetailsActivity.templateData = gson.toJson(item);
                        startActivity(intent);
                    } else {
                        updateTemplate(item);
                    }
                } catch (Exception e) {
                    LogUtils.e("e:" + e);
                }
            }
        });
        // Load-more ends as soon as it is requested. Scrolling to the bottom never fetches another
        // page, so what a list shows comes only from page-1 loads.
        templateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                templateAdapter.loadMoreEnd();
            }
        }, binding.rvTemplate);

        binding.srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        binding.srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh clears the list and disables load-more. It then repeats the stored
                // selection with the matching loader, using the same test as the click handler: no
                // sub-category ids means a single-category load.
                page_no = 1;
                List template_adapter_data = templateAdapter.getData();
                template_adapter_data.clear();
                templateAdapter.notifyDataSetChanged();
                templateAdapter.setEnableLoadMore(false);
                if (rightCurrentClassIds == null || rightCurrentClassIds.size() == 0) {
                    getPublicTemplateList(page_no, rightCurrentClass_id);
                } else {
                    getPublicTemplateList(page_no, rightCurrentClassIds, rightCurrentClass_id, rightCurrentClassNames);
                }
            }
        });
    }

    void updateTemplate(TemplateDetailsDataBean dataBean) {
        // A null template is ignored, so no editor is opened.
        if (dataBean == null) return;
        setTempLateParticulars(dataBean);
    }

    /**
     * Builds the editor's start extras from one template. The template content goes through the
     * static NewActivityYY.templateData, and every other setting goes in the bundle.
     */
    private void setTempLateParticulars(TemplateDetailsDataBean dataBean) {

        Intent intent = new Intent(getActivity(), NewActivityYY.class);

        Bundle bundle = new Bundle();
        //模板数据
        NewActivityYY.templateData = dataBean.content;
        bundle.putString("background_image", dataBean.backgroundImage);
        bundle.putInt("type", 1);
        bundle.putString("templateNameString", dataBean.tableName);

        // For type "0" the lid is the template id in text form.
        if ("0".equals(dataBean.type)) {
            bundle.putString("lid", "" + dataBean.id);
        } else {
            bundle.putString("lid", TextUtils.isEmpty("" + dataBean.id) ? "" + System.currentTimeMillis() : dataBean.id + "");
        }

        // Width and height are turned into text and then parsed as floats. For example, a width of
        // 40 becomes "40" and then 40.0f.
        String widthString = "" + dataBean.width;
        widthString = TextUtils.isEmpty(widthString) ? "0" : widthString;
        String heightString = "" + dataBean.height;
        heightString = TextUtils.isEmpty(heightString) ? "0" : heightString;
        bundle.putFloat("templateWidthInt", Float.valueOf(widthString));
        bundle.putFloat("templateHeightInt", Float.valueOf(heightString));
        // additional must be non-null, because its fields are read without a check.
        bundle.putInt("alignment", dataBean.additional.alignment);
        bundle.putInt("blankArea", dataBean.additional.blankArea);
        // cutterflag is text parsed with Integer.valueOf, so it must hold a decimal integer or
        // this throws NumberFormatException.
        bundle.putInt("cutterflag", Integer.valueOf(dataBean.additional.cutterflag));
        // fixedLength is forced from the paper type: 0 when getPaperType() is "1", otherwise 1. It
        // is written back onto additional first, so the parcelable put below carries the same
        // value as this int extra.
        if (!"1".equals(dataBean.getPaperType())) {
            dataBean.additional.setFixedLength("1");
            bundle.putInt("fixedLength", Integer.valueOf(dataBean.additional.getFixedLength()));
        } else {
            dataBean.additional.setFixedLength("0");
            bundle.putInt("fixedLength", Integer.valueOf(dataBean.additional.getFixedLength()));
        }


        // An empty or null print direction falls back to "0". Any other value must parse as an
        // integer.
        String printDirection = dataBean.printDirection;
        printDirection = TextUtils.isEmpty(printDirection) ? "0" : printDirection;
        bundle.putInt("printDirectInt", Integer.valueOf(printDirection));
        // Paper type gets the same fallback: null or "" becomes 0, and "1" becomes 1.
        String paperType = dataBean.paperType;
        paperType = TextUtils.isEmpty(paperType) ? "0" : paperType;

        bundle.putInt("pageTypeInt", Integer.valueOf(paperType));
        // The cast throws ClassCastException if getLanguages() returns a List that is not an
        // ArrayList.
        ArrayList languageList = (ArrayList) dataBean.getLanguages();

        bundle.putParcelableArrayList("listSeries", languageList);
        bundle.putInt("isCableLabelInt", dataBean.cableLabel);
        String tailDirection = dataBean.tailDirection;
        tailDirection = TextUtils.isEmpty(tailDirection) ? "0" : tailDirection;
        bundle.putInt("tailDirectionInt", Integer.valueOf(tailDirection));
        // The tail length is parsed as a double, so "2.5" passes 2.5. Null or "" passes 0.0.
        String tailLength = dataBean.tailLength;
        tailLength = TextUtils.isEmpty(tailLength) ? "0" : tailLength;
        bundle.putDouble("tailLengthDouble", Double.valueOf(tailLength));
        bundle.putInt("mirrorLabelType", dataBean.mirrorLabelType);
        bundle.putDouble("offsetX", dataBean.offsetX);
        bundle.putDouble("offsetY", dataBean.offsetY);
        // The print concentration is stored under the key "printDestiny".
        bundle.putInt("printDestiny", dataBean.printConcentration);
        bundle.putString("printSpeed", dataBean.printSpeed);

        bundle.putBoolean("isShowPrintPage", false);
        bundle.putString("background_image", dataBean.backgroundImage);
        // additional is passed after the fixedLength write above, so the editor receives the
        // updated value.
        bundle.putParcelable("dataBean_additional", dataBean.additional);
        bundle.putSerializable("dataBean_templateRfid", dataBean.templateRfid);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Loads one category's templates. Offline it appends cached rows, so callers clear the list
     * before calling. Online it replaces the list with the reply.
     */
    void getPublicTemplateList(int pageN, String classificationId) {
        if (!NetUtils.isNetworkConnected(getContext())) {
            // The cache lookup is keyed by category id, series id as text and type "1", which are
            // the same keys used when replies are saved below.
            List<TemplateDetailsDataBean> templateDetailsDataBeans = SqliteHelper.getTemplateDetailsDataBean(classificationId, "" + seriesId, "1", false);
            templateAdapter.addData(templateDetailsDataBeans);
            // Both branches re-enable load-more. loadMoreEnd marks the list finished only when
            // nothing was cached.
            if (templateAdapter.getData().size() <= 0) {
                templateAdapter.loadMoreEnd();
                templateAdapter.setEnableLoadMore(true);
            } else {
                templateAdapter.loadMoreComplete();
                templateAdapter.setEnableLoadMore(true);
            }
            binding.srlRefreshLayout.setRefreshing(false);
            templateAdapter.loadMoreComplete();
            return;
        }
        // Requests page pageN of size pageSize for this category with type 1.
        HttpUtil.requestTemplates(pageN, pageSize, classificationId, 1, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {
                // If the connection dropped before the callback ran, load-more is ended, and the
                // reply is still processed below.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    templateAdapter.loadMoreEnd();
                }
                if (!TextUtils.isEmpty(result)) {
                    TemplateGet templateGet = gson.fromJson(result, TemplateGet.class);
                    if (null != templateGet) {
                        // The code is compared as text, so only the string "200" counts as
                        // success.
                        if ("200".equals(templateGet.code)) {
                            TemplateGet.DataBeanX data = templateGet.data;
                            List<TemplateDetailsDataBean> templateDetailsDataBeans = data == null ? null : data.data;
                            // An empty or missing template list leaves the adapter unchanged and
                            // only settles the load-more state.
                            if ((data == null || templateDetailsDataBeans == null) || templateDetailsDataBeans
                                    .size() <= 0) {
                                templateAdapter.loadMoreComplete();
                                templateAdapter.setEnableLoadMore(true);
                            } else {
                                if (templateDetailsDataBeans != null && templateDetailsDataBeans.size() > 0) {
                                    TemplateDetailsDataBean templateDetailsDataBean = templateDetailsDataBeans.get(0);
                                    // Stale-reply guard. If the user tapped category A and then B,
                                    // A's late reply has a first template tagged A, not B, so B's
                                    // list is left untouched.
                                    if (templateDetailsDataBean.classificationId.equals(rightCurrentClass_id)) {
                                        // The reply replaces the list rather than appending to it.
                                        List templateAdapter_data = templateAdapter.getData();
                                        templateAdapter_data.clear();
                                        templateAdapter.addData(templateDetailsDataBeans);
                                        if (templateAdapter.getData().size() <= 0) {
                                            templateAdapter.loadMoreEnd();
                                            templateAdapter.setEnableLoadMore(true);
                                        } else {
                                            templateAdapter.loadMoreComplete();
                                            templateAdapter.setEnableLoadMore(true);
                                        }
                                    }
                                }
                            }
                            // The whole reply is cached on a worker thread under this category,
                            // series and type "1". This is the data the offline branch reads
                            // later.
                            if (data != null) new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    SqliteHelper.saveTemplateGetDataBeanx(data, classificationId, seriesId, "1");
                                }
                            }).start();
                        } else {
                            // A non-200 reply shows its code and message and re-enables load-more.
                            ReturnCodeUtils.show(getActivity(), templateGet.code, templateGet.msg);
                            templateAdapter.loadMoreComplete();
                            templateAdapter.setEnableLoadMore(true);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                        templateAdapter.loadMoreComplete();
                        templateAdapter.setEnableLoadMore(true);
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                    templateAdapter.loadMoreComplete();
                    templateAdapter.setEnableLoadMore(true);
                }
                // The spinner is stopped after every success outcome, including ignored and empty
                // replies.
                if (null != binding.srlRefreshLayout) {
                    binding.srlRefreshLayout.setRefreshing(false);
                    templateAdapter.loadMoreComplete();
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                if (null != binding.srlRefreshLayout) {
                    binding.srlRefreshLayout.setRefreshing(false);
                }
                ToastUtils.show(getContext(), error);
            }
        });
    }

    /**
     * Builds one merged list with at most one template per sub-category. classificationNames must
     * be at least as long as classificationIds, because names are read by the same index.
     */
    void getPublicTemplateList(int pageNum, List<String> classificationIds, String classificationParentId, List<String> classificationNames) {
        if (!NetUtils.isNetworkConnected(getContext())) {
            // Offline, each sub-category contributes the first cached template, labelled with the
            // name at its index. Sub-categories with no cached rows are skipped.
            List templateDetailsDataBeans = new ArrayList<>();
            for (int i = 0; i < classificationIds.size(); i++) {
                List<TemplateDetailsDataBean> templateDetailsDataBeans1 = SqliteHelper
                        .getTemplateDetailsDataBean(classificationIds.get(i), "" + seriesId, "1", false);
                if (!templateDetailsDataBeans1.isEmpty()) {
                    TemplateDetailsDataBean templateDetailsDataBean = templateDetailsDataBeans1.get(0);
                    templateDetailsDataBean.classificationName = classificationNames.get(i);
                    templateDetailsDataBeans.add(templateDetailsDataBean);
                }
            }
            templateAdapter.addData(templateDetailsDataBeans);
            if (templateAdapter.getData().size() <= 0) {
                templateAdapter.loadMoreEnd();
                templateAdapter.setEnableLoadMore(true);
            } else {
                templateAdapter.loadMoreComplete();
                templateAdapter.setEnableLoadMore(true);
            }
            binding.srlRefreshLayout.setRefreshing(false);
            templateAdapter.loadMoreComplete();
            return;
        }
        // This list is shared by every callback of this call and grows as replies arrive. Each
        // accepted reply re-renders the adapter with everything collected so far.
        List<TemplateDetailsDataBean> list = new ArrayList<>();
        for (String classificationId : classificationIds) {
            // Replies can arrive in any order, which is why the merged list is re-sorted on each
            // arrival.
            HttpUtil.requestTemplates(pageNum, pageSize, classificationId, 1, new HttpUtil.HttpPostCallBack() {
                @Override
                public void callBackWhenSuccess(String result) {
                    if (!HttpUtil.isNetworkConnected(getActivity())) {
                        templateAdapter.loadMoreEnd();
                    }
                    if (!TextUtils.isEmpty(result)) {
                        TemplateGet templateGet = gson.fromJson(result, TemplateGet.class);
                        if (null != templateGet) {
                            if ("200".equals(templateGet.code)) {
                                TemplateGet.DataBeanX data = templateGet.data;
                                TemplateDetailsDataBean templateDetailsDataBean = new TemplateDetailsDataBean();
                                try {
                                    // If a response has no templates, the bean keeps a null
                                    // classificationId and is dropped by the return below. These
                                    // early returns stop the refresh spinner themselves.
                                    templateDetailsDataBean = data.data.get(0);
                                } catch (Exception e) {

                                }
                                if (templateDetailsDataBean.classificationId == null) {
                                    binding.srlRefreshLayout.setRefreshing(false);
                                    return;
                                }
                                // A reply whose classificationId is already in the list is
                                // ignored, so a sub-category never appears twice.
                                for (TemplateDetailsDataBean mTemplateDetailsDataBean : list)
                                    if (mTemplateDetailsDataBean.classificationId.equals(templateDetailsDataBean.classificationId)) {
                                        binding.srlRefreshLayout.setRefreshing(false);
                                        return;
                                    }

                                list.add(templateDetailsDataBean);
                                if (list != null && list.size() > 0) {
                                    TemplateDetailsDataBean templateDetailsDataBean1 = list.get(0);
                                    // Replies that arrive after the user picked another category
                                    // are still added to the list but never shown. Only the
                                    // selection that issued them can update the adapter.
                                    if (classificationParentId.equals(rightCurrentClass_id)) {
                                        // Templates with id 0 are removed. Their indexes are
                                        // collected first and removed from the highest down, so an
                                        // earlier removal never shifts an index still waiting to
                                        // be removed. For example, with zeros at 1 and 3, index 3
                                        // goes first, then 1.
                                        List<Integer> delBeans = new ArrayList<>();
                                        for (int i = 0; i < list.size(); i++) {
                                            if (list.get(i).id == 0) {
                                                delBeans.add(i);
                                            }
                                        }

                                        for (int j = delBeans.size() - 1; j >= 0; j--)
                                            list.remove(list.get(delBeans.get(j)));
                                        try {
                                            // The sort compares classificationId as strings, so
                                            // the order is lexicographic. For example, "10" sorts
                                            // before "9". If the sort throws, the list keeps its
                                            // arrival order.
                                            Collections.sort(list, new Comparator<TemplateDetailsDataBean>() {
                                                @Override
                                                public int compare(TemplateDetailsDataBean o1, TemplateDetailsDataBean o2) {
                                                    return o1.classificationId.compareTo(o2.classificationId);
                                                }
                                            });
                                        } catch (Exception e) {

                                        }

                                        // Each row takes the name at the index of its
                                        // classificationId in classificationIds, since names are
                                        // index-aligned with the requested ids.
                                        for (int i = 0; i < list.size(); i++) {
                                            TemplateDetailsDataBean d = list.get(i);
                                            int k = classificationIds.indexOf(d.classificationId);
                                            if (k >= 0)
                                                d.classificationName = classificationNames.get(k);
                                        }

                                        // The adapter is cleared and refilled with the whole
                                        // merged list, not only the new reply.
                                        List templateAdapter_data = templateAdapter.getData();
                                        templateAdapter_data.clear();
                                        templateAdapter.addData(list);
                                        if (templateAdapter.getData().size() <= 0) {
                                            templateAdapter.loadMoreEnd();
                                            templateAdapter.setEnableLoadMore(true);
                                        } else {
                                            try {
                                                // Each template's image is fetched into Glide's
                                                // cache through one throwaway ImageView.
                                                // displayImage is preferred, previewImage is the
                                                // fallback, and both are prefixed with
                                                // HttpUtil.httpsUrlPhoto. Any error here is
                                                // swallowed, and the list is still marked complete.
                                                ImageView iv = new ImageView(getContext());
                                                for (TemplateDetailsDataBean template : list) {
                                                    String url = TextUtils.isEmpty(template.displayImage) ? template.previewImage : template.displayImage;
                                                    GlideUtils.showCache(getActivity(), HttpUtil.httpsUrlPhoto + url, iv);
                                                }
                                            } catch (Exception e) {

                                            }
                                            templateAdapter.loadMoreComplete();
                                            templateAdapter.setEnableLoadMore(true);
                                        }
                                    }
                                } else {
                                    templateAdapter.loadMoreComplete();
                                    templateAdapter.setEnableLoadMore(true);
                                }
                            } else {
                                ReturnCodeUtils.show(getActivity(), templateGet.code, templateGet.msg);
                                templateAdapter.loadMoreComplete();
                                templateAdapter.setEnableLoadMore(true);
                            }
                        } else {
                            ReturnCodeUtils.show(getActivity());
                            templateAdapter.loadMoreComplete();
                            templateAdapter.setEnableLoadMore(true);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                        templateAdapter.loadMoreComplete();
                        templateAdapter.setEnableLoadMore(true);
                    }
                    // Every success outcome ends by stopping the spinner and completing load-more.
                    if (null != binding.srlRefreshLayout) {
                        binding.srlRefreshLayout.setRefreshing(false);
                        templateAdapter.loadMoreComplete();
                    }
                }

                @Override
                public void callBackWhenFail(String error) {
                    // As in the single-category loader, a failed sub-category request stops the
                    // spinner and shows the error, but leaves the templates already merged in
                    // place.
                    if (null != binding.srlRefreshLayout) {
                        binding.srlRefreshLayout.setRefreshing(false);
                    }
                    ToastUtils.show(getContext(), error);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // The template list is detached from its adapter before the view is destroyed, so the
        // RecyclerView no longer holds on to it.
        if (binding.rvTemplate != null)
            binding.rvTemplate.setAdapter(null);
        super.onDestroyView();
    }
}
