/*
 * Shows a poll's results as a bar chart, reached in one of two ways. Opened from a link, onCreate
 * takes the news id from the URI, reads the title and labels from the stored news content and asks
 * the server for the counts; the reply comes back through onResponse, is parsed by
 * manageResponseShowPoll and setValue, and is drawn by drawBarChart on the UI thread. Opened with
 * extras, the title, labels and counts come in directly and the chart is drawn at once. The field
 * status records which alert is showing, and both manageAlert and the dialog confirm callback read
 * it; isRunThread and isActive decide whether a server reply is still accepted.
 */
package com.prilavel.news.ui;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.prilavel.babonnaeim.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.prilavel.base.BaseActivity;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.general.network.retrofit.APIInterface;
import com.prilavel.support.ui.SupportActivity;


import java.util.ArrayList;
import java.util.Collections;


import app.core.StorageHelper;

import app.api.BabRetrofitClient;
import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;
import app.factory.NewsTable;
import app.network3.AppLinkRequest;
import app.network3.ByteResponseListener;
import api.PaymentConfirmSubscriber;
import app.model.NewsItem;

/**
 * Screen that draws a poll's results as a bar chart. The labels (pollLabels) and counts (value) are
 * parallel arrays: label i belongs to count i.
 */
public class ChartActivity extends BaseActivity implements BehaviorDialogListener, ByteResponseListener, View.OnClickListener {

    /**
     * Extra key for the poll string: the title followed by the labels, all joined by "@".
     */
    public static final String pollTag = "poll";
    /**
     * Extra key for the counts string, joined by "@" in the same order as the labels.
     */
    public static final String valuesTag = "values";

    /**
     * Status for the poll screen; manageAlert shows its alert in mode 1.
     */
    private static final byte SMessInShowPoll = 8;
    /**
     * When this is the status, pressing confirm on the alert redraws the chart from resultImage.
     */
    private static final byte SMessInShowPoll_Getlink = 9;
    /**
     * A single space: a label is cut at its first space and the chart axis is then tilted.
     */
    private static final String COMMA_CUTTER = " ";
    /**
     * The server reply must start with this separator, and its third "##" field holds the counts.
     */
    private final String recordSplit = "##";
    private final byte ErrorMess = 5;
    /**
     * News content equal to this (ignoring case) has no poll, and onCreate shows the poll-link
     * error instead.
     */
    private final String defaultLink = "%%";
    private String[] pollLabels;
    /**
     * Passed to String.split as a regex; "@" has no special meaning there, so it splits literally.
     */
    private String Seprator = "@";
    private LoadingDialog progressMyDialog;
    /**
     * True only while the loading dialog is up; a successful reply is accepted only then.
     */
    private boolean isRunThread = false;
    /**
     * Set at the end of onCreate and cleared in onDestroy; manageAlert shows nothing while it is
     * false.
     */
    private boolean isActive;
    private int idNews;
    private int[] value;
    /**
     * Running maximum kept by setValue; it starts at 0, so counts that are all negative leave it
     * at 0.
     */
    private int max;
    private StorageHelper globalFunction;
    /**
     * Which alert is pending; it picks the dialog mode in manageAlert and the action in
     * behaviorDialogConfirmPressed.
     */
    private byte status;
    private NewsItem structNews;
    //Typeface
    private static Typeface iranSansLight;

    /**
     * Third "##" field of the server reply, holding the "@"-separated counts that ShowResultImage
     * parses.
     */
    private String resultImage = "";

    //chart
    private void SetBarChart() {

        // drawBarChart touches views, so it must run on the UI thread; when already there, as from
        // onCreate, it runs at once.
        runOnUiThread(this::drawBarChart);
    }

    private void ShowError() {

        dismissMyDialog();
        // Setting ErrorMess first makes manageAlert use dialog mode 1.
        status = ErrorMess;
        manageAlert(getString(R.string.error_show_poll));
    }

