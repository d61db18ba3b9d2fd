// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the periodic-job manager it hands out is the tree's own (291).
package oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api;

public class PeriodicJobManagerFactory {
    public PeriodicJobManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api.PeriodicJobManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api.PeriodicJobManagerFactory(); }
    public oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api.PeriodicJobManager getPerodicJobManager() { return new oracle.sysman.vt.service.infrastructure.recurring.impl.PeriodicJobManagerImpl(); }
}
