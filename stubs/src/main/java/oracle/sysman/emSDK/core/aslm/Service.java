// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm;

public class Service extends oracle.sysman.emSDK.core.aslm.AggregateService {
    public Service() {}
    public oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum getAvailType() { return new oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum(); }
    public oracle.sysman.emSDK.core.aslm.ServiceAvailLogicEnum getAvailabilityCriteria() { return new oracle.sysman.emSDK.core.aslm.ServiceAvailLogicEnum(); }
    public java.util.List<oracle.sysman.emSDK.core.aslm.ServiceBeacon> getBeacons() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.core.aslm.ServiceSystem getSystem() { return new oracle.sysman.emSDK.core.aslm.ServiceSystem(); }
    public java.util.List<oracle.sysman.emSDK.core.aslm.Test> getTests() { return new java.util.ArrayList<>(); }
    public void setBrownoutStatus(java.lang.Object a0) {}
    public void setDisplayType(java.lang.String a0) {}
    public void setStatus(int a0) {}
    public void setSubStatus(java.lang.Object a0) {}
}
