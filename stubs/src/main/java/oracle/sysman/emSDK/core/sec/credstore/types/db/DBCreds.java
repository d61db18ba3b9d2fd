// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a database credential it creates is a credential of type DBCreds keeping the user, password and role given as its DBUserName, DBPassword and DBRole attributes (the names 070's HaGdsConstants gives them; 062's UpdateMonitoringCredsFunction reads DBRole), and it does no other work.
package oracle.sysman.emSDK.core.sec.credstore.types.db;

public class DBCreds extends oracle.sysman.emSDK.core.sec.credstore.types.host.HostSSHCreds {
    public DBCreds() {}
    public static oracle.sysman.emSDK.core.sec.credstore.EMCredential createDBCreds(java.lang.String userName, java.lang.String schemaPassword, java.lang.String role) {
        return oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredential(null, "DBCreds", java.util.Arrays.asList(oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredentialAttribute("DBUserName", userName),
            oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredentialAttribute("DBPassword", schemaPassword), oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredentialAttribute("DBRole", role)));
    }
}
