/*
 * Marks the shared ClickState as clicked on every touch event the view receives, not only on a
 * completed click.
 */
package ads.internal;

import android.view.MotionEvent;
import android.view.View;

import app.ads.ClickTracker;

public final class OnTouchFlagListener implements View.OnTouchListener {
   public final AdViewHolder owner;
   public final ClickState state;

   public OnTouchFlagListener(AdViewHolder owner, ClickState state) {
      this.owner = owner;
      this.state = state;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      this.state.clicked = true;
      ClickTracker tracker = this.owner.clickTracker;

      // Returning false leaves the event unconsumed, so the view's own touch and click handling
      // still runs.
      return false;
   }
}
