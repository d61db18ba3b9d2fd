package oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial;

public class DbDatabankEntity {
    private String alias;
    private String connectUrl;
    private String driver;
    private String password;
    private String sql;
    private String userName;

    public String getAlias() {
        return alias;
    }

    public String getConnectUrl() {
        return connectUrl;
    }

    public String getDriver() {
        return driver;
    }

    public String getPassword() {
        return password;
    }

    public String getSql() {
        return sql;
    }

    public String getUserName() {
        return userName;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setConnectUrl(String connectUrl) {
        this.connectUrl = connectUrl;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
