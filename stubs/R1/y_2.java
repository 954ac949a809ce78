// Stand-in for an outside precondition helper.
package R1;

public final class y_2 {
    /** Throws NullPointerException with the message when the value is null. */
    public static void e(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
