/*
 * Binds a playback bar to three observable fields of the IPTV preview view model: total time,
 * current time and seek position. Each field has its own dirty bit (1, 2 and 4 via
 * onFieldChange()), setViewModel() raises 8 and invalidateAll() raises 16. executeBindings() reads
 * a field and writes its view only when that field's bit, 8 or 16 is pending. The constructor maps
 * four views, clears their tags and calls invalidateAll(), so the first pass fills all three
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.PreviewCastIPTVViewModel;
import androidx.databinding.ViewDataBinding;

public final class SeekBarBinding extends ViewDataBinding {

    /**
     * Pending bits, touched only inside synchronized(this).
     */
    public long mDirtyFlags;

    public final TextView positionText;

    public final SeekBar seekBar;

    public final TextView durationText;

    public PreviewCastIPTVViewModel viewModel;

    public SeekBarBinding(View view) {
        this(view, mapBindings(null, view, 4, null, null));
    }

    // Takes the views mapped once from the tagged layout.
    private SeekBarBinding(View view, Object[] views) {
        // Three observable field slots, ids 0 to 2, one for each field read below.
        super(null, view, 3);
        this.seekBar = (SeekBar) views[1];
        this.positionText = (TextView) views[2];
        this.durationText = (TextView) views[3];
        // All bits set for now; invalidateAll() at the end replaces this with 16.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);

        this.seekBar.setTag(null);

        this.positionText.setTag(null);

        this.durationText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    public void executeBindings() {
        long j;

        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PreviewCastIPTVViewModel viewModel = this.viewModel;
        int progress;
        long totalTime;
        long currentTime;
        // 0x1f is the union of the three masks below, so a pass with no matching bit skips every
        // read, and the write blocks then skip too.
        if ((0x1fL & j) != 0L) {
            if ((j & 0x19L) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = (ObservableField) viewModel.getTotalTime();
                } else {
                    field = null;
                }
                // Field id 0 becomes bit 1 in onFieldChange(), matching 0x19.
                updateRegistration(0, field);
                Long value;
                if (field != null) {
                    value = (Long) field.get();
                } else {
                    value = null;
                }
                // A null field or value shows as 0.
                if (value != null) {
                    totalTime = value;
                } else {
                    totalTime = 0L;
                }
            } else {
                totalTime = 0L;
            }
            if ((j & 0x1aL) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = (ObservableField) viewModel.getCurrentTime();
                } else {
                    field = null;
                }
                // Field id 1 becomes bit 2 in onFieldChange(), which mask 0x1a contains.
                updateRegistration(1, field);
                Long value;
                if (field != null) {
                    value = (Long) field.get();
                } else {
                    value = null;
                }
                if (value != null) {
                    currentTime = value;
                } else {
                    currentTime = 0L;
                }
            } else {
                currentTime = 0L;
            }
            if ((j & 0x1cL) != 0L) {
                ObservableField field;
                if (viewModel != null) {
                    field = (ObservableField) viewModel.getSeekBarTime();
                } else {
                    field = null;
                }
                // Field id 2 becomes bit 4, which mask 0x1c contains; safeUnbox turns a null value
                // into 0.
                updateRegistration(2, field);
                progress = safeUnbox(field != null ? (Integer) field.get() : null);
            } else {
                progress = 0;
            }
        } else {
            currentTime = 0L;
            totalTime = 0L;
            progress = 0;
        }
        if ((j & 0x1cL) != 0L) {
            ProgressBar progressBar = this.seekBar;
            // Skips setProgress when the bar already shows the value, e.getRoot(). bar at 40 and new value
            // 40 means no call.
            if (progress != progressBar.getProgress()) {
                progressBar.setProgress(progress);
            }
        }
        if ((j & 0x1aL) != 0L) {
            // Each text is rewritten only when its own field, the view model or a full rebind
            // changed: a current-time change alone leaves the duration text as it is.
            adapters.BindingAdapters.setTimeText(this.positionText, currentTime);
        }
        if ((j & 0x19L) != 0L) {
            adapters.BindingAdapters.setTimeText(this.durationText, totalTime);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public boolean onFieldChange(int fieldId, Object object, int changeId) {
        // Maps field ids 0, 1 and 2 to bits 1, 2 and 4 when the change id is 0 and returns true;
        // any other change id or field id returns false without touching the flags.
        switch (fieldId) {
            case 0:
                if (changeId != 0) {
                    break;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 1:
                if (changeId != 0) {
                    break;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 2:
                if (changeId != 0) {
                    break;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }


    /** Sets the view model and rebinds (dirty bit 0x8). */
    public void setViewModel(PreviewCastIPTVViewModel viewModel) {
        // Stored before bit 8 is raised, so the pass reads this model. Bit 8 is in all three
        // masks, so every view is refreshed and each field is registered again from the new model;
        // a null model unregisters all three and shows 0 everywhere.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners of this binding before the rebind is requested.
        notifyPropertyChanged(112);
        requestRebind();
    }
}
