/*
 * Shows news cards in a RecyclerView, driven by a list of news ids that are looked up in NewsTable
 * each time a row is bound. Taps on a card, taps on its share button and long presses all go
 * through NewsActionListener. A long press turns on a selection mode held in the static
 * isLongPressed, and in that mode taps toggle per-row flags in checkItem instead of opening the
 * news. A card image is read from a cache file named after the news id and the image file name,
 * or, if that file is absent, fetched over http while a second Glide request saves it. Ids -1000
 * and -2000 get their own view types, but every type is inflated from the same card layout and
 * only type 0 is bound.
 */
package com.prilavel.news.adapter;

import com.bumptech.glide.RequestBuilder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cache.ImageCacheKey;

import com.bumptech.glide.Glide;

import app.factory.NewsTable;

import app.files.FileManager;

import java.io.File;
import java.util.ArrayList;

import app.model.NewsItem;

import com.prilavel.babonnaeim.R;
public class AdapterListNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When this marker appears in arrayID, getItemViewType returns it unchanged as the row's view
     * type.
     */
    private static final int ADS_DATA = -1000;
    private static final int ADS_WEB_VIEW = -2000;
    private static final int NEWS_DATA = 0;
    /**
     * Static, so all instances share it, and each new adapter resets it to false; the ViewHolder
     * listeners read it directly.
     */
    public static boolean isLongPressed;
    private static final String prefix_web = "http://";
    /**
     * Holds one flag per row. It is allocated only on entering selection mode, is null outside
     * that mode, and rows index it by adapter position.
     */
    public boolean[] checkItem;
    private NewsActionListener listener;
    private Context mContext;
    private ArrayList<Integer> arrayID;
    /**
     * Cache directory from FileManager; cache file paths are made by appending the id and file
     * name directly to this string, with no separator added.
     */
    private String PatchSaveTMP;
    private boolean isSelectAll;

    public AdapterListNews(Context context, ArrayList<Integer> newsIds, NewsActionListener newsActionListener) {
        this.mContext = context;
        this.listener = newsActionListener;
        this.arrayID = newsIds;
        isLongPressed = false;
        this.PatchSaveTMP = new FileManager(context, 1).getImageCacheDirectory();
    }

    private void manageCheckBox(ViewHolderDataNews viewHolderDataNews, int position) {
        boolean[] checkItem = this.checkItem;
        // Flips the row's flag and sets the checkbox to match directly, without a rebind.
        checkItem[position] = !checkItem[position];
        ViewHolderDataNews.getCheckBox(viewHolderDataNews).setChecked(this.checkItem[position]);
    }

    /**
     * These static accessors let the inner ViewHolder reach the adapter's private listener and
     * checkbox logic.
     */
    public static NewsActionListener getListener(AdapterListNews adapterListNews) {
        return adapterListNews.listener;
    }

    public static void toggleCheckBox(AdapterListNews adapterListNews, ViewHolderDataNews viewHolderDataNews, int position) {
        adapterListNews.manageCheckBox(viewHolderDataNews, position);
    }

    @Override
    public int getItemCount() {
        return this.arrayID.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The two ad markers map to their own negative view types; every other id, including real
        // news ids, is type 0.
        if (arrayID.get(position).intValue() == ADS_WEB_VIEW) {
            return ADS_WEB_VIEW;
        }
        if (arrayID.get(position).intValue() == ADS_DATA) {
            return ADS_DATA;
        }
        return 0;
    }

    /**
     * Toggles selection mode. Leaving the mode drops the flags; entering it clears select-all and
     * allocates a fresh all-false array sized to the current list. In both cases the header
     * callback and a full rebind follow, so checkboxes appear on or vanish from every card.
     */
    public void manageLongPressed() {
        if (isLongPressed) {
            isLongPressed = false;
            this.checkItem = null;
            this.listener.manageLayoutHeaderCalled();
            notifyDataSetChanged();
            return;
        }
        isLongPressed = true;
        this.isSelectAll = false;
        this.checkItem = null;
        this.checkItem = new boolean[this.arrayID.size()];
        this.listener.manageLayoutHeaderCalled();
        notifyDataSetChanged();
    }

    public void manageSelectAll() {
        // Each call switches between all checked and all cleared, and because entering selection
        // mode resets isSelectAll, the first call checks every row. checkItem must already be
        // allocated, so this works only in selection mode.
        this.isSelectAll = !this.isSelectAll;
        int i = 0;
        while (true) {
            boolean[] checkItem = this.checkItem;
            if (i < checkItem.length) {
                checkItem[i] = this.isSelectAll;
                i++;
            } else {
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows of the ad view types are created but left unbound.
        if (holder.getItemViewType() == 0) {
            configureViewHolderDataNews((ViewHolderDataNews) holder, position);
        }
    }

    private void configureViewHolderDataNews(ViewHolderDataNews viewHolderDataNews, int position) {
        NewsTable.getInstance();
        int intValue = this.arrayID.get(position).intValue();
        // The row's id is the key into NewsTable, and the returned item is used with no null
        // check.
        NewsItem news = NewsTable.getNews(intValue);
        SetImageGroup(news.groupType, ViewHolderDataNews.getIconCard(viewHolderDataNews));
        String status = news.readStatus;
        // A null status shows the same icon as any status other than "1".
        {
            int statusIcon = R.drawable.ic_notification_unread_message;
            if ("1".equals(status)) {
                statusIcon = R.drawable.ic_notification_read_message;
            }
            ViewHolderDataNews.getMessageStatus(viewHolderDataNews).setImageResource(statusIcon);
            ViewHolderDataNews.getHeaderCard(viewHolderDataNews).setText(news.titleNotify);
            ViewHolderDataNews.getTitle(viewHolderDataNews).setText(news.title);
            String trim = news.content.trim();
            // Blank content, or content equal to "%%" in any case, is shown as empty detail text.
            if (trim.length() <= 0 || trim.equalsIgnoreCase("%%")) {
                trim = "";
            }
            // removeHTml strips font tags before Html.fromHtml runs; for example "<font
            // color='red'>Hi</font>" becomes "Hi".
            ViewHolderDataNews.getDetail(viewHolderDataNews).setText(Html.fromHtml(removeHTml(trim.trim())));
            ViewHolderDataNews.getDate(viewHolderDataNews).setText(news.date);
            ViewHolderDataNews.getCountLikes(viewHolderDataNews).setText("" + news.likeCount);
            ViewHolderDataNews.getCountViews(viewHolderDataNews).setText("" + news.countVisitor);
            if (isLongPressed) {
                ViewHolderDataNews.getCheckBox(viewHolderDataNews).setVisibility(View.VISIBLE);
                ViewHolderDataNews.getCheckBox(viewHolderDataNews).setTag("" + position);
                // position indexes checkItem, which was sized to the list when selection mode
                // began.
                ViewHolderDataNews.getCheckBox(viewHolderDataNews).setChecked(this.checkItem[position]);
            } else {
                ViewHolderDataNews.getCheckBox(viewHolderDataNews).setVisibility(View.GONE);
            }
            // Clearing first cancels any load still pending for this recycled ImageView, so an
            // earlier card's image cannot arrive here; default_load then shows until the new image
            // loads.
            Glide.with(this.mContext).clear(ViewHolderDataNews.getShowPhoto(viewHolderDataNews));
            ViewHolderDataNews.getShowPhoto(viewHolderDataNews).setImageResource(R.drawable.default_load);
            setImageLink(viewHolderDataNews, news.idNew, news.imageLink1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The same card layout serves every view type.
        return new ViewHolderDataNews(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card, viewGroup, false));
    }

    public class ViewHolderDataNews extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private CheckBox cbCheckId;
        private ImageView ivIconCard;
        private ImageView ivMessageStatus;
        private ImageView ivShare;
        private ImageView ivShowPhoto;
        private ProgressBar progressBar;
        private TextView tvCountLikes;
        private TextView tvCountViews;
        private TextView tvDate;
        private TextView tvDetail;
        private TextView tvHeaderCard;
        private TextView tvTitle;

        public ViewHolderDataNews(View view) {
            super(view);
            this.ivIconCard = (ImageView) view.findViewById(R.id.card_icon);
            this.ivMessageStatus = (ImageView) view.findViewById(R.id.ivMessageStatus);
            this.ivShare = (ImageView) view.findViewById(R.id.ivShare_btn);
            this.ivShowPhoto = (ImageView) view.findViewById(R.id.image_news);
            this.tvHeaderCard = (TextView) view.findViewById(R.id.title1_tv);
            this.tvTitle = (TextView) view.findViewById(R.id.title2_tv);
            this.tvDetail = (TextView) view.findViewById(R.id.context_tv);
            this.tvDate = (TextView) view.findViewById(R.id.date_tv);
            this.tvCountLikes = (TextView) view.findViewById(R.id.like_tv);
            this.tvCountViews = (TextView) view.findViewById(R.id.visitor_tv);
            this.cbCheckId = (CheckBox) view.findViewById(R.id.check_id);
            this.progressBar = (ProgressBar) view.findViewById(R.id.loading1);
            // The share button and the root both carry the holder as their tag, so onClick can
            // recover it from whichever view was tapped.
            this.ivShare.setTag(this);
            view.setTag(this);
            this.ivShare.setOnClickListener(this);
            view.setOnLongClickListener(this);
            view.setOnClickListener(this);
        }

        public static CheckBox getCheckBox(ViewHolderDataNews viewHolderDataNews) {
            return viewHolderDataNews.cbCheckId;
        }

        public static TextView getCountLikes(ViewHolderDataNews viewHolderDataNews) {
            return viewHolderDataNews.tvCountLikes;
        }

        public static TextView getCountViews(ViewHolderDataNews viewHolderDataNews) {
            return viewHolderDataNews.tvCountViews;
        }

        public static TextView getDate(ViewHolderDataNews viewHolderDataNews) {
            return viewHolderDataNews.tvDate;
        }

        public static TextView getDetail(ViewHolderDataNews viewHolderDataNews) {
            return viewHolderDataNews.tvDetail;
        }

        public static TextView getHeaderCard(ViewHolderDataNews viewHolderDataNews) {
            return viewHolderDataNews.tvHeaderCard;
        }

        public static ImageView getIconCard(ViewHolderDataNews viewHolderDataNews) {
            return viewHolderDataNews.ivIconCard;
        }

        public static ImageView getMessageStatus(ViewHolderDataNews viewHolderDataNews) {
            return viewHolderDataNews.ivMessageStatus;
        }

        public static ProgressBar getProgressBar(ViewHolderDataNews viewHolderDataNews) {
            return viewHolderDataNews.progressBar;
        }

        public static ImageView getShowPhoto(ViewHolderDataNews viewHolderDataNews) {
            return viewHolderDataNews.ivShowPhoto;
        }

        public static TextView getTitle(ViewHolderDataNews viewHolderDataNews) {
            return viewHolderDataNews.tvTitle;
        }

        /**
         * Outside selection mode a tap opens the news at the holder's layout position; inside the
         * mode it toggles that row's flag.
         */
        private void onRootViewClicked(ViewHolderDataNews viewHolderDataNews) {
            boolean longPressed = AdapterListNews.isLongPressed;
            AdapterListNews adapterListNews = AdapterListNews.this;
            if (!longPressed) {
                AdapterListNews.getListener(adapterListNews).showContentNews(viewHolderDataNews.getLayoutPosition());
            } else {
                AdapterListNews.toggleCheckBox(adapterListNews, viewHolderDataNews, viewHolderDataNews.getLayoutPosition());
            }
        }

        private void shareData(ViewHolderDataNews viewHolderDataNews) {
            // In selection mode a tap on share acts like a tap on the card.
            if (AdapterListNews.isLongPressed) {
                onRootViewClicked(viewHolderDataNews);
            } else {
                AdapterListNews.getListener(AdapterListNews.this).onShareClicked(viewHolderDataNews.getLayoutPosition());
            }
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Clicks are routed by view id: the root must have the id item_news_rl_root to be
            // handled, and other ids are ignored.
            if (id == R.id.item_news_rl_root) {
                onRootViewClicked((ViewHolderDataNews) view.getTag());
            } else if (id == R.id.ivShare_btn) {
                shareData((ViewHolderDataNews) view.getTag());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Only a RelativeLayout root, and only outside selection mode, turns the mode on.
            // Returning false leaves the long press unconsumed, so Android still delivers a click
            // on release, and in the new mode that click toggles this row.
            if ((view instanceof RelativeLayout) && !AdapterListNews.isLongPressed) {
                AdapterListNews.this.manageLongPressed();
                return false;
            }
            return false;
        }
    }

    private void SetImageGroup(int group, ImageView imageView) {
        imageView.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.ic_drawer_public));
    }

    private void setImage(ViewHolderDataNews viewHolderDataNews, int imageId, String url) {
        // Example: the url "host/img/a.jpg" with imageId 12 gives fileName "a.jpg" and a cache
        // file of the directory plus "12_a.jpg"; a url with no "/" is used whole as the name.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(this.PatchSaveTMP + imageId + "_" + fileName);
        // The bar is shown before either branch, and the Glide listener of whichever branch runs
        // hides it when the load ends.
        ViewHolderDataNews.getProgressBar(viewHolderDataNews).setVisibility(View.VISIBLE);
        if (file.exists()) {
            Glide.with(this.mContext).as(Drawable.class).load(file).listener(new NewsImageLoadListener(viewHolderDataNews)).into(ViewHolderDataNews.getShowPhoto(viewHolderDataNews));
        } else {
            LoadFromWeb(ViewHolderDataNews.getShowPhoto(viewHolderDataNews), ViewHolderDataNews.getProgressBar(viewHolderDataNews), "http://".concat(url), imageId, fileName);
        }
    }

    private void setImageLink(ViewHolderDataNews viewHolderDataNews, int imageId, String url) {
        // A null, empty or "%%" link means there is no image: the bar is hidden and default_load
        // stays in place.
        if (url == null || url.length() <= 0 || url.equalsIgnoreCase("%%")) {
            ViewHolderDataNews.getProgressBar(viewHolderDataNews).setVisibility(View.GONE);
        } else {
            setImage(viewHolderDataNews, imageId, url);
        }
    }

    // Caches the image to disk and shows it in the card at the same time.
    private void LoadFromWeb(ImageView imageView, ProgressBar progressBar, String url, int imageId, String fileName) {
        FileManager fileManager = new FileManager(this.mContext, 1);
        ImageCacheKey imageCacheKey = new ImageCacheKey(fileManager);
        imageCacheKey.fileName = fileName;
        imageCacheKey.imageId = imageId;
        // The first request loads into the cache target, carrying the same fileName and imageId
        // that setImage checks for. A second, separate request loads the same url into the card
        // with default_load as placeholder, and ProgressImageListener in mode 0 only hides the
        // bar.
        RequestBuilder requestBuilder = Glide.with(fileManager.context).load(url);
        requestBuilder.into(imageCacheKey);
        ((RequestBuilder) Glide.with(this.mContext).load(url).placeholder(R.drawable.default_load)).listener(new ProgressImageListener(this, progressBar, 0)).into(imageView);
    }

    private String removeHTml(String text) {
        // Removes opening and closing font tags together with their attributes; the lazy match
        // stops each tag at its first ">".
        return text.replaceAll("</?font(.*?)>", "");
    }
}
