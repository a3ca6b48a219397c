/*
 * A one-method interface for asking a presenter to open its overflow menu.
 */
package unnamed;

/** appcompat's ActionMenuPresenter, as far as an action mode uses it: showOverflowMenu() shows the overflow menu. */
public interface ActionMenuPresenter {
    void showOverflowMenu();
}
