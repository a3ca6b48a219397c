/*
 * Receives a data transfer from another install of the app and copies the offered bundle into
 * local storage. onCreate proceeds only when this app has one specific package name and the caller
 * is the expected package. The caller's signer must also map to "legacy", and the intent must
 * parse into a MoveRequest. In that case the work moves to a background thread; otherwise the
 * activity returns a cancelled result and finishes. copyBundleFromUri streams a content URI into
 * move-inbox/bundle.zip.
 */
package dev.quabenia.quabenia_reader;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.BackgroundTask;
import unnamed.IntentParcelables;
import unnamed.MoveProtocol;
import unnamed.MoveRequest;
import unnamed.AppUpdateManager;
import unnamed.Checks;

public final class MoveReceiverActivity extends Activity {
  public static final int resultCanceled = 0;

  /**
   * Returns false if the stream cannot be opened, the copy exceeds 314572800 bytes or any I/O step
   * throws, and in those cases deletes the partial file. For example, three full reads give
   * copiedSize 196608.
   */
  public final boolean copyBundleFromUri(Uri sourceUri) {
    File filesDir = getFilesDir();
    File inbox = new File(filesDir, "move-inbox");
    new File(inbox, "payload.json");
    File bundle = new File(inbox, "bundle.zip");
    File partFile = new File(bundle.getParentFile(), "bundle.zip.part");
    try {
      File parent = bundle.getParentFile();
      if (parent != null) parent.mkdirs();
      InputStream input = getContentResolver().openInputStream(sourceUri);
      if (input == null) {
        return false;
      }
      // Copy into a temporary file first and only replace the bundle once the copy is complete.
      try (InputStream source = input;
          FileOutputStream output = new FileOutputStream(partFile)) {
        byte[] buffer = new byte[65536];
        long copiedSize = 0;
        int count;
        while ((count = source.read(buffer)) >= 0) {
          copiedSize += count;
          if (copiedSize > 314572800) throw new IllegalStateException("too large");
          output.write(buffer, 0, count);
        }
        // sync forces the bytes to disk before the rename, so the rename never exposes a bundle
        // whose data is not yet written.
        output.getFD().sync();
      }
      // The old bundle is deleted first, and the result is simply whether the rename succeeded.
      bundle.delete();
      return partFile.renameTo(bundle);
    } catch (Exception exception) {
      partFile.delete();
      return false;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getCallingPackage is non-null only when the activity was started for a result, so a plain
    // start fails the caller check.
    String caller = getCallingPackage();
    MoveRequest request =
        MoveProtocol.parseRequest(
            getIntent().getStringExtra("dev.quabenia.reader.move.code"),
            getIntent().getStringExtra("dev.quabenia.reader.move.id"),
            getIntent().getStringExtra("dev.quabenia.reader.move.account"),
            getIntent().getStringExtra("dev.quabenia.reader.move.settings"));
    if (Checks.areEqual(getPackageName(), "com.yutounovels.reader")) {
      if (Checks.areEqual(caller, "dev.quabenia.quabenia_reader")) {
        PackageInfo i = null;
        try {
          i =
              getPackageManager()
                  .getPackageInfo(
                      caller,
                      Build.VERSION.SDK_INT >= 28
                          ? PackageManager.GET_SIGNING_CERTIFICATES
                          : PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Only accept the transfer from a caller signed with the expected key.
        String fingerprint =
            i == null ? null : MoveProtocol.signerOf(AppUpdateManager.getSignatures(i));
        if (Checks.areEqual(fingerprint, "legacy") && request != null) {
          Uri sourceUri =
              Build.VERSION.SDK_INT >= 33
                  ? (Uri) IntentParcelables.getBundleUri(getIntent())
                  : (Uri) getIntent().getParcelableExtra("dev.quabenia.reader.move.bundle");
          // Only a content URI from the expected provider authority is kept. Any other URI is
          // replaced with null, and the background task receives null.
          if (sourceUri == null
              || !Checks.areEqual(sourceUri.getScheme(), "content")
              || !Checks.areEqual(sourceUri.getAuthority(), "dev.quabenia.quabenia_reader.app_update_files")) {
            sourceUri = null;
          }
          Uri finalSourceUri = sourceUri;
          new Thread(
                  new BackgroundTask(
                      11,
                      this,
                      request,
                      finalSourceUri))
              .start();
          // This path returns without setting a result or finishing, so the activity stays open
          // while the background task runs.
          return;
        }
      }
    }
    setResult(resultCanceled);
    finish();
  }
}
