/*
 * Backs the screen that shows one page of Arabic text with its translation. It turns the launching
 * intent, either a link with a query string or a set of extras, into DoaInputArgs, loads the
 * page's character arrays into the shared DoaPageData, and breaks them into lines that it
 * publishes as DoaItemAdapter draw items. inputArgs and doaData are the state every step shares.
 * So initInputArguments must run before any method that reads inputArgs, and prepareDoaData and
 * getScreenHeightAndWidth must run before setQuranAndTranslateCharWidth, which reads the char
 * arrays, section list and view width they store. The layout pass writes tabs and line feeds into
 * those arrays in place as break marks, so the draw items carry them. Settings, long-press,
 * double-tap, reminder and search results each go out through their own LiveData.
 */
package com.prilavel.doa.ui.doa;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.prilavel.base.mvvm.BaseViewModel;
import com.prilavel.bottomSheets.ui.ActionLambda;

import app.doa.view.BackgroundColorModel;
import app.doa.view.ContextPreferences;
import app.doa.view.PreferencesHolder;
import app.zalvolio.data.ZalvolioDataStore;
import app.page.DoaPageData;
import app.page.PartDataLoader;
import app.render.model.ArabicFontDrawModel;
import app.render.model.BlockShowTextModeInfo;
import app.render.model.DoaFontDrawModel;
import app.render.model.DoaItemAdapter;
import app.render.model.DoaJustifyDataModel;
import app.render.model.LayoutCounters;
import app.render.model.StructPagePart;
import app.database2.ZalvolioDatabase;
import app.database2.TreeDatabase;
import app.database2.DatabaseHolder;
import app.text.TextMode;
import app.text.BackgroundColorIndex;
import app.groupdb.GroupDatabase;
import app.remind.model.Counter;
import kotlin.Pair;
import text.layout.TextLayout;
import app.glide.TextShapingLoaderFactory;
import kotlin.text.StringsKt;
import ui.text.GlyphMetrics;
import app.prefs.AppPreferences;
import args.DoaInputArgs;
import uistate.DisplaySettingUiState;
import uistate.DoaLongPressUiState;
import uistate.MaddahItem;
import uistate.MaddahListInfo;
import uistate.PlayerSettingUiState;
import repeatstate.RepeatState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.prilavel.babonnaeim.R;
/**
 * Each public LiveData is the read-only view of a private MutableLiveData, so only this class
 * writes values. The one exception is _playUiState, which is package-visible, so other code in
 * this package can also set it.
 */
public final class DoaViewModel extends BaseViewModel<ZalvolioDataStore> {

    /**
     * Source of the shared preferences, the page data reader, and the lazily created databases
     * read through dbHelperLazy, dataHelperLazy and selectZalvolioLazy.
     */
    private final ZalvolioDataStore doaRepository;
    /**
     * Mutable page state written by getScreenHeightAndWidth, prepareDoaData, setDoaInfo and
     * setQuranAndTranslateCharWidth. Each of them overwrites its fields in place, so the order of
     * those calls decides what the layout pass sees.
     */
    private final DoaPageData doaData;
    /**
     * Supplies the Context for the day and night block colour arrays, plus its own preferences
     * store, from which the text colours are read.
     */
    private final ContextPreferences doaPageColors;
    /**
     * Read only by getShareText, which uses it to reach the data reader whose context builds the
     * text shaper.
     */
    private final PreferencesHolder doaTextShare;
    /**
     * Null until initInputArguments assigns it. When that method returns early to go back to the
     * main page, it stays unassigned, and any method that reads it then fails with a
     * NullPointerException. Package-visible, and both branches of initInputArguments replace it as
     * a whole.
     */
    DoaInputArgs inputArgs;
    /**
     * Set by updateUserIsOpeningSetting and consumed once by resetSettingsIfNeeded, which clears
     * each flag before it republishes the matching settings.
     */
    private boolean isDisplaySettingOpen;
    private boolean isPlayerSettingOpen;
    private final MutableLiveData<String> _pageTitle = new MutableLiveData<>();
    private final LiveData<String> pageTitle = _pageTitle;
    /**
     * First element is the page's Arabic char array and second the translation char array, both as
     * the data reader holds them right after loadPage.
     */
    private final MutableLiveData<Pair<int[], int[]>> _prepareCharWidthUiState = new MutableLiveData<>();
    private final LiveData<Pair<int[], int[]>> prepareCharWidthUiState = _prepareCharWidthUiState;
    /**
     * One item per non-empty line, with each block's Arabic lines first and then its translation
     * lines, in block order.
     */
    private final MutableLiveData<ArrayList<DoaItemAdapter>> _quranDrawDataUiState = new MutableLiveData<>();
    private final LiveData<ArrayList<DoaItemAdapter>> doaDrawDataUiState = _quranDrawDataUiState;
    private final MutableLiveData<DisplaySettingUiState> _displaySettingUiState = new MutableLiveData<>();
    private final LiveData<DisplaySettingUiState> displaySettingUiState = _displaySettingUiState;
    private final MutableLiveData<PlayerSettingUiState> _playerSettingUiState = new MutableLiveData<>();
    private final LiveData<PlayerSettingUiState> playerSettingUiState = _playerSettingUiState;
    final MutableLiveData<Integer> _playUiState = new MutableLiveData<>();
    private final LiveData<Integer> playUiState = _playUiState;
    private final MutableLiveData<DoaLongPressUiState> _longPressUiState = new MutableLiveData<>();
    private final LiveData<DoaLongPressUiState> longPressUiState = _longPressUiState;
    private final MutableLiveData<StructPagePart> _doubleTapUiState = new MutableLiveData<>();
    private final LiveData<StructPagePart> doubleTapUiState = _doubleTapUiState;
    private final MutableLiveData<Boolean> _backToMainPageState = new MutableLiveData<>();
    private final LiveData<Boolean> backToMainPageState = _backToMainPageState;
    /**
     * Pairs the pressed StructPagePart, stored as Object, with the group counters read for its
     * doaNumber.
     */
    private final MutableLiveData<Pair<Object, Counter[]>> _showRemindDialog = new MutableLiveData<>();
    private final LiveData<Pair<Object, Counter[]>> showRemindDialog = _showRemindDialog;
    /**
     * Index into the draw list to scroll to. It is never negative, because
     * setQuranAndTranslateCharWidth clamps -1 and other negative results to 0.
     */
    private final MutableLiveData<Integer> _lastPosition = new MutableLiveData<>();
    private final LiveData<Integer> lastPosition = _lastPosition;
    /**
     * Null while no search is active. Both clearSearch and goToPrevSearchResult rely on that null
     * to skip search handling.
     */
    private final MutableLiveData<RepeatState> _searchUiState = new MutableLiveData<>();
    private final LiveData<RepeatState> searchUiState = _searchUiState;

    /**
     * The display settings are published at once, so observers have a value before any intent
     * arrives. readDoaSettingUiState does not touch inputArgs, so it is safe to call before
     * initInputArguments.
     */
    public DoaViewModel(
            Application application,
            ContextPreferences doaPageColors,
            DoaPageData doaData,
            ZalvolioDataStore doaRepository,
            PreferencesHolder doaTextShare
    ) {
        super(application);

        this.doaPageColors = doaPageColors;
        this.doaData = doaData;
        this.doaRepository = doaRepository;
        this.doaTextShare = doaTextShare;

        // This first read passes isSearchClicked false and isPlay true. Later reads from
        // goToPrevSearchResult and resetSettingsIfNeeded pass isPlay false.
        readDoaSettingUiState(false,true);
    }

    /**
     * Hands every argument through unchanged to GroupDatabase.replaceParts. The lazy value is
     * cast, so anything other than a GroupDatabase held by dbHelperLazy throws a
     * ClassCastException here.
     */
    public void addNewRemindItem(int idGroup, ArrayList<Counter> dataList, int positionKhatme, int positionZekr, String comment) {
        ZalvolioDataStore zalvolioDataStore = doaRepository;
        GroupDatabase instance = (GroupDatabase) zalvolioDataStore.dbHelperLazy.getValue();
        instance.replaceParts(idGroup, dataList, positionKhatme, positionZekr, comment);
    }

    /**
     * After this, goToPrevSearchResult skips its reducer and setDoaInfo writes an empty
     * search-word array. inputArgs.isSearch keeps its value.
     */
    public void clearSearch() {
        _searchUiState.setValue(null);
    }

    /**
     * Runs at the end of initInputArguments, after inputArgs is set. Links always pass -1 here, so
     * only extras carrying a zalvolioID save a page.
     */
    private void changeDefaultZalvolioIfNeeded() {
        int idZalvolio = inputArgs.zalvolioId;
        // -1 means no zalvolio was passed in. Any other id stores the current page as the selection
        // for that zalvolio.
        if (!(idZalvolio == -1)) {
            doaRepository.saveSelectedPage(idZalvolio, inputArgs.pageIndex);
        }
    }

    public LiveData<Boolean> getBackToMainPageState() {
        return backToMainPageState;
    }

    public LiveData<DisplaySettingUiState> getDisplaySettingUiState() {
        return displaySettingUiState;
    }

