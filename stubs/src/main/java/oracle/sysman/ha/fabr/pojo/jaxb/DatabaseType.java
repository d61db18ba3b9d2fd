// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 064) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class DatabaseType {
    public DatabaseType() {}
    public void setAnnotation(java.lang.String propValue) {}
    public void setConnectString(java.lang.String a0) {}
    public void setDBHostCredentials(oracle.sysman.ha.fabr.pojo.jaxb.DBHostCredentialsType a0) {}
    public void setDBOracleHome(java.lang.String propValue) {}
    public void setDbName(java.lang.String propValue) {}
    public void setSID(java.lang.String propValue) {}
    public void setScope(oracle.sysman.ha.fabr.pojo.jaxb.ScopeTypeImpl scope) {}
    public void setTargetName(java.lang.String targetName) {}
    public void setTargetType(java.lang.String targetType) {}
}
