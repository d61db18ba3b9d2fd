/*
 * Holds one row of a target hierarchy grid: identity (name, display name, type, guid), an integer
 * status, child rows for nesting, three performance values with the metric column names they are
 * read from, findings text, and incident, configuration-change and problem counts. Rows are filled
 * through setters and read back by the grid. SORT_BY_DISPLAY_NAME orders rows with rows of type
 * fusion_apps_swbrepo last, and the type label is computed from the type on each read.
 */
package oracle.sysman.emfa.model.util;

import java.util.Comparator;
import java.util.List;

import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emfa.util.TargetTypes;

/**
 * Model POJO for the HGrids that display information about Targets.
 */
public class HGridRowInfo {

    private String m_name;
    private String m_displayName;
    private String m_type;
    private String m_typeDisplayName;
    private int m_statusInt;
    /**
     * The wildcard lets a List<HGridAppRowInfo> be stored directly; through this type, elements
     * can be read as HGridRowInfo, but nothing except null can be added.
     */
    private List<? extends HGridRowInfo> m_children;
    private String m_guid;
    /**
     * These three use wrapper types, so they can be null, unlike the int counters below, which
     * default to 0.
     */
    private Long m_activeSessions;
    private Double m_reqProcTime;
    private Double m_reqPerMin;
    /**
     * The metric names are kept apart from the column keys below and start null.
     */
    private String m_activeSessionsMetric;
    private String m_reqProcTimeMetric;
    private String m_reqPerMinMetric;
    
    /**
     * These default metric column keys are copied into each row's column fields; a row can
     * override them through the setters without changing the constants.
     */
    private static final String ACTIVE_SESSIONS_COL = "session.active";
    private static final String REQ_PROC_TIME_COL  = "service.time";
    private static final String REQ_PER_MIN_COL = "service.throughput";
    
    private String m_activeSessionsCol = ACTIVE_SESSIONS_COL;
    private String m_reqProcTimeCol = REQ_PROC_TIME_COL;
    private String m_reqPerMinCol = REQ_PER_MIN_COL;    
    
    private String m_findings;
    private String m_findingsTooltip;
    
    /**
     * The counts start at 0, so a row with no incident data reads as zero.
     */
    private int m_fatalIncidents = 0;
    private int m_criticalIncidents = 0;
    private int m_warningIncidents = 0;
    private int m_escalatedIncidents = 0;
    private int m_numConfigChanges = 0;
    
    private int m_swbProblems = 0;

    public void setName(String s) {
        m_name = s;
    }

    public String getName() {
        return m_name;
    }

    public void setDisplayName(String displayName) {
        m_displayName = displayName;
    }

    public String getDisplayName() {
        return m_displayName;
    }

    public void setStatusInt(int statusInt) {
        m_statusInt = statusInt;
    }

