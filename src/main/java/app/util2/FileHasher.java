/*
 * Computes a file's MD5 digest as a 32-character lowercase hex string, either directly or on a
 * background thread through Md5Task, which hands the result to a ResultListener. Each failure
 * (digest unavailable, file not openable, read error) is reported to ErrorReporter and turns into
 * a null result.
 */
package app.util2;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;

public final class FileHasher {

    public static String computeMd5(File file) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter.report(new RuntimeException("Exception while getting digest", e));
            return null;
        }

        InputStream is;

        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            ErrorReporter.report(new RuntimeException("Exception while getting FileInputStream", e));
            return null;
        }

        byte[] buffer = new byte[8192];
        int read;
        try {
            // The loop ends when read returns -1 at end of stream; each chunk of up to 8192 bytes
            // is fed to the digest in order.
            while ((read = is.read(buffer)) > 0) {
                md.update(buffer, 0, read);
            }
            byte[] md5sum = md.digest();
            // Signum 1 makes the 16 digest bytes read as a non-negative number, so toString(16)
            // never yields a leading minus sign.
            BigInteger bigInt = new BigInteger(1, md5sum);
            // toString(16) drops leading zeros, so a digest whose first byte is 0x0a gives only 31
            // hex digits; the padding below restores the 32nd as a leading zero.
            String output = bigInt.toString(16);
            // Fill to 32 chars
            output = String.format("%32s", output).replace(' ', '0');
            return output;
        } catch (IOException e) {
            ErrorReporter.report(new RuntimeException("Unable to process file for MD5", e));
            return null;
        } finally {
            // Runs after both the successful return and the IOException path, so the stream opened
            // above is closed either way; a close failure is only reported and does not change the
            // returned value.
            try {
                is.close();
            } catch (IOException e) {
                ErrorReporter.report(new RuntimeException("Exception on closing MD5 input stream", e));
            }
        }
    }

    public final static class Md5Task extends AsyncTask<File, Void, String> {

        public final ResultListener<String> callback;

        public Md5Task(ResultListener<String> callback) {
            this.callback = callback;
        }

        @Override
        public final String doInBackground(File[] files) {
            // Only a call with exactly one file is hashed; zero or several files give null, which
            // onPostExecute still passes to the callback.
            if (files.length == 1) {
                return computeMd5(files[0]);
            }
            return null;
        }

        @Override
        public final void onPostExecute(String md5) {
            // AsyncTask runs this on the main thread, so the listener gets the digest, or null on
            // any failure, there.
            callback.onResult(md5);
        }
    }

}
