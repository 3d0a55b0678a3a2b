/*
 * Runs the label editor screen: it builds a label model from intent extras or a picked template,
 * turns the element JSON into elements on the shared drag view, and keeps the attribute panels,
 * undo/redo history, zoom and print settings in step with it. Most state lives in static fields:
 * DrawAreaYY.dragView and its label, the undo/redo lists, and this class's templateData,
 * tExcelContent and backGroundImageBase64, which other screens fill before launching it. initViews
 * parses the intent and builds the panel helpers. The first window focus then calls newLabel,
 * which binds the label to the drag view, loads images, records the first undo state and checks
 * fonts. Saving either renders a preview and stores it through UtilYY when offline, or uploads the
 * preview and then posts the template; printing first makes sure the fonts in use are downloaded.
 */
package com.nornenix.app.module.edit2.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.forward.androids.utils.ImageUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.nornenix.app.R;
import com.nornenix.app.api.HttpUtil;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.base.ConsumablesTemplate;
import com.nornenix.app.base.PrintApplication;
import com.nornenix.app.base.StaticVariable;
import com.nornenix.app.bean.NoDataBeanTemple;
import com.nornenix.app.bean.TTYBean;
import com.nornenix.app.dialog.ConsumablesUsrDialog;
import com.nornenix.app.dialog.DialogUtils2;
import com.nornenix.app.dialog.MissingFontDownloadDialog;
import com.nornenix.app.dialog.NewProgressDialog;
import com.nornenix.app.dialog.SaveTemplateDialogUtils;
import com.nornenix.app.dialog.SelectFolderDialog;
import com.nornenix.app.dialog.ShowConfirmDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.edit.AnalysisExcelCallback;
import com.nornenix.app.module.edit.adapter.ElementViewAdapter;
import com.nornenix.app.module.edit.attribute.DrawArea;
import com.nornenix.app.module.edit.bean.AnalysisExcel;
import com.nornenix.app.module.edit.bean.FileUpload;
import com.nornenix.app.module.edit2.adapter.LabelElementAdapter;
import com.nornenix.app.module.edit2.newlabel.B1DAttrYY2;
import com.nornenix.app.module.edit2.newlabel.BackgroundAttrYY;
import com.nornenix.app.module.edit2.newlabel.DrawAreaYY;
import com.nornenix.app.module.edit2.newlabel.ImageAttrYY;
import com.nornenix.app.module.edit2.newlabel.LineAttrYY;
import com.nornenix.app.module.edit2.newlabel.LogoAttrYY;
import com.nornenix.app.module.edit2.newlabel.QrCodeAttrYY;
import com.nornenix.app.module.edit2.newlabel.RectAttrYY;
import com.nornenix.app.module.edit2.newlabel.SelectTemplateAttrYY;
import com.nornenix.app.module.edit2.newlabel.SetTemplateLengthAttrYY;
import com.nornenix.app.module.edit2.newlabel.TableAttrYY4;
import com.nornenix.app.module.edit2.newlabel.TextAttributesYY2;
import com.nornenix.app.module.edit2.newlabel.TimeAttrYY;
import com.nornenix.app.module.edit2.newlabel.UtilYY;
import com.nornenix.app.module.home.bean.TemplateDetailsDataBean;
import com.nornenix.app.module.my.activity.MyPrinterActivity;
import com.nornenix.app.module.my.bean.Font;
import com.nornenix.app.module.my.bean.FontfaceGet;
import com.nornenix.app.permission.PermissionUtils;
import com.nornenix.app.printer.BasePrinter;
import com.nornenix.app.uitls.AppUtil;
import com.nornenix.app.uitls.BitmapUtils;
import com.nornenix.app.uitls.CallbackUtils;
import com.nornenix.app.uitls.EventMessage;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.app.uitls.FontUtil;
import com.nornenix.app.uitls.NumberUtil;
import com.nornenix.app.uitls.ReturnCodeUtils;
import com.nornenix.app.uitls.SharePreUtil;
import com.nornenix.app.uitls.SoftKeyBroadManager;
import com.nornenix.app.uitls.StringUtils;
import com.nornenix.app.uitls.TakePhotoUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.uitls.languagelib.FileUtils;
import com.nornenix.app.view.DialogTranparentMenu;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.core.Label;
import com.nornenix.app.view.stv2.BaseDragYY;
import com.nornenix.app.view.stv2.DragViewYY;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.HVScrollView;
import com.nornenix.app.view.stv2.core2.BarCodeElementYY;
import com.nornenix.app.view.stv2.core2.ImageElementYY;
import com.nornenix.app.view.stv2.core2.ImageFrameYY;
import com.nornenix.app.view.stv2.core2.TableElementYY;
import com.nornenix.app.view.stv2.core2.TextElementYY;
import com.nornenix.app.view.stv2.core2.TimeElementYY;
import com.nornenix.sdk.utils.LogUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.yalantis.ucrop.UCrop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CancelAdapt;
import me.relex.circleindicator.CircleIndicator;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements CancelAdapt so the AutoSize screen adaptation library skips this activity and its
 * layout keeps raw dp sizes.
 */
