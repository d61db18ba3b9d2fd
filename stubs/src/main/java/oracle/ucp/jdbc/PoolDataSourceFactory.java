// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.ucp.jdbc;

public class PoolDataSourceFactory {
    public PoolDataSourceFactory() {}
    public static oracle.ucp.jdbc.PoolDataSource getPoolDataSource() { return new oracle.ucp.jdbc.PoolDataSource(); }
}
