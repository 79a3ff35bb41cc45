/*
 * Builds a font settings screen with a seek bar for text size, a list dialog for typeface and two
 * color pickers, one for the main glyph color and one for the "erab" color. Every change updates
 * fields on the fragment and re-renders a fixed sample through getImageMenu, which uses one
 * TextState and TextLayout pair built once in onCreateView. The sample is laid out and then drawn
 * right to left into a bitmap. initFontScreen reads the values from AppPreferences, using separate
 * keys in night mode, and writeChange writes them back.
 */
package com.prilavel.setting.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.colorpicker.ColorChangeListener;
import app.colorpicker.ColorPickerDialog;
import app.core.AppSettings;
import app.core.StorageHelper;
import app.dialog.SelectOptionDialog;
import app.dialog.SelectOptionListener;
import app.factory.StringHelper;
import app.prefs.AppPreferences;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;

import e.PreferenceWriter;

import java.util.Hashtable;

import ui.text.FontSettings;
import ui.text.TextLayout;
import ui.text.TextState;

public class SettingFontArabicFragment extends BaseFragment implements ColorChangeListener, SeekBar.OnSeekBarChangeListener, View.OnClickListener, SelectOptionListener
{

    /**
     * Code points of the preview sample. getImageMenu hands this array itself to the layout and
     * rewrites any tab (9) in it to a space (32), so the edit lasts across calls.
     */
    private static final int[] TEXT = {65169, 1616, 65204, 59426, 65250, 1616, 32, 65165, 65247,
            65248, 1617, 65258, 1616, 32, 65165, 65247, 65198,
            59432, 65187, 59426, 65252, 1614, 65254, 1616, 32,
            65165, 65247, 65198, 59432, 65187, 1616, 65268, 65250, 1616};


    /**
     * Passed to ColorPickerDialog.initViews and received back as the change argument of
     * OnClickChangeColor, where it tells which color to update.
     */
    static final int CHANGE_FONT_COLOR = 1;
    static final int CHANGE_ERAB_COLOR = 2;
    private int mCurrColor;
    private int mCurrErabColor;
    /**
     * Index of the current font in both typeface arrays. It preselects the row in the typeface
     * dialog and picks the label shown in textNameFont.
     */
    private int selection = 0;
    /**
     * Parallel arrays: entries of typefacesEnglishString are stored in preferences and passed to
     * setFont, while the entry at the same index of typefacesFarsiString is the label shown to the
     * user.
     */
    private String[] typefacesEnglishString;
    private String[] typefacesFarsiString;

    private String mCurrFontName;
    private int mCurrSize;
    /**
     * Render state shared by all preview redraws. It is created once in onCreateView, and
     * getImageMenu overwrites its layout fields on every call.
     */
    private TextState dfontToImage;
    private ImageView sampleTextView;
    private TextView textNameFont;
    private TextView textSizeLable;

    private AppPreferences getPreference;
    private boolean isNightMode = false;

    public static Fragment newInstance()
    {
        return new SettingFontArabicFragment();
    }

