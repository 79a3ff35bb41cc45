/*
 * Shows the open telralor rows from ZekrDbManager's database in a RecyclerView, with a notice when
 * none remain. onCreateView inflates the layout once, loads the rows into dataList, attaches a new
 * BrisaToAdapter and subscribes to the EventBus. A zekrType event with action refreshList or
 * zekrShomarBack repeats that load and adapter build. A tap hands the row's id, target, count and
 * vibration flag to ZekrMainFragment. A long press records the position in
 * currItemPositionClicked, which the edit path and the confirm-delete path read later; the
 * subscription is disposed in onDestroy.
 */
package com.prilavel.zekrShomar.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.activity.ZekrShomarActivity;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.zekrShomar.adapter.BrisaToAdapter;
import com.prilavel.zekrShomar.model.TelralorModel;

import dialog.BehaviorDialog;
import dialog.DialogBuilder;

import java.util.ArrayList;

import org.parceler.Parcels;

import bus.EventBus;
import event.PermissionSettingResult;
import database.ZekrDbManager;
import io.reactivex.disposables.Disposable;

/**
 * Lists the telralor rows that are still open, newest first. A tap opens the counter, a long press
 * offers edit or delete, and bus events rebuild the list.
 */
public class BrisaToFragment extends BaseFragment implements BrisaToAdapter.ZekrItemListener, View.OnClickListener, DialogBuilder.DialogListener, BehaviorDialog.BehaviorListener {

    /**
     * The same list instance is handed to each adapter, so initData refills it in place and
     * manageDelete removes from it, keeping adapter positions equal to indexes here.
     */
    private ArrayList<TelralorModel> dataList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private BrisaToAdapter mAdapter;
    private TextView tvAlertEmptyList;

    private ZekrDbManager manageDBZekrShomar;
    /**
     * Position of the last tapped or long-pressed row, -1 until the first; the dialog callbacks
     * read it after the dialogs close.
     */
    private int currItemPositionClicked = -1;
    /**
     * Kept so selectOptionConfirmPressed can map the chosen index back to edit or delete by
     * comparing labels.
     */
    private String[] arrayNameChooseDialog;

    private Disposable disposable;
    private static final String TAG_MOOD_PAGE = "mood_page";


    /**
     * The null check covers a fragment destroyed before onCreateView subscribed.
     */
    private void disposeObserver() {
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        disposeObserver();
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Setup runs only while currView is null; otherwise the existing view is returned without
        // another list load or a second bus subscription.
        if (currView == null) {
            setLayoutView(R.layout.zekr_list, inflater, container);
            initializer();
            observeAddZekr();
        }
        return currView;
    }


