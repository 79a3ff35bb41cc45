/*
 * Runs one search of a SearchEngine in the background and stores each hit as an (id, position)
 * pair per searched kind. doInBackground splits the text into words, then for each enabled kind
 * either reads every page in the engine's range from packed assets through the engine's
 * PartDataLoader or walks the titles, and runs findMatchIndex on each text. Hits go into growable
 * buffers through addResult and progress is published after each page or title. onPostExecute
 * copies the buffers into the engine's trimmed menuItems and tells the handler; the engine's
 * matcher, counters and reader are changed while the task runs.
 */
package com.prilavel.search.data;

import android.os.AsyncTask;

import java.io.DataInputStream;
import java.lang.reflect.Array;

import app.page.PartDataLoader;

public final class SearchTask extends AsyncTask {
    /**
     * Per kind, an int buffer of pairs that starts at 500 pairs; only the first foundCount pairs
     * of a row hold data.
     */
    public int[][] results;
    public final SearchEngine engine;

    public SearchTask(SearchEngine engine) {
        this.engine = engine;
    }

    public final void addResult(int id, int position, int index) {
        int[][] list = results;
        int length = list[index].length;
        SearchEngine searchEngine = this.engine;
        // Capacity in pairs; when full, the row grows by 500 pairs. Example: a row of 1000 ints
        // holds 500 pairs, and the 501st hit copies it into 2000 ints.
        int capacity = length / SearchEngine.getNumberItemForObject(searchEngine);
        if (SearchEngine.getFoundCount(searchEngine)[index] >= capacity) {
            int[] grown = new int[SearchEngine.getNumberItemForObject(searchEngine) * (capacity + 500)];
            System.arraycopy(list[index], 0, grown, 0, SearchEngine.getNumberItemForObject(searchEngine) * capacity);
            list[index] = null;
            list[index] = grown;
        }
        // Pair j sits at 2j for the id and 2j+1 for the match position in the searched text.
        list[index][SearchEngine.getNumberItemForObject(searchEngine) * SearchEngine.getFoundCount(searchEngine)[index]] = id;
        list[index][(SearchEngine.getNumberItemForObject(searchEngine) * SearchEngine.getFoundCount(searchEngine)[index]) + 1] = position;
        SearchEngine.getFoundCount(searchEngine)[index] = SearchEngine.getFoundCount(searchEngine)[index] + 1;
    }

