// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.sidb.ui.beans;

public class SidbDatabaseParameterBean {
    public SidbDatabaseParameterBean() {}
    public void clearMessages() {}
    public java.lang.Object getDbGdnErrMsg() { return null; }
    public java.lang.String getDbSid() { return null; }
    public java.lang.Object getDbSidErrMsg() { return null; }
    public java.lang.String getDomainName() { return null; }
    public java.lang.Object getDomainNameErrMsg() { return null; }
    public java.lang.String getGlobalDatabaseName() { return null; }
    public java.lang.Object getHostName() { return null; }
    public void setDbGdnErrMsg(java.lang.String a0) {}
    public void setDbSid(java.lang.String a0) {}
    public void setDbSidErrMsg(java.lang.String a0) {}
    public void setDomainName(java.lang.String a0) {}
    public void setDomainNameErrMsg(java.lang.String a0) {}
    public void setGlobalDatabaseName(java.lang.String a0) {}
    public void setHostName(java.lang.String a0) {}
}
