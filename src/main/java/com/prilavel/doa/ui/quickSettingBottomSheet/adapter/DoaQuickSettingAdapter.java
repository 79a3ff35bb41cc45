/*
 * Lists the reciters available for one doa page and lets the user pick one. The constructor loads
 * everything up front: reciter ids for pageNumber from ZalvolioRepository, then a name and an
 * image for each id, then a download flag for each id for the page's single sound. All three lists
 * therefore share positions. Binding highlights the row whose position equals currentZalvolio and,
 * only while AppConfig.isTrial is set, shows a lock on rows whose flag is false. A click stores
 * the clicked position as the selection, tells the listener either that a locked row was picked or
 * that the sound changed, then rebinds every row.
 */
package com.prilavel.doa.ui.quickSettingBottomSheet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilavel.babonnaeim.R;
import com.prilavel.download.ui.list.DownloadSoundFragment;

import config.AppConfig;
import downloadstate.DownloadStateHelper;
import zalvolio.ZalvolioRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the reciters available for one doa page as a selectable list. Names, images and download
 * states are parallel lists indexed by list position, all in the order returned by getZalvolioIds.
 */
public class DoaQuickSettingAdapter extends RecyclerView.Adapter<DoaQuickSettingAdapter.DoaQuickSettingViewHolder> implements View.OnClickListener {
    private final DoaQuickSettingListener listener;
    private final Context mContext;
    /**
     * Holds one flag per list position; a true flag hides that row's lock in trial mode.
     */
    private boolean[] stateDownloadContent;
    /**
     * Holds a list position, not a reciter id: binding compares it with the row position, and
     * onSoundChanged passes it on unchanged.
     */
    private int currentZalvolio;
    private final int pageNumber;
    private final int pageSoundNumber;
    private List<String> zalvolioNames;
    private List<Integer> zalvolioImageID;

    public DoaQuickSettingAdapter(Context mContext, DoaQuickSettingListener listener, int pageNumber, int pageSoundNumber, int currentZalvolio) {
        this.mContext = mContext;
        this.listener = listener;
        this.pageNumber = pageNumber;
        this.pageSoundNumber = pageSoundNumber;
        this.currentZalvolio = currentZalvolio;
        // This must run before the adapter is attached, since getItemCount reads zalvolioNames and
        // would fail while it is still null.
        getMaddahsInfoForSpecificDoaContent();
    }

    /**
     * These callbacks are fired by updateSelectedZalvolio, and exactly one of them runs per click.
     */
    public interface DoaQuickSettingListener {
        void onLockTartilSoundItemClick();

        void onSoundChanged(int currentZalvolio);
    }

    /**
     * Only one sound id is queried, so stateDownloadContent is read with the same list position as
     * zalvolioNames.
     */
    private void getDoaDownloadStateForEachZalvolio(int[] availableMaddahs) {
        DownloadStateHelper downloadStateHelper = DownloadStateHelper.getInstance(mContext);
        int[] soundID = {pageSoundNumber};
        stateDownloadContent = downloadStateHelper.getDownloadStates(soundID, availableMaddahs);
    }

    /**
     * Both lists are created fresh on each call, so a repeated load does not append duplicates;
     * position i in both lists belongs to availableMaddahs[i].
     */
    private void getMaddahsNameAndImage(int[] availableMaddahs, ZalvolioRepository mZalvolioDBManager) {
        zalvolioNames = new ArrayList<>();
        zalvolioImageID = new ArrayList<>();
        for (int item : availableMaddahs) {
            zalvolioNames.add(mZalvolioDBManager.getZalvolioName(item));
            zalvolioImageID.add(DownloadSoundFragment.getZalvolioImageID(mContext, item));
        }
    }

    /**
     * This method is public and can be called again to rebuild all three lists; it does not notify
     * the adapter, so the caller must refresh the list afterwards.
     */
    public void getMaddahsInfoForSpecificDoaContent() {
        ZalvolioRepository mZalvolioDBManager = ZalvolioRepository.getInstance(mContext);
        int[] availableMaddahs = mZalvolioDBManager.getZalvolioIds(pageNumber);
        getMaddahsNameAndImage(availableMaddahs, mZalvolioDBManager);
        getDoaDownloadStateForEachZalvolio(availableMaddahs);
    }

    public void manageMarginForFirstItem(View view, int position) {
        ConstraintLayout.LayoutParams params;
        // A fresh LayoutParams on every bind replaces whatever the inflated layout set on
        // parentLayout.
        params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only position 0 gets a right margin, which is the third setMargins argument; other rows
        // are reset to zero because recycled holders would otherwise keep the 16sdp gap.
        if (position == 0)
            params.setMargins(0, 0, (int) mContext.getResources().getDimension(R.dimen._16sdp), 0);
        else
            params.setMargins(0, 0, 0, 0);

        view.setLayoutParams(params);
    }

