/*
 * Builds and fronts an Oracle UCP connection pool for one database target, configured from an
 * SqlConnection and from agent Config properties. The constructor fills a PoolDataSource with the
 * URL, user, password, role, TCPS and credential-type properties and the pool limits, and names
 * the pool from the connection's service, descriptor or host details. openConnection borrows from
 * that pool, closeConnection returns a connection to it, and terminateConnection aborts one, while
 * connectionStat records the times of the latest borrow and return. For Kerberos credential types
 * a daemon Timer schedules a one-shot refresh through SqlChannel before the credentials expire.
 * Pool refresh and removal go through the UCP manager kept in mgr, which is always accessed under
 * a lock on that holder.
 */
package oracle.sysman.gcagent.util.channel;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.agent.channel.ChannelFactory;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.emSDK.agent.sql.SqlConnection;
import oracle.sysman.gcagent.common.DateAdapter;
import oracle.sysman.gcagent.common.Holder;
import oracle.sysman.gcagent.util.diag.ErrorInjector;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;
import oracle.ucp.UniversalConnectionPoolException;
import oracle.ucp.admin.UniversalConnectionPoolManager;
import oracle.ucp.admin.UniversalConnectionPoolManagerImpl;
import oracle.ucp.jdbc.PoolDataSource;
import oracle.ucp.jdbc.PoolDataSourceFactory;

/**
 * Each instance owns one PoolDataSource, named by externalName, plus its statistics and an
 * optional Kerberos refresh timer.
 */
public class SqlConnectionCache implements oracle.sysman.emSDK.agent.channel.SqlConnectionCache {
    /**
     * Passed as the driverType connection factory property, so pooled connections use the JDBC
     * thin driver.
     */
    private static final String CONNECTION_TYPE                = "thin"; // Supported mode
    /**
     * 5*60 = 300 seconds; it is the default for the connection, cleanup, inactivity,
     * check-interval and login timeouts below.
     */
    private static final int DEFAULT_TIMEOUT = 5*60; // This is in seconds (secs)

    /**
     * Only the larger of this and OCIPoolCleanupInterval is used, as the pool's connection wait
     * timeout.
     */
    private static final ConfigProperty<Integer> Connection_Timeout =
        Config.newIntProperty("SqlConnectionCache.Connection_Timeout",DEFAULT_TIMEOUT);
    // This is in seconds
    private static final ConfigProperty<Integer> OCIPoolCleanupInterval =
        Config.newIntProperty("OCIPoolCleanupInterval",DEFAULT_TIMEOUT);
    /**
     * Minimum pool size; the default of 0 lets the pool shrink to no connections.
     */
    private static final ConfigProperty<Integer> Connection_MinCacheLimit =
        Config.newIntProperty("SqlConnectionCache.Connection_MinCacheLimit", 0);
    /**
     * Combined with MaxOCIConnectionPerTarget by Math.max, so with both at their default of 10 the
     * pool holds at most 10; raising either one, say to 25, gives 25.
     */
    private static final ConfigProperty<Integer> Connection_MaxCacheLimit =
        Config.newIntProperty("SqlConnectionCache.Connection_MaxCacheLimit", 10);
    private static final ConfigProperty<Integer> MaxOCIConnectionPerTarget =
        Config.newIntProperty("MaxOCIConnectionPerTarget", 10);

    // for UCP Connection Properties
    private static final ConfigProperty<Integer> Connection_InitialLimit =
        Config.newIntProperty("SqlConnectionCache._InitialLimit", 0);
    /**
     * When true, UCP validates each connection as it is borrowed.
     */
    private static final ConfigProperty<Boolean> Connection_ValidateConnection =
        Config.newBooleanProperty("SqlConnectionCache._ValidateConnection", true);

