/*
 * Exposes the overlay, the container and the camera PreviewView of the item_preview_camera layout.
 * bind() looks the three views up by slot, hands them to the concrete PreviewBinding, tags the
 * root and schedules the first binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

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
        super(bindingComponent, view, 0);
        this.overlay = overlay;
        this.container = container;
        this.previewView = previewView;
    }

    public static CameraPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_preview_camera, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
    public static CameraPreviewBinding bind(View view) {
        // mapBindings fills a 3-slot array: slot 0 is the root ConstraintLayout, slot 1 the
        // PreviewView and slot 2 the overlay, which is why the constructor arguments are taken out
        // of order.
        Object[] bindings = mapBindings(null, view, 3, null, PreviewBinding.VIEW_ID_MAP);
        PreviewBinding binding = new PreviewBinding(null, view, (View) bindings[2], (ConstraintLayout) bindings[0], (PreviewView) bindings[1]);
        // Tagging the root before invalidateAll() lets the library find this binding from the root
        // view before the first pass runs.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