    private void ShowResultImage() {
        try {
            // A count that is not a number throws here, so the chart is not drawn and only the
            // stack trace is printed.
            setValue(resultImage);
            SetBarChart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissMyDialog() {
        // Safe to call repeatedly; clearing isRunThread makes any later reply take the error
        // branch.
        if (progressMyDialog != null) {
            progressMyDialog.dismiss();
            progressMyDialog = null;
            this.isRunThread = false;
        }
    }

    /**
     * Builds the chart from pollLabels and value, which must already be filled. Long labels are
     * shortened in place, so "Very good" becomes "Very ...".
     */
    private void drawBarChart() {

        boolean textsPart = false;

        int index;
        for (index = 0; index < pollLabels.length; index++) {
            if (pollLabels[index].contains(COMMA_CUTTER)) {
                textsPart = true;
                pollLabels[index] = pollLabels[index].substring(0, pollLabels[index].indexOf(COMMA_CUTTER)) + " ...";
            } else
                pollLabels[index] = pollLabels[index];

        }

        ArrayList<BarEntry> values = new ArrayList<>();

        // The x index pairs count i with label i in the label list passed to BarData.
        for (index = 0; index < value.length; index++) {
            BarEntry barEntry = new BarEntry(value[index], index);
            values.add(barEntry);
        }

        BarDataSet dataSet = new BarDataSet(values, getString(R.string.bartitle));
        ArrayList<String> labels = new ArrayList<>();
        Collections.addAll(labels, pollLabels);
        BarData data = new BarData(labels, dataSet);
        BarChart chart = findViewById(R.id.barchart);
        chart.setData(data);
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        dataSet.setValueTypeface(iranSansLight);
        dataSet.setValueTextSize(14);
        chart.setDescriptionTypeface(iranSansLight);
        chart.setDescription("");
        chart.animateY(1000);
        chart.setDrawGridBackground(false);
        chart.setExtraLeftOffset(5);

        XAxis xaxis = chart.getXAxis();
        xaxis.setTypeface(iranSansLight);
        xaxis.setTextSize(14);
        xaxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Zero skip means every label is drawn, even when they crowd.
        xaxis.setLabelsToSkip(0);
        // Tilts the labels by 300 degrees only when at least one was shortened.
        if (textsPart)
            xaxis.setLabelRotationAngle(300);

        YAxis yaxis = chart.getAxisLeft();
        yaxis.setTypeface(iranSansLight);
        yaxis.setTextSize(16);

        YAxis axisRight = chart.getAxisRight();
        // Only the left axis scale is shown.
        axisRight.setEnabled(false);

        Legend l = chart.getLegend();
        l.setTypeface(iranSansLight);
        l.setTextSize(16);

    }

    /**
     * Registers this activity as the listener, so the confirm and cancel presses come back to the
     * two callbacks below.
     */
    private void showAlertDialog(Context context, int mode, String message) {
        BehaviorDialog confDialog = new BehaviorDialog(context);
        confDialog.listener = this;
        confDialog.mode = mode;
        confDialog.setContent(this.getString(R.string.app_name), message);
        confDialog.show2();
    }

    /**
     * Picks mode 1 for ErrorMess and SMessInShowPoll and 0 for any other status, then posts the
     * dialog to the main looper so it can be called from any thread.
     */
    private void manageAlert(String message) {
        int inputMode;

        dismissMyDialog();
        // Stops a dialog from opening on an activity that is being or has been destroyed.
        if (!isActive) return;
        switch (status) {
            case ErrorMess:
                inputMode = 1;
                break;
            case SMessInShowPoll:
                inputMode = 1;
                break;
            default:
                inputMode = 0;
                break;
        }

        new Handler(Looper.getMainLooper()).post(() -> showAlertDialog(this, inputMode, message));
    }

    @Override
    public void behaviorDialogConfirmPressed(int status) {
        // Switches on the field, not the parameter of the same name; any status other than
        // SMessInShowPoll_Getlink does nothing.
        switch (this.status) {
            case SMessInShowPoll_Getlink:
                ShowResultImage();
                break;
        }
    }

    @Override
    public void behaviorDialogCancelPressed(boolean isBackPressed) {
    }

    private void manageHeader(View currView) {
        TextView tvTitle = currView.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.bartitle));

        int[] arrId = {R.id.support_poll, R.id.img_back};

        FontIconTextView btn = null;
        for (int anArrId : arrId) {
            btn = currView.findViewById(anArrId);
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(this);
        }

    }

