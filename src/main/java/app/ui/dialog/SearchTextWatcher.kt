/*
 * Routes text changes from one of several inputs to the screen in target, with owner choosing the
 * behaviour. Owner 0 is the PIN code dialog: its first non-empty text logs an analytics event, and
 * blank text clears its error flag. Owner 2 filters the IR brand list locally, while owners 3 to
 * 10 copy the search field into a view model's searchQuery and call the screen adapter's refresh.
 * Owner 11 and any other value enable the input binding only while text is present. target must
 * have the type its owner expects, or the cast throws ClassCastException.
 */
package app.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.ConnectTvBinding
import app.databinding.InputFieldBinding
import app.databinding.InputDialogBinding
import app.databinding.SearchBindingBase
import prefs.AppPreferences
import app.analytics.AnalyticsLogger
import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.model.device.DeviceSave
import com.zalvevel.remotecontrol.tv.model.device.TypeDevices
import com.zalvevel.remotecontrol.tv.utils.StatusPin
import com.zalvevel.remotecontrol.tv.utils.equalsIgnoreDiacritics
import com.zalvevel.remotecontrol.tv.view.activity.RatingFeedBackActivity
import com.zalvevel.remotecontrol.tv.view.adapter.device_ir.BrandTVIR
import com.zalvevel.remotecontrol.tv.view.dialog.InputCodeDialog
import com.zalvevel.remotecontrol.tv.view.fragment.ir.BrandIRFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.android.ChannelAndroidFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.firetv.AppFireFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.lg.AppLgFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.roku.AppRokuFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.samsung.AppSamSungFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.sony.AppSonyFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vidaa.AppVidaaFragment
import com.zalvevel.remotecontrol.tv.view.fragment.theme.vizio.AppVizioFragment
import com.zalvevel.remotecontrol.tv.view.fragment.tier3.RatingFeedBackFragment

