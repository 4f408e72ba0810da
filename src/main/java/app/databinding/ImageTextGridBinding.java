package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Holds nine image views and twelve text views in parameter order. isFirst, isSecond and isThird
 * are nullable and start null.
 */
public abstract class ImageTextGridBinding extends ViewDataBinding {
    public static final int viewFlag;
    @Nullable public Boolean isFirst;
    @Nullable public Boolean isSecond;
    @Nullable public Boolean isThird;
    @NonNull public final ImageView button1;
    @NonNull public final ImageView button2;
    @NonNull public final ImageView button3;
    @NonNull public final ImageView button4;
    @NonNull public final ImageView button5;
    @NonNull public final ImageView button6;
    @NonNull public final ImageView button7;
    @NonNull public final ImageView button8;
    @NonNull public final ImageView button9;
    @NonNull public final TextView textView;
    @NonNull public final TextView textView2;
    @NonNull public final TextView textView3;
    @NonNull public final TextView textView4;
    @NonNull public final TextView textView5;
    @NonNull public final TextView textView6;
    @NonNull public final TextView textView7;
    @NonNull public final TextView textView8;
    @NonNull public final TextView textView9;
    @NonNull public final TextView textView10;
    @NonNull public final TextView textView11;
    @NonNull public final TextView textView12;

    static {
        viewFlag = 0;
    }


    /**
     * The image parameters share one type and the text parameters another, so swapping two
     * compiles and only shows as wrong views. Callers must pass them in field order, image1 to
     * button1 through text12 to textView12; text1 goes to textView, which has no suffix.
     */
    public ImageTextGridBinding(DataBindingComponent prop, View root,
            ImageView image1, ImageView image2, ImageView image3,
            ImageView image4, ImageView image5, ImageView image6,
            ImageView image7, ImageView image8, ImageView image9,
            TextView text1, TextView text2, TextView text3,
            TextView text4, TextView text5, TextView text6,
            TextView text7, TextView text8, TextView text9,
            TextView text10, TextView text11, TextView text12) {
        super(prop, root, 0);

        this.button1 = image1;
        this.button2 = image2;
        this.button3 = image3;
        this.button4 = image4;
        this.button5 = image5;
        this.button6 = image6;
        this.button7 = image7;
        this.button8 = image8;
        this.button9 = image9;
        this.textView = text1;
        this.textView2 = text2;
        this.textView3 = text3;
        this.textView4 = text4;
        this.textView5 = text5;
        this.textView6 = text6;
        this.textView7 = text7;
        this.textView8 = text8;
        this.textView9 = text9;
        this.textView10 = text10;
        this.textView11 = text11;
        this.textView12 = text12;}}
