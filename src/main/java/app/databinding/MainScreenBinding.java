/*
 * Drives a screen of 28 included key layouts plus a few views of its own, switching between two
 * visibility sets according to the superclass Boolean active. mapBindings() fills 37 slots from an
 * include table and an id table. The constructor hands most slots to HomeScreenBinding, keeps five
 * NumberTextBinding rows itself and ends with invalidateAll(). invalidateAll() requests labels
 * plus visibility and cascades to every include, while onBindingsChanged() sets active to TRUE and
 * requests visibility only. executeBindings() reads and clears the flags, applies whatever the
 * bits ask for, then always runs each include's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;

import com.zalvevel.remotecontrol.tv.R;

/**
 * Bits 0-22 are set by onFieldChange() for observed slots 0-22, bit 23 (0x800000) by onBindingsChanged, bit 24
 * (0x1000000) by invalidateAll(), and bits 25-28 only inside executeBindings(). executeBindings() tests just bits 23 and 24, and the lower
 * bits only make hasPendingBindings() return true.
 */
public final class MainScreenBinding extends HomeScreenBinding {
   /**
    * Sized 37, one entry per slot mapBindings() fills. setIncludes(0, ...) below registers every
    * include as a child of slot 0, the root layout.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(37);
   /**
    * Views found by id. Its five ids fill slots 32-36, after the include slots.
    */
   public static final SparseIntArray sViewsWithIds;
   /**
    * One of five item_key includes held on this class rather than the superclass. Each is
    * labelled, shown or hidden, and rebound together with the rest.
    */
   public final NumberTextBinding includeRowA;
   public final NumberTextBinding includeRowB;
   public final NumberTextBinding includeRowC;
   public final NumberTextBinding includeRowD;
   public final NumberTextBinding includeRowE;
   /**
    * Starts with all bits set, but the constructor's final invalidateAll() replaces it with bit 24
    * alone.
    */
   public long mDirtyFlags = -1L;

   static {
      // Parallel arrays: entry i puts an include of layouts[i], resource layoutIds[i], into slot
      // indexes[i]. The first four entries, all item_key_2, fill slots 4-7, which the constructor
      // casts to CounterTextBinding. The other 24 fill slots 8-31 and are cast to
      // NumberTextBinding.
      String[] layouts = new String[]{"item_key_2", "item_key_2", "item_key_2", "item_key_2", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key", "item_key"};
      int[] indexes = new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31};
      int[] layoutIds = new int[]{2131558652, 2131558652, 2131558652, 2131558652, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651, 2131558651};
      sIncludes.setIncludes(0, layouts, indexes, layoutIds);
      // Slots 1-3 appear in neither table. Slot 0 is the root and slots 4-31 are the includes.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131363757, 32);
      sViewsWithIds.put(2131363693, 33);
      sViewsWithIds.put(2131362105, 34);
      sViewsWithIds.put(2131362256, 35);
      sViewsWithIds.put(2131362789, 36);
   }

   public MainScreenBinding(View root) {
      // mapBindings() walks the inflated tree once and returns the 37-slot array that the private
      // constructor distributes.
      this(root, mapBindings(null, root, 37, sIncludes, sViewsWithIds));
   }

