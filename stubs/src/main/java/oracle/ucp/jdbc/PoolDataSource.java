// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.ucp.jdbc;

public class PoolDataSource {
    public PoolDataSource() {}
    public java.sql.Connection getConnection() { return null; }
    public void setAbandonedConnectionTimeout(int a0) {}
    public void setConnectionFactoryClassName(java.lang.String a0) {}
    public void setConnectionFactoryProperty(java.lang.String a0, java.lang.String a1) {}
    public void setConnectionPoolName(java.lang.String externalName) {}
    public void setConnectionProperties(java.util.Properties connProperties) {}
    public void setConnectionWaitTimeout(int timeout) {}
    public void setInactiveConnectionTimeout(int a0) {}
    public void setInitialPoolSize(int a0) {}
    public void setLoginTimeout(int a0) {}
    public void setMaxPoolSize(int maxCache) {}
    public void setMinPoolSize(int a0) {}
    public void setPassword(java.lang.String password) {}
    public void setShardingMode(boolean a0) {}
    public void setTimeoutCheckInterval(int a0) {}
    public void setURL(java.lang.Object a0) {}
    public void setUser(java.lang.Object a0) {}
    public void setValidateConnectionOnBorrow(boolean a0) {}
}
