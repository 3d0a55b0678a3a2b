/*
 * Shows a two-pane logo picker: a navigation list of logo classifications taken from the fragment
 * arguments, and a list of the logos in the selected classification. Logos come from the server
 * when the device is online and from SqliteHelper's local store when it is not, and each
 * successful server reply is also written to that store on a background thread. Tapping a logo
 * hands its path back to the host activity and closes it, and delete asks the server to remove the
 * logo before its row is dropped. The page counter and requestedClassificationId are shared by
 * click handlers and network callbacks, so replies for a classification the user has left are not
 * shown.
 */
package com.nornenix.app.module.edit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.bean.NoDataBean;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit.adapter.LogoAdapter;
import com.nornenix.app.module.edit.adapter.NavigationAdapter;
import com.nornenix.app.module.edit.bean.LogoClassificationGet;
import com.nornenix.app.module.edit.bean.LogoGet;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.RecycleViewDivider;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.sdk.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoListFragment extends BaseFragment {

    @BindView(R.id.rv_navigation_recycler_view)
    RecyclerView rvNavigationRecyclerView;
    @BindView(R.id.rv_logo_recycler_view)
    RecyclerView rvLogoRecyclerView;

    public LogoAdapter logoAdapter;
    private NavigationAdapter navigationAdapter;

    /**
     * Classification entries passed in under "listData". Each element is cast to ChildrenBean in
     * initRecyclerView, so any other Parcelable type fails there.
     */
    private ArrayList<Parcelable> listData;
    /**
     * Logo type read from the arguments, 0 by default. It is sent as both a body field and a URL
     * segment, and it selects which logos the cache returns.
     */
    private int logoType;

    private ArrayList<LogoClassificationGet.DataBean.ChildrenBean> listBeans = new ArrayList<>();
    ArrayList<LogoGet.DataBeanX.DataBean> logoIamgbean = new ArrayList<>();

    private NewProgressDialog newProgressDialog;
    /**
     * A value of 1 means the next reply replaces the list. Load more increments it, and a
     * classification tap resets it to 1.
     */
    private int page = 1;

    private String classification_id = "";
    //最近一次请求的分类，用于忽略旧分类的返回
    private String requestedClassificationId = "";
    /**
     * Read once when the fragment is created. It is sent with every request and used as a cache
     * key when saving and reading logos.
     */
    int seriesId = SharePreUtil.getSeriesId();
    @Override
    protected void initViews() {
        // Assumes the fragment was created with arguments, because a null bundle would throw here.
        // A missing "listData" only leaves the lists empty.
        Bundle bundle = getArguments();
        listData = bundle.getParcelableArrayList("listData");
        logoType = bundle.getInt("logoType",0);
        initRecyclerView();
        newProgressDialog = new NewProgressDialog(getActivity());
    }

    /**
     * Only warns with a toast and returns nothing, so the caller carries on with its request
     * either way.
     */
    private void checkNetwork() {
        if (!NetUtils.isNetworkConnected(getContext())) {
            ToastUtils.show(getContext().getResources().getString(R.string.please_check_the_network_and_try_again));
        }
    }

    //初始化右侧logo图片列表
    private void initRecyclerView() {
        logoAdapter = new LogoAdapter(logoIamgbean,logoType,new LogoAdapter.OnDeleleLogoClickListener() {
            @Override
            public void onDeleleLogoClickListener(int position) {
                // Deleting needs a logged-in session. With no session id, the user is told to log
                // in and nothing is sent.
                if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    ToastUtils.show("请先登录");
                    return;
                }
                checkNetwork();
                deleleLogo(position);
            }
        });

        rvLogoRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLogoRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getActivity(), 1), 0xFFF0F0F0));
        rvLogoRecyclerView.setAdapter(logoAdapter);
        logoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen logo's path goes back under the "LOGO_IMAG" extra with RESULT_OK, and
                // then the host activity is finished.
                String logoPath = logoAdapter.getItem(position).getLogoPath();
                Intent intent = new Intent();
                intent.putExtra("LOGO_IMAG", logoPath);
                getActivity().setResult(Activity.RESULT_OK, intent);
                FinishActivityManager.getManager().finishActivity(getActivity());
            }
        });
        logoAdapter.isFirstOnly(false);
        //加载更多
        logoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When offline, load more does nothing, so page only advances when a request will
                // actually be made.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    return;
                }
                page++;
                getImaglsit(classification_id, page,logoType);
            }
        }, rvLogoRecyclerView);

        // Turns the Parcelable arguments into ChildrenBean items and loads the first
        // classification's logos at once; an empty or missing list loads nothing.
        listBeans.clear();
        if (listData != null) {
            for (int i = 0; i < listData.size(); i++) {
                listBeans.add((LogoClassificationGet.DataBean.ChildrenBean) listData.get(i));
            }
            if (listBeans.size() > 0) {
                getImaglsit(listBeans.get(0).getId(), page,logoType);
            }
        }
        //分类导航
        navigationAdapter = new NavigationAdapter(listBeans);
        rvNavigationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNavigationRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getActivity(), 1), 0xFFF0F0F0));
        rvNavigationRecyclerView.setAdapter(navigationAdapter);
        navigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Empties the shown logos, moves the highlight and resets paging before asking for
                // the tapped classification, so old logos disappear at once instead of mixing with
                // the new reply.
                logoIamgbean.clear();
                navigationAdapter.position = position;
                page = 1;
                navigationAdapter.getItem(position).getName();
                getImaglsit(navigationAdapter.getItem(position).getId(), page,logoType);
                navigationAdapter.notifyDataSetChanged();
                logoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the logo id both in the JSON body and in the URL path. Only a "200" code removes the
     * row at the position captured when the button was pressed; other codes show the server's
     * message, and an empty reply or a null parse result shows a generic error. The progress
     * dialog is closed on every outcome.
     */
    void deleleLogo(int position){
        newProgressDialog.show();
        LogoGet.DataBeanX.DataBean item = logoAdapter.getItem(position);
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", item.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(obj, "get", "logo/app/logo/deleteLogo/"+item.getId(), new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {
                newProgressDialog.dismiss();
                if (!TextUtils.isEmpty(result)) {
                    NoDataBean noDataBean = gson.fromJson(result, NoDataBean.class);
                    if (null != noDataBean) {
                        if ("200".equals(noDataBean.getCode())) {
                            logoAdapter.remove(position);
                            logoAdapter.notifyDataSetChanged();
                        } else {
                            ReturnCodeUtils.show(getActivity(), noDataBean.getCode(), noDataBean.getMsg());
                        }
                    }else {
                        ReturnCodeUtils.show(getActivity());
                    }
                }else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String result) {
                newProgressDialog.dismiss();
                ToastUtils.show(getActivity(),result);
            }
        });
    }

    @Override
    protected void initData() {
        LogUtils.i("test", " LogoListFragment");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_logo_list;
    }

    @Override
    public void onResume() {
        // Redraws the logo list on return, which depends on initViews having already created
        // logoAdapter.
        super.onResume();
        logoAdapter.notifyDataSetChanged();
    }

    /**
     * Here page is the parameter, not the field. requestedClassificationId is set before anything
     * else, so a later reply for an earlier classification can be told apart.
     */
    public void getImaglsit(String classificationId, int page,int type) {
        requestedClassificationId = classificationId;

        // On the offline path, page 1 clears the list and cached logos for this classification,
        // series and type are appended. Load more is then ended, since the cache has no further
        // pages.
        if (!NetUtils.isNetworkConnected(getContext())) {
            if (page == 1) {
                logoAdapter.getData().clear();
            }
            logoAdapter.addData(SqliteHelper.getLogoGetDataBeanXDataBean(classificationId,seriesId,type));
            logoAdapter.loadMoreEnd();
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("id", classificationId);
            object.put("seriesId", seriesId);
            object.put("clientType", 1);
            object.put("type", type);
            // The body always asks for the first page of up to 300 logos, so one reply is treated
            // as the whole classification.
            object.put("pageNum", 1);
            object.put("pageSize", 300);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("查询公有logo 传递数据  " + gson.toJson(object));
        HttpUtil.okGoHttpsUtils(object, "post", "logo/app/logo/getLogosBySeriesId/"+type, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {
                LogUtils.e("返回公有logo 数据  " + gson.toJson(result));
                if (!TextUtils.isEmpty(result)) {
                    LogoGet logoGet = gson.fromJson(result, LogoGet.class);
                    if (null != logoGet) {
                        if ("200".equals(logoGet.getCode())) {

                            // Stale replies are skipped. If the user taps A and then B before A
                            // answers, classificationId is A but requestedClassificationId is B,
                            // so A's logos are not shown. An empty or null list also leaves the
                            // current rows as they are.
                            if (TextUtils.equals(classificationId, requestedClassificationId) && null != logoGet.getData() && null != logoGet.getData().getData() && logoGet.getData().getData().size() > 0) {
                                if (page == 1) {
                                    logoAdapter.getData().clear();
                                }
                                logoAdapter.addData(logoGet.getData().getData());
                                logoAdapter.loadMoreEnd();
                            }

                            // Saving runs on a new thread for any 200 reply with data, stale
                            // replies included, so later offline visits can read it.
                            if (null != logoGet.getData()) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SqliteHelper.saveLogoGetDataBeanXDataBean(logoGet.getData().getData(),classificationId,seriesId,type);
                                    }
                                }).start();
                            }

                        } else {
                            // Only type 1 shows the server's error. Every failure branch resets
                            // the load-more footer with loadMoreComplete.
                            if (type==1){
                                ReturnCodeUtils.show(getActivity(), logoGet.getCode(), logoGet.getMsg());
                            }
                            logoAdapter.loadMoreComplete();
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                        logoAdapter.loadMoreComplete();
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                    logoAdapter.loadMoreComplete();
                }
            }

            @Override
            public void callBackWhenFail(String result) {
                logoAdapter.loadMoreComplete();
            }
        });
    }


}
