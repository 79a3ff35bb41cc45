/*
 * RecyclerView adapter that lists names, styling each row from an integer status in a parallel
 * list and from a page mode (0 download, 1 delete). Binding sets the title, shows or hides the
 * status group, then applies the colours, background and enabled state picked by mode and status.
 * Taps on a row's clickable area reach the adapter's onClick, which finds the holder through the
 * view tag and passes its layout position to the ItemClickListener. The status list is supplied
 * through setData, updateAdapter or updateStatuses.
 */
package com.prilavel.download.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.prilavel.babonnaeim.R;
public class SureSelectAdapter extends RecyclerView.Adapter<SureSelectAdapter.ViewHolder> implements View.OnClickListener {

    private ItemClickListener mListener;
    private Context mContext;
    /**
     * Starts null and must be set before any row binds, because every binding step calls
     * get(position); it needs an entry for each position below nameList.length.
     */
    private List<Integer> download_status;
    private String[] nameList;
    /**
     * A value of 2 selects the prayer row layout; any other value selects the praise layout.
     */
    private int downloadType;

    /**
     * 0: downloadMode
     * 1: deleteMode
     * */
    private int pageMode;

    public SureSelectAdapter(
            Context context,
            ItemClickListener listener,
            int downloadType,
            List<Integer> downloadStatus,
            String[] nameList,
            int pageMode) {
        mContext = context;
        mListener = listener;
        this.nameList = nameList;
        this.pageMode = pageMode;
        this.downloadType = downloadType;
    }

