package base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * A screen built from one binding: the binding is inflated and set as the content in
 * initBinding, before initViews and the other hooks run. screenType is the screen's kind as its
 * subclass passes it (0 unless given).
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    val screenType: Int = 0,
) : com.zalvevel.remotecontrol.tv.view.activity.base.BaseActivity() {

    lateinit var binding: VB

    override fun initBinding() {
        binding = inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** Runs each time the screen comes back, for the ad and billing work it needs. */
    open fun onResumeAds() {}

    override fun onResume() {
        super.onResume()
        onResumeAds()
    }
}