   private MainScreenBinding(View root, Object[] bindings) {
      // The superclass receives the ImageViews from slots 34 and 35, all four CounterTextBindings,
      // 19 of the NumberTextBindings, the Lottie view from slot 36, and the text and plain views
      // from slots 1, 2, 3, 32 and 33. Which superclass field each one lands in follows that
      // constructor's parameter order.
      super(null, root, (ImageView) bindings[34], (ImageView) bindings[35], (CounterTextBinding) bindings[4],
            (NumberTextBinding) bindings[9], (NumberTextBinding) bindings[11], (NumberTextBinding) bindings[12],
            (NumberTextBinding) bindings[13], (NumberTextBinding) bindings[14], (NumberTextBinding) bindings[15],
            (NumberTextBinding) bindings[16], (NumberTextBinding) bindings[18], (NumberTextBinding) bindings[19],
            (NumberTextBinding) bindings[21], (CounterTextBinding) bindings[5], (NumberTextBinding) bindings[22],
            (NumberTextBinding) bindings[23], (NumberTextBinding) bindings[25], (NumberTextBinding) bindings[26],
            (NumberTextBinding) bindings[28], (NumberTextBinding) bindings[29], (NumberTextBinding) bindings[30],
            (CounterTextBinding) bindings[6], (CounterTextBinding) bindings[7], (NumberTextBinding) bindings[10],
            (NumberTextBinding) bindings[8], (LottieAnimationView) bindings[36], (TextView) bindings[3],
            (TextView) bindings[1], (TextView) bindings[33], (View) bindings[32], (View) bindings[2]);
      // Each include is registered as contained by this binding. A slot that mapBindings() left
      // null is skipped rather than registered.
      if (this.playButton != null) {
         setContainedBinding(this.playButton);
      }
      if (this.tabOne != null) {
         setContainedBinding(this.tabOne);
      }
      if (this.tabTwo != null) {
         setContainedBinding(this.tabTwo);
      }
      if (this.tabThree != null) {
         setContainedBinding(this.tabThree);
      }
      if (this.tabFour != null) {
         setContainedBinding(this.tabFour);
      }
      if (this.tabFive != null) {
         setContainedBinding(this.tabFive);
      }
      if (this.tabSix != null) {
         setContainedBinding(this.tabSix);
      }
      if (this.tabSeven != null) {
         setContainedBinding(this.tabSeven);
      }
      if (this.tabEight != null) {
         setContainedBinding(this.tabEight);
      }
      if (this.tabNine != null) {
         setContainedBinding(this.tabNine);
      }
      if (this.tabTen != null) {
         setContainedBinding(this.tabTen);
      }
      if (this.tabEleven != null) {
         setContainedBinding(this.tabEleven);
      }
      if (this.tabTwelve != null) {
         setContainedBinding(this.tabTwelve);
      }
      if (this.tabThirteen != null) {
         setContainedBinding(this.tabThirteen);
      }
      if (this.tabFourteen != null) {
         setContainedBinding(this.tabFourteen);
      }
      if (this.tabFifteen != null) {
         setContainedBinding(this.tabFifteen);
      }
      if (this.tabSixteen != null) {
         setContainedBinding(this.tabSixteen);
      }
      if (this.tabSeventeen != null) {
         setContainedBinding(this.tabSeventeen);
      }
      if (this.tabEighteen != null) {
         setContainedBinding(this.tabEighteen);
      }
      if (this.tabNineteen != null) {
         setContainedBinding(this.tabNineteen);
      }
      if (this.tabTwenty != null) {
         setContainedBinding(this.tabTwenty);
      }
      if (this.tabTwentyOne != null) {
         setContainedBinding(this.tabTwentyOne);
      }
      if (this.tabTwentyTwo != null) {
         setContainedBinding(this.tabTwentyTwo);
      }
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Slots 17, 20, 24, 27 and 31 are the only include slots this class keeps. They are assigned
      // after super(), because a field of this class cannot be set before the superclass
      // constructor returns.
      this.includeRowA = (NumberTextBinding) bindings[17];
      if (this.includeRowA != null) {
         setContainedBinding(this.includeRowA);
      }
      this.includeRowB = (NumberTextBinding) bindings[20];
      if (this.includeRowB != null) {
         setContainedBinding(this.includeRowB);
      }
      this.includeRowC = (NumberTextBinding) bindings[24];
      if (this.includeRowC != null) {
         setContainedBinding(this.includeRowC);
      }
      this.includeRowD = (NumberTextBinding) bindings[27];
      if (this.includeRowD != null) {
         setContainedBinding(this.includeRowD);
      }
      this.includeRowE = (NumberTextBinding) bindings[31];
      if (this.includeRowE != null) {
         setContainedBinding(this.includeRowE);
      }
      // Clears the tags on the three superclass views; setRootTag() then ties the root view to
      // this binding.
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.footerView.setTag(null);
      this.setRootTag(root);
      // invalidateAll() must come last: it calls invalidateAll() on every include, including includeRowA to includeRowE,
      // which are only assigned just above.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Flags are read and cleared under one lock, so bits set afterwards by onFieldChange() or
      // onBindingsChanged wait for the next pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // active is a superclass field. safeUnbox() below turns a null value into false, so an unset
      // active is treated as not enabled.
      Boolean enabled = this.active;
      // Non-zero when bit 23 or bit 24 is set. After invalidateAll() alone the flags are 0x1000000, so labels
      // and visibility are both applied. After onBindingsChanged alone they are 0x800000, so only
      // visibility is applied.
      long changed = dirtyFlags & 0x1800000L;
      // Views are either visible only while the flag is set, or gone while it is set.
      int goneWhenEnabled = 0;
      // Gets 0 (View.VISIBLE) when active is true and 8 (View.GONE) otherwise, and goneWhenEnabled
      // gets the opposite. Example: active TRUE gives visibleWhenEnabled 0 and goneWhenEnabled 8;
      // active null or FALSE gives 8 and 0.
      int visibleWhenEnabled;
      if (changed != 0L) {
         // Unboxed once, so both visibility values come from the same reading of active.
         boolean isEnabled = safeUnbox(enabled);
         // Always true here, since it repeats the outer test.
         if (changed != 0L) {
            // Records bit 28 when enabled and bit 27 otherwise. No later test reads bits 25-28, so
            // they never change which block runs.
            dirtyFlags |= isEnabled ? 268435456L : 134217728L;
         }

         if (isEnabled) {
            visibleWhenEnabled = 0;
         } else {
            visibleWhenEnabled = 8;
         }

         // Also always true inside this branch. Bit 26 records not enabled and bit 25 records
         // enabled.
         if ((dirtyFlags & 0x1800000L) != 0L) {
            dirtyFlags |= !isEnabled ? 67108864L : 33554432L;
         }

         // goneWhenEnabled keeps its initial 0 when not enabled, so only the enabled case needs a
         // branch.
         if (isEnabled) {
            goneWhenEnabled = 8;
         }
      } else {
         // With neither bit 23 nor bit 24 set, both blocks below that use these values are
         // skipped, so this 0 and the default goneWhenEnabled are never applied.
         visibleWhenEnabled = 0;
      }

      // In this class only invalidateAll() sets bit 24, so labels are pushed once per full
      // invalidation. The integer arguments go to each include's setter unchanged.
      if ((0x1000000L & dirtyFlags) != 0L) {
         // The four includes given setTitle rather than setLabel (playButton, tabEleven,
         // tabNineteen and tabTwenty) are the four shown through goneWhenEnabled below. Each gets
         // the same value as one setLabel call on an include shown through visibleWhenEnabled:
         // playButton with tabTwentyTwo, tabEleven with tabFive, tabNineteen with tabOne, and
         // tabTwenty with tabTwentyOne.
         this.playButton.setTitle(2132018241);
         this.tabOne.setLabel(2132018014);
         this.tabTwo.setLabel(2132018240);
         this.tabThree.setLabel(2132018013);
         this.tabFour.setLabel(2132018193);
         this.tabFive.setLabel(2132017344);
         this.tabSix.setLabel(2132018202);
         this.tabSeven.setLabel(2132018203);
         this.tabEight.setLabel(2132017558);
         this.tabNine.setLabel(2132018047);
         this.tabTen.setLabel(2132018076);
         this.tabEleven.setTitle(2132017344);
         this.tabTwelve.setLabel(2132018117);
         this.tabThirteen.setLabel(2132017695);
         this.tabFourteen.setLabel(2132017979);
         this.tabFifteen.setLabel(2132018217);
         this.tabSixteen.setLabel(2132018025);
         this.tabSeventeen.setLabel(2132017726);
         this.tabEighteen.setLabel(2132017977);
         this.tabNineteen.setTitle(2132018014);
         this.tabTwenty.setTitle(2132017660);
         this.tabTwentyOne.setLabel(2132017660);
         this.tabTwentyTwo.setLabel(2132018241);
         this.includeRowA.setLabel(2132018192);
         this.includeRowB.setLabel(2132017633);
         this.includeRowC.setLabel(2132017919);
         this.includeRowD.setLabel(2132017931);
         this.includeRowE.setLabel(2132017721);
      }

      // Visibility goes on each include's root view, not on the binding. When enabled, the four
      // title includes and subtitleText go GONE, while every other include, titleText and
      // footerView become VISIBLE. When not enabled the two groups swap.
      if ((dirtyFlags & 0x1800000L) != 0L) {
         this.playButton.getRoot().setVisibility(goneWhenEnabled);
         this.tabOne.getRoot().setVisibility(visibleWhenEnabled);
         this.tabTwo.getRoot().setVisibility(visibleWhenEnabled);
         this.tabThree.getRoot().setVisibility(visibleWhenEnabled);
         this.tabFour.getRoot().setVisibility(visibleWhenEnabled);
         this.tabFive.getRoot().setVisibility(visibleWhenEnabled);
         this.tabSix.getRoot().setVisibility(visibleWhenEnabled);
         this.tabSeven.getRoot().setVisibility(visibleWhenEnabled);
         this.tabEight.getRoot().setVisibility(visibleWhenEnabled);
         this.tabNine.getRoot().setVisibility(visibleWhenEnabled);
         this.tabTen.getRoot().setVisibility(visibleWhenEnabled);
         this.tabEleven.getRoot().setVisibility(goneWhenEnabled);
         this.tabTwelve.getRoot().setVisibility(visibleWhenEnabled);
         this.tabThirteen.getRoot().setVisibility(visibleWhenEnabled);
         this.tabFourteen.getRoot().setVisibility(visibleWhenEnabled);
         this.tabFifteen.getRoot().setVisibility(visibleWhenEnabled);
         this.tabSixteen.getRoot().setVisibility(visibleWhenEnabled);
         this.tabSeventeen.getRoot().setVisibility(visibleWhenEnabled);
         this.tabEighteen.getRoot().setVisibility(visibleWhenEnabled);
         this.tabNineteen.getRoot().setVisibility(goneWhenEnabled);
         this.tabTwenty.getRoot().setVisibility(goneWhenEnabled);
         this.tabTwentyOne.getRoot().setVisibility(visibleWhenEnabled);
         this.tabTwentyTwo.getRoot().setVisibility(visibleWhenEnabled);
         this.includeRowA.getRoot().setVisibility(visibleWhenEnabled);
         this.includeRowB.getRoot().setVisibility(visibleWhenEnabled);
         this.includeRowC.getRoot().setVisibility(visibleWhenEnabled);
         this.includeRowD.getRoot().setVisibility(visibleWhenEnabled);
         this.includeRowE.getRoot().setVisibility(visibleWhenEnabled);
         this.titleText.setVisibility(visibleWhenEnabled);
         this.subtitleText.setVisibility(goneWhenEnabled);
         this.footerView.setVisibility(visibleWhenEnabled);
      }

      // Runs on every pass, even when this binding had no bits set. The include order is the same
      // here and in invalidateAll(), hasPendingBindings() and setLifecycleOwner(), so a new include belongs in all four lists.
      executeBindingsOn(this.playButton);
      executeBindingsOn(this.tabEleven);
      executeBindingsOn(this.tabNineteen);
      executeBindingsOn(this.tabTwenty);
      executeBindingsOn(this.tabTwentyTwo);
      executeBindingsOn(this.tabOne);
      executeBindingsOn(this.tabTwentyOne);
      executeBindingsOn(this.tabTwo);
      executeBindingsOn(this.tabThree);
      executeBindingsOn(this.tabFour);
      executeBindingsOn(this.tabFive);
      executeBindingsOn(this.tabSix);
      executeBindingsOn(this.tabSeven);
      // includeRowA to includeRowE run interleaved with the tabs rather than last; this order
      // matches the other three lists.
      executeBindingsOn(this.includeRowA);
      executeBindingsOn(this.tabEight);
      executeBindingsOn(this.tabNine);
      executeBindingsOn(this.includeRowB);
      executeBindingsOn(this.tabTen);
      executeBindingsOn(this.tabTwelve);
      executeBindingsOn(this.tabThirteen);
      executeBindingsOn(this.includeRowC);
      executeBindingsOn(this.tabFourteen);
      executeBindingsOn(this.tabFifteen);
      executeBindingsOn(this.includeRowD);
      executeBindingsOn(this.tabSixteen);
      executeBindingsOn(this.tabSeventeen);
      executeBindingsOn(this.tabEighteen);
      executeBindingsOn(this.includeRowE);
   }

