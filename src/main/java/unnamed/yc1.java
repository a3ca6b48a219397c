package unnamed;

/** The transport's schedule callback: a gets null once the event is stored, else the error. */
public interface yc1 {
    void a(Exception error);
}
