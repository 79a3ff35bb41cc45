/*
 * Shows one selectable tile per entry returned by ZalvolioDatabase for the given page, each with a
 * name, an image and, in trial mode, a lock marker for entries whose content for pageSoundNumber
 * is not downloaded. The constructor loads three parallel sources from one id array: names, image
 * resources and download flags, so position i means the same entry in each. Binding reads them by
 * position, highlights the row equal to currentZalvolio and sets the lock. A tap stores the tapped
 * position, asks the listener either to report a locked item or to switch sound, and rebinds every
 * row.
 */
package com.prilavel.showtext.quicksetting.adapter.sound;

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

import zalvolio.ZalvolioDatabase;
import downloadstate.DownloadStateManager;
import appconfig.FontUtil;

import java.util.ArrayList;
import java.util.List;

public class DoaQuickSettingAdapter extends RecyclerView.Adapter<DoaQuickSettingAdapter.ZalvolioViewHolder> implements View.OnClickListener {

    private final Context mContext;
    private final SoundSelectionListener listener;
    /**
     * Used only to look up the zalvolio ids shown in this list.
     */
    private final int pageNumber;
    /**
     * The single content number whose download state is checked for every zalvolio.
     */
    private final int pageSoundNumber;
    private List<String> zalvolioNames;
    private List<Integer> zalvolioImageID;
    /**
     * This is an adapter position, not a zalvolio id. It is compared with bind positions and passed
     * to onSoundChanged.
     */
    private int currentZalvolio;
    private boolean[] stateDownloadContent;

    /**
     * The data is loaded here, so the lists and flags exist before RecyclerView calls getItemCount
     * or onBindViewHolder.
     */
    public DoaQuickSettingAdapter(Context context,
                                  SoundSelectionListener listener,
                                  int pageNumber,
                                  int pageSoundNumber,
                                  int currentZalvolio) {
        this.mContext = context;
        this.listener = listener;
        this.pageNumber = pageNumber;
        this.pageSoundNumber = pageSoundNumber;
        this.currentZalvolio = currentZalvolio;
        getMaddahsInfoForSpecificDoaContent();
    }

    private void getDoaDownloadStateForEachZalvolio(int[] zalvolioID) {
        // The returned flags are indexed like zalvolioID, so stateDownloadContent[i] belongs to
        // adapter position i. A true flag means this content is downloaded for that zalvolio.
        stateDownloadContent = DownloadStateManager.getInstance(mContext).getDownloadState(new int[]{pageSoundNumber}, zalvolioID);
    }

    /**
     * initial zalvolioImageID and zalvolioNames
     */
    private void getMaddahsNameAndImage(int[] zalvolioID, ZalvolioDatabase zalvolioDatabase) {

        // Fresh lists are built in zalvolioID order, so names, images and download flags all share
        // the same position index.
        zalvolioNames = new ArrayList<>();
        zalvolioImageID = new ArrayList<>();

        for (int id : zalvolioID) {
            zalvolioNames.add(zalvolioDatabase.getZalvolioName(id));
            zalvolioImageID.add(
                    DownloadSoundFragment.getZalvolioImageID(mContext, id)
            );
        }
    }

    private void manageNotTrialQuaryList(DoaQuickSettingAdapter.ZalvolioViewHolder holder, int position) {
        setBackgroundColor(holder, currentZalvolio == position);
        holder.lockView.setVisibility(View.GONE);
    }

    /**
     * Returns VISIBLE only when trial mode is on and the flag at index is false. For example, with
     * isTrial true and flags {true, false}, index 1 gives VISIBLE and index 0 gives GONE. Outside
     * trial mode the result is always GONE.
     */
    private int mangeLockOnChangeZalvolio(int index) {
        if (FontUtil.isTrial) {
            if (stateDownloadContent[index]) {
                return View.GONE;
            } else {
                return View.VISIBLE;
            }
        }
        return View.GONE;

    }

    /**
     * The lock comes from mangeLock, which does not check FontUtil.isTrial itself. This method is
     * reached only through the trial branch of manageSoundTypes.
     */
    private void mangeTrialQuaryList(DoaQuickSettingAdapter.ZalvolioViewHolder holder, int position) {
        holder.lockView.setVisibility(mangeLock(position));
        setBackgroundColor(holder, currentZalvolio == position);
    }

    private void updateSelectedZalvolio(int index) {
        // The position is stored before the lock check. After the rebind in onClick, the highlight
        // therefore moves to the tapped row in both branches.
        currentZalvolio = index;
        if (mangeLockOnChangeZalvolio(currentZalvolio) == View.VISIBLE) {
            listener.onLockTartilSoundItemClick();
        } else {
            // The listener receives the adapter position, not a zalvolio id.
            listener.onSoundChanged(currentZalvolio);
        }
    }

