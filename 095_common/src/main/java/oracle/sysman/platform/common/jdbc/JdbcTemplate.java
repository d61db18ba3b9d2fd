package oracle.sysman.platform.common.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLNonTransientException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.sql.rowset.serial.SerialException;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.ThreadWatcher;
import oracle.sysman.platform.common.util.Validate;

/**
 * This class simplifies the usage of JDBC via a Template Method design pattern that allows for different strategies that relieve callers from managing resources and catching errors.
 * The JdbcTemplate class executes core JDBC workflow, leaving application code to provide SQL and extract results.  It executes the different types of statements or queries taking on the 
 * complete processing of the JDBC through the fundamental Template callback interfaces, such as PreparedStatementSetter and RowMapper. 
 * Application code is only responsible for providing SQL and extracting results. 
 *
 * <p>This class executes SQL queries.
 */
public class JdbcTemplate
{
    /**
     * One logger shared by all templates; the instance fields below hold per-template settings.
     */
    private static Logger log = LoggerFactory.getLogger(JdbcTemplate.class);

    /**
     * Set the fetch size for this template.
     * This is important for processing large result sets: Setting this higher than the default fetchSize will increase row retrieval performance at the cost of more memory consumption.
     */
    private int fetchSize = -1;
    
    /**
     * Set the maximum number of rows for this template.
     * This will only affect SQL statements that may retrieve more than maxRows and can be used to limit the number of rows returned from the query.
     */
    private int maxRows = -1;
    
    /**
     * Set the number of seconds the JDBC driver will wait for a Statement object to execute to the given number of seconds.
     * If the limit is exceeded, an SQLException is thrown.
     */
    private int queryTimeoutInSeconds = -1;

    /** The module associated with JDBC operations */
    private String module = null;
    
    /** The action associated with JDBC operations */
    private String action = null;

    /** The client id associated with JDBC operations */
    private String clientId = null;
    
    /**
     * Retry bounds used by both query and getConnection; setMaxAttemptCount rejects values outside
     * this range.
     */
    private final int MIN_ATTEMPTS_ALLOWED = 1;
    private final int MAX_ATTEMPTS_ALLOWED = 3;
    /**
     * The loops pre-increment and test with less-than-or-equal, so the value is the number of
     * attempts allowed.
     */
    private int maxAttemptCount = MAX_ATTEMPTS_ALLOWED;
    
    /**
     * Creates a new instance of JdbcTemplate
     * @param module The module name identifying where in the CC code this class is 
     * so the operation using this template can be uniquely identified in the service
     * @param action The action name indicating the operation using this template
     * @param clientId A client identifier for this instance of JdbcTemplate
     */
    public JdbcTemplate(String module, String action, String clientId)
    {
        Validate.notEmpty(module, "module cannot be empty");
        Validate.notEmpty(action, "action cannot be empty");
        Validate.notEmpty(clientId, "clientId cannot be empty");
        
        // Trimmed here, but the setters below store values as given, and JDBCUtil.setClientInfo
        // rejects empty values each time a connection is obtained.
        this.module = module.trim();
        this.action = action.trim();
        this.clientId = clientId.trim();
    }

    /**
     * Query for first object from the given Collection. 
     * <p>Returns null if 0 result objects found; throws an exception if more than 1 element found.
     * @param sql the sql statement
     * @param preparedStatementSetter
     * @param rowMapper the RowMapper to use for each row
     * @return the single object
     * @throws SQLException
     * @throws IncorrectResultSizeException if more than one row returned
     */
    public <T> T queryForObject(String sql, PreparedStatementSetter preparedStatementSetter, RowMapper<T> rowMapper) throws SQLException
    {
        List<T> results = query(sql, preparedStatementSetter, rowMapper);
        // More than one row is an error, so the SQL must select at most one row for this call.
        return DataAccessUtils.singleResult(results);
    }

