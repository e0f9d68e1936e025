/*
 * Turns one JSON object into a Crashlytics rollout assignment for the report's JSON transform,
 * which calls parse with a reader placed before the object's opening brace. Each recognised name
 * fills one field of the assignment's builder, and the nested rolloutVariant object is turned into
 * its own value first. Names it does not know are skipped, and a variant missing an id stops the
 * read with an exception. The builder is built only after the outer object has been read to its
 * end.
 */
package fasting;

import android.util.JsonReader;

import java.io.IOException;

import app.ui.binding.PromoCard;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_RolloutAssignment;
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_RolloutAssignment_RolloutVariant;

/**
 * Firebase Remote Config step that the release build had merged into ConfigValueReader: reading a
 * rollout assignment (parameter key, rollout variant, value, template version) from JSON. The
 * served Crashlytics holds its own, nothing in the app calls it, and it reads the rollout
 * assignment's report classes and ObjectParser, which the served Crashlytics keeps package-private
 * or private, and a PromoCard that exists nowhere in the tree, so this file stays out of the build.
 */
final class ConfigValueReaderLibraryPart implements CrashlyticsReportJsonTransform.ObjectParser {

    /**
     * Reads from a reader positioned at the start of an object and leaves it just past that
     * object's closing brace.
     */
    @Override
    public Object parse(JsonReader reader) throws IOException {
        AutoValue_CrashlyticsReport_Session_Event_RolloutAssignment.Builder builder = new AutoValue_CrashlyticsReport_Session_Event_RolloutAssignment.Builder();
        reader.beginObject();
        // The names may come in any order; a name that appears twice keeps its last value.
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "parameterKey":
                    String string = reader.nextString();
                    if (string == null) {
                        throw new NullPointerException("Null parameterKey");
                    }
                    builder.parameterKey = string;
                    break;
                case "rolloutVariant":
                    // The variant is read in a loop of its own, and its two ids are held in locals
                    // until the inner object closes.
                    AutoValue_CrashlyticsReport_Session_Event_RolloutAssignment_RolloutVariant object;
                    String rolloutId = null;
                    String variantId = null;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "rolloutId":
                                String string2 = reader.nextString();
                                if (string2 == null) {
                                    throw new NullPointerException("Null rolloutId");
                                }
                                rolloutId = string2;
                                break;
                            case "variantId":
                                String string3 = reader.nextString();
                                if (string3 == null) {
                                    throw new NullPointerException("Null variantId");
                                }
                                variantId = string3;
                                break;
                            default:
                                // Skipping the whole value, even a nested array or object, keeps
                                // the reader on the next name.
                                reader.skipValue();
                        }
                    }
                    // Consumes the variant's closing brace so the outer loop resumes at the next
                    // outer name.
                    reader.endObject();
                    if (rolloutId != null && variantId != null) {
                        object = new AutoValue_CrashlyticsReport_Session_Event_RolloutAssignment_RolloutVariant(rolloutId, variantId);
                    } else {
                        // Lists each missing id, so a variant that has only rolloutId reports "
                        // variantId".
                        StringBuilder sb2 = new StringBuilder();
                        if (rolloutId == null) {
                            sb2.append(" rolloutId");
                        }
                        if (variantId == null) {
                            sb2.append(" variantId");
                        }
                        throw new IllegalStateException(PromoCard.concatWithBuilder("Missing required properties:", sb2));
                    }
                    builder.rolloutVariant = object;
                    break;
                case "parameterValue":
                    String string4 = reader.nextString();
                    if (string4 == null) {
                        throw new NullPointerException("Null parameterValue");
                    }
                    builder.parameterValue = string4;
                    break;
                case "templateVersion":
                    builder.templateVersion = reader.nextLong();
                    // The version is a primitive long, so its presence is recorded by setting the
                    // lowest bit of set$0 alongside the value.
                    builder.set$0 |= 1;
                    break;
                default:
                    reader.skipValue();
            }
        }
        // Closes the outer object before building, leaving the reader ready for whatever follows
        // it.
        reader.endObject();
        return builder.build();
    }
}
