/*
 * Holds the views of a grid binding: fourteen image views, seven labels and a divider, each final
 * and set once by the constructor. It has no variables and no inflate() of its own.
 * GridScreenBinding maps a layout, passes the views up here and drives them from its dirty bits.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class GridBindingBase extends ViewDataBinding
{

  /**
   * icon1 to icon7 are the press targets. GridScreenBinding pairs icon n with icon n+7 and label n
   * in addPressEffect().
   */
  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  public final ImageView icon4;

  public final ImageView icon5;

  public final ImageView icon6;

  public final ImageView icon7;

  /**
   * icon8 to icon14 receive GridScreenBinding's fixed image resources in executeBindings().
   */
  public final ImageView icon8;

  public final ImageView icon9;

  public final ImageView icon10;

  public final ImageView icon11;

  public final ImageView icon12;

  public final ImageView icon13;

  public final ImageView icon14;

  /**
   * Each of label1 to label7 is passed to addPressEffect() together with one icon pair.
   */
  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final TextView label6;

  public final TextView label7;

  public final View divider;

  public GridBindingBase(DataBindingComponent paramDataBindingComponent, View paramView, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, ImageView paramImageView5, ImageView paramImageView6, ImageView paramImageView7, ImageView paramImageView8, ImageView paramImageView9, ImageView paramImageView10, ImageView paramImageView11, ImageView paramImageView12, ImageView paramImageView13, ImageView paramImageView14, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, TextView paramTextView7, View paramView2)
  {
    // 0 observable fields, so nothing in the grid is watched for property changes.
    super(paramDataBindingComponent, paramView, 0);
    icon1 = paramImageView1;
    icon2 = paramImageView2;
    icon3 = paramImageView3;
    icon4 = paramImageView4;
    icon5 = paramImageView5;
    icon6 = paramImageView6;
    icon7 = paramImageView7;
    icon8 = paramImageView8;
    icon9 = paramImageView9;
    icon10 = paramImageView10;
    icon11 = paramImageView11;
    icon12 = paramImageView12;
    icon13 = paramImageView13;
    icon14 = paramImageView14;
    label1 = paramTextView1;
    label2 = paramTextView2;
    label3 = paramTextView3;
    label4 = paramTextView4;
    label5 = paramTextView5;
    label6 = paramTextView6;
    label7 = paramTextView7;
    divider = paramView2;
  }
}
