// Stand-in for the Google Drive v3 client (com.google.api.services.drive.Drive). Drive can't be
// reached here, so the files live in a folder on this machine: the driveStorageFolder setting, or
// drive/ in the app's files, with one sub-folder per signed-in account. Each file is its content
// plus a <id>.json with its metadata; queries understand the forms the app sends ('id' in parents,
// name / mimeType = or != 'value', appProperties / properties has { key='k' and value='v' }).
package drive;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apitypes.FileSize;
import app.di2.AppPreferences;
import auth.AccountCredential;
import drivemodel.DriveFile;
import drivemodel.DriveFileList;
import httpcontent.FileContent;

public class DriveClient {
    public static final String META_SUFFIX = ".json";
    public static final Pattern IN_PARENTS = Pattern.compile("'([^']*)' in parents");
    public static final Pattern FIELD_COMPARE = Pattern.compile("(name|mimeType) (=|!=) '([^']*)'");
    public static final Pattern HAS_PROPERTY = Pattern.compile("(appProperties|properties) has \\{ *key='([^']*)' and value='([^']*)' *\\}");

    /** The folder of the signed-in account. */
    public final File root;
    public final String applicationName;

    public DriveClient(Builder builder) {
        AccountCredential credential = builder.credential;
        String folder = AppPreferences.read(AppPreferences.driveStorageFolder);
        File base = TextUtils.isEmpty(folder) ? new File(credential.context.getFilesDir(), "drive") : new File(folder);
        this.root = new File(base, credential.accountName == null ? "default" : credential.accountName);
        this.applicationName = builder.applicationName;
    }

    public static final class Builder {
        public final Object transport;
        public final Object parser;
        public final AccountCredential credential;
        public String applicationName;

        /**
         * The transport and parser are only stored and never used, unlike the Drive client, which
         * sends its calls through them.
         */
        public Builder(Object transport, Object parser, AccountCredential credential) {
            this.transport = transport;
            this.parser = parser;
            this.credential = credential;
        }
    }

    public final File contentFile(String id) throws IOException {
        if (id == null || id.contains("/") || id.contains("..")) {
            throw new IOException("Invalid file id: " + id);
        }
        return new File(root, id);
    }

