/*
 * Binds the detail screen of one app from three inputs (a ResponseDetailApp, a favorite flag, and
 * an installed flag kept in the loading property) plus the included rating-bar binding. Each
 * setter stores its value, ORs one bit into mDirtyFlags under this object's lock and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The rating-bar binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one, so both stay in step.
 */
package app.databinding

import adapters.BindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import com.zalvevel.remotecontrol.tv.R
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.Details
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.FeedChannel
import com.zalvevel.remotecontrol.tv.network.model.channel_roku.ResponseDetailApp
import androidx.databinding.ViewDataBinding.IncludedLayouts

public class AppDetailBinding2 private constructor(
    rootView: View,
    bindings: Array<Any?>
) : AppDetailBinding(
    null,
    rootView,
    bindings[5] as TextView,
    bindings[1] as ImageView,
    bindings[6] as ImageView,
    bindings[11] as ItemBindingBase,
    bindings[10] as ProgressBar,
    bindings[14] as RecyclerView,
    bindings[17] as RecyclerView,
    bindings[9] as TextView,
    bindings[7] as TextView,
    bindings[3] as TextView,
    bindings[2] as TextView,
    bindings[4] as TextView,
    bindings[8] as TextView
) {
  /**
   * Starts as all ones, so every bit reads as dirty until init's invalidateAll assigns 16. Bits
   * are 1 for a rating bar change, 2 for favorite, 4 for app, 8 for installed and 16 for a full
   * refresh. Higher bits are only set on the local copy inside executeBindings.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L

  public constructor(view: View) : this(view,
      ViewDataBinding.mapBindings(null, view, 18, sIncludes, sViewsWithIds))

  init {
    // Tags are cleared on each bound view and setRootTag links the root back to this binding.
    // invalidateAll comes last so the first pass binds everything.
    btnAction.setTag(null)
    iconView.setTag(null)
    bannerView.setTag(null)
    setContainedBinding(ratingBar)
    (bindings[0] as ConstraintLayout).setTag(null)
    progressBar.setTag(null)
    versionText.setTag(null)
    sizeText.setTag(null)
    dateText.setTag(null)
    developerText.setTag(null)
    categoryText.setTag(null)
    descriptionText.setTag(null)
    setRootTag(rootView)
    invalidateAll()
  }

  public override fun invalidateAll(): Unit {
    synchronized(this) {
        // Assigned, not ORed. Bit 16 alone is enough because each mask that executeBindings tests
        // against this field (16, 18, 20, 24, 26) contains it.
        mDirtyFlags = 16L
    }
    ratingBar.invalidateAll()
    requestRebind()
}

  /**
   * True when any bit is set here or when the rating bar has its own pending work. The lock is
   * released before the rating bar is asked.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    if (ratingBar.hasPendingBindings()) {
        return true
    }
    return false
}

  public override fun setInstalled(installed: Boolean?): Unit {
    // The installed argument is stored in loading and marks bit 8. executeBindings reads it
    // through the 24 mask for btnAction and through the 26 mask for the banner and size
    // visibility.
    this.loading = installed
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 8L
    }
    this.notifyPropertyChanged(63)
    super.requestRebind()
}

  public override fun setFavorite(favorite: Boolean?): Unit {
    // Bit 2 feeds the 18 mask, which sets progressBar visibility, and the 26 mask, which decides
    // the banner and size visibility.
    this.favorite = favorite
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 2L
    }
    this.notifyPropertyChanged(65)
    super.requestRebind()
}

  public override fun setApp(app: ResponseDetailApp?): Unit {
    this.mApp = app
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 4L
    }
    super.requestRebind()
}

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): Unit {
    super.setLifecycleOwner(lifecycleOwner)
    ratingBar.setLifecycleOwner(lifecycleOwner)
}

  override fun setVariable(variableId: Int, value: Any?): Boolean = false

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when(localFieldId) {
        0 -> {
            return onChangeRatingBar(`object` as ItemBindingBase?, fieldId)
        }
    }
    return false
}

  /**
   * Field id 0 marks bit 1 and returns true, so the change triggers a rebind. Any other field id
   * is ignored.
   */
  private fun onChangeRatingBar(ratingBar: ItemBindingBase?, fieldId: Int): Boolean {
    when(fieldId) {
        0 -> {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
    }
    return false
}

  public override fun executeBindings(): Unit {
    var dirtyFlags = 0L
    // Copy and clear under the lock, so a setter that runs during this pass marks its bit for the
    // next pass instead of losing it.
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0L
    }
    val favoriteApp: Boolean? = favorite
    val detailApp: ResponseDetailApp? = app
    val installedApp: Boolean? = this.loading
    var androidxDatabindingViewDataBindingSafeUnboxFavoriteAppInt2: Int = 0
    val androidxDatabindingViewDataBindingSafeUnboxFavoriteAppInt: Int
    val notFavorite: Boolean
    // 26 = 16 + 8 + 2, so this block runs on a full refresh, an installed change or a favorite
    // change. A null favorite unboxes to false.
    if ((dirtyFlags and 26L) != 0L) {
        val javaLangBooleanFavoriteApp: Boolean = ViewDataBinding.safeUnbox(favoriteApp)
        if ((dirtyFlags and 18L) != 0L) {
            if (javaLangBooleanFavoriteApp) {
                dirtyFlags = dirtyFlags or 1024L
            }
            else {
                dirtyFlags = dirtyFlags or 512L
            }
        }
        // progressBar visibility is applied only when the 18 mask matches. A false favorite gives
        // GONE and a true one gives VISIBLE.
        if ((dirtyFlags and 18L) != 0L && !javaLangBooleanFavoriteApp) {
            androidxDatabindingViewDataBindingSafeUnboxFavoriteAppInt = View.GONE
        }
        else {
            androidxDatabindingViewDataBindingSafeUnboxFavoriteAppInt = View.VISIBLE
        }
        notFavorite = !javaLangBooleanFavoriteApp
        // Bit 64 is set on the local copy only when favorite is false. The block below reads it to
        // decide whether to show the install state.
        if ((dirtyFlags and 26L) != 0L) {
            if (!javaLangBooleanFavoriteApp) {
                dirtyFlags = dirtyFlags or 64L
            }
            else {
                dirtyFlags = dirtyFlags or 32L
            }
        }
    }
    else {
        androidxDatabindingViewDataBindingSafeUnboxFavoriteAppInt = 0
        notFavorite = false
    }
    var detailAppFeedChannelStarRating: Float = 0.0f
    var mandroidxDatabindingViewDataBindingFavoriteAppValue: Float? = null
    var detailAppFeedChannelHdPosterUrl: String? = null
    var javaLangStringDetailAppDetailsDeveloperName: String? = null
    var androidxDatabindingViewDataBindingSafeUnboxFavoriteAppStringValue: String? = null
    var detailAppFeedChannelName: String? = null
    var detailAppFeedChannelDescription: String? = null
    // 20 = 16 + 4. A null app or null feedChannel leaves the texts and the url null and the rating
    // at 0.0f, and the views are bound with those values.
    if ((dirtyFlags and 20L) != 0L) {
        var detailAppDetails: Details? = null
        var detailAppFeedChannel: FeedChannel? = null
        if (detailApp != null) {
            detailAppDetails = detailApp.details
            detailAppFeedChannel = detailApp.feedChannel
        }
        javaLangStringDetailAppDetailsDeveloperName = detailAppDetails?.developerName
        var detailAppFeedChannelStarRatingCount: Int? = null
        if (detailAppFeedChannel != null) {
            detailAppFeedChannelHdPosterUrl = detailAppFeedChannel.hdPosterUrl
            detailAppFeedChannelDescription = detailAppFeedChannel.description
            mandroidxDatabindingViewDataBindingFavoriteAppValue = detailAppFeedChannel.starRating
            detailAppFeedChannelStarRatingCount = detailAppFeedChannel.starRatingCount
            detailAppFeedChannelName = detailAppFeedChannel.name
        }
        if (mandroidxDatabindingViewDataBindingFavoriteAppValue != null) {
            detailAppFeedChannelStarRating = mandroidxDatabindingViewDataBindingFavoriteAppValue
        }

        androidxDatabindingViewDataBindingSafeUnboxFavoriteAppStringValue = this.dateText.getResources().getString(R.string.download_number, detailAppFeedChannelStarRatingCount)
    }
    var javaLangBooleanInstalledApp: Boolean = false
    if ((dirtyFlags and 24L) != 0L) {
        javaLangBooleanInstalledApp = ViewDataBinding.safeUnbox(installedApp)
    }
    var showInstallState: Boolean = false
    // showInstallState becomes true only when favorite is false (bit 64) and installed is false.
    if ((dirtyFlags and 64L) != 0L) {
        javaLangBooleanInstalledApp = ViewDataBinding.safeUnbox(installedApp)
        showInstallState = !javaLangBooleanInstalledApp
    }
    if ((dirtyFlags and 26L) != 0L) {
        // Example: favorite false and installed false give showInstallState true, so the
        // visibility value stays 0 (View.VISIBLE). A true favorite or a true installed flag gives
        // View.GONE for bannerView and sizeText.
        if (!notFavorite) {
            showInstallState = false
        }
        if ((dirtyFlags and 26L) != 0L) {
            if (showInstallState) {
                dirtyFlags = dirtyFlags or 256L
            }
            else {
                dirtyFlags = dirtyFlags or 128L
            }
        }
        if (!showInstallState) {
            androidxDatabindingViewDataBindingSafeUnboxFavoriteAppInt2 = View.GONE
        }
    }
    if ((dirtyFlags and 24L) != 0L) {
        // An installed app shows a disabled button with its own label and background
        this.btnAction.setEnabled(!javaLangBooleanInstalledApp)
        if (javaLangBooleanInstalledApp) {
            this.btnAction.setText(this.btnAction.getContext().getString(2132017702))
            this.btnAction.setBackgroundResource(2131231015)
        }
        else {
            this.btnAction.setText("")
            this.btnAction.setBackgroundResource(2131231011)
        }
    }
    if ((dirtyFlags and 20L) != 0L) {
        BindingAdapters.loadImage(this.iconView, detailAppFeedChannelHdPosterUrl)
        this.ratingBar.setLabel(detailAppFeedChannelName)
        BindingAdapters.setText(this.versionText, detailAppFeedChannelDescription)
        BindingAdapters.setText(this.dateText,
                androidxDatabindingViewDataBindingSafeUnboxFavoriteAppStringValue)
        BindingAdapters.setText(this.developerText, detailAppFeedChannelName)
        // Shows starRating * 5 / 100 with one decimal, so 84.0 becomes "4.2" and a missing rating
        // "0.0". String.format uses the default locale, so the separator may be a comma.
        this.categoryText.setText(String.format("%.1f", *arrayOf<Any?>(detailAppFeedChannelStarRating * 5 / 100)))
        BindingAdapters.setText(this.descriptionText, javaLangStringDetailAppDetailsDeveloperName)
    }
    if ((dirtyFlags and 26L) != 0L) {
        this.bannerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFavoriteAppInt2)
        this.sizeText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFavoriteAppInt2)
    }
    // Only a full refresh clears the rating bar's selected state; later passes leave it unchanged.
    if ((dirtyFlags and 16L) != 0L) {
        this.ratingBar.setSelected(false)
    }
    if ((dirtyFlags and 18L) != 0L) {
        this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFavoriteAppInt)
    }
    executeBindingsOn(ratingBar)
}

  public companion object {
    private val sIncludes: IncludedLayouts = IncludedLayouts(18).apply {
        setIncludes(0,
                arrayOf("layout_toolbar"),
                intArrayOf(11),
                intArrayOf(R.layout.layout_toolbar))
    }

    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
        put(R.id.layoutContent, 12)
        put(R.id.versionControl, 13)
        put(R.id.rcvScreenshots, 14)
        put(R.id.sizeControl, 15)
        put(R.id.sizeText, 16)
        put(R.id.rcvRelatedContent, 17)
    }
  }
}