    /**
     * Reads the ids once and passes the same array to both loaders, which keeps the three
     * per-position sources the same length and order. It rebuilds the lists but does not notify
     * the adapter.
     */
    public void getMaddahsInfoForSpecificDoaContent() {
        ZalvolioDatabase zalvolioDatabase = ZalvolioDatabase.getInstance(mContext);
        int[] zalvolioIds = zalvolioDatabase.getZalvolioIds(pageNumber);
        getMaddahsNameAndImage(zalvolioIds, zalvolioDatabase);
        getDoaDownloadStateForEachZalvolio(zalvolioIds);
    }

    /**
     * initial margin of end[left if not rtl] view for first item[for margin when is not selected background]
     */
    public void manageMarginForFirstItem(View parentCl, int position) {
        // A new LayoutParams is applied on every bind, replacing whatever params the view had.
        // Rows other than 0 are reset to zero margins, so a recycled view that once sat at
        // position 0 does not keep its margin.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        if (position == 0) {
            int width = (int) mContext.getResources().getDimension(R.dimen._16sdp);
            // setMargins takes left, top, right, bottom, so only the right margin gets the _16sdp
            // dimension.
            params.setMargins(0, 0, width, 0);
        } else {
            params.setMargins(0, 0, 0, 0);
        }
        parentCl.setLayoutParams(params);

    }

    public void manageSoundTypes(DoaQuickSettingAdapter.ZalvolioViewHolder holder, int position) {
        //check is trial or free
        if (FontUtil.isTrial) {
            //trial
            mangeTrialQuaryList(holder, position);
        } else {
            //free
            manageNotTrialQuaryList(holder, position);
        }
    }

    @Override
    public void onClick(View v) {
        // Only views tagged by ZalvolioViewHolder have this adapter as their click listener.
        DoaQuickSettingAdapter.ZalvolioViewHolder holder = (DoaQuickSettingAdapter.ZalvolioViewHolder) v.getTag();
        // The holder comes from the tag that ZalvolioViewHolder sets on its own item view.
        updateSelectedZalvolio(holder.getLayoutPosition());
        // Rebinding every row is what clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }

    private int mangeLock(int index) {
        // Indexes the flags by adapter position. This relies on the flag array lining up with
        // zalvolioNames.
        if (stateDownloadContent[index])
            return View.GONE;
        else {
            return View.VISIBLE;
        }
    }

    //region not override
    public void setBackgroundColor(DoaQuickSettingAdapter.ZalvolioViewHolder holder, boolean select) {
        // Marks both views with the selected state rather than setting a colour directly.
        holder.contentView.setSelected(select);
        holder.titleView.setSelected(select);
    }

    //endregion

    @Override
    public int getItemCount() {
        // The item count follows the names list. The image list and the flag array are built from
        // the same id array.
        return zalvolioNames.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DoaQuickSettingAdapter.ZalvolioViewHolder holder, int position) {
        //set zalvolio's name
        setName(holder, position);
        //set zalvolio's image
        setImage(holder, position);
        //manage lock zalvolio visibility
        manageSoundTypes(holder, position);
        //manage margin of first item
        manageMarginForFirstItem(holder.parentView, position);
    }

    @NonNull
    @Override
    public DoaQuickSettingAdapter.ZalvolioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView can add the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_setting_sound, parent, false);
        return new DoaQuickSettingAdapter.ZalvolioViewHolder(view);
    }

    public void setImage(DoaQuickSettingAdapter.ZalvolioViewHolder holder, int position) {
        holder.imageView.setImageResource(zalvolioImageID.get(position));
    }

    public void setName(DoaQuickSettingAdapter.ZalvolioViewHolder holder, int position) {
        holder.titleView.setText(zalvolioNames.get(position));
    }

    public interface SoundSelectionListener {
        void onSoundChanged(int selectedItem);

        void onLockTartilSoundItemClick();
    }

    /**
     * The class is inner, not static, so it can register the enclosing adapter as its click
     * listener.
     */
    public final class ZalvolioViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final TextView titleView;
        public final TextView lockView;
        public final View contentView;
        public final View parentView;

        public ZalvolioViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.contentImageLl);
            contentView = view.findViewById(R.id.contentLl);
            titleView = view.findViewById(R.id.contentTitleLl);
            lockView = view.findViewById(R.id.lockFi);
            parentView = view.findViewById(R.id.parentCl);

            view.setOnClickListener(DoaQuickSettingAdapter.this);
            // onClick reads this tag to find the holder and its current layout position.
            view.setTag(this);
        }
    }
}
