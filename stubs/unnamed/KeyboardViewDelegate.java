package unnamed;

/** Flutter stand-in: the view that the keyboard manager works for. */
public interface KeyboardViewDelegate {
}