    /**
     * Returns the match start in vect, or -1. Simple, exact and OR types return the first word
     * that matches; AND needs every word and returns the last word's position, e.g. words {"ab",
     * "cd"} in "cd ab" give 0. Any other type returns the last word's result, and an empty word
     * list gives -1.
     */
    public final int findMatchIndex(int[] vect) {
        SearchEngine searchEngine = this.engine;
        int length = SearchEngine.getWordsSearch(searchEngine).length;
        int searchType = SearchEngine.getSearchType(searchEngine);
        // search types other than exact, simple and OR keep the last match once every word was checked
        boolean acceptLast = searchType != SearchEngine.SEARCH_TYPE_DAGHIGH && SearchEngine.getSearchType(searchEngine) != SearchEngine.SEARCH_TYPE_SIMPLE && SearchEngine.getSearchType(searchEngine) != SearchEngine.SEARCH_TYPE_OR;
        boolean found = false;
        int position = -1;
        int wordIndex = 0;
        while (true) {
            if (wordIndex >= length) {
                found = acceptLast;
                break;
            }
            ArabicTextMatcher searchLiner = SearchEngine.getSearchLiner(searchEngine);
            String word = SearchEngine.getWordsSearch(searchEngine)[wordIndex];
            searchLiner.pattern = word;
            searchLiner.patternLength = word.length();
            ArabicTextMatcher searchLiner2 = SearchEngine.getSearchLiner(searchEngine);
            int textLength = vect.length;
            searchLiner2.text = vect;
            searchLiner2.textStart = 0;
            searchLiner2.textEnd = textLength;
            ArabicTextMatcher searchLiner3 = SearchEngine.getSearchLiner(searchEngine);
            // Each word scans vect from index 0, independent of the words before it.
            searchLiner3.resumePos = searchLiner3.textStart;
            position = SearchEngine.getSearchLiner(searchEngine).findMatch()[0];
            if ((SearchEngine.getSearchType(searchEngine) == SearchEngine.SEARCH_TYPE_DAGHIGH || SearchEngine.getSearchType(searchEngine) == SearchEngine.SEARCH_TYPE_SIMPLE || SearchEngine.getSearchType(searchEngine) == SearchEngine.SEARCH_TYPE_OR) && position != -1) {
                found = true;
                break;
            }
            // found stays false here, so the method returns -1.
            if (SearchEngine.getSearchType(searchEngine) == SearchEngine.SEARCH_TYPE_AND && position == -1) {
                break;
            }
            wordIndex++;
        }
        if (found) {
            return position;
        }
        return -1;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        PartDataLoader partDataLoader;
        final int[] tmp = new int[2];
        SearchEngine searchEngine = this.engine;
        // params are not read; all input comes from the engine.
        SearchEngine.setWordsSearch(searchEngine, SearchEngine.splitWords(searchEngine, SearchEngine.getText(searchEngine)));
        int minPageSearch = SearchEngine.getMinPageSearch(searchEngine);
        int maxPageSearch = SearchEngine.getMaxPageSearch(searchEngine);
        SearchEngine.initNumberItemForObject(searchEngine);
        SearchEngine.setFoundCount(searchEngine, new int[SearchEngine.getSearchInArray(searchEngine).length]);
        tmp[0] = SearchEngine.getSearchInArray(searchEngine).length;
        tmp[1] = SearchEngine.getNumberItemForObject(searchEngine) * 500;
        // Builds int[kinds][1000], one buffer of 500 pairs per kind.
        this.results = (int[][]) Array.newInstance(Integer.TYPE, tmp);
        int totalSteps = 0;
        // Each enabled page kind adds maxPage - minPage + 1 steps, e.g. 200 for pages 1..100 with
        // two page kinds, and the title kind adds one step per title. If no kind is enabled,
        // nothing is published, so there is no division by zero.
        for (int i = 0; i < SearchEngine.getSearchInArray(searchEngine).length; i++) {
            SearchEngine.getFoundCount(searchEngine)[i] = 0;
            if (SearchEngine.getSearchInArray(searchEngine)[i]) {
                totalSteps += (i == 1 || i == 2) ? (maxPageSearch - minPageSearch) + 1 : SearchEngine.getTitles(searchEngine).length;
            }
        }
        int kind = 0;
        int step = 0;
        // The stop flags are checked before each kind and each page; the title loop below does not
        // check them, so a title kind runs to its end.
        while (SearchEngine.isSearching(searchEngine) && !isCancelled() && kind < SearchEngine.getSearchInArray(searchEngine).length) {
            if (SearchEngine.getSearchInArray(searchEngine)[kind]) {
                // Kinds 1 and 2 scan the same page range and differ only in useTranslation, which
                // picks the asset folder.
                if (kind == 1 || kind == 2) {
                    if (kind == 1) {
                        partDataLoader = SearchEngine.getDataReader(searchEngine);
                        partDataLoader.useTranslation = false;
                    } else {
                        partDataLoader = SearchEngine.getDataReader(searchEngine);
                        partDataLoader.useTranslation = true;
                    }
                    partDataLoader.sectionNumber = 0;
                    partDataLoader.offsetInSection = 0;
                    int pageNumber = minPageSearch;
                    while (SearchEngine.isSearching(searchEngine) && !isCancelled() && pageNumber <= maxPageSearch) {
                        step++;
                        PartDataLoader dataReader = SearchEngine.getDataReader(searchEngine);
                        int[] tmpCodes = new int[0];
                        // Text of one code, 32, searched when the page has no located data.
                        int[] vect = {32};
                        int[] part = dataReader.locate(pageNumber);
                        int section = part[0];
                        int offset = part[1];
                        if (offset < 1 || section == -1) {
                            tmpCodes = vect;
                        } else {
                            // The stream only moves forward, so a new section or an earlier page
                            // needs a fresh open.
                            if (section != dataReader.sectionNumber || offset < dataReader.offsetInSection) {
                                dataReader.closeStream();
                                dataReader.sectionNumber = section;
                                StringBuilder builder = new StringBuilder(dataReader.useTranslation ? "mth.da/2/" : "mth.da/1/");
                                builder.append(dataReader.sectionNumber);
                                String address = builder.toString();
                                try {
                                    dataReader.stream = dataReader.context.getAssets().open(address);
                                    DataInputStream dataInputStream = new DataInputStream(dataReader.stream);
                                    if (dataReader.stream == null) {
                                        dataReader.partIndex = null;
                                    } else {
                                        // Section header: an int count, then that many ints of
                                        // cumulative code offsets; position 0 means the stream is
                                        // just after the header, counted in codes.
                                        int partCount = dataInputStream.readInt();
                                        dataReader.partIndex = new int[partCount];
                                        for (int i = 0; i < partCount; i++) {
                                            dataReader.partIndex[i] = dataInputStream.readInt();
                                        }
                                        dataReader.position = 0;
                                    }
                                } catch (Exception e) {
                                    // A failed open is only printed, and the page loop goes on.
                                    e.printStackTrace();
                                }
                            }
                            dataReader.offsetInSection = offset;
                            try {
                                DataInputStream dataInputStream2 = new DataInputStream(dataReader.stream);
                                int[] partIndex = dataReader.partIndex;
                                // Page k spans codes partIndex[k-1] to partIndex[k]. Example:
                                // partIndex {0, 120, 300} and offset 2 give start 120 and count
                                // 180.
                                int start = partIndex[offset - 1];
                                int count = partIndex[offset] - start;
                                // Each code takes two bytes in the stream.
                                long remaining = 2L * (start - dataReader.position);
                                // skip may move fewer bytes than asked; when it moves none,
                                // reading one byte makes progress or throws at the end of the
                                // stream.
                                while (remaining > 0) {
                                    long skipped = dataInputStream2.skip(remaining);
                                    if (skipped <= 0) {
                                        dataInputStream2.readByte();
                                        skipped = 1;
                                    }
                                    remaining -= skipped;
                                }
                                tmpCodes = new int[count];
                                for (int i = 0; i < count; i++) {
                                    int code = dataInputStream2.readShort();
                                    // codes are stored as unsigned 16-bit values
                                    if (code < 0) {
                                        // Adds 65536, so -1 read as a short becomes 65535.
                                        code += Math.abs(-32768) * 2;
                                    }
                                    tmpCodes[i] = code;
                                }
                                // Stream position in codes after this page, so the next page in
                                // the same section skips only the gap.
                                dataReader.position = count + start;
                            } catch (Exception e2) {
                                // On failure, tmpCodes stays empty if the failure came before the
                                // array was made, and an empty text never matches.
                                e2.printStackTrace();
                            }
                        }
                        int matchIndex = findMatchIndex(tmpCodes);
                        if (matchIndex != -1) {
                            // The hit id for a page is its page number.
                            addResult(pageNumber, matchIndex, kind);
                        }
                        // Percent done and total hits, as strings parsed back in onProgressUpdate;
                        // e.g. step 50 of 200 gives 25.
                        publishProgress(new String[]{((step * 100) / totalSteps) + "", (SearchEngine.getFoundCount(searchEngine)[0] + SearchEngine.getFoundCount(searchEngine)[1] + SearchEngine.getFoundCount(searchEngine)[2]) + ""});
                        pageNumber++;
                    }
                    // Releases the section index and stream once this kind's pages are done.
                    SearchEngine.getDataReader(searchEngine).partIndex = null;
                    SearchEngine.getDataReader(searchEngine).closeStream();
                } else {
                    for (int titleIndex = 0; titleIndex < SearchEngine.getTitles(searchEngine).length; titleIndex++) {
                        step++;
                        // The title becomes its UTF-16 chars widened to ints, the form findMatch
                        // compares.
                        char[] charArray = SearchEngine.getTitles(searchEngine)[titleIndex].toCharArray();
                        int[] codes = new int[charArray.length];
                        for (int i = 0; i < charArray.length; i++) {
                            codes[i] = charArray[i];
                        }
                        int matchIndex = findMatchIndex(codes);
                        if (matchIndex != -1) {
                            // Title hits use 1-based ids.
                            addResult(titleIndex + 1, matchIndex, kind);
                        }
                        publishProgress(new String[]{((step * 100) / totalSteps) + "", (SearchEngine.getFoundCount(searchEngine)[0] + SearchEngine.getFoundCount(searchEngine)[1] + SearchEngine.getFoundCount(searchEngine)[2]) + ""});
                    }
                }
            }
            kind++;
        }
        // Returning normally, even after isSearching was cleared, leads to onPostExecute with the
        // hits so far.
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onCancelled(Object result) {
        super.onCancelled((String) result);
        SearchEngine searchEngine = this.engine;
        // A task replaced by a newer search of the same engine leaves the flag and the dialog to
        // that search.
        if (SearchEngine.getSearchingTask(searchEngine) != this) {
            return;
        }
        // Clears isSearching so the engine reports no search running, then dismisses the dialog.
        SearchEngine.finishSearch(searchEngine);
        if (SearchEngine.getOnSearchResultHandler(searchEngine) != null) {
            SearchEngine.getOnSearchResultHandler(searchEngine).onCancelDialog();
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        SearchEngine searchEngine = this.engine;
        SearchEngine.setMenuItems(searchEngine, null);
        // Rows are sized to exactly foundCount pairs, and only filled pairs are copied from the
        // buffers.
        SearchEngine.setMenuItems(searchEngine, new int[SearchEngine.getSearchInArray(searchEngine).length][]);
        for (int i = 0; i < SearchEngine.getSearchInArray(searchEngine).length; i++) {
            SearchEngine.getMenuItems(searchEngine)[i] = new int[SearchEngine.getNumberItemForObject(searchEngine) * SearchEngine.getFoundCount(searchEngine)[i]];
            for (int j = 0; j < SearchEngine.getFoundCount(searchEngine)[i]; j++) {
                for (int k = 0; k < SearchEngine.getNumberItemForObject(searchEngine); k++) {
                    SearchEngine.getMenuItems(searchEngine)[i][(SearchEngine.getNumberItemForObject(searchEngine) * j) + k] = this.results[i][(SearchEngine.getNumberItemForObject(searchEngine) * j) + k];
                }
            }
        }
        if (SearchEngine.getOnSearchResultHandler(searchEngine) != null) {
            // The dialog is dismissed before the results are shown.
            SearchEngine.getOnSearchResultHandler(searchEngine).onCancelDialog();
            SearchEngine.getOnSearchResultHandler(searchEngine).onShowSearchResult();
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground, so the progress bar is up before the
        // first update.
        super.onPreExecute();
        SearchEngine searchEngine = this.engine;
        if (SearchEngine.getOnSearchResultHandler(searchEngine) != null) {
            SearchEngine.getOnSearchResultHandler(searchEngine).onShowProgressBar();
        }
    }

    @Override // android.os.AsyncTask
    public final void onProgressUpdate(Object[] progress) {
        final String[] values = (String[]) progress;
        // Updates still queued when the task is cancelled are dropped.
        if (!isCancelled()) {
            SearchEngine searchEngine = this.engine;
            if (SearchEngine.getOnSearchResultHandler(searchEngine) != null) {
                SearchEngine.getOnSearchResultHandler(searchEngine).onUpdateProgress(Integer.parseInt(values[0]), Integer.parseInt(values[1]));
            }
        }
    }
}
