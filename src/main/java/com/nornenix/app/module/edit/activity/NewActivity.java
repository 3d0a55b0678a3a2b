/*
 * Runs the label editor screen. Launch extras and static hand-off fields are read into the
 * activity's fields, and on first window focus they are turned into a Label on the static
 * DrawArea.dragView. Menu taps then go to DrawArea to add, rotate, copy, align, lock or delete
 * elements. Sub-screens (label attributes, template picker, icons, scanners, OCR, crop, Excel
 * import) report back through onActivityResult by request code, and each result updates both the
 * fields and dragView.lb. Saving renders a preview bitmap and either stores the label locally,
 * when there is no session or no network, or uploads the preview and background before posting the
 * template JSON. A background loop updates time elements once a second until finish() stops it and
 * clears the shared static state.
 */
package com.nornenix.app.module.edit.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.base.ConsumablesTemplate;
import com.nornenix.app.bean.MachineSeries;
import com.nornenix.app.bean.NoDataBeanTemple;
import com.nornenix.app.databinding.ActivityNewBinding;
import com.nornenix.app.dialog.ConsumablesUsrDialog;
import com.nornenix.app.dialog.MissingFontDownloadDialog;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.dialog.SaveTemplateDialogUtils;
import com.nornenix.app.dialog.SelectFolderDialog;
import com.nornenix.app.dialog.SelectImageDialog;
import com.nornenix.app.dialog.ShowConfirmDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.dialog.ZxingHintDialog;
import com.nornenix.app.module.edit.AnalysisExcelCallback;
import com.nornenix.app.module.edit.adapter.ElementViewAdapter;
import com.nornenix.app.module.edit.attribute.AlignAttribute;
import com.nornenix.app.module.edit.attribute.DrawArea;
import com.nornenix.app.module.edit.attribute.Util;
import com.nornenix.app.module.edit.attribute.ViewAttributes;
import com.nornenix.app.module.edit.bean.AnalysisExcel;
import com.nornenix.app.module.edit.bean.FileUpload;
import com.nornenix.app.module.home.activity.TemplateDetailsActivity;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.module.my.bean.FontfaceGet;
import com.nornenix.app.permission.PermissionUtils;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.CheckDoubleClick;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.HistoryDataUtils;
import com.nornenix.app.uitls.NumberUtil;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.ScanCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.SimpleTextUtil;
import com.nornenix.app.uitls.TakePhotoUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.BaseDrag;
import com.nornenix.app.view.stv.core.Barcode1dElement;
import com.nornenix.app.view.stv.core.Barcode2dElement;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Element;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv.core.TableElement;
import com.nornenix.app.view.stv.core.TextElement;
import com.nornenix.app.view.stv.core.TimeElement;
import com.nornenix.app.view.stv.tool.B1d;
import com.nornenix.app.view.stv.tool.B2d;
import com.nornenix.sdk.utils.LogUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import com.nornenix.app.module.edit.fragment.SelectTemplateListFragment;

/**
 * Implements CancelAdapt, the AutoSize marker that turns off automatic density adaptation for this
 * screen, so values such as R.dimen._346dp resolve at the device's own density. Also implements
 * View.OnClickListener for the second group of buttons registered in initListener.
 */
public class NewActivity extends BaseActivity implements View.OnClickListener, CancelAdapt {

    /**
     * Kept as text because it comes either as a bundle string or as a formatted int. newLabel uses
     * it only when isInteger accepts it and otherwise falls back to speed 3; printDestiny falls
     * back to density 6 the same way.
     */
    private String printSpeed;
    private String printDestiny;
    private ActivityNewBinding binding;
    private ElementViewAdapter elementViewAdapter;
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult. LOGOACTIVITY is
     * used by the icon button, REQUEST_SELECT_TEMPLATE by the template button, and CAPTUREACTIVITY
     * is read as a scan result carrying a "result" extra.
     */
    public static final int CAPTUREACTIVITY = 17;
    public static final int LOGOACTIVITY = 18;
    public static final int ATTR_B1D_FONT_SELECT = 22;//一维码
    public static final int ATTR_TIME_FONT_SELECT = 23;//时间
    public static final int REQUEST_SELECT_TEMPLATE = 24;
    /**
     * Extra key sent with value 1 when LogoActivity is opened from the icon button.
     */
    public static final String LOGOA_CODE = "LOGOACTIVITY";
    /**
     * Last scanned or recognised text, held statically. It is set in the 9634, 9961, 9962, 9633
     * and 9963 result branches before an element is built or updated from it.
     */
    public static String sys;

    /**
     * Static, so it outlives this activity. getIntentData reads it from the bundle only while it
     * is still null, so a bean left by an earlier screen wins over the extra. addTemplate and
     * newLabel take RFID details and print settings from it.
     */
    public static TemplateDetailsDataBean tDataBean;
    /**
     * Built once from HistoryDataUtils when null and replaced by the chosen template's machine
     * list in replaceTemplateInfo. It is passed to the attribute screen as a serializable extra
     * and to the label's printInfo.series.
     */
    List<TemplateDetailsDataBean.MachineBean> listMachineSeries;
    List<TemplateDetailsDataBean.LanguagesBean> listLanguages;
    /**
     * Helper that owns the canvas frame. Much of the editing state is reached through static
     * members of DrawArea (dragView, revokeList, redoList) rather than through this instance.
     */
    public DrawArea _drawArea;
    public ViewAttributes _viewAttributes;
    public LinearLayout text_layout;
    public LinearLayout form_layout;
    public LinearLayout rectanger_layout;
    public LinearLayout line_layout;
    public LinearLayout yi_layout;
    public LinearLayout er_layout;
    public LinearLayout imag_layout;
    public LinearLayout mlogoLay;
    public LinearLayout time_layout;
    public View layout;
    /**
     * Element kind codes passed to DrawArea.addSingleView. Raw element.type checks elsewhere
     * follow the same numbering: 5 is cast to TableElement (FRAME, the table button) and 9 to
     * TimeElement.
     */
    public int TEXT = 1, ONECODE = 2, QRCODE = 3, BITMAP = 4, FRAME = 5, LINE = 6, CACENG = 7, LOGO = 8, code = -1, TIME = 9;

    public TextView widthText, heightText, heightRecy, widthRecy, widthLine, heightLine, widthTime, heightTime;
    public AlignAttribute alignAttribute;//对齐属性类

    /**
     * Starts at 1 so onWindowFocusChanged builds the label and runs the consumable check only on
     * the first focus; it is incremented afterwards.
     */
    private int load = 1;
    /**
     * Loop flag for the refersh thread. It is set true just before the thread starts in initViews
     * and set false in finish().
     */
    private boolean whrefersh;
    /**
     * Number of days added with Calendar.DATE to the current date before time elements are
     * refreshed. For example, 2 shows the date two days ahead.
     */
    public int timedeviation = 0;//时间偏移量
    public String machineName;//机型规格名称
    private String series;//机型系列名称
    private String classificationId;//前面选择的左侧的分类id
    /**
     * Read from the "actionType" extra with default -1. When it is 0, the second button of the
     * save dialog reads "save as" and saves a new copy; otherwise it reads cancel and does
     * nothing.
     */
    private int actionType;
    /**
     * Server id of the template being edited. addTemplate sends it as "id" only for a personal
     * template (templeType 0) with a non-zero id during a save or save-and-close. It is replaced
     * by the id the server returns, so later saves update that record.
     */
    long templeId;
    private ConsumablesUsrDialog consumablesUsrDialog;
    /**
     * Parsed from tDataBean.getType(), with 0 for an empty value. It is reset to 0 after a
     * successful upload so the next save is treated as an update of a personal template.
     */
    int templeType;
    /**
     * Defaults kept until getIntentData overwrites them; 70 by 50 is also the fallback size when
     * the size extras are missing.
     */
    public String templateNameString = "空白标签";
    public int templateWidthInt = 70;//模板
    public int templateHeightInt = 50;
    /**
     * Copied to dragView.lb in newLabel and after the attribute screen returns. An empty value on
     * the label lets the delayed check in the 2323 branch offer a consumable template.
     */
    private String consumableIdentification;//耗材身份标识
    private int printDirectInt = 0;//打印方向
    /**
     * Defaults to 2 here and in the result path of getIntentData, but the launch path ("1") uses 0
     * when the bundle has no "pageTypeInt".
     */
    private int pageTypeInt = 2;//纸张类型
    private int isCableLabelInt = 0;//是否是电线标签
    private int tailDirectionInt = 1;//尾巴方向
    private double tailLengthDouble = 0;//尾巴长度
    /**
     * Passed unchanged as the model argument to the setDrawAreaFrame calls; it starts as an empty
     * array.
     */
    public int[] arrayModel = new int[0];//机型信息
    private double offsetX;
    private double offsetY;
    private boolean isShowPrintPage;
    /**
     * The RFID settings are held here and copied onto dragView.lb in newLabel and after the
     * attribute screen returns (request 2323).
     */
    private int rfidMode;
    private int rfidDataMode;
    private String rfidContent;
    private long rfidDataStep;
    /**
     * One-shot hand-off for a background image. getIntentData copies it into background_image and
     * clears it. On the launch path it is first overwritten from the "background_image" extra; on
     * the result path the static value is used as it stands.
     */
    public static String backgroundImage = "";
    /**
     * One-shot hand-off for element JSON. getIntentData copies it into content and resets it to
     * "[]". On the launch path, a value still equal to "[]" is first replaced by the
     * "dataBean.content" bundle extra.
     */
    public static String templateData = "[]";
    /**
     * Excel rows as a JSON list of string lists. Empty or "0" means there is no Excel data;
     * finish() clears it.
     */
    public static String tExcelContent;
    private String tExcelName;
    private int rfidDataSourceColIndex;//选择的excel列标题的index，即第几列
    private int excelSourceRowIndex;//选择的excel列标题对应的数组中间层的index，即第几个
    /**
     * Fonts the server knows about and that are not on disk; filled by requestMissingFontData. Its
     * size sets the download prompt text and the per-font share of the progress bar in
     * onGetResult.
     */
    private List<Font> missingFontList;
    /**
     * Snapshot of local fonts taken before the font request. It supplies content length and
     * existence for fonts the server returns.
     */
    private List<Font> localFonts;
    private String imageContent;
    /**
     * Element JSON that newLabel parses with Util.convertJson2Elements. replaceTemplateInfo sets
     * it from a chosen template.
     */
    private static String content = "[]";
    /**
     * Id of an existing template. When it is non-empty, newLabel assigns it to LabelId and checks
     * fonts. It is taken from tDataBean when there is no session, otherwise from the "lid" extra,
     * and only when the bundle "type" is not 1.
     */
    private String lid = "";
    /**
     * Target folder sent with the template; "0" is used when the extra is missing or empty.
     */
    public String folderId = "0";
    /**
     * Either an image path or URL ending in .png or .jpg, which is downloaded, or base64 image
     * data, which is decoded directly and uploaded by uploadBackground before saving.
     */
    private String background_image = "";
    private MissingFontDownloadDialog missingFontDownloadDialog;
    private ShowConfirmDialog showConfirmDialog;
    public final String TAG = "NewActivity";
    /**
     * Index 3 selects 1.0f in scalingRatio.
     */
    float[] scalingRatio = {0.2f, 0.5f, 0.8f, 1.0f, 2.0f, 4.0f};
    int scalingRatioIndex = 3;
    public int mirrorLabelType = 0;//	镜像标签类型(0无镜像 1上下镜像 2左右镜像 3双向镜像)
    /**
     * Timestamp-based .png name chosen before the camera or gallery opens. The camera result looks
     * for this file in TakePhotoUtil's cache directory, and startCrop writes its output under the
     * same name in getCacheDir().
     */
    private String destinationFileName;
    /**
     * Cleared when the user declines a consumable template, so the delayed check after the
     * attribute screen does not offer one again. Set back to true when a template is accepted.
     */
    private boolean isCheckConsumableTemplateAgain = true;//是否再次申请使用物料模版
    /**
     * True from the moment the font download prompt appears until downloads finish or are
     * cancelled or declined. While it is true, jumpToPrintActivity does nothing; while it is
     * false, progress events are ignored.
     */
    private boolean isDownloadFont = false;
    /**
     * Path returned by TakePhotoUtil.cropImageUri for request 10011.
     */
    public static String picturepath = "";
    /**
     * dragView does not exist until newLabel runs on the first focus, so onResume redraws only
     * after this is set.
     */
    boolean hadWindowFocus = false;

    public ActivityNewBinding getBinding() {
        return binding;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_new;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return R.id.home_new;
    }

