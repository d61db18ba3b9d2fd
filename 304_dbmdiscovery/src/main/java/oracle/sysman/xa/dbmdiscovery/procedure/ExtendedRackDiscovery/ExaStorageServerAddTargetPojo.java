/*
 * Carries the inputs for adding one storage server target as a mutable bean whose setters store
 * each argument unchanged and whose getters return it. Unlike the compute-node holder, the target
 * type is a settable field, not a constant. This bean also holds cell configuration values: cell
 * name, management IP address, SNMP engine ID, monitoring mechanism, HTTPS protocol and
 * self-signed certificate trust. No method checks its argument or depends on another field, so the
 * order of setter calls does not matter.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

import java.util.HashMap;

import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;

public class ExaStorageServerAddTargetPojo {
    private String m_inputTgtName;
    /**
     * Supplied by the caller; the compute-node holder exposes fixed type constants instead.
     */
    private String m_inputTgtType;
    private static final String SI_RACK_CELL_TGT_OCUPPY_HEIGHT = "2";
    private String m_inputHostName;
    private String m_inputTgtDisplayName;
    private String m_inputTgtPrimaryAgentUrl;
    private String m_inputTgtPrimaryAgentUserNamedCred;
    private String m_inputTgtBackupAgentUrl;
    private String m_inputTgtBackupAgentUserNamedCred;
    private String m_inputTgtExaAdminNamedCred;
    /**
     * An int, so it reads 0 when never set.
     */
    private int m_inputTgtSnmpSub;
    private String m_inputTgtExaSnmpNamedCred;
    private String m_inputTgtExaMonNamedCred;
    /**
     * Reads 0 when never set.
     */
    private int m_inputTgtPromoteTimeOut;
    private String m_inputTgtTzRegion;
    private String m_inputTgtRackName;
    /**
     * The three ConfigProp fields start as null, while the three config fields below them start as
     * empty strings. Until set, the first three getters return null and the other three return "".
     */
    private String m_inputTgtConfigPropCellName;
    private String m_inputTgtConfigPropMgmtIPAddress;
    private String m_inputTgtConfigPropSnmpEngineID;
    /**
     * These three fields start as "" rather than null, so their getters return "" until set and
     * return null only if a caller passes null to the setter.
     */
    private String m_inputTgtConfigMonitoringMechanism = "";
    private String m_inputTgtConfigPropHttpsProtocol  = "";
    private String m_inputTgtConfigTrustSelfSignedCert = "";
    /**
     * Stays -1 until setInputTgtRackSlotBegin runs.
     */
    private int m_inputTgtRackSlotBegin = -1;
    /**
     * Setter and getter share one map reference and no copy is made, so entries added by any
     * holder are visible to all.
     */
    private HashMap<String, AgentInfo> m_agentsMap;
 

    public void setInputTgtName(String m_inputTgtName) {
        this.m_inputTgtName = m_inputTgtName;
    }

    public String getInputTgtName() {
        return m_inputTgtName;
    }

    public void setInputTgtType(String m_inputTgtType) {
        this.m_inputTgtType = m_inputTgtType;
    }

    public String getInputTgtType() {
        return m_inputTgtType;
    }

    public void setInputHostName(String m_inputHostName) {
        this.m_inputHostName = m_inputHostName;
    }

    public String getInputHostName() {
        return m_inputHostName;
    }

    public void setInputTgtDisplayName(String m_inputTgtDisplayName) {
        this.m_inputTgtDisplayName = m_inputTgtDisplayName;
    }

    public String getInputTgtDisplayName() {
        return m_inputTgtDisplayName;
    }

    public void setInputTgtPrimaryAgentUrl(String m_inputTgtPrimaryAgentUrl) {
        this.m_inputTgtPrimaryAgentUrl = m_inputTgtPrimaryAgentUrl;
    }

    public String getInputTgtPrimaryAgentUrl() {
        return m_inputTgtPrimaryAgentUrl;
    }

    public void setInputTgtPrimaryAgentUserNamedCred(String m_inputTgtPrimaryAgentUserNamedCred) {
        this.m_inputTgtPrimaryAgentUserNamedCred = m_inputTgtPrimaryAgentUserNamedCred;
    }

    public String getInputTgtPrimaryAgentUserNamedCred() {
        return m_inputTgtPrimaryAgentUserNamedCred;
    }

    public void setInputTgtBackupAgentUrl(String m_inputTgtBackupAgentUrl) {
        this.m_inputTgtBackupAgentUrl = m_inputTgtBackupAgentUrl;
    }

    public String getInputTgtBackupAgentUrl() {
        return m_inputTgtBackupAgentUrl;
    }

    public void setInputTgtBackupAgentUserNamedCred(String m_inputTgtBackupAgentUserNamedCred) {
        this.m_inputTgtBackupAgentUserNamedCred = m_inputTgtBackupAgentUserNamedCred;
    }

    public String getInputTgtBackupAgentUserNamedCred() {
        return m_inputTgtBackupAgentUserNamedCred;
    }

    public void setInputTgtExaAdminNamedCred(String m_inputTgtExaAdminNamedCred) {
        this.m_inputTgtExaAdminNamedCred = m_inputTgtExaAdminNamedCred;
    }

    public String getInputTgtExaAdminNamedCred() {
        return m_inputTgtExaAdminNamedCred;
    }

    /**
     * Stores any int without a range check.
     */
    public void setInputTgtSnmpSub(int m_inputTgtSnmpSub) {
        this.m_inputTgtSnmpSub = m_inputTgtSnmpSub;
    }

    public int getInputTgtSnmpSub() {
        return m_inputTgtSnmpSub;
    }

    public void setInputTgtExaSnmpNamedCred(String m_inputTgtExaSnmpNamedCred) {
        this.m_inputTgtExaSnmpNamedCred = m_inputTgtExaSnmpNamedCred;
    }

    public String getInputTgtExaSnmpNamedCred() {
        return m_inputTgtExaSnmpNamedCred;
    }

    public void setInputTgtExaMonNamedCred(String m_inputTgtExaMonNamedCred) {
        this.m_inputTgtExaMonNamedCred = m_inputTgtExaMonNamedCred;
    }

    public String getInputTgtExaMonNamedCred() {
        return m_inputTgtExaMonNamedCred;
    }

    public void setInputTgtPromoteTimeOut(int m_inputTgtPromoteTimeOut) {
        this.m_inputTgtPromoteTimeOut = m_inputTgtPromoteTimeOut;
    }

    public int getInputTgtPromoteTimeOut() {
        return m_inputTgtPromoteTimeOut;
    }

    public void setInputTgtTzRegion(String m_inputTgtTzRegion) {
        this.m_inputTgtTzRegion = m_inputTgtTzRegion;
    }

    public String getInputTgtTzRegion() {
        return m_inputTgtTzRegion;
    }

    public void setInputTgtRackName(String m_inputTgtRackName) {
        this.m_inputTgtRackName = m_inputTgtRackName;
    }

    public String getInputTgtRackName() {
        return m_inputTgtRackName;
    }

    public void setInputTgtConfigPropCellName(String m_inputTgtConfigPropCellName) {
        this.m_inputTgtConfigPropCellName = m_inputTgtConfigPropCellName;
    }

    public String getInputTgtConfigPropCellName() {
        return m_inputTgtConfigPropCellName;
    }

    /**
     * Kept as a String with no address parsing, so any text, including null, is stored as given.
     */
    public void setInputTgtConfigPropMgmtIPAddress(String m_inputTgtConfigPropMgmtIPAddress) {
        this.m_inputTgtConfigPropMgmtIPAddress = m_inputTgtConfigPropMgmtIPAddress;
    }

    public String getInputTgtConfigPropMgmtIPAddress() {
        return m_inputTgtConfigPropMgmtIPAddress;
    }

    /**
     * Kept as an opaque String; this class neither parses nor formats the engine ID.
     */
    public void setInputTgtConfigPropSnmpEngineID(String m_inputTgtConfigPropSnmpEngineID) {
        this.m_inputTgtConfigPropSnmpEngineID = m_inputTgtConfigPropSnmpEngineID;
    }

    public String getInputTgtConfigPropSnmpEngineID() {
        return m_inputTgtConfigPropSnmpEngineID;
    }

    /**
     * Passing null here replaces the "" default, so the getter then returns null.
     */
    public void setInputTgtConfigPropHttpsProtocol(String m_inputTgtConfigPropHttpsProtocol) {
        this.m_inputTgtConfigPropHttpsProtocol = m_inputTgtConfigPropHttpsProtocol;
    }

    public String getInputTgtConfigPropHttpsProtocol() {
        return m_inputTgtConfigPropHttpsProtocol;
    }

    public void setInputTgtConfigMonitoringMechanism(String m_inputTgtConfigMonitoringMechanism) {
        this.m_inputTgtConfigMonitoringMechanism = m_inputTgtConfigMonitoringMechanism;
    }

    public String getInputTgtConfigMonitoringMechanism() {
        return m_inputTgtConfigMonitoringMechanism;
    }

    public void setInputTgtConfigTrustSelfSignedCert(String m_inputTgtConfigTrustSelfSignedCert) {
        this.m_inputTgtConfigTrustSelfSignedCert = m_inputTgtConfigTrustSelfSignedCert;
    }

    public String getInputTgtConfigTrustSelfSignedCert() {
        return m_inputTgtConfigTrustSelfSignedCert;
    }

    /**
     * Takes any int, including negatives; passing -1 makes it read the same as the unset default.
     */
    public void setInputTgtRackSlotBegin(int m_inputTgtRackSlotBegin) {
        this.m_inputTgtRackSlotBegin = m_inputTgtRackSlotBegin;
    }

    public int getInputTgtRackSlotBegin() {
        return m_inputTgtRackSlotBegin;
    }

    /**
     * Keeps the passed reference as is; passing null makes getAgentsMap return null.
     */
    public void setAgentsMap(HashMap<String, AgentInfo> m_agentsMap) {
        this.m_agentsMap = m_agentsMap;
    }

    public HashMap<String, AgentInfo> getAgentsMap() {
        return m_agentsMap;
    }
}
