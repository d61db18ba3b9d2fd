package oracle.sysman.xa.common.restfulapi.pojo;

/**
 * <p>
 * POJO class containing variables that are required in rest payload in order to run a balance report.
 * <br>
 * Class Extends to get attributes of<br>
 * &emsp;&emsp;AHFMultiHostDownloadRequest
 * </p>
 **/
public class AHFBalanceRunReport extends AHFMultiHostDownloadRequest{


    /**
     * These fields add to the host, staging and credential fields inherited from
     * AHFMultiHostDownloadRequest. The parent's toString is not overridden, so none of them,
     * including the password, appears in its output.
     */
    private String dbMachineName;
    private String clusterName;
    private String installLocation;
    private String dbName;
    private String scope;
    /**
     * Held in plain text, and the getter returns it unchanged.
     */
    private String password;


    /**
     * Needs a no-argument constructor so the object can be built empty and filled through its
     * setters.
     */
    public AHFBalanceRunReport(){}

    /**
     * <p><b>DB Machine Name setter</b></p>
     **/
    public void setDBMachineName(String dbmName){
        dbMachineName = dbmName;
    }

    public String getDBMachineName(){
        return dbMachineName;
    }

    /**
     * <p><b>setClusterName - Setter variable for Cluster Name.</b></p>
     **/
    public void setClusterName(String clusterName){
        this.clusterName = clusterName;
    }

    public String getClusterName(){
        return clusterName;
    }

    /**
     * <p><b>Install Location Setter - this would have installation location.</b></p>
     **/
    public void setInstallLocation(String installLocation){
        this.installLocation = installLocation;
    }

    /**
     * <p><b>Install Location Getter - this would have installation location.</b></p>
     **/
    public String getInstallLocation(){
        return installLocation;
    }

    /**
     * <p><b>setDBName - Setter variable for database name</b></p>
     **/
    public void setDbName(String dbName){
        this.dbName = dbName;
    }

    /**
     * <p><b>getDbName - Getter variable for database name</b></p>
     **/
    public String getDbName(){
        return dbName;
    }

    /**
     * <p><b>Scope Setter</b></p>
     **/
    public void setScope(String scope){
        this.scope = scope;
    }

    /**
     * <p><b>Scope Getter</b></p>
     **/
    public String getScope(){
        return scope;
    }

    /**
     * <p><b>Password Setter</b></p>
     **/
    public void setPassword(String password){
        this.password = password;
    }

    /**
     * <p><b>Password Getter</b></p>
     **/
    public String getPassword(){
        return password;
    }
}
