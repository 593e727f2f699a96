package unnamed;

import androidx.annotation.NonNull;

/**
 * Told each time a capture callback finishes; Integer.MAX_VALUE means completed.
 */
interface SessionCallback {
    void onSessionResult(@NonNull SessionHandle sessionHandle, int resultCode);
}
