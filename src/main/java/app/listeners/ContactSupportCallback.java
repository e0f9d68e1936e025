/*
 * Handles the result of one of two asynchronous operations, picked by the mode given at
 * construction. Mode 0 finishes a contact-support request on ContactSupportActivity. On success it
 * turns the returned file into a URI and opens an email with it attached. On error it clears the
 * view model data, stops loading and shows a toast. Any other mode serves an InAppCheckCallback.
 * It maps the first purchase's SKU to a plan code: 1 or 2, or 4 on error, an empty list or an
 * unknown SKU.
 */
package app.listeners;

import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.core2.FileUriProvider;
import app.util2.BillingUtils;
import app.util2.LinkOpener;
import billing.InAppCheckCallback;
import com.android.billingclient.api.Purchase;
import java.io.File;
import java.util.List;
import net.dordaren.R;
import net.dordaren.data.entities.PurchaseCard;
import net.dordaren.view.activities.ContactSupportActivity;

public final class ContactSupportCallback implements ResultCallback {
    /**
     * Selects the branch in both onError and onSuccess; 0 requires target to be a
     * ContactSupportActivity, any other value an InAppCheckCallback, otherwise the cast throws.
     */
    public final int mode;
    public final Object target;

    public ContactSupportCallback(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onError(Object obj) {
        switch (this.mode) {
            case 0:
                ContactSupportActivity contactSupportActivity = (ContactSupportActivity) this.target;
                contactSupportActivity.supportViewModel.clearData();
                contactSupportActivity.setLoading(false);
                // The literal 1 is Toast.LENGTH_LONG.
                Toast.makeText(contactSupportActivity, R.string.unknown_issues_try_again_later, 1).show();
                return;
            default:
                ((InAppCheckCallback) this.target).callback.onResult(4);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ResultHandler callback;
        int mode = this.mode;
        Object target = this.target;
        int planType = 0;
        switch (mode) {
            case 0:
                File file = (File) obj;
                ContactSupportActivity contactSupportActivity = (ContactSupportActivity) target;
                contactSupportActivity.setLoading(false);
                // The loading state is turned off before the email is opened, so the screen is no
                // longer busy while the mail app is in front.
                Uri uri = FileUriProvider.getUri(contactSupportActivity, file);
                String[] recipients = {"support@mail.example"};
                String subject = contactSupportActivity.getString(R.string.contact_support_mail_subject);
                // On API 31 and above the attachment is sent with type "application/zip"; older
                // versions get "message/rfc822"; recipients and subject are identical in both.
                if (Build.VERSION.SDK_INT >= 31) {
                    LinkOpener.sendEmail(contactSupportActivity, recipients, subject, uri, "application/zip");
                    return;
                } else {
                    LinkOpener.sendEmail(contactSupportActivity, recipients, subject, uri, "message/rfc822");
                    return;
                }
            default:
                List list = (List) obj;
                callback = ((InAppCheckCallback) target).callback;
                // An empty purchase list skips the lookup and reports 4.
                if (list.isEmpty()) {
                    callback.onResult(4);
                    return;
                }
                // Only the first purchase in the list is examined; any further purchases are
                // ignored.
                String sku = BillingUtils.getSingleSku(((Purchase) list.get(0)).getSkus());
                PurchaseCard[] values = PurchaseCard.values();
                PurchaseCard purchaseCard = null;
                int index = 0;
                // Linear search for the first PurchaseCard whose sku equals the purchase SKU;
                // purchaseCard stays null when none matches.
                while (true) {
                    if (index >= values.length) {
                        break;
                    } else if (values[index].sku.equals(sku)) {
                        purchaseCard = values[index];
                        break;
                    } else {
                        index++;
                    }
                }
                if (purchaseCard != null) {
                    // Example: a matching card whose sku contains "month" reports 1, a matching
                    // card without it reports 2, and an unmatched SKU is logged and reports 4.
                    if (purchaseCard.sku.contains("month")) {
                        planType = 1;
                    } else {
                        planType = 2;
                    }
                    callback.onResult(Integer.valueOf(planType));
                    return;
                }
                ErrorReporter.log("Purchase with given sku is not found - " + sku);
                callback.onResult(4);
                return;
        }
    }
}