    public LiveData<ArrayList<DoaItemAdapter>> getDoaDrawDataUiState() {
        return doaDrawDataUiState;
    }

    public LiveData<StructPagePart> getDoubleTapUiState() {
        return doubleTapUiState;
    }

    public LiveData<Integer> getLastPosition() {
        return lastPosition;
    }

    public LiveData<DoaLongPressUiState> getLongPressUiState() {
        return longPressUiState;
    }

    public LiveData<String> getPageTitle() {
        return pageTitle;
    }

    public LiveData<Integer> getPlayUiState() {
        return playUiState;
    }

    public LiveData<PlayerSettingUiState> getPlayerSettingUiState() {
        return playerSettingUiState;
    }

    public LiveData<Pair<int[], int[]>> getPrepareCharWidthUiState() {
        return prepareCharWidthUiState;
    }

    /**
     * The margin is 7 dp turned into whole pixels and taken from both sides. With density 2.625, 7
     * × 2.625 = 18.375 truncates to 18, so a 1080 px screen gives viewWidth 1080 − 36 = 1044. The
     * Arabic line breaking uses that viewWidth, and so does the translation after it is copied
     * into lineSize.
     */
    public void getScreenHeightAndWidth(int widthScreen, int heightScreen) {
        doaData.margin = (int) (7 * android.content.res.Resources.getSystem().getDisplayMetrics().density);
        doaData.viewWidth = widthScreen - 2 * doaData.margin;
    }

    public LiveData<RepeatState> getSearchUiState() {
        return searchUiState;
    }

    public LiveData<Pair<Object, Counter[]>> getShowRemindDialog() {
        return showRemindDialog;
    }

    public void goToNextSearchResult() {
        okio.UiHelpers.update((MutableLiveData) _searchUiState, new ActionLambda(1, this));
    }

    /**
     * Copies the current query and mode into doaData, then republishes the display settings with
     * isSearchClicked true. The RepeatCounterReducer update runs only while a search state exists.
     * setDoaInfo reads inputArgs, so initInputArguments must have set it.
     */
    public void goToPrevSearchResult() {
        setDoaInfo();
        readDoaSettingUiState(true, false);
        if (searchUiState.getValue() == null) {
            return;
        }
        okio.UiHelpers.update(_searchUiState, RepeatCounterReducer.INSTANCE);
    }