    /**
     * Seconds an available connection may stay idle before UCP closes it.
     */
    private static final ConfigProperty<Integer> Connection_InactivityTimeout =
        Config.newIntProperty("SqlConnectionCache._InactivityTimeout",
                DEFAULT_TIMEOUT);
    /**
     * Defaults to 0, which UCP treats as turning abandoned-connection detection off.
     */
    private static final ConfigProperty<Integer> Connection_AbandonedTimeout =
        Config.newIntProperty("SqlConnectionCache._AbandonedTimeout",
                0);
    /**
     * Seconds between UCP's checks of the inactivity and abandoned timeouts.
     */
    private static final ConfigProperty<Integer> Connection_PropertyCheckInterval =
        Config.newIntProperty("SqlConnectionCache._PropertyCheckInterval",
                DEFAULT_TIMEOUT);
    /**
     * Login timeout in seconds, applied by the constructor through setLoginTimeout.
     */
    private static final ConfigProperty<Integer> Connection_LoginTimeout =
        Config.newIntProperty("SqlConnectionCache._ConnectionLoginTimeout",
                              DEFAULT_TIMEOUT);
    /**
     * Read only when the UCP manager is first placed in mgr, to turn JMX MBeans for the pools on
     * or off.
     */
    private static final ConfigProperty<Boolean> CONNECTION_POOL_JMX_MBEAN =
        Config.newBooleanProperty("_SqlConnectionCache.JMXMBean",
                                                         false);

    private static final ConfigProperty<Boolean> connectWithTCPS = Config.newBooleanProperty("connectWithTCPS", false);

    /**
     * (23*60)+50 = 1430 minutes, that is 23 hours 50 minutes, the default delay before the
     * Kerberos refresh runs.
     */
    private static final int DEFAULT_KERBEROSCRED_LIFETIME_MINS = (23*60)+50;
    private static final ConfigProperty<Integer> ConnPool_KerberosCacheLifetime = Config.newIntProperty("SqlConnectionCache._KerberosCredLifetime",DEFAULT_KERBEROSCRED_LIFETIME_MINS);

    private static Logger logger = LoggingManager.getLogger(SqlConnectionCache.class);

    /**
     * cacheName comes from computeCacheName; externalName prefixes it and is the name the pool is
     * registered under, used by resetCache and getCacheName.
     */
    private String cacheName;
    private String externalName;
    /**
     * Lower-cased role such as "sysdba" when the connection's role is not NORMAL, else null; sent
     * as the internal_logon property.
     */
    private String role = null;
    private connectionStat connectionStats;
    private PoolDataSource pds;
    /**
     * Filled lazily by the constructor; every use synchronizes on this holder so manager calls are
     * serialized.
     */
    private Holder<UniversalConnectionPoolManager> mgr = new Holder<UniversalConnectionPoolManager>();
    // Timer to refresh tickets in Cache.
    private Timer expirationTimer = null;
    // Schedules a refresh of the cache before the Kerberos credentials expire.
    private void scheduleRefresh(SqlConnection sqlconn, int refreshMins){
        // Created on first use as a daemon timer (the true argument), so it does not keep the JVM
        // alive.
        if (expirationTimer == null) {
            expirationTimer = new Timer(true);
        }
        // One-shot run after refreshMins, converted to milliseconds; the default 1430 minutes
        // gives 85,800,000 ms.
        expirationTimer.schedule(new RefreshConn(sqlconn), TimeUnit.MINUTES.toMillis(refreshMins));
    }
    // Timer task holding the connection whose cache is to be refreshed.
    public class RefreshConn extends TimerTask{
        /**
         * Connection whose credentials the task refreshes; set to null after the single run.
         */
        public SqlConnection m_sqlconn;
        RefreshConn(SqlConnection sqlconn) {
            // Rejects null at scheduling time rather than when the timer fires.
            if (sqlconn == null) {
                throw new IllegalArgumentException("sqlconn == null");
            }
            m_sqlconn = sqlconn;
        }
        /**
         * Runs once on the timer thread, then cancels the whole timer.
         */
        public void run() {
            refreshCache(m_sqlconn);
            // Dropping the reference after the single run lets the connection be collected, and
            // the Timer thread ends after this run.
            m_sqlconn = null;
            expirationTimer.cancel();
        }

    }
    // Refresh the Kerberos credentials held in the Cache for the given connection.
    private void refreshCache(SqlConnection sqlconn){
        // A null connection is ignored.
        if (sqlconn == null) {
            return;
        }
        try{
            // A fresh channel from the factory performs the refresh; the result is expected to be
            // an SqlChannel.
            SqlChannel channel = (SqlChannel)ChannelFactory.getChannelFactory().newSqlChannel();
            channel.refreshCache(sqlconn);
        }
        catch (SQLException se){
            // A failure is only logged; no further refresh is scheduled.
            logger.warn("Failed to refresh Connection cache for " + SqlConnection.formURL(sqlconn),se);
        }
    }

