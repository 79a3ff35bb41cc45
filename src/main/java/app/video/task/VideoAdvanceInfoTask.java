/*
 * Fetches a JSON document over HTTP in the background and, back on the main thread, applies it to
 * one VideoItem and then starts playback or shows an error. All inputs travel in the shared
 * ResultHolder: payload is the URL, meta the VideoActivity, extra the video list, code the index,
 * and error a NotificationParams whose payload is the Custom_view player. doInBackground returns
 * the whole body as text or null, and onPostExecute parses it and lets success pick the branch.
 */
package app.video.task;

import com.prilavel.babonnaeim.R;
import android.app.Activity;
import android.os.AsyncTask;
import android.widget.PopupWindow;

import app.core.StorageHelper;
import app.push.NotificationParams;
import videomodel.VideoItem;
import videomodel.VideoQuality;

import com.prilavel.video.ui.VideoActivity;
import com.prilavel.video.videoPlayer.Custom_view;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import result.ResultHolder;

public final class VideoAdvanceInfoTask extends AsyncTask<String, Void, String> {
    /**
     * Read by both phases; the arguments given to execute are not used.
     */
    public final ResultHolder state;

    public VideoAdvanceInfoTask(ResultHolder state) {
        this.state = state;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(String... strings) {
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        String resultJson = null;
        try {
            // The address comes from state.payload, not from strings.
            URL url = new URL((String) state.payload);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();

            StringBuilder buffer = new StringBuilder();
            InputStream stream = urlConnection.getInputStream();
            StorageHelper.getInstance();
            reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8), 8);

            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each line gets a newline back and the text ends
                // with one.
                buffer.append(line).append("\n");
            }
            resultJson = buffer.toString();

        } catch (Exception e) {
            // Any failure, including a 4xx or 5xx response whose getInputStream throws, leaves
            // resultJson null.
            e.printStackTrace();
        } finally {
            // Each resource is closed only if it was created, and the reader is closed before the
            // connection disconnects.
            if (reader != null)
                try {
                    reader.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            if (urlConnection != null)
                urlConnection.disconnect();
        }
        return resultJson;
    }

    @Override
    public final void onPostExecute(String result) {
        Activity context = null;
        if (state.meta != null)
            context = (VideoActivity) state.meta;
        // Parsing and player calls happen only when an activity is attached and not finishing.
        if (context != null && !context.isFinishing()) {
            try {
                // file_link is written to the item at state.code before qualities are parsed, so a
                // later parse error still leaves the new link in place.
                JSONObject jsonObject = new JSONObject(result).getJSONObject("videoadvanceinfo");

                ((VideoItem) ((List) state.extra).get(state.code)).fileLink = jsonObject.getString("file_link");

                // Qualities are cleared and rebuilt only when file_link_all does not read as the
                // text null; otherwise the item keeps its existing list.
                if (!jsonObject.getString("file_link_all").equals("null")) {
                    ((VideoItem) ((List) state.extra).get(state.code)).qualities.clear();

                    JSONArray file_link_all = jsonObject.getJSONArray("file_link_all");
                    for (int i = 0; i < file_link_all.length(); i++) {
                        JSONObject jObject = file_link_all.getJSONObject(i);

                        VideoQuality quality = new VideoQuality();

                        quality.title = jObject.getString("profile");
                        // Example: {"profile":"720p","urls":["a","b"]} gives a VideoQuality titled
                        // 720p with url a; a null or empty urls leaves url unset.
                        if (!jObject.get("urls").equals("null") && !jObject.isNull("urls")) {
                            JSONArray jsonArray = jObject.getJSONArray("urls");
                            if (jsonArray.length() != 0)
                                quality.url = jsonArray.getString(0);
                        }
                        ((VideoItem) ((List) state.extra).get(state.code)).qualities.add(quality);
                    }
                }

            } catch (Exception e) {
                // Any exception, such as a missing key, sets success to true, which selects the
                // error branch below.
                state.success = true;
                e.printStackTrace();
            }

            if (state.success) {
                NotificationParams holder = (NotificationParams) state.error;
                PopupWindow networkPopup = ((Custom_view) holder.payload).networkPopupWindow;
                // When the network popup is showing, connectionDrop is set, the disconnect message
                // is shown and the popup closes; otherwise the media-load message is shown. The
                // loading dialog is dismissed in both cases.
                if (networkPopup != null && ((Custom_view) holder.payload).networkPopupWindow.isShowing()) {
                    ((Custom_view) holder.payload).connectionDrop = true;
                    ((Custom_view) holder.payload).showError(((Custom_view) holder.payload).context.getResources().getString(R.string.error_internet_disconnect));
                    ((Custom_view) holder.payload).networkPopupWindow.dismiss();
                } else {
                    ((Custom_view) holder.payload).showError(((Custom_view) holder.payload).context.getResources().getString(R.string.errorLoadMedia));
                }
                ((Custom_view) holder.payload).loadingDialog.dismiss();
            } else {
                NotificationParams holder = (NotificationParams) state.error;
                // Reads the link from the player's own videoList at index state.code and hands it
                // to playUrl.
                String videoURL = ((VideoItem) ((Custom_view) holder.payload).videoList.get(state.code)).fileLink;
                ((Custom_view) holder.payload).playUrl(videoURL);
            }


        }
    }
}
