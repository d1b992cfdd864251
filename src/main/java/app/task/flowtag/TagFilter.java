package app.task.flowtag;

/**
 * The interface TagFilter.
 */
public interface TagFilter {
  /**
   * Accept boolean.
   *
   * @param position the position
   * @return the boolean
   */
  boolean accept(int position);
}
