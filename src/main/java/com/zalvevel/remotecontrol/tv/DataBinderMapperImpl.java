/*
 * Turns a layout id and its inflated root view into the matching ViewDataBinding. getDataBinder
 * looks the id up in layoutIds to get a binding index from 1 to 192, computes (index - 1) / 50,
 * and routes the index: 1-50 go to createFirstGroupBinding, 51-100 to createSecondGroupBinding,
 * and 101-150 and 151-192 to two switches inside getDataBinder. Each case requires the root view's
 * tag to equal one "layout/<name>_0" string and throws IllegalArgumentException for any other tag.
 * A case then does one of two things. It either hands the root view to a one-argument binding
 * constructor, or it builds the binding in place: r_2.q maps the layout into an array of slots,
 * the constructor takes the cast slots, the dirty mask is set to -1, tags are cleared, includes
 * are linked through r_2.setContainedBinding, the binding is stored on its root, and invalidateAll
 * runs last. The nested r_2 class lets these static methods reach ViewDataBinding's protected
 * members.
 */
package com.zalvevel.remotecontrol.tv;

import util.IntAdder;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AdVisibilityBinding;
import app.databinding.AlbumItemBinding;
import app.databinding.AndroidControlBinding;
import app.databinding.AndroidControlBinding2;
import app.databinding.AndroidKeypadBinding;
import app.databinding.AnimatedSplashBinding;
import app.databinding.AppCategoryBinding;
import app.databinding.ImageTextBaseBinding;
import app.databinding.AppDetailBinding2;
import app.databinding.ImageTextBinding3;
import app.databinding.AppItemBinding;
import app.databinding.AppListItemBinding;
import app.databinding.AppListItemBinding2;
import app.databinding.BadgeBinding;
import app.databinding.BannerImplBinding;
import app.databinding.BottomNavFragmentBinding;
import app.databinding.ButtonBarBinding;
import app.databinding.ButtonShadowBindingImpl;
import app.databinding.CardItemBinding;
import app.databinding.RemoteControlBinding;
import app.databinding.CastAudioBinding2;
import app.databinding.CastAudioBinding3;
import app.databinding.CastAudioBinding5;
import app.databinding.CastAudioBinding6;
import app.databinding.CastControlBinding;
import app.databinding.CastFragmentBinding;
import app.databinding.CastIptvBinding;
import app.databinding.CastIptvDetailBinding;
import app.databinding.CastIptvFragmentBinding;
import app.databinding.CastItemBinding;
import app.databinding.CastScreenBindingImpl;
import app.databinding.CastMediaBinding2;
import app.databinding.CastMediaBinding4;
import app.databinding.CastControlsBinding;
import app.databinding.CastScreenBinding;
import app.databinding.CastSearchBindingImpl;
import app.databinding.CastThumbnailBinding;
import app.databinding.ChannelCardBinding;
import app.databinding.ChannelDetailBinding;
import app.databinding.ChannelItemBinding;
import app.databinding.ChannelItemBindingImpl;
import app.databinding.CastMediaBinding3;
import app.databinding.CircleButtonGridBinding;
import app.databinding.CircleButtonPanelBinding2;
import app.databinding.CircleButtonPanelBindingImpl;
import app.databinding.CircleButtonsBinding2;
import app.databinding.ClickableImageBinding;
import app.databinding.ConnectTvBinding2;
import app.databinding.MainActivityBinding;
import app.databinding.ConnectionStatusBinding;
import app.databinding.ContentBindingImpl;
import app.databinding.ControlAndroidBinding;
import app.databinding.ControlPadBinding;
import app.databinding.ControlPanelBinding;
import app.databinding.ControlSamsungBinding2;
import app.databinding.ControlVizioBinding;
import app.databinding.CounterTextBinding;
import databinding.CustomToastBinding;
import app.databinding.DeviceBinding;
import app.databinding.DeviceInfoBinding;
import app.databinding.DeviceItemBinding2;
import app.databinding.DeviceItemBinding4;
import app.databinding.DeviceItemBinding5;
import app.databinding.DeviceListBinding;
import app.databinding.DevicePagerBinding;
import app.databinding.EmptyLayoutBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.FireRemoteBinding;
import app.databinding.FragmentBinding;
import app.databinding.LocationFormBinding;
import app.databinding.FragmentContainerBinding3;
import app.databinding.FragmentContainerBinding4;
import app.databinding.FragmentContainerBinding5;
import app.databinding.FragmentContainerBindingImpl;
import app.databinding.FragmentHostBinding;
import app.databinding.FragmentHostBinding2;
import app.databinding.FragmentPaymentBinding;
import app.databinding.GridScreenBinding;
import app.databinding.HeaderBinding;
import app.databinding.HomeKeypadBinding;
import app.databinding.IconLabelBinding2;
import app.databinding.IconTextBinding;
import app.databinding.IconTextBinding2;
import app.databinding.CastAudioBinding;
import app.databinding.ImageGridBinding;
import app.databinding.ImageHolderBinding;
import app.databinding.ImageItemBinding;
import app.databinding.ImageItemBinding2;
import app.databinding.ImageItemBinding3;
import app.databinding.ImageOverlayBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ImageTextRowBindingImpl;
import app.databinding.ImageWithTitleBinding;
import app.databinding.InputFieldBinding2;
import app.databinding.ItemBinding;
import app.databinding.ItemBindingBase;
import app.databinding.ItemFourTextBinding;
import app.databinding.ItemHeaderBinding;
import app.databinding.ItemHeaderBinding2;
import app.databinding.ItemLanguageBinding;
import app.databinding.ItemSettingBinding;
import app.databinding.KeypadBinding;
import app.databinding.LabelBinding;
import app.databinding.LgControlBinding;
import app.databinding.LgRemoteBindingImpl;
import app.databinding.CircleButtonsBinding;
import app.databinding.ListItemBindingImpl;
import app.databinding.LoadingBinding;
import app.databinding.LoadingIndicatorBinding;
import app.databinding.LottieBinding2;
import app.databinding.LottieContainerImplBinding;
import app.databinding.LottieItemBinding;
import app.databinding.LottieTextBinding;
import app.databinding.MainScreenBinding;
import app.databinding.MainScreenBinding2;
import app.databinding.MediaDetailBinding;
import app.databinding.MediaDetailBinding2;
import app.databinding.MediaItemBinding2;
import app.databinding.NativeAdBannerBinding;
import app.databinding.NativeAdBinding;
import app.databinding.NativeAdBinding2;
import app.databinding.NativeAdBindingImpl;
import app.databinding.RokuRemoteBinding2;
import app.databinding.ImageTextBinding2;
import app.databinding.NumberTextBinding;
import app.databinding.NumpadBinding;
import app.databinding.OnBoardingContentBinding;
import app.databinding.OnboardingBinding2;
import app.databinding.OnboardingPagerBindingImpl;
import app.databinding.PaymentBinding;
import app.databinding.PaymentBindingImpl;
import app.databinding.PaymentFragmentBinding;
import app.databinding.PaymentPriceBinding;
import app.databinding.PhotoBinding;
import app.databinding.PlayerBinding3;
import app.databinding.PlayerDetailBinding;
import app.databinding.PlayerItemBinding;
import app.databinding.PlaylistItemBinding;
import app.databinding.PreviewBinding;
import app.databinding.ProgressScreenBinding;
import app.databinding.RadioGroupLayoutBinding;
import app.databinding.RatingBarBinding;
import app.databinding.RecyclerHeaderImplBinding;
import app.databinding.RemoteButtonsFullBinding;
import app.databinding.RemoteControlBinding3;
import app.databinding.RemoteControlBinding4;
import app.databinding.FourButtonBinding;
import app.databinding.RokuRemoteBinding;
import app.databinding.RokuRemoteBindingImpl;
import app.databinding.RowItemBinding;
import app.databinding.SamSungRemoteBinding;
import app.databinding.SamsungRemoteBindingImpl;
import app.databinding.ScalingImageDetailBinding;
import app.databinding.ScrollableInfoBinding;
import app.databinding.SearchBarBinding;
import app.databinding.SearchBarBinding2;
import app.databinding.SearchBarBinding3;
import app.databinding.SearchBarBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.SearchConnectBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.SearchHitBinding;
import app.databinding.SeekBarBinding;
import app.databinding.SettingsFragmentBinding;
import app.databinding.SettingsItemBindingImpl;
import app.databinding.SettingsPanelBinding;
import app.databinding.ShapeableImageBinding;
import app.databinding.ShimmerBinding;
import app.databinding.ShimmerLayoutBinding;
import app.databinding.ShimmerLayoutBindingImpl;
import app.databinding.RemoteControlBinding2;
import app.databinding.SingleViewBinding;
import app.databinding.SingleViewBindingImpl;
import app.databinding.SliderIapBinding;
import app.databinding.SonyControlBinding;
import app.databinding.SonyTouchPadBindingImpl;
import app.databinding.SubscriptionBinding;
import app.databinding.TabPagerContentBinding;
import app.databinding.TemplateBinding;
import app.databinding.TextBinding;
import app.databinding.TextFieldsBinding;
import app.databinding.TextGridBinding;
import app.databinding.TextLabelBinding;
import app.databinding.TextOnlyBindingImpl;
import app.databinding.TextPairBinding;
import app.databinding.TextPairBinding2;
import app.databinding.TextStateBinding;
import app.databinding.ThumbnailBinding;
import app.databinding.ThumbnailItemBinding;
import app.databinding.ToggleListBinding;
import app.databinding.ToolbarFormBinding;
import app.databinding.ToolbarLottieBinding;
import app.databinding.ToolbarTextBinding;
import app.databinding.TvBrandItemBinding;
import app.databinding.VidaaControlBinding;
import app.databinding.VisibilityBindingImpl;
import app.databinding.VizioControlBinding;
import app.databinding.VolumeBarBinding;
import app.databinding.WebCastBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pellalia.beta_jsc_lib.ads.custom_native.TemplateView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.zalvevel.remotecontrol.tv.view.customview.CircleButton;
import com.zalvevel.remotecontrol.tv.view.customview.ControlSamSung;
import com.zalvevel.remotecontrol.tv.view.customview.bottomnavigation.CurvedBottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a table lookup and four index ranges of 50 each to DataBinderMapper. The two static
 * builders cover the first two ranges, and the single-view getDataBinder switches over the last
 * two itself. The only state is the static layoutIds table, so one instance can serve every
 * request.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to binding indices.
    public static final SparseIntArray layoutIds;

    static {
        // The capacity is 192, exactly the number of put calls below, so the array does not resize
        // during class initialisation. Adding a layout takes one more put and one new case in the
        // range its index falls into.
        SparseIntArray sparseIntArray = new SparseIntArray(192);
        layoutIds = sparseIntArray;
        // The values run 1, 2, 3 ... 192 with no repeats, while the keys skip some ids. 0 is never
        // stored as a value, because SparseIntArray.get returns 0 for a missing key and
        // getDataBinder treats 0 or less as "no binding".
        sparseIntArray.put(2131558428, 1);
        sparseIntArray.put(2131558429, 2);
        sparseIntArray.put(2131558430, 3);
        sparseIntArray.put(2131558431, 4);
        sparseIntArray.put(2131558432, 5);
        sparseIntArray.put(2131558433, 6);
        sparseIntArray.put(2131558434, 7);
        sparseIntArray.put(2131558435, 8);
        sparseIntArray.put(2131558436, 9);
        sparseIntArray.put(2131558437, 10);
        sparseIntArray.put(2131558438, 11);
        sparseIntArray.put(2131558439, 12);
        sparseIntArray.put(2131558440, 13);
        sparseIntArray.put(2131558441, 14);
        sparseIntArray.put(2131558442, 15);
        sparseIntArray.put(2131558443, 16);
        sparseIntArray.put(2131558444, 17);
        sparseIntArray.put(2131558445, 18);
        sparseIntArray.put(2131558446, 19);
        sparseIntArray.put(2131558447, 20);
        sparseIntArray.put(2131558448, 21);
        sparseIntArray.put(2131558449, 22);
        sparseIntArray.put(2131558450, 23);
        // The key jumps here while the index only moves on by one. Keys inside such gaps are
        // absent, look up as 0, and make getDataBinder return null.
        sparseIntArray.put(2131558466, 24);
        sparseIntArray.put(2131558467, 25);
        sparseIntArray.put(2131558468, 26);
        sparseIntArray.put(2131558469, 27);
        sparseIntArray.put(2131558470, 28);
        sparseIntArray.put(2131558471, 29);
        sparseIntArray.put(2131558472, 30);
        sparseIntArray.put(2131558473, 31);
        sparseIntArray.put(2131558474, 32);
        sparseIntArray.put(2131558475, 33);
        sparseIntArray.put(2131558476, 34);
        sparseIntArray.put(2131558477, 35);
        sparseIntArray.put(2131558478, 36);
        sparseIntArray.put(2131558479, 37);
        sparseIntArray.put(2131558480, 38);
        sparseIntArray.put(2131558481, 39);
        sparseIntArray.put(2131558482, 40);
        sparseIntArray.put(2131558483, 41);
        sparseIntArray.put(2131558512, 42);
        sparseIntArray.put(2131558513, 43);
        sparseIntArray.put(2131558514, 44);
        sparseIntArray.put(2131558515, 45);
        sparseIntArray.put(2131558516, 46);
        sparseIntArray.put(2131558517, 47);
        sparseIntArray.put(2131558518, 48);
        sparseIntArray.put(2131558519, 49);
        sparseIntArray.put(2131558520, 50);
        sparseIntArray.put(2131558521, 51);
        sparseIntArray.put(2131558522, 52);
        sparseIntArray.put(2131558523, 53);
        sparseIntArray.put(2131558524, 54);
        sparseIntArray.put(2131558525, 55);
        sparseIntArray.put(2131558526, 56);
        sparseIntArray.put(2131558527, 57);
        sparseIntArray.put(2131558528, 58);
        sparseIntArray.put(2131558530, 59);
        sparseIntArray.put(2131558531, 60);
        sparseIntArray.put(2131558532, 61);
        sparseIntArray.put(2131558533, 62);
        sparseIntArray.put(2131558534, 63);
        sparseIntArray.put(2131558536, 64);
        sparseIntArray.put(2131558537, 65);
        sparseIntArray.put(2131558538, 66);
        sparseIntArray.put(2131558539, 67);
        sparseIntArray.put(2131558540, 68);
        sparseIntArray.put(2131558541, 69);
        sparseIntArray.put(2131558555, 70);
        sparseIntArray.put(2131558556, 71);
        sparseIntArray.put(2131558557, 72);
        sparseIntArray.put(2131558558, 73);
        sparseIntArray.put(2131558559, 74);
        sparseIntArray.put(2131558560, 75);
        sparseIntArray.put(2131558561, 76);
        sparseIntArray.put(2131558562, 77);
        sparseIntArray.put(2131558563, 78);
        sparseIntArray.put(2131558564, 79);
        sparseIntArray.put(2131558565, 80);
        sparseIntArray.put(2131558566, 81);
        sparseIntArray.put(2131558567, 82);
        sparseIntArray.put(2131558568, 83);
        sparseIntArray.put(2131558569, 84);
        sparseIntArray.put(2131558570, 85);
        sparseIntArray.put(2131558571, 86);
        sparseIntArray.put(2131558572, 87);
        sparseIntArray.put(2131558573, 88);
        sparseIntArray.put(2131558574, 89);
        sparseIntArray.put(2131558575, 90);
        sparseIntArray.put(2131558576, 91);
        sparseIntArray.put(2131558577, 92);
        sparseIntArray.put(2131558578, 93);
        sparseIntArray.put(2131558579, 94);
        sparseIntArray.put(2131558580, 95);
        sparseIntArray.put(2131558581, 96);
        sparseIntArray.put(2131558582, 97);
        sparseIntArray.put(2131558583, 98);
        sparseIntArray.put(2131558584, 99);
        sparseIntArray.put(2131558585, 100);
        sparseIntArray.put(2131558586, 101);
        sparseIntArray.put(2131558587, 102);
        sparseIntArray.put(2131558588, 103);
        sparseIntArray.put(2131558589, 104);
        sparseIntArray.put(2131558590, 105);
        sparseIntArray.put(2131558591, 106);
        sparseIntArray.put(2131558592, 107);
        sparseIntArray.put(2131558593, 108);
        sparseIntArray.put(2131558594, 109);
        sparseIntArray.put(2131558595, 110);
        sparseIntArray.put(2131558596, 111);
        sparseIntArray.put(2131558597, 112);
        sparseIntArray.put(2131558598, 113);
        sparseIntArray.put(2131558599, 114);
        sparseIntArray.put(2131558600, 115);
        sparseIntArray.put(2131558601, 116);
        sparseIntArray.put(2131558602, 117);
        sparseIntArray.put(2131558603, 118);
        sparseIntArray.put(2131558604, 119);
        sparseIntArray.put(2131558605, 120);
        sparseIntArray.put(2131558606, 121);
        sparseIntArray.put(2131558607, 122);
        sparseIntArray.put(2131558608, 123);
        sparseIntArray.put(2131558609, 124);
        sparseIntArray.put(2131558610, 125);
        sparseIntArray.put(2131558611, 126);
        sparseIntArray.put(2131558612, 127);
        sparseIntArray.put(2131558613, 128);
        sparseIntArray.put(2131558614, 129);
        sparseIntArray.put(2131558615, 130);
        sparseIntArray.put(2131558616, 131);
        sparseIntArray.put(2131558617, 132);
        sparseIntArray.put(2131558618, 133);
        sparseIntArray.put(2131558619, 134);
        sparseIntArray.put(2131558620, 135);
        sparseIntArray.put(2131558621, 136);
        sparseIntArray.put(2131558622, 137);
        sparseIntArray.put(2131558623, 138);
        sparseIntArray.put(2131558631, 139);
        sparseIntArray.put(2131558632, 140);
        sparseIntArray.put(2131558633, 141);
        sparseIntArray.put(2131558634, 142);
        sparseIntArray.put(2131558635, 143);
        sparseIntArray.put(2131558636, 144);
        sparseIntArray.put(2131558637, 145);
        sparseIntArray.put(2131558638, 146);
        sparseIntArray.put(2131558639, 147);
        sparseIntArray.put(2131558640, 148);
        sparseIntArray.put(2131558641, 149);
        sparseIntArray.put(2131558642, 150);
        sparseIntArray.put(2131558643, 151);
        sparseIntArray.put(2131558644, 152);
        sparseIntArray.put(2131558645, 153);
        sparseIntArray.put(2131558646, 154);
        sparseIntArray.put(2131558647, 155);
        sparseIntArray.put(2131558648, 156);
        sparseIntArray.put(2131558649, 157);
        sparseIntArray.put(2131558650, 158);
        sparseIntArray.put(2131558651, 159);
        sparseIntArray.put(2131558652, 160);
        sparseIntArray.put(2131558653, 161);
        sparseIntArray.put(2131558654, 162);
        sparseIntArray.put(2131558655, 163);
        sparseIntArray.put(2131558656, 164);
        sparseIntArray.put(2131558657, 165);
        sparseIntArray.put(2131558658, 166);
        sparseIntArray.put(2131558659, 167);
        sparseIntArray.put(2131558660, 168);
        sparseIntArray.put(2131558661, 169);
        sparseIntArray.put(2131558662, 170);
        sparseIntArray.put(2131558663, 171);
        sparseIntArray.put(2131558664, 172);
        sparseIntArray.put(2131558665, 173);
        sparseIntArray.put(2131558666, 174);
        sparseIntArray.put(2131558668, 175);
        sparseIntArray.put(2131558669, 176);
        sparseIntArray.put(2131558670, 177);
        sparseIntArray.put(2131558672, 178);
        sparseIntArray.put(2131558673, 179);
        sparseIntArray.put(2131558674, 180);
        sparseIntArray.put(2131558675, 181);
        sparseIntArray.put(2131558676, 182);
        sparseIntArray.put(2131558677, 183);
        sparseIntArray.put(2131558678, 184);
        sparseIntArray.put(2131558679, 185);
        sparseIntArray.put(2131558682, 186);
        sparseIntArray.put(2131558683, 187);
        sparseIntArray.put(2131558684, 188);
        sparseIntArray.put(2131558685, 189);
        sparseIntArray.put(2131558687, 190);
        sparseIntArray.put(2131558688, 191);
        // This is the last entry. In getDataBinder, index 192 gives (192 - 1) / 50 = 3 and then
        // 192 - 151 = 41, which is the view_spotlight_device case. An index of 201 or more would
        // give group 4 and a null result.
        sparseIntArray.put(2131558862, 192);
    }

    /**
     * Handles indices 1 to 50 only. obj is the root view's tag as read by getDataBinder, and it
     * must equal the single layout string of its case; otherwise IllegalArgumentException is
     * thrown even though the index itself is valid. An index outside 1 to 50 falls to default and
     * yields null.
     */
    public static ViewDataBinding createFirstGroupBinding(View view, int bindingIndex, Object obj) {
        // Subtracting 1 makes the cases zero-based: index 1 is case 0 (activity_api1), index 24 is
        // case 23 (banner_ads), and index 50 is case 49 (dialog_connect_input_code).
        switch (bindingIndex - 1) {
            case 0:
                // equals is called on the literal, so a null or non-String obj does not throw
                // here. Such a tag simply fails the check and reaches the IllegalArgumentException
                // below.
                if ("layout/activity_api1_0".equals(obj)) {
                    // One-argument cases pass the whole root view to the binding's constructor and
                    // return it directly. This method does no slot mapping, dirty-flag setting or
                    // root tagging for them.
                    return new PaymentBinding(view);
                }
                // The message is whatever IntAdder.describeTag returns for the received tag and
                // this prefix. Every mismatch in this file builds its message this way; only the
                // layout name in the prefix changes.
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_api1 is invalid. Received: "));
            case 1:
                // Index 2. Class names do not follow layout names (activity_app_detail gives
                // AppDetailBinding2, activity_cast_audio gives FragmentBinding), so find a case by
                // its index or tag string, not by its class.
                if ("layout/activity_app_detail_0".equals(obj)) {
                    return new AppDetailBinding2(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_app_detail is invalid. Received: "));
            case 2:
                // Index 3. Only the exact string with the _0 suffix is accepted. A tag for the
                // same layout with any other suffix, or in different letter case, fails the check.
                if ("layout/activity_cast_audio_0".equals(obj)) {
                    return new FragmentBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_cast_audio is invalid. Received: "));
            case 3:
                if ("layout/activity_cast_image_search_0".equals(obj)) {
                    return new FragmentHostBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_cast_image_search is invalid. Received: "));
            case 4:
                if ("layout/activity_cast_iptvactivity_0".equals(obj)) {
                    return new FragmentContainerBinding4(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_cast_iptvactivity is invalid. Received: "));
            case 5:
                if ("layout/activity_cast_media_0".equals(obj)) {
                    return new FragmentContainerBinding5(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_cast_media is invalid. Received: "));
            case 6: {
                // Multi-step cases invert the check so the throw comes first and the build steps
                // below run only for a matching tag. A wrong tag gets the same outcome as in the
                // one-line cases.
                if (!"layout/activity_cast_youtube_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_cast_youtube is invalid. Received: "));
                }
                // Index 7. q maps the layout into two slots with no include table. Only slot 0,
                // the root, is read afterwards, because EmptyLayoutBinding's constructor takes no
                // mapped views.
                Object[] bindings = r_2.q(view, 2, null, EmptyLayoutBinding.VIEWS_WITH_IDS);
                // This three-argument constructor receives the root view, 0 and null. Most other
                // in-place cases use (component, root, views...) constructors instead.
                EmptyLayoutBinding emptyLayoutBinding = new EmptyLayoutBinding(view, 0, null);
                // -1L sets all 64 bits of the dirty mask. The field is named dirtyFlags in this
                // class and mDirtyFlags in others, so a copied case must use the field name of its
                // own binding class.
                emptyLayoutBinding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // Stores the binding on the root view under the library's dataBinding id. This
                // comes before invalidateAll, so the binding is already attached to its root when
                // it asks for a rebind.
                r_2.setRootTag(emptyLayoutBinding, view);
                // In every in-place case this is the last step before return, after tags are
                // cleared, includes are linked and the root tag is set.
                emptyLayoutBinding.invalidateAll();
                return emptyLayoutBinding;
            }
            case 7: {
                if (!"layout/activity_home_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_home is invalid. Received: "));
                }
                // Index 8. Three slots with the id table viewIdIndex. Slot 2
                // (CurvedBottomNavigationView) is passed before slot 1 (ViewPager2): the
                // constructor's parameter order, not the slot order, decides which cast goes
                // where.
                Object[] bindings = r_2.q(view, 3, null, BottomNavFragmentBinding.viewIdIndex);
                BottomNavFragmentBinding bottomNavFragmentBinding = new BottomNavFragmentBinding(null, view,
                        (CurvedBottomNavigationView) bindings[2], (ViewPager2) bindings[1]);
                bottomNavFragmentBinding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(bottomNavFragmentBinding, view);
                bottomNavFragmentBinding.invalidateAll();
                return bottomNavFragmentBinding;
            }
            case 8:
                // Index 9, activity_iap. Index 10 below, activity_iap2, builds a different class,
                // PaymentBindingImpl, also from the whole view.
                if ("layout/activity_iap_0".equals(obj)) {
                    return new PaymentFragmentBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_iap is invalid. Received: "));
            case 9:
                if ("layout/activity_iap2_0".equals(obj)) {
                    return new PaymentBindingImpl(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_iap2 is invalid. Received: "));
            case 10:
                // Index 11. The tag keeps the layout's own spelling, activity_install_app_on_roku,
                // and String.equals compares it exactly and case-sensitively.
                if ("layout/activity_install_app_on_roku_0".equals(obj)) {
                    return new OnboardingBinding2(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_install_app_on_roku is invalid. Received: "));
            case 11: {
                if (!"layout/activity_ir_device_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_ir_device is invalid. Received: "));
                }
                // Index 12. Two slots: slot 1 is the FragmentContainerView the binding keeps, and
                // slot 0 is the root whose tag is cleared below.
                Object[] bindings = r_2.q(view, 2, null, FragmentHostBinding2.sViewsWithIds);
                FragmentHostBinding2 fragmentHostBinding2 = new FragmentHostBinding2(null, view,
                        (FragmentContainerView) bindings[1]);
                // This class names its mask mDirtyFlags, unlike the classes in indices 7 and 8.
                fragmentHostBinding2.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(fragmentHostBinding2, view);
                fragmentHostBinding2.invalidateAll();
                return fragmentHostBinding2;
            }
            case 12:
                // Index 13, activity_language, builds ItemLanguageBinding. Index 161,
                // item_language, builds a separate class, VisibilityBindingImpl.
                if ("layout/activity_language_0".equals(obj)) {
                    return new ItemLanguageBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_language is invalid. Received: "));
            case 13: {
                if (!"layout/activity_main_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_main is invalid. Received: "));
                }
                // Index 14. activity_main has grown views since (26 slots); its binding, a
                // ConnectTvStatusBinding, is built by MainActivityBinding.bind.
                return MainActivityBinding.bind(view);
            }
            case 14: {
                if (!"layout/activity_onboarding_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_onboarding is invalid. Received: "));
                }
                // Index 15. q gets neither an include table nor an id table, so slot 1, the
                // ViewPager2, is not located through any id table.
                Object[] bindings = r_2.q(view, 2, null, null);
                // The binding keeps the pager in its viewPager field, which is why the pager's tag
                // is cleared through that field below.
                DevicePagerBinding devicePagerBinding = new DevicePagerBinding(null, view, (ViewPager2) bindings[1]);
                devicePagerBinding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // With no id table, the pager's tag is cleared along with the root's. The other
                // cases that pass null for viewsWithIds (indices 73, 77, 139, 153 and 191) clear
                // the tags of their plain views in the same way.
                devicePagerBinding.viewPager.setTag(null);
                r_2.setRootTag(devicePagerBinding, view);
                devicePagerBinding.invalidateAll();
                return devicePagerBinding;
            }
            case 15: {
                if (!"layout/activity_policy_and_term_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_policy_and_term is invalid. Received: "));
                }
                // Index 16. Six slots with an id table. Slots 1 to 5 all reach the constructor, in
                // the order 2, 1, 5, 3, 4.
                Object[] bindings = r_2.q(view, 6, null, SettingsItemBindingImpl.sViewsWithIds);
                SettingsItemBindingImpl settingsItemBindingImpl = new SettingsItemBindingImpl(null, view,
                        (ImageView) bindings[2], (CircularProgressIndicator) bindings[1], (TextView) bindings[5],
                        (TextView) bindings[3], (View) bindings[4]);
                settingsItemBindingImpl.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                // Of the five passed views, only the one held in progressIndicator has its tag
                // cleared besides the root. The others are left as q returned them.
                settingsItemBindingImpl.progressIndicator.setTag(null);
                r_2.setRootTag(settingsItemBindingImpl, view);
                settingsItemBindingImpl.invalidateAll();
                return settingsItemBindingImpl;
            }
            case 16: {
                if (!"layout/activity_rating_feed_back_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_rating_feed_back is invalid. Received: "));
                }
                // Index 17. The first argument to q is the binding's includes array, and slot 2
                // comes back as an ItemBindingBase (layout_toolbar) rather than a plain view. Slot 3 is read by
                // nothing here.
                Object[] bindings = r_2.q(view, 5, ToolbarFormBinding.sIncludes, ToolbarFormBinding.sViewsWithIds);
                // Constructor order: TextView from slot 1, EditText from slot 4, include from slot
                // 2. A cast that does not match what q put in a slot fails at runtime with
                // ClassCastException.
                ToolbarFormBinding toolbarFormBinding = new ToolbarFormBinding(null, view, (TextView) bindings[1],
                        (EditText) bindings[4], (ItemBindingBase) bindings[2]);
                toolbarFormBinding.mDirtyFlags = -1L;
                // Only btnSend and the root have their tags cleared. The EditText passed from slot
                // 4 keeps its tag.
                toolbarFormBinding.btnSend.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                // setContainedBinding runs only when the include slot holds a binding, so this
                // case never passes a null included binding to the reflective call.
                if (toolbarFormBinding.toolbarLayout != null) {
                    r_2.setContainedBinding(toolbarFormBinding, toolbarFormBinding.toolbarLayout);
                }
                r_2.setRootTag(toolbarFormBinding, view);
                toolbarFormBinding.invalidateAll();
                return toolbarFormBinding;
            }
            case 17: {
                if (!"layout/activity_save_device_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_save_device is invalid. Received: "));
                }
                // Index 18. Same shape as index 12: two slots, with slot 1 a
                // FragmentContainerView, but its own class and id table.
                Object[] bindings = r_2.q(view, 2, null, FragmentContainerBindingImpl.sViewsWithIds);
                FragmentContainerBindingImpl fragmentContainerBindingImpl = new FragmentContainerBindingImpl(null, view,
                        (FragmentContainerView) bindings[1]);
                fragmentContainerBindingImpl.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(fragmentContainerBindingImpl, view);
                fragmentContainerBindingImpl.invalidateAll();
                return fragmentContainerBindingImpl;
            }
            case 18: {
                if (!"layout/activity_searching_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_searching is invalid. Received: "));
                }
                // Index 19. Two slots, and only the root is read. SingleViewBinding uses the
                // three-argument (view, 0, null) constructor, like index 7.
                Object[] bindings = r_2.q(view, 2, null, SingleViewBinding.sViewsWithIds);
                SingleViewBinding singleViewBinding = new SingleViewBinding(view, 0, null);
                singleViewBinding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(singleViewBinding, view);
                singleViewBinding.invalidateAll();
                return singleViewBinding;
            }
            case 19:
                if ("layout/activity_setting_0".equals(obj)) {
                    // Index 20, activity_setting. SettingsFragmentBinding takes the whole view.
                    return new SettingsFragmentBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_setting is invalid. Received: "));
            case 20: {
                if (!"layout/activity_splash_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_splash is invalid. Received: "));
                }
                // Index 21. Five slots; slot 4 is mapped but not read. Slot 0 goes into the
                // constructor as a field rather than being cast and cleared separately.
                Object[] bindings = r_2.q(view, 5, null, LottieContainerImplBinding.viewIdMap);
                // Constructor order: View from slot 2, LottieAnimationView from slot 3, TextView
                // from slot 1, then the root ConstraintLayout from slot 0.
                LottieContainerImplBinding lottieContainerImplBinding = new LottieContainerImplBinding(null, view,
                        (View) bindings[2], (LottieAnimationView) bindings[3], (TextView) bindings[1],
                        (ConstraintLayout) bindings[0]);
                lottieContainerImplBinding.mDirtyFlags = -1L;
                // The root's tag is cleared on the next line through the container field, which
                // holds slot 0. loading is the only other view cleared.
                lottieContainerImplBinding.loading.setTag(null);
                lottieContainerImplBinding.container.setTag(null);
                r_2.setRootTag(lottieContainerImplBinding, view);
                lottieContainerImplBinding.invalidateAll();
                return lottieContainerImplBinding;
            }
            case 21: {
                if (!"layout/activity_store_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_store is invalid. Received: "));
                }
                // Index 22. Four slots: slot 1 is an ItemBindingBase (layout_toolbar), slot 3 a ProgressBar and
                // slot 2 a RecyclerView.
                Object[] bindings = r_2.q(view, 4, ProgressScreenBinding.sIncludes, ProgressScreenBinding.sViewsWithIds);
                ProgressScreenBinding progressScreenBinding = new ProgressScreenBinding(null, view,
                        (ItemBindingBase) bindings[1], (ProgressBar) bindings[3], (RecyclerView) bindings[2]);
                progressScreenBinding.mDirtyFlags = -1L;
                // header holds the include from slot 1. If q left that slot null, the link is
                // skipped and the binding is built without a contained child.
                if (progressScreenBinding.header != null) {
                    r_2.setContainedBinding(progressScreenBinding, progressScreenBinding.header);
                }
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(progressScreenBinding, view);
                progressScreenBinding.invalidateAll();
                return progressScreenBinding;
            }
            case 22: {
                if (!"layout/activity_tutorial_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for activity_tutorial is invalid. Received: "));
                }
                // Index 23. Two slots, and only the root is read. ImageHolderBinding takes (view,
                // 0, null).
                Object[] bindings = r_2.q(view, 2, null, ImageHolderBinding.sViewsWithIds);
                ImageHolderBinding imageHolderBinding = new ImageHolderBinding(view, 0, null);
                imageHolderBinding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(imageHolderBinding, view);
                imageHolderBinding.invalidateAll();
                return imageHolderBinding;
            }
            case 23: {
                if (!"layout/banner_ads_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for banner_ads is invalid. Received: "));
                }
                // Index 24, reached by 24 - 1 = 23. Three slots: a FrameLayout at slot 1 and a
                // ShimmerFrameLayout at slot 2, both passed on. Only the root's tag is cleared.
                Object[] bindings = r_2.q(view, 3, null, ShimmerLayoutBindingImpl.SPARSE_VIEW_IDS);
                ShimmerLayoutBindingImpl shimmerLayoutBindingImpl = new ShimmerLayoutBindingImpl(null, view,
                        (FrameLayout) bindings[1], (ShimmerFrameLayout) bindings[2]);
                shimmerLayoutBindingImpl.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(shimmerLayoutBindingImpl, view);
                shimmerLayoutBindingImpl.invalidateAll();
                return shimmerLayoutBindingImpl;
            }
            case 24: {
                if (!"layout/bottom_sheet_connect_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_connect is invalid. Received: "));
                }
                // Index 25. Eight slots; slots 2 and 5 are mapped but not read. Slot 0 is passed
                // as containerLayout, so its tag is cleared through that field rather than through
                // a cast.
                Object[] bindings = r_2.q(view, 8, null, ImageOverlayBinding.viewsWithIds);
                // ImageViews come from slots 1, 3 and 6, the TextView from slot 7, and a plain
                // View from slot 4.
                ImageOverlayBinding imageOverlayBinding = new ImageOverlayBinding(null, view,
                        (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[3],
                        (ImageView) bindings[6], (TextView) bindings[7], (View) bindings[4]);
                imageOverlayBinding.dirtyFlags = -1L;
                imageOverlayBinding.containerLayout.setTag(null);
                // leftIcon is the only non-root view cleared here; the other four passed views
                // keep their tags.
                imageOverlayBinding.leftIcon.setTag(null);
                r_2.setRootTag(imageOverlayBinding, view);
                imageOverlayBinding.invalidateAll();
                return imageOverlayBinding;
            }
            case 25:
                // Index 26. The six bottom_sheet_faq_* layouts, indices 26 to 31, build six
                // different classes. Only index 30 is built in place.
                if ("layout/bottom_sheet_faq_android_0".equals(obj)) {
                    return new SubscriptionBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_faq_android is invalid. Received: "));
            case 26:
                if ("layout/bottom_sheet_faq_fire_0".equals(obj)) {
                    return new PlayerDetailBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_faq_fire is invalid. Received: "));
            case 27:
                if ("layout/bottom_sheet_faq_lg_0".equals(obj)) {
                    return new ToggleListBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_faq_lg is invalid. Received: "));
            case 28:
                if ("layout/bottom_sheet_faq_roku_0".equals(obj)) {
                    return new ScrollableInfoBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_faq_roku is invalid. Received: "));
            case 29: {
                if (!"layout/bottom_sheet_faq_sony_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_faq_sony is invalid. Received: "));
                }
                // Index 30 has the widest mapping in this file: 41 slots. Slots 33 and 35 are
                // mapped but never read, and the remaining 38 views from slots 1 to 40 go to the
                // constructor.
                Object[] bindings = r_2.q(view, 41, null, MediaDetailBinding2.viewIds);
                // The first 14 arguments are ImageViews and the remaining 24 are TextViews. The
                // slot order jumps (1, 10, 18, 25 ...), so any change to the layout's slot
                // numbering must be mirrored in each cast.
                MediaDetailBinding2 mediaDetailBinding2 = new MediaDetailBinding2(null, view,
                        (ImageView) bindings[1], (ImageView) bindings[10], (ImageView) bindings[18],
                        (ImageView) bindings[25], (ImageView) bindings[29], (ImageView) bindings[6],
                        (ImageView) bindings[21], (ImageView) bindings[32], (ImageView) bindings[34],
                        (ImageView) bindings[2], (ImageView) bindings[11], (ImageView) bindings[19],
                        (ImageView) bindings[26], (ImageView) bindings[30], (TextView) bindings[3],
                        (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[8],
                        (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[20],
                        (TextView) bindings[22], (TextView) bindings[13], (TextView) bindings[14],
                        (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17],
                        (TextView) bindings[23], (TextView) bindings[27], (TextView) bindings[28],
                        (TextView) bindings[31], (TextView) bindings[24], (TextView) bindings[36],
                        (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[39],
                        (TextView) bindings[40]);
                mediaDetailBinding2.dirtyFlags = -1L;
                // Twelve image fields, the root and nineteen text fields are cleared. The other
                // seven of the 38 passed views keep whatever tags they had.
                mediaDetailBinding2.imageView1.setTag(null);
                mediaDetailBinding2.imageView10.setTag(null);
                mediaDetailBinding2.imageView18.setTag(null);
                mediaDetailBinding2.imageView25.setTag(null);
                mediaDetailBinding2.imageView29.setTag(null);
                mediaDetailBinding2.imageView6.setTag(null);
                mediaDetailBinding2.imageView21.setTag(null);
                mediaDetailBinding2.imageView2.setTag(null);
                mediaDetailBinding2.imageView11.setTag(null);
                mediaDetailBinding2.imageView19.setTag(null);
                mediaDetailBinding2.imageView26.setTag(null);
                mediaDetailBinding2.imageView30.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                mediaDetailBinding2.textView3.setTag(null);
                mediaDetailBinding2.textView4.setTag(null);
                mediaDetailBinding2.textView5.setTag(null);
                mediaDetailBinding2.textView7.setTag(null);
                mediaDetailBinding2.textView8.setTag(null);
                mediaDetailBinding2.textView9.setTag(null);
                mediaDetailBinding2.textView12.setTag(null);
                mediaDetailBinding2.textView20.setTag(null);
                mediaDetailBinding2.textView22.setTag(null);
                mediaDetailBinding2.textView13.setTag(null);
                mediaDetailBinding2.textView14.setTag(null);
                mediaDetailBinding2.textView15.setTag(null);
                mediaDetailBinding2.textView16.setTag(null);
                mediaDetailBinding2.textView17.setTag(null);
                mediaDetailBinding2.textView23.setTag(null);
                mediaDetailBinding2.textView27.setTag(null);
                mediaDetailBinding2.textView28.setTag(null);
                mediaDetailBinding2.textView31.setTag(null);
                mediaDetailBinding2.textView24.setTag(null);
                r_2.setRootTag(mediaDetailBinding2, view);
                mediaDetailBinding2.invalidateAll();
                return mediaDetailBinding2;
            }
            case 30:
                if ("layout/bottom_sheet_faq_ss_0".equals(obj)) {
                    // Index 31, bottom_sheet_faq_ss. ControlPanelBinding builds it from the whole
                    // view.
                    return new ControlPanelBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_faq_ss is invalid. Received: "));
            case 31:
                if ("layout/bottom_sheet_iap_0".equals(obj)) {
                    // Index 32, bottom_sheet_iap. Index 33 below, bottom_sheet_iap_resume, is
                    // built in place with 23 slots.
                    return new FragmentPaymentBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_iap is invalid. Received: "));
            case 32: {
                if (!"layout/bottom_sheet_iap_resume_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_iap_resume is invalid. Received: "));
                }
                // Index 33. 23 slots; slots 8 to 15 are mapped but not read. The other 14 non-root
                // slots reach the constructor.
                Object[] bindings = r_2.q(view, 23, null, PaymentPriceBinding.VIEWS_WITH_IDS);
                // Order: ImageView 6, TextViews 16, 20, 21 and 17, View 5, ImageViews 1 to 3,
                // TextView 4, then Views 22, 7, 18 and 19.
                PaymentPriceBinding paymentPriceBinding = new PaymentPriceBinding(null, view, (ImageView) bindings[6],
                        (TextView) bindings[16], (TextView) bindings[20], (TextView) bindings[21],
                        (TextView) bindings[17], (View) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2],
                        (ImageView) bindings[3], (TextView) bindings[4], (View) bindings[22], (View) bindings[7],
                        (View) bindings[18], (View) bindings[19]);
                paymentPriceBinding.dirtyFlags = -1L;
                // Three image fields and countText lose their tags, along with the root.
                paymentPriceBinding.imageOne.setTag(null);
                paymentPriceBinding.imageTwo.setTag(null);
                paymentPriceBinding.imageThree.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                paymentPriceBinding.countText.setTag(null);
                r_2.setRootTag(paymentPriceBinding, view);
                paymentPriceBinding.invalidateAll();
                return paymentPriceBinding;
            }
            case 33: {
                if (!"layout/bottom_sheet_input_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_input is invalid. Received: "));
                }
                // Index 34. Ten slots, of which only 0, 2, 3, 4 and 5 are read. Slot 0 is stored
                // in the root field, and its tag is cleared through that field.
                Object[] bindings = r_2.q(view, 10, null, RadioGroupLayoutBinding.viewIdIndex);
                RadioGroupLayoutBinding radioGroupLayoutBinding = new RadioGroupLayoutBinding(null, view,
                        (ConstraintLayout) bindings[0], (TextView) bindings[4], (ImageView) bindings[2],
                        (View) bindings[3], (RadioGroup) bindings[5]);
                radioGroupLayoutBinding.mDirtyFlags = -1L;
                radioGroupLayoutBinding.root.setTag(null);
                r_2.setRootTag(radioGroupLayoutBinding, view);
                radioGroupLayoutBinding.invalidateAll();
                return radioGroupLayoutBinding;
            }
            case 34: {
                if (!"layout/bottom_sheet_instruction_fire_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_instruction_fire is invalid. Received: "));
                }
                // Index 35. 19 slots. The constructor reads slot 18 and then slots 1 to 6, leaving
                // slots 7 to 17 mapped but not read.
                Object[] bindings = r_2.q(view, 19, null, ImageGridBinding.viewIdIndex);
                ImageGridBinding imageGridBinding = new ImageGridBinding(null, view, (TextView) bindings[18],
                        (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                        (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6]);
                imageGridBinding.mDirtyFlags = -1L;
                // All six image fields lose their tags, then the root does. The TextView from slot
                // 18 keeps its tag.
                imageGridBinding.imageView1.setTag(null);
                imageGridBinding.imageView2.setTag(null);
                imageGridBinding.imageView3.setTag(null);
                imageGridBinding.imageView4.setTag(null);
                imageGridBinding.imageView5.setTag(null);
                imageGridBinding.imageView6.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(imageGridBinding, view);
                imageGridBinding.invalidateAll();
                return imageGridBinding;
            }
            case 35: {
                if (!"layout/bottom_sheet_instruction_ss_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_instruction_ss is invalid. Received: "));
                }
                // Index 36. Five slots, and only slot 4 is read. Slots 1 to 3 are mapped but not
                // passed on.
                Object[] bindings = r_2.q(view, 5, null, ToolbarTextBinding.VIEW_INDEX_MAP);
                ToolbarTextBinding toolbarTextBinding = new ToolbarTextBinding(null, view, (TextView) bindings[4]);
                toolbarTextBinding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(toolbarTextBinding, view);
                toolbarTextBinding.invalidateAll();
                return toolbarTextBinding;
            }
            case 36: {
                if (!"layout/bottom_sheet_tips_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_tips is invalid. Received: "));
                }
                // Index 37. 16 slots, and every one of slots 1 to 15 is read: six ImageViews, six
                // CircleButtons (slots 10 to 15) and three TextViews (slots 4, 7 and 9).
                Object[] bindings = r_2.q(view, 16, null, RemoteControlBinding4.VIEW_IDS);
                RemoteControlBinding4 remoteControlBinding4 = new RemoteControlBinding4(null, view,
                        (ImageView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[8],
                        (ImageView) bindings[6], (ImageView) bindings[1], (ImageView) bindings[3],
                        (CircleButton) bindings[14], (CircleButton) bindings[15], (CircleButton) bindings[13],
                        (CircleButton) bindings[10], (CircleButton) bindings[12], (CircleButton) bindings[11],
                        (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[9]);
                remoteControlBinding4.dirtyFlags = -1L;
                // Five image fields and two text fields are cleared, plus the root. None of the
                // six CircleButtons is cleared.
                remoteControlBinding4.mImageOne.setTag(null);
                remoteControlBinding4.mImageTwo.setTag(null);
                remoteControlBinding4.mImageFour.setTag(null);
                remoteControlBinding4.mImageFive.setTag(null);
                remoteControlBinding4.mImageSix.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                remoteControlBinding4.mTextOne.setTag(null);
                remoteControlBinding4.mTextTwo.setTag(null);
                r_2.setRootTag(remoteControlBinding4, view);
                remoteControlBinding4.invalidateAll();
                return remoteControlBinding4;
            }
            case 37: {
                if (!"layout/bottom_sheet_tt_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_tt is invalid. Received: "));
                }
                // Index 38. Nine slots; slots 2, 3 and 4 are not read. The constructor takes
                // TextViews 6 and 7, ImageView 1, and Views 8 and 5.
                Object[] bindings = r_2.q(view, 9, null, ChannelDetailBinding.sViewsWithIds);
                ChannelDetailBinding channelDetailBinding = new ChannelDetailBinding(null, view,
                        (TextView) bindings[6], (TextView) bindings[7], (ImageView) bindings[1], (View) bindings[8],
                        (View) bindings[5]);
                channelDetailBinding.mDirtyFlags = -1L;
                // Only the thumbnail field and the root lose their tags.
                channelDetailBinding.thumbnail.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(channelDetailBinding, view);
                channelDetailBinding.invalidateAll();
                return channelDetailBinding;
            }
            case 38: {
                if (!"layout/bottom_sheet_tutorial_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_tutorial is invalid. Received: "));
                }
                // Index 39. Five slots, all of 1 to 4 read: ViewPager2 from slot 1,
                // WormDotsIndicator from slot 2, and the TextViews from slots 3 and 4, passed as 4
                // then 3.
                Object[] bindings = r_2.q(view, 5, null, OnboardingPagerBindingImpl.sViewsWithIds);
                OnboardingPagerBindingImpl onboardingPagerBindingImpl = new OnboardingPagerBindingImpl(null, view,
                        (WormDotsIndicator) bindings[2], (TextView) bindings[4], (TextView) bindings[3],
                        (ViewPager2) bindings[1]);
                onboardingPagerBindingImpl.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(onboardingPagerBindingImpl, view);
                onboardingPagerBindingImpl.invalidateAll();
                return onboardingPagerBindingImpl;
            }
            case 39: {
                if (!"layout/bottom_sheet_useful_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_useful is invalid. Received: "));
                }
                // Index 40. 19 slots. The constructor reads twelve of them (1, 3, 5, 6, 8, 9, 10,
                // 13, 14, 15, 17, 18) and leaves 2, 4, 7, 11, 12 and 16 unread. Slots 6, 10 and 15
                // are ShapeableImageViews.
                Object[] bindings = r_2.q(view, 19, null, SettingsPanelBinding.sViewsWithIds);
                SettingsPanelBinding settingsPanelBinding = new SettingsPanelBinding(null, view,
                        (ImageView) bindings[1], (ShapeableImageView) bindings[6], (ShapeableImageView) bindings[10],
                        (ShapeableImageView) bindings[15], (ImageView) bindings[3], (TextView) bindings[8],
                        (TextView) bindings[13], (TextView) bindings[17], (TextView) bindings[5],
                        (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[18]);
                // No passed view has its tag cleared in this case; only the root does, on the next
                // line.
                settingsPanelBinding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(settingsPanelBinding, view);
                settingsPanelBinding.invalidateAll();
                return settingsPanelBinding;
            }
            case 40:
                if ("layout/bottom_sheet_voice_control_0".equals(obj)) {
                    // Index 41, bottom_sheet_voice_control, ends the bottom sheet run. Indices 42
                    // to 50 are the dialog_* layouts up to dialog_connect_input_code.
                    return new MainScreenBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for bottom_sheet_voice_control is invalid. Received: "));
            case 41: {
                if (!"layout/dialog_abcd_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_abcd is invalid. Received: "));
                }
                // Index 42. Eight slots, yet only slot 3 is read besides the root.
                Object[] bindings = r_2.q(view, 8, null, SingleViewBindingImpl.sViewsWithIds);
                SingleViewBindingImpl singleViewBindingImpl = new SingleViewBindingImpl(null, view, (View) bindings[3]);
                singleViewBindingImpl.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(singleViewBindingImpl, view);
                singleViewBindingImpl.invalidateAll();
                return singleViewBindingImpl;
            }
            case 42: {
                if (!"layout/dialog_add_iptv_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_add_iptv is invalid. Received: "));
                }
                // Index 43. Six slots; slots 2 to 5 are read (passed as 4, 5, 2, 3) and slot 1 is
                // not.
                Object[] bindings = r_2.q(view, 6, null, TextGridBinding.sViewsWithIds);
                TextGridBinding textGridBinding = new TextGridBinding(null, view, (TextView) bindings[4],
                        (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
                textGridBinding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(textGridBinding, view);
                textGridBinding.invalidateAll();
                return textGridBinding;
            }
            case 43: {
                if (!"layout/dialog_ads_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_ads is invalid. Received: "));
                }
                // Index 44. Eight slots; slots 3 and 6 are not read. ImageViews come from slots 2
                // and 1, TextViews from slots 7 and 4, and a plain View from slot 5.
                Object[] bindings = r_2.q(view, 8, null, ImageTextRowBindingImpl.sViewsWithIds);
                ImageTextRowBindingImpl imageTextRowBindingImpl = new ImageTextRowBindingImpl(null, view,
                        (ImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[4],
                        (ImageView) bindings[1], (View) bindings[5]);
                imageTextRowBindingImpl.mDirtyFlags = -1L;
                // rightImage is the one passed view cleared besides the root.
                imageTextRowBindingImpl.rightImage.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(imageTextRowBindingImpl, view);
                imageTextRowBindingImpl.invalidateAll();
                return imageTextRowBindingImpl;
            }
            case 44: {
                if (!"layout/dialog_basic_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_basic is invalid. Received: "));
                }
                // Index 45. Six slots, all of 1 to 5 read: TextViews 4, 5, 3 and 2, and the
                // ImageView at slot 1.
                Object[] bindings = r_2.q(view, 6, null, TextFieldsBinding.sViewsWithIds);
                TextFieldsBinding textFieldsBinding = new TextFieldsBinding(null, view, (TextView) bindings[4],
                        (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[3],
                        (TextView) bindings[2]);
                textFieldsBinding.mDirtyFlags = -1L;
                // icon is the only passed view that loses its tag.
                textFieldsBinding.icon.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(textFieldsBinding, view);
                textFieldsBinding.invalidateAll();
                return textFieldsBinding;
            }
            case 45: {
                if (!"layout/dialog_cast_only_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_cast_only is invalid. Received: "));
                }
                // Index 46. Five slots, of which only the root is used. HeaderBinding takes (view,
                // 0, null).
                Object[] bindings = r_2.q(view, 5, null, HeaderBinding.viewIdMap);
                HeaderBinding headerBinding = new HeaderBinding(view, 0, null);
                headerBinding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(headerBinding, view);
                headerBinding.invalidateAll();
                return headerBinding;
            }
            case 46: {
                if (!"layout/dialog_connect_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_connect is invalid. Received: "));
                }
                // Index 47. Five slots, all read: TextView 4, ImageView 2, LottieAnimationView 1
                // and TextView 3. No passed view has its tag cleared.
                Object[] bindings = r_2.q(view, 5, null, LottieItemBinding.viewIds);
                LottieItemBinding lottieItemBinding = new LottieItemBinding(null, view, (TextView) bindings[4],
                        (ImageView) bindings[2], (LottieAnimationView) bindings[1], (TextView) bindings[3]);
                lottieItemBinding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(lottieItemBinding, view);
                lottieItemBinding.invalidateAll();
                return lottieItemBinding;
            }
            case 47: {
                if (!"layout/dialog_connect_fail_fire_tv_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_connect_fail_fire_tv is invalid. Received: "));
                }
                // Index 48. Six slots; only the TextViews at slots 4 and 5 are read. Index 49
                // below has the same shape, with TextPairBinding2 and its own id table, sIdsMap.
                Object[] bindings = r_2.q(view, 6, null, TextPairBinding.viewIds);
                TextPairBinding textPairBinding = new TextPairBinding(null, view, (TextView) bindings[4],
                        (TextView) bindings[5]);
                textPairBinding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(textPairBinding, view);
                textPairBinding.invalidateAll();
                return textPairBinding;
            }
            case 48: {
                if (!"layout/dialog_connect_fail_ss_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_connect_fail_ss is invalid. Received: "));
                }
                Object[] bindings = r_2.q(view, 6, null, TextPairBinding2.sIdsMap);
                TextPairBinding2 textPairBinding2 = new TextPairBinding2(null, view, (TextView) bindings[4],
                        (TextView) bindings[5]);
                textPairBinding2.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(textPairBinding2, view);
                textPairBinding2.invalidateAll();
                return textPairBinding2;
            }
            case 49:
                if ("layout/dialog_connect_input_code_0".equals(obj)) {
                    // Index 50 is the last index this method handles. Index 51 goes to
                    // createSecondGroupBinding, because (51 - 1) / 50 = 1.
                    return new ConnectionStatusBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_connect_input_code is invalid. Received: "));
            default:
                // getDataBinder calls this method only for group 0, which is exactly indices 1 to
                // 50, and each of those has a case. A direct caller of this public method gets
                // null for any other index.
                return null;
        }
    }

    /**
     * Handles indices 51 to 100 under the same rules as createFirstGroupBinding: an exact tag
     * match is required, a mismatch throws IllegalArgumentException, and an index outside the
     * range returns null.
     */
    public static ViewDataBinding createSecondGroupBinding(View view, int bindingIndex, Object obj) {
        // Subtracting 51 maps index 51 to case 0 (dialog_error_connect), index 72 to case 21
        // (fragment_app) and index 100 to case 49 (fragment_list_device).
        switch (bindingIndex - 51) {
            case 0:
                if ("layout/dialog_error_connect_0".equals(obj)) {
                    return new ButtonShadowBindingImpl(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_error_connect is invalid. Received: "));
            case 1:
                if ("layout/dialog_fragment_voice_roku_0".equals(obj)) {
                    return new IconLabelBinding2(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_fragment_voice_roku is invalid. Received: "));
            case 2:
                if ("layout/dialog_install_app_android_0".equals(obj)) {
                    return new ItemHeaderBinding2(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_install_app_android is invalid. Received: "));
            case 3:
                if ("layout/dialog_install_roku_0".equals(obj)) {
                    return new InputFieldBinding2(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_install_roku is invalid. Received: "));
            case 4: {
                if (!"layout/dialog_keybroad_classic_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_keybroad_classic is invalid. Received: "));
                }
                // Index 55. Fourteen slots, and every slot except 1 is read. Slot 0 is passed as
                // rootLayout; slot 13 and slots 4 to 12 are ten CircleButtons; slot 2 is an
                // ImageView and slot 3 a View.
                Object[] bindings = r_2.q(view, 14, null, CircleButtonGridBinding.sViewsWithIds);
                CircleButtonGridBinding circleButtonGridBinding = new CircleButtonGridBinding(null, view,
                        (ConstraintLayout) bindings[0], (CircleButton) bindings[13], (CircleButton) bindings[4],
                        (CircleButton) bindings[5], (CircleButton) bindings[6], (CircleButton) bindings[7],
                        (CircleButton) bindings[8], (CircleButton) bindings[9], (CircleButton) bindings[10],
                        (CircleButton) bindings[11], (CircleButton) bindings[12], (ImageView) bindings[2],
                        (View) bindings[3]);
                circleButtonGridBinding.mDirtyFlags = -1L;
                // The root's tag is cleared through rootLayout. The ten buttons, the ImageView and
                // the View keep theirs.
                circleButtonGridBinding.rootLayout.setTag(null);
                r_2.setRootTag(circleButtonGridBinding, view);
                circleButtonGridBinding.invalidateAll();
                return circleButtonGridBinding;
            }
            case 5:
                if ("layout/dialog_loading_0".equals(obj)) {
                    // Index 56, dialog_loading. Index 57, dialog_loading_iptv, builds
                    // LottieBinding2 instead.
                    return new LoadingIndicatorBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_loading is invalid. Received: "));
            case 6:
                if ("layout/dialog_loading_iptv_0".equals(obj)) {
                    return new LottieBinding2(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_loading_iptv is invalid. Received: "));
            case 7:
                if ("layout/dialog_m3u_url_link_0".equals(obj)) {
                    return new CastIptvBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_m3u_url_link is invalid. Received: "));
            case 8:
                if ("layout/dialog_permission_0".equals(obj)) {
                    return new ItemFourTextBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_permission is invalid. Received: "));
            case 9:
                if ("layout/dialog_permission_setting_0".equals(obj)) {
                    return new TextLabelBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_permission_setting is invalid. Received: "));
            case 10:
                if ("layout/dialog_preview_take_media_0".equals(obj)) {
                    return new ScalingImageDetailBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_preview_take_media is invalid. Received: "));
            case 11:
                if ("layout/dialog_rate_0".equals(obj)) {
                    return new RatingBarBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_rate is invalid. Received: "));
            case 12:
                if ("layout/dialog_select_language_0".equals(obj)) {
                    // Index 63, dialog_select_language, builds RemoteControlBinding3. The language
                    // layouts at indices 13 and 161 use other classes.
                    return new RemoteControlBinding3(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_select_language is invalid. Received: "));
            case 13:
                if ("layout/dialog_successful_0".equals(obj)) {
                    return new ImageWithTitleBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_successful is invalid. Received: "));
            case 14:
                if ("layout/dialog_suggest_turn_on_fast_access_remote_0".equals(obj)) {
                    return new ChannelItemBindingImpl(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_suggest_turn_on_fast_access_remote is invalid. Received: "));
            case 15: {
                if (!"layout/dialog_support_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_support is invalid. Received: "));
                }
                // Index 66. Six slots; slots 1, 4 and 5 are read and slots 2 and 3 are not. The
                // ImageView from slot 1 comes first, then the TextViews from slots 5 and 4.
                Object[] bindings = r_2.q(view, 6, null, ItemSettingBinding.sViewsWithIds);
                ItemSettingBinding itemSettingBinding = new ItemSettingBinding(null, view, (ImageView) bindings[1],
                        (TextView) bindings[5], (TextView) bindings[4]);
                itemSettingBinding.dirtyFlags = -1L;
                // subtitleText is cleared. The ImageView and the other TextView keep their tags.
                itemSettingBinding.subtitleText.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(itemSettingBinding, view);
                itemSettingBinding.invalidateAll();
                return itemSettingBinding;
            }
            case 16:
                if ("layout/dialog_tips_0".equals(obj)) {
                    // Index 67, dialog_tips. Index 68, dialog_tips_device, is built in place using
                    // only its root.
                    return new DeviceInfoBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_tips is invalid. Received: "));
            case 17: {
                if (!"layout/dialog_tips_device_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_tips_device is invalid. Received: "));
                }
                // Index 68. Five slots, of which only the root is used. ListItemBindingImpl takes
                // (view, 0, null).
                Object[] bindings = r_2.q(view, 5, null, ListItemBindingImpl.sViewsWithIds);
                ListItemBindingImpl listItemBindingImpl = new ListItemBindingImpl(view, 0, null);
                listItemBindingImpl.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(listItemBindingImpl, view);
                listItemBindingImpl.invalidateAll();
                return listItemBindingImpl;
            }
            case 18: {
                if (!"layout/dialog_wifi_not_connect_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for dialog_wifi_not_connect is invalid. Received: "));
                }
                // Index 69. Six slots; only slot 1 (ImageView) and slot 2 (TextView) are read, so
                // slots 3 to 5 are mapped but not passed.
                Object[] bindings = r_2.q(view, 6, null, ImageTextBinding.sViewsWithIds);
                ImageTextBinding imageTextBinding = new ImageTextBinding(null, view, (ImageView) bindings[1],
                        (TextView) bindings[2]);
                imageTextBinding.mDirtyFlags = -1L;
                // textView9 is cleared alongside the root; the image view is not.
                imageTextBinding.textView9.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(imageTextBinding, view);
                imageTextBinding.invalidateAll();
                return imageTextBinding;
            }
            case 19: {
                if (!"layout/fragment_ads_fullscreen_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_ads_fullscreen is invalid. Received: "));
                }
                // Index 70. Five slots, all read: ShapeableImageView 2, ImageView 3, the
                // TemplateView at slot 4 and a View at slot 1. Only the root's tag is cleared.
                Object[] bindings = r_2.q(view, 5, null, NativeAdBindingImpl.sViewsWithIds);
                NativeAdBindingImpl nativeAdBindingImpl = new NativeAdBindingImpl(null, view,
                        (ShapeableImageView) bindings[2], (ImageView) bindings[3], (TemplateView) bindings[4],
                        (View) bindings[1]);
                nativeAdBindingImpl.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(nativeAdBindingImpl, view);
                nativeAdBindingImpl.invalidateAll();
                return nativeAdBindingImpl;
            }
            case 20:
                if ("layout/fragment_android_main_0".equals(obj)) {
                    // Index 71, fragment_android_main. RemoteControlBinding builds it from the
                    // whole view.
                    return new RemoteControlBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_android_main is invalid. Received: "));
            case 21: {
                if (!"layout/fragment_app_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_app is invalid. Received: "));
                }
                // Index 72. ConnectTvBinding2(view) maps the six slots and links both includes.
                return new ConnectTvBinding2(view);
            }
            case 22: {
                if (!"layout/fragment_app_roku_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_app_roku is invalid. Received: "));
                }
                // Index 73. Five slots, with an include table but no id table. Slot 4 comes back
                // as an ImageTextBaseBinding, and slots 1 to 3 as a TabLayout, a View and a
                // ViewPager2.
                Object[] bindings = r_2.q(view, 5, TabPagerContentBinding.includes, null);
                TabPagerContentBinding tabPagerBinding = new TabPagerContentBinding(null, view, (ImageTextBaseBinding) bindings[4],
                        (TabLayout) bindings[1], (View) bindings[2], (ViewPager2) bindings[3]);
                tabPagerBinding.mDirtyFlags = -1L;
                // The include is stored in the field viewModel, and it is linked only when q
                // produced it.
                if (tabPagerBinding.viewModel != null) {
                    r_2.setContainedBinding(tabPagerBinding, tabPagerBinding.viewModel);
                }
                ((ConstraintLayout) bindings[0]).setTag(null);
                // All three plain views lose their tags, as in the other cases that have no id
                // table.
                tabPagerBinding.tabLayout.setTag(null);
                tabPagerBinding.contentView.setTag(null);
                tabPagerBinding.viewPager.setTag(null);
                r_2.setRootTag(tabPagerBinding, view);
                tabPagerBinding.invalidateAll();
                return tabPagerBinding;
            }
            case 23: {
                if (!"layout/fragment_brand_ir_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_brand_ir is invalid. Received: "));
                }
                // Index 74. Seven slots; slots 2 and 3 are not read. Passed: EditText 4, ImageView
                // 1, RecyclerView 6 and TextView 5. Only the root's tag is cleared.
                Object[] bindings = r_2.q(view, 7, null, SearchBinding.viewIds);
                SearchBinding searchBinding = new SearchBinding(null, view, (EditText) bindings[4],
                        (ImageView) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[5]);
                searchBinding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(searchBinding, view);
                searchBinding.invalidateAll();
                return searchBinding;
            }
            case 24: {
                if (!"layout/fragment_cast_photo_preview_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_cast_photo_preview is invalid. Received: "));
                }
                // Index 75 builds CastScreenBindingImpl from the whole view. Index 118,
                // fragment_preview_youtube, builds the separate class CastScreenBinding.
                return new CastScreenBindingImpl(view);
            }
            case 25:
                if ("layout/fragment_cast_tier3_0".equals(obj)) {
                    // Index 76, fragment_cast_tier3. ContentBindingImpl takes the whole view.
                    return new ContentBindingImpl(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_cast_tier3 is invalid. Received: "));
            case 26: {
                if (!"layout/fragment_cast_video_preview_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_cast_video_preview is invalid. Received: "));
                }
                // Index 77. Seven slots, with an include table and no id table. Slots 4, 5 and 6
                // are includes (IconTextBinding2, CastControlsBinding, ShimmerLayoutBinding);
                // slots 1, 2 and 3 are an ImageView, a LottieAnimationView and a TextView.
                Object[] bindings = r_2.q(view, 7, CastFragmentBinding.includes, null);
                CastFragmentBinding castFragmentBinding = new CastFragmentBinding(null, view, (ImageView) bindings[1],
                        (ShimmerLayoutBinding) bindings[6], (CastControlsBinding) bindings[5],
                        (LottieAnimationView) bindings[2], (IconTextBinding2) bindings[4], (TextView) bindings[3]);
                castFragmentBinding.dirtyFlags = -1L;
                // The three plain views have their tags cleared, interleaved with the include
                // links; the clears and the links touch different objects.
                castFragmentBinding.imageView1.setTag(null);
                // Each of the three includes is linked separately and only when its slot is
                // non-null, so an empty include slot is skipped rather than passed to the
                // reflective call.
                if (castFragmentBinding.castPreviewInclude6 != null) {
                    r_2.setContainedBinding(castFragmentBinding, castFragmentBinding.castPreviewInclude6);
                }
                if (castFragmentBinding.videoPreviewInclude5 != null) {
                    r_2.setContainedBinding(castFragmentBinding, castFragmentBinding.videoPreviewInclude5);
                }
                castFragmentBinding.lottieAnimationView2.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                if (castFragmentBinding.iconText4 != null) {
                    r_2.setContainedBinding(castFragmentBinding, castFragmentBinding.iconText4);
                }
                castFragmentBinding.textView3.setTag(null);
                r_2.setRootTag(castFragmentBinding, view);
                castFragmentBinding.invalidateAll();
                return castFragmentBinding;
            }
            case 27: {
                if (!"layout/fragment_channel_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_channel is invalid. Received: "));
                }
                // Index 78. Two slots, with a FragmentContainerView at slot 1; this is the third
                // case with this shape, after indices 12 and 18.
                Object[] bindings = r_2.q(view, 2, null, FragmentContainerBinding3.viewsWithIds);
                FragmentContainerBinding3 fragmentContainerBinding3 = new FragmentContainerBinding3(null, view,
                        (FragmentContainerView) bindings[1]);
                fragmentContainerBinding3.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(fragmentContainerBinding3, view);
                fragmentContainerBinding3.invalidateAll();
                return fragmentContainerBinding3;
            }
            case 28: {
                if (!"layout/fragment_check_ir_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_check_ir is invalid. Received: "));
                }
                // Index 79. Seven slots; slots 3, 4 and 5 are not read. The ImageViews from slots
                // 1 and 2 and the TextView from slot 6 are passed.
                Object[] bindings = r_2.q(view, 7, null, RowItemBinding.sViewsWithIds);
                RowItemBinding rowItemBinding = new RowItemBinding(null, view, (ImageView) bindings[1],
                        (ImageView) bindings[2], (TextView) bindings[6]);
                rowItemBinding.mDirtyFlags = -1L;
                // iconView is the one passed view whose tag is cleared.
                rowItemBinding.iconView.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(rowItemBinding, view);
                rowItemBinding.invalidateAll();
                return rowItemBinding;
            }
            case 29: {
                if (!"layout/fragment_choose_cast_media_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_choose_cast_media is invalid. Received: "));
                }
                // Index 80. Twelve slots, all of 1 to 11 read. Slot 8 is a CastMediaBinding3
                // include and slot 7 a CastItemBinding include; the rest are plain views.
                Object[] bindings = r_2.q(view, 12, CastMediaBinding2.includes, CastMediaBinding2.viewsWithIds);
                // Constructor order: View 6, AppCompatImageView 1, View 9, the two includes (8
                // then 7), RecyclerView 3, TextViews 2, 4 and 11, then Views 10 and 5.
                CastMediaBinding2 castMediaBinding2 = new CastMediaBinding2(null, view, (View) bindings[6],
                        (AppCompatImageView) bindings[1], (View) bindings[9], (CastMediaBinding3) bindings[8],
                        (CastItemBinding) bindings[7], (RecyclerView) bindings[3], (TextView) bindings[2],
                        (TextView) bindings[4], (TextView) bindings[11], (View) bindings[10], (View) bindings[5]);
                castMediaBinding2.mDirtyFlags = -1L;
                castMediaBinding2.view6.setTag(null);
                castMediaBinding2.appCompatImageView1.setTag(null);
                // Both includes are linked before the root's tag is cleared, and each link is
                // skipped if its slot is null.
                if (castMediaBinding2.chooseMediaInclude8 != null) {
                    r_2.setContainedBinding(castMediaBinding2, castMediaBinding2.chooseMediaInclude8);
                }
                if (castMediaBinding2.castItem7 != null) {
                    r_2.setContainedBinding(castMediaBinding2, castMediaBinding2.castItem7);
                }
                ((ConstraintLayout) bindings[0]).setTag(null);
                castMediaBinding2.recyclerView3.setTag(null);
                castMediaBinding2.textView2.setTag(null);
                castMediaBinding2.textView4.setTag(null);
                castMediaBinding2.view5.setTag(null);
                r_2.setRootTag(castMediaBinding2, view);
                castMediaBinding2.invalidateAll();
                return castMediaBinding2;
            }
            case 30:
                if ("layout/fragment_control_android_0".equals(obj)) {
                    // Index 81, fragment_control_android, is built by AndroidControlBinding, while
                    // index 83, fragment_control_sony, is built by ControlAndroidBinding. The two
                    // names are easy to swap.
                    return new AndroidControlBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_control_android is invalid. Received: "));
            case 31: {
                if (!"layout/fragment_control_samsung_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_control_samsung is invalid. Received: "));
                }
                // Index 82. 15 slots, all of 1 to 14 read. Twelve of them are CircleButtons, and
                // the include at slot 7 is a FourButtonBinding.
                Object[] bindings = r_2.q(view, 15, SamSungRemoteBinding.sIncludes, SamSungRemoteBinding.sViewsWithIds);
                SamSungRemoteBinding samSungRemoteBinding = new SamSungRemoteBinding(null, view,
                        (CircleButton) bindings[14], (CircleButton) bindings[13], (CircleButton) bindings[11],
                        (CircleButton) bindings[12], (CircleButton) bindings[3], (CircleButton) bindings[5],
                        (CircleButton) bindings[1], (CircleButton) bindings[9], (CircleButton) bindings[10],
                        (CircleButton) bindings[2], (CircleButton) bindings[4], (CircleButton) bindings[8],
                        (FourButtonBinding) bindings[7], (View) bindings[6]);
                samSungRemoteBinding.mDirtyFlags = -1L;
                // Five of the twelve buttons (the circleButton1 to circleButton5 fields) and
                // rootView lose their tags. The other seven buttons keep theirs.
                samSungRemoteBinding.circleButton3.setTag(null);
                samSungRemoteBinding.circleButton5.setTag(null);
                samSungRemoteBinding.circleButton1.setTag(null);
                samSungRemoteBinding.circleButton2.setTag(null);
                samSungRemoteBinding.circleButton4.setTag(null);
                // includedLayout holds the FourButtonBinding from slot 7, and it is linked only
                // when present.
                if (samSungRemoteBinding.includedLayout != null) {
                    r_2.setContainedBinding(samSungRemoteBinding, samSungRemoteBinding.includedLayout);
                }
                ((ConstraintLayout) bindings[0]).setTag(null);
                samSungRemoteBinding.rootView.setTag(null);
                r_2.setRootTag(samSungRemoteBinding, view);
                samSungRemoteBinding.invalidateAll();
                return samSungRemoteBinding;
            }
            case 32:
                if ("layout/fragment_control_sony_0".equals(obj)) {
                    return new ControlAndroidBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_control_sony is invalid. Received: "));
            case 33:
                if ("layout/fragment_control_vidaa_0".equals(obj)) {
                    return new VidaaControlBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_control_vidaa is invalid. Received: "));
            case 34:
                if ("layout/fragment_control_vizio_0".equals(obj)) {
                    return new ControlVizioBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_control_vizio is invalid. Received: "));
            case 35: {
                if (!"layout/fragment_device_ir_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_device_ir is invalid. Received: "));
                }
                // Index 86. Ten slots; only slot 8 is not read. Two RecyclerViews come from slots
                // 5 and 4, and a TemplateView from slot 9.
                Object[] bindings = r_2.q(view, 10, null, NativeAdBinding2.VIEWS_WITH_IDS);
                NativeAdBinding2 nativeAdBinding2 = new NativeAdBinding2(null, view, (TextView) bindings[2],
                        (ImageView) bindings[1], (ImageView) bindings[7], (RecyclerView) bindings[5],
                        (RecyclerView) bindings[4], (View) bindings[6], (TemplateView) bindings[9],
                        (TextView) bindings[3]);
                nativeAdBinding2.dirtyFlags = -1L;
                // Five of the eight passed views are cleared, plus the root. The other three
                // passed views keep their tags.
                nativeAdBinding2.titleView.setTag(null);
                nativeAdBinding2.ivBack.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                nativeAdBinding2.itemList.setTag(null);
                nativeAdBinding2.brandList.setTag(null);
                nativeAdBinding2.footerView.setTag(null);
                r_2.setRootTag(nativeAdBinding2, view);
                nativeAdBinding2.invalidateAll();
                return nativeAdBinding2;
            }
            case 36: {
                if (!"layout/fragment_home_i_p_t_v_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_home_i_p_t_v is invalid. Received: "));
                }
                // Index 87. Eight slots; slot 5 is not read. Passed: AppCompatImageView 4,
                // ImageView 3, TextViews 2 and 1, RecyclerView 7 and TextView 6.
                Object[] bindings = r_2.q(view, 8, null, CastIptvDetailBinding.viewIdIndex);
                CastIptvDetailBinding castIptvDetailBinding = new CastIptvDetailBinding(null, view,
                        (AppCompatImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[2],
                        (TextView) bindings[1], (RecyclerView) bindings[7], (TextView) bindings[6]);
                castIptvDetailBinding.dirtyFlags = -1L;
                castIptvDetailBinding.logo.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                castIptvDetailBinding.titleView.setTag(null);
                castIptvDetailBinding.subtitleView.setTag(null);
                r_2.setRootTag(castIptvDetailBinding, view);
                castIptvDetailBinding.invalidateAll();
                return castIptvDetailBinding;
            }
            case 37: {
                if (!"layout/fragment_input_code_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_input_code is invalid. Received: "));
                }
                // Index 88. Nine slots; only slot 1 (EditText) and slots 5 and 6 are read, so
                // slots 2, 3, 4, 7 and 8 are mapped but not passed.
                Object[] bindings = r_2.q(view, 9, null, SearchBarBinding3.VIEW_IDS);
                SearchBarBinding3 searchBarBinding3 = new SearchBarBinding3(null, view, (EditText) bindings[1],
                        (View) bindings[5], (View) bindings[6]);
                searchBarBinding3.dirtyFlags = -1L;
                // editText is cleared; the two Views keep their tags.
                searchBarBinding3.editText.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(searchBarBinding3, view);
                searchBarBinding3.invalidateAll();
                return searchBarBinding3;
            }
            case 38: {
                if (!"layout/fragment_install_roku_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_install_roku is invalid. Received: "));
                }
                // Index 89. Five slots, all read: ImageView 1, TextViews 3 and 2, and View 4.
                // Three of the four passed views are cleared.
                Object[] bindings = r_2.q(view, 5, null, OnBoardingContentBinding.sViewsWithIds);
                OnBoardingContentBinding onBoardingContentBinding = new OnBoardingContentBinding(null, view,
                        (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[4]);
                onBoardingContentBinding.mDirtyFlags = -1L;
                onBoardingContentBinding.logoView.setTag(null);
                onBoardingContentBinding.titleText.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                onBoardingContentBinding.descriptionText.setTag(null);
                r_2.setRootTag(onBoardingContentBinding, view);
                onBoardingContentBinding.invalidateAll();
                return onBoardingContentBinding;
            }
            case 39: {
                if (!"layout/fragment_instruction_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_instruction is invalid. Received: "));
                }
                // Index 90. Twelve slots; only slots 1, 2, 3, 5, 10 and 11 are read. Slot 5 is a
                // ScrollView and slot 11 a TemplateView.
                Object[] bindings = r_2.q(view, 12, null, NativeAdBannerBinding.sViewsWithIds);
                NativeAdBannerBinding nativeAdBannerBinding = new NativeAdBannerBinding(null, view,
                        (TextView) bindings[10], (ImageView) bindings[1], (ImageView) bindings[3], (View) bindings[2],
                        (ScrollView) bindings[5], (TemplateView) bindings[11]);
                nativeAdBannerBinding.mDirtyFlags = -1L;
                // btnSearch is the only passed view cleared besides the root.
                nativeAdBannerBinding.btnSearch.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(nativeAdBannerBinding, view);
                nativeAdBannerBinding.invalidateAll();
                return nativeAdBannerBinding;
            }
            case 40: {
                if (!"layout/fragment_key_broad_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_key_broad is invalid. Received: "));
                }
                // Index 91. Nine slots; slot 4 is not read, and slot 0 is passed as rootLayout.
                Object[] bindings = r_2.q(view, 9, null, SearchBarBindingImpl.sViewsWithIds);
                SearchBarBindingImpl searchBarBindingImpl = new SearchBarBindingImpl(null, view,
                        (ConstraintLayout) bindings[0], (TextView) bindings[8], (EditText) bindings[7],
                        (ImageView) bindings[2], (ImageView) bindings[5], (TextView) bindings[3], (View) bindings[6],
                        (View) bindings[1]);
                searchBarBindingImpl.mDirtyFlags = -1L;
                // Four tags are cleared: the root's through rootLayout, and three of the seven
                // other passed views.
                searchBarBindingImpl.rootLayout.setTag(null);
                searchBarBindingImpl.clearButton.setTag(null);
                searchBarBindingImpl.emptyText.setTag(null);
                searchBarBindingImpl.divider2.setTag(null);
                r_2.setRootTag(searchBarBindingImpl, view);
                searchBarBindingImpl.invalidateAll();
                return searchBarBindingImpl;
            }
            case 41: {
                if (!"layout/fragment_key_broad_roku_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_key_broad_roku is invalid. Received: "));
                }
                // Index 92. Seven slots; slots 3 and 6 are not read. Passed: root 0 as rootLayout,
                // EditText 5, ImageViews 1 and 4, and TextView 2.
                Object[] bindings = r_2.q(view, 7, null, SearchBarBinding.sViewsWithIds);
                SearchBarBinding searchBarBinding = new SearchBarBinding(null, view, (ConstraintLayout) bindings[0],
                        (EditText) bindings[5], (ImageView) bindings[1], (ImageView) bindings[4],
                        (TextView) bindings[2]);
                searchBarBinding.dirtyFlags = -1L;
                searchBarBinding.rootLayout.setTag(null);
                searchBarBinding.searchIcon.setTag(null);
                searchBarBinding.hintText.setTag(null);
                r_2.setRootTag(searchBarBinding, view);
                searchBarBinding.invalidateAll();
                return searchBarBinding;
            }
            case 42: {
                if (!"layout/fragment_keyboard_android_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_keyboard_android is invalid. Received: "));
                }
                // Index 93. Six slots; slots 2 and 3 are not read. Same pattern as index 92, with
                // one TextView fewer.
                Object[] bindings = r_2.q(view, 6, null, SearchBarBinding2.sViewsWithIds);
                SearchBarBinding2 searchBarBinding2 = new SearchBarBinding2(null, view, (ConstraintLayout) bindings[0],
                        (EditText) bindings[5], (ImageView) bindings[1], (ImageView) bindings[4]);
                searchBarBinding2.mDirtyFlags = -1L;
                searchBarBinding2.rootLayout.setTag(null);
                searchBarBinding2.ivClose.setTag(null);
                r_2.setRootTag(searchBarBinding2, view);
                searchBarBinding2.invalidateAll();
                return searchBarBinding2;
            }
            case 43: {
                if (!"layout/fragment_lg_big_button_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_lg_big_button is invalid. Received: "));
                }
                // Index 94. Ten slots, all of 1 to 9 read. Slot 8 is cast to the app's
                // ControlSamSung view, and slot 6 is a FourButtonBinding.
                Object[] bindings = r_2.q(view, 10, LgRemoteBindingImpl.sIncludes, LgRemoteBindingImpl.sViewsWithIds);
                LgRemoteBindingImpl lgRemoteBindingImpl = new LgRemoteBindingImpl(null, view,
                        (CircleButton) bindings[7], (CircleButton) bindings[9], (CircleButton) bindings[2],
                        (CircleButton) bindings[1], (CircleButton) bindings[3], (CircleButton) bindings[4],
                        (ControlSamSung) bindings[8], (FourButtonBinding) bindings[6], (View) bindings[5]);
                lgRemoteBindingImpl.mDirtyFlags = -1L;
                // Five passed views lose their tags (four button fields and menuView), plus the
                // root. The ControlSamSung view from slot 8 is not among them.
                lgRemoteBindingImpl.volumeUpButton.setTag(null);
                lgRemoteBindingImpl.volumeDownButton.setTag(null);
                lgRemoteBindingImpl.channelUpButton.setTag(null);
                lgRemoteBindingImpl.channelDownButton.setTag(null);
                // remoteBinding holds the FourButtonBinding from slot 6, and it is linked only if
                // q produced it.
                if (lgRemoteBindingImpl.remoteBinding != null) {
                    r_2.setContainedBinding(lgRemoteBindingImpl, lgRemoteBindingImpl.remoteBinding);
                }
                ((ConstraintLayout) bindings[0]).setTag(null);
                lgRemoteBindingImpl.menuView.setTag(null);
                r_2.setRootTag(lgRemoteBindingImpl, view);
                lgRemoteBindingImpl.invalidateAll();
                return lgRemoteBindingImpl;
            }
            case 44:
                if ("layout/fragment_lg_control_0".equals(obj)) {
                    // Index 95. LgControlBinding builds fragment_lg_control from the whole view.
                    return new LgControlBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_lg_control is invalid. Received: "));
            case 45: {
                if (!"layout/fragment_lg_number_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_lg_number is invalid. Received: "));
                }
                // Index 96. Thirteen slots, all of 1 to 12 read, each one a CircleButton. The
                // passing order is slot 1, slot 12, slots 3 to 11, and slot 2 last.
                Object[] bindings = r_2.q(view, 13, null, CircleButtonPanelBindingImpl.sViewsWithIds);
                CircleButtonPanelBindingImpl circleButtonPanelBindingImpl = new CircleButtonPanelBindingImpl(null, view,
                        (CircleButton) bindings[1], (CircleButton) bindings[12], (CircleButton) bindings[3],
                        (CircleButton) bindings[4], (CircleButton) bindings[5], (CircleButton) bindings[6],
                        (CircleButton) bindings[7], (CircleButton) bindings[8], (CircleButton) bindings[9],
                        (CircleButton) bindings[10], (CircleButton) bindings[11], (CircleButton) bindings[2]);
                circleButtonPanelBindingImpl.mDirtyFlags = -1L;
                // Among the twelve buttons, only buttonPower and buttonSettings are cleared.
                circleButtonPanelBindingImpl.buttonPower.setTag(null);
                circleButtonPanelBindingImpl.buttonSettings.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(circleButtonPanelBindingImpl, view);
                circleButtonPanelBindingImpl.invalidateAll();
                return circleButtonPanelBindingImpl;
            }
            case 46: {
                if (!"layout/fragment_lg_touch_pad_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_lg_touch_pad is invalid. Received: "));
                }
                // Index 97. Eleven slots, all of 1 to 10 read: ImageViews 4 and 3, six
                // CircleButtons, TextView 9 and the LottieAnimationView at slot 10.
                Object[] bindings = r_2.q(view, 11, null, CircleButtonsBinding.sViewsWithIds);
                CircleButtonsBinding lgTouchPadBinding = new CircleButtonsBinding(null, view, (ImageView) bindings[4],
                        (CircleButton) bindings[8], (CircleButton) bindings[2], (CircleButton) bindings[7],
                        (CircleButton) bindings[1], (CircleButton) bindings[6], (CircleButton) bindings[5],
                        (TextView) bindings[9], (ImageView) bindings[3], (LottieAnimationView) bindings[10]);
                lgTouchPadBinding.mDirtyFlags = -1L;
                // Seven of the ten passed views are cleared (vTouchPad, five button fields, icon),
                // plus the root.
                lgTouchPadBinding.vTouchPad.setTag(null);
                lgTouchPadBinding.buttonTwo.setTag(null);
                lgTouchPadBinding.buttonThree.setTag(null);
                lgTouchPadBinding.buttonFour.setTag(null);
                lgTouchPadBinding.buttonFive.setTag(null);
                lgTouchPadBinding.buttonSix.setTag(null);
                ((ConstraintLayout) bindings[0]).setTag(null);
                lgTouchPadBinding.icon.setTag(null);
                r_2.setRootTag(lgTouchPadBinding, view);
                lgTouchPadBinding.invalidateAll();
                return lgTouchPadBinding;
            }
            case 47: {
                if (!"layout/fragment_list_audio_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_list_audio is invalid. Received: "));
                }
                // Index 98. Five slots, with both tables. Slot 2 is a CastItemBinding include and
                // slot 1 an IconTextBinding2 include, followed by RecyclerView 3 and TextView 4.
                Object[] bindings = r_2.q(view, 5, CastAudioBinding2.includes, CastAudioBinding2.viewIdMap);
                CastAudioBinding2 castAudioBinding2 = new CastAudioBinding2(null, view, (CastItemBinding) bindings[2],
                        (IconTextBinding2) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[4]);
                castAudioBinding2.mDirtyFlags = -1L;
                // Both includes are linked when present. No plain view has its tag cleared, only
                // the root.
                if (castAudioBinding2.includedItem != null) {
                    r_2.setContainedBinding(castAudioBinding2, castAudioBinding2.includedItem);
                }
                if (castAudioBinding2.contentLayout != null) {
                    r_2.setContainedBinding(castAudioBinding2, castAudioBinding2.contentLayout);
                }
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(castAudioBinding2, view);
                castAudioBinding2.invalidateAll();
                return castAudioBinding2;
            }
            case 48: {
                if (!"layout/fragment_list_channel_i_p_t_v_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_list_channel_i_p_t_v is invalid. Received: "));
                }
                // Index 99. Five slots, all read: AppCompatImageView 1, RecyclerView 4, and
                // TextViews 3 and 2.
                Object[] bindings = r_2.q(view, 5, null, RecyclerHeaderImplBinding.viewIdMap);
                RecyclerHeaderImplBinding recyclerHeaderImplBinding = new RecyclerHeaderImplBinding(null, view,
                        (AppCompatImageView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3],
                        (TextView) bindings[2]);
                recyclerHeaderImplBinding.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                r_2.setRootTag(recyclerHeaderImplBinding, view);
                recyclerHeaderImplBinding.invalidateAll();
                return recyclerHeaderImplBinding;
            }
            case 49: {
                if (!"layout/fragment_list_device_0".equals(obj)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(obj, "The tag for fragment_list_device is invalid. Received: "));
                }
                // Index 100, the last of this range. DeviceBinding receives the whole view.
                return new DeviceBinding(view);
            }
            default:
                // Reached only for indices outside 51 to 100; getDataBinder never sends those
                // here.
                return null;
        }
    }

    /**
     * Names the base adapters mapper as the single dependency, so the data binding runtime can
     * consult that library mapper too.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list and a new dependency instance are created on every call.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Single-view lookup: the table is checked first, then whether the tag is present, then the
     * group of 50 picks the switch. Null means the layout is not in the table. A tag mismatch
     * throws IllegalArgumentException from the chosen case. bindingComponent is never forwarded to
     * any binding built here.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown layoutId, and the next check turns that into
        // null.
        int bindingIndex = layoutIds.get(layoutId);
        // This runs before the tag check, so an unmapped layout returns null even when its view
        // has no tag.
        if (bindingIndex <= 0) {
            return null;
        }
        // The root view's plain tag holds the "layout/..._0" string that each case compares
        // against.
        Object tag = view.getTag();
        // A mapped layout whose root has no tag fails here with RuntimeException rather than
        // IllegalArgumentException.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Binding indices are handled in groups of 50.
        int group = (bindingIndex - 1) / 50;
        // Integer division of index - 1 by 50 gives 0 for indices 1-50, 1 for 51-100, 2 for
        // 101-150 and 3 for 151-192. For example, index 100 gives 99 / 50 = 1 and index 101 gives
        // 100 / 50 = 2.
        if (group == 0) {
            return createFirstGroupBinding(view, bindingIndex, tag);
        }
        if (group == 1) {
            return createSecondGroupBinding(view, bindingIndex, tag);
        }
        // Groups 2 and 3 are handled here. Group 3 goes to the switch just below, group 2 skips
        // past it to the switch on the raw index, and any other group returns null.
        if (group != 2) {
            if (group != 3) {
                return null;
            }
            // Offset of 151: index 151 is case 0 (item_channel_tag), index 173 case 22
            // (item_switch_control) and index 192 case 41.
            switch (bindingIndex - 151) {
                case 0:
                    if ("layout/item_channel_tag_0".equals(tag)) {
                        return new TextOnlyBindingImpl(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_channel_tag is invalid. Received: "));
                case 1:
                    if ("layout/item_device_ir_0".equals(tag)) {
                        return new DeviceItemBinding2(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_device_ir is invalid. Received: "));
                case 2: {
                    if (!"layout/item_device_tag_0".equals(tag)) {
                        throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_device_tag is invalid. Received: "));
                    }
                    // Index 153. Three slots, with no tables. Slot 0 is a RelativeLayout passed as
                    // the layout field, slot 1 a TextView and slot 2 a LottieAnimationView.
                    Object[] bindings = r_2.q(view, 3, null, null);
                    LottieTextBinding lottieTextBinding = new LottieTextBinding(null, view,
                            (LottieAnimationView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[1]);
                    lottieTextBinding.mDirtyFlags = -1L;
                    // All three mapped views, the root included, lose their tags through the
                    // binding's fields.
                    lottieTextBinding.lottieView.setTag(null);
                    lottieTextBinding.layout.setTag(null);
                    lottieTextBinding.textView.setTag(null);
                    // Item layouts keep their binding under a view tag id.
                    view.setTag(2131362355, lottieTextBinding);
                    lottieTextBinding.invalidateAll();
                    return lottieTextBinding;
                }
                case 3:
                    if ("layout/item_device_tt_0".equals(tag)) {
                        return new DeviceItemBinding4(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_device_tt is invalid. Received: "));
                case 4:
                    if ("layout/item_flag_0".equals(tag)) {
                        return new BannerImplBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_flag is invalid. Received: "));
                case 5:
                    if ("layout/item_history_0".equals(tag)) {
                        return new IconTextBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_history is invalid. Received: "));
                case 6:
                    if ("layout/item_image_search_0".equals(tag)) {
                        return new SearchHitBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_image_search is invalid. Received: "));
                case 7:
                    // Index 158, item_iptv, builds ChannelItemBinding. Index 65 builds
                    // ChannelItemBindingImpl, which is a separate class.
                    if ("layout/item_iptv_0".equals(tag)) {
                        return new ChannelItemBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_iptv is invalid. Received: "));
                case 8:
                    if ("layout/item_key_0".equals(tag)) {
                        return new NumberTextBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_key is invalid. Received: "));
                case 9:
                    if ("layout/item_key_2_0".equals(tag)) {
                        return new CounterTextBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_key_2 is invalid. Received: "));
                case 10:
                    if ("layout/item_language_0".equals(tag)) {
                        return new VisibilityBindingImpl(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_language is invalid. Received: "));
                case 11:
                    if ("layout/item_list_device_0".equals(tag)) {
                        return new DeviceItemBinding5(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_list_device is invalid. Received: "));
                case 12:
                    if ("layout/item_list_device_ir_0".equals(tag)) {
                        return new TvBrandItemBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_list_device_ir is invalid. Received: "));
                case 13:
                    if ("layout/item_location_0".equals(tag)) {
                        return new TextBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_location is invalid. Received: "));
                case 14:
                    if ("layout/item_media_0".equals(tag)) {
                        return new ThumbnailBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_media is invalid. Received: "));
                case 15:
                    if ("layout/item_native_ads_0".equals(tag)) {
                        return new NativeAdBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_native_ads is invalid. Received: "));
                case 16:
                    if ("layout/item_native_ads_small_0".equals(tag)) {
                        return new TemplateBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_native_ads_small is invalid. Received: "));
                case 17:
                    if ("layout/item_playlist_iptv_0".equals(tag)) {
                        return new PlaylistItemBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_playlist_iptv is invalid. Received: "));
                case 18: {
                    if (!"layout/item_preview_camera_0".equals(tag)) {
                        throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_preview_camera is invalid. Received: "));
                    }
                    // Index 169. Three slots with an id table: the View from slot 2, root
                    // ConstraintLayout 0 as container, and the PreviewView from slot 1.
                    Object[] bindings = r_2.q(view, 3, null, PreviewBinding.VIEW_ID_MAP);
                    PreviewBinding previewBinding = new PreviewBinding(null, view, (View) bindings[2],
                            (ConstraintLayout) bindings[0], (PreviewView) bindings[1]);
                    previewBinding.dirtyFlags = -1L;
                    previewBinding.container.setTag(null);
                    // Like indices 153, 139 and 146, this item case stores the binding with
                    // view.setTag under the numeric key rather than through r_2.setRootTag.
                    view.setTag(2131362355, previewBinding);
                    previewBinding.invalidateAll();
                    return previewBinding;
                }
                case 19:
                    if ("layout/item_screen_shot_0".equals(tag)) {
                        return new ImageItemBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_screen_shot is invalid. Received: "));
                case 20:
                    if ("layout/item_slide_iap_0".equals(tag)) {
                        return new SliderIapBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_slide_iap is invalid. Received: "));
                case 21:
                    if ("layout/item_store_0".equals(tag)) {
                        return new AppListItemBinding2(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_store is invalid. Received: "));
                case 22:
                    if ("layout/item_switch_control_0".equals(tag)) {
                        return new TextStateBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_switch_control is invalid. Received: "));
                case 23:
                    if ("layout/item_switch_control_lg_0".equals(tag)) {
                        return new ImageItemBinding2(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_switch_control_lg is invalid. Received: "));
                case 24:
                    if ("layout/item_youtube_0".equals(tag)) {
                        return new CardItemBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_youtube is invalid. Received: "));
                case 25:
                    // Index 176 starts the layout_* run that lasts to index 191. Index 192 is
                    // view_spotlight_device.
                    if ("layout/layout_abcd_0".equals(tag)) {
                        return new CircleButtonsBinding2(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_abcd is invalid. Received: "));
                case 26: {
                    if (!"layout/layout_ad_iptv_0".equals(tag)) {
                        throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_ad_iptv is invalid. Received: "));
                    }
                    // Index 177. Five slots; ImageView 1 and View 2 are read, and slots 3 and 4
                    // are not.
                    Object[] bindings = r_2.q(view, 5, null, ImageItemBinding3.sViewsWithIds);
                    ImageItemBinding3 imageItemBinding3 = new ImageItemBinding3(null, view, (ImageView) bindings[1],
                            (View) bindings[2]);
                    imageItemBinding3.mDirtyFlags = -1L;
                    imageItemBinding3.imageView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    r_2.setRootTag(imageItemBinding3, view);
                    imageItemBinding3.invalidateAll();
                    return imageItemBinding3;
                }
                case 27: {
                    if (!"layout/layout_bottom_cast_image_search_0".equals(tag)) {
                        throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_bottom_cast_image_search is invalid. Received: "));
                    }
                    // Index 178. Eight slots, all of 1 to 7 read: TextView 7, five
                    // ShapeableImageViews from slots 1 to 5, and TextView 6.
                    Object[] bindings = r_2.q(view, 8, null, CastAudioBinding5.VIEW_IDS);
                    CastAudioBinding5 castAudioBinding5 = new CastAudioBinding5(null, view, (TextView) bindings[7],
                            (ShapeableImageView) bindings[1], (ShapeableImageView) bindings[2],
                            (ShapeableImageView) bindings[3], (ShapeableImageView) bindings[4],
                            (ShapeableImageView) bindings[5], (TextView) bindings[6]);
                    castAudioBinding5.dirtyFlags = -1L;
                    // All five thumbnails and countText lose their tags; one of the two TextViews
                    // does not.
                    castAudioBinding5.thumbnailOne.setTag(null);
                    castAudioBinding5.thumbnailTwo.setTag(null);
                    castAudioBinding5.thumbnailThree.setTag(null);
                    castAudioBinding5.thumbnailFour.setTag(null);
                    castAudioBinding5.thumbnailFive.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    castAudioBinding5.countText.setTag(null);
                    r_2.setRootTag(castAudioBinding5, view);
                    castAudioBinding5.invalidateAll();
                    return castAudioBinding5;
                }
                case 28:
                    if ("layout/layout_bottom_cast_photo_0".equals(tag)) {
                        return new CastMediaBinding4(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_bottom_cast_photo is invalid. Received: "));
                case 29: {
                    if (!"layout/layout_bottom_cast_photo_preview_0".equals(tag)) {
                        throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_bottom_cast_photo_preview is invalid. Received: "));
                    }
                    // Index 180. Three slots: TextView 1 and RecyclerView 2 are passed, and only
                    // the root's tag is cleared.
                    Object[] bindings = r_2.q(view, 3, null, DeviceListBinding.sViewsWithIds);
                    DeviceListBinding deviceListBinding = new DeviceListBinding(null, view, (TextView) bindings[1],
                            (RecyclerView) bindings[2]);
                    deviceListBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    r_2.setRootTag(deviceListBinding, view);
                    deviceListBinding.invalidateAll();
                    return deviceListBinding;
                }
                case 30: {
                    if (!"layout/layout_bottom_item_view_0".equals(tag)) {
                        throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_bottom_item_view is invalid. Received: "));
                    }
                    // Index 181. Three slots, of which only the root is used. This is the only
                    // case in the file whose root is cast to LinearLayout, so a root of another
                    // type would throw ClassCastException.
                    Object[] bindings = r_2.q(view, 3, null, EmptyStateBinding.sViewsWithIds);
                    EmptyStateBinding emptyStateBinding = new EmptyStateBinding(view, 0, null);
                    emptyStateBinding.dirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    r_2.setRootTag(emptyStateBinding, view);
                    emptyStateBinding.invalidateAll();
                    return emptyStateBinding;
                }
                case 31:
                    if ("layout/layout_control_audio_0".equals(tag)) {
                        return new CastControlBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_control_audio is invalid. Received: "));
                case 32: {
                    if (!"layout/layout_control_image_0".equals(tag)) {
                        throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_control_image is invalid. Received: "));
                    }
                    // Index 183. Six slots, all of 1 to 5 read: three CircleButtons (slots 5, 3,
                    // 4) and ImageViews 2 and 1.
                    Object[] bindings = r_2.q(view, 6, null, CastAudioBinding.sViewsWithIds);
                    // The local name imageControlBinding does not match the class
                    // CastAudioBinding. Index 183, layout_control_image, is what builds it.
                    CastAudioBinding imageControlBinding = new CastAudioBinding(null, view,
                            (CircleButton) bindings[5], (CircleButton) bindings[3], (CircleButton) bindings[4],
                            (ImageView) bindings[2], (ImageView) bindings[1]);
                    imageControlBinding.mDirtyFlags = -1L;
                    imageControlBinding.pauseButton.setTag(null);
                    imageControlBinding.coverView.setTag(null);
                    imageControlBinding.artworkView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    r_2.setRootTag(imageControlBinding, view);
                    imageControlBinding.invalidateAll();
                    return imageControlBinding;
                }
                case 33: {
                    if (!"layout/layout_custom_toast_0".equals(tag)) {
                        throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_custom_toast is invalid. Received: "));
                    }
                    // Index 184. Three slots: ImageView 1 and TextView 2. CustomToastBinding is
                    // the only binding imported from the databinding package rather than
                    // app.databinding.
                    Object[] bindings = r_2.q(view, 3, null, CustomToastBinding.viewsWithIds);
                    CustomToastBinding customToastBinding = new CustomToastBinding(null, view, (ImageView) bindings[1],
                            (TextView) bindings[2]);
                    customToastBinding.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    r_2.setRootTag(customToastBinding, view);
                    customToastBinding.invalidateAll();
                    return customToastBinding;
                }
                case 34:
                    // Index 185, layout_empty_cast, builds CastItemBinding, the same class that
                    // indices 80 and 98 receive as an included layout.
                    if ("layout/layout_empty_cast_0".equals(tag)) {
                        return new CastItemBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_empty_cast is invalid. Received: "));
                case 35: {
                    if (!"layout/layout_no_connect_0".equals(tag)) {
                        throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_no_connect is invalid. Received: "));
                    }
                    // Index 186. Five slots; ImageView 1 and TextView 4 are read, and slots 2 and
                    // 3 are not.
                    Object[] bindings = r_2.q(view, 5, null, ImageTextBinding2.sViewsWithIds);
                    ImageTextBinding2 noConnectBinding = new ImageTextBinding2(null, view, (ImageView) bindings[1],
                            (TextView) bindings[4]);
                    noConnectBinding.mDirtyFlags = -1L;
                    noConnectBinding.closeButton.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    r_2.setRootTag(noConnectBinding, view);
                    noConnectBinding.invalidateAll();
                    return noConnectBinding;
                }
                case 36:
                    if ("layout/layout_progress_iptv_0".equals(tag)) {
                        return new SeekBarBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_progress_iptv is invalid. Received: "));
                case 37: {
                    if (!"layout/layout_search_found_0".equals(tag)) {
                        throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_search_found is invalid. Received: "));
                    }
                    // Index 188. Same five-slot shape as index 186: ImageView 1 and TextView 4,
                    // with tvAction cleared besides the root.
                    Object[] bindings = r_2.q(view, 5, null, ImageTextItemBinding.viewIdMap);
                    ImageTextItemBinding searchFoundBinding = new ImageTextItemBinding(null, view, (ImageView) bindings[1],
                            (TextView) bindings[4]);
                    searchFoundBinding.mDirtyFlags = -1L;
                    searchFoundBinding.tvAction.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    r_2.setRootTag(searchFoundBinding, view);
                    searchFoundBinding.invalidateAll();
                    return searchFoundBinding;
                }
                case 38:
                    if ("layout/layout_tab_ss_0".equals(tag)) {
                        return new BadgeBinding(view);
                    }
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_tab_ss is invalid. Received: "));
                case 39: {
                    if (!"layout/layout_toolbar_0".equals(tag)) {
                        throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_toolbar is invalid. Received: "));
                    }
                    // Index 190. Four slots, all read: ImageViews 2 and 3 and TextView 1. imgBack
                    // and titleText are cleared; the other image view is not.
                    Object[] bindings = r_2.q(view, 4, null, ItemBinding.sViewsWithIds);
                    ItemBinding itemBinding = new ItemBinding(null, view, (ImageView) bindings[2],
                            (ImageView) bindings[3], (TextView) bindings[1]);
                    itemBinding.mDirtyFlags = -1L;
                    itemBinding.imgBack.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    itemBinding.titleText.setTag(null);
                    r_2.setRootTag(itemBinding, view);
                    itemBinding.invalidateAll();
                    return itemBinding;
                }
                case 40: {
                    if (!"layout/layout_toolbar_cast_audio_0".equals(tag)) {
                        throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for layout_toolbar_cast_audio is invalid. Received: "));
                    }
                    // Index 191. Three slots and no tables. Both non-root views (ImageView 1 and
                    // TextView 2) lose their tags, as in the other cases without an id table.
                    Object[] bindings = r_2.q(view, 3, null, null);
                    IconTextBinding2 iconTextBinding2 = new IconTextBinding2(null, view, (ImageView) bindings[1],
                            (TextView) bindings[2]);
                    iconTextBinding2.dirtyFlags = -1L;
                    iconTextBinding2.btnBack.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    iconTextBinding2.tvTitle.setTag(null);
                    r_2.setRootTag(iconTextBinding2, view);
                    iconTextBinding2.invalidateAll();
                    return iconTextBinding2;
                }
                case 41: {
                    if (!"layout/view_spotlight_device_0".equals(tag)) {
                        throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for view_spotlight_device is invalid. Received: "));
                    }
                    // Index 192, the last entry in layoutIds. Nine slots. The ItemBindingBase
                    // is at slot 1, and slots 6 and 7 are not read.
                    Object[] bindings = r_2.q(view, 11, MainScreenBinding2.sIncludes, MainScreenBinding2.sViewsWithIds);
                    MainScreenBinding2 mainScreenBinding2 = new MainScreenBinding2(null, view,
                            (ItemBindingBase) bindings[1], (View) bindings[5], (View) bindings[2],
                            (View) bindings[3], (View) bindings[4], (View) bindings[8], (TextView) bindings[9],
                            (View) bindings[10]);
                    mainScreenBinding2.mDirtyFlags = -1L;
                    // header holds the include from slot 1, and it is linked only if q produced
                    // it.
                    if (mainScreenBinding2.header != null) {
                        r_2.setContainedBinding(mainScreenBinding2, mainScreenBinding2.header);
                    }
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    r_2.setRootTag(mainScreenBinding2, view);
                    mainScreenBinding2.invalidateAll();
                    return mainScreenBinding2;
                }
                default:
                    // Only an index from 193 to 200 would reach here; the table stops at 192.
                    return null;
            }
        }
        // Group 2 switches on the raw index, so the case labels are 101 to 150 rather than offsets
        // from the start of the range.
        switch (bindingIndex) {
            case 101:
                if ("layout/fragment_main_cast_0".equals(tag)) {
                    return new GridScreenBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_main_cast is invalid. Received: "));
            case 102:
                if ("layout/fragment_main_fire_0".equals(tag)) {
                    return new FireRemoteBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_main_fire is invalid. Received: "));
            // Index 103, fragment_main_samsung, builds SamsungRemoteBindingImpl. Index 82,
            // fragment_control_samsung, builds the separate SamSungRemoteBinding in place.
            case 103:
                if ("layout/fragment_main_samsung_0".equals(tag)) {
                    return new SamsungRemoteBindingImpl(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_main_samsung is invalid. Received: "));
            case 104:
                if ("layout/fragment_main_sony_0".equals(tag)) {
                    return new SonyControlBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_main_sony is invalid. Received: "));
            case 105:
                if ("layout/fragment_main_vidaa_0".equals(tag)) {
                    return new RemoteControlBinding2(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_main_vidaa is invalid. Received: "));
            case 106:
                if ("layout/fragment_main_vizio_0".equals(tag)) {
                    return new VizioControlBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_main_vizio is invalid. Received: "));
            // Index 107, fragment_nav_control, builds RokuRemoteBinding2. Indices 125 and 120
            // build RokuRemoteBinding and RokuRemoteBindingImpl, so there are three separate
            // classes.
            case 107:
                if ("layout/fragment_nav_control_0".equals(tag)) {
                    return new RokuRemoteBinding2(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_nav_control is invalid. Received: "));
            case 108:
                if ("layout/fragment_nav_control_fire_0".equals(tag)) {
                    return new ControlSamsungBinding2(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_nav_control_fire is invalid. Received: "));
            case 109:
                if ("layout/fragment_number_android_0".equals(tag)) {
                    return new KeypadBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_number_android is invalid. Received: "));
            case 110:
                if ("layout/fragment_number_sony_0".equals(tag)) {
                    return new AndroidControlBinding2(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_number_sony is invalid. Received: "));
            case 111:
                if ("layout/fragment_number_ss_0".equals(tag)) {
                    return new NumpadBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_number_ss is invalid. Received: "));
            case 112:
                if ("layout/fragment_number_vidaa_0".equals(tag)) {
                    return new ControlPadBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_number_vidaa is invalid. Received: "));
            case 113:
                if ("layout/fragment_number_vizio_0".equals(tag)) {
                    return new RemoteButtonsFullBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_number_vizio is invalid. Received: "));
            case 114:
                if ("layout/fragment_onboard_tier3_0".equals(tag)) {
                    return new AnimatedSplashBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_onboard_tier3 is invalid. Received: "));
            case 115:
                if ("layout/fragment_preview_audio_0".equals(tag)) {
                    return new CastAudioBinding3(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_preview_audio is invalid. Received: "));
            case 116:
                if ("layout/fragment_preview_i_p_t_v_0".equals(tag)) {
                    return new CastIptvFragmentBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_preview_i_p_t_v is invalid. Received: "));
            case 117:
                if ("layout/fragment_preview_image_0".equals(tag)) {
                    return new CastAudioBinding6(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_preview_image is invalid. Received: "));
            case 118:
                if ("layout/fragment_preview_youtube_0".equals(tag)) {
                    return new CastScreenBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_preview_youtube is invalid. Received: "));
            case 119:
                if ("layout/fragment_remote_0".equals(tag)) {
                    return new ItemHeaderBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_remote is invalid. Received: "));
            case 120: {
                if (!"layout/fragment_roku_control_0".equals(tag)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_roku_control is invalid. Received: "));
                }
                // Index 120. 14 slots, all of 1 to 13 read (13 is the app title), and slot 0 is passed in as
                // constraintLayout0. The TextStateBinding includes at slots 7 and 8 are the same
                // class that index 173 builds on its own for item_switch_control.
                Object[] bindings = r_2.q(view, 14, RokuRemoteBindingImpl.sIncludes, RokuRemoteBindingImpl.sViewsWithIds);
                RokuRemoteBindingImpl rokuRemoteBindingImpl = new RokuRemoteBindingImpl(null, view,
                        (ImageView) bindings[4], (CircleButton) bindings[10], (CircleButton) bindings[11],
                        (TextStateBinding) bindings[7], (ImageView) bindings[3], (CircleButton) bindings[9],
                        (TextStateBinding) bindings[8], (ImageView) bindings[2], (View) bindings[12],
                        (ConstraintLayout) bindings[0], (ViewPager2) bindings[1], (View) bindings[5],
                        (View) bindings[6], (TextView) bindings[13]);
                rokuRemoteBindingImpl.mDirtyFlags = -1L;
                rokuRemoteBindingImpl.logoView.setTag(null);
                // volumeBinding and navigationBinding hold the two TextStateBinding includes, and
                // each is linked only if present.
                if (rokuRemoteBindingImpl.volumeBinding != null) {
                    r_2.setContainedBinding(rokuRemoteBindingImpl, rokuRemoteBindingImpl.volumeBinding);
                }
                rokuRemoteBindingImpl.thumbnailView.setTag(null);
                if (rokuRemoteBindingImpl.navigationBinding != null) {
                    r_2.setContainedBinding(rokuRemoteBindingImpl, rokuRemoteBindingImpl.navigationBinding);
                }
                rokuRemoteBindingImpl.iconView.setTag(null);
                // Seven of the twelve passed plain views are cleared, the root included. The other
                // five keep their tags.
                rokuRemoteBindingImpl.rootLayout.setTag(null);
                rokuRemoteBindingImpl.pager.setTag(null);
                rokuRemoteBindingImpl.footerView.setTag(null);
                rokuRemoteBindingImpl.overlayView.setTag(null);
                r_2.setRootTag(rokuRemoteBindingImpl, view);
                rokuRemoteBindingImpl.invalidateAll();
                return rokuRemoteBindingImpl;
            }
            case 121:
                if ("layout/fragment_save_device_0".equals(tag)) {
                    return new LocationFormBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_save_device is invalid. Received: "));
            case 122:
                if ("layout/fragment_search_image_0".equals(tag)) {
                    return new CastSearchBindingImpl(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_search_image is invalid. Received: "));
            case 123:
                if ("layout/fragment_searching_0".equals(tag)) {
                    return new ToolbarLottieBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_searching is invalid. Received: "));
            case 124:
                if ("layout/fragment_store_type_0".equals(tag)) {
                    return new SearchConnectBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_store_type is invalid. Received: "));
            case 125:
                if ("layout/fragment_touch_pad_control_roku_0".equals(tag)) {
                    return new RokuRemoteBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_touch_pad_control_roku is invalid. Received: "));
            case 126:
                if ("layout/fragment_touch_pad_fire_0".equals(tag)) {
                    return new ButtonBarBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_touch_pad_fire is invalid. Received: "));
            case 127:
                if ("layout/fragment_touchpad_android_0".equals(tag)) {
                    return new HomeKeypadBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_touchpad_android is invalid. Received: "));
            case 128:
                if ("layout/fragment_touchpad_samsung_0".equals(tag)) {
                    return new AndroidKeypadBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_touchpad_samsung is invalid. Received: "));
            case 129:
                if ("layout/fragment_touchpad_sony_v2_0".equals(tag)) {
                    return new SonyTouchPadBindingImpl(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_touchpad_sony_v2 is invalid. Received: "));
            case 130:
                if ("layout/fragment_touchpad_vidaa_0".equals(tag)) {
                    return new VolumeBarBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_touchpad_vidaa is invalid. Received: "));
            case 131:
                if ("layout/fragment_touchpad_vizio_0".equals(tag)) {
                    return new CircleButtonPanelBinding2(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_touchpad_vizio is invalid. Received: "));
            case 132:
                if ("layout/fragment_tutorial_1_0".equals(tag)) {
                    return new PlayerItemBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_tutorial_1 is invalid. Received: "));
            case 133:
                if ("layout/fragment_tutorial_2_0".equals(tag)) {
                    return new LoadingBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_tutorial_2 is invalid. Received: "));
            case 134:
                if ("layout/fragment_tutorial_3_0".equals(tag)) {
                    return new ThumbnailItemBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_tutorial_3 is invalid. Received: "));
            case 135:
                if ("layout/fragment_tutorial_4_0".equals(tag)) {
                    return new PlayerBinding3(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_tutorial_4 is invalid. Received: "));
            case 136:
                if ("layout/fragment_tutorial_device_0".equals(tag)) {
                    return new ChannelCardBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_tutorial_device is invalid. Received: "));
            case 137:
                if ("layout/fragment_web_yt_search_0".equals(tag)) {
                    return new WebCastBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_web_yt_search is invalid. Received: "));
            // Index 138, fragment_wifi_or_ir, is the last fragment_ layout. The item_ layouts
            // follow from index 139 to 150 and continue at index 151 in group 3.
            case 138:
                if ("layout/fragment_wifi_or_ir_0".equals(tag)) {
                    return new AdVisibilityBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for fragment_wifi_or_ir is invalid. Received: "));
            case 139: {
                if (!"layout/item_album_media_0".equals(tag)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_album_media is invalid. Received: "));
                }
                // Index 139. Five slots with no tables: ShapeableImageView 1, AppCompatImageView
                // 2, root 0 as container, and TextViews 3 and 4. Every one of them loses its tag.
                Object[] bindings = r_2.q(view, 5, null, null);
                AlbumItemBinding albumItemBinding = new AlbumItemBinding(null, view, (ShapeableImageView) bindings[1],
                        (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3],
                        (TextView) bindings[4]);
                albumItemBinding.dirtyFlags = -1L;
                albumItemBinding.thumbnail.setTag(null);
                albumItemBinding.overlay.setTag(null);
                albumItemBinding.container.setTag(null);
                albumItemBinding.titleView.setTag(null);
                albumItemBinding.countView.setTag(null);
                // The binding is stored under the same numeric key as in the other item cases, not
                // through r_2.setRootTag.
                view.setTag(2131362355, albumItemBinding);
                albumItemBinding.invalidateAll();
                return albumItemBinding;
            }
            case 140:
                if ("layout/item_app_cate_0".equals(tag)) {
                    return new AppItemBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_app_cate is invalid. Received: "));
            case 141:
                if ("layout/item_audio_0".equals(tag)) {
                    return new ClickableImageBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_audio is invalid. Received: "));
            case 142:
                if ("layout/item_audio_cast_0".equals(tag)) {
                    return new MediaItemBinding2(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_audio_cast is invalid. Received: "));
            case 143:
                if ("layout/item_banner_ads_0".equals(tag)) {
                    return new ShimmerBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_banner_ads is invalid. Received: "));
            case 144:
                if ("layout/item_brand_0".equals(tag)) {
                    return new ShapeableImageBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_brand is invalid. Received: "));
            case 145:
                if ("layout/item_cast_0".equals(tag)) {
                    return new CastThumbnailBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_cast is invalid. Received: "));
            case 146: {
                if (!"layout/item_cast_media_0".equals(tag)) {
                    throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_cast_media is invalid. Received: "));
                }
                // Index 146. Five slots with an id table, all read. Three of the five passed views
                // are cleared, the root among them.
                Object[] bindings = r_2.q(view, 5, null, MediaDetailBinding.sViewsWithIds);
                MediaDetailBinding mediaDetailBinding = new MediaDetailBinding(null, view, (View) bindings[3],
                        (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[4],
                        (AppCompatTextView) bindings[2]);
                mediaDetailBinding.dirtyFlags = -1L;
                mediaDetailBinding.thumbnail.setTag(null);
                mediaDetailBinding.container.setTag(null);
                mediaDetailBinding.durationText.setTag(null);
                view.setTag(2131362355, mediaDetailBinding);
                mediaDetailBinding.invalidateAll();
                return mediaDetailBinding;
            }
            case 147:
                if ("layout/item_cast_photo_preview_0".equals(tag)) {
                    return new PhotoBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_cast_photo_preview is invalid. Received: "));
            case 148:
                if ("layout/item_cate_of_detail_app_0".equals(tag)) {
                    return new LabelBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_cate_of_detail_app is invalid. Received: "));
            case 149:
                if ("layout/item_category_0".equals(tag)) {
                    return new AppCategoryBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_category is invalid. Received: "));
            case 150:
                if ("layout/item_channel_0".equals(tag)) {
                    return new AppListItemBinding(view);
                }
                throw new IllegalArgumentException(IntAdder.describeTag(tag, "The tag for item_channel is invalid. Received: "));
            default:
                // Reached only if group 2 is given an index outside 101 to 150, which the group
                // arithmetic never produces.
                return null;
        }
    }

    /**
     * Multi-view lookup builds no binding. It returns null for an empty array, an unmapped layout
     * or a tagged first view, and throws RuntimeException when the first view has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first so that views[0] is never read from an empty array.
        if (views.length == 0) {
            return null;
        }
        int bindingIndex = layoutIds.get(layoutId);
        // Only views[0] is examined; the other views in the array are never looked at.
        if (bindingIndex <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a mapped layout whose first view has a null tag. The message is the
        // same as in the single-view method.
        throw new RuntimeException("view must have a tag");
    }

    /** No binding of the app is looked up by its tag alone, so no tag names a layout here (0). */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The layouts bind no variables by id. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * ViewDataBinding's protected helpers for the cases above that build their binding in place:
     * q maps the views of the layout (mapBindings), setRootTag stores the binding on its root view,
     * setContainedBinding links an include to its container (the runtime keeps that link private).
     */
    private abstract static class r_2 extends ViewDataBinding {
        /**
         * r_2 is abstract and is never instantiated. It extends ViewDataBinding only so that its
         * static methods can call the protected static mapBindings.
         */
        private r_2() {
            super(null, null, 0);
        }

        /**
         * Returns mapBindings' array of numBindings slots. The null first argument means no
         * DataBindingComponent is used while mapping, and callers pass null for includes,
         * viewsWithIds or both.
         */
        static Object[] q(View view, int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
            return mapBindings(null, view, numBindings, includes, viewsWithIds);
        }

        /**
         * Callers pass the root view the binding was built from, so the binding can later be found
         * on that root under the library's key.
         */
        static void setRootTag(ViewDataBinding binding, View view) {
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
        }

        /** Links an included layout's binding to the binding that contains it (setContainedBinding). */
        static void setContainedBinding(ViewDataBinding container, ViewDataBinding included) {
            // On every call, looks up the setContainedBinding method declared on ViewDataBinding
            // that takes one ViewDataBinding, makes it accessible, and invokes it on the container
            // with the included binding.
            try {
                // getDeclaredMethod finds only methods declared directly on ViewDataBinding. A
                // different name or parameter type leads to NoSuchMethodException.
                java.lang.reflect.Method method = ViewDataBinding.class.getDeclaredMethod("setContainedBinding", ViewDataBinding.class);
                method.setAccessible(true);
                method.invoke(container, included);
            } catch (ReflectiveOperationException e) {
                // Any ReflectiveOperationException, such as a missing method or an exception
                // inside the invoked method, is rethrown as IllegalStateException with its cause
                // kept, so the calling case fails instead of returning a partly linked binding.
                throw new IllegalStateException(e);
            }
        }
    }
}
