/*
 * Holds per-severity incident counts for one component and keeps a running total and the highest
 * severity present in step with them. The constructor, every setter and every increment method
 * update the total and then call computeserverity. After any of those calls, the derived fields
 * match the three counts.
 */
package oracle.sysman.si.host.model.common;

import oracle.sysman.si.uifwk.model.incident.IncidentSeverity;

public class TargetComponentIncidentSummary {

    public int fatalCount = 0;
    public int criticalCount = 0;
    public int warningCount = 0;

    /**
     * Sum of the three counts; setters re-add all three, while increment methods just add one to
     * it.
     */
    public int totalCount = 0;

    /**
     * With no incidents at all this is still WARNING, with highestSeverityCount 0, because
     * computeserverity falls through to its last branch.
     */
    public IncidentSeverity highestSeverity;
    public int highestSeverityCount;

    public TargetComponentIncidentSummary(int fatalCount, int criticalCount, int warningCount) {

        this.fatalCount = fatalCount;
        this.criticalCount = criticalCount;
        this.warningCount = warningCount;
        totalCount = fatalCount + criticalCount + warningCount;

        computeserverity();
    }

    public int getFatalCount() {
        return fatalCount;
    }

    public int getCriticalCount() {
        return criticalCount;
    }

    public int getWarningCount() {
        return warningCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public IncidentSeverity getHighestSeverity() {
        return highestSeverity;
    }

    public int getHighestSeverityCount() {
        return highestSeverityCount;
    }

    public void setFatalCount(int fatalCount) {
        this.fatalCount = fatalCount;
        totalCount = this.fatalCount + criticalCount + warningCount;
        computeserverity();
    }

    public void incrementFatalCount() {
        fatalCount++;
        totalCount++;
        computeserverity();
    }

    public void setCriticalCount(int criticalCount) {
        this.criticalCount = criticalCount;
        totalCount = fatalCount + this.criticalCount + warningCount;
        computeserverity();
    }

    public void incrementCriticalCount() {
        this.criticalCount++;
        totalCount++;
        computeserverity();
    }

    public void setWarningCount(int warningCount) {
        this.warningCount = warningCount;
        totalCount = fatalCount + criticalCount + this.warningCount;
        computeserverity();
    }

    public void incrementWarningCount() {
        this.warningCount++;
        totalCount++;
        computeserverity();
    }

    /**
     * Picks the first non-zero level in the order fatal, critical, warning and copies its count;
     * counts (0, 2, 5) give CRITICAL with 2, even though warnings are more numerous.
     */
    private void computeserverity() {

        if (fatalCount > 0) {
            highestSeverity = IncidentSeverity.FATAL;
            highestSeverityCount = fatalCount;
        } else if (criticalCount > 0) {
            highestSeverity = IncidentSeverity.CRITICAL;
            highestSeverityCount = criticalCount;
        } else { // only warnings
            highestSeverity = IncidentSeverity.WARNING;
            highestSeverityCount = warningCount;
        }
    }

    @Override
    public String toString() {
        // The label reads IncidentCount and totalCount is left out; the buffer grows past its
        // initial 32 characters as needed.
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
