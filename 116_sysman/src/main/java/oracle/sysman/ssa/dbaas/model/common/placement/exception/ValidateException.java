package oracle.sysman.ssa.dbaas.model.common.placement.exception;

/**
 * Checked exception used to report a failed placement validation. All four constructors delegate
 * straight to Exception, so message and cause behave exactly as in the standard Throwable
 * contract.
 */
public class ValidateException extends Exception{
    /**
     * Constructs a <code>ValidateException</code> with the
     * specified cause.
     * @param   cause   the cause (which is saved for later retrieval by the
     *                  {@link #getCause()} method). (A <tt>null</tt> value is
     *                  permitted, and indicates that the cause is nonexistent or
     *                  unknown.)
     */
    public ValidateException(Throwable cause) {

        // Passing only a cause makes the detail message the cause's toString, or null when the
        // cause is null.
        super(cause);
    }

    /**
     * Constructs a <code>ValidateException</code> with the
     * specified detail message and cause.
     *
     * @param   message a <tt>String</tt> that contains a detailed message.
     * @param   cause   the cause (which is saved for later retrieval by the
     *                  {@link #getCause()} method). (A <tt>null</tt> value is
     *                  permitted, and indicates that the cause is nonexistent or
     *                  unknown.)
     */
    public ValidateException(String message, Throwable cause) {

        super(message, cause);
    }

    /**
     * Constructs a <code>ValidateException</code> with the
     * specified detail message.  The cause is not initialized, and may
     * subsequently be initialized by a call to {@link #initCause}.
     *
     * @param   message a <tt>String</tt> that describes the exception.
     * @see     #getMessage()
     */
     public ValidateException(String message) {

        super(message);
    }

    /**
     * Constructs a <code>ValidateException</code> with
     * <code>null</code> as its error detail message.  The cause is not
     * initialized, and may subsequently be initialized by a call to
     * {@link #initCause}.
     */
     public ValidateException() {

        // Leaves both message and cause null; initCause may still be called once afterwards.
        super();
    }

}
