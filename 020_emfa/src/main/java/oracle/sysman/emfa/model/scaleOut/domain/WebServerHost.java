/*
 * Describes one web server host: name and display name, target name, instance name and port, home,
 * middleware home, Oracle home and work directories, and credentials. Each accessor only reads or
 * writes its field, with no validation or defaults, so every value is null until set.
 */
package oracle.sysman.emfa.model.scaleOut.domain;

public class WebServerHost {
    public WebServerHost() {
        super();
    }
    
    private String name;
    /**
     * Stored separately from name; getDisplayName never falls back to name when this is unset.
     */
    private String displayName;
    private String targetName;
    private String instanceName;
    /**
     * The instance port is text, so callers must parse it to use it as a number.
     */
    private String instancePort;
    /**
     * homeDirectory, middlewareHomeDirectory and oracleHomeDirectory are three independent fields;
     * setting one does not fill the others.
     */
    private String homeDirectory;
    private String middlewareHomeDirectory;
    private String oracleHomeDirectory;
    private String workDirectory;
    /**
     * Shared by reference: the setter keeps the object passed in, so changes made to it elsewhere
     * show through getCredentials.
     */
    private Credentials credentials;

    public String getName(){
        return name;
    }
    public void setName(String name){
        this.name = name;

    }
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setInstanceName(String instanceName){
        this.instanceName = instanceName;
    }

    public String getInstanceName(){
        return instanceName;
    }

    public void setInstancePort(String instancePort) {
        this.instancePort = instancePort;
    }

    public String getInstancePort() {
        return instancePort;
    }

    public String getHomeDirectory(){
        return homeDirectory;
    }
    
    public void setHomeDirectory(String homeDirectory){
        this.homeDirectory = homeDirectory;
    }
    
    public void setMiddlewareHomeDirectory(String middlewareHomeDirectory){
        this.middlewareHomeDirectory = middlewareHomeDirectory;
    }
    
    public String getMiddlewareHomeDirectory(){
        return this.middlewareHomeDirectory;
    }



    public void setWorkDirectory(String workDirectory){
        this.workDirectory = workDirectory;
    } 
    
    public String getWorkDirectory(){
        return this.workDirectory;
    }

    public Credentials getCredentials(){
        return this.credentials;
    }
    
    public void setCredentials(Credentials credentials){
        this.credentials = credentials;
    }


    public void setOracleHomeDirectory(String oracleHomeDirectory){
        this.oracleHomeDirectory = oracleHomeDirectory;
    }

    public String getOracleHomeDirectory(){
        return this.oracleHomeDirectory;
    }


    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetName(){
        return this.targetName;
    }
}