    /**
     * Executes the query, resetting the connection and retrying on recoverable SQL failures.
     * @param sql
     * @param preparedStatementSetter
     * @param rowMapper
     * @return list of mapped rows
     * @throws SQLException
     * @throws ResultProcessingException
     * @throws BindingParameterException
     */
    public <T> List<T> query(String sql, PreparedStatementSetter preparedStatementSetter, RowMapper<T> rowMapper)
            throws SQLException
    {
        
        // The connection is obtained before the retry loop, and getConnection failures are thrown
        // directly without going through the query retries.
        Connection conn = getConnection();
        
        int attemptCount = 0;
        SQLException latestSqlException = null;
        try
        {
            // With maxAttemptCount 3 the loop runs attempts 1, 2 and 3.
            while (++attemptCount <= maxAttemptCount)
            {
                try
                {
                    ThreadWatcher.startStopWatch("JdbcTemplate.query: Attempt#" + attemptCount + ": " + sql);
                    return query(conn, sql, preparedStatementSetter, rowMapper);
                }
                catch (SQLNonTransientException | SerialException irrecoverableEx)
                {
                    // These exceptions would fail in subsequent attempts, there no point retrying 
                    log.error("query: Attempt# {} encountered irrecoverable exception", attemptCount, irrecoverableEx);
                    // Non-transient and serialization errors are rethrown straight away, since a
                    // new connection would fail the same way.
                    throw irrecoverableEx;
                }
                catch (SQLException sqlEx)
                {
                    log.error("query: Attempt# {} failed, restting connection", attemptCount, sqlEx);
                    // A transient SQL failure makes the connection suspect: it is closed unless
                    // injected, and a fresh one is obtained for the next attempt.
                    close(conn);
                    conn = getConnection();
                    // Only the last transient failure is kept; it is thrown if every attempt
                    // fails.
                    latestSqlException = sqlEx;
                }
                catch (Exception e)
                {
                    log.error("query: Attempt# {} failed", attemptCount, e);
                    throw e;
                }
                finally
                {
                    ThreadWatcher.stopStopWatch("JdbcTemplate.query: Attempt#" + attemptCount + ": " + sql);
                }
            }
        }
        finally
        {
            // Closes whichever connection is current on every exit, success included, unless the
            // execution context injected it.
            close(conn);
        }

        // Reached only after all attempts failed transiently.
        throw latestSqlException;
        
    }

    /**
     * Closes the given JDBC Connection if it is not being managed by the Execution Context
     * @param conn JDBC connection to close
     */
    private void close(Connection conn)
    {
        // the connection is closed only if it has not been supplied by the framework
        if (!ExecutionContext.isConnectionInjected())
        {
            // A connection supplied by the execution context belongs to that context, so closing
            // it here would break its other users.
            JDBCUtil.close(conn);
        }
    }

    /**
     * Set the module associated with JDBC operations.
     * @param module The module name identifying where in the CC code this class is 
     * so the operation using this template can be uniquely identified in the service
     */
    public void setModule(String module)
    {
        // Unlike the constructor, no validation or trimming; an empty value fails later when
        // client info is set.
        this.module = module;
    }

    /**
     * Set the action for JDBC operations
     * @param action The action name indicating the operation using this template.  
     * This is specific to the endpoint such "updateTargetMembership" operation in a TargetManagerEP
     */
    public void setAction(String action)
    {
        this.action = action;
    }

    /**
     * Set the client id for JDBC operations.
     * @param clientId
     */
    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    /**
     * Set the maximum number of rows for this template.
     */
    public void setMaxRows(int maxRows)
    {
        this.maxRows = maxRows;
    }

    /**
     * Set the fetch size for this template.
     * This is important for processing large result sets: Setting this higher than the default fetch size will increase row retrieval performance at the cost of more memory consumption. 
     * @param fetchSize the fetch size for this JdbcTemplate
     */
    public void setFetchSize(int fetchSize)
    {
        this.fetchSize = fetchSize;
    }

    /**
     * Set the number of seconds the JDBC driver will wait for a Statement to execute to the given number of seconds.
     * 
     * @param queryTimeoutInSeconds
     */
    public void setQueryTimeoutInSeconds(int queryTimeoutInSeconds)
    {
        this.queryTimeoutInSeconds = queryTimeoutInSeconds;
    }

    /**
     * @return the maxAttemptCount
     */
    private int getMaxAttemptCount()
    {
        return maxAttemptCount;
    }

    /**
     * @param maxAttemptCount the maxAttemptCount to set
     */
    private void setMaxAttemptCount(int maxAttemptCount)
    {
        // Out-of-range values are logged and ignored, so the current count always stays between 1
        // and 3.
        if (maxAttemptCount < MIN_ATTEMPTS_ALLOWED || maxAttemptCount > MAX_ATTEMPTS_ALLOWED)
        {
            log.warn("Invalid maxAttemptCount specified: {}, minAllowed={}, maxAllowed={} currentValue={}", 
                     maxAttemptCount, MIN_ATTEMPTS_ALLOWED, MAX_ATTEMPTS_ALLOWED, this.maxAttemptCount);
            
        }
        else
        {
            this.maxAttemptCount = maxAttemptCount;
        }
    }

