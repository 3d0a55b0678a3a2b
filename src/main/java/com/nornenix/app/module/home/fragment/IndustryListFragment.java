/*
 * Shows a paged list of public label templates for one industry, filtered by category and paper
 * size, and opens a tapped template in the editor. The first fetch runs from onViewCreated, or
 * later from setUserVisibleHint, and isDataLoaded limits it to once. After that, load-more,
 * pull-to-refresh and the two filter popups set page_no and call getPublicTemplateList, which
 * appends each returned page to the adapter. Every request reads classification_id, size_name and
 * page_no. Tapping an item fetches that template's full content through HttpUtil, and
 * updateTemplate then packs it into a Bundle and starts NewActivityYY.
 */
package com.nornenix.app.module.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.databinding.FragmentIndustryListBinding;
import com.nornenix.app.dialog.AllCategoriesDialog;
import com.nornenix.app.dialog.AllSizeDialog;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.module.edit.bean.TempLateParticulars;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.home.adapter.HomeTemplateAdapter;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.module.template.bean.HomeTemplateDetails;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class IndustryListFragment extends BaseFragment {


    private FragmentIndustryListBinding binding;
    private HomeTemplateAdapter homeTemplateAdapter;
    private String classification_id;
    private String size_name;
    private AllCategoriesDialog categoriesDialog;
    private AllSizeDialog sizeDialog;
    /**
     * Child categories passed to newInstance. The first entry's parent id becomes the starting
     * classification, and the whole list feeds the category popup. A null or empty list stops the
     * automatic first fetch.
     */
    private List<HomeTemplateDetails.ChildrenBean> children_classification;
    NewProgressDialog progressDialog;
    private View view_empty;
    /**
     * 1-based page sent as pageNum. Refresh and both filters reset it to 1, and load-more raises
     * it. A failed later page lowers it again.
     */
    private int page_no = 1;
    /**
     * Set once the first fetch starts, so that onViewCreated and setUserVisibleHint together start
     * the automatic fetch at most once.
     */
    private boolean isDataLoaded = false;
    /**
     * Lets setUserVisibleHint wait until onViewCreated has run.
     */
    private boolean isViewCreated = false;

    /**
     * The list is stored as given, without copying, and is read by initViews, tryLoadData and the
     * category popup.
     */
    public static IndustryListFragment newInstance(List<HomeTemplateDetails.ChildrenBean> seriesList) {
        IndustryListFragment industryListFragment = new IndustryListFragment();
        industryListFragment.children_classification = seriesList;
        return industryListFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lazy load for paged use: fetch only when the page becomes visible after its view exists
        // and before anything has been loaded.
        if (isVisibleToUser && isViewCreated && !isDataLoaded) {
            tryLoadData();
        }
    }

    private void tryLoadData() {
        // Without child categories no request is made, but the list listeners below are still
        // attached.
        if (children_classification != null && children_classification.size() > 0 && !isDataLoaded) {
            getPublicTemplateList(classification_id, size_name);
            isDataLoaded = true;
        }
        // Attaches the item-click, load-more and refresh listeners, and runs on every call even
        // when no fetch happens.
        initIndustryTemplateRecyclerView();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_industry_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIndustryListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        progressDialog = new NewProgressDialog(getActivity(), getActivity().getResources().getString(R.string.Tryingtoload));
        // classification_id starts as the parent id of the first child, until a category is picked
        // in the popup.
        if (children_classification != null && children_classification.size() > 0) {
            HomeTemplateDetails.ChildrenBean child = children_classification.get(0);
            if (child != null) {
                classification_id = child.getParentId();
            }
        }
        // Shared empty view, attached to the adapter whenever a response or failure leaves it with
        // no items.
        view_empty = getLayoutInflater().inflate(R.layout.listview_empty_view, null);
        homeTemplateAdapter = new HomeTemplateAdapter(R.layout.item_public_template, new ArrayList<>());
        binding.rvTemplate.setAdapter(homeTemplateAdapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * Posts one page request as a JSON body. Results are appended to the adapter, so a caller that
     * starts over must clear the adapter and set page_no to 1 first.
     */
    private void getPublicTemplateList(String typeId, String size_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("classification", typeId);
            jsonObject.put("type", "1");
            jsonObject.put("language", SharePreUtil.getLanguageId());
            jsonObject.put("pageNum", page_no);
            // The page size of 20 matches the >= 20 test in onSuccess that decides whether another
            // page may exist.
            jsonObject.put("pageSize", "20");
            jsonObject.put("seriesId", SharePreUtil.getSeriesId() + "");
            // A size such as "50*30mm" loses "mm" and splits on '*', giving width "50" and height
            // "30". A null or empty size sends no dimensions.
            if (size_name != null && !size_name.isEmpty()) {
                String size_name_process = size_name.replace("mm", "");
                String[] arr = size_name_process.split("\\*");
                String width = arr[0];
                String height = arr[1];
                jsonObject.put("height", height);
                jsonObject.put("width", width);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        MediaType type = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(type, jsonObject.toString());
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", SharePreUtil.getSessionId());
        // Tagged with the application instance, and sent with HttpUtil's shared headers and the
        // JSON body.
        PostRequest<String> request = OkGo.<String>post(HttpUtil.httpsUrl + "template/app/template/listByBySeriesIdNoContent")
                .tag(PrintApplication.getInstance())
                .headers(HttpUtil.getHttpHeaders())
                .upRequestBody(body)
                .isMultipart(true);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // With no network, the load-more footer is ended before the body is handled.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    homeTemplateAdapter.loadMoreEnd();
                }
                if (binding.srlRefreshLayout != null) {
                    binding.srlRefreshLayout.setRefreshing(false);
                }
                if (!TextUtils.isEmpty(response.body())) {
                    TemplateGet templateGet = gson.fromJson(response.body(), TemplateGet.class);
                    // Rows are added only for a "200" code with a non-null page list. Any other
                    // code adds nothing and leaves only the empty-view check below.
                    if ("200".equals(templateGet.code) && templateGet.data != null && templateGet.data.data != null) {
                        List<TemplateDetailsDataBean> data = templateGet.data.data;
                        homeTemplateAdapter.addData(data);
                        // A full page keeps load-more on, and a short page ends it. For example,
                        // 20 rows returned allows another page, while 7 rows stops paging.
                        if (homeTemplateAdapter.getData().size() != 0 && templateGet.data.data.size() >= 20) {
                            homeTemplateAdapter.loadMoreComplete();
                            homeTemplateAdapter.setEnableLoadMore(true);
                        } else {
                            homeTemplateAdapter.loadMoreEnd();
                            homeTemplateAdapter.setEnableLoadMore(false);
                        }
                    }

                } else {
                    // An empty body shows the generic error message and turns load-more off.
                    ReturnCodeUtils.show(getActivity());
                    homeTemplateAdapter.loadMoreEnd();
                    homeTemplateAdapter.setEnableLoadMore(false);
                }
                if (homeTemplateAdapter.getData().size() == 0) {
                    homeTemplateAdapter.setEmptyView(view_empty);
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (binding.srlRefreshLayout != null) {
                    binding.srlRefreshLayout.setRefreshing(false);
                }
                // Undoes the increment from onLoadMoreRequested so a retry asks for the same page.
                // Page 1 is never lowered.
                if (page_no > 1) {
                    page_no--;
                }
                homeTemplateAdapter.loadMoreFail();
                if (homeTemplateAdapter.getData().size() == 0) {
                    homeTemplateAdapter.setEmptyView(view_empty);
                }
            }

        });
    }

    private void initIndustryTemplateRecyclerView() {
        // Stores the tapped template's id. Unless the current theme is AppTheme, it then fetches
        // the full content and opens the editor. Any exception is only logged.
        homeTemplateAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                TemplateDetailsDataBean dataBean = homeTemplateAdapter.getItem(position);
                SharePreUtil.setTemplateId(dataBean.id + "");              //储存模板ID
                if (SharePreUtil.getTheme() != R.style.AppTheme) {

                    getTemplateData(dataBean);
                }
            } catch (Exception e) {
                LogUtils.e("TemplateFragment", "e:"+ e);

            }
        });

        homeTemplateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops any pull-to-refresh spinner so the two loading indicators don't run
                // together.
                binding.srlRefreshLayout.setRefreshing(false);
                // Without network the footer is ended and page_no stays unchanged.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    homeTemplateAdapter.loadMoreEnd();
                    return;
                }
                // The page number rises before the request and is rolled back if the request
                // fails.
                page_no++;
                getPublicTemplateList(classification_id, size_name);
            }
        }, binding.rvTemplate);
        // Pull-to-refresh reloads page 1 with the current category and size filters.
        binding.srlRefreshLayout.setOnRefreshListener(() -> refreshListData(classification_id, size_name));
    }

    /**
     * Copies the template's fields into the extras NewActivityYY reads. The content itself goes
     * through the static NewActivityYY.templateData, which is set before the activity starts.
     */
    private void updateTemplate(TemplateDetailsDataBean data) {
        if (data == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), NewActivityYY.class);
        Bundle bundle = new Bundle();
        NewActivityYY.templateData = data.content;
        bundle.putString("background_image", data.backgroundImage);
        bundle.putInt("type", 1);
        bundle.putString("templateNameString", data.tableName);
        // Type "0" always uses the template id as lid. Other types fall back to the current time
        // when the id text is empty.
        if ("0".equals(data.type)) {
            bundle.putString("lid", data.id + "");
        } else {
            if (TextUtils.isEmpty(data.id + "")) {
                bundle.putString("lid", System.currentTimeMillis() + "");
            } else {
                bundle.putString("lid", data.id + "");
            }
        }

        // Blank numeric strings default to "0" before parsing. Any non-numeric text would make
        // Float.valueOf, Integer.valueOf or Double.valueOf throw NumberFormatException.
        String templateWidth = data.width + "";
        if (TextUtils.isEmpty(templateWidth)) {
            templateWidth = "0";
        }

        String templateHeight = data.height + "";
        if (TextUtils.isEmpty(templateHeight)) {
            templateHeight = "0";
        }
        bundle.putFloat("templateWidthInt", Float.valueOf(templateWidth));
        bundle.putFloat("templateHeightInt", Float.valueOf(templateHeight));
        // data.additional must be non-null here, and cutterflag must parse as an integer. A null
        // fixedLength becomes 0.
        bundle.putInt("alignment", data.additional.alignment);
        bundle.putInt("blankArea", data.additional.blankArea);
        bundle.putInt("cutterflag", Integer.valueOf(data.additional.cutterflag));
        bundle.putInt("fixedLength", data.additional.fixedLength == null ? 0 : Integer.valueOf(data.additional.fixedLength));

        String printDirection = data.printDirection;
        if (TextUtils.isEmpty(printDirection)) {
            printDirection = "0";
        }
        bundle.putInt("printDirectInt", Integer.valueOf(printDirection));

        String pageType = data.paperType;
        if (TextUtils.isEmpty(pageType)) {
            pageType = "0";
        }
        bundle.putInt("pageTypeInt", Integer.valueOf(pageType));
        bundle.putParcelableArrayList("listSeries", (ArrayList) data.getLanguages());
        bundle.putInt("isCableLabelInt", data.cableLabel);

        String tailDirection = data.tailDirection;
        if (TextUtils.isEmpty(tailDirection)) {
            tailDirection = "0";
        }
        bundle.putInt("tailDirectionInt", Integer.valueOf(tailDirection));

        String tailLength = data.tailLength;
        if (TextUtils.isEmpty(tailLength)) {
            tailLength = "0";
        }
        bundle.putDouble("tailLengthDouble", Double.valueOf(tailLength));
        bundle.putInt("mirrorLabelType", data.mirrorLabelType);
        bundle.putDouble("offsetX", data.offsetX);
        bundle.putDouble("offsetY", data.offsetY);

        bundle.putInt("printDestiny", data.printConcentration);
        bundle.putString("printSpeed", data.printSpeed);

        bundle.putBoolean("isShowPrintPage", false);
        bundle.putString("background_image", data.backgroundImage);

        bundle.putParcelable("dataBean_additional", data.additional);
        bundle.putSerializable("dataBean_templateRfid", data.templateRfid);

        //设置数据
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Both filter buttons share this handler, which IndustryListFragment_ViewBinding wires to
     * their clicks.
     */
    @OnClick({R.id.allSizes, R.id.allCategories})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allSizes:
                binding.tvAllSizes.setSelected(true);
                // The size popup is built once and reused. Its callback clears the list, restarts
                // at page 1 and fetches with the picked size, then stores that size in size_name
                // for later paging and refresh.
                if (sizeDialog == null) {
                    sizeDialog = new AllSizeDialog(getActivity(), new AllSizeDialog.OnSelectSizeTemplate() {
                        @Override
                        public void OnSelectSizeTemplate(String sizeString) {
                            homeTemplateAdapter.getData().clear();
                            homeTemplateAdapter.notifyDataSetChanged();
                            page_no = 1;
                            getPublicTemplateList(classification_id, sizeString);
                            size_name = sizeString;
                            // An empty size string means no size filter, so the label falls back
                            // to the all-sizes text.
                            binding.tvAllSizes.setText(sizeString.isEmpty() ? getContext().getString(R.string.all_size) : sizeString);
                            binding.tvAllSizes.setTextColor(Color.parseColor("#FFEE80B3"));
                            Drawable drawable = getResources().getDrawable(R.drawable.selector_size_classify_yy);
                            // 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            binding.tvAllSizes.setCompoundDrawables(null, null, drawable, null);
                        }
                    });
                }
                // Clears the label's selected state whenever the popup closes.
                sizeDialog.dismissWith(() -> binding.tvAllSizes.setSelected(false));
                (new XPopup.Builder(getActivity())).atView(binding.llPublicTemplate).dismissOnTouchOutside(true).autoFocusEditText(false).asCustom(sizeDialog).show();

                break;
            case R.id.allCategories:
                binding.tvAllCategories.setSelected(true);
                // Works like the size popup: the callback fetches with the picked ids and the
                // current size_name, then stores classification_id. An empty names string restores
                // the all-categories label.
                if (categoriesDialog == null) {
                    categoriesDialog = new AllCategoriesDialog(getActivity(), children_classification, new AllCategoriesDialog.OnSelectTwoTemplate() {
                        @Override
                        public void OnSelectTwoTemplate(String classificationIds, String classificationNames) {
                            homeTemplateAdapter.getData().clear();
                            homeTemplateAdapter.notifyDataSetChanged();
                            page_no = 1;
                            getPublicTemplateList(classificationIds, size_name);
                            classification_id = classificationIds;
                            binding.tvAllCategories.setText(classificationNames.isEmpty() ? getContext().getString(R.string.all_categories) : classificationNames);
                            binding.tvAllCategories.setTextColor(Color.parseColor("#FFEE80B3"));
                            Drawable drawable = getResources().getDrawable(R.drawable.selector_size_classify_yy);
                            // 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            binding.tvAllCategories.setCompoundDrawables(null, null, drawable, null);

                        }
                    });
                }
                categoriesDialog.dismissWith(() -> binding.tvAllCategories.setSelected(false));
                (new XPopup.Builder(getActivity())).atView(binding.llPublicTemplate).dismissOnTouchOutside(true).asCustom(categoriesDialog).show();
                break;
        }
    }

    /**
     * Restarts paging at page 1 with an empty list and the spinner shown. Load-more stays off
     * until the first page decides. Nothing happens if the adapter doesn't exist yet.
     */
    private void refreshListData(String new_classification_id, String new_size_name) {
        page_no = 1;
        if (homeTemplateAdapter != null) {
            homeTemplateAdapter.getData().clear();
            homeTemplateAdapter.notifyDataSetChanged();
            homeTemplateAdapter.setEnableLoadMore(false);
            binding.srlRefreshLayout.setRefreshing(true);
            getPublicTemplateList(new_classification_id, new_size_name);

        }
    }

    //获取模板数据
    private void getTemplateData(TemplateDetailsDataBean dDataBean) {
        // Both callbacks dismiss the progress dialog.
        progressDialog.show();
        String id = dDataBean.getId() + "";
        HttpUtil.getTempLateGetParticulars(id, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                progressDialog.dismiss();
                if (response != null && !TextUtils.isEmpty(response)) {
                    LogUtils.e(gson.toJson(response));
                    TempLateParticulars templateGet = gson.fromJson(response, TempLateParticulars.class);
                    // On a non-200 code the server message is shown, but the editor still opens
                    // with whatever content the bean already had. An empty response opens nothing.
                    if ("200".equals(templateGet.code)) {
                        if (templateGet.data != null) {
                            dDataBean.content = templateGet.data.content;
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), templateGet.code, templateGet.msg);
                    }
                    updateTemplate(dDataBean);
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                progressDialog.dismiss();
                // Failure only shows the message and doesn't open the editor.
                ToastUtils.show(message);
            }
        });
    }
}
