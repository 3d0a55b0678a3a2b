/*
 * Shows one template handed in as the static templateData JSON and lets the user print, edit,
 * delete or share it. initViews parses the JSON into dataBean, unwrapping it for actionType 2, and
 * closes the screen when nothing comes out; it then picks which buttons show and calls
 * showTemplate to fill the attribute texts and images. Every action reads dataBean. Printing hands
 * a Label to PrintActivity through a static field, and editing fills NewActivity's static fields
 * plus intent extras. Share and server-side delete go through postTemplate and continue only on a
 * "200" code; each delete path ends in onTemplateDeleted.
 */
package com.nornenix.app.module.home.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.bean.NoDataBean;
import com.nornenix.app.database.table.LabelModel;
import com.nornenix.app.dialog.DialogUtils;
import com.nornenix.app.module.edit.activity.NewActivity;
import com.nornenix.app.module.edit.activity.PrintActivity;
import com.nornenix.app.module.edit.attribute.Util;
import com.nornenix.app.module.edit.bean.TempLateParticulars;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.home.dialog.TemplateShareDialog;
import com.nornenix.app.module.login.bean.NationalRegion;
import com.nornenix.app.uitls.AssetsReader;
import com.nornenix.app.uitls.DpUtil;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.GlideUtils;
import com.nornenix.app.uitls.NumberUtil;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.core.Label;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 模板详情: one template with its preview and attributes; print, edit, delete and share it.
 */
