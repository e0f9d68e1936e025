// Stand-in for the Google Drive v3 file resource (com.google.api.services.drive.model.File):
// the metadata of one file kept by drive.DriveClient in a folder on this machine.
package drivemodel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import apitypes.FileSize;

public class DriveFile {
    public static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";

    public String id;
    public String name;
    public String description;
    public String mimeType;
    /**
     * Unset parents and property maps start empty in this stub, unlike the Drive model, where an
     * unset field reads as null.
     */
    public List<String> parents = Collections.emptyList();
    public Map<String, String> appProperties = Collections.emptyMap();
    public Map<String, String> properties = Collections.emptyMap();
    public Long createdTime;
    public FileSize size;
    public String checksum;

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * These setters copy their argument and return nothing, whereas the Drive model's setters
     * return the file so that calls can be chained.
     */
    public void setParents(List<String> parents) {
        this.parents = new ArrayList<>(parents);
    }

    public void setAppProperties(Map<String, String> appProperties) {
        this.appProperties = new HashMap<>(appProperties);
    }

    public void setProperties(Map<String, String> properties) {
        this.properties = new HashMap<>(properties);
    }

    /** Marks the file as a folder. */
    public void setFolderMimeType() {
        this.mimeType = FOLDER_MIME_TYPE;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    /** MD5 of the content, in hex; null for a folder. */
    public String getChecksum() {
        return checksum;
    }

    /** Null for a folder. */
    public FileSize getSize() {
        return size;
    }

    /** Epoch milliseconds. */
    public Long getCreatedTime() {
        // The Drive model gives createdTime as a DateTime rather than a Long.
        return createdTime;
    }

    /** The metadata as stored beside the content. */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.putOpt("name", name);
        json.putOpt("description", description);
        json.putOpt("mimeType", mimeType);
        json.put("parents", new JSONArray(parents));
        json.put("appProperties", new JSONObject(appProperties));
        json.put("properties", new JSONObject(properties));
        json.putOpt("createdTime", createdTime);
        if (size != null) {
            json.put("size", size.bytes);
        }
        json.putOpt("checksum", checksum);
        return json;
    }

    public static DriveFile fromJson(JSONObject json) throws JSONException {
        DriveFile file = new DriveFile();
        file.id = json.getString("id");
        file.name = json.optString("name", null);
        file.description = json.optString("description", null);
        file.mimeType = json.optString("mimeType", null);
        ArrayList<String> parents = new ArrayList<>();
        JSONArray parentArray = json.optJSONArray("parents");
        for (int i = 0; parentArray != null && i < parentArray.length(); i++) {
            parents.add(parentArray.getString(i));
        }
        file.parents = parents;
        file.appProperties = readMap(json.optJSONObject("appProperties"));
        file.properties = readMap(json.optJSONObject("properties"));
        file.createdTime = json.has("createdTime") ? json.getLong("createdTime") : null;
        file.size = json.has("size") ? new FileSize(json.getLong("size")) : null;
        file.checksum = json.optString("checksum", null);
        return file;
    }

    private static Map<String, String> readMap(JSONObject json) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
        }
        return map;
    }
}
