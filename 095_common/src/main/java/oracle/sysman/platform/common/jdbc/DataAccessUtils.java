package oracle.sysman.platform.common.jdbc;

import java.util.Collection;

/**
 * Utility class that simplifies the use of DataAccess and related classes.
 *
 */
public class DataAccessUtils
{
    /**
     * Return a single result object from the given Collection. <p>Returns null if 0 result objects found; throws an exception if more than 1 element found.
     * @param results the result Collection (can be {@code null})
     * @return the single result object, or {@code null} if none
     * @throws IncorrectResultSizeException if more than one result objects found
     */
    public static <T> T singleResult(Collection<T> results) throws IncorrectResultSizeException
    {
        // A null collection and an empty one are treated alike: no row means a null result, not an
        // error.
        if (results == null || results.isEmpty())
        {
            return null;
        }
        // Two or more elements is an error; the exception carries the expected size 1 and the
        // actual size.
        if (results.size() > 1)
        {
            throw new IncorrectResultSizeException(1, results.size());
        }
        // Exactly one element remains here, so the first element from the iterator is the only
        // one.
        return results.iterator().next();
    }


}
