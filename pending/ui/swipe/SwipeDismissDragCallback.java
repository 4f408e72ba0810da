/*
 * Drag callback that lets a SwipeDismissBehavior slide a child horizontally and dismiss it. E
 * records the pointer and the starting left edge. e and f keep each position within one child
 * width of that edge in the allowed direction and pin the top, and G fades the child as it moves.
 * H then either sends the child off-screen or snaps it back, and capturedPointer is -1 whenever no
 * pointer owns the drag.
 */
package ui.swipe;

import Db.h_2;

import F0.T_2;

import K6.i_2;

import X6.o_2;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import app.token.q_2;

public final class SwipeDismissDragCallback extends o_2 {
  public final SwipeDismissBehavior swipeBehavior;
  public int capturedPointer;
  public int originalLeft;

  public SwipeDismissDragCallback(SwipeDismissBehavior swipeBehavior) {
    this.swipeBehavior = swipeBehavior;
    capturedPointer = -1;
  }

  @Override
  public void E(View child, int activePointerId) {
    capturedPointer = activePointerId;
    originalLeft = child.getLeft();
    ViewParent parent = child.getParent();
    if (parent != null) {
      // d is true only while the parent handles the disallow-intercept request.
      swipeBehavior.d = true;
      parent.requestDisallowInterceptTouchEvent(true);
      swipeBehavior.d = false;
    }
  }

  @Override
  public void F(int state) {
    if (swipeBehavior.b != null) {
      i_2 owner = (i_2) swipeBehavior.b.c;
      switch (state) {
        case 0:
          q_2.q().v(owner.t);
          break;
        case 1:
        case 2:
          q_2.q().u(owner.t);
          break;
      }
    }
  }

  @Override
  public void G(View child, int left, int top) {
    // Both fade thresholds are fractions of the width: with width 400, f 0.1 and g 0.6 they are 40
    // and 240, so a 140-pixel drag gives alpha 1 - 100/200 = 0.5.
    final float startAlphaSwipeDistance =
        child.getWidth() * swipeBehavior.f;
    final float endAlphaSwipeDistance =
        child.getWidth() * swipeBehavior.g;

    final float distance = Math.abs(left - originalLeft);

    // fade out between the two thresholds
    if (distance <= startAlphaSwipeDistance) {
      child.setAlpha(1f);
    } else if (distance >= endAlphaSwipeDistance) {
      child.setAlpha(0f);
    } else {
      child.setAlpha(Math.min(Math.max(0f, 1f - (distance - startAlphaSwipeDistance)
          / (endAlphaSwipeDistance - startAlphaSwipeDistance)), 1f));
    }
  }

  @Override
  public void H(View child, float xvel, float yvel) {
    int targetLeft;
    boolean dismiss = false;

    capturedPointer = -1;
    final int childWidth = child.getWidth();
    // With nonzero velocity, e decides. 2 dismisses on any fling, 0 only on a fling toward the end
    // edge (right in LTR, left in RTL), 1 only toward the start edge, and any other e never
    // dismisses.
    if (xvel != 0f) {
      // reading T_2.a initialises T_2
      WeakHashMap viewMap = T_2.a;
      int dir = child.getLayoutDirection();
      boolean isRtl = dir == View.LAYOUT_DIRECTION_RTL;
      if (swipeBehavior.e == 2) {
        dismiss = true;
      } else {
        dismiss =
            (swipeBehavior.e == 0)
                &&
            (isRtl ? (xvel < 0f) : (xvel > 0f))
                ||
            (swipeBehavior.e == 1)
                &&
            (isRtl ? (xvel > 0f) : (xvel < 0f));
      }
    } else {
      // Without velocity, distance decides: a 300-wide child is dismissed once moved at least 150
      // pixels either way.
      int distance = child.getLeft() - originalLeft;
      // half of the view's width
      int thresholdDistance =
          Math.round(childWidth * 0.5F);
      dismiss = Math.abs(distance) >= thresholdDistance;
    }

    if (dismiss) {
      // The exit target is one full width past originalLeft: leftward when flung left or already
      // left of the start, otherwise rightward.
      targetLeft = (xvel < 0f || child.getLeft() < originalLeft)
          ? (originalLeft - childWidth)
          : (originalLeft + childWidth);
    } else {
      targetLeft = originalLeft;
    }

    // When a.s returns true, an h_2 carrying the dismiss flag is posted for the next animation
    // frame; otherwise a dismissal goes straight to b.c.
    if (swipeBehavior.a.s(targetLeft, child.getTop())) {
      h_2 settle = new h_2(swipeBehavior, dismiss, child, 3);
      WeakHashMap viewMap = T_2.a;
      child.postOnAnimation(settle);
    } else if (dismiss && swipeBehavior.b != null) {
      swipeBehavior.b.c(child);
    }
  }

  @Override
  public boolean U(int pointerId, View child) {
    // A second pointer cannot take over an active drag, and a false from v blocks capture.
    return ((capturedPointer == -1) || (capturedPointer == pointerId))
        && swipeBehavior.v(child);
  }

  @Override
  public int e(int left, View child) {
    WeakHashMap viewMap = T_2.a;
    final int min, max;
    final int dir = child.getLayoutDirection();
    boolean isRtl = dir == View.LAYOUT_DIRECTION_RTL;

    // Modes 0 and 1 allow one width of travel in a single direction, flipped for RTL. Any other
    // mode allows it both ways, so originalLeft 0 and width 200 give -200 to 200.
    if (swipeBehavior.e == 0) {
      // Allow Views to swipe from the start to the end
      if (isRtl) {
        min = originalLeft - child.getWidth();
        max = originalLeft;
      } else {
        min = originalLeft;
        max = originalLeft + child.getWidth();
      }
    } else if (swipeBehavior.e == 1) {
      // Allow Views to swipe from the end to the start
      if (isRtl) {
        min = originalLeft;
        max = originalLeft + child.getWidth();
      } else {
        min = originalLeft - child.getWidth();
        max = originalLeft;
      }
    } else {
      // Else, allow the view to be swiped from left to right, or right to left
      min = originalLeft - child.getWidth();
      max = originalLeft + child.getWidth();
    }
    return Math.min(Math.max(min, left), max);
  }

  @Override
  public int f(int top, View child) {
    return child.getTop();
  }

  @Override
  public int w(View child) {
    return child.getWidth();
  }
}
