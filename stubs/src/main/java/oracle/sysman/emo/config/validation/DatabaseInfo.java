// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.config.validation;

public class DatabaseInfo {
    public DatabaseInfo() {}
    public DatabaseInfo(java.lang.String a0) {}
    public void setCreds(oracle.sysman.emo.util.rconfig.Credentials creds) {}
    public void setDbHome(java.lang.String a0) {}
    public void setDbSid(java.lang.String a0) {}
    public void setDbType(int a0) {}
    public void setDbUniqueName(java.lang.String a0) {}
    public void setGdbName(java.lang.String a0) {}
    public void setInfoType(int a0) {}
    public void setVersion(java.lang.String a0) {}
}
