/*
 * Incident counts for one target, identified by a GUID string: fatal, critical, warning and
 * escalated. The constructor takes plain ints and wraps each one in a jbo Number; each setter
 * replaces one count with any Number it is given, including null.
 */
package oracle.sysman.ssa.cloud.model.admin.instance;

import oracle.jbo.domain.Number;

public class ServiceInstanceIncidentData {
    
    private String targetGuid;
    private Number fatalCount;
    private Number criticalCount;
    private Number warningCount;
    private Number escalatedCount;
    
    
    /**
     * The four ints are taken in the order fatal, critical, warning, escalated. They share one
     * type, so swapping two arguments compiles and stores those counts in the wrong fields.
     */
    public ServiceInstanceIncidentData(String targetGuid,int fatalCount,int criticaCount, int warningCount, int escalatedCount )
    {
        this.targetGuid=targetGuid;
        this.fatalCount=new Number(fatalCount);
        this.criticalCount=new Number(criticaCount);
        this.warningCount=new Number(warningCount);
        this.escalatedCount=new Number(escalatedCount);
    }
    
    
    public void setTargetGuid(String targetGuid) {
        this.targetGuid = targetGuid;
    }

    public String getTargetGuid() {
        return targetGuid;
    }

    public void setFatalCount(Number fatalCount) {
        this.fatalCount = fatalCount;
    }

    public Number getFatalCount() {
        return fatalCount;
    }

    public void setCriticalCount(Number criticalCount) {
        this.criticalCount = criticalCount;
    }

    public Number getCriticalCount() {
        return criticalCount;
    }

    public void setWarningCount(Number warningCount) {
        this.warningCount = warningCount;
    }

    public Number getWarningCount() {
        return warningCount;
    }

    public void setEscalatedCount(Number escalatedCount) {
        this.escalatedCount = escalatedCount;
    }

    public Number getEscalatedCount() {
        return escalatedCount;
    }
}
