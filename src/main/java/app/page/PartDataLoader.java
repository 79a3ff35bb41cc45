/*
 * Reads a page's word codes and section ranges from asset files, one directory for Arabic text and
 * one for translation, and turns the ranges into ordered LayoutCounters. The constructor loads
 * each directory's info array of per-section counts. locate turns a page position into a section
 * file and offset, and readPageWords reads that file's offset table and then its 16-bit codes.
 * loadPage must run before buildSections, which reads currentPage and arabicPageWords.
 * readPageWords, readIntArray and closeStream share the stream field, so their calls must not
 * overlap.
 */
package app.page;

import android.content.Context;

import com.google.android.gms.internal.measurement.KindRepository;

import app.core.StorageHelper;
import app.render.model.LayoutCounters;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public final class PartDataLoader {
    /**
     * Per-section counts from mth.da/1/info that locate walks for Arabic text; info2Data holds the
     * same for mth.da/2.
     */
    public final int[] info1Data;
    public final int[] info2Data;
    public Context context;
    public boolean useTranslation;
    public final StorageHelper decoder;

    public ArrayList sections;
    public int sectionCount;

    public int currentPage;
    public int[] arabicPageWords;
    public int[] translatePageWords;

    public int sectionNumber = 0;
    public int offsetInSection = 0;
    public int position = 0;
    public int partCount = 1;
    public int[] partIndex;

    public static PartDataLoader instance = null;

    public InputStream stream = null;

    /**
     * Turns each short into the char of its unsigned value and adds a newline after a 13 that ends
     * the array or is not followed by 10. Example: {13, 20} gives char 13, a newline, then char
     * 20, while {13, 10} gets no extra newline.
     */
    public static String shortsToString(short[] arr) {
        String result = "";
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            StorageHelper.getInstance();
            int v = arr[i];
            // read the signed short as an unsigned char code
            if (v < 0) {
                // Math.abs(-32768) * 2 is 65536, so -1 becomes 65535.
                v += Math.abs(-32768) * 2;
            }
            result = (result + ((char) v));
            if (v == 13 && (i + 1 == len || arr[i + 1] != 10)) {
                result = result + "\n";
            }
        }
        return result;
    }

    public PartDataLoader(Context context) {
        this.decoder = StorageHelper.getInstance();
        this.context = context;
        info1Data = readIntArray("mth.da/1/info");
        info2Data = readIntArray("mth.da/2/info");
        new KindRepository(this.context, 27).loadLicence();
    }

    /**
     * The first call builds the instance with the given context, which the constructor uses to
     * read assets; every call then swaps in the application context.
     */
    public static PartDataLoader getInstance(Context context) {
        if (instance == null) {
            instance = new PartDataLoader(context);
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * Returns one page's word codes for Arabic or translation text: {32} when the offset is below
     * 1 or past the table, null if reading fails.
     */
    public int[] readPageWords(int pos, boolean isTranslate) {
        System.out.println("Pos:" + pos);
        useTranslation = isTranslate;
        int[] arabicWords = {32};

        int[] ans = locate(pos);

        // ans = {section number, offset in section}
        int sectionNo = ans[0];
        int offsetInSec = ans[1];

        if (offsetInSec < 1) {
            return arabicWords;
        }

        if (sectionNo != -1) {
            sectionNumber = sectionNo;

            String fileName = (useTranslation ? "mth.da/2/" : "mth.da/1/") + sectionNumber;
            int[] words = new int[0];
            int[] arabicWordsFallback = {32};

            try {
                stream = context.getAssets().open(fileName);
                if (stream != null) {
                    DataInputStream data = new DataInputStream(stream);
                    // The file starts with the number of ints in its offset table; entries
                    // offsetInSec-1 and offsetInSec give the page's start and end word, so the
                    // offset must be at most that number minus 1.
                    int wordSize = data.readInt();
                    if (offsetInSec > wordSize - 1 || offsetInSec < 1) {
                        closeStream();
                        return arabicWordsFallback;
                    }

                    // read array of offsets
                    stream.skip((offsetInSec - 1) * 4);
                    int startWordIndex = data.readInt();
                    int endWordIndex = data.readInt();
                    int wordSizeNeed = endWordIndex - startWordIndex;

                    // Moves from just after the two entries read to the end of the table, then
                    // startWordIndex shorts further. Example: table size 10, offset 3: 8 bytes
                    // skipped, reading ends 16 bytes in, and (10-3-1)*4 = 24 more reaches byte 40,
                    // the table's end.
                    int skipBytes = startWordIndex * 2 + (wordSize - offsetInSec - 1) * 4;
                    data.skip(skipBytes);

                    words = new int[wordSizeNeed];
                    int i = 0;
                    while (i < wordSizeNeed) {
                        int tmp = data.readShort();
                        // read the signed short as an unsigned value
                        if (tmp < 0) {
                            tmp += Math.abs(-32768) * 2;
                        }
                        words[i] = tmp;
                        i++;
                    }
                    closeStream();
                    return words;
                }
                return words;
            } catch (Exception ex) {
                ex.printStackTrace();
                closeStream();
                return null;
            }
        } else {
            return arabicWords;
        }
    }

    /**
     * @return {section number, offset in section}
     */
    public int[] locate(int pos) {
        int[] ans = new int[]{1, 1};
        int startPos = 0;
        int[] info = useTranslation ? info2Data : info1Data;

        for (int i = 0; i < info.length; i++) {
            if (pos <= info[i] + startPos) {
                ans[0] = i + 1;
                break;
            } else {
                startPos += info[i];
            }
        }

        ans[1] = pos - startPos;
        return ans;
    }

    public int[] readIntArray(String filename) {
        int[] intArray = null;
        try {
            stream = context.getAssets().open(filename);
            DataInputStream data = new DataInputStream(stream);
            if (stream == null) return null;

            // The int count is available() divided by 4, each value read big-endian; if a read
            // fails, the result is null or an array whose unread slots stay 0.
            int dataSize = stream.available() / 4;
            intArray = new int[dataSize];
            for (int i = 0; i < dataSize; i++) {
                intArray[i] = data.readInt();
            }

            data.close();
            closeStream();
        } catch (Exception ex) {
            ex.printStackTrace();
            closeStream();
        }
        return intArray;
    }

    public void closeStream() {
        try {
            if (stream != null) {
                stream.close();
                stream = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads a page's part ranges as start and end word pairs, turned from 1-based to 0-based, and
     * stores their number in partCount; returns {0, 0} for a page past the file's page count or on
     * a read failure.
     */
    public int[] readSectionRanges(int pageNumber, boolean isTranslate) {
        int[] partRanges;
        String path = isTranslate ? "mth.da/2/mth.part" : "mth.da/1/mth.part";

        InputStream stream = null;
        try {
            stream = context.getAssets().open(path);
            DataInputStream data = new DataInputStream(stream);
            int pages = data.readInt();
            if (pageNumber > pages) {
                partRanges = new int[2];
                return partRanges;
            }

            stream.skip((pageNumber - 1) * 4);
            int numOfLines = data.readInt();
            // After pageNumber+1 ints have been read, this skip lands at byte (numOfLines-1)*4, so
            // the page entry is an int index into the file. Example: numOfLines 20 reads partCount
            // at byte 76.
            stream.skip((numOfLines - 1 - (pageNumber + 1)) * 4);
            partCount = data.readInt();
            partRanges = new int[partCount * 2];
            for (int i = 0; i < partCount; i++) {
                partRanges[i * 2] = data.readInt() - 1;
                partRanges[i * 2 + 1] = data.readInt() - 1;
            }
            stream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            partRanges = new int[2];
        } finally {
            try {
                if (stream != null) stream.close();
            } catch (Exception ignored) {
            }
        }
        return partRanges;
    }

    /**
     * An empty or failed read becomes {32}, so buildSections can rely on arabicPageWords having a
     * length.
     */
    public void loadPage(int page) {
        currentPage = page;
        arabicPageWords = readPageWords(page, false);
        if (arabicPageWords == null || arabicPageWords.length == 0) {
            arabicPageWords = new int[]{32};
        }

        translatePageWords = readPageWords(page, true);
        if (translatePageWords == null || translatePageWords.length == 0) {
            translatePageWords = new int[]{32};
        }
    }

    /**
     * Covers the page's words in order: a range starting at lastOffset is added with its
     * translation range and index; otherwise a gap filling up to it is added with -1 marks and i
     * stays, so that range comes next. Example: ranges {0,4, 8,9} and 12 words give [0,4], gap
     * [5,7], [8,9], then tail [10,12], which also raises partCount.
     */
    public ArrayList buildSections() {
        int[] sectionRanges = readSectionRanges(currentPage, false);
        // The translation array is read with the Arabic ranges' index, so it must hold at least as
        // many pairs.
        int[] translateSectionRanges = readSectionRanges(currentPage, true);

        sectionCount = sectionRanges.length / 2;
        sections = new ArrayList();
        int lastOffset = 0;
        int i = 0;
        while (i < sectionCount) {
            LayoutCounters layoutInfo = new LayoutCounters();
            if (sectionRanges[i * 2] == lastOffset) {

                layoutInfo.firstValue = sectionRanges[i * 2];
                layoutInfo.secondValue = sectionRanges[i * 2 + 1];
                layoutInfo.sixthValue = translateSectionRanges[i * 2];
                layoutInfo.seventhValue = translateSectionRanges[i * 2 + 1];
                layoutInfo.thirdValue = i;
                layoutInfo.fourthValue = currentPage;
                layoutInfo.fifthValue = sections.size() + 1;

                lastOffset = layoutInfo.secondValue + 1;
                sections.add(layoutInfo);
                i++;
            }
            else {
                layoutInfo.firstValue = lastOffset;
                layoutInfo.secondValue = sectionRanges[i * 2] - 1;

                layoutInfo.sixthValue = -1;
                layoutInfo.seventhValue = -1;
                layoutInfo.thirdValue = -1;
                layoutInfo.fourthValue = currentPage;
                layoutInfo.fifthValue = sections.size() + 1;

                lastOffset = sectionRanges[i * 2];
                sections.add(layoutInfo);
            }
        }
        if (lastOffset != arabicPageWords.length) {
            partCount++;
            LayoutCounters layoutInfo = new LayoutCounters();

            layoutInfo.firstValue = lastOffset;
            layoutInfo.secondValue = arabicPageWords.length;
            layoutInfo.sixthValue = -1;
            layoutInfo.seventhValue = -1;
            layoutInfo.thirdValue = -1;
            layoutInfo.fourthValue = currentPage;
            layoutInfo.fifthValue = sections.size() + 1;
            sections.add(layoutInfo);
        }
        return sections;
    }
}
