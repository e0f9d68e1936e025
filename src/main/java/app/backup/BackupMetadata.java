/*
 * Describes one backup file: entry count, creation time, whether it was automatic, the platform,
 * version and build of the app that wrote it, the backup format version, and asset size and count.
 * fromJson and toJson use the same snake_case keys, so a value written by toJson reads back
 * through fromJson.
 */
package app.backup;

import org.json.JSONException;
import org.json.JSONObject;

import anonymization.JsonConvertible;

import format.ObjectToStringFormatter;

public final class BackupMetadata implements JsonConvertible
{

    /*  DATA MEMBERS
        ****************************************************************************************** */
    public static final BackupMetadata EMPTY = new BackupMetadata();

    public int m_numberOfEntries;
    public long m_createdAt;
    public boolean m_isAutoBackup;
    public String m_platform;
    public String m_appVersion;
    public int m_appBuild;

    public int m_backupVersion;
    public long m_assetsSize;
    public int m_assetsCount;

    /*  CONSTRUCTOR(S)
        ****************************************************************************************** */
    public BackupMetadata()
    {
    }

    /*  JSON
        ****************************************************************************************** */
    public static BackupMetadata fromJson(JSONObject json) throws JSONException
    {
        BackupMetadata backupMetadata = new BackupMetadata();
        // Keys read with get* are required and throw JSONException when absent or not convertible;
        // only is_auto_backup and the two asset keys are optional.
        backupMetadata.m_numberOfEntries = json.getInt("number_of_entries");
        backupMetadata.m_createdAt = json.getLong("created_at");
        backupMetadata.m_isAutoBackup = json.optBoolean("is_auto_backup", false);
        backupMetadata.m_platform = json.getString("app_platform");
        backupMetadata.m_appVersion = json.getString("app_version");
        backupMetadata.m_appBuild = json.getInt("app_build");
        backupMetadata.m_backupVersion = json.getInt("backup_version");
        // Missing asset keys read as 0 bytes and 0 assets, and a missing is_auto_backup reads as
        // false.
        backupMetadata.m_assetsSize = json.optLong("assets_size", 0);
        backupMetadata.m_assetsCount = json.optInt("assets_count", 0);

        return backupMetadata;
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        // With org.json, putting a null string removes the key, so a null platform or version is
        // left out and fromJson would then throw on it.
        json.put("app_platform", this.m_platform);
        json.put("app_version", this.m_appVersion);
        json.put("app_build", this.m_appBuild);
        json.put("number_of_entries", this.m_numberOfEntries);
        json.put("created_at", this.m_createdAt);
        json.put("is_auto_backup", this.m_isAutoBackup);
        json.put("backup_version", this.m_backupVersion);
        json.put("assets_size", this.m_assetsSize);
        json.put("assets_count", this.m_assetsCount);

        return json;
    }

    @Override
    public String toString()
    {
        return ObjectToStringFormatter.format(new StringBuilder("BackupMetadata{m_numberOfEntries=").append(m_numberOfEntries)
                .append(", m_createdAt=").append(m_createdAt)
                .append(", m_isAutoBackup=").append(m_isAutoBackup)
                .append(", m_platform='").append(m_platform)
                .append("', m_appVersion='").append(m_appVersion)
                .append("', m_appBuild=").append(m_appBuild)
                .append(", m_backupVersion=").append(m_backupVersion)
                .append(", m_assetsSize=").append(m_assetsSize)
                .append(", m_assetsCount="), m_assetsCount, '}');
    }

}
