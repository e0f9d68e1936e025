package workdb.dao;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Reads every workspec row with state 1 into a WorkSpec. It returns an empty list when there are
 * none.
 */
public final class EnqueuedWorkSpecsQuery implements fi.l_2 {
    @Override
    public final Object h(Object connection) {
        try {
            p7.a_2 _connection = (p7.a_2) connection;
            gi.l_2.e(_connection, "_connection");
            p7.c_2 _stmt = _connection.J0("SELECT * FROM workspec WHERE state=1");
            try {
                // Columns are found by name, so a change in table column order does not affect
                // this mapping.
                int _columnIndexOfId = ff.q_2.n(_stmt, "id");
                int _columnIndexOfState = ff.q_2.n(_stmt, "state");
                int _columnIndexOfWorkerClassName = ff.q_2.n(_stmt, "worker_class_name");
                int _columnIndexOfInputMergerClassName = ff.q_2.n(_stmt, "input_merger_class_name");
                int _columnIndexOfInput = ff.q_2.n(_stmt, "input");
                int _columnIndexOfOutput = ff.q_2.n(_stmt, "output");
                int _columnIndexOfInitialDelay = ff.q_2.n(_stmt, "initial_delay");
                int _columnIndexOfIntervalDuration = ff.q_2.n(_stmt, "interval_duration");
                int _columnIndexOfFlexDuration = ff.q_2.n(_stmt, "flex_duration");
                int _columnIndexOfRunAttemptCount = ff.q_2.n(_stmt, "run_attempt_count");
                int _columnIndexOfBackoffPolicy = ff.q_2.n(_stmt, "backoff_policy");
                int _columnIndexOfBackoffDelayDuration = ff.q_2.n(_stmt, "backoff_delay_duration");
                int _columnIndexOfLastEnqueueTime = ff.q_2.n(_stmt, "last_enqueue_time");
                int _columnIndexOfMinimumRetentionDuration = ff.q_2.n(_stmt, "minimum_retention_duration");
                int _columnIndexOfScheduleRequestedAt = ff.q_2.n(_stmt, "schedule_requested_at");
                int _columnIndexOfRunInForeground = ff.q_2.n(_stmt, "run_in_foreground");
                int _columnIndexOfOutOfQuotaPolicy = ff.q_2.n(_stmt, "out_of_quota_policy");
                int _columnIndexOfPeriodCount = ff.q_2.n(_stmt, "period_count");
                int _columnIndexOfGeneration = ff.q_2.n(_stmt, "generation");
                int _columnIndexOfNextScheduleTimeOverride = ff.q_2.n(_stmt, "next_schedule_time_override");
                int _columnIndexOfNextScheduleTimeOverrideGeneration = ff.q_2.n(_stmt, "next_schedule_time_override_generation");
                int _columnIndexOfStopReason = ff.q_2.n(_stmt, "stop_reason");
                int _columnIndexOfTraceTag = ff.q_2.n(_stmt, "trace_tag");
                int _columnIndexOfBackoffOnSystemInterruptions = ff.q_2.n(_stmt, "backoff_on_system_interruptions");
                int _columnIndexOfRequiredNetworkType = ff.q_2.n(_stmt, "required_network_type");
                int _columnIndexOfRequiredNetworkRequest = ff.q_2.n(_stmt, "required_network_request");
                int _columnIndexOfRequiresCharging = ff.q_2.n(_stmt, "requires_charging");
                int _columnIndexOfRequiresDeviceIdle = ff.q_2.n(_stmt, "requires_device_idle");
                int _columnIndexOfRequiresBatteryNotLow = ff.q_2.n(_stmt, "requires_battery_not_low");
                int _columnIndexOfRequiresStorageNotLow = ff.q_2.n(_stmt, "requires_storage_not_low");
                int _columnIndexOfTriggerContentUpdateDelay = ff.q_2.n(_stmt, "trigger_content_update_delay");
                int _columnIndexOfTriggerMaxContentDelay = ff.q_2.n(_stmt, "trigger_max_content_delay");
                int _columnIndexOfContentUriTriggers = ff.q_2.n(_stmt, "content_uri_triggers");
                // Rows are added in cursor order; the query has no ORDER BY.
                ArrayList<WorkSpec> workSpecs = new ArrayList<>();
                while (_stmt.B0()) {
                    // id and the class-name columns are read without a null check.
                    String _tmpId = _stmt.f0(_columnIndexOfId);
                    n8.b0_2.b_2 state = WorkTypeConverters.intToState((int) _stmt.getLong(_columnIndexOfState));
                    String _tmpWorkerClassName = _stmt.f0(_columnIndexOfWorkerClassName);
                    String _tmpInputMergerClassName = _stmt.f0(_columnIndexOfInputMergerClassName);
                    byte[] _inputBlob = _stmt.getBlob(_columnIndexOfInput);
                    androidx.work.b_2 _pData = androidx.work.b_2.b;
                    // The input and output blobs are turned into data objects through b_3.a.
                    androidx.work.b_2 input = androidx.work.b_2.b_3.a(_inputBlob);
                    androidx.work.b_2 output = androidx.work.b_2.b_3.a(_stmt.getBlob(_columnIndexOfOutput));
                    long initialDelay = _stmt.getLong(_columnIndexOfInitialDelay);
                    long intervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration);
                    long flexDuration = _stmt.getLong(_columnIndexOfFlexDuration);
                    // Integer columns are narrowed by cast; values beyond int range wrap.
                    int _tmpRunAttemptCount = (int) _stmt.getLong(_columnIndexOfRunAttemptCount);
                    n8.a_2 backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) _stmt.getLong(_columnIndexOfBackoffPolicy));
                    long _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration);
                    long lastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime);
                    long _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration);
                    long _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt);
                    // Flags are stored as integers, and any nonzero value means true.
                    boolean _tmpRunInForeground = (int) _stmt.getLong(_columnIndexOfRunInForeground) != 0;
                    n8.a0_2 outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) _stmt.getLong(_columnIndexOfOutOfQuotaPolicy));
                    int periodCount = (int) _stmt.getLong(_columnIndexOfPeriodCount);
                    int _tmpGeneration = (int) _stmt.getLong(_columnIndexOfGeneration);
                    long _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride);
                    int nextScheduleTimeOverrideGeneration = (int) _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration);
                    int _tmpStopReason = (int) _stmt.getLong(_columnIndexOfStopReason);
                    String _tmpTraceTag;
                    // trace_tag is nullable and a null stays null.
                    if (_stmt.isNull(_columnIndexOfTraceTag)) {
                        _tmpTraceTag = null;
                    } else {
                        _tmpTraceTag = _stmt.f0(_columnIndexOfTraceTag);
                    }
                    Boolean _tmpBackoffOnSystemInterruptions;
                    Integer _tmp;
                    // This column is tri-state. Going through a nullable Integer keeps null apart
                    // from false; otherwise nonzero is true and zero is false.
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
                    // Enum-like columns go through WorkTypeConverters. The stored integers must
                    // match what those converters expect.
                    n8.s_2 _tmpRequiredNetworkType = WorkTypeConverters.intToNetworkType((int) _stmt.getLong(_columnIndexOfRequiredNetworkType));
                    w8.n_2 _tmpRequiredNetworkRequestCompat = WorkTypeConverters.toNetworkRequest(_stmt.getBlob(_columnIndexOfRequiredNetworkRequest));
                    boolean requiresCharging = (int) _stmt.getLong(_columnIndexOfRequiresCharging) != 0;
                    boolean requiresChargingFlagDeviceIdle = (int) _stmt.getLong(_columnIndexOfRequiresDeviceIdle) != 0;
                    boolean requiresChargingFlagBatteryNotLow = (int) _stmt.getLong(_columnIndexOfRequiresBatteryNotLow) != 0;
                    boolean requiresChargingFlagStorageNotLow = (int) _stmt.getLong(_columnIndexOfRequiresStorageNotLow) != 0;
                    long triggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay);
                    long triggerContentMaxDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay);
                    LinkedHashSet _tmpContentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(_stmt.getBlob(_columnIndexOfContentUriTriggers));
                    // Constraint columns are passed positionally, so the argument order must match
                    // the n8.d_2 constructor.
                    n8.d_2 _tmpConstraints = new n8.d_2(_tmpRequiredNetworkRequestCompat, _tmpRequiredNetworkType, requiresCharging, requiresChargingFlagDeviceIdle, requiresChargingFlagBatteryNotLow, requiresChargingFlagStorageNotLow, triggerContentUpdateDelay, triggerContentMaxDelay, _tmpContentUriTriggers);
                    // The WorkSpec constructor is positional too; swapping two same-typed
                    // arguments such as the longs would compile and misassign them.
                    WorkSpec _item = new WorkSpec(_tmpId, state, _tmpWorkerClassName, _tmpInputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, _tmpConstraints, _tmpRunAttemptCount, backoffPolicy, _tmpBackoffDelayDuration, lastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, outOfQuotaPolicy, periodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag, _tmpBackoffOnSystemInterruptions);
                    workSpecs.add(_item);
                }
                return workSpecs;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
