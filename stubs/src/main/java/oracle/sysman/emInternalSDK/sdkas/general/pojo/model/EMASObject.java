// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, answers the execution context's connection (as EMObject does) and locale, and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model;

public class EMASObject {
    private java.lang.String m_targetName;
    private java.lang.String m_targetType;
    public EMASObject() {}
    public java.sql.Connection getConnection() { return new oracle.sysman.emSDK.model.EMObject().getConnection(); }
    public java.util.Locale getLocale() { return oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getLocale(); }
    public javax.management.MBeanServerConnection getMasConn() { return null; }
    public java.lang.String getTargetName() { return m_targetName; }
    public java.lang.String getTargetType() { return m_targetType; }
    public void initializeData() {}
    public void setTargetName(java.lang.String targetName) { this.m_targetName = targetName; }
    public void setTargetType(java.lang.String targetType) { this.m_targetType = targetType; }
}
