/*
 * Drives the property panel for the label element being edited. It looks up its widgets under one
 * content view and keeps the bound element in _element. Every user action is written into that
 * element, followed by init() and a redraw of the shared DrawAreaYY.dragView. Content comes either
 * from manual input or from the rows in DrawAreaYY.dragView.lb.excelDataSource, where row 0
 * supplies column names and data rows start at 1. In manual input the first/previous/next/last
 * buttons step a whole number, or the trailing digits of the text, by a step value; in spreadsheet
 * mode they move a row index. Table elements keep per-cell row, column, mode and step strings in
 * maps keyed by getSelectedPosition(), while other elements use their own dataSourceRowIndex,
 * dataSourceColIndex and ddStep fields.
 */
package com.nornenix.app.module.edit2.newlabel;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.nornenix.app.R;
import com.nornenix.app.dialog.DialogUtils4;
import com.nornenix.app.dialog.RadioUtilDialog;
import com.nornenix.app.dialog.TagAttributeInputDialog;
import com.nornenix.app.module.SuperAttribute;
import com.nornenix.app.module.edit.activity.ExcelListActivityYY;
import com.nornenix.app.module.edit2.activity.NewActivityYY;
import com.nornenix.app.uitls.FormatUtil;
import com.nornenix.app.uitls.ToastUtils;
import com.nornenix.app.view.stv.core.BaseElement;
import com.nornenix.app.view.stv.tool.Global;
import com.nornenix.app.view.stv2.ElementType;
import com.nornenix.app.view.stv2.core2.BarCodeElementYY;
import com.nornenix.app.view.stv2.core2.ElementYY;
import com.nornenix.app.view.stv2.core2.QrCodeElementYY;
import com.nornenix.app.view.stv2.core2.TableElementYY;
import com.nornenix.app.view.stv2.core2.TextElementYY;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Subclasses choose the layout through viewId and may override isElementMirrorEnabled. Table-only
 * paths check for TableAttrYY4 with instanceof, or cast _element to TableElementYY directly after
 * testing its type.
 */
public abstract class BaseAttrYY4 extends SuperAttribute {
    private final String WidePrinterSeriesID = "5";
    /**
     * Element currently edited, or null until bindElement runs. The mirror listener,
     * refreshMirrorSetting and refreshPage check for null; most of the other click handlers
     * dereference it directly, so they expect an element to be bound.
     */
    public BaseElement _element = null;
    public NewActivityYY _context;
    /**
     * Root view found in the activity by the constructor's viewId; every widget field below is
     * looked up inside it.
     */
    public View contentView;
    // 镜像设置
    protected RadioGroup elementMirrorRadioGroup;
    protected LinearLayout elementMirrorLinearLayout;
    // 元素当前显示内容
    public TextView textContent;
    //扫描图标
    public ImageView scanGetContent;
    //跳页
    public TextView tv_datapages;
    /**
     * iv_begin and iv_shadowe jump to the first and last value, while previous and next move by
     * one row, or by the step in manual input.
     */
    ImageView iv_begin;
    // 上一个Excel数据
    ImageView previous;
    // 下一个Excel数据
    ImageView next;
    ImageView iv_shadowe;

    //底边
    public View rl_dibian;
    //步长
    public TextView textViewdibian;
    private ImageView jia_x_dibian;
    private ImageView jian_x_dibian;

    //当前
    public View llNow;
    //数据属性选择
    //选择文件xlsx文件
    public View llFileName;
    public TextView tvFileName;
    /**
     * Labels for the file-source picker, filled in the constructor; their positions match the item
     * indexes handled in its callback.
     */
    private ArrayList<String> excelSource;

    //数据列
    public View llDataListing;
    public TextView tvDataListingName;
    //跳页
    public View llJumpPage;
    /**
     * Input-mode selector. The navigation buttons parse the checked button's tag, and a tag of 1
     * means spreadsheet rows.
     */
    public RadioGroup radioGroupInputMode;

