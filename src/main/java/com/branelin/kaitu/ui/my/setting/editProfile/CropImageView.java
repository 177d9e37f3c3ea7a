/*
 * One Matrix maps the drawable onto the view. fit rebuilds it whenever the drawable, view size or
 * crop ratio changes, and touch moves post-multiply it. generateCropBitmap replays it shifted by
 * the frame's top-left corner. The frame rect is both the hole left unshaded by onDraw and the
 * size of the output bitmap. Touch goes to the default handling until enable is called.
 */
package com.branelin.kaitu.ui.my.setting.editProfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The avatar crop view: under a fixed frame of the crop ratio (drawn as a circle or a rectangle)
 * the picture is moved with one finger and zoomed (up to maxScale), and rotated if enabled, with
 * two. generateCropBitmap returns what lies inside the frame.
 */
public class CropImageView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final RectF frame = new RectF();
    private final Paint shade = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Limit on zoom, relative to the fitted picture rather than absolute.
     */
    private float maxScale = 4f;
    /**
     * Scale relative to the fitted picture; fit resets it to 1, so a pinch can never shrink the
     * picture below covering the frame.
     */
    private float zoom = 1f;
    private boolean rotateEnable;
    private boolean touchEnabled;
    private boolean circle;
    private int ratioW = 1;
    private int ratioH = 1;
    /**
     * lastX/lastY hold the previous one-finger position; lastDist 0 means no pinch baseline yet.
     */
    private float lastX, lastY, lastDist, lastAngle;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        shade.setColor(0x99000000);
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setRotateEnable(boolean rotateEnable) {
        this.rotateEnable = rotateEnable;
    }

    public void enable() {
        touchEnabled = true;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    /**
     * Re-fits at once, so any zoom, move or rotation made so far is lost.
     */
    public void setCropRatio(int w, int h) {
        ratioW = w;
        ratioH = h;
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // fit runs after super so getDrawable already returns the new drawable.
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /**
     * Places the frame in the middle (4/5 of the shorter side) and the picture so that it just
     * covers the frame.
     */
    private void fit() {
        Drawable d = getDrawable();
        // Does nothing before layout or for a drawable without an intrinsic size; onSizeChanged
        // calls it again once the view is measured.
        if (d == null || d.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        float side = Math.min(getWidth(), getHeight()) * 0.8f;
        // E.g. a 1000×1600 view gives side 800; ratio 16:9 gives an 800×450 frame, ratio 1:1 an
        // 800×800 one.
        float fw = ratioW >= ratioH ? side : side * ratioW / ratioH;
        float fh = ratioW >= ratioH ? side * ratioH / ratioW : side;
        frame.set((getWidth() - fw) / 2, (getHeight() - fh) / 2, (getWidth() + fw) / 2, (getHeight() + fh) / 2);
        // The larger factor makes the picture cover the frame on both axes; e.g. 4000×3000 into
        // 800×800 takes max(0.2, 0.267) and becomes about 1067×800.
        float scale = Math.max(fw / d.getIntrinsicWidth(), fh / d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        // Centres the scaled picture on the frame's centre.
        matrix.postTranslate(frame.centerX() - d.getIntrinsicWidth() * scale / 2,
                frame.centerY() - d.getIntrinsicHeight() * scale / 2);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!touchEnabled) {
            return super.onTouchEvent(e);
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getPointerCount() >= 2) {
            float dx = e.getX(1) - e.getX(0), dy = e.getY(1) - e.getY(0);
            float px = (e.getX(0) + e.getX(1)) / 2, py = (e.getY(0) + e.getY(1)) / 2;
            float dist = (float) Math.hypot(dx, dy), angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            // The first two-finger move after a finger change only records the baseline, so the
            // picture does not jump.
            if (lastDist > 0) {
                // E.g. zoom 1.5 with the spread growing from 200 to 300 px gives 2.25, inside [1,
                // 4]; the matrix is then scaled by 2.25 / 1.5 = 1.5 about the finger midpoint.
                float next = Math.max(1f, Math.min(maxScale, zoom * dist / lastDist));
                matrix.postScale(next / zoom, next / zoom, px, py);
                zoom = next;
                if (rotateEnable) {
                    // Rotates by the change in the angle of the line between the two fingers,
                    // about the same midpoint.
                    matrix.postRotate(angle - lastAngle, px, py);
                }
            }
            lastDist = dist;
            lastAngle = angle;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Moves by the finger's travel since the last event; the baseline comes from the
            // down/up branch below.
            matrix.postTranslate(e.getX() - lastX, e.getY() - lastY);
            lastX = e.getX();
            lastY = e.getY();
        } else {
            // a finger went down or up: go on from the finger that stays
            int keep = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP && e.getActionIndex() == 0 ? 1 : 0;
            lastX = e.getX(keep);
            lastY = e.getY(keep);
            // Clearing the baseline makes the next two-finger move start a fresh pinch.
            lastDist = 0;
        }
        setImageMatrix(matrix);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) {
            return;
        }
        // Even-odd filling of the view rect plus the frame shape shades only the area outside the
        // frame.
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circle) {
            outside.addOval(frame, Path.Direction.CW);
        } else {
            outside.addRect(frame, Path.Direction.CW);
        }
        canvas.drawPath(outside, shade);
    }

    public Bitmap generateCropBitmap() {
        // Sized to the frame in view pixels, at least 1×1; e.g. an 800×800 frame gives an 800×800
        // bitmap whatever the picture's resolution.
        Bitmap out = Bitmap.createBitmap(Math.max(1, Math.round(frame.width())), Math.max(1, Math.round(frame.height())),
                Bitmap.Config.ARGB_8888);
        Drawable d = getDrawable();
        if (d != null) {
            Canvas canvas = new Canvas(out);
            // Shifting by the frame's top-left before applying the matrix puts the frame's corner
            // at the bitmap origin. The output is always the frame's rectangle; the circle setting
            // only changes the drawing.
            canvas.translate(-frame.left, -frame.top);
            canvas.concat(matrix);
            d.draw(canvas);
        }
        return out;
    }
}
