// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.common.services.config;

public class ConfigService {
    public ConfigService() {}
    public static oracle.sysman.common.services.config.ConfigService getInstance() { return new oracle.sysman.common.services.config.ConfigService(); }
    public void setSource(oracle.sysman.gcagent.util.config.ConfigManager a0) {}
}