    /**
     * Wires the mirror group before anything else so that partial layouts still support mirroring.
     * With fullLayout false it returns early, and every data, step and mode widget field stays
     * null. bindElement and updateListener write to those widgets, so they only work on panels
     * built with fullLayout true.
     */
    public BaseAttrYY4(NewActivityYY context, int viewId, boolean fullLayout) {
        _context = context;
        contentView = context.findViewById(viewId);
        elementMirrorRadioGroup = contentView.findViewById(R.id.rg_mirror);
        elementMirrorLinearLayout = contentView.findViewById(R.id.rgmirror_linear_layout);
        if (elementMirrorRadioGroup != null) {
            elementMirrorRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Checked-state changes that arrive before any element is bound are ignored.
                    if (_element == null) {
                        return;
                    }
                    // rb_mirror1 means not mirrored, and any other checked id turns mirroring on.
                    // init() then rebuilds the element with the new flag.
                    if (i == R.id.rb_mirror1) {
                        _element.isMirror = false;
                    } else {
                        _element.isMirror = true;
                    }
                    _element.init();
                }
            });
        }
        // Runs before the early return so the mirror row is shown or hidden even on partial
        // layouts. Because this is called from the constructor, an override of
        // isElementMirrorEnabled runs before the subclass's own field initializers have run.
        updateMirrorSettingVisibility();
        if (!fullLayout) {
            return;
        }
        textContent = contentView.findViewById(R.id.tv_now);
        //扫描图标
        scanGetContent = contentView.findViewById(R.id.iv_scan_get_content);
        //跳页
        tv_datapages = contentView.findViewById(R.id.tv_datapages);
        // Tapping the page indicator opens the jump-to-row dialog built in skip().
        tv_datapages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip();
            }
        });
        iv_begin = contentView.findViewById(R.id.iv_begin);

        // Each of the four navigation handlers first parses the tag of the checked mode button as
        // an int: 1 selects spreadsheet navigation, and any other value selects manual stepping of
        // _content. radioGroupInputMode is assigned later in the constructor, but it is only read
        // when a button is clicked, so that order is fine.
        iv_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳到第一个数据
                int radiovalue = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                // The first data row is 1, because row 0 of excelDataSource holds the column
                // names. When the element is already there, nothing is reloaded or recorded.
                if (radiovalue == 1){//读取数据表格
                    if (_element.type == ElementType.TABLE){
                        String selectedPostion = getSelectedPosition();
                        // A table keeps its row per cell as a string in textExcelRowIndex, keyed
                        // by the selected position, so only that cell moves.
                        String excelRowIndex = ((TableElementYY) _element).textExcelRowIndex.get(selectedPostion);
                        if ("1".equals(excelRowIndex)){
                            return;
                        }
                        ((TableElementYY) _element).textExcelRowIndex.put(selectedPostion,"1");
                        changeDataExecl();
                        addOperateRecord();
                    }else {
                        // No addOperateRecord call is needed in this branch, because changeData()
                        // records the operation itself through its needRecord default of true. The
                        // table branch above calls it explicitly after changeDataExecl.
                        if (_element.dataSourceRowIndex == 1){
                            return ;
                        }
                        _element.dataSourceRowIndex = 1;
                        changeData();
                    }

                }else {//手动输入
                    // In manual input only content that FormatUtil accepts as numeric is reset to
                    // 1. Text with a trailing number is left as it is, but it is still redisplayed
                    // and redrawn.
                    if (FormatUtil.isNumeric(_element._content)) {
                        _element._content = "1";
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    // Redraw sequence repeated after every manual content change: invalidate the
                    // drawing view, refresh its image, then send the element through sendNoitcs.
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    // 更新面板上的元素信息
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });
        // 设置上一个ExcelImage的监听器
        previous = contentView.findViewById(R.id.previous);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int radiovalue = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (radiovalue == 1){
                    if (_element.type == ElementType.TABLE){
                        String selectedPostion = getSelectedPosition();
                        String excelRowIndex = ((TableElementYY) _element).textExcelRowIndex.get(selectedPostion);
                        // A missing row string counts as row 1, so previous does nothing on a cell
                        // that has never been given a row.
                        int last = 1;
                        if (!TextUtils.isEmpty(excelRowIndex)){
                            last = Integer.valueOf(excelRowIndex);
                        }

                        if (last <= 1){
                            return;
                        }
                        last--;
                        ((TableElementYY) _element).textExcelRowIndex.put(selectedPostion,String.valueOf(last));
                        changeDataExecl();
                        addOperateRecord();
                    }else {
                        if (_element.dataSourceRowIndex <= 1){
                            return ;
                        }
                        _element.dataSourceRowIndex--;
                        _element.dataSourceRowIndex = _element.dataSourceRowIndex > 1?_element.dataSourceRowIndex:1;
                        changeData();
                    }
                }else { //递增
                    // 判断是否为数字
                    if (FormatUtil.isNumeric(_element._content) && _element._content != ""){
                        //两种递增方式：1：当前值减步长（如果默认步长为1，则整体-1）
                        //2、获取末尾的整数值，当前值-1.

                        BigInteger  lstcontent =  new BigInteger(_element._content).subtract(BigInteger.valueOf(_element.ddStep)); //长整型
                        // Decrements by ddStep and floors the result at 1. Content 10 with step 3
                        // becomes 7. Content 2 with step 5 gives -3, which is replaced by 1.
                        // Leading zeros are not restored when stepping down, so 007 with step 1
                        // becomes 6.
                        BigInteger nextcontent = BigInteger.ONE;
                        if(lstcontent.compareTo(BigInteger.ONE) > 0){
                            nextcontent = lstcontent;
                        }

                        _element._content  = String.valueOf(nextcontent);

                    }
                    else{
                        //截取末尾的整数值

                        Matcher matcher = Pattern.compile("\\d+$").matcher(_element._content);

                        if (matcher.find()) {
                            BigInteger nextcontent = BigInteger.ONE;
                            // Only the digits at the very end are stepped. For ABC12 with step 5
                            // the match 12 becomes 7, giving ABC7, and the padding is dropped, so
                            // A009 with step 1 becomes A8. Content with no trailing digits is left
                            // unchanged but is still redisplayed.
                            BigInteger lstcontent  = new BigInteger(matcher.group()).subtract(BigInteger.valueOf(_element.ddStep)); //长整型
                            if (lstcontent.compareTo(BigInteger.ONE) > 0){
                                nextcontent = lstcontent;
                            }
                            //拼接得到新串
                            _element._content =   _element._content.substring(0, _element._content.length() -  matcher.group().length()) + String.valueOf(nextcontent);
                        }

                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    // 更新面板上的元素信息
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
                //上一个数据
            }
        });
        // 设置下一个ExcelImage的监听器
        next = contentView.findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取下一个Excel文件中的Text
                int radiovalue = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (radiovalue == 1){
                    if (_element.type == ElementType.TABLE){
                        String selectedPostion = getSelectedPosition();
                        String excelRowIndex = ((TableElementYY) _element).textExcelRowIndex.get(selectedPostion);
                        int last = 1;
                        if (!TextUtils.isEmpty(excelRowIndex)){
                            last = Integer.valueOf(excelRowIndex);
                        }
                        // The last data row is size() - 1. With a header plus three data rows the
                        // size is 4, so next stops at row 3.
                        if (last >= DrawAreaYY.dragView.lb.excelDataSource.size() - 1){
                            return ;
                        }
                        ((TableElementYY) _element).textExcelRowIndex.put(selectedPostion,String.valueOf(last + 1));
                        changeDataExecl();
                        addOperateRecord();
                    }else {
                        // Same upper bound for non-table elements. changeData then loads the new
                        // row and records the operation.
                        int last = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                        if (_element.dataSourceRowIndex >= last){
                            return ;
                        }
                        _element.dataSourceRowIndex ++;
                        changeData();
                    }
                    //Excel数据
                }else {//递增
                    // 下一个数据
                    // 判断是否为数字
                    if (FormatUtil.isNumeric(_element._content) && _element._content != ""){
                        //一、当前值加步长（如果默认步长为1，则整体+1）
                        //二、获取末尾的整数值，当前值+1.
                        //产生新完整串  n+ (15/16 - len()+"" ) 个0
                        BigInteger  bigInteger_max = new BigInteger("9999999999999999");
                        // Adds ddStep, caps the result at sixteen nines, and pads it back to the
                        // original length with leading zeros. 0099 with step 1 gives 100, padded
                        // to 0100. 99 with step 1 gives 100; len1 is -1, so no zeros are added and
                        // the text grows by one digit.
                        BigInteger  lstcontent = new BigInteger(_element._content );
                        int len = _element._content.length();
                        BigInteger nextcontent = lstcontent.add(BigInteger.valueOf(_element.ddStep)).min(bigInteger_max);
                        String lenstr = "";
                        int len1 = len - String.valueOf(nextcontent).length();
                        for (int i = 0; i< len1 ; i ++) {
                            lenstr += "0";
                        }

                        _element._content  = lenstr + nextcontent;

                    }
                    else{
                        //截取末尾的整数值
                        Matcher matcher = Pattern.compile("\\d+$").matcher(_element._content);
                        if (matcher.find()) {
                            BigInteger  bigInteger_max = new BigInteger("9999999999999999");
                            //字符转数值（大数）
                            BigInteger  lstcontent = new BigInteger(matcher.group() );
                            BigInteger nextcontent = lstcontent.add(BigInteger.valueOf(_element.ddStep)).min(bigInteger_max);
                            String lenstr = "";
                            //确保末尾数值不影响其他字符长度
                            int len1 = _element._content.length() - String.valueOf(nextcontent).length() -  _element._content.substring(0, _element._content.length() -  matcher.group().length()).length();
                            // len1 is the width of the old trailing digits minus the width of the
                            // new number, so the suffix keeps its width. AB09 plus 1 gives 10 with
                            // len1 0, so AB10. AB009 plus 1 gives len1 1, so AB010.
                            for (int i = 0; i< len1 ; i ++) {
                                lenstr += "0";
                            }
                            //拼接得到新串
                            _element._content =  _element._content.substring(0, _element._content.length() -  matcher.group().length()) + lenstr + nextcontent ;
                        }

                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    // 更新面板上的元素信息
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });
        // 跳到最后一个数据
        iv_shadowe = contentView.findViewById(R.id.iv_shadowe);
        iv_shadowe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取读表格
                int radiovalue = Integer.parseInt(radioGroupInputMode.findViewById(radioGroupInputMode.getCheckedRadioButtonId()).getTag().toString());
                if (radiovalue == 1) {
                    // The last data row is excelDataSource.size() - 1, the same bound used by
                    // next.
                    int last = DrawAreaYY.dragView.lb.excelDataSource.size() - 1;
                    if (_element.type == ElementType.TABLE) {
                        String selectedPostion = getSelectedPosition();
                        // The stored row is compared as a string with the last index, so a cell
                        // that has no row yet never matches and is set to the last row.
                        if ((String.valueOf(last).equals(((TableElementYY) _element).textExcelRowIndex.get(selectedPostion)))) {
                            return;
                        }
                        ((TableElementYY) _element).textExcelRowIndex.put(selectedPostion, String.valueOf(last));
                        changeDataExecl();
                        addOperateRecord();
                    } else {
                        if (_element.dataSourceRowIndex == last) {
                            return;
                        }
                        _element.dataSourceRowIndex = last;
                        changeData();
                    }
                }else {//设置最大值 9999999999999999
                    // 判断是否为数字
                    if (FormatUtil.isNumeric(_element._content)){
                        // Numeric content is set to the same sixteen-nine ceiling that next caps
                        // at. Non-numeric content is only redisplayed and redrawn.
                        _element._content = "9999999999999999";
                    }
                    textContent.setText(_element._content);
                    tv_datapages.setText(_element._content);
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    // 更新面板上的元素信息
                    DrawAreaYY.dragView.sendNoitcs(_element);
                }
            }
        });

        rl_dibian = contentView.findViewById(R.id.rl_dibian);
        llNow = contentView.findViewById(R.id.ll_now);//当前 : ...

        // 数据属性选择
        llFileName = contentView.findViewById(R.id.ll_file_name);
        tvFileName = contentView.findViewById(R.id.tv_file_name);
        //数据列
        llDataListing = contentView.findViewById(R.id.ll_data_listing);
        tvDataListingName = contentView.findViewById(R.id.tv_data_listing_name);

        //跳页
        llJumpPage = contentView.findViewById(R.id.ll_jump_page);

        //选择文件数据源
        excelSource = new ArrayList<>();
        // The order of these three labels defines the item indexes 0, 1 and 2 handled in the
        // switch below, so reordering them requires changing the cases as well.
        excelSource.add(_context.getString(R.string.my_import_excel));//导入Excel
        excelSource.add(_context.getString(R.string.qq_import_excel));//导入Excel
        excelSource.add(_context.getString(R.string.wechat_import_excel));//导入Excel
        if (tvFileName != null) {
            tvFileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils4 dialog = new DialogUtils4(_context , excelSource, new DialogUtils4.OnItemClick() {
                        @Override
                        public void onItemClick(View v, int item){
                            switch (item) {
                                case 0:
                                    //导入Excel
                                    Intent intent_excel = new Intent(_context, ExcelListActivityYY.class);
                                    // The chosen spreadsheet comes back to the activity under
                                    // request code 2424, not through a callback in this class.
                                    _context.startActivityForResult(intent_excel, 2424);
                                    break;
                                case 1:
                                    //qq
                                    try {

                                        // Cases 1 and 2 launch an external app by explicit
                                        // component name. If it is not installed, startActivity
                                        // throws, and the catch reports this with a toast instead
                                        // of crashing.
                                        Intent i = new Intent();

                                        i.setComponent(new ComponentName("com.tencent.mobileqq","com.tencent.mobileqq.activity.SplashActivity"));

                                        // FLAG_ACTIVITY_NEW_TASK starts the other app in its own
                                        // task rather than on top of this editor's task.
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        _context.startActivity(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.show(_context,_context.getString(R.string.whether_to_install_qq));
                                    }

                                    break;
                                case 2:
                                    try {

                                        Intent intent = new Intent();
                                        ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");


                                        intent.setAction(Intent.ACTION_MAIN);
                                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setComponent(cn);
                                        _context.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtils.show(_context,_context.getString(R.string.whether_to_install_wechat));
                                    }
                                    break;
                            }


                        }
                    });
                }
            });
        }

        // Opens the column picker. When no spreadsheet is loaded there are no column names to
        // offer, so the handler returns before building the dialog.
        llDataListing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //数据列
                if (DrawAreaYY.dragView.lb.excelDataSource.size() == 0) {
                    return;
                }
                // The header row supplies the option labels, so option index i is spreadsheet
                // column i.
                List<String> textExcelColList = DrawAreaYY.dragView.lb.excelDataSource.get(0);
                int index = 0;
                // Preselects the current column. For non-table elements a negative
                // dataSourceColIndex, meaning no column has been chosen yet, is shown as the first
                // column. For tables it uses the stored column string of the selected cell, or 0
                // when that string is missing.
                if (!(_element != null && _element.type == ElementType.TABLE )){
                    index = _element.dataSourceColIndex >= 0 ? _element.dataSourceColIndex : 0;
                }else {
                    String selectedPostion = getSelectedPosition();
                    String excelColIndex = ((TableElementYY) _element).textExcelColIndex.get(selectedPostion);
                    if (!TextUtils.isEmpty(excelColIndex)){
                        index = Integer.valueOf(excelColIndex);
                    }
                }
                RadioUtilDialog dialog = new RadioUtilDialog(_context , _context.getString(R.string.Data_listing2), index, textExcelColList, new RadioUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int item) {
                        // For a table, the chosen column is applied to every cell listed in
                        // callarray. Each "|" segment longer than two characters, with its
                        // parentheses removed, becomes a map key, and that cell is reset to row 1
                        // in the chosen column. With "(1,2)" the key is 1,2.
                        if (_element != null && _element.type == ElementType.TABLE){
                            String callarray = ((TableElementYY) _element).callarray;
                            String[] split = callarray.split("\\|");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].length() > 2){
                                    String s = split[i];
                                    s = s.replace("(", "");
                                    s = s.replace(")", "");
                                    ((TableElementYY) _element).textExcelRowIndex.put(s,"1");
                                    ((TableElementYY) _element).textExcelColIndex.put(s,String.valueOf(item));
                                }
                            }
                            changeDataExecl();
                        }else {
                            // Non-table elements restart at data row 1 in the chosen column, and
                            // changeData reloads the content and records the operation.
                            _element.dataSourceRowIndex = 1;
                            _element.dataSourceColIndex = item;
                            changeData();
                        }

                    }
                });
                dialog.show();
            }
        });

        radioGroupInputMode = contentView.findViewById(R.id.radio3);
        // Switches to manual input: the step and current-value rows become visible, the file,
        // column and page rows are hidden, and the element's inputMode becomes 0. The page
        // indicator then shows the raw content instead of a row count.
        contentView.findViewById(R.id.radio3_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(_context.getString(R.string.switch_to_text));
                rl_dibian.setVisibility(View.VISIBLE);
                llNow.setVisibility(View.VISIBLE);
                llDataListing.setVisibility(View.GONE);
                llFileName.setVisibility(View.GONE);


                llJumpPage.setVisibility(View.GONE);
                if (_element != null){
                    _element.inputMode = 0 ;
                    tv_datapages.setText(_element._content);
                    if (_element.type == ElementType.TABLE){
                        if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0 ) {//不为空
                            tvFileName.setText("" );
                            llDataListing.setVisibility(View.GONE);
                            llJumpPage.setVisibility(View.GONE);
                            Log.i("TAG","这里改变了");
                            //手动输入
                            String callarray = ((TableElementYY) _element).callarray;
                            String[] split = callarray.split("\\|");

                            for (int i = 0; i < split.length; i++) {
                                if (split[i].length() > 2){
                                    String s = split[i];
                                    s = s.replace("(", "");
                                    s = s.replace(")", "");
                                }
                            }
                        }
                    }else {
                        // For non-table elements with data loaded, changeData still runs after
                        // inputMode has been set to 0. It reloads _content from the stored row and
                        // column and records an operation.
                        if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0 ) {//不为空 tvFileName
                            tvFileName.setText("" );
                            llDataListing.setVisibility(View.GONE);
                            llJumpPage.setVisibility(View.GONE);
                            Log.i("TAG","这里改变了");
                            changeData();
                        }
                    }
                }
            }
        });
        // Switches to spreadsheet mode. The step row is hidden and the file row shown even when no
        // element is bound. The column and page rows only become visible when data is loaded.
        contentView.findViewById(R.id.radio3_btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentView.findViewById(R.id.rl_dibian).setVisibility(View.GONE);
                rl_dibian.setVisibility(View.GONE);
                llFileName.setVisibility(View.VISIBLE);
                if (_element == null){
                    return;
                }
                if (_element.type == ElementType.TABLE){
                    _element.inputMode = 1 ;
                    // Tables record mode 1 for the selected cell in textInputMode. A missing or
                    // negative column string is defaulted to column 0 and row 1 before the cell is
                    // loaded.
                    if (BaseAttrYY4.this instanceof TableAttrYY4){
                        String selectedPostion = ((TableAttrYY4) BaseAttrYY4.this).getSelectedPosition();
                        ((TableElementYY) _element).textInputMode.put(selectedPostion,String.valueOf(1));
                        if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0 ) {

                            tvFileName.setText(DrawAreaYY.dragView.excelFileName);//文件名
                            llDataListing.setVisibility(View.VISIBLE);
                            llJumpPage.setVisibility(View.VISIBLE);
                            //赋值
                            String excelColIndex = ((TableElementYY) _element).textExcelColIndex.get(selectedPostion);
                            if (TextUtils.isEmpty(excelColIndex) || Integer.valueOf(excelColIndex) < 0){
                                ((TableElementYY) _element).textExcelColIndex.put(selectedPostion,"0");
                                ((TableElementYY) _element).textExcelRowIndex.put(selectedPostion,"1");
                            }
                        }
                    }

                    if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        changeDataExecl();
                        // The toast only fires on a real switch: llNow is still visible only when
                        // the panel was in manual input. llNow is hidden right afterwards, so a
                        // second tap shows no toast.
                        if (llNow.getVisibility() == View.VISIBLE){
                            ToastUtils.show(_context.getString(R.string.switch_to_excel));
                        }
                    }
                    llNow.setVisibility(View.GONE);
                }else {
                    _element.inputMode = 1 ;
                    if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        tvFileName.setText(DrawAreaYY.dragView.excelFileName);//文件名
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.VISIBLE);
                        // A negative column index means the element has no column yet, so it
                        // starts at column 0 and row 1. A column chosen earlier is kept.
                        if (_element.dataSourceColIndex < 0) {
                            _element.dataSourceColIndex = 0;
                            _element.dataSourceRowIndex = 1;
                        }
                        changeData();
                        if (llNow.getVisibility() == View.VISIBLE){
                            ToastUtils.show(_context.getString(R.string.switch_to_excel));
                        }
                    }
                    llNow.setVisibility(View.GONE);
                }

            }
        });

        //底边
        textViewdibian = contentView.findViewById(R.id.text_x_dibian);
        jia_x_dibian = contentView.findViewById(R.id.jia_x_dibian);
        jian_x_dibian = contentView.findViewById(R.id.jian_x_dibian);
        //减
        jian_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The step buttons do nothing unless the bound element is flagged isselected;
                // changeDataExecl sets that flag after loading a table cell.
                if (!_element.isselected){
                    return;
                }
                // Each cell named in callarray keeps its own step in textDdStep; a missing entry
                // counts as 0, and the result is floored at 0. resetTextByRecord is called once
                // per cell, so the call for the last cell is the last one made.
                if (_element.type == ElementType.TABLE){
                    String callarray = ((TableElementYY) _element).callarray;
                    String[] split = callarray.split("\\|");
                    for (int i = 0; i < split.length; i++) {
                        if (split[i].length() > 2){
                            String s = split[i];
                            s = s.replace("(", "");
                            s = s.replace(")", "");
                            String stepText = ((TableElementYY) _element).textDdStep.get(s);
                            int step = 0;
                            if (!TextUtils.isEmpty(stepText)){
                                step = Integer.valueOf(stepText);
                            }
                            step--;
                            if (step < 0){
                                step = 0 ;
                            }
                            ((TableElementYY) _element).textDdStep.put(s,String.valueOf(step));

                            resetTextByRecord(String.valueOf(step),textViewdibian);
                        }
                    }
                }else {
                    // The non-table step is floored at 0. A step of 0 makes previous and next keep
                    // the numeric value unchanged.
                    _element.ddStep--;
                    _element.ddStep = _element.ddStep > 0?_element.ddStep:0;
                    resetTextByRecord(String.valueOf(_element.ddStep), textViewdibian);
                }

            }
        });
        //加
        jia_x_dibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same selection guard as the decrement button.
                if (!_element.isselected){
                    return;
                }
                if (_element.type == ElementType.TABLE){
                    String callarray = ((TableElementYY) _element).callarray;
                    String[] split = callarray.split("\\|");
                    for (int i = 0; i < split.length; i++) {
                        if (split[i].length() > 2){
                            String s = split[i];
                            s = s.replace("(", "");
                            s = s.replace(")", "");
                            String stepText = ((TableElementYY) _element).textDdStep.get(s);
                            int step = 0;
                            if (!TextUtils.isEmpty(stepText)){
                                step = Integer.valueOf(stepText);
                            }
                            step++;
                            if (step < 0){
                                step = 0 ;
                            }
                            // Table cell steps are capped at 999 going up, matching the non-table
                            // limit below.
                            if(step >= 999){
                                step = 999 ;
                            }
                            ((TableElementYY) _element).textDdStep.put(s,String.valueOf(step));
                            resetTextByRecord(String.valueOf(step),textViewdibian);
                        }
                    }
                }else {
                    // The non-table step only increments while it is below 999, so it never
                    // exceeds 999.
                    if(_element.ddStep < 999){
                        _element.ddStep ++;
                    }
                    resetTextByRecord(String.valueOf(_element.ddStep), textViewdibian);
                }

            }
        });
        //底边输入框
        textViewdibian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies the typed step, clamped to the range 0 to 999. An empty input means 0.
                // For tables, every cell in callarray receives the same value.
                TagAttributeInputDialog.OnInputDialogComfirm onInputDialogComfirm = new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String inputStr) {
                        if (_element.type == ElementType.TABLE){
                            String callarray = ((TableElementYY) _element).callarray;
                            String[] split = callarray.split("\\|");
                            for (int i = 0; i < split.length; i++) {
                                if (split[i].length() > 2){
                                    String s = split[i];
                                    s = s.replace("(", "");
                                    s = s.replace(")", "");

                                    int step = 0;
                                    if (!TextUtils.isEmpty(inputStr)){
                                        step = Integer.valueOf(inputStr);
                                    }
                                    step = step > 0 ? step : 0;
                                    if (step < 0){
                                        step = 0 ;
                                    }
                                    if(step >= 999){
                                        step = 999 ;
                                    }
                                    ((TableElementYY) _element).textDdStep.put(s,String.valueOf(step));
                                    resetTextByRecord(String.valueOf(step),textViewdibian);
                                }
                            }
                        }else {
                            //inputStr若为空，则设置为0
                            if(TextUtils.isEmpty(inputStr)){
                                _element.ddStep = 0 ;
                            }else {
                                _element.ddStep = Integer.valueOf(inputStr);
                            }
                            if(_element.ddStep <= 0){
                                _element.ddStep = 0;
                            }else if(_element.ddStep >= 999){
                                _element.ddStep = 999;
                            }
                            // The non-table branch writes the label directly instead of going
                            // through resetTextByRecord as the table branch does.
                            textViewdibian.setText(String.valueOf(_element.ddStep));
                        }

                    }
                };
                // Opens a numeric-only input dialog prefilled with the label's current text; the
                // confirm callback above applies the value.
                new TagAttributeInputDialog(_context, _context.getString(R.string.recursive_variable), _context.getString(R.string.please_enter_variable), InputType.TYPE_CLASS_NUMBER, (textViewdibian.getText().toString()),9 , onInputDialogComfirm);

            }
        });
    }

    /**
     * Binds a new element and syncs every data-related widget to it. When no spreadsheet rows are
     * loaded, the element is forced to manual input, which overwrites a stored inputMode of 1.
     * Checking a radio button programmatically does not fire the buttons' click listeners, so the
     * visibility of each row is set here explicitly.
     */
    public void bindElement(BaseElement element){
        _element =  element ;

        //手动输入的，关掉数据列表
        if(DrawAreaYY.dragView.lb.excelDataSource.size()<=0){
            element.inputMode = 0 ;
        }
        textViewdibian.setText(String.valueOf(element.ddStep));

        tvDataListingName.setText(element.dataSourceColName);


        if(element.inputMode == 0){//手动

            radioGroupInputMode.check(R.id.radio3_btn1);
            llNow.setVisibility(View.VISIBLE);
            llFileName.setVisibility(View.GONE);          //数据属性选择
            llDataListing.setVisibility(View.GONE);      //数据列
            llJumpPage.setVisibility(View.GONE);
            rl_dibian.setVisibility(View.VISIBLE);//底边

            // The page indicator shows the content only when the step is positive. With step 0 it
            // keeps whatever text it had before.
            if(element.ddStep > 0){
                tv_datapages.setText(element._content);//跳页
            }
        }else {//读表
            // Spreadsheet mode: the file, column and page rows are shown, and the step and
            // current-value rows are hidden.
            radioGroupInputMode.check(R.id.radio3_btn3);
            rl_dibian.setVisibility(View.GONE);//底边
            llNow.setVisibility(View.GONE);
            llFileName.setVisibility(View.VISIBLE);          //数据属性选择
            tvFileName.setText(DrawAreaYY.dragView.excelFileName);//文件名
            llDataListing.setVisibility(View.VISIBLE);      //数据列
            llJumpPage.setVisibility(View.VISIBLE);

            // A negative column index is defaulted to column 0 and row 1 before the content is
            // loaded.
            if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0 ) {
                tvFileName.setText(DrawAreaYY.dragView.excelFileName);//文件名
                if (_element.dataSourceColIndex < 0) {
                    _element.dataSourceColIndex = 0;
                    _element.dataSourceRowIndex = 1;
                }
                // llDataListing was made visible just above, so this condition always holds on
                // this path. changeData(false) reloads the content without adding an operation
                // record.
                if(llDataListing.getVisibility() == View.VISIBLE){
                    changeData(false);//这里不需要记录操作
                }
             }
        }

    }


    /**
     * Shows the mirror row only when isElementMirrorEnabled returns true, which this class always
     * does. The null check covers layouts that have no mirror row.
     */
    protected void updateMirrorSettingVisibility() {
        if (elementMirrorLinearLayout != null) {
            if (isElementMirrorEnabled()) {
                elementMirrorLinearLayout.setVisibility(View.VISIBLE);
            } else {
                elementMirrorLinearLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Re-syncs the mirror radio buttons with the bound element.
     */
    protected void refreshMirrorSetting() {
        updateMirrorSettingVisibility();
        if (elementMirrorRadioGroup == null || _element == null) {
            return;
        }
        // If the checked button changes, the listener installed in the constructor fires, writes
        // isMirror back, and calls init() on the element again.
        elementMirrorRadioGroup.check(_element.isMirror ? R.id.rb_mirror2 : R.id.rb_mirror1);
    }

    /**
     * Hook for subclasses that hide mirroring; it is consulted both from the constructor and from
     * refreshMirrorSetting.
     */
    protected boolean isElementMirrorEnabled() {
        return true;
    }





    /**
     * Loads the selected table cell's text from the spreadsheet. On a TableAttrYY4 panel it reads
     * the cell's stored row, column and mode strings, writes the cell text into contentmap and
     * textExcelSourceColName, updates the column label, and redraws. The page indicator update
     * after the if block casts _element to TableElementYY on any panel, so it must only be called
     * while a table is bound.
     */
    public void changeDataExecl() {
        if (this instanceof TableAttrYY4){
            String selectedPostion = ((TableAttrYY4) this).getSelectedPosition();
            String excelRowIndex = ((TableElementYY) _element).textExcelRowIndex.get(selectedPostion);
            String excelColIndex = ((TableElementYY) _element).textExcelColIndex.get(selectedPostion);
            String textInputMode = ((TableElementYY) _element).textInputMode.get(selectedPostion);
            // Defaults for missing or out-of-range values: a row string of 0 or -2 becomes 1, a
            // missing column becomes 0, and a missing mode becomes 0. Integer.valueOf throws on a
            // string that is not a whole number.
            int lastPos = 1;
            if (!TextUtils.isEmpty(excelRowIndex)){
                int last = Integer.valueOf(excelRowIndex);
                if (last > 0){
                    lastPos = Integer.valueOf(excelRowIndex);
                }else {
                    lastPos = 1;
                }
            }
            int lastCol = 0;
            if (!TextUtils.isEmpty(excelColIndex)){
                int dex = Integer.valueOf(excelColIndex);
                if (dex > 0){
                    lastCol = Integer.valueOf(excelColIndex);
                }else {
                    lastCol = 0;
                }
            }
            int inputMode = 0;
            if (!TextUtils.isEmpty(textInputMode)){
                int input = Integer.valueOf(textInputMode);
                if (input > 0){
                    inputMode = Integer.valueOf(textInputMode);
                }else {
                    inputMode = 0;
                }
            }
            String txt_str;
            // 改变文本内容;
            if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                List<String> columnNames = DrawAreaYY.dragView.lb.excelDataSource.get(0);
                // A stored row past the last data row skips the whole content update. The page
                // indicator below is still refreshed.
                if (lastPos < DrawAreaYY.dragView.lb.excelDataSource.size()) {
                    List<String> contentTexts = DrawAreaYY.dragView.lb.excelDataSource.get(lastPos);
                    if (lastCol >= 0 && lastCol < columnNames.size()) {
                        String text = columnNames.get(lastCol);
                        tvDataListingName.setText(text);
                        txt_str = "";
                        // txt_str stays empty when the row has fewer cells than the column index,
                        // which sends it into the digits-only branch below.
                        if (contentTexts.size() == 0) {
                            if (inputMode == 1) {
                                ((TableElementYY) _element).contentmap.put(selectedPostion,"12345678");
                            }else {
                                ((TableElementYY) _element).contentmap.put(selectedPostion,"");
                            }
                        } else if (contentTexts.size() > lastCol) {
                            txt_str = contentTexts.get(lastCol);
                        }

                        // Both branches below end the same way. contentmap receives the cell text
                        // for the selected position, or an empty string when the row has no such
                        // column, and textExcelSourceColName records the header text.
                        String regEx="[0-9]*"; // 纯数字

                        Pattern p = Pattern.compile(regEx);
                        Matcher m = p.matcher(txt_str);
                        if (m.matches() == true) {
                            if (contentTexts  != null ) {
                                if (lastCol < contentTexts.size()) {
                                    String cellText = contentTexts.get(lastCol);
                                    if (!TextUtils.isEmpty(cellText)){
                                        ((TableElementYY) _element).contentmap.put(selectedPostion,cellText);
                                    }else {
                                        ((TableElementYY) _element).contentmap.put(selectedPostion,"");
                                    }

                                } else {
                                    ((TableElementYY) _element).contentmap.put(selectedPostion,"");
                                }
                            } else {
                                ((TableElementYY) _element).contentmap.put(selectedPostion,"");
                            }
                            textContent.setText( ((TableElementYY) _element).contentmap.get(selectedPostion));
                            ((TableElementYY) _element).textExcelSourceColName.put(selectedPostion,text);

                        } else {

                            if (contentTexts  != null ) {
                                if (lastCol < contentTexts.size()) {
                                    String cellText = contentTexts.get(lastCol);
                                    if (cellText != ""){
                                        ((TableElementYY) _element).contentmap.put(selectedPostion,cellText);
                                    }else {
                                        ((TableElementYY) _element).contentmap.put(selectedPostion,"");
                                    }
                                }else {
                                    ((TableElementYY) _element).contentmap.put(selectedPostion,"");
                                }
                            } else {
                                ((TableElementYY) _element).contentmap.put(selectedPostion,"");
                            }
                            textContent.setText( ((TableElementYY) _element).contentmap.get(selectedPostion));
                            ((TableElementYY) _element).textExcelSourceColName.put(selectedPostion,text);
                        }
                        // Re-initializes and redraws only when the header row has the stored
                        // column. Otherwise the content is left untouched.
                        _element.init();
                        DrawAreaYY.dragView.invalidate();
                        DrawAreaYY.dragView.refreshImage();
                    }
                }
            }
        }
        //更新跳页
        String selectedPostion = getSelectedPosition();
        // The row string is read again after the load. The indicator shows it over the number of
        // data rows, so row 3 with eleven entries including the header shows 3/10.
        String excelRowIndex = ((TableElementYY) _element).textExcelRowIndex.get(selectedPostion);

        tv_datapages.setText(excelRowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
        // Marks the element selected, which the step buttons require before acting.
        _element.isselected = true;
        // 更新面板上的元素信息
        DrawAreaYY.dragView.sendNoitcs(_element);
    }
    /**
     * Loads a table cell exactly as changeDataExecl does. The difference is the page indicator,
     * which always shows 1 over the data-row count whatever row is stored. This method also does
     * not read the row string again afterwards.
     */
    public void changeDataExeclFirst() {
        if (this instanceof TableAttrYY4){
            String selectedPostion = ((TableAttrYY4) this).getSelectedPosition();
            String excelRowIndex = ((TableElementYY) _element).textExcelRowIndex.get(selectedPostion);
            String excelColIndex = ((TableElementYY) _element).textExcelColIndex.get(selectedPostion);
            String textInputMode = ((TableElementYY) _element).textInputMode.get(selectedPostion);
            int lastPos = 1;
            if (!TextUtils.isEmpty(excelRowIndex)){
                int last = Integer.valueOf(excelRowIndex);
                if (last > 0){
                    lastPos = Integer.valueOf(excelRowIndex);
                }else {
                    lastPos = 1;
                }
            }
            int lastCol = 0;
            if (!TextUtils.isEmpty(excelColIndex)){
                int dex = Integer.valueOf(excelColIndex);
                if (dex > 0){
                    lastCol = Integer.valueOf(excelColIndex);
                }else {
                    lastCol = 0;
                }
            }
            int inputMode = 0;
            if (!TextUtils.isEmpty(textInputMode)){
                int input = Integer.valueOf(textInputMode);
                if (input > 0){
                    inputMode = Integer.valueOf(textInputMode);
                }else {
                    inputMode = 0;
                }
            }
            String txt_str;
            // 改变文本内容;
            if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                List<String> columnNames = DrawAreaYY.dragView.lb.excelDataSource.get(0);
                if (lastPos < DrawAreaYY.dragView.lb.excelDataSource.size()) {
                    List<String> contentTexts = DrawAreaYY.dragView.lb.excelDataSource.get(lastPos);
                    if (lastCol >= 0 && lastCol < columnNames.size()) {
                        String text = columnNames.get(lastCol);
                        tvDataListingName.setText(text);
                        txt_str = "";
                        if (contentTexts.size() == 0) {
                            if (inputMode == 1) {
                                ((TableElementYY) _element).contentmap.put(selectedPostion,"12345678");
                            }else {
                                ((TableElementYY) _element).contentmap.put(selectedPostion,"");
                            }
                        } else if (contentTexts.size() > lastCol) {
                            txt_str = contentTexts.get(lastCol);
                        }

                        String regEx="[0-9]*"; // 纯数字

                        Pattern p = Pattern.compile(regEx);
                        Matcher m = p.matcher(txt_str);
                        if (m.matches() == true) {
                            if (contentTexts  != null ) {
                                if (lastCol < contentTexts.size()) {
                                    String cellText = contentTexts.get(lastCol);
                                    if (!TextUtils.isEmpty(cellText)){
                                        ((TableElementYY) _element).contentmap.put(selectedPostion,cellText);
                                    }else {
                                        ((TableElementYY) _element).contentmap.put(selectedPostion,"");
                                    }

                                } else {
                                    ((TableElementYY) _element).contentmap.put(selectedPostion,"");
                                }
                            } else {
                                ((TableElementYY) _element).contentmap.put(selectedPostion,"");
                            }
                            textContent.setText( ((TableElementYY) _element).contentmap.get(selectedPostion));
                            ((TableElementYY) _element).textExcelSourceColName.put(selectedPostion,text);

                        } else {

                            if (contentTexts  != null ) {
                                if (lastCol < contentTexts.size()) {
                                    String cellText = contentTexts.get(lastCol);
                                    if (cellText != ""){
                                        ((TableElementYY) _element).contentmap.put(selectedPostion,cellText);
                                    }else {
                                        ((TableElementYY) _element).contentmap.put(selectedPostion,"");
                                    }
                                }else {
                                    ((TableElementYY) _element).contentmap.put(selectedPostion,"");
                                }
                            } else {
                                ((TableElementYY) _element).contentmap.put(selectedPostion,"");
                            }
                            textContent.setText( ((TableElementYY) _element).contentmap.get(selectedPostion));
                            ((TableElementYY) _element).textExcelSourceColName.put(selectedPostion,text);
                        }
                        _element.init();
                        DrawAreaYY.dragView.invalidate();
                        DrawAreaYY.dragView.refreshImage();
                    }
                }
            }
        }
        //更新跳页

        tv_datapages.setText( 1 + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
        _element.isselected = true;
        // 更新面板上的元素信息
        DrawAreaYY.dragView.sendNoitcs(_element);
    }
    /**
     * Default entry point, which records an operation after reloading.
     */
    public void changeData() {
        changeData(true);
    }
    /**
     * Reloads a non-table element's _content from row dataSourceRowIndex and column
     * dataSourceColIndex. It returns without any change when no spreadsheet is loaded or no
     * element is bound. needRecord false is used by bindElement so that re-binding does not add an
     * operation record.
     */
    public void changeData(boolean needRecord) {
        if (DrawAreaYY.dragView.lb.excelDataSource == null || DrawAreaYY.dragView.lb.excelDataSource.size() <= 0 || _element == null) {
            return;
        }
        // Only a negative row is corrected here. Row 0, the header row, is left as it is and would
        // be read as data.
        if (_element.dataSourceRowIndex < 0) {
            _element.dataSourceRowIndex = 1;
        }
        // 获取Excel数据
        List<String> columnNames = DrawAreaYY.dragView.lb.excelDataSource.get(0);
        // contentTexts stays null when the row index is past the last row, and that case is then
        // handled like a missing cell.
        List<String> contentTexts = null;
        // 获取当前行
        if (_element.dataSourceRowIndex < DrawAreaYY.dragView.lb.excelDataSource.size()) {
            contentTexts = DrawAreaYY.dragView.lb.excelDataSource.get(_element.dataSourceRowIndex);
        }
        // 改变文本内容;
        if (_element.dataSourceColIndex >= 0) {
            // 记录Excel文件中的列名
            String text = "";
            // 记录Excel文件中的text
            String txt_str;
            // Column names are only read for a non-negative column index. A negative index skips
            // all content work, but the page indicator, follower sync and record below still run.
            // The index must also be within the header row for get to succeed.
            if (columnNames != null && columnNames.size() > 0) {
                //列命名读取
                text = columnNames.get(_element.dataSourceColIndex);
            }
            tvDataListingName.setText(text);
            // txt_str defaults to the double-click placeholder. When the cell is missing, a
            // barcode gets the fixed text 12345678 and other types get the placeholder.
            txt_str = _context.getString(R.string.double_click_edit);
            //如果只有文件列名则不显示文本内容
            if (contentTexts == null || contentTexts.size() == 0
                    || contentTexts.size() <= _element.dataSourceColIndex) {

                if (_element.type == ElementType.BAR_CODE){
                    _element._content = "12345678";
                }else {
                    _element._content = _context.getString(R.string.double_click_edit);
                }

            } else if (contentTexts.size() > _element.dataSourceColIndex) {
                txt_str = contentTexts.get(_element.dataSourceColIndex);
            }
            // 支持检查英语+数字+"+" "-" 空格
            if (Pattern.compile("^[A-Za-z0-9\\+\\-/\\%\\$\\_\\. ]+$").matcher(txt_str).matches() ){
                // Reached when txt_str is only ASCII letters, digits, spaces and the characters +
                // - / % $ _ . so a cell such as ABC-12 passes while a cell with other letters or
                // symbols does not. The element then takes the cell text, or an empty string when
                // the row or cell is missing.
                if (contentTexts  != null ) {
                    if (_element.dataSourceColIndex < contentTexts.size()) {
                        String cellText =   contentTexts.get(_element.dataSourceColIndex);
                        if (cellText != ""){
                            _element._content =  cellText;
                        }else {
                            _element._content = "";
                        }
                    }
                    else
                        _element._content = "";
                } else {
                    _element._content = "";
                }
                textContent.setText(_element._content);
                _element.dataSourceColName = text;
            }else{//不支持其他字符
                // In the non-matching branch a barcode only gets a toast and keeps its previous
                // content and column name. Other types still take the cell text.
                if (_element.type == ElementType.BAR_CODE) {

                    Toast.makeText(_context, _context.getResources().getString(R.string.bzcywmgs), Toast.LENGTH_LONG).show();

                }
                else {
                    if (contentTexts  != null ) {
                        if (_element.dataSourceColIndex < contentTexts.size()) {
                            String cellText = contentTexts.get(_element.dataSourceColIndex).toString();
                            if (cellText != ""){
                                _element._content = cellText;
                            }else{
                                _element._content = "";
                            }
                        }
                        else _element._content = "";
                    } else {
                        _element._content = "";
                    }


                    textContent.setText(_element._content);
                    _element.dataSourceColName = text;
                }
            }
            // Text elements are resized for the new content. The estimated width is character
            // count × Global.fontSize[fontIndex] × 8 × scale; for example, 5 characters at a font
            // size of 2 and scale 1 give 80. At rotations 0 and 180 the width only grows, and is
            // then clipped so the right edge stays 16 × scale inside the view.
            if (_element.type == ElementType.TEXT){
                if (_element.rate == 0 || _element.rate == 180){
                    if (_element._content.length() *
                            (Global.fontSize[_element.fontIndex] * 8f) * DrawAreaYY.dragView.lb.scale > _element.width){
                        _element.width =  _element._content.length() *
                                (Global.fontSize[_element.fontIndex] * 8f) * DrawAreaYY.dragView.lb.scale;
                    }
                    if ((_element.width+_element.left) > (DrawAreaYY.dragView.getWidth() - DrawAreaYY.dragView.lb.scale*16)) {
                        _element.width = (DrawAreaYY.dragView.getWidth() - _element.left - DrawAreaYY.dragView.lb.scale*16);
                    }
                }

                // At 90 and 270 degrees the width is always reset to the estimate, and the height
                // is clipped so the bottom stays 16 × scale inside the view.
                if (_element.rate == 90 || _element.rate == 270){
                    _element.width =  _element._content.length() *
                            (Global.fontSize[_element.fontIndex] * 8f) * DrawAreaYY.dragView.lb.scale ;
                    if ((_element.height+_element.top) > (DrawAreaYY.dragView.getHeight() - DrawAreaYY.dragView.lb.scale*16)) {
                        _element.height = (DrawAreaYY.dragView.getHeight() - _element.top-DrawAreaYY.dragView.lb.scale*16);
                    }
                }
            }

            _element.init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();

        }
        // The page indicator shows the current row over the number of data rows.
        tv_datapages.setText(_element.dataSourceRowIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
        // Moves every element that is both selected and in spreadsheet mode to the same row, which
        // includes the bound element when it is selected.
        exceltext(_element.dataSourceRowIndex);
        // Recording happens last, after both the bound element and its followers have been
        // updated.
        if (needRecord) {
            addOperateRecord();
        }
    }





    /**
     * 恢复各控件的可点击状态
     */
    public void updateListener() {
        // Uses widgets that exist only in full layouts.
        llDataListing.setClickable(true);
        iv_begin.setClickable(true);
        previous.setClickable(true);
        next.setClickable(true);
        iv_shadowe.setClickable(true);
        // The buttons are re-enabled one by one, because making the RadioGroup clickable does not
        // change the clickable state of its children.
        int count = radioGroupInputMode.getChildCount();
        for (int i = 0; i < count; i++) {
            radioGroupInputMode.getChildAt(i).setClickable(true);
        }
        radioGroupInputMode.setClickable(true);
        //底边
        jian_x_dibian.setClickable(true);
        jia_x_dibian.setClickable(true);
    }

    /**
     * 取callarray按"|"分割后的第一段（为空则取第二段），并去掉括号
     * @return
     */
    String getSelectedPosition() {
        // Derives the map key for the selected table cell. For callarray (2,3)|(4,5) the key is
        // 2,3, and for |(4,5) the empty first segment falls back to 4,5. An empty callarray, or
        // one that is only |, yields an empty key because split then returns an empty array.
        String text = "";
        if (TextUtils.isEmpty(((TableElementYY) _element).callarray)) {
            return text;
        }
        String[] split = ((TableElementYY) _element).callarray.split("\\|");
        if (split == null || split.length <= 0) {
            return text;
        }
        // split drops trailing empty strings, so an empty first segment only survives when a later
        // segment is non-empty. That keeps split[1] in range in the else branch.
        if (!TextUtils.isEmpty(split[0])) {
            String s = split[0];
            s = s.replace("(", "");
            s = s.replace(")", "");
            text = s;
        } else {
            String s = split[1];
            s = s.replace("(", "");
            s = s.replace(")", "");
            text = s;
        }
        return text;
    }
    /**
     * Syncs the mode buttons for text, QR code and barcode elements: child 1 when inputMode is
     * above 0, child 0 otherwise. This depends on the group's first two children being the manual
     * and spreadsheet buttons, in that order.
     */
    public void radio(ElementYY elementYY) {
        if (elementYY != null) {
            // setChecked does not fire the buttons' click listeners, so row visibility and element
            // mode are not changed here.
            if (elementYY instanceof TextElementYY || elementYY instanceof QrCodeElementYY
                    || elementYY instanceof BarCodeElementYY) {
                ((RadioButton) (radioGroupInputMode.getChildAt(elementYY.inputMode > 0 ? 1 : 0))).setChecked(true);
            }
        }
    }
    /**
     * 跳页
     */

    private void skip() {
        // Builds the jump-to-row dialog. It is cancelable, and the confirm handler validates the
        // page number against the loaded rows.
        AlertDialog.Builder builder = new AlertDialog.Builder(_context);

        View view = View.inflate(_context, R.layout.dialog_height, null);
        builder.setView(view);

        builder.setCancelable(true);

        final AlertDialog dialog = builder.create();

        TextView dialog_title = (TextView) view.findViewById(R.id.tv_1);
        dialog_title.setText(_context.getResources().getString(R.string.yltz));
        TextView dialog_title2 = (TextView) view.findViewById(R.id.tv_2);
        dialog_title2.setText(_context.getResources().getString(R.string.qsrtzy));
        final EditText et_height = (EditText) view.findViewById(R.id.height_et);
        et_height.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        et_height.setSingleLine(true);
        et_height.setGravity(Gravity.TOP);

        // setKeyListener replaces the input type set above, limiting typing to the digits 0 to 9.
        et_height.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        Handler handler = new Handler();
        // Focusing, selecting all and showing the soft keyboard are delayed by 300 ms, after
        // dialog.show() below has run, because the field is not yet attached when this code
        // executes.
        handler.postDelayed(new Runnable() {
            public void run() {
                et_height.setFocusable(true);
                et_height.setFocusableInTouchMode(true);
                et_height.requestFocus();
                et_height.selectAll();

                InputMethodManager inputManager =
                        (InputMethodManager) et_height.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_height, 0);
            }
        }, 300);

        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView sure = (TextView) view.findViewById(R.id.sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String su = et_height.getText().toString();


                // Empty input, or a number too large for an int, leaves su2 at 0 and produces the
                // first toast.
                int su2 = 0;
                try {
                    su2 = new Integer(su);
                } catch (NumberFormatException e) {

                }


                // Valid pages run from 1 to size() - 1, the data rows after the header. With five
                // entries in excelDataSource, pages 1 to 4 are accepted.
                if (su2 < 1) {
                    Toast.makeText(_context, "无法跳转到第" + su + "页", Toast.LENGTH_SHORT).show();
                }
                else if (su2 > DrawAreaYY.dragView.lb.excelDataSource.size() - 1) {
                    Toast.makeText(_context, _context.getResources().getString(R.string.cczdys), Toast.LENGTH_SHORT).show();
                } else {
                    if (_element.type == ElementType.TABLE){
                        // Tables store the typed text itself as the row string. Typing 03 stores
                        // 03, which changeDataExecl still reads as row 3.
                        String selectedPostion = getSelectedPosition();
                        ((TableElementYY) _element).textExcelRowIndex.put(selectedPostion,su);
                        changeDataExecl();
                    }else {
                        _element.dataSourceRowIndex = su2;
                        changeData();
                    }

                }

                // The dialog closes after every confirm, including the ones that only showed an
                // error toast.
                dialog.dismiss();

            }
        });
        dialog.show();
    }


    /**
     * 根据选中状态，批量把选中元素的文本改为Excel文件中的文本
     *
     * @param pos 要选择的行
     */
    private void exceltext(int pos) {
        // 获取面板中已有元素信息集合
        for (BaseElement e : DrawAreaYY.dragView.lb.Elements) {
            // Only elements that are both selected and in spreadsheet mode follow the new row; the
            // bound element is included whenever it qualifies.
            if (e.isselected && e.inputMode >= 1) {
                setexceltext(pos, e);
            }
        }
    }

    /**
     * 联排文本修改为Excel文件文本
     *
     * @param pos      Excel文件中的行
     * @param element1 要操作的元素
     */
    private void setexceltext(int pos, BaseElement element1) {
        // The row index is stored even when the element's content is left untouched because its
        // column index is negative.
        element1.dataSourceRowIndex = pos;
        List<String> contentTexts = null;
        if (pos < DrawAreaYY.dragView.lb.excelDataSource.size()) {
            contentTexts = DrawAreaYY.dragView.lb.excelDataSource.get(pos);
        }
        // A negative column index means the element has no column yet, so its content is neither
        // changed nor redrawn.
        if (element1.dataSourceColIndex >= 0) {
            if (contentTexts != null) {
                if (element1.dataSourceColIndex < contentTexts.size()) {

                    String cellText = contentTexts.get(element1.dataSourceColIndex);
                    if (!TextUtils.isEmpty(cellText)) {

                        // When element1 is the bound type 2 element, it keeps its current
                        // content instead of the cell text.
                        if (element1 == _element && _element.type == ElementType.BAR_CODE) {
                            element1._content = _element._content;
                        } else {
                            element1._content = cellText;
                        }
                    } else {
                        element1._content =  "";
                    }
                } else {

                    // The fallback text depends on the bound element's type, not element1's. While
                    // a barcode is bound, every follower with no cell gets 12345678; otherwise it
                    // gets an empty string.
                    if (_element.type == ElementType.BAR_CODE) {
                        element1._content = "12345678";
                    } else {
                        element1._content = "";
                    }
                }
            } else {
                if (_element.type == ElementType.BAR_CODE) {
                    element1._content = "12345678";
                } else {
                    element1._content = "";
                }
            }
            element1.init();
            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();
        }
    }

    /**
     * 只刷新面板，不记录操作。
     */
    public void refreshPage() {
        // Each step is guarded separately, so this can run before any element is bound or before
        // the drawing view exists.
        if (_element != null)
            _element.init();
        if (DrawAreaYY.dragView != null)
            DrawAreaYY.dragView.invalidate();
        if (DrawAreaYY.dragView != null)
            DrawAreaYY.dragView.refreshImage();
    }

    /**
     * 通知activity记录一次操作
     */
    @Override
    protected void addOperateRecord(){
        // Overrides the SuperAttribute hook and forwards to the activity. changeData reaches it
        // through needRecord, and the table navigation handlers call it directly after
        // changeDataExecl.
        if(_context != null){
            _context.addOperateRecord();
        }
    }
}
