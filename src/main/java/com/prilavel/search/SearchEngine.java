/*
 * Runs a text search off the main thread over numbered pages read from asset files and over a list
 * of titles, and reports matches through a listener. Callers pass the query, mode, category flags
 * and titles to prepare, then call prepareSearch, which cancels any running SearchTask and starts
 * a new one. The task reads each page's line through the shared DataReader, tests it with
 * findMatch and collects (page, position) pairs per category with addResult. onPostExecute copies
 * those pairs into menuItems, which getResult returns once onShowSearchResult has fired;
 * isSearching and task cancellation end the page scan early.
 */
package com.prilavel.search;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.DataInputStream;

public class SearchEngine implements LifecycleObserver {
    /**
     * Search modes: SIMPLE and OR accept a text as soon as any word is found, AND gives up at the
     * first word that is missing, and DAGHIGH searches the whole query as one phrase.
     */
    private static final int SEARCH_TYPE_SIMPLE = 0;
    public static final int SEARCH_TYPE_AND = 1;
    public static final int SEARCH_TYPE_OR = 2;
    public static final int SEARCH_TYPE_DAGHIGH = 3;
    private int SearchType= -1;
    private int[][] menuItems = null;
    private boolean isSearching=false;
    private String[] WordsSearch=null;
    private OnSearchResultListener onSearchResultHandler;
    /**
     * Initial capacity per category, counted in results; each result takes numberItemForObject
     * ints, and addResult grows a full array by this many results.
     */
    private static final int FOUND_ITEM_MAX=500;
    private String text;
    private LinearSearch searchLiner;
    private boolean[] searchInArray;
    private int numberItemForObject;
    /**
     * Results stored so far in each category, indexed like searchInArray and results.
     */
    private int[] foundCount;
    private SearchTask searchingTask;
    /**
     * Inclusive page range scanned for categories 0 and 1, taken from PageRange.bounds at
     * construction.
     */
    private final int minPageSearch;
    private final int maxPageSearch;
    private String[] titles;
    private DataReader dataReader;

    public SearchEngine(OnSearchResultListener _onSearchResultHandler, Context context) {
        onSearchResultHandler=_onSearchResultHandler;
        searchLiner = new LinearSearch();
        final int[] pageRange = PageRange.bounds;
        minPageSearch = pageRange[0];
        maxPageSearch = pageRange[1];
        dataReader = DataReader.getInstance(context);
    }

    /**
     * DAGHIGH keeps the query as one pattern; other modes split on single spaces, so two spaces in
     * a row yield an empty word.
     */
    private String[] GetWordsInStr(String strInput) {
        String[] words = null;
        if (SearchType == SEARCH_TYPE_DAGHIGH) {
            words=new String[1];
            words[0]=strInput;
        }
        else{
            words=strInput.split(" ");
        }
        return words;
    }
    /**
     * Clearing the field after cancel lets destroy and the next call see that no task is running.
     */
    private void searchItemTaskCancle(){
        if (searchingTask!=null) {
            searchingTask.cancel(true);
            searchingTask=null;
        }
    }
    /**
     * Cancels the old task before starting a new task. The string argument is ignored by
     * doInBackground.
     */
    private void searchItemTaskNew(){
        searchItemTaskCancle();
        searchingTask=new SearchTask();
        searchingTask.execute("fff");
    }

    /**
     * Only clears the flag; the task's page loops see it at their next check and end, and
     * onPostExecute still delivers the results gathered so far.
     */
    public void cancelTask(){
        isSearching=(false);
    }
    public interface OnSearchResultListener{
        public void onShowProgressBar();
        public void onShowSearchResult();
        public void onUpdateProgress(int percent,int number);
        public void onCancelDialog();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy(){
        if (searchingTask!=null)
            searchingTask.cancel(true);
    }
    public class SearchTask extends AsyncTask<String,String,String> {

