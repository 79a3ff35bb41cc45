/*
 * Shows the download section's home screen: a header with a back button and three rows that show
 * counts read from the databases and open other screens when tapped. onCreateView inflates and
 * wires the view only when currView is still unset, but it recounts on every call, so the numbers
 * are refreshed each time the view is handed back. The counts come from three table queries. Row
 * taps go through changeFragment to the hosting context, which must implement
 * FragmentSwitchListener for anything to happen.
 */
package com.prilavel.download.ui.main;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import storage.DownloadQueueDatabase;

import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseFragment;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.download.ui.list.DownloadSoundFragment;
import com.prilavel.download.ui.queue.DownloadQueueFragment;

import navigation.FragmentSwitchListener;

import app.database2.ZalvolioDatabase;

/**
 * Home screen of the download section, with three rows showing counts for the download queue, the
 * Zalvolio list and the Doa list, each opening its own screen.
 */
public class DownloadMainFragment extends BaseFragment implements View.OnClickListener {

    public static DownloadMainFragment newInstance(){
        return new DownloadMainFragment() ;
    }

    /**
     * Set by findView and written by getContentCount and updateCountQueue; they stay null until
     * onCreateView has run once.
     */
    private TextView tvQueueCount ,tvZalvolioCount,tvDoaCount;
    private View llDownloadQueue;
    private View llZalvolioList;
    private View llDoaList;


    /**
     * The back button's click is routed through onClick to the activity's back press. The title is
     * set only while the fragment is attached to a context.
     */
    private void setHeaderTitle() {
        FontIconTextView btnBack = currView.findViewById(R.id.btn_back);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);

        TextView headerTitle = currView.findViewById(R.id.title);
        if (getContext() != null)
            headerTitle.setText(getContext().getString(R.string.Download_title));
    }

    private void findView() {
        llZalvolioList = currView.findViewById(R.id.ll_maddaha_list);
        llDoaList = currView.findViewById(R.id.ll_doa_list);
        llDownloadQueue = currView.findViewById(R.id.ll_download_queue);

        tvZalvolioCount = currView.findViewById(R.id.tv_zalvolio_count);
        tvDoaCount = currView.findViewById(R.id.tv_doa_count);
        tvQueueCount = currView.findViewById(R.id.tv_queue_count);
    }

    private void setOnClick() {
        llZalvolioList.setOnClickListener(this);
        llDoaList.setOnClickListener(this);
        llDownloadQueue.setOnClickListener(this);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Building the view only once keeps the header, view lookups and listeners from being
        // redone when the same view is reused.
        if (currView == null) {
            setLayoutView(R.layout.activity_download_main, inflater, container);
            setHeaderTitle();
            findView();
            setOnClick();
        }

        if (getContext() != null) {
            // Recounting here rather than inside the one-time block means each return of the view
            // shows current totals.
            getContentCount();
        }
        return currView;
    }

    /**
     * Each count is the row count of a query that fetches just an id column. The TextViews are
     * written from mContext, so this must run only after the fragment has a context.
     */
    private void getContentCount() {
        int count = 0;

        DownloadQueueDatabase dbDownloadSound = DownloadQueueDatabase.getInstance();
        String[] columns = {"id"};
        // queue entries whose download is not finished
        String conditionSelection = "DownloadStatus!=1";

        // Only rows with DownloadStatus other than 1 are counted, so with five rows of which two
        // have status 1, the queue row shows 3.
        Cursor cursor = dbDownloadSound.database.query("DownloadQueue", columns
                , conditionSelection, null,
                null, null, null);
        cursor.moveToFirst();
        count = cursor.getCount();
        cursor.close();
        tvQueueCount.setText(String.format(mContext.getString(R.string.items_count), String.valueOf(count)));

        // The Zalvolio and DownloadList counts both come from this one database instance, with no
        // filter, so every row counts.
        ZalvolioDatabase dbZalvolioList = ZalvolioDatabase.getInstance(mContext);
        String [] colZalvolio = {"IDZalvolio"};
        Cursor cursorMaddahs = dbZalvolioList.database.query("Zalvolio",colZalvolio,
                null, null, null , null ,null);
        int zalvolioItemCount =0;
        cursorMaddahs.moveToFirst();
        zalvolioItemCount = cursorMaddahs.getCount();
        cursorMaddahs.close();
        tvZalvolioCount.setText(String.format(mContext.getString(R.string.zalvolioCount), String.valueOf(zalvolioItemCount)));

        int downloadListCount =0;
        String[] col3 = {"ID"};
        Cursor cursorDoaList = dbZalvolioList.database.query("DownloadList",col3,
                null, null, null , null ,null);
        cursorDoaList.moveToFirst();
        downloadListCount = cursorDoaList.getCount();
        cursorDoaList.close();
        // The Doa row reuses the zalvolioCount format string with the DownloadList row count.
        tvDoaCount.setText(String.format(mContext.getString(R.string.zalvolioCount), String.valueOf(downloadListCount)));

    }


    /**
     * Refreshes only the queue count with the same query as getContentCount. It writes the text as
     * the number, a space and the items string, for example "3 " followed by that string, and it
     * skips the update when detached.
     */
    public void updateCountQueue() {
        int count = 0;
        DownloadQueueDatabase dbDownloadSound = DownloadQueueDatabase.getInstance();

        String[] columns = {"id"};
        String conditionSelection = "DownloadStatus!=1";

        Cursor cursor = dbDownloadSound.database.query("DownloadQueue", columns
                , conditionSelection, null,
                null, null, null);
        cursor.moveToFirst();
        count = cursor.getCount();
        cursor.close();
        if (getContext() != null)
            tvQueueCount.setText(count + " " + getContext().getString(R.string.items));
    }

    @Override
    public void onClick(View view) {
        // Each case matches a view whose click listener was set in setHeaderTitle or setOnClick;
        // other ids are ignored.
        switch (view.getId()) {
            case R.id.ll_maddaha_list:
                // Both rows open the same fragment, and the argument tells them apart: 2 from the
                // Zalvolio row, 1 from the Doa row.
                changeFragment(DownloadSoundFragment.newInstance(2)
                        , true, DownloadSoundFragment.class.getName());
                break;

            case R.id.ll_doa_list:
                changeFragment(DownloadSoundFragment.newInstance(1)
                        , true, DownloadSoundFragment.class.getName());

                break;
            case R.id.ll_download_queue:
                changeFragment(DownloadQueueFragment.newInstance(), true,
                        DownloadQueueFragment.class.getName());
                break;

            case R.id.btn_back:
                requireActivity().onBackPressed();
                break;
        }
    }

    /**
     * Does nothing unless the fragment is attached and mContext implements FragmentSwitchListener.
     * The tag passed on is the target fragment's class name.
     */
    private void changeFragment(@NonNull Fragment fragment, Boolean isBackStack, String tag) {
        if (getContext() != null && mContext instanceof FragmentSwitchListener) {
            ((FragmentSwitchListener) mContext).onSwitch(fragment, isBackStack, tag ,false);
        }

    }


}
