/*
 * Shows template categories in a left list and, for the selected category, templates in a right
 * list with pull-to-refresh. initViews reads the category tree from the fragment arguments and
 * selects the first entry. Selecting a category, refreshing or calling refreshListData loads one
 * of two ways: a category with no sub-categories loads its own templates, and one with
 * sub-categories loads the first template of each. All three share the fields
 * rightCurrentClass_id, rightCurrentClassIds and rightCurrentClassNames. Each load reads the local
 * SQLite cache when offline; otherwise it queries the server and caches successful responses on a
 * background thread. Tapping a template opens either the details screen or the editor, depending
 * on the stored theme.
 */
package com.nornenix.app.module.template.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.global.SqliteHelper;
import com.nornenix.app.module.edit.adapter.NavigationAdapter2;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.home.activity.TemplateDetailsActivity;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.module.template.adapter.TemplateAdapter;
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
 * 模板界面布局
 */
public class TemplateListFragment extends BaseFragment {

	@BindView(R.id.rv_template_left_recycler_view)
	RecyclerView rvTemplateLeftRecyclerView;
	@BindView(R.id.rv_template_recycler_view)
	RecyclerView rvTemplateRecyclerView;
	@BindView(R.id.srl_refresh_layout)
	SwipeRefreshLayout srlRefreshLayout;

	private TemplateAdapter templateAdapter;
	/**
	 * Id of the selected left category; responses whose category or parent id no longer matches it
	 * are not displayed.
	 */
	private String rightCurrentClass_id;
	/**
	 * Ids of the selected category's sub-categories; an empty list makes refreshes use the
	 * single-category request.
	 */
	private List<String> rightCurrentClassIds = new ArrayList<>();
	/**
	 * Names matching rightCurrentClassIds by index, copied onto templates as their classification
	 * name.
	 */
	private List<String> rightCurrentClassNames = new ArrayList<>();
	/**
	 * Part of both the cache read and cache write keys, so changing it through refreshListData
	 * switches to a different cached set.
	 */
	private int seriesId;
	private String template_id;
	int page_no = 1;//页码索引
	/**
	 * Page size sent to the server; with the AppTheme theme only one template per category is
	 * requested.
	 */
	private int pageSize;
	private NavigationAdapter2 navigationAdapter;
	public List<HomeTemplateDetails.ChildrenBean> children;
	boolean flag = false;

