package oracle.sysman.platform.common.jdbc;

/**
 * A query expected to return a given number of rows returned another number of them; thrown by
 * {@link DataAccessUtils#singleResult} (and so {@link JdbcTemplate#queryForObject}) when more than
 * one row comes back. Unchecked, so it passes through methods that declare only SQLException.
 */
public class IncorrectResultSizeException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    /**
     * @param expectedSize the number of rows expected
     * @param actualSize the number of rows returned
     */
    public IncorrectResultSizeException(int expectedSize, int actualSize)
    {
        super("Incorrect result size: expected " + expectedSize + ", actual " + actualSize);
    }
}
