/*
 * Draws one ring of fixed size at the point last passed to startFocus until clear() removes it,
 * and each of these calls redraws the view.
 */
package com.branelin.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A ring drawn where the camera focuses. It lies over the whole screen and lets touches through.
 */
public class FocusView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    /**
     * -1 means there is no focus point; onDraw checks only x, and clear() resets both.
     */
    private int x = -1, y = -1;

    public FocusView(Context context) {
        super(context);
        // Sizes in dp become pixels: at density 3 the radius is 108 px and the stroke is 6 px.
        radius = 36 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FFD54F"));
    }

    public void startFocus(int x, int y) {
        this.x = x;
        this.y = y;
        invalidate();
    }

    public void clear() {
        x = y = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (x >= 0) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
