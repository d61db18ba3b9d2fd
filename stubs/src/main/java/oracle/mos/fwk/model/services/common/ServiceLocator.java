// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.model.services.common;

public class ServiceLocator {
    public ServiceLocator() {}
    public oracle.mos.fwk.model.services.ccr.CCRService getCCRService() { return new oracle.mos.fwk.model.services.ccr.CCRService(); }
    public static oracle.mos.fwk.model.services.common.ServiceLocator getInstance() { return new oracle.mos.fwk.model.services.common.ServiceLocator(); }
}
