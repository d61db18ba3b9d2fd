/*
 * Holds display data for one infrastructure target in a region. Its identity strings are fixed at
 * construction, and a GUID plus status and incident counts are set afterwards through setters.
 * Nothing here computes or checks values, and each int counter reads 0 until its setter is called.
 */
package oracle.sysman.emfa.model.region;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;

public class InfraDomainsRegionInfo {

    /**
     * Category keys. The infraType given to either constructor is stored as is and is not checked
     * against these.
     */
    public static final String INFRA_BI = "bi";
    public static final String INFRA_IDM = "idm";
    public static final String INFRA_OSN = "osn";
    public static final String INFRA_WEB_CHAT = "webchat";

    private String m_infraTargetName;
    private String m_infraTargetType;
    private String m_infraDisplayName;
    /**
     * Neither constructor sets this; it stays null until setInfraTargetGuid is called.
     */
    private String m_infraTargetGuid;
    private String m_infraType;
    private String m_infraTypeLbl;
    private String m_statusInt;
    /**
     * Incident counts by severity, plus the escalated count; each is 0 until set.
     */
    private int m_fatalIncidents;
    private int m_criticalIncidents;
    private int m_warningIncidents;
    private int m_escalatedIncidents;
    /**
     * Status summary counts for down, up, blackout and other states; each is 0 until set.
     */
    private int m_statusSummaryDown;
    private int m_statusSummaryUp;
    private int m_statusSummaryBlackout;
    private int m_statusSummaryOther;

    /**
     * Display name comes first, before target name and type, so arguments passed in field order
     * still compile but land in the wrong fields.
     */
    public InfraDomainsRegionInfo(String infraDisplayName, String infraTargetName, String infraTargetType,
                                  String infraType, String infraTypeLbl) {

        m_infraDisplayName = infraDisplayName;
        m_infraTargetName = infraTargetName;
        m_infraTargetType = infraTargetType;
        m_infraType = infraType;
        m_infraTypeLbl = infraTypeLbl;

    }

    /**
     * Copies display name, name and type out of the target instance once; a null tgtInst throws
     * NullPointerException here.
     */
    public InfraDomainsRegionInfo(TargetInstance tgtInst, String infraType, String infraTypeLbl) {

        m_infraDisplayName = tgtInst.getDisplayName();
        m_infraTargetName = tgtInst.getName();
        m_infraTargetType = tgtInst.getType();
        m_infraType = infraType;
        m_infraTypeLbl = infraTypeLbl;

    }

    public String getInfraTargetName() {
        return m_infraTargetName;
    }

    public String getInfraTargetType() {
        return m_infraTargetType;
    }

    public String getInfraType() {
        return m_infraType;
    }

    public String getStatusInt() {
        return m_statusInt;
    }

    public String getInfraDisplayName() {
        return m_infraDisplayName;
    }

    public String getInfraTypeLbl() {
        return m_infraTypeLbl;
    }

    public void setInfraTargetGuid(String infraTargetGuid) {
        this.m_infraTargetGuid = infraTargetGuid;
    }

    public String getInfraTargetGuid() {
        return m_infraTargetGuid;
    }

    public void setStatusSummaryDown(int statusSummaryDown) {
        this.m_statusSummaryDown = statusSummaryDown;
    }

    public int getStatusSummaryDown() {
        return m_statusSummaryDown;
    }

    public void setStatusSummaryUp(int statusSummaryUp) {
        this.m_statusSummaryUp = statusSummaryUp;
    }

    public int getStatusSummaryUp() {
        return m_statusSummaryUp;
    }

    public void setStatusSummaryBlackout(int statusSummaryBlackout) {
        this.m_statusSummaryBlackout = statusSummaryBlackout;
    }

    public int getStatusSummaryBlackout() {
        return m_statusSummaryBlackout;
    }

    public void setStatusSummaryOther(int statusSummaryOther) {
        this.m_statusSummaryOther = statusSummaryOther;
    }

    public int getStatusSummaryOther() {
        return m_statusSummaryOther;
    }

    public void setFatalIncidents(int fatalIncidents) {
        this.m_fatalIncidents = fatalIncidents;
    }

    public int getFatalIncidents() {
        return m_fatalIncidents;
    }

    public void setCriticalIncidents(int criticalIncidents) {
        this.m_criticalIncidents = criticalIncidents;
    }

    public int getCriticalIncidents() {
        return m_criticalIncidents;
    }

    public void setWarningIncidents(int warningIncidents) {
        this.m_warningIncidents = warningIncidents;
    }

    public int getWarningIncidents() {
        return m_warningIncidents;
    }

    public void setEscalatedIncidents(int escalatedIncidents) {
        this.m_escalatedIncidents = escalatedIncidents;
    }

    public int getEscalatedIncidents() {
        return m_escalatedIncidents;
    }
}