    /**
     * Exposes the underlying pool to subclasses and to callers in this package.
     */
    protected PoolDataSource getPool() {
        return pds;
    }

    /*
     * Writes the pool settings. The maximum pool size is the larger of the
     * thin and OCI limits, the wait timeout the larger of the two timeouts.
     */
    protected void getCacheProperties(Writer writer) throws IOException {
        // Computed the same way the constructor computes it, so the dump matches what was applied
        // to the pool.
        int maxCache = Math.max(Connection_MaxCacheLimit.get(), MaxOCIConnectionPerTarget.get());
        int timeout = Math.max(Connection_Timeout.get(),OCIPoolCleanupInterval.get());
        // Values are separated by newlines, with no trailing newline after the last one.
        writer.append("MinCacheLimit = " +Integer.toString(Connection_MinCacheLimit.get()));
        writer.append("\nMaxPoolSize = " +Integer.toString(maxCache));
        writer.append("\nInitialLimit = " +Integer.toString(Connection_InitialLimit.get()));
        writer.append("\nConnectionWaitTimeout = "+Integer.toString(timeout));
        writer.append("\nValidationConnection = "+Boolean.toString(Connection_ValidateConnection.get()));
        writer.append("\nInactivityTimeout = "+Integer.toString(Connection_InactivityTimeout.get()));
        writer.append("\nAbandonedTimeout = "+Integer.toString(Connection_AbandonedTimeout.get()));
        writer.append("\nPropertyCheckInterval = "+Integer.toString(Connection_PropertyCheckInterval.get()));
    }

    /**
     * Configures the pool but does not open any connection; the first one is made when UCP starts
     * the pool or on the first borrow.
     */
    public SqlConnectionCache(SqlConnection sqlconnection) throws SQLException {
        // For example, a role of SYSDBA becomes "sysdba"; NORMAL or a missing role leaves role
        // null and no internal_logon is sent.
        if ((sqlconnection.getRole()!=null)&&(sqlconnection.getRole().toString().compareTo("NORMAL")!=0)) {
            role = sqlconnection.getRole().toString().toLowerCase();
        }
        else {
            role = null;
        }

        Properties connProperties = new Properties();

        int maxCache = Math.max(Connection_MaxCacheLimit.get(), MaxOCIConnectionPerTarget.get());
        int timeout = Math.max(Connection_Timeout.get(),OCIPoolCleanupInterval.get());


        // Out of the box support for UCP MBean.
        // The property "_SqlConnectionCache.JMXMBean" is used to control this feature.
        try {
            // Locks the holder so the manager is fetched and its JMX flag set only while the
            // holder is empty.
            synchronized(mgr) {
			    if (mgr.get() == null) {
				    mgr.set(UniversalConnectionPoolManagerImpl.getUniversalConnectionPoolManager());
					mgr.get().setJmxEnabled(CONNECTION_POOL_JMX_MBEAN.get());
				}
        }
        } catch (UniversalConnectionPoolException e) {
            // A manager failure is logged only at debug level and construction goes on without it.
            if(logger.isDebugEnabled()) { 
				logger.debug("UCP JMX Mbean control exception occurred",e); 
			}
        }
        pds = PoolDataSourceFactory.getPoolDataSource();

        try{
            // UCP creates physical connections through OracleDataSource, using the URL and factory
            // properties set next.
            pds.setConnectionFactoryClassName("oracle.jdbc.pool.OracleDataSource");
            pds.setUser(sqlconnection.getUserName());
            pds.setConnectionFactoryProperty("driverType", CONNECTION_TYPE);
            pds.setURL(SqlConnection.formURL(sqlconnection));

            // The Properties returned here replace the empty object created above and collect
            // every later connection property.
            connProperties = sqlconnection.setTCPSPropertiesForSqlFetchlet();

            // Set credType for connection if it is other than password Credential type (ex, Kerberos/Wallets)
            sqlconnection.setCredTypeProps(connProperties);
            // Set only when present, since Kerberos or wallet credential types may carry no
            // clear-text password.
            String password = sqlconnection.getCleartext_Password();
            if (password!=null)
                pds.setPassword(password);
            if (role!=null)
                connProperties.put("internal_logon", role);

            // Adds prelim_auth for connections marked as preliminary mode.
            if (sqlconnection.getPrelimMode()){
                connProperties.setProperty("prelim_auth", "true");
            }


            String credType = sqlconnection.getCredType();
            // Only these two Kerberos credential types schedule a refresh, once per constructed
            // cache.
            if ((credType!=null)&&((credType.equals("DBKerberosCreds"))||(credType.equals("DBKerberosKeytabCreds")))){
                // schedule refresh
                scheduleRefresh(sqlconnection,ConnPool_KerberosCacheLifetime.get());
            }
            // The properties go to the pool only when at least one was set.
            if (!connProperties.isEmpty()) {
				pds.setConnectionProperties(connProperties);
			}
        	pds.setMinPoolSize(Connection_MinCacheLimit.get());
            pds.setMaxPoolSize(maxCache);
            pds.setInitialPoolSize(Connection_InitialLimit.get());
            // Uses the larger of the two timeout settings, 300 seconds with the defaults.
            pds.setConnectionWaitTimeout(timeout);
            pds.setValidateConnectionOnBorrow(Connection_ValidateConnection.get());
            pds.setInactiveConnectionTimeout(Connection_InactivityTimeout.get());
            pds.setAbandonedConnectionTimeout(Connection_AbandonedTimeout.get());
            pds.setTimeoutCheckInterval(Connection_PropertyCheckInterval.get());
            pds.setLoginTimeout(Connection_LoginTimeout.get());
            // Sharding is turned off for this pool.
            pds.setShardingMode(false);
            // The pool name set here is the externalName that resetCache later refreshes.
            cacheName = SqlConnection.computeCacheName(sqlconnection);
            externalName = formExternalName(sqlconnection,cacheName);
            pds.setConnectionPoolName(externalName);
         }catch(SQLException se){
            // A SQLException wrapped inside a UCP exception is rethrown as the inner SQLException.
            throw unwrapSQLException(se);
         }
         // Reached only when configuration succeeded; a failure above ends the constructor before
         // stats exist.
         connectionStats = new connectionStat();
    }

