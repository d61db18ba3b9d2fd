// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial;

public class DbDatabankEntity {
    public DbDatabankEntity() {}
    public java.lang.String getAlias() { return null; }
    public java.lang.String getConnectUrl() { return null; }
    public java.lang.String getDriver() { return null; }
    public java.lang.String getPassword() { return null; }
    public java.lang.String getSql() { return null; }
    public java.lang.String getUserName() { return null; }
    public void setAlias(java.lang.String alias) {}
    public void setConnectUrl(java.lang.String a0) {}
    public void setDriver(java.lang.String a0) {}
    public void setSql(java.lang.String a0) {}
    public void setUserName(java.lang.String a0) {}
}
