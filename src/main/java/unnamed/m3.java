package unnamed;

/** appcompat's ActionMenuPresenter, as far as showing the overflow menu. */
public final class m3 {
    public boolean overflowShown;

    /** Shows the overflow menu. */
    public boolean l() {
        overflowShown = true;
        return true;
    }
}
