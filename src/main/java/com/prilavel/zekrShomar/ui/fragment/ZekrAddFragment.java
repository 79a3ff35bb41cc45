/*
 * Edits or creates one telralor row. onCreate chooses the mode: a Parcels-wrapped TelralorModel
 * under TAG_TELRALOR_LIST switches PageMode to EDIT_MODE. initializer then binds the views, fills
 * the spinner with zekr names, wires the header, and in edit mode pre-fills the fields. The
 * add-name button opens UserInfoDialog, whose callback inserts a new zekr name unless it already
 * exists. confirm validates the count, maps the selected name to an id, and either inserts a row
 * or updates the edited one before posting the refresh event.
 */
package com.prilavel.zekrShomar.ui.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.zekrShomar.model.TelralorModel;

import h7.UserInfoDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.parceler.Parcels;

import q7.EventBus;
import r7.PermissionSettingResult;
import tc.ZekrDbManager;
import uc.ZekrStruct;
import wc.ZekrSpinnerAdapter;

/**
 * A form for creating or editing a telralor. On success it posts a refresh event and navigates back.
 */
public class ZekrAddFragment extends BaseFragment implements View.OnClickListener, UserInfoDialog.UserInfoListener {
    private static final String TAG_TELRALOR_LIST = "telralorList";
    private static final String TAG_TELRALOR_ID = "telralorID";
    /**
     * Public because ArchiveListFragment compares incoming event actions against it.
     */
    public static final String REFRESH_LIST_ACTION = "refreshList";
    private static final int NEW_MODE = 1;
    private static final int EDIT_MODE = 2;
    //UI
    private Spinner zekr_sp;
    private EditText maxnumber_et;
    private EditText niyat_et;
    private CheckBox vibraCb;
    //view
    private UserInfoDialog userInfoDialog;

    private ZekrDbManager manageDBZekrShomar;
    private ZekrSpinnerAdapter adapter;

    private TelralorModel telralor_struct;
    //variable
    private int PageMode = NEW_MODE;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (currView == null) {
            setLayoutView(R.layout.zekrshomar_activity_add__zekr, inflater, container);
            initializer();
        }

