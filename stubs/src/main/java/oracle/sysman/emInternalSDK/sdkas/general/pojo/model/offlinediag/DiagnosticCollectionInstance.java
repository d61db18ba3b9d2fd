// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag;

public class DiagnosticCollectionInstance {
    private java.lang.String collectionName;
    public DiagnosticCollectionInstance() {}
    public void addDiagTypeInstance(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.CreateDiagnosticTypeInstance diagTypeInstance) {}
    public void addTarget(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.offlinediag.TargetInstance diagInstance) {}
    public java.lang.Object getCollectionName() { return collectionName; }
    public void setCollectionDescription(java.lang.String a0) {}
    public void setCollectionName(java.lang.String jvmdName) { this.collectionName = jvmdName; }
    public void setCollectionOwner(java.lang.String userName) {}
    public void setDurationEndTime(java.util.Date endTime) {}
    public void setDurationStartTime(java.util.Date startTime) {}
}