    @Override
    protected void initViews() {
        // Binding is taken from the already inflated root with id home_new, which must exist in
        // the layout returned by getLayoutResID.
        binding = ActivityNewBinding.bind(findViewById(R.id.home_new));
        // Shows the element menu and marks the element button selected before any element can be
        // chosen.
        showElementSelect();
        // Align panel is built around its own root view; btnAlign later calls bindElement on it.
        alignAttribute = new AlignAttribute(this, binding.layoutAlignAttribute.layoutRoot);

        //获取数据
        getIntentData(getIntent(), "1");

        // Read apart from getIntentData. It is forwarded as "ClassificationId" to
        // SelectTemplateActivity and replaced by replaceTemplateInfo. getExtras() must not be null
        // here.
        classificationId = getIntent().getExtras().getString("ClassificationId");
        binding.titleLayout.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More than one entry in the undo list is taken as unsaved edits, so the user is
                // asked before leaving. Otherwise the screen closes at once.
                if (DrawArea.revokeList != null && DrawArea.revokeList.size() > 1) {
                    new SaveTemplateDialogUtils(NewActivity.this, getString(R.string.attention), getString(R.string.is_logged_out_after_saving), getString(R.string.tabelTile3), getString(R.string.not_save), getString(R.string.cancel)
                            , new SaveTemplateDialogUtils.OnClickListener() {
                        @Override
                        public void onClickListener(int type) {
                            // Type 1 saves with isSave and isFinish both true, so the screen
                            // closes after a successful save. Type 2 discards the edits and
                            // closes. Any other value, the cancel button, leaves the screen open.
                            if (type == 1) saveTemplate(true, true);
                            else if (type == 2) {
                                FinishActivityManager.getManager().finishActivity(NewActivity.this);
                            }
                        }
                    });
                } else FinishActivityManager.getManager().finishActivity(NewActivity.this);
            }
        });
        DecimalFormat fnum = new DecimalFormat("0");


        // The attribute panels are stored in public fields before DrawArea and ViewAttributes are
        // built, because both receive this activity.
        text_layout = binding.layoutTextAttribute.textLayout;//文本属性
        form_layout = binding.layoutTableAttribute.formLayout;//表格属性
        rectanger_layout = binding.layoutShapeAttribute.rectangerLayout;//形状属性
        line_layout = binding.layoutLineAttribute.lineLayout;//线属性
        yi_layout = binding.layoutBarCodeAttribute.yiLayout;//一维码属性
        er_layout = binding.layoutQrCodeAttribute.erLayout;//二维码属性
        imag_layout = binding.layoutImageAttribute.imagLayout;//图片属性
        mlogoLay = binding.layoutLogoAttribute.logoLayout;//logo属性
        time_layout = binding.layoutTimeAttribute.timeLayout;//时间属性


        // DrawArea is created before ViewAttributes and before the refresh thread starts; the
        // thread waits for DrawArea.dragView, which appears later in newLabel.
        _drawArea = new DrawArea(this);
        _viewAttributes = new ViewAttributes(this);
        // The time refresh loop runs on its own thread for the life of the screen and stops when
        // finish() clears whrefersh.
        new Thread(new Runnable() {
            @Override
            public void run() {
                whrefersh = true;
                refersh();
            }
        }).start();
    }

    /**
     * Decides whether fonts used by the opened template must be downloaded before the label can be
     * shown for printing. Every path ends in jumpToPrintActivity, either at once, after the server
     * lookup finds nothing missing, after the user declines or cancels, or from onGetResult when
     * downloads complete.
     */
    private void showMissingFontDialog(final Set<String> allTextFontNames) {
        // Empty names from elements or table cells are dropped so they do not count as fonts.
        allTextFontNames.remove("");
        // A set holding only the localised default font name needs no lookup and goes straight on.
        if (allTextFontNames.isEmpty() || (allTextFontNames.size() == 1 && allTextFontNames.contains(getString(R.string.default_font)))) {
            jumpToPrintActivity();
            return;
        }
        Log.i(TAG, "showMissingFontDialog: " + allTextFontNames);
        // Only fonts that are present on disk count as available; names of fonts known but not
        // downloaded stay in the missing list.
        ArrayList<String> missingFonts = getMissingFonts(allTextFontNames, FontUtil.loadAllFont(getActivity()));
        if (missingFonts.isEmpty()) {
            jumpToPrintActivity();
            return;
        }

        // Both lists are rebuilt for this request, so progress in onGetResult counts only the
        // fonts found missing now.
        localFonts = FontUtil.loadAllFont(this);
        missingFontList = new ArrayList<>();
        // The available flag is not read. When the request fails, missingFontList stays empty and
        // the first branch continues to printing.
        requestMissingFontData(missingFonts, available -> {
            if (missingFontList.size() == 0) {
                jumpToPrintActivity();
                return;
            }
            // Set before the prompt is shown, so jumpToPrintActivity stays blocked until the user
            // answers or the downloads end.
            isDownloadFont = true;
            showConfirmDialog = new ShowConfirmDialog(this, "", getString(R.string.font_download), missingFontList.size() + getString(R.string.font_is_missing_do_i_need_to_download_it), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    missingFontDownloadDialog = new MissingFontDownloadDialog(getActivity(), getString(R.string.font_downloading), missingFontList.size());
                    // Cancelling stops the request tagged with each font's name and marks each
                    // font paused. It then rebuilds typefaces from whatever is on disk and
                    // continues to printing.
                    missingFontDownloadDialog.setOnCancelListener(() -> {
                        for (Font font : missingFontList) {
                            OkHttpUtils.getInstance().cancelTag(font.getName());
                            FontUtil.setFontDownloadPauseOnDialog(font);
                        }
                        isDownloadFont = false;
                        updateFontsAndRefreshLabel();
                        jumpToPrintActivity();
                    });
                    // Downloads run one per missing font. The CODE_DOWNLOAD_FONT_PROGRESS branch
                    // of onGetResult measures them against missingFontList and closes the dialog
                    // when all exist.
                    for (Font font : missingFontList) {
                        FontUtil.downloadFontSingleFont(font);
                    }

                }

                @Override
                public void onClickCancelListener() {
                    // The flag is cleared first so that jumpToPrintActivity is allowed to open the
                    // print screen.
                    isDownloadFont = false;
                    jumpToPrintActivity();
                }
            });

        });

    }

    /**
     * Rebuilds typefaces after fonts change. Each element gets a typeface from its familyName.
     * Each table cell gets one from textFontName keyed "row,col", with rows and columns counted
     * from 1, so a 2 by 3 table visits "1,1" through "2,3". The frame is then redrawn at the
     * template size.
     */
    public void updateFontsAndRefreshLabel() {
        for (BaseElement baseElement : DrawArea.dragView.lb.Elements) {
            baseElement.typeface = FontUtil.createTypeface(baseElement.familyName);
            if (baseElement instanceof TableElement) {
                TableElement tableElement = (TableElement) baseElement;
                for (int row = 1; row < tableElement.rowcount + 1; row++) {
                    for (int col = 1; col < tableElement.cellcount + 1; col++) {
                        String cellKey = row + "," + col;
                        Typeface typeface = FontUtil.createTypeface(tableElement.textFontName.get(cellKey));
                        tableElement.textFont.put(cellKey, typeface);
                    }
                }

            }
        }
        _drawArea.setDrawAreaFrame(false, templateWidthInt, templateHeightInt, arrayModel);
    }

    /**
     * Returns the names in the set that have no existing local font, skipping three localised
     * default-font labels after trimming. The result follows the set's iteration order, and an
     * empty set gives an empty list.
     */
    private ArrayList<String> getMissingFonts(Set<String> allTextFontNamesExceptDefaultFont, List<Font> allFonts) {
        Set<String> localFontsExists = new HashSet<>();
        for (Font font : allFonts) {
            if (font.isExists()) {
                localFontsExists.add(font.getName());
            }
        }
        ArrayList<String> missingFonts = new ArrayList<>();
        for (String textFontName : allTextFontNamesExceptDefaultFont) {
            if (!localFontsExists.contains(textFontName)) {
                // These literal default-font labels are always present, so they never count as
                // missing.
                if (!textFontName.trim().equals("Default font") && !textFontName.trim().equals("デフォルト") && !textFontName.trim().equals("默认字体")) {
                    missingFonts.add(textFontName);
                }
            }
        }
        return missingFonts;
    }


    /**
     * Asks the server which of the named fonts it can supply. The names are joined with commas
     * into the URL path, so ["A","B"] requests ".../selectByName/A,B". Each returned font that is
     * not already on disk is appended to missingFontList, and the callback then reports true; any
     * error reports false after a message.
     */
    private void requestMissingFontData(ArrayList<String> fonts, final FontAvailabilityCallback callback) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < fonts.size(); i++) {
            sb.append(fonts.get(i));
            if (i < fonts.size() - 1) {
                sb.append(",");
            }
        }
        String fontNamesStr = sb.toString();

        JSONObject jsonObject = new JSONObject();
        HttpUtil.okGoHttpsUtils(jsonObject, "get", "front/app/fontface/selectByName/" + fontNamesStr, new HttpUtil.HttpPostCallBack() {

            @Override
            public void callBackWhenSuccess(String result) {

                if (!TextUtils.isEmpty(result)) {
                    FontfaceGet fontfaceGet = gson.fromJson(result, FontfaceGet.class);
                    if (fontfaceGet != null) {
                        // Only code "200" counts as success. Any other code is shown through
                        // ReturnCodeUtils.
                        if ("200".equals(fontfaceGet.getCode())) {
                            List<FontfaceGet.DataBean> data = fontfaceGet.getData();
                            for (FontfaceGet.DataBean datum : data) {
                                Font font = new Font();
                                font.setFontfaceUrl(datum.getFontPackageUrl());
                                font.setName(datum.getFontPackageName());
                                boolean exists = false;
                                // A returned font matched by name to a local entry inherits its
                                // content length and existence flag, so fonts already on disk are
                                // not queued again.
                                for (Font localFont : localFonts) {
                                    if (localFont.getName().equals(font.getName())) {
                                        font.setContentLength(localFont.getContentLength());
                                        exists = localFont.isExists();
                                        break;
                                    }
                                }
                                font.setExists(exists);
                                if (!exists) {
                                    missingFontList.add(font);
                                }
                            }

                            callback.onAvailableFontsChecked(true);
                        } else {
                            ReturnCodeUtils.show(getActivity(), fontfaceGet.getCode(), fontfaceGet.getMsg());
                            callback.onAvailableFontsChecked(false);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                        callback.onAvailableFontsChecked(false);
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                    callback.onAvailableFontsChecked(false);
                }
            }

            @Override
            public void callBackWhenFail(String msg) {
                ToastUtils.show(getActivity(), msg);
                callback.onAvailableFontsChecked(false);
            }
        });

    }

    /**
     * Called once per requestMissingFontData call; the flag is true only after a "200" response
     * has been processed.
     */
    public interface FontAvailabilityCallback {

        void onAvailableFontsChecked(boolean available);

    }

    /**
     * The first group of views goes to onClickElementOperationMenu. The second group is registered
     * with no explicit listener and its ids are handled by this activity's onClick.
     */
    @Override
    protected void initListener() {
        View[] clickViews = {binding.titleLayout.imgRevoke, binding.titleLayout.imgReBack, binding.titleLayout.tvProportion, binding.btnElement, binding.btnDelete, binding.btnMirror, binding.btnRotate, binding.btnCopy, binding.btnAlign, binding.btnLock, binding.btnChooseMode};
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickElementOperationMenu(v);
            }
        }, clickViews);
        clickViews = new View[]{binding.titleLayout.ivLabelSetting, binding.btnMenuSwitch, binding.layoutLabelViewContainer, binding.btnSave, binding.btnPrint};
        setOnClickListener(clickViews);
    }

    /**
     * Handles the toolbar that edits elements already on the canvas.
     */
    private void onClickElementOperationMenu(View v) {
        switch (v.getId()) {
            // Undo and redo first return to the element menu, then redraw the frame using the
            // label's current width and height with no model array.
            case R.id.imgRevoke:
                showElementSelect();
                _drawArea.reVoke();
                _drawArea.setDrawAreaFrame(false, DrawArea.dragView.lb.Width, DrawArea.dragView.lb.Height, null);
                break;
            case R.id.imgReBack:
                showElementSelect();
                _drawArea.reDo();
                _drawArea.setDrawAreaFrame(false, DrawArea.dragView.lb.Width, DrawArea.dragView.lb.Height, null);
                break;
            case R.id.tvProportion:
                resetScaleStatus();
                break;
            case R.id.btnElement:
                showElementSelect();
                break;
            case R.id.btnDelete:
                _drawArea.deleteView();
                break;
            case R.id.btnMirror:
                _drawArea.setElementMirror();
                break;
            case R.id.btnRotate:
                // Each selected, unlocked element turns 90 degrees clockwise modulo 360, so 270
                // becomes 0. Locked elements (isLock not 0) keep their angle. init() recomputes
                // the element before the view is redrawn.
                if (DrawArea.dragView != null && DrawArea.dragView.lb != null && DrawArea.dragView.lb.Elements != null) {
                    for (BaseElement element : DrawArea.dragView.lb.Elements) {
                        if (element.isselected && element.isLock == 0) {
                            element.rate((element.rate + 90) % 360);
                            element.init();
                        }
                    }
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
                break;
            case R.id.btnCopy:
                try {
                    // copyView may throw CloneNotSupportedException; it is logged and nothing is
                    // copied.
                    if (_drawArea != null) _drawArea.copyView();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnAlign:
                alignAttribute.bindElement();
                break;
            case R.id.btnLock:
                _drawArea.lockView();
                break;
            case R.id.btnChooseMode:
                _drawArea.munSelectView();
                break;
        }
    }

    /**
     * Tapping the ratio label returns the zoom to 1.0X and redraws at template size. When the zoom
     * is already 1.0, nothing happens.
     */
    private void resetScaleStatus() {
        if (_drawArea.scalingRatio != 1.0f) {
            getBinding().titleLayout.tvProportion.setText("1.0X");
            _drawArea.scalingRatio = 1.0f;
            _drawArea.setDrawAreaFrame(false, templateWidthInt, templateHeightInt, arrayModel);
        }
    }

    /**
     * On the first resume dragView has not been created yet (newLabel runs on first focus), so the
     * redraw waits for hadWindowFocus. Later resumes, such as returning from printing, repaint the
     * label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (hadWindowFocus) {
            DrawArea.dragView.invalidate();
            DrawArea.dragView.refreshImage();
        }
    }

    /**
     * Back key follows the same rule as the back arrow. When the save prompt is shown the event is
     * consumed by returning true. Otherwise the screen is finished and the key is still passed to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (DrawArea.revokeList != null && DrawArea.revokeList.size() > 1) {
                new SaveTemplateDialogUtils(NewActivity.this, getString(R.string.attention), getString(R.string.is_logged_out_after_saving), getString(R.string.tabelTile3), getString(R.string.not_save), getString(R.string.cancel)
                        , new SaveTemplateDialogUtils.OnClickListener() {
                    @Override
                    public void onClickListener(int type) {
                        if (type == 1) saveTemplate(true, true);
                        else if (type == 2) {
                            FinishActivityManager.getManager().finishActivity(NewActivity.this);
                        }
                    }
                });
                return true;
            } else FinishActivityManager.getManager().finishActivity(NewActivity.this);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存模版
     */
    void saveTemplate(boolean isSave, boolean isFinish) {
        // Save under the label's current name; used by the exit prompts with both flags true.
        saveTemplate(isSave, isFinish, DrawArea.dragView.lb.LabelName);
    }

    /**
     * Renders a preview bitmap, then saves either locally or to the server depending on session
     * and network. isSave and isFinish decide whether an existing id is kept and whether the
     * screen closes afterwards. When both are false the call acts as "save as".
     */
    private void saveTemplate(boolean isSave, boolean isFinish, String tableName) {
        // No session id or no network selects the local path through Util.saveLabel; otherwise the
        // preview is uploaded first.
        String sessionId = SharePreUtil.getSessionId();
        boolean networkConnected = HttpUtil.isNetworkConnected(this);
        // Selection is cleared so the preview bitmap is rendered with nothing selected.
        DrawArea.dragView.setUnSelected();
        //重置是否选中
        for (BaseElement element1 : DrawArea.dragView.lb.Elements) {
            // Each table element (type 5) has its callarray emptied and is re-initialised before
            // rendering.
            if (element1.type == 5) {
                TableElement tableElement = (TableElement) element1;
                tableElement.callarray = "";
                element1.init();
            }
        }
        DrawArea.dragView.invalidate();
        DrawArea.dragView.refreshImage();
        // Undo and redo history is dropped. Afterwards revokeList has at most one entry, so
        // leaving the screen no longer prompts to save.
        DrawArea.redoList.clear();
        DrawArea.revokeList.clear();

        //获取bitmap
        float currScalX = getResources().getDimension(R.dimen._346dp) / DrawArea.dragView.lb.Width;//量化最大宽度缩放比例
        float currScalY = getResources().getDimension(R.dimen._150dp) / DrawArea.dragView.lb.Height;//量化最大高度缩放比例
        float minScale = Math.min(currScalX, currScalY);
        Bitmap bitmap = BasePrinter.getCurrentPrinter().createBitmap(false, DrawArea.dragView.lb, minScale, 0.0f, 0.0f);
        //保存到本地
        Bitmap bg = null;
        Bitmap rotate180;
        // Mirror types 1 and 2 join the render with a copy turned 180 degrees, stacked vertically
        // for 1 and side by side for 2, together with the background image, and then put the
        // result on white. Types 0 and 3 take the else branch.
        if (DrawArea.dragView.lb.mirrorLabelType != 0 && DrawArea.dragView.lb.mirrorLabelType != 3) {
            rotate180 = BitmapUtils.rotatingPicture(bitmap, 180);
            if (DrawArea.dragView.lb.mirrorLabelType == 1) {
                bitmap = BitmapUtils.verticalMosaicPictures(bitmap, rotate180, DrawArea.dragView.currentLabelImage);
            } else if (DrawArea.dragView.lb.mirrorLabelType == 2) {
                bitmap = BitmapUtils.levelMosaicPictures(bitmap, rotate180, DrawArea.dragView.currentLabelImage);
            }
            bg = BitmapUtils.setWhiteBackground(bitmap);
        } else {
            // With a background image, the background is stretched to the render's size and drawn
            // first, then the label is drawn over it. Without one, the render is placed on white.
            if (DrawArea.dragView.currentLabelImage != null) {
                bg = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bg);
                canvas.drawBitmap(BitmapUtils.resizeBitmap(DrawArea.dragView.currentLabelImage, bitmap.getWidth(), bitmap.getHeight()), 0, 0, null);
                canvas.drawBitmap(bitmap, 0, 0, null);
            } else bg = BitmapUtils.setWhiteBackground(bitmap);
        }

        // The progress dialog is dismissed by whichever callback finishes the chosen path.
        NewProgressDialog confirmDialog = new NewProgressDialog(this, getString(R.string.saving));
        confirmDialog.show();
        //保存到本地
        if (TextUtils.isEmpty(sessionId) || !networkConnected) {
            String rfidDataSourceColName = "";
            // The RFID column name is read from the Excel header row (row 0) when
            // rfidDataSourceColIndex is within that row; otherwise it is empty.
            if (DrawArea.dragView.lb.excelDataSource.size() > 0 && DrawArea.dragView.lb.excelDataSource.get(0).size() > rfidDataSourceColIndex && rfidDataSourceColIndex >= 0) {
                rfidDataSourceColName = DrawArea.dragView.lb.excelDataSource.get(0).get(rfidDataSourceColIndex);
            } else {
                rfidDataSourceColName = "";
            }
            DrawArea.dragView.lb.machineName = machineName;
            DrawArea.dragView.lb.LabelName = tableName;
            DrawArea.dragView.lb.isCableLabelInt = isCableLabelInt;
            DrawArea.dragView.lb.tailDirectionInt = tailDirectionInt;
            DrawArea.dragView.lb.tailLengthDouble = tailLengthDouble;
            DrawArea.dragView.lb.mirrorLabelType = mirrorLabelType;
            // For "save as" (both flags false) LabelId is cleared before the label is handed to
            // Util.saveLabel.
            if (!isFinish && !isSave) {
                DrawArea.dragView.lb.LabelId = "";
            }
            Util.saveLabel(bg, DrawArea.dragView.lb, rfidDataSourceColName, 0, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    confirmDialog.dismiss();
                    // The arg1 value 2 is checked first and reports the picture limit. Any other
                    // positive arg1 with what 1 is success; everything else is a failure toast.
                    if (msg.arg1 == 2 && msg.what == 1) {
                        ToastUtils.show(getString(R.string.cannot_save_more_than_4_pictures));
                    } else if (msg.what == 1 && msg.arg1 > 0) {
                        ToastUtils.show(NewActivity.this, getString(R.string.save_succ));
                        // On success, personal template lists are told to refresh, the attribute
                        // and detail screens are closed, and this screen closes too when isFinish
                        // is set.
                        EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                        FinishActivityManager.getManager().finishActivity(TemplateAttributeActivity.class);
                        FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.class);
                        if (isFinish) FinishActivityManager.getManager().finishActivity(NewActivity.this);
                    } else {
                        ToastUtils.show(NewActivity.this, getString(R.string.save_failed));
                    }
                }
            }, true);

        } else {
            // Server path: the preview is written to a file named after LabelId with a .jpg suffix
            // and uploaded.
            uploadPreview(tableName, bg, DrawArea.dragView.lb.LabelId + ".jpg", confirmDialog, isSave, isFinish);

        }

    }

    /**
     * Uploads the preview file. On a "200" reply carrying data it continues with the returned URL.
     * If background_image is empty or already a .png or .jpg path it goes straight to addTemplate;
     * otherwise the background is base64 data and uploadBackground runs first. Every failure
     * dismisses the dialog and shows a message.
     */
    private void uploadPreview(String tableName, Bitmap bg, String name, NewProgressDialog confirmDialog, boolean isSave, boolean isFinish) {
        File file = BitmapUtils.saveBitmapFile(bg, name);
        HttpUtil.okGoHttpsUploadPhoto(file, "post", 2, "maintain/app/sys/appUploadFile", new HttpUtil.HttpPostCallBack() {

            @Override
            public void callBackWhenSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    LogUtils.e("上传预览图  sv", "response:" + result);
                    FileUpload fileUpload = gson.fromJson(result, FileUpload.class);
                    if (fileUpload != null) {
                        if ("200".equals(fileUpload.getCode())) {
                            if (fileUpload.getData() != null) {
                                if (TextUtils.isEmpty(background_image) || background_image.toLowerCase().endsWith(".png") || background_image.toLowerCase().endsWith(".jpg"))
                                    addTemplate(tableName, fileUpload.getData().getUrl(), confirmDialog, isSave, isFinish);
                                else
                                    uploadBackground(tableName, fileUpload.getData().getUrl(), confirmDialog, isSave, isFinish);
                                // The temporary preview file is removed only after a successful
                                // upload; failure paths leave it on disk.
                                if (file.exists()) {
                                    file.delete();
                                }
                            } else {
                                if (confirmDialog != null) confirmDialog.dismiss();
                                ToastUtils.show(NewActivity.this, getString(R.string.image_upload_failed));
                            }
                        } else {
                            if (confirmDialog != null) confirmDialog.dismiss();
                            ReturnCodeUtils.show(getActivity(), fileUpload.getCode(), fileUpload.getMsg());
                        }
                    } else {
                        if (confirmDialog != null) confirmDialog.dismiss();
                        ReturnCodeUtils.show(getActivity());
                    }
                } else {
                    if (confirmDialog != null) confirmDialog.dismiss();
                    ReturnCodeUtils.show(getActivity());
                }

            }

            @Override
            public void callBackWhenFail(String errMsg) {
                if (confirmDialog != null) confirmDialog.dismiss();
                ToastUtils.show(getActivity(), errMsg);
            }
        });
    }

    /**
     * Turns a base64 background into a server URL before the template is posted. An empty value or
     * the literal "(null)" skips the upload. The decoded image is saved as LabelId plus "bg.jpg",
     * and the returned URL replaces backGroundImageUrl on the label, so addTemplate sends a URL.
     */
    private void uploadBackground(String tableName, String previewImage, NewProgressDialog confirmDialog, boolean isSave, boolean isFinish) {
        if (TextUtils.isEmpty(background_image) || background_image.equals("(null)")) {
            addTemplate(tableName, previewImage, confirmDialog, isSave, isFinish);
            return;
        }
        File file = BitmapUtils.saveBitmapFile(BitmapUtils.base64ToBitmap(background_image), DrawArea.dragView.lb.LabelId + "bg.jpg");
        HttpUtil.okGoHttpsUploadPhoto(file, "post", 2, "maintain/app/sys/appUploadFile", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String result) {

                if (!TextUtils.isEmpty(result)) {
                    FileUpload fileUpload = gson.fromJson(result, FileUpload.class);
                    if (fileUpload != null) {
                        if ("200".equals(fileUpload.getCode())) {
                            if (fileUpload.getData() != null) {
                                DrawArea.dragView.lb.backGroundImageUrl = fileUpload.getData().getUrl();
                                addTemplate(tableName, previewImage, confirmDialog, isSave, isFinish);
                                if (file.exists()) {
                                    file.delete();
                                }

                            } else {
                                if (confirmDialog != null) confirmDialog.dismiss();
                                ReturnCodeUtils.show(getActivity());
                            }
                        } else {
                            if (confirmDialog != null) confirmDialog.dismiss();
                            ReturnCodeUtils.show(getActivity(), fileUpload.getCode(), fileUpload.getMsg());
                        }

                    } else {
                        if (confirmDialog != null) confirmDialog.dismiss();
                        ReturnCodeUtils.show(getActivity());
                    }
                } else {
                    if (confirmDialog != null) confirmDialog.dismiss();
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errMsg) {
                if (confirmDialog != null) confirmDialog.dismiss();
                ToastUtils.show(errMsg);
            }
        });
    }

    /**
     * Builds the template JSON from dragView.lb and the activity fields and posts it. The content
     * field is the element list converted by Util.convertElements2Json. A "200" reply stores the
     * returned id and sets the type to personal.
     */
    private void addTemplate(String tableName, String previewImage, NewProgressDialog confirmDialog, boolean isSave, boolean isFinish) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        ArrayList<Object> objects = new ArrayList<>();
        // The languages array holds one entry, the current language id.
        objects.add(SharePreUtil.getLanguageId());
        int rfid = 0;
        if (tDataBean != null) rfid = tDataBean.rfid;
        jsonObject.put("languages", objects.toArray(new String[objects.size()]));
        jsonObject.put("type", templeType);//模板
        // An id is sent only when a personal template with a known id is being saved or saved and
        // closed; "save as" leaves it out so the server creates a new record.
        if (templeType == 0 && templeId != 0) if (isFinish || isSave) jsonObject.put("id", templeId);
        jsonObject.put("seriesId", SharePreUtil.getSeriesId());
        jsonObject.put("tableName", tableName == null ? "" : tableName);
        jsonObject.put("templateIdentification", "");
        jsonObject.put("paperType", DrawArea.dragView.lb.printInfo.PageType);
        jsonObject.put("width", DrawArea.dragView.lb.Width);
        jsonObject.put("height", DrawArea.dragView.lb.Height);
        jsonObject.put("printDirection", DrawArea.dragView.lb.printInfo.PrintDirect);//打印方向
        jsonObject.put("content", Util.convertElements2Json(DrawArea.dragView.lb.Elements));//模板内容
        jsonObject.put("backgroundImage", DrawArea.dragView.lb.backGroundImageUrl);//模板backgroundImage
        jsonObject.put("previewImage", previewImage == null ? "" : previewImage);//模板预览图
        jsonObject.put("cableLabel", isCableLabelInt);
        // No classification is sent, and density 6, speed 3 and gap 0 below are sent as fixed
        // values rather than the label's printInfo.
        jsonObject.put("classificationId", null);//classifyId
        jsonObject.put("tailDirection", tailDirectionInt);
        jsonObject.put("tailLength", tailLengthDouble);
        jsonObject.put("mirrorLabelType", mirrorLabelType);
        jsonObject.put("proportion", "" + DrawArea.dragView.lb.scale);
        jsonObject.put("printConcentration", 6);
        jsonObject.put("displayImage", previewImage == null ? "" : previewImage);
        jsonObject.put("printSpeed", 3);//3
        jsonObject.put("gapLength", 0);
        jsonObject.put("offsetX", DrawArea.dragView.lb.offsetX);
        jsonObject.put("offsetY", DrawArea.dragView.lb.offsetY);
        jsonObject.put("clientType", 1);//客户端类型
        jsonObject.put("rfid", rfid);//是否是RFID模板(0否 1是)
        // For RFID templates, a TemplateRfid bean from tDataBean is sent back as it was. Without
        // one, the RFID block is built from the label's own fields.
        if (rfid != 0) {

            TemplateDetailsDataBean.TemplateRfidBean dataBean_templateRfid = tDataBean.getTemplateRfid();
            if (dataBean_templateRfid != null) {
                com.alibaba.fastjson.JSONObject jsonObject_templateRfid = new com.alibaba.fastjson.JSONObject();
                jsonObject_templateRfid.put("rfidContent", TextUtils.isEmpty(dataBean_templateRfid.getRfidContent()) ? "" : dataBean_templateRfid.getRfidContent());
                jsonObject_templateRfid.put("rfidDataMode", dataBean_templateRfid.getRfidDataMode());
                jsonObject_templateRfid.put("rfidDataSourceCellIndex", dataBean_templateRfid.getRfidDataSourceCellIndex());
                jsonObject_templateRfid.put("rfidDataSourceColIndex", dataBean_templateRfid.getRfidDataSourceColIndex());
                jsonObject_templateRfid.put("rfidDataSourceColName", dataBean_templateRfid.getRfidDataSourceColName());
                jsonObject_templateRfid.put("rfidDataStep", dataBean_templateRfid.getRfidDataStep());
                jsonObject_templateRfid.put("rfidMode", dataBean_templateRfid.getRfidMode());
                jsonObject.put("templateRfid", jsonObject_templateRfid);//RFID的相关信息


            } else {
                com.alibaba.fastjson.JSONObject jsonObject_templateRfid = new com.alibaba.fastjson.JSONObject();
                jsonObject_templateRfid.put("rfidContent", DrawArea.dragView.lb.rfidContent != null ? DrawArea.dragView.lb.rfidContent : "");
                jsonObject_templateRfid.put("rfidDataMode", DrawArea.dragView.lb.rfidDataMode);
                jsonObject_templateRfid.put("rfidDataSourceCellIndex", 0);
                jsonObject_templateRfid.put("rfidDataSourceColIndex", DrawArea.dragView.lb.rfidDataSourceColIndex);
                // The column name comes from the Excel header row at the activity's
                // rfidDataSourceColIndex when that index is in range, and is empty otherwise.
                if (DrawArea.dragView.lb.excelDataSource.size() > 0 && DrawArea.dragView.lb.excelDataSource.get(0).size() > rfidDataSourceColIndex && rfidDataSourceColIndex >= 0) {
                    String s = DrawArea.dragView.lb.excelDataSource.get(0).get(rfidDataSourceColIndex);
                    jsonObject_templateRfid.put("rfidDataSourceColName", s == null ? "" : s);
                } else jsonObject_templateRfid.put("rfidDataSourceColName", "");
                jsonObject_templateRfid.put("rfidDataStep", DrawArea.dragView.lb.rfidDataStep);
                jsonObject_templateRfid.put("rfidMode", DrawArea.dragView.lb.rfidMode);
                jsonObject.put("templateRfid", jsonObject_templateRfid);//RFID的相关信息

            }
        }
        // Extra data the editor needs on reload: alignment, background and preview as base64, feed
        // length, cutter flag, Excel data, fixed length and paper direction.
        com.alibaba.fastjson.JSONObject additional = new com.alibaba.fastjson.JSONObject();
        additional.put("alignment", DrawArea.dragView.lb.alignment);
        additional.put("backgroundImageBase64", DrawArea.dragView.currentLabelImage == null ? "" : BitmapUtils.bitmapToBase64(DrawArea.dragView.currentLabelImage));//当前模板背景转base64
        additional.put("previewImageBase64", LableByte64());
        additional.put("blankArea", DrawArea.dragView.lb.printInfo.blankArea);//走纸值
        // The cutter flag is the inverse of cutPaper: 0 becomes 1 and any other value becomes 0.
        additional.put("cutterflag", DrawArea.dragView.lb.printInfo.cutPaper == 0 ? 1 : 0);
        // No Excel rows sends state 0 with an empty name and "[]". Otherwise the rows go as JSON
        // together with the current Excel file name.
        if (DrawArea.dragView.lb.excelDataSource == null || DrawArea.dragView.lb.excelDataSource.size() <= 0) {
            additional.put("excelState", 0);
            additional.put("excelName", "");
            additional.put("excelContent", "[]");
        } else {
            additional.put("excelState", 1);
            additional.put("excelName", DrawArea.dragView.excelFileName);
            additional.put("excelContent", new Gson().toJson(DrawArea.dragView.lb.excelDataSource));

        }
        additional.put("fixedLength", DrawArea.dragView.lb.fixedLength);//固定标签长度
        additional.put("hot", 0);
        additional.put("orderNum", 2);
        // Paper direction follows the first element's orientation: 0 maps to 1, portrait, and
        // anything else to 2. An empty label sends 1. isCreateQrcode is 1 when any element has
        // type 3.
        if (DrawArea.dragView.lb.Elements == null || DrawArea.dragView.lb.Elements.size() == 0) {
            additional.put("paperDirection", 1);//添加标签时的纸张方向，1竖向，2横向
            additional.put("isCreateQrcode", 0);//是否保存时自动生成二维码，0非，1是
        } else {
            additional.put("paperDirection", DrawArea.dragView.lb.Elements.get(0).orientation == 0 ? 1 : 2);//添加标签时的纸张方向，1竖向，2横向
            int result = 0;//结果
            for (int i = 0; i < DrawArea.dragView.lb.Elements.size(); i++) {
                if (DrawArea.dragView.lb.Elements.get(i).type == 3) {
                    result = 1;
                    break;
                }
            }
            additional.put("isCreateQrcode", result == 1 ? 1 : 0);//是否保存时自动生成二维码，0非，1是
        }
        jsonObject.put("additional", additional);
        jsonObject.put("folderId", folderId);
        jsonObject.put("consumableIdentification", DrawArea.dragView.lb.consumableIdentification != null ? DrawArea.dragView.lb.consumableIdentification : "");
        LogUtils.e("上传模板数据内容    " + gson.toJson(jsonObject));
        HttpUtil.okGoHttpsUtils(jsonObject, "post", "template/app/template/transformationBySeriesId", new HttpUtil.HttpPostCallBack() {

            @Override
            public void callBackWhenSuccess(String result) {
                if (confirmDialog != null) confirmDialog.dismiss();
                if (!TextUtils.isEmpty(result)) {
                    LogUtils.e("上传模板返回来的数据内容" + result);
                    NoDataBeanTemple temple = gson.fromJson(result, NoDataBeanTemple.class);
                    if (temple != null) {
                        if ("200".equals(temple.getCode())) {
                            // Later saves send this id with type 0, so they update this record
                            // instead of creating another.
                            templeId = temple.getData();
                            templeType = 0;
                            ToastUtils.show(NewActivity.this, getString(R.string.save_succ));
                            EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                            FinishActivityManager.getManager().finishActivity(TemplateAttributeActivity.class);
                            FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.class);
                            if (isFinish) FinishActivityManager.getManager().finishActivity(NewActivity.this);
                        } else {
                            if (confirmDialog != null) confirmDialog.dismiss();
                            ReturnCodeUtils.show(getActivity(), temple.getCode(), temple.getMsg());
                        }
                    } else ReturnCodeUtils.show(getActivity());
                } else ReturnCodeUtils.show(getActivity());
            }

            @Override
            public void callBackWhenFail(String errMsg) {
                if (confirmDialog != null) confirmDialog.dismiss();
                ToastUtils.show(getActivity(), errMsg);
            }
        });
    }

    /**
     * 跳转到模板属性设置页面
     */
    private void setTagAttribute() {
        // Opens the attribute screen with request code 2323. onActivityResult reads the reply back
        // through the else branch of getIntentData, so these extra keys must match the keys read
        // there.
        Intent intent = new Intent(this, TemplateAttributeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("listSeries", (Serializable) listMachineSeries);
        intent.putExtras(bundle);
        intent.putExtra("seriee", series);
        intent.putExtra("type", 1);
        intent.putExtra("templateNameString", templateNameString);
        intent.putExtra("templateWidthInt", templateWidthInt);
        intent.putExtra("templateHeightInt", templateHeightInt);
        intent.putExtra("consumableIdentification", DrawArea.dragView.lb.consumableIdentification);
        intent.putExtra("printDirectInt", printDirectInt);
        intent.putExtra("pageTypeInt", pageTypeInt);
        intent.putExtra("isCableLabelInt", isCableLabelInt);
        intent.putExtra("tailDirectionInt", tailDirectionInt);
        intent.putExtra("tailLengthDouble", tailLengthDouble);
        intent.putExtra("mirrorLabelType", mirrorLabelType);
        intent.putExtra("machineName", machineName);
        intent.putExtra("isRFID", DrawArea.dragView.lb.rfidMode);
        intent.putExtra("dataSource", DrawArea.dragView.lb.rfidDataMode);
        intent.putExtra("rfidContent", DrawArea.dragView.lb.rfidContent);
        intent.putExtra("diBian", DrawArea.dragView.lb.rfidDataStep);
        // Excel rows go through TemplateAttributeActivity's static list instead of the Intent.
        TemplateAttributeActivity.excelDataSource.clear();
        TemplateAttributeActivity.excelDataSource.addAll(DrawArea.dragView.lb.excelDataSource);
        //{{excel 相关数据
        intent.putExtra("excelSourceColIndex", DrawArea.dragView.lb.rfidDataSourceColIndex);
        intent.putExtra("excelSourceRowIndex", excelSourceRowIndex);
        //}}
        intent.putExtra("offsetX", offsetX);
        intent.putExtra("offsetY", offsetY);
        intent.putExtra("action", 1);
        startActivityForResult(intent, 2323);
    }

    /**
     * 设置各种打开属性
     */
    private void getIntentData(Intent intent, String index) {
        // Machine list is built only once; MachineSeries ids must be numeric text, since
        // Integer.valueOf throws on anything else.
        if (listMachineSeries == null) {
            listMachineSeries = new ArrayList<>();
            for (MachineSeries series1 : HistoryDataUtils.getListMachineSeries()) {
                TemplateDetailsDataBean.MachineBean machineBean = new TemplateDetailsDataBean.MachineBean();
                machineBean.setName(series1.getMachineName());
                machineBean.setId(Integer.valueOf(series1.getMachineId()));
                listMachineSeries.add(machineBean);
            }
        }

        // Read on both paths; a missing or empty folder becomes "0".
        folderId = intent.getStringExtra("folderId");
        if (TextUtils.isEmpty(folderId)) folderId = "0";


        // Index "1" means the first launch, read from the bundle. Any other index means a reply
        // from the attribute screen, read from plain Intent extras.
        if ("1".equals(index)) {
            //点击进来的 获取图片信息
            Bundle bundle = intent.getExtras();
            // The bundle bean is used only when no static bean is already set.
            if (tDataBean == null)
                tDataBean = (TemplateDetailsDataBean) bundle.getSerializable("TemplateDetailsDataBean");
            if (tDataBean != null) {
                templeId = tDataBean.getId();
                listLanguages = tDataBean.getLanguages();
                templeType = TextUtils.isEmpty(tDataBean.getType()) ? 0 : Integer.valueOf(tDataBean.getType());
            }
            // lid is set only when the bundle type is not 1: from the bean's id without a session,
            // otherwise from "lid".
            int type = bundle.getInt("type", 0);
            if (type != 1) {
                if (TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    if (tDataBean != null)
                        lid = tDataBean.getId() + "";
                } else {
                    lid = bundle.getString("lid");
                }
            }
            consumableIdentification = bundle.getString("consumableIdentification");
            machineName = bundle.getString("machineName");
            // Density is read as an int and kept as text; speed is read as text with "0" as
            // default.
            printDestiny = bundle.getInt("printDestiny", 0) + "";
            printSpeed = bundle.getString("printSpeed", "0");
            templateNameString = bundle.getString("templateNameString");
            templateWidthInt = bundle.getInt("templateWidthInt", 70);
            templateHeightInt = bundle.getInt("templateHeightInt", 50);
            printDirectInt = bundle.getInt("printDirectInt", 0);
            pageTypeInt = bundle.getInt("pageTypeInt", 0);
            isCableLabelInt = bundle.getInt("isCableLabelInt", 0);
            tailDirectionInt = bundle.getInt("tailDirectionInt", 1);
            tailLengthDouble = bundle.getDouble("tailLengthDouble", 0);
            mirrorLabelType = bundle.getInt("mirrorLabelType", 0);
            offsetX = bundle.getDouble("offsetX", 0);
            offsetY = bundle.getDouble("offsetY", 0);

            //内容
            if ("[]".equals(templateData))
                templateData = bundle.getString("dataBean.content");
            // content takes the hand-off JSON, and the static is reset to "[]" so a later launch
            // does not reuse it.
            content = templateData;
            templateData = "[]";

            // The literal "(null)" is treated as no background. The value moves into
            // background_image and the static is cleared.
            backgroundImage = intent.getStringExtra("background_image");
            if ("(null)".equals(backgroundImage))
                backgroundImage = "";
            background_image = TextUtils.isEmpty(backgroundImage) ? "" : backgroundImage;
            backgroundImage = "";
            // Missing RFID or additional extras are replaced by fresh beans, so the reads below
            // see their default values.
            TemplateDetailsDataBean.TemplateRfidBean dataBean_templateRfid = bundle.getSerializable("dataBean_templateRfid") != null ? (TemplateDetailsDataBean.TemplateRfidBean) bundle.getSerializable("dataBean_templateRfid") : new TemplateDetailsDataBean.TemplateRfidBean();
            TemplateDetailsDataBean.AdditionalBean dataBean_additional = bundle.getParcelable("dataBean_additional") != null ? (TemplateDetailsDataBean.AdditionalBean) bundle.getParcelable("dataBean_additional") : new TemplateDetailsDataBean.AdditionalBean();
            rfidMode = TextUtils.isEmpty(dataBean_templateRfid.getRfidMode() + "") ? 0 : Integer.valueOf(dataBean_templateRfid.getRfidMode());
            rfidDataMode = TextUtils.isEmpty(dataBean_templateRfid.getRfidDataMode() + "") ? 0 : Integer.valueOf(dataBean_templateRfid.getRfidDataMode());
            rfidContent = dataBean_templateRfid.getRfidContent();
            rfidDataStep = Long.valueOf(dataBean_templateRfid.getRfidDataStep());
            rfidDataSourceColIndex = Integer.valueOf(dataBean_templateRfid.getRfidDataSourceColIndex());
            tExcelName = dataBean_additional.getExcelName();
            tExcelContent = dataBean_additional.getExcelContent();

            //{{excel 相关数据
            excelSourceRowIndex = intent.getIntExtra("excelSourceRowIndex", -1);
            // When true, the open flow ends on the print screen once fonts are ready.
            isShowPrintPage = bundle.getBoolean("isShowPrintPage", false);
            //}}
        } else {

            // Reply from the attribute screen. Id, content, density and speed are read only when
            // "type" is not 1.
            int type = intent.getIntExtra("type", 0);
            if (type != 1) {
                lid = intent.getStringExtra("lid");
                content = templateData;
                templateData = "[]";
                printDestiny = intent.getStringExtra("printDestiny");
                printSpeed = intent.getStringExtra("printSpeed");

            }
            machineName = intent.getStringExtra("machineName");
            templateNameString = intent.getStringExtra("templateNameString");
            templateWidthInt = intent.getIntExtra("templateWidthInt", 70);
            templateHeightInt = intent.getIntExtra("templateHeightInt", 50);
            printDirectInt = intent.getIntExtra("printDirectInt", 0);
            pageTypeInt = intent.getIntExtra("pageTypeInt", 2);
            isCableLabelInt = intent.getIntExtra("isCableLabelInt", 0);
            tailDirectionInt = intent.getIntExtra("tailDirectionInt", 1);
            tailLengthDouble = intent.getDoubleExtra("tailLengthDouble", 0);
            mirrorLabelType = intent.getIntExtra("mirrorLabelType", 0);
            offsetX = intent.getDoubleExtra("offsetX", 0);
            offsetY = intent.getDoubleExtra("offsetY", 0);

            intent.getIntExtra("printDestiny", 0);
            intent.getDoubleExtra("printSpeed", 0);
            // The background is taken from the static field rather than the reply Intent, then the
            // static is cleared.
            background_image = TextUtils.isEmpty(backgroundImage) ? "" : backgroundImage;
            backgroundImage = "";
            rfidMode = intent.getIntExtra("isRFID", 0);
            rfidDataMode = intent.getIntExtra("dataSource", 0);
            rfidContent = intent.getStringExtra("rfidContent");
            rfidDataStep = intent.getLongExtra("diBian", 0);
            tExcelName = intent.getStringExtra("tExcelName");
            tExcelContent = intent.getStringExtra("tExcelContent");
            //{{excel 相关数据
            rfidDataSourceColIndex = intent.getIntExtra("excelSourceColIndex", -1);
            excelSourceRowIndex = intent.getIntExtra("excelSourceRowIndex", -1);
            isShowPrintPage = intent.getBooleanExtra("isShowPrintPage", false);
            //}}
        }
        // Read on both paths; the mirror button is then shown or hidden for the current mirror
        // type.
        actionType = intent.getIntExtra("actionType", -1);
        refreshElementMirrorBtnStatus();

    }

    /**
     * Hands the label to ConsumablesTemplate, which may offer a template for the loaded
     * consumable. The dialog instance is kept so the check after the attribute screen can see
     * whether it is still showing. Accepting applies the template and allows later checks;
     * declining blocks them.
     */
    private void checkAndUseConsumableTemplate() {
        consumablesUsrDialog = ConsumablesTemplate.checkAndUseConsumableTemplate(
                this, consumablesUsrDialog, DrawArea.dragView.lb,
                new ConsumablesTemplate.UseConsumableTemplateCallback() {
                    @Override
                    public void onUseConsumableTemplate(TemplateDetailsDataBean consumableTemplateBean) {
                        useConsumableTemplate(consumableTemplateBean);
                        isCheckConsumableTemplateAgain = true;
                    }

                    @Override
                    public void onNoUseConsumableTemplate() {
                        isCheckConsumableTemplateAgain = false;
                    }
                });
    }

    /**
     * Elements are cleared when the consumable is smaller in either direction, because they may
     * not fit. For a 70 by 50 label, a 60 by 50 template clears them and an 80 by 50 one keeps
     * them.
     */
    private void useConsumableTemplate(TemplateDetailsDataBean consumableTemplateBean) {
        Label label = DrawArea.dragView.lb;
        float newSizeWidth = (float) consumableTemplateBean.getWidth();
        float newSizeHeight = (float) consumableTemplateBean.getHeight();
        if (newSizeWidth < label.Width || newSizeHeight < label.Height) {
            label.Elements.clear();
        }
        refreshLabelViewByConsumableTemplate(consumableTemplateBean);
    }

    /**
     * Copies the consumable template into both the label and the activity fields, so later saves,
     * the attribute screen and redraws use the same values. It then redraws and sets a new undo
     * baseline.
     */
    private void refreshLabelViewByConsumableTemplate(TemplateDetailsDataBean consumableTemplateBean) {
        Label label = DrawArea.dragView.lb;
        label.LabelName = consumableTemplateBean.getTableName();
        label.Width = (float) consumableTemplateBean.getWidth();
        label.Height = (float) consumableTemplateBean.getHeight();
        label.consumableIdentification = consumableTemplateBean.getConsumableIdentification();
        consumableIdentification = label.consumableIdentification;

        templateWidthInt = (int) consumableTemplateBean.getWidth();
        templateHeightInt = (int) consumableTemplateBean.getHeight();
        templateNameString = consumableTemplateBean.getTableName();

        label.offsetX = consumableTemplateBean.getOffsetX();
        offsetX = consumableTemplateBean.getOffsetX();
        label.offsetY = consumableTemplateBean.getOffsetY();
        offsetY = consumableTemplateBean.getOffsetY();

        label.printInfo.PrintDirect = NumberUtil.convertInt(consumableTemplateBean.getPrintDirection());
        label.printInfo.PageType = NumberUtil.convertInt(consumableTemplateBean.getPaperType());
        // paperType must be integer text here; Integer.parseInt throws on anything else.
        pageTypeInt = Integer.parseInt(consumableTemplateBean.getPaperType());//纸张类型
        label.mirrorLabelType = consumableTemplateBean.getMirrorLabelType();
        mirrorLabelType = consumableTemplateBean.getMirrorLabelType();
        // Density falls back to 6 and speed to 3 when the value is not numeric. Speed text such as
        // "3.0" becomes 3 through Double.intValue.
        label.printInfo.PrintDestiny = isInteger(consumableTemplateBean.getPrintConcentration()+"") ? Integer.valueOf(consumableTemplateBean.getPrintConcentration()) : 6;
        label.printInfo.PrintSpeed = isInteger(consumableTemplateBean.getPrintSpeed()) ? Double.valueOf(consumableTemplateBean.getPrintSpeed()).intValue() : 3;
        label.printInfo.series = consumableTemplateBean.machine;
        label.isCableLabelInt = consumableTemplateBean.getCableLabel();
        isCableLabelInt = consumableTemplateBean.getCableLabel();
        label.tailDirectionInt = NumberUtil.convertInt(consumableTemplateBean.getTailDirection());
        tailDirectionInt = NumberUtil.convertInt(consumableTemplateBean.getTailDirection());
        double tailLength = TextUtils.isEmpty(consumableTemplateBean.getTailLength()) ? 0 : Double.valueOf(consumableTemplateBean.getTailLength());
        label.tailLengthDouble = tailLength;
        tailLengthDouble = tailLength;
        label.rfidMode = consumableTemplateBean.getRfid();
        rfidMode = consumableTemplateBean.getRfid();
        if (consumableTemplateBean.getTemplateRfid() != null) {
            label.rfidDataMode = consumableTemplateBean.getTemplateRfid().rfidDataMode;
            label.rfidContent = consumableTemplateBean.getTemplateRfid().rfidContent;
            label.rfidDataStep = consumableTemplateBean.getTemplateRfid().rfidDataStep;
            label.rfidDataSourceColIndex = consumableTemplateBean.getTemplateRfid().rfidDataSourceColIndex;
        }
        // The chained assignment sets background_image and the label's URL together.
        label.backGroundImageUrl = background_image = consumableTemplateBean.getBackgroundImage();
        // On deselect the canvas shows the element menu again and clears the mirror button's
        // selected state.
        _drawArea.setDrawAreaFrame(false, templateWidthInt, templateHeightInt, rfidMode > 0, mirrorLabelType, arrayModel, new BaseDrag.OnUnSelected() {
            @Override
            public void onUnSelected() {
                showElementSelect();
                binding.btnMirror.setSelected(false);
            }
        });

        // A .png or .jpg path is downloaded in the background; any other non-empty value is
        // decoded as base64 at once.
        if (!TextUtils.isEmpty(background_image)) {
            if (background_image.toLowerCase().endsWith(".png") || background_image.toLowerCase().endsWith(".jpg")) {
                downloadBackground();
            } else {
                DrawArea.dragView.currentLabelImage = BitmapUtils.base64ToBitmap(background_image);
                DrawArea.dragView.lb.backGroundImageUrl = background_image;
            }
        }
        if (consumableTemplateBean != null && consumableTemplateBean.getTemplateRfid() != null) {
            DrawArea.dragView.lb.rfidId = consumableTemplateBean.getTemplateRfid().getId();
            DrawArea.dragView.lb.rfidDataSourceCellIndex = consumableTemplateBean.getTemplateRfid().getRfidDataSourceCellIndex();
            DrawArea.dragView.lb.rfid = consumableTemplateBean.getRfid();
            DrawArea.dragView.lb.rfidDataSourceColName = consumableTemplateBean.getTemplateRfid().getRfidDataSourceColName();
        }
        // Excel rows are parsed from JSON into the label's list, replacing any previous rows.
        if (!TextUtils.isEmpty(tExcelContent) && !"0".equals(tExcelContent)) {
            //{{excel 相关数据
            List<List<String>> tExcelDataSource = gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
            }.getType());
            DrawArea.dragView.lb.excelDataSource.clear();
            DrawArea.dragView.lb.excelDataSource.addAll(tExcelDataSource);
            //}}
            //excel data source
            DrawArea.dragView.lb.excelDataSource.clear();
            DrawArea.dragView.lb.excelDataSource.addAll(tExcelDataSource);
        }


        DrawArea.dragView.excelFileName = tExcelName;
        // When the template has additional data, density comes from its concentration (6 when
        // zero) and speed from its text (3 when empty).
        if (consumableTemplateBean != null && consumableTemplateBean.getAdditional() != null) {
            DrawArea.dragView.lb.printInfo.PrintDestiny = consumableTemplateBean.getPrintConcentration() != 0 ? consumableTemplateBean.getPrintConcentration() : 6;
            DrawArea.dragView.lb.printInfo.PrintSpeed = (!TextUtils.isEmpty(consumableTemplateBean.getPrintSpeed())) ? Double.valueOf(consumableTemplateBean.getPrintSpeed()).intValue() : 3;
            DrawArea.dragView.lb.previewImageBase64 = consumableTemplateBean.getAdditional().getPreviewImageBase64();
        }
        // History is cleared and one record added, so the applied template becomes the first undo
        // state.
        if (DrawArea.redoList != null) DrawArea.redoList.clear();
        if (DrawArea.revokeList != null) DrawArea.revokeList.clear();
        DrawArea.dragView.addRecord();
    }

    /**
     * 显示元素菜单
     */
    public void showElementSelect() {
        // Selecting the element menu marks btnElement and unmarks btnAlign through
        // setAttributeLayoutVisibility.
        setAttributeLayoutVisibility(R.id.layoutElementMenu);
    }

    //模板生成图片
    public String LableByte64() {
        // Renders the label the same way saveTemplate does and returns it as base64 for
        // "previewImageBase64". Unlike saveTemplate, the mirrored joins and the bare label are not
        // put on white; only a background image is drawn under it.
        float currScalX = getResources().getDimension(R.dimen._346dp) / DrawArea.dragView.lb.Width;//量化最大宽度缩放比例
        float currScalY = getResources().getDimension(R.dimen._150dp) / DrawArea.dragView.lb.Height;//量化最大高度缩放比例
        float minScale = Math.min(currScalX, currScalY);
        Bitmap bitmap = BasePrinter.getCurrentPrinter().createBitmap(false, DrawArea.dragView.lb, minScale, 0.0f, 0.0f);
        //保存到本地
        if (DrawArea.dragView.lb.mirrorLabelType != 0 && DrawArea.dragView.lb.mirrorLabelType != 3) {
            Bitmap rotate180 = BitmapUtils.rotatingPicture(bitmap, 180);
            if (DrawArea.dragView.lb.mirrorLabelType == 1) {
                bitmap = BitmapUtils.verticalMosaicPictures(bitmap, rotate180, DrawArea.dragView.currentLabelImage);
            } else if (DrawArea.dragView.lb.mirrorLabelType == 2) {
                bitmap = BitmapUtils.levelMosaicPictures(bitmap, rotate180, DrawArea.dragView.currentLabelImage);
            }
        } else {
            if (DrawArea.dragView.currentLabelImage != null) {
                Bitmap bg = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bg);
                canvas.drawBitmap(BitmapUtils.resizeBitmap(DrawArea.dragView.currentLabelImage, bitmap.getWidth(), bitmap.getHeight()), 0, 0, null);
                canvas.drawBitmap(bitmap, 0, 0, null);
                bitmap = bg;
            }
        }
        return BitmapUtils.bitmapToBase64(bitmap);
    }

    /**
     * 新建标签
     */
    private void newLabel(boolean isNew) {
        // Rebuilds dragView's label from the activity fields. The calls after this line rely on
        // DrawArea.dragView.lb existing once setDrawAreaFrame returns.
        _drawArea.setDrawAreaFrame(isNew, templateWidthInt, templateHeightInt, rfidMode > 0, mirrorLabelType, arrayModel, new BaseDrag.OnUnSelected() {
            @Override
            public void onUnSelected() {
                showElementSelect();
                binding.btnMirror.setSelected(false);
            }
        });
        // Both branches parse content into elements; a non-empty lid also becomes the label's
        // LabelId.
        if (!TextUtils.isEmpty(lid)) {
            DrawArea.dragView.lb.LabelId = lid;
            DrawArea.dragView.lb.Elements = Util.convertJson2Elements(this, DrawArea.dragView.lb, content);
        } else {
            DrawArea.dragView.lb.Elements = Util.convertJson2Elements(this, DrawArea.dragView.lb, content);
        }
        DrawArea.dragView.lb.backGroundImageUrl = background_image;
        if (!TextUtils.isEmpty(background_image)) {
            if (background_image.toLowerCase().endsWith(".png") || background_image.toLowerCase().endsWith(".jpg")) {
                downloadBackground();
            } else {
                DrawArea.dragView.currentLabelImage = BitmapUtils.base64ToBitmap(background_image);
                DrawArea.dragView.lb.backGroundImageUrl = background_image;
            }
        }
        // Series and languages overwrite the label only when they are known.
        if (listMachineSeries != null) DrawArea.dragView.lb.printInfo.series = listMachineSeries;
        if (listLanguages != null) DrawArea.dragView.lb.languages = listLanguages;
        DrawArea.dragView.lb.LabelName = templateNameString;
        DrawArea.dragView.lb.Width = templateWidthInt;
        DrawArea.dragView.lb.Height = templateHeightInt;
        DrawArea.dragView.lb.offsetX = offsetX;
        DrawArea.dragView.lb.offsetY = offsetY;
        DrawArea.dragView.lb.consumableIdentification = consumableIdentification;
        DrawArea.dragView.lb.printInfo.PrintDirect = printDirectInt;
        DrawArea.dragView.lb.printInfo.PageType = pageTypeInt;//纸张类型
        DrawArea.dragView.lb.mirrorLabelType = mirrorLabelType;
        // isInteger accepts "6" or "4.0", which become 6 or 4; any other text gives density 6 and
        // speed 3.
        DrawArea.dragView.lb.printInfo.PrintDestiny = isInteger(printDestiny) ? Double.valueOf(printDestiny).intValue() : 6;
        DrawArea.dragView.lb.printInfo.PrintSpeed = isInteger(printSpeed) ? Double.valueOf(printSpeed).intValue() : 3;
        DrawArea.dragView.lb.isCableLabelInt = isCableLabelInt;
        DrawArea.dragView.lb.tailDirectionInt = tailDirectionInt;
        DrawArea.dragView.lb.tailLengthDouble = tailLengthDouble;
        DrawArea.dragView.lb.rfidMode = rfidMode;
        DrawArea.dragView.lb.rfidDataMode = rfidDataMode;
        DrawArea.dragView.lb.rfidContent = rfidContent;
        DrawArea.dragView.lb.rfidDataStep = rfidDataStep;
        DrawArea.dragView.lb.rfidDataSourceColIndex = rfidDataSourceColIndex;
        // RFID id, cell index and column name come from tDataBean only when it has a TemplateRfid.
        if (tDataBean != null && tDataBean.getTemplateRfid() != null) {
            DrawArea.dragView.lb.rfidId = tDataBean.getTemplateRfid().getId();
            DrawArea.dragView.lb.rfidDataSourceCellIndex = tDataBean.getTemplateRfid().getRfidDataSourceCellIndex();
            DrawArea.dragView.lb.rfid = tDataBean.getRfid();
            DrawArea.dragView.lb.rfidDataSourceColName = tDataBean.getTemplateRfid().getRfidDataSourceColName();
        }
        if (!TextUtils.isEmpty(tExcelContent) && !"0".equals(tExcelContent)) {
            //{{excel 相关数据
            List<List<String>> tExcelDataSource = gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
            }.getType());
            DrawArea.dragView.lb.excelDataSource.clear();
            DrawArea.dragView.lb.excelDataSource.addAll(tExcelDataSource);
            //}}
            //excel data source
            DrawArea.dragView.lb.excelDataSource.clear();
            DrawArea.dragView.lb.excelDataSource.addAll(tExcelDataSource);

        }
        DrawArea.dragView.excelFileName = tExcelName;
        // When tDataBean has additional data, its concentration and speed override the values set
        // above.
        if (tDataBean != null && tDataBean.getAdditional() != null) {
            DrawArea.dragView.lb.printInfo.PrintDestiny = tDataBean.getPrintConcentration() != 0 ? tDataBean.getPrintConcentration() : 6;
            DrawArea.dragView.lb.printInfo.PrintSpeed = (!TextUtils.isEmpty(tDataBean.getPrintSpeed())) ? Double.valueOf(tDataBean.getPrintSpeed()).intValue() : 3;
            DrawArea.dragView.lb.previewImageBase64 = tDataBean.getAdditional().getPreviewImageBase64();
        }
        if (DrawArea.redoList != null) DrawArea.redoList.clear();
        if (DrawArea.revokeList != null) DrawArea.revokeList.clear();
        //判断字体:遍历所有的元素，判断是否需要新的字体包并且下载
        if (!TextUtils.isEmpty(lid)) {//如果进来打开已有模板，其中的元素都有字体需要设置，才需要联网判断字体
            Set<String> allTextFontNames = new HashSet<>();
            for (BaseElement element : DrawArea.dragView.lb.Elements) {
                if (element instanceof TableElement) {
                    TableElement tableElement = (TableElement) element;
                    allTextFontNames.addAll(tableElement.textFontName.values());
                }
                if (element.familyName != null && element.familyName != "") {
                    allTextFontNames.add(element.familyName);
                }
            }
            // With no font names there is nothing to download. The baseline record is added here
            // and return skips the addRecord at the end.
            if (allTextFontNames.size() == 0) {
                DrawArea.dragView.addRecord();
                jumpToPrintActivity();
                return;
            } else {
                // The font dialog path reaches jumpToPrintActivity later; the method falls through
                // to add the baseline record now.
                showMissingFontDialog(allTextFontNames);
                Log.i(TAG, "newLabel's element.familyName's Set: " + allTextFontNames);
            }
        }

        DrawArea.dragView.addRecord();

    }

    /**
     * 下载模板背景
     */
    void downloadBackground() {
        if (!TextUtils.isEmpty(background_image)) {
            String backgroundUrl = HttpUtil.httpsUrlPhoto + background_image;
            if (!TextUtils.isEmpty(background_image) && (background_image.startsWith("http://") || background_image.startsWith("https://")))
                backgroundUrl = background_image;
            OkHttpUtils
                    .get()
                    .url(backgroundUrl)
                    .build()
                    .execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            if (DrawArea.dragView != null) {
                                DrawArea.dragView.currentLabelImage = response;
                                DrawArea.dragView.lb.backGroundImageUrl = background_image;
                                DrawArea.dragView.invalidate();
                                DrawArea.dragView.refreshImage();
                            }
                        }
                    });
        }
    }

    /**
     * Accepts an optional minus sign, digits and an optional fraction. "12", "-3" and "4.50" pass;
     * "4.", ".5", null and "" fail.
     */
    boolean isInteger(String s) {
        if (TextUtils.isEmpty(s)) return false;
        return s.matches("-?[0-9]+(\\.[0-9]+)?");
    }

    /**
     * The new Intent is not applied, so the template on screen does not change.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * EventBus handler on the main thread. It covers the Excel import event, the consumable checks
     * and font download progress.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage eventMessage) {
        if (eventMessage.type == "IMPORT_EXCEL_FROM_QQ_WECHAT") {
            // The imported file is parsed only when a result is present and FinishActivityManager
            // reports this screen through inLastSection.
            if (!TextUtils.isEmpty(eventMessage.result) && FinishActivityManager.getManager().inLastSection(NewActivity.class)) {
                if (DrawArea.dragView != null)
                    setexcel(DrawArea.dragView.lb.excelDataSource, new AnalysisExcelCallback() {
                        @Override
                        public void analysisSuccess(String excelName) {
                            addExcelUpdateUI(excelName);
                        }

                        @Override
                        public void analysisFailure() {

                        }
                    });
            }
        } else if (eventMessage.code == EventMessage.CODE_QUERY_CONSUMABLES_INFO) {
            // Consumable info triggers the offer dialog. The use event applies the static bean
            // held by ConsumablesTemplate.
            checkAndUseConsumableTemplate();
        } else if (eventMessage.code == EventMessage.CODE_USE_CONSUMABLE_TEMPLATE) {
            useConsumableTemplate(ConsumablesTemplate.consumableTemplateBean);
        } else if (eventMessage.code == EventMessage.CODE_DOWNLOAD_FONT_PROGRESS) {
            //字体下载进度
            if (!isDownloadFont) return;
            // Each missing font is worth 100/n percent; with 4 fonts that is 25. If the reporting
            // font is complete, progress is its fraction times 25 times the finished count, so 2
            // finished gives 50. If it is still downloading, progress is fraction times 25 plus 25
            // per finished font, so half of one with 2 finished gives 62.5, shown as 62.
            Font font = (Font) eventMessage.object;
            double progress = 0;
            double totalFont = missingFontList.size();
            double singleFont = 100 / totalFont;
            int existFontCount = 0;
            for (Font localFont : missingFontList) {
                if (localFont.isExists()) existFontCount++;
            }
            if (font.isExists()) progress = ((double) font.getSavedLength() / font.getContentLength()) * singleFont * existFontCount;
            else progress = ((double) font.getSavedLength() / font.getContentLength()) * singleFont + singleFont * existFontCount;

            // When every font exists the bar is forced to 100 and the download state ends.
            if (missingFontList.size() == existFontCount) {
                isDownloadFont = false;
                progress = 100;
            }

            if (missingFontDownloadDialog != null)
                missingFontDownloadDialog.setProgress((int) progress, getActivity(), font.getName());
            // At the end the dialog closes with a success toast, the prompt reference is dropped,
            // typefaces are rebuilt, and printing opens if the screen was launched for it.
            if (!isDownloadFont) {
                if (missingFontDownloadDialog != null) {
                    missingFontDownloadDialog.dismiss();
                    missingFontDownloadDialog = null;
                    ToastUtils.show(getString(R.string.template_font_downloaded_successfully));
                }
                if (showConfirmDialog != null) {
                    showConfirmDialog = null;
                }
                updateFontsAndRefreshLabel();
                if (isShowPrintPage) jumpToPrintActivity();
            }
        }
    }

    /**
     * The label is built and the consumable check runs on the first focus only. On 200-line series
     * printers the label height is read again on every focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hadWindowFocus = true;
        if (load == 1) {
            newLabel(true);
            checkAndUseConsumableTemplate();

            load++;

        }

        if (AppUtil.Is200LineSeries()) {
            SetLabelHeight();
        }

    }

    /**
     * Opens printing only when the screen was launched for it and no font download is pending. The
     * label is passed through PrintActivity's static field, and request 9876 makes the selection
     * come back on return.
     */
    private void jumpToPrintActivity() {
        if (isShowPrintPage && !isDownloadFont) {
            DrawArea.dragView.setUnSelected();
            DrawArea.dragView.invalidate();
            PrintActivity.printLabelInfo = DrawArea.dragView.lb;
            Intent intent = new Intent(getActivity(), PrintActivity.class);
            startActivityForResult(intent, 9876);
        }
    }

    /**
     * Inflates the two element-menu pages and puts every child of both into one array, so a single
     * listener serves all buttons. With 6 and 5 children, page one fills indexes 0 to 5 and page
     * two 6 to 10. The pages then feed the ViewPager and its indicator.
     */
    @Override
    protected void initData() {
        ArrayList<View> views = new ArrayList<>();
        ViewGroup viewOne = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_menu_page_one, null, false);
        ViewGroup viewTwo = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_menu_page_two, null, false);
        View[] views1 = new View[viewOne.getChildCount() + viewTwo.getChildCount()];
        int i = 0;
        for (; i < viewOne.getChildCount(); i++) {
            views1[i] = viewOne.getChildAt(i);
        }
        for (int j = 0; j < viewTwo.getChildCount(); j++) {
            views1[i] = viewTwo.getChildAt(j);
            i++;
        }
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickElementMenu(v);
            }
        }, views1);
        views.add(viewOne);
        views.add(viewTwo);
        elementViewAdapter = new ElementViewAdapter(views);
        binding.vpElement.setAdapter(elementViewAdapter);
        binding.indicator.setViewPager(binding.vpElement);

    }

    /**
     * 显示指定属性菜单
     */
    public void setAttributeLayoutVisibility(int layoutId) {
        // Sets the selected state of the element and align buttons for the chosen panel. Then it
        // shows the container child whose id matches and hides all the others; an id that matches
        // no child hides them all.
        if (layoutId == R.id.layoutElementMenu) {
            binding.btnElement.setSelected(true);
            binding.btnAlign.setSelected(false);
        } else if (layoutId == R.id.layoutAlignAttribute) {
            binding.btnElement.setSelected(false);
            binding.btnAlign.setSelected(true);
        } else {
            binding.btnElement.setSelected(false);
            binding.btnAlign.setSelected(false);
        }
        FrameLayout frameLayout = binding.layoutAttributeContainer;
        for (int i = 0; i < frameLayout.getChildCount(); i++) {
            View childAt = frameLayout.getChildAt(i);
            if (childAt.getId() == layoutId) childAt.setVisibility(View.VISIBLE);
            else childAt.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each element-menu button to a DrawArea kind code or to a sub-screen. The template
     * button passes size, classification and paper type to SelectTemplateActivity. The recognise
     * button ignores double taps and starts the scanner with request 9634.
     */
    private void onClickElementMenu(View v) {
        switch (v.getId()) {
            case R.id.btnText://文本
                _drawArea.addSingleView(TEXT, null);
                break;
            case R.id.btnTable://表格
                _drawArea.addSingleView(FRAME, null);
                break;
            case R.id.btnShape://形状
                _drawArea.addSingleView(CACENG, null);
                break;
            case R.id.btnLine://直线
                _drawArea.addSingleView(LINE, null);
                break;
            case R.id.btnBarcode://条形码
                _drawArea.addSingleView(ONECODE, null);
                break;
            case R.id.btnQrcode://二维码
                _drawArea.addSingleView(QRCODE, null);
                break;
            case R.id.btnImage://图片
                addImageElement();
                break;
            case R.id.btnIcon://图标
                Intent intent = new Intent(this, LogoActivity.class);
                intent.putExtra(LOGOA_CODE, 1);
                startActivityForResult(intent, LOGOACTIVITY);
                break;
            case R.id.btnTemplate://模板
                intent = new Intent(mContext, SelectTemplateActivity.class);
                intent.putExtra("templateHeight", templateHeightInt);
                intent.putExtra("templateWidth", templateWidthInt);
                intent.putExtra("ClassificationId", classificationId);
                intent.putExtra("paperTypeInt", pageTypeInt);
                startActivityForResult(intent, REQUEST_SELECT_TEMPLATE);
                break;
            case R.id.btnTime://时间
                _drawArea.addSingleView(TIME, null);
                break;
            case R.id.discriminate://识别
                if (CheckDoubleClick.isDoubleClick(v)) return;
                ScanCodeUtils.startScan(this, 9634);
                break;
        }
    }

    /**
     * Handles the title settings icon, menu switch, print, save, cancel and taps on the empty
     * canvas.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLabelSetting:
                setTagAttribute();
                break;
            case R.id.btnMenuSwitch://菜单开关
                // The button is hidden and shown again around beginDelayedTransition so the Slide
                // transition animates it. The bottom panel then switches to the opposite
                // visibility and the icon changes to match.
                binding.btnMenuSwitch.setVisibility(View.GONE);
                TransitionManager.beginDelayedTransition(binding.homeNew, new Slide());
                binding.btnMenuSwitch.setVisibility(View.VISIBLE);
                boolean menuSwitchChecked = binding.layoutBottomMenu.getVisibility() != View.VISIBLE;
                if (menuSwitchChecked) {
                    binding.btnMenuSwitch.setBackgroundResource(R.mipmap.btn_close_panel);
                    binding.layoutBottomMenu.setVisibility(View.VISIBLE);
                } else {
                    binding.btnMenuSwitch.setBackgroundResource(R.mipmap.btn_open_panel);
                    binding.layoutBottomMenu.setVisibility(View.GONE);
                }
                break;
            case R.id.btnPrint:
                try {
                    DrawArea.dragView.setUnSelected();
                    DrawArea.dragView.invalidate();

                    // The first element with a positive ddStep sets printInfo.ddStep; when none
                    // has one, the earlier value stays.
                    for (BaseElement baseElement : DrawArea.dragView.lb.Elements) {
                        if (baseElement.ddStep > 0) {
                            DrawArea.dragView.lb.printInfo.ddStep = baseElement.ddStep;
                            break;
                        }
                    }

                    PrintActivity.printLabelInfo = DrawArea.dragView.lb;
                    Intent intent = new Intent(this, PrintActivity.class);
                    startActivityForResult(intent, 9876);
                } catch (Exception e) {
                    LogUtils.e(TAG, "e:" + e);
                }

                break;


            case R.id.btnSave:
                DrawArea.dragView.setUnSelected();
                // actionType 0 turns the dialog's second button into "save as"; any other value
                // makes it a plain cancel.
                String posativeButtonText = actionType == 0 ? getString(R.string.save_as) : getString(R.string.cancel);
                String title = getString(R.string.tabelTile3);
                if (DrawArea.dragView.lb != null) {
                    // Without a user id or session, a name-input dialog is shown. Confirming saves
                    // with isSave true and the screen open, under the typed name or the
                    // unnamed-template name.
                    if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                        new TagAttributeInputDialog(getActivity(), getString(R.string.tabelTile3) + getString(R.string.tabelTile2), null,
                                -1, DrawArea.dragView.lb.LabelName, 50, new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String formatContent) {
                                if (!TextUtils.isEmpty(formatContent)) {
                                    saveTemplate(true, false, formatContent);
                                    DrawArea.dragView.lb.LabelName = formatContent;
                                } else {
                                    saveTemplate(true, false, getString(R.string.unnamed_template));
                                    DrawArea.dragView.lb.LabelName = getString(R.string.unnamed_template);
                                }
                            }
                        }, new TagAttributeInputDialog.OnInputDialogCancel() {
                            @Override
                            public void onInputDialogCancel(String formatContent) {
                                // When the second button is a plain cancel nothing happens. As
                                // "save as" it saves with both flags false, which clears LabelId
                                // locally or leaves out the id on the server.
                                if (getString(R.string.cancel).equals(posativeButtonText))
                                    return;
                                if (!TextUtils.isEmpty(formatContent)) {
                                    saveTemplate(false, false, formatContent);
                                } else saveTemplate(false, false, getString(R.string.unnamed_template));
                            }
                        }, null, posativeButtonText, title);
                    } else {
                        // Signed-in users get the folder dialog in an XPopup, with dragging and
                        // edit-text autofocus turned off; its callbacks follow the same save
                        // rules.
                        SelectFolderDialog dialog = new SelectFolderDialog(this,
                                posativeButtonText,
                                title,
                                new SelectFolderDialog.OnInputDialogComfirm() {
                                    @Override
                                    public void onInputDialogComfirm(String formatContent) {
                                        if (!TextUtils.isEmpty(formatContent)) {
                                            saveTemplate(true, false, formatContent);
                                            DrawArea.dragView.lb.LabelName = formatContent;
                                        } else {
                                            saveTemplate(true, false, getString(R.string.unnamed_template));
                                            DrawArea.dragView.lb.LabelName = getString(R.string.unnamed_template);
                                        }
                                    }
                                }, new SelectFolderDialog.OnInputDialogCancel() {
                            @Override
                            public void onInputDialogCancel(String formatContent) {
                                if (getString(R.string.cancel).equals(posativeButtonText))
                                    return;
                                if (!TextUtils.isEmpty(formatContent)) {
                                    saveTemplate(false, false, formatContent);
                                } else saveTemplate(false, false, getString(R.string.unnamed_template));
                            }
                        }, DrawArea.dragView.lb.LabelName
                        );
                        XPopup.Builder builder = new XPopup.Builder(this)
                                .enableDrag(false)
                                .autoFocusEditText(false)
                                .isDestroyOnDismiss(true);
                        builder.asCustom(dialog).show();
                    }
                }
                break;
            case R.id.cancel:
                if (DrawArea.dragView != null) showElementSelect();
                else FinishActivityManager.getManager().finishActivity(NewActivity.this);
                break;


            case R.id.layoutLabelViewContainer:
                // Tapping outside the label clears the selection.
                DrawArea.dragView.setUnSelected();
                DrawArea.dragView.invalidate();
                break;
        }
    }

    /**
     * 替换模板信息
     */
    private void replaceTemplateInfo(TemplateDetailsDataBean bean) {
        // Copies a picked template into the fields that newLabel reads. paperType, printDirection
        // and tailDirection must be integer text and tailLength numeric text, or parsing throws.
        classificationId = bean.classificationId;

        lid = bean.id + "";
        pageTypeInt = Integer.parseInt(bean.paperType);//纸张类型
        templateNameString = bean.tableName;//新建模板时候，删除系列等信息
        printDirectInt = Integer.parseInt(bean.printDirection);//打印方向
        content = bean.content;//模板内容
        isCableLabelInt = bean.cableLabel;//是否为线缆
        listMachineSeries = bean.machine;//默认设置机型系列
        background_image = bean.backgroundImage;
        //线缆标签的属性
        tailDirectionInt = Integer.parseInt(bean.tailDirection);
        tailLengthDouble = Double.parseDouble(bean.tailLength);
        mirrorLabelType = bean.mirrorLabelType;
        this.printSpeed = bean.printSpeed;
        this.offsetX = bean.offsetX;
        this.offsetY = bean.offsetY;
        TemplateDetailsDataBean.TemplateRfidBean dataBean_templateRfid = bean.getTemplateRfid();
        if (dataBean_templateRfid == null) dataBean_templateRfid = new TemplateDetailsDataBean.TemplateRfidBean();
        rfidMode = dataBean_templateRfid.rfidMode;//是否是RFID模板
        rfidDataMode = dataBean_templateRfid.rfidDataMode;//rfid数据源
        rfidContent = dataBean_templateRfid.rfidContent;//rfid单纯的字符串标识
        rfidDataStep = dataBean_templateRfid.rfidDataStep;//打印时的递增步长
        rfidDataSourceColIndex = dataBean_templateRfid.rfidDataSourceColIndex;//rfidData选择的excel列标题的index，即第几列

        TemplateDetailsDataBean.AdditionalBean dataBean_additional = bean.getAdditional();
        if (dataBean_additional == null) dataBean_additional = new TemplateDetailsDataBean.AdditionalBean();
        rfidMode = dataBean_templateRfid.getRfidMode();//是否是RFID模板
        rfidDataMode = dataBean_templateRfid.getRfidDataMode();//rfid数据源
        rfidContent = dataBean_templateRfid.getRfidContent();//rfid单纯的字符串标识
        rfidDataStep = dataBean_templateRfid.getRfidDataStep();//打印时的递增步长
        rfidDataSourceColIndex = dataBean_templateRfid.getRfidDataSourceColIndex();//rfidData选择的excel列标题的index，即第几列
        tExcelName = dataBean_additional.getExcelName();
        tExcelContent = dataBean_additional.getExcelContent();

        // Print-page launch, row index and density text are reset; the empty density makes
        // newLabel fall back to 6.
        excelSourceRowIndex = -1;
        isShowPrintPage = false;
        printDestiny = "";
        templateData = "[]";

        // The current machine name is kept if the new list contains it; otherwise the first entry
        // is used, so the list must not be empty in that case.
        boolean machineNotFound = true;
        for (TemplateDetailsDataBean.MachineBean machineBean : listMachineSeries)
            if (TextUtils.equals(machineBean.name, machineName)) {
                machineNotFound = false;
                break;
            }

        if (machineNotFound) //找不到机型
            machineName = listMachineSeries.get(0).name;//以第一个来设置

    }

    /**
     * 解析获取到的模板
     */
    private void onTemplateSelected(Intent data) {
        // Applies a picked template in one of three ways. "All" takes the template's size and
        // rebuilds the label. "Background" only downloads the new background. "Background and
        // content" rebuilds from the template and then appends the elements that were on screen
        // before.
        TemplateDetailsDataBean bean = (TemplateDetailsDataBean) data.getSerializableExtra("TemplateDetails");
        int type = data.getIntExtra("replaceType", 0);
        String backgroundImage = bean.backgroundImage;
        if (type == SelectTemplateListFragment.REPLACETYPE_ALL) {//替换标签和内容
            templateHeightInt = (int) bean.height;
            templateWidthInt = (int) bean.width;
            replaceTemplateInfo(bean);
            newLabel(true);
        } else if (type == SelectTemplateListFragment.REPLACETYPE_BACKGROUND) {//只替换模板背景
            if (!TextUtils.isEmpty(backgroundImage)) {
                background_image = backgroundImage;
                downloadBackground();
            }
        } else if (type == SelectTemplateListFragment.REPLACETYPE_BACKGROUND_CONTENT) {
            // The old element list is captured before newLabel assigns a new list parsed from the
            // template's content.
            List<BaseElement> elements = DrawArea.dragView.lb.Elements;
            replaceTemplateInfo(bean);
            newLabel(true);
            if (elements != null && elements.size() > 0) {
                DrawArea.dragView.lb.Elements.addAll(elements);
                DrawArea.dragView.invalidate();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These two codes are handled whatever the result code: 3333 closes the Bluetooth
        // connection, and 9876, the return from printing, restores the selection.
        if (requestCode == 3333) {
            AppUtil.closeBluetoothConnect();
        }
        if (requestCode == 9876) {
            if (DrawArea.dragView != null) DrawArea.dragView.selected();
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LOGOACTIVITY://返回logo图标
                    // Icon result: nothing happens without network. A relative path is fetched
                    // from the photo host, and a non-empty bitmap is scaled by maxBitmap and added
                    // as a LOGO element through the main-thread handler.
                    String logo = data.getStringExtra("LOGO_IMAG");
                    if (!HttpUtil.isNetworkConnected(getActivity())) {
                        return;
                    }
                    OkHttpUtils
                            .get()
                            .url(HttpUtil.httpsUrlPhoto + logo)
                            .build()
                            .execute(new BitmapCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponse(Bitmap response, int id) {
                                    if (response != null && response.getWidth() > 0 && response.getHeight() > 0) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                Bitmap bitmap = BitmapUtils.maxBitmap(response);
                                                _drawArea.addSingleView(LOGO, bitmap);
                                            }
                                        });
                                    }
                                }
                            });
                    break;

                case CAPTUREACTIVITY://相机拍照扫描
                    String result = data.getExtras().getString("result");
                    ZxingHintDialog hintDialog = new ZxingHintDialog();
                    hintDialog.setContent(result);
                    hintDialog.setOnHintDialogListener(new ZxingHintDialog.OnHintDialogListener() {

                        @Override
                        public void generate(int type, View v) {
                            if (DrawArea.dragView.lb.isLock == 1) return;
                            _drawArea.unselectedAllView();
                            if (DrawArea.dragView != null) DrawArea.dragView.addRecord();
                            Element element = null;
                            switch (type) {
                                case ZxingHintDialog.CODE_TEXT:
                                    element = new TextElement(NewActivity.this, result, 200f, 50f, DrawArea.dragView.lb);//文本元素
                                    _viewAttributes.textAttributes.bindElement(element);
                                    hintDialog.dismiss();
                                    break;
                                case ZxingHintDialog.CODE_BAR_CODE:
                                    // Digits only build a barcode with type argument 3; letters,
                                    // digits, space and + - / % $ . build one with 0. "123456"
                                    // takes the first branch, "AB-12" the second, and "ab#1"
                                    // neither, which shows a toast.
                                    Pattern p = Pattern.compile("^[0-9]+$");
                                    Matcher matcher1 = p.matcher(hintDialog.getContent());

                                    Pattern p1 = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\. ]+$");
                                    Matcher matcher2 = p1.matcher(hintDialog.getContent());

                                    if (matcher1.matches()) {
                                        LogUtils.d("TAG", "---matches" + hintDialog.getContent());
                                        element = new Barcode1dElement(NewActivity.this, hintDialog.getContent(), 400f, 200f, 3, DrawArea.dragView.lb);
                                        element.setFontSize();
                                        _viewAttributes.b1DAttr.bindElement(element);
                                        hintDialog.dismiss();
                                    } else if (matcher2.matches()) {
                                        LogUtils.d("TAG", "---matches" + hintDialog.getContent());
                                        element = new Barcode1dElement(NewActivity.this, hintDialog.getContent(), 400f, 200f, 0, DrawArea.dragView.lb);
                                        element.setFontSize();
                                        _viewAttributes.b1DAttr.bindElement(element);
                                        hintDialog.dismiss();
                                    } else {
                                        ToastUtils.show(getApplicationContext(), getString(R.string.cannot_generate_one_dimensional_code));
                                    }

                                    break;
                                case ZxingHintDialog.CODE_QR_CODE://二维码元素
                                    element = new Barcode2dElement(NewActivity.this, result, 100f, 100f, 200f, 200f, DrawArea.dragView.lb);
                                    _viewAttributes.qrCodeAttr.bindElement(element);
                                    hintDialog.dismiss();
                                    break;
                            }
                            if (element != null) {
                                // New elements are centred in the page frame: a 400 wide element
                                // in a 1000 wide frame gets left (1000 - 400) / 2 = 300.
                                int screenWidth = _drawArea.mPageFa.getWidth();
                                int screenHeight = _drawArea.mPageFa.getHeight();
                                element.left = (screenWidth - element.width) / 2f;
                                element.top = (screenHeight - element.height) / 2f;
                                element.scale = DrawArea.dragView.lb.scale;
                                element.init();
                                element.isselected = false;
                                DrawArea.dragView.lb.AddElement("", element);
                                DrawArea.dragView.addRecord();
                                DrawArea.dragView.invalidate();
                                DrawArea.dragView.refreshImage();
                            }
                        }
                    });
                    hintDialog.show(getFragmentManager(), "ZxingHintDialog");
                    break;
                case 9634://扫描信息识别自动生成数码
                    // A result without "://" is treated as a possible barcode. A preview is drawn
                    // only when its length in characters equals its byte count, so "ABC123" (6
                    // characters, 6 bytes) qualifies and text with multi-byte characters does not.
                    sys = data.getExtras().getString("result");
                    ZxingHintDialog jzxingHintDialog = new ZxingHintDialog();
                    jzxingHintDialog.setContent(sys);
                    boolean isTwo = false;
                    if (!sys.contains("://")) {
                        isTwo = true;

                        try {
                            if (sys.length() == sys.getBytes().length) {
                                // The barcode fills the top half of a 400 by 200 bitmap. The text,
                                // at size 30, is centred below the middle line at y = font height
                                // + 100. A text width of 180 gives x = (400 - 180) / 2 = 110, and
                                // a text wider than 400 is clamped to x = 0.
                                Bitmap bitmap_one = B1d.create1DImage(sys, 400, 200, BarcodeFormat.CODE_128, 0);
                                Bitmap bitmap_ones = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_4444);
                                Canvas canvas = new Canvas(bitmap_ones);
                                canvas.drawBitmap(bitmap_one, new Rect(0, 0, bitmap_one.getWidth(), bitmap_one.getHeight()), new RectF(0f, 0f, bitmap_ones.getWidth(), bitmap_ones.getHeight() / 2), null);

                                Paint paint = new Paint();
                                paint.setColor(Color.BLACK);
                                paint.setTextSize(30);
                                Paint.FontMetrics f = paint.getFontMetrics();
                                float ff = SimpleTextUtil.getContentWhidth(paint, sys);
                                float fd = f.bottom - f.top;
                                float f11 = (bitmap_ones.getWidth() - ff) / 2;
                                if (f11 < 0) {
                                    f11 = 0;
                                }
                                canvas.drawText(sys, f11, fd + bitmap_ones.getHeight() / 2, paint);
                                jzxingHintDialog.setBarCodeBitmap(bitmap_ones);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    try {
                        // A 500 by 500 QR preview with error correction M is attempted for every
                        // result; failures are only logged.
                        jzxingHintDialog.setQrCodeBitmap(B2d.create2DImage(sys, 500, 500, BarcodeFormat.QR_CODE, "utf-8", 4, ErrorCorrectionLevel.M, false, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A one-element array so the dialog callback can change which preview the
                    // confirm button uses; it starts on text.
                    int[] isType = {ZxingHintDialog.CODE_TEXT};
                    boolean finalIsTwo = isTwo;
                    jzxingHintDialog.setOnHintDialogListener(new ZxingHintDialog.OnHintDialogListener() {
                        @Override
                        public void generate(int type, View v) {
                            if (DrawArea.dragView.lb.isLock == 1) return;
                            _drawArea.unselectedAllView();
                            if (DrawArea.dragView != null) DrawArea.dragView.addRecord();
                            Element element = null;
                            switch (type) {
                                case ZxingHintDialog.CODE_TEXT://切换到文本预览
                                    isType[0] = ZxingHintDialog.CODE_TEXT;
                                    v.findViewById(R.id.et_content).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.imag_layout_yi).setVisibility(View.GONE);
                                    v.findViewById(R.id.tv_layout_yi).setVisibility(View.GONE);
                                    v.findViewById(R.id.imag_layout).setVisibility(View.GONE);
                                    break;
                                case ZxingHintDialog.CODE_BAR_CODE://切换到一维码预览
                                    isType[0] = ZxingHintDialog.CODE_BAR_CODE;
                                    v.findViewById(R.id.et_content).setVisibility(View.GONE);
                                    // For results with a drawn preview the image layout is shown;
                                    // otherwise the text layout is shown.
                                    if (finalIsTwo) v.findViewById(R.id.imag_layout_yi).setVisibility(View.VISIBLE);
                                    else v.findViewById(R.id.tv_layout_yi).setVisibility(View.VISIBLE);
                                    v.findViewById(R.id.imag_layout).setVisibility(View.GONE);
                                    break;
                                case ZxingHintDialog.CODE_QR_CODE://切换到二维码预览
                                    isType[0] = ZxingHintDialog.CODE_QR_CODE;
                                    v.findViewById(R.id.et_content).setVisibility(View.GONE);
                                    v.findViewById(R.id.imag_layout_yi).setVisibility(View.GONE);
                                    v.findViewById(R.id.tv_layout_yi).setVisibility(View.GONE);
                                    v.findViewById(R.id.imag_layout).setVisibility(View.VISIBLE);
                                    break;
                                case ZxingHintDialog.CODE_CANCEL:
                                    jzxingHintDialog.dismiss();
                                    break;
                                // Confirm builds the element for the current preview. Sizes are
                                // multiplied by the canvas zoom, so at 0.5 a barcode is 200 by 100
                                // and a QR code 100 by 100.
                                case ZxingHintDialog.CODE_CONFIRM://按当前预览类型生成元素
                                    switch (isType[0]) {
                                        case ZxingHintDialog.CODE_TEXT:
                                            element = new TextElement(NewActivity.this, sys, 0f, 50f * _drawArea.scalingRatio, DrawArea.dragView.lb);//文本元素
                                            _viewAttributes.textAttributes.bindElement(element);
                                            jzxingHintDialog.dismiss();
                                            break;
                                        case ZxingHintDialog.CODE_BAR_CODE:
                                            Pattern p = Pattern.compile("^[0-9]+$");
                                            Matcher matcher1 = p.matcher(jzxingHintDialog.getContent());

                                            Pattern p1 = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\. ]+$");
                                            Matcher matcher2 = p1.matcher(jzxingHintDialog.getContent());

                                            if (matcher1.matches()) {
                                                LogUtils.d("TAG", "---matches" + jzxingHintDialog.getContent());
                                                element = new Barcode1dElement(NewActivity.this, jzxingHintDialog.getContent(), 400f * _drawArea.scalingRatio, 200f * _drawArea.scalingRatio, 3, DrawArea.dragView.lb);
                                                element.setFontSize();
                                                _viewAttributes.b1DAttr.bindElement(element);
                                                jzxingHintDialog.dismiss();
                                            } else if (matcher2.matches()) {
                                                LogUtils.d("TAG", "---matches" + jzxingHintDialog.getContent());
                                                element = new Barcode1dElement(NewActivity.this, jzxingHintDialog.getContent(), 400f * _drawArea.scalingRatio, 200f * _drawArea.scalingRatio, 0, DrawArea.dragView.lb);
                                                element.setFontSize();
                                                _viewAttributes.b1DAttr.bindElement(element);
                                                jzxingHintDialog.dismiss();
                                            } else {
                                                ToastUtils.show(getApplicationContext(), getString(R.string.cannot_generate_one_dimensional_code));
                                            }

                                            break;
                                        case ZxingHintDialog.CODE_QR_CODE://二维码元素
                                            element = new Barcode2dElement(NewActivity.this, sys, 100f * _drawArea.scalingRatio, 100f * _drawArea.scalingRatio, 200f * _drawArea.scalingRatio, 200f * _drawArea.scalingRatio, DrawArea.dragView.lb);
                                            _viewAttributes.qrCodeAttr.bindElement(element);
                                            jzxingHintDialog.dismiss();
                                            break;
                                    }
                                    break;
                            }
                            if (element != null) {
                                int screenWidth = _drawArea.mPageFa.getWidth();
                                int screenHeight = _drawArea.mPageFa.getHeight();
                                element.left = (screenWidth - element.width) / 2f;
                                element.top = (screenHeight - element.height) / 2f;
                                element.scale = DrawArea.dragView.lb.scale;
                                element.init();
                                element.isselected = false;
                                DrawArea.dragView.lb.AddElement("", element);
                                DrawArea.dragView.addRecord();
                                DrawArea.dragView.invalidate();
                                DrawArea.dragView.refreshImage();
                            }
                        }
                    });
                    jzxingHintDialog.show(getFragmentManager(), "ZxingHintDialog");
                    break;
                case 7531://识别图片生成二维码
                    // Codes 7531 to 7534 run OCR on the picked image and pass the text to
                    // PictureRecognitionActivity. Its reply returns as 7631 to 7634 and is written
                    // into the QR, barcode, text or table attributes. OCR errors show a toast
                    // through runOnUiThread.
                    identifyImageContent(data, new MyOnResultListener() {
                        @Override
                        public void onResult(String result) {
                            Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                            intent.putExtra("imageContent", result);
                            startActivityForResult(intent, 7631);
                        }

                        @Override
                        public void onError(OCRError result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(getActivity(), getString(R.string.image_parsing_failed));
                                }
                            });
                        }
                    });
                    break;
                case 7532://识别图片生成一维码
                    identifyImageContent(data, new MyOnResultListener() {
                        @Override
                        public void onResult(String result) {
                            Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                            intent.putExtra("imageContent", result);
                            startActivityForResult(intent, 7632);
                        }

                        @Override
                        public void onError(OCRError result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(getActivity(), getString(R.string.image_parsing_failed));
                                }
                            });
                        }
                    });
                    break;
                case 7533://识别图片生成文本
                    identifyImageContent(data, new MyOnResultListener() {
                        @Override
                        public void onResult(String result) {
                            Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                            intent.putExtra("imageContent", result);
                            startActivityForResult(intent, 7633);
                        }

                        @Override
                        public void onError(OCRError result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(getActivity(), getString(R.string.image_parsing_failed));
                                }
                            });
                        }
                    });
                    break;
                case 7534://识别图片生成表格
                    identifyImageContent(data, new MyOnResultListener() {
                        @Override
                        public void onResult(String result) {
                            Intent intent = new Intent(getActivity(), PictureRecognitionActivity.class);
                            intent.putExtra("imageContent", result);
                            startActivityForResult(intent, 7634);
                        }

                        @Override
                        public void onError(OCRError result) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(getActivity(), getString(R.string.image_parsing_failed));
                                }
                            });
                        }
                    });
                    break;
                case 7631:
                    // Replies from PictureRecognitionActivity: non-empty text goes to the matching
                    // attribute panel's Currency method; empty text is ignored.
                    imageContent = data.getExtras().getString("imageContent");

                    if (!TextUtils.isEmpty(imageContent))
                        _viewAttributes.qrCodeAttr.Currency(imageContent);
                    break;
                case 7632:
                    imageContent = data.getExtras().getString("imageContent");
                    if (!TextUtils.isEmpty(imageContent))
                        _viewAttributes.b1DAttr.Currency(imageContent);
                    break;
                case 7633:
                    imageContent = data.getExtras().getString("imageContent");
                    if (!TextUtils.isEmpty(imageContent))
                        _viewAttributes.textAttributes.Currency(imageContent);
                    break;
                case 7634:
                    imageContent = data.getExtras().getString("imageContent");
                    if (!TextUtils.isEmpty(imageContent))
                        _viewAttributes.tableAttr.Currency(imageContent);
                    break;
                case 9961://二维码属性菜单识别
                    // Scan started from the QR attribute panel: the text replaces the bound
                    // element's content, the element is re-initialised and the canvas redrawn.
                    sys = data.getExtras().getString("result");
                    _viewAttributes.qrCodeAttr.setTxt();
                    _viewAttributes.qrCodeAttr._element._content = sys;
                    _viewAttributes.qrCodeAttr._element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    break;
                case 9962://一维码属性菜单识别
                    sys = data.getExtras().getString("result");
                    _viewAttributes.b1DAttr.Currency(sys);
                    break;
                case 9633://文本属性菜单识别

                    sys = data.getExtras().getString("result");
                    _viewAttributes.textAttributes.setTxt();
                    _viewAttributes.textAttributes._element._content = sys;
                    _viewAttributes.textAttributes._element.init();
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    break;
                case 9963://表格属性菜单识别
                    // For a table, the scanned text is written to the selected cell key in
                    // contentmap as well as to the element's content, and only when the attribute
                    // panel has a bound table.
                    sys = data.getExtras().getString("result");
                    _viewAttributes.tableAttr.setTxt();
                    TableElement tableElement = (TableElement) _viewAttributes.tableAttr._element;
                    if (tableElement != null) {
                        String selectedPosition = _viewAttributes.tableAttr.getSelectedPosition();//选中
                        tableElement.contentmap.put(selectedPosition, sys);
                        _viewAttributes.tableAttr._element._content = sys;
                        _viewAttributes.tableAttr._element.init();
                    }
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                    break;
                case REQUEST_SELECT_TEMPLATE:
                    // After a template is applied, the mirror button is shown or hidden for its
                    // mirror type.
                    onTemplateSelected(data);
                    refreshElementMirrorBtnStatus();
                    break;
                case 2323://打开属性设置界面
                    // Reply from the attribute screen: the result path of getIntentData fills the
                    // fields, which are then pushed onto the label.
                    getIntentData(data, "2");
                    DrawArea.dragView.lb.LabelName = templateNameString;
                    DrawArea.dragView.lb.Width = templateWidthInt;
                    DrawArea.dragView.lb.Height = templateHeightInt;
                    DrawArea.dragView.lb.offsetX = offsetX;
                    DrawArea.dragView.lb.offsetY = offsetY;
                    DrawArea.dragView.lb.printInfo.PrintDirect = printDirectInt;
                    DrawArea.dragView.lb.printInfo.PageType = pageTypeInt;//纸张类型
                    DrawArea.dragView.lb.isCableLabelInt = isCableLabelInt;
                    DrawArea.dragView.lb.tailDirectionInt = tailDirectionInt;
                    DrawArea.dragView.lb.tailLengthDouble = tailLengthDouble;
                    DrawArea.dragView.lb.rfidMode = rfidMode;
                    DrawArea.dragView.lb.rfidDataMode = rfidDataMode;
                    DrawArea.dragView.lb.rfidContent = rfidContent;
                    DrawArea.dragView.lb.rfidDataStep = rfidDataStep;
                    DrawArea.dragView.lb.rfidDataSourceColIndex = rfidDataSourceColIndex;
                    DrawArea.dragView.lb.mirrorLabelType = mirrorLabelType;
                    if (!TextUtils.isEmpty(tExcelContent)) {
                        List<List<String>> tExcelDataSource = gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
                        }.getType());
                        DrawArea.dragView.lb.excelDataSource.clear();
                        DrawArea.dragView.lb.excelDataSource.addAll(tExcelDataSource);
                        // A different Excel file name resets the RFID column and row indexes and
                        // rebinds the current element to the new rows.
                        if (DrawArea.dragView.excelFileName != null && !DrawArea.dragView.excelFileName.equals(tExcelName)) {
                            rfidDataSourceColIndex = -1;
                            excelSourceRowIndex = -1;
                            addExcelUpdateUI(tExcelName);//更新选择的excel UI
                        }
                    }

                    DrawArea.dragView.excelFileName = tExcelName;
                    DrawArea.dragView.setUnSelected();
                    DrawArea.dragView.lb.consumableIdentification = consumableIdentification;
                    // After 100 ms the frame is redrawn. A consumable template is offered only
                    // when the label has none, the user has not declined one, and no offer dialog
                    // is already showing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            _drawArea.setDrawAreaFrame(false, templateWidthInt, templateHeightInt, mirrorLabelType, arrayModel);
                            if (TextUtils.isEmpty(DrawArea.dragView.lb.consumableIdentification) && isCheckConsumableTemplateAgain && (consumablesUsrDialog == null || !consumablesUsrDialog.isShow())) {
                                checkAndUseConsumableTemplate();
                            }
                        }
                    }, 100);
                    break;
                case 2424://导入excel

                    // A new Excel import resets the column and row selections before the current
                    // element is rebound.
                    rfidDataSourceColIndex = -1;
                    excelSourceRowIndex = -1;
                    String name = data.getStringExtra("name");
                    DrawArea.dragView.excelFileName = name;
                    addExcelUpdateUI(name);//更新选择的excel UI
                    break;
                case UCrop.REQUEST_CROP:
                    // Cropped images from either cropper are added as picture elements through
                    // uploadImage.
                    uploadImage(UCrop.getOutput(data).getPath());
                    break;
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    Uri imgUri = CropImage.getActivityResult(data).getUri();
                    LogUtils.i("img", "******get out cut imgUri:" + imgUri);
                    if (!TextUtils.isEmpty(imgUri + "")) uploadImage(imgUri.getPath());
                    break;

                case 1003://相册选择
                    if (!TextUtils.isEmpty(data.getData() + "")) {
                        CropImage.activity(data.getData())
                                .start(this);
                    }
                    break;

                case TakePhotoUtil.REQUEST_CAMERA://相机
                    // Camera result: the photo saved under destinationFileName is opened through
                    // the app's FileProvider authority and sent to cropping.
                    File file1 = new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName);
                    Uri imageUri = FileProvider.getUriForFile(this, "com.nornenix.app.fileprovider", file1);
                    if (imageUri != null) {
                        startCrop(imageUri);
                    } else
                        ToastUtils.show(this, getString(R.string.toast_cannot_retrieve_selected_image));

                    break;

                case 1001://选择器选取图片
                    // Chooser result from pickFromGallery: the picked image is sent to cropping,
                    // or a toast is shown when the data is missing.
                    if (data != null && data.getData() != null) {
                        startCrop(data.getData());
                    } else
                        ToastUtils.show(this, getString(R.string.toast_cannot_retrieve_selected_image));
                    break;

                case 10011:
                    // Request 10011: the picked image's file path is wrapped in a FileProvider URI
                    // and passed to TakePhotoUtil.cropImageUri, whose return value is kept in
                    // picturepath.
                    String path = TakePhotoUtil.getPath(this, data.getData());
                    Uri uri = FileProvider.getUriForFile(this, "com.nornenix.app.fileprovider",
                            path == null ? null : new File(path));
                    picturepath = TakePhotoUtil.cropImageUri(uri, this);
                    break;
            }
        }
        // The superclass runs after all branches; the early return in the icon branch skips it
        // when there is no network.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Result of OCR: onResult gets the recognised lines, onError the SDK error or a blank one when
     * no image was picked.
     */
    interface MyOnResultListener {
        void onResult(String result);

        void onError(OCRError result);
    }


    /**
     * Runs general text recognition, with direction detection, on the first picked image,
     * preferring its compressed path. The result joins words with a newline after each, so
     * ["A","B"] becomes "A\nB\n". With no picked image, onError runs at once with a blank
     * OCRError.
     */
    void identifyImageContent(Intent data, MyOnResultListener onResultListener) {
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (list != null && list.size() > 0) {
            LocalMedia sjMedia = list.get(0);
            File file;

            if (list.get(0).isCompressed()) file = new File(sjMedia.getCompressPath());
            else file = new File(sjMedia.getPath());
            // 通用文字识别参数设置

            GeneralBasicParams generalParams = new GeneralBasicParams();
            generalParams.setDetectDirection(true);

            //创建photoFile
            generalParams.setImageFile(file);
            NewProgressDialog confirmDialog = new NewProgressDialog(getActivity());
            confirmDialog.show();
            // 调用通用文字识别服务

            OCR.getInstance(getActivity()).recognizeGeneralBasic(generalParams, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult result) {
                    // 调用成功，返回GeneralResult对象
                    confirmDialog.dismiss();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (WordSimple wordSimple : result.getWordList()) {
                        stringBuffer.append(wordSimple.getWords()).append("\n");
                    }
                    if (onResultListener != null) onResultListener.onResult(stringBuffer.toString());
                }

                @Override
                public void onError(OCRError error) {
                    confirmDialog.dismiss();
                    onResultListener.onError(error);
                }
            });
        } else {
            onResultListener.onError(new OCRError());

        }
    }

    /**
     * Loads a cropped image file, scales it with maxBitmap, adds it as a picture element and
     * deletes the file. Any path that is not empty and not made only of slashes passes the split
     * check.
     */
    private void uploadImage(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            if (filePath.split("/").length >= 1) {
                Bitmap bitmap = TakePhotoUtil.getBitmaoFromSd(filePath);
                bitmap = BitmapUtils.maxBitmap(bitmap);
                _drawArea.addSingleView(BITMAP, bitmap);
                File file = new File(filePath);
                if (file.exists()) file.delete();
            }
        }
    }

    /**
     * Binds the current element to newly imported Excel rows. The element's panel shows the file
     * name and paging, and the element points at row 1, column 0, the first data row under the
     * header. Tables set column "0" and row "1" for the selected cell only when its column index
     * is missing or negative. refreshData then rebinds the other elements.
     */
    void addExcelUpdateUI(String name) {
        if (DrawArea.dragView.currentElement != null)
            switch (DrawArea.dragView.currentElement.type) {
                case 1:
                    _viewAttributes.textAttributes.tvFileName.setText(name);
                    _viewAttributes.textAttributes.llDataListing.setVisibility(View.VISIBLE);
                    _viewAttributes.textAttributes.llJumpPage.setVisibility(View.VISIBLE);

                    DrawArea.dragView.currentElement.dataSourceRowIndex = 1;
                    DrawArea.dragView.currentElement.dataSourceColIndex = 0;
                    _viewAttributes.textAttributes.changeData();
                    refreshData();
                    break;
                case 2:
                    _viewAttributes.b1DAttr.tvFileName.setText(name);
                    _viewAttributes.b1DAttr.llDataListing.setVisibility(View.VISIBLE);
                    _viewAttributes.b1DAttr.llJumpPage.setVisibility(View.VISIBLE);

                    DrawArea.dragView.currentElement.dataSourceRowIndex = 1;
                    DrawArea.dragView.currentElement.dataSourceColIndex = 0;
                    _viewAttributes.b1DAttr.changeData();
                    refreshData();
                    break;
                case 3:
                    _viewAttributes.qrCodeAttr.tvFileName.setText(name);
                    _viewAttributes.qrCodeAttr.llDataListing.setVisibility(View.VISIBLE);
                    _viewAttributes.qrCodeAttr.llJumpPage.setVisibility(View.VISIBLE);

                    DrawArea.dragView.currentElement.dataSourceRowIndex = 1;
                    DrawArea.dragView.currentElement.dataSourceColIndex = 0;
                    _viewAttributes.qrCodeAttr.changeData();
                    refreshData();
                    break;
                case 5:
                    _viewAttributes.tableAttr.tvFileName.setText(name);
                    _viewAttributes.tableAttr.llDataListing.setVisibility(View.VISIBLE);
                    _viewAttributes.tableAttr.llJumpPage.setVisibility(View.VISIBLE);

                    String selectedPosition = _viewAttributes.tableAttr.getSelectedPosition();//选中
                    String colIndexStr = ((TableElement) DrawArea.dragView.currentElement).textExcelColIndex.get(selectedPosition);
                    if (TextUtils.isEmpty(colIndexStr) || Integer.valueOf(colIndexStr) < 0) {
                        ((TableElement) DrawArea.dragView.currentElement).textExcelColIndex.put(selectedPosition, "0");
                        ((TableElement) DrawArea.dragView.currentElement).textExcelRowIndex.put(selectedPosition, "1");
                    }
                    _viewAttributes.tableAttr.changeDataExecl();
                    refreshData();
                    break;
            }
    }

    /**
     * After 100 ms, every element with inputMode 1 or more is pointed at row 1, column 0. Tables
     * do this for each cell whose textInputMode is "1" or "2". With rows
     * [["Item","Code"],["Bolt","7"]], content becomes "Bolt" and the column name "Item"; missing
     * rows give empty strings. Each element is then passed to sendNoitcs, re-initialised and
     * redrawn.
     */
    void refreshData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DrawArea.dragView.lb.Elements != null) {
                    for (int i = 0; i < DrawArea.dragView.lb.Elements.size(); i++) {
                        BaseElement element = DrawArea.dragView.lb.Elements.get(i);
                        if (element.inputMode >= 1) {

                            if (element.type == 5) {
                                TableElement tableElement = (TableElement) element;
                                Set<String> keySet = tableElement.textInputMode.keySet();
                                for (String key : keySet) {
                                    if (!TextUtils.isEmpty(key) && ("1".equals(tableElement.textInputMode.get(key)) || "2".equals(tableElement.textInputMode.get(key)))) {
                                        tableElement.textExcelRowIndex.put(key, "1");
                                        tableElement.textExcelColIndex.put(key, "0");
                                        if (DrawArea.dragView.lb.excelDataSource.size() > 1 && DrawArea.dragView.lb.excelDataSource.get(1).size() > 0) {
                                            String s = DrawArea.dragView.lb.excelDataSource.get(1).get(0);
                                            if (TextUtils.isEmpty(s)) s = "";
                                            tableElement.contentmap.put(key, s);
                                        } else tableElement.contentmap.put(key, "");
                                        if (DrawArea.dragView.lb.excelDataSource.size() > 0 && DrawArea.dragView.lb.excelDataSource.get(0).size() > 0) {
                                            String s = DrawArea.dragView.lb.excelDataSource.get(0).get(0);
                                            if (TextUtils.isEmpty(s)) s = "";
                                            tableElement.textExcelSourceColName.put(key, s);
                                        } else {
                                            tableElement.textExcelSourceColName.put(key, "");
                                        }
                                    }
                                }
                            } else {
                                element.dataSourceRowIndex = 1;
                                element.dataSourceColIndex = 0;
                                if (DrawArea.dragView.lb.excelDataSource.size() > 1 && DrawArea.dragView.lb.excelDataSource.get(1).size() > 0) {
                                    String s = DrawArea.dragView.lb.excelDataSource.get(1).get(0);
                                    if (TextUtils.isEmpty(s)) s = "";
                                    element._content = s;
                                } else element._content = "";

                                if (DrawArea.dragView.lb.excelDataSource.size() > 0 && DrawArea.dragView.lb.excelDataSource.get(0).size() > 0) {
                                    String s = DrawArea.dragView.lb.excelDataSource.get(0).get(0);
                                    if (TextUtils.isEmpty(s)) s = "";
                                    element.dataSourceColName = s;
                                } else element.dataSourceColName = "";
                            }
                        }
                        DrawArea.dragView.sendNoitcs(element);
                        element.init();
                    }
                    DrawArea.dragView.invalidate();
                    DrawArea.dragView.refreshImage();
                }
            }
        }, 100);

    }

    /**
     * Asks for camera or media permission and proceeds only when every permission is granted. The
     * camera saves to a new timestamp .png name, and the album opens through openGallery with
     * request 1003.
     */
    private void addImageElement() {
        new SelectImageDialog(mContext, new SelectImageDialog.OnClickListener() {
            @Override
            public void onTakePhotoClickListener() {
                PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            destinationFileName = System.currentTimeMillis() + ".png";
                            //相机
                            TakePhotoUtil.startCamera(NewActivity.this, destinationFileName);
                        }
                    }
                });


            }

            @Override
            public void onAlbumClickListener() {
                PermissionUtils.requestReadMediaPermission(getActivity(), new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            destinationFileName = System.currentTimeMillis() + ".png";
                            //相册
                            openGallery(NewActivity.this);
                        }
                    }
                });

            }
        });

    }

    /**
     * Opens a system chooser for JPEG or PNG images (the MIME filter applies on KitKat and later);
     * the result comes back as 1001.
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = {"image/jpeg", "image/png", "image/jpg"};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 1001);
    }

    /**
     * Static so any activity can start the image picker; the result comes back to that activity as
     * 1003.
     */
    public static void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 1003);
    }

    /**
     * Crops into getCacheDir() under destinationFileName, limited to 500 by 500, with free-style
     * cropping and PNG output. The result returns as UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        LogUtils.i("icon", "uri:" + uri);
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        UCrop.Options options = new UCrop.Options();


        uCrop.withMaxResultSize(500, 500);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(20);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    /**
     * 导入excel 数据
     */
    public void setexcel(List<List<String>> excelDataSource) {
        // Same import with no callback.
        setexcel(excelDataSource, null);
    }

    /**
     * Uploads the Excel file stored in SharePreUtil for parsing and does nothing when no path is
     * stored. On success the caller's list is replaced in place and the file name becomes the last
     * path segment, so "/x/y/book.xlsx" gives "book.xlsx". Any failure reports analysisFailure
     * when a callback was given.
     */
    public void setexcel(List<List<String>> excelDataSource, AnalysisExcelCallback analysisExcelCallback) {
        String excelpath = SharePreUtil.getExcelpath();
        if (!TextUtils.isEmpty(excelpath)) {
            NewProgressDialog confirmDialog = new NewProgressDialog(this, getString(R.string.parsing_data));
            confirmDialog.show();
            String[] split = excelpath.split("/");
            File file = new File(excelpath);
            HttpUtil.okGoHttpsUtils(file, "post", "maintain/appExcel/excelAnalysis", 0, 0, new HttpUtil.HttpPostCallBack() {

                @Override
                public void callBackWhenSuccess(String data) {
                    if (confirmDialog != null) confirmDialog.dismiss();

                    AnalysisExcel analysisExcel = gson.fromJson(data, AnalysisExcel.class);

                    //解析
                    if (analysisExcel != null && analysisExcel.getData() != null) {
                        excelDataSource.clear();
                        excelDataSource.addAll(analysisExcel.getData());
                        DrawArea.dragView.excelFileName = split[split.length - 1];
                        if (analysisExcelCallback != null)
                            analysisExcelCallback.analysisSuccess(DrawArea.dragView.excelFileName);
                    } else {
                        if (analysisExcelCallback != null) analysisExcelCallback.analysisFailure();
                    }
                }

                @Override
                public void callBackWhenFail(String errMsg) {
                    if (confirmDialog != null) confirmDialog.dismiss();
                    if (analysisExcelCallback != null) analysisExcelCallback.analysisFailure();
                }
            });
        }
    }


    //模板刷新
    public void refersh() {
        // Runs until finish() clears whrefersh, working only once dragView and its label exist.
        // Time is formatted as "yyyy-MM-dd  HH:mm:ss" after adding timedeviation days.
        while (whrefersh) {

            if (DrawArea.dragView != null && DrawArea.dragView.lb != null) {
                try {
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
                    Calendar GCalendar = new GregorianCalendar();
                    GCalendar.add(Calendar.DATE, timedeviation);
                    String curTime = sf.format(GCalendar.getTime());
                    boolean bol_update = false;
                    for (BaseElement el : DrawArea.dragView.lb.Elements) {
                        // Only time elements with a non-zero time_format follow the clock. The
                        // first selected one also updates the attribute panel on the UI thread,
                        // and the scan stops there for this tick.
                        if (el.type == 9 && ((TimeElement) el).time_format != 0) {
                            bol_update = true;
                            ((TimeElement) el).time = curTime;
                            el.init();
                            if (el.isselected) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        _viewAttributes.timeAttr.tvAutomaticDate.setText(((TimeElement) el).automaticDate);
                                        _viewAttributes.timeAttr.tvAutomaticTime.setText(((TimeElement) el).automaticTime);
                                    }
                                });
                                break;
                            }
                        }
                    }
                    final boolean finalBol_update = bol_update;
                    // Drawing must happen on the UI thread, and only when some element changed.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (finalBol_update) {
                                if (DrawArea.dragView != null) {
                                    DrawArea.dragView.invalidate();
                                    DrawArea.dragView.refreshImage();
                                }
                            }
                        }
                    });
                    Thread.sleep(1000);
                } catch (InterruptedException | ConcurrentModificationException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Redraws the frame at the stored template size.
     */
    public void update() {
        _drawArea.setDrawAreaFrame(false, templateWidthInt, templateHeightInt, arrayModel);
    }

    /**
     * Same redraw after 100 ms, this time passing the mirror type.
     */
    public void update2() {
        LogUtils.i("d", "update2 .... ");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                _drawArea.setDrawAreaFrame(false, templateWidthInt, templateHeightInt,
                        mirrorLabelType, arrayModel);
            }
        }, 100);
    }

    /**
     * Reads the label height from the current printer off the main thread, then applies it on the
     * main thread. A positive height replaces templateHeightInt and the label's labelHeight and
     * redraws; 0 or a negative value is ignored.
     */
    public void SetLabelHeight() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int newLabelHeight = BasePrinter.getCurrentPrinter().getLabelHeight();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (newLabelHeight > 0) {
                            templateHeightInt = newLabelHeight;
                            if (DrawArea.dragView != null) DrawArea.dragView.lb.labelHeight = newLabelHeight;
                            update();
                        }
                    }
                });
            }
        }).start();
    }


    /**
     * Created along with the activity on the main thread, so runnables posted to it from download
     * callbacks and worker threads run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Ends the time loop, clears the static hand-off fields, removes DrawArea's layout listeners
     * and the undo and redo history, and sets dragView to null. Background callbacks check for
     * that null before touching the label.
     */
    @Override
    public void finish() {
        super.finish();
        whrefersh = false;
        templateData = "[]";
        tExcelContent = "";
        binding.svVerticalScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(_drawArea.scrollViewLayoutListener);
        binding.pageFram.getViewTreeObserver().removeOnGlobalLayoutListener(_drawArea.PageFaLayoutListener);

        if (DrawArea.redoList != null) DrawArea.redoList.clear();
        if (DrawArea.revokeList != null) DrawArea.revokeList.clear();
        if (DrawArea.dragView != null)
            DrawArea.dragView = null;

    }

    /**
     * Clears the stored Excel path so a later screen does not import it again, and unregisters
     * from EventBus.
     */
    @Override
    protected void onDestroy() {
        SharePreUtil.setExcelpath("");
        EventBus.getDefault().unregister(this);
        System.gc();
        super.onDestroy();
    }

    /**
     * Sums the width of each character measured alone, so "ab" is the width of "a" plus the width
     * of "b". A null paint or empty text gives 0.
     */
    public float getContentWhidth(Paint paint, String data) {
        float f = 0f;
        if (paint != null) {
            if (!TextUtils.isEmpty(data)) {
                char[] cs = data.toCharArray();
                for (int i = 0; i < cs.length; i++) {
                    f += paint.measureText(String.valueOf(cs[i]));
                }
            }
        }
        return f;
    }

    /**
     * Mirror types 1 and 2 hide the per-element mirror button; 0, 3 and any other value show it.
     */
    private void refreshElementMirrorBtnStatus() {

        if (mirrorLabelType == 1 || mirrorLabelType == 2) {
            binding.btnMirror.setVisibility(View.GONE);
        } else {
            binding.btnMirror.setVisibility(View.VISIBLE);
        }
    }
}
