// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is made with (target name and type, console user, credential set name, rows) or set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.creds;

public class JobCredRecord {
    private java.lang.Object containerLocation;
    private java.lang.Object setName;
    private java.lang.Object m_targetName;
    private java.lang.Object targetType;
    private java.lang.Object userName;
    public JobCredRecord() {}
    public JobCredRecord(java.lang.String targetName, java.lang.String tgtType, java.lang.String emUser, java.lang.String credType, oracle.sysman.emSDK.creds.CredRowRecord[] credSet) { this.m_targetName = targetName; this.targetType = tgtType; this.userName = emUser; this.setName = credType; this.values = credSet; }
    public java.lang.Object getContainerLocation() { return containerLocation; }
    public java.lang.Object getSetName() { return setName; }
    public java.lang.Object getTargetName() { return m_targetName; }
    public java.lang.Object getTargetType() { return targetType; }
    public java.lang.Object getUserName() { return userName; }
    private oracle.sysman.emSDK.creds.CredRowRecord[] values = new oracle.sysman.emSDK.creds.CredRowRecord[0];
    public oracle.sysman.emSDK.creds.CredRowRecord[] getValues() { return values; }
    public void setContainerLocation(java.lang.Object containerLocation) { this.containerLocation = containerLocation; }
    public void setSetName(java.lang.Object setName) { this.setName = setName; }
    public void setTargetName(java.lang.Object targetName) { this.m_targetName = targetName; }
    public void setTargetType(java.lang.Object targetType) { this.targetType = targetType; }
    public void setUserName(java.lang.Object userName) { this.userName = userName; }
    public void setValues(oracle.sysman.emSDK.creds.CredRowRecord[] credsRow) { this.values = credsRow; }
}
