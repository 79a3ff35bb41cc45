/*
 * Binds an array of UpdateState entries to list rows. Each row shows the entry's name, an optional
 * image and a download or delete button, chosen from how many of its items the DownloadRegistry
 * reports as registered. The constructor fetches the registry and builds both button icons before
 * any row is bound, and every call to onBindViewHolder reads them. Clicks on the button or title
 * go back through the DoaListener with the row position, which is read from the holder stored as
 * each view's tag. updateList swaps the whole array and redraws every row.
 */
package com.prilavel.download.ui.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.content.DownloadRegistry;
import app.doa.DoaListener;
import app.doa.DoaViewHolder;
import drawable.TextIconDrawable;
import app.update.UpdateState;

import java.util.Objects;

import com.prilavel.babonnaeim.R;
/**
 * Adapter for the download list rows. typeDownload 2 selects the zalvolio layout, strings and
 * per-row image, and any other value selects the doa variants. The type is fixed at construction,
 * so every recycled holder belongs to the same variant.
 */
public class DownloadSoundAdapter extends RecyclerView.Adapter<DoaViewHolder> implements View.OnClickListener {

    private static final String DRAWABLE = "drawable";
    private Context mContext;
    private UpdateState[] dataList;
    private int typeDownload;
    private DoaListener mListener;
    /**
     * Registry singleton fetched in the constructor; every count call depends on it being set
     * first.
     */
    private DownloadRegistry contentInfo;
    /**
     * Shared icon instances reused by every row, the first for the download state and the second
     * for the delete state; they use the same glyph and differ only in their color state list.
     */
    private TextIconDrawable arrowLeftDrawable;
    private TextIconDrawable deleteArrowLeftDrawable;

    public DownloadSoundAdapter(Context context, DoaListener doaListener, int typeDownload, UpdateState[] structDLInfo) {
        this.typeDownload = typeDownload;
        this.mListener = doaListener;
        this.mContext = context;
        this.dataList = structDLInfo;

        // setupData must run before any binding because getCompletedCount reads contentInfo;
        // setupView prepares the two icons that every row reuses.
        setupData();
        setupView();
    }

    private int getCompletedCount(int position) {
        // The same two arrays are passed in swapped order depending on the variant; callers treat
        // a result equal to sizes.length as fully downloaded and 0 as not started.
        int count;
        // type 2 is the zalvolio list, the other type is the doa list
        if (typeDownload == 2)
            count = contentInfo.countRegistered(dataList[position].sizes, dataList[position].ids);
        else
            count = contentInfo.countRegistered(dataList[position].ids, dataList[position].sizes);
        return count;
    }

    /**
     * Builds one centered text icon at size 14 from the given font, glyph and color states.
     */
    private TextIconDrawable getDrawable(Typeface typeFace, String content, ColorStateList colorStateList) {
        TextIconDrawable drawable = new TextIconDrawable(mContext);
        drawable.setAlignment(Layout.Alignment.ALIGN_CENTER);
        drawable.setTextSize(14f);
        drawable.setTypeface(typeFace);
        drawable.setText(content);
        drawable.setTextColor(colorStateList);
        return drawable;
    }

    private int getLayoutId() {
        if (typeDownload == 2)
            return R.layout.download_item_sound;
        else
            return R.layout.download_item_sound_prayer;
    }

    /**
     * Looks up a drawable by a name built from the content id; getIdentifier returns 0 when no
     * such resource exists, so the default icon name is tried next, and 0 is returned if that one
     * is missing too.
     */
    private static int getPraiseImageID(Context context, int idContent) {
        String sound_mp3_file_name = context.getString(R.string.reader_icon_name_format, idContent);
        int imageId = context.getResources().getIdentifier(sound_mp3_file_name, DRAWABLE, context.getPackageName());
        if (imageId == 0) {
            sound_mp3_file_name = context.getString(R.string.reader_icon_default_name);
            imageId = context.getResources().getIdentifier(sound_mp3_file_name, DRAWABLE, context.getPackageName());
        }
        return imageId;
    }

    private void initObject() {
        contentInfo = DownloadRegistry.getInstance(mContext);
    }

    private void setButtonDrawable() {
        // The font is loaded from assets once per adapter; requireNonNull throws here if the
        // adapter was built without a context.
        Typeface typeFace = Typeface.createFromAsset(Objects.requireNonNull(mContext).getAssets(), "fonts/bs_fonticon.ttf");
        arrowLeftDrawable = getDrawable(typeFace, mContext.getString(R.string.download_arrow_glyph),
                ContextCompat.getColorStateList(mContext, R.color.download_icon));
        deleteArrowLeftDrawable = getDrawable(typeFace, mContext.getString(R.string.download_arrow_glyph),
                ContextCompat.getColorStateList(mContext, R.color.download_delete_icon));
    }

    private void setDownloadButton(@NonNull DoaViewHolder holder, boolean isSelected, TextIconDrawable textIconDrawable, String buttonText) {
        // Selected is true only for the delete state, so on a recycled row the selected flag, icon
        // and label always change together.
        holder.downloadButton.setSelected(isSelected);
        holder.downloadButton.setText(buttonText);
        holder.downloadButton.setCompoundDrawablesWithIntrinsicBounds(textIconDrawable, null, null, null);
    }

