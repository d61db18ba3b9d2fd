// Stand-in for a class of the platform this code runs on, which is not part of this source tree: a cloud backup service's settings as the settings page edits them; it keeps the service host and the REST end point set on it (the page's other fields are bound by the page, which is not here).
package oracle.sysman.emo.util.rec;

public class HaOPCData {
    private java.lang.String opcHost, overrideRestEndPoint, identityDomain, password, serviceName, username;
    public HaOPCData() {}
    public java.lang.String getIdentityDomain() { return identityDomain; }
    public java.lang.String getOpcHost() { return opcHost; }
    public java.lang.String getOverrideRestEndPoint() { return overrideRestEndPoint; }
    public java.lang.String getPassword() { return password; }
    public java.lang.String getServiceName() { return serviceName; }
    public java.lang.String getUsername() { return username; }
    public void setOpcHost(java.lang.String opcHost) { this.opcHost = opcHost; }
    public void setOverrideRestEndPoint(java.lang.String overrideRestEndPoint) { this.overrideRestEndPoint = overrideRestEndPoint; }
}