        /**
         * One flat array per category holding (page, start position) pairs, so result n sits at
         * indexes 2n and 2n+1.
         */
        public int[][] results;
        @Override
        public String doInBackground(String... params) {

            //get words of search word from string
            WordsSearch=GetWordsInStr(text);

            int startPageIndex = minPageSearch;
            int endPageIndex = maxPageSearch;
            int progress=0;
            numberItemForObject=2;
            foundCount = new int[searchInArray.length];
            results = new int[searchInArray.length][numberItemForObject*FOUND_ITEM_MAX];
            int total = 0;
            // total counts one page range per selected category, e.g. a range of 1 to 100 with two
            // categories selected gives 200, so progress 50 reports 25 percent.
            for (int q=0; q<searchInArray.length; q++)
            {
                foundCount[q]=0;
                if (searchInArray[q]) {
                    total = endPageIndex - startPageIndex + 1 + total;
                }
            }

            for (int l = 0; isSearching && !isCancelled() && l< searchInArray.length; l++)
            {
                if (searchInArray[l])
                {
                    // Categories 0 and 1 read pages from the first or second asset folder;
                    // resetting currentFile and currentLine makes the first page of the scan
                    // decide which file to open.
                    if (l == 0 || l==1){
                        if (l==0) {
                            dataReader.useSecondFolder = false;
                            dataReader.currentFile = 0;
                            dataReader.currentLine = 0;
                        }
                        else {
                            dataReader.useSecondFolder = true;
                            dataReader.currentFile = 0;
                            dataReader.currentLine = 0;
                        }
                        for(int i=startPageIndex; isSearching && !isCancelled() && i<=endPageIndex; i++) {
                            progress++;

                            //search text in this text
                            int[] emptyText = new int[0];
                            int[] textToSearch = {32};
                            // location holds the file index and the 1-based line of page i; a
                            // fileIndex of -1 or a line below 1 leaves textToSearch as the
                            // one-element placeholder.
                            int[] location = dataReader.findLocation(i);
                            int fileIndex = location[0];
                            int lineIndex = location[1];
                            if (lineIndex >= 1 && fileIndex != -1) {
                                // reopen the data file when moving to another file or going back in the same one
                                if (fileIndex != dataReader.currentFile || lineIndex < dataReader.currentLine) {
                                    // The asset stream only reads forward, so a new file or an
                                    // earlier line needs a fresh stream and a fresh offset table.
                                    dataReader.closeFile();
                                    dataReader.currentFile = fileIndex;
                                    dataReader.currentLine = lineIndex;
                                    String path = (dataReader.useSecondFolder ? "mth.da/2/" : "mth.da/1/") + dataReader.currentFile;
                                    try {
                                        dataReader.inputStream = dataReader.context.getAssets().open(path);
                                        if (dataReader.inputStream == null) {
                                            dataReader.offsets = null;
                                        } else {
                                            // file starts with the count of lines followed by their offsets
                                            DataInputStream stream = new DataInputStream(dataReader.inputStream);
                                            int offsetCount = stream.readInt();
                                            dataReader.offsets = new int[offsetCount];
                                            for (int k = 0; k < offsetCount; k++) {
                                                dataReader.offsets[k] = stream.readInt();
                                            }
                                            // readPosition counts chars read after the header, in
                                            // the same units as the offsets.
                                            dataReader.readPosition = 0;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                dataReader.currentLine = lineIndex;
                                int[] lineText = emptyText;
                                try {
                                    DataInputStream stream = new DataInputStream(dataReader.inputStream);
                                    int start = dataReader.offsets[lineIndex - 1];
                                    int length = dataReader.offsets[lineIndex] - start;
                                    // Skips forward from where the last read stopped; each char is
                                    // a two-byte short, hence the factor of 2.
                                    stream.skip((start - dataReader.readPosition) * 2L);
                                    lineText = new int[length];
                                    for (int k = 0; k < length; k++) {
                                        short code = stream.readShort();
                                        // Each stored short is mapped to a char code by the
                                        // reader's decoder, so lines compare in the same form as
                                        // getTextInt output.
                                        lineText[k] = dataReader.charDecoder.decode(code);
                                    }
                                    dataReader.readPosition = start + length;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                textToSearch = lineText;
                            }
                            // res is the match position used later for highlighting, or -1 when
                            // the page is rejected.
                            int res = findMatch(textToSearch);

                            if (res != -1) {
                                //found item, add to results
                                {
                                    addResult(i, res,l);
                                }

                            }

                            //update progressbar
                            publishProgress("" + (progress * 100 / total)
                                    , "" + (foundCount[0]+foundCount[1]+foundCount[2]));
                        }
                        // Dropping the offsets and closing the stream forces the next category to
                        // open files from its own folder.
                        dataReader.offsets = null;
                        dataReader.closeFile();
                    }
                    else {
                        // Title categories search the titles array instead of asset pages, storing
                        // index plus one so results stay 1-based like page numbers.
                        for (int i = 0; !isCancelled() && i < titles.length; i++) {
                            progress++;

                            //search text in this text
                            int[] textToSearch = getTextInt(titles[i]);
                            int res = findMatch(textToSearch);

                            if (res != -1) {
                                //found item, add to results
                                addResult(i+1, res,l);
                            }

                            //update progressbar
                            publishProgress("" + (progress * 100 / total)
                                    , "" + (foundCount[0]+foundCount[1]+foundCount[2]));
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Runs each word through LinearSearch over the whole text; the mode decides whether the
         * loop stops at the first hit or at the first miss, and the position of the last word
         * tried is returned.
         */
        public final int findMatch(int[] textToSearch) {

            boolean validItem=false;
            int res = -1;
            for (int t=0; t< WordsSearch.length; t++){
                searchLiner.setPattern(WordsSearch[t]);
                searchLiner.text = null;
                searchLiner.text = textToSearch;
                searchLiner.start = 0;
                searchLiner.end = textToSearch.length;
                searchLiner.position = searchLiner.start;
                // search()[0] is the start of the match, or -1 when the word does not occur.
                res=searchLiner.search()[0];

                //check which is found,and return that index for highlight this item
                if (SearchType == SEARCH_TYPE_DAGHIGH || SearchType==SEARCH_TYPE_SIMPLE || SearchType== SEARCH_TYPE_OR){
                    if(res!=-1){
                        break;
                    }
                }
                else if (SearchType==SEARCH_TYPE_AND){
                    //AND all result of searches
                    if(res==-1){
                        validItem=false;
                        break;
                    }
                }
            }
            if(res!=-1){
                validItem=true;
            }
            if(validItem) {
                //everything will be add
                return res;
            }
            return -1;

        }

        /**
         * Turns a title into UTF-16 code units stored as ints, the form LinearSearch compares
         * against.
         */
        private int[] getTextInt(String strContent) {
            int textLenght = strContent.length();
            int[] textOut = new int[textLenght];
            for (int i = 0; i< textLenght; i++){
                int codet = (int)strContent.charAt(i);
                textOut[i]= codet;
            }
            return textOut;
        }

        /**
         * When a category is full its array is copied into a larger one: at 500 results the 1000
         * ints become 2000, making room for 1000 results.
         */
        public final void addResult(int page,int startIndex,int category){
            int aa=results[category].length/numberItemForObject;
            if (foundCount[category]>=aa)
            {
                int[] resTemp=new int[numberItemForObject*(aa+FOUND_ITEM_MAX)];
                System.arraycopy(results[category],0,resTemp,0,numberItemForObject*aa);
                results[category]=null;
                results[category]=resTemp;
            }
            int findCount=foundCount[category];
            results[category][findCount*numberItemForObject]=page;
            results[category][findCount*numberItemForObject+1]=startIndex;
            foundCount[category]++;
        }

        @Override
        public void onPostExecute(String s) {
            // Trims each category to exactly foundCount pairs so callers can take the array length
            // as the result count.
            menuItems=null;
            menuItems = new int[searchInArray.length][];
            for (int r=0;r<searchInArray.length;r++)
            {
                menuItems[r]=new int[numberItemForObject*foundCount[r]];
                for(int w = 0; w<foundCount[r]; w++){
                    for(int q = 0; q<numberItemForObject; q++){
                        menuItems[r][w*numberItemForObject+q]=results[r][w*numberItemForObject+q];
                    }
                }
            }

            // The dialog is closed before results are shown, and menuItems is already filled when
            // onShowSearchResult runs.
            if (onSearchResultHandler !=null){
                onSearchResultHandler.onCancelDialog();
                onSearchResultHandler.onShowSearchResult();
            }
        }

        @Override
        public void onCancelled(String s) {
            super.onCancelled(s);
            // A task replaced by searchItemTaskNew is cancelled after the new one is stored, so it
            // returns here and leaves isSearching and the dialog to the new task.
            if (searchingTask != this) {
                return;
            }
            isSearching=(false);
            if (onSearchResultHandler !=null){
                onSearchResultHandler.onCancelDialog();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (onSearchResultHandler !=null){
                onSearchResultHandler.onShowProgressBar();
            }
        }

        @Override
        public void onProgressUpdate(String... values) {
            // values carries the percent and the total found as strings from publishProgress.
            if (!isCancelled() && onSearchResultHandler !=null){
                onSearchResultHandler.onUpdateProgress(Integer.parseInt(values[0]),Integer.parseInt(values[1]));
            }
        }
    }

    public int[][] getResult(){
        return menuItems;
    }
    public String[] getSearchWord(){
        return WordsSearch;
    }

    /**
     * Must be called before prepareSearch; the length of m_searchInArray sets how many result
     * categories the task fills.
     */
    public void prepare(String m_text, int m_searchType,boolean[] m_searchInArray,String[] m_TextShow) {
        SearchType=m_searchType;
        text=m_text;
        searchInArray=m_searchInArray;
        titles=m_TextShow;
    }

    /**
     * A null or empty query starts no task and leaves earlier results in place.
     */
    public void prepareSearch()
    {
        if(text!=null && text.length()>0)
        {
            isSearching=(true);
            searchItemTaskNew();
        }
    }

}
