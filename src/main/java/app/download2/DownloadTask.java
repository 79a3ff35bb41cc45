/*
 * Runs one queued download on a background thread and reports the outcome on the main thread.
 * doInBackground picks the output location: an SD card document tree when an SD URI is stored,
 * otherwise the local download folder. It skips the work when the finished file already exists;
 * otherwise it prepares the partial file, connects, checks the response and Content-Range, checks
 * free space, streams bytes through downloadData and renames the file. The helpers share this
 * task's fields and the service's targetFolder, storageFile and usesDocumentTree, so prepareOutput
 * must run before openConnection and checkAlreadyDownloaded before seekOutput. onPostExecute
 * stores both result codes in the DownloadQueue table, then shows a failure notice or starts the
 * next pending item.
 */
package app.download2;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.alerts.ChannelAudioUtils;
import app.core.StorageHelper;
import app.notification.NotificationHelper;
import app.prefs.AppPreferences;

import com.prilavel.service.DownloadService;

import storage.StoragePathHelper;


import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;

import com.prilavel.babonnaeim.R;
/**
 * Tries each entry of service.sourceLinks as a URL prefix. Each try downloads to a .tmp file, resuming
 * with an HTTP Range request, and renames the file to .MTH when the byte count matches. state
 * records the step reached and ends up in results for that source.
 */
public final class DownloadTask extends AsyncTask {
   public final DownloadService service;
   /**
    * Checked by both read loops between blocks; cleared by onCancelled or by onPostExecute on the
    * service's current task.
    */
   public volatile boolean running;
   /**
    * One code per source slot, 0 and 1; a slot stays 0 when its try recorded no code, and a 2 in
    * either slot counts as success in onPostExecute.
    */
   public final int[] results;
   public File localFile;
   public DocumentFile documentFile;
   public RandomAccessFile randomAccessFile;
   public FileChannel fileChannel;
   public HttpURLConnection connection;
   /**
    * Set to a new value before each step, for example 9 before opening the URL and 17 before the
    * free-space check, so a failure leaves the value of the step reached; 2 ends the source loop.
    */
   public int state;
   /**
    * Current source prefix; openConnection appends the remote file name to it.
    */
   public String sourceUrl;
   /**
    * Set when the written byte count equals fileSize exactly, or when the server reports the
    * partial file already whole; renameTempFile does nothing without it.
    */
   public boolean isComplete;
   /**
    * Byte position where writing resumes, taken from the start of the Content-Range header; it
    * stays 0 when the server sends the whole file.
    */
   public long resumeOffset;
   /**
    * Size label appended to the notification text; it is empty for files under 50 KB.
    */
   public String sizeText;

   public DownloadTask(DownloadService service) {
      this.service = service;
      this.running = true;
      this.results = new int[]{0, 0};
      this.localFile = null;
      this.documentFile = null;
      this.randomAccessFile = null;
      this.fileChannel = null;
      this.connection = null;
   }

