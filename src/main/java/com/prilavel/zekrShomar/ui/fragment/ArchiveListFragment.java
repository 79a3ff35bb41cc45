/*
 * Shows telralor rows from the zekr database in a RecyclerView and lets the user delete one
 * through two dialogs. onCreateView builds the view once, loads the rows through initList, and
 * subscribes to EventBus. onDestroy disposes that subscription. A long press stores the position
 * in currItemPositionClicked. The options dialog then opens a confirm dialog, whose confirm
 * callback passes that stored position to manageDelete. Events with eventType "zekrType" and
 * action REFRESH_LIST_ACTION or "zekrShomarBack" rerun the query and replace the adapter.
 */
package com.prilavel.zekrShomar.ui.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.zekrShomar.adapter.BrisaToAdapter;
import com.prilavel.zekrShomar.model.TelralorModel;

import h7.BehaviorDialog;
import h7.DialogBuilder;
import q7.EventBus;
import r7.PermissionSettingResult;
import database.ZekrDbManager;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Lists telralor rows newest first. A long press offers deletion, and the list reloads on refresh
 * events posted to EventBus.
 */
public class ArchiveListFragment extends BaseFragment implements BrisaToAdapter.ZekrItemListener,
        View.OnClickListener, DialogBuilder.DialogListener, BehaviorDialog.BehaviorListener {

    private static final String TAG_MOOD_PAGE = "mood_page";
    private RecyclerView mRecyclerView;
    private TextView tvAlertEmptyList;
    /**
     * Stays -1 until an item is clicked or long-pressed. manageDelete indexes dataList with it, so
     * a long press must set it before the delete dialog is confirmed.
     */
    private int currItemPositionClicked = -1;
    private String[] arrayNameChooseDialog;
    /**
     * The same list object is handed to BrisaToAdapter, so any change made here must be followed
     * by a notify call on mAdapter.
     */
    private ArrayList<TelralorModel> dataList = new ArrayList<>();
    private BrisaToAdapter mAdapter;
    private ZekrDbManager manageDBZekrShomar;
    /**
     * Holds the subscription from observeAddZekr so that onDestroy can dispose it.
     */
    private Disposable disposable;


    public static Fragment newInstance(int pageType) {
        Bundle b = new Bundle();
        b.putInt(TAG_MOOD_PAGE, pageType);
        Fragment frag = new ArchiveListFragment();
        frag.setArguments(b);
        return frag;
    }


    public static Fragment newInstance() {
        return new ArchiveListFragment();
    }

    private void initData() {
        // Clearing first means repeated refreshes do not duplicate rows.
        dataList.clear();
        ArrayList<TelralorModel> list = new ArrayList<>();
        // rows whose isdone is -1 are left out
        String query = "Select * from telralor where " + "isdone<>-1" + " ORDER BY id_telralor DESC ";
        Cursor cursor = manageDBZekrShomar.getDatabase().rawQuery(query, null);
        cursor.moveToFirst();
        // Bounded by getCount, so an empty result skips the loop even though moveToFirst failed.
        for (int i = 0; i < cursor.getCount(); i++) {
            // Columns are looked up by name on every row, so the column order in the telralor
            // table does not matter.
            list.add(new TelralorModel(cursor.getInt(cursor.getColumnIndex("id_telralor")),
                    cursor.getInt(cursor.getColumnIndex("id_zekr")), cursor.getInt(cursor.getColumnIndex("max_number")),
                    cursor.getInt(cursor.getColumnIndex("read_number")),
                    cursor.getString(cursor.getColumnIndex("niyat")), cursor.getInt(cursor.getColumnIndex("isdone")),
                    cursor.getInt(cursor.getColumnIndex("coulum_number")),
                    cursor.getInt(cursor.getColumnIndex("have_vibre")), cursor.getLong(cursor.getColumnIndex("date"))));
            cursor.moveToNext();
        }
        cursor.close();
        dataList.addAll(list);
        // The empty-state label is switched here on every load, so it also reappears after a
        // refresh that returns no rows.
        if (dataList.size() <= 0)
            tvAlertEmptyList.setVisibility(View.VISIBLE);
        else
            tvAlertEmptyList.setVisibility(View.GONE);
    }

    /**
     * Each call creates a new adapter and sets it on the RecyclerView, so a refresh replaces the
     * whole list instead of diffing it.
     */
    private void initList() {
        initData();
        mAdapter = new BrisaToAdapter(mContext, dataList, this, manageDBZekrShomar);
        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(mContext,
                        LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initializer() {

        // Both views must be found before initList runs, because initData writes to
        // tvAlertEmptyList.
        mRecyclerView = (RecyclerView) currView.findViewById(R.id.rvContacts);
        tvAlertEmptyList = (TextView) currView.findViewById(R.id.zekr_list_tv_alert);

        manageDBZekrShomar = ZekrDbManager.getInstance();
        initList();

    }

    @Override
    public void onItemZekrLongClicked(int position) {
        currItemPositionClicked = position;
        showDialogChoose();
    }


    @Override
    public void onItemZekrClicked(TelralorModel telralorModel, int position) {
        // A plain click only records the position and opens nothing.
        currItemPositionClicked = position;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_action_navigation_back:
                ((Activity) mContext).onBackPressed();
                break;
        }

    }

    private void disposeObserver() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // currView is kept, so when the view is recreated the list and the EventBus subscription
        // from the first creation are reused, and observeAddZekr runs only once per instance.
        if (currView == null) {
            setLayoutView(R.layout.fragment_archive_zekr, inflater, container);
            initializer();
            observeAddZekr();

        }

        return currView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here ends refresh callbacks, which would otherwise keep reaching this
        // fragment's views.
        disposeObserver();
    }

    private void showDialogChoose() {
        BehaviorDialog reportDialog = new BehaviorDialog(mContext);
        // The dialog has a single entry. selectOptionConfirmPressed compares the chosen label
        // against the same string resource.
        arrayNameChooseDialog = new String[] {mContext.getString(R.string.delete)};
        reportDialog.setDialogItems(this, arrayNameChooseDialog, 0);
        reportDialog.title = mContext.getString(R.string.optionsStr);
        reportDialog.show();
    }

    @Override
    public void selectOptionConfirmPressed(int index) {
        if (arrayNameChooseDialog[index].equals(mContext.getString(R.string.delete))) {
            DialogBuilder deleteDialog = new DialogBuilder(mContext);
            deleteDialog.listener = this;
            // behaviorDialogConfirmPressed ignores the behavior value, so any confirm on this
            // dialog deletes the stored position.
            deleteDialog.behaviorType = 0;
            deleteDialog.setNewAlertParam(mContext.getString(R.string.delete), mContext.getString(R.string.message_removing));
            deleteDialog.show();
        }
    }

    @Override
    public void selectOptionBackPressed() {

    }

    @Override
    public void behaviorDialogConfirmPressed(int behavior) {
        manageDelete(currItemPositionClicked);
    }

    private void manageDelete(int position) {
        // The id is read before the item is removed from the list. The row is updated through
        // updateisDoneTelralor, and the list is trimmed locally without a reload.
        manageDBZekrShomar.updateisDoneTelralor(dataList.get(position).getId_telralor());
        // Example: with rows [id 9, id 7, id 4] and position 1, id 7 is updated and removed, and
        // notifyItemRemoved(1) animates it out while id 4 shifts to position 1.
        dataList.remove(position);
        mAdapter.notifyItemRemoved(position);
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isChecked) {

    }

    private void observeAddZekr() {

        // The lambda parameter is the posted PermissionSettingResult. handleZekrEvent filters it.
        this.disposable = EventBus.getInstance().observe((zekrType) -> handleZekrEvent(zekrType));

    }

    private void handleZekrEvent(PermissionSettingResult permissionSettingResult) throws Exception {
        // Events of other types on the shared bus are ignored.
        if ("zekrType".equals(permissionSettingResult.eventType)) {
            if (ZekrAddFragment.REFRESH_LIST_ACTION.equals(permissionSettingResult.action) || "zekrShomarBack".equals(permissionSettingResult.action)) {
                refreshAdapter();

            }
        }
    }

    private void refreshAdapter() {
        // The database is queried again and a new adapter is built (see initList).
        initList();
    }
}
