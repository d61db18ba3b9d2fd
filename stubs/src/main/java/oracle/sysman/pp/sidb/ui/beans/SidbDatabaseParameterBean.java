// Stand-in for a class of the project's own package pp.sidb.ui.beans (part 112) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.pp.sidb.ui.beans;

public class SidbDatabaseParameterBean {
    private java.lang.String dbGdnErrMsg;
    private java.lang.String dbSid;
    private java.lang.String dbSidErrMsg;
    private java.lang.String domainName;
    private java.lang.String domainNameErrMsg;
    private java.lang.String globalDatabaseName;
    private java.lang.String hostName;
    public SidbDatabaseParameterBean() {}
    public void clearMessages() {}
    public java.lang.Object getDbGdnErrMsg() { return dbGdnErrMsg; }
    public java.lang.String getDbSid() { return dbSid; }
    public java.lang.Object getDbSidErrMsg() { return dbSidErrMsg; }
    public java.lang.String getDomainName() { return domainName; }
    public java.lang.Object getDomainNameErrMsg() { return domainNameErrMsg; }
    public java.lang.String getGlobalDatabaseName() { return globalDatabaseName; }
    public java.lang.Object getHostName() { return hostName; }
    public void setDbGdnErrMsg(java.lang.String dbGdnErrMsg) { this.dbGdnErrMsg = dbGdnErrMsg; }
    public void setDbSid(java.lang.String dbSid) { this.dbSid = dbSid; }
    public void setDbSidErrMsg(java.lang.String dbSidErrMsg) { this.dbSidErrMsg = dbSidErrMsg; }
    public void setDomainName(java.lang.String domainName) { this.domainName = domainName; }
    public void setDomainNameErrMsg(java.lang.String domainNameErrMsg) { this.domainNameErrMsg = domainNameErrMsg; }
    public void setGlobalDatabaseName(java.lang.String globalDatabaseName) { this.globalDatabaseName = globalDatabaseName; }
    public void setHostName(java.lang.String hostName) { this.hostName = hostName; }
}
