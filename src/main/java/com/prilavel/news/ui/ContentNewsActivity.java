/*
 * Displays one news record from NewsTable, chosen by idNews, which onCreate parses from the
 * deep-link data. From this screen the user can like the item, vote in its poll, view poll
 * results, refresh it from the server, open its images and follow its action icons. onCreate fills
 * the views through showPageContent before prepareHeader runs, so the header sees like values that
 * are already loaded. The like, send-poll, show-poll and update requests all report to onResponse,
 * which picks a handler from the level field set when the request started. The hit request has its
 * own listener. isRunThread is tied to the loading dialog and gates the like, poll and update
 * handlers, isActive stops alerts after onDestroy, and status tells manageAlert and the dialog
 * callback which kind of message is showing.
 */
package com.prilavel.news.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.prilavel.babonnaeim.R;
import android.graphics.Typeface;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilavel.base.BaseActivity;
import com.prilavel.general.network.retrofit.APIInterface;


import java.io.File;

import app.core.AppLinkHandler;
import app.core.StorageHelper;

import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;
import app.dialog.NoInternetDialog;

import app.network3.ByteResponseListener;
import app.network3.AppLinkRequest;

import api.PaymentConfirmSubscriber;

import app.api.BabRetrofitClient;


import app.holder.DynamicHolder;

import app.factory.NewsTable;

import app.files.FileManager;

import app.listeners.NewsImageLoadListener;
import app.listeners.NewsLinkMovementMethod;

import app.model.NewsItem;

import cache.ImageCacheKey;

/**
 * Shows one stored news item by idNews, with its images, like counter, poll and action icons.
 * Network replies for like, poll and refresh come back through onResponse. The hit reply has its own listener.
 */
