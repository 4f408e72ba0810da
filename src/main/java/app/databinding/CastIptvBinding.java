/*
 * Drives the visibility of five views of the IPTV cast form from three observed view-model values:
 * a show-error flag, a show-hint flag and a busy LiveData. onFieldChange() turns a change in any
 * of them into its own dirty bit. executeBindings() reads only the values whose bits are set and
 * registers each source in its slot so that later changes come back. It then updates only the
 * views that depend on those values. The error and hint labels follow their own flag, the two
 * inputs show while nothing is busy, and the name label needs all three conditions clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.zalvevel.remotecontrol.tv.R;
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.CastIPTVViewModel;
import androidx.databinding.ViewDataBinding;

public final class CastIptvBinding extends IptvInputBinding {
    /**
     * Places three views by id in slots 6 to 8 of the mapped array; slot 6 is passed on as the
     * second base-constructor view.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit 1 is error, 2 hint, 4 busy and 16 the full rebind from invalidateAll(); bit 8 is also in every mask.
     * Masks: 25 = 16|8|1 error label, 26 = 16|8|2 hint label, 28 = 16|8|4 inputs, 31 all.
     */
    public long mDirtyFlags;

    static {
        sViewIds.put(R.id.shape_false_gps_dsfsdf, 6);
        sViewIds.put(R.id.titleCastIPTV, 7);
        sViewIds.put(R.id.textPlayIpTv, 8);
    }

    public CastIptvBinding(View view) {
        // Nine slots, 0 through 8.
        this(view, mapBindings(null, view, 9, null, sViewIds));
    }

    private CastIptvBinding(View view, Object[] views) {
        super(null, view,
                (TextView) views[1],
                (TextView) views[6],
                (EditText) views[5],
                (EditText) views[3],
                (TextView) views[2],
                (TextView) views[4]
        );
        // -1 marks every bit dirty until invalidateAll() replaces it with 16.
        this.mDirtyFlags = -1L;

        // Tags are cleared on the five views this binding updates and on the root layout in slot
        // 0.
        this.nameLabel.setTag(null);
        this.nameInput.setTag(null);
        this.urlInput.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.errorLabel.setTag(null);
        this.hintLabel.setTag(null);

        setRootTag(view);
        // Its rebind recomputes and applies all five views, because 16 is in every mask.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        // Taking and clearing the flags under the lock keeps any change flagged during this pass
        // set for the next one.
        synchronized (this) {
            localDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once per pass. With a null view model every source is null, each registration gets
        // null and each flag unboxes to false, so a full rebind leaves the error and hint labels
        // gone and the inputs and name label shown.
        CastIPTVViewModel viewModel = this.viewModel;
        Boolean busyValue = null;
        ObservableField showErrorField = null;
        boolean nameLabelShown = false;
        Boolean showErrorValue;
        int errorVisibility;
        boolean hintHidden;
        androidx.lifecycle.LiveData busyData;
        boolean notBusy;
        boolean inputsShown;
        int hintVisibility;
        // When no bit under 31 is set, everything is skipped; the defaults in the else branch are
        // then never applied, because every view update at the end is gated by a mask within 31.
        if ((localDirtyFlags & 31L) != 0L) {
            long errorFlags = localDirtyFlags & 25L;
            // Starts as 8 (View.GONE) and becomes 0 (View.VISIBLE) below unless the hint bits are
            // dirty and the hint flag is false.
            hintVisibility = 8;
            if (errorFlags != 0L) {
                if (viewModel != null) {
                    showErrorField = viewModel.getShowError();
                } else {
                    showErrorField = null;
                }
                // Slot 0 matches localFieldId 0 in onFieldChange(), so a later error change sets bit 1.
                updateRegistration(0, showErrorField);
                if (showErrorField != null) {
                    showErrorValue = (Boolean) showErrorField.get();
                } else {
                    showErrorValue = null;
                }
                // safeUnbox turns a null Boolean into false, so an unset error flag hides the
                // error label.
                boolean errorShown = safeUnbox(showErrorValue);
                if (errorFlags != 0L) {
                    if (errorShown) {
                        localDirtyFlags |= 16384L;
                    } else {
                        localDirtyFlags |= 8192L;
                    }
                }
                errorVisibility = errorShown ? 0 : 8;
            } else {
                errorVisibility = 0;
                showErrorField = null;
                showErrorValue = null;
            }

            // The hint source is fetched and registered on every pass with any bit under 31, not
            // only when bit 2 is set, because the name label and the second error read depend on
            // it.
            ObservableField showHintField;
            if (viewModel != null) {
                showHintField = viewModel.getShowHint();
            } else {
                showHintField = null;
            }
            updateRegistration(1, showHintField);
            boolean hintShown = safeUnbox(showHintField != null ? (Boolean) showHintField.get() : null);
            if ((localDirtyFlags & 26L) != 0L) {
                localDirtyFlags |= hintShown ? 4096L : 2048L;
            }
            // When mask 26 is clear this stays 0 but is never applied, since the hint label update
            // needs the same mask.
            if ((localDirtyFlags & 26L) == 0L || hintShown) {
                hintVisibility = 0;
            }
            // hintHidden decides, through bit 256, whether the error flag is read a second time
            // below.
            hintHidden = !hintShown;
            if ((localDirtyFlags & 31L) != 0L) {
                if (!hintShown) {
                    localDirtyFlags |= 256L;
                } else {
                    localDirtyFlags |= 128L;
                }
            }

            // Example: a busy change alone sets bit 4, so 4 & 28 is non-zero and busy is read,
            // while 4 & 25 and 4 & 26 are zero, so the error and hint labels keep their current
            // visibility.
            if ((localDirtyFlags & 28L) != 0L) {
                if (viewModel != null) {
                    busyData = viewModel.getBusy();
                } else {
                    busyData = null;
                }
                updateLiveDataRegistration(2, busyData);
                if (busyData != null) {
                    busyValue = (Boolean) busyData.getValue();
                }
                // A null LiveData or a null value counts as not busy, so the inputs are shown.
                notBusy = !safeUnbox(busyValue);
                inputsShown = notBusy;
            } else {
                notBusy = false;
                inputsShown = false;
                busyData = null;
                busyValue = null;
            }
        } else {
            notBusy = false;
            inputsShown = false;
            errorVisibility = 0;
            hintHidden = false;
            hintVisibility = 0;
            busyValue = null;
            showErrorValue = null;
            busyData = null;
        }

        boolean errorHidden;
        // With the hint hidden, the error flag is read again here, because the first read happens
        // only under mask 25; after a busy-only change this is where the error value comes from,
        // and slot 0 is registered again so it stays observed.
        if ((localDirtyFlags & 256L) != 0L) {
            ObservableField errorField = viewModel != null ? viewModel.getShowError() : showErrorField;
            updateRegistration(0, errorField);
            boolean errorShown = safeUnbox(errorField != null ? (Boolean) errorField.get() : showErrorValue);
            if ((localDirtyFlags & 25L) != 0L) {
                if (errorShown) {
                    localDirtyFlags |= 16384L;
                } else {
                    localDirtyFlags |= 8192L;
                }
            }
            errorHidden = !errorShown;
        } else {
            errorHidden = false;
        }

        // A shown hint forces errorHidden to false, so from here errorHidden means both hint and
        // error are off.
        long allFlags = localDirtyFlags & 31L;
        if (allFlags != 0L) {
            if (!hintHidden) {
                errorHidden = false;
            }
            if (allFlags != 0L) {
                if (errorHidden) {
                    localDirtyFlags |= 1024L;
                } else {
                    localDirtyFlags |= 512L;
                }
            }
        } else {
            errorHidden = false;
        }

        // Bit 1024 is set only when hint and error are both off; busy is then read again, because
        // the first read happens only under mask 28.
        if ((localDirtyFlags & 1024L) != 0L) {
            if (viewModel != null) {
                busyData = viewModel.getBusy();
            }
            updateLiveDataRegistration(2, busyData);
            notBusy = !safeUnbox(busyData != null ? (Boolean) busyData.getValue() : busyValue);
        }

        // Example: a full rebind (16) with hint, error and busy all false sets 256, errorHidden
        // becomes true, 1024 is set and notBusy is true, so the name label and inputs show and
        // both labels get View.GONE.
        long labelFlags = localDirtyFlags & 31L;
        if (labelFlags != 0L) {
            // The name label shows only while no hint, no error and nothing busy is flagged
            if (errorHidden) {
                nameLabelShown = notBusy;
            }
            if (labelFlags != 0L) {
                localDirtyFlags |= nameLabelShown ? 64L : 32L;
            }
        }

        // Each view is set only when a bit it depends on is dirty: the name label on any of them,
        // the inputs on busy, and each label on its own flag.
        if ((localDirtyFlags & 31L) != 0L) {
            adapters.BindingAdapters.setVisibleOrGone(this.nameLabel, nameLabelShown);
        }
        if ((localDirtyFlags & 28L) != 0L) {
            adapters.BindingAdapters.setVisibleOrGone(this.nameInput, inputsShown);
            adapters.BindingAdapters.setVisibleOrGone(this.urlInput, inputsShown);
        }
        if ((localDirtyFlags & 25L) != 0L) {
            this.errorLabel.setVisibility(errorVisibility);
        }
        if ((localDirtyFlags & 26L) != 0L) {
            this.hintLabel.setVisibility(hintVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 16, the bit every mask contains, so the next pass reads
            // every value and sets every view.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is accepted here, so every call returns false.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps registration slot 0, 1 or 2 to dirty bit 1, 2 or 4 and counts only fieldId 0; a
        // true result makes the library request a rebind, and any other slot returns false with no
        // bit set.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.lifecycle.MutableLiveData busyData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            ObservableField showHintField = (ObservableField) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ObservableField showErrorField = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }
}
