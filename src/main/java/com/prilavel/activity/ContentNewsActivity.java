/*
 * Shows one news item, picked by an id read from the launching intent's data URI, using the record
 * that NewsManager holds. The screen fills in the title, two HTML bodies, up to three cached or
 * downloaded images, a like counter, an optional poll and a row of action icons. Taps on like,
 * send poll, show poll and refresh, plus an automatic visit report, each start a web service call
 * and set level first. Every reply then comes back through onResponse, which uses level to pick
 * its handler. The progress dialog, isRunThread and status are shared by all handlers: they decide
 * whether a reply is used and which kind of dialog it opens.
 */
package com.prilavel.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.RequestBuilder;
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.general.network.retrofit.APIInterface;

import java.io.File;
import java.net.HttpURLConnection;

import apiclient.ApiClient;
import apiobserver.WebserviceObserver;
import background.BackgroundSchedulers;
import dialog.ConnectionErrorDialog;
import dialog.DialogBuilder;
import dialog.MyProgressDialog;
import fonts.FontProvider;
import helper.AppHelper;
import helper.GlobalDialog;
import imageload.ImageLoadException;
import imagerequest.ImageRequestListener;
import mainthread.MainThreadSchedulers;
import news.NewsManager;
import newsimage.ImageFolderManager;
import newsmodel.NewsItem;
import webservice.PollRequestCallback;

