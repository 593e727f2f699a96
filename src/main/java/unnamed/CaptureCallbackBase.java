/*
 * Base for capture callbacks. Subclasses override the empty capture and sequence hooks and call
 * finish with a result code. finish stores the code and passes it to every registered
 * SessionCallback in the order they were added. isCompleted is true only when the stored code is
 * Integer.MAX_VALUE. The code starts at 0, so isCompleted stays false until finish is called with
 * that value.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A capture callback that receives the session's capture events and, when it finishes, tells its
 * session callbacks its result code.
 */
abstract class CaptureCallbackBase implements SessionHandle {

    private final List<SessionCallback> sessionCallbacks = new ArrayList<>();
    private int resultCode;

    /**
     * A callback added after finish does not receive the earlier result.
     */
    void addSessionCallback(@NonNull SessionCallback callback) {
        sessionCallbacks.add(callback);
    }

    boolean isCompleted() {
        return resultCode == Integer.MAX_VALUE;
    }

    protected void finish(int resultCode) {
        this.resultCode = resultCode;
        for (SessionCallback callback : sessionCallbacks) {
            callback.onSessionResult(this, resultCode);
        }
    }

    public void onCaptureStarted(@NonNull CameraSession session, @NonNull CaptureRequest request) {
    }

    public void onCaptureProgressed(@NonNull CameraSession session, @NonNull CaptureRequest request,
                                    @NonNull CaptureResult partialResult) {
    }

    public void onCaptureCompleted(@NonNull CameraSession session, @NonNull CaptureRequest request,
                                   @NonNull TotalCaptureResult result) {
    }

    protected void onSequenceStarted(@NonNull CameraSession session) {
    }

    protected void onSequenceAborted(@NonNull CameraSession session) {
    }
}
