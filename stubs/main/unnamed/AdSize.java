// Ad SDK stand-in: banner size.
package unnamed;

public final class AdSize {
    public int maxHeightDp;
    public boolean inlineAdaptive;

    public AdSize(int widthDp, int heightDp) {}
}
