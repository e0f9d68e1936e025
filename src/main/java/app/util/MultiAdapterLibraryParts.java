package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Base64;
import android.util.JsonReader;
import app.ui.binding.PromoCard;
import java.io.IOException;
import java.nio.charset.Charset;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage;
import camera.CaptureUtils;

/**
 * Library callbacks that the release build had merged into MultiAdapter: the camera's
 * capture-result check, Crashlytics' binary-image (memory region) JSON reader and the
 * target-SDK string of Firebase's user agent. The served libraries hold their own; nothing in
 * the app calls these, and they read Crashlytics report classes that the served library keeps
 * package-private or private, and CaptureUtils and PromoCard, which exist nowhere in the tree,
 * so this file stays out of the build.
 */
final class MultiAdapterLibraryParts {

	@Override
	public boolean matches(TotalCaptureResult result) {
		return CaptureUtils.checkCaptureResult(result, false);
	}

	@Override
	public Object readRegion(JsonReader jsonReader) throws IOException {
		jsonReader.beginObject();
		long baseAddress = 0;
		long size = 0;
		// Bit 1 is set once baseAddress was read, bit 2 once size was read.
		byte setFlags = 0;
		String name = null;
		String uuid = null;
		while (jsonReader.hasNext()) {
			String key = jsonReader.nextName();
			// Unknown keys are mapped to "-1", which matches no case below, so their values are
			// skipped.
			switch (key) {
				case "size":
				case "uuid":
				case "name":
				case "baseAddress":
					break;
				default:
					key = "-1";
					break;
			}
			switch (key) {
				case "baseAddress":
					baseAddress = jsonReader.nextLong();
					setFlags = (byte) (setFlags | 1);
					break;
				case "size":
					size = jsonReader.nextLong();
					setFlags = (byte) (setFlags | 2);
					break;
				case "uuid":
					Charset charset = CrashlyticsReport.UTF_8;
					// Flag 2 is Base64.NO_WRAP. The decoded bytes become the uuid text through
					// Charsets.DEFAULT.
					byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
					uuid = new String(bytes, charset);
					break;
				case "name":
					name = jsonReader.nextString();
					if (name == null) {
						throw new NullPointerException("Null name");
					}
					break;
				default:
					jsonReader.skipValue();
					break;
			}
		}
		jsonReader.endObject();
		// The value 3 means both baseAddress and size were read. uuid is optional and may stay
		// null.
		if (setFlags == 3 && name != null) {
			return new AutoValue_CrashlyticsReport_Session_Event_Application_Execution_BinaryImage(baseAddress, size, name, uuid);
		}
		// Each absent required field is appended with a leading space, so a missing size and name
		// give " size name".
		StringBuilder missing = new StringBuilder();
		if ((setFlags & 1) == 0) {
			missing.append(" baseAddress");
		}
		if ((setFlags & 2) == 0) {
			missing.append(" size");
		}
		if (name == null) {
			missing.append(" name");
		}
		throw new IllegalStateException(PromoCard.concatWithBuilder("Missing required properties:", missing));
	}

	@Override
	public String targetSdkString(Context context) {
		ApplicationInfo applicationInfo = context.getApplicationInfo();
		// Gives an empty string when no application info is available.
		return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
	}
}
