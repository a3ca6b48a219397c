package unnamed;

/** A property without receiver parameters, as Kotlin's KProperty0. */
public interface PropertyHandle {
}
