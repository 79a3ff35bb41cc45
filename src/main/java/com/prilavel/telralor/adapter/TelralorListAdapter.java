/*
 * Shows each telralor history entry as a list row and runs the row actions: joining with a page
 * count, liking, favouriting and sharing. A row click goes through checkAuth and
 * participateTelralor, which record SelectedItem and open a page dialog. That dialog calls back
 * into setPageCountTelralor, which sends the page request. onResponse then routes each reply by
 * level to one of four handlers, which show alerts, write HistoryStore or TelralorFavoriteBab, and
 * patch listKhatms. showMyDialog arms isRunThread and the handlers ignore replies while it is
 * false. mContext and both stores are set only in onCreateViewHolder, so request and bind code
 * needs a holder to exist first.
 */
package com.prilavel.telralor.adapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.KindRepository;
import com.prilavel.general.network.retrofit.APIInterface;

import com.prilavel.babonnaeim.R;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.activation.ActivationManager;
import api.PaymentConfirmSubscriber;
import app.api.BabRetrofitClient;
import app.codes.TelralorHistoryEntry;
import app.db.FavoriteBabStore;
import app.db.HistoryStore;
import app.core.AppSettings;
import app.core.StorageHelper;
import app.filter.TelralorPageCountListener;
import app.filter.TelralorPageDialog;
import app.listeners.EventDispatcher;
import app.glide.GlideComponentFactory;
import app.model3.BackupInfo;
import app.network3.ByteResponseListener;
import app.network3.TelralorRequest;
import app.network3.ResponseListener;
import app.dialog.BehaviorDialog;
import app.dialog.BehaviorDialogListener;
import app.dialog.LoadingDialog;
import app.dialog.NoInternetDialog;
import app.prefs.AppPreferences;

/**
 * Adapter for the telralor list rows. One instance sends every network request and receives every
 * response: `level` says which handler parses the reply, and `SelectedItem` is the row that reply
 * is written back to. Both must be set before a request goes out.
 */
