/*
 * Maps a grid layout into GridBindingBase's fields plus one background image. On a pass with bit 1
 * set, it wires a press effect for seven icon pairs with their labels and loads images into the
 * other seven icons and the background. Bit 1 is the only flag invalidateAll() sets, so a pass
 * either applies all of these or, when the flags are 0, none. The constructor's invalidateAll()
 * schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import androidx.databinding.ViewDataBinding;

public final class GridScreenBinding extends GridBindingBase
{
  /**
   * Supplies slots 16 to 25 of the array that mapBindings() fills.
   */
  public static final SparseIntArray viewIds;

  public final ImageView backgroundImage;

  /**
   * Starts at -1, all bits set, until the constructor's invalidateAll() replaces it with 1.
   */
  public long dirtyFlags = -1L;

  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIds = localSparseIntArray;
    localSparseIntArray.put(2131363733, 16);
    viewIds.put(2131363649, 17);
    viewIds.put(2131363373, 18);
    viewIds.put(2131363599, 19);
    viewIds.put(2131363600, 20);
    viewIds.put(2131363596, 21);
    viewIds.put(2131363598, 22);
    viewIds.put(2131363597, 23);
    viewIds.put(2131363601, 24);
    viewIds.put(2131363660, 25);
  }

  public GridScreenBinding(View paramView)
  {
    // One mapping pass fills 26 slots. Slot 0 is the root, and slots 1 to 15 hold the image views
    // whose tags the constructor clears.
    this(paramView, mapBindings(null, paramView, 26, null, viewIds));
  }

  // Views are mapped once and handed to the base constructor.
  private GridScreenBinding(View paramView, Object[] bindings)
  {
    // Slots do not follow field order: icon1 is slot 8, icon7 is slot 1 and label1 is slot 21, so
    // each index must be changed on its own when the layout changes.
    super(null, paramView, (ImageView)bindings[8], (ImageView)bindings[12], (ImageView)bindings[10], (ImageView)bindings[4], (ImageView)bindings[6], (ImageView)bindings[14], (ImageView)bindings[1], (ImageView)bindings[9], (ImageView)bindings[13], (ImageView)bindings[11], (ImageView)bindings[5], (ImageView)bindings[7], (ImageView)bindings[15], (ImageView)bindings[3], (TextView)bindings[21], (TextView)bindings[23], (TextView)bindings[22], (TextView)bindings[19], (TextView)bindings[20], (TextView)bindings[24], (TextView)bindings[17], (View)bindings[16]);
    TemplateView adTemplate = (TemplateView)bindings[18];
    TextView extraText = (TextView)bindings[25];
    icon1.setTag(null);
    icon2.setTag(null);
    icon3.setTag(null);
    icon4.setTag(null);
    icon5.setTag(null);
    icon6.setTag(null);
    icon7.setTag(null);
    icon8.setTag(null);
    icon9.setTag(null);
    icon10.setTag(null);
    icon11.setTag(null);
    icon12.setTag(null);
    icon13.setTag(null);
    icon14.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Kept as a field because executeBindings() sets its drawable.
    backgroundImage = ((ImageView)bindings[2]);
    backgroundImage.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Taken and cleared under the lock, so bits set during executeBindings() wait for the next pass.
      l = dirtyFlags;
      dirtyFlags = 0L;
    }
    // Example: the constructor's invalidateAll() leaves the flags at 1, so 1 & 1 is nonzero and
    // all fifteen updates run once. A later pass with flags 0 skips them.
    if ((l & 0x1) != 0L)
    {
      // Each call pairs icon n, icon n+7 and label n. The seventh call passes 1 where the others
      // pass 0.
      adapters.BindingAdapters.addPressEffect(icon1, icon8, label1, 0);
      adapters.BindingAdapters.addPressEffect(icon2, icon9, label2, 0);
      adapters.BindingAdapters.addPressEffect(icon3, icon10, label3, 0);
      adapters.BindingAdapters.addPressEffect(icon4, icon11, label4, 0);
      adapters.BindingAdapters.addPressEffect(icon5, icon12, label5, 0);
      adapters.BindingAdapters.addPressEffect(icon6, icon13, label6, 0);
      adapters.BindingAdapters.addPressEffect(icon7, icon14, label7, 1);
      // The second icon of each pair gets a fixed drawable resource.
      adapters.BindingAdapters.loadImage(icon8, 2131231506);
      adapters.BindingAdapters.loadImage(icon9, 2131231598);
      adapters.BindingAdapters.loadImage(icon10, 2131231596);
      adapters.BindingAdapters.loadImage(icon11, 2131231778);
      adapters.BindingAdapters.loadImage(icon12, 2131231822);
      adapters.BindingAdapters.loadImage(icon13, 2131231521);
      adapters.BindingAdapters.loadImage(icon14, 2131231629);
      ImageView view = backgroundImage;
      // The background drawable is resolved through AppCompatResources with the view's own context
      // before it is handed to loadImage().
      adapters.BindingAdapters.loadImage(view, AppCompatResources.getDrawable(view.getContext(), 2131232211));
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // True from invalidateAll() until the next executeBindings() resets the flags to 0.
      if (dirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Replaces the flags with 1, so the next executeBindings() reapplies every image.
      dirtyFlags = 1L;
    }
    requestRebind();
  }
}
