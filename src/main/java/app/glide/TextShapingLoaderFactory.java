/*
 * Glide loader factory that also turns arrays of glyph codes into display strings. shapeText works
 * in four passes: it maps codes to text through a string-array resource, converts Arabic-Indic
 * digits, mirrors brackets, and reverses embedded ASCII runs in place in a char array. The two
 * static helpers classify ASCII characters for the last two passes. build only delegates to
 * Glide's asset file descriptor loader and uses none of the shaping.
 */
package app.glide;

import android.content.Context;

import app.factory.StringHelper;

import com.prilavel.babonnaeim.R;
import com.prilavel.search.data.ArabicTextMatcher;

import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class TextShapingLoaderFactory implements ModelLoaderFactory {
    /**
     * Used both to read the letter resource on every shapeText call and to build the delegate
     * loader.
     */
    public final Context context;

    public TextShapingLoaderFactory(Context context) {
        this.context = context;
    }

    /**
     * Accepts '0'-'9', 'A'-'Z' and 'a'-'z'. Non-ASCII letters and digits give false, so Arabic
     * text never starts a left-to-right run.
     */
    public static boolean isAsciiAlphanumeric(int ch) {
        return (ch >= 48 && ch <= 57)
                || (ch >= 65 && ch <= 90)
                || (ch >= 97 && ch <= 122);
    }

    /**
     * Covers every printable ASCII character other than letters and digits. Space (32) is
     * excluded, so callers that also skip spaces test for it separately.
     */
    public static boolean isAsciiPunctuation(int ch) {
        return (ch >= 33 && ch <= 47)
                || (ch >= 58 && ch <= 64)
                || (ch >= 91 && ch <= 96)
                || (ch >= 123 && ch <= 126);
    }

    /**
     * Maps glyph codes to text through the letter table, turns Arabic-Indic digits into ASCII
     * digits, mirrors brackets and reverses embedded left-to-right runs.
     */
    public final String shapeText(int[] codes, int count) {
        String next;
        int noLetterYet;
        // The resource must hold at least twelve entries, or the reads below throw
        // ArrayIndexOutOfBoundsException. It is fetched again on each call, with no caching.
        String[] stringArray = context.getResources().getStringArray(R.array.farsiletters);
        String letter0 = stringArray[0];
        String letter1 = stringArray[1];
        String letter2 = stringArray[2];
        String letter3 = stringArray[3];
        String letter4 = stringArray[4];
        String letter5 = stringArray[5];
        String letter6 = stringArray[6];
        String letter7 = stringArray[7];
        String letter8 = stringArray[8];
        String letter9 = stringArray[9];
        String letter10 = stringArray[10];
        String letter11 = stringArray[11];
        int index = 0;
        String result = "";
        // Both strings start empty. shaped collects the mapped text, and result is later rebuilt
        // from it in the digit pass.
        String shaped = result;
        // Only the first count codes are read. A count larger than codes.length throws, and a
        // count of zero or less yields an empty string.
        while (index < count) {
            switch (codes[index]) {
                // Code 64 adds no visible text. It skips one following 13 and then, if a 10 comes
                // next, adds a single space and skips that code as well, so 64,13,10 uses three
                // codes and yields one space.
                case 64:
                    shaped = StringHelper.concatTwo(shaped, "");
                    if (index + 1 < count && codes[index + 1] == 13) {
                        index++;
                    }
                    if (index + 1 < count && codes[index + 1] == 10) {
                        shaped = StringHelper.concatTwo(shaped, " ");
                        index++;
                    }
                    break;
                // Each code in this switch expands to two table entries in the order given, for
                // example 215 gives letter1 then letter0.
                case 215:
                    shaped = StringHelper.concatThree(shaped, letter1, letter0);
                    break;
                case 224:
                    shaped = StringHelper.concatThree(shaped, letter0, letter3);
                    break;
                case 226:
                    shaped = StringHelper.concatThree(shaped, letter1, letter3);
                    break;
                case 231:
                    shaped = StringHelper.concatThree(shaped, letter3, letter2);
                    break;
                case 232:
                    shaped = StringHelper.concatThree(shaped, letter0, letter2);
                    break;
                case 233:
                    shaped = StringHelper.concatThree(shaped, letter1, letter2);
                    break;
                case 234:
                    shaped = StringHelper.concatThree(shaped, letter2, letter2);
                    break;
                case 235:
                    shaped = StringHelper.concatThree(shaped, letter2, letter0);
                    break;
                case 239:
                    shaped = StringHelper.concatThree(shaped, letter2, letter3);
                    break;
                case 244:
                    shaped = StringHelper.concatThree(shaped, letter3, letter0);
                    break;
                case 249:
                    shaped = StringHelper.concatThree(shaped, letter0, letter6);
                    break;
                case 189:
                    shaped = StringHelper.concatThree(shaped, letter3, letter1);
                    break;
                case 190:
                    shaped = StringHelper.concatThree(shaped, letter1, letter1);
                    break;
                case 191:
                    shaped = StringHelper.concatThree(shaped, letter0, letter0);
                    break;
                case 192:
                    shaped = StringHelper.concatThree(shaped, letter0, letter1);
                    break;
                case 59416:
                    shaped = StringHelper.concatThree(shaped, letter7, letter4);
                    break;
                // The only single-entry case in this group: 59426 yields letter3 alone.
                case 59426:
                    shaped = StringHelper.concatTwo(shaped, letter3);
                    break;
                case 59432:
                    shaped = StringHelper.concatThree(shaped, letter7, letter0);
                    break;
                case 59433:
                    shaped = StringHelper.concatThree(shaped, letter7, letter2);
                    break;
                case 59435:
                    shaped = StringHelper.concatThree(shaped, letter7, letter6);
                    break;
                case 59436:
                    shaped = StringHelper.concatThree(shaped, letter7, letter1);
                    break;
                case 59437:
                    shaped = StringHelper.concatThree(shaped, letter7, letter5);
                    break;
                default:
                    // Each pair of adjacent codes from 65271 to 65276 maps to letter8 followed by
                    // letter9, letter10 or letter11.
                    switch (codes[index]) {
                        case 65271:
                        case 65272:
                            shaped = StringHelper.concatThree(shaped, letter8, letter9);
                            break;
                        case 65273:
                        case 65274:
                            shaped = StringHelper.concatThree(shaped, letter8, letter10);
                            break;
                        case 65275:
                        case 65276:
                            shaped = StringHelper.concatThree(shaped, letter8, letter11);
                            break;
                        default:
                            // Any other code goes through ArabicTextMatcher.normalizeLetter, and
                            // the cast to char keeps only the low 16 bits of the value returned.
                            StringBuilder builder = new StringBuilder(shaped);
                            builder.append((char) ArabicTextMatcher.normalizeLetter(codes[index]));
                            shaped = builder.toString();
                            break;
                    }

            }
            index++;
        }
        // Arabic-Indic and extended Arabic-Indic digits become ASCII digits.
        for (int pos = 0; pos < shaped.length(); pos++) {
            char charAt =  shaped.charAt(pos);
            // Two ranges are shifted down to '0'-'9' (48-57): 1633 - 1584 = 49 gives '1', and 1777
            // - 1728 = 49 gives '1' too. All other characters are copied unchanged.
            if (charAt < 1632 || charAt > 1641) {
                if (charAt < 1776 || charAt > 1785) {
                    StringBuilder builder = new StringBuilder(result);
                    builder.append(shaped.charAt(pos));
                    next = builder.toString();
                } else {
                    StringBuilder builder = new StringBuilder(result);
                    builder.append((char) (charAt - 1728));
                    next = builder.toString();
                }
            } else {
                StringBuilder builder = new StringBuilder(result);
                builder.append((char) (charAt - 1584));
                next = builder.toString();
            }
            result = next;
        }
        // The later passes edit this array in place, so mirroring happens before any run is
        // reversed.
        char[] chars = result.toCharArray();
        int length = result.length();
        // Mirror brackets, except punctuation standing between two alphanumerics.
        for (int pos = 0; pos < length; pos++) {
            // Short-circuit order matters: the end-position tests come first, so pos - 1 and pos +
            // 1 are only read for interior positions. Example: in "a(b" the '(' sits between two
            // alphanumerics and stays as it is, while the ')' in "(x)" at the last position is
            // always flipped.
            if ((pos >= length - 1 || pos <= 0 || !isAsciiPunctuation(chars[pos]) ||
                    !isAsciiAlphanumeric(chars[pos - 1]) ||
                    !isAsciiAlphanumeric(chars[pos + 1])
            ) ) {
                switch (chars[pos]) {
                    case '(':
                        chars[pos] = ')';
                        break;
                    case ')':
                        chars[pos] = '(';
                        break;
                    case '<':
                        chars[pos] = '>';
                        break;
                    case '>':
                        chars[pos] = '<';
                        break;
                    case '[':
                        chars[pos] = ']';
                        break;
                    case ']':
                        chars[pos] = '[';
                        break;
                    case '{':
                        chars[pos] = '}';
                        break;
                    case '}':
                        chars[pos] = '{';
                        break;
                }
            }
        }
        // Reverse each embedded left-to-right run in place, leaving its trailing punctuation and
        // spaces where they are.
        int start = 0;
        // A run begins at an ASCII letter or digit and extends over printable ASCII (' ' to '~').
        // A space ends the run only while no Latin letter has been seen yet, so "12 ab" gives the
        // run "12", but "ab cd" stays one run.
        while (start < length) {
            if (isAsciiAlphanumeric(chars[start])) {
                int end = start;
                for (noLetterYet = 1; end < length && chars[end] >= ' ' && chars[end] <= '~' && (chars[end] != ' ' || noLetterYet != 1); end++) {
                    if ((chars[end] >= 'A' && chars[end] <= 'Z') || (chars[end] >= 'a' && chars[end] <= 'z')) {
                        noLetterYet = 0;
                    }
                }
                // Trailing punctuation and spaces are left out of the swap. This walk stops at or
                // before start, because chars[start] is alphanumeric.
                int last = end - 1;
                while (isAsciiPunctuation(chars[last]) || chars[last] == ' ') {
                    last--;
                }
                int swapEnd = last;
                // Reverses chars[start..last]. Example: "ab cd." followed by Arabic gives end 6
                // and last 4, so the result is "dc ba.".
                while (start <= swapEnd) {
                    char swapped = chars[start];
                    chars[start] = chars[swapEnd];
                    chars[swapEnd] = swapped;
                    swapEnd--;
                    start++;
                }
                // start was moved by the swap loop. Setting it to end - 1 and then adding one
                // resumes scanning just past the run, without rescanning its trailing punctuation.
                start = end - 1;
            }
            start++;
        }
        return new String(chars);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Returns Glide's direct resource loader for asset file descriptors, built from this
        // context against the given multi-factory.
        return DirectResourceLoader.assetFileDescriptorFactory(this.context).build(multiFactory);
    }

    @Override
    public void teardown() {
    }
}
