// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the credential and target managers it hands out are the tree's own (231).
package oracle.sysman.emInternalSDK.vi.service.dm;

public class DirectMonitoringManagerFactory {
    public DirectMonitoringManagerFactory() {}
    public oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredentialManager getAccessCredentialManager() { return new oracle.sysman.vi.dmservice.pojo.dm.impl.credential.AccessCredentialManagerImpl(); }
    public static oracle.sysman.emInternalSDK.vi.service.dm.api.DirectMonitoringTargetManager getDirectMonitoringTargetManager() { return new oracle.sysman.vi.dmservice.pojo.dm.impl.DirectMonitoringTargetManagerImpl(); }
    public static oracle.sysman.emInternalSDK.vi.service.dm.DirectMonitoringManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vi.service.dm.DirectMonitoringManagerFactory(); }
}
