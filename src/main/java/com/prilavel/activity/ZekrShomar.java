/*
 * Counts taps toward an optional target and keeps the count between visits unless the screen was
 * opened with values passed in its launch intent. onCreate takes maxNumber, zekrCount and the
 * vibration flag from the intent extras, or else from the "Zekr_Shomar" preferences. It then shows
 * those values in the views and routes every clickable view to onClick. onClick changes the shared
 * count fields and redraws the number, while checkMaxNumber and updateMaxNumber keep maxNumber in
 * step with the checkbox and edit field. onPause and onDestroy write the fields back through
 * savePreferences, which does nothing when extras were used.
 */
package com.prilavel.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.prilavel.babonnaeim.R;
import com.prilavel.common.AppFonts;
import com.prilavel.customwidget.BackAwareEditText;

public class ZekrShomar extends BaseActivity implements View.OnClickListener {

    private TextView countText;
    private TextView minusText;
    private TextView resetText;
    private CheckBox maxNumberCheckBox;
    private ImageView vibraImage;
    private Vibrator vibrator;
    /**
     * Taps counted so far; the minus button stops at zero and reset sets it back to zero.
     */
    int zekrCount = 0;
    /**
     * Target count; 0 means no limit, so taps keep counting and no completion alert fires.
     */
    int maxNumber = 0;
    private boolean vibraEnabled = true;
    private int zekrId;
    private LinearLayout masterLayout;
    BackAwareEditText maxNumberEditText;
    private TextView zekrNameText;
    private RelativeLayout touchLayout;
    /**
     * True when values came from intent extras; savePreferences then skips writing, so the stored
     * counter is left untouched.
     */
    private boolean launchedFromExtras = false;

    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setupHeader(R.layout.activity_zekr_shomar);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

	    /*
	     * findViews
	     */
        countText = (TextView) findViewById(R.id.zekrshomar_tv_count_number);
        zekrNameText = (TextView) findViewById(R.id.zekrshomar_tv_name_of_zekr);
        touchLayout = (RelativeLayout) findViewById(R.id.zekrshomar_ll_touch);
        minusText = (TextView) findViewById(R.id.zekrshomar_tv_minus);
        resetText = (TextView) findViewById(R.id.zekrshomar_tv_reset);
        masterLayout = (LinearLayout) findViewById(R.id.zekrshomar_ll_masterlayout);
        vibraImage = (ImageView) findViewById(R.id.zekrshomar_iv_vibra);
        maxNumberCheckBox = (CheckBox) findViewById(R.id.zekrshomar_cb_maxnumber);
        maxNumberEditText = (BackAwareEditText) findViewById(R.id.zekrshomar_et_maxnumber);

        /*
         * load Extras
         */
        if (getIntent().getExtras() != null) {
            Bundle mbundle = getIntent().getExtras();
            maxNumber = mbundle.getInt("MaxNumber");
            zekrCount = mbundle.getInt("Zekr_Count");
            zekrId = mbundle.getInt("ID");
            vibraEnabled = mbundle.getInt("HaveVibra") == 1;
            launchedFromExtras = true;
        } else {
		    /*
		     * load Shared Preferences
		     */
            SharedPreferences sp = getSharedPreferences("Zekr_Shomar", 0);
            maxNumber = sp.getInt("MaxNumber", maxNumber);
            zekrCount = sp.getInt("Zekr_Count", zekrCount);
            // The stored flag is 1 or -1; when nothing was saved the default comes from the
            // current field (true gives 1), so a first run starts with vibration on.
            int vibra = sp.getInt("HaveVibra", vibraEnabled ? 1 : -1);
            vibraEnabled = vibra == 1;
            Log.d("test", "loadShareP: " + maxNumber + " *** " + zekrCount + " *** " + vibra);
            launchedFromExtras = false;
        }

        // A zero target leaves the box unchecked; otherwise the number is put in the field with
        // the cursor moved to its end.
        if (maxNumber == 0) {
            maxNumberCheckBox.setChecked(false);
        } else {
            maxNumberCheckBox.setChecked(true);
            maxNumberEditText.setText("" + maxNumber);
            maxNumberEditText.setSelection(maxNumberEditText.getText().toString().length());
        }
        // Runs after the checkbox is set so that the field's visibility and maxNumber follow it;
        // when checked it re-reads the text just written, so maxNumber keeps its loaded value.
        updateMaxNumber();

        if (vibraEnabled)
            vibraImage.setImageResource(R.drawable.ic_zikr_vibrate_on);
        else
            vibraImage.setImageResource(R.drawable.ic_zikr_vibrate_off);

        countText.setText("" + zekrCount);

        touchLayout.setOnClickListener(this);
        minusText.setOnClickListener(this);
        resetText.setOnClickListener(this);
        vibraImage.setOnClickListener(this);
        maxNumberCheckBox.setOnClickListener(this);

        applyTypeface(this, masterLayout);
        // Set after applyTypeface so that it overrides any body typeface that call gave the
        // counter.
        countText.setTypeface(AppFonts.titleTypeface);

