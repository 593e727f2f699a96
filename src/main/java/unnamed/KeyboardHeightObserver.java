/*
 * Detects the soft keyboard showing or hiding in an activity by watching global layout passes on
 * the first child of the content frame. On each pass it measures the height of the visible window
 * frame. When that height differs from the last one, it compares the gap below the root view's
 * height with a quarter of that height. It then reports either shown, with the gap, or hidden to
 * the listener. Events raised before setKeyboardListener is called are dropped.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightObserver {
    private String TAG = "AndroidBug5497";
    /**
     * Starts at 0, so the first measurement with a nonzero height always reaches the listener, as
     * either shown or hidden.
     */
    private int usableHeightPrevious;
    private View contentView;
    private boolean isFirstLayout=true;
    private int contentHeight;

    private KeyboardListener listener;

    /**
     * The activity's content must already be set, because getChildAt(0) returns null on an empty
     * content frame and the next call would then fail.
     */
    private KeyboardHeightObserver(final Activity activity) {
        getStatusBarHeight(activity);
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Log.d(TAG, "onGlobalLayout() called");
                // Only the first layout pass records the content view's height, and the flag keeps
                // it from being overwritten later.
                if (isFirstLayout){
                    DisplayMetrics dm = activity.getApplicationContext().getResources().getDisplayMetrics();
                    contentHeight=contentView.getHeight();
                    isFirstLayout=false;
                    Log.d(TAG, "onGlobalLayout() called-第一次进入："+"高度："+contentHeight+":::"+"dm.heightPixels="+dm.heightPixels);
                }

                possiblyResizeChildOfContent();
            }
        });
    }

    /**
     * The layout listener is added at construction and stays on the view tree observer, since the
     * class offers no way to remove it.
     */
    public static KeyboardHeightObserver attach(Activity activity) {
        return new KeyboardHeightObserver(activity);
    }


    @SuppressLint("LongLogTag")
    private void possiblyResizeChildOfContent() {
        int usableHeightNow=computeUsableHeight();
        Log.d(TAG, "usableHeightNow:"+usableHeightNow+";usableHeightPrevious:"+usableHeightPrevious);
        // Leaving early when nothing changed keeps repeated layout passes from firing the same
        // callback again.
        if (usableHeightNow == usableHeightPrevious) {
            return;
        } else {
            Log.d(TAG, "usableHeightNow："+usableHeightNow+";usableHeightPrevious:"+usableHeightPrevious);
            int totalHeight = contentView.getRootView().getHeight();
            // The gap counts everything outside the visible frame, so system bars are included
            // along with the keyboard.
            int keyboardHeight = totalHeight - usableHeightNow;
            // Example: with a root height of 2000 and a visible height of 1200, the gap is 800,
            // which is more than 500, so shown(800) fires. With a visible height of 1900, the gap
            // is 100 and hidden fires.
            if (keyboardHeight > (totalHeight / 4)) {
                Log.d(TAG, "键盘显示-键盘高度："+keyboardHeight);
                if (listener != null) listener.onKeyboardShown(keyboardHeight);
            } else {
                Log.d(TAG, "键盘隐藏");
                Log.d(TAG, "possiblyResizeChildOfContent() called--高度相同~usableHeightNow："+usableHeightNow+";usableHeightPrevious:"+usableHeightPrevious);
                if (listener != null) listener.onKeyboardHidden();
            }
        }
        usableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        Log.d(TAG, "computeUsableHeight() called "+r);
        // Height in pixels of the visible part of the window, which shrinks when the keyboard
        // covers it.
        return r.bottom - r.top;
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener; }

    /**
     * Looks up the platform dimension status_bar_height. If the id is not found, getIdentifier
     * returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
     */
    public int getStatusBarHeight(Activity context)
    {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        result=context.getResources().getDimensionPixelSize(resourceId);

        return result;
    }

    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden();
    }

}