    /**
     * Success needs all of these: loading still active, a non-empty body, code 200 and a live
     * activity. For example "##a##3@5@2" splits into ["", "a", "3@5@2"], and "3@5@2" becomes the
     * counts.
     */
    private void manageResponseShowPoll(int code, byte[] response, String msg) {
        try {
            if (isRunThread && response != null && response.length > 0 && code == 200 && isActive) {
                dismissMyDialog();
                // Bytes are decoded with the platform default charset and trimmed before the
                // prefix check.
                String res = new String(response).trim();
                if (res.startsWith(recordSplit)) {
                    String[] mList = res.split(recordSplit);
                    // Fewer than three fields means there are no counts, which is treated as an
                    // error.
                    if (mList.length > 2) {
                        resultImage = mList[2];
                        ShowResultImage();
                    } else
                        ShowError();

                } else
                    ShowError();
            } else {
                dismissMyDialog();
                // A 503 shows the server-failure text and any other non-200 code shows the
                // network-retry text; a 200 that failed another check shows the poll error.
                if (code != 200) {
                    status = ErrorMess;
                    if (code == 503)
                        manageAlert(getString(R.string.serverFailed));
                    else
                        manageAlert(getString(R.string.network_tryerror));
                } else
                    ShowError();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the font only while the static field is still null.
     */
    private void setFont(Context context) {
        if (iranSansLight == null)
            iranSansLight = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSansMobile(FaNum)_Light.ttf");
    }

    /**
     * Example: "3@5@2" gives value [3, 5, 2] and raises max to 5. Empty text splits to a single
     * "", and parseInt then throws NumberFormatException to the caller.
     */
    private void setValue(String data) {

        String[] mList = data.split(this.Seprator);
        value = new int[mList.length];

        int index = 0;
        for (; index < value.length; index++) {
            value[index] = Integer.parseInt(mList[index]);
        }

        for (int i : value) {
            if (i > max) {
                max = i;
            }
        }
    }

    /**
     * Replaces any dialog already open, so there is at most one, and marks loading as active.
     */
    private void showMyDialog(Context ctx) {

        if (progressMyDialog != null)
            dismissMyDialog();

        progressMyDialog = new LoadingDialog(ctx);

        progressMyDialog.show();
        this.isRunThread = true;
    }

    /**
     * Fetches the counts for idNews on the io scheduler and delivers them on the main thread;
     * AppLinkRequest hands the result to onResponse. When offline it only shows the no-connection
     * message and draws nothing.
     */
    private void showPoll() {

        if (globalFunction.isConnected(this)) {

            showMyDialog(this);

            AppLinkRequest requestManager = new AppLinkRequest(0);

            int ServerId = idNews;

            APIInterface api = BabRetrofitClient.getInstance().create(APIInterface.class);
            api.callShowPollForChart(String.valueOf(ServerId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PaymentConfirmSubscriber(requestManager, "ShowPollForChartWebservice"));

            requestManager.listener = this;
        } else
            globalFunction.showNoConnectionMessage(this);
    }

    @Override
    public void onResponse(int code, byte[] response, String msg) {
        manageResponseShowPoll(code, response, msg);
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen; the support button opens SupportActivity.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.support_poll:

                Intent intent = new Intent(this, SupportActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // currView, used by manageHeader, comes from this layout call, so it must come first.
        setLayoutView(R.layout.activity_show_chart, "View_Chart");

        globalFunction = StorageHelper.getInstance();
        setFont(this);

        manageHeader(currView);

        Intent intent = getIntent();
        TextView title_tv = findViewById(R.id.poll_title);
        Uri u = intent.getData();
        if (u != null) {
            String uriText = u.toString();
            String[] value = uriText.split("=");
            try {
                // The id is the text after the first "=", e.g. "…?id=42" gives 42. Anything after
                // a second "=" or an "&" is dropped.
                idNews = Integer.parseInt(value[1].split("&")[0]);

                // Content is "Title@Label1@Label2…": the first part is the title and the rest are
                // the labels. A missing news item fails here and the catch shows the link error.
                structNews = NewsTable.getInstance().getNews(idNews);
                if (!structNews.content.equalsIgnoreCase(defaultLink)) {
                    String[] prp = structNews.content.split(Seprator);
                    title_tv.setText(prp[0]);
                    pollLabels = new String[prp.length - 1];
                    System.arraycopy(prp, 1, pollLabels, 0, pollLabels.length);
                    showPoll();
                } else {
                    String ErrorLink = getString(R.string.ErrorPollLink);
                    title_tv.setText(ErrorLink);
                }
            } catch (Exception e) {
                e.printStackTrace();
                String ErrorLink = getString(R.string.ErrorPollLink);
                title_tv.setText(ErrorLink);
            }
        } else {
            Bundle myBundle = intent.getExtras();
            // This branch has no try/catch, unlike the URI branch, and draws at once because the
            // counts come in as an extra.
            String[] prp = myBundle.getString(pollTag).split(Seprator);
            String title = prp[0];
            pollLabels = new String[prp.length - 1];
            System.arraycopy(prp, 1, pollLabels, 0, pollLabels.length);
            String ove = myBundle.getString(valuesTag);
            setValue(ove);
            title_tv.setText(title);
            SetBarChart();
        }
        // Set only after all setup, including the request started in showPoll.
        isActive = true;
    }

    @Override
    public void onDestroy() {
        // Cleared before super so that late replies skip their dialogs.
        isActive = false;
        super.onDestroy();
    }

}