    private void setDownloadCount(@NonNull DoaViewHolder holder, int position) {
        // Both views are made visible first because a recycled holder may still carry the GONE set
        // below for a zero-count row.
        holder.subtitleView.setVisibility(View.VISIBLE);
        holder.dateView.setVisibility(View.VISIBLE);

        int completedCount = getCompletedCount(position);
        String listCount;
        String notStartedMsg;
        String startedMsg;

        if (typeDownload == 2) {
            listCount = mContext.getString(R.string.reader_count_format, completedCount, dataList[position].sizes.length);
            notStartedMsg = mContext.getString(R.string.reader_not_started_format, dataList[position].sizes.length);
            startedMsg = mContext.getString(R.string.reader_started_format, dataList[position].sizes.length);
        } else {
            listCount = mContext.getString(R.string.doa_count_format, completedCount, dataList[position].sizes.length);
            notStartedMsg = mContext.getString(R.string.doa_not_started_format, dataList[position].sizes.length);
            startedMsg = mContext.getString(R.string.doa_started_format, dataList[position].sizes.length);
        }


        TextView tvSubTitle = holder.subtitleView;

        // Three cases by completed count against total: equal to the total shows the selected
        // delete button, 0 shows the download button and hides dateView, and anything between
        // shows listCount. With a total of 5, a count of 2 formats listCount with 2 and 5, and a
        // count of 5 gives delete. An empty sizes array makes 0 equal the total, so it takes the
        // delete branch.
        if (completedCount == 0 || completedCount == dataList[position].sizes.length) {
            if (completedCount == dataList[position].sizes.length) {
                tvSubTitle.setText(notStartedMsg);
                setDownloadButton(holder, true, deleteArrowLeftDrawable, mContext.getString(R.string.delete_download_title));
            } else {
                tvSubTitle.setText(startedMsg);
                setDownloadButton(holder, false, arrowLeftDrawable, mContext.getString(R.string.download));
                holder.dateView.setVisibility(View.GONE);
            }
        } else {
            tvSubTitle.setText(listCount);
            setDownloadButton(holder, false, arrowLeftDrawable, mContext.getString(R.string.download));
        }
    }

    private void setPraiseImage(@NonNull DoaViewHolder holder, int position) {
        // The zalvolio variant needs at least one id, since ids[0] picks the image; the doa
        // variant hides the image with INVISIBLE, which keeps its space in the layout.
        if (typeDownload == 2)
            holder.imageView.setImageResource(getPraiseImageID(mContext, dataList[position].ids[0]));
        else
            holder.imageView.setVisibility(View.INVISIBLE);
    }

    private void setPraiseName(@NonNull DoaViewHolder holder, int position) {
        holder.titleView.setText(dataList[position].message);
        if (typeDownload == 2)
            holder.titleView.setBackground(null);
    }

    private void setupData() {
        initObject();
    }

    private void setupView() {
        setButtonDrawable();
    }

    @Override
    public int getItemCount() {
        return dataList.length;
    }

    @Override
    public void onClick(View v) {
        // Every clickable view carries its holder as tag from onCreateViewHolder, and the position
        // is read at click time rather than stored at bind time.
        DoaViewHolder doaViewHolder = (DoaViewHolder) v.getTag();
        int position = doaViewHolder.getLayoutPosition();
        // Clicks on the image or the row root also arrive here but match no case, so they do
        // nothing.
        switch (v.getId()) {
            case R.id.item_download_sound_download_btn:
                // mode 1 deletes a fully downloaded item, mode 0 downloads it
                if (getCompletedCount(position) == dataList[position].sizes.length)
                    mListener.OnDownloadClick(position, 1);
                else
                    mListener.OnDownloadClick(position, 0);
                break;

            case R.id.item_download_sound_praise_name_tv:
                mListener.OnShowDoaPage(position);
                break;
        }
    }

    public void updateList(UpdateState[] structDLInfo) {
        // The array reference is replaced, and the full redraw recounts every row from the
        // registry.
        this.dataList = structDLInfo;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DoaViewHolder holder, int position) {
        setPraiseName(holder, position);
        setPraiseImage(holder, position);
        setDownloadCount(holder, position);
    }

    @NonNull
    @Override
    public DoaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout depends only on the fixed variant, so viewType is not used.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        DoaViewHolder doaViewHolder = new DoaViewHolder(view);

        doaViewHolder.imageView = view.findViewById(R.id.item_download_sound_praise_iv);
        doaViewHolder.titleView = view.findViewById(R.id.item_download_sound_praise_name_tv);
        doaViewHolder.subtitleView = view.findViewById(R.id.item_download_sound_downloaded_count_tv);
        doaViewHolder.dateView = view.findViewById(R.id.item_download_sound_downloaded_count_iv);
        doaViewHolder.downloadButton = view.findViewById(R.id.item_download_sound_download_btn);

        // The adapter is the one listener for every row; the holder tags set below are how onClick
        // finds the row.
        doaViewHolder.downloadButton.setOnClickListener(this);
        doaViewHolder.imageView.setOnClickListener(this);
        doaViewHolder.titleView.setOnClickListener(this);
        view.setOnClickListener(this);
        view.setTag(doaViewHolder);
        doaViewHolder.downloadButton.setTag(doaViewHolder);
        doaViewHolder.imageView.setTag(doaViewHolder);
        doaViewHolder.titleView.setTag(doaViewHolder);
        return doaViewHolder;
    }

}
