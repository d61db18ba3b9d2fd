// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredTypeMetadataService {
    public EMCredTypeMetadataService() {}
    public oracle.sysman.emSDK.core.sec.credstore.meta.EMCredSetMetadata getCredSetMetadata(java.lang.String targetType, java.lang.String credSet) { return new oracle.sysman.emSDK.core.sec.credstore.meta.EMCredSetMetadata(); }
    public oracle.sysman.emSDK.core.sec.credstore.meta.EMCredTypeMetadata getCredTypeMetadata(java.lang.String a0, java.lang.String credTypeName) { return new oracle.sysman.emSDK.core.sec.credstore.meta.EMCredTypeMetadata(); }
    public java.util.List<java.lang.String> getCredTypes(java.lang.String targetType) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredTypeMetadataService getInstance() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredTypeMetadataService(); }
    public java.util.List<java.lang.String> getMonitoringCredentialSets(java.lang.String targetType) { return new java.util.ArrayList<>(); }
    public void registerCredtypeConfig(oracle.sysman.emSDK.core.sec.credstore.EMCredTypeConfig ctc) {}
    public void registerDefaultCredType(java.lang.String a0, java.lang.String a1) {}
    public void registerMonitoringCredentialCallback(java.lang.String a0, oracle.sysman.emSDK.core.sec.credstore.EMMonCredChangeCallback credChangeImpl) {}
}