        return currView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The model is unwrapped through Parcels, matching the wrapping that newInstance
            // requires.
            telralor_struct = (TelralorModel) Parcels.unwrap(args.getParcelable(TAG_TELRALOR_LIST));
            if (telralor_struct != null)
                PageMode = EDIT_MODE;
        }
    }

    private void initializer() {
        // The order matters: initVariable assigns manageDBZekrShomar and the views that the other
        // steps use, and initEditMode reads the adapter set by addItemsOnSpinner.
        initVariable();
        addItemsOnSpinner();
        initHeader();
        initEditMode();
    }

    private void initEditMode() {
        if (PageMode == EDIT_MODE) {
            int haveVibra = telralor_struct.getHavevibra();
            vibraCb.setChecked(haveVibra == 1);
            // A stored maximum of 0 is shown as an empty field, which confirm maps back to 0.
            if (telralor_struct.getMaxnumber() == 0)
                maxnumber_et.setText("");
            else
                maxnumber_et.setText(String.valueOf(telralor_struct.getMaxnumber()));
            niyat_et.setText(String.valueOf(telralor_struct.getNiyat()));
            String zikrName = manageDBZekrShomar.getZekrNameById(telralor_struct.getId_zekr());
            // The loop runs over the zekr table's row count, so the spinner must hold at least
            // that many items for adapter.getItem(i) to succeed.
            Cursor counter = manageDBZekrShomar.getDatabase().query("zekr", null, null, null, null, null, null);
            int spNumber = Integer.valueOf(counter.getCount());
            counter.close();
            for (int i = 0; i < spNumber; i++) {
                // Each index is selected before it is compared, so the loop stops with the
                // matching name selected. With no match, the last index stays selected. Example:
                // items [A, B, C] and name "b" select 0, then 1, and break at 1.
                zekr_sp.setSelection(i);
                if (adapter.getItem(i).toString().equalsIgnoreCase(zikrName))
                    break;
            }
        }
    }

    private void initHeader() {
        TextView headerTitle = currView.findViewById(R.id.header_title);
        headerTitle.setText(R.string.define_zekr);

        int[] clickEvent = new int[]{
                R.id.header_action_navigation_back
        };

        FontIconTextView fontIconTextView;
        for (int resId : clickEvent) {
            fontIconTextView = currView.findViewById(resId);
            fontIconTextView.setVisibility(View.VISIBLE);
            fontIconTextView.setOnClickListener(this);
        }
    }

    private void initVariable() {
        manageDBZekrShomar = ZekrDbManager.getInstance();
        userInfoDialog = new UserInfoDialog(mContext);

        niyat_et = currView.findViewById(R.id.add_zekr_et_niyat);
        maxnumber_et = currView.findViewById(R.id.add_zekr_et_max_number);
        ImageView confirmIV = currView.findViewById(R.id.add_zekr_iv_confirm);
        ImageView zekr_nameIV = currView.findViewById(R.id.add_zekr_iv_zekr_name_add);
        zekr_sp = currView.findViewById(R.id.add_zekr_sp_zekr_name);
        vibraCb = currView.findViewById(R.id.add_zekr_ch_vibra);
        vibraCb.setOnClickListener(this);
        zekr_nameIV.setOnClickListener(this);
        confirmIV.setOnClickListener(this);
    }

    /**
     * Adds items into spinner dynamically
     */
    private void addItemsOnSpinner() {
        ArrayList<String> brisaToString = new ArrayList<>();
        // Only each struct's name goes to the spinner. confirm maps the chosen name back to an id
        // with getZekrIdByName.
        ArrayList<ZekrStruct> zekrs = manageDBZekrShomar.getBrisaTo(manageDBZekrShomar.getDatabase());
        for (int i = 0; i < zekrs.size(); i++)
            brisaToString.add(zekrs.get(i).name);
        adapter = new ZekrSpinnerAdapter(mContext, brisaToString);
        zekr_sp.setAdapter(adapter);
        // With two or more items the last one is preselected. A single item stays at its default
        // first position.
        if (adapter.getCount() > 1)
            zekr_sp.setSelection(adapter.getCount() - 1);
    }

    private boolean validationInput() {
        String max_number_s = maxnumber_et.getText().toString();
        int max_number;
        if (max_number_s.length() == 0) {
            max_number = 0;
        } else {
            max_number = Integer.parseInt(max_number_s);
        }
        // An empty field is accepted and means 0. Otherwise the value must be positive: "5"
        // passes, while "0" or "-3" fail.
        return max_number > 0 || max_number_s.length() == 0;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_zekr_iv_confirm:
                confirm();
                break;
            case R.id.add_zekr_iv_zekr_name_add:
                showDialogAddZekr();
                break;
            case R.id.header_action_navigation_back:
                ((Activity) mContext).onBackPressed();
                break;
        }
    }

    @Override
    public void selectOptionBackPressed() {

    }

    /**
     * show a dialog to get name zekr; the name is saved into sqLite when confirmed
     */
    private void showDialogAddZekr() {
        userInfoDialog.listener = this;
        userInfoDialog.currEditText = "";
        userInfoDialog.title = getString(R.string.new_zekr);
        userInfoDialog.show();
    }

    /**
     * Called by UserInfoDialog with the typed name. The name is bound as a query argument, and the
     * spinner is rebuilt only when no row has that exact name.
     */
    @Override
    public void selectOptionConfirmPressedWithInformation(String text) {
        Cursor cursor = manageDBZekrShomar.getDatabase().rawQuery("Select * from zekr where " + "name_zekr= ?", new String[]{text});
        boolean exist = (cursor.getCount() > 0);
        cursor.close();
        if (!exist) {
            manageDBZekrShomar.insertZekr(text);
            // Rebuilding the spinner also reapplies the last-item selection from
            // addItemsOnSpinner.
            addItemsOnSpinner();
        } else {
            Toast.makeText(mContext, R.string.zekr_alredy_exist, Toast.LENGTH_SHORT).show();
        }
    }

    private void confirm() {
        if (validationInput()) {
            try {
                // Any exception in this block, including a null selection from an empty spinner,
                // is printed and shown in a toast, and the screen stays open.
                String selected_spinner = zekr_sp.getSelectedItem().toString();
                int id_zekr = manageDBZekrShomar.getZekrIdByName(selected_spinner);
                // Stored as 1 or -1. initEditMode treats only 1 as checked.
                int vibra = -1;
                if (vibraCb.isChecked())
                    vibra = 1;
                int maxNumber;
                if (maxnumber_et.getText().toString().equals("")) {
                    maxNumber = 0;
                } else {
                    maxNumber = Integer.parseInt(maxnumber_et.getText().toString());
                }
                if (PageMode == NEW_MODE) {

                    TimeZone tz;
                    tz = TimeZone.getTimeZone(TimeZone.getDefault().getID());
                    // getTimeInMillis returns epoch milliseconds, which are the same whatever time
                    // zone is used.
                    Calendar tmpCal = Calendar.getInstance(tz);
                    long j = tmpCal.getTimeInMillis();
                    // New rows start with a read count of 0 and isdone -1, the value that
                    // ArchiveListFragment.initData leaves out of its query.
                    manageDBZekrShomar.insertTelralor(id_zekr, maxNumber, 0, niyat_et.getText().toString(), -1, 0, vibra, j);
                } else {
                    // The existing read count is written back unchanged, so editing does not reset
                    // progress.
                    manageDBZekrShomar.updateTelralor(id_zekr, telralor_struct.getId_telralor(), maxNumber,
                            telralor_struct.getReadnumber(), niyat_et.getText().toString(), vibra);
                }
                // The event is posted before leaving, so listeners reload while this screen is
                // being popped.
                emitAddZekr();
                getActivity().onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, R.string.error_iz_zero_input, Toast.LENGTH_SHORT).show();
        }
    }

    private void emitAddZekr() {
        EventBus.getInstance().post(new PermissionSettingResult<>("zekrType", REFRESH_LIST_ACTION));
    }

    //Instance
    public static Fragment newInstance(Parcelable telralorModel, int position) {
        // telralorModel must be wrapped with Parcels, since onCreate unwraps it. A null model opens
        // the form in new mode.
        Fragment frag = new ZekrAddFragment();
        Bundle b = new Bundle();
        b.putParcelable(TAG_TELRALOR_LIST, telralorModel);
        b.putInt(TAG_TELRALOR_ID, position);
        frag.setArguments(b);
        return frag;
    }
}
