package oracle.sysman.xa.common.restfulapi.pojo;

/**
 * <p>
 * POJO class containing variables that are required in rest payload in order to download from multiple hosts
 * (e.g. DB Machine and Cluster).
 * </p>
 **/
public class AHFMultiHostDownloadRequest {

    /**
     * The getter and setter are getHost and setHost, so the bean property is "host", even though
     * the field and toString use "hostName".
     */
    private String hostName;
    private String targetType;
    private String staginglocation;
    private String credential;
    private String credentialOwnerName;
    private String credentialSet;
    /**
     * Separate from credential: this one goes with agentHost, while credential and credentialSet
     * go with the target host.
     */
    private String agentCredential;
    private String agentHost;

    /**
     * The no-argument constructor lets subclasses such as AHFBalanceRunReport and deserializers
     * build an empty instance.
     */
    public AHFMultiHostDownloadRequest(){}

    /**
     * <p><b>Host Setter - Setter variable for host name</b></p>
     **/
    public void setHost(String hostName){ this.hostName = hostName; }

    /**
     * <p><b>Host Getter - Getter variable for host name</b></p>
     **/
    public String getHost(){ return hostName; }

    /**
     * <p><b>Target Type Getter - Getter variable for target type like HOST,DB</b></p>
     **/
    public String getTargetType(){ return targetType; }
    
    /**
     * <p><b>Target Type Setter - Setter variable for target type like HOST,DB</b></p>
     **/
    public void setTargetType(String targetType){ this.targetType = targetType; }

    /**
     * <p><b>Credential Owner name Setter - This would be setting name of the credential owner</b></p>
     **/
    public void setCredentialOwnerName(String credentialOwnerName){ this.credentialOwnerName = credentialOwnerName; }

    /**
     * <p><b>Credential Owner name Getter - This would be getting name of the credential owner</b></p>
     **/
    public String getCredentialOwnerName(){ return credentialOwnerName; }

    /**
     * <p><b>Staging Location setter - this variable has the staging location</b></p>
     **/
    public void setStaginglocation(String staginglocation){ this.staginglocation = staginglocation; }

    /**
     * <p><b>Staging Location getter - this variable has the staging location</b></p>
     **/
    public String getStaginglocation(){ return staginglocation; }

    /**
     * <p><b>Credential Setter - this variable has credential</b></p>
     **/
    public void setCredential (String credential){ this.credential = credential; }

    /**
     * <p><b>Credential getter - this variable has credential</b></p>
     **/
    public String getCredential(){ return credential; }

    /**
     * <p><b>Agent Credential Setter - this variable has agent credential</b></p>
     **/
    public void setAgentCredential(String credential) { this.agentCredential = credential; }

    /**
     * <p><b>Agent Credential Getter - this variable has agent credential</b></p>
     **/
    public String getAgentCredential() { return agentCredential; }

    /**
     * <p><b>Agent Setter - setter for setting Agent host</b></p>
     **/
    public void setAgentHost(String agentHost) { this.agentHost = agentHost; }

    /**
     * <p><b>Agent Getter - getter for getting Agent host</b></p>
     **/
    public String getAgentHost() { return agentHost; }

    /**
     * <p><b>Credential Set - this shall have credential set of Target.</b></p>
     **/
    public void setCredentialSet(String credentialSet){
        this.credentialSet = credentialSet;
    }

    /**
     * <p><b>Credential Get - this shall have credential set of Target.</b></p>
     **/
    public String getCredentialSet(){
        return credentialSet;
    }

    /**
     * The output is wrapped in an extra leading double quote with no closing one, so it is not
     * valid JSON by itself.
     */
    @Override
    public String toString(){
        // The key "agentHostName" comes from the agentHost field. Credential values appear in
        // clear text, and a null field prints as the quoted text "null".
        return "\"" + "{\"hostName\":\"" + hostName + "\", \"targetType\":\""
                + targetType + "\", \"staginglocation\":\""
                + staginglocation + "\", \"credential\":\"" + credential + "\", \"credentialOwnerName\":\""
                + credentialOwnerName + "\", \"agentCredential\":\"" + agentCredential + "\", \"agentHostName\":\"" + agentHost + "\""
                + ", \"credentialSet\":\"" + credentialSet + "\""
                + "}";
    }
}
