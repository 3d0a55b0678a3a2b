/*
 * Lets the user edit four printer settings (speed, density, cutter flag, blank-area level) that
 * arrive as Intent extras, and returns them as a RESULT_OK result. initViews reads the extras with
 * defaults, copies them into o-prefixed snapshots and wires listeners that update the working
 * values. onViewClicked steps the speed, confirms, or handles back. On back, unchanged values
 * finish with no result set, while changed values open a save/discard/cancel dialog. submit writes
 * the values onto the launching Intent and finishes through FinishActivityManager.
 */
package com.nornenix.app.module.edit2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornenix.app.R;
import com.nornenix.app.base.BaseActivity;
import com.nornenix.app.dialog.SaveTemplateDialogUtils;
import com.nornenix.app.uitls.FinishActivityManager;
import com.nornenix.sdk.utils.LogUtils;

public class PrintSettingsActivityYY extends BaseActivity {

    @BindView(R.id.switchHighlight)
    Switch rgPrintingCutter;
    @BindView(R.id.rg_blank_area)
    RadioGroup rgBlankArea;
    @BindView(R.id.tv_print_density)
    SeekBar textN;
    @BindView(R.id.text_s)
    TextView textS;
    @BindView(R.id.tv_value)
    TextView textNValue;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_s_tag)
    TextView tvSTag;

    private int printSpeed;
    private int printDestiny;
    private int cutPaper;
    private int blankArea;
    private int pageType;
    /**
     * Snapshots taken once in initViews; they are only compared against the working values when
     * back is pressed.
     */
    private int oPrintSpeed;
    private int oPrintDestiny;
    private int oCutPaper;
    private int oBlankArea;


    @Override
    protected void initViews() {
        tvBreakTitle.setText(R.string.printer_settings);
        Intent intent = getIntent();
        // Defaults when an extra is absent: speed 3, density 6, cutter flag 0, blank area 2.
        printSpeed = intent.getIntExtra("printSpeed", 3);
        printDestiny = intent.getIntExtra("printDestiny", 6);
        cutPaper = intent.getIntExtra("cutterflag", 0);
        blankArea = intent.getIntExtra("blankArea", 2);

        pageType = intent.getIntExtra("pageType", 0);
        oPrintSpeed = printSpeed;
        oPrintDestiny = printDestiny;
        oCutPaper = cutPaper;
        oBlankArea = blankArea;

        initSeekBar();
        textS.setText(String.valueOf(printSpeed));
        // Inverted mapping: the switch shows checked when cutPaper is 0, and the listener writes 0
        // for checked and 1 for unchecked, so an untouched value round-trips unchanged. The
        // listener is attached after setChecked, so the initial state does not trigger it.
        rgPrintingCutter.setChecked(cutPaper == 0);

        rgPrintingCutter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cutPaper = 0;
                }else {
                    cutPaper = 1;
                }
            }
        });
        // A blankArea outside 1 to 3 leaves rbID at the normal button. The group then shows normal
        // while blankArea keeps its incoming value until the user picks a button.
        int rbID = R.id.rb_blank_normal;
        switch (blankArea){
            case 1:
                rbID = R.id.rb_blank_less;
                break;
            case 2:
                rbID = R.id.rb_blank_normal;
                break;
            case 3:
                rbID = R.id.rb_blank_many;
                break;
        }
        rgBlankArea.check(rbID);
        rgBlankArea.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_blank_less:
                        blankArea = 1;
                        break;
                    case R.id.rb_blank_normal:
                        blankArea = 2;
                        break;
                    case R.id.rb_blank_many:
                        blankArea = 3;
                        break;
                }
            }
        });
    }

    private void initSeekBar() {
        // The SeekBar progress is the density value itself. Programmatic changes are ignored by
        // the fromUser check, so only touch updates printDestiny and its label.
        textN.setProgress(printDestiny);
        textNValue.setText(String.valueOf(printDestiny));
        textN.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                printDestiny = progress;
                textNValue.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("test", className);
    }

    @OnClick({R.id.iv_back, R.id.jia_s, R.id.jian_s, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Example: launched with speed 3 and stepped to 4 then back to 3, this still
                // finishes silently, because only the final values are compared.
                if (oPrintSpeed == printSpeed && oPrintDestiny == printDestiny && oCutPaper == cutPaper
                        &&oBlankArea == blankArea){
                    FinishActivityManager.getManager().finishActivity(this);
                }else {
                    new SaveTemplateDialogUtils(this,getString(R.string.attention),getString(R.string.is_save_settings)
                            ,getString(R.string.tabelTile3),getString(R.string.not_save),getString(R.string.cancel),
                            new SaveTemplateDialogUtils.OnClickListener() {
                                @Override
                                public void onClickListener(int tag) {
                                    // Tag 1 saves through submit and tag 2 finishes with no
                                    // result. Any other tag, such as cancel, leaves the screen
                                    // open with the edits kept.
                                    if (tag == 1){
                                        submit();
                                    }else if (tag == 2){
                                        FinishActivityManager.getManager().finishActivity(PrintSettingsActivityYY.this);
                                    }
                                }
                            });
                }
                break;
            case R.id.jian_s:
                // Steps the speed by one; the != checks stop the buttons at 0 and 5 when stepping
                // from inside that range.
                if (printSpeed != 0)
                    printSpeed--;
                textS.setText(String.valueOf(printSpeed));
                break;
            case R.id.jia_s:
                if (printSpeed != 5)
                    printSpeed++;

                textS.setText(String.valueOf(printSpeed));
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }

    /**
     * Writes onto getIntent() itself and returns it, so every extra the caller launched with,
     * pageType included, goes back alongside the four settings.
     */
    void submit() {
        Intent intent = getIntent();
        intent.putExtra("printSpeed", printSpeed);
        intent.putExtra("printDestiny", printDestiny);
        intent.putExtra("cutterflag", cutPaper);
        intent.putExtra("blankArea", blankArea);
        setResult(RESULT_OK, intent);
        FinishActivityManager.getManager().finishActivity(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_print_settings_yy;
    }

    @Override
    protected int getShowStatusBarRootID() {
        return 0;
    }

    @Override
    protected void initData() {

    }
}
