// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.camm.service;

public class OcammServiceLocator {
    private oracle.sysman.camm.config.OcammManagerProperties managerProperties;
    private int pollingRate;
    public OcammServiceLocator() {}
    public OcammServiceLocator(oracle.sysman.camm.config.OcammManagerProperties mProp) { this.managerProperties = mProp; }
    public void createServiceLocator() throws java.lang.Exception {}
    public oracle.sysman.camm.config.OcammManagerProperties getManagerProperties() { return managerProperties; }
    public int getPollingRate() { return pollingRate; }
    public com.acsera.service.ServiceIF getRemoteInterface() { return new com.acsera.service.ServiceIF(); }
    public com.acsera.common.ServiceStatus getStatus() { return new com.acsera.common.ServiceStatus(); }
    public boolean isServiceUp() { return false; }
    public void setPollingRate(int pollingRate) { this.pollingRate = pollingRate; }
    public void start() throws java.lang.Exception {}
    public void stop() throws java.lang.Exception {}
}