    /**
     * A link with a query string takes priority over the extras. Failure paths post true to
     * backToMainPageState and return without assigning inputArgs.
     */
    public void initInputArguments(Intent intent) {
        // When there is neither a URI nor extras, the screen is asked to go back to the main page.
        // postValue delivers the value later, and this method returns.
        if ((intent != null ? intent.getData() : null) == null && (intent != null ? intent.getExtras() : null) == null) {
            _backToMainPageState.postValue(true);
            return;
        }

        DoaInputArgs arguments;
        Uri uri = intent != null ? intent.getData() : null;
        Bundle bundle = intent != null ? intent.getExtras() : null;
        // This one empty list is the default result when no parameter survives the trailing-empty
        // filter, and also the starting match list of the RepeatState built below.
        List emptyList = kotlin.collections.CollectionsKt.emptyList();

        if (uri != null) {
            String url = uri.toString();
            // A missing "?" makes indexOf return -1, and substring(-1) throws
            // StringIndexOutOfBoundsException, which is an IndexOutOfBoundsException. The
            // multi-catch at the end of this try therefore sends the screen back to the main page.
            try {
            // The substring keeps the "?" itself, so "...?page=12&part=3" gives "?page=12&part=3".
            // The first parameter's name then starts with "?", which is harmless because only the
            // value after "=" is read.
            CharSequence urlQuery = url.substring(StringsKt.indexOf(url, "?", 0, false));

            // split the query into its parameters and drop trailing empty ones
            Pattern parameterPattern = Pattern.compile("&");
            StringsKt.requireNonNegativeLimit(0);
            Matcher parameterMatcher = parameterPattern.matcher(urlQuery);
            List parameterList;
            // With no "&", the whole query is the single parameter. Otherwise the do-while
            // collects the text between matches and the tail after the last one. For example,
            // "?page=12&part=3" becomes ["?page=12", "part=3"].
            if (!parameterMatcher.find()) {
                parameterList = kotlin.collections.CollectionsKt.listOf(urlQuery.toString());
            } else {
                ArrayList<String> parts = new ArrayList<>(10);
                int partStart = 0;
                do {
                    parts.add(urlQuery.subSequence(partStart, parameterMatcher.start()).toString());
                    partStart = parameterMatcher.end();
                } while (parameterMatcher.find());
                parts.add(urlQuery.subSequence(partStart, urlQuery.length()).toString());
                parameterList = parts;
            }
            Collection parameters = emptyList;
            // Walks backward to the last non-empty element and keeps everything up to it, so
            // "a&b&&" gives ["a", "b"]. If every part is empty, the empty default stays, and
            // arrayOfString[0] then throws an exception that the outer catch handles.
            if (!parameterList.isEmpty()) {
                ListIterator parameterIterator = parameterList.listIterator(parameterList.size());
                while (parameterIterator.hasPrevious()) {
                    if (((String) parameterIterator.previous()).length() != 0) {
                        parameters = kotlin.collections.CollectionsKt.take(parameterList, parameterIterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] arrayOfString = (String[]) parameters.toArray(new String[0]);

            // The first parameter is split on "=" and trimmed the same way, and only element 1 is
            // parsed. "?page=12" gives ["?page", "12"] and page 12, while "?page=" trims to
            // ["?page"], so index 1 throws and the screen goes back to the main page.
            CharSequence item = arrayOfString[0];
            Pattern pagePattern = Pattern.compile("=");
            StringsKt.requireNonNegativeLimit(0);
            Matcher pageMatcher = pagePattern.matcher(item);
            List pageParts;
            if (!pageMatcher.find()) {
                pageParts = kotlin.collections.CollectionsKt.listOf(item.toString());
            } else {
                ArrayList<String> parts = new ArrayList<>(10);
                int partStart = 0;
                do {
                    parts.add(item.subSequence(partStart, pageMatcher.start()).toString());
                    partStart = pageMatcher.end();
                } while (pageMatcher.find());
                parts.add(item.subSequence(partStart, item.length()).toString());
                pageParts = parts;
            }
            Collection pageValues = emptyList;
            if (!pageParts.isEmpty()) {
                ListIterator pageIterator = pageParts.listIterator(pageParts.size());
                while (pageIterator.hasPrevious()) {
                    if (((String) pageIterator.previous()).length() != 0) {
                        pageValues = kotlin.collections.CollectionsKt.take(pageParts, pageIterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            // The first parameter must hold a numeric value. If it is missing or not a number, the
            // screen goes back to the main page. Only the second parameter is optional.
            int safeName = Integer.parseInt(((String[]) pageValues.toArray(new String[0]))[1]);

            int lastPartPosition;
            // This inner catch takes any exception from the second parameter. A link with no "&"
            // part, one without "=", or one with a non-numeric value still opens the page, at part
            // position 0.
            try {
                CharSequence positionItem = arrayOfString[1];
                Pattern positionPattern = Pattern.compile("=");
                StringsKt.requireNonNegativeLimit(0);
                Matcher positionMatcher = positionPattern.matcher(positionItem);
                List positionParts;
                if (!positionMatcher.find()) {
                    positionParts = kotlin.collections.CollectionsKt.listOf(positionItem.toString());
                } else {
                    ArrayList<String> parts = new ArrayList<>(10);
                    int partStart = 0;
                    do {
                        parts.add(positionItem.subSequence(partStart, positionMatcher.start()).toString());
                        partStart = positionMatcher.end();
                    } while (positionMatcher.find());
                    parts.add(positionItem.subSequence(partStart, positionItem.length()).toString());
                    positionParts = parts;
                }
                Collection positionValues = emptyList;
                if (!positionParts.isEmpty()) {
                    ListIterator positionIterator = positionParts.listIterator(positionParts.size());
                    while (positionIterator.hasPrevious()) {
                        if (((String) positionIterator.previous()).length() != 0) {
                            positionValues = kotlin.collections.CollectionsKt.take(positionParts, positionIterator.nextIndex() + 1);
                            break;
                        }
                    }
                }
                // Same split and trim as for the page. For example, "part=3" gives ["part", "3"]
                // and position 3.
                lastPartPosition = Integer.parseInt(((String[]) positionValues.toArray(new String[0]))[1]);
            } catch (Exception exception) {
                exception.printStackTrace();
                // 0 leads getLastPartItemPosition to return 0, so the list starts at its first
                // item.
                lastPartPosition = 0;
            }

            // For a link, zalvolio id -1 means changeDefaultZalvolioIfNeeded saves nothing. The empty
            // page name makes getCurrentPageTitle read the title from the database. -1 leaves the
            // sound position unused.
            arguments = new DoaInputArgs(
                    safeName,
                    "",
                    -1,
                    false,
                    0,
                    kotlin.collections.CollectionsKt.listOf(""),
                    lastPartPosition,
                    -1,
                    false
            );
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                // A link without "?" or without a numeric page has no page to read.
                _backToMainPageState.postValue(true);
                // inputArgs keeps its earlier value, which is null on a first call. No search
                // state is set and no zalvolio selection is saved.
                return;
            }
        } else {
            // Only reached with a non-null bundle, because the early return already handled a null
            // URI together with null extras. That is why the later unguarded bundle calls do not
            // meet a null bundle.
            int pageIndex = 0;
            // The page shown is the one at currIndex (0 when not given). A missing array keeps
            // page 0, but an empty one throws.
            int currIndex = bundle != null ? bundle.getInt("currIndex", 0) : 0;
            if (bundle != null) {
                final int[] arrayIndex = bundle.getIntArray("arrayIndex");
                if (arrayIndex != null) {
                    if (arrayIndex.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    // currIndex indexes arrayIndex directly, so { 4, 9, 12 } with currIndex 1
                    // opens page 9. An index outside the array throws
                    // ArrayIndexOutOfBoundsException, which nothing here catches.
                    pageIndex = arrayIndex[currIndex];
                }
            }

            final String[] nameIndex = bundle != null ? bundle.getStringArray("nameIndex"): null;
            // The page index worked out above is dropped when no names come with it.
            if (nameIndex == null) {
                _backToMainPageState.postValue(true);
                return;
            }

            // The page name comes from nameIndex at currIndex. An empty array throws.
            if (nameIndex.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }
            // nameIndex is read with the same currIndex as arrayIndex, so the two arrays are
            // expected to run in parallel.
            String pageName = nameIndex[currIndex];

            // A missing zalvolioID gives -1, and changeDefaultZalvolioIfNeeded then saves nothing.
            int bundleGetInt = bundle.getInt("zalvolioID", -1);
            boolean bundleGetBoolean = bundle.getBoolean("isSearch", false);
            int searchMode = bundle.getInt("searchMode");
            // Without a searchWord key, the list holds one empty string, the same default the link
            // branch uses.
            List searchWordList = bundle.containsKey("searchWord")
                    ? kotlin.collections.ArraysKt.toList(bundle.getStringArray("searchWord"))
                    : kotlin.collections.CollectionsKt.listOf("");
            // Bundle.getInt returns 0 for an absent key, so both values are boxed non-null
            // Integers. Since 0 counts as a valid part, initLastPartPosition uses the sound
            // position only when last_part_position is negative. For example, -1 with
            // last_sound_position 5 selects the part of the first item whose soundNumber is 5.
            Integer lastPartPosition = bundle.getInt("last_part_position");
            Integer lastSoundPosition = bundle.getInt("last_sound_position");
            boolean isPlay = bundle.getBoolean("isPlay");

            arguments = new DoaInputArgs(pageIndex,
                    pageName,
                    bundleGetInt,
                    bundleGetBoolean,
                    searchMode,
                    searchWordList,
                    lastPartPosition,
                    lastSoundPosition,
                    isPlay);
        }

        // Assigned before the search state and the zalvolio save, since both read from arguments
        // or inputArgs.
        inputArgs = arguments;

        // A search opening starts at selection 0 with no matches yet. Its query is the first
        // search word, or "" when the list is empty (getLastIndex is -1 for an empty list).
        if (arguments.isSearch) {
            List searchWords = arguments.searchWords;
            String firstWord = (String) (kotlin.collections.CollectionsKt.getLastIndex(searchWords) >= 0 ? searchWords.get(0) : null);
            _searchUiState.setValue(new RepeatState(
                            0,
                            firstWord != null ? firstWord : "",
                            emptyList
                    )
            );
        }
        changeDefaultZalvolioIfNeeded();
    }

    /**
     * Launched in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared. All
     * of the work happens in TelralorDao, which receives this view model.
     */
    public void playInitiallyIfNeeded() {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> TelralorDaoKt.TelralorDao(this, continuation));
    }

    /**
     * The share text is built from the draw list currently published, so before the first layout
     * pass it holds no page text. The title needs inputArgs.
     */
    public void prepareDataForLongPress(StructPagePart sureAndAye) {
        _longPressUiState.setValue(
                new DoaLongPressUiState(
                        sureAndAye,
                        getShareText(sureAndAye),
                        getCurrentPageTitle()
                )
        );
    }

    /**
     * Loads the page named by inputArgs.pageIndex and stores its Arabic array, translation array
     * and section list in doaData. The same arrays are attached to the two TextLayouts, so the
     * later layout pass reads the data loaded here.
     */
    public void prepareDoaData() {
        doaData.pageIndex = inputArgs.pageIndex;
        doaData.arabicLayout.doaTranslateCharBytes = new ArrayList<>();
        ZalvolioDataStore repository = doaData.repository;
        // Uses the same key and default as readDoaSettingUiState. The layout pass reads this copy
        // to decide whether to lay out the translation at all.
        doaData.showTranslate = repository.getPreference().sharedPreferences.getBoolean("StatusShowTranslate", true);
        // The reader's page fields are read only after loadPage has run for this index.
        repository.getDataReader().loadPage(doaData.pageIndex);
        doaData.sureArabicCharList = repository.getDataReader().arabicPageWords;
        doaData.sureTranslateCharList = repository.getDataReader().translatePageWords;
        // Each entry of this list is a LayoutCounters giving one block's Arabic range, translation
        // range, and part numbers, which setQuranAndTranslateCharWidth walks in order.
        doaData.sureArabicAndTranslateInfoList = repository.getDataReader().buildSections();
        doaData.arabicLayout.arabicChars = doaData.sureArabicCharList;
        // The translation layout reads these same arrays through doaTranslateCharBytes, so the
        // break marks the layout pass writes land in sureTranslateCharList itself.
        doaData.translateLayout.doaTranslateCharBytes = doaData.sureTranslateCharList;

        // Observers receive the two char arrays of the page. setQuranAndTranslateCharWidth later
        // takes per-character width maps, keyed by char value, for these two texts.
        _prepareCharWidthUiState.setValue(new Pair<>(doaRepository.getDataReader().arabicPageWords,
                        doaRepository.getDataReader().translatePageWords
                )
        );
    }

    public void prepareSureAndAyeForDoubleTapInBlockMode(StructPagePart sureAndAye) {
        _doubleTapUiState.setValue(sureAndAye);
    }

    /**
     * Reads Sleep (default 15), StatusShowTranslate (default true), helpText and nightMode (both
     * default false) from doaRepository's preferences. It then builds the block and text colours
     * and publishes everything in one DisplaySettingUiState.
     */
    public void readDoaSettingUiState(boolean isSearchClicked, boolean isPlay) {
        int sleep = doaRepository.getPreference().sharedPreferences.getInt("Sleep", 15);
        boolean showTranslate = doaRepository.getPreference().sharedPreferences.getBoolean("StatusShowTranslate",true);
        boolean helpText = doaRepository.getPreference().sharedPreferences.getBoolean("helpText",false);
        boolean nightMode = doaRepository.getPreference().sharedPreferences.getBoolean("nightMode",false);

        boolean isNightMode = doaRepository.getPreference().sharedPreferences.getBoolean("nightMode", false);
        Context context = doaPageColors.context;
        int[] blockColors;
        // nightMode picks between the night and day block-colour resource arrays. Each
        // BackgroundColorIndex key is a position in the chosen array, so the array must be long
        // enough for the largest key, or this throws ArrayIndexOutOfBoundsException.
        if (isNightMode) {
            blockColors = context.getResources().getIntArray(R.array.night_block_colors);
        } else {
            blockColors = context.getResources().getIntArray(R.array.day_block_colors);
        }
        int evenBackgroundColor = blockColors[BackgroundColorIndex.EVEN_BACKGROUND_COLOR_INDEX.getKey()];
        int oddBackgroundColor = blockColors[BackgroundColorIndex.ODD_BACKGROUND_COLOR_INDEX.getKey()];
        int selectedBackgroundColor = blockColors[BackgroundColorIndex.SELECTED_BACKGROUND_COLOR_INDEX.getKey()];
        int searchBackgroundColor = blockColors[BackgroundColorIndex.SEARCH_BACKGROUND_COLOR_INDEX.getKey()];

        // Text colours come from doaPageColors' own preferences store, which re-reads nightMode
        // for each colour, while the block colours above use the nightMode in doaRepository.
        ZalvolioDataStore colorRepository = doaPageColors.preferences;
        int arabicColor;
        // In night mode, the stored NightColorArabi wins, and the resource colour is only the
        // fallback when the key is absent. Day mode goes through getColorArabi.
        if (colorRepository.getPreference().sharedPreferences.getBoolean("nightMode", false)) {
            AppPreferences preferences = colorRepository.getPreference();
            int color = preferences.context.getResources().getColor(R.color.colorTextNightModeQuran);
            arabicColor = preferences.sharedPreferences.getInt("NightColorArabi", color);
        } else {
            arabicColor = colorRepository.getPreference().getColorArabi();
        }
        int arabicErabColor;
        if (colorRepository.getPreference().sharedPreferences.getBoolean("nightMode", false)) {
            AppPreferences preferences = colorRepository.getPreference();
            int color = preferences.context.getResources().getColor(R.color.colorErabNightModeQuran);
            arabicErabColor = preferences.sharedPreferences.getInt("NightColorErabArabi", color);
        } else {
            arabicErabColor = colorRepository.getPreference().getColorErabArabi();
        }
        int translateColor;
        // Night mode reads NightColor and day mode reads Color. Each falls back to its own
        // resource colour when the key is absent.
        if (colorRepository.getPreference().sharedPreferences.getBoolean("nightMode", false)) {
            AppPreferences preferences = colorRepository.getPreference();
            int color = preferences.context.getResources().getColor(R.color.colorTextNightModeTarjome);
            translateColor = preferences.sharedPreferences.getInt("NightColor", color);
        } else {
            AppPreferences preferences = colorRepository.getPreference();
            int color = preferences.context.getResources().getColor(R.color.colorTextDefaultTarjome);
            translateColor = preferences.sharedPreferences.getInt("Color", color);
        }
        int translateErabColor;
        // The translation's night diacritic colour falls back to the same colorErabNightModeQuran
        // resource as the Arabic one, but it is stored under its own key, nightColorErab.
        if (colorRepository.getPreference().sharedPreferences.getBoolean("nightMode", false)) {
            AppPreferences preferences = colorRepository.getPreference();
            int color = preferences.context.getResources().getColor(R.color.colorErabNightModeQuran);
            translateErabColor = preferences.sharedPreferences.getInt("nightColorErab", color);
        } else {
            // In day mode, Color.RED is the default when ColorErab was never saved.
            translateErabColor = colorRepository.getPreference().sharedPreferences.getInt("ColorErab", Color.RED);
        }
        BackgroundColorModel colors = new BackgroundColorModel(evenBackgroundColor, oddBackgroundColor,
                selectedBackgroundColor, searchBackgroundColor, arabicColor, arabicErabColor, translateColor,
                translateErabColor);

        // isSearchClicked and isPlay pass through unchanged, and font sizes are read fresh on
        // every call.
        _displaySettingUiState.setValue(
                new DisplaySettingUiState(
                        sleep,
                        showTranslate,
                        helpText,
                        nightMode,
                        colors,
                        doaRepository.getPreference().getFontSizeArabi(),
                        doaRepository.getPreference().getFontSize(),
                        isSearchClicked,
                        isPlay
                )
        );
    }

    /**
     * Reads Reapet (default 2), spRepeat (false), TypePlay (0), notification_media (true) and Mod
     * (1). It queries the database three times for inputArgs.pageIndex, so it must run after
     * initInputArguments and on a thread that allows database access.
     */
    public void readPlayerDoaSettingUiState(boolean isSearchClicked, boolean isStartPlay) {
        _playerSettingUiState.setValue(
                new PlayerSettingUiState(
                        doaRepository.getPreference().sharedPreferences.getInt("Reapet", 2),
                        doaRepository.getPreference().sharedPreferences.getBoolean("spRepeat", false),
                        doaRepository.getPreference().sharedPreferences.getInt("TypePlay", 0),
                        doaRepository.getPreference().sharedPreferences.getBoolean("notification_media", true),
                        doaRepository.getPreference().sharedPreferences.getInt("Mod", 1),
                        isSearchClicked,
                        isStartPlay,
                        prepareZalvolioList(inputArgs.pageIndex),
                        inputArgs.pageIndex,
                        doaRepository.getZalvolioDao().hasSoundForTextPage(inputArgs.pageIndex),
                        inputArgs.isPlay
                )
        );
    }

    /**
     * Gathers what the player needs for one text page: the default sound page, the number of
     * parts, the saved selection, and every available maddah with its name.
     */
    private MaddahListInfo prepareZalvolioList(int pageIndex) {
        ZalvolioDatabase zalvolioDatabase = doaRepository.getZalvolioDao();
        int defaultZalvolioId = zalvolioDatabase.getSoundPageForTextPage(pageIndex);
        // readSectionRanges returns a flat array of start and end values, two per part. A length
        // of 10 therefore gives countPartsTotal 5.
        int countPartsTotal = doaRepository.getDataReader().readSectionRanges(pageIndex, false).length / 2;
        DatabaseHolder selectZalvolio = (DatabaseHolder) doaRepository.selectZalvolioLazy.getValue();

        // The selection string is built straight from the int, so page 12 gives "PageNO=12" with
        // no selection arguments.
        Cursor cursor = selectZalvolio.database.query(
                "SelectedZalvolio",
                    new String[]{"IDZalvolio"},
                "PageNO=" + pageIndex,
                    null,
                null,
                null,
                null
        );

        // The getCount check below stops getInt from being called on an empty cursor. Only the
        // first row is read if several match.
        cursor.moveToFirst();

        int selectedZalvolioID = -1;
        // -1 means no zalvolio has been saved for this page.
        if (cursor.getCount() > 0) {
            selectedZalvolioID = cursor.getInt(cursor.getColumnIndex("IDZalvolio"));
        }
        // Closed before the other DAO calls, so the cursor is not held open while names are looked
        // up.
        cursor.close();

        // All maddahs available for this page
        ZalvolioDataStore doaRepository = this.doaRepository;
        int[] whichAvailable = doaRepository.getZalvolioDao().getZalvolioIdsByTextPage(pageIndex);
        int whichCount = (whichAvailable).length;
        ArrayList<MaddahItem> listOfZalvolio = new ArrayList<>(whichCount);
        // One getZalvolioName query per id, in the order getZalvolioIdsByTextPage returns them. An
        // empty id array gives an empty list.
        for (int id : whichAvailable) {
            String zalvolioName = doaRepository.getZalvolioDao().getZalvolioName(id);
            listOfZalvolio.add(new MaddahItem(id, zalvolioName));
        }

        return new MaddahListInfo(defaultZalvolioId, countPartsTotal, selectedZalvolioID, listOfZalvolio);
    }

    /**
     * Each flag is cleared before its settings are republished, so a second call publishes nothing
     * until updateUserIsOpeningSetting sets the flags again. Both republications pass
     * isSearchClicked true.
     */
    public void resetSettingsIfNeeded() {
        if (isDisplaySettingOpen) {
            isDisplaySettingOpen = false;
            readDoaSettingUiState(true, false);
        }

        if (isPlayerSettingOpen) {
            isPlayerSettingOpen = false;
            readPlayerDoaSettingUiState(true, false);
        }
    }

    /**
     * Pushes the current query and inputArgs.searchMode into doaData for the next layout pass.
     * searchMode always comes from inputArgs, even while no search state exists.
     */
    public void setDoaInfo() {
        DoaInputArgs inputArgs = this.inputArgs;
        RepeatState currentSearchState = _searchUiState.getValue();
        String searchQuery = currentSearchState != null ? currentSearchState.query : null;
        String[] allWords;
        // A blank query such as "   " counts as no search and gives an empty array. A real query
        // becomes the single element, so a query of several words is kept as one string rather
        // than split.
        if (searchQuery != null && !StringsKt.isBlank(searchQuery)) {
            allWords = new String[1];
            RepeatState searchState = _searchUiState.getValue();
            String query;
            if (searchState == null || (query = searchState.query) == null) {
                query = "";
            }
            allWords[0] = query;
        } else {
            allWords = new String[0];
        }

        int searchMode = inputArgs.searchMode;
        doaData.pageIndex = inputArgs.pageIndex;
        doaData.searchMode = searchMode;
        doaData.searchWords = allWords;
    }

    /**
     * Installs the measured char widths and font metrics, lays out every block, and flattens the
     * result into draw items. It then works out the scroll position and publishes both. It reads
     * the view width from getScreenHeightAndWidth, the arrays and sections from prepareDoaData,
     * and the search words from setDoaInfo.
     */
    public void setQuranAndTranslateCharWidth(
            HashMap<Integer, GlyphMetrics> arabicCharWidth,
            HashMap<Integer, GlyphMetrics> translateCharWidth,
            ArabicFontDrawModel arabicFontDrawModel,
            ArabicFontDrawModel translateFontProperty
    ) {
        // The search selection feeds doaData.searchPosition, with 0 when no search is active.
        // searchCounter restarts at 0 for every pass.
        RepeatState currentSearchState = searchUiState.getValue();
        int currentRepeatCounter = currentSearchState != null
                ? currentSearchState.selectedIndex
                : 0;

        doaData.searchPosition = currentRepeatCounter;
        doaData.searchCounter = 0;

        // For Arabic, fontBaseLine goes into rowHeight, but for the translation it goes into
        // lineHeight. fontHeight becomes startPos in both layouts.
        doaData.arabicLayout.padding = arabicFontDrawModel.heightForBestShowErab;
        doaData.arabicLayout.rowHeight = arabicFontDrawModel.fontBaseLine;
        doaData.arabicLayout.startPos = arabicFontDrawModel.fontHeight;
        doaData.translateLayout.startPos = translateFontProperty.fontHeight;
        doaData.translateLayout.lineHeight = translateFontProperty.fontBaseLine;

        // Both switch cases store the same map, so each layout gets its width map whatever its
        // type.
        TextLayout arabicWidthLayout = doaData.arabicLayout;
        switch (arabicWidthLayout.type) {
            case 0:
                arabicWidthLayout.charWidths = arabicCharWidth;
                break;
            default:
                arabicWidthLayout.charWidths = arabicCharWidth;
                break;
        }
        TextLayout translateWidthLayout = doaData.translateLayout;
        switch (translateWidthLayout.type) {
            case 0:
                translateWidthLayout.charWidths = translateCharWidth;
                break;
            default:
                translateWidthLayout.charWidths = translateCharWidth;
                break;
        }

        // The Arabic layout is always prepared. The translation layout is prepared only when
        // showTranslate is on, and its lineSize takes viewWidth because its line-breaking loop
        // reads lineSize as the line width.
        TextLayout arabicViewLayout = doaData.arabicLayout;
        arabicViewLayout.viewWidth = doaData.viewWidth;
        switch (arabicViewLayout.type) {
            case 0:
                arabicViewLayout.blockStart = 0;
                break;
            default:
                arabicViewLayout.lineCount = 0;
                break;
        }
        arabicViewLayout.prepare();
        boolean showTranslate = doaData.showTranslate;
        if (showTranslate) {
            TextLayout translateViewLayout = doaData.translateLayout;
            switch (translateViewLayout.type) {
                case 0:
                    translateViewLayout.blockStart = 0;
                    break;
                default:
                    translateViewLayout.lineCount = 0;
                    break;
            }
            translateViewLayout.lineSize = doaData.viewWidth;
        }
        if (showTranslate) {
            doaData.translateLayout.prepare();
        }
        // A fresh list on every call, so laying the page out again replaces the blocks instead of
        // appending to them.
        doaData.blockShowTextModeInfoList = new ArrayList<>();
        // The LayoutCounters fields used are firstValue and secondValue for the Arabic range,
        // sixthValue and seventhValue for the translation range, and thirdValue and fourthValue as
        // the block's numbers.
        for (int i = 0, len = doaData.getSureArabicAndTranslateInfoList().size(); i < len; i++) {
            LayoutCounters blockInfo = (LayoutCounters) doaData.getSureArabicAndTranslateInfoList().get(i);

            // line breaks at both ends of the block are replaced by spaces
            int[] arabicChars = doaData.sureArabicCharList;
            int arabicStart = blockInfo.firstValue;
            // Part ends are inclusive (the trailing filler's is already the array length).
            int arabicEnd = Math.min(blockInfo.secondValue + 1, arabicChars.length);
            int arabicLast = arabicEnd - 1;
            // A line feed (10) or carriage return (13) at the first or last position of the block
            // becomes a space (32). The block then never opens or closes with a forced break, so
            // no empty first or last line is produced. A start of -1 is skipped.
            if (arabicStart >= 0) {
                int ch = arabicChars[arabicStart];
                if (ch == 10 || ch == 13) {
                    arabicChars[arabicStart] = 32;
                }
            }
            if (arabicLast >= 0) {
                int ch = arabicChars[arabicLast];
                if (ch == 10 || ch == 13) {
                    arabicChars[arabicLast] = 32;
                }
            }

            // break the arabic text of the block into lines
            TextLayout arabicBlock = doaData.arabicLayout;
            int arabicLength = arabicEnd - arabicStart;
            switch (arabicBlock.type) {
                case 0:
                    arabicBlock.partStart = arabicStart;
                    arabicBlock.partLength = arabicLength;
                    break;
                default:
                    arabicBlock.blockStart = arabicStart;
                    arabicBlock.partStart = arabicLength;
                    break;
            }
            // Fresh lists are required for every block.
            arabicBlock.justifyDataList = null;
            // Fresh lists are needed for every block because BlockShowTextModeInfo keeps these
            // exact references. Clearing and reusing one list would change every earlier
            // block.
            arabicBlock.lineStartList = new ArrayList<>();
            arabicBlock.justifyDataList = new ArrayList<>();
            int charIndex = arabicBlock.partStart;
            int arabicBlockEnd = arabicBlock.partLength + charIndex;
            int remainingWidth = arabicBlock.viewWidth;
            // 1600 is U+0640, the Arabic tatweel (kashida). Leftover width is later expressed as a
            // count of these, which is why its width is the divisor.
            int kashidaWidth = arabicBlock.getCharWidth(1600);
            // A font with no tatweel width would make the remainingWidth / kashidaWidth divisions divide by
            // zero, so 1 px is used instead.
            if (kashidaWidth == 0) {
                kashidaWidth = 1;
            }
            // The start list opens with the block's first char. Each break adds the index after
            // its break mark, and a closing entry is added after the loop.
            arabicBlock.addLineStart(arabicBlock.partStart);
            int wordWidth = 0;
            int lastSpace = -1;
            int lineNumber = 0;
            // Greedy line filling. A word's width builds up char by char, and at each space the
            // word plus the space is checked against the room left on the line. A word that does
            // not fit moves to a new line, and the earlier space becomes the break.
            for (; charIndex < arabicBlockEnd; charIndex++) {
                int ch = arabicBlock.getChars()[charIndex];
                if (ch != 9 && ch != 10) {
                    if (ch != 32) {
                        // Chars for which MultiAction.isSupported returns true add no width, but
                        // they stay in the text.
                        if (!app.downloads.MultiAction.isSupported(ch)) {
                            wordWidth = arabicBlock.getCharWidth(ch) + wordWidth;
                        }
                        continue;
                    }
                    int usedWidth = arabicBlock.getCharWidth(ch) + wordWidth;
                    int newRemainingWidth = remainingWidth - usedWidth;
                    // Break only when the new word overflows and there is an earlier space to
                    // break at. A single word wider than the whole line stays on its line and
                    // drives remainingWidth negative.
                    if (newRemainingWidth < 0 && lastSpace >= 0) {
                        // The chosen space is overwritten with a tab (9), which marks a wrapped
                        // break in the array.
                        arabicBlock.getChars()[lastSpace] = 9;
                        lineNumber++;
                        if (lastSpace != 0) {
                            arabicBlock.addLineStart(lastSpace + 1);
                        }
                        // Leftover width is stored in whole kashidas. With 30 px left and a 4 px
                        // tatweel, 30 / 4 = 7 kashidas and the other 2 px are dropped. The line
                        // opened by this break starts with the overflowing word already on it, so
                        // its room is viewWidth minus that word.
                        arabicBlock.addJustifyData(arabicBlock.countJustifyPoints(lastSpace), remainingWidth / kashidaWidth, lineNumber);
                        newRemainingWidth = arabicBlock.viewWidth - usedWidth;
                    }
                    lastSpace = charIndex;
                    remainingWidth = newRemainingWidth;
                } else {
                    // A tab or line feed is a forced break. A pending word that overflows first
                    // wraps at the last space, then the break char itself is set to 10 and a new
                    // line starts after it.
                    if (remainingWidth - wordWidth < 0 && lastSpace >= 0) {
                        lineNumber++;
                        arabicBlock.getChars()[lastSpace] = 9;
                        arabicBlock.addLineStart(lastSpace + 1);
                        arabicBlock.addJustifyData(arabicBlock.countJustifyPoints(lastSpace), remainingWidth / kashidaWidth, lineNumber);
                    }
                    lineNumber++;
                    arabicBlock.getChars()[charIndex] = 10;
                    arabicBlock.addLineStart(charIndex + 1);
                    // A forced break records 0 justify points and 0 kashidas, so the line ended by
                    // a hard break is not stretched.
                    arabicBlock.addJustifyData(0, 0, lineNumber);
                    remainingWidth = arabicBlock.viewWidth;
                    lastSpace = -1;
                }
                wordWidth = 0;
            }
            // The last word of the block gets the same overflow check, since no space or break
            // after it triggered one inside the loop.
            if (remainingWidth - wordWidth < 0 && lastSpace >= 0) {
                arabicBlock.getChars()[lastSpace] = 9;
                arabicBlock.addLineStart(lastSpace + 1);
                arabicBlock.addJustifyData(arabicBlock.countJustifyPoints(lastSpace), remainingWidth / kashidaWidth, lineNumber + 1);
            }
            // The closing entry lets every line end where the next begins. For example, starts
            // [20, 28, 35] describe the lines [20, 28) and [28, 35).
            arabicBlock.addLineStart(arabicBlock.partStart + arabicBlock.partLength);
            int arabicLineCount;
            // The count is the size of the start list, closing entry included. An end of 0 means
            // an empty block at the very start, which is counted as 0.
            if (arabicBlockEnd > 0) {
                arabicLineCount = arabicBlock.lineStartList.size();
            } else {
                arabicLineCount = 0;
            }
            arabicBlock.lineCount = arabicLineCount;

            TextLayout arabicResult = doaData.arabicLayout;
            int arabicLineSize = arabicResult.lineSize;
            int arabicLines;
            switch (arabicResult.type) {
                case 0:
                    arabicLines = arabicResult.lineCount;
                    break;
                default:
                    arabicLines = arabicResult.viewWidth;
                    break;
            }
            // Height is lines times line size. For example, 3 × 40 px gives 120 px.
            int arabicHeight = arabicLines * arabicLineSize;

            blockInfo = (LayoutCounters) doaData.getSureArabicAndTranslateInfoList().get(i);

            int translateHeight;
            // When the translation is hidden, its height is 0 and its lists stay as they were
            // before the loop, so the null checks below supply empty ones.
            if (doaData.showTranslate) {
                int[] translateChars = doaData.sureTranslateCharList;
                int translateStart = blockInfo.sixthValue;
                // A negative seventhValue means the block has no translation, and the end becomes
                // -1. Otherwise the inclusive end is turned into an exclusive one by adding 1.
                int translateEnd = blockInfo.seventhValue < 0 ? -1 : blockInfo.seventhValue + 1;
                int translateLast = translateEnd - 1;
                if (translateStart >= 0) {
                    int ch = translateChars[translateStart];
                    if (ch == 10 || ch == 13) {
                        translateChars[translateStart] = 32;
                    }
                }
                if (translateLast >= 0) {
                    int ch = translateChars[translateLast];
                    if (ch == 10 || ch == 13) {
                        translateChars[translateLast] = 32;
                    }
                }

                // break the translation of the block into lines
                TextLayout translateBlock = doaData.translateLayout;
                int translateLength = translateEnd - translateStart;
                switch (translateBlock.type) {
                    case 0:
                        translateBlock.partStart = translateStart;
                        translateBlock.partLength = translateLength;
                        break;
                    default:
                        translateBlock.blockStart = translateStart;
                        translateBlock.partStart = translateLength;
                        break;
                }
                translateBlock.justifyDataList = null;
                translateBlock.lineStartList = new ArrayList<>();
                translateBlock.justifyDataList = new ArrayList<>();
                // The translation wraps by pixels left over, not by kashidas, and lineSize holds
                // the viewWidth copied in before the block loop.
                int lineWidth = translateBlock.lineSize;
                int translateIndex = translateBlock.blockStart;
                int translateBlockEnd = translateBlock.partStart + translateIndex;
                int[] charBytes = (int[]) translateBlock.doaTranslateCharBytes;
                translateBlock.addTranslateLineStart(translateIndex);
                int remaining = lineWidth;
                int lastTranslateSpace = -1;
                int translateWordWidth = 0;
                int wordCount = 0;
                int translateLineNumber = 0;
                // The loop also stops at the end of the array, so a range running past charBytes
                // does not index out of bounds.
                for (; translateIndex < charBytes.length && translateIndex < translateBlockEnd; translateIndex++) {
                    int ch = charBytes[translateIndex];
                    if (ch != 9 && ch != 10) {
                        if (ch != 32) {
                            // 1611 to 1618 are U+064B to U+0652, the Arabic harakat. They take no
                            // width in the measured translation line.
                            if (ch >= 1611 && ch <= 1618) {
                                continue;
                            }
                            translateWordWidth = translateBlock.getCharWidth(ch) + translateWordWidth;
                            continue;
                        }
                        int usedWidth = translateBlock.getCharWidth(ch) + translateWordWidth;
                        int newRemaining = remaining - usedWidth;
                        // If the word fits, or the line has no break point yet, it is counted for
                        // justification, and the space becomes the candidate break point.
                        if (newRemaining >= 0 || lastTranslateSpace < 0) {
                            wordCount++;
                            remaining = newRemaining;
                            lastTranslateSpace = translateIndex;
                            translateWordWidth = 0;
                            continue;
                        }
                        // The earlier space becomes the tab break mark. The justify entry for the
                        // line it closes records the words counted so far and the pixels still
                        // free, and the new line starts with the word that overflowed.
                        charBytes[lastTranslateSpace] = 9;
                        translateLineNumber++;
                        lastTranslateSpace++;
                        translateBlock.addTranslateLineStart(lastTranslateSpace);
                        translateBlock.addTranslateJustifyData(wordCount, remaining, translateLineNumber);
                        // For example, with lineWidth 200, 15 px left and a 30 px word plus space,
                        // the line closes with 15 px to spread and the next line starts with 200 −
                        // 30 = 170 px.
                        remaining = lineWidth - usedWidth;
                        lastTranslateSpace = translateIndex;
                    } else {
                        // Forced breaks work as in the Arabic loop.
                        if (remaining - translateWordWidth < 0 && lastTranslateSpace >= 0) {
                            translateLineNumber++;
                            charBytes[lastTranslateSpace] = 9;
                            lastTranslateSpace++;
                            translateBlock.addTranslateLineStart(lastTranslateSpace);
                            translateBlock.addTranslateJustifyData(wordCount, remaining, translateLineNumber);
                        }
                        translateLineNumber++;
                        charBytes[translateIndex] = 10;
                        translateBlock.addTranslateLineStart(translateIndex + 1);
                        // A forced break records wordCount 0. The per-word split (stretchPerGap) then
                        // gives no extra space to that line.
                        translateBlock.addTranslateJustifyData(0, remaining, translateLineNumber);
                        // After a forced break, the next line starts empty with no break
                        // candidate, so its first word cannot move a break back across the line
                        // feed.
                        remaining = lineWidth;
                        lastTranslateSpace = -1;
                    }
                    translateWordWidth = 0;
                    wordCount = 0;
                }
                // Checks the trailing word, as the Arabic loop does after its own loop.
                if (remaining - translateWordWidth < 0 && lastTranslateSpace >= 0) {
                    charBytes[lastTranslateSpace] = 9;
                    translateLineNumber++;
                    lastTranslateSpace++;
                    translateBlock.addTranslateLineStart(lastTranslateSpace);
                    translateBlock.addTranslateJustifyData(wordCount, remaining, translateLineNumber);
                }
                // The closing entry uses the same blockStart + partStart sum as the loop's end, so
                // the last pair of starts covers the block's tail.
                translateBlock.addTranslateLineStart(translateBlock.blockStart + translateBlock.partStart);
                int translateLineCount;
                if (translateBlockEnd > 0) {
                    translateLineCount = translateBlock.lineStartList.size();
                } else {
                    translateLineCount = 0;
                }
                // The translation's line count is stored in viewWidth. The non-zero type case
                // below reads it back from there.
                translateBlock.viewWidth = translateLineCount;

                TextLayout translateResult = doaData.translateLayout;
                int translateRowHeight = translateResult.rowHeight;
                int translateLines;
                switch (translateResult.type) {
                    case 0:
                        translateLines = translateResult.lineCount;
                        break;
                    default:
                        translateLines = translateResult.viewWidth;
                        break;
                }
                translateHeight = translateLines * translateRowHeight;
            } else {
                translateHeight = 0;
            }

            // This step stores the lists themselves rather than copies, which is why every block
            // gets fresh lists.
            ArrayList blockShowTextModeInfoList = doaData.blockShowTextModeInfoList;
            ArrayList arabicStartCharIndexOfEachLineOfBlock = doaData.arabicLayout.lineStartList;
            ArrayList translateStartCharIndexOfEachLineOfBlock = doaData.translateLayout.lineStartList;
            if (translateStartCharIndexOfEachLineOfBlock == null) {
                translateStartCharIndexOfEachLineOfBlock = new ArrayList();
            }
            ArrayList arabicJustifyDataList = doaData.arabicLayout.justifyDataList;
            ArrayList translateJustifyDataList = doaData.translateLayout.justifyDataList;
            if (translateJustifyDataList == null) {
                translateJustifyDataList = new ArrayList();
            }
            // thirdValue and fourthValue become the last two BlockShowTextModeInfo arguments. Each
            // draw item later receives them as pageNumber and soundPart.
            int partNumber = ((LayoutCounters) doaData.getSureArabicAndTranslateInfoList().get(i)).thirdValue;
            int subPartNumber = ((LayoutCounters) doaData.getSureArabicAndTranslateInfoList().get(i)).fourthValue;
            blockShowTextModeInfoList.add(new BlockShowTextModeInfo(arabicHeight, translateHeight, arabicStartCharIndexOfEachLineOfBlock, translateStartCharIndexOfEachLineOfBlock, arabicJustifyDataList, translateJustifyDataList, partNumber, subPartNumber));
        }

        // Flattens the blocks into one list. blockNumber counts from 1, and each block adds its
        // Arabic lines and then, when shown, its translation lines.
        ArrayList<DoaItemAdapter> dataPartList = new ArrayList<>();
        int blockIndex = 0;
        for (Object blockObject : doaData.blockShowTextModeInfoList) {
            int blockNumber = blockIndex + 1;
            // blockIndex can only turn negative through int overflow, which throwIndexOverflow
            // reports.
            if (blockIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            BlockShowTextModeInfo item = (BlockShowTextModeInfo) blockObject;

            // Consecutive entries bound each line, and the final entry only closes the last one.
            // For example, starts [0, 12, 30] copy chars 0 to 11 and 12 to 29.
            // copyOfRangeToIndexCheck throws when an end runs past the array.
            Iterator arabicIterator = item.arabicStartCharIndexForEachLineOfBlock.iterator();
            int index = 0;
            while (arabicIterator.hasNext()) {
                Object lineStartObject = arabicIterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                int lineStart = ((Number) lineStartObject).intValue();
                ArrayList lineStarts = item.arabicStartCharIndexForEachLineOfBlock;
                if (index != lineStarts.size() - 1) {
                    int lineEnd = ((Number) lineStarts.get(nextIndex)).intValue();
                    int size = dataPartList.size();
                    int[] arabicChars = doaData.arabicLayout.getChars();
                    kotlin.collections.ArraysKt.copyOfRangeToIndexCheck(lineEnd, arabicChars.length);
                    int[] lineChars = Arrays.copyOfRange(arabicChars, lineStart, lineEnd);
                    ArrayList textLineData = new ArrayList<>();
                    kotlin.collections.ArraysKt.toCollection(lineChars, textLineData);

                    DoaItemAdapter doaItemAdapter;
                    // Two equal starts give an empty line and no item, so item positions in
                    // dataPartList do not match line indices.
                    if (!textLineData.isEmpty()) {
                        TextMode doaFilterType = TextMode.ARABIC_TEXT;
                        // size is the position this item will take in dataPartList, and
                        // findSearchMatches receives it along with the line.
                        ArrayList arabicSearchMatches = doaData.findSearchMatches(textLineData, doaFilterType, size);
                        TextLayout arabicLayout = doaData.arabicLayout;
                        int layoutType = arabicLayout.type;
                        int doaPartYPosition;
                        switch (layoutType) {
                            case 0:
                                doaPartYPosition = arabicLayout.lineHeight;
                                break;
                            default:
                                doaPartYPosition = arabicLayout.lineHeight;
                                break;
                        }
                        int width;
                        switch (layoutType) {
                            case 0:
                                // For type 0, the line's x start adds the padding to startPos.
                                width = arabicLayout.startPos + arabicLayout.padding;
                                break;
                            default:
                                width = arabicLayout.startPos;
                                break;
                        }
                        // The justify entry is the first one whose lineIndex equals this line's
                        // position in the start list. A line with none gets 0 extra space and
                        // offset 0.
                        ArrayList doaJustifyDataModelList = item.arabicJustifyCharsForEachLineInBlock;
                        Iterator justifyIterator = doaJustifyDataModelList.iterator();
                        DoaJustifyDataModel justifyData = null;
                        while (justifyIterator.hasNext()) {
                            DoaJustifyDataModel element = (DoaJustifyDataModel) justifyIterator.next();
                            if (element.lineIndex == index) {
                                justifyData = element;
                                break;
                            }
                        }
                        int extraSpace = justifyData != null ? justifyData.stretchLength : 0;
                        Iterator justifyIterator2 = doaJustifyDataModelList.iterator();
                        DoaJustifyDataModel justifyData2 = null;
                        while (justifyIterator2.hasNext()) {
                            DoaJustifyDataModel element = (DoaJustifyDataModel) justifyIterator2.next();
                            if (element.lineIndex == index) {
                                justifyData2 = element;
                                break;
                            }
                        }
                        // This offset is relative to the first character of the line (lineStart), not
                        // to the whole char array.
                        int startOffset = justifyData2 != null ? justifyData2.charPosition - lineStart : 0;
                        // The right edge is margin plus viewWidth, matching the inset used by
                        // getScreenHeightAndWidth.
                        int fullWidth = doaData.margin + doaData.viewWidth;

                        DoaFontDrawModel drawModel = new DoaFontDrawModel(arabicSearchMatches, doaPartYPosition, textLineData, width, startOffset, extraSpace, fullWidth, blockNumber, item.pageNumber, item.soundPart);
                        doaItemAdapter = new DoaItemAdapter(doaFilterType, drawModel);
                    } else {
                        doaItemAdapter = null;
                    }

                    if (doaItemAdapter != null) {
                        dataPartList.add(doaItemAdapter);
                    }
                }
                index = nextIndex;
            }

            // Translation items for a block are appended only after all of its Arabic items.
            if (doaData.showTranslate) {
                ArrayList lineStarts = item.translateStartCharIndexForEachLineOfBlock;
                Iterator translateIterator = lineStarts.iterator();
                int translateIndex = 0;
                while (translateIterator.hasNext()) {
                    Object lineStartObject = translateIterator.next();
                    int nextIndex = translateIndex + 1;
                    if (translateIndex < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    int lineStart = ((Number) lineStartObject).intValue();
                    if (translateIndex != lineStarts.size() - 1) {
                        int lineEnd = ((Number) lineStarts.get(nextIndex)).intValue();
                        int size = dataPartList.size();

                        ArrayList translateLine;
                        // A -1 start or end, which is how a block without a translation ends up,
                        // gives an empty line and so no item.
                        if (lineStart != -1 && lineEnd != -1) {
                            int[] translateChars = (int[]) doaData.translateLayout.doaTranslateCharBytes;
                            kotlin.collections.ArraysKt.copyOfRangeToIndexCheck(lineEnd, translateChars.length);
                            int[] lineChars = Arrays.copyOfRange(translateChars, lineStart, lineEnd);
                            translateLine = new ArrayList();
                            kotlin.collections.ArraysKt.toCollection(lineChars, translateLine);
                        } else {
                            translateLine = new ArrayList();
                        }

                        DoaItemAdapter doaItemAdapter2;
                        if (!translateLine.isEmpty()) {
                            TextMode doaFilterType = TextMode.TRANSLATE_TEXT;
                            ArrayList translateSearchMatches = doaData.findSearchMatches(
                                    translateLine,
                                    doaFilterType,
                                    size);

                            TextLayout translateLayout = doaData.translateLayout;
                            int layoutType = translateLayout.type;
                            int startYPos;
                            switch (layoutType) {
                                case 0:
                                    startYPos = translateLayout.lineHeight;
                                    break;
                                default:
                                    startYPos = translateLayout.lineHeight;
                                    break;
                            }
                            int startPos;
                            switch (layoutType) {
                                case 0:
                                    startPos = translateLayout.startPos + translateLayout.padding;
                                    break;
                                default:
                                    startPos = translateLayout.startPos;
                                    break;
                            }
                            // The translation is stretched per word gap. Unlike the Arabic line,
                            // its two justify values go into the draw model's fifth and sixth
                            // slots as a per-gap share and a remainder.
                            ArrayList justifyChars = item.translateJustifyCharsForEachLineInBlock;
                            Iterator justifyIterator = justifyChars.iterator();
                            DoaJustifyDataModel justifyData = null;
                            while (justifyIterator.hasNext()) {
                                DoaJustifyDataModel element = (DoaJustifyDataModel) justifyIterator.next();
                                if (element.lineIndex == translateIndex) {
                                    justifyData = element;
                                    break;
                                }
                            }
                            int wordCount;
                            int stretchPerGap;
                            // The extra width is spread over charIndex gaps. For example, 17 px
                            // over 5 gives 3 px each, and stretchRemainder keeps the remainder of 2 px. A
                            // count of 0 means no stretching and avoids dividing by zero.
                            if (justifyData != null && (wordCount = justifyData.charPosition) != 0) {
                                stretchPerGap = justifyData.stretchLength / wordCount;
                            } else {
                                stretchPerGap = 0;
                            }
                            Iterator justifyIterator2 = justifyChars.iterator();
                            DoaJustifyDataModel justifyData2 = null;
                            while (justifyIterator2.hasNext()) {
                                DoaJustifyDataModel element = (DoaJustifyDataModel) justifyIterator2.next();
                                if (element.lineIndex == translateIndex) {
                                    justifyData2 = element;
                                    break;
                                }
                            }
                            int wordCount2;
                            int stretchRemainder;
                            if (justifyData2 != null && (wordCount2 = justifyData2.charPosition) != 0) {
                                stretchRemainder = justifyData2.stretchLength % wordCount2;
                            } else {
                                stretchRemainder = 0;
                            }

                            // Uses the same search-match, block and part fields as the Arabic
                            // item, so search highlighting and part lookups treat both kinds of
                            // line alike.
                            DoaFontDrawModel doaFontDrawModel = new DoaFontDrawModel(
                                    translateSearchMatches,
                                    startYPos,
                                    translateLine,
                                    startPos,
                                    stretchPerGap,
                                    stretchRemainder,
                                    doaData.margin + doaData.viewWidth,
                                    blockNumber,
                                    item.pageNumber,
                                    item.soundPart
                            );

                            doaItemAdapter2 = new DoaItemAdapter(doaFilterType, doaFontDrawModel);
                        } else {
                            doaItemAdapter2 = null;
                        }

                        if (doaItemAdapter2 != null) {
                            dataPartList.add(doaItemAdapter2);
                        }
                    }
                    translateIndex = nextIndex;
                }
            }
            blockIndex = blockNumber;
        }

        DoaInputArgs inputArgs = this.inputArgs;
        // inputArgs.lastPartPosition is overwritten with the chosen part. A sound-based pick
        // therefore persists as a part number for later passes.
        inputArgs.lastPartPosition = initLastPartPosition(dataPartList);

        MutableLiveData<Integer> _lastPosition = this._lastPosition;

        int value;
        Integer lastPartPositon = this.inputArgs.lastPartPosition;
        value = lastPartPositon != null ? lastPartPositon : 0;
        // Maps the part to a list index. For example, part 3 over items with partNumber [1, 1, 2,
        // 3, 3] gives index 3. No match gives -1, which the next line clamps to 0.
        value = getLastPartItemPosition(dataPartList, value);
        _lastPosition.setValue(value < 0 ? 0 : value);

        // The list is published before the search update, so the ActionLambda built with code 2
        // gets the same list observers see.
        _quranDrawDataUiState.setValue(dataPartList);

        okio.UiHelpers.update((MutableLiveData) _searchUiState, new ActionLambda(2, dataPartList));
    }

    /**
     * -1 and 0 both mean start at the top. In search mode, the first item with any search match
     * wins whatever its part. Otherwise it is the first item whose partNumber equals
     * lastPartPosition, or -1 when none does.
     */
    private int getLastPartItemPosition(ArrayList<DoaItemAdapter> dataPartList, int lastPartPosition) {
        if (lastPartPosition != -1 && lastPartPosition != 0) {
            Iterator<DoaItemAdapter> iterator = dataPartList.iterator();

            int index = 0;

            while (iterator.hasNext()) {
                final DoaItemAdapter dataItemAdapter = iterator.next();
                DoaInputArgs inputArgs = this.inputArgs;

                if (inputArgs.isSearch) {
                    Collection searchMatches = dataItemAdapter.drawModel.searchWord;
                    if (searchMatches != null && !searchMatches.isEmpty())
                        return index;
                }
                else {
                    DoaFontDrawModel doaFontDrawModel = dataItemAdapter.drawModel;
                    int part = doaFontDrawModel.partNumber;

                    if (part == lastPartPosition) {
                        return index;
                    }
                }
                index++;
            }
            return -1;
        }

        return 0;
    }

    /**
     * A non-negative lastPartPosition wins. Failing that, a non-negative lastSoundPosition is
     * mapped to a part. Otherwise the original value is returned, null or negative. null becomes 0
     * at the caller, and a value such as -2 finds no part and ends as 0.
     */
    private Integer initLastPartPosition(ArrayList<DoaItemAdapter> dataPartList) {
        Integer lastPartIndex;

        if (inputArgs.lastPartPosition != null && inputArgs.lastPartPosition >= 0) {
            lastPartIndex = inputArgs.lastPartPosition;
        }
        else if (inputArgs.lastSoundPosition != null && inputArgs.lastSoundPosition >= 0) {
            lastPartIndex = getPartBySoundNumber(inputArgs.lastSoundPosition, dataPartList);
        }
        else {
            lastPartIndex = inputArgs.lastPartPosition;
        }

        return lastPartIndex;
    }

    /**
     * The first line whose soundNumber equals targetSoundNumber gives its part. 0 is returned when no line
     * matches.
     */
    private int getPartBySoundNumber(Integer targetSoundNumber, ArrayList<DoaItemAdapter> dataPartList) {
        // Items are scanned in list order, so within one block the Arabic lines are checked before
        // the translation lines.
        DoaItemAdapter found = null;
        Iterator<DoaItemAdapter> iterator = dataPartList.iterator();

        while (iterator.hasNext()) {
            DoaItemAdapter it = iterator.next();
            int soundNumber = it.drawModel.soundNumber;
            if (targetSoundNumber != null && soundNumber == targetSoundNumber.intValue()) {
                found = it;
                break;
            }
        }

        if (found != null) {
            DoaFontDrawModel drawModel = found.drawModel;
            if (drawModel != null) {
                return drawModel.partNumber;
            }
        }
        return 0;
    }

    /**
     * Starts a new search at selection 0 with no matches. isSearch is left as it was, and the
     * query reaches doaData only when setDoaInfo runs next.
     */
    public void setSearchQuery(String searchQuery, int type) {
        _searchUiState.setValue(new RepeatState(0,
                        searchQuery,
                        kotlin.collections.CollectionsKt.emptyList()
                )
        );

        DoaInputArgs inputArgs = this.inputArgs;
        // searchWords and searchMode are replaced on the shared inputArgs, so a later setDoaInfo
        // or layout pass reads the new mode.
        inputArgs.searchWords = kotlin.collections.CollectionsKt.listOf(searchQuery);

        this.inputArgs.searchMode = type;
    }

    public void showRemindDialog(StructPagePart remindItem) {
        MutableLiveData<Pair<Object, Counter[]>> data = _showRemindDialog;

        Object value = doaRepository.dbHelperLazy.getValue();
        GroupDatabase doaDatabase = (GroupDatabase) value;

        // Counters come from the GroupDatabase for the item's doaNumber and are published together
        // with the item.
        Counter[] counters = doaDatabase.getGroupsWithSelection(0, remindItem.doaNumber);

        data.setValue(new Pair<>(remindItem, counters));
    }

    /**
     * Gathers every published line whose partNumber matches the pressed part: Arabic text first,
     * then a line feed, then the translation. The codes are shaped into a string, tab break marks
     * become spaces, and the ends are trimmed.
     */
    private String getShareText(StructPagePart item) {
        PreferencesHolder doaTextShare = this.doaTextShare;

        ArrayList<DoaItemAdapter> value = _quranDrawDataUiState.getValue();

        ArrayList<Integer> allArabicText = new ArrayList<>();
        ArrayList<Integer> allTranslateText = new ArrayList<>();

        if (value != null) {
            ArrayList<DoaItemAdapter> filteredValue = new ArrayList<>();

            // Matching is by partNumber alone, so every line of that part goes in, across blocks.
            for (DoaItemAdapter filteredItem : value) {
                int itemPageNo = filteredItem.drawModel.partNumber;
                int selectedPartPageNo = item.partNumber;
                if (itemPageNo == selectedPartPageNo) {
                    filteredValue.add(filteredItem);
                }
            }

            for (DoaItemAdapter element : filteredValue) {
                TextMode itemTextType = element.textType;
                DoaFontDrawModel fontDrawModel = element.drawModel;
                TextMode arabicTextModel = TextMode.ARABIC_TEXT;
                if (itemTextType == arabicTextModel) {
                    // Arabic Text
                    allArabicText.addAll(fontDrawModel.textLineData);
                } else {
                    // Translate Text
                    allTranslateText.addAll(fontDrawModel.textLineData);
                }
            }
        }
        // The line feed is added even when no lines matched or no list is published yet.
        allArabicText.add(10); // new line between arabic text and translation
        allArabicText.addAll(allTranslateText);

        int[] shareDoaArray = kotlin.collections.CollectionsKt.toIntArray(allArabicText);
        ZalvolioDataStore preferences = doaTextShare.preferences;
        PartDataLoader loader = preferences.getDataReader();

        // Tabs are the wrapped-break marks written by the layout pass. Turning them into spaces
        // joins wrapped lines back into running text, while line feeds from forced breaks stay.
        return StringsKt.trim(StringsKt.replace(
                new TextShapingLoaderFactory(loader.context).shapeText(shareDoaArray, shareDoaArray.length),
                "\t", " ", false))
                .toString();
    }

    /**
     * apply writes to disk asynchronously but updates the in-memory preferences at once, so the
     * readDoaSettingUiState call right after it already sees the new value.
     */
    public void updateHelpTextStatus(boolean value) {
        SharedPreferences.Editor editor = doaRepository.getPreference().sharedPreferences.edit();
        editor.putBoolean("helpText", value);
        editor.apply();

        readDoaSettingUiState(false, false);
    }

    public void updateUserIsOpeningSetting(boolean isDisplaySettingOpen, boolean isPlayerSettingOpen) {
        this.isDisplaySettingOpen = isDisplaySettingOpen;
        this.isPlayerSettingOpen = isPlayerSettingOpen;
    }

    /**
     * Saved as a pair: the current page index and the given index.
     */
    public void writeLastView(int indexOfPageOfMadaheh) {
        int[] arrayOfInt = new int[2];
        arrayOfInt[0] = inputArgs.pageIndex;
        arrayOfInt[1] = indexOfPageOfMadaheh;

        doaRepository.getPreference().saveLastView(arrayOfInt);
    }

    /**
     * The page name from the input wins unless it is null or blank. Links always pass "", so their
     * title always comes from TreeDatabase for pageIndex.
     */
    private String getCurrentPageTitle() {
        String pageTitle;
        DoaInputArgs inputArgs = this.inputArgs;

        String title = inputArgs.pageName;
        if (title != null && !StringsKt.isBlank(title)) {
            pageTitle = title;
        } else {

            ZalvolioDataStore doaRepository = this.doaRepository;

            TreeDatabase dbDratalor = (TreeDatabase) doaRepository.dataHelperLazy.getValue();
            pageTitle = dbDratalor.getNameForPage(this.inputArgs.pageIndex);
        }

        return pageTitle;
    }

    /**
     * Needs inputArgs, so it is only valid after initInputArguments has set it.
     */
    public void loadPageTitle() {
        _pageTitle.setValue(getCurrentPageTitle());
    }
}
