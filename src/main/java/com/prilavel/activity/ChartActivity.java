/*
 * Shows a poll's results as a bar chart: the poll text gives the title and bar labels, and an
 * '@'-separated number string gives the bar heights. onCreate takes one of two paths. With a data
 * URI, it reads a news id, takes the labels from that news item's pollText and fetches the numbers
 * over an RxJava network call. Without a URI, it reads both strings from intent extras and draws
 * at once. Network results return through onResponse, which checks them, fills value via setValue
 * and draws through SetBarChart and buildBarChart. The progress dialog, isRunThread, isActive and
 * status are shared state that decide whether a response is accepted and which alert appears.
 */
package com.prilavel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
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
import com.prilavel.babonnaeim.R;
import com.prilavel.base.BaseActivity;
import com.prilavel.base.customview.customtextview.FontIconTextView;
import com.prilavel.general.network.retrofit.APIInterface;

import java.util.ArrayList;
import java.util.Collections;

import h7.DialogBuilder;
import h7.MyProgressDialog;
import k7.PollRequestCallback;
import n7.PollObserver;
import o7.ServiceFactory;
import o8.NewsManager;
import p8.NewsItem;
import x4.AppHelper;

public class ChartActivity extends BaseActivity implements DialogBuilder.DialogListener, PollRequestCallback.PollRequestListener, View.OnClickListener {
	
	
	/**
	 * Values stored in status; manageAlert gives dialogs button type 1 when status is ErrorMess or
	 * SMessInShowPoll, and type 0 for any other status.
	 */
	private final static byte	SMessInShowPoll			= 8;
	private final static byte	SMessInShowPoll_Getlink	= 9;
	/**
	 * A pollText equal to this, ignoring case, means the news item has no poll to chart.
	 */
	private final String defaultLink = "%%";
	/**
	 * Splits both the poll text (title first, then labels) and the values string.
	 */
	private String Seprator = "@";
	/**
	 * Bar heights, matched by index to the labels in str; filled by setValue.
	 */
	private int[] value;
	/**
	 * Bar labels: the poll text fields after the title, shortened in place by buildBarChart.
	 */
	private String[] str;
	
	/**
	 * Largest value seen by setValue; starts at 0 and is never reset, so negative values never
	 * lower it.
	 */
	private int max;
	
	/**
	 * True from the end of onCreate until onDestroy; responses and alerts outside that window are
	 * dropped.
	 */
	private boolean isActive;
	private int idNews;
	
	private AppHelper globalFunction;
	private byte status;
	private NewsItem structNews;
	
	private static final String COMMA_CUTTER = " ";
	private MyProgressDialog progressMyDialog;
	/**
	 * True only while a progress dialog is open, so it marks a request still awaited.
	 */
	private boolean isRunThread = false;
	private io.reactivex.disposables.Disposable pollDisposable;
	/**
	 * Values string taken from the third '##' field of the server response.
	 */
	private String resultImage = "";
	private final String recordSplit = "##";
	private final byte ErrorMess = 5;
	
	
	/**
	 * Static so the font is read from assets once and reused by later instances.
	 */
	private static Typeface iranSansLight;

	public static final String pollTag = "poll";
	public static final String valuesTag = "values";

	@Override
	public void behaviorDialogConfirmPressed(int mCallback) {

		// Only this status redraws from resultImage; after an error, confirming just closes the
		// dialog.
		if (status == SMessInShowPoll_Getlink) {
			ShowResultImage();
		}
	}
	
	@Override
	public void behaviorDialogCancelPressed(boolean isNeveShow) {
		
	}
	
	private void ShowError() {
		dismissMyDialog();
		status = ErrorMess;
		manageAlert(getString(R.string.ERROR));
	}
	
