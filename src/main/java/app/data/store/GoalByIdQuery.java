/*
 * Reads one goal row from the goals table by id_goal into a GoalRecord, or returns null when no
 * row matches. apply is handed an open SQLite connection, prepares and binds the statement, maps
 * the first row column by column and closes the statement in every case.
 */
package app.data.store;

import functions.Transform;

import app.ui.binding.UtilsHelper;

public final class GoalByIdQuery implements Transform {
  /**
   * Goal id bound to the single placeholder of the query.
   */
  public final long $goalId;

  public GoalByIdQuery(long arg) {
    this.$goalId = arg;
  }

  @Override
  public final Object apply(final Object _connection) {
    final long _argGoalId = $goalId;
    final String _sql = "SELECT * FROM goals WHERE id_goal =?";
    // The id is bound as a parameter rather than joined into the SQL text; the statement is closed
    // in the finally block even when reading throws.
    final androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) _connection).prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, _argGoalId);
      // Columns are looked up by name because SELECT * fixes no column order in this code.
      final int _columnIndexOfId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id_goal");
      final int _columnIndexOfTargetTypeState = UtilsHelper.getColumnIndexOrThrow(_stmt, "objective");
      final int _columnIndexOfStartValue = UtilsHelper.getColumnIndexOrThrow(_stmt, "start_value");
      final int _columnIndexOfTargetValue = UtilsHelper.getColumnIndexOrThrow(_stmt, "target_value");
      // Variable names differ from the column names here; the column string decides what is read,
      // so end_value feeds endValue, state feeds state, and the created_at columns feed
      // createdAtMillis, localMillis and offsetMillis.
      final int _columnIndexOfTargetVersion = UtilsHelper.getColumnIndexOrThrow(_stmt, "end_value");
      final int _columnIndexOfCompletionState = UtilsHelper.getColumnIndexOrThrow(_stmt, "state");
      final int _columnIndexOfCompletedAt = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at");
      final int _columnIndexOfCompletedAtWithOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_with_offset");
      final int _columnIndexOfCompletedAtOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_offset");
      final int _columnIndexOfStartYear = UtilsHelper.getColumnIndexOrThrow(_stmt, "start_year");
      final int _columnIndexOfStartMonth = UtilsHelper.getColumnIndexOrThrow(_stmt, "start_month");
      final int _columnIndexOfStartDay = UtilsHelper.getColumnIndexOrThrow(_stmt, "start_day");
      final int _columnIndexOfEndYear = UtilsHelper.getColumnIndexOrThrow(_stmt, "end_year");
      final int _columnIndexOfEndMonth = UtilsHelper.getColumnIndexOrThrow(_stmt, "end_month");
      final int _columnIndexOfEndDay = UtilsHelper.getColumnIndexOrThrow(_stmt, "end_day");
      final int _columnIndexOfMetadata = UtilsHelper.getColumnIndexOrThrow(_stmt, "configuration");
      final GoalRecord _result;
      // Only the first row is read; any further rows are ignored.
      if (_stmt.step()) {
        _result = new GoalRecord();
        _result.goalId = _stmt.getLong(_columnIndexOfId);
        if (_stmt.isNull(_columnIndexOfTargetTypeState)) {
          _result.objectiveName = null;
        } else {
          _result.objectiveName = _stmt.getText(_columnIndexOfTargetTypeState);
        }
        // The REAL values are narrowed from double to float, keeping about seven significant
        // digits.
        _result.startValue = (float) (_stmt.getDouble(_columnIndexOfStartValue));
        _result.targetValue = (float) (_stmt.getDouble(_columnIndexOfTargetValue));
        _result.endValue = (float) (_stmt.getDouble(_columnIndexOfTargetVersion));
        _result.state = (int) (_stmt.getLong(_columnIndexOfCompletionState));
        _result.createdAtMillis = _stmt.getLong(_columnIndexOfCompletedAt);
        _result.localMillis = _stmt.getLong(_columnIndexOfCompletedAtWithOffset);
        _result.offsetMillis = _stmt.getLong(_columnIndexOfCompletedAtOffset);
        _result.startYear = (int) (_stmt.getLong(_columnIndexOfStartYear));
        _result.startMonth = (int) (_stmt.getLong(_columnIndexOfStartMonth));
        _result.startDay = (int) (_stmt.getLong(_columnIndexOfStartDay));
        _result.endYear = (int) (_stmt.getLong(_columnIndexOfEndYear));
        _result.endMonth = (int) (_stmt.getLong(_columnIndexOfEndMonth));
        _result.endDay = (int) (_stmt.getLong(_columnIndexOfEndDay));
        // A NULL configuration stays null; otherwise the stored text is kept unchanged.
        if (_stmt.isNull(_columnIndexOfMetadata)) {
          _result.configurationJson = null;
        } else {
          _result.configurationJson = _stmt.getText(_columnIndexOfMetadata);
        }
      } else {
        // No matching row gives null rather than an empty record.
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }
}
