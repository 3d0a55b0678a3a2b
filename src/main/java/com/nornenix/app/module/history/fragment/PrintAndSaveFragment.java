/*
 * Shows a user's saved and printed label templates for one series: a left column of folders and a
 * right list of templates that is loaded from the server a page at a time and merged with
 * templates stored on the device. fetchFolderList fills folderListResponses with the server
 * folders behind a default entry whose id is "0". selectedPositionInFolderList indexes that list,
 * with -1 meaning the separate default-folder row, and it picks the folder id that each list
 * request sends. page_no holds the paging state, and page 1 clears the adapter before rows are
 * added again. saveAdapter.hashSet holds the ids chosen for bulk delete or move; the check box and
 * the count label follow it, and filterHashSet prunes it after each load. Opening a template first
 * fetches its content where needed, then goes to the details, print or editor screen according to
 * the theme and login state.
 */
package com.nornenix.app.module.history.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.nornenix.app.R;
import com.nornenix.app.api.CacheKey;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseFragment;
import com.nornenix.app.bean.NoDataBean;
import com.nornenix.app.bean.NoDataBeanTemple;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.dialog.DialogUtils;
import com.nornenix.app.dialog.DialogUtils2;
import com.nornenix.app.dialog.MoveCategoryFolderDialog;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.dialog.ThreeDotClickPopup;
import com.nornenix.app.module.edit.activity.PrintActivity;
import com.nornenix.app.module.edit.attribute.Util;
import com.nornenix.app.module.edit.bean.TempLateParticulars;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.history.adapter.NewFolderAdapter;
import com.nornenix.app.module.history.adapter.PrintSaveAdapter;
import com.nornenix.app.module.history.bean.CategoryFolderItemData;
import com.nornenix.app.module.history.bean.FolderListResponse;
import com.nornenix.app.module.home.activity.TemplateDetailsActivity;
import com.nornenix.app.module.home.bean.FolderGet;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.bean.TemplateGet;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.HistoryDataUtils;
import com.nornenix.app.uitls.NetUtils;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.uitls.languagelib.FileUtils;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.sdk.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.litepal.LitePal;

