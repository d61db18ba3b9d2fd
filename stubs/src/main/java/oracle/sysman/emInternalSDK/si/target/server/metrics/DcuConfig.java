// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class DcuConfig {
    private java.lang.String dcuId;
    private java.lang.Number memoryInGB;
    private java.lang.Number numberOfCpus;
    private java.lang.Number numberOfFans;
    private java.lang.String pdomId;
    private java.lang.String powerStatus;
    public DcuConfig() {}
    public java.lang.String getDcuId() { return dcuId; }
    public java.lang.Number getMemoryInGB() { return memoryInGB; }
    public java.lang.Number getNumberOfCpus() { return numberOfCpus; }
    public java.lang.Number getNumberOfFans() { return numberOfFans; }
    public java.lang.String getPdomId() { return pdomId; }
    public java.lang.String getPowerStatus() { return powerStatus; }
    public void setDcuId(java.lang.String dcuId) { this.dcuId = dcuId; }
    public void setMemoryInGB(java.lang.Number memoryInGB) { this.memoryInGB = memoryInGB; }
    public void setNumberOfCpus(java.lang.Number numberOfCpus) { this.numberOfCpus = numberOfCpus; }
    public void setNumberOfFans(java.lang.Number numberOfFans) { this.numberOfFans = numberOfFans; }
    public void setPdomId(java.lang.String pdomId) { this.pdomId = pdomId; }
    public void setPowerStatus(java.lang.String powerStatus) { this.powerStatus = powerStatus; }
}
