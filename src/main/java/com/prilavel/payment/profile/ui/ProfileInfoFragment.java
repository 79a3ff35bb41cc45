/*
 * Shows a profile form with a name field and two linked spinners, fills the spinners from a local
 * SQLite database, and sends the chosen values to a web service. onCreateView builds the view
 * once, loads any saved profile to seed the name and the selected state and city ids, and fills
 * the state spinner; each state selection refills the city spinner for that state. The confirm
 * button validates the name, turns the spinner positions into ids and calls the service. On
 * success the values go to SharedPreferences and a dialog appears whose confirm button runs the
 * finish path, which either notifies the host activity through OnFinishProfileListener or finishes
 * it.
 */
package com.prilavel.payment.profile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;


import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.general.network.retrofit.APIInterface;

import q5.e_2;

import v5.b_2;


public class ProfileInfoFragment extends BaseFragment implements View.OnClickListener, v5.a_2, AdapterView.OnItemSelectedListener, q5.a_2.a_3 {

    /**
     * Default state id used when no stored state id exists; it is compared with ostanId values,
     * not with spinner positions.
     */
    private static final int TEHRAN = 7;
    private j7.a_2 dbCity;
    private EditText name_et;

    private e_2 progressMyDialog;
    private Spinner citySpinner, stateSpinner;
    /**
     * Parallel arrays indexed by spinner position: ostanId and centerOstanID hold each state's
     * sort id and center id, and minorId holds each listed place's sort id; each is rebuilt
     * whenever its spinner is refilled.
     */
    private int[] ostanId, minorId, centerOstanID;
    /**
     * stateIndex and cityIndex hold database ids, not spinner positions; -1 means no id chosen
     * yet, as set in the constructor.
     */
    private int stateIndex;
    private int cityIndex;

    /**
     * Set by showConfirmDialog; true only for the success dialog, so confirming an error dialog
     * leaves the screen open.
     */
    private boolean isFinish;

    private String name;
    private OnFinishProfileListener mFinishProfileListener;
    /**
     * When true, the finish path notifies the listener once instead of finishing the activity; see
     * checkPermissionActivation.
     */
    private boolean checkPermissionAfterActivation = false;

    public ProfileInfoFragment() {
        stateIndex = -1;
        cityIndex = -1;
    }

