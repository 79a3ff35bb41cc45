/*
 * Lets the user pick a font, text size, text color and erab color, and previews each choice on a
 * sample text view. onCreateView builds the page once: it loads the parallel English and Farsi
 * font-name arrays, then initFontScreen reads the stored values into the mCurr fields. After that,
 * setFontName finds the list index of the stored font and setFontOfSampleText applies everything
 * to the sample. The seek bar, color picker and font dialog callbacks change only those fields and
 * the preview, and writeChange is what saves them to SharedPreferences under day or night keys.
 */
package com.prilavel.setting.ui.fragment;

import com.prilavel.babonnaeim.R;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;

import app.colorpicker.ColorChangeListener;
import app.colorpicker.ColorPickerDialog;
import app.core.StorageHelper;
import app.dialog.SelectOptionDialog;
import app.dialog.SelectOptionListener;
import app.factory.StringHelper;
import app.prefs.AppPreferences;
import e.PreferenceWriter;
import ui.text.FontSettings;

public class SettingFontFarsiFragment extends BaseFragment implements ColorChangeListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener
        , SelectOptionListener
{

    /**
     * Parallel arrays where index i names the same font twice: as the asset file name in the
     * English array and as the label shown to the user in the Farsi array.
     */
    private String[] typefacesEnglishString;
    private String[] typefacesFarsiString;

    /**
     * Working copies of the settings; edits land here and reach preferences only through
     * writeChange.
     */
    private int mCurrSize;
    private int mCurrColor;
    private int mCurrErabColor;
    private String mCurrFontName;

    private TextView sampleTextView;
    private TextView textNameFont;
    private TextView textSizeLable;

    /**
     * Index into both font arrays for the current font; it starts at 0 and is passed to the font
     * dialog as its preselected item.
     */
    private int selection = 0;

    /**
     * Read once in initFontScreen; it decides which color keys are read and written and which
     * sample background is used.
     */
    private boolean isNightMode = false;

    private AppPreferences getPreference;

    private void initFontScreen()
    {
        manageHeaderPage();

        SeekBar sbSizeText = currView.findViewById(R.id.gt_sb_size);
        // Progress 0..114 maps to sizes 14..128, because onProgressChanged adds 14.
        sbSizeText.setMax(114);

        View lDialogFontText = currView.findViewById(R.id.gt_ll_font);
        // With no stored value, day mode is assumed.
        isNightMode = getPreference.sharedPreferences.getBoolean("nightMode", false);

        mCurrSize = getPreference.getFontSize();

        if (isNightMode)
            mCurrColor = getPreference.sharedPreferences.getInt("NightColor", getPreference.context.getResources().getColor(R.color.night_text_default));
        else
            mCurrColor = getPreference.sharedPreferences.getInt("Color", getPreference.context.getResources().getColor(R.color.text_default));


        if (isNightMode)
            mCurrErabColor = getPreference.sharedPreferences.getInt("nightColorErab", getPreference.context.getResources().getColor(R.color.night_erab_default));
        else
            mCurrErabColor = getPreference.sharedPreferences.getInt("ColorErab", Color.RED);

        mCurrFontName = getPreference.sharedPreferences.getString("Typeface", "IRANSansMobile(FaNum)_Light.ttf");

        // Inverse of the size mapping: a stored size of 20 gives progress 6, and a size of 14 or
        // less gives 1 because of the clamp below.
        int progress = mCurrSize - 14;
        if (progress <= 0) {
            progress = 1;
        }
        // The seek bar listener is attached further down, so this first setProgress does not reach
        // onProgressChanged and mCurrSize keeps the stored value.
        sbSizeText.setProgress(progress);


        sampleTextView = currView.findViewById(R.id.gt_title_sample_text);
        textNameFont = currView.findViewById(R.id.gt_txt_nameFontFa);
        textSizeLable = currView.findViewById(R.id.gt_size_lable);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getResources().getString(R.string.gt_sJustSize)).append("(");

        // The label shows the size string followed by the size in parentheses, such as (20) for
        // size 20.
        textSizeLable.setText(StringHelper.appendIntAndString(stringBuilder, mCurrSize, ")"));

        sbSizeText.setOnSeekBarChangeListener(this);

        lDialogFontText.setOnClickListener(this);
        LinearLayout tvTextColorDialog = currView.findViewById(R.id.gt_ll_color);

        tvTextColorDialog.setOnClickListener(this);

        View colorText = currView.findViewById(R.id.gt_ll_color_code);
        // The swatches show the current text and erab colors; OnClickChangeColor repaints them
        // after a pick.
        colorText.setBackgroundColor(mCurrColor);
        LinearLayout tvtvQuranColorDialog = currView.findViewById(R.id.gt_quranColorDialog);
        tvtvQuranColorDialog.setOnClickListener(this);
        View ttcolorQuran = currView.findViewById(R.id.gt_quranColor_code);
        ttcolorQuran.setBackgroundColor(mCurrErabColor);


    }

    private void manageHeaderPage() {
        TextView txtTitlePage = currView.findViewById(R.id.tv_title_item_container);
        txtTitlePage.setText(getString(R.string.gt_dialog_fontSizeFarsi));

        // Both header icons are made visible and send clicks to onClick, which tells them apart by
        // view id.
        for (int img_container : new int[]{R.id.iv_back_item, R.id.iv_default_item}) {
            FontIconTextView imgBackItem = currView.findViewById(img_container);
            imgBackItem.setVisibility(View.VISIBLE);
            imgBackItem.setOnClickListener(this);
        }
    }

    public static Fragment newInstance() {
        return new SettingFontFarsiFragment();
    }

    /**
     * get current font name and set name on textNameFont
     */
    private void setFontName() {
        // The loop uses endsWith, so a stored name with extra leading text still matches. It does
        // not break, so the last matching index wins, and when nothing matches, selection keeps
        // its earlier value.
        for (int i = 0; i < typefacesEnglishString.length; i++) {
            String typefaceName = typefacesEnglishString[i];
            if (mCurrFontName.endsWith(typefaceName))
                selection = i;
        }

        textNameFont.setText(typefacesFarsiString[selection]);

    }

    /**
     * set font config to sample text
     */
    private void setFontOfSampleText()
    {
        // The font file is read from the fonts/ assets folder on every call; if mCurrFontName
        // names no such asset, createFromAsset throws.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mCurrFontName);

        sampleTextView.setTypeface(typeface);
        sampleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mCurrSize);
        sampleTextView.setTextColor(mCurrColor);



        // sample background depends on night mode
        int res = isNightMode ? R.color.background_ayah_night : R.color.background_ayeh;
        sampleTextView.setBackgroundResource(res);


    }

    // listener when change color
    @Override
    public void OnClickChangeColor(int ncolor, int colorKind) {
        // Kind 1 is the text color and also recolors the sample. Any other kind is the erab color,
        // which only repaints its swatch.
        if (colorKind == 1) {
            sampleTextView.setTextColor(ncolor);
            mCurrColor = ncolor;
            View colorCode = currView.findViewById(R.id.gt_ll_color_code);
            colorCode.setBackgroundColor(mCurrColor);

        } else {
            mCurrErabColor = ncolor;
            View erabColorCode = currView.findViewById(R.id.gt_quranColor_code);
            erabColorCode.setBackgroundColor(mCurrErabColor);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_item :
                ((Activity) mContext).onBackPressed();
                break;

            // The erab picker is set up with 2 and the text picker with 1; OnClickChangeColor
            // treats 1 as the text color and anything else as the erab color.
            case R.id.gt_quranColorDialog://erab color
                ColorPickerDialog erabColorDialog = new ColorPickerDialog(mContext);
                String erabColorTitle = getString(R.string.gt_quranColor);
                erabColorDialog.listener = this;
                erabColorDialog.title = erabColorTitle;
                erabColorDialog.initialColor = mCurrErabColor;
                erabColorDialog.initViews(2);
                break;

            case R.id.gt_ll_color:
                ColorPickerDialog colorPickerDialog = new ColorPickerDialog(mContext);
                String title = getString(R.string.gt_sJustColor);

                colorPickerDialog.listener = this;
                colorPickerDialog.title = title;
                colorPickerDialog.initialColor = mCurrColor;

                colorPickerDialog.initViews(1);
                break;

            case R.id.gt_ll_font://button select font
                SelectOptionDialog selectOptionDialog = new SelectOptionDialog(mContext);
                // Both the initial and the current dialog index start at selection, so the current
                // font is preselected.
                selectOptionDialog.initialSelection = selectOptionDialog.selectedIndex = selection;
                selectOptionDialog.setOptions(this, typefacesFarsiString, 1);
                selectOptionDialog.title = getString(R.string.gt_typeface);
                selectOptionDialog.show2();
                break;

            case R.id.iv_default_item:
                StorageHelper.getInstance().performDefaultAction(mContext);
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When currView is already set, setup is skipped and the existing view is returned, so
        // values held in the mCurr fields stay as they were.
        if (currView == null) {
            setLayoutView(R.layout.fragment_setting_fonts_farsi, inflater, container);

            // This must come before initFontScreen, which reads every stored value through
            // getPreference.
            getPreference = AppPreferences.getInstance(mContext);

            typefacesEnglishString = getResources().getStringArray(R.array.font_name);
            typefacesFarsiString = getResources().getStringArray(R.array.font_name_farsi);
            initFontScreen();
            // setFontName needs the mCurrFontName and textNameFont that initFontScreen sets, and
            // setFontOfSampleText needs sampleTextView, so these calls must run in this order.
            setFontName();
            setFontOfSampleText();
        }

        return currView;
    }

    /**
     * set size of font changed
     * @param seekBar ignore
     * @param progress seek bar progress
     * @param fromUser ignore
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 6 gives size 20. The new size goes to the preview and the label at
        // once but is stored only by writeChange.
        mCurrSize = progress + 14;
        sampleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mCurrSize);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getResources().getString(R.string.gt_sJustSize)).append("(");
        textSizeLable.setText(StringHelper.appendIntAndString(stringBuilder, mCurrSize, ")"));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void selectOptionBackPressed() {

    }

    /**
     * get select item of user in dialog font name
     * @param select selected
     */
    @Override
    public void selectOptionConfirmPressed(int select) {
        // select indexes the same arrays that setFontName reads, so the English entry becomes the
        // font file name, and setFontName then works out selection again from it.
        mCurrFontName = typefacesEnglishString[select];
        setFontName();
        setFontOfSampleText();
    }

    public void writeChange() {

        // Night and day keep separate color keys; the branch follows isNightMode as it was read
        // when the screen was set up.
        if (isNightMode)
        {
            PreferenceWriter.putInt(getPreference.sharedPreferences, "nightColorErab", mCurrErabColor);
            PreferenceWriter.putInt(getPreference.sharedPreferences, "NightColor", mCurrColor);
        }
        else
        {
            PreferenceWriter.putInt(getPreference.sharedPreferences, "ColorErab", mCurrErabColor);
            PreferenceWriter.putInt(getPreference.sharedPreferences, "Color", mCurrColor);
        }

        // The typeface is committed synchronously, so it is already stored when applyFontSettings
        // runs.
        SharedPreferences.Editor editor = getPreference.sharedPreferences.edit();
        editor.putString("Typeface", mCurrFontName);
        editor.commit();

        FontSettings.applyFontSettings(mContext);

        // Stores the size from the seek bar, which lies in 14..128 once the bar has been moved.
        PreferenceWriter.putInt(getPreference.sharedPreferences, "FontSize", mCurrSize);

    }
}
