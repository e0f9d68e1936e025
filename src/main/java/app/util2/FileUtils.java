/*
 * Runs file-system chores for the app: recursive delete and copy, copying content-URI streams into
 * files, zipping and unzipping, and streaming a file into a supplied output stream. It also has
 * helpers for readable sizes, image MIME types and free space on the data partition. Each nested
 * AsyncTask is set up by assigning its public fields before execute. It then runs one static
 * helper in doInBackground on a worker thread and hands the outcome to its callback in
 * onPostExecute on the main thread. Most tasks return a caught exception as their result, so a
 * null result means the work finished without throwing.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.callback.ResultCallback;
import app.core2.UnzippedBackupCallback;
import app.photo.DebugResultCallback;
import app.photo2.SaveResultListener;

import net.dordaren.view.activities.DebugActivity;

public final class FileUtils {
  /**
   * Deletes every File passed to execute, then asks the optional Refreshable to refresh once all
   * deletions have run.
   */
  public static final class DeleteFilesTask extends AsyncTask<File, Void, Void> {
    public final Refreshable refreshable;

    public DeleteFilesTask(Refreshable refreshable) {
      super();
      this.refreshable = refreshable;
    }

    @Override
    public final Void doInBackground(File[] files) {
      for(int i = 0; i < files.length; ++i) {
        try {
          FileUtils.delete(files[i]);
        }
        catch(Exception exception) {
          // A failure on one file is reported and the loop moves on, so the remaining files are
          // still deleted.
          ErrorReporter.report(exception);
        }
      }
      return null;
    }

    @Override
    public final void onPostExecute(Void result) {
      Refreshable refreshable = this.refreshable;
      // With no refreshable the task simply ends.
      if(refreshable != null) {
        refreshable.refresh();
      }
    }
  }


  /**
   * Copies one file or directory tree to destination and reports the outcome to callback. Both
   * fields must be set before execute, as copyFileAsync does, and callback must be non-null
   * because onPostExecute calls it unconditionally.
   */
  public static final class CopyFileTask extends AsyncTask<File, Void, Exception> {
    public File destination;
    public ResultCallback<Void, Exception> callback;

    @Override
    public final Exception doInBackground(File[] files) {
      // Only a single source argument is copied; any other count skips the copy and returns null.
      if(files.length == 1) {
        try {
          FileUtils.copyFile(files[0], this.destination);
        }
        catch(Exception exception) {
          return exception;
        }
        return null;
      }
      return null;
    }

    @Override
    public final void onPostExecute(Exception exception) {
      ResultCallback<Void, Exception> callback = this.callback;
      if(exception == null) {
        callback.onSuccess(null);
        return;
      }
      callback.onError(exception);
    }
  }


  /**
   * Copies the content behind one Uri into destination through context's ContentResolver. The
   * Context stays in a field for the task's lifetime, hence the lint suppression.
   */
  @SuppressLint("StaticFieldLeak")
  public static final class CopyUriTask extends AsyncTask<Uri, Void, Exception> {
    public Context context;
    public File destination;
    public ResultCallback<Void, Exception> callback;

    @Override
    public final Exception doInBackground(Uri[] uris) {
      if(uris.length == 1) {
        try {
          FileUtils.copyUriToFile(this.context, uris[0], this.destination);
        }
        catch(Exception exception) {
          return exception;
        }
        return null;
      }
      return null;
    }

    @Override
    public final void onPostExecute(Exception exception) {
      ResultCallback<Void, Exception> callback = this.callback;
      if(exception == null) {
        callback.onSuccess(null);
        return;
      }
      callback.onError(exception);
    }
  }


  /**
   * Copies several Uris, pairing uris[i] with destinations.get(i), and hands the callback a list
   * of per-item success flags.
   */
  @SuppressLint("StaticFieldLeak")
  public static final class CopyUrisTask extends AsyncTask<Uri, Void, List<Boolean>> {
    public DebugActivity activity;
    public ArrayList destinations;
    public DebugResultCallback callback;

    @Override
    public final List<Boolean> doInBackground(Uri[] uris) {
      ArrayList<Boolean> results = new ArrayList<>();
      // A length mismatch copies nothing and delivers an empty list. Otherwise results holds one
      // flag per Uri in the same order, e.g. three Uris where the second fails give [true, false,
      // true].
      if(uris.length == this.destinations.size()) {
        for(int i = 0; i < uris.length; ++i) {
          boolean copied = true;
          try {
            FileUtils.copyUriToFile(this.activity, uris[i], ((File)this.destinations.get(i)));
          }
          catch(Exception exception) {
            // Failures are reported and recorded as false instead of stopping the remaining
            // copies.
            ErrorReporter.report(exception);
            copied = false;
          }
          results.add(copied);
        }
      }
      return results;
    }

    @Override
    public final void onPostExecute(List<Boolean> results) {
      this.callback.onResult(results);
    }
  }


  /**
   * The File passed to execute is the destination directory: it is wiped, then zipFile is
   * extracted into it. Only IOException is caught and returned as the result.
   */
  public static final class UnzipTask extends AsyncTask<File, Void, Exception> {
    public UnzippedBackupCallback callback;
    public File zipFile;

    @Override
    public final Exception doInBackground(File[] files) {
      if(files.length == 1) {
        try {
          File file = files[0];
          // Deleting first keeps files from an earlier extraction from staying next to the new
          // contents.
          FileUtils.delete(file);
          FileUtils.unzip(this.zipFile, file);
        }
        catch(IOException ioException) {
          return ioException;
        }
        return null;
      }
      return null;
    }

    @Override
    public final void onPostExecute(Exception exception) {
      UnzippedBackupCallback callback = this.callback;
      if(exception == null) {
        callback.onSuccess(null);
        return;
      }
      callback.onError(exception);
    }
  }


  /**
   * Streams the given file into the preassigned outputStream in 1 KB chunks, then flushes and
   * closes that stream, so on the normal path the task takes over closing it.
   */
  public static final class WriteFileTask extends AsyncTask<File, Void, Exception> {
    public OutputStream outputStream;
    public SaveResultListener callback;

    @Override
    public final Exception doInBackground(File[] files) {
      if(files.length == 1) {
        try {
          File file = files[0];
          OutputStream outputStream = this.outputStream;
          try(FileInputStream fileInputStream = new FileInputStream(file)) {
            byte[] buffer = new byte[1024];
            while(true) {
              int read = fileInputStream.read(buffer);
              if(read <= 0) {
                break;
              }
              outputStream.write(buffer, 0, read);
            }
          }
          // The input file is already closed by try-with-resources when the output is flushed and
          // closed.
          outputStream.flush();
          outputStream.close();
        }
        catch(Exception exception) {
          return exception;
        }
        return null;
      }
      return null;
    }

    @Override
    public final void onPostExecute(Exception exception) {
      SaveResultListener callback = this.callback;
      if(exception == null) {
        callback.onSuccess(null);
        return;
      }
      callback.onError(exception);
    }
  }


  /**
   * The single File argument is the zip to create. Any existing file there is deleted, and a new
   * archive is written from sourceFiles, a raw list whose elements must be File objects.
   */
  public static final class ZipFilesTask extends AsyncTask<File, Void, Exception> {
    public ResultCallback<Void, Exception> callback;
    public ArrayList sourceFiles;

    @Override
    public final Exception doInBackground(File[] files) {
      if(files.length == 1) {
        try {
          File file = files[0];
          FileUtils.delete(file);
          FileUtils.zip(file, this.sourceFiles);
        }
        catch(IOException ioException) {
          return ioException;
        }
        return null;
      }
      return null;
    }

    @Override
    public final void onPostExecute(Exception exception) {
      ResultCallback<Void, Exception> callback = this.callback;
      if(exception == null) {
        callback.onSuccess(null);
        return;
      }
      callback.onError(exception);
    }
  }


  // Entry names are the file paths with the first prefixLength characters cut off
  public static void addDirToZip(ZipOutputStream zipOutputStream, File directory, int prefixLength) throws IOException {
    // Recurses into subdirectories with the same prefixLength, so entry names keep the whole path
    // below the cut point. For example, zip passes the length of "/data" for directory
    // /data/photos, and /data/photos/a/b.jpg becomes entry "/photos/a/b.jpg". Empty directories
    // add no entry, and a null listFiles result adds nothing.
    File[] files = directory.listFiles();
    if(files != null) {
      for(int i = 0; i < files.length; ++i) {
        File file = files[i];
        if(file.isDirectory()) {
          FileUtils.addDirToZip(zipOutputStream, file, prefixLength);
        }
        else {
          byte[] buffer = new byte[1024];
          String path = file.getPath();
          String entryName = path.substring(prefixLength);
          try(FileInputStream fileInputStream = new FileInputStream(path);
              BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 1024)) {
            ZipEntry entry = new ZipEntry(entryName);
            entry.setTime(file.lastModified());
            // putNextEntry closes any entry still open, so no explicit closeEntry is needed
            // between files.
            zipOutputStream.putNextEntry(entry);
            while(true) {
              int read = bufferedInputStream.read(buffer, 0, 1024);
              if(read == -1) {
                break;
              }
              zipOutputStream.write(buffer, 0, read);
            }
          }
        }
      }
    }
  }

  /**
   * Appends every non-directory file under file to list in depth-first order; a plain file is
   * added by itself.
   */
  public static void collectFiles(File file, ArrayList list) {
    if(file.isDirectory()) {
      for(Object object: file.listFiles()) {
        FileUtils.collectFiles(((File)object), list);
      }
      return;
    }
    list.add(file);
  }

  /**
   * Copies a file, or a directory tree recursively, creating missing target directories and
   * throwing IOException when one cannot be created. An existing target file is overwritten
   * because FileOutputStream truncates it.
   */
  public static void copyFile(File fromFile, File toFile) throws IOException {
    if(fromFile.isDirectory()) {
      if(!toFile.exists() && !toFile.mkdirs()) {
        throw new IOException(("Cannot create dir " + toFile.getAbsolutePath()));
      }
      String[] names = fromFile.list();
      for(int i = 0; i < names.length; ++i) {
        FileUtils.copyFile(new File(fromFile, names[i]), new File(toFile, names[i]));
      }
    }
    else {
      // parent is null for a bare relative name, and then no directory is created.
      File parent = toFile.getParentFile();
      if(parent != null && (!parent.exists() && !parent.mkdirs())) {
        throw new IOException(("Cannot create dir " + parent.getAbsolutePath()));
      }
      try(FileInputStream fileInputStream = new FileInputStream(fromFile);
          FileOutputStream fileOutputStream = new FileOutputStream(toFile)) {
        byte[] buffer = new byte[1024];
        while(true) {
          int read = fileInputStream.read(buffer);
          if(read <= 0) {
            break;
          }
          fileOutputStream.write(buffer, 0, read);
        }
      }
    }
  }

  /**
   * Uses the thread-pool executor, so several copies can run in parallel instead of queuing on
   * AsyncTask's serial default. The callback gets onSuccess(null) or onError on the main thread.
   */
  public static void copyFileAsync(File fromFile, File toFile, ResultCallback<Void, Exception> resultCallback) {
    CopyFileTask copyFileTask = new CopyFileTask();
    copyFileTask.destination = toFile;
    copyFileTask.callback = resultCallback;
    copyFileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new File[]{fromFile});
  }

  /**
   * Replaces destination's contents with the stream for uri. The output file is opened before the
   * null check, so when the resolver returns no stream the destination is still created or
   * truncated to zero bytes.
   */
  public static void copyUriToFile(Context context, Uri uri, File destination) throws IOException {
    try(InputStream inputStream = context.getContentResolver().openInputStream(uri);
        FileOutputStream fileOutputStream = new FileOutputStream(destination)) {
      byte[] buffer = new byte[1024];
      if(inputStream != null) {
        while(true) {
          int read = inputStream.read(buffer);
          if(read <= 0) {
            break;
          }
          fileOutputStream.write(buffer, 0, read);
        }
      }
    }
  }

  /**
   * Deletes a file or directory tree children-first, because File.delete only removes empty
   * directories. Null or missing files are ignored, and the results of delete are not checked, so
   * a partial failure goes unnoticed.
   */
  public static void delete(File file) {
    if(file != null && file.exists()) {
      if(file.isDirectory()) {
        File[] children = file.listFiles();
        if(children != null) {
          for(Object object: children) {
            FileUtils.delete(((File)object));
          }
        }
      }
      file.delete();
    }
  }

  /**
   * Formats a byte count in decimal units. Values from -999 to 999 print as plain bytes, e.g. 512
   * gives "512 B". Otherwise the iterator starts on 'k' and each division by 1000 moves one unit
   * on. For example, 1,234,567 becomes 1234 with unit 'M' and prints 1234/1000.0 as "1.2 MB",
   * while 1500 stays at 'k' and prints with no decimals as "2 kB".
   */
  @SuppressLint({"DefaultLocale"})
  public static String formatFileSize(long bytes) {
    if(-1000L < bytes && bytes < 1000L) {
      return bytes + " B";
    }
    StringCharacterIterator unitIterator = new StringCharacterIterator("kMGTPE");
    // The 999,950 limit moves to the next unit before rounding could print "1000 kB": 999,960
    // becomes 999 with 'M' and prints "1.0 MB".
    while(bytes <= -999950L || bytes >= 999950L) {
      bytes /= 1000L;
      unitIterator.next();
    }
    char unit = unitIterator.current();
    return 'k' == unit ? String.format("%.0f %cB", new Object[]{((double)bytes) / 1000.0, unit}) : String.format("%.1f %cB", new Object[]{((double)bytes) / 1000.0, unit});
  }

  /**
   * Decoding with inJustDecodeBounds reads only the header, so no pixel memory is allocated.
   * outMimeType stays null when the file cannot be decoded, and a reported exception also gives
   * null.
   */
  public static String getImageMimeType(String sourceFilePath) {
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(sourceFilePath, options);
      return options.outMimeType;
    }
    catch(Exception exception) {
      ErrorReporter.report(exception);
      return null;
    }
  }

  /**
   * Returns free bytes on the data partition, or null after reporting any failure, so callers must
   * handle null.
   */
  public static Long getAvailableBytes2() {
    try {
      return new StatFs(Environment.getDataDirectory().getAbsolutePath()).getAvailableBytes();
    }
    catch(Exception exception) {
      ErrorReporter.report(exception);
      return null;
    }
  }

  /**
   * Extracts each entry of zipFile under destinationDir, comparing canonical paths so ".."
   * segments and symlinks are resolved before checking that the target lies inside.
   */
  public static void unzip(File zipFile, File destinationDir) throws IOException {
    try(ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)))) {
      byte[] buffer = new byte[8192];
      String destinationPath = destinationDir.getCanonicalPath();
      while(true) {
        ZipEntry entry = zipInputStream.getNextEntry();
        if(entry == null) {
          break;
        }
        File target = new File(destinationDir, entry.getName());
        String targetPath = target.getCanonicalPath();
        // Entries resolving outside the destination directory are reported and skipped
        if(!targetPath.equals(destinationPath) && !targetPath.startsWith(destinationPath + File.separator)) {
          ErrorReporter.report(new RuntimeException("Path traversal vulnerability exposed. Should not happen!"));
          continue;
        }
        // Directory entries need the directory itself. File entries need their parent, since an
        // archive may list a file with no earlier entry for its folder.
        File directory = entry.isDirectory() ? target : target.getParentFile();
        if(directory != null) {
          if(!directory.isDirectory() && !directory.mkdirs()) {
            throw new FileNotFoundException(("Failed to ensure directory: " + directory.getAbsolutePath()));
          }
          if(entry.isDirectory()) {
            continue;
          }
          try(FileOutputStream fileOutputStream = new FileOutputStream(target)) {
            while(true) {
              // read returns -1 at the end of the current entry, not of the whole archive, so each
              // loop writes exactly one file.
              int read = zipInputStream.read(buffer);
              if(read == -1) {
                break;
              }
              fileOutputStream.write(buffer, 0, read);
            }
          }
          long time = entry.getTime();
          // getTime gives -1 when the entry has no timestamp, so only positive times are applied
          // to the extracted file.
          if(time <= 0L) {
            continue;
          }
          target.setLastModified(time);
        }
      }
    }
  }

  /**
   * Writes each source into a new archive at destZipFile. Directories go through addDirToZip with
   * names relative to their parent, and plain files become one entry named by their last path
   * component. The ZipOutputStream wraps the FileOutputStream and closes it when the try block
   * ends.
   */
  public static void zip(File destZipFile, ArrayList sourceFiles) throws IOException {
    FileOutputStream fileOutputStream = new FileOutputStream(destZipFile);
    try(ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(fileOutputStream))) {
      for(Object object: sourceFiles) {
        File file = (File)object;
        if(file.isDirectory()) {
          String parent = file.getParent();
          // A directory with no parent, a filesystem root, is skipped.
          if(parent != null) {
            FileUtils.addDirToZip(zipOutputStream, file, parent.length());
          }
        }
        else {
          byte[] buffer = new byte[1024];
          try(FileInputStream fileInputStream = new FileInputStream(file);
              BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 1024)) {
            String[] pathParts = file.getAbsolutePath().split("/");
            // Plain files are flattened to their base name, so two sources named a.jpg in
            // different folders give a duplicate entry name, which ZipOutputStream rejects with a
            // ZipException.
            ZipEntry entry = new ZipEntry((pathParts.length == 0 ? "" : pathParts[pathParts.length - 1]));
            entry.setTime(file.lastModified());
            zipOutputStream.putNextEntry(entry);
            while(true) {
              int read = bufferedInputStream.read(buffer, 0, 1024);
              if(read == -1) {
                break;
              }
              zipOutputStream.write(buffer, 0, read);
            }
          }
        }
      }
    }
  }
}
