// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.model.services.entities.config;

public class ConfigurationTarget {
    public ConfigurationTarget() {}
    public java.lang.Object getDisplayTargetType() { return null; }
    public oracle.mos.fwk.model.services.entities.config.HostName getHostName() { return new oracle.mos.fwk.model.services.entities.config.HostName(); }
    public long getLastUpdate() { return 0; }
    public java.lang.Object getOracleHome() { return null; }
    public java.lang.Object getTargetGuid() { return null; }
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTargetType() { return null; }
}
