/*
 * Shows a centered popup with a text field and a folder spinner, and returns the field text to
 * whichever of two callbacks matches the button pressed. onCreate binds the layout and starts an
 * asynchronous request for the folders of the series id stored in SharePreUtil; 100 ms later it
 * fills the field with content, focuses it and asks for the keyboard. When the response arrives,
 * its entries become FolderListResponse items behind a default folder with id "0", and
 * initSpinnerForDropdown attaches a SpinnerDataAdapter. Picking a folder writes its id into
 * folderId of the hosting NewActivity or NewActivityYY, so the choice travels through the
 * activity, not through the callbacks.
 */
package com.nornenix.app.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.databinding.FolderDialogBinding;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.module.history.bean.FolderListResponse;
import com.nornenix.app.module.home.bean.FolderGet;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.uitls.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectFolderDialog extends CenterPopupView {

    private String cancel;
    private String sure;
    private String content;
    private Context context;
    OnInputDialogComfirm onInputDialogComfirm;
    OnInputDialogCancel onInputDialogCancel;
    private FolderDialogBinding binding;
    /**
     * Filled by the fetch callback and handed as the same list object to every SpinnerDataAdapter,
     * so the adapter's getCount always reads this list's current size; nothing here clears it.
     */
    private List<FolderListResponse> folderList = new ArrayList<>();
    private Gson gson = new Gson();
    SpinnerDataAdapter spinnerDataAdapter;

    public SelectFolderDialog(Context context,
                              String cancel,
                              String sure,
                              OnInputDialogComfirm onInputDialogComfirm,
                              OnInputDialogCancel onInputDialogCancel,
                              String content
    ) {
        super(context);
        this.context = context;
        this.cancel = cancel;
        this.sure = sure;
        this.onInputDialogComfirm = onInputDialogComfirm;
        this.onInputDialogCancel = onInputDialogCancel;
        this.content = content;
    }

    @Override
    protected void onCreate() {
        // binding must be assigned before initView and initListener run, because both dereference
        // it.
        super.onCreate();
        binding = FolderDialogBinding.bind(getPopupImplView());
        initView();
        initListener();
    }

    private void initListener() {
        binding.cancel.setOnClickListener(v -> {
            if (onInputDialogCancel != null) {
                // Cancel also hands over the current field text; the popup is dismissed whether or
                // not a callback was given.
                onInputDialogCancel.onInputDialogCancel(binding.heightEtYy.getText().toString());
            }
            SelectFolderDialog.this.dismiss();
        });
        binding.sure.setOnClickListener(v -> {
            if (onInputDialogComfirm != null) {
                onInputDialogComfirm.onInputDialogComfirm(binding.heightEtYy.getText().toString());
            }
            SelectFolderDialog.this.dismiss();
        });
    }

    private void initView() {
        // The request is asynchronous, so the spinner has no adapter until the response callback
        // calls initSpinnerForDropdown.
        fetchFolderList(getActivity());

        StringUtils.etFilter2(binding.heightEtYy, context);
        binding.cancel.setText(cancel);
        binding.sure.setText(sure);

        // Captured here for use inside the delayed runnable below.
        InputMethodManager inputManager = (InputMethodManager) binding.heightEtYy.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);


        // Deferred by 100 ms so the text, focus and keyboard request happen after onCreate has
        // returned; showSoftInput is only called once the field has requested focus.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.heightEtYy.setText(content);
                binding.heightEtYy.setFocusable(true);
                binding.heightEtYy.setFocusableInTouchMode(true);
                binding.heightEtYy.requestFocus();
                // Puts the cursor after the last character, e.g. content "abc" gives position 3; a
                // null content leaves an empty field and position 0.
                binding.heightEtYy.setSelection(binding.heightEtYy.length());

                inputManager.showSoftInput(binding.heightEtYy, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.folder_dialog;
    }


    public interface OnInputDialogComfirm {
        void onInputDialogComfirm(String content);
    }


    public interface OnInputDialogCancel {
        void onInputDialogCancel(String content);
    }

    private void fetchFolderList(Context context) {
        // GET with an empty JSON body to a path that ends in the stored series id.
        HttpUtil.okGoHttpsUtils(new JSONObject(), "get", "template/app/template/getFolderBySeriesId/" + SharePreUtil.getSeriesId(), new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String s) {
                // Any of an empty body, a null parse result, a code other than "200" or null data
                // ends the callback with no spinner set up.
                if (!TextUtils.isEmpty(s)) {
                    FolderGet folderGet = gson.fromJson(s, FolderGet.class);
                    if (folderGet != null) {
                        if ("200".equals(folderGet.code) && folderGet.data != null) {
                            if (folderGet.data instanceof ArrayList<?>) {
                                ArrayList<?> folderDataList = (ArrayList<?>) folderGet.data;
                                // Only Map elements are read; other elements are skipped without
                                // an entry or an error.
                                for (Object obj : folderDataList) {
                                    if (obj instanceof Map) {
                                        Map<?, ?> item = (Map<?, ?>) obj;
                                        FolderListResponse folderListResponse = new FolderListResponse();

                                        // Gson reads untyped numbers as Double, so an id of 12
                                        // arrives as 12.0. idToString writes it as the whole
                                        // number "12". A missing key becomes "null".
                                        folderListResponse.setId(idToString(item.get("id")));
                                        // A missing folderName key yields a null name, which the
                                        // adapter later shows as the row text.
                                        folderListResponse.setFolderName((String) item.get("folderName"));
                                        folderListResponse.setUserId(idToString(item.get("userId")));

                                        folderList.add(folderListResponse);
                                    }
                                }
                                // Inserted after parsing, so position 0 is always the default
                                // folder: with two server folders the list holds three entries,
                                // the server ones at positions 1 and 2.
                                folderList.add(0, new FolderListResponse("0", getResources().getString(R.string.default_folder), SharePreUtil.getUserId()));
                            } else {
                                // Handle the case where data is not an ArrayList
                                Log.e("PrintAndSaveFragment", "Unexpected data type: " + folderGet.data.getClass().getName());
                                // Data that is not a list still gives a usable spinner holding
                                // only the default folder, plus a toast asking the user to check
                                // the network.
                                folderList.add(0, new FolderListResponse("0", getResources().getString(R.string.default_folder), SharePreUtil.getUserId()));
                                ToastUtils.show(getActivity().getString(R.string.please_check_the_network_and_try_again));
                            }

                            if (folderList != null) {
                                initSpinnerForDropdown(folderList);
                            }

                        }
                    }
                }
            }

            @Override
            public void callBackWhenFail(String s) {

            }
        });
    }

    /**
     * Numbers are truncated to a long, so 7.9 becomes "7"; anything else goes through
     * String.valueOf with ".0" removed, so the string "34.0" becomes "34".
     */
    private static String idToString(Object value) {
        if (value instanceof Number) {
            return String.valueOf(((Number) value).longValue());
        }
        return String.valueOf(value).replace(".0", "");
    }

    /**
     * Called on each response and again from the touch handler; each call replaces the adapter and
     * re-registers both listeners, and the new adapter starts with selectedIndex -1.
     */
    private void initSpinnerForDropdown(List<FolderListResponse> folderList) {
        spinnerDataAdapter = new SpinnerDataAdapter(getActivity(), R.layout.spinner_folder_list, folderList);
        binding.tvCategoryFolderName.setAdapter(spinnerDataAdapter);

        binding.tvCategoryFolderName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Marks the row so getDropDownView shows the check icon on it.
                spinnerDataAdapter.setSelectedIndex(position);
                FolderListResponse selectedFolder = spinnerDataAdapter.folderList.get(position);

                // Uses the constructor's context; in any other host the selection only updates the
                // adapter.
                if (context instanceof NewActivity) {
                    NewActivity activity = (NewActivity) context;
                    activity.folderId = selectedFolder.getId();
                } else if (context instanceof NewActivityYY) {
                    NewActivityYY activity = (NewActivityYY) context;
                    activity.folderId = selectedFolder.getId();
                }
                spinnerDataAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.tvCategoryFolderName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event acts: the keyboard is hidden and the text field loses
                // focus before the list opens.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    KeyboardUtils.hideSoftInput(SelectFolderDialog.this);
                    binding.heightEtYy.clearFocus();
                    binding.tvCategoryFolderName.postDelayed(() -> {
                        // The position is read before the rebuild and re-applied afterwards, since
                        // the new adapter would otherwise mark nothing.
                        int selected = binding.tvCategoryFolderName.getSelectedItemPosition();
                        initSpinnerForDropdown(folderList);
                        binding.tvCategoryFolderName.setSelection(selected);
                        spinnerDataAdapter.setSelectedIndex(selected);
                        // Opens the dropdown only after the 200 ms delay, once the rebuilt adapter
                        // is attached.
                        binding.tvCategoryFolderName.performClick();
                    }, 200);
                }
                // Returning false leaves the touch to the spinner's own handling as well.
                return false;
            }
        });
    }

    /**
     * Built with no items passed to ArrayAdapter, so counts and rows come only from its own
     * folderList through the overridden getCount, getView and getDropDownView.
     */
    private class SpinnerDataAdapter extends ArrayAdapter<FolderListResponse> {
        private Context context;
        private List<FolderListResponse> folderList;
        /**
         * -1 marks no row, so no check icon is visible until onItemSelected or the touch handler
         * sets an index.
         */
        public int selectedIndex = -1; // Keep track of the selected item

        public SpinnerDataAdapter(Context context, int resource, List<FolderListResponse> list) {
            super(context, resource);
            this.context = context;
            this.folderList = list;
        }

        /**
         * Row for the closed spinner: inflates spinner_folder_list and shows the folder name at
         * position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.spinner_folder_list, null);
            TextView textView = (TextView) layout.findViewById(R.id.tv_category_folder_name);

            textView.setText(folderList.get(position).getFolderName());

            if (position == selectedIndex) {
                textView.setText(folderList.get(selectedIndex).getFolderName());
            }
            return layout;
        }

        @Override
        public int getCount() {
            return folderList.size();
        }

        /**
         * Dropdown row: every row is inflated with the name and a white background, and the check
         * icon is visible only for the row at selectedIndex.
         */
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Inflate the custom layout for the dropdown item
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.spinner_folder_list, null);
            TextView textView = (TextView) layout.findViewById(R.id.tv_category_folder_name);
            ImageView selectIcon = layout.findViewById(R.id.imgSelectedStatus);

            textView.setText(folderList.get(position).getFolderName());

            // Every item gets a white background
            layout.setBackgroundResource(R.color.white);

            // Check if the item is the selected one
            if (position == selectedIndex) {
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                // Unselected item
                selectIcon.setVisibility(View.GONE);
            }

            return layout;
        }

        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
            // Redraws the rows so the check icon moves at once.
            notifyDataSetChanged();
        }
    }
}
