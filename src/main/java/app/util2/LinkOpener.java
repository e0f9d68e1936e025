/*
 * Starts Android intents for outside web links, the full-screen photo screen, this app's system
 * settings page and an email chooser. openLink maps a link id to a fixed web address and opens it
 * as a browsable view intent. When no activity can handle it, openLink shows a toast, and it logs
 * a link_clicked event with the link's name whether or not opening worked. The other methods put
 * their arguments into intent extras and start the activity without catching errors.
 */
package app.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.analytics.ErrorReporter;

import links.LinkType;

import java.io.File;
import java.time.LocalDateTime;

import net.dordaren.R;
import net.dordaren.view.activities.PhotoFullScreenActivity;

public final class LinkOpener {
    public static void openLink(int selectedLink, Context context) {
        // ACTION_VIEW together with CATEGORY_BROWSABLE, added below, limits matches to activities
        // that can be opened from a link.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // link ids start at 1
        switch (selectedLink) {
            case 5:
                browserIntent.setData(Uri.parse("https://www.freepik.com/stories"));
                break;
            case 6:
                browserIntent.setData(Uri.parse("https://unsplash.com/"));
                break;
            case 7:
                browserIntent.setData(Uri.parse("https://support.google.com/drive/answer/6374270"));
                break;
            case 8:
                browserIntent.setData(Uri.parse("https://app.example/faq.html#how-to-track-water"));
                break;
            case 9:
                browserIntent.setData(Uri.parse("https://app.example/faq.html#how-to-track-weight"));
                break;
            case 10:
                browserIntent.setData(Uri.parse("https://app.example/faq.html#photos-file-format-not-supported"));
                break;
            case 11:
                browserIntent.setData(Uri.parse("https://app.example/faq.html#missing-files"));
                break;
            case 12:
                browserIntent.setData(Uri.parse("https://app.example/faq.html#android-notifications"));
                break;
            case 3:
                browserIntent.setData(Uri.parse("https://faq.app.example"));
                break;
            case 2:
                browserIntent.setData(Uri.parse("https://privacy.app.example"));
                break;
            case 1:
                browserIntent.setData(Uri.parse("https://terms.app.example"));
                break;
            case 13:
                browserIntent.setData(Uri.parse("https://tracker.example/faq/calorie-goal-calculation"));
                break;
            case 14:
                browserIntent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                break;
            case 4:
                browserIntent.setData(Uri.parse("https://get.app.example/"));
                break;
            // An id outside 1..14 throws here, before any activity starts or any event is logged.
            default:
                throw new NullPointerException();
        }
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            context.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Website can not be opened. Please install compatible web browser and try again.", Toast.LENGTH_LONG).show();
            ErrorReporter.log("Link cannot be opened: " + LinkType.nameOf(selectedLink));
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.unexpected_error_occurred), Toast.LENGTH_LONG).show();
            ErrorReporter.log("Link cannot be opened: " + LinkType.nameOf(selectedLink));
        }

        // This runs after the try block, so the click event is logged even when opening failed.
        Bundle params = new Bundle();
        params.putString("name", LinkType.nameOf(selectedLink));
        ErrorReporter.logEvent(params, "link_clicked");
    }

    public static void openPhotoFullScreen(@NonNull Context context, File originalPhoto, LocalDateTime dateTime, String breadcrumb,
            boolean isOpenGalleryAllowed, boolean isShowEntryAllowed, boolean isOpenedFromGallery) {
        // The breadcrumb is logged before the photo screen starts.
        ErrorReporter.log(breadcrumb);
        Intent intent = new Intent(context, PhotoFullScreenActivity.class);
        // These extra keys must match what PhotoFullScreenActivity reads. The File and the
        // LocalDateTime go in as Serializable extras.
        intent.putExtra("ORIGINAL_PHOTO", originalPhoto);
        intent.putExtra("DATE_TIME", dateTime);
        intent.putExtra("IS_OPEN_GALLERY_ALLOWED", isOpenGalleryAllowed);
        intent.putExtra("IS_SHOW_ENTRY_ALLOWED", isShowEntryAllowed);
        intent.putExtra("IS_OPENED_FROM_GALLERY", isOpenedFromGallery);
        context.startActivity(intent);
    }

    public static void openAppSettings(@NonNull Context context) {
        Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI with this app's own package name opens the details page for this app.
        appSettingsIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(appSettingsIntent);
    }

    public static void sendEmail(Activity activity, String[] emails, String subject, Uri uri, String dataType) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The attachment goes in as EXTRA_STREAM, and the read-URI flag lets the chosen app open
        // it. The body is empty, and the activity's result callback receives request code 1000.
        emailIntent.setType(dataType);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title leaves the chooser with the system's default heading.
        Intent chooser = Intent.createChooser(emailIntent, null);
        activity.startActivityForResult(chooser, 1000);
    }
}
