package com.prilavel.news.adapter;

/**
 * Settings of the news list's menu. limit chooses how deleting works: below 10000 the news rows
 * are marked deleted (read_st 5), otherwise only the user-group links are removed.
 */
public final class ManageMenuNewsList {
    public int limit;
}
