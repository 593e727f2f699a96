package unnamed;

import android.view.View;

/**
 * Click listener of the scan bindings: forwards each click with the id it was made with.
 */
public class ClickBridge implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickBridge(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
