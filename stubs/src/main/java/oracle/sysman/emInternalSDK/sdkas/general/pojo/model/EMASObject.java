// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model;

public class EMASObject {
    public EMASObject() {}
    public java.sql.Connection getConnection() { return null; }
    public java.util.Locale getLocale() { return null; }
    public javax.management.MBeanServerConnection getMasConn() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void initializeData() {}
    public void setTargetName(java.lang.String targetName) {}
    public void setTargetType(java.lang.String targetType) {}
}
