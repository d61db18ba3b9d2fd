// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class PdomConfig {
    private java.lang.Number isConfigured;
    private java.lang.String pdomName;
    private java.lang.String pdomUuid;
    public PdomConfig() {}
    public java.lang.Number getIsConfigured() { return isConfigured; }
    public java.lang.String getPdomName() { return pdomName; }
    public java.lang.String getPdomUuid() { return pdomUuid; }
    public void setIsConfigured(java.lang.Number isConfigured) { this.isConfigured = isConfigured; }
    public void setPdomName(java.lang.String pdomName) { this.pdomName = pdomName; }
    public void setPdomUuid(java.lang.String pdomUuid) { this.pdomUuid = pdomUuid; }
}
