/*
 * Either asks before a download through a dialog or keeps a list of names in a private file,
 * depending on the constructor used. show() needs the listener constructor, since OK calls the
 * listener. The file side is split in two: encodeNames turns names into bytes, writeBytes replaces
 * the file with them, and readFileNames decodes them back.
 */
package app.fcm;

import android.content.Context;
import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import app.content.DownloadRegistry;

import com.prilavel.babonnaeim.R;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import permission.SdPermissionListener;

/**
 * With a listener: the notice shown before a download while AppSettings.enabled is off (where the
 * files will be stored); OK goes on through listener.onSdPermissionGranted(requestCode).
 * Kind 10: reads and writes the internal file LastUnregisterDawnload (a 4-byte count followed by
 * the names, each written with writeUTF).
 */
public final class DownloadConfirmDialog {
    public static final String FILE_NAME = "LastUnregisterDawnload";

    public Context context;
    public SdPermissionListener listener;
    public int kind;

    public DownloadConfirmDialog(Context context, SdPermissionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public DownloadConfirmDialog(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * The message text comes from DownloadRegistry as HTML; Cancel only closes the dialog.
     */
    public final void show(int requestCode) {
        String message = DownloadRegistry.getInstance(context).buildDownloadMessage();
        new AlertDialog.Builder(context)
                .setTitle(R.string.download)
                .setMessage(Html.fromHtml(message))
                .setPositiveButton(R.string.ok, (dialog, which) -> listener.onSdPermissionGranted(requestCode))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * {"a"} encodes to 7 bytes: the 4-byte count 1, a 2-byte length 1, then the byte for a. A name
     * longer than 65535 UTF-8 bytes makes writeUTF throw, and that ends up as a RuntimeException.
     */
    public static byte[] encodeNames(String[] names) {
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
             DataOutputStream dataOutputStream = new DataOutputStream(outputStream)) {
            dataOutputStream.writeInt(names.length);
            for (String name : names) {
                dataOutputStream.writeUTF(name);
            }
            dataOutputStream.flush();
            return outputStream.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The stored names; empty when the file is missing or unreadable. */
    public final String[] readFileNames() {
        // A file that ends early keeps the names read before the end; a zero or negative count
        // gives an empty array.
        ArrayList<String> names = new ArrayList<>();
        try (FileInputStream fis = context.openFileInput(FILE_NAME);
             DataInputStream dataInputStream = new DataInputStream(fis)) {
            int count = dataInputStream.readInt();
            for (int i = 0; i < count; i++) {
                names.add(dataInputStream.readUTF());
            }
        } catch (FileNotFoundException ignored) {
        } catch (IOException e) {
            e.printStackTrace();
        }
        return names.toArray(new String[0]);
    }

    public final void writeBytes(byte[] data) {
        // MODE_PRIVATE replaces any earlier contents instead of appending, so the stored list is
        // whatever was passed last.
        try (FileOutputStream fos = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE)) {
            fos.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
