/*
 * Tap counter for one telralor row, with an optional target and vibration. onCreate reads id,
 * target, count and vibration flag from the arguments, and bundle_Flag records whether any
 * arguments were present. Each tap raises the count, capped by a nonzero target. Reaching the
 * target writes the row as done (isdone 1); reset, or stepping back from the target, writes it as
 * open (-1). When the view is destroyed, count, target and vibration flag are written back to the
 * row, but only if arguments were given.
 */
package com.prilavel.zekrShomar.ui.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.general.customwidget.BackAwareEditText;
import com.prilavel.zekrShomar.model.TelralorModel;

import database.ZekrDbManager;

/**
 * Tap counter for one telralor row. Count, target and vibration flag come from the arguments and are
 * written back to the row with the same id_telralor.
 */
public class ZekrMainFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument keys shared by the newInstance overloads and initBundle.
     */
    private static final String MAX_NUMBER = "MaxNumber";
    private static final String ZEKR_COUNT = "Zekr_Count";
    private static final String HAS_VIBRA = "HaveVibra";
    public static final String ID = "id";

    private int zekrCount = 0;
    /**
     * 0 means no target: taps count without limit and the finished state is never reached.
     */
    private int maxZekrNumber = 0;
    /**
     * Stored in the table as 1 or -1; initBundle reads it as true only for 1.
     */
    private boolean hasVibra = true;

    private Vibrator mVibrator;

    private TextView tvZekrNumber;
    private RelativeLayout rlClick;
    private TextView tvZekrMinus;
    private TextView tvZekrReset;
    private ImageView ivHasVibre;

    private CheckBox cbMaxNumber;
    private BackAwareEditText etMaxNumber;

    /**
     * True only when arguments existed; without them id stays 0 and nothing is saved on leaving.
     */
    private boolean bundle_Flag = false;
    private ZekrDbManager manageDBZekrShomar;
    private int id;

    // nstace ha
    public static Fragment newInstance() {
        Fragment mFragment = new ZekrMainFragment();
        return mFragment;
    }

    /**
     * havevibra 1 turns vibration on; any other value turns it off.
     */
    public static Fragment newInstance(int id, int max, int zekr_count, int havevibra) {
        Fragment mFragment = new ZekrMainFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(ID, id);
        bundle.putInt(MAX_NUMBER, max);
        bundle.putInt(ZEKR_COUNT, zekr_count);
        bundle.putInt(HAS_VIBRA, havevibra);

        mFragment.setArguments(bundle);

        return mFragment;
    }

    /**
     * The bundle is used as given, so it must carry the keys initBundle reads.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment mFragment = new ZekrMainFragment();

        mFragment.setArguments(bundle);

        return mFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        initBundle(bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (currView == null) {
            setLayoutView(R.layout.activity_zekr_shomar, inflater, container);
            initializer();
        }
        return currView;
    }

    /**
     * Keys missing from the bundle read as 0 from getInt, so a bundle without HAS_VIBRA turns
     * vibration off and one without MAX_NUMBER means no target.
     */
    public void initBundle(Bundle bundle) {

        if (bundle != null) {

            maxZekrNumber = bundle.getInt(MAX_NUMBER);
            zekrCount = bundle.getInt(ZEKR_COUNT);
            id = bundle.getInt(ID);

            hasVibra = bundle.getInt(HAS_VIBRA) == 1;
            bundle_Flag = true;
        } else {
            bundle_Flag = false;
        }
    }

    private void initializer() {
        manageDBZekrShomar = ZekrDbManager.getInstance();

        // initVariable must find the views before firstEnterManage and the listener setup use
        // them.
        initVariable();
        firstEnterManage();
        setOnClick();
        manageEditTtext();

        initHeader();


    }

    private void initHeader() {
        TextView tv_header = currView.findViewById(R.id.header_title);
        tv_header.setText(getString(R.string.zekrShomar_str));

        int[] header_icon = {R.id.header_action_navigation_back};

        for (int id : header_icon) {
            FontIconTextView tv = currView.findViewById(id);
            tv.setVisibility(View.VISIBLE);
            tv.setOnClickListener(this);
        }
    }

    private void manageEditTtext() {

        // Both the Done key and a back press commit the typed target through manageEventEdittext;
        // returning true for Done consumes the action.
        etMaxNumber.setOnEditorActionListener((v, actionId, event) -> {

            boolean statusBack = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                manageEventEdittext();
                statusBack = true;
            }
            return statusBack;
        });


        etMaxNumber.setBackPressedListener(editText -> onEditTextBackPressed(this, editText));
    }


    private void initVariable() {
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        tvZekrNumber = currView.findViewById(R.id.zekrshomar_tv_count_number);
        rlClick = currView.findViewById(R.id.zekrshomar_ll_touch);
        tvZekrMinus = currView.findViewById(R.id.zekrshomar_tv_minus);
        tvZekrReset = currView.findViewById(R.id.zekrshomar_tv_reset);
        ivHasVibre = currView.findViewById(R.id.zekrshomar_iv_vibra);
        cbMaxNumber = currView.findViewById(R.id.zekrshomar_cb_maxnumber);

        etMaxNumber = currView.findViewById(R.id.zekrshomar_et_maxnumber);

        tvZekrNumber.setText(String.valueOf(zekrCount));
    }

    private void firstEnterManage() {
        // A target of 0 leaves the box unchecked. manageMaxeNumber then shows or hides the field
        // to match and, when checked, reparses the text just set.
        if (maxZekrNumber == 0) {
            cbMaxNumber.setChecked(false);
        } else {
            cbMaxNumber.setChecked(true);
            etMaxNumber.setText(String.valueOf(maxZekrNumber));
            etMaxNumber.setSelection(etMaxNumber.getText().toString().length());
        }
        manageMaxeNumber();

        if (hasVibra)
            ivHasVibre.setImageResource(R.drawable.ic_zikr_vibrate_on);
        else
            ivHasVibre.setImageResource(R.drawable.ic_zikr_vibrate_off);

    }

    /**
     * Saving happens whenever the view is torn down, including when another fragment replaces this
     * one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manageSave();
    }

    private void setOnClick() {
        rlClick.setOnClickListener(this);
        tvZekrMinus.setOnClickListener(this);
        tvZekrReset.setOnClickListener(this);
        ivHasVibre.setOnClickListener(this);
        cbMaxNumber.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zekrshomar_ll_touch:
                manageTouch();
                break;
            case R.id.zekrshomar_iv_vibra:
                manageVibra();
                break;
            case R.id.zekrshomar_tv_reset:
                manageReset();
                break;
            case R.id.zekrshomar_tv_minus:
                manageMinus();
                break;
            case R.id.zekrshomar_cb_maxnumber:
                manageMaxeNumber();
                break;

            case R.id.header_action_navigation_back:
                ((Activity) mContext).onBackPressed();
                break;
        }
    }


    /**
     * Below a positive target, a tap counts and vibrates for 300 ms on API 26 and later, or 100 ms
     * before that. At or above a positive target, taps do nothing. With target 0, every tap
     * counts.
     */
    private void manageTouch() {
        if (maxZekrNumber > zekrCount) {
            if (hasVibra) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    mVibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
                else
                    mVibrator.vibrate(100);
            }
            zekrCount += 1;
            tvZekrNumber.setText(zekrCount + "");

        } else {
            if (maxZekrNumber == 0) {
                if (hasVibra)
                    mVibrator.vibrate(100);
                zekrCount += 1;
                tvZekrNumber.setText(zekrCount + "");
            }
        }
        // Example: target 33, count 32; the tap makes 33, so the toast and a 1000 ms vibration
        // follow, whatever hasVibra is, and the row is marked done.
        if (maxZekrNumber == zekrCount && maxZekrNumber > 0) {
            Toast.makeText(mContext, R.string.message_finesh_zekr,
                    Toast.LENGTH_SHORT).show();

            mVibrator.vibrate(1000);

            updateDoneZekr(1);
        }
    }

    private void manageVibra() {

        // Only the field and icon change here; the database sees it at the next updateDoneZekr or
        // SaveInDB.
        hasVibra = !hasVibra;

        if (hasVibra) {
            ivHasVibre.setImageResource(R.drawable.ic_zikr_vibrate_on);
        } else {
            ivHasVibre.setImageResource(R.drawable.ic_zikr_vibrate_off);
        }
    }

    private void manageReset() {
        zekrCount = 0;
        // Writes the open state immediately, with count 0.
        updateDoneZekr(-1);
        tvZekrNumber.setText(zekrCount + "");
    }

    private void manageMinus() {
        if (zekrCount > 0) {
            // Stepping back from the target reopens the row, e.g. target 33, count 33 gives 32 and
            // isdone -1. Below the target the change stays in memory until the next save.
            if (zekrCount == maxZekrNumber) {
                zekrCount -= 1;
                updateDoneZekr(-1);
            } else {
                zekrCount -= 1;
            }
            tvZekrNumber.setText(zekrCount + "");
        }
    }

    /**
     * Checked: shows the field and parses a digits-only target from it; empty or non-digit text
     * keeps the previous target. Unchecked: hides the field and clears the target to 0.
     */
    private void manageMaxeNumber() {
        if (cbMaxNumber.isChecked()) {
            etMaxNumber.setVisibility(View.VISIBLE);
            etMaxNumber.setSelection(etMaxNumber.getText().toString().length());
            String readData = etMaxNumber.getText().toString().trim();
            if (readData.length() > 0 && TextUtils.isDigitsOnly(readData)) {
                maxZekrNumber = Integer.parseInt(readData);
            }
        } else {
            etMaxNumber.setVisibility(View.INVISIBLE);
            maxZekrNumber = 0;
        }
    }

    private void manageEventEdittext() {
        String readMzNumber = etMaxNumber.getText().toString();
        // Empty input takes the current count as the target.
        if (readMzNumber.length() == 0) {
            readMzNumber = "" + zekrCount;
            etMaxNumber.setText(readMzNumber);
        }
        int tryNumber = Integer.parseInt(readMzNumber);
        // A target below the count is raised to the count with a toast, e.g. count 10 and typed 5
        // give target 10, and the keyboard stays open.
        if (zekrCount > tryNumber) {
            Toast.makeText(mContext, R.string.zekr_is_more, Toast.LENGTH_SHORT).show();
            maxZekrNumber = zekrCount;
            etMaxNumber.setText(String.valueOf(maxZekrNumber));
        } else {
            maxZekrNumber = tryNumber;
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etMaxNumber.getWindowToken(), 0);
        }

        etMaxNumber.setSelection(etMaxNumber.getText().toString().length());
    }


    private void manageSave() {
        // Without arguments there is no row id to update.
        if (bundle_Flag)
            SaveInDB();
    }

    /**
     * Writes target, count, done flag and vibration to the row in a single update; the model only
     * holds the values for that call.
     */
    private void updateDoneZekr(int Done) {

        TelralorModel model = new TelralorModel();

        model.id_telralor = id;
        model.isdone = Done;
        model.maxnumber = maxZekrNumber;
        model.readnumber = zekrCount;
        model.havevibra = hasVibra ? 1 : -1;

        ContentValues values = new ContentValues();
        values.put("max_number", model.getMaxnumber());
        values.put("read_number", model.getReadnumber());
        values.put("isdone", model.getIsdone());
        values.put("have_vibre", model.getHavevibra());
        // The where clause is built from the int id, so the update matches only that row.
        manageDBZekrShomar.getDatabase().update("telralor", values, "id_telralor=" + model.getId_telralor(), null);
    }


    public static void onEditTextBackPressed(ZekrMainFragment zekrMainFragment, BackAwareEditText editText) {
        zekrMainFragment.manageEventEdittext();
    }

    /**
     * Unlike updateDoneZekr, this leaves isdone as it is.
     */
    private void SaveInDB() {

        int intHaveVibre = hasVibra ? 1 : -1;

        ContentValues values = new ContentValues();
        values.put("read_number", zekrCount);
        values.put("max_number", maxZekrNumber);
        values.put("have_vibre", intHaveVibre);
        manageDBZekrShomar.getDatabase().update("telralor", values, "id_telralor=" + id, null);
    }
}
