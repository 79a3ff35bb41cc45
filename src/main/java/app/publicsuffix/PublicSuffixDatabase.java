package app.publicsuffix;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.Charsets;

/**
 * A database of public suffixes provided by <a href="http://publicsuffix.org/">publicsuffix.org</a>.
 *
 * <p>A <i>public suffix</i> is one under which Internet users can directly register names.
 * It is related to, but different from, <i>top-level domain</i>s (TLDs).
 */
public final class PublicSuffixDatabase {

    public static final byte[] WILDCARD_RULE = {'*'};

    public static final String[] EMPTY_LABELS = new String[0];
    public static final String[] WILDCARD_LABELS = {"*"};

    public static final PublicSuffixDatabase INSTANCE = new PublicSuffixDatabase();

    public byte[] publicSuffixes;

    public byte[] exceptionRules;

    public final AtomicBoolean listRead = new AtomicBoolean(false);

    public final CountDownLatch readLatch = new CountDownLatch(1);

    /**
     * Binary searches {@code bytes}, a sorted list of newline-terminated rules, for the rule that
     * equals the labels of {@code domain} from {@code labelRegion} on, joined by dots.
     * Returns the matching rule, or null if there is none.
     */
    public static String findRule(byte[] bytes, byte[][] domain, int labelRegion) {
        // bytes must end with '\n' and hold non-empty rules sorted by unsigned byte value. The
        // scan below relies on both.
        int lo = 0;
        int hi = bytes.length;
        while (lo < hi) {
            int mid = (lo + hi) / 2;
            // Search for a '\n' that marks the start of a value. Don't go back past the start of the
            // array.
            while (mid > -1 && bytes[mid] != '\n') {
                mid--;
            }
            mid++;

            // Now look for the ending '\n'.
            int end = 1;
            // Starting at 1 assumes rules are non-empty. publicSuffixLength below equals end.
            while (bytes[mid + end] != '\n') {
                end++;
            }
            int publicSuffixLength = mid + end - mid;

            int compareResult;
            int currentLabelIndex = labelRegion;
            int currentLabelOffset = 0;

            int publicSuffixIndex = 0;
            int expectedDots = 0;
            while (true) {
                int byte0;
                // Between labels a '.' is compared in place of a domain byte, so the labels read
                // as one dotted name.
                if (expectedDots == 0) {
                    byte0 = domain[currentLabelIndex][currentLabelOffset] & 0xff;
                } else {
                    byte0 = '.';
                    expectedDots = 0;
                }

                int byte1 = bytes[mid + publicSuffixIndex] & 0xff;
                // Masking with 0xff compares the bytes as unsigned values, matching the sort
                // order.
                compareResult = byte0 - byte1;

                if (compareResult != 0) {
                    break;
                }

                publicSuffixIndex++;
                currentLabelOffset++;

                if (publicSuffixIndex == publicSuffixLength) break;

                if (domain[currentLabelIndex].length != currentLabelOffset) continue;

                if (currentLabelIndex == domain.length - 1) {
                    break;
                } else {
                    currentLabelIndex++;
                    // An offset of -1 becomes 0 after the increment that follows the dot.
                    currentLabelOffset = -1;
                    expectedDots = 1;
                }
            }

            if (compareResult < 0) {
                hi = mid - 1;
            } else if (compareResult > 0) {
                lo = mid + end + 1;
            } else {
                // One side is a prefix of the other, and the shorter remainder sorts first. For
                // example, domain "co","uk" against rule "co" leaves 2 domain bytes (dots are not
                // counted) against 0, so the search moves right.
                int publicSuffixLengthLongestOffset = publicSuffixLength - publicSuffixIndex;
                int domainLengthLongestOffset = domain[currentLabelIndex].length - currentLabelOffset;
                for (int i = currentLabelIndex + 1; i < domain.length; i++) {
                    domainLengthLongestOffset += domain[i].length;
                }

                if (domainLengthLongestOffset < publicSuffixLengthLongestOffset) {
                    hi = mid - 1;
                    continue;
                } else if (domainLengthLongestOffset > publicSuffixLengthLongestOffset) {
                    lo = mid + end + 1;
                    continue;
                }

                return new String(bytes, mid, publicSuffixLength, Charsets.UTF_8);
            }
        }

        return null;
    }
}
