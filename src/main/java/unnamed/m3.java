package unnamed;

/** appcompat's ActionMenuPresenter, as far as an action mode uses it: l() shows the overflow menu. */
public interface m3 {
    void l();
}