public class NewActivityYY extends BaseActivity implements CancelAdapt
 {
    /**
     * Result extra read by editIdentificationResult to choose the element to create: 1 text, 2
     * one-dimensional barcode, 3 QR code; any other value adds nothing.
     */
    public final static String EXTRA_ELEMENT_TYPE = "Element_Type";
    /**
     * Extra that carries recognised or scanned text to IdentificationResultActivity and brings the
     * edited text back.
     */
    public final static  String EXTRA_IDENTIFICATION_CONTENT = "Identification_Content";
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    /**
     * Request codes handled in onActivityResult; that method also handles literal codes such as
     * 1001, 1003, 10011, 2424, 9961 and 9962, so new codes must not clash with them.
     */
    public final static int REQ_CODE_DOODLE = 101;
    public final static int REQ_CODE_PRINT_SETTING = 102;
    public final static int REQ_CODE_PRINT_SETTING_Q1 = 103;
    public final static int REQ_CODE_HISTORY = 104;
    private final static int REQ_SCAN=105;
    private final static int REQ_SELECT_IMG=106;
     private final static int REQ_EDIT_IDENTIFICATION_RESUL = 108;
     private final static int REQ_PRINT_LABEL = 109;
    private static final   String TAG = "NewActivityYY";
    /**
     * Path of the last image cropped through TakePhotoUtil.cropImageUri for request 10011; it is
     * static, so it outlives this activity instance.
     */
    public static String picturepath = "";
    /**
     * JSON array of element definitions that initLableElements parses; setTempLateParticulars
     * overwrites it with the chosen template's content, and finish resets it to an empty array so
     * the next editor does not inherit elements.
     */
    public static String templateData = "[]";
    /**
     * Excel rows as JSON (a list of rows, each a list of cells) that newLabel parses into the
     * label's excelDataSource; empty or "0" means no table; finish empties it.
     */
    public static String tExcelContent;
    /**
     * When not empty this holds a file path, and getIntentData reads that file's text into the
     * label's backGroundImageBase64; onDestroyCler sets it to null.
     */
    public static String backGroundImageBase64 = "";
    /**
     * Wrapper around the drawing canvas; it owns adding, deleting, aligning, rotating, scaling and
     * the undo records for elements, and finish releases it and sets it to null.
     */
    public DrawAreaYY _drawArea;

    /**
     * Label height in millimetres shown in tvHeight and passed to the length calculations; 0 makes
     * updateHeight show the "not recognised" text instead of a number.
     */
    public float labelHeight;
    public BackgroundAttrYY backgroundAttrYY;
    public QrCodeAttrYY qrCodeAttrYY;
    public B1DAttrYY2 b1DAttrYY2;
    public TableAttrYY4 tableAttrYY;

    private SetTemplateLengthAttrYY setTemplateLengthAttrYY;
    public ImageAttrYY imageAttrYY;
    public TimeAttrYY timeAttrYY;
    public LineAttrYY lineAttrYY;
    public RectAttrYY rectAttrYY;
    public LogoAttrYY logoAttrYY;
    public SelectTemplateAttrYY selectTemplateAttrYY;
    public TextAttributesYY2 textAttributesYY2;
    /**
     * Second TableAttrYY4 helper; the table panel work in setVisibility and addExcelUpdateUI goes
     * through tableAttrYY, not this one.
     */
    public TableAttrYY4 tableAttrYY4;

    @BindView(R.id.home_new_yy)
    LinearLayout rootView;

    @BindView(R.id.hv_scroll_view)
    HVScrollView hvScrollView;
    @BindView(R.id.tv_width)
    TextView tvWidth;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.iv_device_list)
    ImageView ivDeviceList;
    @BindView(R.id.topiv_redo)
    ImageView ivRedo;
    @BindView(R.id.topiv_revoke)
    ImageView ivRevoke;
    @BindView(R.id.iv_switch_direction)
    ImageView ivSwitchDirection;

    @BindView(R.id.text_layout_yy2)
    LinearLayout llTextLayoutYY;


    @BindView(R.id.ll_set_template_width)
    LinearLayout llSetTemplateWidth;
    @BindView(R.id.ll_select_template)
    LinearLayout llSelectTemplate;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    @BindView(R.id.yi_layout_yy1)
    LinearLayout yiLayoutYY1;
    @BindView(R.id.er_layout_yy1)
    LinearLayout llQrCodeLayoutYY;
    @BindView(R.id.line_layout)
    LinearLayout lineLayout;
    @BindView(R.id.form_layout)
    LinearLayout formLayout;

    @BindView(R.id.button_to_hide)
    RelativeLayout buttonToHide;
    @BindView(R.id.iv_delete_element)
    ImageView ivDeleteElement;
    @BindView(R.id.iv_rotate_element)
    ImageView ivRotateElement;
    @BindView(R.id.ll_logo_layout_yy)
    LinearLayout llLogoLayoutYY;
    @BindView(R.id.ll_background_layout_yy)
    LinearLayout llBackgroundLayoutYY;

    @BindView(R.id.ll_time_layout_yy)
    LinearLayout llTimeLayoutYY;
    @BindView(R.id.rectanger_layout_yy)
    LinearLayout restLayout;//其他布局
    @BindView(R.id.image_layout_yy)
    LinearLayout imageLayoutYY;
    @BindView(R.id.vpElement)
    ViewPager vpElement;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    private ElementViewAdapter elementViewAdapter;
    private LabelElementAdapter labelElementAdapter;
    private ConsumablesUsrDialog consumablesUsrDialog;
    /**
     * Cleared when the user declines a consumable template, so recievedPrintSetting stops asking
     * again; set back to true when a template is applied.
     */
    private boolean isCheckConsumableTemplateAgain = true;
    /**
     * True when getIntentData saw a scale of 1 and put off building elements; initLableElements
     * sets it back to false once the elements exist.
     */
    private boolean notifyScale;

    /**
     * Working label model; getIntentData and setTempLateParticulars replace it with a new Label,
     * and newLabel makes it the same object as DrawAreaYY.dragView.lb, so edits through either
     * reference reach the same label.
     */
    private Label lb = new Label("", 100, 100);
    public TextView widthText, heightText, mXText, mYText;
    public TextView widthLine, heightLine, widthRecy, heightRecy, widthTime, heightTime;
    public TextView mXTime, mYTime;
    private boolean backGroundLoaded, editAreaImageLoaded;
    private ShowConfirmDialog showConfirmDialog;
    /**
     * Mirror of lb.fixedLength (0 or 1) passed to the length calculations; the length panel
     * callback maps "fixed length on" to 0, and refreshLabelViewByConsumableTemplate forces 1 for
     * paper types other than 2.
     */
    public int fixedLength = 0;
    public String result = null;
    /**
     * Server folder for saving; an empty "folderId" extra becomes "0".
     */
    public String folderId = "0";
    /**
     * Value 4 raises StaticVariable.createLevel to 2 and turns the save dialog's second button
     * into "save as" instead of cancel.
     */
    int actionType;
    /**
     * Server id of the template being edited; addTemplate sends it as "id" only when it is
     * non-zero and templeType is 0, so resetting it to 0 makes the next upload create a new
     * template.
     */
    long templeId;

    public float templateWidthInt = 70;
    public float templateHeightInt = 50;
    public int pageTypeInt = 1;

    /**
     * Panel code last passed to setVisibility, so a repeated call with the same code returns early
     * instead of hiding and showing every panel again.
     */
    private int currentVisibilityType;

    private NewProgressDialog newProgressDialog;

    /**
     * Blank area value used in length calculations; it can differ from lb.printInfo.blankArea
     * after getIntentData, where a "U10" machine name zeroes only the label's copy.
     */
    public int blankArea;
    private MissingFontDownloadDialog missingFontDownloadDialog;
    private String destinationFileName;
    private TemplateDetailsDataBean tDataBean;
    private boolean isIdentificationFlag;
    private boolean isShowPrintPage;
    /**
     * Time of the last height update from the printer; updateHeightWithPostHandle shows the
     * size-mismatch dialog only when more than 5 000 ms have passed since it.
     */
    private long lastUpdateLabelHeight;
    private List<Font> localFonts;
    private List<Font> missingFontList;
    /**
     * True while missing fonts are being downloaded; pushToPrintActvity does nothing while it is
     * set, so printing waits for the fonts or for a cancel.
     */
    private boolean isDownloadFont = false;
    private     String tExcelName ;



    /**
     * Frees the static background path when the base activity cleans up, so the next editor does
     * not read a stale file.
     */
    @Override
    public void onDestroyCler() {
        super.onDestroyCler();
        if (backGroundImageBase64 != null) {
            backGroundImageBase64 = null;
        }
    }

    /**
     * Builds the screen. The intent is parsed before the canvas and panel helpers are created, and
     * a parse failure is only logged so the screen still opens with the default 100 by 100 label.
     */
    @Override
    protected void initViews() {
        // Starting the throttle clock now keeps the size-mismatch dialog from popping up in the
        // first five seconds after the screen opens.
        lastUpdateLabelHeight = System.currentTimeMillis();

        StaticVariable.createLevel = 1;
        DragViewYY.isTrue = true;

        try {

            getIntentData(getIntent());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // DrawAreaYY keeps the drag view in a static field, which the panel helpers below and the
        // rest of this class reach through the class name.
        _drawArea = new DrawAreaYY(this, hvScrollView);
        b1DAttrYY2=new B1DAttrYY2(this);
        qrCodeAttrYY=new QrCodeAttrYY(this);
        tableAttrYY4 =new TableAttrYY4(this);

       // Template picker result: type 2 loads the template as a new copy (setTempLateParticulars
       // gives type 1 a random label id), any other type keeps the server id so saving updates it.
       selectTemplateAttrYY=new SelectTemplateAttrYY(this,llSelectTemplate, llTab, new CallbackUtils() {
           @Override
           public void onCallback(boolean isSuccess, Object object, int type) {
               DragViewYY.isTrue = true;
               TemplateDetailsDataBean tDataBean=(TemplateDetailsDataBean)object;
               if(type==2){
                   setTempLateParticulars(tDataBean, 1);
               }else{
                   setTempLateParticulars(tDataBean, 0);
               }
           }

       });
        setTemplateLengthAttrYY=new SetTemplateLengthAttrYY(this,llSetTemplateWidth,llTab,new CallbackUtils() {
            // Width typed in the length panel: store it and redraw the frame with the new display
            // length.
            @Override
            public void onCallback(float  templateWidthInt, Object object) {
                NewActivityYY.this.templateWidthInt=templateWidthInt;
                updateLength(false);
            }

            // Fixed-length switch: true stores fixedLength 0 and keeps the current width, false
            // stores 1 and takes the width passed in the second argument; nothing happens if no
            // label is bound yet.
            @Override
            public void onCallback(boolean isFixedLength, Object templateWidthInt) {
                if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb != null) {
                    DrawAreaYY.dragView.lb.fixedLength = isFixedLength ? 0 : 1;
                    if (isFixedLength == false) {
                        NewActivityYY.this.templateWidthInt = (Float) templateWidthInt;
                    }
                    fixedLength = DrawAreaYY.dragView.lb.fixedLength;
                    updateLength(false);
                }
            }

            // Alignment choice from the length panel, stored on the label before the frame is
            // recomputed.
            @Override
            public void onCallback(int alignment, Object object) {
                if (DrawAreaYY.dragView != null && DrawAreaYY.dragView.lb != null) {
                    DrawAreaYY.dragView.lb.alignment = alignment;
                    updateLength(false);
                }

            }
        });

        // Closing the text panel shows the element tab menu again; the final true argument is
        // passed through to the helper.
        textAttributesYY2=new TextAttributesYY2(this, this,llTextLayoutYY, new CallbackUtils() {
            @Override
            public void onCallback(boolean isSuccess, Object object) {
                setVisibility(llTab.getId());
            }
        },true);

        // Icon picker result: a String is an image URL loaded with Glide, an Integer is a drawable
        // resource id decoded directly; each case adds a LOGO element and then switches the
        // panels.
        logoAttrYY=new LogoAttrYY(this, llLogoLayoutYY, new CallbackUtils() {
            @Override
            public void onCallback(boolean isSuccess, Object object) {
                if (isSuccess) {
                    if (object instanceof String) {
                        Glide.with(PrintApplication.getInstance()).load(String.valueOf(object)).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .listener(new RequestListener<Drawable>() {


                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                        // Glide reports the resource off the main thread, so the
                                        // element is added and the panels switched on the UI
                                        // thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Assumes Glide produced a BitmapDrawable; the
                                                // bitmap becomes the LOGO element content.
                                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                                _drawArea.addSingleView(ElementType.LOGO, bitmap, logoAttrYY, "");
                                                setVisibility(ElementType.LINE);
                                            }
                                        });
                                        return false;
                                    }

                                }).submit();
                    } else {
                        Bitmap choiceBitmap = BitmapFactory.decodeResource(getResources(), (Integer) object);
                        _drawArea.addSingleView(ElementType.LOGO, choiceBitmap, logoAttrYY, "");
                        setVisibility(ElementType.LINE);

                    }
                } else {
                    // A failed or cancelled pick only switches the panels, with code 100, and adds
                    // nothing.
                    setVisibility(100);
                }
            }
        });
       // Background-frame picker result. The current screen paddings are read first so
       // updateBackgroundOperate can move every element by the difference once the frame changes.
       backgroundAttrYY=new BackgroundAttrYY(this, llBackgroundLayoutYY,new CallbackUtils() {
           @Override
           public void onCallback(boolean isSuccess, Object obj) {
               if(isSuccess) {
                   String str = (String) obj;
                   Rect rect = DrawAreaYY.dragView.getPaddings();
                   float oldMarginLeft = rect.left;
                   float oldMarginTop = rect.top;

                   // "yy_bg_null" means "no frame": clear the edit-area image and remove the first
                   // FRAME_IMAGE element; the loop stops after one removal, so the index shift
                   // caused by removal does not matter.
                   if (str.equalsIgnoreCase("yy_bg_null")) {
                       DrawAreaYY.dragView.lb.editAreaImageUrl = "";
                       DrawAreaYY.dragView.lb.currentEditAreaImage = null;
                       List<BaseElement> baseElementList = DrawAreaYY.dragView.lb.Elements;
                       for(int index=0;index<baseElementList.size();index++){
                           if(baseElementList.get(index).type==ElementType.FRAME_IMAGE){
                               DrawAreaYY.dragView.lb.Elements.remove(index);
                               break;
                           }
                       }
                       updateBackgroundOperate(oldMarginLeft,oldMarginTop);
                   } else {
                       // Any other value is a path relative to HttpUtil.httpsUrlPhoto; Glide
                       // downloads it as a file that is decoded to a bitmap before the frame
                       // element is added.
                       String url = HttpUtil.httpsUrlPhoto +obj;
                       Glide.with(getBaseContext())
                               .asFile().load(url).listener(new RequestListener<File>() {
                                   @Override
                                   public boolean onResourceReady(File file, Object o, Target<File> target, DataSource dataSource, boolean b) {
                                       // The decode and label field updates run on Glide's
                                       // callback thread; only the view work is posted to the UI
                                       // thread.
                                       Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                                       DrawAreaYY.dragView.lb.editAreaImageUrl = url;
                                       DrawAreaYY.dragView.lb.currentEditAreaImage = bitmap;
                                       runOnUiThread(new Runnable() {
                                           @Override
                                           public void run() {
                                               _drawArea.addSingleView(ElementType.FRAME_IMAGE, bitmap, backgroundAttrYY,  (String)obj);
                                               updateBackgroundOperate(oldMarginLeft,oldMarginTop);

                                           }
                                       });
                                       return false;
                                   }

                                   @Override
                                   public boolean onLoadFailed(GlideException e, Object o, Target<File> target, boolean b) {
                                       return false;
                                   }


                               }).submit();
                   }
               }
               // Runs straight away, not after the download, so the tab menu comes back while the
               // frame image is still loading.
               setVisibility(   llTab.getId());
           }
       });
        timeAttrYY=new TimeAttrYY(this,llTimeLayoutYY, new CallbackUtils() {
            @Override
            public void onCallback(boolean isSuccess, Object object) {
                setVisibility(llTab.getId());
            }
        });
        lineAttrYY =new LineAttrYY(this,lineLayout,new CallbackUtils(){
            @Override
            public void onCallback(boolean isSuccess, Object object, int type) {
                setVisibility(llTab.getId());
            }
        });
         // Each element type has its own panel helper; they all take this activity and reach the
         // shared drag view through DrawAreaYY.
         rectAttrYY =new RectAttrYY(this );

         tableAttrYY =new TableAttrYY4(this);
        imageAttrYY=new ImageAttrYY(this);
        //软件盘打开关闭监听
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(rootView);
        // Asks the text panel to lay out again whenever the soft keyboard opens or closes, so it
        // is measured against the new visible height.
        softKeyBroadManager.addSoftKeyboardStateListener(new SoftKeyBroadManager.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                llTextLayoutYY.requestLayout();
            }
            @Override
            public void onSoftKeyboardClosed() {
                llTextLayoutYY.requestLayout();
            }
        });
    }
    /**
     * 筛选缺失的字体
     */
    private ArrayList<String> getMissingFonts(Set<String> fontNames, List<Font> localFonts) {
        // Builds a set of the font names installed on the device (isExists true), then keeps each
        // requested name that is not in the set and is not one of the three default-font labels.
        // Example: requested {"A", "B", "Default font"} with only A installed returns ["B"].
        Set<String> localFontNamesSet = new HashSet<>();

        for (Font localFont : localFonts) {
            if(localFont.isExists()) {
                localFontNamesSet.add(localFont.getName());
            }
        }

        ArrayList<String> strings = new ArrayList<>();
        // Names are trimmed only for the default-label check; the set lookup uses the name exactly
        // as given.
        for (String fontName : fontNames) {
            if (!localFontNamesSet.contains(fontName)
                    && !fontName.trim().equals("Default font")
                    && !fontName.trim().equals("デフォルト")
                    && !fontName.trim().equals("默认字体")) {
                strings.add(fontName);
            }
        }
        return strings;
    }

    /**
     * Called after the background frame changes. It works out the usable height in millimetres as
     * the label height minus (outer margins plus screen paddings minus twice OUTER_MARGIN) divided
     * by scale and by 8, clamps each element's height to it, and moves elements by the change in
     * padding, all for horizontal printing only.
     */
    public void updateBackgroundOperate(float oldMarginLeft_mm, float oldMarginTop_mm) {
        RectF rectF = DrawAreaYY.dragView.getOuterMargins();
        Rect screenMargin = DrawAreaYY.dragView.getPaddings();
        float maxHeightPixel = DrawAreaYY.dragView.lb.Height - (rectF.top + rectF.bottom + screenMargin.top + screenMargin.bottom -
                BaseDragYY.OUTER_MARGIN * 2) / DrawAreaYY.dragView.lb.scale / 8.0F;
        float maxWidthPixel = DrawAreaYY.dragView.lb.Width - 0 - (rectF.left + rectF.right + screenMargin.left + screenMargin.right -
                BaseDragYY.OUTER_MARGIN * 2) / DrawAreaYY.dragView.lb.scale / 8.0F;
        float margin_Left = screenMargin.left;
        float margin_Top = screenMargin.top;

        // Print direction 1 only redraws the frame through updateLength; elements keep their size
        // and position.
        if (DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0) {
            // Frame images are skipped; they follow the label frame rather than the padding.
            for (BaseElement baseElement : DrawAreaYY.dragView.lb.Elements) {
                if (baseElement.type == ElementType.FRAME_IMAGE) {
                    continue;
                }
                // Rebuilds the millimetre base sizes from the current pixel sizes before clamping,
                // so elements taller than the new usable area shrink to fit.
                baseElement.baseHeight = baseElement.getMmByPix(baseElement.height);
                baseElement.baseWidth = baseElement.getMmByPix(baseElement.width);
                if (DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0) {
                    baseElement.baseHeight = Math.min(baseElement.baseHeight, maxHeightPixel);
                } else {
                    baseElement.baseWidth = Math.min(baseElement.baseWidth, maxWidthPixel);
                }
                // Shifts by new padding minus old padding. Example: old top padding 10, new 24,
                // element top 30 gives 30 - 10 + 24 = 44.
                baseElement.top = baseElement.top - oldMarginTop_mm + margin_Top;
                baseElement.left = baseElement.left - oldMarginLeft_mm + margin_Left;
            }
             // Applies the new base sizes and positions to the element views.
             _drawArea.updateElementSize(true);
        } else {
             updateLength(false);
        }
    }

    /**
     * Decides whether printing can go ahead straight away or has to wait for font downloads. A set
     * that is empty, or holds only the localised default-font name once the empty name is removed,
     * goes straight to the print page.
     */
    private void showMissingFontDialog(Set<String> fontNames) {
        // 移除空字符串
        fontNames.remove("");

        // 如果沒有元素或 元素只有“默认字体” ,則略过
        if (fontNames.isEmpty() ||fontNames.size()==1&&fontNames.contains(getString(R.string.default_font)) ) {
            // Nothing to check, so open the print page; pushToPrintActvity still does nothing
            // unless isShowPrintPage is set.
            pushToPrintActvity();
            return;
        }

        Log.i(TAG, "showMissingFontDialog: " + fontNames);

        // 筛选出缺失的字体数组
        ArrayList<String> missingFonts = getMissingFonts(fontNames, FontUtil.loadAllFont(getActivity()));

        // 如果沒有缺失字体
        if (missingFonts.isEmpty()) {
            // 直接跳轉到打印頁
            pushToPrintActvity();
            // Every font used is installed, so printing goes ahead without a dialog.
            return;
        }

        // 如果有缺失字体
        localFonts = FontUtil.loadAllFont(this);
        missingFontList = new ArrayList<>();

        //请求缺失字体数据
        requestMissingFontData(missingFonts, (haveAvailableFonts) -> {

            // Only fonts the server knows and that are not installed end up in missingFontList;
            // when that list is empty, whether or not the request succeeded, printing goes ahead.
            if (missingFontList.size() == 0) {
                pushToPrintActvity();
                return;
            }
            // Blocks pushToPrintActvity while the confirm dialog and any download are pending; the
            // confirm dialog's message is the missing-font count followed by a localised sentence.
            isDownloadFont = true;
            // 显示下载缺失字体的提示框
            showConfirmDialog = new ShowConfirmDialog(this, "", getString(R.string.font_download), missingFontList.size() + getString(R.string.font_is_missing_do_i_need_to_download_it),
                    new ShowConfirmDialog.OnClickListener() {
                        // Accepting opens a progress dialog sized by the number of fonts; progress
                        // arrives later as EventBus font-progress events handled in onGetResult.
                        @Override
                        public void onClickListener() {
                            //下载字体进度条弹窗
                            missingFontDownloadDialog = new MissingFontDownloadDialog(NewActivityYY.this, getString(R.string.font_downloading), missingFontList.size());
                            // Cancelling the download cancels each OkHttp request tagged with the
                            // font name, marks the font as paused, reapplies whatever typefaces
                            // are available and then opens the print page.
                            missingFontDownloadDialog.setOnCancelListener(() -> {
                                for (Font font : missingFontList) {
                                    OkHttpUtils.getInstance().cancelTag(font.getName());
                                    FontUtil.setFontDownloadPauseOnDialog(font);
                                }
                                isDownloadFont = false;
                                updateFontsAndRefreshLabel();
                                pushToPrintActvity();
                            });
                            // Starts one download per missing font; they run in parallel.
                            for (Font font : missingFontList) {
                                FontUtil.downloadFontSingleFont(font);
                            }
                        }

                        @Override
                        public void onClickCancelListener() {
                            // Declining the download clears the flag and prints with the fonts
                            // already installed.
                            isDownloadFont = false;
                            pushToPrintActvity();
                        }
                    });


        });
    }

    /**
     * Asks the server which of the missing fonts it can provide, fills missingFontList with the
     * returned fonts that are not installed, and reports through the callback: true only for a
     * "200" reply, false for every failure after showing a message.
     */
    private void requestMissingFontData(ArrayList<String> missingFonts, FontAvailabilityCallback callback) {
        // Joins the names with commas into one path segment. Example: ["A", "B"] requests
        // "front/app/fontface/selectByName/A,B".
        StringBuilder fontnames = new StringBuilder();
        for (int i = 0; i < missingFonts.size(); i++) {
            fontnames.append(missingFonts.get(i));
            if (i < missingFonts.size() - 1) {
                fontnames.append(",");
            }
        }
        final String finalFontNames = fontnames.toString();

        JSONObject params = new JSONObject();
        HttpUtil.okGoHttpsUtils(params, "get", "front/app/fontface/selectByName/" + finalFontNames, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String responseBody) {
                if (TextUtils.isEmpty(responseBody)) {
                    ReturnCodeUtils.show(getActivity());
                    callback.onAvailableFontsChecked(false);
                    return;
                }
                // The reply is parsed with the activity's shared gson; a reply that parses to null
                // is treated like an empty body.
                FontfaceGet fontget = gson.fromJson(responseBody, FontfaceGet.class);
                if (fontget == null) {
                    ReturnCodeUtils.show(getActivity());
                    callback.onAvailableFontsChecked(false);
                    return;
                }
                if ("200".equals(fontget.getCode())) {
                    //成功拿到数据
                    List<FontfaceGet.DataBean> dataBeans = fontget.getData();
                    // Each server font becomes a Font holding its download URL and name, and is
                    // marked as existing only if a local font with the same name exists.
                    for (FontfaceGet.DataBean bean : dataBeans) {
                        Font onLineFont = new Font();
                        onLineFont.setFontfaceUrl(bean.getFontPackageUrl());
                        onLineFont.setName(bean.getFontPackageName());
                        boolean isExists = false;
                        //比对在线拿到的数据,是否本地已有,同时完善在线数据
                        for (Font localFont : localFonts) {
                            // A local match also supplies the content length, which the progress
                            // calculation in onGetResult divides by.
                            if (localFont.getName().equals(onLineFont.getName())) {
                                onLineFont.setContentLength(localFont.getContentLength());
                                isExists = localFont.isExists();
                                break;
                            }
                        }
                        onLineFont.setExists(isExists);
                        if (!isExists) {
                            missingFontList.add(onLineFont);
                        }
                    }
                    // Reports true even if every returned font was already installed; the caller
                    // decides by the size of missingFontList.
                    callback.onAvailableFontsChecked(true);
                } else {
                    ReturnCodeUtils.show(getActivity(), fontget.getCode(), fontget.getMsg());
                    callback.onAvailableFontsChecked(false);
                }
            }

            // Network failure: show the message and report false so the caller goes on to print.
            @Override
            public void callBackWhenFail(String message) {
                ToastUtils.show(getActivity(), message);
                callback.onAvailableFontsChecked(false);
            }
        });
    }


    /**
     * 更新Label控件的字体,并且刷新
     */
    public void updateFontsAndRefreshLabel() {
        // Rebuilds every element's typeface from its family name, so fonts that finished
        // downloading take effect without reloading the label.
        for (BaseElement element : DrawAreaYY.dragView.lb.Elements) {
            element.typeface = FontUtil.createTypeface(element.familyName);
            // Tables keep one font per cell, keyed "row,column" counting from 1; a 2 by 3 table
            // refreshes keys "1,1" to "2,3".
            if(element instanceof TableElementYY){
                TableElementYY tableElement=(TableElementYY)element;
                for(int m=1;m<tableElement.rowcount+1;m++){
                    for(int x=1;x<tableElement.cellcount+1;x++){
                        String fontKey = m + "," + x;
                        Typeface fontTypeFace = FontUtil.createTypeface(tableElement.textFontName.get(fontKey));
                        tableElement.textFont.put(fontKey,fontTypeFace);
                    }
                }
            }
            // Text elements also restyle and resize, because a new typeface can change the
            // measured text size.
            if (element instanceof TextElementYY) {
                TextElementYY textElement=(TextElementYY)element;
                textElement.reflashTextStyle();
                textElement.resetHeight();
                textElement.tryResetWidth();
            }
            // init rebuilds each element's drawing after the font change; updateElementSize then
            // pushes the new sizes to the views.
            element.init();
        }
        _drawArea.updateElementSize(false);
        DrawAreaYY.dragView.invalidate();
    }

    @Override
    protected void onResume() {
        // The printer connection can change while another screen is in front, so the device icon
        // is refreshed each time the screen returns.
        super.onResume();
        if (AppUtil.isBluetoothConnected()) {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
        } else {
            ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.i("back", "keyCode;" + keyCode + ":KeyEvent.KEYCODE_BACK:" + KeyEvent.KEYCODE_BACK + ":KeyEvent.ACTION_DOWN:" + KeyEvent.ACTION_DOWN + ":event.getAction():" + event.getAction());
        // Back key down: more than one undo record means the user changed something after the
        // first record that newLabel stores, so a save prompt is shown and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //只要有操作,就需要保存确认框!
            if (DrawAreaYY.revokeList != null && DrawAreaYY.revokeList.size() > 1) {
                showBackDialog();
                return true;
            }
            // Nothing was edited, so the activity is finished through the activity manager; the
            // event still goes on to the base handler.
            FinishActivityManager.getManager().finishActivity(this);
        }

        return super.onKeyDown(keyCode, event);
    }

    public void showBackDialog() {
        // Button 1 saves, then finishes after a successful save; button 2 leaves without saving;
        // the cancel button does nothing.
        new SaveTemplateDialogUtils(this, getString(R.string.attention), getString(R.string.is_logged_out_after_saving), getString(R.string.tabelTile3), getString(R.string.not_save), getString(R.string.cancel), new SaveTemplateDialogUtils.OnClickListener() {
            @Override
            public void onClickListener(int which) {
                if (which == 1) {
                    saveTemplate(true, true);
                } else if (which == 2) {
                    FinishActivityManager.getManager().finishActivity(NewActivityYY.this);
                }
            }
        });
    }


    /**
     * Saves under the label's current name.
     */
    void saveTemplate(boolean showMiddlePage, boolean finishPage) {
        saveTemplate(showMiddlePage, finishPage, DrawAreaYY.dragView.lb.LabelName);
    }

    /**
     * Saves the label. showMiddlePage false means "save as": offline it gets a new id, online
     * templeId is reset so the server creates a new template. finishPage closes the editor after a
     * successful save.
     */
    void saveTemplate(boolean showMiddlePage, boolean finishPage, String labelName) {
        final String sessionId = SharePreUtil.getSessionId();
        boolean isNetworkConnected = HttpUtil.isNetworkConnected(this);
        // Deselecting first keeps selection frames out of the preview picture.
        DrawAreaYY.dragView.setUnSelected();

        for (BaseElement element : DrawAreaYY.dragView.lb.Elements) {
            // Clearing the cell selection string and re-initialising makes tables draw without
            // highlighted cells in the preview.
            if (element.type == ElementType.TABLE) {
                ((TableElementYY) element).callarray = "";
                element.init();
            }
        }


        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
        // Emptying both history lists means the back key no longer asks to save once this save has
        // started.
        DrawAreaYY.redoList.clear();
        DrawAreaYY.revokeList.clear();
        hvScrollView.invalidate();
        try {
            // The preview is rendered from a clone, so removing the frame element below does not
            // change what is on screen.
            Label label = (Label) DrawAreaYY.dragView.lb.clone();
             Bitmap orgBitmap = BasePrinter.getCurrentPrinter().createPreviewBitmap(label, 0F, 0F);
            newProgressDialog = new NewProgressDialog(this, getString(R.string.saving));
            newProgressDialog.show();
            // With no edit-area image loaded the frame element would draw empty, so the saved copy
            // leaves it out.
            if (DrawAreaYY.dragView.lb.currentEditAreaImage == null) {
                List<BaseElement> list = label.Elements;
                // 没有编辑区背景图时去掉背景框元素
                Iterator<BaseElement> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().type == ElementType.FRAME_IMAGE) {
                        iterator.remove();
                    }
                }
            }
            // Without a session or network the template is stored on the device instead of the
            // server.
            if (TextUtils.isEmpty(sessionId) || !isNetworkConnected) {
                if (showMiddlePage == false) {
                    // Save-as offline builds a new id by appending the current time in
                    // milliseconds to the old id as text. Example: "123" and 456 give "123456".
                    label.LabelId = this.lb.LabelId + System.currentTimeMillis();
                }
                // The saved width is the display length that the last updateLength call stored in
                // TTYBean, not lb.Width.
                label.Width =TTYBean.getDisplayLength();
                label.LabelName = labelName;
                UtilYY.saveLabel(orgBitmap, label, "", 3, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        newProgressDialog.dismiss();
                        // The handler treats what 1 with a positive arg1 as success, announces a
                        // list refresh on EventBus and, if asked, closes the editor.
                        if (msg.what == 1 && msg.arg1 > 0) {
                            ToastUtils.show(NewActivityYY.this, getString(R.string.save_succ));
                            EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                            if (finishPage) {
                                FinishActivityManager.getManager().finishActivity(NewActivityYY.this);
                            }
                        } else {
                            ToastUtils.show(NewActivityYY.this, getString(R.string.save_failed));
                        }
                    }
                }, true);
                return;
            }


            LogUtils.i("ms", "in NewActivityYY labelName:" + labelName + ":bmp:" + orgBitmap
                    + ":imageName:" + DrawAreaYY.dragView.lb.LabelId + ".jpg");
            // Dropping the id makes addTemplate leave out "id", so the server stores a new
            // template.
            if (!showMiddlePage) {
                templeId = 0;
            }

             // The preview image file is named after the label id with a .jpg extension; uploading
             // it is the first step of the online save.
             uploadPreview(labelName, orgBitmap, DrawAreaYY.dragView.lb.LabelId + ".jpg", newProgressDialog, showMiddlePage, finishPage);
        } catch (Exception ex) {
            // Any error while cloning or rendering is only logged.
            ex.printStackTrace();
        }

    }

    /**
     * Writes the preview bitmap to a file and uploads it; a "200" reply with data goes on to
     * addTemplate with the returned URL, and each failure branch dismisses the progress dialog and
     * shows a message, ending the save.
     */
    void uploadPreview(String labelName, Bitmap bmp, String imageName, NewProgressDialog newProgressDialog, boolean showMiddlePage, boolean backToPrevious) {
        File file = BitmapUtils.saveBitmapFile(bmp, imageName);
        HttpUtil.okGoHttpsUploadPhoto(file, "post", 2, "maintain/app/sys/appUploadFile", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String responseBody) {
                if (TextUtils.isEmpty(responseBody)) {
                    if (newProgressDialog != null) {
                        newProgressDialog.dismiss();
                    }
                    ReturnCodeUtils.show(getActivity(), "", getString(R.string.template_upload_fail));
                    return;
                }
                FileUpload fileUpload = gson.fromJson(responseBody, FileUpload.class);
                if (fileUpload != null) {
                    if ("200".equals(fileUpload.getCode())) {
                        if (fileUpload.getData() != null) {
                            addTemplate(labelName, fileUpload.getData().getUrl(), newProgressDialog, showMiddlePage, backToPrevious);
                            // The local preview file is deleted only after the template request
                            // has been started.
                            if (file.exists()) {
                                file.delete();
                            }
                        } else {
                            if (newProgressDialog != null) {
                                newProgressDialog.dismiss();
                            }
                            ToastUtils.show(NewActivityYY.this, getString(R.string.image_upload_failed));
                        }
                    } else {
                        if (newProgressDialog != null) {
                            newProgressDialog.dismiss();
                        }
                        ReturnCodeUtils.show(getActivity(), fileUpload.getCode(), fileUpload.getMsg());
                    }
                } else {
                    if (newProgressDialog != null) {
                        newProgressDialog.dismiss();
                    }
                    ReturnCodeUtils.show(getActivity(), "", getString(R.string.template_upload_fail));
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.show(NewActivityYY.this, getString(R.string.template_upload_fail));
                } else {
                    ToastUtils.show(NewActivityYY.this, message);
                }
            }
        });
    }

    /**
     * Count of successful uploads in uploadTemplateBitmap; reset at each call because the
     * callbacks of one batch share it.
     */
    private int uploadedBitmap = 0;

    /**
     * Uploads every image element's bitmap and calls addTemplate once, when the success count
     * reaches the number of bitmaps.
     */
    private void uploadTemplateBitmap(List<ImageElementYY> bitmapList, String labelName, boolean showMiddlePage, boolean backToPrevious, String previewImageUrl) {
        uploadedBitmap = 0;
        for (int i = 0; i < bitmapList.size(); i++) {
            ImageElementYY imageElement =  bitmapList.get(i);
            // The file name mixes the time, the element's entity id and the list index to keep
            // names apart within one batch.
            String fileName = (System.currentTimeMillis() + imageElement.entityId) + "_" + i + ".png";
            File file = BitmapUtils.saveBitmapFile(imageElement.tempBitmap, fileName);
            HttpUtil.okGoHttpsUploadPhoto(file, "post", 2, "maintain/app/sys/appUploadFile", new HttpUtil.HttpPostCallBack() {
                @Override
                public void callBackWhenSuccess(String responseBody) {
                    if (TextUtils.isEmpty(responseBody)) {
                        return;
                    }
                    FileUpload fileUpload = gson.fromJson(responseBody, FileUpload.class);
                    if (fileUpload != null && "200".equals(fileUpload.getCode()) && fileUpload.getData() != null) {
                        // Only replies with code "200" and data count; an empty or failed reply
                        // leaves the count short, so addTemplate is not reached for this batch.
                        uploadedBitmap++;
                        LogUtils.i("upload finish:" + uploadedBitmap + "," + bitmapList.size());
                        if (uploadedBitmap == bitmapList.size()) {
                            // The URL is stored on the element whose upload finished last.
                            imageElement.imageUrlString = fileUpload.getData().getUrl();
                            addTemplate(labelName, previewImageUrl, newProgressDialog, showMiddlePage, backToPrevious);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                    }
                }

                @Override
                public void callBackWhenFail(String message) {
                    ToastUtils.show(NewActivityYY.this, getString(R.string.image_upload_failed));
                }
            });
        }
    }


    //添加模板
    void addTemplate(String labelName, String previewImageUrl, NewProgressDialog newProgressDialog, boolean showMiddlePage, boolean backToPrevious) {
        // Builds the template upload request from the label and the source template, then posts
        // it; on success the returned id becomes templeId, so the next save updates this template.
        LogUtils.i("label", "=========>");
        // fastjson's JSONObject is used for the request body, while gson only logs it.
        com.alibaba.fastjson.JSONObject paramsObj = new com.alibaba.fastjson.JSONObject();
        //支持语言数组
        List<String> languagesArray = new ArrayList<>();
        // The server expects an array of language ids; only the current app language is sent.
        languagesArray.add(SharePreUtil.getLanguageId());
        paramsObj.put("seriesId", Integer.valueOf(SharePreUtil.getSeriesId()));
        paramsObj.put("languages", languagesArray.toArray(new String[languagesArray.size()]));

        // A null name is sent as an empty string.
        paramsObj.put("tableName", labelName != null ? labelName : "");

        paramsObj.put("templateIdentification", "");

        paramsObj.put("paperType", lb.printInfo.PageType);

        // The width is the display length that updateLength last stored, matching what the canvas
        // shows.
        paramsObj.put("width", TTYBean.getDisplayLength());
        paramsObj.put("height", lb.Height);

        paramsObj.put("printDirection", lb.printInfo.PrintDirect);
        // A null classification is sent explicitly.
        paramsObj.put("classificationId", null);

        //将当所有的标签元素转换成json字符串,为上传做准备
        String jString = UtilYY.convertElements2Json(lb.Elements);
        // All elements are serialised to a JSON string and sent as one text field.
        paramsObj.put("content", jString);

        paramsObj.put("backgroundImage", DrawAreaYY.dragView.lb.backGroundImageUrl);

        // templeType 0 together with a non-zero templeId updates an existing template; otherwise
        // "id" is left out and the server creates one.
        paramsObj.put("type", templeType);
        if (templeType == 0 && templeId != 0) {
            paramsObj.put("id", templeId);
        }
        paramsObj.put("previewImage", previewImageUrl != null ? previewImageUrl : "");

        int rfid = 0;
        // Cable, tail, mirror and order fields come only from a template loaded from the server; a
        // new label sends none of them.
        if (tDataBean != null) {
            rfid = tDataBean.rfid;
            paramsObj.put("cableLabel", tDataBean.getCableLabel());
            paramsObj.put("taildirection", tDataBean.getTailDirection());
            paramsObj.put("taillength", tDataBean.getTailLength());
            paramsObj.put("mirrorLabelType", tDataBean.mirrorLabelType);
            paramsObj.put("orderNum", TextUtils.isEmpty(tDataBean.getOrderNum()) ? 0 : Integer.valueOf(tDataBean.getOrderNum()));
        }

        // These values are sent as fixed defaults rather than read from the label.
        paramsObj.put("proportion", 1.0);
        paramsObj.put("printConcentration", 6);
        paramsObj.put("displayImage", previewImageUrl != null ? previewImageUrl : "");
        paramsObj.put("consumablesId", 1);

        paramsObj.put("printSpeed", 3);
        paramsObj.put("gapLength", 0);
        paramsObj.put("offsetX", DrawAreaYY.dragView.lb.offsetX);
        paramsObj.put("offsetY", DrawAreaYY.dragView.lb.offsetY);
        paramsObj.put("clientType", 1);

        paramsObj.put("hot", 0);
        paramsObj.put("blankArea", DrawAreaYY.dragView.lb.printInfo.blankArea);
        paramsObj.put("leftRightBlank", DrawAreaYY.dragView.lb.printInfo.leftRightBlank);
        paramsObj.put("alignment", DrawAreaYY.dragView.lb.alignment);
        paramsObj.put("consumableIdentification", DrawAreaYY.dragView.lb.consumableIdentification != null ? DrawAreaYY.dragView.lb.consumableIdentification : "");
        boolean needQr = false;
        // Stops at the first QR code element; one is enough to ask the server to create QR codes.
        for (int i = 0; i < lb.Elements.size(); i++) {
            if (lb.Elements.get(i).type == ElementType.QR_CODE) {
                needQr = true;
                break;
            }
        }
        paramsObj.put("isCreateQrcode", needQr ? 1 : 0);

        // Empty or "0" paper direction is sent as 1, anything else as 2. Example: "1" gives 2,
        // null gives 1.
        paramsObj.put("paperDirection", !TextUtils.isEmpty(lb.paperDirection) && !"0".equals(lb.paperDirection) ? 2 : 1);
        paramsObj.put("rfid", rfid);
        // RFID settings are sent only when the source template has RFID enabled.
        if (rfid != 0) {
            // The template's own RFID settings are preferred; the label's fields are used when the
            // template has none.
            TemplateDetailsDataBean.TemplateRfidBean bean = tDataBean.getTemplateRfid();
            if (bean != null) {
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                object.put("rfidContent", TextUtils.isEmpty(bean.getRfidContent()) ? "" : bean.getRfidContent());
                object.put("rfidDataMode", bean.getRfidDataMode());
                object.put("rfidDataSourceCellIndex", bean.getRfidDataSourceCellIndex());
                object.put("rfidDataSourceColIndex", bean.getRfidDataSourceColIndex());
                object.put("rfidDataSourceColName", bean.getRfidDataSourceColName());
                object.put("rfidDataStep", bean.getRfidDataStep());
                object.put("rfidMode", bean.getRfidMode());
                paramsObj.put("templateRfid", object);
            } else {
                com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                object.put("rfidContent", DrawAreaYY.dragView.lb.rfidContent != null ? DrawAreaYY.dragView.lb.rfidContent : "");
                object.put("rfidDataMode", DrawAreaYY.dragView.lb.rfidDataMode);
                object.put("rfidDataSourceCellIndex", 0);
                object.put("rfidDataSourceColIndex", DrawAreaYY.dragView.lb.rfidDataSourceColIndex);
                // The column name comes from the Excel header row; an index outside that row, or
                // an empty table, sends an empty name.
                if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0 && DrawAreaYY.dragView.lb.excelDataSource.get(0).size() > DrawAreaYY.dragView.lb.rfidDataSourceColIndex
                        && DrawAreaYY.dragView.lb.rfidDataSourceColIndex >= 0) {
                    object.put("rfidDataSourceColName", DrawAreaYY.dragView.lb.excelDataSource.get(0).get(DrawAreaYY.dragView.lb.rfidDataSourceColIndex));
                } else {
                    object.put("rfidDataSourceColName", "");
                }
                // The step is sent as a Long built from the label's value.
                object.put("rfidDataStep", Long.valueOf(DrawAreaYY.dragView.lb.rfidDataStep));
                object.put("rfidMode", DrawAreaYY.dragView.lb.rfidMode);
                paramsObj.put("templateRfid", object);
            }
        }

        // The additional block mirrors the label's layout and Excel state so the template reopens
        // the same way.
        com.alibaba.fastjson.JSONObject additional = new com.alibaba.fastjson.JSONObject();
        additional.put("alignment", DrawAreaYY.dragView.lb.alignment);
        // The background bitmap kept by newLabel is sent as Base64 text; no bitmap sends an empty
        // string.
        additional.put("backgroundImageBase64", DrawAreaYY.dragView.saveLabelImageBase64 != null ? BitmapUtils.bitmapToBase64(DrawAreaYY.dragView.saveLabelImageBase64) : "");
        additional.put("blankArea", DrawAreaYY.dragView.lb.printInfo.blankArea);
        additional.put("cutterflag", DrawAreaYY.dragView.lb.printInfo.cutPaper);
        // Excel state 1 also sends the file name and all rows as JSON; state 0 sends an empty
        // array.
        if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
            additional.put("excelState", 1);
            additional.put("excelName", DrawAreaYY.dragView.excelFileName);
            additional.put("excelContent", new Gson().toJson(DrawAreaYY.dragView.lb.excelDataSource));
        } else {
            additional.put("excelState", 0);
            additional.put("excelName", "");
            additional.put("excelContent", "[]");
        }
        additional.put("fixedLength", DrawAreaYY.dragView.lb.fixedLength);
        additional.put("hot", 0);
        additional.put("orderNum", 2);
        additional.put("paperDirection", !TextUtils.isEmpty(lb.paperDirection) && !"0".equals(lb.paperDirection) ? 2 : 1);

        paramsObj.put("additional", additional);
        // The folder comes from the intent extra, "0" when none was given.
        paramsObj.put("folderId", folderId);

        LogUtils.e("上传模板数据内容    " + gson.toJson(paramsObj));
        HttpUtil.okGoHttpsUtils(paramsObj, "post", "template/app/template/transformationBySeriesId", new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String responseBody) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                if (TextUtils.isEmpty(responseBody)) {
                    ReturnCodeUtils.show(getActivity());
                    return;
                }
                LogUtils.e("上传模板返回来的数据内容" + responseBody);
                // Gson parses the reply; a null result or a code other than "200" shows an error
                // and leaves the screen open.
                NoDataBeanTemple noDataBeanTemple = gson.fromJson(responseBody, NoDataBeanTemple.class);
                if (noDataBeanTemple != null) {
                    if ("200".equals(noDataBeanTemple.getCode())) {
                        // Keeping the new id and setting type 0 makes the next save update this
                        // template instead of creating another.
                        NewActivityYY.this.templeId = noDataBeanTemple.getData();
                        NewActivityYY.this.templeType = 0;
                        ToastUtils.show(NewActivityYY.this, getString(R.string.save_succ));
                        EventBus.getDefault().post(new EventMessage(EventMessage.SUCCESS_CODE
                                , "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
                        // Also closes the template attribute screen if it is open, then the editor
                        // itself when asked.
                        closeMiddlePage();
                        if (backToPrevious) {
                            FinishActivityManager.getManager().finishActivity(NewActivityYY.this);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), noDataBeanTemple.getCode(), noDataBeanTemple.getMsg());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                if (newProgressDialog != null) {
                    newProgressDialog.dismiss();
                }
                ToastUtils.show(getActivity(), message);
            }
        });
    }

    /**
     * Finishes any open TemplateAttributeActivityYY through the activity manager.
     */
    void closeMiddlePage() {
        FinishActivityManager.getManager().finishActivity(TemplateAttributeActivityYY.class);
    }

    /**
     * Fills a new label from the intent extras. A missing extras bundle throws, which both callers
     * catch and log. A non-empty "lid" is parsed as a long, so non-numeric text throws too and the
     * remaining extras are not read.
     */
    private void getIntentData(Intent intent) {
        lb = new Label("", 100, 100);
        Bundle b = intent.getExtras();

        this.tDataBean = (TemplateDetailsDataBean) b.getSerializable("TemplateDetailsDataBean");
        String str = b.getString("consumableIdentification");
        lb.consumableIdentification = str;
        int type = b.getInt("type", 0);

        int ddStep = b.getInt("ddStep", 0);

        // An empty static value is copied as it is; otherwise it is a file path and the file's
        // text becomes the label's Base64 background.
        if (TextUtils.isEmpty(NewActivityYY.backGroundImageBase64)) {
            lb.backGroundImageBase64 = NewActivityYY.backGroundImageBase64;
        } else {
            lb.backGroundImageBase64 = FileUtils.getFileContent(new File(NewActivityYY.backGroundImageBase64));
        }

        lb.printInfo.ddStep = ddStep;

        lb.type = type;
        // A missing "scale" reads as 0 and keeps the Label's default scale.
        float oldScale = b.getFloat("scale");
        if (oldScale != 0) {
            lb.scale = oldScale;
        }

        String templeIdStr = intent.getStringExtra("lid");
        // Type 1 opens as a new label: type 0 and a random id. Other types keep the "lid" extra as
        // the id.
        if (type == 1) {
            lb.type = 0;
            lb.LabelId = StringUtils.getRandomNumber();
        } else {
            lb.LabelId = templeIdStr;
            if (!TextUtils.isEmpty(templeIdStr)) {
                templeId = Long.parseLong(lb.LabelId);
            }
        }

        // A template object in the extras takes priority for type, id and image URLs; otherwise
        // the intent's type is used and the id is parsed from the label id.
        if (tDataBean != null) {

            templeType = Integer.valueOf(TextUtils.isEmpty(tDataBean.getType()) ? "0" : tDataBean.getType());
            templeId = tDataBean.getId();

            lb.backGroundImageUrl = tDataBean.getBackgroundImage();
            lb.previewImageUrl = tDataBean.getPreviewImage();
        } else {

            templeType = type;
            if (!TextUtils.isEmpty(lb.LabelId)) {
                templeId = Long.parseLong(lb.LabelId);
            }
        }
        try {
            int pDestiny = b.getInt("printDestiny");
            String destinyString;
            // A missing or zero density becomes "6"; any value that is not a plain number falls
            // back to 6.
            if (pDestiny == 0) {
                destinyString = "6";
            } else {
                destinyString = "" + b.getInt("printDestiny");
            }
            lb.printInfo.PrintDestiny = isInteger(destinyString) ? Double.valueOf(destinyString).intValue() : 6;
            String speedString = b.getString("printSpeed");
            // Speed arrives as text; "3.0" becomes 3, and missing or non-numeric text becomes 3.
            lb.printInfo.PrintSpeed = isInteger(speedString) ? Double.valueOf(speedString).intValue() : 3;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //设置文件路径ID
        String tempFolder = intent.getStringExtra("folderId");
        if (TextUtils.isEmpty(tempFolder)) {
            tempFolder = "0";
        }
        folderId = tempFolder;
        lb.machineName = b.getString("machineName");

        lb.printInfo.cutPaper = b.getInt("cutterflag", 0);
        lb.printInfo.moveX = b.getFloat("moveX", 0);
        lb.printInfo.moveY = b.getFloat("moveY", 0);
        lb.LabelName = b.getString("templateNameString");
        // Default size when no extras are given: 70 mm wide and 10 mm high.
        lb.Width = b.getFloat("templateWidthInt", 70);
        lb.Height = b.getFloat("templateHeightInt", 10);

        LogUtils.i("phl", "get height:" + lb.Height);

        lb.alignment = b.getInt("alignment", 0);
        blankArea = b.getInt("blankArea", 0);
        lb.printInfo.leftRightBlank = b.getFloat("leftRightBlank", 2f);
        String machineName = SharePreUtil.getMachineName();
        // Machine names containing "U10", in any case, store blank area 0 on the label; the
        // activity field keeps the value from the intent.
        if (machineName.toUpperCase().contains("U10")) {
            lb.printInfo.blankArea = 0;
        } else {
            lb.printInfo.blankArea = blankArea;
        }
        lb.printInfo.PrintDirect = b.getInt("printDirectInt", 0);
        if (this.tDataBean != null) {
            lb.printInfo.series = this.tDataBean.getMachine();
            lb.languages = this.tDataBean.getLanguages();
        }



        //电缆相关属性
        lb.isCableLabelInt = b.getInt("isCableLabelInt", 0);
        // Cable label extras have their own defaults: tail direction 1, length 0.
        lb.tailDirectionInt = b.getInt("tailDirectionInt", 1);
        lb.tailLengthDouble = b.getDouble("tailLengthDouble", 0);
        lb.mirrorLabelType = b.getInt("mirrorLabelType", 0);
        lb.offsetX = b.getDouble("offsetX", 0);
        lb.offsetY = b.getDouble("offsetY", 0);
        // This extra replaces the background URL taken from the template object above, even when
        // the extra is missing and reads as null.
        lb.backGroundImageUrl = b.getString("background_image");
        isShowPrintPage = b.getBoolean("isShowPrintPage", false);
        // Read again without a default, so a missing extra sets alignment 0.
        lb.alignment = b.getInt("alignment");
        tExcelName = intent.getStringExtra("tExcelName");
        tExcelContent = intent.getStringExtra("tExcelContent");
        actionType = b.getInt("actionType", 0);

        LogUtils.i("ph1", "get width:" + lb.Width);
        
        // Width is copied after UtilYY.filterLable, so it reflects any change that call makes to
        // the label.
        UtilYY.filterLable(lb);
        templateWidthInt = lb.Width;

        if (actionType == 4) {
            StaticVariable.createLevel = 2;
        }
        fixedLength = b.getInt("fixedLength", 0);

        TemplateDetailsDataBean.TemplateRfidBean rfidBean = (TemplateDetailsDataBean.TemplateRfidBean) b.getSerializable("dataBean_templateRfid");

        // When the extras carry the additional block, its fixed-length value (empty meaning 0) and
        // its Excel name and content replace the plain extras.
        TemplateDetailsDataBean.AdditionalBean additionalBean = (TemplateDetailsDataBean.AdditionalBean) b.getParcelable("dataBean_additional");
        if (additionalBean == null) {
            fixedLength = b.getInt("fixedLength", 0);
        } else {
           fixedLength = TextUtils.isEmpty(additionalBean.getFixedLength()) ? 0 : Integer.valueOf(additionalBean.getFixedLength());
        }
        if (additionalBean != null) {
            tExcelName = additionalBean.getExcelName();
            tExcelContent = additionalBean.getExcelContent();
        }
        pageTypeInt = b.getInt("pageTypeInt", 1);
        // Machine names containing "210E" force paper type 1 and turn a blank area of 0 into 2.
        if (machineName.toUpperCase().contains("210E")) {
            pageTypeInt = 1;
            blankArea = blankArea == 0 ? 2 : blankArea;
            lb.printInfo.blankArea = blankArea;
        }

        lb.printInfo.PageType = pageTypeInt;
        lb.fixedLength = fixedLength;
        // A scale of exactly 1 puts off building elements and only sets notifyScale; any other
        // scale builds them now through initLableElements.
        if (lb.scale == 1) {
            LogUtils.i("lb.scale:" + lb.scale + ",wait");
            notifyScale = true;
        } else {
            LogUtils.i("lb.scale:" + lb.scale + ",init");
            initLableElements(lb.scale);
        }
    }

    public boolean isNotifyScale() {
        return notifyScale;
    }

    /**
     * Sets the scale, then parses templateData into the label's elements, with a null value
     * treated as an empty array; the first frame element supplies the edit-area image URL that
     * newLabel downloads.
     */
    public void initLableElements(float scale) {
        lb.scale = scale;

        String elementInfo = NewActivityYY.templateData;
        if (elementInfo == null) {
            elementInfo = "[]";
        }
        List<BaseElement> showElements = UtilYY.convertJson2Elements(this, lb, elementInfo, 0);
        lb.Elements = showElements;
        for (int i = 0; i < lb.Elements.size(); i++) {
            if (ElementType.FRAME_IMAGE == lb.Elements.get(i).type) {
                ImageFrameYY ifce = (ImageFrameYY) lb.Elements.get(i);
                lb.editAreaImageUrl = ifce.imageUrlString;
                break;
            }
        }
        LogUtils.i("show element:" + showElements.size());
        notifyScale = false;

    }

    /**
     * Template type for saving; 0 together with a non-zero templeId makes addTemplate update by
     * id.
     */
    int templeType;

    /**
     * Replaces the whole label with a template picked in the editor. type 1 gets a random id so
     * saving creates a copy, type 0 keeps the server id. Any exception is logged and leaves the
     * previous label on screen.
     */
    private void setTempLateParticulars(TemplateDetailsDataBean dataBean, int type) {
        try {
            // A new Label object means the drag view shows the old label until newLabel binds this
            // one.
            lb = new Label("", 100, 100);
            tDataBean = dataBean;
            if (tDataBean != null) {
                templeType = type;
                templeId = tDataBean.getId();

                lb.backGroundImageUrl = tDataBean.getBackgroundImage();

                lb.previewImageUrl = tDataBean.getPreviewImage();
            }
            lb.type = type;
            String templeIdStr = "" + dataBean.getId();
            LogUtils.e("type  type  " + type);
            if (this.templeType == 1) {
                lb.type = 0;
                lb.LabelId = StringUtils.getRandomNumber();

            } else {
                //模板ID
                lb.LabelId = templeIdStr;
            }
            try {
                // Density and speed come from the template's text; non-numeric values fall back to
                // 6 and 3.
                String directionString = "" + tDataBean.getPrintConcentration();
                lb.printInfo.PrintDestiny = isInteger(directionString) ? Double.valueOf(directionString).intValue() : 6;
                String speedString = "" + tDataBean.getPrintSpeed();
                lb.printInfo.PrintSpeed = isInteger(speedString) ? Double.valueOf(speedString).intValue() : 3;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            lb.printInfo.moveX = tDataBean.getMoveX();
            lb.printInfo.moveY = tDataBean.getMoveY();

            lb.LabelName = tDataBean.getTableName();
            lb.Width = (float) tDataBean.getWidth();
            lb.Height = (float) tDataBean.getHeight();
            lb.consumableIdentification = tDataBean.getConsumableIdentification();
            LogUtils.i("phl", "get height:" + lb.Height);

            // These reads assume the template has an additional block.
            lb.alignment = tDataBean.getAdditional().getAlignment();
            blankArea = tDataBean.getAdditional().getBlankArea();

            lb.printInfo.cutPaper = Integer.valueOf(tDataBean.getAdditional().cutterflag);

            String machineName = SharePreUtil.getMachineName();
            lb.machineName = machineName;
            // Same machine rules as getIntentData: "U10" forces blank area 0, "210E" forces paper
            // type 1 and a blank area of at least 2 when it was 0.
            if (machineName.toUpperCase().contains("U10")) {
                lb.printInfo.blankArea = 0;
            } else {
                lb.printInfo.blankArea = blankArea;
            }
            lb.printInfo.PrintDirect = TextUtils.isEmpty(tDataBean.getPrintDirection()) ? 0 : Integer.valueOf(tDataBean.getPrintDirection());
            lb.printInfo.leftRightBlank = tDataBean.getLeftRightBlank();
            // A left-right blank of 0 falls back to 2.
            if (lb.printInfo.leftRightBlank == 0) {
                lb.printInfo.leftRightBlank = 2;
            }
            if (this.tDataBean != null) {
                lb.printInfo.series = this.tDataBean.getMachine();
                lb.languages = this.tDataBean.getLanguages();
            }


            lb.offsetX = this.tDataBean.getOffsetX();
            lb.offsetY = this.tDataBean.getOffsetY();
            lb.backGroundImageUrl = tDataBean.getBackgroundImage();

            LogUtils.i("ph1", "get width:" + lb.Width);
            
            UtilYY.filterLable(lb);
            lb.fixedLength = TextUtils.isEmpty(tDataBean.getAdditional().fixedLength) ? 0 : Integer.valueOf(tDataBean.getAdditional().fixedLength);
            fixedLength = lb.fixedLength;

            // An empty paper type gives 0 here, while getIntentData falls back to 1.
            pageTypeInt = TextUtils.isEmpty(tDataBean.getPaperType()) ? 0 : Integer.valueOf(tDataBean.getPaperType());
            if (machineName.toUpperCase().contains("210E")) {
                pageTypeInt = 1;
                blankArea = blankArea == 0 ? 2 : blankArea;
                lb.printInfo.blankArea = blankArea;
            }

            lb.printInfo.PageType = pageTypeInt;
            lb.fixedLength = fixedLength;

            String elementInfo = tDataBean.getContent();
            // Stored in the static field too, so initLableElements would build the same elements
            // from it.
            templateData = elementInfo;
            if (elementInfo == null) {
                elementInfo = "[]";
            }
            // The view length comes from width, height, blank area, paper type and fixed length.
            templateWidthInt = UtilYY.getViewLength(lb.Width, lb.Height, lb.printInfo.blankArea, lb.printInfo.PageType, lb.fixedLength);

            // The first call binds the new label to the drag view and sizes the frame; the
            // elements are parsed after it and the second call applies them, reloads images and
            // runs the font check.
            newLabel(true, lb, false);

            List<BaseElement> showElements = UtilYY.convertJson2Elements(this, lb, elementInfo, 0);
            lb.Elements = showElements;
            for (int i = 0; i < lb.Elements.size(); i++) {
                if (ElementType.FRAME_IMAGE == lb.Elements.get(i).type) {
                    ImageFrameYY ifce = (ImageFrameYY) lb.Elements.get(i);
                    lb.editAreaImageUrl = ifce.imageUrlString;
                    break;
                }
            }

            newLabel(true, lb, false);

            // A newly picked template can still be swapped for the consumable template the printer
            // reports.
            checkAndUseConsumableTemplate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }



    /**
     * Returns to the element tab menu with no element selected, so the delete and rotate buttons
     * are hidden.
     */
    public void showElementSelect() {
        setVisibility(llTab.getId());
        ivDeleteElement.setVisibility(View.GONE);
        ivRotateElement.setVisibility(View.GONE);
        buttonToHide.setVisibility(View.VISIBLE);
    }

    /**
     * Binds a label to the drag view. Both images load asynchronously and the first undo record is
     * taken once both are ready: each loader sets its flag and records only if the other flag is
     * already set. With no image URLs the record is taken at the end. createNew rebuilds the frame
     * and allows the missing-font dialog.
     */
    private void newLabel(boolean createNew, Label label, boolean forceLabelWidth) {
        if (label == null) {
            return;
        }
        backGroundLoaded = false;
        editAreaImageLoaded = false;
        // Template height follows the label before the view length is worked out.
        templateHeightInt = label.Height;
        
        templateWidthInt = UtilYY.getViewLength(label.Width, label.Height, label.printInfo.blankArea, label.printInfo.PageType, label.fixedLength);
        // Q1 and YY themes set the label's labelHeight to 9 and take the label height as the shown
        // height; other themes leave labelHeight as it was.
        if (SharePreUtil.getTheme() == R.style.Q1Theme || SharePreUtil.getTheme() == R.style.YYTheme) {
            label.labelHeight = 9;
            labelHeight = label.Height;
            LogUtils.i(TAG, "label.Width:" + label.Width);
            // forceLabelWidth takes the paper type from the label, used when reloading from
            // history or a consumable template.
            if (forceLabelWidth) {
                pageTypeInt = label.printInfo.PageType;
            }

            templateWidthInt = UtilYY.getViewLength(label.Width, label.Height, label.printInfo.blankArea, label.printInfo.PageType, label.fixedLength);
        }

        if (createNew) {
            // Rebuilding the frame also installs the deselect callback that brings the element
            // menu back.
            _drawArea.setDrawAreaFrame(createNew, label.Width, label.Height, false, 0, label.printInfo.PrintDirect, label.printInfo.series, new BaseDragYY.OnUnSelected() {
                @Override
                public void onUnSelected() {
                    showElementSelect();

                }
            });
        }

        // From here on lb and DrawAreaYY.dragView.lb are the same object when this is called with
        // lb.
        DrawAreaYY.dragView.lb = label;
        // Old images are dropped first so a label without images does not keep showing the
        // previous label's pictures.
        DrawAreaYY.dragView.lb.currentLabelImage = null;
        DrawAreaYY.dragView.tempCurrentLabelImage = null;
        blankArea = DrawAreaYY.dragView.lb.printInfo.blankArea;
        if (TextUtils.isEmpty(DrawAreaYY.dragView.lb.backGroundImageUrl) == false) {
            //背景图处理
            if (DrawAreaYY.dragView.lb.backGroundImageUrl.toLowerCase().endsWith(".png")
                    || DrawAreaYY.dragView.lb.backGroundImageUrl.toLowerCase().endsWith(".jpg")) {
                // Only URLs ending in .png or .jpg, in any case, are downloaded as the label
                // background.
                downloadBackground(DrawAreaYY.dragView.lb.backGroundImageUrl, new CallbackUtils() {
                    @Override
                    public void onCallback(boolean isSuccess, Object object) {
                        if (isSuccess == false) {
                            return;
                        }
                        // If the drag view is gone when the download returns, the bitmap is
                        // retried through the handler every 500 ms until a view exists.
                        if (DrawAreaYY.dragView == null) {
                            handler.sendMessageDelayed(Message.obtain(handler, MSG_RELOAD_BACKGROUND, object), 500);
                        } else {
                            if (object == null) {
                                return;
                            }
                            Bitmap orgBitmap = (Bitmap) object;
                            // Resized with its own width and height.
                            Bitmap resizeBackGroundBitmap = BitmapUtils.resizeBitmap(orgBitmap, orgBitmap.getWidth(), orgBitmap.getHeight());
                            DrawAreaYY.dragView.lb.currentLabelImage = resizeBackGroundBitmap;
                            DrawAreaYY.dragView.tempCurrentLabelImage = resizeBackGroundBitmap;
                            // The same bitmap is kept for the Base64 background that addTemplate
                            // uploads.
                            DrawAreaYY.dragView.saveLabelImageBase64 = resizeBackGroundBitmap;
                            // Whichever image finishes second takes the first undo record, so the
                            // record includes both images.
                            backGroundLoaded = true;
                            if (editAreaImageLoaded) {
                                _drawArea.addRecord();
                            }
                            DrawAreaYY.dragView.invalidate();
                            DrawAreaYY.dragView.refreshImage();
                            // Lets the drag view redraw at the label's size again.
                            DragViewYY.isTrue = true;
                        }
                    }
                });
            }

        } else {
            backGroundLoaded = true;
            DrawAreaYY.dragView.lb.currentLabelImage = null;
            DrawAreaYY.dragView.tempCurrentLabelImage = null;
        }
        // The edit-area image path is relative to HttpUtil.httpsUrlPhoto; it is downloaded to a
        // file and decoded.
        if (TextUtils.isEmpty(DrawAreaYY.dragView.lb.editAreaImageUrl) == false) {
            String url = HttpUtil.httpsUrlPhoto + DrawAreaYY.dragView.lb.editAreaImageUrl;
            Glide.with(getActivity()).asFile().load(url).listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<File> target, boolean b) {
                    return false;
                }

                @Override
                public boolean onResourceReady(File file, Object o, Target<File> target, DataSource dataSource, boolean b) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    DrawAreaYY.dragView.lb.currentEditAreaImage = bitmap;
                    editAreaImageLoaded = true;
                    // Same handshake as the background: record only when the other image is
                    // already in.
                    if (backGroundLoaded) {
                        _drawArea.addRecord();
                    }
                    DrawAreaYY.dragView.invalidate();
                    return false;
                }
            }).submit();
        } else {
            // No edit-area image counts as loaded, so the background loader alone decides when to
            // record.
            editAreaImageLoaded = true;
            DrawAreaYY.dragView.lb.currentEditAreaImage = null;
        }

        // Excel content is a JSON list of rows, where row 0 holds the column names and row 1 the
        // first data row; empty or "0" keeps the existing table.
        if (TextUtils.isEmpty(tExcelContent) == false && !tExcelContent.equals("0")) {
            List<List<String>> excelDataTabel = gson.fromJson(tExcelContent, new TypeToken<List<List<String>>>() {
            }.getType());
            DrawAreaYY.dragView.lb.excelDataSource.clear();
            DrawAreaYY.dragView.lb.excelDataSource.addAll(excelDataTabel);
            DrawAreaYY.dragView.lb.excelDataSource.clear();
            DrawAreaYY.dragView.lb.excelDataSource.addAll(excelDataTabel);
        }

        // May be null when no Excel file was given.
        DrawAreaYY.dragView.excelFileName = tExcelName;

        // A server template's print settings win: density 0 becomes 6, speed empty or "0" becomes
        // 3, and "2.0" becomes 2.
        if (tDataBean != null && tDataBean.getAdditional() != null) {
            DrawAreaYY.dragView.lb.printInfo.PrintDestiny = tDataBean.getPrintConcentration() != 0 ? tDataBean.getPrintConcentration() : 6;
            DrawAreaYY.dragView.lb.printInfo.PrintSpeed = !(TextUtils.isEmpty(tDataBean.getPrintSpeed()) || tDataBean.getPrintSpeed().equals("0")) ? Double.valueOf(tDataBean.getPrintSpeed()).intValue() : 3;
            //设置预览图的base64
            DrawAreaYY.dragView.lb.previewImageBase64 = tDataBean.getAdditional().getPreviewImageBase64();
        }

        // Height text first, then text font sizes, then the length and frame, so the frame is
        // sized with final element sizes.
        updateHeight(true);
        for (BaseElement element : DrawAreaYY.dragView.lb.Elements) {
            if (element instanceof TextElementYY) {
                element.setFontSize();
            }
        }


        updateLength(false);
        // The font check runs only for labels with an id. It gathers each element's family name
        // plus every table cell font.
        if (TextUtils.isEmpty(lb.LabelId) == false) {
            Set<String> elementFontNameSet = new HashSet<>();
            for (BaseElement element : lb.Elements) {
                if (element instanceof TableElementYY) {
                    TableElementYY tableElement=(TableElementYY)element;
                    elementFontNameSet.addAll(tableElement.textFontName.values());
                }
                if (element.familyName != null && element.familyName != "") {
                    elementFontNameSet.add(element.familyName);
                }
            }
            // No font names at all goes straight to the print page, which does nothing unless
            // printing was requested.
            if (elementFontNameSet.size() == 0) {
                pushToPrintActvity();
            } else if (createNew) {
                // Only new labels ask about missing fonts; a consumable template or history reload
                // does not.
                showMissingFontDialog(elementFontNameSet);
            }
            Log.i(TAG, "newLabel's element.familyName's Set: " + elementFontNameSet);
        }


        // A newly bound label starts with an empty history, so undo cannot go back to the previous
        // label.
        if (DrawAreaYY.redoList != null) {
            DrawAreaYY.redoList.clear();
        }
        if (DrawAreaYY.revokeList != null) {
            DrawAreaYY.revokeList.clear();
        }

        // With no image to wait for, the first record is taken now.
        if (TextUtils.isEmpty(DrawAreaYY.dragView.lb.editAreaImageUrl) && TextUtils.isEmpty(DrawAreaYY.dragView.lb.backGroundImageUrl)) {
            _drawArea.addRecord();
        }

    }

     /**
      * Downloads a background bitmap with OkHttp and reports success with the bitmap or failure
      * with the exception; an empty URL returns without calling back.
      */
     void downloadBackground(String url, CallbackUtils  callback) {
        if (TextUtils.isEmpty(url))
            return;
        // Relative paths get the photo server prefix; full http or https URLs are used as they
        // are.
        String mUrl = HttpUtil.httpsUrlPhoto + url;
        if (TextUtils.isEmpty(url) == false && (url.startsWith("http://") || url.startsWith("https://"))) {
            mUrl = url;
        }
        OkHttpUtils
                .get()
                .url(mUrl)
                .build()
                .execute(new BitmapCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (callback != null) {
                            callback.onCallback(false, e);
                        }
                    }

                    @Override
                    public void onResponse(Bitmap bitmap, int id) {
                        if (callback != null) {
                            callback.onCallback(true, bitmap);
                        }
                    }
                });
    }

    private void checkAndUseConsumableTemplate() {
        // ConsumablesTemplate gets the existing dialog back, so at most one consumable dialog is
        // kept in this field across checks.
        consumablesUsrDialog = ConsumablesTemplate.checkAndUseConsumableTemplate(this, consumablesUsrDialog, lb, new ConsumablesTemplate.UseConsumableTemplateCallback() {
            @Override
            public void onUseConsumableTemplate(TemplateDetailsDataBean bean) {
                refreshLabelViewByConsumableTemplate(bean);
                // Accepting applies the template to the label and allows later checks.
                isCheckConsumableTemplateAgain = true;
            }

            @Override
            public void onNoUseConsumableTemplate() {
                // Declining stops recievedPrintSetting from asking again.
                isCheckConsumableTemplateAgain = false;
            }
        });
    }

    /**
     * Despite its name this accepts any plain decimal number: "-3" and "2.5" match, while "",
     * "1e3" and " 4" do not.
     */
    boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");
        return pattern.matcher(str).matches();
    }

    /**
     * Applies a consumable template's size and print settings to the label in place, then rebinds
     * it without rebuilding the frame and without the font dialog.
     */
    private void refreshLabelViewByConsumableTemplate(TemplateDetailsDataBean bean) {
        lb.LabelName = bean.getTableName();
        lb.Width = (float) bean.getWidth();
        lb.Height = (float) bean.getHeight();
        lb.consumableIdentification = bean.getConsumableIdentification();
        // Paper types other than 2 are forced to fixed length "1"; this changes the bean passed in
        // as well.
        if (NumberUtil.convertInt(bean.getPaperType()) != 2) {
            bean.additional.setFixedLength("1");
        }
        // parseInt throws if the template's fixed-length text is not a whole number.
        lb.fixedLength = Integer.parseInt(bean.additional.getFixedLength());
        lb.alignment = bean.additional.getAlignment();
        lb.printInfo.blankArea = bean.additional.getBlankArea();
        lb.printInfo.PrintDirect = NumberUtil.convertInt(bean.getPrintDirection());
        lb.printInfo.PageType = NumberUtil.convertInt(bean.getPaperType());

        lb.offsetX = bean.getOffsetX();
        lb.offsetY = bean.getOffsetY();
        lb.printInfo.PrintDestiny = bean.getPrintConcentration();
        lb.printInfo.PrintSpeed = NumberUtil.convertInt(bean.getPrintSpeed());
        lb.backGroundImageUrl = bean.getBackgroundImage();
        // forceLabelWidth true takes the paper type from the updated label.
        newLabel(false, lb, true);
    }

    /**
     * Retries attaching a downloaded background until the drag view exists.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RELOAD_BACKGROUND:
                    LogUtils.i("case load background");
                    // Same attachment as the direct path in newLabel, but the first record also
                    // needs both flags set.
                    if (DrawAreaYY.dragView != null) {
                        Bitmap orgBitmap = (Bitmap) msg.obj;
                        Bitmap resizeBackGroundBitmap = BitmapUtils.resizeBitmap(orgBitmap, orgBitmap.getWidth(), orgBitmap.getHeight());
                        DrawAreaYY.dragView.lb.currentLabelImage = resizeBackGroundBitmap;
                        DrawAreaYY.dragView.tempCurrentLabelImage = resizeBackGroundBitmap;
                        DrawAreaYY.dragView.saveLabelImageBase64 = resizeBackGroundBitmap;
                        if (editAreaImageLoaded && backGroundLoaded) {
                            _drawArea.addRecord();
                        }
                        DrawAreaYY.dragView.invalidate();
                        DrawAreaYY.dragView.refreshImage();
                    } else {
                        // The looper recycles the message after handling, so a copy is queued for
                        // the next retry instead of the original.
                        handler.sendMessageDelayed(Message.obtain(msg), 500);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Runs the first load once the window has focus while the screen is started; load goes past 1
     * afterwards, so later focus changes do nothing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus == false) {
            return;
        }
        if (isInterface == false) {
            return;
        }
        if (load == 1) {
            newLabel(true, lb, false);
            // Themes other than Q1 ask the printer for the loaded label height on an IO thread,
            // then apply it on the UI thread through tvHeight.post.
            if (SharePreUtil.getTheme() != R.style.Q1Theme) {
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        int height = BasePrinter.getCurrentPrinter().getLabelHeight();
                        tvHeight.post(new Runnable() {
                            @Override
                            public void run() {
                                updateHeightWithPostHandle(height);
                            }
                        });
                    }
                });
            }
            //校验是否套用消耗品模板
            checkAndUseConsumableTemplate();
            // Marks the first load as done.
            load++;
        }
    }

    /**
     * True between onStart and onStop; it gates the first load and the size-mismatch dialog.
     */
    boolean isInterface = true;

    @Override
    protected void onStart() {
        super.onStart();
        isInterface = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isInterface = false;
    }

    /**
     * 1 until the first focused load has run.
     */
    private int load = 1;
    /**
     * What code for the handler's background retry message.
     */
    private static final int MSG_RELOAD_BACKGROUND = 1;


    /**
     * Applies a label height reported by the printer. It is ignored when Bluetooth is not
     * connected or the height is under 6 mm, and when it equals the current height and the height
     * text already shows millimetres.
     */
    private void updateHeightWithPostHandle( int height) {
        if (AppUtil.isBluetoothConnected() == false || height < 6) {
            return;
        }
        String heightStr = tvHeight.getText().toString();
        if (height == lb.Height && heightStr.contains("mm")) {
            return;
        }
        // oldHeight keeps the previous height so other code can tell the label changed size; it is
        // reset to 0 when the height did not change.
        lb.oldHeight = DrawAreaYY.dragView.lb.Height;
        labelHeight = (float) height;
        lb.Height = labelHeight;
        DrawAreaYY.dragView.setTempHeight((float) height);

        if (lb.oldHeight == lb.Height) {
            lb.oldHeight = 0;
        } else {
            long now = System.currentTimeMillis();

            LogUtils.i("update label height:" + height + ",old height:" + DrawAreaYY.dragView.lb.oldHeight + "," + (now - lastUpdateLabelHeight));

            // Warns about a size mismatch at most once every 5 seconds, and only while the screen
            // is visible. Example: the label is 30 mm and the printer reports 40, 6 seconds after
            // the last update, so the dialog shows.
            if (isInterface && (now - lastUpdateLabelHeight) > 5_000) {
                new DialogUtils2(NewActivityYY.this, null, null, getString(R.string.canvas_consumable_size_different), null);
            }

          // Elements are resized against the new height before the length is recomputed.
          _drawArea.updateElementSize(false);
            lastUpdateLabelHeight = now;
        }
        // Uses the activity's blankArea rather than the label's copy.
        templateWidthInt = UtilYY.getViewLength(DrawAreaYY.dragView.lb.Width, lb.Height, blankArea, lb.printInfo.PageType, lb.fixedLength);
        if (lb.fixedLength == 0) {
            DragViewYY.isTrue = true;
        }
        // The height text and frame are updated on the UI thread, because the io-thread path also
        // ends here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateHeight(false);
            }
        });
    }

    /**
     * Opens the print page, but only when printing was requested and no font download is running.
     */
    private void pushToPrintActvity() {
        if (isShowPrintPage && isDownloadFont == false) {
            // Labels that are not fixed length are checked against the machine's maximum printable
            // length; too long shows a dialog and stops.
            Double printMaxLengthDouble = Double.valueOf(StaticVariable.getMachine().getMaxWidth());
            float templateTotalLength = UtilYY.getDisplayLength(templateWidthInt, labelHeight, blankArea, pageTypeInt, DrawAreaYY.dragView.lb.fixedLength, false);
            if (DrawAreaYY.dragView.lb.fixedLength == 0 && templateTotalLength > printMaxLengthDouble) {
                new DialogUtils2(this, "", "", getString(R.string.determine_exceeded_max_length), null);
                return;
            }
            DrawAreaYY.dragView.setUnSelected();
            DrawAreaYY.dragView.invalidate();
            // The label goes through a static field rather than the intent, so the print page
            // works on the same object as the editor.
            PrintActivityYY.printLabelInfo = DrawAreaYY.dragView.lb;
            Intent intent = new Intent(getActivity(), PrintActivityYY.class);
            intent.putExtra("printDestiny", DrawAreaYY.dragView.lb.printInfo.PrintDestiny);
            intent.putExtra("ddStep", DrawAreaYY.dragView.lb.printInfo.ddStep);
            // The result comes back as REQ_PRINT_LABEL, where barcode elements with a step are
            // rebuilt.
            startActivityForResult(intent, REQ_PRINT_LABEL);
        }
    }


    /**
     * Opens the template attribute screen used by the Q1 theme. The drawing cache check returns
     * early while the drag view holds a cached drawing.
     */
    void setTagAttribute() {
        if (DrawAreaYY.dragView.getDrawingCache() != null) {
            return;
        }

        // The label width is set to the display length so the attribute screen starts from what
        // the canvas shows.
        float displayLength = UtilYY.getDisplayLength(templateWidthInt, labelHeight, blankArea, pageTypeInt, fixedLength, false);
        DrawAreaYY.dragView.lb.Width = displayLength;
        Intent intent = new Intent(this, TemplateAttributeActivityYY.class);
        intent.putExtra("type", 1);
        intent.putExtra("machineName", DrawAreaYY.dragView.lb.machineName);
        intent.putExtra("templateNameString", DrawAreaYY.dragView.lb.LabelName);


        // Passes the view length, not the label width, as the template width.
        intent.putExtra("templateWidthInt", templateWidthInt);
        intent.putExtra("templateHeightInt", templateHeightInt);

        intent.putExtra("consumableIdentification", DrawAreaYY.dragView.lb.consumableIdentification);

        intent.putExtra("printDirectInt", DrawAreaYY.dragView.lb.printInfo.PrintDirect);
        intent.putExtra("pageTypeInt", DrawAreaYY.dragView.lb.printInfo.PageType);
        intent.putExtra("fixedLength", DrawAreaYY.dragView.lb.fixedLength);
        intent.putExtra("alignment", DrawAreaYY.dragView.lb.alignment);
        intent.putExtra("blankArea", DrawAreaYY.dragView.lb.printInfo.blankArea);
        intent.putExtra("leftRightBlank", DrawAreaYY.dragView.lb.printInfo.leftRightBlank);
        intent.putExtra("cutterflag", DrawAreaYY.dragView.lb.printInfo.cutPaper);

        // The Excel rows travel both through a static list and as JSON text in the extras.
        TemplateAttributeActivityYY.excelDataSource.clear();
        TemplateAttributeActivityYY.excelDataSource.addAll(DrawAreaYY.dragView.lb.excelDataSource);
        intent.putExtra("tExcelName", DrawAreaYY.dragView.excelFileName);
        intent.putExtra("tExcelContent", gson.toJson(DrawAreaYY.dragView.lb.excelDataSource));
        // Keeping the current height as oldHeight lets recievedPrintSetting notice whether the
        // height changed.
        DrawAreaYY.dragView.lb.oldHeight = DrawAreaYY.dragView.lb.Height;
        startActivityForResult(intent, NewActivityYY.REQ_CODE_PRINT_SETTING_Q1);
    }


    /**
     * Builds the paged element menu: every direct child of the two menu pages gets the same click
     * handler, then both pages go into the ViewPager with its dot indicator. Example: 6 and 5
     * children give an array of 11 views.
     */
    @Override
    protected void initData() {
        ArrayList<View> elementViews = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup tab1Layout = (ViewGroup) inflater.inflate(R.layout.layout_menu_page_one_yy, null, false);
        ViewGroup tab2Layout = (ViewGroup) inflater.inflate(R.layout.layout_menu_page_two_yy, null, false);

        View[] elementViewsArray = new View[tab1Layout.getChildCount() + tab2Layout.getChildCount()];
        int index = 0;
        for (int i = 0; i < tab1Layout.getChildCount(); i++) {
            elementViewsArray[index++] = tab1Layout.getChildAt(i);
        }
        for (int i = 0; i < tab2Layout.getChildCount(); i++) {
            elementViewsArray[index++] = tab2Layout.getChildAt(i);
        }
        // One listener for all menu buttons; onClickElementMenu tells them apart by view id.
        setOnClickListener(v -> onClickElementMenu(v), elementViewsArray);
        elementViews.add(tab1Layout);
        elementViews.add(tab2Layout);
        elementViewAdapter = new ElementViewAdapter(elementViews);
        vpElement.setAdapter(elementViewAdapter);
        indicator.setViewPager(vpElement);
        LogUtils.i("test", "NewActivityYY");
    }

    private void onClickElementMenu(View v) {

        // Most buttons add an element to the canvas and open its panel; several set the label type
        // to 0 first, and all that open a panel hide the bottom button bar.
        switch (v.getId()){
            case R.id.btnText:
                    DrawAreaYY.dragView.lb.type=0;
                    setVisibility(ElementType.TEXT);
                    // Text and date elements redraw the canvas only when the new element has the
                    // expected class.
                    if (_drawArea.addSingleView(ElementType.TEXT, null, null, "") instanceof TextElementYY) {
                        DrawAreaYY.dragView.invalidate();
                        DrawAreaYY.dragView.refreshImage();
                    }
                    buttonToHide.setVisibility(View.GONE);
                break;
            // Images need a photo or gallery pick first; the element is added after cropping, in
            // onActivityResult.
            case R.id.btnImage:
                DrawAreaYY.dragView.lb.type=0;
                addImageElement();
                break;
            case R.id.btnQrcode:
                DrawAreaYY.dragView.lb.type=0;
                _drawArea.addSingleView(ElementType.QR_CODE, null, null, "");
                setVisibility(ElementType.QR_CODE);
                buttonToHide.setVisibility(View.GONE);
                break;
            case R.id.btnShape:
                DrawAreaYY.dragView.lb.type=0;
                _drawArea.addSingleView(ElementType.SHAPE, null, null, "");
                setVisibility(ElementType.SHAPE);
                buttonToHide.setVisibility(View.GONE);
                break;
            // Drawings come back as an image path under REQ_CODE_DOODLE and are added as a LOGO
            // element.
            case R.id.btnGraffiti:
                DrawAreaYY.dragView.lb.type=0;
                Intent intent=new Intent(getApplicationContext(),GraffitiActivityYY.class);
                startActivityForResult(intent,REQ_CODE_DOODLE);
                break;
                case R.id.btnBarcode:
                    DrawAreaYY.dragView.lb.type=0;
                    _drawArea.addSingleView(ElementType.BAR_CODE, null, null, "");
                    setVisibility(ElementType.BAR_CODE);
                    buttonToHide.setVisibility(View.GONE);
                break;
            case R.id.btnLine:
                DrawAreaYY.dragView.lb.type=0;
                _drawArea.addSingleView(ElementType.LINE, null, null, "");
                setVisibility(ElementType.LINE);
                buttonToHide.setVisibility(View.GONE);
                break;
            // Background frames open the picker panel only; the frame element is added by the
            // picker's callback.
            case R.id.btnFrame:
                setVisibility(ElementType.FRAME_IMAGE);
                buttonToHide.setVisibility(View.GONE);
                break;
                case R.id.btnTemplate:
                    setVisibility( R.id.ll_select_template);
                    buttonToHide.setVisibility(View.GONE);
                    break;
            // The table panel is shown before the element is added, then setVisibility sets its
            // state.
            case R.id.btnTable:
                formLayout.setVisibility(View.VISIBLE);
                _drawArea.addSingleView(ElementType.TABLE, null, null, "");
                setVisibility(ElementType.TABLE);
                buttonToHide.setVisibility(View.GONE);
                break;
            case R.id.btnTime:
                DrawAreaYY.dragView.lb.type=0;
                BaseElement timeElement=_drawArea.addSingleView(ElementType.DATE, null, null, "");
                if (timeElement instanceof TimeElementYY) {
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                }
                setVisibility(ElementType.DATE);
                buttonToHide.setVisibility(View.GONE);
                break;
            case R.id.btnIcon:
                DrawAreaYY.dragView.lb.type=0;
                setVisibility(ElementType.LOGO);
                buttonToHide.setVisibility(View.GONE);
                break;
            // Text recognition starts with the photo or album chooser.
            case R.id.discriminate:
              scanImage();
                break;


        }


    }


    /**
     * Makes the drawing area refresh its page before a toolbar action is handled.
     */
    public void updatePage() {
        _drawArea.refreshPage();
    }

    /**
     * Shows the height and recomputes the length. For the YY theme a true argument shows "not
     * recognised" whatever the height; the same flag is passed to updateLength as reSetLength.
     */
    void updateHeight(boolean withFixedLength) {
        String oAHeight;
        if (labelHeight == 0) {
            oAHeight = getString(R.string.label_is_not_recognizabled);
        } else {
            oAHeight = getString(R.string.height) + (int) labelHeight + "mm";
        }
        if (withFixedLength&&SharePreUtil.getTheme() == R.style.YYTheme) {
            tvHeight.setText(getString(R.string.label_is_not_recognizabled));
        } else {
            tvHeight.setText(oAHeight);
        }
        updateLength(withFixedLength);
    }






    /**
     * Switches the device icon to connected as soon as the serial port profile link comes up.
     */
    @Override
    public void sppConnected(BluetoothDevice device) {
        super.sppConnected(device);
        ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_true);
    }

    @Override
    public void sppDisconnected(String error) {
        super.sppDisconnected(error);
        ivDeviceList.setImageResource(R.mipmap.ic_connect_devices_false);
    }

    /**
     * Handles EventBus messages on the main thread. Code events are handled first, and every event
     * then also goes through the switch on its type text.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage event) {
        // The printer reported a new label height; nothing else is done for this event.
        if (event.code == EventMessage.CODE_LABEL_HEIGHT_CHANGED) {
            updateHeightWithPostHandle(BasePrinter.getCurrentPrinter().getLabelHeight());
            return;
        }
        if (event.code == EventMessage.CODE_USE_CONSUMABLE_TEMPLATE) {
            // Applying a consumable template from an event must not open the print page.
            isShowPrintPage = false;
            refreshLabelViewByConsumableTemplate(ConsumablesTemplate.consumableTemplateBean);
        } else if (event.code == EventMessage.CODE_QUERY_CONSUMABLES_INFO) {
            checkAndUseConsumableTemplate();
        } else if (event.code == EventMessage.CODE_DOWNLOAD_FONT_PROGRESS && isDownloadFont) {
            // Progress is split evenly between the missing fonts. Example: 4 fonts are 25 points
            // each; with 1 done and the current font half saved, progress is 0.5 × 25 + 1 × 25 =
            // 37.5, shown as 37.
            Font currFont = (Font) event.object;
            double itemWidth = 100.0 / missingFontList.size();//进度条每个字体进度的条
            double progress = 100.0;
            int successFonts = 0;

            for (Font font : missingFontList) {
                if (font.isExists()) {
                    successFonts++;//如果成功下载字体完成+1
                }
            }

            double currentProgress;
            if (currFont.isExists()) {
                // When the reported font is complete the formula becomes its saved fraction ×
                // share × fonts done. Example: 2 done of 4 and the current one complete give 1 ×
                // 25 × 2 = 50.
                currentProgress = (double) currFont.getSavedLength() / currFont.getContentLength() * itemWidth * successFonts;
            } else {
                currentProgress = (double) currFont.getSavedLength() / currFont.getContentLength() * itemWidth + successFonts * itemWidth;
            }

            // When every missing font exists the bar shows 100 and the flag is cleared, which lets
            // printing go ahead.
            if (missingFontList.size() == successFonts) {//如果下载完成设置成功为100
                isDownloadFont = false;
            } else {
                progress = currentProgress;
            }
            if (missingFontDownloadDialog != null) {
                missingFontDownloadDialog.setProgress((int) progress, getActivity(), currFont.getName());
            }
            // After the last font: close the dialog, apply the new typefaces and, if printing was
            // requested, open the print page.
            if (!isDownloadFont) {
                if (missingFontDownloadDialog != null) {
                    missingFontDownloadDialog.dismiss();
                    missingFontDownloadDialog = null;
                    ToastUtils.show(getActivity().getString(R.string.template_font_downloaded_successfully));
                }
                if (showConfirmDialog != null) {
                    showConfirmDialog = null;
                }

                updateFontsAndRefreshLabel();

                if (isShowPrintPage) {
                    pushToPrintActvity();
                }
            }
        }
        // Type texts name actions sent by other parts of the app.
        String tag = event.type;
        switch (tag) {
            // An Excel file shared from another app is parsed only when this editor is the last
            // screen in the activity manager's list and a drag view exists.
            case "IMPORT_EXCEL_FROM_QQ_WECHAT":
                if (!TextUtils.isEmpty(event.result)) {
                    if (!FinishActivityManager.getManager().inLastSection(NewActivityYY.class)) {
                        return;
                    }
                    if (DrawAreaYY.dragView == null) {
                        return;
                    }
                    // The parsed rows replace the label's own table, then the selected element is
                    // bound to it.
                    setexcel(DrawAreaYY.dragView.lb.excelDataSource, new AnalysisExcelCallback() {
                        @Override
                        public void analysisSuccess(String excline) {

                            addExcelUpdateUI(excline);
                        }

                        @Override
                        public void analysisFailure() {

                        }
                    });
                }
                break;
            // A date element removed elsewhere is also removed from the time panel.
            case "DELETE_TIME_ELEMENT":
                TimeElementYY timeElement = (TimeElementYY) event.object;
                timeAttrYY.removeTimeElement(timeElement);
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled; each request code leads to the next step of its flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Print settings return speed, density, cutter flag and blank area, defaulting to
                // 3, 6, 0 and 1.
                case REQ_CODE_PRINT_SETTING:
                    if (data == null) {
                        return;
                    }
                    DrawAreaYY.dragView.lb.printInfo.PrintSpeed = data.getIntExtra("printSpeed", 3);
                    DrawAreaYY.dragView.lb.printInfo.PrintDestiny = data.getIntExtra("printDestiny", 6);
                    DrawAreaYY.dragView.lb.printInfo.cutPaper = data.getIntExtra("cutterflag", 0);
                    DrawAreaYY.dragView.lb.printInfo.blankArea = data.getIntExtra("blankArea", 1);
                    blankArea = DrawAreaYY.dragView.lb.printInfo.blankArea;
                    break;
                case REQ_CODE_DOODLE:
                    if (data == null) {
                        return;
                    }
                    String pngFilePath = data.getStringExtra("key_image_path");
                    if (TextUtils.isEmpty(pngFilePath)) {
                        return;
                    }
                    // The drawing is loaded from its file and converted against a white colour
                    // before it is added as a LOGO element.
                    Bitmap bitmap = ImageUtils.createBitmapFromPath(pngFilePath, getApplicationContext());
                    bitmap = BitmapUtils.convertBitmap(bitmap, Color.WHITE, 0);

                    _drawArea.addSingleView(ElementType.LOGO, bitmap, logoAttrYY, "");
                    break;
                // Scan results go to the identification screen for editing before an element is
                // created.
                case REQ_SCAN:
                    Bundle bundle = data.getExtras();
                    String str = bundle.getString("result");
                    jumpIdentificationResult(str);
                    break;
                // Gallery picks for recognition (REQ_SELECT_IMG) and for images (1003) both go to
                // the CropImage cropper; isIdentificationFlag decides what happens to the crop.
                case REQ_SELECT_IMG:
                    if(!TextUtils.isEmpty(String.valueOf(data.getData()))){
                    CropImage.activity(data.getData())
                            .start(this);}
                    break;
                case 1003:
                    if (!TextUtils.isEmpty("" + data.getData())) {
                        CropImage.activity(data.getData()).start(this);
                    }
                    break;
                // The cropped file is either read by OCR or added as an image element, depending
                // on which flow started the pick.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:

                    CropImage.ActivityResult cropResult = CropImage.getActivityResult(data);
                    Uri imgUri = cropResult.getUri();
                    LogUtils.i("img", "******get out cut imgUri:" + imgUri);
                    if(!TextUtils.isEmpty(imgUri+"")){
                        if (isIdentificationFlag) {
                            identifyImageContent(imgUri.getPath());
                        } else {
                            uploadImage(imgUri.getPath());
                        }
                    }
                    break;
                // History reloads parse the returned intent like a launch intent, then rebind the
                // label without rebuilding the frame.
                case REQ_CODE_HISTORY:
                    try {
                        getIntentData(data);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    newLabel(false, lb, true);
                    updateLength(false);
                    break;
                case REQ_CODE_PRINT_SETTING_Q1:
                    recievedPrintSetting(data);
                    break;
                case REQ_EDIT_IDENTIFICATION_RESUL:
                    editIdentificationResult(data);
                    break;
                // After printing, barcode elements with a step are rebuilt.
                case REQ_PRINT_LABEL:
                    refreshPrintElments();
                    break;
                // Code 1001 returns a gallery image that goes to the UCrop cropper.
                case 1001:
                    if (data != null && data.getData() != null) {
                        startCrop(data.getData());
                    } else {
                        ToastUtils.show(this, getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                    break;
                // UCrop results follow the same recognition or image choice as CropImage results.
                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(data);
                    //裁剪之后的操作
                    if (isIdentificationFlag) {
                        identifyImageContent(resultUri.getPath());
                    } else {
                        uploadImage(resultUri.getPath());
                    }
                    break;
                // The camera wrote to destinationFileName in TakePhotoUtil's cache directory; the
                // file is exposed through the app's FileProvider and cropped.
                case TakePhotoUtil.REQUEST_CAMERA:
                    Uri destinationUri = FileProvider.getUriForFile(this, "com.nornenix.app.fileprovider", new File(TakePhotoUtil.getCacheDirectory(this, null) + "/" + destinationFileName));
                    if (destinationUri != null) {
                        startCrop(destinationUri);
                    } else {
                        ToastUtils.show(this, getString(R.string.toast_cannot_retrieve_selected_image));
                    }
                    break;
                // Code 10011 turns the picked image into a FileProvider URI and stores the crop
                // path in picturepath.
                case 10011:
                    String path = TakePhotoUtil.getPath(this, data.getData());
                    File pathFile = !TextUtils.isEmpty(path) ? new File(path) : null;
                    Uri picUri = FileProvider.getUriForFile(this, "com.nornenix.app.fileprovider", pathFile);
                    picturepath = TakePhotoUtil.cropImageUri(picUri, this);
                    break;
                // Code 2424 returns an Excel file name that is shown and bound to the selected
                // element.
                case 2424:
                    String name = data.getStringExtra("name");

                    DrawAreaYY.dragView.excelFileName = name;
                    addExcelUpdateUI(name);
                    break;
                // Codes 9961 and 9962 return scanned text for barcode and QR content; the text is
                // shown for editing with a limit of 20 and only non-empty text is applied.
                case 9961:
                    result = data.getExtras().getString("result");
                    new TagAttributeInputDialog(this, getString(R.string.wenbenneirong), getString(R.string.shuruwenben), -1, result, 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String content) {
                            if (!TextUtils.isEmpty(content)) {
                                b1DAttrYY2.Currency(content);
                            } else {
                                ToastUtils.show(getActivity(), getString(R.string.template_name_cannot_be_empty));
                            }
                        }
                    });
                    break;
                case 9962:
                   result = data.getExtras().getString("result");
                    new TagAttributeInputDialog(this, getString(R.string.wenbenneirong), getString(R.string.shuruwenben), -1, result, 20, new TagAttributeInputDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String content) {
                            if (!TextUtils.isEmpty(content)) {
                                qrCodeAttrYY.Currency(content);
                            } else {
                                ToastUtils.show(getActivity(), getString(R.string.template_name_cannot_be_empty));
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Sends the Excel file saved in preferences to the server for parsing, replaces the given row
     * list with the result and names the file after the last path segment. Example:
     * ".../data/list.xlsx" gives "list.xlsx". No stored path returns without calling back.
     */
    public void setexcel(List<List<String>> excelDataSource, AnalysisExcelCallback callback) {

        String excelFilePath = SharePreUtil.getExcelpath();
        if (TextUtils.isEmpty(excelFilePath)) {
            return;
        }

        final NewProgressDialog progressDialog = new NewProgressDialog(NewActivityYY.this, getString(R.string.parsing_data));
        progressDialog.show();
        String[] split1 = excelFilePath.split("/");
        HttpUtil.okGoHttpsUtils(new File(excelFilePath), "post", "maintain/appExcel/excelAnalysis", 0, 0, new HttpUtil.HttpPostCallBack() {
            @Override
            public void callBackWhenSuccess(String responseBody) {


                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // An empty or failed reply calls analysisFailure and leaves the rows untouched.
                AnalysisExcel analysisExcel = gson.fromJson(responseBody, AnalysisExcel.class);
                if (analysisExcel == null || analysisExcel.getData() == null) {
                    if (callback != null) {
                        callback.analysisFailure();
                    }
                    return;
                }
                // The list is changed in place, so the label that owns it sees the new rows.
                excelDataSource.clear();
                excelDataSource.addAll(analysisExcel.getData());
                DrawAreaYY.dragView.excelFileName = split1[split1.length - 1];
                if (callback != null) {
                    callback.analysisSuccess(DrawAreaYY.dragView.excelFileName);
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (callback != null) {
                    callback.analysisFailure();
                }
            }
        });
    }

    /**
     * Offers camera or album for text recognition; each choice first asks for the needed
     * permission and acts only if all of it is granted.
     */
    private void scanImage() {
        DialogTranparentMenu dialog = new DialogTranparentMenu(getActivity());
        dialog.setParameters(getString(R.string.take_photo), getString(R.string.album), new DialogTranparentMenu.OnMenuClick() {
            @Override
            public void onClick(int index) {

                switch (index) {
                    case 1:
                        PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    dialog.dismiss();
                                    destinationFileName = System.currentTimeMillis() + ".png";
                                    // Marks the camera path as recognition, so the crop is read by
                                    // OCR instead of being added as an image.
                                    isIdentificationFlag = true;
                                    TakePhotoUtil.startCamera(NewActivityYY.this, destinationFileName);
                                }
                            }
                        });
                        break;
                    case 2:
                        PermissionUtils.requestReadMediaPermission(getActivity(), new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    dialog.dismiss();
                                    destinationFileName = System.currentTimeMillis() + ".png";
                                    // openGallery with REQ_SELECT_IMG also sets the recognition
                                    // flag.
                                    openGallery(REQ_SELECT_IMG);
                                }
                            }
                        });
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Runs general text recognition on the cropped image with direction detection, joins the
     * recognised words one per line and sends them to the identification screen; no text gives a
     * message instead.
     */
    private void identifyImageContent(String uriPath) {
        File file = new File(uriPath);
        if (!TextUtils.isEmpty(uriPath)) {
            // 通用文字识别参数设置
            GeneralBasicParams param = new GeneralBasicParams();
            param.setDetectDirection(true);
            param.setImageFile(file);


            final NewProgressDialog newProgressDialog = new NewProgressDialog(getActivity());
            newProgressDialog.show();
            // 调用通用文字识别服务
            OCR.getInstance(getActivity()).recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
                // Results arrive through the OCR SDK's listener.
                @Override
                public void onResult(GeneralResult result) {
                    newProgressDialog.dismiss();
                    StringBuffer sb = new StringBuffer();
                    for (WordSimple wordSimple : result.getWordList()) {
                        sb.append(wordSimple.getWords());
                        sb.append("\n");
                    }
                    // No recognised words: show a message and stop.
                    if (sb.length() == 0) {
                        newProgressDialog.dismiss();
                        ToastUtils.show(getString(R.string.image_parsing_empty));
                        return;
                    }
                    Intent intent = new Intent(getActivity(), IdentificationResultActivity.class);
                    intent.putExtra(EXTRA_IDENTIFICATION_CONTENT, sb.toString());
                    startActivityForResult(intent, REQ_EDIT_IDENTIFICATION_RESUL);
                }

                @Override
                public void onError(OCRError error) {
                    newProgressDialog.dismiss();
                    ToastUtils.show(getString(R.string.image_parsing_failed));
                }
            });

        }
    }

    /**
     * Creates the element picked on the identification screen from the edited text, binds it to
     * its panel and records an undo step; any other type only records.
     */
    private void editIdentificationResult(Intent data) {
        int elementType = data.getIntExtra(EXTRA_ELEMENT_TYPE, 0);
        String identificationContent = data.getStringExtra(EXTRA_IDENTIFICATION_CONTENT);
        // Deselecting first makes the new element the only selection.
        _drawArea.unselectedAllView();
        switch (elementType) {
            case 1:
                BaseElement baseElement = _drawArea.addSingleView(ElementType.TEXT, null, null, null, false, identificationContent);
                textAttributesYY2.bindElement(baseElement);
                break;
            case 2:
                Pattern pattern = Pattern.compile("^[0-9]+$");
                pattern.matcher(identificationContent);
                String contentK = identificationContent;
                // Barcodes are made only from letters, digits, space and + - / % $ . characters.
                // Example: "AB-12" passes, "a_b" shows a message and nothing is added or recorded.
                Pattern patternContent128 = Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\. ]+$");
                Matcher matcherContent = patternContent128.matcher(contentK);
                boolean matcherContentResult = matcherContent.matches();
                //如果有非128支持的字符，则不生成
                if (!matcherContentResult) {
                    ToastUtils.show(getApplicationContext(), getString(R.string.cannot_generate_one_dimensional_code));
                    return;
                }
                // The element is initialised so the barcode image is drawn before the panel binds
                // to it.
                baseElement = _drawArea.addSingleView(ElementType.BAR_CODE, null, null, null, false, identificationContent);
                baseElement.init();
                b1DAttrYY2.bindElement(baseElement);
                break;
            case 3:
                baseElement = _drawArea.addSingleView(ElementType.QR_CODE, null, null, null, false, identificationContent);
                baseElement.init();
                qrCodeAttrYY.bindElement(baseElement);
                break;
            default:
                break;
        }
        // Records the new element as an undo step.
        addOperateRecord();
    }

    /**
     * Adds an undo record for the current state when a drawing area exists.
     */
    public void addOperateRecord() {
        if (_drawArea != null) {
            _drawArea.addRecord();
        }
    }
    /**
     * Opens the identification editor with the scanned text, or shows a failure message for empty
     * text.
     */
    private void jumpIdentificationResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            Intent intent = new Intent(this, IdentificationResultActivity.class);
            intent.putExtra(EXTRA_IDENTIFICATION_CONTENT, result);
            startActivityForResult(intent, REQ_EDIT_IDENTIFICATION_RESUL);
        } else {
            ToastUtils.show(getString(R.string.image_parsing_failed));
        }
    }

    /**
     * Applies the settings returned by the Q1 attribute screen. It resizes the label, rebuilds
     * text if the paper type changed, redraws, and may offer a consumable template.
     */
    private void recievedPrintSetting(Intent data) {
        Bundle b = data.getExtras();
        boolean forceUpdateRecord = false;
        // The old paper type is kept to tell whether text elements need rebuilding.
        int nowPageType = DrawAreaYY.dragView.lb.printInfo.PageType;
        DrawAreaYY.dragView.lb.consumableIdentification = b.getString("consumableIdentification");
        DrawAreaYY.dragView.lb.machineName = b.getString("machineName");
        DrawAreaYY.dragView.lb.LabelName = b.getString("templateNameString");
        
        pageTypeInt = b.getInt("pageTypeInt", 0);
        DrawAreaYY.dragView.lb.printInfo.PageType = pageTypeInt;
        lb.printInfo.PageType = pageTypeInt;

        DrawAreaYY.dragView.lb.fixedLength = b.getInt("fixedLength", 0);
        DrawAreaYY.dragView.lb.alignment = b.getInt("alignment", 0);
        blankArea = b.getInt("blankArea", 0);
        DrawAreaYY.dragView.lb.printInfo.leftRightBlank = b.getFloat("leftRightBlank", 2f);
        DrawAreaYY.dragView.lb.printInfo.cutPaper = data.getIntExtra("cutterflag", 0);

        // Machine names containing "u10", in any case, force blank area 0.
        if (SharePreUtil.getMachineName().toLowerCase().contains("u10")) {
            blankArea = 0;
        }
        fixedLength = DrawAreaYY.dragView.lb.fixedLength;
        DrawAreaYY.dragView.lb.printInfo.blankArea = blankArea;
        // The width is taken from the result only for fixed-length labels; otherwise the current
        // view length stays.
        if (fixedLength == 1) {
            templateWidthInt = b.getFloat("templateWidthInt", 70);
        }
        templateHeightInt = b.getFloat("templateHeightInt", 12);

        DrawAreaYY.dragView.lb.Height = templateHeightInt;
        DrawAreaYY.dragView.lb.Width = templateWidthInt;
        // Equal heights reset oldHeight to 0, meaning no size change is pending.
        if (DrawAreaYY.dragView.lb.oldHeight == DrawAreaYY.dragView.lb.Height) {
            DrawAreaYY.dragView.lb.oldHeight = 0;
        }
        
        

        templateHeightInt = DrawAreaYY.dragView.lb.Height;
        // The Q1 theme shows the label's own height as the label height.
        if (SharePreUtil.getTheme() == R.style.Q1Theme) {
            DrawAreaYY.dragView.lb.labelHeight = DrawAreaYY.dragView.lb.Height;
            labelHeight = DrawAreaYY.dragView.lb.Height;
        }
        
        DragViewYY.isTrue = true;
        // A new paper type changes text layout, so each text element is rebuilt and an undo step
        // is recorded.
        if (nowPageType != DrawAreaYY.dragView.lb.printInfo.PageType) {
            for (BaseElement element : DrawAreaYY.dragView.lb.Elements) {
                if (element instanceof TextElementYY) {
                    TextElementYY baseElement = (TextElementYY) element;
                    baseElement.changePaperType(this.lb.printInfo.PageType);
                    baseElement.resetSize();
                    forceUpdateRecord = true;
                }
            }
        }

        if (forceUpdateRecord) {
            addOperateRecord();
        }

        updateHeight(false);

        //套用消耗品模板
        if (TextUtils.isEmpty(DrawAreaYY.dragView.lb.consumableIdentification)) {
            // Labels without a consumable id are offered the printer's template, unless the user
            // declined before or a consumable dialog is already showing.
            if (isCheckConsumableTemplateAgain && (consumablesUsrDialog == null || !consumablesUsrDialog.isShow())) {
                checkAndUseConsumableTemplate();
            }
        }
    }

    /**
     * After printing, rebuilds barcode elements that have a positive step so their drawing matches
     * the content after the print run.
     */
    private void refreshPrintElments() {
        for (BaseElement element : this.lb.Elements) {
            if (element instanceof BarCodeElementYY) {
                if (element.ddStep > 0) {
                    element.init();
                }
            }
        }
    }

    /**
     * Adds the image at the path as an image element and deletes the file; this method makes no
     * network call.
     */
    void uploadImage(String imagePath) {
        if (TextUtils.isEmpty(imagePath) || imagePath.split("/").length < 1) {
            return;
        }
        // BitmapUtils.maxBitmap is applied before the bitmap becomes the element content.
        Bitmap uploadBit = BitmapUtils.maxBitmap(TakePhotoUtil.getBitmaoFromSd(imagePath));
        _drawArea.addSingleView(ElementType.IMAGE, uploadBit, null, "");
        setVisibility(ElementType.IMAGE);
        // The cropped file is only a temporary copy, so it is deleted once the bitmap is in
        // memory.
        File oldFile = new File(imagePath);
        if (oldFile.exists()) {
            oldFile.delete();
        }
    }

    /**
     * Starts UCrop with output to destinationFileName in the cache directory, so that name must be
     * set before the camera or gallery step.
     */
    private void startCrop(Uri uri) {
        LogUtils.i("icon", "uri:" + uri);
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        UCrop.Options options = new UCrop.Options();
        // Output is limited to 500 × 500 pixels, saved as PNG with a free-form crop frame.
        uCrop.withMaxResultSize(500, 500);
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(20);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    /**
     * Offers camera or album for an image element; each choice needs its permission fully granted
     * first.
     */
    private void addImageElement() {
        DialogTranparentMenu dialog = new DialogTranparentMenu(getActivity());
        dialog.setParameters(getString(R.string.take_photo), getString(R.string.album), new DialogTranparentMenu.OnMenuClick() {
            @Override
            public void onClick(int index) {

                switch (index) {
                    case 1:
                        PermissionUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    dialog.dismiss();
                                    destinationFileName = System.currentTimeMillis() + ".png";
                                    TakePhotoUtil.startCamera(NewActivityYY.this, destinationFileName);
                                }
                            }
                        });
                        break;
                    case 2:
                        PermissionUtils.requestReadMediaPermission(getActivity(), new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    dialog.dismiss();
                                    destinationFileName = System.currentTimeMillis() + ".png";
                                    // Code 1003 is not REQ_SELECT_IMG, so openGallery clears the
                                    // recognition flag and the crop becomes an image element.
                                    openGallery(1003);
                                }
                            }
                        });
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Picks an image from the gallery; the request code also decides whether the crop is read by
     * OCR.
     */
    private void openGallery(int requestCode) {
        isIdentificationFlag = requestCode == REQ_SELECT_IMG ? true : false;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");

        startActivityForResult(intent, requestCode);
    }

    /**
     * Toolbar, bottom bar and canvas background clicks. Nothing happens until the drawing area
     * exists, and the page is refreshed before each action.
     */
    @OnClick({R.id.iv_back, R.id.iv_align_left, R.id.tv_height, R.id.tv_width,  R.id.tv_print,
            R.id.topiv_revoke, R.id.topiv_redo, R.id.iv_delete_element,
            R.id.iv_rotate_element, R.id.rl_scroll, R.id.iv_device_list, R.id.iv_switch_direction,
            R.id.btn_bar_code_property_yi_layout_yy,  R.id.btn_carry_out_picture_layout,R.id.btn_carry_out_text_layout,  R.id.btn_carry_out_yi_layout,R.id.btn_carry_out_line_layout,
            R.id.btn_carry_out_shape_layout, R.id.tv_save, R.id.page_fram, R.id.hv_scroll_view, R.id.tv_print_set, R.id.page_fram_parent, R.id.iv_amplification, R.id.iv_zoom_out})
    public void onViewClicked(View view) {
        if (_drawArea == null) {
            return;
        }
        updatePage();
        switch (view.getId()) {
            // Opens the printer list with request type 1.
            case R.id.iv_device_list:
                Intent intent = new Intent(getActivity(), MyPrinterActivity.class);
                intent.putExtra("requestType", 1);
                startActivityForResult(intent, 222);
                break;
            case R.id.iv_back:
                hideKeyboard(view);
                //只要有操作,就需要保存确认框!
                if (DrawAreaYY.revokeList != null && DrawAreaYY.revokeList.size() > 1) {
                    // Same save prompt as the back key, shown only when there are edits.
                    new SaveTemplateDialogUtils(this, getString(R.string.attention), getString(R.string.is_logged_out_after_saving), getString(R.string.tabelTile3), getString(R.string.not_save), getString(R.string.cancel), new SaveTemplateDialogUtils.OnClickListener() {
                        @Override
                        public void onClickListener(int which) {
                            if (which == 1) {
                                saveTemplate(true, true);
                            } else if (which == 2) {
                                FinishActivityManager.getManager().finishActivity(NewActivityYY.this);
                            }
                        }
                    });
                    break;
                }
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_align_left:
                showAlignDialog(view);
                break;
            case R.id.tv_height:
                // The Q1 theme edits size on the attribute screen; other themes re-read the height
                // from the connected printer.
                if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                    setTagAttribute();
                } else if (AppUtil.isBluetoothConnected()) {
                    updateHeightWithPostHandle(BasePrinter.getCurrentPrinter().getLabelHeight());
                }
                break;
            case R.id.tv_width:
                if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                    setTagAttribute();
                } else {
                    // The length panel starts from the current view length, fixed-length flag and
                    // alignment.
                    setTemplateLengthAttrYY.setTemplateLength(templateWidthInt);
                    setTemplateLengthAttrYY.setFixedLength(DrawAreaYY.dragView.lb.fixedLength);
                    setTemplateLengthAttrYY.setAlignment(DrawAreaYY.dragView.lb.alignment);
                    setVisibility(R.id.tv_width);
                }
                break;
            case R.id.tv_print_set:
                if (SharePreUtil.getTheme() == R.style.Q1Theme) {
                    setTagAttribute();
                } else {
                    // The label width is set to the display length before the print settings
                    // screen opens.
                    float displayLength = UtilYY.getDisplayLength(templateWidthInt, labelHeight, blankArea, pageTypeInt, fixedLength, false);
                    DrawAreaYY.dragView.lb.Width = displayLength;
                    Intent intent1 = new Intent(getApplicationContext(), PrintSettingsActivityYY.class);
                    intent1.putExtra("printSpeed", DrawAreaYY.dragView.lb.printInfo.PrintSpeed);
                    intent1.putExtra("printDestiny", DrawAreaYY.dragView.lb.printInfo.PrintDestiny);
                    intent1.putExtra("cutterflag", DrawAreaYY.dragView.lb.printInfo.cutPaper);
                    intent1.putExtra("blankArea", DrawAreaYY.dragView.lb.printInfo.blankArea);
                    intent1.putExtra("templateWidthInt", TTYBean.getDisplayLength());
                    intent1.putExtra("templateHeightInt", templateHeightInt);
                    intent1.putExtra("fixedLength", DrawAreaYY.dragView.lb.fixedLength);
                    intent1.putExtra("pageType", DrawAreaYY.dragView.lb.printInfo.PageType);
                    startActivityForResult(intent1, REQ_CODE_PRINT_SETTING);
                }
                break;
            case R.id.tv_save:
                DrawAreaYY.dragView.setUnSelected();
                // Editor mode 4 turns the second button into "save as"; in other modes it only
                // cancels.
                String cancelText = actionType == 4 ? getString(R.string.save_as) : getString(R.string.cancel);
                String defaultName = getString(R.string.tabelTile3);
                // Without user id and session the name dialog is shown and saving goes to the
                // device; signed-in users also pick a folder.
                if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    // Confirm saves under the typed name, or the "unnamed template" text when
                    // empty, keeping the template id.
                    new TagAttributeInputDialog(getActivity(), getString(R.string.tabelTile3) + getString(R.string.tabelTile2), null, -1, DrawAreaYY.dragView.lb.LabelName, 50, new TagAttributeInputDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String labelName) {
                            if (!TextUtils.isEmpty(labelName)) {
                                saveTemplate(true, false, labelName);
                                DrawAreaYY.dragView.lb.LabelName = labelName;
                            } else {
                                DrawAreaYY.dragView.lb.LabelName = getString(R.string.unnamed_template);
                                saveTemplate(true, false, getString(R.string.unnamed_template));
                            }
                        }
                    }, labelName -> {
                        // The second button does nothing when it only cancels; as "save as" it
                        // saves a new copy.
                        if (getString(R.string.cancel).equals(cancelText)) {
                            return;
                        }
                        if (!TextUtils.isEmpty(labelName)) {
                            saveTemplate(false, false, labelName);
                        } else {
                            saveTemplate(false, false, getString(R.string.unnamed_template));
                        }
                    }, null, cancelText, defaultName);
                } else {
                    SelectFolderDialog selectFolderDialog = new SelectFolderDialog(NewActivityYY.this, cancelText, defaultName, new SelectFolderDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String labelName) {
                            if (!TextUtils.isEmpty(labelName)) {
                                saveTemplate(true, false, labelName);
                                DrawAreaYY.dragView.lb.LabelName = labelName;
                            } else {
                                DrawAreaYY.dragView.lb.LabelName = getString(R.string.unnamed_template);
                                saveTemplate(true, false, getString(R.string.unnamed_template));
                            }
                        }

                    }, new SelectFolderDialog.OnInputDialogCancel() {
                        @Override
                        public void onInputDialogCancel(String labelName) {
                            if (getString(R.string.cancel).equals(cancelText)) {
                                return;
                            }
                            if (!TextUtils.isEmpty(labelName)) {
                                saveTemplate(false, false, labelName);
                            } else {
                                saveTemplate(false, false, getString(R.string.unnamed_template));
                            }
                        }
                    }, DrawAreaYY.dragView.lb.LabelName);
                    // The folder dialog is shown through XPopup without dragging or automatic
                    // keyboard, and is destroyed on dismiss.
                    new XPopup.Builder(this).enableDrag(false).autoFocusEditText(false).isDestroyOnDismiss(true).asCustom(selectFolderDialog).show();
                }
                break;
            case R.id.tv_print:

                // The flag is set just for this call, so only this press or a pending font flow
                // opens the print page.
                isShowPrintPage = true;
                pushToPrintActvity();
                isShowPrintPage = false;
                break;
            // These "done" buttons close their panel by passing their own id, which reaches the
            // default case and shows the tab menu.
            case R.id.btn_carry_out_line_layout:
            case R.id.btn_carry_out_shape_layout:
            case R.id.btn_carry_out_text_layout:
            case R.id.btn_carry_out_yi_layout:
            case R.id.btn_bar_code_property_yi_layout_yy:
            case R.id.btn_carry_out_picture_layout:
                 setVisibility(view.getId());
                break;
            case R.id.iv_amplification://放大
                // The old ratio is kept to rescale the drag view's pixel limits afterwards.
                float clickLastSacling = _drawArea.scalingRatio;
                // Labels longer than 300 mm in the print direction cannot be zoomed past 1.
                if ((  lb.Width > 300 && lb.printInfo.PrintDirect == 0) || (lb.Height > 300 && lb.printInfo.PrintDirect == 1)) {
                    if (_drawArea.scalingRatio >= 1) {
                        return;
                    }
                }
                // Already at the largest ratio in the list.
                if (_drawArea.scalingRatio >= DrawAreaYY.scalingRatioList[DrawAreaYY.scalingRatioList.length - 1]) {
                    ToastUtils.show(getActivity(), getString(R.string.scaled_to_maximum));
                    return;
                }

                // Moves to the first listed ratio above the current one. Example: list [0.5, 1, 2]
                // at 1 moves to 2.
                for (int i = 0; i < DrawAreaYY.scalingRatioList.length; i++) {
                    if (DrawAreaYY.scalingRatioList[i] > _drawArea.scalingRatio) {
                        _drawArea.scalingRatio = (DrawAreaYY.scalingRatioList[i]);
                        break;
                    }
                }
                // Pixel limits scale with the ratio. Example: 400 px at ratio 1 becomes 800 px at
                // ratio 2.
                DrawAreaYY.dragView.maxWidthPixel = (DrawAreaYY.dragView.maxWidthPixel / clickLastSacling) * _drawArea.scalingRatio;
                DrawAreaYY.dragView.maxHeightPixel = (DrawAreaYY.dragView.maxHeightPixel / clickLastSacling) * _drawArea.scalingRatio;
                updateLength(false);
                hvScrollView.invalidate();
                break;
            case R.id.iv_zoom_out://缩小

                // Zoom out moves to the largest listed ratio below the current one and stops at
                // the smallest.
                if (_drawArea.scalingRatio <= DrawAreaYY.scalingRatioList[0]) {
                    ToastUtils.show(getActivity(), getString(R.string.scaled_to_minimum));
                    return;
                }
                for (int i = DrawAreaYY.scalingRatioList.length - 1; i >= 0; i--) {
                    if (DrawAreaYY.scalingRatioList[i] < _drawArea.scalingRatio) {
                        _drawArea.scalingRatio = (DrawAreaYY.scalingRatioList[i]);
                        break;
                    }
                }
                updateLength(false);
                hvScrollView.invalidate();
                break;
            // Tapping empty canvas space leaves element editing and shows the tab menu.
            case R.id.hv_scroll_view:
            case R.id.page_fram:
            case R.id.page_fram_parent:
            case R.id.rl_scroll:
                 setVisibility(view.getId());
                ivDeleteElement.setVisibility(View.GONE);
                ivRotateElement.setVisibility(View.GONE);
                buttonToHide.setVisibility(View.VISIBLE);
                break;
            case R.id.topiv_redo:
                clickRedo();
                break;
            case R.id.topiv_revoke:
                clickRevoke();
                break;

            // Deletes the selected element and hides its buttons.
            case R.id.iv_delete_element:
                _drawArea.deleteView();
                ivDeleteElement.setVisibility(View.GONE);
                ivRotateElement.setVisibility(View.GONE);
                break;

            case R.id.iv_rotate_element:
                _drawArea.rotateSelectElement();
                break;
            case R.id.iv_switch_direction:
                // Swaps between the two print directions, 0 and 1, then redraws and recentres the
                // canvas.
                int printDirect = DrawAreaYY.dragView.lb.printInfo.PrintDirect == 0 ? 1 : 0;
                DrawAreaYY.dragView.lb.printInfo.PrintDirect = printDirect;
                updateLength(false);
                setVisibility(llTab.getId());
                _drawArea.scrollToCenter();
                ivDeleteElement.setVisibility(View.GONE);
                ivRotateElement.setVisibility(View.GONE);
                buttonToHide.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Binds the selected text, barcode, QR or table element to the freshly imported Excel table,
     * shows the file name in its panel, refreshes the content and records an undo step.
     */
    void addExcelUpdateUI(String excline) {

        if (DrawAreaYY.dragView.currentElement != null) {
            switch (DrawAreaYY.dragView.currentElement.type) {
                case ElementType.TEXT:
                    textAttributesYY2.tvFileName.setText(excline);
                    textAttributesYY2.llDataListing.setVisibility(View.VISIBLE);
                    textAttributesYY2.llJumpPage.setVisibility(View.VISIBLE);
                    // Text, barcode and QR elements point at data row 1, column 0, the first data
                    // cell under the header row.
                    DrawAreaYY.dragView.currentElement.dataSourceRowIndex = 1;
                    DrawAreaYY.dragView.currentElement.dataSourceColIndex = 0;
                    textAttributesYY2.changeData(false);

                    if (DrawAreaYY.dragView != null || DrawAreaYY.dragView.lb != null || DrawAreaYY.dragView.lb.excelDataSource != null || DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        ToastUtils.show(this, getString(R.string.switch_to_excel));
                    }
                    refreshData();
                    addOperateRecord();
                    break;
                case ElementType.BAR_CODE:
                    b1DAttrYY2.tvFileName.setText(excline);
                    b1DAttrYY2.llDataListing.setVisibility(View.VISIBLE);
                    b1DAttrYY2.llJumpPage.setVisibility(View.VISIBLE);
                    DrawAreaYY.dragView.currentElement.dataSourceRowIndex = 1;
                    DrawAreaYY.dragView.currentElement.dataSourceColIndex = 0;
                    b1DAttrYY2.changeData(false);
                    refreshData();
                    addOperateRecord();

                    if (DrawAreaYY.dragView != null || DrawAreaYY.dragView.lb != null || DrawAreaYY.dragView.lb.excelDataSource != null || DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        ToastUtils.show(this, getString(R.string.switch_to_excel));
                    }
                    break;
                case ElementType.QR_CODE:
                    qrCodeAttrYY.tvFileName.setText(excline);
                    qrCodeAttrYY.llDataListing.setVisibility(View.VISIBLE);
                    qrCodeAttrYY.llJumpPage.setVisibility(View.VISIBLE);
                    DrawAreaYY.dragView.currentElement.dataSourceRowIndex = 1;
                    DrawAreaYY.dragView.currentElement.dataSourceColIndex = 0;
                    qrCodeAttrYY.changeData(false);
                    refreshData();
                    addOperateRecord();

                    if (DrawAreaYY.dragView != null || DrawAreaYY.dragView.lb != null || DrawAreaYY.dragView.lb.excelDataSource != null || DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        ToastUtils.show(this, getString(R.string.switch_to_excel));
                    }
                    break;
                case ElementType.TABLE:
                     tableAttrYY.tvFileName.setText(excline);
                    tableAttrYY.llDataListing.setVisibility(View.VISIBLE);
                    tableAttrYY.llJumpPage.setVisibility(View.VISIBLE);
                    // Tables are bound through their own panel method instead of the row and
                    // column fields.
                    tableAttrYY.changeDataExeclFirst();
                    refreshData();
                    addOperateRecord();

                    if (DrawAreaYY.dragView != null || DrawAreaYY.dragView.lb != null || DrawAreaYY.dragView.lb.excelDataSource != null || DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        ToastUtils.show(this, getString(R.string.switch_to_excel));
                    }

                    break;
            }

        }
    }

    /**
     * Runs 100 ms later, after the panel changes above. Each element in an input mode of 1 or
     * above is pointed at the table's first data cell, and every element is then redrawn.
     */
    void refreshData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DrawAreaYY.dragView.lb.Elements != null) {
                    for (int index = 0; index < DrawAreaYY.dragView.lb.Elements.size(); index++) {
                        BaseElement baseElement = DrawAreaYY.dragView.lb.Elements.get(index);
                        if (baseElement.inputMode >= 1) {
                            // Table cells in mode "1" or "2" get row 1, column 0, the first data
                            // cell as content and the first header as column name.
                            if (baseElement.type == ElementType.TABLE) {
                                TableElementYY tableElement = (TableElementYY) baseElement;
                                for (String element : tableElement.textInputMode.keySet()) {

                                    if (!TextUtils.isEmpty(element)) {
                                        if (("1".equals(tableElement.textInputMode.get(element)) || ("2".equals(tableElement.textInputMode.get(element)))))
                                        {
                                            // 表格单个单元格为EXCEL模式的时候
                                            tableElement.textExcelRowIndex.put(element, "1");
                                            tableElement.textExcelColIndex.put(element, "0");
                                            // A table with no data row leaves the content empty.
                                            // Example: rows [["Name"], ["Apple"]] give content
                                            // "Apple" and column name "Name".
                                            if (DrawAreaYY.dragView.lb.excelDataSource.size() > 1 && DrawAreaYY.dragView.lb.excelDataSource.get(1).size() > 0) {
                                                String content = DrawAreaYY.dragView.lb.excelDataSource.get(1).get(0);
                                                tableElement.contentmap.put(element, TextUtils.isEmpty(content) ? "" : content);
                                            } else {
                                                tableElement.contentmap.put(element, "");
                                            }
                                            if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0 && DrawAreaYY.dragView.lb.excelDataSource.get(0).size() > 0) {
                                                String contentColName = DrawAreaYY.dragView.lb.excelDataSource.get(0).get(0);
                                                tableElement.textExcelSourceColName.put(element, TextUtils.isEmpty(contentColName) ? "" : contentColName);
                                            } else {
                                                tableElement.textExcelSourceColName.put(element, "");
                                            }
                                        }
                                    }

                                }

                            } else {
                                // Other elements get the same first cell through their own fields.
                                baseElement.dataSourceRowIndex = 1;
                                baseElement.dataSourceColIndex = 0;
                                if (DrawAreaYY.dragView.lb.excelDataSource.size() > 1 && DrawAreaYY.dragView.lb.excelDataSource.get(1).size() > 0) {
                                    String contentstr = DrawAreaYY.dragView.lb.excelDataSource.get(1).get(0);
                                    baseElement._content = TextUtils.isEmpty(contentstr) ? "" : contentstr;
                                } else {
                                    baseElement._content = "";
                                }
                                if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0 && DrawAreaYY.dragView.lb.excelDataSource.get(0).size() > 0) {
                                    String contentColName = DrawAreaYY.dragView.lb.excelDataSource.get(0).get(0);
                                    baseElement.dataSourceColName = TextUtils.isEmpty(contentColName) ? "" : contentColName;

                                } else {
                                    baseElement.dataSourceColName = "";
                                }
                            }
                        }

                        // Each element is passed to sendNoitcs; text elements then recompute from
                        // their content, all others init again.
                        DrawAreaYY.dragView.sendNoitcs(baseElement);
                        if (baseElement instanceof TextElementYY) {
                            ((TextElementYY) baseElement).contentChanged();
                        } else {
                            baseElement.init();
                        }
                    }
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                }
            }
        }, 100);
    }

    /**
     * Shows the panel for one element type or screen and hides the rest. The same code twice in a
     * row is ignored, except template selection, and nothing happens while no drag view exists.
     */
    public void setVisibility(int type) {
        // && binds tighter than ||, so either an unchanged code other than template selection or a
        // missing drag view returns here.
        if (this.currentVisibilityType == type && type != R.id.ll_select_template || DrawAreaYY.dragView == null) {
            return;
        }
        this.currentVisibilityType = type;

        // Every panel is hidden first so that only one is visible afterwards.
        llSetTemplateWidth.setVisibility(View.GONE);
        llTextLayoutYY.setVisibility(View.GONE);
        yiLayoutYY1.setVisibility(View.GONE);
        llQrCodeLayoutYY.setVisibility(View.GONE);
        lineLayout.setVisibility(View.GONE);
        formLayout.setVisibility(View.GONE);
        // A selected table with no selected cells shows whole-table settings; with selected cells
        // it shows cell settings.
        if (DrawAreaYY.dragView.currentElement != null && DrawAreaYY.dragView.currentElement.type == ElementType.TABLE) {
            if (TextUtils.isEmpty(((TableElementYY) DrawAreaYY.dragView.currentElement).callarray))
            {
                tableAttrYY.llFormAttributes.setVisibility(View.VISIBLE);
                tableAttrYY.llLatticeAttribute.setVisibility(View.GONE);
                tableAttrYY.tvFramGroup.setVisibility(View.VISIBLE);
                tableAttrYY.tvCellsGroup.setVisibility(View.GONE);
                tableAttrYY.tvStyleGroup.setVisibility(View.GONE);
            } else {
                tableAttrYY.llFormAttributes.setVisibility(View.GONE);
                tableAttrYY.llLatticeAttribute.setVisibility(View.VISIBLE);
                tableAttrYY.tvFramGroup.setVisibility(View.VISIBLE);
                tableAttrYY.tvCellsGroup.setVisibility(View.GONE);
                tableAttrYY.tvStyleGroup.setVisibility(View.GONE);
            }
        }

        // Tables that are not selected drop their cell selection, so highlighted cells do not
        // remain after switching away.
        for (BaseElement baseElement : lb.Elements) {
            if (baseElement.type == ElementType.TABLE) {
                TableElementYY tableElementYY = (TableElementYY) baseElement;
                if (tableElementYY.isselected == false) {
                    tableElementYY.callarray = "";
                    baseElement.init();
                }
            }

        }
        restLayout.setVisibility(View.GONE);
        imageLayoutYY.setVisibility(View.GONE);
        llLogoLayoutYY.setVisibility(View.GONE);
        llBackgroundLayoutYY.setVisibility(View.GONE);
        llTimeLayoutYY.setVisibility(View.GONE);
        llTab.setVisibility(View.GONE);
        llSelectTemplate.setVisibility(View.GONE);
        buttonToHide.setVisibility(View.GONE);
        // Element types that can be moved also show the delete and rotate buttons; frame images
        // and logos do not.
        switch (type) {
            case ElementType.TEXT:
                llTextLayoutYY.setVisibility(View.VISIBLE);

                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                break;
            case ElementType.BAR_CODE:
                yiLayoutYY1.setVisibility(View.VISIBLE);

                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                break;
            case ElementType.QR_CODE:
                llQrCodeLayoutYY.setVisibility(View.VISIBLE);

                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                break;
            case ElementType.LINE:
                lineLayout.setVisibility(View.VISIBLE);

                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                break;
            case ElementType.TABLE:
                formLayout.setVisibility(View.VISIBLE);

                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                break;
            case ElementType.FRAME_IMAGE:
                llBackgroundLayoutYY.setVisibility(View.VISIBLE);
                break;
            case ElementType.SHAPE:
                restLayout.setVisibility(View.VISIBLE);

                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                break;
            case ElementType.DATE:
                llTimeLayoutYY.setVisibility(View.VISIBLE);

                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                break;
            case ElementType.IMAGE :
                imageLayoutYY.setVisibility(View.VISIBLE);

                ivDeleteElement.setVisibility(View.VISIBLE);
                ivRotateElement.setVisibility(View.VISIBLE);
                break;
            case ElementType.LOGO:
                llLogoLayoutYY.setVisibility(View.VISIBLE);
                break;
            // Template selection deselects every element before the template list is shown.
            case R.id.ll_select_template:
                for (BaseElement baseElement : DrawAreaYY.dragView.lb.Elements) {
                    baseElement.isselected = false;
                    baseElement.iszoom = false;
                    ivDeleteElement.setVisibility(View.GONE);
                    ivRotateElement.setVisibility(View.GONE);
                }
                llSelectTemplate.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_width:
                llSetTemplateWidth.setVisibility(View.VISIBLE);
                ivDeleteElement.setVisibility(View.GONE);
                ivRotateElement.setVisibility(View.GONE);
                break;
            // Unknown codes, including button ids, show the element tab menu.
            default:
                llTab.setVisibility(View.VISIBLE);
                break;
        }
    }




    //清空所有内容,释放
    @Override
    public void finish() {
        // Static editor state is reset and the drawing area released before closing, so the next
        // editor starts empty.
        templateData = "[]";
        tExcelContent = "";
        lb = null;
        if (_drawArea != null) {
            _drawArea.release();
            _drawArea = null;
        }
        if (null != newProgressDialog && newProgressDialog.isShowing()) {
            newProgressDialog.dismiss();
        }
        // Clears the stored Excel path, so an Excel import after closing does not reuse it.
        SharePreUtil.setExcelpath("");
        super.finish();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_new_yy;
    }

    /**
     * Root view id passed to the base activity for its status bar handling.
     */
    @Override
    protected int getShowStatusBarRootID() {
        return R.id.home_new_yy;
    }

    @Override
    protected void onDestroy() {
        // Drops pending background retries so the handler does not run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // The template picker helper is also unregistered from EventBus with the activity.
        EventBus.getDefault().unregister(selectTemplateAttrYY);
        System.gc();
        super.onDestroy();
    }

    private void clickRevoke() {
        // Undo shows a message when the history is empty; otherwise it returns to the tab menu,
        // reverts, and updates the button states.
        if (!_drawArea.canRevoke()) {
            ToastUtils.show(getString(R.string.revoke_list_empty));
            return;
        }

        showElementSelect();
        _drawArea.revoke();
        refreshRedoAndRevokeStatus();
    }

    private void clickRedo() {
        if (!_drawArea.canRedo()) {
            ToastUtils.show(getString(R.string.redo_list_empty));
            return;
        }

        showElementSelect();
        _drawArea.reDo();
        refreshRedoAndRevokeStatus();
    }

    /**
     * Highlights the redo and undo icons only when those actions are possible.
     */
    public void refreshRedoAndRevokeStatus() {
        ivRedo.setSelected(_drawArea.canRedo());
        ivRevoke.setSelected(_drawArea.canRevoke());
    }

    /**
     * Works out the display length from the view length, height, blank area, paper type and fixed
     * length, stores it in TTYBean for the save and print settings paths, shows the width rounded
     * to whole millimetres and resizes the frame. Example: 69.6 is shown as 70 mm.
     */
    public float updateLength(boolean reSetLength) {

        LogUtils.i("updateLength  templateWidthInt:" + templateWidthInt + ": labelHeight:" + labelHeight + ":blankArea:" + blankArea + ":pageTypeInt:" + pageTypeInt);

        float displayLength = UtilYY.getDisplayLength(templateWidthInt, labelHeight, blankArea, pageTypeInt, fixedLength, reSetLength);
        TTYBean.setDisplayLength(displayLength);
        tvWidth.setText(getString(R.string.length_about) + String.format("%.0f", templateWidthInt) + "mm");
        if (DrawAreaYY.dragView != null) {
            // A height of 0 or less is raised to 1; the frame itself uses the label's height.
            if (templateHeightInt <= 0) {
                templateHeightInt = 1;
            }
            _drawArea.setDrawAreaFrame(false, templateWidthInt, lb.Height, 0, lb.printInfo.PrintDirect, lb.printInfo.series);
        }
        return displayLength;
    }

    private void showAlignDialog(View anchorView) {
        View topView = findViewById(R.id.topiv_redo);

        new XPopup.Builder(getActivity())
                .atView(anchorView)
                .popupPosition(PopupPosition.Bottom)
                .offsetX(-topView.getLeft())
                .hasShadowBg(false)
                .asCustom(new AttachPopupView(getActivity()) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.dialog_align_menu;
                    }

                    @Override
                    protected void onShow() {
                        super.onShow();
                        View.OnClickListener listener = v -> {
                            // Each button's tag holds its alignment type as text, parsed to an int
                            // for DrawAreaYY.align.
                            int alignType = Integer.parseInt(String.valueOf(v.getTag()));
                            _drawArea.align(alignType);
                            dismiss();
                        };
                        findViewById(R.id.iv_align_hor_left).setOnClickListener(listener);
                        findViewById(R.id.iv_align_hor_center).setOnClickListener(listener);
                        findViewById(R.id.iv_align_hor_right).setOnClickListener(listener);

                        findViewById(R.id.iv_align_ver_top).setOnClickListener(listener);
                        findViewById(R.id.iv_align_ver_center).setOnClickListener(listener);
                        findViewById(R.id.iv_align_ver_bottom).setOnClickListener(listener);
                    }
                }).show();

    }

    /**
     * Tells showMissingFontDialog that the font lookup has finished; the flag is true only for a
     * successful server reply.
     */
    public interface FontAvailabilityCallback {
        void onAvailableFontsChecked(boolean haveAvailableFonts);
    }
}
