/*
 * Serves two unrelated actions from one payload, which a() treats as a Context and execute() as a
 * List of File. a() loads a value once under a lock on t_2.class and caches it in t_2.a. On eng or
 * userdebug builds signed with dev-keys or test-keys, it parses overrides.txt from
 * device-protected storage into per-namespace flag maps. Every other build gets f0_2.q. execute()
 * empties each listed directory and reports any problem to ErrorReporter instead of throwing.
 */
package net.rentarex;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import com.google.android.gms.internal.auth.d0_2;
import com.google.android.gms.internal.auth.f0_2;
import com.google.android.gms.internal.auth.g0_2;
import com.google.android.gms.internal.auth.h0_2;
import com.google.android.gms.internal.auth.i0_2;
import com.google.android.gms.internal.auth.q_2;
import com.google.android.gms.internal.auth.t_2;

import androidx.collection.ArrayMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;

import app.util2.FileUtils;

import app.callback.Action;

import app.analytics.ErrorReporter;

public final class HermeticFlagsProvider implements i0_2, Action {
    public final Object payload;

    public HermeticFlagsProvider(Object payload) {
        this.payload = payload;
    }

    @Override
    public Object a() {
        g0_2 obj;
        Context context = (Context)this.payload;
        Object value = d0_2.f;
        // Later calls return the value cached in t_2.a for as long as it is non-null, so the file
        // is read at most once while that holds.
        synchronized (t_2.class) {
            obj = t_2.a;
            if (obj == null) {
                String type = Build.TYPE;
                String tags = Build.TAGS;
                // The file is read only when both checks pass. For example, type "userdebug" with
                // tags "release-keys,test-keys" qualifies, while type "user" falls through to
                // f0_2.q.
                if (!(!type.equals("eng") && !type.equals("userdebug") || !tags.contains("dev-keys") && !tags.contains("test-keys"))) {
                    if (!context.isDeviceProtectedStorage()) {
                        // The overrides directory is resolved in device-protected storage, so the
                        // same path is used whatever storage the caller's context points at.
                        context = context.createDeviceProtectedStorageContext();
                    }
                    // Disk access is permitted here because this may run on a thread with a strict
                    // policy; the saved policy is restored in the finally block.
                    StrictMode.ThreadPolicy strictMode$ThreadPolicy0 = StrictMode.allowThreadDiskReads();
                    try {
                        StrictMode.allowThreadDiskWrites();
                        File obj3;
                        try {
                            obj3 = new File(context.getDir("phenotype_hermetic", 0), "overrides.txt");
                        }
                        catch (RuntimeException runtimeException0) {
                            // A failure to create or open the directory is treated the same as a
                            // missing file.
                            obj3 = null;
                        }
                        g0_2 overrides = obj3 != null && obj3.exists() ? new h0_2(obj3) : f0_2.q;
                        if (!overrides.b()) {
                            obj = f0_2.q;
                        }
                        else {
                            obj3 = (File)overrides.a();
                            BufferedReader bufferedReader0 = new BufferedReader(new InputStreamReader(new FileInputStream(obj3)));
                            q_2 flags;
                            try {
                                ArrayMap multiMap0 = new ArrayMap();
                                HashMap hashMap0 = new HashMap();
                                // Each line holds a namespace, a URI-encoded flag name and a URI-encoded value
                                while (true) {
                                    String line = bufferedReader0.readLine();
                                    if (line == null) {
                                        break;
                                    }
                                    // The limit of 3 keeps any spaces in the value part. For
                                    // example, "ns a b c" splits to ["ns", "a", "b c"]; lines with
                                    // fewer than three parts are skipped.
                                    String[] arr_s = line.split(" ", 3);
                                    if (arr_s.length != 3) {
                                        continue;
                                    }
                                    String s = new String(arr_s[0]);
                                    String s1 = Uri.decode(new String(arr_s[1]));
                                    // Decoded values are cached by their raw encoded text, so
                                    // repeated values are decoded once. Results of 1024 chars or
                                    // more are cached only when decode returned the very same
                                    // String instance.
                                    String s2 = (String)hashMap0.get(arr_s[2]);
                                    if (s2 == null) {
                                        String s3 = arr_s[2];
                                        String obj4 = new String(s3);
                                        s2 = Uri.decode(obj4);
                                        if (s2.length() < 1024 || s2 == obj4) {
                                            hashMap0.put(obj4, s2);
                                        }
                                    }
                                    // Each namespace gets its own inner map; a name repeated
                                    // within a namespace keeps the last value read.
                                    if (!multiMap0.containsKey(s)) {
                                        multiMap0.put(s, new ArrayMap());
                                    }
                                    ((ArrayMap)multiMap0.get(s)).put(s1, s2);
                                }
                                obj3.toString();
                                context.getPackageName();
                                flags = new q_2(multiMap0);
                            }
                            catch (Throwable throwable2) {
                                // The original error is rethrown after closing the reader. A close
                                // failure is attached to it as suppressed through reflection, and
                                // a reflection failure is ignored.
                                try {
                                    bufferedReader0.close();
                                }
                                catch (Throwable throwable3) {
                                    try {
                                        Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable2, throwable3);
                                    }
                                    catch(Exception unused_ex) {
                                    }
                                }
                                throw throwable2;
                            }
                            bufferedReader0.close();
                            obj = new h0_2(flags);
                        }
                    }
                    catch(IOException iOException0) {
                        // This also covers the FileInputStream constructor failing when the file
                        // cannot be opened.
                        throw new RuntimeException(iOException0);
                    }
                    finally {
                        StrictMode.setThreadPolicy(strictMode$ThreadPolicy0);
                    }
                }
                else {
                    obj = f0_2.q;
                }
                t_2.a = obj;
            }
            return obj;
        }
    }

    @Override
    public void execute() {
        // Only the contents of each directory are deleted; the directory itself stays. An
        // exception on one entry is reported and the loop moves on to the next.
        for (Object file : (List)payload) {
            try {
                if (file != null && ((File)file).exists()) {
                    if (!((File)file).isDirectory()) {
                        ErrorReporter.report(new RuntimeException("File is not folder. Should not happen!"));
                    } else {
                        File[] listFiles = ((File)file).listFiles();
                        // listFiles returns null on an I/O error, and that directory is then
                        // skipped without a report.
                        if (listFiles != null) {
                            for (Object obj : listFiles) {
                                FileUtils.delete(((File) obj));
                            }
                        }
                    }
                }
            }
            catch (Exception exception0) {
                ErrorReporter.report(exception0);
            }
        }
    }
}