    public final DriveFile read(String id) throws IOException {
        File meta = new File(root, id + META_SUFFIX);
        if (!meta.isFile()) {
            throw new IOException("File not found: " + id);
        }
        try {
            return DriveFile.fromJson(new JSONObject(new String(java.nio.file.Files.readAllBytes(meta.toPath()), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("Broken metadata of " + id, e);
        }
    }

    /** Stores a new file (a folder when there is no content) and returns its metadata. */
    public final synchronized DriveFile store(DriveFile metadata, FileContent content) throws IOException {
        if (!root.isDirectory() && !root.mkdirs()) {
            throw new IOException("Cannot create " + root);
        }
        DriveFile file = new DriveFile();
        file.id = UUID.randomUUID().toString();
        file.name = metadata.name;
        file.description = metadata.description;
        file.parents = metadata.parents;
        file.appProperties = metadata.appProperties;
        file.properties = metadata.properties;
        file.createdTime = System.currentTimeMillis();
        // With content, the mimeType comes only from the content's type and any mimeType given in
        // the metadata is dropped, whereas Drive keeps a mimeType set in the metadata.
        if (content != null) {
            file.mimeType = content.type;
            File target = contentFile(file.id);
            java.nio.file.Files.copy(content.file.toPath(), target.toPath());
            file.size = new FileSize(target.length());
            file.checksum = md5(target);
        } else {
            file.mimeType = metadata.mimeType;
        }
        try {
            java.nio.file.Files.write(new File(root, file.id + META_SUFFIX).toPath(), file.toJson().toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return file;
    }

    /** Files matching the query, newest first, at most pageSize of them. */
    public final synchronized DriveFileList list(String query, int pageSize) throws IOException {
        ArrayList<DriveFile> found = new ArrayList<>();
        File[] metas = root.listFiles((dir, name) -> name.endsWith(META_SUFFIX));
        if (metas != null) {
            for (File meta : metas) {
                DriveFile file = read(meta.getName().substring(0, meta.getName().length() - META_SUFFIX.length()));
                if (matches(file, query)) {
                    found.add(file);
                }
            }
        }
        found.sort((a, b) -> Long.compare(b.createdTime == null ? 0 : b.createdTime, a.createdTime == null ? 0 : a.createdTime));
        // Only one page of at most pageSize files comes back, and nothing here offers the later
        // pages, unlike Drive, which hands out a token for them.
        return new DriveFileList(new ArrayList<>(found.subList(0, Math.min(pageSize, found.size()))));
    }

    /** Every clause of the query, joined by "and", must hold. */
    public static boolean matches(DriveFile file, String query) throws IOException {
        if (TextUtils.isEmpty(query)) {
            return true;
        }
        for (String clause : splitClauses(query)) {
            Matcher m;
            if ((m = IN_PARENTS.matcher(clause)).matches()) {
                if (!file.parents.contains(m.group(1))) {
                    return false;
                }
            } else if ((m = FIELD_COMPARE.matcher(clause)).matches()) {
                String value = "name".equals(m.group(1)) ? file.name : file.mimeType;
                boolean equal = m.group(3).equals(value);
                if (equal != "=".equals(m.group(2))) {
                    return false;
                }
            } else if ((m = HAS_PROPERTY.matcher(clause)).matches()) {
                Map<String, String> map = "appProperties".equals(m.group(1)) ? file.appProperties : file.properties;
                if (!m.group(3).equals(map.get(m.group(2)))) {
                    return false;
                }
            } else {
                // Any clause outside the three forms above fails here, while Drive accepts its
                // whole query language, such as contains or trashed clauses.
                throw new IOException("Unsupported query: " + clause);
            }
        }
        return true;
    }

    /** Splits at " and " outside quotes and braces. */
    public static ArrayList<String> splitClauses(String query) {
        ArrayList<String> clauses = new ArrayList<>();
        int depth = 0;
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < query.length(); i++) {
            char c = query.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
            } else if (!quoted && c == '{') {
                depth++;
            } else if (!quoted && c == '}') {
                depth--;
            } else if (!quoted && depth == 0 && query.startsWith(" and ", i)) {
                clauses.add(query.substring(start, i).trim());
                start = i + 5;
                i += 4;
            }
        }
        clauses.add(query.substring(start).trim());
        return clauses;
    }

    public static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    public final void copyContent(String id, OutputStream out) throws IOException {
        read(id);
        java.nio.file.Files.copy(contentFile(id).toPath(), out);
    }

    /** The files collection. */
    public class Files {
        public Create create(DriveFile metadata, FileContent content) {
            return new Create(metadata, content);
        }

        public class Create {
            public final DriveFile metadata;
            public final FileContent content;

            public Create(DriveFile metadata, FileContent content) {
                this.metadata = metadata;
                this.content = content;
            }

            public DriveFile execute() throws IOException {
                return store(metadata, content);
            }
        }

        public class Delete {
            public final String fileId;

            public Delete(String fileId) {
                this.fileId = fileId;
            }

            public Void execute() throws IOException {
                synchronized (DriveClient.this) {
                    read(fileId);
                    // Only this one file is removed and a folder's children stay, whereas Drive
                    // deletes a folder's descendants with it.
                    java.nio.file.Files.deleteIfExists(contentFile(fileId).toPath());
                    java.nio.file.Files.delete(new File(root, fileId + META_SUFFIX).toPath());
                }
                return null;
            }
        }

        /** Downloads the content of one file. */
        public class GetExistingBackup {
            public final String fileId;

            public GetExistingBackup(String fileId) {
                this.fileId = fileId;
            }

            public void download(OutputStream out) throws IOException {
                copyContent(fileId, out);
            }
        }

        /** Lists the files matching the query. */
        public static class Query extends DriveRequest<DriveFileList> {
            /**
             * The method, path, content and type arguments are ignored, unlike the Drive client,
             * which builds its request from them.
             */
            public Query(DriveClient client, String method, String path, Object content, Class<DriveFileList> type) {
                super(client);
            }

            @Override
            public DriveFileList execute() throws IOException {
                return client.list(query, pageSize);
            }
        }

        /** Creates a file from metadata alone (a folder). */
        public static class Insert extends DriveRequest<DriveFile> {
            public final DriveFile content;

            /**
             * The method, path and type arguments are ignored; only the metadata is kept.
             */
            public Insert(DriveClient client, String method, String path, DriveFile content, Class<DriveFile> type) {
                super(client);
                this.content = content;
            }

            @Override
            public DriveFile execute() throws IOException {
                return client.store(content, null);
            }
        }
    }

    /** Media downloads. */
    public class Downloader {
        public class Request {
            public final String fileId;

            public Request(String fileId) {
                this.fileId = fileId;
            }

            public void writeTo(OutputStream out) throws IOException {
                try (OutputStream target = out) {
                    copyContent(fileId, target);
                }
            }
        }
    }
}
