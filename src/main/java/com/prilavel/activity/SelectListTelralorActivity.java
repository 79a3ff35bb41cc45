/*
 * Lets the user pick one entry from the static telralorList, type a page count and send it to a
 * web service. onCreate copies names, remaining-page labels and ids from telralorList into
 * parallel arrays indexed by list position, and onClick keeps a single position checked for the
 * adapter. A request is sent from onAction when nextStep is 17, and the reply arrives in
 * onResponse, which hands a parsed response to ResponseParser, stores a new request row in
 * TelralorDatabase, or shows a message. Messages go through MessageTask, and the dialog's positive
 * action returns to onAction, which uses nextStep to choose the follow-up.
 */
package com.prilavel.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prilavel.babonnaeim.R;
import com.prilavel.database.TelralorDatabase;
import com.prilavel.dialog.ActionListener;
import com.prilavel.dialog.MessageDialog;
import com.prilavel.telralor.TelralorDataSource;
import com.prilavel.response.ParsedResponse;
import com.prilavel.response.ResponseParser;
import com.prilavel.util.AppGlobals;
import com.prilavel.util.AppUtils;
import com.prilavel.util.ConnectionAlert;
import com.prilavel.webservice.HttpTask;
import com.prilavel.webservice.Telralor;
import com.prilavel.webservice.TelralorRequest;
import com.prilavel.webservice.LoadingDialog;

import java.io.UnsupportedEncodingException;