    /**
     * Provides a JDBC connection object with client information to be used for data access
     */
    private Connection getConnection() throws SQLException
    {
        int attemptCount = 0;
        Exception latestException = null;
        
        // if necessary, the connection retrieval attempt will be retried
        // this could happen if the connection established by the Execution context is not sane
        while (++attemptCount <= maxAttemptCount)
        {
            Connection c = null;
            try
            {
                ThreadWatcher.startStopWatch("JdbcTemplate.getConnection");
                c = ExecutionContext.getConnection();
                // Client info is set on every connection obtained, including retries, so the
                // session always carries the current module and action.
                JDBCUtil.setClientInfo(module, action, clientId, c);
                return c;
            }
            catch (Exception e)
            {
                close(c);
                latestException = e;
                log.error("Attempt# {} failed", attemptCount, e);
            }
            finally
            {
                ThreadWatcher.stopStopWatch("JdbcTemplate.getConnection");
            }
        }
        
        // Non-SQL failures are wrapped in an unchecked exception because this method declares only
        // SQLException.
        if (latestException instanceof SQLException)
        {
            throw (SQLException) latestException;
        }
        else
        {
            // The loop runs at least once, so latestException is set here.
            throw new IllegalStateException(latestException.getMessage(), latestException);
        }

    }

    /**
     * Execute a query using an existing database connection
     * per the specified criteria
     * @param conn connection
     * @param sql the sql query
     * @param preparedStatementSetter
     * @param rowMapper
     * @return list of mapped rows
     * @throws SQLException
     * @throws UnexpectedException
     * @throws ResultProcessingException
     * @throws BindingParameterException
     */
    private <T> List<T> query(Connection conn, String sql, PreparedStatementSetter preparedStatementSetter, RowMapper<T> rowMapper)
            throws SQLException
    {
        Validate.notNull(sql, "sql must not be null");
        Validate.notNull(rowMapper, "rowMapper must not be null");

        log.debug("Executing SQL: {}", sql);
        
        // try-with-resources closes the statement and its result set on every path; the connection
        // belongs to the caller.
        try(PreparedStatement stmt = conn.prepareStatement(sql))
        {
            if (preparedStatementSetter != null)
            {
                try
                {
                    // Binding runs before setLimits, so a setter's own fetch size, max rows or
                    // timeout values are overwritten wherever the template's are set.
                    preparedStatementSetter.bindParameters(stmt);
                }
                catch (SQLException sqlEx)
                {
                    // SQL and runtime exceptions pass through unchanged so the caller's retry
                    // logic still sees SQL failures.
                    throw sqlEx;
                }
                catch (RuntimeException re)
                {
                    throw re;
                }
                catch (Exception e)
                {
                    // Only checked non-SQL exceptions from the setter are wrapped in
                    // BindingParameterException.
                    throw new BindingParameterException(e.getMessage(), e);
                }
            }
        
            // Set any additional limits prior to executing the query
            setLimits(stmt);

            log.debug("Call executeQuery: sql={} fetchSize={} maxRows={} queryTimeout(seconds)={}", sql, stmt.getFetchSize(), stmt.getMaxRows(), stmt.getQueryTimeout());
    
            try(ResultSet rs = stmt.executeQuery())
            {
                List<T> results = new ArrayList<>();
                int rowNumber = 0;
                try
                {
                    while (rs.next())
                    {
                        // Row numbers start at 1, matching JDBC conventions; the first mapped row
                        // gets rowNumber 1.
                        rowNumber++;
                        results.add(rowMapper.mapRow(rs, rowNumber));
                    }
                }
                catch (RuntimeException re)
                {
                    throw re;
                }
                catch (Exception e)
                {
                    // A checked exception from the mapper, SQLException included, is wrapped in
                    // ResultProcessingException, which is unchecked, so mapping errors are never
                    // retried.
                    throw new ResultProcessingException(e.getMessage(), e);
                }
                
                return results;
            }
        }
        catch (SQLException sqlEx)
        {
            // the underlying connection is suspect, for example read timeout while querying
            throw sqlEx;
        }
        catch (RuntimeException re)
        {
            throw re;
        }
        catch (Exception e)
        {
            // Any other checked exception is wrapped, so callers see only SQLException or
            // unchecked exceptions.
            throw new UnexpectedException(e.getMessage(), e);
        }
    }

    /**
     * Set all of the appropriate JDBC limits (maxrows, fetchsize, querytimeoutinseconds)
     * @param stmt statement to set the limits on
     */
    private void setLimits(Statement stmt) throws SQLException
    {
        // Negative values, the default -1, mean unset and leave the driver default in place; zero
        // is passed on.
        if (fetchSize >=0)
        {
            stmt.setFetchSize(fetchSize);
        }
        if (maxRows >= 0)
        {
            stmt.setMaxRows(maxRows);
        }
        if (queryTimeoutInSeconds >= 0)
        {
            stmt.setQueryTimeout(queryTimeoutInSeconds);
        }
    }

}
