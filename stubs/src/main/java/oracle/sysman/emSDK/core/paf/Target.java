// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.paf;

public class Target {
    public Target() {}
    public java.lang.Object get(java.lang.String a0) { return null; }
    public oracle.sysman.emSDK.creds.JobCredRecord getJobCredRecord() { return new oracle.sysman.emSDK.creds.JobCredRecord(); }
    public java.lang.String getName() { return null; }
    public java.lang.Object getType() { return null; }
    public void set(java.lang.String a0, java.lang.Object a1) {}
    public void setEncrypted(java.lang.String a0, java.lang.String a1) {}
    public void setJobCredRecord(oracle.sysman.emSDK.creds.JobCredRecord jobCred) {}
    public void setName(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
}
