// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, getConnection and getLocale answer the execution context's connection and locale, and it does no other work.
package oracle.sysman.emSDK.model;

public class EMObject {
    private boolean initialized;
    private java.lang.String m_targetName;
    private java.lang.String m_targetType;
    public EMObject() {}
    /** The execution context's connection, as the page's host gives it. */
    public java.sql.Connection getConnection() {
        try {
            return oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection();
        } catch (java.sql.SQLException e) {
            throw new IllegalStateException(e);
        }
    }
    /** The execution context's locale, as the page's host gives it. */
    public java.util.Locale getLocale() { return oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getLocale(); }
    public java.lang.String getPageHeader() { return null; }
    public java.lang.String getTargetName() { return m_targetName; }
    public java.lang.String getTargetType() { return m_targetType; }
    public void initializeData() {}
    public boolean isColumnKeyPresent(java.lang.Object a0) { return false; }
    public boolean isColumnVisible(java.lang.Object a0) { return false; }
    public boolean isInitialized() { return initialized; }
    public boolean isVisible() { return false; }
    public void reset() {}
    public void setAssemblyInstance(int a0) {}
    public void setEmAgentTargetName(int a0) {}
    public void setHost(int a0) {}
    public void setInitialized(boolean initialized) { this.initialized = initialized; }
    public void setNewSSPlugin(oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin sp) {}
    public void setTargetName(java.lang.String targetName) { this.m_targetName = targetName; }
    public void setTargetType(java.lang.String targetType) { this.m_targetType = targetType; }
}
