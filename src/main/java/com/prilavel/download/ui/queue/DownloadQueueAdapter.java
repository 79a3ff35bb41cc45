/*
 * Binds the download queue list into a RecyclerView, choosing one of three row layouts from each
 * item's view type. Download rows show names looked up in two databases, a size, a percent read
 * from the partial .tmp file on disk, status colours and an error line. Taps on row views arrive
 * in onClick, which finds the row through the holder kept in the view's tag and forwards the
 * action to DownloadQueueListener, while long presses go to QueueLongPressListener. The longPress
 * flag switches rows between checkbox selection and status display and is replaced together with
 * the list by updateList. Progress bar changes are posted to the UI thread through the context
 * cast to Activity.
 */
package com.prilavel.download.ui.queue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppSettings;
import app.database2.ZalvolioDatabase;
import app.database2.TreeDatabase;
import app.factory.StringHelper;
import app.holder.DynamicHolder;

import com.prilavel.babonnaeim.R;
import com.prilavel.service.DownloadService;

import download.DownloadInfo;
import listitem.DownloadItemWrapper;
import listitem.DownloadListItem;
import listitem.HeaderItem;
import listitem.TitleItem;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class DownloadQueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener,
        View.OnLongClickListener{
    /**
     * Replaced as a whole by updateList; the adapter keeps the caller's list reference rather than
     * a copy.
     */
    private List<DownloadListItem> adapterItems;
    private final QueueLongPressListener mManageLongPress;
    private final DownloadQueueListener mListener;
    /**
     * When true, download rows show a checkbox instead of the status text.
     */
    private boolean longPress;
    private final TreeDatabase dbDratalor;
    private final ZalvolioDatabase dbDoaZalvolio;

    /**
     * Read once from resources and reused for status text, percent text and progress tint.
     */
    private final int greenColor, grayColor, redColor;

    private final Context mContext;
    private static final String PERCENT_SYMBOL = "%";
    /**
     * Longest part of the status text kept in the error line.
     */
    private static final int MAX_ERROR_TEXT = 35;
    /**
     * Layer of the progress drawable that is tinted per status.
     */
    private static final int INDEX_OF_SECOND_COLOR = 1;


    /**
     * The context must be an Activity, because updateList and updateProgressbar cast it to one.
     */
    public DownloadQueueAdapter(Context context, List<DownloadListItem> mItems, DownloadQueueListener onDownloadQueueListener
            , QueueLongPressListener onLongPress, boolean mLongPress) {
        mContext = context;
        adapterItems = mItems;
        mManageLongPress = onLongPress;
        longPress = mLongPress;
        mListener = onDownloadQueueListener;
        greenColor = context.getResources().getColor(R.color.colorPrimary);
        grayColor = context.getResources().getColor(R.color.dividerColor);
        redColor = context.getResources().getColor(R.color.heightProgressBackground);
        dbDratalor = TreeDatabase.getInstance();
        dbDoaZalvolio = ZalvolioDatabase.getInstance(context);
    }


    @Override
    public int getItemViewType(int position) {
        // The row type comes straight from the item, so each item's type must match the class it
        // is cast to in onBindViewHolder.
        int delta = adapterItems.get(position).getViewType();
        return delta;
    }

    // view types: 0 title with action, 1 download item, 2 plain title
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 0 or 2 gets the download item layout.
        switch (viewType) {
            case 0:
                View viewActionItem = inflater.inflate(R.layout.fragment_queue_info, parent, false);
                viewHolder = new QueueActionViewHolder(this, viewActionItem);
                break;
            case 2:
                View textView = inflater.inflate(R.layout.fragment_queue_txt_title, parent, false);
                viewHolder = new QueueTextViewHolder(textView);
                break;
            case 1:
            default:
                View viewDownloadItem = inflater.inflate(R.layout.fragment_downloading_item, parent, false);
                viewHolder = new DownloadItemViewHolder(this, viewDownloadItem);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                QueueActionViewHolder queueActionViewHolder = ((QueueActionViewHolder) holder);
                TitleItem titleItem = (TitleItem) adapterItems.get(position);
                queueActionViewHolder.titleView.setText(titleItem.title);

                // The action view appears only on the title whose key is "not_complete_dl", and
                // only while AppSettings.enabled is false.
                if ("not_complete_dl".equalsIgnoreCase(titleItem.key) && ! AppSettings.enabled) {
                    queueActionViewHolder.actionView.setVisibility(View.VISIBLE);
                } else {
                    queueActionViewHolder.actionView.setVisibility(View.GONE);
                }

                break;
            case 1:
                DownloadItemViewHolder downloadItemViewHolder = (DownloadItemViewHolder) holder;
                DownloadInfo itemDownload = ((DownloadItemWrapper) adapterItems.get(position)).info;
                // These two calls run first; for statuses 3, 4, 5 and 6 they write progress and
                // percent through applyProgress, and runOnUiThread runs that at once here on the
                // UI thread, so the percent text set below replaces it.
                manageDownloadButton(downloadItemViewHolder, itemDownload);
                manageErrorView(downloadItemViewHolder, itemDownload);
                // Both names are parsed from the file name, so a name not of the form
                // "<number>_<number>..." throws here.
                String doaName = getDoaName(itemDownload.fileName).trim();
                downloadItemViewHolder.doaNameView.setText(doaName);
                String zalvolioName = zalvolioName(itemDownload.fileName);
                downloadItemViewHolder.zalvolioNameView.setText(zalvolioName);

                double totalSize = itemDownload.totalSize;
                int defaultFlags = DownloadService.defaultFlags;
                String size = "";

                // sizes under 50 KB are not shown
                if (totalSize < 51200.0) {
                    size = "";
                } else if (totalSize < 1048576.0) {
                    // DecimalFormat "##" keeps no fraction and rounds half to even: 300000 bytes
                    // is 292.97 KB and shows "293 KB", and 2621440 bytes is 2.5 MB and shows "2
                    // MB".
                    size = new DecimalFormat("##").format(totalSize / 1024.0) + " KB";
                } else {
                    size = new DecimalFormat("##").format(totalSize / 1048576.0) + " MB";
                }

                downloadItemViewHolder.sizeView.setText(size);
                String percent = calculatePercent(itemDownload);
                downloadItemViewHolder.percentView.setText(percent);

                // The checkbox state is restored from the item's selected flag, which
                // onCheckBoxClick keeps in step with taps.
                if (longPress) {
                    downloadItemViewHolder.checkBox.setVisibility(View.VISIBLE);
                    downloadItemViewHolder.statusView.setVisibility(View.GONE);
                    downloadItemViewHolder.checkBox.setChecked(itemDownload.selected);
                } else {
                    downloadItemViewHolder.checkBox.setVisibility(View.GONE);
                    downloadItemViewHolder.statusView.setVisibility(View.VISIBLE);
                }

                break;
            case 2:
                ((QueueTextViewHolder) holder).titleView.setText(((HeaderItem) adapterItems.get(position)).title);
                break;
        }

    }

    /**
     * Goes from the file number to a text page through the Zalvolio database, then from that page
     * to a name through the tree database.
     */
    private String getDoaName(String fileName) {
        int numFile = getFileNumAndZalvolioID(fileName)[0];
        int textPage = dbDoaZalvolio.getTextPageForSoundPage(numFile);
        String DoaName = dbDratalor.getNameForPage(textPage);
        return DoaName;
    }

    private String zalvolioName(String fileName) {
        int idZalvolio = getFileNumAndZalvolioID(fileName)[1];
        String zalvolioName = dbDoaZalvolio.getZalvolioName(idZalvolio);
        return zalvolioName;
    }

    /**
     * The percent is bytes on disk times 100 over the total, truncated to an int: 512000 of
     * 2048000 bytes gives "25%". A total of 0 or less gives "0%".
     */
    private String calculatePercent(DownloadInfo downloadInfo) {
        String percent = "";
        long downloadedSize = getSizeOfDownloadFile(downloadInfo.fileName);
        int percentSize = downloadInfo.totalSize > 0 ? (int) ((downloadedSize * 100) / downloadInfo.totalSize) : 0;
        percent = String.valueOf(percentSize) + PERCENT_SYMBOL;
        return percent;
    }

    /**
     * Looks for "<save path>/<fileName>.tmp"; when that file is absent the size counts as 0.
     */
    private long getSizeOfDownloadFile(String fileName) {
        String saveFile = getSavePath();
        String fullPathFile = StringHelper.concatTwo(StringHelper.concatThree(saveFile, "/", fileName), ".tmp");
        File file = new File(fullPathFile);
        if (file.exists()) {
            return file.length();
        } else {
            return 0L;
        }
    }

    @Override
    public int getItemCount() {
        return adapterItems.size();
    }

    @Override
    public void onClick(View view) {

        // Every clickable view must carry its ViewHolder as its tag; the holder's layout position
        // is then used as the index into adapterItems.
        RecyclerView.ViewHolder viewHolderItems = (RecyclerView.ViewHolder) view.getTag();
        int position = viewHolderItems.getLayoutPosition();
        if (view.getId() == R.id.btn_download) {
            onDownloadBtnClick(viewHolderItems, position);
        } else if (view.getId() == R.id.img_menu) {
            onMoreClick(viewHolderItems, position);
        } else if (view.getId() == R.id.directory_privacy_info_download_queue) {
            mListener.onDownloadPathInfoClick();
        } else if (view.getId() == R.id.tv_error_item_download_queue) {
            DownloadInfo errorDownloadItem = ((DownloadItemWrapper) adapterItems.get(position)).info;
            mListener.onErrorTextClick(errorDownloadItem);
        } else if (view.getId() == R.id.checkbox_item_download_queue) {
            onCheckBoxClick(viewHolderItems, position);
        } else if (view.getId() == R.id.tv_title_item_download_queue) {
            DownloadInfo downloadItem = ((DownloadItemWrapper) adapterItems.get(position)).info;
            mListener.onDoaTitleClick(downloadItem);
        }
    }

    /**
     * Copying the checked state into the item lets a later rebind show the same state.
     */
    private void onCheckBoxClick(RecyclerView.ViewHolder viewHolderItems, int position) {
        DownloadInfo downloadInfo = ((DownloadItemWrapper) adapterItems.get(position)).info;
        DownloadItemViewHolder downloadItemViewHolder = (DownloadItemViewHolder) viewHolderItems;
        downloadInfo.selected = downloadItemViewHolder.checkBox.isChecked();
        mListener.onCheckBoxClick(downloadInfo, downloadItemViewHolder.checkBox.isChecked());
    }

    private void onMoreClick(RecyclerView.ViewHolder viewHolderItems, int position) {
        DownloadInfo downloadInfo = ((DownloadItemWrapper) adapterItems.get(position)).info;
        DownloadItemViewHolder downloadItemViewHolder = (DownloadItemViewHolder) viewHolderItems;
        mListener.onMoreClick(downloadInfo, downloadItemViewHolder.moreButton);
    }

    /**
     * Status 4 sends a pause request, while statuses 2, 3, 5 and 6 send a start request along with
     * the holder; any other status is ignored.
     */
    private void onDownloadBtnClick(RecyclerView.ViewHolder viewHolderItems, int position) {
        DownloadInfo downloadItem = ((DownloadItemWrapper) adapterItems.get(position)).info;
        int status = downloadItem.status;
        if (4 == status) {
            mListener.onPauseDownloadClick(downloadItem);
        } else if (5 == status ||
                2 == status ||
                3 == status ||
                6 == status) {
            mListener.onPlayDownloadClick(downloadItem,
                    (DownloadItemViewHolder) viewHolderItems);
        }

    }

    @Override
    public boolean onLongClick(View view) {
        // Only LinearLayout views start selection mode, and only when it is not already on.
        if (view instanceof LinearLayout) {
            if (!longPress) {
                mManageLongPress.manageLongPressed();
            }
        }

        // Returning false leaves the long press unconsumed.
        return false;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateList(List<DownloadListItem> adapterItems, boolean isLongPressed) {
        this.adapterItems = adapterItems;
        longPress = isLongPressed;

        Activity activity = ((Activity) mContext);
        if (activity != null) {
            activity.runOnUiThread(this::notifyDataSetChanged);
        }
    }

    /**
     * Static so a caller holding only a DownloadItemViewHolder can update its bar; unlike
     * updateProgressbar it does not switch threads.
     */
    public static void updateDownloadProgress(int progress, DownloadItemViewHolder downloadItemViewHolder) {
        applyProgress(progress, downloadItemViewHolder);
    }


    /**
     * Sets status text, colour, controls visibility and progress tint from the item's status. For
     * an unknown status nothing is changed, so a recycled holder keeps what its last binding set.
     */
    private void manageDownloadButton(DownloadItemViewHolder downloadItemViewHolder, DownloadInfo itemDownload) {
        LayerDrawable layerDrawable = (LayerDrawable) downloadItemViewHolder.progressBar.getProgressDrawable();
        int status = itemDownload.status;
        View layoutControls = downloadItemViewHolder.controlsView;
        TextView statusTextView = downloadItemViewHolder.statusView;
        switch (status) {
            case 1:
                statusTextView.setText(mContext.getString(R.string.canceling));
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.black_drawer));
                layoutControls.setVisibility(View.GONE);
                break;
            case 2:
                statusTextView.setText(mContext.getString(R.string.stopping));
                statusTextView.setTextColor(greenColor);
                layoutControls.setVisibility(View.GONE);
                break;
            case 3:
                statusTextView.setText(mContext.getString(R.string.stopping));
                statusTextView.setTextColor(redColor);
                layoutControls.setVisibility(View.VISIBLE);
                setProgressBar(downloadItemViewHolder, itemDownload);
                layerDrawable.getDrawable(INDEX_OF_SECOND_COLOR).setColorFilter(redColor, PorterDuff.Mode.SRC_IN);
                break;
            case 4:
            case 6:
                // Rows with status 4 or 6 hand their holder to the listener, which then has a
                // holder to pass to progress updates.
                mListener.setDataHolder(downloadItemViewHolder);
                statusTextView.setText(mContext.getString(R.string.downloading));
                statusTextView.setTextColor(grayColor);
                layoutControls.setVisibility(View.VISIBLE);
                setProgressBar(downloadItemViewHolder, itemDownload);
                layerDrawable.getDrawable(INDEX_OF_SECOND_COLOR).setColorFilter(greenColor, PorterDuff.Mode.SRC_IN);
                break;
            case 5:
                statusTextView.setText(mContext.getString(R.string.stopping));
                statusTextView.setTextColor(greenColor);
                layoutControls.setVisibility(View.VISIBLE);
                setProgressBar(downloadItemViewHolder, itemDownload);
                layerDrawable.getDrawable(INDEX_OF_SECOND_COLOR).setColorFilter(grayColor, PorterDuff.Mode.SRC_IN);
                break;
            default:
        }
    }

    private void manageErrorView(DownloadItemViewHolder downloadItemViewHolder, DownloadInfo itemDownload) {
        // Only status 3 shows the error line and turns the percent red; every other status hides
        // it and turns the percent green.
        if (3 == itemDownload.status) {
            downloadItemViewHolder.errorView.setVisibility(View.VISIBLE);
            downloadItemViewHolder.percentView.setTextColor(redColor);
            showErrorView(downloadItemViewHolder, itemDownload);
        } else {
            downloadItemViewHolder.errorView.setVisibility(View.GONE);
            downloadItemViewHolder.percentView.setTextColor(greenColor);
        }
    }

    private void setProgressBar(DownloadItemViewHolder downloadItemViewHolder, DownloadInfo itemDownload) {
        long downloadedSize = getSizeOfDownloadFile(itemDownload.fileName);
        // A total of 0 or less gives -1, which applyProgress shows as an indeterminate bar.
        int percentSize = itemDownload.totalSize > 0 ? (int)((downloadedSize * 100) / itemDownload.totalSize) : -1;
        updateProgressbar(downloadItemViewHolder, percentSize);
    }

    public void updateProgressbar( DownloadItemViewHolder downloadItemViewHolder, int percent) {
        Activity activity = ((Activity) mContext);
        if (activity != null) {
            // Posted through runOnUiThread so the call can come from any thread.
            activity.runOnUiThread(() -> applyProgress(percent, downloadItemViewHolder));

        }

    }

    // a percent of -1 means the progress is unknown
    private static void applyProgress(int percent, DownloadItemViewHolder downloadItemViewHolder) {
        if (percent == -1) {
            downloadItemViewHolder.progressBar.setIndeterminate(true);
        } else {
            String percentDetail = StringHelper.concatIntString(" ", percent, " " + PERCENT_SYMBOL);
            downloadItemViewHolder.progressBar.setIndeterminate(false);
            downloadItemViewHolder.progressBar.setProgress(percent);
            downloadItemViewHolder.percentView.setText(percentDetail);
        }
    }


    private void showErrorView(DownloadItemViewHolder downloadItemViewHolder, DownloadInfo itemDownload) {
        // Error code and sub code travel together as one array to buildStatusText and to the
        // listener.
        int[] errorGroup = new int[]{itemDownload.errorCode, itemDownload.errorSubCode};

        // The code is shown shifted: errorCode 5 and errorSubCode 2 appear as "105,202".
        String errorCodeText = " " + mContext.getString(R.string.code)
                + (itemDownload.errorCode + 100) + "," + (itemDownload.errorSubCode + 200);

        String statusText = DownloadService.buildStatusText(errorGroup, mContext);
        // The status text is cut to at most MAX_ERROR_TEXT characters before the code is appended
        // in parentheses.
        String errorText = StringHelper.appendThree(new StringBuilder().append(mContext.getString(R.string.reason)).append(" ")
                .append(statusText.substring(0, Math.min(MAX_ERROR_TEXT, statusText.length()))), "(", errorCodeText, " )");

        downloadItemViewHolder.errorView.setVisibility(View.VISIBLE);
        downloadItemViewHolder.errorView.setText(errorText);
        // A tap on the error line reaches onClick, which forwards the row's item to
        // onErrorTextClick.
        downloadItemViewHolder.errorView.setOnClickListener(this);

        mListener.manageShowChangePathOfDownload(errorGroup);

    }


    // file names have the form "<fileNumber>_<zalvolioId>..."
    private int[] getFileNumAndZalvolioID(String fileName) {
        // The starting values are always overwritten; a name with no "_" throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        int[] idSoundAndZalvolio = new int[]{1, 1};
        String[] split = fileName.split("_");
        idSoundAndZalvolio[0] = Integer.parseInt(split[0]);
        idSoundAndZalvolio[1] = Integer.parseInt(split[1]);
        return idSoundAndZalvolio;
    }

    /**
     * A new DynamicHolder is built on each call, once per size lookup.
     */
    private String getSavePath() {
        DynamicHolder dynamicHolder = new DynamicHolder(16);
        return dynamicHolder.getDownloadPath(mContext);
    }
}
