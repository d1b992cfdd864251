package app.vehicle.click;

import android.view.View;

/**
 * The class ItemClickListener.
 */
public final class ItemClickListener implements View.OnClickListener {
  public final Callback callback;

  public final int position;

  /**
   * Each listener pins one position, so a rebound row needs a new listener, or else its clicks
   * report the old position.
   */
  public ItemClickListener(Callback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback.onItemClick(position, view);
  }

  /**
   * The interface Callback.
   */
  public interface Callback {
    /**
     * On item click.
     *
     * @param position the position
     * @param view the view
     */
    void onItemClick(int position, View view);
  }
}
