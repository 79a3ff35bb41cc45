/*
 * Shows the download queue stored in DownloadDatabase and controls DownloadService for it. The
 * first item returned by getItems drives the top panel: refreshView draws its title, any error
 * text, a percentage taken from the size of its ".tmp" file and either a pause or a resume button.
 * Pause, resume and delete write a new status or remove the row, redraw, and then stop or start
 * the service, while the service reports back through the QueueListener callbacks, each of which
 * posts a task to the UI thread. Confirmation dialogs share the pendingAction field, which
 * onAction reads to decide what a positive answer does.
 */
package com.prilavel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilavel.babonnaeim.R;
import com.prilavel.database.DownloadDatabase;
import com.prilavel.database.DownloadItem;
import com.prilavel.dialog.ActionListener;
import com.prilavel.dialog.MessageDialog;
import com.prilavel.util.AppGlobals;
import com.prilavel.util.AppUtils;

import java.io.File;

public class QueueDownloadActivity extends BaseActivity implements View.OnClickListener, QueueListener, ActionListener {

    ProgressBar progressBar;
    TextView percentText;
    /**
     * Starts as an empty array so the length checks in refreshView and onDestroy work before the
     * first load.
     */
    DownloadItem[] downloadItems = new DownloadItem[0];
    DownloadService downloadService;
    boolean bound;
    private Button resumeButton;
    private Button pauseButton;
    private View rootView;
    private LayoutInflater inflater;
    private DownloadDatabase downloadManager;
    private DownloadQueueAdapter downloadAdapter;
    private LinearLayout progressLayout;
    /**
     * Queue position picked for deletion, parsed from the delete icon's tag; -1 until one is
     * picked.
     */
    private int selectedIndex = -1;
    /**
     * 1 when the open dialog confirms a delete, 2 when it offers to switch to the default download
     * path; read by onAction.
     */
    private int pendingAction;
    private ListView itemsList;
    private MessageDialog dialog;

