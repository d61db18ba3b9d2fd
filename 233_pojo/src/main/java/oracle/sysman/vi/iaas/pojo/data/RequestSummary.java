/*
 * Collects per-date request statistics: success and failure tallies, create, delete, add and
 * removed counts, a total, and a count of orchestration creations. The success and failure
 * increments both pass through a shared helper. As a result, each outcome recorded for an
 * orchestration-service create raises orchCount once, on top of its own tally. The other counters
 * change only through their own setters or increment methods. totalCount has no increment method
 * and is not derived from the other counts.
 */
package oracle.sysman.vi.iaas.pojo.data;

import java.util.Date;

import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;

public class RequestSummary {

    private String date = null;
    private Date dateTime;
    private int createCount = 0;
    private int deleteCount = 0;
    private int successCount = 0;
    private int failCount = 0;
    private int orchCount = 0;

    private int addCount = 0;
    private int removedCount = 0;
    private int totalCount = 0;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return this.date;
    }

    /**
     * Pre-increment returns the updated value, so with successCount at 4 the call returns 5.
     */
    public int successPlusOne(String actionName, String serviceType) {
        serviceCountPlusOne(actionName, serviceType);
        return ++this.successCount;
    }


    public int getSuccessCount() {
        return this.successCount;
    }


    public int failPlusOne(String actionName, String serviceType) {
        serviceCountPlusOne(actionName, serviceType);
        return ++this.failCount;
    }

    public int getFailCount() {
        return this.failCount;
    }

    /**
     * Counts only when the action matches the string form of the CREATE operation type and the
     * service type matches the orchestration-service constant exactly; the constants are the
     * receivers of equals, so null arguments simply skip the count.
     */
    private void serviceCountPlusOne(String actionName, String serviceType) {
        if(OperationContext.OPERATION_TYPE.CREATE.toString().equals(actionName)
            && "ORACLE_NIMBULA_ORCHESTRATION_SERVICE".equals(serviceType)){
            this.orchCount++;
        }
    }

    public void setAddCount(int addCount) { this.addCount = addCount; }

    public int getAddCount() { return this.addCount; }

    public int addCountPlusOne() {
        return ++this.addCount;
    }

    public void setRemovedCount(int removedCount) { this.removedCount = removedCount; }

    public int getRemovedCount() { return this.removedCount; }

    public int removedCountPlusOne() {
        return ++this.removedCount;
    }

    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }

    public int getTotalCount() { return this.totalCount; }

    public void setOrchCount(int orchCount) {
        this.orchCount = orchCount;
    }

    public int getOrchCount() {
        return this.orchCount;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setCreateCount(int count) {
        this.createCount = count;
    }

    public int getCreateCount(){
        return this.createCount;
    }

    /**
     * Adds any amount, unlike the PlusOne methods, so createCountPlus(3) on a count of 2 returns
     * 5.
     */
    public int createCountPlus(int i){
        this.createCount += i;
        return this.createCount;
    }

    public void setDeleteCount(int deleteCount) {
        this.deleteCount = deleteCount;
    }

    public int getDeleteCount() {
        return deleteCount;
    }

    public int deleteCountPlus(int i) {
        this.deleteCount += i;
        return this.deleteCount;
    }

}
