/*
 * Defines the base for the onboarding pages. onCreateView inflates the binding through the
 * constructor-supplied function and binds it to the view lifecycle. onViewCreated then calls the
 * four abstract hooks in a fixed order: setupContent, setupExtras, setupClicks, listenLiveData.
 * Because of this, every subclass can use binding in all of them. The DeviceViewModel is scoped to
 * the activity, so all pages share one instance. The helper methods adjust bottom margins, attach
 * scroll-on-layout listeners and show an interstitial ad behind a loading dialog.
 */
package com.zalvevel.remotecontrol.tv.view.fragment.onboardtier3

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.layout.ScrollOnLayoutListener
import com.bumptech.glide.Glide
import com.pellalia.beta_jsc_lib.ads.InterstitialAdManager
import com.zalvevel.remotecontrol.tv.view.dialog.FullAdsLoadingDialog
import com.zalvevel.remotecontrol.tv.viewmodel.DeviceViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses pass their generated binding's inflate reference, for example
 * NativeAdBinding3::inflate.
 */
abstract class BaseFragmentOnBoard<Binding : ViewDataBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> Binding
) : Fragment() {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    /**
     * activityViewModels returns the instance owned by the host activity, so a currentIndexOnBoard
     * value set on one page is seen by the others.
     */
    val viewModel: DeviceViewModel by activityViewModels()
    /**
     * Built only on the first showAds call that finds an ad loaded, using the activity present at
     * that moment.
     */
    private val dialogLoadAds : FullAdsLoadingDialog by lazy {
        FullAdsLoadingDialog(requireActivity())
    }

    companion object {
        /**
         * Each call adds another ScrollOnLayoutListener to the view's tree observer.
         */
        fun observeLayoutChanges(view: View, scrollView: ScrollView) {
            val layoutListener = ScrollOnLayoutListener(view, scrollView)
            view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    abstract fun setupContent()
    abstract fun setupExtras()
    abstract fun setupClicks()
    abstract fun listenLiveData()

    /**
     * The view's layoutParams must be ConstraintLayout.LayoutParams, or the cast throws
     * ClassCastException. The margin is added to the existing bottom margin, so a second call adds
     * it again.
     */
    fun applyNavigationBarMargin(view: View) {
        val params = view.layoutParams as ConstraintLayout.LayoutParams
        val initialMargin = params.bottomMargin
        // 36 dp in pixels, for example 72 px at density 2.0. This is used when no navigation bar
        // is detected.
        val defaultMarginPx = (36f * Resources.getSystem().displayMetrics.density).toInt()
        val resourceId = requireActivity().resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val idSystemNav = requireActivity().resources.getIdentifier("config_showNavigationBar", "bool", "android")
        val hasMenuKey = ViewConfiguration.get(requireContext()).hasPermanentMenuKey()
        // A navigation bar is assumed when the device reports a permanent menu key or the system
        // config flag is true; its dimen height is then used as the margin.
        val hasNav = hasMenuKey || (idSystemNav > 0 && resources.getBoolean(idSystemNav))
        val margin = if(hasNav){
            requireActivity().resources.getDimensionPixelSize(resourceId)
        }else{
            defaultMarginPx
        }
        params.bottomMargin = initialMargin + margin
        view.layoutParams = params
    }
    /**
     * If no interstitial is loaded, onAdClosed runs at once. Otherwise the dialog shows, 1500 ms
     * pass, and the ad is shown; its finish callback runs onAdClosed and then dismisses the
     * dialog. lifecycleScope cancels the coroutine if the fragment is destroyed during the delay.
     */
    fun showAds(onAdClosed: () -> Unit) {
        lifecycleScope.launch {
            Log.e("baseFragment", "showAds: ${InterstitialAdManager.getInstance().isAdLoaded}", )
            if (!InterstitialAdManager.getInstance().isAdLoaded) {
                onAdClosed()
                return@launch
            }
            // Show a short loading dialog before the interstitial appears
            dialogLoadAds.show()
            delay(1500)
            InterstitialAdManager.showAds(onLoadFinish = {
                onAdClosed()
                dialogLoadAds.dismiss()
            },requireActivity(), InterstitialAdManager.getInstance())
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Glide setup
        Glide.with(requireContext())
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Final, so subclasses cannot change the hook order.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
        setupExtras()
        setupClicks()
        listenLiveData()
    }

}