public class SelectListTelralorActivity extends BaseActivity implements View.OnClickListener, ActionListener {
    /**
     * Must be assigned before the activity is created, because onCreate sizes every array from its
     * length.
     */
    public static Telralor[] telralorList;
    /**
     * Optional text shown above the list; when null or empty, the text area is collapsed.
     */
    public static String headerText;
    /**
     * One flag per list position; initViews and onClick leave exactly one of them true.
     */
    boolean[] checked;
    RadioButton radioButton;
    EditText pageInput;
    TelralorDataSource dataSource;
    LoadingDialog loader;
    MessageDialog dialog;
    /**
     * Follow-up for the next confirmed dialog: 10 handles the stored parsed response, 18 closes
     * the activity, 17 sends the request, and 11, 19 or any other value does nothing.
     */
    int nextStep;
    String[] telralorNames = new String[0];
    String[] remainingPages = new String[0];
    private int[] telralorIds = new int[0];
    private View contentView;
    private ListView listView;
    private TelralorListAdapter telralorAdapter;
    private TextView messageView;
    private ScrollView scrollView;
    private Button nextButton;
    private TelralorDatabase telralorDatabase;
    private ParsedResponse parsedResponse;
    private ResponseParser responseParser;
    /**
     * Index into telralorIds used when building the request; set to 0 by initViews.
     */
    int selectedPosition = -1;
    private TextWatcher pageWatcher = new PageTextWatcher(this);

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.telralor_selectedlist, null);
        telralorDatabase = new TelralorDatabase();
        telralorDatabase.open();
        AppUtils.setHeaderTitle(contentView, getResources().getString(R.string.Telralor));
        setContentView(contentView);

        telralorNames = new String[telralorList.length];
        remainingPages = new String[telralorList.length];
        telralorIds = new int[telralorList.length];
        checked = new boolean[telralorList.length];
        for (int i = 0; i < telralorList.length; i++) {
            telralorNames[i] = telralorList[i].name;
            // The remaining count is converted with toLocalDigits and appended to the localized
            // label.
            remainingPages[i] = getString(R.string.remainPage) + AppUtils.toLocalDigits("" + telralorList[i].remainingPages);
            telralorIds[i] = telralorList[i].id;
        }

        // initViews has to run after the arrays exist because it writes into checked.
        initViews();
        telralorAdapter = new TelralorListAdapter(this, this, telralorNames);
        listView.setAdapter(telralorAdapter);
        nextButton.setOnClickListener(new NextClickListener(this));
        AppGlobals.registered = AppGlobals.manager.registration.isRegistered();
    }

    protected void onResume() {
        super.onResume();
        AppUtils.applyWindowSettings(getWindow());
    }

    private void initViews() {
        nextButton = findViewById(R.id.btn_nxt);
        nextButton.setTypeface(AppGlobals.typeface);
        messageView = findViewById(R.id.tv_text);
        messageView.setTypeface(AppGlobals.typeface);
        ((TextView) findViewById(R.id.page_tv)).setTypeface(AppGlobals.typeface);
        listView = findViewById(R.id.ListID);
        scrollView = findViewById(R.id.sc_text);
        pageInput = findViewById(R.id.page_et);
        pageInput.setTypeface(AppGlobals.typeface);
        pageInput.addTextChangedListener(pageWatcher);

        // With no header text, the scroll view gets weight 0 and the list weight 7, so the list
        // takes the height the text would have used.
        if (headerText != null && headerText.length() != 0) {
            messageView.setText(headerText);
        } else {
            scrollView.setVisibility(View.INVISIBLE);

            if (headerText == null || headerText.length() == 0) {
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                params1.weight = 0f;
                params2.weight = 7f;

                scrollView.setLayoutParams(params1);
                listView.setLayoutParams(params2);
            }
        }
        // The first entry starts selected, so a request can be sent without tapping the list.
        checked[0] = true;
        selectedPosition = 0;
        for (int i = 1; i < telralorNames.length; i++) {
            checked[i] = false;
        }

    }

    private void dismissLoader() {
        if (loader != null) {
            loader.dismiss();
            loader = null;
        }
    }

    @Override
    public void onClick(View v) {
        // All flags are cleared before the tapped one is set, which keeps the selection single.
        for (int i = 0; i < telralorNames.length; i++) {
            checked[i] = false;
        }
        // The row's tag holds its position as text.
        int curPosition = Integer.parseInt(v.getTag().toString());
        checked[curPosition] = true;
        selectedPosition = curPosition;
        telralorAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the HTTP reply; null data or a status other than 200 shows the generic error with
     * nextStep 19, which onAction ignores.
     */
    public final void onResponse(int status, byte[] data) {
        if (data != null) {
            if (status == 200) {
                String response = null;
                try {
                    // A decoding failure only closes the loader; no message is shown.
                    response = new String(data, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    dismissLoader();
                    return;
                }
                responseParser = new ResponseParser(this);
                parsedResponse = ResponseParser.parse(response);
                if (parsedResponse != null) {
                    dismissLoader();
                    // A "%%" message means there is nothing to show, so the response is handled at
                    // once; any other message is shown first and handled in onAction case 10 after
                    // the user confirms.
                    if (parsedResponse.message.equalsIgnoreCase("%%"))
                        responseParser.handle(parsedResponse, this, "");
                    else {
                        nextStep = 10;
                        showMessage(parsedResponse.message);
                    }
                } else {
                    // Replies shorter than two characters cannot carry the "##" header and are
                    // dropped after closing the loader.
                    if (response.length() < 2) {
                        dismissLoader();
                    } else {
                        String header = response.substring(0, 2);
                        if (header.equalsIgnoreCase("##")) {
                            // Example: "##Done##12~~3~~Name~~40~~600" splits into "", "Done" and
                            // the data part, which splits on "~~" into request id 12, telralor id
                            // 3, the name, count 40 and total 600, stored via insertRequest; "%%"
                            // in either part skips that part.
                            String[] items = response.split("##");
                            String message = items[1].trim();
                            String input = items[2].trim();
                            if (!input.equalsIgnoreCase("%%")) {
                                String[] data2 = input.split("~~");
                                int idReq = Integer.parseInt(data2[0].trim());
                                int idTelralor = Integer.parseInt(data2[1].trim());
                                String name = data2[2].trim();
                                int countP = Integer.parseInt(data2[3].trim());
                                int countTotal = Integer.parseInt(data2[4].trim());
                                System.out.println("idReq :" + idReq + " - idTelralor :" + idTelralor + " - readC :" + countP + "- totalcount:" + countTotal);
                                telralorDatabase.insertRequest(idReq, idTelralor, name, countP + "", countTotal + "");
                            }
                            if (!message.equalsIgnoreCase("%%")) {
                                // The message is shown with nextStep 18, so confirming it closes
                                // the activity.
                                nextStep = 18;
                                showMessage(message);
                            }
                            dismissLoader();
                        } else {
                            dismissLoader();
                        }
                    }
                }
            } else {
                dismissLoader();
                nextStep = 19;
                showMessage(getString(R.string.ERROR));
            }
        } else {
            dismissLoader();
            nextStep = 19;
            showMessage(getString(R.string.ERROR));
        }
    }

    protected void onDestroy() {
        // The database is closed before super.onDestroy runs.
        telralorDatabase.close();
        super.onDestroy();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onAction(int action) {
        switch (action) {
            case 1:
                switch (nextStep) {
                    case 10:
                        if (parsedResponse != null && responseParser != null) {
                            responseParser.handle(parsedResponse, this, "");
                        }
                        break;
                    case 18:
                        finish();
                        break;
                    case 11:
                    default:
                        break;
                    case 17:
                        String pageString = pageInput.getText().toString();
                        if (pageString.length() > 0) {
                                if (AppUtils.isNetworkAvailable(this)) {
                                    // Any earlier loader is dismissed so only one is on screen.
                                    if (loader != null) {
                                        dismissLoader();
                                    }
                                    loader = new LoadingDialog(this);
                                    loader.show();
                                    TelralorRequest request = new TelralorRequest();
                                    int idTelralor = telralorIds[selectedPosition];
                                    String handsetID = AppGlobals.manager.utils.getImei(this);
                                    int countRead = Integer.parseInt(pageString);
                                    int version = AppUtils.getVersionCode(this);
                                    // register is "0" when AppGlobals.registered is true and "1"
                                    // when it is false.
                                    String register = AppGlobals.registered ? "0" : "1";
                                    String androidID = AppUtils.getAndroidId(this);
                                    String macID = AppUtils.getMacAddress(this);
                                    String model = AppUtils.getModel();
                                    String serial = AppUtils.getSerial();
                                    request.listener = this;
                                    // Parameters alternate name and value; HttpTask receives them
                                    // with the service address, and request.listener routes the
                                    // reply to onResponse.
                                    String[] params = {"imei", handsetID, "idkhatm", idTelralor + "", "countRead", countRead + "",
                                            "vercode", version + "", "register", register, "and_id", androidID,
                                            "mc_wifi", macID, "model", model + "", "vertype", "1", "serial_dev", serial};
                                    request.type = 5;
                                    request.task = new HttpTask(request, params, "http://www.service.example/BAdmin/5/Telralor/getTelralorPages.php?");
                                    request.task.start();
                                } else {
                                    ConnectionAlert connectionAlert = new ConnectionAlert();
                                    connectionAlert.setContext(this);
                                    connectionAlert.show();
                                }
                        } else {
                            // An empty page field shows a prompt with nextStep 11, which does
                            // nothing when confirmed.
                            nextStep = 11;
                            showMessage(getString(R.string.plz_inser_count));
                            return;
                        }
                        break;
                }
                break;
        }
    }

    private void showMessage(String message) {
        if (dialog != null) {
            dialog = null;
        }
        // showMessage can be reached from the HTTP callback, so the dialog is built inside
        // MessageTask on the UI thread.
        runOnUiThread(new MessageTask(this, this, message));
    }

}
