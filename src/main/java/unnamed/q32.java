package unnamed;

/** A transport backend: a decorates an event before it is stored. */
public interface q32 {
    ye a(ye event);
}
