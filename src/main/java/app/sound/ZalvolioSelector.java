package app.sound;

import android.content.Context;
import android.content.Intent;

import com.prilavel.doa.ui.doa.DoaActivity;
import com.prilavel.download.ui.activity.SelectSureActivity;
import com.prilavel.download.ui.list.DownloadSoundFragment;

import app.dialog.SelectOptionDialog;
import app.dialog.SelectOptionListener;
import app.content.DownloadRegistry;
import app.database2.ZalvolioDatabase;

import com.prilavel.babonnaeim.R;
/**
 * Picks the zalvolio recording for a text page: plays directly when exactly one is downloaded,
 * otherwise lists every zalvolio in a selection dialog.
 */
public final class ZalvolioSelector implements SelectOptionListener {
    public final Context context;
    public String selectedName;
    public int arrayIndex;
    public int selectedId;
    public boolean[] arrRegisters;
    public int[] arrZalvolioIds;
    public final ZalvolioDatabase dataStore;
    public final DownloadRegistry downloadHelper;
    public SelectOptionDialog dialog;

    public ZalvolioSelector(Context context) {
        this.context = context;
        this.dataStore = ZalvolioDatabase.getInstance(context);
        this.downloadHelper = DownloadRegistry.getInstance(context);
    }

    /**
     * Shows zalvolio selection for the given content.
     */
    public final void showZalvolio(int arrayIndex, String selectedName) {
        this.arrayIndex = arrayIndex;
        this.selectedName = selectedName;

        // Sound page of the selected content.
        selectedId = dataStore.getSoundPageForTextPage(arrayIndex);
        // Zalvolio IDs available for that sound page.
        arrZalvolioIds = dataStore.getZalvolioIdsBySoundPage(selectedId);

        // Check which maddahs are already downloaded.
        arrRegisters = downloadHelper.checkRegistered(new int[]{selectedId}, arrZalvolioIds);
        // foundIndex ends on the last downloaded entry; it is only used when exactly one entry is
        // downloaded.
        int foundIndex = 0;
        int count = 0;
        // arrRegisters is read by the same index as arrZalvolioIds, here and in
        // selectOptionConfirmPressed.
        for (int i = 0; i < arrRegisters.length; i++) {
            if (arrRegisters[i]) {
                count++;
                foundIndex = i;
            }
        }

        // If exactly one zalvolio is downloaded, play it directly.
        if (count == 1) {
            openDoaActivity(foundIndex);
        } else {
            // Names and image ids are built in the same order as arrZalvolioIds, so a dialog
            // position maps straight back to a zalvolio id.
            String[] arrZalvolioNames = new String[arrZalvolioIds.length];
            for (int i = 0; i < arrZalvolioIds.length; i++) {
                arrZalvolioNames[i] = dataStore.getZalvolioName(arrZalvolioIds[i]);
            }
            this.dialog = new SelectOptionDialog(context);
            int[] arrZalvolioImgIds = new int[arrZalvolioIds.length];
            for (int i = 0; i < arrZalvolioImgIds.length; i++) {
                arrZalvolioImgIds[i] = DownloadSoundFragment.getZalvolioImageID(arrZalvolioIds[i]);
            }
            dialog.setOptions(this, arrZalvolioNames, 4);
            dialog.itemIds = arrZalvolioImgIds;
            dialog.checkedStates = arrRegisters;
            dialog.title = context.getResources().getString(R.string.select_reader_title);
            dialog.show2();
        }
    }

    /**
     * Passes single-element arrays with currIndex 0, so the player opens on the one selected
     * entry.
     */
    public final void openDoaActivity(int index) {
        Intent newIntent = new Intent(context, DoaActivity.class);
        String[] arrayNameSuraOut = new String[]{selectedName};
        int[] arrayIndexOut = new int[]{arrayIndex};
        newIntent.putExtra("currIndex", 0);
        newIntent.putExtra("arrayIndex", arrayIndexOut);
        newIntent.putExtra("nameIndex", arrayNameSuraOut);
        newIntent.putExtra("isPlay", true);
        newIntent.putExtra("zalvolioID", index);
        context.startActivity(newIntent);
    }

    @Override
    public final void selectOptionConfirmPressed(int index) {
        // A downloaded zalvolio plays at once; any other opens the download screen for this sound
        // page and zalvolio id.
        if (arrRegisters[index]) {
            openDoaActivity(index);
        } else {
            Intent toDownload = new Intent(context, SelectSureActivity.class);
            toDownload.putExtra("dl_type", 1);
            toDownload.putExtra("idContent", selectedId);
            toDownload.putExtra("idMadah", arrZalvolioIds[index]);
            context.startActivity(toDownload);
        }
        // The dialog reference is dropped whichever branch ran.
        dialog = null;
    }

    @Override
    public final void selectOptionBackPressed() {

    }

}
