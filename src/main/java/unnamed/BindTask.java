/*
 * Owns one Binding whose session starts null and is assigned later.
 */
package unnamed;

public final class BindTask {
    public final Binding binding = new Binding();

    public static final class Binding {
        public Object session;
    }
}
