package oracle.sysman.platform.common.util;

/**
 * Argument checks that throw IllegalArgumentException with the given message.
 */
public class Validate {
    public static void notNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void notEmpty(String string, String message) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
