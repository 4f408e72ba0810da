package app.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds the camera preview screen's views. It has no bound variables of its own.
 */
public abstract class CameraPreviewBinding extends ViewDataBinding {

    public static final int layoutId = 0;

    public final View overlay;

    public final ConstraintLayout container;

    public final PreviewView previewView;

    public CameraPreviewBinding(
            DataBindingComponent bindingComponent,
            View view,
            View overlay,
            ConstraintLayout container,
            PreviewView previewView
    ) {
        // Passes 0 where SonyControlBinding2 passes 3.
        super(bindingComponent, view, 0);
        this.overlay = overlay;
        this.container = container;
        this.previewView = previewView;
    }

}