    /**
     * Configures the shared layout with the current colors and lays the sample out once. On the
     * non-bold path used here it lays the text out again as a single row and sums glyph widths to
     * size the bitmap. It then fills the background and draws each row from the right edge
     * leftward.
     */
    private Bitmap getImageMenu()
    {

        int[] chars = TEXT;
        for (int i = 0, n = chars.length; i < n; i++)
            if (chars[i] == 9) chars[i] = 32;


        TextState textSt = dfontToImage;
        // The two colors travel in the height and width fields and are copied into colorNormal and
        // colorHighlight below.
        textSt.height = mCurrColor;
        textSt.width = mCurrErabColor;

        chars = TEXT;

        int[] widthAndHeight = {0, 0};
        // The display width is only the wrap width for the first layout pass; the bitmap width is
        // measured later.
        Display display = ((WindowManager) textSt.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        widthAndHeight[0] = display.getWidth();
        widthAndHeight[1] = display.getHeight();
        int mWidth = widthAndHeight[0];

        TextLayout layout = textSt.layout;
        layout.colorNormal = textSt.height;
        layout.colorHighlight = textSt.width;
        layout.chars = chars;
        layout.firstIndex = 0;
        layout.charCount = chars.length;
        layout.lineGap = -1;
        layout.scale = -1;
        layout.maxWidth = mWidth;
        layout.paddingTop = 0;
        layout.currentLine = 0;

        Paint textPaint = layout.paint;
        Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
        // Full line height from top to bottom, used as the row height, so bitmap height is rows ×
        // hg. Example: top −30 and bottom 8 give 38.
        int hg = Math.abs(metricsInt.top - metricsInt.bottom);

        layout.baselineOffset = (int) (textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent) / 2;

        layout.spaceWidth = hg;

        layout.layoutText();

        int lncnt = layout.lineCount;

        int mHeight = layout.spaceWidth * lncnt;

        // On the bold path the width is measured only for a single line; for more lines it stays
        // the display width.
        if (textSt.bold)
        {
            if (lncnt == 1)
            {
                int wd = 0;
                // Joining characters add no width because the draw loop places them at the current
                // pen position without moving it.
                for (int ch : chars)
                    if (!TextLayout.isJoiningChar(ch))
                        wd += layout.measureChar(layout.paint, ch);

                mWidth = (short) wd;
            }
        } else
        {
            // only the text up to the first tab is drawn, on a single line
            int cn = chars.length;
            for (int i = 0; i < chars.length; ++i)
            {
                if (chars[i] == 9)
                {
                    // cn includes the tab itself, so the copied prefix ends with it.
                    cn = i + 1;
                    break;
                }
            }

            // The layout gets its own prefix array, so the second layoutText pass sees only the
            // first-line characters.
            int[] firstLine = new int[cn];
            System.arraycopy(chars, 0, firstLine, 0, cn);

            layout.chars = firstLine;
            layout.firstIndex = 0;
            layout.charCount = cn;
            layout.lineGap = -1;
            layout.scale = -1;

            layout.layoutText();
            // Forcing one line makes the lineLimit and wrapped logic below treat the preview as a
            // single row of height spaceWidth.
            layout.lineCount = 1;
            mHeight = layout.spaceWidth;
            int wd = 0;
            for (int i = 0; i < cn; i++)
            {
                int ch = firstLine[i];
                if (!TextLayout.isJoiningChar(ch))
                    wd += layout.measureChar(layout.paint, ch);
            }

            mWidth = (short) wd;

        }


        // Both dimensions must be positive, since Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);

        lncnt = layout.lineCount;

        // lineLimit is the number of rows to draw; a line count of −1 is treated as none.
        if (lncnt != -1)
        {
            layout.lineLimit = lncnt;
        } else
        {
            layout.lineLimit = 0;
        }
        layout.maxWidth = mWidth;
        layout.wrapped = false;
        // Empty text has nothing to draw and is marked fully shown.
        if (layout.chars.length == 0)
        {
            layout.lineLimit = 0;
            layout.wrapped = true;
        } else
        {
            if (layout.lineLimit > layout.lineCount)
                layout.lineLimit = layout.lineCount;
            // ready lets the draw loop use lineRanges; wrapped means every laid-out line fits
            // within the limit.
            if (layout.lineLimit != 0)
            {
                layout.ready = true;
                if (layout.lineLimit == layout.lineCount)
                    layout.wrapped = true;
            }
        }

        final Paint mPaint = textSt.paint;

        // The textSize field carries a color here, set to no_menu_select in onCreateView, and the
        // rectangle fills the whole bitmap before any glyph is drawn.
        mPaint.setColor(textSt.textSize);

        mPaint.setStyle(Paint.Style.FILL);


        Canvas mCanvas = new Canvas(mBitmap);

        {
            int W = mBitmap.getWidth();
            int H = mBitmap.getHeight();

            mCanvas.drawRect(0, 0, W, H, mPaint);
        }


        layout.canvas = mCanvas;
        layout.useAltColor = false;

        // width of the tatweel (U+0640) used to stretch words
        int Tatwel = layout.measureChar(textPaint, 1600);

        // Starts at currentLine (0) and grows by one row height before each row, so rows are drawn
        // at y = hg, 2·hg, and so on.
        int lineNum = layout.currentLine;

        // Number of rows to draw. When not wrapped, one or two rows past the limit are added,
        // capped at lineCount. Example: lineLimit 3 and lineCount 6 give 5, while lineCount 4
        // gives 4.
        int first;
        if (layout.wrapped)
            first = layout.lineLimit;
        else
        {
            first = layout.lineLimit;
            if (first <= layout.lineCount - 2)
                first += 2;
            else
                first++;
        }

        int cf = 0;
        int mArrayPos = -1;

        while (cf < first)
        {
            mArrayPos++;
            int mStart;
            int mCount;
            // lineRanges holds a pair per row: the position to stretch after, and how many
            // tatweels to add. A start of 0 is read as no stretch for that row.
            if (layout.ready && layout.lineRanges != null)
            {
                mStart = layout.lineRanges[mArrayPos * 2];
                if (mStart != 0)
                {
                    mCount = layout.lineRanges[mArrayPos * 2 + 1];
                } else
                {
                    mCount = 0;
                    mStart = 0;
                }
            } else
            {
                mCount = 0;
                mStart = 0;
            }
            lineNum += layout.spaceWidth;
            // Pen x starts at the right edge (paddingTop + maxWidth) and moves left as glyphs are
            // placed.
            int st = layout.paddingTop + layout.maxWidth;
            layout.originX = st;
            layout.originY = lineNum;
            // Characters of row cf run from lineStarts[cf] up to, but not including, lineStarts[cf
            // + 1].
            int pos = layout.lineStarts[cf];
            cf++;
            int len = layout.lineStarts[cf];
            int lineGap = layout.lineGap;
            // A lineGap of −1 draws every row; otherwise only rows whose y lies between lineGap
            // and scale are drawn.
            if (lineGap == -1 || lineNum >= lineGap && lineNum <= layout.scale)
            {
                for (; pos < len; pos++)
                {
                    int ch = layout.chars[pos];

                    // Tab, line feed and carriage return are skipped without moving the pen.
                    if (ch != 9 && ch != 10 && ch != 13)
                    {
                        if (ch != 32)
                        {
                            // '@' is not drawn
                            if (ch != 64)
                            {
                                int width = layout.measureChar(textPaint, ch);
                                // A joining character is drawn at the current pen with the flag
                                // true. Any other glyph first moves the pen left by its own width,
                                // and it is then remembered as baseChar.
                                if (TextLayout.isJoiningChar(ch))
                                {
                                    layout.originX = st;
                                    layout.originY = lineNum;
                                    layout.drawChar(ch, layout.canvas, pos, textPaint, true);
                                } else
                                {
                                    st -= width;
                                    layout.originX = st;
                                    layout.originY = lineNum;
                                    layout.drawChar(ch, layout.canvas, pos, textPaint, false);

                                    layout.baseChar = ch;
                                }
                                // After the character at the stretch position, mCount tatweels are
                                // drawn further left. Zeroing mCount limits the stretch to once
                                // per row.
                                if (pos == mStart)
                                {
                                    layout.originY -= layout.spaceWidth;
                                    for (int i = 1; i <= mCount; i++)
                                    {
                                        st -= Tatwel;
                                        layout.originX = st;
                                        layout.originY = lineNum;
                                        layout.drawChar(1600, layout.canvas, pos, textPaint, false);
                                    }
                                    mCount = 0;
                                }
                            }
                        } else
                        {
                            // Spaces only move the pen.
                            st -= layout.measureChar(textPaint, ch);
                            layout.originX = st;
                            layout.originY = lineNum;
                        }
                    }
                }
            }
        }


        return mBitmap;

    }


    /**
     * Loads stored size, colors and typeface, then builds the preview and wires the listeners. It
     * needs getPreference and dfontToImage set first, which onCreateView does before calling it.
     */
    private void initFontScreen()
    {
        manageHeaderPage();
        SeekBar seekBar = currView.findViewById(R.id.seek_font);
        // With the offset of 14 used below, progress 0–114 maps to sizes 14–128.
        seekBar.setMax(114);
        LinearLayout linearLayout = currView.findViewById(R.id.llTypeFace);
        isNightMode = getPreference.sharedPreferences.getBoolean("nightMode", false);
        mCurrSize = getPreference.getFontSizeArabi();
        if (isNightMode)
        {
            int defaultColor = getPreference.context.getResources().getColor(R.color.colorTextNightModeQuran);
            mCurrColor = getPreference.sharedPreferences.getInt("NightColorArabi", defaultColor);
        } else
            mCurrColor = getPreference.getColorArabi();
        if (isNightMode)
        {
            int defaultColor = getPreference.context.getResources().getColor(R.color.colorErabNightModeQuran);
            mCurrErabColor = getPreference.sharedPreferences.getInt("NightColorErabArabi", defaultColor);
        } else
            mCurrErabColor = getPreference.getColorErabArabi();

        mCurrFontName = getPreference.sharedPreferences.getString("TypefaceArabi", "Al Qalam New.ttf");

        // Progress is size − 14, but never less than 1. Example: size 20 gives 6, and size 14
        // gives 1.
        int sizeTmp = mCurrSize - 14;
        if (sizeTmp <= 0)
            sizeTmp = 1;
        // The seek bar listener is attached only later, so this initial setProgress does not reach
        // onProgressChanged.
        seekBar.setProgress(sizeTmp);

        sampleTextView = currView.findViewById(R.id.ivTextPreview);
        sampleTextView.setImageBitmap(getImageMenu());
        int backColor;
        if (isNightMode)
            backColor = R.color.black;
        else
            backColor = R.color.no_menu_select;
        sampleTextView.setBackgroundResource(backColor);

        textNameFont = currView.findViewById(R.id.tvTypeFace);

        textSizeLable = currView.findViewById(R.id.tvFontTitle);
        // Title is the label followed by the size in parentheses, e.g. "…(20)".
        String title = StringHelper.appendIntAndString(new StringBuilder().append(getResources().getString(R.string.font_title)).append("("), mCurrSize, ")");
        textSizeLable.setText(title);

        seekBar.setOnSeekBarChangeListener(this);
        linearLayout.setOnClickListener(this);

        // Arabic Color
        LinearLayout mSetColor = currView.findViewById(R.id.fontkolor);
        mSetColor.setOnClickListener(this);
        View colorView = currView.findViewById(R.id.arabic_color_picker);
        colorView.setBackgroundColor(mCurrColor);
        // Erab Color
        LinearLayout mSetErabColor = currView.findViewById(R.id.font_erab_kolor);

        mSetErabColor.setOnClickListener(this);
        View colorErabView = currView.findViewById(R.id.erab_arabic_color_picker);
        colorErabView.setBackgroundColor(mCurrErabColor);


    }


    /**
     * Shows the back and save header buttons and routes their clicks to onClick.
     */
    private void manageHeaderPage()
    {
        TextView textHeader = currView.findViewById(R.id.tv_header_text_arabic);
        textHeader.setText(getString(R.string.text_font_arabic));


        int[] resId = new int[]{R.id.btn_back_arabic, R.id.btn_save_change_arabic};

        for (int id : resId)
        {
            FontIconTextView Btn = currView.findViewById(id);
            Btn.setVisibility(View.VISIBLE);
            Btn.setOnClickListener(this);
        }
    }

    /**
     * Any change code other than CHANGE_FONT_COLOR updates the erab color. Only the field, preview
     * and swatch change here; preferences are written only by writeChange.
     */
    @Override
    public void OnClickChangeColor(int color, int change)
    {
        if (change == CHANGE_FONT_COLOR)
        {
            mCurrColor = color;
            sampleTextView.setImageBitmap(getImageMenu());
            sampleTextView.invalidate();
            currView.findViewById(R.id.arabic_color_picker).setBackgroundColor(mCurrColor);
        } else
        {
            mCurrErabColor = color;
            sampleTextView.setImageBitmap(getImageMenu());
            sampleTextView.invalidate();
            currView.findViewById(R.id.erab_arabic_color_picker).setBackgroundColor(mCurrErabColor);
        }

    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.fontkolor:
                // The code given to initViews comes back in OnClickChangeColor, telling which
                // color was picked.
                ColorPickerDialog fontColorDialog = new ColorPickerDialog(mContext);
                String fontColorTitle = getString(R.string.select_font_color);
                fontColorDialog.listener = this;
                fontColorDialog.title = fontColorTitle;
                fontColorDialog.initialColor = mCurrColor;
                fontColorDialog.initViews(CHANGE_FONT_COLOR);
                break;

            case R.id.font_erab_kolor:
                ColorPickerDialog erabColorDialog = new ColorPickerDialog(mContext);
                String erabColorTitle = getString(R.string.select_font_color_erab);
                erabColorDialog.listener = this;
                erabColorDialog.title = erabColorTitle;
                erabColorDialog.initialColor = mCurrErabColor;
                erabColorDialog.initViews(CHANGE_ERAB_COLOR);
                break;


            // The dialog lists typefacesFarsiString, but the confirmed position indexes
            // typefacesEnglishString, so both arrays must share order and length.
            case R.id.llTypeFace:
                SelectOptionDialog selectOptionDialog = new SelectOptionDialog(mContext);
                selectOptionDialog.initialSelection = selectOptionDialog.selectedIndex = selection;
                selectOptionDialog.setOptions(this, typefacesFarsiString, 1);
                String title = getString(R.string.txtFonts);
                selectOptionDialog.title = title;
                selectOptionDialog.show2();
                break;

            case R.id.btn_back_arabic:
                Activity activity = getActivity();
                activity.onBackPressed();
                break;

            case R.id.btn_save_change_arabic:
                Context mContextTmp = mContext;
                // This button calls StorageHelper.saveChanges; writeChange is not called here.
                StorageHelper.saveChanges(mContextTmp);
                break;
            default:
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is built only once; later calls return the cached currView with its current
        // state.
        if (currView == null)
        {
            setLayoutView(R.layout.fragment_arabic_setting, inflater, container);
            getPreference = AppPreferences.getInstance(mContext);
            typefacesEnglishString = getResources().getStringArray(R.array.fontArabicList);
            typefacesFarsiString = getResources().getStringArray(R.array.listApplyArabic);


            Context context = mContext;
            TextState textState = new TextState();
            // Set true here, then set false below before initFontScreen, so getImageMenu takes the
            // single-line path.
            textState.bold = true;
            textState.paint = new Paint();
            textState.context = context;
            textState.textSize = context.getResources().getColor(R.color.font_sample);

            TextLayout layout = new TextLayout();
            // Placeholder row height; getImageMenu replaces it with the measured line height.
            layout.spaceWidth = 14;
            layout.wrapped = false;
            layout.maxWidth = 0;
            layout.canvas = null;
            layout.ready = true;
            layout.currentLine = 0;
            layout.paddingTop = 0;
            layout.baseChar = -1;
            layout.colorAlt = context.getResources().getColor(R.color.colorTextNightModeQuran);
            layout.colorHighlightAlt = context.getResources().getColor(R.color.colorErabNightModeQuran);
            layout.colorNormal = AppPreferences.getInstance(context).getColorArabi();
            layout.colorHighlight = AppPreferences.getInstance(context).getColorErabArabi();
            layout.paint = new Paint();
            layout.paint.setAntiAlias(true);
            layout.metricsCache = new Hashtable<>();

            layout.setFont(context, AppPreferences.getInstance(context).sharedPreferences.getString("TypefaceArabi", "Al Qalam New.ttf"));
            // Pixel size = stored size × AppSettings.density, e.g. 20 × 2.0 = 40.
            float size = AppPreferences.getInstance(context).getFontSizeArabi() * AppSettings.density;
            layout.paint.setTextSize(size);
            // The cache is emptied right after the text size changes, so entries from an earlier
            // size are not reused.
            layout.metricsCache.clear();

            textState.layout = layout;
            dfontToImage = textState;

            // Replaces the earlier value; this color becomes the preview background.
            textState.textSize = getResources().getColor(R.color.no_menu_select);

            dfontToImage.bold = false;

            // initFontScreen must run first because it finds textNameFont, which setFontName
            // writes to.
            initFontScreen();
            setFontName();

        }
        return currView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Progress 0–114 gives sizes 14–128. AppSettings.pageSize is updated at once, before any
        // save.
        mCurrSize = progress + 14;
        String title = StringHelper.appendIntAndString(new StringBuilder().append(getResources().getString(R.string.font_title)).append("("), mCurrSize, ")");

        AppSettings.pageSize = mCurrSize;
        textSizeLable.setText(title);

        int size = mCurrSize;

        TextLayout layout = dfontToImage.layout;

        float sz = size * AppSettings.density;
        layout.paint.setTextSize(sz);
        layout.metricsCache.clear();

        sampleTextView.setImageBitmap(getImageMenu());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void selectOptionConfirmPressed(int selectedPosition)
    {
        final int position = selectedPosition;

        // The confirmed index picks the stored file name from the English array, which setFont
        // then loads before the preview is redrawn.
        mCurrFontName = typefacesEnglishString[position];
        setFontName();

        TextState textSt = dfontToImage;
        textSt.layout.setFont(textSt.context, mCurrFontName);

        sampleTextView.setImageBitmap(getImageMenu());

    }

    @Override
    public void selectOptionBackPressed()
    {

    }



    /**
     * Case-insensitive lookup; with duplicates the last match wins, and with no match selection
     * keeps its previous value (0 at first).
     */
    private void setFontName()
    {
        for (int i = 0; i < typefacesEnglishString.length; i++)
        {
            String font = typefacesEnglishString[i];
            if (mCurrFontName.equalsIgnoreCase(font))
                selection = i;
        }
        textNameFont.setText(typefacesFarsiString[selection]);
    }

    /**
     * isNightMode, read in initFontScreen, picks the night or day color keys.
     * FontSettings.applyFontSettings runs after the colors are written but before the size and
     * typeface are stored. The typeface goes through commit, which writes synchronously.
     */
    public void writeChange()
    {
        if (isNightMode)
        {
            PreferenceWriter.putInt(getPreference.sharedPreferences, "NightColorArabi", mCurrColor);
            PreferenceWriter.putInt(getPreference.sharedPreferences, "NightColorErabArabi", mCurrErabColor);
        } else
        {
            PreferenceWriter.putInt(getPreference.sharedPreferences, "ColorArabi", mCurrColor);
            PreferenceWriter.putInt(getPreference.sharedPreferences, "ColorErabArabi", mCurrErabColor);
        }
        FontSettings.applyFontSettings(mContext);

        PreferenceWriter.putInt(getPreference.sharedPreferences, "FontSizeArabi", mCurrSize);
        AppSettings.pageSize = mCurrSize;
        SharedPreferences.Editor editor = getPreference.sharedPreferences.edit();
        editor.putString("TypefaceArabi", mCurrFontName);
        editor.commit();
    }

}
