/*
 * Fans camera capture events out to a list of child callbacks and finishes itself with
 * Integer.MAX_VALUE once every child has reported that code. Each override first runs the base
 * handling and then forwards the event to each child whose isCompleted() is false, so finished
 * children stop receiving events. A session callback registered on every child removes that child
 * from the pending list when its result code is Integer.MAX_VALUE.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class MultiCaptureCallback extends CaptureCallbackBase {

    /**
     * A copy of the constructor argument, so later changes to the caller's list do not change
     * which children receive events.
     */
    private final List<CaptureCallbackBase> callbacks;
    /**
     * Children still awaited. It shrinks as results with code Integer.MAX_VALUE arrive, and
     * reaching empty triggers finish.
     */
    private final List<CaptureCallbackBase> pendingCallbacks;

    MultiCaptureCallback(@NonNull List<CaptureCallbackBase> callbacks) {
        this.callbacks = new ArrayList<>(callbacks);
        this.pendingCallbacks = new ArrayList<>(callbacks);

        for (CaptureCallbackBase callback : callbacks) {
            callback.addSessionCallback(new SessionCallback() {
                @Override
                public void onSessionResult(@NonNull SessionHandle sessionHandle, int resultCode) {
                    // Results with any other code leave the entry in place, so this object keeps
                    // waiting for that child.
                    if (resultCode == Integer.MAX_VALUE) {
                        pendingCallbacks.remove(sessionHandle);
                    }
                    // The check runs for every result. Once the list is empty, each later result
                    // calls finish again.
                    if (pendingCallbacks.isEmpty()) {
                        MultiCaptureCallback.this.finish(Integer.MAX_VALUE);
                    }
                }
            });
        }
    }

    @Override
    public void onCaptureCompleted(@NonNull CameraSession session,
                                   @NonNull CaptureRequest request,
                                   @NonNull TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);
        // Children that are already completed are skipped, and this holds the same way in each
        // forwarding method below.
        for (CaptureCallbackBase callback : callbacks) {
            if (!callback.isCompleted()) {
                callback.onCaptureCompleted(session, request, result);
            }
        }
    }

    @Override
    protected void onSequenceStarted(@NonNull CameraSession session) {
        // The base handling for this object runs before the event is forwarded to the children.
        super.onSequenceStarted(session);
        for (CaptureCallbackBase callback : callbacks) {
            if (!callback.isCompleted()) {
                callback.onSequenceStarted(session);
            }
        }
    }

    @Override
    public void onCaptureProgressed(@NonNull CameraSession session,
                                    @NonNull CaptureRequest request,
                                    @NonNull CaptureResult partialResult) {
        super.onCaptureProgressed(session, request, partialResult);
        for (CaptureCallbackBase callback : callbacks) {
            if (!callback.isCompleted()) {
                callback.onCaptureProgressed(session, request, partialResult);
            }
        }
    }

    @Override
    public void onCaptureStarted(@NonNull CameraSession session,
                                 @NonNull CaptureRequest request) {
        super.onCaptureStarted(session, request);
        for (CaptureCallbackBase callback : callbacks) {
            if (!callback.isCompleted()) {
                callback.onCaptureStarted(session, request);
            }
        }
    }

    @Override
    protected void onSequenceAborted(@NonNull CameraSession session) {
        // Abort events also go only to children that are not yet completed. Forwarding an abort
        // does not by itself remove a child from the pending list.
        super.onSequenceAborted(session);
        for (CaptureCallbackBase callback : callbacks) {
            if (!callback.isCompleted()) {
                callback.onSequenceAborted(session);
            }
        }
    }
}