public class PrintAndSaveFragment extends BaseFragment {
    /**
     * Log tag passed to LogUtils and Log in the request callbacks and in deleteThisLocalityData.
     */
    private static final String TAG = "PrintAndSaveFragment";
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SwipeRefreshLayout srlRefreshLayout;
    @BindView(R.id.cb_check_box)
    CheckBox cbCheckBox;
    @BindView(R.id.tv_selected_template)
    TextView tvSelectedTemplate;
    private PrintSaveAdapter saveAdapter;
    /**
     * Recomputed in onResume as true when either the user id or the session id is non-empty; it
     * controls whether server rows are appended, whether "move to" is offered, and whether the
     * folder column is visible.
     */
    private boolean isLogin;
    /**
     * One-based page index shared by every list request; updateTemplateData reads it to decide
     * whether to clear the adapter, so it must be set to 1 before a fresh load and advanced before
     * a load-more request.
     */
    int page_no = 1;
    /**
     * Sent as a string in the list request; the success callback of getTemplateData compares the
     * page length with the literal 10, not with this field.
     */
    private int pageSize = 10;
    /**
     * Set by the REFRESH_PERSONAL_TEMPLATE_LIST event and consumed by the next onResume, which
     * then runs a full refreshData instead of the delayed reload.
     */
    boolean isRefreshList = false;
    private NewProgressDialog newProgressDialog;
    /**
     * Filled in the constructor from the stored session id, not from a template.
     */
    public String templateId;
    /**
     * Captured once in the constructor; getTemplateData sends this captured value, while the
     * folder, rename and move requests read SharePreUtil.getSeriesId() again each time.
     */
    public int seriesId;
    /**
     * Selection mode, flipped by editList; while true a tap on a row toggles its id in
     * saveAdapter.hashSet instead of opening the template.
     */
    public boolean isAdministration = false;
    /**
     * Inflated once in initViews and reused as the adapter's empty view whenever the list ends up
     * empty after a load or a delete.
     */
    private View emptyView;
    @BindView(R.id.rl_edit_list)
    LinearLayout rlEditList;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_move)
    Button btnMove;
    @BindView(R.id.left_recyclerview)
    RecyclerView leftRecyclerview;
    @BindView(R.id.iv_default_folder)
    ImageView ivDefaultFolder;
    @BindView(R.id.remain_fill_view)
    View remain_fill_view;
    @BindView(R.id.rl_default_folder)
    RelativeLayout rlDefaultFolder;
    @BindView(R.id.rl_new_folder)
    RelativeLayout rlNewFolder;
    @BindView(R.id.default_folder_divider_line)
    View defaultFolderDividerLine;
    private NewFolderAdapter newFolderAdapter;
    /**
     * After updateUiOnFolder, index 0 is the synthetic default folder and later indexes are server
     * folders in response order; newFolderAdapter is built from the names of this same list, so
     * adapter positions and indexes here match.
     */
    private List<FolderListResponse> folderListResponses = new ArrayList<>(6);
    private ThreeDotClickPopup leftThreeDotClickPopup;
    private ThreeDotClickPopup rightThreeDotClickPopup;
    private MoveCategoryFolderDialog moveCategoryFolderDialog;
    /**
     * -1 means the separate default-folder row is selected; any other value is an index into
     * folderListResponses and newFolderAdapter, and must be kept valid whenever that list shrinks.
     */
    private int selectedPositionInFolderList = -1; // 在文件夹列表中的选中项
    /**
     * Sent as folderId for the default folder and used as the id of the synthetic first entry of
     * folderListResponses.
     */
    private final String DEFAULT_FOLDER_ID = "0";
    /**
     * Zero until fetchMaxFolderCount succeeds, then the server limit plus one, because
     * folderListResponses also counts the default entry; addFolder treats zero as "limit not
     * known".
     */
    int MAX_FOLDER_COUNT = 0;
    /**
     * Rename and delete menu entries for a folder row; onLabelClick tells them apart by comparing
     * the entry text with the same string resources.
     */
    List<CategoryFolderItemData> categoryFolderLeftDotData = new ArrayList<>();

    /**
     * Reads the stored session id and series id when the fragment object is built, before any view
     * exists.
     */
    public PrintAndSaveFragment() {
        this.templateId = SharePreUtil.getSessionId();
        this.seriesId = SharePreUtil.getSeriesId();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_print_and_save;
    }

    /**
     * The order matters: the menu data and the folder list are set up first, and initRecyclerView
     * must create saveAdapter before the check-box listener and the empty-view check below use it.
     */
    @Override
    protected void initViews() {
        newProgressDialog = new NewProgressDialog(getActivity());
        categoryFolderLeftDotData.add(new CategoryFolderItemData(requireContext().getDrawable(R.mipmap.icon_folder_edit),
                requireContext().getString(R.string.rename)));
        categoryFolderLeftDotData.add(new CategoryFolderItemData(requireContext().getDrawable(R.mipmap.icon_folder_delete),
                requireContext().getString(R.string.delete_font)));
        EventBus.getDefault().register(this);
        initFolderListRecyclerView();
        initRecyclerView();
        cbCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking selects every loaded row by its id as text and unchecking clears all;
                // for example, rows with ids 5, 7 and 9 give {"5","7","9"} and the label shows 3.
                if (cbCheckBox.isChecked()) {
                    for (int i = 0; i < saveAdapter.getData().size(); i++) {
                        saveAdapter.hashSet.add(saveAdapter.getData().get(i).id + "");
                    }
                } else {
                    saveAdapter.hashSet.clear();
                }
                tvSelectedTemplate.setText(getString(R.string.item_selected_templated,
                        saveAdapter.hashSet.size()));
                saveAdapter.notifyDataSetChanged();
                cbCheckBox.setChecked(cbCheckBox.isChecked());
            }
        });
        // Inflated without a parent, so the adapter gets a standalone view it can attach as its
        // empty view.
        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_view, null);
        // No data has been loaded yet at this point, so the empty view is attached from the start
        // and hidden by the adapter once rows arrive.
        if (saveAdapter.getData().size() <= 0) {
            saveAdapter.setEmptyView(emptyView);
        }
        // Selecting the default row resets paging and sets the selection to -1, so later refreshes
        // and load-more requests also use folder "0"; onResume triggers this via performClick for
        // logged-out users.
        rlDefaultFolder.setOnClickListener(v -> {
            ivDefaultFolder.setImageResource(R.mipmap.default_folder);
            page_no = 1;
            selectedPositionInFolderList = -1;
            getTemplateData(page_no, DEFAULT_FOLDER_ID);
        });
    }

    /**
     * Sets up the folder column; its click handler switches the current folder and reloads page 1,
     * and its child handler opens the rename/delete menu for a folder.
     */
    private void initFolderListRecyclerView() {
        leftRecyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        newFolderAdapter = new NewFolderAdapter();
        // Highlights position 0, the default entry, before any folder is chosen.
        newFolderAdapter.setSelectedPosition(0);
        leftRecyclerview.setAdapter(newFolderAdapter);
        newFolderAdapter.setOnItemClickListener(position -> {

            // A tap on the folder that is already selected does nothing, so no reload is sent.
            if (selectedPositionInFolderList == position) {
                return;
            }
            // Selected ids belong to the previous folder's rows, so the selection and the
            // select-all box are reset before another folder is loaded.
            saveAdapter.hashSet.clear();
            cbCheckBox.setChecked(false);
            ivDefaultFolder.setImageResource(R.mipmap.category_folder);
            selectedPositionInFolderList = position;
            newFolderAdapter.setSelectedPosition(position);
            // The default row and the filler view take grey backgrounds; the default row takes the
            // bottom variant when position 0 is chosen, and the filler takes the top variant when
            // the last folder is chosen.
            rlDefaultFolder.setBackgroundResource(R.drawable.category_folder_grey_background);
            if (position == 0)
                rlDefaultFolder.setBackgroundResource(R.drawable.category_folder_grey_bottom_background);
            if (position == newFolderAdapter.getData().size() - 1) {
                remain_fill_view.setBackgroundResource(R.drawable.category_folder_grey_top_background);
            } else
                remain_fill_view.setBackgroundResource(R.drawable.category_folder_grey_background);
            defaultFolderDividerLine.setVisibility(View.VISIBLE);
            page_no = 1;
            // The selection was just set to the clicked position, so for any valid position the
            // first branch runs and loads that folder's id.
            if (selectedPositionInFolderList != -1) {
                getTemplateData(1, folderListResponses.get(selectedPositionInFolderList).getId());
            } else {
                getTemplateData(1, DEFAULT_FOLDER_ID);
            }


        });
        // Only the dot icon of a folder row opens the popup; clicks on other child views of the
        // row are ignored here.
        newFolderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_folder_dot) {
                leftThreeDotClickPopup = new ThreeDotClickPopup(requireContext(), categoryFolderLeftDotData, 0,
                        new ThreeDotClickPopup.OnLabelClickListener() {
                            @Override
                            public void onLabelClick(CategoryFolderItemData categoryFolderItemData) {
                                // Both menu entries need the server, so without a connection a
                                // toast is shown and neither action starts.
                                if ((categoryFolderItemData.getText().equals(requireContext().getString(R.string.rename))
                                        || categoryFolderItemData.getText().equals(requireContext().getString(R.string.delete_font)))) {
                                    if (!HttpUtil.isNetworkConnected(requireContext())) {
                                        ToastUtils.show(getString(R.string.please_check_the_network_and_try_again));
                                        return;
                                    }
                                }
                                if (categoryFolderItemData.getText().equals(requireContext().getString(R.string.rename))) {
                                    new TagAttributeInputDialog(requireContext(), getString(R.string.rename),
                                            null, -1, null,
                                            newFolderAdapter.getItem(position), 50,
                                            new TagAttributeInputDialog.OnInputDialogComfirm() {
                                                @Override
                                                public void onInputDialogComfirm(String inputContext) {
                                                    if (!TextUtils.isEmpty(inputContext)) {
                                                        // Compares with every current folder name, the
                                                        // default one included, by exact case-sensitive
                                                        // match; entering the folder's own unchanged name is
                                                        // rejected as a duplicate too.
                                                        List<String> folderNames = extractFolderNames(false);
                                                        if (folderNames.contains(inputContext)) {
                                                            ToastUtils.show(getString(R.string.folder_name_already_exists));
                                                            return;
                                                        }
                                                        reviseFolder(position, inputContext, folderListResponses);
                                                    } else {
                                                        ToastUtils.show(getString(R.string.please_enter_a_folder_name));
                                                    }
                                                }
                                            });
                                }
                                // Deletion first goes through deleteMapByIndex, which asks for
                                // confirmation before any request is sent.
                                if (categoryFolderItemData.getText().equals(requireContext().getString(R.string.delete_font))) {
                                    deleteMapByIndex(position);
                                }
                            }
                        });
                // Anchors the popup to the tapped dot, shifted by 75 dp and 5 dp converted to
                // pixels, with a fixed width of 164 dp.
                new XPopup.Builder(requireContext())
                        .offsetX(DpUtil.dip2px(requireContext(),75))
                        .offsetY(DpUtil.dip2px(requireContext(), 5))
                        .atView(view)
                        .isLightStatusBar(true)
                        .isCenterHorizontal(true)
                        .hasShadowBg(false)
                        .popupWidth(DpUtil.dip2px(requireContext(), 164))
                        .asCustom(leftThreeDotClickPopup)
                        .show();
            }
        });

    }

    /**
     * Sets up the template list: swipe-to-refresh, load-more paging, row taps that select or open,
     * and the per-row dot menu.
     */
    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        saveAdapter = new PrintSaveAdapter(getActivity(), true);
        rvRecyclerView.setAdapter(saveAdapter);
        // With no item animator, notifyItemChanged after a rename redraws the row directly.
        rvRecyclerView.setItemAnimator(null);
        saveAdapter.setEnableLoadMore(false);
        srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E")
                , Color.parseColor("#ffe1e1e1"));
        srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }
        });
        saveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Offline, load-more is ended without advancing page_no, so the next online
                // attempt asks for the same page.
                if (!HttpUtil.isNetworkConnected(getActivity())) {
                    saveAdapter.loadMoreEnd();
                    return;
                }
                // page_no is advanced before the request; updateTemplateData then sees a value
                // above 1 and appends rows instead of clearing them.
                page_no++;
                if (selectedPositionInFolderList != -1) {
                    PrintAndSaveFragment.this.getTemplateData(page_no,
                            folderListResponses.get(selectedPositionInFolderList).getId());
                } else
                    PrintAndSaveFragment.this.getTemplateData(page_no, DEFAULT_FOLDER_ID);
            }
        }, rvRecyclerView);

        saveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped id is stored in preferences on every tap, in selection mode as well.
                TemplateDetailsDataBean itemBean = saveAdapter.getItem(position);
                SharePreUtil.setTemplateId(itemBean.id + "");
                // In selection mode a tap toggles the row's id in hashSet and the label and check
                // box are updated to match.
                if (isAdministration) {
                    if (saveAdapter.hashSet.contains(itemBean.id + "")) {
                        saveAdapter.hashSet.remove(itemBean.id + "");
                        saveAdapter.notifyDataSetChanged();
                    } else {
                        saveAdapter.hashSet.add(itemBean.id + "");
                        saveAdapter.notifyDataSetChanged();
                    }
                    tvSelectedTemplate.setText(getString(R.string.item_selected_templated,
                            saveAdapter.hashSet.size()));
                    // For example, with 4 rows loaded and all 4 ids selected the box is checked;
                    // removing one gives 3 against 4 and the box is cleared.
                    if (saveAdapter.hashSet.size() == saveAdapter.getData().size()) {
                        cbCheckBox.setChecked(true);
                    } else {
                        cbCheckBox.setChecked(false);
                    }
                } else {
                    // With the main theme, a logged-out user opens the details screen with the row
                    // as it is, while a logged-in user first fetches the content (jumpType "1"),
                    // and getIntentData then opens details.
                    if (SharePreUtil.getTheme() == R.style.AppTheme) {
                        // Here "logged out" means both the session id and the user id are empty,
                        // unlike getTemplateData, which needs both of them to be set.
                        if (TextUtils.isEmpty(SharePreUtil.getSessionId())
                                && TextUtils.isEmpty(SharePreUtil.getUserId())) {
                            Intent intent = new Intent(getContext(),
                                    TemplateDetailsActivity.class);
                            intent.putExtra("actionType", 0);
                            TemplateDetailsActivity.templateData = gson.toJson(itemBean);
                            startActivity(intent);
                        } else {
                            getTemplateData(itemBean, false, "1", "");
                        }
                    } else {
                        // With any other theme, a logged-out user opens the editor with the local
                        // content directly; a logged-in user fetches the content first with
                        // jumpType "2", which also leads to the editor, without the print page.
                        if (TextUtils.isEmpty(SharePreUtil.getSessionId())
                                && TextUtils.isEmpty(SharePreUtil.getUserId())) {
                            updateTemplate(itemBean, false);
                        } else {
                            getTemplateData(itemBean, false, "2", "");
                        }
                    }
                }
            }
        });
        saveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The menu is rebuilt on each tap because "move to" depends on the row: Print,
                // Rename, optional Move, then Delete.
                List<CategoryFolderItemData> categoryFolderItemDataList = new ArrayList<>(4);
                categoryFolderItemDataList.add(new CategoryFolderItemData(requireContext().
                        getDrawable(R.mipmap.my_myprinter), requireContext().getString(R.string.Print)));
                categoryFolderItemDataList.add(new CategoryFolderItemData(requireContext().
                        getDrawable(R.mipmap.icon_folder_edit), requireContext().getString(R.string.rename)));
                // Move is offered only for rows with an empty print_history_type while logged in;
                // rows with a value there are the ones deleteTemplate treats as stored on the
                // device.
                if (TextUtils.isEmpty(saveAdapter.getItem(position).print_history_type) && isLogin) {
                    categoryFolderItemDataList.add(new CategoryFolderItemData(requireContext().
                            getDrawable(R.mipmap.icon_move_to), requireContext().getString(R.string.move_to)));
                }

                categoryFolderItemDataList.add(new CategoryFolderItemData(requireContext().
                        getDrawable(R.mipmap.icon_folder_delete), requireContext().getString(R.string.delete_font)));
                switch (view.getId()) {
                    case R.id.iv_dot:
                        rightThreeDotClickPopup = new ThreeDotClickPopup(requireContext(), categoryFolderItemDataList, 0,
                                new ThreeDotClickPopup.OnLabelClickListener() {
                                    @Override
                                    public void onLabelClick(CategoryFolderItemData categoryFolderItemData) {
                                        // Rename, delete and move all need a connection here,
                                        // including a rename that deleteTemplate's local rows
                                        // would handle without the server.
                                        if ((categoryFolderItemData.getText().equals(requireContext().getString(R.string.rename))
                                                || categoryFolderItemData.getText().equals(requireContext().getString(R.string.delete_font))
                                                || categoryFolderItemData.getText().equals(requireContext().getString(R.string.move_to)))) {
                                            if (!NetUtils.isNetworkConnected(requireContext())) {
                                                ToastUtils
                                                        .show(getString(R.string.please_check_the_network_and_try_again));
                                                return;
                                            }
                                        }
                                        // The popup is dismissed first, and the print path runs
                                        // 500 ms later on the main thread through a Handler.
                                        if (categoryFolderItemData.getText().equals(requireContext().getString(R.string.Print))) {
                                            rightThreeDotClickPopup.dismiss();
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Without a session the row's own content is used;
                                                    // otherwise the content is fetched with jumpType "3"
                                                    // and isShowPrintPage true, so getIntentData prints
                                                    // or edits according to the theme.
                                                    if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                                                        getNotLoggedInData(saveAdapter.getItem(position));
                                                    } else {
                                                        getTemplateData(saveAdapter.getItem(position), true, "3", "3");
                                                    }
                                                }
                                            }, 500);
                                        }

                                        // Moves only this row's id; the bulk move button passes
                                        // all selected ids joined with commas to the same handler.
                                        if (categoryFolderItemData.getText().equals(requireContext().getString(R.string.move_to))) {
                                            moveClick(saveAdapter.getItem(position).id + "");
                                        }
                                        if (categoryFolderItemData.getText().equals(requireContext().getString(R.string.delete_font))) {
                                            deleteTemplate(saveAdapter.getItem(position).getId() + "");

                                        }
                                        if (categoryFolderItemData.getText().equals(requireContext().getString(R.string.rename))) {
                                            new TagAttributeInputDialog(requireContext(), getString(R.string.rename),
                                                    null, -1, null,
                                                    saveAdapter.getItem(position).getTableName(), 80,
                                                    new TagAttributeInputDialog.OnInputDialogComfirm() {
                                                        @Override
                                                        public void onInputDialogComfirm(String inputContext) {
                                                            if (!TextUtils.isEmpty(inputContext)) {
                                                                // Logged out, the rename is applied only on the
                                                                // device: the row is updated at once and the
                                                                // template_name column of the matching LabelModel
                                                                // record is rewritten through LitePal.
                                                                if (!isLogin) {
                                                                    saveAdapter.getItem(position).setTableName(inputContext);
                                                                    saveAdapter.notifyItemChanged(position);
                                                                    TemplateDetailsDataBean item = saveAdapter.getItem(position);
                                                                    item.setTableName(inputContext);
                                                                    List<LabelModel> list = null;
                                                                    if (!TextUtils.isEmpty(item.getId() + "")) {
                                                                        list = LitePal.where("id = ?", item.getId() + "").find(LabelModel.class);
                                                                    }

                                                                    if (list != null && list.size() > 0) {
                                                                        ContentValues values = new ContentValues();
                                                                        values.put("template_name", item.tableName);
                                                                        if (!TextUtils.isEmpty(item.getId() + "")) {
                                                                            LitePal.updateAll(LabelModel.class, values, "id = ?", item.getId() + "");
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Logged in, the row is renamed only after the
                                                                    // server answers with code 200 in renameTemplate.
                                                                    renameTemplate(inputContext, saveAdapter.getItem(position),position);
                                                                }
                                                            } else {
                                                                ToastUtils.show(getString(R.string.please_enter_template_name));
                                                            }

                                                        }
                                                    }, false);
                                        }
                                    }
                                });

                        new XPopup.Builder(requireContext())
                                .offsetX(DpUtil.dip2px(requireContext(), 70))
                                .atView(view)
                                .isLightStatusBar(true)
                                .isCenterHorizontal(true)
                                .hasShadowBg(false)
                                .popupWidth(DpUtil.dip2px(requireContext(), 164))
                                .asCustom(rightThreeDotClickPopup)
                                .show();
                        break;
                }
            }
        });

    }

    /**
     * Rebuilds the whole template as JSON from the row's bean with the new name, posts it to the
     * series transformation endpoint, and renames row index in the adapter after a 200 reply;
     * failures are silently dropped.
     */
    private void renameTemplate(String inputContext, TemplateDetailsDataBean templateDetailsDataBean,int index) {
        JSONObject jsonObject = new JSONObject();
        List<String> languageIds = new ArrayList<>();
        languageIds.add(SharePreUtil.getLanguageId());
        // Uses fastjson's JSONObject, so put takes no checked exception, unlike the org.json
        // objects used by the other requests.
        jsonObject.put("seriesId", SharePreUtil.getSeriesId());
        jsonObject.put("languages", languageIds.toArray(new String[languageIds.size()]));
        jsonObject.put("templateIdentification", "");
        jsonObject.put("id", templateDetailsDataBean.getId());
        jsonObject.put("tableName", inputContext);
        jsonObject.put("paperType", templateDetailsDataBean.paperType);
        jsonObject.put("width", templateDetailsDataBean.width);
        jsonObject.put("height", templateDetailsDataBean.height);
        // Integer.valueOf throws NumberFormatException for a null or decimal text, which escapes
        // this method because no handler surrounds it.
        Integer temp = Integer.valueOf(templateDetailsDataBean.printDirection);
        // Values above 5 are treated as degrees and turned into quarter turns: "180" becomes 2 and
        // "270" becomes 3, while "1" is sent as 1.
        if (temp > 5) {
            jsonObject.put("printDirection", temp / 90);
        } else {
            jsonObject.put("printDirection", temp);
        }

        // The content sent is whatever the bean holds; rows opened through the detail fetch have
        // had their content replaced by getTemplateData(bean, ...).
        jsonObject.put("content", templateDetailsDataBean.content);
        jsonObject.put("backgroundImage", templateDetailsDataBean.backgroundImage == null ? "" : templateDetailsDataBean.backgroundImage);
        jsonObject.put("previewImage", templateDetailsDataBean.previewImage == null ? "" : templateDetailsDataBean.previewImage);
        jsonObject.put("cableLabel", templateDetailsDataBean.cableLabel);
        jsonObject.put("classificationId", null);
        jsonObject.put("tailDirection", templateDetailsDataBean.tailDirection);
        jsonObject.put("tailLength", templateDetailsDataBean.tailLength);
        jsonObject.put("mirrorLabelType", templateDetailsDataBean.mirrorLabelType);
        // Proportion, print concentration, print speed, gap length, client type, order number and
        // hot are sent as fixed values, not taken from the bean.
        jsonObject.put("proportion", 1);
        jsonObject.put("printConcentration", 6);
        jsonObject.put("printSpeed", 3);
        jsonObject.put("gapLength", 0);
        jsonObject.put("offsetX", templateDetailsDataBean.offsetX);
        jsonObject.put("offsetY", templateDetailsDataBean.offsetY);
        jsonObject.put("clientType", 1);
        jsonObject.put("orderNum", 2);
        jsonObject.put("hot", 0);
        jsonObject.put("displayImage", templateDetailsDataBean.displayImage);
        jsonObject.put("rfid", templateDetailsDataBean.rfid);
        // The RFID block is added only when rfid is non-zero and the bean has a templateRfid
        // object; the cell index inside it is always 0.
        if (!TextUtils.isEmpty(templateDetailsDataBean.rfid + "")
                && templateDetailsDataBean.rfid != 0 && templateDetailsDataBean.getTemplateRfid() != null) {
            JSONObject jsonObjectTemplateRfid = new JSONObject();
            jsonObjectTemplateRfid.put("rfidContent", templateDetailsDataBean.getTemplateRfid().rfidContent == null ? "" : templateDetailsDataBean.getTemplateRfid().rfidContent);
            jsonObjectTemplateRfid.put("rfidDataMode", templateDetailsDataBean.getTemplateRfid().getRfidDataMode());
            jsonObjectTemplateRfid.put("rfidDataSourceCellIndex", 0);
            jsonObjectTemplateRfid.put("rfidDataSourceColIndex", templateDetailsDataBean.getTemplateRfid().getRfidDataSourceColIndex());
            jsonObjectTemplateRfid.put("rfidDataSourceColName", templateDetailsDataBean.getTemplateRfid().getRfidDataSourceColName());
            jsonObjectTemplateRfid.put("rfidDataStep", templateDetailsDataBean.getTemplateRfid().getRfidDataStep());
            jsonObjectTemplateRfid.put("rfidMode", templateDetailsDataBean.getTemplateRfid().getRfidMode());
            jsonObject.put("templateRfid", jsonObjectTemplateRfid);
        }
        JSONObject jsonObjectAdditional = new JSONObject();
        jsonObjectAdditional.put("alignment", templateDetailsDataBean.additional.alignment);
        jsonObjectAdditional.put("previewImageBase64", templateDetailsDataBean.additional.getPreviewImageBase64());
        jsonObjectAdditional.put("backgroundImageBase64", templateDetailsDataBean.additional.getBackgroundImageBase64());
        jsonObjectAdditional.put("blankArea", templateDetailsDataBean.additional.getBlankArea());
        // The stored cutterflag is inverted on the way out: "0" is sent as 1 and any other integer
        // text as 0.
        jsonObjectAdditional.put("cutterflag", Integer.valueOf(templateDetailsDataBean.additional.cutterflag) == 0 ? 1 : 0);
        jsonObjectAdditional.put("excelContent", templateDetailsDataBean.additional.getExcelContent() == null ? "" : templateDetailsDataBean.additional.getExcelContent());
        jsonObjectAdditional.put("excelName", templateDetailsDataBean.additional.getExcelName() == null ? "" : templateDetailsDataBean.additional.getExcelName());
        jsonObjectAdditional.put("excelState", templateDetailsDataBean.additional.getExcelState());
        // These puts replace the excel fields written just above: a non-empty content sends state
        // 1 with content and name, otherwise state 0, "[]" and an empty name.
        if (templateDetailsDataBean.additional.excelContent != null && templateDetailsDataBean.additional.excelContent.length() > 0) {
            jsonObjectAdditional.put("excelState", 1);
            jsonObjectAdditional.put("excelContent", templateDetailsDataBean.additional.excelContent);
            jsonObjectAdditional.put("excelName", templateDetailsDataBean.additional.excelName);
        } else {
            jsonObjectAdditional.put("excelState", 0);
            jsonObjectAdditional.put("excelContent", "[]");
            jsonObjectAdditional.put("excelName", "");
        }
        jsonObjectAdditional.put("fixedLength", templateDetailsDataBean.additional.fixedLength);
        jsonObjectAdditional.put("hot", 0);
        jsonObjectAdditional.put("orderNum", 2);
        // Uses the raw stored printDirection, so "0" gives 1 and any other value, "180" included,
        // gives 2.
        jsonObjectAdditional.put("paperDirection", Integer.valueOf(templateDetailsDataBean.getPrintDirection()) == 0 ? 1 : 2);
        jsonObjectAdditional.put("isCreateQrcode", templateDetailsDataBean.additional.getIsCreateQrcode());

        jsonObject.put("additional", jsonObjectAdditional);
        // The folder id is taken from the current folder selection. With -1 it uses
        // DEFAULT_FOLDER_ID, the default folder.
        jsonObject.put("folderId", selectedPositionInFolderList == -1 ? DEFAULT_FOLDER_ID : folderListResponses.get(selectedPositionInFolderList).getId());
        LogUtils.e("上传模板数据内容    " + gson.toJson(jsonObject));
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "template/app/template/transformationBySeriesId", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String templeteResponse) {
                if (!TextUtils.isEmpty(templeteResponse)) {
                    LogUtils.i(TAG, "上传模板返回   " + "完成上传 response:" + templeteResponse);
                    NoDataBeanTemple responseBean = gson
                            .fromJson(templeteResponse, NoDataBeanTemple.class);
                    // Only a 200 code renames the row; the index captured when the dialog opened
                    // is used, so it must still point at the same row when the reply arrives.
                    if (responseBean != null && "200".equals(responseBean.getCode())) {
                        saveAdapter.getData().get(index).setTableName(inputContext);
                        saveAdapter.notifyItemChanged(index);
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
            }
        });
    }

    /**
     * Reloads both columns for the current folder and keeps the selection count label in step.
     */
    private void Refresh() {
        page_no = 1;
        // The folder id is read before fetchFolderList, whose reply later replaces
        // folderListResponses, so this request keeps the folder that was current when the refresh
        // began.
        String lastFolder = this.selectedPositionInFolderList != -1 ? folderListResponses.get(this.selectedPositionInFolderList).getId() : DEFAULT_FOLDER_ID;
        fetchFolderList();
        getTemplateData(this.page_no, lastFolder);
        tvSelectedTemplate.setText(getString(R.string.item_selected_templated,
                saveAdapter.hashSet.size()));
    }

    /**
     * Single-row entry point for moving; the bulk button calls handleMoveClick directly with
     * comma-joined ids.
     */
    private void moveClick(String id) {
        handleMoveClick(id);
    }

    /**
     * Opens the folder picker for ids, which can hold one id or several joined with commas, and
     * moves them to the folder whose name is picked.
     */
    private void handleMoveClick(String id) {
        List<String> folderNames = new ArrayList<>(6);
        folderNames.addAll(extractFolderNames(false));
        // Only used to decide whether a success toast is shown, since moving into the current
        // folder still reloads the list.
        String originalFolderId = selectedPositionInFolderList == -1 ? "0" : folderListResponses.get(selectedPositionInFolderList).getId();
        // Picks the first folder whose name matches exactly; names are unique because add and
        // rename reject duplicates.
        MoveCategoryFolderDialog.OnSelectCategoryFolder categoryFolderListener = folderName -> {
            for (FolderListResponse folderListResponse : folderListResponses) {
                if (folderListResponse.getFolderName().equals(folderName)) {
                    moveFolder(folderListResponse.getId(), id, originalFolderId, saveAdapter.hashSet);
                    return;
                }
            }

            // Fallback when the default name is not in folderListResponses, for example before the
            // folder list has loaded; the move then goes to folder "0".
            if (TextUtils.equals(folderName, getString(R.string.default_folder))) {
                moveFolder("0", id, originalFolderId, saveAdapter.hashSet);
            }
        };
        // Receives all names in list order, the default entry first, and the selected position, -1
        // included, as the starting folder.
        this.moveCategoryFolderDialog = new MoveCategoryFolderDialog(requireContext(), folderNames, categoryFolderListener);
        moveCategoryFolderDialog.setOriginalFolder(selectedPositionInFolderList);

        new XPopup.Builder(requireContext())
                .enableDrag(false)
                .autoFocusEditText(false)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .asCustom(moveCategoryFolderDialog)
                .show();
    }

    /**
     * Posts the target folder and the comma-separated ids; on code 200 it clears the given
     * selection set, which is the adapter's, and reloads via Refresh.
     */
    private void moveFolder(String folderId, String ids, String originalFolderId, HashSet<String> hashSet) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("folderId", folderId);
            jsonObject.put("ids", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "template//app/template/moveFolderByIds", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    FolderGet folderGet = gson.fromJson(response, FolderGet.class);
                    if (folderGet != null) {
                        if ("200".equals(folderGet.code)) {
                            // Clearing the set before Refresh keeps ids of rows that left this
                            // folder out of the selection count.
                            hashSet.clear();
                            if (!Objects.equals(folderId, originalFolderId))
                                ToastUtils.show(getString(R.string.move_success));
                            Refresh();
                        }
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                LogUtils.i("callBackWhenFail:" + msg);
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Uses the row's stored content without a server fetch: print screen under the main theme,
     * editor with the print page otherwise.
     */
    private void getNotLoggedInData(TemplateDetailsDataBean itemBean) {
        if (SharePreUtil.getTheme() == R.style.AppTheme) {
            printLabel(itemBean);
        } else {
            updateTemplate(itemBean, true);
        }
    }

    /**
     * Names appear in the order of folderListResponses, so name i belongs to folder i; with sort
     * true the order is reversed, not sorted.
     */
    private List<String> extractFolderNames(boolean sort) {
        List<String> folderNames = new ArrayList<>();
        for (FolderListResponse folderListResponse : folderListResponses) {
            folderNames.add(folderListResponse.getFolderName());
        }
        if (sort)
            Collections.reverse(folderNames);
        return folderNames;
    }

    // 确认后删除指定索引的文件夹
    private void deleteMapByIndex(int index) {
        // The index is the adapter position, the same as the index in folderListResponses; the
        // popup reference is dropped because the confirmation dialog takes over.
        leftThreeDotClickPopup = null;
        String folderName = extractFolderNames(false).get(index);
        String dialogTip = String.format(getString(R.string.are_you_sure_you_want_to_delete_the_1_s_folder), folderName);
        // Nothing is sent until the user confirms; cancelling leaves the list untouched.
        DialogUtils.showConfirmDialog(requireContext(), dialogTip, getString(R.string.the_templates_in_this_folder_will_also_be_automatically_deleted)
                , R.string.cancel, R.string.sure, new DialogUtils.OnSelectedListener() {
                    @Override
                    public void onConfirm() {
                        deleteFolder(folderListResponses, index);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Wraps one id in a list and, after confirmation, runs the bulk path with the adapter's
     * current data.
     */
    private void deleteTemplate(String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        String dialogTip = getString(R.string.are_you_sure_you_want_to_delete_this_template);
        DialogUtils.showConfirmDialog(requireContext(), dialogTip, getString(R.string.once_deleted_it_cannot_be_restored)
                , R.string.cancel, R.string.sure, new DialogUtils.OnSelectedListener() {
                    @Override
                    public void onConfirm() {
                        deleteTemplate(ids, saveAdapter.getData());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Calls the delete endpoint with the folder id in the path and an empty JSON array as the
     * body; failures are ignored without a message.
     */
    private void deleteFolder(List<FolderListResponse> folderListResponses, int index) {
        HttpUtil.okGoHttpsUtils(new JSONArray(), "post", "template/app/template/deleteFolderById/" + folderListResponses.get(index).getId(), new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    FolderGet folderGet = gson.fromJson(response, FolderGet.class);
                    if (folderGet != null) {
                        if ("200".equals(folderGet.code)) {
                            // The list given here is the fragment's own folderListResponses, so
                            // removing the entry also changes the field before deleteUpdateUi
                            // reassigns it.
                            folderListResponses.remove(index);
                            // A folder below the selection leaves the selected folder in place.
                            if (index > selectedPositionInFolderList) {
                                selectedPositionInFolderList++;
                            }
                            // Combined with the decrement in deleteUpdateUi: selected 1 and
                            // deleted 3 gives 2 then 1, the same folder; selected 3 and deleted 1
                            // gives 2, still the same folder; deleting the selected folder 2
                            // leaves 1, the folder above it.
                            deleteUpdateUi(folderListResponses);
                        }
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {

            }
        });
    }

    /**
     * Rebuilds the folder names, repairs the selection after a removal, restyles the default row
     * when the selection falls back to it, and reloads the template list.
     */
    private void deleteUpdateUi(List<FolderListResponse> folderListResponses) {
        this.folderListResponses = folderListResponses;
        newFolderAdapter.setNewData(extractFolderNames(false));
        ToastUtils.show(getString(R.string.successfully_deleted));
        // A selection of 0 or less falls back to the default row; for example, with no selection
        // (-1) and index 2 deleted, deleteFolder raised it to 0 and this sets it back to -1.
        if (selectedPositionInFolderList > 0) {
            selectedPositionInFolderList--;
        } else {
            selectedPositionInFolderList = -1;
        }
        // Both branches end with refreshData, which reloads page 1 for whichever folder is now
        // selected.
        if (selectedPositionInFolderList != -1) {
            newFolderAdapter.setSelectedPosition(selectedPositionInFolderList);
            refreshData();
        } else {
            newFolderAdapter.setSelectedPosition(0);
            rlDefaultFolder.setBackgroundResource(R.drawable.category_folder_white_background);
            // With no folders left, the divider is hidden and the filler takes the top-variant
            // background.
            if (newFolderAdapter.getData().size() == 0) {
                remain_fill_view.setBackgroundResource(R.drawable.category_folder_grey_top_background);
                defaultFolderDividerLine.setVisibility(View.GONE);
            }
            refreshData();
        }
    }

    /**
     * Posts the new name with the folder's id to the same endpoint uploadFolder uses for creation;
     * on code 200 it renames the local entry and rebuilds the names without refetching.
     */
    private void reviseFolder(int index, String inputContext, List<FolderListResponse> folderListResponses) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("seriesId", SharePreUtil.getSeriesId());
            jsonObject.put("folderName", inputContext);
            jsonObject.put("id", folderListResponses.get(index).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "template/app/template/transformationFolderBySeriesId", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    FolderGet folderGet = gson.fromJson(response, FolderGet.class);
                    if (folderGet != null) {
                        if ("200".equals(folderGet.code)) {
                            // Index and list are those captured when the dialog opened, so a
                            // refetch that replaced folderListResponses meanwhile leaves the new
                            // list unchanged.
                            folderListResponses.get(index).setFolderName(inputContext);
                            newFolderAdapter.setNewData(extractFolderNames(false));
                        }
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                LogUtils.i("callBackWhenFail:" + msg);
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 打印标签
     *
     * @param labelData
     */
    void printLabel(TemplateDetailsDataBean labelData) {
        // Fills the static PrintActivity.printLabelInfo from the row and starts PrintActivity,
        // which reads that field; it must be fully set before the activity starts.
        if (labelData == null) {
            return;
        }
        // Text fields are parsed with defaults: width and height 0, paper type 1, direction 0,
        // concentration 6, speed 3.
        int widthInt = 0;
        if (!TextUtils.isEmpty(labelData.width + "")) {
            widthInt = Double.valueOf(labelData.width).intValue();
        }
        int heightInt = 0;
        if (!TextUtils.isEmpty(labelData.height + "")) {
            heightInt = Double.valueOf(labelData.height).intValue();
        }
        int pageTypeInt = 1;
        // isInteger also accepts decimals, so "2.7" passes and is truncated to 2 by intValue.
        if (!TextUtils.isEmpty(labelData.paperType + "") && isInteger(labelData.paperType + "")) {
            pageTypeInt = Double.valueOf(labelData.paperType).intValue();
        }
        int printDirectInt = 0;
        if ((!TextUtils.isEmpty(labelData.printDirection + "") && isInteger(labelData.printDirection + "") && labelData.printDirection != null)) {
            printDirectInt = Double.valueOf(labelData.printDirection).intValue();
        }
        int printDestiny = 6;
        if (!TextUtils.isEmpty(labelData.printConcentration + "") && isInteger(labelData.printConcentration + "")) {
            printDestiny = Integer.valueOf(labelData.printConcentration);
        }
        Integer printSpeed = 3;
        // printSpeed is a string in the bean, so a null or empty value keeps the default 3.
        if (!TextUtils.isEmpty(labelData.printSpeed) && isInteger(labelData.printSpeed)) {
            printSpeed = Double.valueOf(labelData.printSpeed).intValue();
        }
        // Screen width minus 39 dp; for example, 1080 px at a density of 3 gives 1080 - 117 = 963
        // px.
        int windowsWidth = (getActivity().getWindowManager().getDefaultDisplay().getWidth() - DpUtil.dip2px
                (getActivity(), 39));
        // Continuing the example, a width of 50 gives 963 / 400 = 2.4075; a width of 0 gives
        // Infinity, because this is float division.
        float scale = windowsWidth / (float) (widthInt * 8);
        // A new Label replaces the static field on each call, so nothing from a previous print
        // carries over.
        PrintActivity.printLabelInfo = new Label(labelData.tableName, widthInt, heightInt);
        PrintActivity.printLabelInfo.LabelId = labelData.id + "";
        PrintActivity.printLabelInfo.offsetX = labelData.offsetX;
        PrintActivity.printLabelInfo.offsetY = labelData.offsetY;
        PrintActivity.printLabelInfo.printInfo.PageType = pageTypeInt;
        PrintActivity.printLabelInfo.printInfo.PrintDirect = printDirectInt;
        PrintActivity.printLabelInfo.printInfo.PrintDestiny = printDestiny;
        PrintActivity.printLabelInfo.printInfo.PrintSpeed = printSpeed;
        PrintActivity.printLabelInfo.printInfo.moveX = labelData.moveX;
        PrintActivity.printLabelInfo.printInfo.moveY = labelData.moveY;
        if (labelData.getAdditional() != null) {
            String otherValue = labelData.getAdditional().getExcelContent();
            // Empty content and the text "0" are skipped; anything else is parsed by Gson as rows
            // of cell strings.
            if (!TextUtils.isEmpty(otherValue) && !"0".equals(otherValue)) {
                Type type = new TypeToken<List<List<String>>>() {
                }.getType();
                List<List<String>> dataSource = gson.fromJson(otherValue, type);
                PrintActivity.printLabelInfo.excelDataSource = dataSource;
            }
        }
        PrintActivity.printLabelInfo.isCableLabelInt = labelData.cableLabel;
        // Tail direction and length are set only when the text is numeric, so otherwise the
        // Label's own defaults remain.
        if (isInteger(labelData.tailDirection)) {
            PrintActivity.printLabelInfo.tailDirectionInt = Double.valueOf(labelData.tailDirection).intValue();
        }
        if (isInteger(labelData.tailLength)) {
            PrintActivity.printLabelInfo.tailLengthDouble = Double.valueOf(labelData.tailLength);
        }
        PrintActivity.printLabelInfo.backGroundImageUrl = labelData.backgroundImage;
        PrintActivity.printLabelInfo.scale = scale;
        PrintActivity.printLabelInfo.mirrorLabelType = Integer.valueOf(labelData.mirrorLabelType);
        // Elements are built from the JSON content, so the content must already be loaded: from
        // the detail fetch or from the stored row.
        PrintActivity.printLabelInfo.Elements = Util.convertJson2Elements(getActivity(),
                PrintActivity.printLabelInfo, labelData.content);
        PrintActivity.printLabelInfo.rfidMode = labelData.rfid;
        Intent intent = new Intent(getActivity(), PrintActivity.class);
        // Opened for a result with request code 9876; no result handler appears in this class.
        startActivityForResult(intent, 9876);
    }

    /**
     * Routes after the content has been fetched: jumpType "1" opens details, any other value
     * prints or edits according to the theme.
     */
    private void getIntentData(TemplateDetailsDataBean item, boolean isShowPrintPage, String jumpType, String titleId) {

        //1跳转到模板详情页，其他按主题打印或编辑
        if ("1".equals(jumpType)) {
            // Details get the bean as JSON through a static field of TemplateDetailsActivity,
            // which is set before startActivity.
            SharePreUtil.setTemplateId(item.getId() + "");
            Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
            TemplateDetailsActivity.templateData = gson.toJson(item);
            intent.putExtra("actionType", 0);
            startActivity(intent);
        } else {
            // Under the main theme with isShowPrintPage false nothing opens; other themes always
            // go to the editor with the flag passed on.
            if (SharePreUtil.getTheme() == R.style.AppTheme) {
                if (isShowPrintPage) {
                    printLabel(item);
                }
            } else {
                updateTemplate(item, isShowPrintPage);
            }
        }
    }

    /**
     * 编辑模板
     *
     * @param itemBean
     * @param isShowPrintPage
     */
    void updateTemplate(TemplateDetailsDataBean itemBean, boolean isShowPrintPage) {
        // Passes the content and background image through static fields of NewActivityYY and
        // everything else through the bundle; any exception, such as a null additional or a text
        // that will not parse, is printed and no activity starts.
        try {
            Intent intent = new Intent(getActivity(), NewActivityYY.class);
            Bundle bundle = new Bundle();
            // The static fields are set before the activity starts so the editor can read them
            // when it is created.
            NewActivityYY.templateData = itemBean.content;
            NewActivityYY.backGroundImageBase64 = itemBean.additional.backgroundImageBase64;
            bundle.putString("background_image", itemBean.backgroundImage);
            bundle.putInt("actionType", 4);
            bundle.putInt("ddStep", itemBean.ddStep);
            bundle.putString("templateNameString", itemBean.tableName);
            bundle.putString("lid", itemBean.id + "");
            // Empty texts fall back to "0" for sizes and "1" for scale before Float.valueOf parses
            // them.
            String widthText = itemBean.width + "";
            if (TextUtils.isEmpty(widthText)) {
                widthText = "0";
            }
            String heightText = itemBean.height + "";
            if (TextUtils.isEmpty(heightText)) {
                heightText = "0";
            }
            String scaleText = itemBean.scale + "";
            if (TextUtils.isEmpty(scaleText)) {
                scaleText = "1";
            }
            bundle.putFloat("scale", Float.valueOf(scaleText));
            bundle.putFloat("templateWidthInt", Float.valueOf(widthText));
            bundle.putFloat("templateHeightInt", Float.valueOf(heightText));
            bundle.putInt("alignment", itemBean.additional.alignment);
            bundle.putInt("blankArea", itemBean.additional.blankArea);
            // Integer.valueOf throws here on a decimal text such as "1.0", which the catch below
            // turns into no navigation.
            bundle.putInt("cutterflag", Integer.valueOf(itemBean.additional.cutterflag));
            String printDirection = itemBean.printDirection;
            if (TextUtils.isEmpty(printDirection)) {
                printDirection = "0";
            }
            // Direction is sent as stored, without the degrees-to-quarter-turns conversion
            // renameTemplate applies.
            bundle.putInt("printDirectInt", Integer.valueOf(printDirection));
            String paperType = itemBean.paperType;
            if (TextUtils.isEmpty(paperType)) {
                paperType = "0";
            }
            bundle.putInt("pageTypeInt", Integer.valueOf(paperType));
            // The languages list is cast to ArrayList, so it must be one at run time or a
            // ClassCastException ends in the catch.
            bundle.putParcelableArrayList("listSeries", (ArrayList) itemBean.getLanguages());
            bundle.putInt("isCableLabelInt", itemBean.cableLabel);
            String tailDirection = itemBean.tailDirection;
            if (TextUtils.isEmpty(tailDirection)) {
                tailDirection = "0";
            }
            bundle.putInt("tailDirectionInt", Integer.valueOf(tailDirection));
            String tailLength = itemBean.tailLength;
            if (TextUtils.isEmpty(tailLength)) {
                tailLength = "0";
            }
            bundle.putDouble("tailLengthDouble", Double.valueOf(tailLength));
            bundle.putInt("mirrorLabelType", itemBean.mirrorLabelType);
            bundle.putDouble("offsetX", itemBean.offsetX);
            bundle.putDouble("offsetY", itemBean.offsetY);
            bundle.putInt("printDestiny", itemBean.printConcentration);
            bundle.putString("printSpeed", itemBean.printSpeed);
            bundle.putBoolean("isShowPrintPage", isShowPrintPage);
            bundle.putString("background_image", itemBean.backgroundImage);
            bundle.putParcelable("dataBean_additional", itemBean.additional);
            bundle.putSerializable("dataBean_templateRfid", itemBean.templateRfid);
            bundle.putString("folderId", itemBean.getFolderId());
            bundle.putString("consumableIdentification",itemBean.consumableIdentification);
            bundle.putFloat("leftRightBlank",itemBean.leftRightBlank);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens details with the fetched template as JSON; actionType 2 is used when both the session
     * id and the user id are empty, otherwise 0.
     */
    private void pushToTemplateDetailsActivity(TempLateParticulars labelTemplate) {
        Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
        if (TextUtils.isEmpty(SharePreUtil.getSessionId())
                && TextUtils.isEmpty(SharePreUtil.getUserId())) {
            intent.putExtra("actionType", 2);
            TemplateDetailsActivity.templateData = gson.toJson(labelTemplate);
        } else {
            intent.putExtra("actionType", 0);
            TemplateDetailsActivity.templateData = gson.toJson(labelTemplate);
        }
        startActivity(intent);
    }

    /**
     * Despite the name, accepts optional minus, digits and an optional decimal part: "12", "-3.5"
     * and "0.0" pass, while "1e3", " 5", "null" and the empty string fail.
     */
    boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) return false;
        String regex = "-?[0-9]+(\\.[0-9]+)?"; // 支持负数和小数
        return str.matches(regex);
    }

    /**
     * Only turns on the refresh spinner; the loads themselves start from onResume.
     */
    @Override
    protected void initData() {
        LogUtils.i("test", "PrintAndSaveFragment");
        // Posting defers the call until the layout has been attached, so the spinner shows on
        // first display.
        srlRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                srlRefreshLayout.setRefreshing(true);
            }
        });
    }

    /**
     * 切换列表的编辑（管理）模式
     */
    public boolean editList() {
        // Returns the new state so the caller can update its own controls; the adapter's isDelete
        // flag follows the mode.
        isAdministration = !isAdministration;
        if (isAdministration) {
            if (rlEditList != null) {
                rlEditList.setVisibility(View.VISIBLE);
            }
            saveAdapter.isDelete = true;
        } else {
            if (rlEditList != null) {
                rlEditList.setVisibility(View.GONE);
            }
            saveAdapter.isDelete = false;
        }
        // A full redraw shows or hides the per-row selection state in every visible row.
        saveAdapter.notifyDataSetChanged();
        return isAdministration;
    }

    /**
     * Runs on the main thread; login and upload events reload the list at once, while the
     * list-refresh event is deferred to the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage messag) {
        if (messag.type == "REFRESH_PERSONAL_TEMPLATE_LIST") {
            isRefreshList = true;
            return;
        } else if (messag.type == "REFRESH_LOGIN_STATUS") {
            refreshData();
            return;
        } else if (messag.type == "UPLOAD_LOCAL_TEMPLATE_SUCCEEDED") {
            refreshData();
            return;
        } else if (messag.type == "CLEAR_CHECK_STATE_ACTION") {
            // Clears all selection state and restores the select-all text, then redraws the rows.
            cbCheckBox.setChecked(false);
            cbCheckBox.setText(R.string.select_all);
            saveAdapter.hashSet.clear();
            saveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each resume refetches folders, then either reloads at once or schedules a reload two seconds
     * later for the current folder and page.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchFolderList();
        // Only one of the two loads runs, so the deferred event flag is reset before refreshData
        // is called.
        if (isRefreshList) {
            isRefreshList = false;
            refreshData();
        } else {
            // The delayed reload keeps the current page_no, so when it is above 1
            // updateTemplateData appends rather than clearing.
            rvRecyclerView.postDelayed(() -> {
                // isLogin is read when the lambda runs, after the recomputation below, so it
                // reflects the state at this resume.
                if (selectedPositionInFolderList != -1 && isLogin) {
                    getTemplateData(page_no, folderListResponses.get(selectedPositionInFolderList).getId());
                } else
                    getTemplateData(page_no, DEFAULT_FOLDER_ID);
            }, 2 * 1000);
        }
        // Logged in means at least one of user id and session id is non-empty.
        isLogin = !(TextUtils.isEmpty(SharePreUtil.getUserId()) && TextUtils.isEmpty(SharePreUtil.getSessionId()));
        if (!isLogin) {
            if (newFolderAdapter != null) {
                // Drops folder names for logged-out users; the column is hidden below.
                newFolderAdapter.getData().clear();
            }
        }
        if (!isLogin) {
            remain_fill_view.setBackgroundResource(R.drawable.category_folder_grey_top_background);
            rlDefaultFolder.setVisibility(View.VISIBLE);
            rlDefaultFolder.setBackgroundResource(R.drawable.category_folder_white_background);
            // The click resets the selection to -1 and loads page 1 of folder "0", so the device's
            // templates are shown.
            rlDefaultFolder.performClick();
        } else {
            rlDefaultFolder.setVisibility(View.GONE);
        }
        rlNewFolder.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        leftRecyclerview.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvSelectedTemplate.setText(getString(R.string.item_selected_templated, saveAdapter.hashSet.size()));
        btnMove.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        // The filler uses the plain background unless the last folder is selected or there are no
        // folders.
        if (newFolderAdapter.getData().size() != 0 && selectedPositionInFolderList != newFolderAdapter.getData().size() - 1) {
            remain_fill_view.setBackgroundResource(R.drawable.category_folder_grey_background);
        }
        if (newFolderAdapter != null) {
            if (selectedPositionInFolderList == -1)
                newFolderAdapter.setSelectedPosition(0);
        }
    }

    /**
     * Empties the list, shows the spinner and loads page 1 for the selected folder; it does
     * nothing before initRecyclerView has created the adapter.
     */
    void refreshData() {
        if (saveAdapter != null) {
            page_no = 1;
            // The old rows are cleared right away, so the list is empty until the local merge and
            // the server reply fill it.
            saveAdapter.getData().clear();
            saveAdapter.notifyDataSetChanged();
            srlRefreshLayout.setRefreshing(true);
            if (selectedPositionInFolderList != -1) {
                getTemplateData(page_no, folderListResponses.get(selectedPositionInFolderList).getId());
            } else
                getTemplateData(page_no, DEFAULT_FOLDER_ID);
        }
    }

    /**
     * Loads one page of the folder's templates; page 1 also runs the local refresh, and the server
     * request is sent only when both user id and session id are set.
     */
    void getTemplateData(int pageNo, String FolderId) {
        rvRecyclerView.stopScroll();
        // On page 1 the device-stored rows are shown first, so offline or logged-out users still
        // see them.
        if (pageNo == 1) {
            srlRefreshLayout.setRefreshing(true);
            fetchLocalDataAndRefreshUI();
        }
        // Without both ids the request is skipped and load-more is ended; the local rows from page
        // 1 stay shown.
        if (TextUtils.isEmpty(SharePreUtil.getUserId())
                || TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            saveAdapter.loadMoreEnd();
            return;
        }

        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("pageNum", pageNo);
            // Page size is sent as a string, while the page number is sent as a number.
            jsonObject.put("pageSize", String.valueOf(pageSize));
            jsonObject.put("seriesId", seriesId);
            jsonObject.put("folderId", FolderId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Asks for the list without template content; content is fetched per row by
        // getTemplateData(bean, ...) when a row is opened or printed.
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "template/app/template/getPrivateListBySeriesIdNoContent", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (srlRefreshLayout != null)
                    srlRefreshLayout.setRefreshing(false);
                if (!TextUtils.isEmpty(response)) {
                    TemplateGet templateGet = gson.fromJson(response, TemplateGet.class);
                    if (templateGet != null) {
                        // Only code 200 with a non-null nested data list updates the rows; any
                        // other reply marks load-more as failed.
                        if ("200".equals(templateGet.code)) {
                            if (templateGet.data != null && templateGet.data.data != null) {
                                List<TemplateDetailsDataBean> templateDetailsDataBeans = templateGet.data.data;
                                updateTemplateData(templateDetailsDataBeans);
                                // A short page ends paging: with 23 templates, pages 1 and 2
                                // return 10 each and page 3 returns 3; with exactly 20, page 3
                                // returns 0 and ends it.
                                if (templateDetailsDataBeans.size() < 10)
                                    saveAdapter.loadMoreEnd();
                                else
                                    saveAdapter.loadMoreComplete();
                            } else {
                                // A 200 reply without a data list also counts as a load-more
                                // failure, so the footer offers a retry.
                                saveAdapter.loadMoreFail();
                            }
                        } else {
                            ReturnCodeUtils.show(getActivity(),
                                    templateGet.code, templateGet.code);
                            saveAdapter.loadMoreFail();
                        }
                    } else {
                        saveAdapter.loadMoreFail();
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                    saveAdapter.loadMoreFail();
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                ToastUtils.show(getActivity(), msg);
                if (srlRefreshLayout != null)
                    srlRefreshLayout.setRefreshing(false);
                if (saveAdapter != null)
                    saveAdapter.loadMoreFail();
            }
        });

    }

    /**
     * Sorts the device templates by id, newest id first, and when the user is logged out or
     * offline, calls updateTemplateData with an empty server list.
     */
    private void fetchLocalDataAndRefreshUI() {
        // Only the size of this list is read below; updateTemplateData reads its own copy of the
        // device templates.
        ArrayList<TemplateDetailsDataBean> localData = HistoryDataUtils.getListTemplateGetDataBean(CacheKey.PRINT_SAVE_TYPE);
        Collections.sort(localData, new Comparator<TemplateDetailsDataBean>() {    //按id倒序排序
            @Override
            public int compare(TemplateDetailsDataBean lhs, TemplateDetailsDataBean rhs) {
                return Long.compare(rhs.id, lhs.id);
            }
        });
        // Either missing id or no network counts; both branches end load-more and stop the
        // spinner, differing only in order.
        if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getSessionId()) || !NetUtils.isNetworkConnected(getContext())) {
            saveAdapter.loadMoreEnd();
            if (localData.size() != 0) {
                updateTemplateData(new ArrayList<>());
                srlRefreshLayout.setRefreshing(false);
            } else {
                srlRefreshLayout.setRefreshing(false);
                updateTemplateData(new ArrayList<>());
            }
        }
    }

    /**
     * Applies one loaded page: clears on page 1, adds device rows for the default folder, appends
     * server rows when logged in, sets the empty view and check box, then prunes the selection.
     */
    private void updateTemplateData(List<TemplateDetailsDataBean>
                                            templateData) {
        // Returns only when the fragment is detached and has no context at all.
        if (!isAdded() && getContext() == null) {
            return;
        }
        // Page 1 replaces the list; later pages append to it.
        if (page_no == 1) {
            saveAdapter.getData().clear();
            saveAdapter.notifyDataSetChanged();
        }
        tvSelectedTemplate.setText(getString(R.string.item_selected_templated,
                saveAdapter.hashSet.size()));
        if (newFolderAdapter != null) {
            // The filler uses the plain background unless the last folder is selected or there is
            // at most one folder, since the default entry alone counts as one.
            if (newFolderAdapter.getData().size() != 0 && selectedPositionInFolderList != newFolderAdapter.getData().size() - 1 && newFolderAdapter.getData().size() != 1) {
                remain_fill_view.setBackgroundResource(R.drawable.category_folder_grey_background);
            } else {
                remain_fill_view.setBackgroundResource(R.drawable.category_folder_grey_top_background);
            }
        }
        if (page_no == 1) {
            ArrayList<TemplateDetailsDataBean> localData = HistoryDataUtils.getListTemplateGetDataBean(CacheKey.PRINT_SAVE_TYPE);
            // Positions -1 (the default row) and 0 (the synthetic default entry) both stand for
            // folder "0", so device templates are shown for either.
            if ((localData.size() != 0 && selectedPositionInFolderList == 0) || (localData.size() != 0 && selectedPositionInFolderList == -1)) {
                saveAdapter.addData(localData);
            }
        }


		//添加空布局
		if(templateData==null && saveAdapter.getData().size()==0){
			// A null page with nothing else loaded shows the empty view.
			saveAdapter.setEmptyView(emptyView);
		}

		// Server rows are kept only for logged-in users, so a logged-out list holds device rows
		// alone.
		if(isLogin) {
			saveAdapter.addData(templateData);
		}
		saveAdapter.notifyDataSetChanged();
		// An empty server page also sets the empty view; the adapter still shows any device rows
		// already added.
		if (templateData!=null&&templateData.size()==0){
			saveAdapter.setEmptyView(emptyView);
		}

        tvSelectedTemplate.setText(getString(R.string.item_selected_templated,
                saveAdapter.hashSet.size()));
        // The box is checked only when every loaded row is selected and at least one row exists.
        if (saveAdapter.getData().size() == saveAdapter.hashSet.size() && saveAdapter.getData().size() != 0) {
            cbCheckBox.setChecked(true);
        } else {
            cbCheckBox.setChecked(false);
        }
        // Runs last, so its own check-box rule decides the final state.
        filterHashSet(saveAdapter.getData(), saveAdapter.hashSet);
    }

    /**
     * Removes selected ids that no longer match a loaded row, then syncs the label and check box;
     * returns the same set, changed in place.
     */
    public HashSet<String> filterHashSet(List<TemplateDetailsDataBean> filterData, HashSet<String> hashSet) {
        Set<String> idSet = new HashSet<>();
        for (TemplateDetailsDataBean data : filterData) {
            idSet.add(data.getId() + "");
        }
        // An Iterator is used so entries can be removed during the walk without a
        // ConcurrentModificationException.
        Iterator<String> iterator = hashSet.iterator();

        // 遍历HashSet，删除那些在idSet中找不到对应的id
        while (iterator.hasNext()) {
            String element = iterator.next();
            if (!idSet.contains(element)) {
                iterator.remove();
            }
        }
        tvSelectedTemplate.setText(getString(R.string.item_selected_templated,
                saveAdapter.hashSet.size()));
        // Example: selection {"5","8"} with rows 5 and 6 leaves {"5"}, so 1 against 2 clears the
        // box; with no rows and no selection, 0 equals 0 and the box is checked.
        if (hashSet.size() == filterData.size()) {
            cbCheckBox.setChecked(true);
        } else {
            cbCheckBox.setChecked(false);
        }
        return hashSet;
    }

    /**
     * Turns a Gson value into id text: a number is truncated to its long value, so 12.0 gives
     * "12"; other values go through String.valueOf with ".0" removed, so null gives "null".
     */
    private String idText(Object value) {
        if (value instanceof Number) {
            return String.valueOf(((Number) value).longValue());
        }
        // Strings such as "12.0" lose the suffix the same way numbers do, so both forms give the
        // same id text.
        return String.valueOf(value).replace(".0", "");
    }

    /**
     * Loads the series' folders and passes them to updateUiOnFolder; request failures and non-200
     * replies leave the current folders unchanged.
     */
    private void fetchFolderList() {
        JSONArray jsonArray = new JSONArray();
        try {
            // The series id goes both into the array body and into the path of the GET request.
            jsonArray.put(0, SharePreUtil.getSeriesId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply's data is untyped, so Gson yields a list of maps, which are converted by hand
        // below.
        HttpUtil.okGoHttpsUtils(jsonArray, "get", "template/app/template/getFolderBySeriesId/" + SharePreUtil.getSeriesId(), new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    FolderGet folderGet = gson.fromJson(response, FolderGet.class);
                    if (folderGet != null) {
                        if ("200".equals(folderGet.code)) {
                            if (folderGet.data != null) {
                                List<FolderListResponse> list = new ArrayList<>();
                                Object data = folderGet.data;
                                // Entries that are not maps are skipped; a non-list data value is
                                // logged and an empty list is passed on, which leaves only the
                                // default folder.
                                if (data instanceof ArrayList) {
                                    List<?> dataList = (ArrayList<?>) data;
                                    for (Object item : dataList) {
                                        if (item instanceof Map) {
                                            Map<String, Object> dataMap = (Map<String, Object>) item;
                                            FolderListResponse folderListResponse = new FolderListResponse();
                                            // Gson reads untyped JSON numbers as Double, so an id
                                            // of 12 comes back as 12.0. Taking its whole-number
                                            // value gives "12", the form the other requests send and
                                            // the one `==`-free string compares such as
                                            // `Objects.equals(folderId, originalFolderId)` expect.
                                            folderListResponse.setId(idText(dataMap.get("id")));
                                            folderListResponse.setFolderName((String) dataMap.get("folderName"));
                                            folderListResponse.setUserId(idText(dataMap.get("userId")));
                                            list.add(folderListResponse);
                                        }
                                    }
                                } else {
                                    Log.e(TAG, "Unexpected data type: " + data.getClass().getName());
                                }
                                // Runs even when no entries were converted, so the default folder
                                // is always re-inserted.
                                updateUiOnFolder(list);
                            }
                        }
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {

            }
        });
    }

    /**
     * Puts the default folder at index 0 and makes the names shown in the column match
     * folderListResponses index by index.
     */
    private void updateUiOnFolder(List<FolderListResponse> list) {
        // Each call adds a new default entry to a list just built by fetchFolderList, so the
        // default appears once.
        list.add(0, new FolderListResponse(DEFAULT_FOLDER_ID, getActivity().getString(R.string.default_folder), SharePreUtil.getUserId()));
        this.folderListResponses = list;
        List<String> objects = null;
        // Below API 24 the names stay null, so setNewData receives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            objects = list.stream().map(FolderListResponse::getFolderName).collect(Collectors.toList());
        }
        newFolderAdapter.setNewData(objects);
    }

    /**
     * Handles the new-folder row and the delete and move buttons of selection mode.
     */
    @OnClick({R.id.btn_delete, R.id.btn_move, R.id.rl_new_folder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The folder limit is fetched from the server before each creation, and addFolder runs
            // from that reply.
            case R.id.rl_new_folder:
                fetchMaxFolderCount();
                break;
            // The ids are copied first so the dialog works on a fixed list even if the selection
            // changes before confirmation.
            case R.id.btn_delete:
                List<String> ids = new ArrayList<>();
                for (String id : saveAdapter.hashSet) {
                    ids.add(id);
                }
                // With nothing selected no dialog appears.
                if (ids.size() <= 0) {
                    return;
                }
                DialogUtils2 dialog = new DialogUtils2(getActivity(), "", "", getString(R.string.do_you_want_to_delete),
                        new DialogUtils2.OnClickListener() {

                            @Override
                            public void onClickListener() {
                                deleteTemplate(ids, saveAdapter.getData());
                                cbCheckBox.setChecked(false);
                                cbCheckBox.setText(R.string.select_all);
                            }
                        });
                // Tapping outside closes the dialog without deleting.
                dialog.getDialog().setCanceledOnTouchOutside(true);
                break;
            // A move needs at least one selected id and a connection.
            case R.id.btn_move:
                if (saveAdapter.hashSet.size() == 0)
                    return;
                if (!NetUtils.isNetworkConnected(requireContext())) {
                    ToastUtils
                            .show(getString(R.string.please_check_the_network_and_try_again));
                    return;
                }
                // Selected ids are joined with commas, e.g. {"4","9"} becomes "4,9"; below API 24
                // nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    handleMoveClick(saveAdapter.hashSet.stream().collect(Collectors.joining(",")));
                }
                break;

        }
    }

    /**
     * Checks the folder limit, then asks for a name and creates the folder through addNewFolder.
     */
    private void addFolder() {
        // Zero means the limit request did not deliver a number, so a network message is shown.
        if (MAX_FOLDER_COUNT == 0) {
            ToastUtils.show(getString(R.string.please_check_the_network_and_try_again));
            return;
        }
        // Example: a server limit of 10 gives 11; with the default entry plus 10 folders the list
        // holds 11, so creation is refused and the message shows 10.
        if (folderListResponses.size() >= MAX_FOLDER_COUNT) {
            ToastUtils.show(String.format(getString(R.string.the_maximum_number_of_folders_created), MAX_FOLDER_COUNT - 1));
            return;
        }
        new TagAttributeInputDialog(requireContext(), getString(R.string.new_folder), null, -1, null, "", 20,
                new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String inputContext) {
                        if (!TextUtils.isEmpty(inputContext)) {
                            addNewFolder(inputContext);
                        } else {
                            ToastUtils.show(getString(R.string.please_enter_a_folder_name));
                        }
                    }
                });
    }

    /**
     * Fetches the folder limit; on a numeric reply it stores the limit and opens the creation
     * dialog, and failures do nothing.
     */
    private void fetchMaxFolderCount() {
        HttpUtil.okGoHttpsUtils(new JSONArray(), "get", "template/app/template/getFolderLimitBySeriesId", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    FolderGet folderGet = gson.fromJson(response, FolderGet.class);
                    if (folderGet != null) {
                        if ("200".equals(folderGet.code)) {
                            if (folderGet.data != null) {
                                Object data = folderGet.data;
                                // Gson gives untyped numbers as Double, so intValue truncates,
                                // e.g. 10.0 gives 10.
                                if (data instanceof Number) {
                                    // e.g., an integer or double
                                    MAX_FOLDER_COUNT = ((Number) data).intValue();
                                    // Adds one for the default entry that folderListResponses also
                                    // contains.
                                    MAX_FOLDER_COUNT += 1;
                                    addFolder();
                                } else {
                                    // Handle the case where data is not a number
                                    throw new IllegalArgumentException("Expected Number but got " + data.getClass().getSimpleName());
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {

            }
        });
    }

    /**
     * Rejects a name that matches an existing folder exactly, then uploads it and restyles the
     * filler view.
     */
    private void addNewFolder(String inputContext) {
        for (FolderListResponse folderListResponse : folderListResponses) {
            if (folderListResponse.getFolderName().equals(inputContext)) {
                ToastUtils.show(getString(R.string.folder_name_already_exists));
                return;
            }
        }
        // addFolder already refused a full list, so this only guards a list that grew while the
        // dialog was open.
        if (folderListResponses.size() > MAX_FOLDER_COUNT) {
            return;
        }
        uploadFolder(inputContext);
        remain_fill_view.setBackgroundResource(R.drawable.category_folder_grey_background);
    }

    /**
     * Creates a folder with the series id and name; on code 200 it refetches the folder list and
     * shifts the selection.
     */
    private void uploadFolder(String inputContext) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("seriesId", SharePreUtil.getSeriesId());
            jsonObject.put("folderName", inputContext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "template/app/template/transformationFolderBySeriesId", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    FolderGet folderGet = gson.fromJson(response, FolderGet.class);
                    if (folderGet != null) {
                        if ("200".equals(folderGet.code)) {
                            fetchFolderList();
                            // An index above 0 is raised by one and highlighted; index 0 and -1
                            // are left as they are.
                            if (selectedPositionInFolderList > 0) {
                                ++selectedPositionInFolderList;
                                newFolderAdapter.setSelectedPosition(selectedPositionInFolderList);
                            }
                        }
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                LogUtils.i("callBackWhenFail:" + msg);
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Deletes device rows among ids from the database, files and list first, then sends every id,
     * device ones included, to the server, and removes the matching rows when it replies 200.
     */
    void deleteTemplate(List<String> ids, List<TemplateDetailsDataBean> data) {
        // 本地删除
        List<TemplateDetailsDataBean> localTemplate = new ArrayList<>();
        // Device rows are those with a non-empty print_history_type; ids without a loaded row are
        // skipped here but still sent to the server.
        List<String> localIds = new ArrayList<>();
        for (String id : ids) {
            TemplateDetailsDataBean dataItem = getItemByTemplateId(id, data);
            if (dataItem != null && !TextUtils.isEmpty(dataItem.print_history_type)) {
                localTemplate.add(dataItem);
                localIds.add(dataItem.getId() + "");
            }
        }
        // The device part gives its own success toast and clears the selection before the server
        // reply.
        if (localTemplate.size() > 0 || localIds.size() > 0) {
            deleteThisLocalityData(localIds);
            data.removeAll(localTemplate);
            saveAdapter.setNewData(data);
            cbCheckBox.setChecked(false);
            saveAdapter.hashSet.clear();
            tvSelectedTemplate.setText(getString(R.string.item_selected_templated, saveAdapter.hashSet.size()));
            ToastUtils.show(getString(R.string.successfully_deleted));
        }
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        // Joins ids with commas: ["4","9"] gives "4,9", and an empty list gives an empty string.
        String joinedIds = "";
        for (int i = 0; i < ids.size(); i++) {
            if (i == 0) {
                joinedIds = ids.get(i);
            } else {
                joinedIds += "," + ids.get(i);
            }
        }
        try {
            jsonObject.put("ids", joinedIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends the joined ids as "ids"; a non-200 reply shows the server's code and message.
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "template/app/template/deleteByIds", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    NoDataBean editorResponseBean = gson.fromJson(response, NoDataBean.class);
                    if (editorResponseBean != null) {
                        if ("200".equals(editorResponseBean.getCode())) {
                            List<TemplateDetailsDataBean> templateData =
                                    saveAdapter.getData();
                            // Matches each id against the current rows by id text and removes the
                            // matches from the adapter's own list.
                            for (int j = 0; j < ids.size(); j++) {
                                String oneId = ids.get(j);
                                for (int i = 0; i < templateData.size(); i++) {
                                    if (oneId.equals(templateData.get(i).id + "")) {
                                        saveAdapter.getData().remove(templateData.get(i));
                                    }
                                }
                            }
                            saveAdapter.notifyDataSetChanged();
                            saveAdapter.hashSet.clear();
                            ToastUtils.show(getString(R.string.successfully_deleted));
                            // When nothing remains, the shared empty view is shown.
                            if (saveAdapter.getData().size() <= 0) {
                                saveAdapter.setEmptyView(emptyView);
                            }
                        } else {
                            ReturnCodeUtils.show(getActivity(),
                                    editorResponseBean.getCode(), editorResponseBean.getMsg());
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

    /**
     * Deletes each id's LabelModel records and, when records were removed, its preview file and
     * image files, then clears the selection and reloads page 1 of the default folder; it returns
     * false in every case.
     */
    private boolean deleteThisLocalityData(List<String> ids) {

        for (int jj = 0; jj < ids.size(); jj++) {
            String id = ids.get(jj);
            // Files are removed only when at least one database record was deleted.
            int count = LitePal.deleteAll(LabelModel.class, "id = ?", id);
            if (count > 0) {
                List<TemplateDetailsDataBean> templateData =
                        saveAdapter.getData();
                for (int i = 0; i < templateData.size(); i++) {
                    if (id.equals(templateData.get(i).getId() + "")) {
                        // Only a preview path ending in ".txt", checked case-insensitively, is
                        // deleted.
                        String previewImageBase64Url = templateData.get(i).getAdditional().getPreviewImageBase64Url();
                        String previewFileExtension = previewImageBase64Url.substring(previewImageBase64Url.length() - 4, previewImageBase64Url.length());
                        LogUtils.d(TAG, "deleteThisLocalityData --- previewImageBase64Url = " + previewImageBase64Url + " dlepreviewImageBase64Url = " +
                                previewFileExtension);
                        if (previewFileExtension.equalsIgnoreCase(".txt")) {
                            FileUtils.deleteFile(previewImageBase64Url);
                        }
                        String deleteFileContent = templateData.get(i).getContent();
                        try {
                            // The content is parsed as a JSON array of elements; a parse error is
                            // printed and the remaining rows are still processed.
                            JSONArray dataJsonArray = new JSONArray(deleteFileContent);
                            int len = dataJsonArray.length();
                            for (int j = 0; j < len; j++) {
                                org.json.JSONObject elementJson = (org.json.JSONObject) dataJsonArray.get(j);
                                if (elementJson.has("tempBitmap") && elementJson.has("type")) {
                                    String tempBitmap = elementJson.getString("tempBitmap");
                                    String imageTxt = tempBitmap.substring(tempBitmap.length() - 4, tempBitmap.length());
                                    // Elements of type 4 with a tempBitmap path ending in ".png"
                                    // have that file deleted.
                                    if (elementJson.getInt("type") == 4) {
                                        if (imageTxt.equalsIgnoreCase(".png")) {
                                            FileUtils.deleteFile(tempBitmap);
                                        }
                                    }
                                }
                            }
                            saveAdapter.setEmptyView(emptyView);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        saveAdapter.hashSet.clear();
        page_no = 1;
        // Reloads the default folder whatever folder is selected.
        getTemplateData(page_no,DEFAULT_FOLDER_ID);
        return false;
    }

    /**
     * Pairs with the register call in initViews, so no events reach the fragment after it is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the first row whose id text equals templateId, or null for an empty id or no match.
     */
    private TemplateDetailsDataBean getItemByTemplateId(String templateId, List<TemplateDetailsDataBean> data) {
        if (TextUtils.isEmpty(templateId)) {
            return null;
        }
        for (TemplateDetailsDataBean itemData : data) {
            if (templateId.equals(itemData.getId() + "")) {
                return itemData;
            }
        }
        return null;
    }

    /**
     * Shows a progress dialog, fetches one template's details by id, copies the fetched content
     * into the bean, and passes it to getIntentData for routing.
     */
    private void getTemplateData(TemplateDetailsDataBean itemBean, boolean isShowPrintPage, String jumpType, String titleId) {
        newProgressDialog.show();
        HttpUtil.getTempLateGetParticulars(String.valueOf(itemBean.getId()), new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                newProgressDialog.dismiss();
                // An empty reply shows a generic error and nothing opens.
                if (response == null || TextUtils.isEmpty(response)) {
                    ReturnCodeUtils.show(getActivity());
                } else {
                    LogUtils.e(gson.toJson(response));
                    TempLateParticulars labelTemplate = gson.fromJson(response, TempLateParticulars.class);
                    // A 200 reply with null data closes the dialog and opens nothing.
                    if ("200".equals(labelTemplate.code)) {
                        if (labelTemplate.data != null) {
                            // Writes into the adapter's own bean, so later actions on this row use
                            // the fetched content.
                            itemBean.content = labelTemplate.data.content;
                            getIntentData(itemBean, isShowPrintPage, jumpType, titleId);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(),
                                labelTemplate.code, labelTemplate.msg);
                    }
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                newProgressDialog.dismiss();
                ToastUtils.show(msg);
            }
        });
    }
}
