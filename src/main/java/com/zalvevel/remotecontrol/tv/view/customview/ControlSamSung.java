package com.zalvevel.remotecontrol.tv.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round direction pad. A touch is mapped to the centre (inner third of the radius) or to the
 * side it lies on. As with CircleButton, the listener gets onLongClick(event, true) when the
 * press starts and onLongClick(event, false) when it ends, then onClick(event) if the finger
 * stayed on the view.
 */
public class ControlSamSung extends View {

    public enum ControlEvent {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        CENTER
    }

    private ControlEventListener controlListener;
    private ControlEvent pressedEvent;

    public ControlSamSung(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlEventListener getControlListener() {
        return controlListener;
    }

    public void setControlListener(ControlEventListener controlListener) {
        this.controlListener = controlListener;
    }

    /** Drops the background drawable so its bitmap can be freed once the pad is no longer shown. */
    public void recycleBitmaps() {
        setBackground(null);
    }

    ControlEvent eventAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (dx * dx + dy * dy <= (radius / 3f) * (radius / 3f)) {
            return ControlEvent.CENTER;
        }
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx < 0 ? ControlEvent.LEFT : ControlEvent.RIGHT;
        }
        return dy < 0 ? ControlEvent.TOP : ControlEvent.BOTTOM;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedEvent = eventAt(event.getX(), event.getY());
                setPressed(true);
                if (controlListener != null) controlListener.onLongClick(pressedEvent, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedEvent == null) return false;
                ControlEvent released = pressedEvent;
                pressedEvent = null;
                setPressed(false);
                boolean inside = event.getX() >= 0 && event.getX() < getWidth()
                        && event.getY() >= 0 && event.getY() < getHeight();
                if (controlListener != null) {
                    controlListener.onLongClick(released, false);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && inside) {
                        controlListener.onClick(released);
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP && inside) performClick();
                return true;
            default:
                return pressedEvent != null;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