   @Override
   public final boolean hasPendingBindings() {
      // Own flags are checked first, under the lock. Any set bit, including a low bit from
      // onFieldChange(), reports pending work without consulting the includes.
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Otherwise pending work in any single include is enough, and the chain stops at the first
      // include that reports it.
      if (!this.playButton.hasPendingBindings()
         && !this.tabEleven.hasPendingBindings()
         && !this.tabNineteen.hasPendingBindings()
         && !this.tabTwenty.hasPendingBindings()
         && !this.tabTwentyTwo.hasPendingBindings()
         && !this.tabOne.hasPendingBindings()
         && !this.tabTwentyOne.hasPendingBindings()
         && !this.tabTwo.hasPendingBindings()
         && !this.tabThree.hasPendingBindings()
         && !this.tabFour.hasPendingBindings()
         && !this.tabFive.hasPendingBindings()
         && !this.tabSix.hasPendingBindings()
         && !this.tabSeven.hasPendingBindings()
         && !this.includeRowA.hasPendingBindings()
         && !this.tabEight.hasPendingBindings()
         && !this.tabNine.hasPendingBindings()
         && !this.includeRowB.hasPendingBindings()
         && !this.tabTen.hasPendingBindings()
         && !this.tabTwelve.hasPendingBindings()
         && !this.tabThirteen.hasPendingBindings()
         && !this.includeRowC.hasPendingBindings()
         && !this.tabFourteen.hasPendingBindings()
         && !this.tabFifteen.hasPendingBindings()
         && !this.includeRowD.hasPendingBindings()
         && !this.tabSixteen.hasPendingBindings()
         && !this.tabSeventeen.hasPendingBindings()
         && !this.tabEighteen.hasPendingBindings()
         && !this.includeRowE.hasPendingBindings()) {
         // Reached only when this binding and all 28 includes report nothing pending.
         return false;
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs, so any pending bits, bit 23 included, are replaced by bit 24
         // alone (16777216 is 1 << 24). executeBindings() still recomputes visibility, since its mask covers bit
         // 24.
         this.mDirtyFlags = 16777216L;
      }

      // Each include is fully invalidated too, so a full invalidation here also reaches the
      // bindings inside every include.
      this.playButton.invalidateAll();
      this.tabEleven.invalidateAll();
      this.tabNineteen.invalidateAll();
      this.tabTwenty.invalidateAll();
      this.tabTwentyTwo.invalidateAll();
      this.tabOne.invalidateAll();
      this.tabTwentyOne.invalidateAll();
      this.tabTwo.invalidateAll();
      this.tabThree.invalidateAll();
      this.tabFour.invalidateAll();
      this.tabFive.invalidateAll();
      this.tabSix.invalidateAll();
      this.tabSeven.invalidateAll();
      this.includeRowA.invalidateAll();
      this.tabEight.invalidateAll();
      this.tabNine.invalidateAll();
      this.includeRowB.invalidateAll();
      this.tabTen.invalidateAll();
      this.tabTwelve.invalidateAll();
      this.tabThirteen.invalidateAll();
      this.includeRowC.invalidateAll();
      this.tabFourteen.invalidateAll();
      this.tabFifteen.invalidateAll();
      this.includeRowD.invalidateAll();
      this.tabSixteen.invalidateAll();
      this.tabSeventeen.invalidateAll();
      this.tabEighteen.invalidateAll();
      this.includeRowE.invalidateAll();
      // One rebind request is made after all flags are set, so the scheduled pass sees bit 24 and
      // every include's invalidation together.
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      // Returns false for every id, so no variable can be set by id; in this class active is
      // changed only by onBindingsChanged().
      return false;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      // Slot n sets bit n (1 << n), but the helper suffixes do not follow slot numbers. For
      // example, slot 2 calls onFieldChangeNumberTextBinding21 and sets bit 2, and slot 8 calls
      // onFieldChangeNumberTextBinding9 and sets bit 8. Slots 4, 5, 11 and 13 are cast to
      // CounterTextBinding and the rest to NumberTextBinding; an unknown slot returns false.
      switch (localFieldId) {
         case 0:
            return this.onFieldChangeNumberTextBinding((NumberTextBinding) observable, fieldId);
         case 1:
            return this.onFieldChangeNumberTextBinding2((NumberTextBinding) observable, fieldId);
         case 2:
            return this.onFieldChangeNumberTextBinding21((NumberTextBinding) observable, fieldId);
         case 3:
            return this.onFieldChangeNumberTextBinding3((NumberTextBinding) observable, fieldId);
         case 4:
            return this.onFieldChangeCounterTextBinding((CounterTextBinding) observable, fieldId);
         case 5:
            return this.onFieldChangeCounterTextBinding6((CounterTextBinding) observable, fieldId);
         case 6:
            return this.onFieldChangeNumberTextBinding4((NumberTextBinding) observable, fieldId);
         case 7:
            return this.onFieldChangeNumberTextBinding5((NumberTextBinding) observable, fieldId);
         case 8:
            return this.onFieldChangeNumberTextBinding9((NumberTextBinding) observable, fieldId);
         case 9:
            return this.onFieldChangeNumberTextBinding6((NumberTextBinding) observable, fieldId);
         case 10:
            return this.onFieldChangeNumberTextBinding10((NumberTextBinding) observable, fieldId);
         case 11:
            return this.onFieldChangeCounterTextBinding7((CounterTextBinding) observable, fieldId);
         case 12:
            return this.onFieldChangeNumberTextBinding7((NumberTextBinding) observable, fieldId);
         case 13:
            return this.onFieldChangeCounterTextBinding8((CounterTextBinding) observable, fieldId);
         case 14:
            return this.onFieldChangeNumberTextBinding11((NumberTextBinding) observable, fieldId);
         case 15:
            return this.onFieldChangeNumberTextBinding8((NumberTextBinding) observable, fieldId);
         case 16:
            return this.onFieldChangeNumberTextBinding12((NumberTextBinding) observable, fieldId);
         case 17:
            return this.onFieldChangeNumberTextBinding13((NumberTextBinding) observable, fieldId);
         case 18:
            return this.onFieldChangeNumberTextBinding17((NumberTextBinding) observable, fieldId);
         case 19:
            return this.onFieldChangeNumberTextBinding14((NumberTextBinding) observable, fieldId);
         case 20:
            return this.onFieldChangeNumberTextBinding18((NumberTextBinding) observable, fieldId);
         case 21:
            return this.onFieldChangeNumberTextBinding15((NumberTextBinding) observable, fieldId);
         case 22:
            return this.onFieldChangeNumberTextBinding16((NumberTextBinding) observable, fieldId);
         default:
            return false;
      }
   }

