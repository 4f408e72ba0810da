/*
 * Concrete binding for an expandable sheet with five sections, each having a header, an arrow, a
 * content view and its own images or texts. Each section's Boolean expanded flag sets the header's
 * selected state, picks the arrow drawable, and shows or hides the section's views. Bits 0x1, 0x2,
 * 0x4, 0x8 and 0x10 mark sections 4, 5, 3, 2 and 1; 0x20 means a full rebind. The constructor maps
 * 55 slots, passes them to PlayerDetailBindingBase, clears tags and calls invalidateAll().
 * executeBindings() copies and clears the flags, computes each dirty section, then applies the
 * view blocks whose masks overlap.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.zalvevel.remotecontrol.tv.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import androidx.databinding.ViewDataBinding;

public final class PlayerDetailBinding
  extends PlayerDetailBindingBase
{
  /**
   * Maps view ids to slots 46 through 54. Slots 0 to 45 are not in this table.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  /**
   * The constructor's call to invalidateAll() replaces -1 with 32. Either value overlaps every section mask,
   * so the first executeBindings() pass binds everything.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    VIEWS_WITH_IDS.put(2131362674, 46);
    VIEWS_WITH_IDS.put(2131363467, 47);
    VIEWS_WITH_IDS.put(2131362698, 48);
    VIEWS_WITH_IDS.put(2131363268, 49);
    VIEWS_WITH_IDS.put(2131363624, 50);
    VIEWS_WITH_IDS.put(2131363625, 51);
    VIEWS_WITH_IDS.put(2131363626, 52);
    VIEWS_WITH_IDS.put(2131363627, 53);
    VIEWS_WITH_IDS.put(2131363628, 54);
  }
  
  public PlayerDetailBinding(View root)
  {
    // 55 is the array size, giving indices 0 through 54.
    this(root, mapBindings(null, root, 55, null, VIEWS_WITH_IDS));
  }
  
  private PlayerDetailBinding(View root, Object[] bindings)
  {
    // Slots are not in order here, e.getRoot(). slot 28 is the YouTubePlayerView passed last. Many
    // arguments share a type, so a swap still compiles; the order must match the superclass
    // parameters exactly.
    super(null, root, (ImageView)bindings[1], (ImageView)bindings[10], (ImageView)bindings[18], (ImageView)bindings[25], (ImageView)bindings[43], (ImageView)bindings[6], (ImageView)bindings[21], (ImageView)bindings[31], (ImageView)bindings[33], (ImageView)bindings[35], (ImageView)bindings[37], (ImageView)bindings[39], (ImageView)bindings[41], (ImageView)bindings[46], (ImageView)bindings[48], (ImageView)bindings[2], (ImageView)bindings[11], (ImageView)bindings[19], (ImageView)bindings[26], (ImageView)bindings[44], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[9], (TextView)bindings[12], (TextView)bindings[20], (TextView)bindings[22], (TextView)bindings[13], (TextView)bindings[14], (TextView)bindings[15], (TextView)bindings[16], (TextView)bindings[17], (TextView)bindings[23], (TextView)bindings[45], (TextView)bindings[24], (TextView)bindings[27], (TextView)bindings[29], (TextView)bindings[30], (TextView)bindings[32], (TextView)bindings[34], (TextView)bindings[36], (TextView)bindings[38], (TextView)bindings[40], (TextView)bindings[42], (TextView)bindings[50], (TextView)bindings[51], (TextView)bindings[52], (TextView)bindings[53], (TextView)bindings[54], (YouTubePlayerView)bindings[28]);
    // Clears the tags on the header, image, arrow, text and video views that executeBindings()
    // writes to.
    this.section1Header.setTag(null);
    this.section2Header.setTag(null);
    this.section3Header.setTag(null);
    this.section4Header.setTag(null);
    this.section5Header.setTag(null);
    this.section1Image.setTag(null);
    this.section3Image.setTag(null);
    this.section4Image1.setTag(null);
    this.section4Image2.setTag(null);
    this.section4Image3.setTag(null);
    this.section4Image4.setTag(null);
    this.section4Image5.setTag(null);
    this.section4Image6.setTag(null);
    this.section1Arrow.setTag(null);
    this.section2Arrow.setTag(null);
    this.section3Arrow.setTag(null);
    this.section4Arrow.setTag(null);
    this.section5Arrow.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.section1Text1.setTag(null);
    this.section1Text2.setTag(null);
    this.section1Text3.setTag(null);
    this.section1Text4.setTag(null);
    this.section1Text5.setTag(null);
    this.section1Text6.setTag(null);
    this.section2Text1.setTag(null);
    this.section3Text1.setTag(null);
    this.section3Text2.setTag(null);
    this.section2Text2.setTag(null);
    this.section2Text3.setTag(null);
    this.section2Text4.setTag(null);
    this.section2Text5.setTag(null);
    this.section2Text6.setTag(null);
    this.section3Text3.setTag(null);
    this.section5Text.setTag(null);
    this.section3Text4.setTag(null);
    this.section4Text1.setTag(null);
    this.section4Text2.setTag(null);
    this.section4Text3.setTag(null);
    this.section4Text4.setTag(null);
    this.section4Text5.setTag(null);
    this.section4Text6.setTag(null);
    this.section4Text7.setTag(null);
    this.section4Text8.setTag(null);
    this.section4Text9.setTag(null);
    this.section4Video.setTag(null);
    setRootTag(root);
    // Last step, so every field is assigned before the first rebind is requested.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    long dirty;
    // Copy and clear under the same lock used by hasPendingBindings() and invalidateAll(). A bit set after the copy stays for
    // the next pass instead of being lost.
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Boolean section4Expanded = this.section4Expanded;
    Boolean section5Expanded = this.section5Expanded;
    Boolean section3Expanded = this.section3Expanded;
    Boolean section2Expanded = this.section2Expanded;
    Boolean section1Expanded = this.section1Expanded;
    // Each section's expanded flag picks its arrow drawable and the visibility of its views.
    long section4Dirty = dirty & 0x21L;
    int visible = 0;
    boolean section4Open;
    int section4ArrowRes;
    int section4Visibility;
    if (section4Dirty != 0L)
    {
      // safeUnbox turns a null flag into false, so a section whose flag was never set shows
      // collapsed.
      section4Open = safeUnbox(section4Expanded);
      if (section4Dirty != 0L) {
        // Both ORed values lie entirely above bit 0x3F, so they never change the result of any
        // mask test later in this method.
        dirty |= section4Open ? 10240L : 5120L;
      }
      // All five sections use this same pair of arrow drawables, chosen by open state.
      section4ArrowRes = section4Open ? 2131231627 : 2131231782;
      // 0 is View.VISIBLE and 8 is View.GONE, so a collapsed section's views take no layout space.
      section4Visibility = section4Open ? 0 : 8;
    }
    else
    {
      // These defaults are never applied: the matching view block below uses the same mask and is
      // skipped when this one is.
      section4Open = false;
      section4ArrowRes = 0;
      section4Visibility = 0;
    }
    long section5Dirty = dirty & 0x22L;
    boolean section5Open;
    int section5ArrowRes;
    int section5Visibility;
    if (section5Dirty != 0L)
    {
      section5Open = safeUnbox(section5Expanded);
      if (section5Dirty != 0L) {
        dirty |= section5Open ? 33554944L : 16777472L;
      }
      section5ArrowRes = section5Open ? 2131231627 : 2131231782;
      section5Visibility = section5Open ? 0 : 8;
    }
    else
    {
      section5Open = false;
      section5ArrowRes = 0;
      section5Visibility = 0;
    }
    long section3Dirty = dirty & 0x24L;
    boolean section3Open;
    int section3ArrowRes;
    int section3Visibility;
    if (section3Dirty != 0L)
    {
      section3Open = safeUnbox(section3Expanded);
      if (section3Dirty != 0L) {
        dirty |= section3Open ? 163840L : 81920L;
      }
      section3ArrowRes = section3Open ? 2131231627 : 2131231782;
      section3Visibility = section3Open ? 0 : 8;
    }
    else
    {
      section3Open = false;
      section3ArrowRes = 0;
      section3Visibility = 0;
    }
    long section2Dirty = dirty & 0x28L;
    boolean section2Open;
    int section2ArrowRes;
    int section2Visibility;
    if (section2Dirty != 0L)
    {
      section2Open = safeUnbox(section2Expanded);
      if (section2Dirty != 0L) {
        dirty |= section2Open ? 524416L : 262208L;
      }
      section2Visibility = section2Open ? 0 : 8;
      section2ArrowRes = section2Open ? 2131231627 : 2131231782;
    }
    else
    {
      section2Open = false;
      section2Visibility = 0;
      section2ArrowRes = 0;
    }
    long section1Dirty = dirty & 0x30L;
    boolean section1Open;
    int section1ArrowRes;
    int section1Visibility;
    if (section1Dirty != 0L)
    {
      section1Open = safeUnbox(section1Expanded);
      if (section1Dirty != 0L) {
        dirty |= section1Open ? 10485760L : 5242880L;
      }
      section1ArrowRes = section1Open ? 2131231627 : 2131231782;
      // visible is 0, so this yields the same open ? 0 : 8 result as the other sections.
      section1Visibility = !section1Open ? 8 : visible;
    }
    else
    {
      section1Open = false;
      section1ArrowRes = 0;
      section1Visibility = 0;
    }
    // Section 1 block: it runs when bit 0x10 or 0x20 is set.
    if ((dirty & 0x30L) != 0L)
    {
      adapters.BindingAdapters.setSelected(this.section1Header, section1Open);
      this.section1Image.setVisibility(section1Visibility);
      adapters.BindingAdapters.setImageRes(this.section1Arrow, section1ArrowRes);
      this.section1Text1.setVisibility(section1Visibility);
      this.section1Text2.setVisibility(section1Visibility);
      this.section1Text3.setVisibility(section1Visibility);
      this.section1Text4.setVisibility(section1Visibility);
      this.section1Text5.setVisibility(section1Visibility);
      this.section1Text6.setVisibility(section1Visibility);
    }
    // Only a full rebind (0x20) installs the press effects and loads the fixed images, so toggling
    // one section does not repeat them.
    if ((0x20L & dirty) != 0L)
    {
      // Each header, arrow and content trio gets the same press effect with argument 0.
      adapters.BindingAdapters.addPressEffect(this.section1Header, this.section1Arrow, this.section1Content, 0);
      adapters.BindingAdapters.addPressEffect(this.section2Header, this.section2Arrow, this.section2Content, 0);
      adapters.BindingAdapters.addPressEffect(this.section3Header, this.section3Arrow, this.section3Content, 0);
      adapters.BindingAdapters.addPressEffect(this.section4Header, this.section4Arrow, this.section4Content, 0);
      adapters.BindingAdapters.addPressEffect(this.section5Header, this.section5Arrow, this.section5Content, 0);
      // section1Image and section3Image load the same drawable, and the six section-4 images load
      // consecutive drawable ids.
      adapters.BindingAdapters.loadImage(this.section1Image, 2131231464);
      adapters.BindingAdapters.loadImage(this.section3Image, 2131231464);
      adapters.BindingAdapters.loadImage(this.section4Image1, 2131231489);
      adapters.BindingAdapters.loadImage(this.section4Image2, 2131231490);
      adapters.BindingAdapters.loadImage(this.section4Image3, 2131231491);
      adapters.BindingAdapters.loadImage(this.section4Image4, 2131231492);
      adapters.BindingAdapters.loadImage(this.section4Image5, 2131231493);
      adapters.BindingAdapters.loadImage(this.section4Image6, 2131231494);
    }
    // Section 2 block: it runs when bit 0x8 or 0x20 is set.
    if ((dirty & 0x28L) != 0L)
    {
      adapters.BindingAdapters.setSelected(this.section2Header, section2Open);
      adapters.BindingAdapters.setImageRes(this.section2Arrow, section2ArrowRes);
      this.section2Text1.setVisibility(section2Visibility);
      this.section2Text2.setVisibility(section2Visibility);
      this.section2Text3.setVisibility(section2Visibility);
      this.section2Text4.setVisibility(section2Visibility);
      this.section2Text5.setVisibility(section2Visibility);
      this.section2Text6.setVisibility(section2Visibility);
    }
    // Section 3 block: it runs when bit 0x4 or 0x20 is set.
    if ((dirty & 0x24L) != 0L)
    {
      adapters.BindingAdapters.setSelected(this.section3Header, section3Open);
      this.section3Image.setVisibility(section3Visibility);
      adapters.BindingAdapters.setImageRes(this.section3Arrow, section3ArrowRes);
      this.section3Text1.setVisibility(section3Visibility);
      this.section3Text2.setVisibility(section3Visibility);
      this.section3Text3.setVisibility(section3Visibility);
      this.section3Text4.setVisibility(section3Visibility);
    }
    // Section 4 block: it runs when bit 0x1 or 0x20 is set, and also covers the embedded video
    // view.
    if ((0x21L & dirty) != 0L)
    {
      adapters.BindingAdapters.setSelected(this.section4Header, section4Open);
      this.section4Image1.setVisibility(section4Visibility);
      this.section4Image2.setVisibility(section4Visibility);
      this.section4Image3.setVisibility(section4Visibility);
      this.section4Image4.setVisibility(section4Visibility);
      this.section4Image5.setVisibility(section4Visibility);
      this.section4Image6.setVisibility(section4Visibility);
      adapters.BindingAdapters.setImageRes(this.section4Arrow, section4ArrowRes);
      this.section4Text1.setVisibility(section4Visibility);
      this.section4Text2.setVisibility(section4Visibility);
      this.section4Text3.setVisibility(section4Visibility);
      this.section4Text4.setVisibility(section4Visibility);
      this.section4Text5.setVisibility(section4Visibility);
      this.section4Text6.setVisibility(section4Visibility);
      this.section4Text7.setVisibility(section4Visibility);
      this.section4Text8.setVisibility(section4Visibility);
      this.section4Text9.setVisibility(section4Visibility);
      this.section4Video.setVisibility(section4Visibility);
    }
    // Section 5 block: it runs when bit 0x2 or 0x20 is set, and has a single text view.
    if ((dirty & 0x22L) != 0L)
    {
      adapters.BindingAdapters.setSelected(this.section5Header, section5Open);
      adapters.BindingAdapters.setImageRes(this.section5Arrow, section5ArrowRes);
      this.section5Text.setVisibility(section5Visibility);
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    // Reports true while any bit is still pending, including bits executeBindings() has not yet consumed.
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
      // 32 is 0x20, the bit that every section mask and the one-time block share, so one pass
      // rebinds everything.
      this.dirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, Object value) {
    // No variable ids are handled, so generic variable assignment has no effect here.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are registered, so every change callback is ignored.
    return false;
  }

  public static PlayerDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlayerDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View view = inflater.inflate(R.layout.bottom_sheet_faq_fire, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static PlayerDetailBinding bind(View view) {
    // Builds a new binding on every call, mapping the given view afresh.
    return new PlayerDetailBinding(view);
  }
}