    /**
     * Destroys the pool registered under the given name and reports UCP failures as SQLException.
     */
    void deregisterPool(String cacheName) throws SQLException {
        synchronized(mgr) {
            try {
                mgr.get().destroyConnectionPool(cacheName);
            } catch (UniversalConnectionPoolException upex) {
                throw new SQLException (upex);
            }
        }
    }

    /**
     * Plain, unsynchronized record of the last borrow and return times and of the total number of
     * borrows.
     */
    static class connectionStat {
        Date connectionEstablished = null;
        Date connectionRelinqueshed = null;
        int connections = 0;

        public Date getConnectionEstablished() {   return connectionEstablished; }

        public Date getConnectionRelinqueshed() {   return connectionRelinqueshed; }

        public int getConnectionCount() {   return connections; }

        protected connectionStat() {}

        /**
         * The count only grows; returning a connection never lowers it.
         */
        public void acquire() {
            connectionEstablished = new Date();
            connections++;
        }

        /**
         * Each timestamp is written on its own line and only once it has been set.
         */
        public void dumpConnectionStat(Writer writer) throws IOException {
            if (connectionEstablished != null) {
                writer.append("\nConnection Last Established at "+DateAdapter.dateToString(connectionEstablished));
            }
            if (connectionRelinqueshed != null) {
                writer.append("\nConnection Last Relinqueshed at "+DateAdapter.dateToString(connectionRelinqueshed));
            }
        }

        public void ConnectionRelinqueshed() { connectionRelinqueshed = new Date();}
    }

    /**
      * This function formats an external name that should be visible to user. That external name
      * will be used to name the connection pool.
      */
    protected static String formExternalName(SqlConnection sqlconnection, String cacheName) {
        // Prefers the service name, then the connect descriptor, then machine:sid:port; for
        // example service "orcl" and cache name "c1" give "orcl:c1".
        if (sqlconnection.getServiceName() != null)
            return sqlconnection.getServiceName()+":"+cacheName;
        else if (sqlconnection.getConnectDescr() != null)
            return sqlconnection.getConnectDescr()+":"+ cacheName;
        else
        return sqlconnection.getMachineName()+":"+sqlconnection.getSid()+":"+sqlconnection.getPort()+":"+cacheName;
    }

