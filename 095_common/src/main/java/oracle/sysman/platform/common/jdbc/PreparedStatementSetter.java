package oracle.sysman.platform.common.jdbc;

import java.sql.PreparedStatement;

/**
 * Provides facility for binding of parameters to prepared statement.
 * Used in conjunction with a {@link JdbcTemplate} that takes prepared statements as input.
 * Once the template has a connection and is ready to invoke a prepared statement,
 * it calls the binding of parameters via bindParameters().
 * This insulates application from even being aware of connections and preparing and executing statements.
 * Implementations of this interface do not need to concern themselves with exception handling.
 * Thus, if any exception is thrown while binding parameters, the template will process it and take
 * appropriate action
 */
@FunctionalInterface
public interface PreparedStatementSetter
{
    /**
     * Binds parameters to prepared statmeent
     * @param ps PreparedStatement to bind parameters to
     * @throws Exception
     */
    public void bindParameters (PreparedStatement ps) throws Exception;
}
