package lib.calendar.core.decoration.callback;

/** The sticky title of the item at an adapter position. */
public interface DecorationTitleProvider {
    String getTitle(int position);
}
