/*
 * Marks the shared ClickState as clicked whenever the view it is attached to is clicked, so other
 * code holding the same ClickState can see that a click happened.
 */
package ads.internal;

import android.view.View;

import app.ads.ClickTracker;

public final class OnClickFlagListener implements View.OnClickListener {
   public final AdViewHolder owner;
   public final ClickState state;

   public OnClickFlagListener(AdViewHolder owner, ClickState state) {
      this.owner = owner;
      this.state = state;
   }

   @Override
   public final void onClick(View view) {
      this.state.clicked = true;
      ClickTracker tracker = this.owner.clickTracker;

   }
}