    public void setName(DoaQuickSettingViewHolder holder, int position) {
        holder.titleView.setText(zalvolioNames.get(position));
    }

    public void setImage(DoaQuickSettingViewHolder holder, int position) {
        holder.imageView.setImageResource(zalvolioImageID.get(position));
    }

    /**
     * In trial mode a downloaded row, meaning a true flag, gives GONE, and any other row gives
     * VISIBLE.
     */
    private int mangeLock(int position) {
        int state;

        if (stateDownloadContent[position]) {
            state = View.GONE;
        } else {
            state = View.VISIBLE;
        }
        return state;
    }

    /**
     * The result decides where a click goes: outside trial mode it always returns GONE, so every
     * click reaches onSoundChanged; in trial mode it gives the same result as mangeLock.
     */
    private int mangeLockOnChangeZalvolio(int position) {
        int state;

        if (AppConfig.isTrial) {
            if (stateDownloadContent[position]) {
                state = View.GONE;
            } else {
                state = View.VISIBLE;
            }
        } else {
            state = View.GONE;
        }

        return state;
    }

    /**
     * Both branches set the selection highlight, but only the trial branch can show the lock; the
     * other hides it explicitly so a recycled row never keeps a stale lock.
     */
    public void manageSoundTypes(DoaQuickSettingViewHolder holder, int position) {
        if (AppConfig.isTrial)
            mangeTrialQuaryList(holder, position);
        else {
            manageNotTrialQuaryList(holder, position);
        }
    }

    private void mangeTrialQuaryList(DoaQuickSettingViewHolder holder, int position) {
        int lock = mangeLock(position);
        holder.lockView.setVisibility(lock);
        setBackgroundColor(holder, currentZalvolio == position);
    }

    private void manageNotTrialQuaryList(DoaQuickSettingViewHolder holder, int position) {
        setBackgroundColor(holder, currentZalvolio == position);
        holder.lockView.setVisibility(View.GONE);
    }

    /**
     * The look is driven through the views' selected state rather than by setting colours
     * directly.
     */
    public void setBackgroundColor(DoaQuickSettingViewHolder holder, boolean selected) {
        holder.contentLayout.setSelected(selected);
        holder.titleView.setSelected(selected);
    }

    @NonNull
    @Override
    public DoaQuickSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View mView = inflater.inflate(R.layout.item_quick_setting_sound, parent, false);
        return new DoaQuickSettingViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull DoaQuickSettingViewHolder holder, int position) {
        setName(holder, position);
        setImage(holder, position);
        manageSoundTypes(holder, position);
        manageMarginForFirstItem(holder.parentLayout, position);
    }

    @Override
    public int getItemCount() {
        return zalvolioNames.size();
    }

    @Override
    public void onClick(View view) {
        // The holder was stored as the view's tag in its constructor, which is how this shared
        // listener finds the clicked row.
        DoaQuickSettingViewHolder holder = (DoaQuickSettingViewHolder) view.getTag();
        int currentPos = holder.getLayoutPosition();
        updateSelectedZalvolio(currentPos);
        // A full rebind is needed because both the previously selected row and the newly selected
        // row change their highlight.
        notifyDataSetChanged();
    }

    private void updateSelectedZalvolio(int currentPos) {
        // The selection moves even when the row is locked, so a locked row stays highlighted after
        // onLockTartilSoundItemClick.
        currentZalvolio = currentPos;
        if (mangeLockOnChangeZalvolio(currentPos) == View.VISIBLE) {
            listener.onLockTartilSoundItemClick();// buy
        } else {
            listener.onSoundChanged(currentZalvolio);// change
        }
    }

    public final class DoaQuickSettingViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final ImageView imageView;
        public final View contentLayout;
        public final TextView lockView;
        public final View parentLayout;

        public DoaQuickSettingViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.contentImageLl);
            contentLayout = view.findViewById(R.id.contentLl);
            titleView = view.findViewById(R.id.contentTitleLl);
            lockView = view.findViewById(R.id.lockFi);
            parentLayout = view.findViewById(R.id.parentCl);
            // Every row shares this adapter as its click listener; the tag set on the next line
            // lets onClick recover the holder.
            view.setOnClickListener(DoaQuickSettingAdapter.this);
            view.setTag(this);
        }
    }
}