    public int getStatusInt() {
        return m_statusInt;
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show
     * through getChildren.
     */
    public void setChildren(List<? extends HGridRowInfo> children) {
        m_children = children;
    }

    public List<? extends HGridRowInfo> getChildren() {
        return m_children;
    }

    public void setActiveSessions(Long activeSessions) {
        m_activeSessions = activeSessions;
    }

    public Long getActiveSessions() {
        return m_activeSessions;
    }

    public void setReqProcTime(Double reqProcTime) {
        m_reqProcTime = reqProcTime;
    }

    public Double getReqProcTime() {
        return m_reqProcTime;
    }

    public void setType(String type) {
        m_type = type;
    }

    public String getType() {
        return m_type;
    }

    public void setReqPerMin(Double reqPerMin) {
        m_reqPerMin = reqPerMin;
    }

    public Double getReqPerMin() {
        return m_reqPerMin;
    }

    public void setActiveSessionsCol(String activeSessionsCol) {
        m_activeSessionsCol = activeSessionsCol;
    }

    public String getActiveSessionsCol() {
        return m_activeSessionsCol;
    }

    public void setReqProcTimeCol(String reqProcTimeCol) {
        m_reqProcTimeCol = reqProcTimeCol;
    }

    public String getReqProcTimeCol() {
        return m_reqProcTimeCol;
    }

    public void setReqPerMinCol(String reqPerMinCol) {
        m_reqPerMinCol = reqPerMinCol;
    }

    public String getReqPerMinCol() {
        return m_reqPerMinCol;
    }

    public void setGuid(String guid) {
        m_guid = guid;
    }

    public String getGuid() {
        return m_guid;
    }

    public void setFatalIncidents(int fatalIncidents) {
        m_fatalIncidents = fatalIncidents;
    }

    public int getFatalIncidents() {
        return m_fatalIncidents;
    }

    public void setCriticalIncidents(int criticalIncidents) {
        m_criticalIncidents = criticalIncidents;
    }

    public int getCriticalIncidents() {
        return m_criticalIncidents;
    }

    public void setWarningIncidents(int warningIncidents) {
        m_warningIncidents = warningIncidents;
    }

    public int getWarningIncidents() {
        return m_warningIncidents;
    }

    public void setEscalatedIncidents(int escalatedIncidents) {
        m_escalatedIncidents = escalatedIncidents;
    }

    public int getEscalatedIncidents() {
        return m_escalatedIncidents;
    }

    public void setNumConfigChanges(int numConfigChanges) {
        m_numConfigChanges = numConfigChanges;
    }

    public int getNumConfigChanges() {
        return m_numConfigChanges;
    }

    public void setTypeDisplayName(String typeDisplayName) {
        m_typeDisplayName = typeDisplayName;
    }

    /**
     * Computes the label from m_type on each call through TargetMetricUtil.
     */
    public String getTypeDisplayName() {
        return TargetMetricUtil.getLocalizedTargetTypeLabel(m_type);
    }
    
    /**
     * Rows of type fusion_apps_swbrepo sort after all others, and within each group rows sort by
     * display name ignoring case. For example, rows (type X, "b"), (fusion_apps_swbrepo, "a") and
     * (type Y, "C") sort as b, C, a, because the repository row returns 1 against any other row
     * and b precedes C case-insensitively.
     */
    public static final Comparator<HGridRowInfo> SORT_BY_DISPLAY_NAME = new Comparator<HGridRowInfo>() {
        public int compare(HGridRowInfo o1, HGridRowInfo o2) {
            if ("fusion_apps_swbrepo".equals(o1.getType())) {
                if ("fusion_apps_swbrepo".equals(o2.getType())) {
                    return compareByDisplayName(o1, o2);
                } else {
                    // o1 goes after o2
                    return 1;
                }
            } else if ("fusion_apps_swbrepo".equals(o2.getType())) {
                // o2 goes after o1
                return -1;
            }
            
            return compareByDisplayName(o1, o2);
        }
    };

    public static int compareByDisplayName(HGridRowInfo o1,
                                           HGridRowInfo o2) {
        // A null display name on either row makes this throw NullPointerException, so every row
        // being sorted needs one set.
        return o1.getDisplayName().compareToIgnoreCase(o2.getDisplayName());
    }

    public void setFindings(String findings) {
        m_findings = findings;
    }

    public String getFindings() {
        return m_findings;
    }

    public void setFindingsTooltip(String findingsTooltip) {
        m_findingsTooltip = findingsTooltip;
    }

    public String getFindingsTooltip() {
        return m_findingsTooltip;
    }

    public void setActiveSessionsMetric(String activeSessionsMetric) {
        m_activeSessionsMetric = activeSessionsMetric;
    }

    public String getActiveSessionsMetric() {
        return m_activeSessionsMetric;
    }

    public void setReqProcTimeMetric(String reqProcTimeMetric) {
        m_reqProcTimeMetric = reqProcTimeMetric;
    }

    public String getReqProcTimeMetric() {
        return m_reqProcTimeMetric;
    }

    public void setReqPerMinMetric(String reqPerMinMetric) {
        m_reqPerMinMetric = reqPerMinMetric;
    }

    public String getReqPerMinMetric() {
        return m_reqPerMinMetric;
    }

    public void setSwbProblems(int swbProblems) {
        m_swbProblems = swbProblems;
    }

    public int getSwbProblems() {
        return m_swbProblems;
    }
    
    public boolean isFusionPf() {
        // Decided by TargetTypes.isProductFamilyTargetType on the stored type, so the answer
        // follows the last setType call.
        return TargetTypes.isProductFamilyTargetType(getType());
    }
}
