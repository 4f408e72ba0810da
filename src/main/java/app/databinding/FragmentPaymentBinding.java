/*
 * Concrete binding for the payment screen that maps 27 view slots, passes most of them to
 * PaymentBinding2 and keeps three for itself. It shows three plan prices from the
 * PaymentViewModel. executeBindings() reads weeklyPremiumOffer, weeklyPremium and
 * weeklySalePremium, registers them under field indexes 0, 1 and 2, and onFieldChange() turns a
 * change at index n into dirty bit 1<<n so only that plan's section reruns. The first section only
 * toggles progressBar; the second also sets priceText2 and the third priceText3. Each progress bar
 * stays visible only while its price is an empty string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.pellalia.beta_jsc_lib.bus.PaymentDetail;
import com.zalvevel.remotecontrol.tv.viewmodel.PaymentViewModel;
import androidx.databinding.ViewDataBinding;

public final class FragmentPaymentBinding
  extends PaymentBinding2
{
  /**
   * Assigns slots 7 through 26 by view ID; the constructor also reads slots 0 to 6.
   */
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;
  public final TextView priceText2;
  public final ProgressBar progressBar2;
  public final TextView priceText3;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    sViewsWithIds = localSparseIntArray;
    localSparseIntArray.put(2131362119, 7);
    sViewsWithIds.put(2131363735, 8);
    sViewsWithIds.put(2131363392, 9);
    sViewsWithIds.put(2131363794, 10);
    sViewsWithIds.put(2131363396, 11);
    sViewsWithIds.put(2131363408, 12);
    sViewsWithIds.put(2131363671, 13);
    sViewsWithIds.put(2131363782, 14);
    sViewsWithIds.put(2131363401, 15);
    sViewsWithIds.put(2131363402, 16);
    sViewsWithIds.put(2131363796, 17);
    sViewsWithIds.put(2131363403, 18);
    sViewsWithIds.put(2131363615, 19);
    sViewsWithIds.put(2131362122, 20);
    sViewsWithIds.put(2131362226, 21);
    sViewsWithIds.put(2131363760, 22);
    sViewsWithIds.put(2131363761, 23);
    sViewsWithIds.put(2131362203, 24);
    sViewsWithIds.put(2131362209, 25);
    sViewsWithIds.put(2131363731, 26);
  }
  
  public FragmentPaymentBinding(View paramView)
  {
    // 27 slots, one more than the highest index, 26, read below.
    this(paramView, mapBindings(null, paramView, 27, null, sViewsWithIds));
  }
  
  // The child views are mapped first so they can be handed to the superclass
  private FragmentPaymentBinding(View paramView, Object[] arrayOfObject)
  {
    // Slots are passed in the superclass's parameter order, not numeric order, so changing one
    // index binds a different view to that field.
    super(null, paramView, (ImageView)arrayOfObject[7], (TextView)arrayOfObject[20], (TextView)arrayOfObject[24], (TextView)arrayOfObject[25], (TextView)arrayOfObject[21], (ImageView)arrayOfObject[1], (ProgressBar)arrayOfObject[6], (ProgressBar)arrayOfObject[2], (TextView)arrayOfObject[19], (TextView)arrayOfObject[13], (View)arrayOfObject[26], (View)arrayOfObject[8], (View)arrayOfObject[22], (View)arrayOfObject[23], (View)arrayOfObject[14], (View)arrayOfObject[10], (View)arrayOfObject[17]);
    badgeImage.setTag(null);
    ((ConstraintLayout)arrayOfObject[0]).setTag(null);
    // Slots 3, 4 and 5 are not passed up; this class keeps them as its own price text, progress
    // bar and second price text.
    priceText2 = ((TextView)arrayOfObject[3]);
    priceText2.setTag(null);
    progressBar2 = ((ProgressBar)arrayOfObject[4]);
    progressBar2.setTag(null);
    priceText3 = ((TextView)arrayOfObject[5]);
    priceText3.setTag(null);
    loadingBar.setTag(null);
    progressBar.setTag(null);
    setRootTag(paramView);
    // Sets the flags to 16, the full-rebind bit, so the first pass evaluates all three sections
    // and loads the badge image.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long l2;
    synchronized (this)
    {
      l2 = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // With a null view model every section sees a null price, writes null text and hides its
    // progress bar.
    PaymentViewModel localPaymentViewModel = mPaymentViewModel;
    String str1;
    String str2;
    int i;
    int j;
    int k;
    // Bits 0x1, 0x2 and 0x4 track the first, second and third plan fields, and 0x10 is the full
    // rebind from invalidateAll(). Each section's mask adds 0x8 and 0x10, e.getRoot(). 0x19 = 0x1 + 0x8 + 0x10.
    if ((l2 & 0x1F) != 0L)
    {
      if ((l2 & 0x19) != 0L)
      {
        ObservableField localObservableField3;
        if (localPaymentViewModel != null) {
          localObservableField3 = localPaymentViewModel.weeklyPremiumOffer;
        } else {
          localObservableField3 = null;
        }
        // Index 0 here is the index that onFieldChange() turns into dirty bit 0x1.
        updateRegistration(0, localObservableField3);
        PaymentDetail localPaymentDetail3;
        if (localObservableField3 != null) {
          localPaymentDetail3 = (PaymentDetail)localObservableField3.get();
        } else {
          localPaymentDetail3 = null;
        }
        String str3;
        if (localPaymentDetail3 != null) {
          // A missing view model, field, detail or price all end up as a null string here.
          str3 = localPaymentDetail3.getPrices();
        } else {
          str3 = null;
        }
        boolean bool3;
        // A null price counts as not empty, so bool3 is false and the bar is hidden. For example,
        // prices "" gives bool3 true and k = 0, while prices "1.99" gives false and k = 8.
        if (str3 != null) {
          bool3 = str3.isEmpty();
        } else {
          bool3 = false;
        }
        if ((l2 & 0x19) != 0L) {
          if (bool3) {
            l2 |= 64L;
          } else {
            l2 |= 32L;
          }
        }
        // The progress bar stays visible only while the price is empty
        if (bool3) {
          k = 0;
        } else {
          // 0 and 8 are View.VISIBLE and View.GONE.
          k = 8;
        }
      }
      else
      {
        // When this section is not dirty, k stays 0, but progressBar is not written because that
        // write uses the same 0x19 mask.
        k = 0;
      }
      // 0x1A = 0x2 + 0x8 + 0x10: the second plan's bit plus the shared bits.
      if ((l2 & 0x1A) != 0L)
      {
        ObservableField localObservableField2;
        if (localPaymentViewModel != null) {
          localObservableField2 = localPaymentViewModel.weeklyPremium;
        } else {
          localObservableField2 = null;
        }
        // Index 1 here matches the onFieldChange() branch that sets bit 0x2.
        updateRegistration(1, localObservableField2);
        PaymentDetail localPaymentDetail2;
        if (localObservableField2 != null) {
          localPaymentDetail2 = (PaymentDetail)localObservableField2.get();
        } else {
          localPaymentDetail2 = null;
        }
        if (localPaymentDetail2 != null) {
          str2 = localPaymentDetail2.getPrices();
        } else {
          str2 = null;
        }
        boolean bool2;
        if (str2 != null) {
          bool2 = str2.isEmpty();
        } else {
          bool2 = false;
        }
        if ((l2 & 0x1A) != 0L) {
          if (bool2) {
            l2 |= 256L;
          } else {
            l2 |= 128L;
          }
        }
        if (bool2) {
          j = 0;
        } else {
          j = 8;
        }
      }
      else
      {
        // When this section is not dirty, the defaults are unused because the priceText2 and
        // progressBar2 writes share the 0x1A mask.
        j = 0;
        str2 = null;
      }
      // 0x1C = 0x4 + 0x8 + 0x10: the third plan's bit plus the shared bits.
      if ((l2 & 0x1C) != 0L)
      {
        ObservableField localObservableField1;
        if (localPaymentViewModel != null) {
          localObservableField1 = localPaymentViewModel.weeklySalePremium;
        } else {
          localObservableField1 = null;
        }
        // Index 2 here matches the onFieldChange() branch that sets bit 0x4.
        updateRegistration(2, localObservableField1);
        PaymentDetail localPaymentDetail1;
        if (localObservableField1 != null) {
          localPaymentDetail1 = (PaymentDetail)localObservableField1.get();
        } else {
          localPaymentDetail1 = null;
        }
        if (localPaymentDetail1 != null) {
          str1 = localPaymentDetail1.getPrices();
        } else {
          str1 = null;
        }
        boolean bool1;
        if (str1 != null) {
          bool1 = str1.isEmpty();
        } else {
          bool1 = false;
        }
        if ((l2 & 0x1C) != 0L) {
          if (bool1) {
            l2 |= 1024L;
          } else {
            l2 |= 512L;
          }
        }
        if (bool1) {
          i = 0;
        } else {
          i = 8;
        }
      }
      else
      {
        str1 = null;
        i = 0;
      }
    }
    else
    {
      // No bit in 0x1F is set, so none of the writes below run and these defaults are never shown.
      str1 = null;
      i = 0;
      k = 0;
      str2 = null;
      j = 0;
    }
    // loadImage runs only on a full rebind; price changes never reload the badge.
    if ((l2 & 0x10) != 0L) {
      adapters.BindingAdapters.loadImage(badgeImage, 2131231003);
    }
    if ((l2 & 0x1A) != 0L)
    {
      // A null str2 is passed through as is.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText2, str2);
      progressBar2.setVisibility(j);
    }
    if ((l2 & 0x1C) != 0L)
    {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText3, str1);
      // The third plan's progress uses loadingBar from the superclass, while the second plan uses
      // progressBar2 kept here.
      loadingBar.setVisibility(i);
    }
    if ((l2 & 0x19) != 0L) {
      progressBar.setVisibility(k);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces any pending bits with bit 16, which every section mask includes.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // paramInt1 is the index given to updateRegistration() and paramInt2 is the field id, with 0
    // meaning the whole object. For example, a set() on weeklySalePremium arrives as index 2 and
    // sets bit 0x4, so only the 0x1C section and its writes rerun.
    if (paramInt1 != 0)
    {
      if (paramInt1 != 1)
      {
        if (paramInt1 != 2) {
          return false;
        }
        if (paramInt2 == 0)
        {
          synchronized (this)
          {
            mDirtyFlags |= 0x4;
          }
          return true;
        }
        return false;
      }
      if (paramInt2 == 0)
      {
        synchronized (this)
        {
          mDirtyFlags |= 0x2;
        }
        return true;
      }
      return false;
    }
    if (paramInt2 == 0)
    {
      synchronized (this)
      {
        mDirtyFlags |= 0x1;
      }
      return true;
    }
    // Any other field id on index 0 is ignored and reported as not handled.
    return false;
  }
}
