// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.creds;

public class JobCredRecord {
    public JobCredRecord() {}
    public JobCredRecord(java.lang.String a0, java.lang.String tgtType, java.lang.String emUser, java.lang.String credType, oracle.sysman.emSDK.creds.CredRowRecord[] credSet) {}
    public java.lang.Object getContainerLocation() { return null; }
    public java.lang.Object getSetName() { return null; }
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTargetType() { return null; }
    public java.lang.Object getUserName() { return null; }
    public oracle.sysman.emSDK.creds.CredRowRecord[] getValues() { return new oracle.sysman.emSDK.creds.CredRowRecord[0]; }
    public void setContainerLocation(java.lang.Object a0) {}
    public void setSetName(java.lang.Object a0) {}
    public void setTargetName(java.lang.Object targetName) {}
    public void setTargetType(java.lang.Object a0) {}
    public void setUserName(java.lang.Object a0) {}
    public void setValues(oracle.sysman.emSDK.creds.CredRowRecord[] credsRow) {}
}
