/*
 * Carries the inputs for adding one compute-node server target as a plain mutable bean. Each
 * setter stores its argument unchanged, and the matching getter returns it. No method reads
 * another field or checks its argument, so callers may fill the fields in any order before reading
 * them back. Fields never set keep their defaults: null for strings, 0 for the two ints, -1 for
 * the starting rack slot, "1" for occupied slots, and true for both flags.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

import java.util.HashMap;

import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;

public class ComputeNodeServerAddTargetPojo {
    /**
     * Private copy of the same-named value in ComputeExpansionRackDiscoveryConstants; here it only
     * feeds the initializer of m_inputTgtRackOccupySlots.
     */
    private static final String SI_RACK_DB_SERVER_TGT_OCUPPY_HEIGHT = "1";
    private String m_inputTgtServerName;
    /**
     * Public target type name constants, read statically rather than through an instance.
     */
    public static final String SERVER_REMOTE_TARGET_TYPE = "oracle_si_remote_host";
    private String m_inputHostName;
    private String m_inputTgtServerDisplayName;
    private String m_inputTgtIlomName;
    public static final String SI_SERVER_TARGET_TYPE = "oracle_si_server_map";

    private String m_inputTgtIlomSshMonNamedCred;
    private String m_inputTgtIlomRestMonNamedCred;
    private String m_inputTgtPrimaryAgentUrl;
    private String m_inputTgtPrimaryAgentUserNamedCred;
    private String m_inputTgtBackupAgentUrl;
    private String m_inputTgtBackupAgentUserNamedCred;
    /**
     * Held as an int, so a value that was never set reads as 0 rather than null.
     */
    private int m_inputTgtSnmpSub;
    private String m_inputTgtServerAdminNamedCred;
    private String m_inputTgtServerSnmpNamedCred;
    /**
     * Stays 0 unless setInputTgtPromoteTimeOut is called.
     */
    private int m_inputTgtPromoteTimeOut;
    private String m_inputTgtTzRegion;
    private String m_inputTgtRackName;
    /**
     * Stays -1 until setInputTgtRackSlotBegin runs, so a real slot can be told apart from no slot
     * only if callers never pass -1 themselves.
     */
    private int m_inputTgtRackSlotBegin = -1;
    /**
     * Stored as a String, not a number, and starts as "1"; the setter replaces it with whatever it
     * is given, including null.
     */
    private String m_inputTgtRackOccupySlots = SI_RACK_DB_SERVER_TGT_OCUPPY_HEIGHT;
    /**
     * The setter keeps the caller's map reference and the getter returns that same reference, so
     * changes made through either side are seen by everyone holding it.
     */
    private HashMap<String, AgentInfo> m_agentsMap;
    /**
     * Both flags start true, so an object on which setVirtual and setRemoteMonitored are never
     * called reports a virtual, remotely monitored server.
     */
    private boolean m_virtual = true;
    private boolean m_remoteMonitored = true;

    public void setInputTgtServerName(String m_inputTgtServerName) {
        this.m_inputTgtServerName = m_inputTgtServerName;
    }

    public String getInputTgtServerName() {
        return m_inputTgtServerName;
    }

    public void setInputHostName(String m_inputHostName) {
        this.m_inputHostName = m_inputHostName;
    }

    public String getInputHostName() {
        return m_inputHostName;
    }

    public void setInputTgtServerDisplayName(String m_inputTgtServerDisplayName) {
        this.m_inputTgtServerDisplayName = m_inputTgtServerDisplayName;
    }

    public String getInputTgtServerDisplayName() {
        return m_inputTgtServerDisplayName;
    }

    public void setInputTgtIlomName(String m_inputTgtIlomName) {
        this.m_inputTgtIlomName = m_inputTgtIlomName;
    }

    public String getInputTgtIlomName() {
        return m_inputTgtIlomName;
    }

    public void setInputTgtPrimaryAgentUrl(String m_inputTgtPrimaryAgentUrl) {
        this.m_inputTgtPrimaryAgentUrl = m_inputTgtPrimaryAgentUrl;
    }

    public String getInputTgtPrimaryAgentUrl() {
        return m_inputTgtPrimaryAgentUrl;
    }

    public void setInputTgtBackupAgentUrl(String m_inputTgtBackupAgentUrl) {
        this.m_inputTgtBackupAgentUrl = m_inputTgtBackupAgentUrl;
    }

    public String getInputTgtBackupAgentUrl() {
        return m_inputTgtBackupAgentUrl;
    }

    /**
     * Any int is accepted; no range is checked.
     */
    public void setInputTgtSnmpSub(int m_inputTgtSnmpSub) {
        this.m_inputTgtSnmpSub = m_inputTgtSnmpSub;
    }

    public int getInputTgtSnmpSub() {
        return m_inputTgtSnmpSub;
    }

    public void setInputTgtServerAdminNamedCred(String m_inputTgtServerAdminNamedCred) {
        this.m_inputTgtServerAdminNamedCred = m_inputTgtServerAdminNamedCred;
    }

    public String getInputTgtServerAdminNamedCred() {
        return m_inputTgtServerAdminNamedCred;
    }

    public void setInputTgtServerSnmpNamedCred(String m_inputTgtServerSnmpNamedCred) {
        this.m_inputTgtServerSnmpNamedCred = m_inputTgtServerSnmpNamedCred;
    }

    public String getInputTgtServerSnmpNamedCred() {
        return m_inputTgtServerSnmpNamedCred;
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

    public void setInputTgtRackSlotBegin(int m_inputTgtRackSlotBegin) {
        this.m_inputTgtRackSlotBegin = m_inputTgtRackSlotBegin;
    }

    public int getInputTgtRackSlotBegin() {
        return m_inputTgtRackSlotBegin;
    }

    /**
     * Accepts any string, for example "2", with no numeric check; getInputTgtRackOccupySlots
     * returns it exactly as given.
     */
    public void setInputTgtRackOccupySlots(String m_inputTgtRackOccupySlots) {
        this.m_inputTgtRackOccupySlots = m_inputTgtRackOccupySlots;
    }

    public String getInputTgtRackOccupySlots() {
        return m_inputTgtRackOccupySlots;
    }

    public void setAgentsMap(HashMap<String, AgentInfo> m_agentsMap) {
        this.m_agentsMap = m_agentsMap;
    }

    public HashMap<String, AgentInfo> getAgentsMap() {
        return m_agentsMap;
    }

    public void setInputTgtPrimaryAgentUserNamedCred(String m_inputTgtPrimaryAgentUserNamedCred) {
        this.m_inputTgtPrimaryAgentUserNamedCred = m_inputTgtPrimaryAgentUserNamedCred;
    }

    public String getInputTgtPrimaryAgentUserNamedCred() {
        return m_inputTgtPrimaryAgentUserNamedCred;
    }

    public void setInputTgtBackupAgentUserNamedCred(String m_inputTgtBackupAgentUserNamedCred) {
        this.m_inputTgtBackupAgentUserNamedCred = m_inputTgtBackupAgentUserNamedCred;
    }

    public String getInputTgtBackupAgentUserNamedCred() {
        return m_inputTgtBackupAgentUserNamedCred;
    }

    /**
     * Passing false is the only way to leave the true default; isVirtual reads the value back.
     */
    public void setVirtual(boolean m_virtual) {
        this.m_virtual = m_virtual;
    }

    public boolean isVirtual() {
        return m_virtual;
    }

    public void setRemoteMonitored(boolean m_remoteMonitored) {
        this.m_remoteMonitored = m_remoteMonitored;
    }

    public boolean isRemoteMonitored() {
        return m_remoteMonitored;
    }

    /**
     * The SSH and REST credential names are separate fields, so setting one leaves the other as it
     * was.
     */
    public void setInputTgtIlomSshMonNamedCred(String m_inputTgtIlomSshMonNamedCred) {
        this.m_inputTgtIlomSshMonNamedCred = m_inputTgtIlomSshMonNamedCred;
    }

    public String getInputTgtIlomSshMonNamedCred() {
        return m_inputTgtIlomSshMonNamedCred;
    }

    public void setInputTgtIlomRestMonNamedCred(String m_inputTgtIlomRestMonNamedCred) {
        this.m_inputTgtIlomRestMonNamedCred = m_inputTgtIlomRestMonNamedCred;
    }

    public String getInputTgtIlomRestMonNamedCred() {
        return m_inputTgtIlomRestMonNamedCred;
    }
}
