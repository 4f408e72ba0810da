package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.pellalia.beta_jsc_lib.bus.PaymentDetail;
import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Shows a price taken from the view model's paymentDetail field. Bit 0x1 marks a change in that
 * field and 0x4 a full rebind; executeBindings() reacts to either.
 */
public final class PaymentBinding
  extends PaymentBindingBase
{
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  public long dirtyFlags = -1L;
  
  static
  {
    VIEWS_WITH_IDS.put(2131363267, 2);
    VIEWS_WITH_IDS.put(2131362119, 3);
    VIEWS_WITH_IDS.put(2131362424, 4);
    VIEWS_WITH_IDS.put(2131363526, 5);
    VIEWS_WITH_IDS.put(2131363535, 6);
    VIEWS_WITH_IDS.put(2131363218, 7);
    VIEWS_WITH_IDS.put(2131363539, 8);
    VIEWS_WITH_IDS.put(2131362224, 9);
    VIEWS_WITH_IDS.put(2131362226, 10);
    VIEWS_WITH_IDS.put(2131363760, 11);
    VIEWS_WITH_IDS.put(2131363761, 12);
    VIEWS_WITH_IDS.put(2131362203, 13);
    VIEWS_WITH_IDS.put(2131362209, 14);
    VIEWS_WITH_IDS.put(2131363541, 15);
  }
  
  public PaymentBinding(View root)
  {
    // Needs 16 slots because the highest index used is 15.
    this(root, mapBindings(null, root, 16, null, VIEWS_WITH_IDS));
  }
  
  private PaymentBinding(View root, Object[] bindings)
  {
    super(null, root, (ImageView)bindings[3], (TextView)bindings[13], (TextView)bindings[14], (TextView)bindings[9], (TextView)bindings[10], (PlayerView)bindings[4], (RecyclerView)bindings[7], (ScrollView)bindings[2], (TextView)bindings[5], (TextView)bindings[1], (View)bindings[11], (View)bindings[12]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.priceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // A null view model, field or detail each lead to a null price, which is still passed to the
    // format string.
    PaymentViewModel localPaymentViewModel = this.viewModel;
    long viewModelDirty = dirty & 0x7;
    String priceLabel = null;
    if (viewModelDirty != 0L)
    {
      ObservableField detailField;
      if (localPaymentViewModel != null) {
        detailField = localPaymentViewModel.weeklyPremium;
      } else {
        detailField = null;
      }
      // Called even when the field is null. Slot 0 here is the only localFieldId that onFieldChange() accepts.
      updateRegistration(0, detailField);
      PaymentDetail detail;
      if (detailField != null) {
        detail = (PaymentDetail)detailField.get();
      } else {
        detail = null;
      }
      if (detail != null) {
        priceLabel = detail.getPrices();
      }
      // Formatted on every pass with a bit inside 0x7, so the text is always rewritten then.
      priceLabel = this.priceText.getResources().getString(2132018139, priceLabel);
    }
    if (viewModelDirty != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceLabel);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // 4 falls inside mask 0x7, so the next executeBindings() pass redoes the price.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    boolean changed = false;
    // Only slot 0 is registered, so any other local field id is ignored.
    if (localFieldId != 0) {
      return false;
    }
    ObservableField field = (ObservableField)object;
    // Only fieldId 0 sets bit 0x1; any other id leaves the flags unchanged and returns false.
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 0x1;
        changed = true;
      }
    }
    return changed;
  }
}
