// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.packaging;

public class SwbRueiParameter {
    public SwbRueiParameter() {}
    public void setConnection(java.sql.Connection connection) {}
    public void setDriver(oracle.sysman.emSDK.swb.drivers.core.CoreDriver m_driver) {}
    public void setDurationInMins(long a0) {}
    public void setEcid(java.lang.String a0) {}
    public void setEmGuid(java.lang.String m_fusionInstanceGuid) {}
    public void setHostCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference m_hostCredRef) {}
    public void setIncident(oracle.sysman.emSDK.swb.drivers.core.CoreIncident coreIncident) {}
    public void setPackage(oracle.sysman.emSDK.swb.drivers.core.CorePackage corePackage) {}
    public void setRueiCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference rueiCredRef) {}
    public void setRueiTarget(oracle.sysman.emSDK.emd.dtd.TargetInstance rueiTarget) {}
    public void setTargetCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference m_wlsCredRef) {}
}
