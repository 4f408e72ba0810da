package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables. Its only state is dirty bit 1, which invalidateAll() sets and executeBindings() clears. Any
 * nonzero value makes hasPendingBindings() report true.
 */
public final class LottieItemBinding extends LoaderBinding
{
  public static final SparseIntArray viewIds = new SparseIntArray();

  public long dirtyFlags;

  static
  {
    // The values 1–4 must stay unique within this table. Keys are used as given.
    viewIds.put(2131362789, 1);
    viewIds.put(2131362615, 2);
    viewIds.put(2131363699, 3);
    viewIds.put(2131362105, 4);
  }

  public LottieItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, TextView paramTextView1, ImageView paramImageView, LottieAnimationView paramLottieAnimationView, TextView paramTextView2)
  {
    super(paramDataBindingComponent, paramView, paramTextView1, paramImageView, paramLottieAnimationView, paramTextView2);
  }

  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      // Clearing under the lock means a concurrent invalidateAll() either lands before the clear or stays
      // pending for the next pass.
      dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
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
      // This assignment replaces the flags rather than ORing into them, because 1 is the only bit
      // there is.
      dirtyFlags = 1L;
    }
    requestRebind();
  }
}
