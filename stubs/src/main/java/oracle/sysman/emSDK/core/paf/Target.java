// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (name, type, credential record and the values set by name), and does no other work.
package oracle.sysman.emSDK.core.paf;

public class Target {
    private oracle.sysman.emSDK.creds.JobCredRecord jobCredRecord = new oracle.sysman.emSDK.creds.JobCredRecord();
    private java.lang.String name;
    private java.lang.String type;
    private final java.util.Map<java.lang.String, java.lang.Object> values = new java.util.HashMap<>();
    public Target() {}
    public java.lang.Object get(java.lang.String key) { return values.get(key); }
    public oracle.sysman.emSDK.creds.JobCredRecord getJobCredRecord() { return jobCredRecord; }
    public java.lang.String getName() { return name; }
    public java.lang.Object getType() { return type; }
    public void set(java.lang.String key, java.lang.Object value) { values.put(key, value); }
    public void setEncrypted(java.lang.String a0, java.lang.String a1) {}
    public void setJobCredRecord(oracle.sysman.emSDK.creds.JobCredRecord jobCred) { this.jobCredRecord = jobCred; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setType(java.lang.String type) { this.type = type; }
}