public class ContentNewsActivity extends BaseActivity implements View.OnClickListener,
        ByteResponseListener,
        BehaviorDialogListener {
    public static final String notify_key = "notify";
    /**
     * Values for status. manageAlert gives mode 1 to ErrorMess, ShowSource, ServerMesInSendPoll
     * and SMessInShowPoll, and mode 0 to SMessInShowPoll_Getlink. behaviorDialogConfirmPressed
     * opens the poll chart only after a SMessInShowPoll_Getlink alert.
     */
    private static final int ServerMesInSendPoll = 7;
    private static final int SMessInShowPoll_Getlink = 9;
    private static final int SMessInShowPoll = 8;
    private static final int ShowSource = 6;
    private static final int ErrorMess = 5;
    /**
     * One-letter codes that appear in satusIcon. setTag picks an icon for each code and stores the
     * code as the view's tag, and OnClickTag later matches that tag case-insensitively.
     */
    private static final String Site_tag = "w";
    private static final String Source_tag = "s";
    private static final String Donate_tag = "d";
    private static final String BadeSaba_tag = "c";
    private static final String Bab_tag = "b";
    private static final String Kimia_tag = "k";
    private static final String Habl_tag = "h";
    private static final String Nomreh_tag = "n";
    private static final String Rate_tag = "r";
    /**
     * Request kinds. The kind of the request started last is kept in level and decides which
     * handler onResponse calls.
     */
    private static final int LEVEL_HIT = 1;
    private static final int LEVEL_LIKE = 2;
    private static final int LEVEL_SendPoll = 3;
    private static final int LEVEL_ShowPoll = 4;
    private static final int LEVEL_NEWS_UPDATE = 5;
    private static final int IMAGE_FIRST_INDEX = 0;
    private static final int IMAGE_SECOND_INDEX = 1;
    private static final int IMAGE_THIRD_INDEX = 2;
    /**
     * Stored image links carry no scheme, so setImageContent puts this in front before loading
     * from the web.
     */
    private static final String prefix_web = "http://";
    private static final String poll_tag = "po";
    /**
     * Server replies begin with "##", and record parts are split on "##". News fields are split on
     * "~~", and a poll string splits on "@" into its topic and options. "%%" marks an empty field,
     * both in stored news and in replies.
     */
    private static final String recordSplit = "##";
    private static final String feildSplit = "~~";
    private static final String pollSplit = "@";
    private static final String defaultLink = "%%";
    /**
     * Parallel tables indexed 0 to 2, matching imgae_link1..3 as returned by getImageLink and the
     * same slots of fileNameOfImage and imageLoadStatus.
     */
    private static final int[] imageViewOfID = new int[]{R.id.imgNews1, R.id.imgNews2, R.id.imgNews3};
    private static final int[] progressBarOfID = new int[]{R.id.perbar1, R.id.perbar2, R.id.perbar3};
    private String poll = "";
    /**
     * True only while a loading dialog from showMyDialog is open, and dismissMyDialog clears it.
     * The like, poll and update handlers treat a 200 reply that arrives while it is false as an
     * error.
     */
    private boolean isRunThread = false;
    /**
     * like is the value sent and stored when the user likes the item. defaultlike marks an item
     * not yet liked, and setLike sends a request only in that case.
     */
    private int like = 1;
    private int defaultlike = -1;
    /**
     * Id of the shown record, parsed in onCreate. It stays 0 when the intent has no data or no
     * "=".
     */
    private int idNews;
    private String imgae_link1 = "";
    private String imgae_link2 = "";
    private String imgae_link3 = "";
    private String source = "";
    private String satusIcon = "";
    private ContentNewsActivity showContentNews;
    private LoadingDialog progressMyDialog;
    private StorageHelper globalFunction;
    private NewsTable manageNews;
    /**
     * Per slot, the cache file name (the last segment of the link) and whether the image has been
     * shown. The load flags are read by onImageClicked and handed to outside code through
     * getImageLoadStates.
     */
    private String[] fileNameOfImage = new String[]{"", "", ""};
    private boolean[] imageLoadStatus = new boolean[]{false, false, false};
    private int level;
    /**
     * Kind of the message being shown. It is set before each manageAlert call and read by
     * manageAlert and behaviorDialogConfirmPressed.
     */
    private int status;
    private AppCompatActivity myActivity;
    private int like_St;
    private int countLike;
    /**
     * Set true only at the end of onCreate's success path and false in onDestroy. manageAlert and
     * the reply handlers show nothing while it is false.
     */
    private boolean isActive;
    /**
     * Number of poll options, meaning the poll parts after the topic. drawPoll adds the send and
     * result buttons only when it is above 0, and notifyDrawOption walks buttons 1001 to
     * 1000+CountItem.
     */
    private int CountItem;
    /**
     * SelectedItemInNews is the option already voted for and kept in the item column, or -1 for
     * none. SelectedItem is the option checked on screen. showPageContent starts both from the
     * stored item.
     */
    private int SelectedItemInNews = -1;
    private int SelectedItem = -1;
    /**
     * Chart payload taken from a show-poll reply and passed to ChartActivity as "values", together
     * with the poll string.
     */
    private String resultImage = "";

    /******************** LoadFromWeb ********************/
    private void LoadFromWeb(ImageView imageView, ProgressBar perbar, String imageLink, int imageIndex) {
        //direct show in ImageView
        Glide.with(this)
                .load(imageLink)
                .placeholder(R.drawable.photo_empty)
                .listener(new NewsImageLoadListener(this, imageIndex, perbar, 1))
                .into(imageView);
        //save to file
        FileManager savGlideToFile = new FileManager(this, 1);
        // A second Glide request for the same link goes into an ImageCacheKey target. That target
        // is built on a FileManager and carries the slot's cache file name and the news id, while
        // the first request fills the ImageView. fileNameOfImage must already be set by setImage.
        int currId = idNews;
        String fileName = fileNameOfImage[imageIndex];
        ImageCacheKey saveTarget = new ImageCacheKey(savGlideToFile);
        saveTarget.fileName = fileName;
        saveTarget.imageId = currId;
        RequestBuilder request = Glide.with(savGlideToFile.context).load(imageLink);
        request.into(saveTarget);
    }

    /******************** OnClickTag ********************/
    private void OnClickTag(String tag, View v) {

        // Icon tags are single letters compared without case. Poll radio tags such as "po_2" match
        // none of them and fall through to the last branch.
        if (tag.equalsIgnoreCase(BadeSaba_tag)) {
            manageShowBadeSaba();

        } else if (tag.equalsIgnoreCase(Bab_tag)) {
            manageShowBab();

        } else if (tag.equalsIgnoreCase(Kimia_tag)) {
            manageShowNahj();

        } else if (tag.equalsIgnoreCase(Nomreh_tag)) {
            manageShowNomreh();

        } else if (tag.equalsIgnoreCase(Rate_tag)) {
            globalFunction.openCommentPage(this);

        } else if (tag.equalsIgnoreCase(Donate_tag)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.donate.example/"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if (tag.equalsIgnoreCase(Site_tag)) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example"));
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only the site branch catches ActivityNotFoundException, which is thrown when no
            // activity handles the view intent.
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        } else if (tag.equalsIgnoreCase(Source_tag)) {
            // The stored source text appears in an alert, and status ShowSource gives that alert
            // mode 1.
            dismissMyDialog();
            status = ShowSource;
            manageAlert(source);

        } else if (tag.contains(poll_tag)) {

            // Poll tags have the form "po_<option>", so "po_2" gives option 2. Only the check
            // marks are redrawn, not the views. A part after "_" that is not a number makes
            // parseInt throw.
            String strNewId = tag.split("_")[1];
            int newId = Integer.parseInt(strNewId);
            SelectedItem = newId;
            notifyDrawOption();
        }
    }

    /**
     * Closes any loading dialog and shows the generic error text with status ErrorMess. If
     * isActive is false, manageAlert shows nothing.
     */
    private void ShowError() {
        dismissMyDialog();
        status = ErrorMess;
        manageAlert(getString(R.string.ErrorMessage));
    }

    /**
     * Sends ChartActivity the stored poll string and the payload from the last show-poll reply, so
     * resultImage must be set before this is called.
     */
    private void ShowResultImage() {
        Intent intent = new Intent(this, ChartActivity.class);
        intent.putExtra("poll", poll);
        intent.putExtra("values", resultImage);
        startActivity(intent);
    }

    /**
     * Clears isRunThread together with the dialog. A reply that comes in afterwards is handled as
     * an error by the like, poll and update handlers. Nothing happens when no dialog is open.
     */
    private void dismissMyDialog() {
        if (progressMyDialog != null) {
            progressMyDialog.dismiss();
            progressMyDialog = null;
            isRunThread = false;
        }
    }

    private void drawPoll(LinearLayout viewGroup, String[] choices) {
        TextView tvTopic = viewGroup.findViewById(R.id.tvTopicPoll);
        tvTopic.setText(choices[0]);
        ViewGroup options = viewGroup.findViewById(R.id.linear);
        if (options.getChildCount() > 0)
            options.removeAllViewsInLayout();

        for (int i = 1; i < choices.length; i++) {
            View view = LayoutInflater.from(showContentNews).inflate(R.layout.view_customitem, null);
            RadioButton button = view.findViewById(R.id.btnCstItm);
            button.setTag(poll_tag + "_" + i);
            // The fixed id 1000+i lets notifyDrawOption find each button again by its option
            // number.
            button.setId(1000 + i);
            button.setOnClickListener(this);
            // When redrawing, the button for the current SelectedItem comes back checked, so a
            // stored vote stays visible.
            if (SelectedItem == i)
                button.setChecked(true);
            else
                button.setChecked(false);

            TextView txtView = view.findViewById(R.id.txtCstItm);
            txtView.setText(choices[i]);
            txtView.setTextColor(getResources().getColor(R.color.blue2));
            options.addView(view);
            view.setOnClickListener(this);
        }

        // The send and result buttons are added only when the poll has at least one option after
        // its topic.
        if (CountItem > 0) {
            View v = LayoutInflater.from(showContentNews).inflate(R.layout.poll_result_item, null);
            Button sendButton = v.findViewById(R.id.btnConfirm);
            Button resultButton = v.findViewById(R.id.btnResult);

            sendButton.setOnClickListener(this);
            resultButton.setOnClickListener(this);
            options.addView(v);
        }
    }

    /**
     * Built from the current fields on each call, so it reflects links reloaded by
     * showPageContent.
     */
    private String[] getImageLink() {
        return new String[]{imgae_link1, imgae_link2, imgae_link3};
    }

    /**
     * Static accessors that let code outside this class reach the per-slot load flags and the
     * activity reference.
     */
    public static boolean[] getImageLoadStates(ContentNewsActivity activity) {
        return activity.imageLoadStatus;
    }

    public static AppCompatActivity getMyActivity(ContentNewsActivity activity) {
        return activity.myActivity;
    }

    /**
     * The dialog calls this activity's behaviorDialogConfirmPressed or
     * behaviorDialogCancelPressed, and mode comes from manageAlert.
     */
    private void showAlertDialog(int mode, String message) {
        BehaviorDialog dialog = new BehaviorDialog(this);
        dialog.listener = this;
        dialog.mode = mode;
        dialog.setContent(getString(R.string.information_str), message);
        dialog.show2();
    }

    private void showCountLike() {
        // Redraws the like counter after a successful like reply, using the same steps as the like
        // part of showPageContent. The label changes only for like_St -1 (not liked) or 1 (liked),
        // and any other value keeps the current text.
        TextView viewCountLike = currView.findViewById(R.id.tvCountLike);
        viewCountLike.setVisibility(View.VISIBLE);
        TextView tvLikeStatus = currView.findViewById(R.id.tvLikeStatus);
        viewCountLike.setVisibility(View.VISIBLE);
        if (like_St == defaultlike)
            tvLikeStatus.setText(getString(R.string.Every_News_Like_Str));
        else if (like_St == like)
            tvLikeStatus.setText(getString(R.string.like_it_str));
        viewCountLike.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile(FaNum)_Light.ttf"));
        viewCountLike.setText("" + countLike);
        viewCountLike.setOnClickListener(this);
    }

    private void showPageContent() {
        // Reads the record fresh on every call, including after an update reply. It copies links,
        // poll, selection, source and icon codes into fields that the click and reply handlers use
        // later.
        NewsItem allNewsObj = NewsTable.getNews(idNews);
        String title = allNewsObj.title;
        String body = allNewsObj.content2;
        String abstractText = allNewsObj.content;
        String releaseDate = allNewsObj.date;
        like_St = allNewsObj.likeStatus;
        countLike = allNewsObj.likeCount;
        imgae_link1 = allNewsObj.imageLink1;
        imgae_link2 = allNewsObj.imageLink2;
        imgae_link3 = allNewsObj.imageLink3;
        poll = allNewsObj.poll;
        // Both selections start from the stored vote, so an option voted for earlier shows as
        // checked and sendPoll refuses a second vote.
        int selectedIitem = allNewsObj.item;
        SelectedItem = selectedIitem;
        SelectedItemInNews = selectedIitem;
        source = allNewsObj.source;
        satusIcon = allNewsObj.statusIc;

        TextView visitView = currView.findViewById(R.id.txtVisit);
        visitView.setText(getString(R.string.txtSeenPar) + allNewsObj.countVisitor);
        TextView releaseView = currView.findViewById(R.id.txtDate);
        releaseView.setText(releaseDate);

        TextView txtTitleMag = currView.findViewById(R.id.txtTitleMag);
        txtTitleMag.setText(title);

        TextView description = currView.findViewById(R.id.txtDescription);
        // An empty or "%%" body hides its view. Any other body is rendered as HTML, with links
        // handled by NewsLinkMovementMethod and the text aligned right.
        if (body != null && body.length() > 0 && !body.equalsIgnoreCase(defaultLink)) {
            description.setVisibility(View.VISIBLE);
            description.setText(Html.fromHtml(body.trim()));
            description.setLinksClickable(true);
            description.setMovementMethod(new NewsLinkMovementMethod(this));
            description.setGravity(Gravity.RIGHT);
        } else
            description.setVisibility(View.GONE);

        TextView abstracttxt = currView.findViewById(R.id.txtAbstract);
        if (abstractText != null && abstractText.length() > 0
                && !abstractText.equalsIgnoreCase(defaultLink)) {
            abstracttxt.setVisibility(View.VISIBLE);
            abstracttxt.setText(Html.fromHtml(abstractText.trim()));
            abstracttxt.setLinksClickable(true);
            abstracttxt.setMovementMethod(new NewsLinkMovementMethod(this));
            abstracttxt.setGravity(Gravity.RIGHT);
        } else
            abstracttxt.setVisibility(View.GONE);

        // A sendStatus of "0" sends a hit request each time the page is filled. On success,
        // manageResponseHit writes send_st=1 for this id.
        String sendState = allNewsObj.sendStatus;
        if (sendState != null && sendState.compareTo("0") == 0)
            namageHit();
        setImageLink();

        TextView viewCountLike = currView.findViewById(R.id.tvCountLike);
        viewCountLike.setVisibility(View.VISIBLE);
        TextView tvLikeStatus = currView.findViewById(R.id.tvLikeStatus);
        viewCountLike.setVisibility(View.VISIBLE);

        if (like_St == defaultlike)
            tvLikeStatus.setText(getString(R.string.Every_News_Like_Str));
        else if (like_St == like)
            tvLikeStatus.setText(getString(R.string.like_it_str));
        viewCountLike.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile(FaNum)_Light.ttf"));
        viewCountLike.setText("" + countLike);
        viewCountLike.setOnClickListener(this);

        LinearLayout ll = currView.findViewById(R.id.linear_poll);
        // "Best?@A@B" splits into 3 parts, giving CountItem 2. A poll that holds only a topic
        // gives CountItem 0 and is drawn without buttons.
        if (poll != null && poll.length() > 0
                && !poll.equalsIgnoreCase(defaultLink)) {
            ll.setVisibility(View.VISIBLE);
            String[] pollOptions = poll.split(pollSplit);
            CountItem = pollOptions.length - 1;
            drawPoll(ll, pollOptions);
        } else
            ll.setVisibility(View.GONE);
        // Runs last, after satusIcon has been loaded from the record.
        setIconStatus();
    }

    /**
     * Any loading dialog is closed even when the activity is no longer active. The mode is worked
     * out from status before posting, and the dialog is built on the main looper whichever thread
     * calls this.
     */
    private void manageAlert(String message) {
        dismissMyDialog();
        if (!isActive) return;
        int stat = status;
        int mode = (stat == ErrorMess || stat == ShowSource
                || stat == ServerMesInSendPoll || stat == SMessInShowPoll) ? 1 : 0;
        new Handler(Looper.getMainLooper()).post(() -> showAlertDialog(mode, message));
    }

    /**
     * Only a body of exactly "##" counts as success and marks the row as sent. Other bodies, error
     * codes or an inactive activity are ignored without any alert. isRunThread is not checked
     * because the hit request opens no loading dialog.
     */
    private void manageResponseHit(int respond, byte[] body, String message) {
        try {
            String strResponse;
            if ((body != null && body.length > 0) && respond == 200 && isActive) {
                strResponse = new String(body);
                if (!strResponse.startsWith(recordSplit)) return;
                if (strResponse.compareTo(recordSplit) == 0) {
                    try {
                        String sql = "UPDATE TABALE_NEWS SET  send_st=1  WHERE  idnew=" + idNews + " ;";
                        NewsTable.getDatabase().execSQL(sql);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: "##42" splits into "" and "42", so countLike becomes 42 and like_St becomes 1. Both
     * are saved with updateLikeCount before the counter is redrawn. A body without "##" shows the
     * generic error. A 503 shows error_51 and any other non-200 code shows error_53. A 200 reply
     * that is empty or arrives after the dialog closed goes to ShowError.
     */
    private void manageResponseLike(int respond, byte[] body, String message) {
        try {
            String strResponse;
            if ((isRunThread && (body != null && body.length > 0)) && respond == 200 && isActive) {
                strResponse = new String(body);
                strResponse = strResponse.trim();
                if (strResponse.startsWith(recordSplit)) {
                    countLike = Integer.parseInt(strResponse.split(recordSplit)[1]);
                    like_St = like;
                    NewsTable.updateLikeCount(idNews, like_St, countLike);
                    dismissMyDialog();
                    setCountLike();
                } else {
                    dismissMyDialog();
                    ShowError();
                }
            } else if (respond != 200) {
                dismissMyDialog();
                status = ErrorMess;
                if (respond == 503)
                    manageAlert(getString(R.string.error_51));
                else
                    manageAlert(getString(R.string.error_53));
            } else {
                ShowError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * "##" alone means the vote was accepted with no message. "##Thanks" splits into "" and
     * "Thanks", and "Thanks" is shown with status ServerMesInSendPoll. Either way, SelectedItem
     * becomes the stored vote both in memory and in the item column, so later sendPoll calls show
     * PollError2.
     */
    private void manageResponseSendPoll(int responseCode, byte[] body, String message) {
        try {
            String strResponse;
            if ((isRunThread && (body != null && body.length > 0)) && responseCode == 200 && isActive) {
                strResponse = new String(body);
                strResponse = strResponse.trim();
                if (strResponse.startsWith(recordSplit)) {
                    dismissMyDialog();
                    if (strResponse.length() > 2) {
                        String[] tmp = strResponse.split(recordSplit);
                        status = ServerMesInSendPoll;
                        manageAlert(tmp[1]);
                    }
                    SelectedItemInNews = SelectedItem;
                    String sql = "UPDATE TABALE_NEWS SET  item=" + SelectedItemInNews + "  WHERE  idnew=" + idNews + " ;";
                    NewsTable.getDatabase().execSQL(sql);
                } else {
                    dismissMyDialog();
                    ShowError();
                }
            } else if (responseCode != 200) {
                dismissMyDialog();
                status = ErrorMess;
                if (responseCode == 503)
                    manageAlert(getString(R.string.error_51));
                else
                    manageAlert(getString(R.string.error_53));
            } else {
                ShowError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike the other handlers, this one closes the dialog before parsing. array[1] is a message
     * and array[2] a chart payload. "##%%##data" opens the chart at once. "##msg##data" shows msg
     * with status SMessInShowPoll_Getlink, so confirming opens the chart. "##msg" only shows msg
     * with status SMessInShowPoll.
     */
    private void manageResponseShowPoll(int responseCode, byte[] body) {
        try {
            String strResponse;
            if ((isRunThread && (body != null && body.length > 0)) && responseCode == 200 && isActive) {
                dismissMyDialog();
                strResponse = new String(body);
                strResponse = strResponse.trim();
                if (strResponse.startsWith(recordSplit)) {
                    String[] array = strResponse.split(recordSplit);
                    String nowStr = array[1];
                    if (!nowStr.equalsIgnoreCase(defaultLink)) {
                        if (array.length > 2) {
                            status = SMessInShowPoll_Getlink;
                            resultImage = array[2];
                        } else
                            status = SMessInShowPoll;
                        manageAlert(nowStr);
                    } else {
                        if (array.length > 2) {
                            resultImage = array[2];
                            ShowResultImage();
                        }
                    }
                } else
                    ShowError();
            } else {
                dismissMyDialog();
                if (responseCode != 200) {
                    status = ErrorMess;
                    if (responseCode == 503)
                        manageAlert(getString(R.string.error_51));
                    else
                        manageAlert(getString(R.string.error_53));
                } else
                    ShowError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The body after "##" holds fields split on "~~": 0 flag, 1 id, 2 title, 3 description, 4
     * abstract, 5 date, 6 like status, 7 like count, 8 view count, 9 to 11 image links, 12 poll,
     * 13 source, 14 icon codes, 15 hit flag, 16 selected item, 17 viewed count, 18 voice url, 19
     * searchable, 20 min age and 21 max age.
     */
    private void manageResponseUpdate(int responseCode, byte[] body, String message) {
        String strResponse;
        if (isRunThread && responseCode == 200 && (body != null && body.length > 0) && isActive) {
            strResponse = new String(body);
            if (strResponse.startsWith(recordSplit)) {
                try {
                    String strTemp = strResponse.split(recordSplit)[1];
                    String[] splitNews = strTemp.split(feildSplit);
                    // This local status hides the status field, so the field keeps its earlier
                    // value while the reply is parsed.
                    int status = Integer.parseInt(splitNews[0].trim());
                    // Only flag 1 rewrites the row and redraws the page. Any other flag just
                    // closes the dialog.
                    if (status == 1) {
                        int idnew = Integer.parseInt(splitNews[1].trim());
                        String title = splitNews[2];
                        String description = splitNews[3];
                        String abstract1 = splitNews[4];
                        String date = splitNews[5];
                        int likeStatus = Integer.parseInt(splitNews[6].trim());
                        int likeCount = Integer.parseInt(splitNews[7].trim());
                        int viewCount = Integer.parseInt(splitNews[8].trim());
                        String imageLink1 = splitNews[9].trim();
                        String imageLink2 = splitNews[10];
                        String imageLink3 = splitNews[11].trim();
                        String poll = splitNews[12];
                        String source = splitNews[13].trim();
                        String statusIcon = splitNews[14].trim();
                        String hitFlag = splitNews[15].trim();
                        int selectedItem = Integer.parseInt(splitNews[16].trim());
                        int viewedCount = Integer.parseInt(splitNews[17].trim());
                        String voiceUrl = splitNews[18].trim();
                        String searchable = splitNews[19].trim();
                        // An empty field 20 keeps the minimum age at 1, and an empty field 21
                        // keeps the maximum age at "". A reply with fewer than 22 fields throws
                        // here and ends in ShowError through the catch below.
                        int minAge = 1;
                        if (splitNews[20] != null && splitNews[20].length() != 0)
                            minAge = Integer.parseInt(splitNews[20].trim());
                        String maxAge = "";
                        if (splitNews[21] != null && splitNews[21].length() != 0)
                            maxAge = splitNews[21].trim();
                        NewsTable.updateNews(idnew, title, description, abstract1, date,
                                likeStatus, likeCount, viewCount, imageLink1,
                                imageLink2, imageLink3, poll, source, statusIcon,
                                hitFlag, selectedItem, viewedCount, voiceUrl,
                                searchable, minAge, maxAge);
                        // Redraws from the row just written, reading it back by idNews.
                        setPageContent();
                    }
                    dismissMyDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowError();
                }
            } else {
                dismissMyDialog();
                ShowError();
            }
        } else if (responseCode != 200) {
            dismissMyDialog();
            status = ErrorMess;
            if (responseCode == 503)
                manageAlert(getString(R.string.error_51));
            else
                manageAlert(getString(R.string.error_53));
        } else {
            ShowError();
        }
    }

    private void namageHit() {
        // Runs only when the network is up. The call runs on an io thread and is observed on the
        // main thread. No loading dialog is opened, and the reply goes to manageResponseHit
        // through the listener attached below.
        if (globalFunction.isNetworkAvailable(this)) {
            AppLinkRequest myAsyncRequest = new AppLinkRequest(0);
            String saveLinkName = "getHitWebservice";
            int currId = idNews;
            APIInterface newsService = BabRetrofitClient.getInstance().create(APIInterface.class);

            newsService.callGetHit(String.valueOf(currId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PaymentConfirmSubscriber(myAsyncRequest, saveLinkName));

            myAsyncRequest.listener = new ByteResponseListener() {
                @Override
                public void onResponse(int responseCode, byte[] body, String message) {
                    manageResponseHit(responseCode, body, message);
                }
            };
            // level is set as well, and onResponse maps LEVEL_HIT to the same handler.
            level = LEVEL_HIT;
        }
    }

    private void notifyDrawOption() {
        // Changes only the check state of buttons that drawPoll already created with ids 1001 to
        // 1000+CountItem, without rebuilding the rows.
        for (int i = 1; i <= CountItem; i++) {
            RadioButton button = currView.findViewById(1000 + i);
            if (SelectedItem == i)
                button.setChecked(true);
            else
                button.setChecked(false);
        }
    }

    private void onImageClicked(int imageIndex) {

        // If the image has not loaded yet, it is loaded again when online, and otherwise the
        // no-connection dialog opens with mode 2. Once loaded, a tap opens the full-size viewer.
        if (!imageLoadStatus[imageIndex]) {
            if (globalFunction.isNetworkAvailable(this))
                setImage(imageIndex);
            else {
                showAlertErrorCon(this, 2);
            }
        } else {
            showBigImage(imageIndex);
        }
    }

    private void prepareHeader() {
        // Shows the share, refresh and back controls and the like block, and wires them to
        // onClick. It reads like_St and countLike, so it must run after showPageContent has loaded
        // them, as onCreate ensures.
        int[] imageViews = {R.id.h1, R.id.imgUpd, R.id.imgBack};
        int length = imageViews.length;
        TextView imageView;
        for (int i = 0; i < length; i++) {
            imageView = currView.findViewById(imageViews[i]);
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(this);
        }
        TextView viewCountLike = currView.findViewById(R.id.tvCountLike);
        LinearLayout likeLayout = currView.findViewById(R.id.lnrLike);
        likeLayout.setVisibility(View.VISIBLE);
        TextView tvLikeStatus = currView.findViewById(R.id.tvLikeStatus);
        tvLikeStatus.setVisibility(View.VISIBLE);
        if (like_St == defaultlike)
            tvLikeStatus.setText(getString(R.string.Every_News_Like_Str));
        else if (like_St == like)
            tvLikeStatus.setText(getString(R.string.like_it_str));
        viewCountLike.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile(FaNum)_Light.ttf"));
        viewCountLike.setText("" + countLike);
        likeLayout.setOnClickListener(this);
    }

    private void sendPoll() {
        // A vote is sent only when none is stored and an option is checked. Otherwise PollError1
        // appears when nothing is checked, and PollError2 when a vote already exists.
        if (SelectedItemInNews == -1 && SelectedItem != -1) {
            if (globalFunction.isNetworkAvailable(this)) {
                showMyDialog(this);
                AppLinkRequest myAsyncRequest = new AppLinkRequest(0);
                String saveLinkName = "sendPollWebservice";
                int sendId = idNews;
                String SelectPos = "" + SelectedItem;
                APIInterface newsService = BabRetrofitClient.getInstance().create(APIInterface.class);
                newsService.callSendPoll(String.valueOf(sendId), SelectPos)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PaymentConfirmSubscriber(myAsyncRequest, saveLinkName));
                // Unlike the hit request, this reply goes through onResponse, routed by level.
                myAsyncRequest.listener = this;
                level = LEVEL_SendPoll;
            } else {
                globalFunction.showNoConnectionMessage(this);
            }
        } else {
            status = ErrorMess;
            if (SelectedItem == -1)
                manageAlert(getString(R.string.PollError1));
            else
                manageAlert(getString(R.string.PollError2));
        }
    }

    private void setCountLike() {
        // runOnUiThread runs the redraw at once when already on the main thread, and posts it
        // otherwise.
        runOnUiThread(() -> showCountLike());
    }

    private void setIconStatus() {
        // All eight icon slots are hidden first, so codes dropped by a refresh leave no stale
        // icons.
        currView.findViewById(R.id.img1).setVisibility(View.GONE);
        currView.findViewById(R.id.img2).setVisibility(View.GONE);
        currView.findViewById(R.id.img3).setVisibility(View.GONE);
        currView.findViewById(R.id.img4).setVisibility(View.GONE);
        currView.findViewById(R.id.img5).setVisibility(View.GONE);
        currView.findViewById(R.id.img6).setVisibility(View.GONE);
        currView.findViewById(R.id.img7).setVisibility(View.GONE);
        currView.findViewById(R.id.img8).setVisibility(View.GONE);
        if (satusIcon == null || satusIcon.length() <= 0 || satusIcon.equalsIgnoreCase(defaultLink)) {
            return;
        }

        ImageView imageView;
        // One slot per character, in order: "sw" puts the source icon in img1 and the site icon in
        // img2. Characters after the eighth all land in img1, because imageView is reset to img1
        // on each pass.
        for (int index = 0; index < satusIcon.length(); index++) {
            String imageIndicator = satusIcon.substring(index, index + 1);
            imageView = currView.findViewById(R.id.img1);
            if (index == 0)
                imageView = currView.findViewById(R.id.img1);
            else if (index == 1)
                imageView = currView.findViewById(R.id.img2);
            else if (index == 2)
                imageView = currView.findViewById(R.id.img3);
            else if (index == 3)
                imageView = currView.findViewById(R.id.img4);
            else if (index == 4)
                imageView = currView.findViewById(R.id.img5);
            else if (index == 5)
                imageView = currView.findViewById(R.id.img6);
            else if (index == 6)
                imageView = currView.findViewById(R.id.img7);
            else if (index == 7)
                imageView = currView.findViewById(R.id.img8);
            setTag(imageIndicator, imageView);
        }
    }

    private void setImage(int index) {
        String[] imageLinks = getImageLink();
        ImageView linkView = currView.findViewById(imageViewOfID[index]);
        linkView.setOnClickListener(this);
        ProgressBar p = currView.findViewById(progressBarOfID[index]);
        p.setVisibility(View.VISIBLE);
        // The file name is the part of the link after the last "/", so "host/pics/a.jpg" gives
        // "a.jpg". A link with no "/" is used whole.
        fileNameOfImage[index] = imageLinks[index].substring(imageLinks[index].lastIndexOf("/") + 1);
        setImageContent(p, fileNameOfImage[index], imageLinks[index], linkView, index);
    }

    private void setImageContent(ProgressBar perbar, String fileName, String imageLink, ImageView imageView, int imageIndex) {
        FileManager fileManager;
        fileManager = new FileManager(this, 1);
        String directory = fileManager.getImageCacheDirectory();
        // The cache file is the directory followed by idNews, "_" and the file name, for example
        // "57_a.jpg". If it exists it is shown with listener flag 0. Otherwise the web load runs
        // with flag 1.
        File file = new File(directory + idNews + "_" + fileName);
        if (!file.exists())
            LoadFromWeb(imageView, perbar, prefix_web + imageLink, imageIndex);
        else
            Glide.with(this)
                    .as(Drawable.class)
                    .load(file)
                    .placeholder(R.drawable.photo_empty)
                    .listener(new NewsImageLoadListener(this, imageIndex, perbar, 0))
                    .into(imageView);
    }

    private void setImageLink() {
        // Each slot loads only when its link is non-empty and not "%%". Otherwise its frame is
        // hidden.
        if (imgae_link1 != null && imgae_link1.length() > 0 && !imgae_link1.equalsIgnoreCase(defaultLink))
            setImage(IMAGE_FIRST_INDEX);
        else
            currView.findViewById(R.id.frmNews1).setVisibility(View.GONE);

        if (imgae_link2 != null && imgae_link2.length() > 0 && !imgae_link2.equalsIgnoreCase(defaultLink))
            setImage(IMAGE_SECOND_INDEX);
        else
            currView.findViewById(R.id.frmNews2).setVisibility(View.GONE);

        if (imgae_link3 != null && imgae_link3.length() > 0 && !imgae_link3.equalsIgnoreCase(defaultLink))
            setImage(IMAGE_THIRD_INDEX);
        else
            currView.findViewById(R.id.frmNews3).setVisibility(View.GONE);
    }

    private void setLike() {
        // Only an item not yet liked (like_St -1) sends a request, with the value 1. Tapping an
        // already liked counter does nothing.
        if (like_St == defaultlike) {
            if (globalFunction.isNetworkAvailable(this)) {
                showMyDialog(this);
                AppLinkRequest myAsyncRequest = new AppLinkRequest(0);
                String saveLinkName = "setLikeWebservice";
                DynamicHolder manager = new DynamicHolder(15);
                DynamicHolder mGetVersionCode = DynamicHolder.getInstance();
                int currId = idNews;
                int likeSt = like;

                APIInterface newsService = BabRetrofitClient.getInstance().create(APIInterface.class);
                newsService.callSetLike(String.valueOf(currId), String.valueOf(likeSt))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PaymentConfirmSubscriber(myAsyncRequest, saveLinkName));

                myAsyncRequest.listener = this;
                level = LEVEL_LIKE;
            } else {
                globalFunction.showNoConnectionMessage(this);
            }
        }
    }

    private void setPageContent() {
        // Called from onCreate on the main thread, so the page is filled immediately, before
        // prepareHeader.
        runOnUiThread(() -> showPageContent());
    }

    private void setTag(String tag, ImageView img) {
        // An unknown code keeps action empty, so the slot stays hidden with no listener. A known
        // code gets its drawable, becomes visible and keeps the code as its tag for OnClickTag.
        int idRes = R.drawable.ic_hablonotebook_home;
        String action = "";
        if (tag.equalsIgnoreCase(Habl_tag)) {
            idRes = R.drawable.ic_hablonotebook_home;
            action = Habl_tag;
        } else if (tag.equalsIgnoreCase(Bab_tag)) {
            idRes = R.drawable.ic_bab;
            action = Bab_tag;
        } else if (tag.equalsIgnoreCase(Kimia_tag)) {
            idRes = R.drawable.ic_nahj;
            action = Kimia_tag;
        } else if (tag.equalsIgnoreCase(Rate_tag)) {
            idRes = R.drawable.ic_rate;
            action = Rate_tag;
        } else if (tag.equalsIgnoreCase(Donate_tag)) {
            idRes = R.drawable.ic_donate;
            action = Donate_tag;
        } else if (tag.equalsIgnoreCase(Site_tag)) {
            idRes = R.drawable.ic_site;
            action = Site_tag;
        } else if (tag.equalsIgnoreCase(Source_tag)) {
            idRes = R.drawable.ic_source;
            action = Source_tag;
        } else if (tag.equalsIgnoreCase(Nomreh_tag)) {
            idRes = R.drawable.ic_votebetter;
            action = Nomreh_tag;
        } else if (tag.equalsIgnoreCase(BadeSaba_tag)) {
            idRes = R.drawable.ic_bade;
            action = BadeSaba_tag;
        }

        if (action.length() > 0) {
            img.setImageDrawable(getResources().getDrawable(idRes));
            img.setVisibility(View.VISIBLE);
            img.setTag(action);
            img.setOnClickListener(this);
        }
    }

    private void showBigImage(int idrc) {
        // Passes ShowImageActivity the chosen slot's link, the news id and save=true.
        Intent intent = new Intent(this, ShowImageActivity.class);
        String[] imagesLink = getImageLink();
        intent.putExtra("imageLink", imagesLink[idrc]);
        intent.putExtra("id", idNews);
        intent.putExtra("save", true);
        startActivity(intent);
    }

    private void showMyDialog(Context context) {
        // Replaces any open dialog and then marks a request as running. Each request that reports
        // to onResponse opens one first.
        if (progressMyDialog != null)
            dismissMyDialog();

        progressMyDialog = new LoadingDialog(context);
        progressMyDialog.show();
        isRunThread = true;
    }

    private void showPoll() {
        // Requires network, and the reply goes to manageResponseShowPoll through onResponse.
        if (globalFunction.isNetworkAvailable(this)) {
            showMyDialog(this);
            AppLinkRequest myAsyncRequest = new AppLinkRequest(0);
            String saveLinkName = "showPollWebservice";
            int currId = idNews;

            APIInterface newsService = BabRetrofitClient.getInstance().create(APIInterface.class);
            newsService.callShowPoll(String.valueOf(currId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PaymentConfirmSubscriber(myAsyncRequest, saveLinkName));

            myAsyncRequest.listener = this;
            level = LEVEL_ShowPoll;
        } else {
            globalFunction.showNoConnectionMessage(this);
        }
    }

    private void updateNews() {
        // Requires network, and the reply goes to manageResponseUpdate through onResponse.
        if (globalFunction.isNetworkAvailable(this)) {
            showMyDialog(this);
            AppLinkRequest myAsyncRequest = new AppLinkRequest(0);
            String saveLinkName = "getUpdateNewsWebservice";
            int currId = idNews;

            APIInterface newsService = BabRetrofitClient.getInstance().create(APIInterface.class);
            newsService.callGetUpdateNews(String.valueOf(currId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PaymentConfirmSubscriber(myAsyncRequest, saveLinkName));

            myAsyncRequest.listener = this;
            level = LEVEL_NEWS_UPDATE;
        } else {
            globalFunction.showNoConnectionMessage(this);
        }
    }

    /******************** behavior dialog listener ********************/
    @Override
    public void behaviorDialogCancelPressed(boolean isSuccess) {

    }

    @Override
    public void behaviorDialogConfirmPressed(int mode) {
        // Confirm opens the chart only when the last alert used status SMessInShowPoll_Getlink,
        // whose reply also set resultImage.
        if (status == SMessInShowPoll_Getlink)
            ShowResultImage();
    }

    public void manageShowBab() {
        // Opens the other app when it is installed, and otherwise hands the package to
        // AppLinkHandler.launchOrInstall. myActivity is set only in onCreate's success path.
        if (globalFunction.isAppInstalled(myActivity, "com.prilavel.babonnaeim")) {
            globalFunction.openApp(this, "com.prilavel.babonnaeim");
        } else {
            new AppLinkHandler(myActivity).launchOrInstall("com.prilavel.babonnaeim");
        }
    }

    public void manageShowBadeSaba() {
        if (globalFunction.isAppInstalled(myActivity, "com.prilavel.badesaba")) {
            globalFunction.openApp(this, "com.prilavel.badesaba");
        } else {
            new AppLinkHandler(myActivity).launchOrInstall("com.prilavel.badesaba");
        }
    }

    public void manageShowNahj() {
        if (globalFunction.isAppInstalled(myActivity, "com.prilavel.kimia")) {
            globalFunction.openApp(this, "com.prilavel.kimia");
        } else {
            new AppLinkHandler(myActivity).launchOrInstall("com.prilavel.kimia");
        }
    }

    public void manageShowNomreh() {
        if (globalFunction.isAppInstalled(myActivity, "com.prilavel.nomrehbehtar")) {
            globalFunction.openApp(this, "com.prilavel.nomrehbehtar");
        } else {
            new AppLinkHandler(myActivity).launchOrInstall("com.prilavel.nomrehbehtar");
        }
    }

    @Override
    public void onClick(View view) {

        // Dispatches first by view id and then by tag, so one view can take both paths. Poll radio
        // buttons and status icons are handled through their String tags.
        switch (view.getId()) {
            case R.id.btnConfirm:
                sendPoll();
                break;
            case R.id.btnResult:
                showPoll();
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgUpd:
                updateNews();
                break;
            case R.id.imgNews1:
                onImageClicked(0);
                break;
            case R.id.imgNews2:
                onImageClicked(1);
                break;
            case R.id.imgNews3:
                onImageClicked(2);
                break;
            case R.id.h1:
                String strTitle = ((TextView) currView.findViewById(R.id.txtDescription)).getText().toString();
                TextView abstractView = currView.findViewById(R.id.txtAbstract);
                String strAbstract = abstractView.getText().toString();
                // The share text joins the description and abstract text with " \r\n". Hidden
                // views still add whatever text they hold.
                String strShare = strTitle + " \r\n" + strAbstract;
                globalFunction.shareText(this, strShare);
                break;
            case R.id.tvCountLike:
            case R.id.lnrLike:
                setLike();
                break;
        }
        Object tag = view.getTag();
        if (tag instanceof String)
            OnClickTag((String) tag, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showContentNews = this;
        Intent incomeIntent = getIntent();
        Uri directLinkData = incomeIntent.getData();
        if (directLinkData != null) {
            // Deep links carry the id after the first "=", so "...?id=57" gives 57. Without data
            // or "=", idNews stays 0.
            String[] linkParts = directLinkData.toString().split("=");
            if (linkParts.length > 1)
                idNews = Integer.parseInt(linkParts[1].split("&")[0]);
        }
        // The layout has to be set before showPageContent and prepareHeader look up their views.
        globalFunction = StorageHelper.getInstance();

        this.setLayoutView(R.layout.view_content_news, "View_ContentNews");

        manageNews = NewsTable.getInstance();
        // Without a NewsTable instance, the activity closes without drawing anything.
        if (manageNews != null) {
            setPageContent();
            prepareHeader();
            // Marks this id as read, passing it in the form "(57)", then recounts unread items.
            NewsTable.updateReadStatus(1, "(" + idNews + ")");
            NewsTable.countUnread();
            myActivity = this;
            // isActive turns true only here, after drawing. The reply handlers and manageAlert
            // check it.
            isActive = true;
        } else {
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing isActive before anything else stops later replies from raising alerts.
        isActive = false;
        dismissMyDialog();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back closes the loading dialog, which clears isRunThread, and the pending reply is
            // then handled as an error. Default key handling follows in both branches.
            if (progressMyDialog != null && progressMyDialog.isShowing())
                dismissMyDialog();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResponse(int responseCode, byte[] body, String message) {
        // Routes by level, which each request sets when it is started.
        switch (level) {
            case LEVEL_HIT:
                manageResponseHit(responseCode, body, message);
                break;
            case LEVEL_LIKE:
                manageResponseLike(responseCode, body, message);
                break;
            case LEVEL_SendPoll:
                manageResponseSendPoll(responseCode, body, message);
                break;
            case LEVEL_ShowPoll:
                manageResponseShowPoll(responseCode, body);
                break;
            case LEVEL_NEWS_UPDATE:
                manageResponseUpdate(responseCode, body, message);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showAlertErrorCon(Context context, int idStr) {
        // Opens the no-connection dialog in the given mode. onImageClicked passes 2.
        NoInternetDialog dialog = new NoInternetDialog(context);
        dialog.mode = idStr;
        dialog.show2();
    }
}
