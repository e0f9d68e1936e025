/*
 * Decides how a backup file is restored once an earlier step reports success. It reads the file's
 * first four bytes and passes the file, with the same callback, either to the owner's unzip path
 * or to the static metadata reader. Errors from the earlier step and from this check also reach
 * that callback, and an IllegalArgumentException is turned into a MalformedBackupException.
 */
package app.core2;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;

import net.dordaren.data.exceptions.MalformedBackupException;


import app.callback.ResultCallback;

public final class BackupFileChecker implements ResultCallback {
   public final BackupManager owner;
   public final File file;
   public final ResultCallback callback;

   public BackupFileChecker(BackupManager owner, File file, ResultCallback callback) {
      this.owner = owner;
      this.file = file;
      this.callback = callback;
   }

   @Override
   public final void onError(Object error) {
      // The cast throws ClassCastException if the earlier step reports an error object that is not
      // an Exception.
      Exception exception = (Exception) error;
      this.callback.onError(exception);
   }

   @Override
   public final void onSuccess(Object result) {
      BackupManager owner = this.owner;
      File file = this.file;
      ResultCallback callback = this.callback;
      SimpleDateFormat dateFormat = BackupManager.DATE_FORMAT;
      Throwable malformed;
      try {
         try {
            int header;
            try (RandomAccessFile input = new RandomAccessFile(file, "r")) {
               // readInt reads four bytes as a big-endian int. A file shorter than four bytes
               // throws EOFException, and a missing file makes the constructor throw
               // FileNotFoundException; the outer catch passes both to onError.
               header = input.readInt();
            }
            // Zip archive signatures: local file header, end of central directory, spanned archive.
            if (1347093252 != header && 1347093766 != header && 1347094280 != header) {
               BackupManager.readMetadata(file, callback);
               return;
            }
            owner.unzipBackup(file, callback);
            return;
         } catch (IllegalArgumentException e) {
            // An IllegalArgumentException (data that is not Base64) is reported as
            // MalformedBackupException with the original message. Every other exception is passed
            // to onError unchanged.
            malformed = e;
         }
      } catch (Exception e) {
         callback.onError(e);
         return;
      }
      // This is reached only after an IllegalArgumentException, because every other path returns.
      // The new exception keeps only the message, not the original exception as its cause.
      callback.onError(new MalformedBackupException(malformed.getMessage()));
   }
}
