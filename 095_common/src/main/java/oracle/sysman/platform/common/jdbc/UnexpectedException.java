package oracle.sysman.platform.common.jdbc;

/**
 * A checked exception other than SQLException that a JDBC operation ran into, wrapped so that
 * {@link JdbcTemplate} callers see only SQLException or unchecked exceptions. The cause is kept.
 */
public class UnexpectedException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    /**
     * @param message the message
     */
    public UnexpectedException(String message)
    {
        super(message);
    }

    /**
     * @param message the message, usually the cause's
     * @param cause the wrapped exception
     */
    public UnexpectedException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
