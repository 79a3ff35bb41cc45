package com.prilavel.news.adapter;

import b1.f_2;

import c1.h_2;

import o0.j0_2;

// Hides a news card's progress bar once its cached image has loaded or failed.
public final class NewsImageLoadListener
    implements f_2
{
    /**
     * Both callbacks only hide this holder's spinner, so whichever runs leaves the same state.
     */
    public final AdapterListNews.ViewHolderDataNews viewHolder;

    public NewsImageLoadListener ( AdapterListNews.ViewHolderDataNews viewHolderDataNews )
    {
        viewHolder = viewHolderDataNews;
    }

    @Override
    public final void a ( j0_2 loadException )
    {
        AdapterListNews.ViewHolderDataNews.getProgressBar ( viewHolder ).setVisibility ( 8 );
    }

    @Override
    public final void b ( Object resource, Object model, h_2 target, m0.a_2 dataSource, boolean isFirst )
    {
        AdapterListNews.ViewHolderDataNews.getProgressBar ( viewHolder ).setVisibility ( 8 );
    }
}
