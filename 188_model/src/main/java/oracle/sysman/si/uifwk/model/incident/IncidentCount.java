package oracle.sysman.si.uifwk.model.incident;

import java.io.Serializable;

/**
 * This class aggregates incident counts by severity.
 */
public class IncidentCount implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int fatalCount;
    private final int criticalCount;
    private final int warningCount;
    private final int totalCount;
    private final IncidentSeverity highestSeverity;
    private final int highestSeverityCount;

    /**
     * Counts are taken as given and not checked for negatives; the total is a plain int sum and
     * can overflow.
     */
    public IncidentCount(int fatalCount, int criticalCount, int warningCount) {
        this.fatalCount = fatalCount;
        this.criticalCount = criticalCount;
        this.warningCount = warningCount;
        totalCount = fatalCount + criticalCount + warningCount;

        // Severity is chosen by fixed precedence FATAL, then CRITICAL, then WARNING, from the
        // first count above zero.
        if (fatalCount > 0) {
            highestSeverity = IncidentSeverity.FATAL;
            highestSeverityCount = fatalCount;
        }
        else if (criticalCount > 0) {
            highestSeverity = IncidentSeverity.CRITICAL;
            highestSeverityCount = criticalCount;
        }
        else {
            highestSeverity = IncidentSeverity.WARNING;
            highestSeverityCount = warningCount;
        }
    }

    /**
     * Returns the number of incidents with Fatal severity.
     */
    public int getFatalCount() {
        return fatalCount;
    }

    /**
     * Returns the number of incidents with Critical severity.
     */
    public int getCriticalCount() {
        return criticalCount;
    }

    /**
     * Returns the number of incidents with Warning severity.
     */
    public int getWarningCount() {
        return warningCount;
    }

    /**
     * Returns the total number of incidents.
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Returns the highest severity of all incidents.
     */
    public IncidentSeverity getHighestSeverity() {
        return highestSeverity;
    }

    /**
     * Returns the number of incidents with severity matching what is returned by {@link #getHighestSeverity}.
     */
    public int getHighestSeverityCount() {
        return highestSeverityCount;
    }

    @Override
    public String toString() {
        // Initial capacity is only a sizing hint; the buffer grows as needed.
        StringBuffer b = new StringBuffer(32);
        b.append("IncidentCount {");
        b.append("fatal=").append(fatalCount);
        b.append(", critical=").append(criticalCount);
        b.append(", warning=").append(warningCount);
        b.append(", highestSeverity=").append(highestSeverity);
        b.append(", highestSeverityCount=").append(highestSeverityCount);
        b.append("}");
        return b.toString();
    }
}