   /**
    * Closes whichever output seekOutput opened and then disconnects; each failure is printed and
    * ignored, so any failure path can call it, even more than once.
    */
   public final void closeResources() {
      if (this.randomAccessFile != null) {
         try {
            randomAccessFile.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      if (this.fileChannel != null) {
         try {
            fileChannel.close();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      // The general catch also covers a connection that was never opened.
      try {
         connection.disconnect();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Builds the URL from sourceUrl plus fileName, with spaces as %20, and connects with 120-second
    * connect and read timeouts, asking for the rest of the file when a partial file is present. On
    * any exception it closes resources and returns false, leaving state at 9 or 1 to show how far
    * it got.
    */
   public final boolean openConnection(String fileName) {
      String url = this.sourceUrl + fileName;
      DownloadService downloadService = this.service;
      String encodedUrl = url.replace(" ", "%20");

      try {
         this.state = 9;
         this.connection = (HttpURLConnection)(new URL(encodedUrl)).openConnection();
         // Resume from the partial file when one exists
         if (downloadService.usesDocumentTree ? this.documentFile != null : this.localFile.exists()) {
            this.connection.setAllowUserInteraction(true);
            // Example: a 4096-byte partial file gives Range: bytes=4096-. On the document tree
            // branch, a document that exists but is empty still sends bytes=0-.
            StringBuilder range = new StringBuilder("bytes=");
            range.append(downloadService.usesDocumentTree ? this.documentFile.length() : this.localFile.length());
            range.append("-");
            this.connection.setRequestProperty("Range", range.toString());
         }

         this.connection.setConnectTimeout(120000);
         this.connection.setReadTimeout(120000);
         this.state = 1;
         this.connection.connect();
         return true;
      } catch (Exception e) {
         e.printStackTrace();
         this.closeResources();
         return false;
      }
   }

   /**
    * service.usesDocumentTree selects output through a document descriptor instead of a plain file. Writing
    * starts at offset so new bytes follow the existing part.
    */
   public final void seekOutput(long offset) throws IOException {
      DownloadService downloadService = this.service;
      if (downloadService.usesDocumentTree) {
         ParcelFileDescriptor descriptor = downloadService.getContentResolver().openFileDescriptor(this.documentFile.getUri(), "rw");
         this.fileChannel = new FileOutputStream(descriptor.getFileDescriptor()).getChannel();
         this.fileChannel.position(offset);
      } else {
         // RandomAccessFile in rw mode creates the file if it is missing and keeps existing bytes,
         // so the seek lands right after the partial data.
         this.randomAccessFile = new RandomAccessFile(this.localFile, "rw");
         this.randomAccessFile.seek(offset);
      }

   }

   /**
    * Points the task at its output file without opening it. In the document tree it reuses a
    * document with that name or creates one; otherwise it builds a File under targetFolder, which
    * openConnection then checks to decide on the Range header.
    */
   public final void prepareOutput(String fileName) {
      DownloadService downloadService = this.service;
      if (downloadService.usesDocumentTree) {
         DocumentFile folder = downloadService.storageFile;
         // createFile is given an empty MIME type.
         this.documentFile = folder.findFile(fileName) == null ? folder.createFile("", fileName) : folder.findFile(fileName);
      } else {
         this.localFile = new File(downloadService.targetFolder + fileName);
      }

   }

   @Override
   public final Object doInBackground(Object[] params) {
      this.state = 1;
      int index = 0;

      while (this.running) {
         DownloadService downloadService = this.service;
         String[] labels = downloadService.sourceLinks;
         // Stops after the last source, or as soon as a source finished with state 2, so later
         // sources are tried only after a failure.
         if (index >= labels.length || this.state == 2) {
            break;
         }

         this.sourceUrl = labels[index];
         // fileSize is used as the expected size in bytes for the label, the free-space check and
         // the percentages.
         long totalSize = downloadService.fileSize;
         this.isComplete = false;
         this.resumeOffset = 0L;
         double size = totalSize;
         // Example: 102400 bytes gives "100 KB" and 5505024 bytes gives "5.25 MB".
         this.sizeText = size < 51200.0 ? ""
               : size < 1048576.0 ? new DecimalFormat("##.##").format(size / 1024.0) + " KB"
               : new DecimalFormat("##.##").format(size / 1048576.0) + " MB";
         new StoragePathHelper(16);
         // A non-empty SD URI preference routes this source to the SD card document tree.
         boolean hasSdUri = AppPreferences.getInstance(downloadService.service).getUriSD().length() > 0;
         int[] results = this.results;

         nextItem: {
            if (hasSdUri) {
               AppPreferences preferences = AppPreferences.getInstance(downloadService.service);
               String sdCardPath = new StoragePathHelper(16).getSdCardPath(downloadService.service);
               String uriSd = preferences.getUriSD();
               new StoragePathHelper(16);
               // If the stored URI is empty or the SD card path is reported unavailable, this
               // source is recorded as 18 and skipped.
               if (uriSd.length() == 0 || StoragePathHelper.isPathUnavailable(downloadService.service, sdCardPath)) {
                  this.state = 18;
                  results[index] = 18;
                  break nextItem;
               }

               // From here on, service.usesDocumentTree means output goes through the document tree.
               downloadService.usesDocumentTree = true;
               Uri treeUri = Uri.parse(uriSd);
               DocumentFile folder = DocumentFile.fromTreeUri(downloadService.service, treeUri);
               String[] pathParts = new StoragePathHelper(16).getDownloadPath(downloadService.service).split("/");
               String folderName = pathParts[pathParts.length - 1];
               // When the granted tree is not already the download folder, a child named after the
               // last segment of the download path is found or created. Example: a path a/b/c
               // looks for a child named c.
               if (!folder.getName().endsWith(folderName)) {
                  if (folder.findFile(folderName) == null) {
                     folder = folder.createDirectory(folderName);
                  } else {
                     folder = folder.findFile(folderName);
                  }
               }

               // createDirectory can return null, which fails this source with 18.
               if (folder == null) {
                  this.state = 18;
                  results[index] = 18;
                  break nextItem;
               }

               downloadService.storageFile = folder;
               // targetFolder still gets a plain path here because the free-space check passes it
               // to StatFs.
               downloadService.targetFolder = new StringBuilder(sdCardPath).append(File.separator).toString();
            } else {
               // Plain path of the download folder, used by prepareOutput and StatFs.
               downloadService.targetFolder = new StoragePathHelper(16).getDownloadPath(downloadService) + File.separator;
            }

            String fileUrl = downloadService.fileBaseName;
            // The remote name is base.extension; locally, base.tmp holds the partial data and
            // base.MTH the finished file.
            String fileName = fileUrl + "." + downloadService.fileExtension;
            String targetName = fileUrl + ".MTH";
            // A finished .MTH file counts as success without any network access.
            if (downloadService.usesDocumentTree ? downloadService.storageFile.findFile(targetName) != null
                  : new File(downloadService.targetFolder + targetName).exists()) {
               this.state = 2;
               results[index] = 2;
            } else {
               boolean noPartialFile = true;
               attempt: {
                  failed: {
                     try {
                        DownloadService.updateNotificationFromKey(downloadService, fileUrl);
                        this.publishProgress(new Integer[]{0});
                        this.state = 18;
                        // The partial file must be prepared before connecting, because
                        // openConnection reads it to decide on the Range header.
                        this.prepareOutput(fileUrl + ".tmp");
                        if (this.openConnection(fileName)) {
                           this.state = 10;
                           responseOk: {
                              try {
                                 int responseCode = this.connection.getResponseCode();
                                 // 200 is a full response and 206 a partial one; any other code,
                                 // or an exception reading it, leaves state at 10 and fails this
                                 // try.
                                 if (responseCode == 200 || responseCode == 206) {
                                    break responseOk;
                                 }
                              } catch (Exception ignored) {
                                 // handled like an unexpected response code
                              }

                              // Becomes false when partial data exists, which makes the code below
                              // delete that data and retry the same source without a Range header.
                              noPartialFile = !(downloadService.usesDocumentTree ? this.documentFile != null && this.documentFile.length() > 0L : this.localFile.exists());
                              this.connection.disconnect();
                              break failed;
                           }

                           // Must run before seekOutput: it sets resumeOffset from Content-Range,
                           // or discards the partial file when there is no Content-Range, so
                           // writing starts at 0.
                           if (this.checkAlreadyDownloaded()) {
                              this.connection.disconnect();
                              this.isComplete = true;
                              this.renameTempFile(fileUrl);
                              this.state = 2;
                              results[index] = 2;
                              break nextItem;
                           }

                           this.state = 17;
                           StorageHelper.getInstance();
                           String directory = downloadService.targetFolder;
                           // If StatFs fails, free space is taken as Integer.MAX_VALUE bytes,
                           // about 2 GiB.
                           long freeSpace = Integer.MAX_VALUE;
                           try {
                              StatFs statFs = new StatFs(directory);
                              freeSpace = (long)statFs.getBlockSize() * statFs.getAvailableBlocks();
                           } catch (Exception ignored) {
                              // keep the default free space
                           }

                           // The full expected size is compared, not just the remaining bytes. Too
                           // little room ends the whole task at once with state 5; this source's
                           // slot is not written and no later source is tried.
                           if (totalSize >= freeSpace) {
                              this.connection.disconnect();
                              this.state = 5;
                              return null;
                           }

                           this.state = 18;
                           this.seekOutput(this.resumeOffset);
                           long offset = this.resumeOffset;
                           // Shows the resume point as the starting percentage, and passes it on
                           // so downloadData notifies only when the value changes.
                           int percent = this.publishPercent(totalSize, offset);
                           this.state = 14;
                           // True also covers a cancelled run; renameTempFile then renames only if
                           // isComplete was set.
                           if (this.downloadData(this.connection, totalSize, offset, percent)) {
                              this.closeResources();
                              this.renameTempFile(fileUrl);
                           }
                        }

                        // Reached whether or not openConnection succeeded, so state is recorded in
                        // this source's slot.
                        break attempt;
                     } catch (Exception e) {
                        this.closeResources();
                        if (e.getMessage() != null) {
                           Log.e("Error: ", e.getMessage());
                           System.out.println(e.getMessage());
                        }
                     }
                  }

                  // An exception in the block above keeps noPartialFile true, so only a rejected
                  // response with partial data gets the delete-and-retry.
                  if (!noPartialFile) {
                     // drop the stale partial file and retry the same source
                     --index;
                     this.deleteOutputFile();
                     break nextItem;
                  }
               }

               // Also reached when openConnection fails, and then holds the step it reached.
               results[index] = this.state;
            }
         }

         // After the --index above, this reruns the same source; otherwise it moves on to the next
         // one.
         ++index;
      }

      return null;
   }

   /**
    * Copies the response body into the open output in 200 KB blocks, counting up from the bytes
    * already downloaded. Returns true when the stream ends or running is cleared; on any exception
    * it closes resources and returns false. Completion is recorded only through isComplete, when
    * the count equals totalSize.
    */
   public final boolean downloadData(HttpURLConnection connection, long totalSize, long downloaded, int lastPercent) {
      DownloadService downloadService = this.service;
      byte[] buffer = new byte[204800];
      // 13 remains if getInputStream throws; 19 marks that the stream was obtained.
      this.state = 13;

      try {
         InputStream inputStream = connection.getInputStream();
         this.state = 19;
         BufferedInputStream stream = new BufferedInputStream(inputStream, 204800);
         int count = 0;
         while (this.running) {
            while (this.running) {
               count = stream.read(buffer, 0, 204800);
               if (count == -1) {
                  break;
               }

               downloaded += (long)count;
               // Writes go to the channel or the RandomAccessFile, whichever seekOutput opened.
               if (downloadService.usesDocumentTree) {
                  ByteBuffer byteBuffer = ByteBuffer.wrap(buffer, 0, count);
                  this.fileChannel.write(byteBuffer);
               } else {
                  this.randomAccessFile.write(buffer, 0, count);
               }

               // Example: totalSize 1,000,000 and downloaded 205,000 give 20, so the notification
               // and listener update once per whole percent.
               int percent = (int)(100L * downloaded / totalSize);
               if (percent != lastPercent) {
                  downloadService.updateNotification(percent, downloadService.currentTitle, percent + "% - " + this.sizeText);
                  DownloadListener listener = downloadService.queueListener;
                  if (listener != null) {
                     listener.updateProgress(percent, downloaded, downloadService.downloadId);
                  }

                  lastPercent = percent;
               }

               // Only an exact match marks the file complete; more bytes than expected set state
               // 16 and end the inner loop.
               if (downloaded == totalSize) {
                  this.isComplete = true;
               } else if (downloaded > totalSize) {
                  this.state = 16;
                  break;
               }
            }

            // Returning here requires the stream to be at its end while the task is still running.
            if (this.running && count == -1) {
               return true;
            }
         }

         return true;
      } catch (Exception e) {
         e.printStackTrace();
         this.closeResources();
         return false;
      }
   }

   /**
    * Removes the partial output: the document in the tree, or the local file if it exists. The
    * reference is kept, so a deleted document must be prepared again before writing.
    */
   public final void deleteOutputFile() {
      if (this.service.usesDocumentTree) {
         DocumentFile file = this.documentFile;
         if (file != null) {
            file.delete();
         }
      } else {
         File file = this.localFile;
         if (file != null && file.exists()) {
            this.localFile.delete();
         }
      }

   }

   /**
    * Takes the base name. Only after a completed download does it delete any existing base.MTH,
    * rename the partial file to it and set state 2, which stops doInBackground from trying further
    * sources.
    */
   public final void renameTempFile(String fileName) {
      if (this.isComplete) {
         String targetName = fileName.concat(".MTH");
         DownloadService downloadService = this.service;
         if (downloadService.usesDocumentTree) {
            DocumentFile existing = downloadService.storageFile.findFile(targetName);
            if (existing != null) {
               existing.delete();
            }

            this.documentFile.renameTo(targetName);
         } else {
            File target = new File(downloadService.targetFolder + targetName);
            target.delete();
            this.localFile.renameTo(target);
         }

         this.state = 2;
      }

   }

   /**
    * Computes the whole percent of downloaded over totalSize, sends it to the notification and the
    * queue listener, and returns it. Example: 250,000 of 1,000,000 gives 25.
    */
   public final int publishPercent(long totalSize, long downloaded) {
      int percent = (int)(100L * downloaded / totalSize);
      if (percent != -1) {
         DownloadService downloadService = this.service;
         downloadService.updateNotification(percent, downloadService.currentTitle, percent + "% - " + this.sizeText);
         DownloadListener listener = downloadService.queueListener;
         if (listener != null) {
            listener.updateProgress(percent, downloaded, downloadService.downloadId);
         }
      }

      return percent;
   }

   /**
    * Reads Content-Range and handles three cases. If the server says the partial file is already
    * whole, it returns true. For a partial response it sets resumeOffset. With no Content-Range,
    * meaning a full response, it discards the partial file and returns false with resumeOffset
    * still 0.
    */
   public final boolean checkAlreadyDownloaded() {
      String contentRange = this.connection.getHeaderField("content-range");
      if (contentRange != null) {
         String[] parts = contentRange.substring(6).split("-");
         if (parts[0].equalsIgnoreCase("*/" + (this.service.usesDocumentTree ? this.documentFile.length() : this.localFile.length()))) {
            System.out.println("file already downloaded !");
            return true;
         }

         this.resumeOffset = Long.valueOf(parts[0]);
      } else {
         // The document name is saved first because deleting the document removes it from the
         // tree; prepareOutput then creates it anew. A local File object stays usable and is
         // recreated when opened.
         String name = this.service.usesDocumentTree && this.documentFile != null ? this.documentFile.getName() : null;
         this.deleteOutputFile();
         if (name != null) {
            this.prepareOutput(name);
         }
      }

      return false;
   }

   @Override
   public final void onCancelled() {
      this.running = false;
   }

   @Override
   public final void onPostExecute(Object result) {
      DownloadService downloadService = this.service;
      int itemId = downloadService.currentItem.id;
      int[] results = this.results;
      int firstCode = results[0];
      int secondCode = results[1];
      ContentValues values = new ContentValues();
      values.put("ErrorCode1", Integer.valueOf(firstCode));
      values.put("ErrorCode2", Integer.valueOf(secondCode));
      // Both result codes are saved for the current item before the outcome is decided, also when
      // running was cleared.
      downloadService.dbHelper.database.update("DownloadQueue", values, "id=" + itemId, null);
      if (this.running) {
         // Success means either source ended with 2; otherwise the item gets status 3 and a
         // failure notification whose text is built from both codes.
         if (results[0] != 2 && results[1] != 2) {
            downloadService.dbHelper.updateDownloadStatus(downloadService.currentItem.id, 3);
            downloadService.stopDownload();
            String title = downloadService.currentTitle;
            String statusText = DownloadService.buildStatusText(results, downloadService.service);
            downloadService.clearNotificationRefs();
            if (downloadService.notificationManager == null) {
               downloadService.notificationManager = (NotificationManager)downloadService.service.getSystemService(Context.NOTIFICATION_SERVICE);
            }

            NotificationHelper helper = downloadService.notificationHelper;
            PendingIntent contentIntent = helper.createContentIntent((int)System.currentTimeMillis());
            String groupKey = helper.groupKey;
            Context context = helper.context;
            String channelId = helper.channelId;
            NotificationCompat.Builder builder;
            // From Android O a notification needs a channel, so a missing one is created first;
            // older versions set the priority on the builder instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               NotificationManager manager = helper.notificationManager;
               if (manager.getNotificationChannel(channelId) == null) {
                  ChannelAudioUtils.noOp();
                  manager.createNotificationChannel(ChannelAudioUtils.createLowPriorityChannel(channelId, helper.channelName));
               }

               builder = new NotificationCompat.Builder(context, channelId);
               builder.setSmallIcon(R.drawable.ic_stat_notify_bab).setColor(ContextCompat.getColor(context, R.color.colorBgNotification))
                     .setContentTitle(title).setContentText(statusText).setAutoCancel(true).setContentIntent(contentIntent)
                     .setGroup(groupKey);
            } else {
               builder = new NotificationCompat.Builder(context, channelId);
               builder.setSmallIcon(R.drawable.ic_stat_notify_bab).setColor(ContextCompat.getColor(context, R.color.colorBgNotification))
                     .setContentTitle(title).setContentText(statusText).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_LOW).setChannelId(channelId)
                     .setContentIntent(contentIntent).setGroup(groupKey);
            }

            downloadService.notificationBuilder = builder;
            downloadService.notificationManager.notify(1, builder.build());
         } else {
            downloadService.dbHelper.updateDownloadStatus(downloadService.currentItem.id, 1);
            LocalBroadcastManager.getInstance(downloadService).sendBroadcast(new Intent("sound_Download"));
            DownloadListener listener = downloadService.queueListener;
            if (listener != null) {
               listener.downloadCompleted();
            }

            // With more items queued, the service's current task reference is cancelled and
            // cleared, then onStartCommand is called directly to start the next item.
            if (downloadService.dbHelper.hasPendingDownloads()) {
               DownloadTask task = downloadService.downloadTask;
               if (task != null) {
                  task.running = false;
                  task.cancel(true);
                  downloadService.downloadTask = null;
               }

               downloadService.onStartCommand(new Intent(), -1, -1);
            } else {
               downloadService.stopDownload();
               downloadService.clearNotificationRefs();
               if (downloadService.notificationManager == null) {
                  downloadService.notificationManager = (NotificationManager)downloadService.service.getSystemService(Context.NOTIFICATION_SERVICE);
               }

               // With nothing left, the run stops and a completion notification is posted with id
               // 1.
               downloadService.notificationBuilder = downloadService.notificationHelper.buildCompletedNotification();
               downloadService.notificationManager = (NotificationManager)downloadService.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
               downloadService.notificationManager.notify(1, downloadService.notificationBuilder.build());
            }
         }
      }

      // The queue list is refreshed in every case.
      DownloadListener listener = downloadService.queueListener;
      if (listener != null) {
         listener.updateList();
      }

   }
}