    public static dlBaseMadahActivity madahActivity;
    public static dlBaseMadahActivity lastMadahActivity;
    /**
     * Held in a field so the same connection instance can be passed to unbindService in onDestroy.
     */
    private ServiceConnection connection = new QueueServiceConnection(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.download_queue, null);
        setContentView(rootView);
        AppGlobals.registered = AppGlobals.manager.registration.isRegistered();
        itemsList = rootView.findViewById(R.id.items_list);
        downloadManager = new DownloadDatabase();
        downloadManager.open();
        downloadAdapter = new DownloadQueueAdapter(this, this);
        progressLayout = rootView.findViewById(R.id.llProgressBar);
        progressBar = rootView.findViewById(R.id.prDownload);
        percentText = rootView.findViewById(R.id.tvDownloadDarsad);
        percentText.setTypeface(AppGlobals.typeface);
        resumeButton = rootView.findViewById(R.id.btnResume);
        pauseButton = rootView.findViewById(R.id.btnPuse);
        resumeButton.setTypeface(AppGlobals.typeface);
        resumeButton.setOnClickListener(this);
        pauseButton.setTypeface(AppGlobals.typeface);
        pauseButton.setOnClickListener(this);
        itemsList.setAdapter(downloadAdapter);
        // BIND_AUTO_CREATE creates the service if it is not running; binding goes through the
        // application context, and onDestroy unbinds through that same context as Android
        // requires.
        getApplicationContext().bindService(new Intent(this, DownloadService.class), connection, Context.BIND_ADJUST_WITH_ACTIVITY | Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onClick(View src) {
        switch (src.getId()) {
            case R.id.btnResume:
                resumeDownload();
                break;
            case R.id.btnPuse:
                // The stop is skipped when no service reference is held, but status 5 is still
                // written, which makes refreshView show the resume button.
                if (downloadService != null) {
                    downloadService.stopDownload();
                }
                downloadManager.setStatus(downloadItems[0].id, 5);
                refreshView();
                stopService(new Intent(this, DownloadService.class));
                break;
            case R.id.ivDelete:
                pendingAction = 1;
                // The tag is turned into text by concatenation and parsed, so any tag whose text
                // is an integer works.
                selectedIndex = Integer.parseInt(src.getTag() + "");
                showDialog(getString(R.string.deleteItemDownload));
                break;
        }
    }

    /**
     * Reloads every item from the database and rebuilds the panel from the first one; called after
     * each status change, on resume and from the service callbacks.
     */
    final void refreshView() {
        downloadItems = downloadManager.getItems();
        if (downloadItems.length == 0) {
            setEmptyVisible(true);
            // With nothing queued, the service is stopped and only the empty message remains
            // visible.
            stopService(new Intent(this, DownloadService.class));
        } else {
            setEmptyVisible(false);
            progressLayout.setVisibility(View.VISIBLE);
            TextView tvDownloadName = rootView.findViewById(R.id.tvDownloadName);
            tvDownloadName.setTypeface(AppGlobals.typeface);
            String tvName = formatTitle(downloadItems[0].fileName).trim();
            if (downloadItems[0].status == 3) {
                // Error code and detail are passed together as a two-element array to the message
                // lookup.
                int[] ret = {downloadItems[0].errorCode, downloadItems[0].errorDetail};
                tvName += "<br>";
                tvName += "<font color=red>" + DownloadService.getErrorMessage(ret, this) + "</font>";

                if (ret[0] == 18) {//for check change download path
                    String customPath = AppGlobals.manager.settings.getDownloadPath();
                    AppUtils appUtils = AppGlobals.manager.utils;
                    String dataPath = AppUtils.getStoragePath() + "/BabonNaeim_Data";
                    // The path prompt needs no custom path set and a default location under
                    // getStoragePath that differs from AppGlobals.dataPath; pendingAction is set
                    // either way, but the dialog opens only while isActive is true.
                    if (customPath.length() == 0) {
                        if (dataPath.compareToIgnoreCase(AppGlobals.dataPath) != 0)
                        //message about change download path
                        {
                            String messageId = getString(R.string.ChangePathOfDownload);
                            pendingAction = 2;
                            if (isActive) {
                                showDialog(messageId);
                            }
                        }
                    }
                }
            }
            // fromHtml is needed because the title may carry a line break and a red font tag.
            tvDownloadName.setText(Html.fromHtml(tvName.trim()));
            String path = AppGlobals.manager.settings.getDownloadPath();
            // An empty custom path falls back to the default download path, the same place the
            // ".tmp" file is looked for.
            if (path.length() == 0) {
                path = AppGlobals.manager.settings.getDefaultDownloadPath();
            }
            String filePath = path + "/" + downloadItems[0].fileName + ".tmp";
            File file = new File(filePath);
            long downloadedBytes = 0;
            if (file.exists()) {
                downloadedBytes = file.length();
            }
            // Example: a 500000-byte ".tmp" file for an item of size 2000000 gives
            // 100*500000/2000000 = 25; multiplying before dividing keeps the long division from
            // truncating to 0.
            int percent = (int) ((100 * downloadedBytes) / (downloadItems[0].size));
            progressBar.setProgress(percent);

            String percentString = percent + "% - " + DownloadService.formatSize(downloadItems[0].size);
            percentText.setText(percentString);
            // Status 3 or 5 shows the resume button; every other status shows pause.
            if (downloadItems[0].status == 3 || downloadItems[0].status == 5) {
                togglePauseResume(true);
            } else {
                togglePauseResume(false);
            }
        }
        TextView tvInDefaultPath = rootView.findViewById(R.id.tvDownloadInDefaultPath);
        // The default-path notice is hidden when no custom path is set and shown otherwise.
        if (AppGlobals.manager.settings.getDownloadPath().length() == 0) {
            tvInDefaultPath.setVisibility(View.GONE);
        } else {
            tvInDefaultPath.setVisibility(View.VISIBLE);
            tvInDefaultPath.setTypeface(AppGlobals.typeface);
        }

        downloadAdapter.notifyDataSetChanged();
    }

    private void setEmptyVisible(boolean empty) {
        TextView tvEmpty = rootView.findViewById(R.id.tvDownloadEmpty);
        if (empty) {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setTypeface(AppGlobals.typeface);
            progressLayout.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Example: "12_3" splits into 12, mapped through toSurehIndex to a name, and 3, looked up with
     * getTitle, giving "name - title"; a file name without two leading numeric parts separated by
     * "_" throws.
     */
    private static String formatTitle(String fileName) {
        int[] ret = new int[]{1, 1};
        String[] explode = fileName.split("_");
        ret[0] = Integer.parseInt(explode[0]);
        ret[1] = Integer.parseInt(explode[1]);
        int indexSureh = AppGlobals.manager.indexMapper.toSurehIndex(ret[0]);
        return AppGlobals.manager.surehNames.getName(indexSureh) + " - " + AppGlobals.manager.indexMapper.getTitle(ret[1]);
    }

    private void showDialog(String message) {
        if (dialog != null) {
            dialog = null;
        }
        int type = pendingAction;
        dialog = null;
        dialog = new MessageDialog();
        dialog.setup(this, message, 3, 3, this);
        dialog.show();
    }

    private void resumeDownload() {
        // Status 2 is written and the view redrawn before the service is started.
        downloadManager.setStatus(downloadItems[0].id, 2);
        refreshView();
        startService(new Intent(this, DownloadService.class));
    }

    private void togglePauseResume(boolean show) {
        if (show) {
            pauseButton.setVisibility(View.GONE);
            resumeButton.setVisibility(View.VISIBLE);
        } else {
            resumeButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onQueueUpdated() {
        // Views may only be touched on the UI thread, so each callback posts a task through
        // runOnUiThread instead of updating directly.
        runOnUiThread(new QueueRefreshTask(this));
    }

    @Override
    public final void onDownloadStatus(int type, String fileName) {
        runOnUiThread(new QueueStatusTask(this, type, fileName));
    }

    @Override
    public final void onProgress(int progress) {
        runOnUiThread(new QueueProgressTask(this, progress));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is cleared before unbinding so the service no longer calls back into this
        // activity.
        if (bound) {
            if (downloadService != null) {
                downloadService.setListener(null);
            }
            getApplicationContext().unbindService(connection);
            bound = false;
        }
        // The service keeps running only when the head item has status 4; in every other case,
        // including an empty queue, it is stopped.
        if (!(downloadItems != null && downloadItems.length > 0 && downloadItems[0].status == 4)) {
            stopService(new Intent(this, DownloadService.class));
        }
    }

    protected void onResume() {
        super.onResume();
        refreshView();
    }

    @Override
    public final void onAction(int action) {
        // Only action 1 is handled; any other action value does nothing here.
        switch (action) {
            case 1:
                switch (pendingAction) {
                    case 1:
                        // Deleting the head item stops the running transfer first.
                        if (selectedIndex == 0 && downloadService != null) {
                            downloadService.stopDownload();
                        }
                        // The queue may have shrunk since the dialog opened; for example a picked
                        // index of 4 with three items left is clamped to 2.
                        if (selectedIndex >= downloadItems.length) {
                            selectedIndex = downloadItems.length - 1;
                        }
                        downloadManager.delete(downloadItems[selectedIndex].id);
                        refreshView();
                        // The service is started again so it carries on with whatever item is now
                        // first.
                        startService(new Intent(this, DownloadService.class));
                        break;
                    case 2:
                        // Stores the default location as the custom download path, then resumes
                        // the head item.
                        AppUtils appUtils = AppGlobals.manager.utils;
                        String defaultPath = AppUtils.getStoragePath() + "/BabonNaeim_Data";
                        AppGlobals.manager.settings.setDownloadPath(defaultPath);
                        resumeDownload();
                        break;
                }
                break;
        }
    }
}
