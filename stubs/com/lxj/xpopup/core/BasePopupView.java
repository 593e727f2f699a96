// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (XPopup is not served): a full-window
// FrameLayout with a shadow background, shown in its own Dialog. On first show it inflates
// getImplLayoutId() into popupContentView, calls onCreate() and doMeasure(), then onShow();
// dismiss() closes the dialog and calls onDismiss(), then onDestroy(). It is a LifecycleOwner from show to dismiss.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    /** The dialog that shows this popup; made on the first show(). */
    public Dialog dialog;
    private final FrameLayout popupContentView;
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        popupContentView = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(clamp(widthMeasureSpec, getMaxWidth()), clamp(heightMeasureSpec, getMaxHeight()));
            }
        };
        popupContentView.setClickable(true);
        addView(popupContentView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, contentGravity()));
    }

    private static int clamp(int measureSpec, int max) {
        if (max <= 0) return measureSpec;
        int size = MeasureSpec.getSize(measureSpec);
        if (MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return measureSpec;
    }

    /** Where popupContentView sits in the window. */
    int contentGravity() {
        return Gravity.CENTER;
    }

    protected abstract int getImplLayoutId();

    /** Puts the layout of getImplLayoutId() into popupContentView. */
    protected void addInnerContent() {
        View impl = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, false);
        popupContentView.addView(impl);
    }

    public View getPopupContentView() {
        return popupContentView;
    }

    /** The view inflated from getImplLayoutId(). */
    public View getPopupImplView() {
        return popupContentView.getChildCount() > 0 ? popupContentView.getChildAt(0) : null;
    }

    /** Called once, after the content is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Sizes popupContentView from getPopupWidth()/getPopupHeight() (0: by its content). */
    protected void doMeasure() {
        ViewGroup.LayoutParams lp = popupContentView.getLayoutParams();
        lp.width = getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = getPopupHeight() > 0 ? getPopupHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupContentView.setLayoutParams(lp);
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Called after onDismiss(), when the popup is done with. */
    protected void onDestroy() {
    }

    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo.popupHeight;
    }

    public boolean isShow() {
        return showing;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public BasePopupView show() {
        if (showing) return this;
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Only platform window animations are used here. ScaleAlphaFromCenter maps to the
                // dialog animation and every other kind to the input-method slide. XPopup instead
                // runs its own animators on the content view and fades the shadow background.
                if (popupInfo.popupAnimation != null && popupInfo.popupAnimation != PopupAnimation.NoAnimation) {
                    window.setWindowAnimations(popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter
                            ? android.R.style.Animation_Dialog : android.R.style.Animation_InputMethod);
                }
            }
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
                return true;
            });
        }
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        setBackgroundColor(popupInfo.shadowBgColor);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
            doMeasure();
        }
        showing = true;
        dialog.show();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // onShow runs on the next pass of the main looper after the dialog shows. It does not wait
        // for an entrance animation, as XPopup does.
        post(() -> {
            if (showing) onShow();
        });
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (dialog != null) dialog.dismiss();
        // Both callbacks run at once on each dismiss, with no exit animation to wait for first,
        // unlike XPopup.
        onDismiss();
        onDestroy();
    }

    /** A tap outside popupContentView closes the popup when isDismissOnTouchOutside. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect rect = new Rect();
            popupContentView.getGlobalVisibleRect(rect);
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())
                    && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
                dismiss();
            }
        }
        return true;
    }
}
