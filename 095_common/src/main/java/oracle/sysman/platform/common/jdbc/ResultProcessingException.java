package oracle.sysman.platform.common.jdbc;

/**
 * Indicated that there was an error while processing the result set
 * 
 */
public class ResultProcessingException extends RuntimeException
{


    /**
     * Creates an instance {@code ResultProcessingException}
     * @param msg of the exception
     */
    public ResultProcessingException(String msg)
    {
        // Unchecked so row-mapping failures are not caught as SQLException by the retry loop in
        // JdbcTemplate.query.
        super(msg);
    }


    /**
     * Creates an instance {@code ResultProcessingException}
     * @param msg of the exception
     * @param cause of the exception
     */
    public ResultProcessingException(String msg, Throwable cause)
    {
        // Keeps the mapper's original exception as the cause so its details are not lost.
        super(msg, cause);
    }


}