	@Override
	protected int getLayoutResID() {
		return R.layout.fragment_template_list;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initViews() {
		// Under AppTheme a category with five sub-categories shows at most five rows, one per
		// sub-category, and a leaf category shows at most one.
		pageSize = SharePreUtil.getTheme() == R.style.AppTheme ? 1 : 100;


		Bundle   dataBundle = getArguments();
		template_id = dataBundle.getString("data");
		seriesId = dataBundle.getInt("seriesId");
		// If this key is absent, children is null, the right list is never set up and
		// templateAdapter stays null.
		children = (List<HomeTemplateDetails.ChildrenBean>) dataBundle.getSerializable("TemplateCatChildren");
		navigationAdapter = new NavigationAdapter2(children);
		rvTemplateLeftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvTemplateLeftRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),
				LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getActivity(), 1), 0xFFF7F7F7));
		rvTemplateLeftRecyclerView.setAdapter(navigationAdapter);
		navigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Re-tapping the selected row is ignored, so it never triggers a duplicate
				// request.
				if (position == navigationAdapter.position) {
					return;
				}
				// Ends load-more with the footer hidden and drops the old rows before the new
				// category's results arrive.
				templateAdapter.loadMoreEnd(true);
				templateAdapter.notifyDataSetChanged();
				templateAdapter.getData().clear();
				navigationAdapter.position = position;
				navigationAdapter.notifyDataSetChanged();
				page_no = 1;
				String id = navigationAdapter.getItem(position).id;
				srlRefreshLayout.setRefreshing(true);

				// Updated before the request goes out so late responses for the previously
				// selected category fail the id checks in the load methods.
				rightCurrentClass_id = id;
				HomeTemplateDetails.ChildrenBean item = navigationAdapter.getItem(position);
				rightCurrentClassIds = new ArrayList<>();
				// Rebuilt on every click; it stays empty for a leaf category, which routes later
				// refreshes to the single-category request.
				if(item.children.size()>0){
					for (int i=0 ;i<item.children.size();i++){
						rightCurrentClassIds.add(item.children.get(i).id);
					}
				}
				if(item.children.size()==0) {
					getPublicTemplateList(page_no,  id);
				}
				else    {
					List<HomeTemplateDetails.ChildrenBean> li = item.children;
					// These locals shadow the fields; only the names list is copied into its
					// field, because the ids field was already filled above.
					List<String> rightCurrentClassIds = new ArrayList<>();
					List<String> rightCurrentClassNames = new ArrayList<>();
					for (int i = 0; i < li.size(); i++) {
						rightCurrentClassIds.add(li.get(i).id);
						rightCurrentClassNames.add(li.get(i).name);
					}
					TemplateListFragment.this.rightCurrentClassNames = rightCurrentClassNames;
					getPublicTemplateList(page_no, rightCurrentClassIds, id, rightCurrentClassNames);
				}
			}
		});
		// With no categories nothing is loaded, so templateAdapter must be created here before any
		// load method touches it.
		if (children != null && children.size() > 0) {
			initTemplateRecyclerView();
			HomeTemplateDetails.ChildrenBean childrenList = children.get(0);
			srlRefreshLayout.setRefreshing(true);

			rightCurrentClass_id = childrenList.id;
			// This local shadows the children field and holds the first category's sub-categories;
			// if it is empty, rightCurrentClassIds keeps its initial empty list.
			List<HomeTemplateDetails.ChildrenBean> children = this.children.get(0).children;
			if(children.size()>0){
				rightCurrentClassIds = new ArrayList<>();
				for (int i=0 ;i<children.size();i++){
					rightCurrentClassIds.add(children.get(i).id);
				}
			}
			if(childrenList.children.size()==0) {
				getPublicTemplateList(page_no,  childrenList.id);
			}
			else {
				List<HomeTemplateDetails.ChildrenBean> li = childrenList.children;
				List<String> rightCurrentClassIds = new ArrayList<>();
				List<String> rightCurrentClassNames = new ArrayList<>();
				for (int i = 0; i < li.size(); i++) {
					rightCurrentClassIds.add(li.get(i).id);
					rightCurrentClassNames.add(li.get(i).name);
				}
				this.rightCurrentClassNames = rightCurrentClassNames;
				getPublicTemplateList(page_no, rightCurrentClassIds, childrenList.id, rightCurrentClassNames);
			}
		}

	}

	/**
	 * 刷新列表数据
	 */
	public void refreshListData(int seriesId) {
		// Before the right list exists only seriesId and page_no are updated; nothing is
		// requested.
		this.seriesId = seriesId;
		page_no = 1;
		if (templateAdapter != null) {
			templateAdapter.getData().clear();
			srlRefreshLayout.setRefreshing(true);
			if(rightCurrentClassIds==null||rightCurrentClassIds.size()==0) {
				getPublicTemplateList(page_no, rightCurrentClass_id);
			}
			else{
				getPublicTemplateList(page_no, rightCurrentClassIds, rightCurrentClass_id,rightCurrentClassNames);
			}
		}
	}

	/**
	 * 初始化列表
	 **/
	private void initTemplateRecyclerView() {

		rvTemplateRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvTemplateRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),
				LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(getActivity(), 0), Color.WHITE));

		templateAdapter = new TemplateAdapter();
		rvTemplateRecyclerView.setAdapter(templateAdapter);
		templateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Any exception from the item lookup or from building the editor bundle is only
				// logged, and no screen opens.
				try {
					TemplateDetailsDataBean bean = templateAdapter.getItem(position);
					// Stores the tapped template's id in preferences before either screen opens.
					SharePreUtil.setTemplateId(bean.id + "");

					if (SharePreUtil.getTheme() == R.style.AppTheme) {
						Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
						intent.putExtra("actionType", 1);
						// Passes the selected left category's id, which in the sub-category view
						// differs from the template's own classificationId.
						intent.putExtra("ClassificationId", navigationAdapter.getItem(navigationAdapter.position).id);
						// The template travels as JSON through a static field rather than the
						// intent, so it must be set before startActivity.
						TemplateDetailsActivity.templateData = gson.toJson(bean);
						startActivity(intent);
					} else {
						updateTemplate(bean);
					}
				} catch (Exception e) {
					LogUtils.e("e:" + e);
				}
			}

		});
