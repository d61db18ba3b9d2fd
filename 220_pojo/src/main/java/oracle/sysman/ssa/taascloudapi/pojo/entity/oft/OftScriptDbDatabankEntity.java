/*
 * Describes one database databank for a script as a JAXB bean: an alias, a driver, a connection
 * URL, a user name and the SQL text, all plain strings passed through the accessors unchanged.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "databaseDatabank")
@XmlType(propOrder = {"alias",
                      "driver",
                      "connectUrl",
                      "userName",
                      "sql"})
public class OftScriptDbDatabankEntity {
    // The alias is stored as given; nothing here checks it for null or for uniqueness among a
    // script's databanks.
    private String alias;
    private String driver;
    private String connectUrl;
    private String userName;
    private String sql;

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getDriver() {
        return driver;
    }

    public void setConnectUrl(String connectUrl) {
        this.connectUrl = connectUrl;
    }

    public String getConnectUrl() {
        return connectUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }


    public void setSql(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }
}