public class ContentNewsActivity extends BaseActivity
        implements View.OnClickListener, PollRequestCallback.PollRequestListener, DialogBuilder.DialogListener {

    public static final String notify_key = "notify";
    /**
     * Identifies the request in flight. onResponse switches on this value to choose the handler
     * for the reply.
     */
    private static final int LEVEL_HIT = 1;
    private static final int LEVEL_LIKE = 2;
    private static final int LEVEL_SendPoll = 3;
    private static final int LEVEL_ShowPoll = 4;
    private static final int LEVEL_NEWS_UPDATE = 5;
    /**
     * Values for status, not level. ErrorMess has the same number as LEVEL_NEWS_UPDATE, but the
     * two sets are never compared with each other.
     */
    private static final int ErrorMess = 5;
    private static final int ShowSource = 6;
    private static final int ServerMesInSendPoll = 7;
    private static final int SMessInShowPoll = 8;
    private static final int SMessInShowPoll_Getlink = 9;
    /**
     * Stored image links have no scheme, so this prefix is added only when an image is fetched
     * from the network.
     */
    private static final String prefix_web = "http://";
    /**
     * Poll radio buttons carry tags of the form "po_<n>". OnClickTag finds them with contains,
     * after all the one-letter tags have been tried.
     */
    private static final String poll_tag = "po";
    /**
     * Positions in the parallel arrays imageViewOfID, progressBarOfID, fileNameOfImage,
     * imageLoadStatus and getImageLink().
     */
    private static final int IMAGE_FIRST_INDEX = 0, IMAGE_SECOND_INDEX = 1, IMAGE_THIRD_INDEX = 2;
    /**
     * One-letter codes in the news icon-status string. setTag maps each code to a drawable, and
     * OnClickTag maps it to a click action.
     */
    private static final String Habl_tag = "h";
    private static final String Kimia_tag = "k";
    private static final String Bab_tag = "b";
    private static final String Nomreh_tag = "n";
    private static final String Rate_tag = "r";
    private static final String BadeSaba_tag = "c";
    private static final String Site_tag = "w";
    private static final String Source_tag = "s";
    private static final String Donate_tag = "d";
    /**
     * Server marker meaning "no value" for bodies, image links, the poll and the icon string. A
     * field holding it is treated like an empty one.
     */
    private static final String defaultLink = "%%";
    /**
     * A poll is one string made of the title and then its options, joined by "@". For example
     * "Q@A@B" gives title Q and options A and B.
     */
    private static final String pollSplit = "@";
    /**
     * Every successful server reply starts with "##", and its parts are split on the same marker.
     * For example "##42".split gives ["", "42"], so the payload is always at index 1.
     */
    private static final String recordSplit = "##";
    /**
     * Separates the fields inside the news record returned by the update request.
     */
    private static final String feildSplit = "~~";
    /**
     * View ids indexed by image position. Entry i here goes with entry i of progressBarOfID.
     */
    private static final int[] imageViewOfID = {
            R.id.imageView1, R.id.imageView2, R.id.imageView3
    };
    private static final int[] progressBarOfID = {
            R.id.loading1, R.id.loading2, R.id.loading3
    };
    /**
     * idNews comes from the intent URI and stays 0 when there is none. level names the most recent
     * request, so it decides which handler reads the next reply.
     */
    private int idNews, level;
    private AppCompatActivity myActivity;
    private String poll = "";
    /**
     * Holds this activity; used as the context for inflating poll rows.
     */
    private ContentNewsActivity showContentNews;
    /**
     * Non-null only while a spinner is showing. showMyDialog and dismissMyDialog always change it
     * together with isRunThread.
     */
    private MyProgressDialog progressMyDialog;
    private NewsManager manageNews;
    /**
     * isActive becomes true at the end of a successful onCreate and false in onDestroy, which
     * stops alerts after teardown. isRunThread is true while a spinner is open; the like, poll and
     * update handlers accept a success reply only while it holds.
     */
    private boolean isActive, isRunThread = false;
    /**
     * like (1) is the "liked" status and the value sent to the server. defaultlike (-1) means not
     * yet liked. like_St holds the current status, which may be either.
     */
    private int like = 1;
    private int defaultlike = -1;
    private int like_St;
    private int countLike;
    // string link img
    private String imgae_link1 = "", imgae_link2 = "";
    // string link img
    private String imgae_link3 = "";
    private String source = "";
    // satrus icon
    private String satusIcon = "";
    // name img in save
    private String[] fileNameOfImage = {"", "", ""};
    // status Load from Web
    private boolean[] imageLoadStatus = {false, false, false};
    // arry Option Radiobtb poll
    private int SelectedItemInNews = -1;
    /**
     * Option the user is choosing now, counted from 1 in poll order; -1 means none. CountItem is
     * the number of options.
     */
    private int SelectedItem = -1;
    private int CountItem;
    /**
     * Result data taken from a show-poll reply and passed to ChartActivity.
     */
    private String resultImage = "";
    /**
     * Which kind of message is open. manageAlert uses it to choose the dialog type, and
     * behaviorDialogConfirmPressed uses it to decide whether to open the chart.
     */
    private int status;
    private AppHelper globalFunction;

    /**
     * Starts a Glide load of the remote link into the view, with an error drawable for failures.
     * The listener records success or failure and hides the spinner in both cases. The save into
     * the image folder is started right after the load request, not in the callback, and uses the
     * same idNews and file name that setImageContent later checks on disk.
     */
    private void LoadFromWeb(ImageView image, final ProgressBar pro, String link, final int index) {

        RequestBuilder request = (RequestBuilder) com.bumptech.glide.Glide.with(this)
                .load(link)
                //Image when the server is unreachable for the download
                .error(R.drawable.error);

        request.listener(new ImageRequestListener<Drawable>() {

            @Override
            public void onLoaded(Object res) {
                Drawable resource = (Drawable) res;
                // Marks the image as shown, so the next tap goes to showBigImage.
                imageLoadStatus[index] = true;
                pro.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(@Nullable ImageLoadException e) {
                // Leaves the image marked as not shown, so a later tap calls setImage again.
                imageLoadStatus[index] = false;
                pro.setVisibility(View.GONE);
            }

        }).into(image);

        //save from web in folder
        ImageFolderManager manager_folder = new ImageFolderManager(this);
        manager_folder.saveImage(link, idNews, fileNameOfImage[index]);
    }

    /**
     * Performs the action for a tag-carrying view. Exact one-letter tags are tested first, so a
     * poll tag reaches only the last branch. For example "po_3" splits on "_" into ["po", "3"],
     * which makes SelectedItem 3 and re-checks the radio buttons.
     */
    private void OnClickTag(String tag, View v) {
        if (tag.equalsIgnoreCase(BadeSaba_tag)) {
            manageShowBadeSaba();
        } else if (tag.equalsIgnoreCase(Bab_tag)) {
            manageShowBab();
        } else if (tag.equalsIgnoreCase(Kimia_tag)) {
            manageShowNahj();
        } else if (tag.equalsIgnoreCase(Nomreh_tag)) {
            manageShowNomreh();
        } else if (tag.equalsIgnoreCase(Rate_tag)) {
            globalFunction.openRatePage(ContentNewsActivity.this);
        } else if (tag.equalsIgnoreCase(Donate_tag)) {
            globalFunction.getClass();
            // Opens the donation page in a browser as a new task.
            Intent i = new Intent("android.intent.action.VIEW", Uri.parse("http://www.donate.example/m/"));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else if (tag.equalsIgnoreCase(Site_tag)) {
            globalFunction.getClass();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (tag.equalsIgnoreCase(Source_tag)) {
            // Closes any spinner, then shows the item's source text. status ShowSource makes it an
            // information dialog of type 1.
            dismissMyDialog();
            status = ShowSource;
            manageAlert(source);
        } else if (tag.contains(poll_tag)) {
            String[] strs = tag.split("_");
            SelectedItem = Integer.parseInt(strs[1]);
            notifyDrawOption();
        }
    }

    /**
     * Shows the generic error text with status ErrorMess, which gives dialog type 1.
     */
    private void ShowError() {
        dismissMyDialog();
        status = ErrorMess;
        manageAlert(getString(R.string.ERROR));
    }

    /**
     * Opens the chart screen with the raw poll string (title and options) and the result data from
     * the last show-poll reply.
     */
    private void ShowResultImage() {
        Intent i = new Intent(ContentNewsActivity.this, ChartActivity.class);
        i.putExtra("poll", poll);
        i.putExtra("values", resultImage);
        startActivity(i);
    }

    /**
     * Clears isRunThread only when a dialog exists. With no spinner open, the flag keeps its
     * value.
     */
    private void dismissMyDialog() {
        if (progressMyDialog != null) {
            progressMyDialog.close();
            progressMyDialog = null;
            isRunThread = false;
        }
    }

    /**
     * Draws the poll: pill[0] is the title and pill[1..] are the options. Old rows are removed
     * first, so a redraw after an update does not add copies. Each radio button gets tag "po_i"
     * and id i+1000, so option 2 is tagged "po_2" with id 1002; notifyDrawOption relies on these
     * ids. The send and show buttons are added only when the poll has at least one option.
     */
    private void drawPoll(LinearLayout root_pollsLL, String[] pill) {
        ((TextView) root_pollsLL.findViewById(R.id.pollTitle_tv)).setText(pill[0]);
        LinearLayout optionsLL = root_pollsLL.findViewById(R.id.linear);
        if (optionsLL.getChildCount() > 0) {
            optionsLL.removeAllViewsInLayout();
        }
        for (int i = 1; i < pill.length; i++) {
            View RGgroup = LayoutInflater.from(showContentNews)
                    .inflate(R.layout.radiobtn_layer, null);
            RadioButton op = RGgroup.findViewById(R.id.sc_rb);
            op.setTag("po" + "_" + i);
            op.setId(i + 1000);
            op.setOnClickListener(this);
            //if Selected poll Draw
            if (SelectedItem == i) {
                op.setChecked(true);
            } else {
                op.setChecked(false);
            }
            TextView TVOp = RGgroup.findViewById(R.id.label);
            TVOp.setText(pill[i]);
            TVOp.setTextColor(getResources().getColor(R.color.pollItemColor));
            optionsLL.addView(RGgroup);
            RGgroup.setOnClickListener(this);
        }
        if (CountItem > 0) {
            View poll_btns = LayoutInflater.from(showContentNews)
                    .inflate(R.layout.poll_botton, null);
            Button sendpoll = poll_btns.findViewById(R.id.btn_send);
            sendpoll.setOnClickListener(this);
            Button showpoll = poll_btns.findViewById(R.id.btn_show);
            showpoll.setOnClickListener(this);
            optionsLL.addView(poll_btns);
        }
    }

    /**
     * Refreshes the like glyph and count on the UI thread. A status of -1 shows the outline glyph
     * and 1 the filled one; any other value leaves the glyph as it was. The count is drawn in the
     * icon typeface and becomes tappable.
     */
    private void setCountLike() {
        runOnUiThread(() -> {
            TextView l_f = (TextView) currView.findViewById(R.id.tvLike);
            l_f.setVisibility(View.VISIBLE);
            TextView f = (TextView) currView.findViewById(R.id.LikeFi);
            l_f.setVisibility(View.VISIBLE);
            if (like_St == defaultlike) {
                f.setText(getString(R.string.bs_like));
            } else if (like_St == like) {
                f.setText(getString(R.string.bs_heart_fill));
            }
            l_f.setTypeface(FontProvider.getIconTypeface());
            l_f.setText("" + countLike);
            l_f.setOnClickListener(this);
        });
    }

    /**
     * Reloads the item from NewsManager and redraws the screen on the UI thread. All fields are
     * copied before anything is drawn, because setImageLink, setCountLike, drawPoll and
     * setIconStatus read those fields and not the item. SelectedItem is reset to the stored
     * selection, so a choice not yet sent is lost when the screen is refreshed.
     */
    private void setPageContent() {

        runOnUiThread(() -> {

            NewsItem News_item = manageNews.getNews(idNews);
            String title = News_item.title;
            String text1 = News_item.description1;
            String text2 = News_item.description2;
            String date = News_item.date;
            // like status
            like_St = News_item.likeStatus;
            // like count
            countLike = News_item.likeCount;
            // imageLink
            imgae_link1 = News_item.imageLink1;
            imgae_link2 = News_item.imageLink2;
            imgae_link3 = News_item.imageLink3;
            // poll
            poll = News_item.poll;
            SelectedItem = SelectedItemInNews = News_item.pollSelected;
            source = News_item.source;
            satusIcon = News_item.iconStatus;
            // set visitor date title body
            ((TextView) currView.findViewById(R.id.countVisitor))
                    .setText(getString(R.string.visitor) + News_item.visitCount);
            ((TextView) currView.findViewById(R.id.dateNews)).setText(date);
            globalFunction.getClass();
            ((TextView) currView.findViewById(R.id.titlePage)).setText(title);
            TextView Text1 = currView.findViewById(R.id.textView1);
            // A body is shown only when it is present, non-empty and not "%%". It is parsed as
            // HTML, and LinkClickMovement sends link taps through GlobalDialog.
            if (text1 != null && text1.length() > 0 && !text1.equalsIgnoreCase(defaultLink)) {
                Text1.setVisibility(View.VISIBLE);
                Text1.setText(Html.fromHtml(text1.trim()));
                Text1.setLinksClickable(true);
                Text1.setMovementMethod(new LinkClickMovement());
                Text1.setGravity(Gravity.RIGHT);
            } else {
                Text1.setVisibility(View.GONE);
            }
            TextView Text2 = currView.findViewById(R.id.textView2);
            if (text2 != null && text2.length() > 0 && !text2.equalsIgnoreCase(defaultLink)) {
                Text2.setVisibility(View.VISIBLE);
                Text2.setText(Html.fromHtml(text2.trim()));
                Text2.setLinksClickable(true);
                Text2.setMovementMethod(new LinkClickMovement());
                Text2.setGravity(Gravity.RIGHT);
            } else {
                Text2.setVisibility(View.GONE);
            }
            // A hit value of "0" means this visit has not been reported yet. namageHit sends it,
            // and manageResponseHit marks it sent, so the report repeats on each opening until the
            // server confirms it.
            String s_hit = News_item.hit;
            //send Hit anounceing
            if (s_hit != null) {
                if (s_hit.compareTo("0") == 0) {
                    namageHit();
                }
            }
            //set image
            setImageLink();
            //set count like
            setCountLike();
            //***** Show poll Layouts*****
            LinearLayout root_pollsLL = currView.findViewById(R.id.pill_in);
            // For example "Q@A@B" gives CountItem 2 and draws two options with buttons. A poll
            // holding only "Q" gives CountItem 0, so it draws the title with no options or
            // buttons.
            if (poll != null && poll.length() > 0 && !poll.equalsIgnoreCase(defaultLink)) {
                root_pollsLL.setVisibility(View.VISIBLE);
                String[] pill = poll.split(pollSplit);
                CountItem = pill.length - 1;
                //*****Show poll in Layout*****
                drawPoll(root_pollsLL, pill);
            } else {
                root_pollsLL.setVisibility(View.GONE);
            }

            setIconStatus();
        });
    }

    /**
     * Always closes the spinner first, and shows nothing once the activity is inactive. Error,
     * source, send-poll and plain show-poll messages get dialog type 1. Every other status gets
     * type 0, which includes SMessInShowPoll_Getlink, whose confirm opens the chart. The type is
     * worked out before posting, from the status at the time of the call.
     */
    private void manageAlert(String message) {
        dismissMyDialog();
        if (!isActive) {
            return;
        }
        boolean isPoolErrorOrSource =
                status == ErrorMess || status == ShowSource ||
                        status == ServerMesInSendPoll || status == SMessInShowPoll;
        new android.os.Handler(Looper.getMainLooper()).post(() -> {
            DialogBuilder dialog = new DialogBuilder(ContentNewsActivity.this);
            // Set as listener so the dialog's confirm and cancel reach this activity's
            // DialogBuilder callbacks.
            dialog.listener = this;
            if (isPoolErrorOrSource) {
                dialog.dialogType = 1;
            } else {
                dialog.dialogType = 0;
            }
            dialog.setContent(getString(R.string.information_str), message);
            dialog.show();
        });
    }

    /**
     * Marks the hit as sent only when the reply is exactly "##". Any other reply, error code or
     * exception is ignored without a message, because this request shows no spinner, and hit stays
     * "0".
     */
    private void manageResponseHit(int errorCode, byte[] response, String url) {
        try {
            if (response != null && response.length > 0 && errorCode == HttpURLConnection.HTTP_OK && isActive) {
                String result = new String(response);
                if (result.startsWith(recordSplit) &&
                        result.compareTo(recordSplit) == 0) {
                    manageNews.setHitSent(idNews);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a 200 reply "##<count>" while the spinner is open, for example "##42": the count becomes
     * 42, the status becomes liked, both are stored and the like view is redrawn. A reply without
     * the marker shows the generic error. Code 503 and other non-200 codes show their own
     * connection messages, whether or not a spinner is open. An empty 200 reply shows the generic
     * error only while the spinner is open.
     */
    private void manageResponseLike(int errorCode, byte[] response, String url) {
        try {
            if (isRunThread && response != null && response.length > 0 && errorCode == HttpURLConnection.HTTP_OK && isActive) {
                String result = new String(response).trim();
                if (result.startsWith(recordSplit)) {
                    String[] strs = result.split(recordSplit);
                    int PLike = Integer.parseInt(strs[1]);
                    countLike = PLike;
                    like_St = like;
                    manageNews.updateLike(idNews, like_St, PLike);
                    dismissMyDialog();
                    setCountLike();
                } else {
                    dismissMyDialog();
                    ShowError();
                }
            } else if (errorCode != HttpURLConnection.HTTP_OK) {
                dismissMyDialog();
                status = ErrorMess;
                if (errorCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                    manageAlert(getString(R.string.error_Unavilable_http));
                } else {
                    manageAlert(getString(R.string.error_connet_gprs));
                }
            } else if (isRunThread) {
                ShowError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A reply of exactly "##" (two characters) is a silent success. A longer one such as
     * "##Thanks" shows "Thanks" as a type 1 message. In both cases the choice is then copied into
     * SelectedItemInNews and stored, which blocks any further vote. The last branch shows the
     * generic error for a 200 reply that failed any other check, including after the spinner was
     * closed.
     */
    private void manageResponseSendPoll(int errorCode, byte[] response, String url) {
        try {
            if (isRunThread && response != null && response.length > 0 && errorCode == HttpURLConnection.HTTP_OK && isActive) {
                String result = new String(response).trim();
                if (result.startsWith(recordSplit)) {
                    dismissMyDialog();
                    if (result.length() > 2) {
                        String[] strs = result.split(recordSplit);
                        String message = strs[1];
                        status = ServerMesInSendPoll;
                        manageAlert(message);
                    }
                    SelectedItemInNews = SelectedItem;
                    manageNews.updatePollSelected(idNews, SelectedItemInNews);
                } else {
                    dismissMyDialog();
                    ShowError();
                }
            } else if (errorCode != HttpURLConnection.HTTP_OK) {
                dismissMyDialog();
                status = ErrorMess;
                if (errorCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                    manageAlert(getString(R.string.error_Unavilable_http));
                } else {
                    manageAlert(getString(R.string.error_connet_gprs));
                }
            } else {
                ShowError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the reply to a request for poll results. "##%%##X" opens the chart with X as its data,
     * and "##%%" alone shows nothing. "##text" shows the text as a type 1 message. "##text##X"
     * shows the text with status SMessInShowPoll_Getlink, so confirming the dialog opens the
     * chart.
     */
    private void manageResponseShowPoll(int errorCode, byte[] response) {
        try {
            if (isRunThread && response != null && response.length > 0 && errorCode == HttpURLConnection.HTTP_OK && isActive) {
                dismissMyDialog();
                String result = new String(response).trim();
                if (result.startsWith(recordSplit)) {
                    String[] strs = result.split(recordSplit);
                    String Data = strs[1];
                    if (!Data.equalsIgnoreCase(defaultLink)) {
                        if (strs.length > 2) {
                            status = SMessInShowPoll_Getlink;
                        } else {
                            status = SMessInShowPoll;
                        }
                        manageAlert(Data);
                    } else {
                        if (strs.length > 2) {
                            resultImage = strs[2];
                            ShowResultImage();
                        }
                    }
                } else {
                    ShowError();
                }
            } else {
                dismissMyDialog();
                if (errorCode != HttpURLConnection.HTTP_OK) {
                    status = ErrorMess;
                    if (errorCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                        manageAlert(getString(R.string.error_Unavilable_http));
                    } else {
                        manageAlert(getString(R.string.error_connet_gprs));
                    }
                } else {
                    ShowError();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply "##" + record is split on "~~" into 22 fields, indexes 0 to 21. It is applied only
     * when field 0 parses to 1; otherwise the spinner just closes. The record's own id field, not
     * idNews, is the key passed to updateNews. A record that is short or has a field that is not a
     * number throws inside the try and ends in the generic error.
     */
    private void manageResponseUpdate(int errorCode, byte[] response, String url) {
        if (isRunThread && errorCode == HttpURLConnection.HTTP_OK && response != null && response.length > 0 && isActive) {
            String result = new String(response);
            if (result.startsWith(recordSplit)) {
                try {
                    String[] strs = result.split(recordSplit);
                    String[] news = strs[1].split(feildSplit);
                    if (Integer.parseInt(news[0].trim()) == 1) {
                        int id = Integer.parseInt(news[1].trim());
                        String title = news[2];
                        String desc1 = news[3];
                        String desc2 = news[4];
                        String date = news[5];
                        int count = Integer.parseInt(news[6].trim());
                        int visit = Integer.parseInt(news[7].trim());
                        int STATUS = Integer.parseInt(news[8].trim());
                        String IMAGE_LINK_1 = news[9].trim();
                        String IMAGE_LINK_2 = news[10];
                        String IMAGE_LINK_3 = news[11].trim();
                        String SOURCE = news[12];
                        String POLL = news[13].trim();
                        String POLL_ID = news[14].trim();
                        String POLL_RESULT = news[15].trim();
                        int POLL_STATUS = Integer.parseInt(news[16].trim());
                        int POLL_SELECTED = Integer.parseInt(news[17].trim());
                        String NEWS_SATUS = news[18].trim();
                        String ICON_STATUS = news[19].trim();
                        // An empty hit field is stored as 1 (already reported), and an empty last
                        // field becomes an empty string.
                        int HIT = (news[20] == null || news[20].length() == 0) ? 1 : Integer.parseInt(news[20].trim());
                        String TITLE = (news[21] != null && news[21].length() != 0) ? news[21].trim() : "";
                        manageNews.updateNews(id, title, desc1, desc2, date, count, visit, STATUS, IMAGE_LINK_1, IMAGE_LINK_2, IMAGE_LINK_3, SOURCE, POLL, POLL_ID, POLL_RESULT, POLL_STATUS, POLL_SELECTED, NEWS_SATUS, ICON_STATUS, HIT, TITLE);
                        // Redraws from the store, so the screen shows the values just saved,
                        // including a new poll and new images.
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
        } else if (errorCode != HttpURLConnection.HTTP_OK) {
            dismissMyDialog();
            status = ErrorMess;
            if (errorCode == HttpURLConnection.HTTP_UNAVAILABLE) {
                manageAlert(getString(R.string.error_Unavilable_http));
            } else {
                manageAlert(getString(R.string.error_connet_gprs));
            }
        } else if (isRunThread) {
            ShowError();
        }
    }

    /**
     * Reports the visit only when the network is available. It opens no spinner, which is why
     * manageResponseHit does not check isRunThread.
     */
    private void namageHit() {
        if (globalFunction.isNetworkAvailable(this)) {
            //****Webservice*****
            PollRequestCallback pollRequest = new PollRequestCallback(this);
            int id = idNews;
            String tag = "getHitWebservice";
            ApiClient.getInstance().create(APIInterface.class).callGetHit(String.valueOf(id))
                    .subscribeOn(BackgroundSchedulers.io).observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new WebserviceObserver(pollRequest, tag));
            pollRequest.listener = this;
            level = LEVEL_HIT;
        }
    }

    /**
     * Acts as a radio group. Each button sits in its own inflated row, so the buttons are found by
     * id i+1000 and only the one at SelectedItem is left checked.
     */
    private void notifyDrawOption() {
        for (int i = 1; i <= CountItem; i++) {
            RadioButton op = currView.findViewById(i + 1000);
            if (SelectedItem == i) {
                op.setChecked(true);
            } else {
                op.setChecked(false);
            }
        }
    }

    /**
     * An image that is not yet shown is loaded again when the network is available; otherwise a
     * connection error dialog of type 2 appears. A shown image opens full-size.
     */
    private void onImageClicked(int index) {

        if (!imageLoadStatus[index]) {
            //if Connection Android
            if (globalFunction.isNetworkAvailable(this)) {
                setImage(index);
            } else {
                //No connection to the network
                showAlertErrorCon(this, 2);
            }
        } else {
            showBigImage(index);
        }
    }

    /**
     * Shows the share, refresh and back icons and prepares the like area. In onCreate this runs
     * after setPageContent. runOnUiThread runs at once on the main thread, so like_St and
     * countLike are already filled in here.
     */
    private void prepareHeader() {

        int iconId[] = {R.id.ivShare, R.id.ivNewsUpdate, R.id.header_action_navigation_back};

        for (int anIconId : iconId) {
            TextView currIconTextView = currView.findViewById(anIconId);
            currIconTextView.setVisibility(View.VISIBLE);
            currIconTextView.setOnClickListener(this);
        }

        TextView l_f = (TextView) currView.findViewById(R.id.tvLike);
        LinearLayout l_ll = (LinearLayout) currView.findViewById(R.id.likeLL);
        l_ll.setVisibility(View.VISIBLE);
        TextView f = (TextView) currView.findViewById(R.id.LikeFi);
        f.setVisibility(View.VISIBLE);
        if (like_St == defaultlike) {
            f.setText(getString(R.string.bs_like));
        } else if (like_St == like) {
            f.setText(getString(R.string.bs_heart_fill));
        }
        l_f.setTypeface(FontProvider.getIconTypeface());
        l_f.setText("" + countLike);
        l_ll.setOnClickListener(this);
    }

    /**
     * Sends a vote only when none has been sent before and an option is chosen. The 1-based option
     * index goes as text. With no option chosen it shows selectItem_error; with a vote already
     * sent it shows sendpoll_error.
     */
    private void sendPoll() {
        if (SelectedItemInNews == -1 && SelectedItem != -1) {
            if (globalFunction.isNetworkAvailable(this)) {
                showMyDialog(this);
                //****Webservice*****
                PollRequestCallback pollRequest = new PollRequestCallback(this);
                int id = idNews;
                String poll_selected = SelectedItem + "";
                String tag = "sendPollWebservice";
                ApiClient.getInstance().create(APIInterface.class).callSendPoll(String.valueOf(id), poll_selected)
                        .subscribeOn(BackgroundSchedulers.io).observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new WebserviceObserver(pollRequest, tag));
                pollRequest.listener = this;
                level = LEVEL_SendPoll;
            } else {
                globalFunction.showNoNetworkMessage(this);
            }
        } else {
            status = ErrorMess;
            if (SelectedItem == -1) {
                manageAlert(getString(R.string.selectItem_error));
            } else {
                manageAlert(getString(R.string.sendpoll_error));
            }
        }
    }

    /**
     * Hides all eight icons, then shows one for each character of the status string, in order. For
     * example "hs" puts the code-h icon in ic_1 and the source icon in ic_2. A character with no
     * matching code leaves its slot hidden.
     */
    private void setIconStatus() {
        //reset Icons
        currView.findViewById(R.id.ic_1).setVisibility(View.GONE);
        currView.findViewById(R.id.ic_2).setVisibility(View.GONE);
        currView.findViewById(R.id.ic_3).setVisibility(View.GONE);
        currView.findViewById(R.id.ic_4).setVisibility(View.GONE);
        currView.findViewById(R.id.ic_5).setVisibility(View.GONE);
        currView.findViewById(R.id.ic_6).setVisibility(View.GONE);
        currView.findViewById(R.id.ic_7).setVisibility(View.GONE);
        currView.findViewById(R.id.ic_8).setVisibility(View.GONE);
        String TAG;
        if (satusIcon != null && satusIcon.length() > 0 && !satusIcon.equalsIgnoreCase(defaultLink)) {
            for (int i = 0; i < satusIcon.length(); i++) {
                TAG = satusIcon.substring(i, i + 1);
                ImageView im = currView.findViewById(R.id.ic_1);
                if (i == 0) {
                    im = (ImageView) currView.findViewById(R.id.ic_1);
                } else if (i == 1) {
                    im = (ImageView) currView.findViewById(R.id.ic_2);
                } else if (i == 2) {
                    im = (ImageView) currView.findViewById(R.id.ic_3);
                } else if (i == 3) {
                    im = (ImageView) currView.findViewById(R.id.ic_4);
                } else if (i == 4) {
                    im = (ImageView) currView.findViewById(R.id.ic_5);
                } else if (i == 5) {
                    im = (ImageView) currView.findViewById(R.id.ic_6);
                } else if (i == 6) {
                    im = (ImageView) currView.findViewById(R.id.ic_7);
                } else if (i == 7) {
                    im = (ImageView) currView.findViewById(R.id.ic_8);
                }
                setTag(TAG, im);
            }
        }
    }

    /**
     * The file name is the text after the last "/". For example "host/a/b.jpg" gives "b.jpg". A
     * link with no "/" is used whole.
     */
    private void setImage(int index) {
        String[] imagelinks = getImageLink();
        ImageView image = currView.findViewById(imageViewOfID[index]);
        image.setOnClickListener(this);
        final ProgressBar pro = currView.findViewById(progressBarOfID[index]);
        pro.setVisibility(View.VISIBLE);
        fileNameOfImage[index] = imagelinks[index].substring(
                imagelinks[index].lastIndexOf("/") + 1
        );
        setImageContent(pro, fileNameOfImage[index], imagelinks[index], image, index);
    }

    private void setImageContent(ProgressBar pro, String fileName, String imagesWeb, ImageView image, int index) {

        ImageFolderManager manager_folder = new ImageFolderManager(this);
        String path_loc = manager_folder.getFolderPath();

        String file_app = path_loc + idNews + "_" + fileName;
        File file = new File(file_app);
        if (!file.exists()) {
            String image_link = prefix_web + imagesWeb;
            LoadFromWeb(image, pro, image_link, index);
        } else {
            RequestBuilder request = (RequestBuilder) com.bumptech.glide.Glide.with(this)
                    .load(file)
                    //Image when the server is unreachable for the download
                    .error(R.drawable.error);

            request.listener(new ImageRequestListener<Drawable>() {

                @Override
                public void onLoaded(Object res) {
                    Drawable resource = (Drawable) res;
                    imageLoadStatus[index] = true;
                    pro.setVisibility(View.GONE);
                }

                @Override
                public void onFailed(@Nullable ImageLoadException e) {
                    imageLoadStatus[index] = false;
                    pro.setVisibility(View.GONE);
                }

            }).into(image);

        }
    }

    /**
     * Loads each image whose link is present and not "%%", and hides the frame of each one that is
     * missing.
     */
    private void setImageLink() {
        if (imgae_link1 != null && imgae_link1.length() > 0 && !imgae_link1.equalsIgnoreCase(defaultLink)) {
            setImage(IMAGE_FIRST_INDEX);
        } else {
            currView.findViewById(R.id.imageView1_fl).setVisibility(View.GONE);
        }
        if (imgae_link2 != null && imgae_link2.length() > 0 && !imgae_link2.equalsIgnoreCase(defaultLink)) {
            setImage(IMAGE_SECOND_INDEX);
        } else {
            currView.findViewById(R.id.imageView2_fl).setVisibility(View.GONE);
        }
        if (imgae_link3 != null && imgae_link3.length() > 0 && !imgae_link3.equalsIgnoreCase(defaultLink)) {
            setImage(IMAGE_THIRD_INDEX);
        } else {
            currView.findViewById(R.id.imageView3_fl).setVisibility(View.GONE);
        }
    }

    /**
     * Works only while the item is not liked, so a like cannot be sent twice. The value sent is
     * the like constant (1), and the reply supplies the new count.
     */
    private void setLike() {
        if (like_St == defaultlike) {
            if (globalFunction.isNetworkAvailable(this)) {
                showMyDialog(this);
                //****Webservice*****
                PollRequestCallback pollRequest = new PollRequestCallback(this);
                String pk = getPackageName();
                int versionCode = 0;
                try {
                    PackageInfo pInfo;
                    pInfo = getPackageManager().getPackageInfo(pk, 0);
                    versionCode = pInfo.versionCode;
                } catch (Exception ignored) {
                }
                int id = idNews;
                int like_St = ContentNewsActivity.this.like;
                String tag = "setLikeWebservice";
                ApiClient.getInstance().create(APIInterface.class).callSetLike(String.valueOf(id), String.valueOf(like_St))
                        .subscribeOn(BackgroundSchedulers.io).observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(new WebserviceObserver(pollRequest, tag));
                pollRequest.listener = this;

                level = LEVEL_LIKE;
            } else {
                globalFunction.showNoNetworkMessage(this);
            }
        }
    }

    /**
     * Maps a one-letter code to its drawable and stores the code as the view's tag, so onClick
     * passes taps to OnClickTag. Unknown codes leave the view untouched and hidden.
     */
    private void setTag(String status, ImageView im) {
        int index;
        String TAG = "";

        if (status.equalsIgnoreCase(Habl_tag)) {
            index = R.drawable.n_ic_habl;
            TAG = Habl_tag;
        } else if (status.equalsIgnoreCase(Bab_tag)) {
            index = R.drawable.n_ic_bab;
            TAG = Bab_tag;
        } else if (status.equalsIgnoreCase(Kimia_tag)) {
            index = R.drawable.n_ic_kimian;
            TAG = Kimia_tag;
        } else if (status.equalsIgnoreCase(Rate_tag)) {
            index = R.drawable.n_ic_rate;
            TAG = Rate_tag;
        } else if (status.equalsIgnoreCase(Donate_tag)) {
            index = R.drawable.n_ic_donate;
            TAG = Donate_tag;
        } else if (status.equalsIgnoreCase(Site_tag)) {
            index = R.drawable.n_ic_site;
            TAG = Site_tag;
        } else if (status.equalsIgnoreCase(Source_tag)) {
            index = R.drawable.n_ic_source;
            TAG = Source_tag;
        } else if (status.equalsIgnoreCase(Nomreh_tag)) {
            index = R.drawable.n_ic_nomre;
            TAG = Nomreh_tag;
        } else if (status.equalsIgnoreCase(BadeSaba_tag)) {
            index = R.drawable.n_ic_bad;
            TAG = BadeSaba_tag;
        } else {
            index = 0;
        }
        if (TAG.length() > 0) {
            im.setImageDrawable(getResources().getDrawable(index));
            im.setVisibility(View.VISIBLE);
            im.setTag(TAG);
            im.setOnClickListener(this);
        }

    }

    /**
     * Passes the stored link without its scheme, the news id and save=true to the full-size
     * viewer.
     */
    private void showBigImage(int index) {
        Intent intent = new Intent(this, ShowImageActivity.class);
        intent.putExtra("imageLink", getImageLink()[index]);
        intent.putExtra("id", idNews);
        intent.putExtra("save", true);
        startActivity(intent);
    }

    /**
     * Replaces any open spinner with a new one and sets isRunThread, which marks the next reply as
     * expected.
     */
    private void showMyDialog(Context context) {
        if (progressMyDialog != null) {
            dismissMyDialog();
        }
        progressMyDialog = new MyProgressDialog(context);
        progressMyDialog.show();
        isRunThread = true;
    }

    /**
     * Asks for the poll results and sets level, so the reply goes to manageResponseShowPoll.
     */
    private void showPoll() {
        if (globalFunction.isNetworkAvailable(this)) {
            showMyDialog(this);
            //****Webservice*****
            PollRequestCallback pollRequest = new PollRequestCallback(this);
            int id = idNews;
            String tag = "showPollWebservice";
            ApiClient.getInstance().create(APIInterface.class).callShowPoll(String.valueOf(id))
                    .subscribeOn(BackgroundSchedulers.io).observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new WebserviceObserver(pollRequest, tag));
            pollRequest.listener = this;
            level = LEVEL_ShowPoll;
        } else {
            globalFunction.showNoNetworkMessage(this);
        }
    }

    /**
     * Asks for a fresh copy of this item and sets level, so the reply goes to
     * manageResponseUpdate.
     */
    private void updateNews() {
        if (globalFunction.isNetworkAvailable(this)) {
            showMyDialog(this);
            //****Webservice*****
            PollRequestCallback pollRequest = new PollRequestCallback(this);
            int id = idNews;
            String tag = "getUpdateNewsWebservice";
            ApiClient.getInstance().create(APIInterface.class).callGetUpdateNews(String.valueOf(id))
                    .subscribeOn(BackgroundSchedulers.io).observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new WebserviceObserver(pollRequest, tag));
            pollRequest.listener = this;
            level = LEVEL_NEWS_UPDATE;
        } else {
            globalFunction.showNoNetworkMessage(this);
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isNo) {

    }

    /**
     * Only the "message with result link" status opens the chart; the other dialogs only close.
     */
    @Override
    public void behaviorDialogConfirmPressed(int requestCode) {
        if (status == SMessInShowPoll_Getlink) {
            ShowResultImage();
        }
    }

    /**
     * Opens the companion app when it is installed and otherwise shows the install prompt. The
     * three methods that follow work the same way with their own package names.
     */
    public void manageShowBab() {

        if (globalFunction.isAppInstalled(myActivity, "com.prilavel.babonnaeim")) {
            globalFunction.openApp(this, "com.prilavel.babonnaeim");
        } else {
            GlobalDialog globalDialog = new GlobalDialog(myActivity);
            globalDialog.showInstallApp("com.prilavel.babonnaeim");
        }
    }

    public void manageShowBadeSaba() {

        if (globalFunction.isAppInstalled(myActivity, "com.prilavel.badesaba")) {
            globalFunction.openApp(this, "com.prilavel.badesaba");
        } else {
            GlobalDialog globalDialog = new GlobalDialog(myActivity);
            globalDialog.showInstallApp("com.prilavel.badesaba");
        }
    }

    public void manageShowNahj() {

        if (globalFunction.isAppInstalled(myActivity, "com.prilavel.kimia")) {
            globalFunction.openApp(this, "com.prilavel.kimia");
        } else {
            GlobalDialog globalDialog = new GlobalDialog(myActivity);
            globalDialog.showInstallApp("com.prilavel.kimia");
        }
    }

    public void manageShowNomreh() {

        if (globalFunction.isAppInstalled(myActivity, "com.prilavel.nomrehbehtar")) {
            globalFunction.openApp(this, "com.prilavel.nomrehbehtar");
        } else {
            GlobalDialog globalDialog = new GlobalDialog(myActivity);
            globalDialog.showInstallApp("com.prilavel.nomrehbehtar");
        }
    }

    /**
     * A view can pass through both paths here. Header, image, poll-button and like views are
     * matched by id. Any view with a String tag, such as the icons and the "po_n" radio buttons,
     * then goes to OnClickTag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivShare:
                // Shares the text of both bodies joined by a line break; a hidden body adds its
                // current text, which may be empty.
                TextView textView1 = (TextView) currView.findViewById(R.id.textView1);
                String Desc1 = textView1.getText().toString();
                TextView textView2 = (TextView) currView.findViewById(R.id.textView2);
                String Desc2 = Desc1 + " \r\n" + textView2.getText().toString();
                globalFunction.shareText(this, Desc2);
                break;
            case R.id.ivNewsUpdate:
                updateNews();
                break;
            case R.id.imageView1:
                onImageClicked(IMAGE_FIRST_INDEX);
                break;
            case R.id.imageView2:
                onImageClicked(IMAGE_SECOND_INDEX);
                break;
            case R.id.imageView3:
                onImageClicked(IMAGE_THIRD_INDEX);
                break;
            case R.id.btn_send:
                sendPoll();
                break;
            case R.id.btn_show:
                showPoll();
                break;
            case R.id.tvLike:
            case R.id.likeLL:
                setLike();
                break;
            case R.id.header_action_navigation_back:
                onBackPressed();
                break;
        }

        if (v.getTag() instanceof String) {
            String status = (String) v.getTag();
            OnClickTag(status, v);
        }
    }

    /**
     * Sets up the screen for one item. The id is the text after the first "=" in the data URI. For
     * example "...?id=57" splits into [..., "57"], so idNews is 57. With no data, idNews stays 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showContentNews = ContentNewsActivity.this;

        Uri data = getIntent().getData();

        if (data != null) {
            String uriString = data.toString();
            String[] urls = uriString.split("=");
            idNews = Integer.parseInt(urls[1]);
        }

        globalFunction = AppHelper.getInstance();

        this.setLayoutView(R.layout.showtext_announcement, "View_ContentNews");
        manageNews = NewsManager.getInstance();
        // Without a NewsManager nothing can be loaded, so the activity closes.
        if (manageNews != null) {
            //******Get Content news******
            setPageContent();

            prepareHeader();

            // Marks the item with status 1, passing the id wrapped in parentheses, for example
            // "(57)", and tells NewsManager listeners that it changed.
            int status = 1;
            String id = "(" + idNews + ")";
            manageNews.updateStatus(id, status);
            manageNews.notifyChanged();

            myActivity = this;
            isActive = true;
        } else {
            finish();
        }
    }

    /**
     * Cleared before teardown, so later replies and manageAlert do nothing.
     */
    @Override
    public void onDestroy() {
        isActive = false;
        super.onDestroy();
    }


    /**
     * Back closes an open spinner, which clears isRunThread so the like, poll and update handlers
     * skip their success paths for a reply that arrives later. The key is then handled normally.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (progressMyDialog != null && progressMyDialog.isShowing()) {
                dismissMyDialog();
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends each reply to the handler for the request named by level. Any other level value is
     * ignored.
     */
    @Override
    public void onResponse(int errorCode, byte[] response, String url) {
        switch (level) {
            case LEVEL_HIT:
                manageResponseHit(errorCode, response, url);
                break;
            case LEVEL_LIKE:
                manageResponseLike(errorCode, response, url);
                break;
            case LEVEL_NEWS_UPDATE:
                manageResponseUpdate(errorCode, response, url);
                break;
            case LEVEL_SendPoll:
                manageResponseSendPoll(errorCode, response, url);
                break;
            case LEVEL_ShowPoll:
                manageResponseShowPoll(errorCode, response);
                break;
        }
    }

    public void showAlertErrorCon(Context con, int type) {
        ConnectionErrorDialog dialog = new ConnectionErrorDialog(con);
        dialog.errorType = type;
        dialog.show();
    }

    /**
     * Builds a new array in image index order from the current link fields.
     */
    private String[] getImageLink() {
        return new String[]{imgae_link1, imgae_link2, imgae_link3};
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On ACTION_UP, turns the touch point into a text offset: it subtracts padding, adds scroll,
     * finds the layout line for y and the offset on that line for x. The first clickable span at
     * that offset is opened as a URL through GlobalDialog, and then the default handling runs. Any
     * exception, such as a missing layout or a span that is not a URLSpan, consumes the event.
     */
    public final class LinkClickMovement extends LinkMovementMethod {
        @Override
        public boolean onTouchEvent(TextView textView, Spannable spanner, MotionEvent event) {
            try {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    x -= textView.getTotalPaddingLeft();
                    y -= textView.getTotalPaddingTop();
                    x += textView.getScrollX();
                    y += textView.getScrollY();
                    Layout layout = textView.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);
                    ClickableSpan[] link = spanner.getSpans(off, off, ClickableSpan.class);
                    if (link.length != 0) {
                        URLSpan l = (URLSpan) link[0];
                        GlobalDialog globalDialog = new GlobalDialog(myActivity);
                        globalDialog.openLink(l.getURL(), ContentNewsActivity.this);
                    }
                }
                return super.onTouchEvent(textView, spanner, event);
            } catch (Exception e) {
                return true;
            }
        }
    }
}