    private int getLayout() {
        // Both layouts must contain all five ids the ViewHolder looks up, or setting the click
        // listener on the clickable view fails.
        return downloadType == 2 ? R.layout.select_prayer_item : R.layout.select_praise_item;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayout(), viewGroup, false);
        return new ViewHolder(view);
    }

    private void setItemsName(@NonNull ViewHolder viewHolder, int position) {
        ViewHolder.getTitleTv(viewHolder).setText(nameList[position]);
    }

    private void handleDownloadTextVisibility(@NonNull ViewHolder viewHolder, int position) {
        // The status group is visible for status 3 in download mode, or status 0 or 1 in delete
        // mode; for example pageMode 1 with status 3 gives GONE. A null entry throws when unboxed.
        if (download_status.get(position) == 3 && pageMode == 0)
            ViewHolder.getDownloadStatusGroup(viewHolder).setVisibility(View.VISIBLE);
        else if ((download_status.get(position) == 0 || download_status.get(position) == 1) && pageMode == 1)
            ViewHolder.getDownloadStatusGroup(viewHolder).setVisibility(View.VISIBLE);
        else
            ViewHolder.getDownloadStatusGroup(viewHolder).setVisibility(View.GONE);
    }

    private void handlePageModeView(@NonNull ViewHolder viewHolder, int position) {
        // Any pageMode other than 0 gets the delete-mode styling.
        if (pageMode == 0)
            setDownloadModeView(viewHolder, position);
        else
            setDeleteModeView(viewHolder, position);
    }

    private void setDownloadModeView(@NonNull ViewHolder viewHolder, int position) {
        // Status 3 gives a disabled row with the sure-selection background; 0 gives an enabled
        // green box; any other status gives an enabled row with white title and status text.
        if (download_status.get(position) == 3)
            changeViewColors(viewHolder, R.color.download_green, R.drawable.download_sure_selection, false, R.color.selector_gray_light, R.color.selector_gray_light);
        else if (download_status.get(position) == 0)
            changeViewColors(viewHolder, R.color.download_green, R.drawable.download_box_background_green, true, R.color.warm_gray, R.color.selector_gray_light);
        else
            changeViewColors(viewHolder, R.color.download_green, R.drawable.bg_payment_selected, true, R.color.white, R.color.white);
    }

    private void setDeleteModeView(@NonNull ViewHolder viewHolder, int position) {
        // The first two branches match download mode; only the fallback differs, with a white icon
        // tint and the red delete background.
        if (download_status.get(position) == 3)
            changeViewColors(viewHolder, R.color.download_green, R.drawable.download_sure_selection, false, R.color.selector_gray_light, R.color.selector_gray_light);
        else if (download_status.get(position) == 0)
            changeViewColors(viewHolder, R.color.download_green, R.drawable.download_box_background_green, true, R.color.warm_gray, R.color.selector_gray_light);
        else
            changeViewColors(viewHolder, R.color.white, R.drawable.bg_download_delete_red, true, R.color.white, R.color.white);
    }

    /**
     *
     * @param colorId: for setColorFilter of the status ImageView
     * @param background: for setBackground of the clickable view
     * @param enable: for define whether the clickable view may get click or not
     * @param DownloadStatus: for setTextColor of the title TextView
     * @param viewArrayListTextColor: for setTextColor of the status TextView
    * */
    private void changeViewColors(@NonNull ViewHolder viewHolder, int colorId, int background, boolean enable, int DownloadStatus, int viewArrayListTextColor) {
        // A disabled view does not dispatch clicks, so rows styled with enable false never reach
        // onClick.
        ViewHolder.getDownloadStatusIv(viewHolder).setColorFilter(ContextCompat.getColor(mContext, colorId));
        ViewHolder.getDownloadConstraint(viewHolder).setBackground(ContextCompat.getDrawable(mContext, background));
        ViewHolder.getDownloadConstraint(viewHolder).setEnabled(enable);
        ViewHolder.getTitleTv(viewHolder).setTextColor(ContextCompat.getColor(mContext, DownloadStatus));
        ViewHolder.getDownloadStatusTv(viewHolder).setTextColor(ContextCompat.getColor(mContext, viewArrayListTextColor));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Every bind resets each styled property, so a recycled holder carries nothing over from
        // the row it showed before.
        setItemsName(viewHolder, position);
        handleDownloadTextVisibility(viewHolder, position);
        handlePageModeView(viewHolder, position);
    }

    @Override
    public int getItemCount() {
        // The count comes from nameList, so the status list must be at least as long.
        return nameList.length;
    }

    /**
     * Does not call notifyDataSetChanged; rows already shown keep their old styling until the next
     * refresh.
     */
    public void setData(List<Integer> download_status) {
        this.download_status = download_status;
    }

    public void updateAdapter(int pageMode, List<Integer> list, String[] names) {
        this.pageMode = pageMode;
        this.download_status = list;
        nameList = names;
        // Replaces mode, statuses and names together, then redraws every row.
        notifyDataSetChanged();
    }

    public void updateStatuses(List<Integer> list) {
        download_status = list;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The tag is the holder set in its constructor; the listener gets the position from the
        // latest layout pass.
        ViewHolder holder = (ViewHolder) view.getTag();
        int position = holder.getLayoutPosition();
        mListener.onClickItem(position);
    }

    /**
     * Inner class so its constructor can register the enclosing adapter as the click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView DownloadStatusIv;
        private TextView titleTv;
        private TextView DownloadStatusTv;
        private LinearLayout DownloadStatusGroup;
        private View downloadConstraint;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.grid_select_su_title_tv);
            DownloadStatusTv = itemView.findViewById(R.id.grid_select_su_download_tv);
            DownloadStatusIv = itemView.findViewById(R.id.grid_select_su_download_iv);
            DownloadStatusGroup = itemView.findViewById(R.id.grid_select_su_download_ll);
            downloadConstraint = itemView.findViewById(R.id.grid_select_su_download_cl);
            // Listener and tag are set once per holder, not per bind, so the shared onClick can
            // find the holder of any recycled view.
            downloadConstraint.setOnClickListener(SureSelectAdapter.this);
            downloadConstraint.setTag(this);
        }

        /**
         * Static accessors take the holder explicitly and are used by the adapter's binding
         * helpers.
         */
        public static LinearLayout getDownloadStatusGroup(@NonNull SureSelectAdapter.ViewHolder viewHolder) {
            return viewHolder.DownloadStatusGroup;
        }

        public static ImageView getDownloadStatusIv(@NonNull SureSelectAdapter.ViewHolder viewHolder) {
            return viewHolder.DownloadStatusIv;
        }

        public static TextView getDownloadStatusTv(@NonNull SureSelectAdapter.ViewHolder viewHolder) {
            return viewHolder.DownloadStatusTv;
        }

        public static TextView getTitleTv(@NonNull SureSelectAdapter.ViewHolder viewHolder) {
            return viewHolder.titleTv;
        }

        public static View getDownloadConstraint(@NonNull SureSelectAdapter.ViewHolder viewHolder) {
            return viewHolder.downloadConstraint;
        }
    }
}