//加载更多
		templateAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Every load-more request ends at once; together with page_no only ever being set
				// to 1 here, only the first page is fetched.
				templateAdapter.loadMoreEnd();
			}
		}, rvTemplateRecyclerView);

		srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
		srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				page_no = 1;
				templateAdapter.getData().clear();
				templateAdapter.notifyDataSetChanged();
				// Load-more stays off during the refresh; each load method turns it back on when
				// its result is handled.
				templateAdapter.setEnableLoadMore(false);
				if(rightCurrentClassIds==null||rightCurrentClassIds.size()==0) {
					getPublicTemplateList(page_no, rightCurrentClass_id);
				}
				else{
					getPublicTemplateList(page_no, rightCurrentClassIds, rightCurrentClass_id,rightCurrentClassNames);
				}

			}
		});


	}
	/**
	 * A null bean is ignored, so nothing opens.
	 */
	void updateTemplate(TemplateDetailsDataBean bean) {
		if (bean == null) {
			return;
		}
		setTempLateParticulars(bean);

	}
	private void setTempLateParticulars(TemplateDetailsDataBean resultBean) {
		Intent intent = new Intent(getActivity(), NewActivityYY.class);
		Bundle bundle = new Bundle();
		TemplateDetailsDataBean content = resultBean;
		// The template content goes through a static field on the editor, set before the activity
		// starts.
		NewActivityYY.templateData = content.content;

		bundle.putString("background_image", content.backgroundImage);

		String type = resultBean.type;
		// "type" is always put as 1; the template's own type only picks a branch, and both
		// branches store its id as "lid".
		bundle.putInt("type", 1);

		//模板名称
		bundle.putString("templateNameString", resultBean.tableName);

		if ("0".equals(type)) {
			bundle.putString("lid", resultBean.id + "");
		} else {
			String id = resultBean.id + "";
			if (TextUtils.isEmpty(id)) {
				//id为空时使用当前时间
				id = System.currentTimeMillis() + "";
			}
			bundle.putString("lid", id);
		}

		//模板宽高
		String width = resultBean.width + "";
		if (TextUtils.isEmpty(width)) {
			width = "0";
		}
		String height = resultBean.height + "";
		if (TextUtils.isEmpty(height)) {
			height = "0";
		}

		bundle.putFloat("templateWidthInt", Float.valueOf(width));
		bundle.putFloat("templateHeightInt", Float.valueOf(height));

		bundle.putInt("alignment", resultBean.additional.alignment);  //alignment = additional.alignment (居中)
		bundle.putInt("blankArea", resultBean.additional.blankArea);  //blankArea = additional.blankArea (空白区域不打印)
		bundle.putInt("cutterflag", Integer.valueOf(resultBean.additional.cutterflag));  //cutterflag = additional.cutterflag (切刀选择)
		// A null fixedLength is passed as 0.
		bundle.putInt("fixedLength", resultBean.additional.fixedLength == null ? 0 : Integer.valueOf(resultBean.additional.fixedLength)); //fixedLength = additional.fixedLength (固定长度)
		// printDirection  = printDirection( 垂直)
		String printDirection = resultBean.printDirection;
		// An empty printDirection becomes 0; a non-numeric value throws NumberFormatException,
		// which the item click listener catches and logs.
		bundle.putInt("printDirectInt", Integer.valueOf(TextUtils.isEmpty(printDirection) ? "0" : printDirection));

		//纸张类型
		String paperType = resultBean.paperType;
		bundle.putInt("pageTypeInt", Integer.valueOf(TextUtils.isEmpty(paperType) ? "0" : paperType));
		//语言
		bundle.putParcelableArrayList("listSeries", (ArrayList<? extends Parcelable>) resultBean.getLanguages());

		//线缆标
		bundle.putInt("isCableLabelInt", resultBean.cableLabel);
		String tailDirection = resultBean.tailDirection;
//尾线方向
		bundle.putInt("tailDirectionInt", Integer.valueOf(TextUtils.isEmpty(tailDirection) ? "0" : tailDirection));

		String tailLength = resultBean.tailLength;
//尾线长度
		bundle.putDouble("tailLengthDouble", Double.valueOf(TextUtils.isEmpty(tailLength) ? "0" : tailLength));


		//镜像方式
		bundle.putInt("mirrorLabelType", resultBean.mirrorLabelType);

		//x,y偏移
		bundle.putDouble("offsetX", resultBean.offsetX);
		bundle.putDouble("offsetY", resultBean.offsetY);

		//模板打印参数
		bundle.putInt("printDestiny", resultBean.printConcentration);
		bundle.putString("printSpeed", resultBean.printSpeed);

		//是否展示打印页

		bundle.putBoolean("isShowPrintPage", false);

		bundle.putString("background_image", resultBean.backgroundImage);
		bundle.putParcelable("dataBean_additional", resultBean.additional);
		bundle.putSerializable("dataBean_templateRfid", resultBean.templateRfid);

		intent.putExtras(bundle);
		startActivity(intent);
	}
	/**
	 * 获取模板列表，无网络时读取本地缓存
	 */
	void getPublicTemplateList(int page_no, String classification_id) {
		if (!NetUtils.isNetworkConnected(getContext())) {
			// The "1" and seriesId match the values the save calls below write with, so offline
			// reads find what online loads cached.
			List<TemplateDetailsDataBean> list = SqliteHelper.getTemplateDetailsDataBean(classification_id, "" + seriesId, "1", false);
			// Appends rather than replaces; the callers clear the adapter before calling.
			templateAdapter.addData(list);
			// An empty result ends load-more, otherwise it completes it; both branches re-enable
			// load-more.
			if (templateAdapter.getData().size() <= 0) {
				templateAdapter.loadMoreEnd();
				templateAdapter.setEnableLoadMore(true);
			} else {
				templateAdapter.loadMoreComplete();
				templateAdapter.setEnableLoadMore(true);
			}
			srlRefreshLayout.setRefreshing(false);
			templateAdapter.loadMoreComplete();
			return;
		}
		// The fourth argument, 1, matches the "1" used for the cache key.
		HttpUtil.requestTemplates(page_no, pageSize, classification_id,1, new HttpUtil.HttpPostCallBack() {
			@Override
			public void callBackWhenSuccess(String s) {
				// Connectivity is checked again when the response arrives; if it was lost,
				// load-more ends, but the response is still processed.
				if (!HttpUtil.isNetworkConnected(getActivity())) {
					templateAdapter.loadMoreEnd();
				}

				if (!TextUtils.isEmpty(s)) {
					TemplateGet getBean = gson.fromJson(s, TemplateGet.class);
					if (getBean != null) {
						if ("200".equals(getBean.code)) {
							TemplateGet.DataBeanX data = getBean.data;
							List<TemplateDetailsDataBean> list = data == null ? null : data.data;
							if (data != null && list != null && list.size() > 0) {
								// Drops responses for a category that is no longer selected. For
								// example, if A is tapped and then B, A's late response has
								// classificationId A, not B, so it is not shown but is still
								// cached below.
								if (list.get(0).classificationId.equals(rightCurrentClass_id)) {
									templateAdapter.getData().clear();
									templateAdapter.addData(list);
									if (templateAdapter.getData().size() <= 0) {
										templateAdapter.loadMoreEnd();
										templateAdapter.setEnableLoadMore(true);
									} else {
										templateAdapter.loadMoreComplete();
										templateAdapter.setEnableLoadMore(true);
									}
								}

							} else {
								templateAdapter.loadMoreComplete();
								templateAdapter.setEnableLoadMore(true);
							}
							// Any 200 response with data is cached, even one skipped for display;
							// the write runs off the main thread.
							if (data != null) new Thread(new Runnable() {
								@Override
								public void run() {
									SqliteHelper.saveTemplateGetDataBeanx(data, classification_id, seriesId, "1");
								}
							}).start();
						} else {
							ReturnCodeUtils.show(getActivity(), getBean.code, getBean.msg);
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
				// The spinner stops on every success path that reaches here.
				if (srlRefreshLayout != null) {
					srlRefreshLayout.setRefreshing(false);
					templateAdapter.loadMoreComplete();
				}
			}

			@Override
			public void callBackWhenFail(String msg) {
				if (srlRefreshLayout != null) {
					srlRefreshLayout.setRefreshing(false);
				}
				ToastUtils.show(getContext(), msg);
			}
		});
	}
	/**
	 * 按子分类逐个请求，每个子分类取第一个模板
	 */
	void getPublicTemplateList(int page_no, List<String> rightCurrentClassIds,String parentId,List<String> classificationNames) {
		if (!NetUtils.isNetworkConnected(getContext())) {
			List<TemplateDetailsDataBean> list = new ArrayList<>();
			// Takes the first cached template of each sub-category and names it from the same
			// index in classificationNames. For ids [a, b, c] with nothing cached for b, two rows
			// appear, named after a and c.
			for (int i=0;i<rightCurrentClassIds.size();i++) {
				List<TemplateDetailsDataBean> list2 = SqliteHelper.getTemplateDetailsDataBean(rightCurrentClassIds.get(i), "" + seriesId, "1", false);
				if( !list2.isEmpty()) {
					TemplateDetailsDataBean firstTemplate = list2.get(0);
					firstTemplate.classificationName = classificationNames.get(i);
					list.add(firstTemplate);
				}
			}
			templateAdapter.addData(list);
			if (templateAdapter.getData().size() <= 0) {
				templateAdapter.loadMoreEnd();
				templateAdapter.setEnableLoadMore(true);
			} else {
				templateAdapter.loadMoreComplete();
				templateAdapter.setEnableLoadMore(true);
			}
			srlRefreshLayout.setRefreshing(false);
			templateAdapter.loadMoreComplete();
			return;
		}
		// Shared by all callbacks of this call; each response adds at most one template, and the
		// adapter is redrawn with the whole list, so rows appear as responses arrive.
		List<TemplateDetailsDataBean> list1 = new ArrayList<>();
		for(String key:rightCurrentClassIds) {
			// One request per sub-category; the callbacks may arrive in any order, which the sort
			// below evens out.
			HttpUtil.requestTemplates(page_no, pageSize, key, 1, new HttpUtil.HttpPostCallBack() {
				@Override
				public void callBackWhenSuccess(String s) {
					if (!HttpUtil.isNetworkConnected(getActivity())) {
						templateAdapter.loadMoreEnd();
					}

					if (!TextUtils.isEmpty(s)) {
						TemplateGet getBean = gson.fromJson(s, TemplateGet.class);
						if (getBean != null) {
							if ("200".equals(getBean.code)) {
								TemplateGet.DataBeanX data = getBean.data;
								// The response is cached under the sub-category id before the list
								// is inspected.
								new Thread(new Runnable() {
									@Override
									public void run() {
										SqliteHelper.saveTemplateGetDataBeanx(data, key, seriesId, "1");
									}
								}).start();
								// If data or its list is null or empty, get(0) throws, the
								// exception is swallowed, and getResult stays a freshly
								// constructed bean.
								TemplateDetailsDataBean getResult = new TemplateDetailsDataBean();
								try {
									getResult = data.data.get(0);
								} catch (Exception ee) {

								}
								// A sub-category with no usable template adds nothing; the spinner
								// stops and load-more is re-enabled.
								if (getResult.classificationId == null) {
									if (srlRefreshLayout != null) {
										srlRefreshLayout.setRefreshing(false);
									}
									templateAdapter.loadMoreComplete();
									templateAdapter.setEnableLoadMore(true);
									return;
								}
								// A second response for a sub-category already in list1 returns
								// here, before the spinner-stopping code at the end.
								for(TemplateDetailsDataBean b : list1){
									if (b.classificationId.equals(getResult.classificationId)) return;
								}
								list1.add(getResult);
								List<TemplateDetailsDataBean> list = list1;
								if (list != null && list.size() > 0) {
									TemplateDetailsDataBean getBean0 = list.get(0);
									// Compares the parent id captured for this call with the
									// current selection, so callbacks from an earlier selection
									// keep filling their own list1 but never reach the adapter.
									if (parentId.equals(rightCurrentClass_id)) {
										// Indices of templates with id 0 are collected first and
										// then removed from the back, so the earlier indices still
										// point at the right items; this also removes them from
										// list1 itself.
										List<Integer> li = new ArrayList<>();
										for(int i=0;i<list.size();i++){
											if(list.get(i).id == 0){
												li.add(i);
											}
										}
										for(int i = li.size()-1;i>=0;i--){
											list.remove(list.get(li.get(i)));
										}
										try {
											// Sorts by classificationId as strings, so ids "3",
											// "12" and "7" end up as "12", "3", "7", not numeric
											// order; if the sort throws, the list keeps its
											// arrival order.
											Collections.sort(list, new Comparator<TemplateDetailsDataBean>() {
												@Override
												public int compare(TemplateDetailsDataBean lhs, TemplateDetailsDataBean rhs) {
													return (lhs.classificationId).compareTo(rhs.classificationId);
												}
											});
										}catch (Exception ee){}
										// Each template takes the name at the index of its
										// classificationId in the child id list.
										for(int i=0;i<list.size();i++){
											int idx = rightCurrentClassIds.indexOf(list.get(i).classificationId);
											// A template whose classificationId is not among the
											// sub-category ids keeps its existing name.
											if (idx >= 0 && idx < classificationNames.size()) {
												list.get(i).classificationName = classificationNames.get(idx);
											}
										}
										// The adapter is cleared and refilled with the whole
										// accumulated list, so each sub-category's template
										// appears once however many responses have arrived.
										templateAdapter.getData().clear();
										templateAdapter.addData(list);
										if (templateAdapter.getData().size() <= 0) {
											templateAdapter.loadMoreEnd();
											templateAdapter.setEnableLoadMore(true);
										} else {
											try {
												// Loads every template's display image, or its
												// preview image when the display image is empty,
												// through Glide into a detached ImageView so later
												// rows can show it from cache.
												ImageView imageView = new ImageView(getContext());
												for (TemplateDetailsDataBean a : list) {
													String display = !TextUtils.isEmpty(a.displayImage) ? a.displayImage : a.previewImage;
													GlideUtils.showCache(getActivity(), HttpUtil.httpsUrlPhoto + display, imageView);
												}
											}catch (Exception ee){}
											templateAdapter.loadMoreComplete();
											templateAdapter.setEnableLoadMore(true);
										}
									}
								} else {
									templateAdapter.loadMoreComplete();
									templateAdapter.setEnableLoadMore(true);
								}
							} else {
								ReturnCodeUtils.show(getActivity(), getBean.code, getBean.msg);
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
					if (srlRefreshLayout != null) {
						srlRefreshLayout.setRefreshing(false);
						templateAdapter.loadMoreComplete();
					}
				}

				@Override
				public void callBackWhenFail(String msg) {
					if (srlRefreshLayout != null) {
						srlRefreshLayout.setRefreshing(false);
					}
					ToastUtils.show(getContext(), msg);
				}
			});
		}
	}

	@Override
	public void onDestroyView() {
		if (rvTemplateRecyclerView != null) {
			// Detaching the adapter unregisters the RecyclerView from it, so the adapter field,
			// which outlives the view, does not keep the destroyed view reachable.
			rvTemplateRecyclerView.setAdapter(null);
		}
		super.onDestroyView();
	}

}
