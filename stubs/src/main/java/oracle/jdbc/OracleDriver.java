// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jdbc;

public class OracleDriver implements java.sql.Driver {
    public OracleDriver() {}
    public boolean acceptsURL(java.lang.String a0) { return false; }
    public boolean jdbcCompliant() { return false; }
    public int getMajorVersion() { return 0; }
    public int getMinorVersion() { return 0; }
    public java.sql.Connection connect(java.lang.String a0, java.util.Properties a1) { return null; }
    public java.sql.DriverPropertyInfo[] getPropertyInfo(java.lang.String a0, java.util.Properties a1) { return new java.sql.DriverPropertyInfo[0]; }
    public java.util.logging.Logger getParentLogger() { return null; }
}
