package com.bumptech.glide.request.transition;

import android.graphics.drawable.Drawable;

/**
 * A class for animating in new resources.
 *
 * @param <R> the type of the resource that will be received
 */
public interface Transition<R> {
  /**
   * A setter interface that Transitions can use to set drawables on the View.
   */
  interface ViewAdapter {
    /**
     * May return null. The cross fade substitutes a transparent drawable in that case.
     */
    Drawable getCurrentDrawable();

    /**
     * Replaces whatever the view displays. A transition passes its own animated drawable here.
     */
    void setDrawable(Drawable drawable);
  }

  /**
   * Applies the transition effect during this transition. The {@link
   * com.bumptech.glide.request.transition.Transition.ViewAdapter} should be used to set and retrieve
   * the current drawable.
   *
   * @param current the new resource to display
   * @return {@code true} if an effect was applied; otherwise, {@code false}.
   */
  boolean transition(R current, ViewAdapter adapter);
}
