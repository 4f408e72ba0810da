/*
 * Routes cast screen button taps to CastFragment: screen mirroring, video, image or audio casting,
 * or one of three other cast activities.
 */
package listeners

import android.view.View

import com.zalvevel.remotecontrol.tv.view.activity.base.ShowPaymentFrom
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_image_search.CastImageSearchActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.cast_youtube.CastYoutubeActivity
import com.zalvevel.remotecontrol.tv.view.activity.cast.castiptv.CastIPTVActivity
import com.zalvevel.remotecontrol.tv.view.fragment.main.CastFragment
import com.zalvevel.remotecontrol.tv.viewmodel.cast.TypeCast

import prefs.AppPreferences

// Dispatches the click by the index of the view this listener was created for
class CastButtonClickListener(val fragment: CastFragment, val index: Int) : View.OnClickListener{
    override fun onClick(p0: View?) {
        when(index){
            // Mirroring opens only when the stored is_purchase flag, read with a default of false,
            // is true; otherwise the payment screen opens with SCREEN_MIRROR.
            0 -> {if(AppPreferences.get(false, "is_purchase") as Boolean){fragment.openScreenMirror()}
            else {fragment.openPayment(ShowPaymentFrom.SCREEN_MIRROR)}}
            // Indices 1-3 differ only in the TypeCast passed to startCast.
            1 -> {fragment.startCast(TypeCast.VIDEO)}
            2 -> {fragment.startCast(TypeCast.IMAGE)}
            3 -> {fragment.startCast(TypeCast.AUDIO)}
            4 -> {fragment.startCastOther(CastImageSearchActivity::class.java,false,1)}
            5 -> {fragment.startCastOther(CastYoutubeActivity::class.java,true,2)}
            else -> {fragment.startCastOther(CastIPTVActivity::class.java,false,0)}
        }
    }
}