public class TelralorListAdapter extends RecyclerView.Adapter<TelralorListAdapter.ViewHolder>
    implements BehaviorDialogListener,
    ResponseListener,
    TelralorPageCountListener,
    ByteResponseListener {
  /**
   * Codes stored in statusAlert to mark which kind of alert is showing. Of these, only 16 is
   * checked when the alert is confirmed.
   */
  private static final int goto_manage_payment = 25;
  private static final int MessageServer = 14;
  private static final int MessageServerParticipateInTelralor = 16;
  /**
   * Shared helper used for the network check and for lenient integer parsing of reply fields.
   */
  private final StorageHelper globalFunction;
  private final List<TelralorHistoryEntry> listKhatms;
  private final FavoriteRemoveListener listener;
  /**
   * Taken from the RecyclerView parent in onCreateViewHolder and null before that. Every request,
   * alert and bind path dereferences it.
   */
  private Context mContext;
  /**
   * Adapter position that the pending reply is written back to. participateTelralor and setLike
   * set it; the parsers and notify helpers read it. If the list changes while a request is out,
   * the reply still lands at this stored index.
   */
  private int SelectedItem;
  /**
   * Both stores are assigned in onCreateViewHolder. Like and favourite state is read from the
   * favourite store's TelralorFavoriteBab table.
   */
  private FavoriteBabStore dbFavoriteTelralor;
  private HistoryStore manageDBTelralor;
  /**
   * Decides what confirming the alert does. Only MessageServerParticipateInTelralor (16) has a
   * follow-up action; every other value just closes the alert.
   */
  private int statusAlert;
  /**
   * Indexed by status - 1 in onBindViewHolder, so status 1 shows the first entry of
   * R.array.statusTelralor.
   */
  private String[] statusTextArray;
  private static final int errorInconnection = 10;
  private static final int infoAlert = 5;
  private static final int message_server = 20;
  /**
   * Recreated for every reply. The last parsed activation result stays in activationModel.
   */
  private ActivationManager mPaymentUtil;
  private BackupInfo activationModel;
  /**
   * Values for level. Level 0, or any value without a case in onResponse, makes the reply fall
   * through with nothing done.
   */
  private static final int LEVEL_REGISTR_USER = 3;
  private static final int LEVEL_PARCIPATE_GET_PAGE = 5;
  private static final int LEVEL_LIKE = 6;
  private static final int LEVEL_GET_ONE_TELRALOR_INFO = 7;
  private LoadingDialog progressMyDialog;
  /**
   * showMyDialog sets this to true. Each response handler only closes the dialog and returns while
   * it is false. The page and like handlers clear it on entry, so a repeated delivery for one
   * request is ignored.
   */
  private boolean isRunThread = false;
  // request whose answer onResponse is waiting for
  private int level = 0;

  /**
   * Keeps the caller's list object itself. updateData clears and refills that same object, so the
   * list passed in has to be mutable.
   */
  public TelralorListAdapter(List<TelralorHistoryEntry> list, FavoriteRemoveListener listener) {
    this.listKhatms = list;
    globalFunction = StorageHelper.getInstance();
    this.listener = listener;
  }

  /**
   * Needs SelectedItem to be set, which participateTelralor does before the page dialog appears.
   * The loading dialog is shown and level is set before the request is built, so the reply is
   * routed to manageResponseForRequestPage. For example, pages 3 on a row with id 42 calls
   * requestTelralorPages(this, "42", "3").
   */
  private void SendRequestGetPage(int pages) {
    if (globalFunction.isNetworkConnected(mContext)) {
      showMyDialog(mContext);
      level = LEVEL_PARCIPATE_GET_PAGE; //5
      TelralorRequest telralorRequest = new TelralorRequest();
      telralorRequest.listener = this;
      int idTelralor = listKhatms.get(SelectedItem).id;
      // A count of zero or less sends nothing. It undoes showMyDialog by closing the dialog and
      // clearing isRunThread, so a stray reply is ignored.
      if (pages > 0) {
        telralorRequest.requestTelralorPages(this, idTelralor + "", pages + "");
      } else {
        dismissMyDialog();
        isRunThread = false;
      }
    } else {
      showAlertErrorCon();
    }
  }

  /**
   * Closes the loading dialog first, then shows the connection error text with statusAlert 10.
   * Confirming it only closes it.
   */
  private void ShowError() {
    dismissMyDialog();
    statusAlert = errorInconnection; //10
    String messages = mContext.getString(R.string.errorInconnection);
    manageAlert(messages);
  }

  /**
   * Callers pass only replies that start with "##", so splitting yields an empty index 0, the
   * server message at 1, and records from index 2 on. If index 2 is "%%" there are no records, and
   * the message is shown unless it is also "%%". For example, "##Done##%%" gives ["", "Done",
   * "%%"] and an alert reading "Done". Fewer than three parts throws
   * ArrayIndexOutOfBoundsException.
   */
  private void SplitAllTelralorInfo(String str) {
    String[] splitResponseAllTelralor = str.split("##");
    String Message = splitResponseAllTelralor[1];
    if (splitResponseAllTelralor[2].equalsIgnoreCase("%%")) {
      if (!Message.equalsIgnoreCase("%%")) {
        statusAlert = MessageServer; // 14
        manageAlert(Message);
      }
      dismissMyDialog();
    } else {
      for (int i = 2; i < splitResponseAllTelralor.length;
          i++) // we started from index = 2 because telralor info is valid from 3nd index we have two
        // value (successfull & message)
      {
        // Record fields split on "~~" are: id, title, userName, date, likeNum, readPages,
        // totalPages, partners, status. Id and totalPages use Integer.parseInt and throw on bad
        // text; the rest go through convertToInt. Each record overwrites SelectedItem, so with
        // several records the last one stays.
        String[] infoKhatms = splitResponseAllTelralor[i].split("~~");
        TelralorHistoryEntry entity = new TelralorHistoryEntry();
        entity.id = Integer.parseInt(infoKhatms[0]);
        entity.title = infoKhatms[1];
        entity.userName = infoKhatms[2];
        entity.date = infoKhatms[3];
        entity.likeNum = globalFunction.convertToInt(infoKhatms[4]);
        entity.readPages = globalFunction.convertToInt(infoKhatms[5]);
        entity.partners = globalFunction.convertToInt(infoKhatms[7]);
        entity.status = (byte) globalFunction.convertToInt(infoKhatms[8]);
        entity.totalPages = Integer.parseInt(infoKhatms[6]);
        listKhatms.set(SelectedItem, entity);
      }
      // Posting to the main looper makes notifyItemChanged run on the UI thread, whatever thread
      // called this parser.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(this::notifySplitItem);
      dismissMyDialog();
    }
  }

  @Override
  public void behaviorDialogConfirmPressed(int source) {
    // The source argument is ignored. Only statusAlert decides the follow-up, and the reload
    // targets the row in SelectedItem.
    if (statusAlert == MessageServerParticipateInTelralor) { // user pressed ok on alert
      sendRequestForSpecifyTelralor(listKhatms.get(SelectedItem).id + "");
    }
  }

  @Override
  public void behaviorDialogCancelPressed(boolean isMessageBar) {
  }

  /**
   * Expects "##message##id~~readPages~~user~~partners~~total", with each piece trimmed. For
   * example, "##Joined##42~~10~~user~~3~~30" stores a history row for telralor 42 with 10 read
   * pages, 3 partners and 30 total, then shows "Joined". A data part of "%%" skips the insert.
   */
  private void SplitTelralorParticipateInfo(String str) {
    String[] splitedStrings = str.split("##");
    String message = splitedStrings[1].trim();
    String dataPart = splitedStrings[2].trim();
    if (!dataPart.equalsIgnoreCase("%%")) {
      String[] telralorInfo = dataPart.split("~~");
      int telralorId = Integer.parseInt(telralorInfo[0].trim());
      int readPages = Integer.parseInt(telralorInfo[1].trim());
      String UserName = telralorInfo[2].trim();
      int partnerNum = Integer.parseInt(telralorInfo[3].trim());
      int totalPages = Integer.parseInt(telralorInfo[4].trim());

      // Partner and total counts are parsed to int to check they are numbers, then passed on as
      // strings.
      manageDBTelralor.insertHistory(
          telralorId, readPages, UserName, partnerNum + "", totalPages + "");
    }
    if (!message.equalsIgnoreCase("%%")) {
      // With status 16, confirming this alert calls sendRequestForSpecifyTelralor, which reloads the
      // selected row from the server.
      statusAlert = MessageServerParticipateInTelralor; //16
      manageAlert(message);
    }
    dismissMyDialog();
  }

  @Override
  public int getItemCount() {
    return listKhatms.size();
  }

  @Override
  public void onResponse(int requestCode, byte[] bytearray, String responseCode) {
    switch (level) {

      case LEVEL_GET_ONE_TELRALOR_INFO: //7
        manageResponseGetSepecifyTelralor(requestCode, bytearray);
        break;
      case LEVEL_PARCIPATE_GET_PAGE: //5
        manageResponseForRequestPage(requestCode, bytearray);
        break;
      case LEVEL_LIKE: //6
        manageResponseLike(requestCode, bytearray);
        break;
      case LEVEL_REGISTR_USER: //3
        manageResponseRegister(requestCode, bytearray, responseCode);
        break;

    }
  }

  /**
   * Handles the reply to SendRequestGetPage. The check order is: HTTP 200 with a body, then an
   * activation answer, then a required "@@" or "##" prefix. "@@" is accepted only when no profile
   * info is saved, and "##" only when it is. Any other combination shows the connection error.
   */
  private void manageResponseForRequestPage(int requestCode, byte[] bytearray) {
    if (!isRunThread) {
      dismissMyDialog();
      return;
    }
    isRunThread = false;
    if (bytearray != null && requestCode == HttpURLConnection.HTTP_OK) {
      String response;
      try {
        StorageHelper.getInstance();
        response = new String(bytearray, StandardCharsets.UTF_8);
      } catch (Exception e) {
        e.printStackTrace();
        dismissMyDialog();
        return;
      }
      // When ActivationManager recognises the reply it returns a non-null model, and the page
      // parsing is skipped. A name of "%%" is passed to handleActivation; any other name is shown
      // as an alert with code 25.
      mPaymentUtil = new ActivationManager(mContext);
      activationModel = mPaymentUtil.parseActivationResponse(response);
      if (activationModel != null) {
        if (activationModel.name.equalsIgnoreCase("%%")) {
          mPaymentUtil.handleActivation(activationModel);
        } else {
          statusAlert = goto_manage_payment; // 25
          manageAlert(activationModel.name);
        }
        dismissMyDialog();
      } else {
        // The length check keeps substring(0, 2) from throwing on a reply of zero or one
        // characters.
        if (response.length() >= 2) {
          String startPattern = response.substring(0, 2);
          if ((!startPattern.equalsIgnoreCase("@@") && !startPattern.equalsIgnoreCase("##"))) {
            ShowError();
          } else {
            boolean isLogin = AppPreferences.getInstance(mContext).hasProfileInfo();
            if (startPattern.equalsIgnoreCase("@@") && !isLogin) {
              // "@@%%@@text" splits to ["", "%%", "text"]. Index 1 must be "%%", and index 2 is
              // shown unless it is "%%". This alert leaves statusAlert at whatever value it had
              // before.
              String[] messageParts = response.split("@@");
              if (messageParts[1].equalsIgnoreCase("%%")) {
                String message = messageParts[2];
                if (!message.equalsIgnoreCase("%%")) {
                  dismissMyDialog();
                  manageAlert(message);
                } else {
                  dismissMyDialog();
                }
              } else {
                ShowError();
              }
            } else if (startPattern.compareTo("##") == 0 && isLogin) {
              SplitTelralorParticipateInfo(response);
            } else {
              ShowError();
            }
          }
        } else {
          ShowError();
        }
      }
    } else {
      ShowError();
    }
  }

  /**
   * Handles the reply to the single-telralor request. It leaves isRunThread set, and only replies
   * starting with "##" are parsed as telralor records.
   */
  private void manageResponseGetSepecifyTelralor(int responseCode, byte[] response) {
    if (!isRunThread) {
      dismissMyDialog();
      return;
    }
    // Replies here are trimmed before parsing. The page and like handlers do not trim.
    if (response != null && responseCode == HttpURLConnection.HTTP_OK) {
      String stringData;
      try {
        StorageHelper.getInstance();
        stringData = new String(response, StandardCharsets.UTF_8).trim();
      } catch (Exception e) {
        e.printStackTrace();
        dismissMyDialog();
        return;
      }
      mPaymentUtil = new ActivationManager(mContext);
      activationModel = mPaymentUtil.parseActivationResponse(stringData);
      if (activationModel != null) {
        if (activationModel.name.equalsIgnoreCase("%%")) {
          mPaymentUtil.handleActivation(activationModel);
        } else {
          statusAlert = goto_manage_payment; // 25
          manageAlert(activationModel.name);
        }
        dismissMyDialog();
      } else {
        // Same two-character guard as the page handler. Only a "##" prefix reaches
        // SplitAllTelralorInfo; anything else shows the connection error with code 10.
        if (!(stringData.length() < 2)) {
          String startText = stringData.substring(0, 2);
          if (!startText.equalsIgnoreCase("##")) {
            dismissMyDialog();
            statusAlert = errorInconnection;
            manageAlert(mContext.getString(R.string.errorInconnection));
          } else {
            SplitAllTelralorInfo(stringData);
          }
        } else {
          dismissMyDialog();
          statusAlert = errorInconnection; //10
          manageAlert(mContext.getString(R.string.errorInconnection));
        }
      }
    } else {
      dismissMyDialog();
      statusAlert = errorInconnection;
      manageAlert(mContext.getString(R.string.errorInconnection));
    }
  }

  /**
   * The local like state changes only after the server accepts the request. The change is the
   * reverse of the current state, matching the value setLike sent: a liked row goes to lik=0, an
   * unliked row goes to lik=1. A row that is not in TelralorFavoriteBab yet is inserted with lik=1.
   */
  private void manageResponseLike(int requestCode, byte[] bytearray) {
    if (!isRunThread) {
      dismissMyDialog();
      return;
    }
    isRunThread = false;
    if (bytearray != null && requestCode == HttpURLConnection.HTTP_OK) {
      String response;
      try {
        StorageHelper.getInstance();
        response = new String(bytearray, StandardCharsets.UTF_8);
      } catch (Exception e) {
        e.printStackTrace();
        dismissMyDialog();
        return;
      }
      mPaymentUtil = new ActivationManager(mContext);
      activationModel = mPaymentUtil.parseActivationResponse(response);
      if (activationModel != null) {
        if (activationModel.name.equalsIgnoreCase("%%")) {
          mPaymentUtil.handleActivation(activationModel);
        } else {
          statusAlert = goto_manage_payment; // 25
          manageAlert(activationModel.name);
        }
        dismissMyDialog();
        return;
      }
      // A reply too short to carry a like count is treated as a failure before the favourite table
      // is touched. In that case the local like state stays as it was.
      if (response.length() < 2) {
        ShowError();
        return;
      }
      // The like state is read again here instead of reusing the value sent in setLike. The update
      // clauses are built from the integer id; for id 42 the first one is "telralorId=42 and
      // lik=1".
      if (dbFavoriteTelralor.isLiked(listKhatms.get(SelectedItem).id)) {
        int telralorId = listKhatms.get(SelectedItem).id;
        String where = "telralorId=" + telralorId + " and lik=1";
        ContentValues values = new ContentValues();
        values.put("lik", 0);
        FavoriteBabStore.getDatabase().update("TelralorFavoriteBab", values, where, null);
      } else {
        int telralorId = listKhatms.get(SelectedItem).id;
        if (!dbFavoriteTelralor.isFavorite(telralorId)) {
          ContentValues values = new ContentValues();
          values.put("telralorId", telralorId);
          values.put("lik", "1");
          FavoriteBabStore.getDatabase().insert("TelralorFavoriteBab", null, values);
        } else {
          String where = "telralorId=" + telralorId + " and lik=0";
          ContentValues values = new ContentValues();
          values.put("lik", "1");
          FavoriteBabStore.getDatabase().update("TelralorFavoriteBab", values, where, null);
        }
      }
      // The new like count follows the first "##". For example, "##17" splits to ["", "17"] and
      // sets likeNum to 17. A non-numeric count throws NumberFormatException.
      String[] telralorInfo = response.split("##");
      if (telralorInfo.length > 1) {
        String likeNum = telralorInfo[1].trim();
        TelralorHistoryEntry tempTelralor = listKhatms.get(SelectedItem);
        tempTelralor.likeNum = Integer.parseInt(likeNum);
        listKhatms.set(SelectedItem, tempTelralor);
      }
      // The row is redrawn on the main looper. onBindViewHolder then reads the like icon from the
      // table and the count from the patched entry.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(this::notifyLikeItem);
    } else
      ShowError();
    // Runs on both branches. It does no harm after ShowError has already closed the dialog,
    // because dismissMyDialog checks for null.
    dismissMyDialog();
  }

  /**
   * isRunThread is not cleared here, unlike the page and like handlers. A "##" reply carries its
   * message at index 2; for example, "##ok##Welcome" shows "Welcome" with statusAlert 20. A
   * non-200 status shows the error text without changing statusAlert.
   */
  private void manageResponseRegister(int requestCode, byte[] bytearray, String responseCode) {
    if (!isRunThread) {
      dismissMyDialog();
      return;
    }
    if (bytearray != null) {
      if (requestCode == HttpURLConnection.HTTP_OK) {
        String response;
        try {
          StorageHelper.getInstance();
          response = new String(bytearray, StandardCharsets.UTF_8).trim();
        } catch (Exception ex) {
          ex.printStackTrace();
          dismissMyDialog();
          return;
        }
        ActivationManager paymentUtil = new ActivationManager(mContext);
        BackupInfo backupInfoModel = paymentUtil.parseActivationResponse(response);
        if (backupInfoModel != null) {
          if (backupInfoModel.name.equalsIgnoreCase("%%")) {
            paymentUtil.handleActivation(backupInfoModel);
          } else {
            statusAlert = goto_manage_payment; // 25
            manageAlert(backupInfoModel.name);
          }
        } else {
          if (response.length() >= 2) {
            if (response.substring(0, 2).equalsIgnoreCase("##")) {
              String[] resultString = response.split("##");
              String message = resultString[2];
              if (!message.equalsIgnoreCase("%%")) {
                statusAlert = message_server;
                manageAlert(message);
              }
              dismissMyDialog();
            }
          } else {
            dismissMyDialog();
          }
        }
      } else {
        dismissMyDialog();
        manageAlert(mContext.getString(R.string.errorInconnection));
      }
    }
  }

  /**
   * Redraws only the stored row, so bind reloads the like icon from TelralorFavoriteBab.
   */
  private void notifyLikeItem() {
    notifyItemChanged(SelectedItem);
  }

  /**
   * Replaces the shown rows with the given ones.
   */
  public void updateData(List<TelralorHistoryEntry> items) {
    // Passing the adapter's own list would empty it with clear() before addAll could copy from it,
    // so that case only notifies.
    if (items != listKhatms) {
      listKhatms.clear();
      listKhatms.addAll(items);
    }
    notifyDataSetChanged();
  }

  public int getSelectedItem() {
    return SelectedItem;
  }

  private void notifySplitItem() {
    notifyItemChanged(SelectedItem);
  }

  // Run from TelralorListAdapterTask on the main thread.
  public static void notifySplitItemChanged(TelralorListAdapter adapter) {
    // Static forms of the two private redraw helpers, for callers outside this class.
    adapter.notifySplitItem();
  }

  public static void notifyLikeItemChanged(TelralorListAdapter adapter) {
    adapter.notifyLikeItem();
  }

  @Override
  public void setPageCountTelralor(int pageNum) {
    SendRequestGetPage(pageNum);
  }

  /**
   * Builds the dialog on the main looper, so it can be called from any thread. This adapter is the
   * listener, so a confirm reaches behaviorDialogConfirmPressed, which reads statusAlert at that
   * moment. Set statusAlert before calling this.
   */
  private void manageAlert(String messageText) {
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(() -> {

      BehaviorDialog dialog = new BehaviorDialog(mContext);
      dialog.listener = this;
      dialog.mode = 1;
      dialog.setContent(mContext.getString(R.string.faild_setting), messageText);
      dialog.show2();
    });
  }

  /**
   * Unlike manageAlert, this builds the dialog on the calling thread.
   */
  private void showAlertErrorCon() {
    NoInternetDialog dialog = new NoInternetDialog(mContext);
    dialog.mode = 2;
    dialog.show2();
  }

  /**
   * Safe to call any number of times because of the null check. It leaves isRunThread unchanged,
   * so a later reply is still handled while the flag is true.
   */
  private void dismissMyDialog() {
    if (progressMyDialog != null) {
      progressMyDialog.dismiss();
      progressMyDialog = null;
    }
  }

  /**
   * Only one loading dialog is kept at a time. Setting isRunThread here is what lets the next
   * reply be handled.
   */
  private void showMyDialog(Context context) {
    if (progressMyDialog != null) {
      dismissMyDialog();
    }
    progressMyDialog = new LoadingDialog(context);
    progressMyDialog.show();
    isRunThread = true;
  }

  /**
   * The network check runs on the caller's thread. Setting level, showing the dialog and sending
   * the request are posted together, so level is 7 before the request leaves and the reply goes to
   * manageResponseGetSepecifyTelralor.
   */
  private void sendRequestForSpecifyTelralor(String telralorId) {
    if (globalFunction.isNetworkConnected(mContext)) {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(() -> {
        level = LEVEL_GET_ONE_TELRALOR_INFO; // 7
        showMyDialog(mContext);
        TelralorRequest telralorRequest = new TelralorRequest();
        telralorRequest.listener = TelralorListAdapter.this;
        telralorRequest.requestFavTelralor(TelralorListAdapter.this, telralorId);
      });
    } else {
      showAlertErrorCon();
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Runs for every new holder and refreshes the context, the status texts and both store handles
    // that the rest of the adapter relies on.
    mContext = parent.getContext();

    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_recyclerview_telralor, parent, false);

    statusTextArray = mContext.getResources().getStringArray(R.array.statusTelralor);

    manageDBTelralor = new HistoryStore();
    // The returned database is not kept.
    HistoryStore.getDatabase();

    dbFavoriteTelralor = FavoriteBabStore.getInstance();
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // For example, 10 read of 30 total shows "10 <ofStr> 30".
    String strPageInfo = listKhatms.get(position).readPages
        + " " + mContext.getString(R.string.ofStr)
        + " " + listKhatms.get(position).totalPages;
    ViewHolder.getReadpagesNumView(holder).setText(strPageInfo);

    // A status of 0, or one above the array length, throws ArrayIndexOutOfBoundsException.
    ViewHolder.getStatusView(holder).setText(statusTextArray[listKhatms.get(position).status - 1]);

    // Statuses outside 1 to 4 set no colour, so the recycled view keeps the colour it was last
    // given.
    switch (listKhatms.get(position).status) {
      case 1:
        ViewHolder.getStatusView(holder).setTextColor(mContext.getResources().getColor(R.color.redcolor_final));
        break;
      case 2:
        ViewHolder.getStatusView(holder).setTextColor(mContext.getResources().getColor(R.color.grellcolor));
        break;
      case 3:
        ViewHolder.getStatusView(holder).setTextColor(mContext.getResources().getColor(R.color.Blue));
        break;
      case 4:
        ViewHolder.getStatusView(holder).setTextColor(mContext.getResources().getColor(R.color.gray1));
        break;
    }

    // The favourite and like icons show the state stored in TelralorFavoriteBab, not the values in
    // the list entry.
    if (dbFavoriteTelralor.isFavorite(listKhatms.get(holder.getLayoutPosition()).id)) {
      ViewHolder.getFavoriteIcon(holder).setImageResource(R.drawable.star_enable);
    } else {
      ViewHolder.getFavoriteIcon(holder).setImageResource(R.drawable.star_disable);
    }
    if (dbFavoriteTelralor.isLiked(listKhatms.get(holder.getLayoutPosition()).id)) {
      ViewHolder.getLikeIcon(holder).setImageResource(R.drawable.like_enable);
    } else {
      ViewHolder.getLikeIcon(holder).setImageResource(R.drawable.like_disable);
    }

    ViewHolder.getPartnersNumView(holder).setText(listKhatms.get(position).partners + "");
    ViewHolder.getTitleView(holder).setText(" " + listKhatms.get(position).title + " ");
    ViewHolder.getUserNameView(holder).setText(" " + listKhatms.get(position).userName + " ");
    ViewHolder.getDateView(holder).setText(" " + listKhatms.get(position).date + " ");
    ViewHolder.getUserNameView(holder).setText(" " + listKhatms.get(position).userName + " ");
    ViewHolder.getLikeNumView(holder).setText(" " + listKhatms.get(position).likeNum + " ");
    // The listener is set again on each bind and captures the holder, so the position is read when
    // the click happens.
    holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
  }

  private void onItemClick(ViewHolder holder, View view) {
    // Every row click, whatever the row's status, first goes through the sign-in check.
    checkAuth(holder);
  }

  /**
   * Joining a telralor needs both a non-empty user token and saved profile info. A token without a
   * profile goes to mLauncher.requireSignIn(). With no token, a login prompt dialog is shown.
   */
  private void checkAuth(ViewHolder holder) {
    KindRepository mLauncher = new KindRepository(mContext, 29);
    // A null token also counts as present, because "".equals(null) is false.
    boolean hasToken = !"".equals(AppPreferences.getInstance(mContext).getToken());
    if (hasToken && AppPreferences.getInstance((Context) mLauncher.b).hasProfileInfo()) {
      participateTelralor(holder);
    } else if (hasToken && !AppPreferences.getInstance((Context) mLauncher.b).hasProfileInfo()) {
      mLauncher.requireSignIn();
    } else {
      // The login prompt's listener is an EventDispatcher, not this adapter, so its buttons never
      // reach behaviorDialogConfirmPressed.
      GlideComponentFactory loginPrompt = new GlideComponentFactory(mContext, 0);
      String message = mContext.getString(R.string.telralorParticipationAuthWarning);
      BehaviorDialog dialog = new BehaviorDialog(loginPrompt.context);
      dialog.listener = new EventDispatcher(3, loginPrompt);
      dialog.mode = 1;
      dialog.confirmText = loginPrompt.context.getString(R.string.ok);
      dialog.cancelText = loginPrompt.context.getString(R.string.cancel);
      dialog.setContent(loginPrompt.context.getString(R.string.faild_setting), message);
      dialog.show2();
    }
  }

  private void participateTelralor(ViewHolder holder) {
    // Stored here because setPageCountTelralor, and the replies that follow, act on this row.
    SelectedItem = holder.getLayoutPosition();
    // Only an item with status 2 opens the page dialog. Any other status shows
    // telralorParticipationWarning.
    if (listKhatms.get(SelectedItem).status == 2) {

      TelralorPageDialog mDialog = new TelralorPageDialog(mContext, R.layout.dialog_add_special_telralor);
      mDialog.listener = this;

      // The dialog's maximum is the unread remainder. For example, 30 total and 10 read gives 20.
      int maxPages = listKhatms.get(SelectedItem).totalPages - listKhatms.get(SelectedItem).readPages;
      String title = listKhatms.get(SelectedItem).title;
      mDialog.maxPages = maxPages;
      mDialog.telralorName = title;
      mDialog.show2();
    } else {
      // Code 5 has no confirm action, so this alert only informs the user.
      statusAlert = infoAlert;
      manageAlert(mContext.getString(R.string.telralorParticipationWarning));
    }
  }

  /**
   * Sends the opposite of the stored like state: an unliked row sends 1 and a liked row sends 0.
   * SelectedItem and level 6 are set before the call so the reply is parsed by manageResponseLike.
   * The Retrofit call runs on the io scheduler and is observed on the main thread.
   * PaymentConfirmSubscriber receives telralorRequest, whose listener is this adapter.
   */
  private void setLike(ViewHolder holder) {
    if (globalFunction.isNetworkConnected(mContext)) {
      TelralorRequest telralorRequest = new TelralorRequest();
      telralorRequest.listener = this;
      SelectedItem = holder.getLayoutPosition();
      level = LEVEL_LIKE; //6
      telralorRequest.listener = this;
      int like;
      if (!dbFavoriteTelralor.isLiked(listKhatms.get(holder.getLayoutPosition()).id)) {
        like = 1;
      } else {
        like = 0;
      }
      showMyDialog(mContext);
      int telralorId = listKhatms.get(holder.getLayoutPosition()).id;
      telralorRequest.listener = this;
      ((APIInterface) BabRetrofitClient.getInstance().create(APIInterface.class))
          .callLikeSuggestTelralor(String.valueOf(telralorId), String.valueOf(like))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new PaymentConfirmSubscriber(telralorRequest, "likeSuggestWebservice"));
    } else {
      showAlertErrorCon();
    }
  }

  /**
   * Works only on the local table, with no network request. When favouriting, the row is inserted
   * if none exists for the id. Otherwise only the row with the highest id is updated; for example,
   * with rows 4 and 9 for telralor 42, row 9 gets favor=1.
   */
  private void manageFavorite(ViewHolder holder) {
    if (!dbFavoriteTelralor.isFavorite(listKhatms.get(holder.getLayoutPosition()).id)) {
      int telralorId = listKhatms.get(holder.getLayoutPosition()).id;
      if (DatabaseUtils.queryNumEntries(FavoriteBabStore.getDatabase(), "TelralorFavoriteBab",
          "telralorId=" + telralorId) == 0) {
        ContentValues values = new ContentValues();
        values.put("telralorId", telralorId);
        values.put("favor", "1");
        FavoriteBabStore.getDatabase().insert("TelralorFavoriteBab", null, values);
      } else {
        String where = "id=(select max(id) from TelralorFavoriteBab where telralorId=" + telralorId + ")";
        ContentValues values = new ContentValues();
        values.put("favor", "1");
        FavoriteBabStore.getDatabase().update("TelralorFavoriteBab", values, where, null);
      }
      ViewHolder.getFavoriteIcon(holder).setImageResource(R.drawable.star_enable);
    } else {
      int telralorId = listKhatms.get(holder.getLayoutPosition()).id;
      // Unfavouriting clears favor on every matching row for the id. The listener is then given
      // the position, so the host can drop the row.
      String where = "telralorId=" + telralorId + " and favor=1";
      ContentValues values = new ContentValues();
      values.put("favor", 0);
      FavoriteBabStore.getDatabase().update("TelralorFavoriteBab", values, where, null);
      ViewHolder.getFavoriteIcon(holder).setImageResource(R.drawable.star_disable);
      listener.onRemoveFavorite(holder.getLayoutPosition());
    }
  }

  /**
   * Builds the share text and opens the system chooser. Progress detail is added once at least a
   * third of the pages are read (integer division) or there are 14 or more partners. For example,
   * 31 total gives 31 / 3 = 10, so 10 read pages qualifies. Any exception is only printed.
   */
  private void shareTelralor(TelralorHistoryEntry model) {
    String hyperlink = "http://telralor.example/b.php?telralor?page=7&v=" + AppSettings.getVersionType();
    try {
      String shareText = mContext.getString(R.string.telralorParticipationSharingTitle) + " ";
      shareText += model.title + "\n";
      if (model.totalPages / 3 <= model.readPages || model.partners >= 14) {
        shareText = shareText + " " + mContext.getString(R.string.needParticipation);
        shareText = shareText + " " + model.partners;
        shareText = shareText + " " + mContext.getString(R.string.ofread1);
        shareText = shareText + " " + model.readPages;
        shareText = shareText + " " + mContext.getString(R.string.readPages);
        shareText = shareText + " " + model.totalPages + " ";
        shareText = shareText + mContext.getString(R.string.want2);
      }
      shareText = shareText + mContext.getString(R.string.participateRequest);
      // The link ends with AppSettings.getVersionType(), so shares carry the build's version type.
      shareText += hyperlink;

      Intent whatsIntent = new Intent(Intent.ACTION_SEND);
      whatsIntent.setType("text/plain");
      whatsIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name));
      whatsIntent.putExtra(Intent.EXTRA_TEXT, shareText.trim());
      mContext.startActivity(Intent.createChooser(whatsIntent, mContext.getString(R.string.share_status)));

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * An inner class, so onClick can reach the adapter's setLike, manageFavorite and listKhatms.
   * Each icon is tagged with its holder, which lets onClick get the holder back from the clicked
   * view.
   */
  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView tvDate;
    private final ImageView ivFavorite;
    private final ImageView ivLike;
    private final TextView tvUserName;
    private final TextView tvTitle;
    private final TextView tvReadpagesNum;
    private final TextView tvPartnersNum;
    private final TextView tvLikeNum;
    private final TextView tvStatus;

    public ViewHolder(View view) {
      super(view);
      tvDate = view.findViewById(R.id.tv_date_telralorList);
      ivFavorite = view.findViewById(R.id.iv_fav_telralorList);
      ivLike = view.findViewById(R.id.iv_like_telralorList);
      ImageView ivShare = view.findViewById(R.id.iv_share_telralorList);
      tvUserName = view.findViewById(R.id.tv_userName_telralorList);
      tvTitle = view.findViewById(R.id.tv_title_telralorList);
      tvReadpagesNum = view.findViewById(R.id.tv_pageNum_telralorList);
      tvPartnersNum = view.findViewById(R.id.tv_partner_telralorList);
      tvLikeNum = view.findViewById(R.id.tv_like_telralorList);
      tvStatus = view.findViewById(R.id.tv_status_telralorList);

      ivLike.setOnClickListener(this);
      ivFavorite.setOnClickListener(this);
      ivShare.setOnClickListener(this);
      ivFavorite.setTag(this);
      ivLike.setTag(this);
      ivShare.setTag(this);
    }

    /**
     * Static accessors that onBindViewHolder and manageFavorite use to reach a holder's views.
     */
    public static TextView getDateView(ViewHolder holder) {
      return holder.tvDate;
    }

    public static ImageView getFavoriteIcon(ViewHolder holder) {
      return holder.ivFavorite;
    }

    public static TextView getLikeNumView(ViewHolder holder) {
      return holder.tvLikeNum;
    }

    public static ImageView getLikeIcon(ViewHolder holder) {
      return holder.ivLike;
    }

    public static TextView getPartnersNumView(ViewHolder holder) {
      return holder.tvPartnersNum;
    }

    public static TextView getReadpagesNumView(ViewHolder holder) {
      return holder.tvReadpagesNum;
    }

    public static TextView getStatusView(ViewHolder holder) {
      return holder.tvStatus;
    }

    public static TextView getTitleView(ViewHolder holder) {
      return holder.tvTitle;
    }

    public static TextView getUserNameView(ViewHolder holder) {
      return holder.tvUserName;
    }

    @Override
    public void onClick(View v) {
      // Dispatches on the clicked icon's id. Share reads the entry at this holder's current layout
      // position; like and favourite get the holder from the view tag.
      switch (v.getId()) {
        case R.id.iv_like_telralorList:
          ViewHolder holder = (ViewHolder) v.getTag();
          setLike(holder);
          break;
        case R.id.iv_share_telralorList:
          shareTelralor(listKhatms.get(getLayoutPosition()));
          break;
        case R.id.iv_fav_telralorList:
          manageFavorite((ViewHolder) v.getTag());
          break;
      }
    }
  }
}
