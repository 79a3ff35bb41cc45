package app.filter;

import android.text.InputFilter;
import android.text.Spanned;

public final class NumberRangeFilter implements InputFilter {
    public int min;
    public int max;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Tests the text as it would read after the edit. Anything that does not
            // parse, including an empty result, falls through and is rejected.
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
            // Returning null accepts the edit unchanged. The empty string below drops the inserted
            // characters.
            if (isInRange(min, max, input)) return null;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

    // Accepts the bounds in either order.
    private boolean isInRange(int min, int max, int c) {
        return max > min ? c >= min && c <= max : c >= max && c <= min;
    }
}