        // Both the Done key and the keyboard back key commit the typed target through
        // checkMaxNumber, so closing the keyboard either way validates it.
        maxNumberEditText.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkMaxNumber();
                    return true;
                }
                return false;
            }
        });

        maxNumberEditText.setBackPressedListener(new BackAwareEditText.BackPressedListener() {
            @Override
            public void onImeBack(BackAwareEditText editText) {
                checkMaxNumber();
            }
        });

        setupHeader();
    }

    /*
     * Applies the typed max number; it may not be below the current count.
     */
    private void checkMaxNumber() {
        // An empty field is filled with the current count, so the target becomes equal to it; for
        // example, with count 12 and an empty field the text becomes "12" and maxNumber becomes
        // 12.
        String text = maxNumberEditText.getText().toString();
        if (text.length() == 0) {
            text = "" + zekrCount;
            maxNumberEditText.setText(text);
        }
        int typedNumber = Integer.parseInt(text);
        // A target below the count is refused: a toast is shown and the target is raised to the
        // count, e.g. count 30 with 20 typed gives maxNumber 30. Only an accepted value hides the
        // keyboard.
        if (zekrCount > typedNumber) {
            Toast.makeText(this,
                    "\u0630\u06a9\u0631 \u06af\u0641\u062a\u0647 \u0634\u062f\u0647 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0627\u0633\u062a",
                    Toast.LENGTH_SHORT).show();
            maxNumber = zekrCount;
            maxNumberEditText.setText("" + maxNumber);
        } else {
            maxNumber = typedNumber;
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(maxNumberEditText.getWindowToken(), 0);
        }
        // Moves the cursor to the end of the text after any setText above.
        maxNumberEditText.setSelection(maxNumberEditText.getText().toString().length());
    }

    private void setupHeader() {
        TextView titleHeader = (TextView) layoutView.findViewById(R.id.header_title);
        titleHeader.setTypeface(AppFonts.titleTypeface);
        titleHeader.setText(getString(R.string.zekrShomar_str));

        // Only the back action is shown; the loop runs once over this one-entry array.
        int[] ax = {
                R.id.header_action_navigation_back};
        for (int j = 0; j <= 0; j++) {
            ImageView imgAction = (ImageView) layoutView.findViewById(ax[0]);
            imgAction.setVisibility(View.VISIBLE);
            imgAction.setOnClickListener(this);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Saving on every pause means leaving the screen keeps the latest count.
        savePreferences();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        savePreferences();
        super.onDestroy();
    }

    private void savePreferences() {
        if (!launchedFromExtras) {
            /*
             * save Shared Preferences
             */
            SharedPreferences.Editor spe = getSharedPreferences("Zekr_Shomar", 0).edit();
            spe.putInt("MaxNumber", maxNumber);
            spe.putInt("Zekr_Count", zekrCount);
            spe.putInt("HaveVibra", vibraEnabled ? 1 : -1);
            // commit writes synchronously, so the values are stored before the pause continues.
            spe.commit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_action_navigation_back:
                finish();
                break;
            case R.id.zekrshomar_iv_vibra:
                // Changes only the in-memory flag and icon; the new value reaches storage at the
                // next savePreferences.
                vibraEnabled = !vibraEnabled;
                if (vibraEnabled) {
                    vibraImage.setImageResource(R.drawable.ic_zikr_vibrate_on);
                } else {
                    vibraImage.setImageResource(R.drawable.ic_zikr_vibrate_off);
                }
                break;
            case R.id.zekrshomar_tv_minus:
                if (zekrCount > 0) {
                    zekrCount--;
                    countText.setText("" + zekrCount);
                }
                break;
            case R.id.zekrshomar_tv_reset:
                zekrCount = 0;
                countText.setText("" + zekrCount);
                break;
            case R.id.zekrshomar_ll_touch:
                // A tap counts only while the count is below a set target, or always when no
                // target is set (0); once the target is reached, further taps are not counted.
                // Each counted tap vibrates for 100 ms if vibration is enabled.
                if (maxNumber > zekrCount) {
                    if (vibraEnabled)
                        vibrator.vibrate(100);
                    zekrCount++;
                    countText.setText("" + zekrCount);
                } else if (maxNumber == 0) {
                    if (vibraEnabled)
                        vibrator.vibrate(100);
                    zekrCount++;
                    countText.setText("" + zekrCount);
                }
                // Checked after every tap, including uncounted ones at the target, so each extra
                // tap at the limit repeats the toast and a 1000 ms vibration regardless of
                // vibraEnabled. Example: with target 33, a tap moving the count from 32 to 33
                // fires the alert.
                if (maxNumber == zekrCount && maxNumber > 0) {
                    Toast.makeText(ZekrShomar.this, "اتمام ذکر", Toast.LENGTH_SHORT).show();
                    vibrator.vibrate(1000);
                }
                break;
            case R.id.zekrshomar_cb_maxnumber:
                // The checkbox has already flipped when onClick runs, so updateMaxNumber reads the
                // new state.
                updateMaxNumber();
                break;
            default:
                break;
        }
    }

    private void updateMaxNumber() {
        // Checking the box shows the field and takes its number as the target (empty means 0, no
        // limit); unchecking hides the field and clears the target but leaves the typed text in
        // place.
        if (maxNumberCheckBox.isChecked()) {
            maxNumberEditText.setVisibility(View.VISIBLE);
            maxNumberEditText.setSelection(maxNumberEditText.getText().toString().length());
            String text = maxNumberEditText.getText().toString();
            maxNumber = text.length() == 0 ? 0 : Integer.parseInt(text);
        } else {
            maxNumberEditText.setVisibility(View.INVISIBLE);
            maxNumber = 0;
        }
    }

    /**
     * Walks the view tree depth-first and gives each TextView that is not a ViewGroup the body
     * typeface; an exception is swallowed in the call where it occurs.
     */
    private void applyTypeface(Context context, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    applyTypeface(context, vg.getChildAt(i));
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(AppFonts.textTypeface);
            }
        } catch (Exception e) {
        }
    }
}
