/*
 * Runnable whose kind selects a job on two untyped fields. Kind 0 hands a consumer a surface
 * result. Kind 1 merges newly loaded calendar months into the adapter's flat list: for each month
 * it replaces the month's rows and places them by the month headers. DiffUtil then sends only the
 * changes. Any other kind runs a captured image through a processing node and posts the outcome,
 * or an ImageCaptureException, to the main thread.
 */
package app.callbacks2;

import android.view.Surface;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.imagecapture.ProcessingNode;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.DiffUtil;

import app.ui3.CalendarAdapter;
import app.ui3.CalendarDiffCallback;

import androidx.camera.core.imagecapture.ProcessingRequest;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import net.dordaren.view.activities.CalendarMonthsListener;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.AutoValue_SurfaceRequest_Result;

public final class CaptureTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CaptureTask(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                Consumer consumer = (Consumer) this.first;
                Surface surface = (Surface) this.second;
                consumer.accept(new AutoValue_SurfaceRequest_Result(3, surface));
                return;
            }
            case 1: {
                CalendarMonthsListener listener = (CalendarMonthsListener) this.first;
                HashMap map = (HashMap) this.second;
                CalendarAdapter adapter = listener.activity.calendarAdapter;
                ArrayList currentItems = adapter.items;
                // Snapshot taken before any edits; DiffUtil compares it with the same adapter list
                // after it is edited in place below.
                ArrayList oldItems = new ArrayList<>(currentItems);
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    YearMonth month = (YearMonth) entry.getKey();
                    List monthItems = (List) entry.getValue();
                    // Start of the range to remove, set again for each month.
                    int start = 0;
                    // Index of the last header of a later month; the new items go right after it.
                    int insertAfter = -1;
                    // Stops at the first header not later than this month, which assumes headers
                    // run from newest to oldest; e.g. [a, b, H(Mar), c, H(Feb)] with month Feb
                    // gives insertAfter 2.
                    for (int i = 0; i < adapter.items.size(); i++) {
                        Object item = adapter.items.get(i);
                        if (item instanceof CalendarAdapter.MonthItem) {
                            YearMonth itemMonth = ((CalendarAdapter.MonthItem) item).yearMonth;
                            if (itemMonth.isBefore(month) || itemMonth.equals(month)) {
                                break;
                            }
                            insertAfter = i;
                        }
                    }
                    ArrayList searchedItems = adapter.items;
                    int headerIndex;
                    // Labeled block: break found keeps headerIndex at the matching header, while
                    // running off the loop or a null list sets it to -1.
                    found: {
                        if (searchedItems != null) {
                            for (headerIndex = 0; headerIndex < searchedItems.size(); headerIndex++) {
                                Object item = searchedItems.get(headerIndex);
                                if (item instanceof CalendarAdapter.MonthItem && ((CalendarAdapter.MonthItem) item).yearMonth.equals(month)) {
                                    break found;
                                }
                            }
                        }
                        headerIndex = -1;
                    }
                    if (headerIndex != -1) {
                        // Removes the month's existing items, which precede its header.
                        start = headerIndex;
                        // Walks backward from the header: each non-header row moves start down,
                        // and the first header of another month stops the walk; in the example it
                        // stops at H(Mar) with start 3.
                        ListIterator iterator = adapter.items.listIterator(headerIndex);
                        while (iterator.hasPrevious()) {
                            int previousIndex = iterator.previousIndex();
                            Object item = iterator.previous();
                            if (!(item instanceof CalendarAdapter.MonthItem)) {
                                start = previousIndex;
                                continue;
                            }
                            if (!((CalendarAdapter.MonthItem) item).yearMonth.equals(month)) {
                                break;
                            }
                        }
                        ArrayList itemsToTrim = adapter.items;
                        // The end index is exclusive, so the increment includes the header itself;
                        // the example clears c and H(Feb), leaving [a, b, H(Mar)].
                        headerIndex++;
                        itemsToTrim.subList(start, headerIndex).clear();
                    }
                    ArrayList itemsToFill = adapter.items;
                    // The removed range began right after the insertAfter header, so that index is
                    // still valid; the example inserts the new rows at 3, after H(Mar). A month
                    // with no header yet is inserted with nothing removed.
                    insertAfter++;
                    itemsToFill.addAll(insertAfter, monthItems);
                }
                ArrayList newItems = adapter.items;
                // newItems is the edited adapter list itself, so dispatchUpdatesTo reports only
                // the inserts, removals, moves and changes between the snapshot and the current
                // state.
                CalendarDiffCallback callback = new CalendarDiffCallback();
                callback.newItems = newItems;
                callback.oldItems = oldItems;
                DiffUtil.calculateDiff(callback).dispatchUpdatesTo(adapter);
                return;
            }
            default: {
                ProcessingNode node = (ProcessingNode) this.first;
                ProcessingNode.InputPacket input = (ProcessingNode.InputPacket) this.second;
                ProcessingRequest request = input.getProcessingRequest();
                try {
                    // More than one output format on the input edge counts as a multi-output
                    // capture.
                    int size = node.mInputEdge.getOutputFormats().size();
                    int multipleOutputs = 1;
                    if (size <= 1) {
                        multipleOutputs = 0;
                    }
                    ProcessingRequest inputRequest = input.getProcessingRequest();
                    // Only when both c and d of the request are null is the in-memory path taken;
                    // otherwise the on-disk path runs.
                    if (inputRequest.c == null && inputRequest.d == null) {
                        ImageProxy image = node.processInMemoryCapture(input);
                        // The image goes to the main thread, where CaptureCompletionTask kind 1
                        // checks the abort state and delivers it.
                        CameraXExecutors.mainThreadExecutor().execute(new CaptureCompletionTask(1, request, image));
                    } else {
                        ImageCapture.OutputFileResults results = node.processOnDiskCapture(input);
                        // With several outputs, results are posted only when request.mTakePictureRequest.isFormatProcessedInSimultaneousCapture() is
                        // true.
                        if (multipleOutputs == 0 || request.mTakePictureRequest.isFormatProcessedInSimultaneousCapture()) {
                            CameraXExecutors.mainThreadExecutor().execute(new h0.f0_2(0, request, results));
                        }
                    }
                } catch (ImageCaptureException e) {
                    // In all three catches the failure goes to the main thread with the request as
                    // an ImageCaptureException. Low-memory and other runtime failures are wrapped
                    // with their own message so they arrive as the same type. Other errors
                    // propagate.
                    CameraXExecutors.mainThreadExecutor().execute(new h0.h0_2(0, request, e));
                } catch (OutOfMemoryError e) {
                    ImageCaptureException exception = new ImageCaptureException("Processing failed due to low memory.", e);
                    CameraXExecutors.mainThreadExecutor().execute(new h0.h0_2(0, request, exception));
                } catch (RuntimeException e) {
                    ImageCaptureException exception = new ImageCaptureException("Processing failed.", e);
                    CameraXExecutors.mainThreadExecutor().execute(new h0.h0_2(0, request, exception));
                }
                return;
            }
        }
    }
}
