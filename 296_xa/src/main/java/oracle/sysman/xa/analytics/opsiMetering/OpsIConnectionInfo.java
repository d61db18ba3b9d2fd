/*
 * Mutable holder for the settings needed to reach the service, such as the region, the
 * compartment, the credentials and the gateway agent URL. It offers only plain setters and getters
 * with no validation. Every value is null until it is set, so callers must check the values they
 * rely on before using them.
 */
package oracle.sysman.xa.analytics.opsiMetering;

public class OpsIConnectionInfo {
    private String region;
    private String compartmentOcid;
    private String ociNamedCredential;
    private String gatewayAgentUrl;
    private String proxyCredentialGuid;

    public void setRegion(String region){
        this.region = region;
    }

    public String getRegion(){
        return region;
    }

    public void setCompartmentOcid(String compartmentOcid){
        this.compartmentOcid = compartmentOcid;
    }

    public String getCompartmentOcid(){
        return compartmentOcid;
    }

    public void setOciNamedCredential(String ociNamedCredential){
        this.ociNamedCredential = ociNamedCredential;
    }

    public String getOciNamedCredential(){
        return ociNamedCredential;
    }

    public void setGatewayAgentUrl(String gatewayAgentUrl){
        this.gatewayAgentUrl = gatewayAgentUrl;
    }

    public String getGatewayAgentUrl(){
        return gatewayAgentUrl;
    }

    public void setProxyCredentialGuid(String proxyCredentialGuid){
        this.proxyCredentialGuid = proxyCredentialGuid;
    }

    public String getProxyCredentialGuid(){
        return proxyCredentialGuid;
    }
}
