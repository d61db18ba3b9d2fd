// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.sec.config.omr;

public class JdbcProperties {
    public JdbcProperties() {}
    public java.lang.Object getProperty(java.lang.String key) { return null; }
    public java.util.Enumeration propertyNames() { return java.util.Collections.emptyEnumeration(); }
}
