/*
 * Declares storing a Preference and reading a key's Long value back.
 */
package workdb.dao;

public interface PreferenceDao {
    void insertPreference(Preference preference);

    Long getLongPreference(String key);
}