   /**
    * Every helper ignores its binding argument and reacts only to fieldId 0, the id data binding
    * uses for a change to the whole observable. Other ids return false and set nothing. Example:
    * slot 4 with fieldId 0 ORs in 16 (bit 4) and returns true.
    */
   boolean onFieldChangeCounterTextBinding(CounterTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 16L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeCounterTextBinding6(CounterTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 32L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeCounterTextBinding7(CounterTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2048L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeCounterTextBinding8(CounterTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8192L;
         }
         return true;
      }
      return false;
   }

   /**
    * Slot 0 ORs in 1 (bit 0). Each helper after it has the same shape with its own bit.
    */
   boolean onFieldChangeNumberTextBinding(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding10(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1024L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding11(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 16384L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding12(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 65536L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding13(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 131072L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding14(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 524288L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding15(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2097152L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding16(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4194304L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding17(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 262144L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding18(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1048576L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding2(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding21(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding3(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding4(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 64L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding5(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 128L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding6(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 512L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding7(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4096L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding8(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 32768L;
         }
         return true;
      }
      return false;
   }

   boolean onFieldChangeNumberTextBinding9(NumberTextBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 256L;
         }
         return true;
      }
      return false;
   }

   @Override
   public final void onBindingsChanged() {
      // active is set before bit 23 is marked, so the pass this requests reads TRUE and gives
      // visibleWhenEnabled 0 and goneWhenEnabled 8. Nothing in this class sets active back to
      // false.
      this.active = Boolean.TRUE;
      synchronized (this) {
         // ORs rather than assigns, so bits already pending, bit 24 included, survive and a full
         // pass can still run.
         this.mDirtyFlags |= 0x800000L;
      }

      // Listeners on this binding's property 94 are notified before the rebind is requested.
      this.notifyPropertyChanged(94);
      this.requestRebind();
   }

   @Override
   public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
      // super.setLifecycleOwner() runs first, then the same owner goes to every include in the shared include
      // order.
      super.setLifecycleOwner(owner);
      this.playButton.setLifecycleOwner(owner);
      this.tabEleven.setLifecycleOwner(owner);
      this.tabNineteen.setLifecycleOwner(owner);
      this.tabTwenty.setLifecycleOwner(owner);
      this.tabTwentyTwo.setLifecycleOwner(owner);
      this.tabOne.setLifecycleOwner(owner);
      this.tabTwentyOne.setLifecycleOwner(owner);
      this.tabTwo.setLifecycleOwner(owner);
      this.tabThree.setLifecycleOwner(owner);
      this.tabFour.setLifecycleOwner(owner);
      this.tabFive.setLifecycleOwner(owner);
      this.tabSix.setLifecycleOwner(owner);
      this.tabSeven.setLifecycleOwner(owner);
      this.includeRowA.setLifecycleOwner(owner);
      this.tabEight.setLifecycleOwner(owner);
      this.tabNine.setLifecycleOwner(owner);
      this.includeRowB.setLifecycleOwner(owner);
      this.tabTen.setLifecycleOwner(owner);
      this.tabTwelve.setLifecycleOwner(owner);
      this.tabThirteen.setLifecycleOwner(owner);
      this.includeRowC.setLifecycleOwner(owner);
      this.tabFourteen.setLifecycleOwner(owner);
      this.tabFifteen.setLifecycleOwner(owner);
      this.includeRowD.setLifecycleOwner(owner);
      this.tabSixteen.setLifecycleOwner(owner);
      this.tabSeventeen.setLifecycleOwner(owner);
      this.tabEighteen.setLifecycleOwner(owner);
      this.includeRowE.setLifecycleOwner(owner);
   }

   public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching, so the parent only supplies layout parameters, then adds the
      // view itself when asked.
      View view = inflater.inflate(R.layout.bottom_sheet_voice_control, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      // The public constructor does the mapping and the first invalidateAll(), so the returned
      // binding already has a rebind requested.
      return new MainScreenBinding(view);
   }
}
