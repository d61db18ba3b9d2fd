// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.config.dao;

public class ConfigServiceDaoImpl {
    public oracle.sysman.emmos.mos.config.da.sql.EMConfigSQL configSQL;
    public ConfigServiceDaoImpl() {}
    public oracle.mos.fwk.model.services.entities.config.TargetUAInfo getTargetUAInfo(oracle.mos.fwk.model.User user, java.lang.String targetGuid) { return new oracle.mos.fwk.model.services.entities.config.TargetUAInfo(); }
    public java.util.List getTargets(oracle.mos.fwk.model.User user, java.util.HashMap querymap, int a2, int a3) { return new java.util.ArrayList<>(); }
}
