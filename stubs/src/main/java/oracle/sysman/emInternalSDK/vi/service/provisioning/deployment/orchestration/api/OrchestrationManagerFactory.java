// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the manager it hands out is the tree's own (251).
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api;

public class OrchestrationManagerFactory {
    public OrchestrationManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationManagerFactory getInstance() { return new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationManagerFactory(); }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.orchestration.api.OrchestrationManager getOrchestrationManager() { return new oracle.sysman.vi.service.provisioning.deployment.orchestration.impl.OrchestrationManagerImpl(); }
}
