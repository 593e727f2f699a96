// Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape; the library is on JitPack only):
// collects fill and stroke colours and sets them as the view's background.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private Integer solidColor;
    private Integer strokeColor;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** A stroke colour draws a line 1dp wide. */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        if (solidColor != null) drawable.setColor(solidColor);
        if (strokeColor != null) {
            drawable.setStroke(Math.max(1, Math.round(view.getResources().getDisplayMetrics().density)), strokeColor);
        }
        view.setBackground(drawable);
    }
}
