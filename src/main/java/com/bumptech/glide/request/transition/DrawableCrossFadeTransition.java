package com.bumptech.glide.request.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * A {@link com.bumptech.glide.request.transition.Transition} that performs a cross fade, optionally
 * applying a cross fade to the Transition Drawable's drawables to allow non-opaque resources to fade in
 * correctly.
 */
public class DrawableCrossFadeTransition implements Transition<Drawable> {
  private final int duration;
  private final boolean crossFadeEnabled;

  public DrawableCrossFadeTransition(int duration, boolean crossFadeEnabled) {
    this.duration = duration;
    this.crossFadeEnabled = crossFadeEnabled;
  }

  /**
   * Puts the adapter's current drawable and the new one into a TransitionDrawable, so the new
   * image fades in over duration milliseconds. It always reports that an effect was applied.
   */
  @Override
  public boolean transition(Drawable current, ViewAdapter adapter) {
    Drawable previous = adapter.getCurrentDrawable();
    // We might get a null result.
    if (previous == null) {
      // A transparent layer keeps the two-layer drawable buildable when nothing is shown, so the
      // new image fades in from empty.
      previous = new ColorDrawable(Color.TRANSPARENT);
    }

    TransitionDrawable transitionDrawable =
        new TransitionDrawable(new Drawable[] { previous, current });
    // With cross fade off, the first layer stays fully drawn beneath, and it shows through
    // non-opaque new resources.
    transitionDrawable.setCrossFadeEnabled(crossFadeEnabled);
    transitionDrawable.startTransition(duration);
    adapter.setDrawable(transitionDrawable);
    return true;
  }
}
