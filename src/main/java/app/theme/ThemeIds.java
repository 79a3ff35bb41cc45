/*
 * Holds two parallel seven-entry tables, of string and drawable resources, ordered by the day
 * suffixes sat through fri in their names, so index i picks a matching pair.
 */
package app.theme;


import com.prilavel.babonnaeim.R;
public abstract class ThemeIds {
    public static final int[] themeStyleIds = new int[]{R.string.main_zekr_sat, R.string.main_zekr_sun, R.string.main_zekr_mon, R.string.main_zekr_tue, R.string.main_zekr_wed, R.string.main_zekr_thu, R.string.main_zekr_fri};
    public static final int[] themeDrawableIds = new int[]{R.drawable.main_zekr_public_sat, R.drawable.main_zekr_public_sun, R.drawable.main_zekr_public_mon, R.drawable.main_zekr_public_tue, R.drawable.main_zekr_public_wed, R.drawable.main_zekr_public_thu, R.drawable.main_zekr_public_fri};
}
