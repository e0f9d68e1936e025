/*
 * Reads every workspec row whose state column equals 1 and turns each into a WorkSpec, returning
 * them in a list. Column positions are looked up by name once, then each row is decoded: integer
 * codes become enums through WorkTypeConverters, zero or non-zero integers become booleans, and
 * blobs become Data, a network request and a trigger set. The constraint columns are gathered into
 * one Constraints before the WorkSpec is built. The statement is closed on every path and any
 * failure reaches the caller unchanged.
 */
package workdb.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.utils.NetworkRequestCompat;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;
import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EnqueuedWorkSpecsQuery implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        try {
            SQLiteConnection _connection = (SQLiteConnection) connection;
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            // The filter value is fixed in the SQL, so nothing is bound before stepping.
            SQLiteStatement _stmt = _connection.prepare("SELECT * FROM workspec WHERE state=1");
            try {
                // Column indices are resolved once before the loop so each row is read by
                // position; getColumnIndexOrThrow throws if the result lacks a named column, so a
                // schema missing any of these columns fails before any row is read.
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
                int _columnIndexOfWorkerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "worker_class_name");
                int _columnIndexOfInputMergerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "input_merger_class_name");
                int _columnIndexOfInput = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "input");
                int _columnIndexOfOutput = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "output");
                int _columnIndexOfInitialDelay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initial_delay");
                int _columnIndexOfIntervalDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interval_duration");
                int _columnIndexOfFlexDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flex_duration");
                int _columnIndexOfRunAttemptCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_attempt_count");
                int _columnIndexOfBackoffPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_policy");
                int _columnIndexOfBackoffDelayDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_delay_duration");
                int _columnIndexOfLastEnqueueTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_enqueue_time");
                int _columnIndexOfMinimumRetentionDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minimum_retention_duration");
                int _columnIndexOfScheduleRequestedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedule_requested_at");
                int _columnIndexOfRunInForeground = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_in_foreground");
                int _columnIndexOfOutOfQuotaPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "out_of_quota_policy");
                int _columnIndexOfPeriodCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "period_count");
                int _columnIndexOfGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generation");
                int _columnIndexOfNextScheduleTimeOverride = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_schedule_time_override");
                int _columnIndexOfNextScheduleTimeOverrideGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation");
                int _columnIndexOfStopReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stop_reason");
                int _columnIndexOfTraceTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trace_tag");
                int _columnIndexOfBackoffOnSystemInterruptions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions");
                int _columnIndexOfRequiredNetworkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "required_network_type");
                int _columnIndexOfRequiredNetworkRequest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "required_network_request");
                int _columnIndexOfRequiresCharging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_charging");
                int _columnIndexOfRequiresDeviceIdle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_device_idle");
                int _columnIndexOfRequiresBatteryNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_battery_not_low");
                int _columnIndexOfRequiresStorageNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_storage_not_low");
                int _columnIndexOfTriggerContentUpdateDelay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trigger_content_update_delay");
                int _columnIndexOfTriggerMaxContentDelay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trigger_max_content_delay");
                int _columnIndexOfContentUriTriggers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_uri_triggers");
                // Stays empty, not null, when no row matches.
                ArrayList<WorkSpec> workSpecs = new ArrayList<>();
                // Each step advances to the next matching row; the loop ends when step returns
                // false, leaving one WorkSpec per row in the order the rows were returned.
                while (_stmt.step()) {
                    String _tmpId = _stmt.getText(_columnIndexOfId);
                    // Integer columns are read as long and narrowed to int before conversion; the
                    // converters map each stored code to its enum constant.
                    WorkInfo.State state = WorkTypeConverters.intToState((int) _stmt.getLong(_columnIndexOfState));
                    String _tmpWorkerClassName = _stmt.getText(_columnIndexOfWorkerClassName);
                    String _tmpInputMergerClassName = _stmt.getText(_columnIndexOfInputMergerClassName);
                    byte[] _inputBlob = _stmt.getBlob(_columnIndexOfInput);
                    Data _pData = Data.EMPTY;
                    // Input and output blobs are decoded with Data.fromByteArray, which rebuilds
                    // the key-value data from its serialized bytes.
                    Data input = Data.fromByteArray(_inputBlob);
                    Data output = Data.fromByteArray(_stmt.getBlob(_columnIndexOfOutput));
                    // Durations and times are read straight from integer columns as long, with no
                    // conversion.
                    long initialDelay = _stmt.getLong(_columnIndexOfInitialDelay);
                    long intervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration);
                    long flexDuration = _stmt.getLong(_columnIndexOfFlexDuration);
                    int _tmpRunAttemptCount = (int) _stmt.getLong(_columnIndexOfRunAttemptCount);
                    BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) _stmt.getLong(_columnIndexOfBackoffPolicy));
                    long _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration);
                    long lastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime);
                    long _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration);
                    long _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt);
                    // Flags are stored as integers; any non-zero value reads as true, so 0 gives
                    // false while 1 or 2 give true.
                    boolean _tmpRunInForeground = (int) _stmt.getLong(_columnIndexOfRunInForeground) != 0;
                    OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) _stmt.getLong(_columnIndexOfOutOfQuotaPolicy));
                    int periodCount = (int) _stmt.getLong(_columnIndexOfPeriodCount);
                    int _tmpGeneration = (int) _stmt.getLong(_columnIndexOfGeneration);
                    long _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride);
                    int nextScheduleTimeOverrideGeneration = (int) _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration);
                    int _tmpStopReason = (int) _stmt.getLong(_columnIndexOfStopReason);
                    String _tmpTraceTag;
                    // trace_tag may be null, so it is tested first and a null column stays null in
                    // the WorkSpec.
                    if (_stmt.isNull(_columnIndexOfTraceTag)) {
                        _tmpTraceTag = null;
                    } else {
                        _tmpTraceTag = _stmt.getText(_columnIndexOfTraceTag);
                    }
                    Boolean _tmpBackoffOnSystemInterruptions;
                    Integer _tmp;
                    // This column keeps three states: null stays null, 0 becomes false and any
                    // other value true, so an unset value is passed on as null rather than false.
                    if (_stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                        _tmp = null;
                    } else {
                        _tmp = (int) _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions);
                    }
                    if (_tmp == null) {
                        _tmpBackoffOnSystemInterruptions = null;
                    } else {
                        _tmpBackoffOnSystemInterruptions = _tmp != 0;
                    }
                    NetworkType _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType((int) _stmt.getLong(_columnIndexOfRequiredNetworkType));
                    // The required network request and the content URI triggers are stored as
                    // blobs and rebuilt by WorkTypeConverters.
                    NetworkRequestCompat _tmpRequiredNetworkRequestCompat = WorkTypeConverters.toNetworkRequest$work_runtime(_stmt.getBlob(_columnIndexOfRequiredNetworkRequest));
                    boolean requiresCharging = (int) _stmt.getLong(_columnIndexOfRequiresCharging) != 0;
                    boolean requiresChargingFlagDeviceIdle = (int) _stmt.getLong(_columnIndexOfRequiresDeviceIdle) != 0;
                    boolean requiresChargingFlagBatteryNotLow = (int) _stmt.getLong(_columnIndexOfRequiresBatteryNotLow) != 0;
                    boolean requiresChargingFlagStorageNotLow = (int) _stmt.getLong(_columnIndexOfRequiresStorageNotLow) != 0;
                    long triggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay);
                    long triggerContentMaxDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay);
                    Set _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_stmt.getBlob(_columnIndexOfContentUriTriggers));
                    // Constraint columns are passed positionally, so the argument order must match
                    // the Constraints constructor.
                    Constraints _tmpConstraints = new Constraints(_tmpRequiredNetworkRequestCompat, _tmpRequiredNetworkType, requiresCharging, requiresChargingFlagDeviceIdle, requiresChargingFlagBatteryNotLow, requiresChargingFlagStorageNotLow, triggerContentUpdateDelay, triggerContentMaxDelay, _tmpContentUriTriggers);
                    // Arguments are positional and many share types, with several long and int
                    // values in a row, so swapping two of them would compile yet fill the wrong
                    // fields; the order must follow the WorkSpec constructor.
                    WorkSpec _item = new WorkSpec(_tmpId, state, _tmpWorkerClassName, _tmpInputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, _tmpConstraints, _tmpRunAttemptCount, backoffPolicy, _tmpBackoffDelayDuration, lastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, outOfQuotaPolicy, periodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag, _tmpBackoffOnSystemInterruptions);
                    workSpecs.add(_item);
                }
                return workSpecs;
            } finally {
                // Closing in finally releases the prepared statement whether the loop finishes,
                // returns or throws.
                _stmt.close();
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword before it only tells the compiler
            // this path ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is,
        // checked or not, with its stack trace kept.
        throw (T) thrown;
    }
}
