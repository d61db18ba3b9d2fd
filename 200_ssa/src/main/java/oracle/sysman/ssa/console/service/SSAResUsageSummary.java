package oracle.sysman.ssa.console.service;

import java.util.Date;

import oracle.sysman.emInternalSDK.vt.service.request.api.Request;

/**
 *   Stores the resource usage information calculated in a period i.e start date to end date.
 * Stores the following information
 *     1. Start Date
 *     2. End Date
 *     3. # of VMs
 *     4. # of CPUs
 *     5. Amount of Memory
 *     6. Storage
 *
 */
public class SSAResUsageSummary {

    /**
     * Resource totals for one period. VM, CPU and memory counts are summed by addResUsage.
     */
    private Date m_startDate;
    private Date m_endDate;
    private long noOfVMs;
    private long noOfCPUs;
    private double totMemory;
    private Request.Storage storage;

    public SSAResUsageSummary(){};

    /**
     * Copy constructor: the dates are shared, while storage gets its own copy so that later
     * additions do not change the source.
     */
    public SSAResUsageSummary(SSAResUsageSummary res) {
        this.m_startDate = res.m_startDate;
        this.m_endDate = res.m_endDate;
        this.noOfVMs  = res.noOfVMs;
        this.noOfCPUs = res.noOfCPUs;
        this.totMemory = res.totMemory;
        if (res.storage != null) {
            this.storage = new Request.Storage(res.storage);
        }
    }

    /**
     * @param m_startDate the m_startDate to set
     */
    public void setStartDate(Date m_startDate) {
        this.m_startDate = m_startDate;
    }

    /**
     * @return the m_startDate
     */
    public Date getStartDate() {
        return m_startDate;
    }

    /**
     * @param m_endDate the m_endDate to set
     */
    public void setEndDate(Date m_endDate) {
        this.m_endDate = m_endDate;
    }

    /**
     * @return the m_endDate
     */
    public Date getEndDate() {
        return m_endDate;
    }

    /**
     * @param noOfVMs the noOfVMs to set
     */
    public void setNoOfVMs(long noOfVMs) {        
        this.noOfVMs = noOfVMs;
    }

    /**
     * @return the noOfVMs
     */
    public long getNoOfVMs() {
        return noOfVMs;
    }

    /**
     * @param noOfCPUs the noOfCPUs to set
     */
    public void setNoOfCPUs(long noOfCPUs) {
        this.noOfCPUs = noOfCPUs;
    }

    /**
     * @return the noOfCPUs
     */
    public long getNoOfCPUs() {
        return noOfCPUs;
    }

    /**
     * @param totMemory the totMemory to set
     */
    public void setTotMemory(double totMemory) {
        this.totMemory = totMemory;
    }

    /**
     * @return the totMemory
     */
    public double getTotMemory() {
        return totMemory;
    }
    
    /**
     * @return the total storage
     */
    public long getTotStorage() {
        // Missing storage counts as zero.
        return (storage == null)?0:storage.getTotalStorageSize();
    }

    /**
     * Add other SSAResUsageSummary to this SSAResUsageSummary
     * @param another
     */
    public void addResUsage(SSAResUsageSummary another) {
        this.noOfVMs += another.noOfVMs;
        this.noOfCPUs += another.noOfCPUs;
        this.totMemory += another.totMemory;
        
        // Storage is created lazily, so summing into an empty summary works.
        if (storage == null) {
            storage = new Request.Storage();
        }
        // Runs even when the other summary has no storage, which passes null to addStorage.
        this.storage.addStorage(another.storage);
        
    }

    public void setStorage(Request.Storage storageObj) {
        this.storage = storageObj;
    }
    
    public Request.Storage getStorage() {
        return this.storage;
    }
}