    /*
     * We open connection
     */
    @Override
    public java.sql.Connection openConnection(String module, String action, SqlConnection.SqlPhaseTiming timing) throws java.sql.SQLException, FetchletException {
        Connection connection;
        if (timing != null) {
            timing.initSqlPhaseTiming(SqlConnection.SqlTimingPhase.CONNECT_START);
        }
        try{
            // Test hook that may throw a configured SQLException before any connection is
            // borrowed.
            injectError("openConnection");
            connection = pds.getConnection();
            if (logger.isDebugEnabled()) {
            	logger.debug("SqlConnectionCache: Succeeded in acquiring connection in SQLConnectionCache");
        	}
        } catch (SQLException se) { throw unwrapSQLException(se); }
        // Treats a null from the pool as a failure, so callers never receive null.
        if (connection == null)
            throw new SQLException("SqlConnectionCache: Failed to get a connection from the pool");
       	connectionStats.acquire();
        if (timing != null) {
            timing.initSqlPhaseTiming(SqlConnection.SqlTimingPhase.CONNECT_END);
        }
        // Module and action are set only when at least one is non-null; the connection is cast to
        // OracleConnection for that call.
        if ((module == null) && (action == null)) {
            return connection;
        }
        SqlConnection.setModuleAction((OracleConnection) connection, module, action);
        return connection;
    }

    /**
     * Only an injected cause that is a SQLException is rethrown; any other injected cause is
     * ignored.
     */
    private void injectError(String location) throws SQLException {
        try {
            ErrorInjector.getInstance().injectError(SqlConnectionCache.class, location);
        } catch(ErrorInjector.InjectedErrorWrapper e) {
            Throwable cause = e.getCause();
            if(cause instanceof SQLException) {
                throw (SQLException)cause;
            }
        }
    }

    @Override
    public void closeConnection(java.sql.Connection connection, SqlConnection.SqlPhaseTiming timing) throws java.sql.SQLException {
        if (timing != null) {
            timing.initSqlPhaseTiming(SqlConnection.SqlTimingPhase.LOGOFF_START);
        }
        // close() on a pooled connection hands it back to the pool; a null connection is skipped
        // but the return time is still recorded.
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException se) { throw unwrapSQLException(se); }
        }
        if (timing != null) {
            timing.initSqlPhaseTiming(SqlConnection.SqlTimingPhase.LOGOFF_END);
        }
        // Not reached when close() throws, so the return time then stays unchanged.
        connectionStats.ConnectionRelinqueshed();
    }

    @Override
    public void terminateConnection(java.sql.Connection connection) throws java.sql.SQLException {
        // abort() cuts the connection off instead of returning it cleanly, and the statistics are
        // not updated.
        if (connection != null) {
            OracleConnection oconnection = (OracleConnection)connection;
            try {
                oconnection.abort();
            } catch (SQLException se) { throw unwrapSQLException(se); }
        }
    }

    protected void dumpConnectionStat(Writer writer) throws IOException {
        connectionStats.dumpConnectionStat(writer);
    }

    protected connectionStat getConnectionStat() { return connectionStats; }

    // Returns the SQLException wrapped in a UCP exception, if any.
    private SQLException unwrapSQLException(SQLException se) {
        // Unwraps only a SQLException caused by a UniversalConnectionPoolException whose own cause
        // is a SQLException; any other chain, or null, is returned as given.
        if (se != null) {
            if (se.getCause() != null) {
                if (se.getCause() instanceof UniversalConnectionPoolException
                    && se.getCause().getCause() != null) {
                    if (se.getCause().getCause() instanceof SQLException) {
                        return (SQLException)se.getCause().getCause();
                    }
                }

            }
        }
        return se;
    }

    /**
     * Invoke to reset connection cache in failure/recovery scenario.
     **/
    public void resetCache() throws SQLException {
        // Asks the UCP manager to refresh the pool registered under externalName, discarding its
        // current connections for new ones.
        synchronized(mgr) {
            try {
                mgr.get().refreshConnectionPool(externalName);
            } catch(UniversalConnectionPoolException upex) {
                throw new SQLException(upex);
            }
        }
    }

    /**
     * Returns the external pool name, not the internal cacheName.
     */
    public String getCacheName() {
        return externalName;
    }
}
