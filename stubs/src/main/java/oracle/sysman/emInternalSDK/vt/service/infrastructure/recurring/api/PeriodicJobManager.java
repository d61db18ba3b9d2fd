// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api;

public interface PeriodicJobManager {
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api.PeriodicJob getAutoRefreshRepositoriesConfiguration() { return null; }
    default oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult setAutoRefreshRepositories(java.lang.Boolean enable, java.lang.Integer intervalHours) { return new oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult(); }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean setAutoRefreshRepositoriesJob(java.lang.Boolean enable, java.lang.Integer intervalHours, java.lang.String ovmMgrName) throws oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean(); }
}
