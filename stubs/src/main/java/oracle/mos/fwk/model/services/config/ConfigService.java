// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.model.services.config;

public class ConfigService {
    public ConfigService() {}
    public ConfigService(oracle.sysman.emmos.mos.config.da.EMConfigServiceDaoImpl emConfigServiceDaoImpl) {}
}
