// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the services it makes have the name and type they are made with, the beacons the name; the rest does no real work.
package oracle.sysman.emSDK.core.aslm;

public class ServiceManager {
    public ServiceManager() {}
    public void addBeaconToService(java.lang.String a0, java.lang.String a1, java.util.List<oracle.sysman.emSDK.core.aslm.ServiceBeacon> serviceBeacons, java.sql.Connection connection) {}
    public void addSystemToService(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.core.aslm.ServiceSystem system, java.sql.Connection connection) {}
    public void addTestToService(java.lang.String a0, java.lang.String a1, java.util.List<oracle.sysman.emSDK.core.aslm.Test> serviceTests, java.sql.Connection connection) {}
    public void createAggregateService(java.sql.Connection connection, oracle.sysman.emSDK.core.aslm.AggregateService a1) {}
    public oracle.sysman.emSDK.core.aslm.Service getService(java.lang.String a0, java.lang.String a1, boolean aggSvcFlag, java.sql.Connection connection) { return new oracle.sysman.emSDK.core.aslm.Service(); }
    public oracle.sysman.emSDK.aslm.chronos.data.TransactionData getServiceTestTransactionData(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.core.aslm.Test test, java.sql.Connection connection) { return new oracle.sysman.emSDK.aslm.chronos.data.TransactionData(); }
    public void modifySubSvcToAggregateService(oracle.sysman.emSDK.core.aslm.AggregateService aslmAggService, java.util.List<oracle.sysman.emSDK.core.aslm.Service> depServices, java.util.ArrayList<java.lang.Object> a2, java.sql.Connection connection) {}
    public void modifyTestTransactionData(java.lang.String a0, java.lang.String a1, oracle.sysman.emSDK.core.aslm.Test serviceTest, java.sql.Connection connection) {}
    public oracle.sysman.emSDK.core.aslm.Service newAggregateService(java.lang.String name, java.lang.String type) { return newService(name, type); }
    public oracle.sysman.emSDK.core.aslm.Service newService(java.lang.String name, java.lang.String type) {
        oracle.sysman.emSDK.core.aslm.Service s = new oracle.sysman.emSDK.core.aslm.Service();
        s.name = name;
        s.type = type;
        return s;
    }
    public oracle.sysman.emSDK.core.aslm.ServiceBeacon newServiceBeacon(java.lang.String name) {
        oracle.sysman.emSDK.core.aslm.ServiceBeacon b = new oracle.sysman.emSDK.core.aslm.ServiceBeacon();
        b.name = name;
        return b;
    }
    public oracle.sysman.emSDK.core.aslm.ServiceSystem newServiceSystem(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emSDK.core.aslm.ServiceSystem(); }
    public oracle.sysman.emSDK.core.aslm.SystemMember newSystemMember(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emSDK.core.aslm.SystemMember(); }
    public oracle.sysman.emSDK.core.aslm.Test newTest(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emSDK.core.aslm.Test(); }
    public void saveService(java.sql.Connection connection, oracle.sysman.emSDK.core.aslm.Service aslmCreateService) {}
    public void saveSvcAvailConfig(oracle.jdbc.OracleConnection a0, oracle.sysman.emSDK.core.aslm.AggregateService aslmAggSvc) {}
}
