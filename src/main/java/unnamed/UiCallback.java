package unnamed;

/** One bridge request, run on the UI thread. */
public interface UiCallback {
    void invoke();
}
