/*
 * Holds one of three deferred actions, chosen by an int type, and runs it later as a Runnable. It
 * can show the soft keyboard for a field, clear a conditional measurement property described by a
 * Bundle, or hand a job to a service. The meaning and types of first and second depend on type.
 */
package app.model2;

import android.app.job.JobParameters;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import measurement.EmojiNoDataBinding;
import measurement.Event;
import app.measurement.EventManager;
import measurement.FormValue;
import app.measurement.MeasurementCore;
import measurement.MeasurementLogger;
import app.measurement.MeasurementUtils;
import measurement.PlusLogoBinding;
import ui.binding.TrendBinding;

import common.Validator;

public final class DeferredTask implements Runnable {
	/**
	 * 0 means keyboard, 1 means conditional-property clear, and any other value runs the job
	 * branch.
	 */
	public final int type;
	public final Object first;

	public final Object second;

	/**
	 * Sets type 2 for the job branch. The binding goes into second and the job parameters into
	 * first, the reverse of the argument order.
	 */
	public DeferredTask(PlusLogoBinding plusLogoBinding, JobParameters jobParameters) {
		this.type = 2;
		this.second = plusLogoBinding;
		this.first = jobParameters;
	}

	public DeferredTask(int type, Object first, Object second) {
		this.type = type;
		this.first = first;
		this.second = second;
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (this.type) {
			case 0:
				KeyboardHelper keyboardHelper = (KeyboardHelper) this.first;
				EditText editText = (EditText) this.second;
				// A helper whose activity was cleared shows nothing.
				if (keyboardHelper.activity != null) {
					((InputMethodManager) editText.getContext().getSystemService("input_method")).showSoftInput(editText, 1);
				}
				break;
			case 1:
				EventManager eventManager = (EventManager) this.first;
				// Both checks run before the bundle is read, so an unready manager fails before
				// any property work starts.
				eventManager.assertReady();
				eventManager.assertInitialized();
				Bundle bundle = (Bundle) this.second;
				String name = bundle.getString("name");
				Validator.validate(name);
				MeasurementCore measurementCore = eventManager.core;
				// With measurement disabled, a notice is logged and nothing is cleared.
				if (!measurementCore.isEnabled()) {
					MeasurementLogger logger = measurementCore.logger;
					MeasurementCore.requireLogger(logger);
					logger.notice.log("Conditional property not cleared since app measurement is disabled");
					return;
				}
				TrendBinding trendBinding = new TrendBinding(0L, null, name, "");
				Event event;
				try {
					MeasurementUtils measurementUtils = measurementCore.utils;
					MeasurementCore.requireUtils(measurementUtils);
					bundle.getString("app_id");
					String eventName = bundle.getString("expired_event_name");
					Bundle eventParams = bundle.getBundle("expired_event_params");
					long creationTimestamp = bundle.getLong("creation_timestamp");
					event = measurementUtils.createEvent(eventName, eventParams, "", creationTimestamp, true);
				} catch (IllegalArgumentException e) {
					return;
				}
				// The timestamps, trigger data and time-to-live are copied from the same bundle
				// keys.
				FormValue formValue = new FormValue(bundle.getString("app_id"), "", trendBinding, bundle.getLong("creation_timestamp"), bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), event);
				measurementCore.getPropertyClient().clearConditionalProperty(formValue);
				break;
			default:
				PlusLogoBinding plusLogoBinding = (PlusLogoBinding) this.second;
				((EmojiNoDataBinding) plusLogoBinding.service).handleJob((JobParameters) this.first);
				break;
		}
	}
}
