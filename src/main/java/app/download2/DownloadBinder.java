/*
 * Binder that carries the DownloadService instance so a bound client can call the service
 * directly.
 */
package app.download2;

import android.os.Binder;

import com.prilavel.service.DownloadService;

public final class DownloadBinder extends Binder {
   public final DownloadService service;

   public DownloadBinder(DownloadService service) {
      this.service = service;
   }
}
