package oracle.sysman.platform.common.jdbc;

/**
 * Indicates that error happened while binding parameters to sql
 * 
 */
public class BindingParameterException extends RuntimeException
{


    /**
     * Creates an instance {@code BindingParameterException}
     * @param msg of the exception
     */
    public BindingParameterException(String msg)
    {
        // Unchecked, so a binding failure passes through query methods that declare only
        // SQLException; JdbcTemplate wraps checked non-SQL binding errors in this type.
        super(msg);
    }


    /**
     * Creates an instance {@code BindingParameterException}
     * @param msg of the exception
     * @param cause of the exception
     */
    public BindingParameterException(String msg, Throwable cause)
    {
        // Keeps the original binding failure as the cause so its stack trace survives the
        // wrapping.
        super(msg, cause);
    }

}
