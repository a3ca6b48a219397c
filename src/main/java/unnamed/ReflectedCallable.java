package unnamed;

/** A callable as reflection sees it, as Kotlin's KCallable. */
public interface ReflectedCallable {
}