	private void ShowResultImage() {
		
		// Parse or draw failures, such as a non-numeric value, are caught and printed, leaving the
		// chart unchanged.
		try {
			setValue(resultImage);
			SetBarChart();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void dismissMyDialog() {
		// isRunThread is cleared only when a dialog existed, so a second call does nothing.
		if (progressMyDialog != null) {
			progressMyDialog.dismiss ();
			progressMyDialog = null;
			isRunThread = false;
		}
	}
	
	
	private void buildBarChart(){

		// long labels are cut at the first space and drawn rotated
		boolean containSpace=false;
		// Example: 'Very good' becomes 'Very ...' and sets containSpace, which later rotates every
		// x-axis label to 300 degrees.
		for (int i = 0; i < str.length; i++) {

			if (str[i].contains(COMMA_CUTTER)) {
				containSpace = true;
				str[i] =  str[i].substring(0, str[i].indexOf(COMMA_CUTTER))+" ...";
			}
			else {
				str[i]=str[i];
			}
		}

		BarChart chart = (BarChart) findViewById(R.id.chart1);
		ArrayList<BarEntry> entries = new ArrayList<>();
		// Each bar uses its array index as x position, pairing it with the label at the same
		// index.
		for (int i = 0; i < value.length; i++)
			entries.add(new BarEntry(value[i], i));


		String showPollMessage = getString(R.string.ShowResultPoll);
		BarDataSet dataSet = new BarDataSet(entries, showPollMessage);

		ArrayList<String> labels = new ArrayList<String>();
		Collections.addAll(labels, str);
		BarData data = new BarData(labels, dataSet);
		chart.setData(data);
		dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
		dataSet.setValueTypeface(iranSansLight);
		dataSet.setValueTextSize(14);
		chart.setDescriptionTypeface(iranSansLight);
		chart.setDescription("");
		// Bars grow upward over 1000 ms.
		chart.animateY(1000);
		chart.setDrawGridBackground(false);
		chart.setExtraLeftOffset(5);

		XAxis xAxis = chart.getXAxis();
		xAxis.setTypeface(iranSansLight);
		xAxis.setTextSize(14);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		// Zero skipped labels keeps a label under every bar.
		xAxis.setLabelsToSkip(0);
		if (containSpace)
			xAxis.setLabelRotationAngle(300f);

		YAxis leftAxis = chart.getAxisLeft();
		leftAxis.setTypeface(iranSansLight);
		leftAxis.setTextSize(16);

		YAxis rightAxis = chart.getAxisRight();
		// Only the left axis shows values.
		rightAxis.setEnabled(false);

		Legend chartLegend = chart.getLegend();
		chartLegend.setTypeface(iranSansLight);
		chartLegend.setTextSize(16);
	}
	
	private void manageAlert(String content) {
		
		// Any progress dialog closes first, and no alert appears once the activity is inactive.
		dismissMyDialog();
		if (!isActive)
			return;
		
		final String titleDialog = getString(R.string.information_str);
		
		int mButtonNumber = (status == ErrorMess || status == SMessInShowPoll) ? 1 : 0;
		
		Context context=this;
		// Posting to the main looper lets this run from any thread; button presses come back
		// through the DialogListener methods above.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				DialogBuilder dialog = new DialogBuilder(context);
				dialog.listener = ChartActivity.this;
				dialog.buttonType = mButtonNumber;
				dialog.setContent(titleDialog, content);
				dialog.show();
			}
		});

	}
	
	private void manageHeader(View view) {
		
		TextView title = view.findViewById(R.id.header_title);
		title.setText(getString(R.string.ShowResultPoll));
		
		final int[] iconIds = {
				R.id.header_action_support,
				R.id.header_action_navigation_back
		};
		
		FontIconTextView iconTextView;
		// Both header icons are made visible and send their clicks to onClick.
		for (int i = 0, iconIdsLength = iconIds.length; i < iconIdsLength; i++) {
			iconTextView = view.findViewById(iconIds[i]);
			iconTextView.setVisibility(View.VISIBLE);
			iconTextView.setOnClickListener(this);
		}
		
		
	}
	
	private void manageResponseShowPoll(int StatusCode, byte[] byteArray, String message) {
		
		try {
			
			// A response counts only while its dialog is still open, the body is non-empty, the
			// status is 200 and the activity is active.
			if (isRunThread && byteArray != null && byteArray.length > 0 && StatusCode == 200 && isActive) {
				dismissMyDialog();
				String response = new String(byteArray).trim();
				
				// Example: '##x##3@5@2' splits into '', 'x' and '3@5@2'; the leading '##' yields
				// the empty first field, so the values sit at index 2.
				if (response.startsWith(recordSplit)) {
					String[] valueOnStrings = response.split(recordSplit);
					if (valueOnStrings.length > 2) {
						resultImage = valueOnStrings[2];
						ShowResultImage();
					} else {
						ShowError();
						
					}
				} else
					ShowError();
				
			} else {
				dismissMyDialog();
				// A 200 here means an empty body or a request no longer awaited, reported as a
				// generic error; other codes get a connection message, with 503 shown as
				// unavailable.
				if (StatusCode == 200) {
					ShowError();
				} else {
					status = ErrorMess;
					if (StatusCode == 503) {
						manageAlert(getString(R.string.error_Unavilable_http));
					} else {
						manageAlert(getString(R.string.error_connet_gprs));
					}
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private void setFont(Context context) {
		if (iranSansLight == null) {
			AssetManager am = context.getAssets();
			String fontIRAN_SANS = "fonts/IRANSansMobile(FaNum)_Light.ttf";
			iranSansLight = Typeface.createFromAsset(am, fontIRAN_SANS);
			
		}
	}
	
	private void setValue(String valueInStr) {
		
		// Example: '3@5@2' gives value {3, 5, 2} and max 5; a non-numeric field throws
		// NumberFormatException to the caller.
		String[] valueStr = valueInStr.split(Seprator);
		value = new int[valueStr.length];
		
		for (int i = 0; i < value.length; i++) {
			value[i] = Integer.parseInt(valueStr[i]);
		}
		
		
		// find max value;
		
		for (int currentValue : value) {
			if (currentValue > max) {
				max = currentValue;
			}
		}
		
		
	}
	
	private void showMyDialog(Context mContext) {
		
		// An open dialog is replaced, so at most one progress dialog is tracked.
		if (progressMyDialog != null) {
			dismissMyDialog();
		}
		
		progressMyDialog = new MyProgressDialog(mContext);
		progressMyDialog.show ();
		isRunThread = true;
	}
	
	private void showPoll() {
		
		// With no connection, no dialog opens and only the no-connection message is shown.
		if (AppHelper.getInstance().isNetworkConnected(this)) {
			
			
			showMyDialog(this);
			
			PollRequestCallback pollRequest = new PollRequestCallback(this);
			
			
			int id_Poll = idNews;
			// The request runs on the io scheduler and its result is observed on the main thread;
			// pollDisposable keeps the subscription so onDestroy can cancel it.
			ServiceFactory.getInstance().create(APIInterface.class).callShowPollForChart(String.valueOf(id_Poll))
			                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			                .doOnSubscribe(d -> pollDisposable = d)
			                .subscribe(new PollObserver(pollRequest, "ShowPollForChartWebservice"));
			// The callback reaches onResponse through this listener.
			pollRequest.listener = this;
			
		} else {
			AppHelper.getInstance().showNoConnectionMessage(this);
		}
		
	}
	
	@Override
	public void onClick(View view) {
		
		int clickedId = view.getId();
		
		if (clickedId == R.id.header_action_support) {
			
			Intent mIntent = new Intent(this, SupportActivity.class);
			startActivity(mIntent);
			
		} else if (clickedId == R.id.header_action_navigation_back) {
			
			onBackPressed();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		setLayoutView(R.layout.chart_layout, "View_Chart");
		globalFunction = AppHelper.getInstance();
		
		
		setFont(this);
		
		// currView is the layout set just above, so the header is wired after setLayoutView.
		manageHeader(currView);
		
		Intent getIntent = getIntent();
		TextView titleTxt = findViewById(R.id.titleStr);
		
		Uri data = getIntent.getData();
		
		if (data != null) {
			// IS LINK
			
			String param[] = data.toString().split("=");
			// Example: a URI ending in '?id=42' splits on '=' and yields 42; only the second piece
			// is read, and this parse sits outside the try below.
			idNews = Integer.parseInt(param[1]);
			structNews = NewsManager.getInstance().getNews(idNews);
			
			try {
				// A missing news item or pollText throws here and lands in the catch, which shows
				// the no-poll text.
				if (!structNews.pollText
						.equalsIgnoreCase(defaultLink)) {
					
					// Example: 'Question@Yes@No' gives the title 'Question' and labels {'Yes',
					// 'No'}.
					String[] temp = structNews.pollText
							.split(Seprator);
					
					titleTxt.setText(temp[0]);
					
					str = new String[temp.length - 1];
					System.arraycopy(temp, 1, str, 0, str.length);
					
					// Labels are ready here; the numbers arrive later through onResponse.
					showPoll();
					
				} else if (structNews.pollText
						.equalsIgnoreCase(defaultLink)) {
					titleTxt.setText(getString(R.string.isnotpoll));
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				titleTxt.setText(getString(R.string.isnotpoll));
				
			}
			
		} else {
			// NOT LINK , WITHOUT CONNECTION
			Bundle extra = getIntent.getExtras();
			
			// Both strings come from extras, and the chart is drawn at once with no request.
			String[] temp = extra.getString(pollTag).split(Seprator);
			String title = temp[0];
			
			str = new String[temp.length - 1];
			System.arraycopy(temp, 1, str, 0, str.length);
			
			setValue(extra.getString(valuesTag));
			
			titleTxt.setText(title);
			
			SetBarChart();
			
		}
		
		// Set last; results observed on the main thread arrive after onCreate returns, so they see
		// it as true.
		isActive = true;
	}
	
	@Override
	public void onDestroy() {
		// Cleared before cleanup so late responses and alerts are dropped; disposing stops the
		// pending request from delivering.
		isActive = false;
		dismissMyDialog();
		if (pollDisposable != null) {
			pollDisposable.dispose();
			pollDisposable = null;
		}
		super.onDestroy();
	}
	
	private void SetBarChart() {
		
		// runOnUiThread runs at once on the UI thread and posts otherwise, so chart views are
		// touched only there.
		this.runOnUiThread(() -> {
			
			setupBarChart(ChartActivity.this);
			
		});
	}
	
	public static void setupBarChart(ChartActivity chartDemo) {
		chartDemo.buildBarChart();
	}

	@Override
	public void onResponse(int StatusCode, byte[] byteArray, String message) {
		// Every network result goes through the same checks in manageResponseShowPoll.
		manageResponseShowPoll(StatusCode,byteArray,message);
	}
	
}
