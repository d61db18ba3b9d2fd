// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.model.config;

public class ConfigurationTarget {
    public ConfigurationTarget() {}
    public java.lang.String getHostName() { return null; }
    public java.lang.String getOracleHome() { return null; }
    public java.lang.Object getTargetGuid() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void setHostName(java.lang.String emHostName) {}
    public void setOracleHome(java.lang.String emOracleHome) {}
    public void setTargetGuid(java.lang.String a0) {}
    public void setTargetName(java.lang.String a0) {}
    public void setTargetType(java.lang.String a0) {}
}
