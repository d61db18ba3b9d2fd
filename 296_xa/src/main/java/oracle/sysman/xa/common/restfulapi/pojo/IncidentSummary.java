/*
 * Holds incident counts for one summary: fatal, critical and warning counts, an escalated count
 * and a total. Each getter returns whatever its setter last stored, starting at zero. The total is
 * set on its own and is not computed from the other counts.
 */
package oracle.sysman.xa.common.restfulapi.pojo;

/**
 * Incident counts by severity, together with the escalated and total counts.
 */
public class IncidentSummary {

    /**
     * The fields are package-private, so code in the same package can read or change them without
     * going through the accessors.
     */
    int fatalCount;
    int criticalCount;
    int warningCount;
    int escalatedCount;
    int total;

    public void setFatalCount(int fatalCount) {
        this.fatalCount = fatalCount;
    }

    public int getFatalCount() {
        return fatalCount;
    }

    public void setCriticalCount(int criticalCount) {
        this.criticalCount = criticalCount;
    }

    public int getCriticalCount() {
        return criticalCount;
    }

    public void setWarningCount(int warningCount) {
        this.warningCount = warningCount;
    }

    public int getWarningCount() {
        return warningCount;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setEscalatedCount(int escalatedCount) {
        this.escalatedCount = escalatedCount;
    }

    public int getEscalatedCount() {
        return escalatedCount;
    }
}
