// Stand-in for TitleBar's com.hjq.bar.TitleBar (the library is on JitPack only): a bar with a back
// arrow on the left, a centred title and a right part, whose taps go to an OnTitleBarListener.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        // This stub reads none of the TitleBar XML attributes such as the title or icons; it only
        // passes attrs to FrameLayout. The library applies them, so here a title appears only
        // through setTitle.
        super(context, attrs);
        leftView = part(context, "\u2039", Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = part(context, null, Gravity.CENTER);
        rightView = part(context, null, Gravity.END | Gravity.CENTER_VERTICAL);
        leftView.setTextSize(24);
        titleView.setTextSize(17);
        leftView.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(this); });
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(this); });
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(this); });
    }

    private TextView part(Context context, CharSequence text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }
}