// `owner` selects which screen `target` is and how its text input is handled.
class SearchTextWatcher(
    val target: Any,
    val owner: Int
) : TextWatcher {

    /**
     * Only owner 0, owner 11 and values outside 1 to 10 act here. The search owners do their work
     * in afterTextChanged.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (owner) {
            0 -> {
                if (!s.isNullOrEmpty()) {
                    val dialog = target as InputCodeDialog
                    // Report the PIN entry state only once per dialog
                    if (!dialog.hasStartedTyping) {
                        AnalyticsLogger.logEnterCode(StatusPin.ENTER, dialog.args.device)
                        dialog.hasStartedTyping = true
                    }
                }
            }

            1, 2, 3, 4, 5, 6, 7, 8, 9, 10 -> Unit

            // Owner 11 casts target to RatingFeedBackFragment. Every other unlisted owner, such as
            // 12 or -1, falls to the next branch and casts it to RatingFeedBackActivity. Both set
            // enabled only when the text has at least one character: a null s or "" gives false,
            // and "a" gives true.
            11 -> {
                ((target as RatingFeedBackFragment).binding as InputFieldBinding)
                    .setEnabled((s?.length ?: 0) > 0)
            }

            else -> {
                ((target as RatingFeedBackActivity).binding as InputFieldBinding)
                    .setEnabled((s?.length ?: 0) > 0)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * The when has no else, so owners 1 and 11, and any value outside 0 to 10, do nothing after a
     * change.
     */
    override fun afterTextChanged(s: Editable?) {
        when (owner) {
            0 -> {
                // isBlank already covers the empty case. The error is cleared for "" and for
                // whitespace such as "  ", while non-blank text leaves any error as it is. A null
                // s becomes the text "null" and clears nothing.
                if (s.toString().isEmpty() || s.toString().isBlank()) {
                    val dialogArgsB = ((target as InputCodeDialog).binding) as InputDialogBinding
                    dialogArgsB.setHasError(false)
                }
            }

            /* Owner 1 is the channel store's category search (StoreTypeFragment), a screen this
               version does not have; nothing builds this owner.
            1 -> {
                val fragmentB = target as StoreTypeFragment
                val bindingA = fragmentB.binding as ProgressListBinding
                val adapterA = fragmentB.adapterLazy.value
                val searchStr = bindingA.searchInput.text.toString()
                // The query comes from searchInput, not from s. An empty query shows the whole
                // category list. Otherwise a category stays only when its name passes
                // equalsIgnoreDiacritics against the query.
                val itemLength = if (searchStr.isNotEmpty()) {
                    val filteredList = fragmentB.categoryList?.filter {
                        it.category?.name?.equalsIgnoreDiacritics(searchStr) == true
                    }
                    adapterA.submitList(filteredList)
                    filteredList?.size ?: 0
                } else {
                    adapterA.submitList(fragmentB.categoryList)
                    fragmentB.categoryList?.size ?: 0
                }
                // Loading stays on whenever zero items are shown, including when categoryList is
                // null.
                bindingA.setLoading(itemLength == 0)
            }
            */

            2 -> {
                val fragmentB = target as BrandIRFragment

                // The full brands list is submitted first, and getListFiltered below then filters
                // adapterD.items rather than brands directly.
                fragmentB.deviceIRAdapter.submitList(fragmentB.brands)
                val adapterD = fragmentB.deviceIRAdapter
                // A brand matches when its name contains the query, ignoring case. For
                // example "son" and "SONY" both match "Sony".
                fun getListFiltered(tx: String?): List<BrandTVIR> {
                    // An empty query returns every current item. A brand whose tvBrand or name is
                    // null never matches a non-empty query.
                    return if (tx.isNullOrEmpty()) {
                        adapterD.items
                    } else {
                        (adapterD.items).filter { item ->
                            item.tvBrand?.name?.let { it.contains(tx, ignoreCase = true) } ?: false
                        }
                    }
                }

                // s.toString() turns a null s into "null", which is then filtered as a literal
                // query.
                adapterD.submitList(getListFiltered(s.toString()))
                val formIt = s.toString().isNotEmpty()
                // Visibility depends only on whether the query is empty, not on how many brands
                // matched. Typing "zzz" hides emptyText even when no brand is shown.
                if (formIt) {
                    (fragmentB.binding as SearchBindingBase).emptyText.visibility = View.GONE
                } else {
                    (fragmentB.binding as SearchBindingBase).emptyText.visibility = View.VISIBLE
                }
            }

            // Owners 3 to 10 share one pattern. The query is read from the binding's edSearch
            // rather than from s and written to the screen's view model before mAdapter.refresh()
            // is called. Only the fragment type and the view model field differ.
            3 -> {
                val fragmentB = target as ChannelAndroidFragment
                val typeA = fragmentB.viewModel
                val dialogA = (fragmentB.binding as ConnectTvBinding).edSearch.text.toString()
                typeA.searchQuery = dialogA
                fragmentB.mAdapter.refresh()
            }

            4 -> {
                val fragmentB = target as AppFireFragment
                val typeA = fragmentB.viewModel
                val searchStr = (fragmentB.binding as ConnectTvBinding).edSearch.text.toString()
                typeA.searchQuery = searchStr
                fragmentB.mAdapter.refresh()
            }

            5 -> {
                val fragmentB = target as AppLgFragment
                // LG reads and writes lgViewModel instead of viewModel.
                val typeA = fragmentB.lgViewModel
                val searchStr = (fragmentB.binding as ConnectTvBinding).edSearch.text.toString()
                typeA.searchQuery = searchStr
                fragmentB.mAdapter.refresh()
            }

            6 -> {
                val fragmentB = target as AppRokuFragment
                // Roku reads and writes rokuViewModel instead of viewModel.
                val typeA = fragmentB.rokuViewModel
                val searchStr = (fragmentB.binding as ConnectTvBinding).edSearch.text.toString()
                typeA.searchQuery = searchStr
                fragmentB.mAdapter.refresh()
            }

            7 -> {
                // locale_tier1 defaults to false when unset, which leads into the saved-device
                // check below.
                val booleanValue =
                    AppPreferences.get(false, "locale_tier1") as Boolean
                val fragmentB = target as AppSamSungFragment
                if (!booleanValue) {
                    val formIt = AppPreferences.get("device_save") as DeviceSave?
                    if (formIt?.isIR == true) {
                        val argsA =
                            (fragmentB.binding as ConnectTvBinding).edSearch.text.toString()
                        fragmentB.samSungViewModel.searchQuery = argsA
                        return
                    }
                }
                // Otherwise the saved device's type picks the model. SAMSUNG writes
                // samSungViewModel, while any other type, including a null device, writes
                // otherViewModel. For example, locale_tier1 true with a non-Samsung device sets
                // otherViewModel.searchQuery and then refreshes.
                val dialogArgsB = AppPreferences.get("device") as Device?
                if (dialogArgsB?.typeDevices == TypeDevices.SAMSUNG) {
                    val typeA = fragmentB.samSungViewModel
                    val argsA =
                        (fragmentB.binding as ConnectTvBinding).edSearch.text.toString()
                    typeA.searchQuery = argsA
                } else {
                    val typeA = fragmentB.otherViewModel
                    val argsA =
                        (fragmentB.binding as ConnectTvBinding).edSearch.text.toString()
                    typeA.searchQuery = argsA
                }
                // Refresh runs after either view-model choice, unlike the IR path above, which
                // returns first.
                fragmentB.mAdapter.refresh()
            }

            // Sony, Vidaa and Vizio follow owner 3 exactly, each with its own viewModel.
            8 -> {
                val fragmentB = target as AppSonyFragment
                val typeA = fragmentB.viewModel
                val searchStr = (fragmentB.binding as ConnectTvBinding).edSearch.text.toString()
                typeA.searchQuery = searchStr
                fragmentB.mAdapter.refresh()
            }

            9 -> {
                val fragmentB = target as AppVidaaFragment
                val typeA = fragmentB.viewModel
                val searchStr = (fragmentB.binding as ConnectTvBinding).edSearch.text.toString()
                typeA.searchQuery = searchStr
                fragmentB.mAdapter.refresh()
            }

            10 -> {
                val fragmentB = target as AppVizioFragment
                val typeA = fragmentB.viewModel
                val searchStr = (fragmentB.binding as ConnectTvBinding).edSearch.text.toString()
                typeA.searchQuery = searchStr
                fragmentB.mAdapter.refresh()
            }
        }
    }

    /**
     * Each private helper from here on has an empty body, so a call to any of them has no effect.
     */
    private fun afterRatingFragmentTextChanged(s: Editable?) {}

    private fun afterRatingActivityTextChanged(s: Editable?) {}

    private fun beforeStoreTypeTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun onStoreTypeTextChanged(start: Int, before: Int, count: Int, text: CharSequence?) {}

    private fun beforeBrandIrTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun onBrandIrTextChanged(start: Int, before: Int, count: Int, text: CharSequence?) {}

    private fun beforeChannelAndroidTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun onChannelAndroidTextChanged(start: Int, before: Int, count: Int, text: CharSequence?) {}

    private fun beforeAppFireTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun onAppFireTextChanged(start: Int, before: Int, count: Int, text: CharSequence?) {}

    private fun beforeAppLgTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun onAppLgTextChanged(start: Int, before: Int, count: Int, text: CharSequence?) {}

    private fun beforeAppRokuTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun onAppRokuTextChanged(start: Int, before: Int, count: Int, text: CharSequence?) {}

    private fun beforeAppSamsungTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun onAppSamsungTextChanged(start: Int, before: Int, count: Int, text: CharSequence?) {}

    private fun beforeAppSonyTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun onAppSonyTextChanged(start: Int, before: Int, count: Int, text: CharSequence?) {}

    private fun beforeAppVidaaTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun onAppVidaaTextChanged(start: Int, before: Int, count: Int, text: CharSequence?) {}

    private fun beforeAppVizioTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun onAppVizioTextChanged(start: Int, before: Int, count: Int, text: CharSequence?) {}

    private fun beforeRatingFragmentTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun beforeRatingActivityTextChanged(start: Int, count: Int, after: Int, text: CharSequence?) {}
}