    /**
     * Rebuilds dataList from a raw query, reading each column by name into one TelralorModel per
     * row, then toggles the empty notice.
     */
    private void initData() {
        dataList.clear();
        ArrayList<TelralorModel> telralorList = new ArrayList<>();
        // Only rows with isdone = -1 appear; rows marked done (isdone = 1) stay out until
        // reopened. Higher id_telralor comes first.
        String query = "Select * from telralor where " + "isdone=-1" + " ORDER BY id_telralor DESC ";
        Cursor cursor = manageDBZekrShomar.getDatabase().rawQuery(query, null);
        cursor.moveToFirst();
        // Walks getCount() rows from the first, advancing once per pass; with zero rows the body
        // never runs.
        for (int i = 0; i < cursor.getCount(); i++) {
            telralorList.add(new TelralorModel(cursor.getInt(cursor.getColumnIndex("id_telralor")),
                    cursor.getInt(cursor.getColumnIndex("id_zekr")),
                    cursor.getInt(cursor.getColumnIndex("max_number")),
                    cursor.getInt(cursor.getColumnIndex("read_number")),
                    cursor.getString(cursor.getColumnIndex("niyat")),
                    cursor.getInt(cursor.getColumnIndex("isdone")),
                    cursor.getInt(cursor.getColumnIndex("coulum_number")),
                    cursor.getInt(cursor.getColumnIndex("have_vibre")),
                    cursor.getLong(cursor.getColumnIndex("date"))));
            cursor.moveToNext();
        }
        cursor.close();
        dataList.addAll(telralorList);
        // Shown on an empty result and hidden otherwise, so a refresh that finds rows again hides
        // it.
        if (dataList.size() <= 0) {
            tvAlertEmptyList.setVisibility(View.VISIBLE);
        } else {
            tvAlertEmptyList.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds a new adapter and layout manager, so a refresh replaces the whole adapter
     * instead of notifying the old one.
     */
    private void initList() {
        initData();
        mAdapter = new BrisaToAdapter(mContext, dataList, this, manageDBZekrShomar);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

    }

    private void initializer() {

        mRecyclerView = currView.findViewById(R.id.rvContacts);

        ImageView btnAdd = currView.findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(this);

        tvAlertEmptyList = currView.findViewById(R.id.zekr_list_tv_alert);

        manageDBZekrShomar = ZekrDbManager.getInstance();
        initList();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnAdd:
                // A null model and id 0 open the add screen for a new row.
                switchFragment(ZekrAddFragment.newInstance(null, 0));

                break;
            case R.id.header_action_navigation_back:
                getActivity().onBackPressed();
                break;
        }

    }

    /**
     * The context must be a ZekrShomarActivity or this cast throws.
     */
    private void switchFragment(Fragment fragment) {
        ((ZekrShomarActivity) mContext).onSwitch(fragment, true, "");
    }

    /**
     * The counter screen saves its changes to the row with this id when its view is destroyed, and
     * a refresh event reloads them here.
     */
    @Override
    public void onItemZekrClicked(TelralorModel telralorModel, int position) {
        currItemPositionClicked = position;
        switchFragment(ZekrMainFragment.newInstance(
                telralorModel.getId_telralor(),
                telralorModel.getMaxnumber(),
                telralorModel.getReadnumber(),
                telralorModel.getHavevibra()
        ));

    }

    @Override
    public void onItemZekrLongClicked(int position) {
        currItemPositionClicked = position;
        showDialogChoose();
    }

    /**
     * Item 0 is edit and item 1 is delete; the array is kept for the label match in
     * selectOptionConfirmPressed.
     */
    private void showDialogChoose() {
        BehaviorDialog mBehaviorDialog = new BehaviorDialog(mContext);
        arrayNameChooseDialog = new String[]{mContext.getString(R.string.edit_str), mContext.getString(R.string.delete)};
        mBehaviorDialog.setItems(this, arrayNameChooseDialog, 0);
        mBehaviorDialog.title = mContext.getString(R.string.optionsStr);
        mBehaviorDialog.show();
    }

    @Override
    public void behaviorDialogConfirmPressed(int requestCode) {

        // requestCode is not checked; the only confirmation opened here is the delete dialog, so
        // confirming deletes the row at currItemPositionClicked.
        manageDelete(currItemPositionClicked);
    }

    @Override
    public void behaviorDialogCancelPressed(boolean dontShowSelected) {

    }


    /**
     * Deletes the database row first, then the list entry and adapter item at the same index. With
     * one row at position 0, the list ends empty and the notice appears.
     */
    private void manageDelete(int pos) {
        manageDBZekrShomar.deleteTelralor(dataList.get(pos).getId_telralor());
        dataList.remove(pos);
        mAdapter.notifyItemRemoved(pos);
        if (dataList.isEmpty()) {
            tvAlertEmptyList.setVisibility(View.VISIBLE);
        }
    }

    private void manageEdit(int pos) {
        // The model is wrapped with Parceler and passed with its id.
        switchFragment(ZekrAddFragment.newInstance(Parcels.wrap(dataList.get(pos)), dataList.get(pos).getId_telralor()));
    }

    @Override
    public void selectOptionConfirmPressed(int PositionChoose) {
        // The choice is matched by label text, not by index.
        if (arrayNameChooseDialog[PositionChoose].equals(mContext.getString(R.string.delete))) {

            // Deletion waits for this confirmation; its confirm button reaches
            // behaviorDialogConfirmPressed.
            DialogBuilder custom = new DialogBuilder(mContext);
            custom.listener = this;
            custom.requestCode = 0;
            custom.setContent
                    (mContext.getString(R.string.delete)
                            , mContext.getString(R.string.message_removing));
            custom.show();

        } else if (arrayNameChooseDialog[PositionChoose].equals(mContext.getString(R.string.edit_str))) {
            manageEdit(currItemPositionClicked);
        }
    }

    @Override
    public void selectOptionBackPressed() {

    }


    public static Fragment newInstance() {
        Fragment mFragment = new BrisaToFragment();
        return mFragment;
    }

    /**
     * Stores moodPage under "mood_page"; nothing in this class reads it back.
     */
    public static Fragment newInstance(int moodPage) {
        Fragment mFragment = new BrisaToFragment();
        Bundle args = new Bundle();
        args.putInt(TAG_MOOD_PAGE, moodPage);
        mFragment.setArguments(args);
        return mFragment;
    }


    public static void refreshListFragment(BrisaToFragment brisaToFragment) {
        brisaToFragment.refreshAdapter();
    }

    private void observeAddZekr() {
        // Every bus event is cast to PermissionSettingResult. Only zekrType with refreshList or
        // zekrShomarBack reloads the list from the database; other events are ignored.
        disposable = EventBus.getInstance().subscribe(data -> {
            PermissionSettingResult result = (PermissionSettingResult) data;
            if ("zekrType".equals(result.type) && ("refreshList".equals(result.action)
                    || "zekrShomarBack".equals(result.action))) {
                refreshListFragment(BrisaToFragment.this);
            }
        });
    }

    private void refreshAdapter() {
        initList();
    }
}