    /**
     * The flag travels in the arguments under "check_permission_key" so it survives recreation;
     * onCreate reads it back with false as the default.
     */
    public static Fragment newInstance(boolean checkPermissionAfterActivation) {
        Fragment fragment = new ProfileInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("check_permission_key", checkPermissionAfterActivation);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
            checkPermissionAfterActivation = bundle.getBoolean("check_permission_key", false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // currView is kept across view recreation, so inflation and the database load run only on
        // the first call and later calls return the cached view.
        if (currView == null) {
            setLayoutView(R.layout.fragment_profile_info, inflater, container);

            // setupView must run before manageShowData, because manageShowData writes into name_et
            // and the spinners that setupView looks up.
            setupView();

            manageShowData();
        }

        return currView;
    }

    private void setupSpinner() {
        stateSpinner = currView.findViewById(R.id.state_info_sp);
        citySpinner = currView.findViewById(R.id.city_info_sp);

        // Both spinners report to this fragment, but onItemSelected reacts only to the state
        // spinner.
        stateSpinner.setOnItemSelectedListener(this);
        citySpinner.setOnItemSelectedListener(this);
    }

    private void setupView() {
        manageHeader();
        name_et = currView.findViewById(R.id.name_info_et);
        TextView confrim_tv = currView.findViewById(R.id.confrim_info_tv);
        confrim_tv.setOnClickListener(this);

        setupSpinner();
    }

    private void initSpinner() {
        addItemOnOstanSpinner();
    }

    private void finish() {
        checkPermissionActivation();
    }

    private void checkPermissionActivation() {
        // The flag is cleared after the listener call, so a later call, such as the one from
        // onDestroyView after leaving, finishes the activity instead. The else branch requires
        // mContext to be an Activity.
        if (checkPermissionAfterActivation) {
            mFinishProfileListener.onFinishProfile(true);
            checkPermissionAfterActivation = false;
        } else
            ((Activity) mContext).finish();
    }


    private void closeProgressBar() {
        if (progressMyDialog != null) {
            progressMyDialog.a();
            progressMyDialog = null;
        }
    }

    private void showProgressbar() {
        // Any existing instance is closed first so the field never holds two at once.
        if (progressMyDialog != null)
            closeProgressBar();
        progressMyDialog = new e_2(mContext, R.drawable.anim_loading_progress);
        progressMyDialog.d();
    }

    private void manageHeader() {
        TextView titleHeaderTv = currView.findViewById(R.id.header_title);
        titleHeaderTv.setText(mContext.getResources().getString(R.string.completeInfo));

        int[] idAllView = {R.id.header_action_navigation_back};
        for (int id : idAllView) {
            FontIconTextView fontIconTextView = currView.findViewById(id);
            fontIconTextView.setVisibility(View.VISIBLE);
            fontIconTextView.setOnClickListener(this);
        }
    }

    private boolean checkValue() {

        // Only an empty name is rejected; a name made of spaces passes.
        if (name_et.getText().toString().length() == 0) {
            showToast(mContext.getResources().getString(R.string.error_enter_name));
            return false;
        }
        return true;
    }

    private void initValue() {
        // Converts spinner positions into ids. For example, with ostanId {3, 7, 12} and position 1
        // selected, stateIndex becomes 7. Both spinners must have been filled and have a
        // selection.
        stateIndex = ostanId[stateSpinner.getSelectedItemPosition()];
        cityIndex = minorId[citySpinner.getSelectedItemPosition()];
        name = name_et.getText().toString();
    }

    private void manageShowData() {
        // The database handle is opened first because initSpinner queries it. If A() returns true,
        // fields c and b of the object from s() seed stateIndex and cityIndex and field a fills
        // the name; otherwise both ids stay -1 and the spinners fall back to defaults.
        openDatabase();
        h8.a_2 dataHelp = h8.a_2.m(mContext);
        if (dataHelp.A()) {
            k7.a_2 userInfo = dataHelp.s();
            stateIndex = userInfo.c;
            cityIndex = userInfo.b;

            initSpinner();
            name_et.setText(userInfo.a);
        } else
            initSpinner();
    }

    private void openDatabase() {
        dbCity = new j7.a_2();
        SQLiteDatabase dbIn = p5.c_2.e().d();
        dbCity.a = dbIn;
    }

    private void addItemOnOstanSpinner() {

        SQLiteDatabase db = dbCity.a;

        // Names and ids are read by two queries with the same ORDER BY, so LabelArray[i] and
        // ostanId[i] describe the same row; changing one ordering alone would show one state's
        // name but submit another's id.
        Cursor cursorCityName = db.query("TABLE_NAME_STATE", new String[]{"COLUMN_NAME_STATE"},
                null, null, null, null,
                "COLUMN_NAME_STATE"
                        + " COLLATE UNICODE ");
        int count = cursorCityName.getCount();
        String[] LabelArray = new String[count];

        cursorCityName.moveToFirst();

        for (int i = 0; i < count; i++) {
            LabelArray[i] = cursorCityName.getString(cursorCityName
                    .getColumnIndex("COLUMN_NAME_STATE"));
            cursorCityName.moveToNext();
        }
        cursorCityName.close();

        Cursor cursor = db.query("TABLE_NAME_STATE", new String[]{"COLUMN_SORT_ID_STATE", "COLUMN_NAME_STATE", "COLUMN_CENTER_ID_STATE"},
                null, null, null, null,
                "COLUMN_NAME_STATE"
                        + " COLLATE UNICODE");

        // Column 0 holds the sort id and column 1 the center id; they are split into ostanId and
        // centerOstanID below.
        int idOst[][] = new int[cursor.getCount()][2];
        cursor.moveToFirst();

        for (int i = 0; i < idOst.length; i++) {
            idOst[i][0] = cursor.getInt(cursor
                    .getColumnIndex("COLUMN_SORT_ID_STATE"));
            idOst[i][1] = cursor.getInt(cursor
                    .getColumnIndex("COLUMN_CENTER_ID_STATE"));
            cursor.moveToNext();
        }
        cursor.close();

        ostanId = new int[idOst.length];
        centerOstanID = new int[idOst.length];
        for (int i = 0; i < idOst.length; i++) {
            ostanId[i] = idOst[i][0];
            centerOstanID[i] = idOst[i][1];
        }

        l7.a_2 customPayObject = new l7.a_2(mContext, LabelArray);

        stateSpinner.setAdapter(customPayObject);

        // Picks the position whose id equals stateIndex, with TEHRAN used when none is stored.
        // Example: ostanId {3, 7, 12} and stateIndex -1 gives id 7 and position 1; an id not in
        // the list leaves position 0.
        int ostanIdSelect = 0;
        if (stateIndex == -1)
            stateIndex = TEHRAN;

        for (int i = 0; i < ostanId.length; i++) {
            if (ostanId[i] == stateIndex) {
                ostanIdSelect = i;
                break;
            }
        }
        // The city list is not built here; onItemSelected builds it when the state spinner reports
        // this selection.
        stateSpinner.setSelection(ostanIdSelect);

    }

    private void addItemOnCitySpinner(int sortIdCity) {

        SQLiteDatabase db = dbCity.a;

        // The state id is concatenated as an int; the join keeps places whose linked city belongs
        // to that state, sorted by name.
        String cityChildPlaceSQL = "SELECT " +
                "COLUMN_NAME_MINOR" + "," + "COLUMN_SORT_ID_MINOR" +
                " From " + "TABLE_NAME_MINOR" +
                " LEFT JOIN " + "TABLE_NAME_CITY" +
                " on " + "REFERENCES_TO_COLUMN_CITY_ID" + "=" + "COLUMN_SORT_ID_CITY" +
                " where " +
                "REFERENCES_TO_COLUMN_STATE_ID" + "=" + sortIdCity +
                " ORDER BY " + "COLUMN_NAME_MINOR" + " COLLATE UNICODE";
        Cursor cursor = db.rawQuery(cityChildPlaceSQL, null);
        cursor.moveToFirst();
        int[] cityId = new int[cursor.getCount()];
        String[] cityLabel = new String[cursor.getCount()];

        for (int i = 0; i < cityId.length; i++) {

            cityLabel[i] = cursor.getString(cursor
                    .getColumnIndex("COLUMN_NAME_MINOR"));
            cityId[i] = cursor.getInt(cursor
                    .getColumnIndex("COLUMN_SORT_ID_MINOR"));
            cursor.moveToNext();
        }
        cursor.close();
        minorId = cityId;
        l7.a_2 customTownObject = new l7.a_2(mContext, cityLabel);
        citySpinner.setAdapter(customTownObject);


        int townIdSelect = 0;
        // With no pending city id, the selected state's center id becomes the target; otherwise
        // the id restored from the saved profile is used. An id not in minorId selects position 0.
        if (cityIndex == -1)
            cityIndex = centerOstanID[stateSpinner.getSelectedItemPosition()];

        for (int i = 0; i < minorId.length; i++) {
            if (minorId[i] == cityIndex) {
                townIdSelect = i;
                break;
            }
        }
        citySpinner.setSelection(townIdSelect);

        // Resetting makes the saved city id apply only to the first fill; each later state change
        // selects the new state's center id instead.
        cityIndex = -1;
    }

    @Override
    public void behaviorDialogConfirmPressed(int count) {
        if (isFinish)
            finish();
    }

    @Override
    public void behaviorDialogCancelPressed(boolean checkbox) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement OnFinishProfileListener, otherwise attaching fails
            // with a ClassCastException.
            mFinishProfileListener = (OnFinishProfileListener) getActivity();
        } catch (ClassCastException ex) {
            throw new ClassCastException(getActivity().toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    private void saveInfo() {
        h8.a_2 dataHelp = h8.a_2.m(mContext);
        String name = this.name;
        int cityIndex = this.cityIndex;
        int stateIndex = this.stateIndex;

        // Ids and name are stored under "cityIndex", "stateIndex" and "userName"; the
        // has_profile_info flag is committed through its own editor before these values are
        // committed.
        SharedPreferences.Editor editor = dataHelp.a.edit();
        editor.putInt("cityIndex", cityIndex);
        editor.putInt("stateIndex", stateIndex);
        editor.putString("userName", name);

        dataHelp.a.edit().putBoolean("has_profile_info", true).commit();
        editor.commit();
    }

    private void callInfoWebservice(String userName, int ostIndex, int townIndex) {
        // The service receives the town id before the state id, the reverse of this method's
        // parameters. The request runs on the io scheduler and results reach onSuccess or onError
        // on the main thread through b_2 with key "send_user_info".
        com.bumptech.glide.ApiClientRegistry.client("old_retrofit_client").buildService(APIInterface.class)
                .callRegisterUser(userName, townIndex, ostIndex)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new b_2(this, null, "send_user_info"));
        showProgressbar();
    }

    private void showToast(String msg) {
        q4.a_2.a(mContext, msg).show();
    }

    @Override
    public void onError(t5.a_2 dataError, String nameMessage, int typeMessage, String key) {
        // Timeout codes choose the timeout text as fallback; all other codes choose errorSaveInfo.
        if (okio.UiHelpers.isTimeoutCode(typeMessage))
            manageError(dataError, mContext.getResources().getString(R.string.timeout), typeMessage);
        else
            manageError(dataError, mContext.getResources().getString(R.string.errorSaveInfo), typeMessage);

        closeProgressBar();
    }

    private void manageError(t5.a_2 dataError, String systemErrorMessage, int typeMessage) {
        String messageShow;
        // A non-empty message from dataError.a() takes precedence over the fallback text.
        if (dataError != null && dataError.a() != null && !dataError.a().equals(""))
            messageShow = buildErrorMessage(dataError.a(), typeMessage);
        else
            messageShow = buildErrorMessage(systemErrorMessage, typeMessage);

        showConfirmDialog(mContext.getResources().getString(R.string.error), messageShow, false);

    }

    private void showConfirmDialog(String title, String message, boolean isFinish) {
        // Stored before the dialog opens so behaviorDialogConfirmPressed sees the flag for this
        // dialog.
        this.isFinish = isFinish;
        q5.a_2 confirm = new q5.a_2(mContext);
        confirm.y = false;
        confirm.d(true);
        confirm.e(title, message);
        confirm.i = this;
        confirm.o = 1;
        confirm.c();
    }

    private String buildErrorMessage(String message, int typeMessage) {
        // Appends the code_error format string filled with typeMessage; for typeMessage 500 the
        // message gains that string with "500" in its placeholder.
        return new StringBuilder(message).append(String.format(mContext.getResources().getString(R.string.code_error), String.valueOf(typeMessage))).toString();
    }


    @Override
    public void onSuccess(Object response, String nameMessage, int typeMessage, String key) {
        // Finishing waits for the user to confirm this dialog, so saving and closing the progress
        // run first.
        showConfirmDialog(mContext.getResources().getString(R.string.information_str), mContext.getResources().getString(R.string.successSaveinfo), true);
        saveInfo();
        closeProgressBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the view runs the finish path, either notifying the listener or closing the
        // activity, unless the view is only being recreated for a configuration change.
        if (getActivity() != null && !getActivity().isChangingConfigurations())
            finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // City selections only move the position that initValue reads later.
        if (adapterView.getId() == stateSpinner.getId()) {
            int sortIdOst = ostanId[i];
            addItemOnCitySpinner(sortIdOst);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Confirm validates, converts positions to ids, then sends; the back icon runs the finish
        // path directly.
        if (id == R.id.confrim_info_tv) {
            if (checkValue()) {
                initValue();
                callInfoWebservice(name, stateIndex, cityIndex);
            }
        } else if (id == R.id.header_action_navigation_back) {
            finish();
        }
    }


    /**
     * Implemented by the host activity; checkPermissionActivation always passes true.
     */
    public interface OnFinishProfileListener {
        void onFinishProfile(boolean checkPermission);
    }
}
