package app.data.store;

/**
 * One entries row as it is written: the entry's date-time in UTC millis with its offset, the local
 * date-time parts the queries filter and sort on, the creation time, and the entry flags.
 */
public final class DayEntryRecord {
    public long id;
    public long timestamp;
    public long timezoneOffset;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public long createdAt;
    public long createdAtOffset;
    public long createdAtLocal;
    public boolean dailySummary;
    public boolean draft;
    public String source;
    public float portions;
    public boolean favorite;

    /**
     * The int argument is ignored; every field starts at its default.
     */
    public DayEntryRecord(int unused) {
    }
}
