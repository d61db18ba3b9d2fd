// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.dm.api;

public interface DirectMonitoringTargetManager {
    default void deregisterOracleVirtualPlatform(java.lang.String m_tgtName, java.lang.String m_tgtType) {}
    default oracle.sysman.emInternalSDK.vi.service.dm.beans.JobExecution registerOracleVirtualPlatform(java.util.List<oracle.sysman.emInternalSDK.vi.service.dm.beans.HypervisorTargetData> hypervisorTargetDataList, java.sql.Connection m_repConn, java.lang.String a2) { return new oracle.sysman.emInternalSDK.vi.service.dm.beans.JobExecution(); }
    default oracle.sysman.emInternalSDK.vi.service.dm.beans.JobExecution updateOracleVirtualPlatform(oracle.sysman.emInternalSDK.vi.service.dm.beans.HypervisorTargetData hypervisorTargetData, java.sql.Connection m_repConn, java.lang.String a2) { return new oracle.sysman.emInternalSDK.vi.service.dm.beans.JobExecution(); }
}