public class TemplateDetailsActivity extends BaseActivity {
    /**
     * The template as JSON, set by the opening screen before startActivity. actionType 2 hands in
     * a TempLateParticulars wrapper, every other type the TemplateDetailsDataBean itself.
     */
    public static String templateData;

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.iv_preview_image)
    ImageView ivPreviewImage;
    @BindView(R.id.iv_bg_image)
    ImageView ivBGImage;
    /**
     * initViews hides this view's parent container, not just the image, so the whole delete area
     * disappears for templates that are not the user's own.
     */
    @BindView(R.id.iv_details_delete_img)
    ImageView ivDetailsDelete;
    @BindView(R.id.iv_details_print_img)
    ImageView ivDetailsPrint;
    @BindView(R.id.tv_template_name)
    TextView tvTemplateName;
    @BindView(R.id.tv_adaptation_model)
    TextView tvAdaptationModel;
    @BindView(R.id.tv_template_width_height)
    TextView tvTemplateWidthHeight;
    @BindView(R.id.tv_print_direction)
    TextView tvPrintDirection;
    @BindView(R.id.tv_paper_type)
    TextView tvPaperType;
    @BindView(R.id.tv_tail_direction)
    TextView tvTailDirection;
    @BindView(R.id.tv_tail_length)
    TextView tvTailLength;
    @BindView(R.id.tv_specification_type)
    TextView tvSpecificationType;
    @BindView(R.id.btn_print_label_text)
    TextView btnPrintLabel;
    @BindView(R.id.iv_details_delete_text)
    TextView btnDelLabel;
    /**
     * Shown only for the user's own templates (actionType 0) while a session id is stored;
     * otherwise gone, so showShareDialog cannot be reached.
     */
    @BindView(R.id.iv_share_template)
    ImageView ivShareTemplate;

    /**
     * 0 a template of my own (it may be deleted and shared), 1 a public one, 2 one from the print
     * history. SearchLabelActivity hands it in as text.
     */
    private int actionType;
    /**
     * Read from the ClassificationId extra and used only to pass the same value on to NewActivity
     * when editing; it is null when the extra is absent.
     */
    private String classificationId;
    /**
     * The parsed template that every action reads. initViews closes the screen before use when it
     * is null, so the other methods take it as set.
     */
    private TemplateDetailsDataBean dataBean;
    /**
     * Null until the share button is first tapped. Kept so onActivityResult can change its region
     * and shareTemplate can close it after a successful share.
     */
    private TemplateShareDialog shareDialog;
    /** country.json, whose index the region picker and the share dialog hand back. */
    private ArrayList<NationalRegion> regions;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_template_details;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }

    @Override
    protected void initViews() {
        // The extra is read as a plain Object and parsed from its text, so an int extra and a
        // numeric string both work. A missing bundle or extra counts as 0; a non-numeric string
        // makes parseInt throw NumberFormatException.
        Object type = getIntent().getExtras() == null ? null : getIntent().getExtras().get("actionType");
        actionType = type == null ? 0 : Integer.parseInt(type.toString());
        classificationId = getIntent().getStringExtra("ClassificationId");
        if (actionType == 2) {
            // Print-history entries arrive wrapped, and the wrapper's data field holds the
            // template itself.
            dataBean = gson.fromJson(templateData, TempLateParticulars.class).getData();
        } else {
            dataBean = gson.fromJson(templateData, TemplateDetailsDataBean.class);
        }
        // A null template shows the "does not exist" toast and closes the screen. The return keeps
        // the remaining setup from touching the null bean.
        if (dataBean == null) {
            ToastUtils.show(this, getString(R.string.template_does_not_exist));
            FinishActivityManager.getManager().finishActivity(this);
            return;
        }
        tvBreakTitle.setText(R.string.template);
        btnPrintLabel.setText(R.string.Print);
        // Only actionType 0 counts as the user's own; public (1) and history (2) templates get
        // neither delete nor share.
        boolean mine = actionType == 0;
        ((View) ivDetailsDelete.getParent()).setVisibility(mine ? View.VISIBLE : View.GONE);
        // a template of one's own on the server, logged in, may be shared to another account
        ivShareTemplate.setVisibility(mine && !TextUtils.isEmpty(SharePreUtil.getSessionId()) ? View.VISIBLE : View.GONE);
        // Runs last, once the dataBean check and the button visibility are settled.
        showTemplate();
    }

    @Override
    protected void initData() {
    }

    /**
     * Fills every attribute text and both images from dataBean. It sets texts only and keeps no
     * state.
     */
    private void showTemplate() {
        tvTemplateName.setText(dataBean.tableName);
        // Machine names are joined with ", ", so machines A and B give "A, B". A null machine list
        // leaves the text empty.
        StringBuilder models = new StringBuilder();
        if (dataBean.machine != null) {
            for (TemplateDetailsDataBean.MachineBean machine : dataBean.machine) {
                if (models.length() > 0) models.append(", ");
                models.append(machine.getName());
            }
        }
        tvAdaptationModel.setText(models.toString());
        // Each dimension is passed to NumberUtil.format with 1, as it renders it to one decimal
        // place, and the unit " mm" is appended.
        tvTemplateWidthHeight.setText(NumberUtil.format(dataBean.width, 1) + " x " + NumberUtil.format(dataBean.height, 1) + " mm");
        // 0 to 3 are the four quarter turns
        tvPrintDirection.setText(NumberUtil.convertInt(dataBean.printDirection) * 90 + "°");
        // Paper types 0, 1 and 2 each have their own text. Any other parsed value falls to the
        // default text LabelPageGap3.
        switch (NumberUtil.convertInt(dataBean.paperType)) {
            case 0:
                tvPaperType.setText(R.string.LabelPageGap2);
                break;
            case 1:
                tvPaperType.setText(R.string.LabelPageGap);
                break;
            case 2:
                tvPaperType.setText(R.string.LabelPageGap4);
                break;
            default:
                tvPaperType.setText(R.string.LabelPageGap3);
                break;
        }
        // 1 right, 2 left, 3 up, 4 down
        String[] tailDirections = {"→", "←", "↑", "↓"};
        // Values outside 1..4 leave the text empty instead of indexing past the array. For
        // example, 3 gives index 2, the up arrow.
        int tailDirection = NumberUtil.convertInt(dataBean.tailDirection);
        tvTailDirection.setText(tailDirection >= 1 && tailDirection <= 4 ? tailDirections[tailDirection - 1] : "");
        // An empty tail length shows nothing; otherwise the stored text is shown as-is with " mm"
        // appended.
        tvTailLength.setText(TextUtils.isEmpty(dataBean.tailLength) ? "" : dataBean.tailLength + " mm");
        tvSpecificationType.setText(dataBean.classificationName);

        // A local template has its preview as a file, a server one as a path under httpsUrlPhoto.
        if (!TextUtils.isEmpty(dataBean.previewImage)) {
            // The server preview path wins when present and is loaded under httpsUrlPhoto, with
            // the launcher icon used while loading.
            GlideUtils.show(this, HttpUtil.httpsUrlPhoto + dataBean.previewImage, R.mipmap.ic_launcher, ivPreviewImage);
        } else if (dataBean.additional != null && !TextUtils.isEmpty(dataBean.additional.getPreviewImageBase64Url())) {
            // The additional preview value is loaded as a local file path, not as an address.
            Glide.with(this).load(new File(dataBean.additional.getPreviewImageBase64Url())).into(ivPreviewImage);
        } else {
            // With neither preview present, the launcher icon stands in.
            ivPreviewImage.setImageResource(R.mipmap.ic_launcher);
        }
        // The background is loaded only when set; otherwise ivBGImage keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(dataBean.backgroundImage)) {
            GlideUtils.showBackgroundImage(this, HttpUtil.httpsUrlPhoto + dataBean.backgroundImage, ivBGImage);
        }
    }

    /**
     * Every click target of the screen routes here and is told apart by view id. The delete id's
     * container is hidden unless actionType is 0, so only the user's own templates can reach the
     * confirm dialog.
     */
    @OnClick({R.id.iv_share_template, R.id.iv_back, R.id.iv_details_delete, R.id.iv_update_template, R.id.btn_print_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share_template:
                showShareDialog();
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_print_label:
                printLabel();
                break;
            case R.id.iv_update_template:
                updateTemplate();
                break;
            case R.id.iv_details_delete:
                // Deletion runs only after the user confirms; cancelling does nothing.
                DialogUtils.showConfirmDialog(this, getString(R.string.are_you_sure_you_want_to_delete_this_template), getString(R.string.once_deleted_it_cannot_be_restored),
                        R.string.cancel, R.string.sure, new DialogUtils.OnSelectedListener() {
                            @Override
                            public void onConfirm() {
                                deleteTemplate();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
        }
    }

    /**
     * 分享模板: the dialog starts on the region last picked at login, as the login screens do.
     */
    private void showShareDialog() {
        // country.json is parsed on every tap, before the dialog is made, because both the dialog
        // listener and onActivityResult index into regions.
        regions = gson.fromJson(AssetsReader.getFromAssets(this, "country.json"), new TypeToken<ArrayList<NationalRegion>>() {
        }.getType());
        shareDialog = new TemplateShareDialog(this, "", new TemplateShareDialog.OnClickListener() {
            @Override
            public void onClickListener(int index, String phoneNumber) {
                // The dialog hands back a region index. The region's code gets a leading "+", so a
                // region whose code is 44 sends "+44".
                shareTemplate("+" + regions.get(index).getCode(), phoneNumber);
            }
        });
        // The stored area code is an index into country.json, not the dialing code itself; the
        // dialog gets both the index and the code found at that index.
        int position = SharePreUtil.getAreaCode();
        shareDialog.setAreaCode(position, regions.get(position).getCode());
        shareDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the share dialog's region picker, as on the login screens
        if (requestCode == 222 && resultCode == 333 && shareDialog != null) {
            // The picker returns an index into regions. A missing extra falls back to 0, the first
            // region.
            int position = data.getIntExtra("position", 0);
            shareDialog.setAreaCode(position, regions.get(position).getCode());
        }
    }

    /**
     * The server copies the template into the templates of the account with this area code and
     * phone number; the dialog closes once it has.
     */
    private void shareTemplate(String countryCode, String phoneNumber) {
        // A JSONException from put is only printed, so the request still goes out with whatever
        // keys were set before it.
        JSONObject jsonObject = new JSONObject();
        try {
            // Appending "" sends the id as a string whatever its numeric type.
            jsonObject.put("id", dataBean.id + "");
            jsonObject.put("countryCode", countryCode);
            jsonObject.put("phone", phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a "200" answer the success toast shows and the dialog closes. On any other answer it
        // stays open so the number can be corrected.
        postTemplate(jsonObject, "template/app/template/shareTemplate", () -> {
            ToastUtils.show(getActivity(), getString(R.string.wx_share_success));
            shareDialog.dismiss();
        });
    }

    /**
     * 打印: the label goes to PrintActivity through its static printLabelInfo.
     */
    private void printLabel() {
        // Width and height are truncated to whole millimetres for the Label, so a 40.5 mm template
        // becomes 40.
        int width = (int) dataBean.width;
        int height = (int) dataBean.height;
        Label label = new Label(dataBean.tableName, width, height);
        label.LabelId = dataBean.id + "";
        label.offsetX = dataBean.offsetX;
        label.offsetY = dataBean.offsetY;
        // An empty paperType defaults the page type to 1, and an empty printSpeed defaults the
        // speed to 3; otherwise both go through convertInt.
        label.printInfo.PageType = TextUtils.isEmpty(dataBean.paperType) ? 1 : NumberUtil.convertInt(dataBean.paperType);
        label.printInfo.PrintDirect = NumberUtil.convertInt(dataBean.printDirection);
        label.printInfo.PrintDestiny = dataBean.printConcentration;
        label.printInfo.PrintSpeed = TextUtils.isEmpty(dataBean.printSpeed) ? 3 : NumberUtil.convertInt(dataBean.printSpeed);
        label.printInfo.moveX = dataBean.moveX;
        label.printInfo.moveY = dataBean.moveY;
        // Excel data is parsed only when the value is neither empty nor the text "0"; it is read
        // as a list of rows of cell strings.
        if (dataBean.additional != null && !TextUtils.isEmpty(dataBean.additional.getExcelContent()) && !"0".equals(dataBean.additional.getExcelContent())) {
            label.excelDataSource = gson.fromJson(dataBean.additional.getExcelContent(), new TypeToken<List<List<String>>>() {
            }.getType());
        }
        label.isCableLabelInt = dataBean.cableLabel;
        label.tailDirectionInt = NumberUtil.convertInt(dataBean.tailDirection);
        // An empty tail length gives 0. Other text goes through Double.valueOf, which throws
        // NumberFormatException if it is not a number.
        label.tailLengthDouble = TextUtils.isEmpty(dataBean.tailLength) ? 0 : Double.valueOf(dataBean.tailLength);
        label.backGroundImageUrl = dataBean.backgroundImage;
        // the label preview fills the screen width less a 39 dp margin
        label.scale = (getWindowManager().getDefaultDisplay().getWidth() - DpUtil.dip2px(this, 39)) / (float) (width * 8);
        // The mirror type and RFID mode are copied unchanged from the template.
        label.mirrorLabelType = dataBean.mirrorLabelType;
        // Elements are built from the template's content JSON, with the label passed in. Keep this
        // after the size, scale and print settings are filled in, since the converter receives
        // that same label.
        label.Elements = Util.convertJson2Elements(this, label, dataBean.content);
        label.rfidMode = dataBean.rfid;
        // PrintActivity reads the label from this static field rather than from an extra, so it
        // must be set before startActivity.
        PrintActivity.printLabelInfo = label;
        startActivity(new Intent(this, PrintActivity.class));
    }

    /**
     * 编辑模板: NewActivity reads the template from its static fields and this bundle, and finishes
     * this screen once it has saved.
     */
    private void updateTemplate() {
        // These static fields must be set before startActivity. Opening another template for
        // editing overwrites them.
        NewActivity.tDataBean = dataBean;
        NewActivity.templateData = dataBean.content;
        NewActivity.backgroundImage = dataBean.backgroundImage;
        Intent intent = new Intent(this, NewActivity.class);
        intent.putExtra("ClassificationId", classificationId);
        intent.putExtra("folderId", dataBean.folderId);
        // The template id goes as a string under "lid", like the ids sent to the server.
        intent.putExtra("lid", dataBean.id + "");
        intent.putExtra("consumableIdentification", dataBean.consumableIdentification);
        intent.putExtra("background_image", dataBean.backgroundImage);
        intent.putExtra("templateNameString", dataBean.tableName);
        intent.putExtra("templateWidthInt", (int) dataBean.width);
        intent.putExtra("templateHeightInt", (int) dataBean.height);
        intent.putExtra("printDirectInt", NumberUtil.convertInt(dataBean.printDirection));
        intent.putExtra("pageTypeInt", NumberUtil.convertInt(dataBean.paperType));
        intent.putExtra("isCableLabelInt", dataBean.cableLabel);
        intent.putExtra("tailDirectionInt", NumberUtil.convertInt(dataBean.tailDirection));
        // The tail length is parsed the same way as in printLabel, with 0 when empty.
        intent.putExtra("tailLengthDouble", TextUtils.isEmpty(dataBean.tailLength) ? 0 : Double.valueOf(dataBean.tailLength));
        intent.putExtra("mirrorLabelType", dataBean.mirrorLabelType);
        intent.putExtra("offsetX", dataBean.offsetX);
        intent.putExtra("offsetY", dataBean.offsetY);
        intent.putExtra("printDestiny", dataBean.printConcentration);
        intent.putExtra("printSpeed", dataBean.printSpeed);
        // The cast selects the Parcelable putExtra overload. If additional's class does not
        // implement Parcelable the cast throws ClassCastException, while a null value goes in as
        // null.
        intent.putExtra("dataBean_additional", (Parcelable) dataBean.additional);
        intent.putExtra("dataBean_templateRfid", dataBean.templateRfid);
        startActivity(intent);
    }

    /**
     * 删除模板: a template kept on the phone (print_history_type set) is removed from LitePal, any
     * other one on the server. The lists reload on the event.
     */
    private void deleteTemplate() {
        // print_history_type marks a template kept on the phone. Its row is matched by id, passed
        // as text, and the server is never contacted.
        if (!TextUtils.isEmpty(dataBean.print_history_type)) {
            LitePal.deleteAll(LabelModel.class, "id = ?", dataBean.id + "");
            onTemplateDeleted();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The server takes "ids" as a string; here it carries the single id of this template.
            jsonObject.put("ids", dataBean.id + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onTemplateDeleted runs only when postTemplate gets a "200" code back.
        postTemplate(jsonObject, "template/app/template/deleteByIds", this::onTemplateDeleted);
    }

    /**
     * Posts to the server's template path; a "200" answer runs onSuccess, any other is shown.
     */
    private void postTemplate(JSONObject jsonObject, String path, Runnable onSuccess) {
        // The same callback serves share and delete; only onSuccess differs between them.
        HttpUtil.okGoHttpsUtils(jsonObject, "post", path, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String response) {
                // An empty body leaves bean null and shows ReturnCodeUtils' generic message.
                NoDataBean bean = TextUtils.isEmpty(response) ? null : gson.fromJson(response, NoDataBean.class);
                if (bean == null) {
                    ReturnCodeUtils.show(getActivity());
                } else if ("200".equals(bean.getCode())) {
                    onSuccess.run();
                } else {
                    ReturnCodeUtils.show(getActivity(), bean.getCode(), bean.getMsg());
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                // A transport failure shows the message only, and the screen and any open dialog
                // stay as they are.
                ToastUtils.show(getActivity(), msg);
            }
        });
    }

    /**
     * Both delete paths end here. The refresh event is posted before the screen closes, so lists
     * listening for REFRESH_PERSONAL_TEMPLATE_LIST reload.
     */
    private void onTemplateDeleted() {
        ToastUtils.show(this, getString(R.string.successfully_deleted));
        EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
        FinishActivityManager.getManager().finishActivity(this);
    }
}
