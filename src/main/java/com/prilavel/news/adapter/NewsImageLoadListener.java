/*
 * AdapterListNews.setImage attaches this only to loads from a cache file that already exists;
 * network loads use ProgressImageListener instead.
 */
package com.prilavel.news.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;


// Hides a news card's progress bar once its cached image has loaded or failed.
public final class NewsImageLoadListener
    implements RequestListener<Drawable>
{
    public final AdapterListNews.ViewHolderDataNews viewHolder;

    public NewsImageLoadListener ( AdapterListNews.ViewHolderDataNews viewHolderDataNews )
    {
        viewHolder = viewHolderDataNews;
    }

    @Override
    public final boolean onLoadFailed(GlideException loadException, Object model, Target<Drawable> target, boolean isFirstResource)
    {
        // 8 is View.GONE; returning false lets Glide go on with its normal failure handling for
        // the target.
        AdapterListNews.ViewHolderDataNews.getProgressBar ( viewHolder ).setVisibility ( 8 );
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirst)
    {
        AdapterListNews.ViewHolderDataNews.getProgressBar ( viewHolder ).setVisibility ( 8 );
        // Returning false leaves Glide to set the loaded drawable into the ImageView itself.
        return false;
    }
}
