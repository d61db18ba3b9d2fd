/*
 * Holds string and flag settings for an agent configuration form: load balancer host and port,
 * registration passwords, mos credentials, a security-updates flag and proxy details. Every
 * property is a private field with a getter and setter that store and return the value exactly as
 * given. Nothing checks, converts or links the fields to each other. The class is marked
 * deprecated.
 */
package oracle.sysman.vt.provisioning.ui.deployment.pojo;

@Deprecated
public class EMAgentConfigBean {
    /**
     * Every String field starts as null until its setter is called.
     */
    private String loadBalancerHostName;
    /**
     * The port is kept as a String, so nothing here checks that it is numeric or within a port
     * range.
     */
    private String loadBalancerHostPort;
    /**
     * Each password has a ForUI field and a plain field; setting one leaves the other unchanged.
     */
    private String registrationPasswordForUI;
    /**
     * The Cfm values are separate fields, and nothing in this class compares them with the values
     * next to them.
     */
    private String registrationPasswordCfmForUI;
    private String registrationPassword;
    private String registrationPasswordCfm;
    private String mosUsername;
    private String mosPasswordForUI;
    private String mosPassword;
    /**
     * A primitive boolean, so it reads false until setReceiveSecurityUpdates is called.
     */
    private boolean receiveSecurityUpdates;
    private String proxyServer;
    /**
     * Also a String, with no format or range check.
     */
    private String proxyPort;
    private String proxyUsername;
    private String proxyPassword;
    private String proxyPasswordForUI;

    public void setLoadBalancerHostName(String loadBalancerHostName) {
        this.loadBalancerHostName = loadBalancerHostName;
    }

    public String getLoadBalancerHostName() {
        return loadBalancerHostName;
    }

    public void setLoadBalancerHostPort(String loadBalancerHostPort) {
        this.loadBalancerHostPort = loadBalancerHostPort;
    }

    public String getLoadBalancerHostPort() {
        return loadBalancerHostPort;
    }

    public void setRegistrationPasswordForUI(String registrationPasswordForUI) {
        this.registrationPasswordForUI = registrationPasswordForUI;
    }

    public String getRegistrationPasswordForUI() {
        return registrationPasswordForUI;
    }

    public void setRegistrationPasswordCfmForUI(String registrationPasswordCfmForUI) {
        this.registrationPasswordCfmForUI = registrationPasswordCfmForUI;
    }

    public String getRegistrationPasswordCfmForUI() {
        return registrationPasswordCfmForUI;
    }

    public void setRegistrationPassword(String registrationPassword) {
        this.registrationPassword = registrationPassword;
    }

    public String getRegistrationPassword() {
        return registrationPassword;
    }

    public void setRegistrationPasswordCfm(String registrationPasswordCfm) {
        this.registrationPasswordCfm = registrationPasswordCfm;
    }

    public String getRegistrationPasswordCfm() {
        return registrationPasswordCfm;
    }

    public void setMosUsername(String mosUsername) {
        this.mosUsername = mosUsername;
    }

    public String getMosUsername() {
        return mosUsername;
    }

    public void setMosPasswordForUI(String mosPasswordForUI) {
        this.mosPasswordForUI = mosPasswordForUI;
    }

    public String getMosPasswordForUI() {
        return mosPasswordForUI;
    }

    public void setMosPassword(String mosPassword) {
        this.mosPassword = mosPassword;
    }

    public String getMosPassword() {
        return mosPassword;
    }

    public void setReceiveSecurityUpdates(boolean receiveSecurityUpdates) {
        this.receiveSecurityUpdates = receiveSecurityUpdates;
    }

    public boolean isReceiveSecurityUpdates() {
        return receiveSecurityUpdates;
    }

    public void setProxyServer(String proxyServer) {
        this.proxyServer = proxyServer;
    }

    public String getProxyServer() {
        return proxyServer;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort = proxyPort;
    }

    public String getProxyPort() {
        return proxyPort;
    }

    public void setProxyUsername(String proxyUsername) {
        this.proxyUsername = proxyUsername;
    }

    public String getProxyUsername() {
        return proxyUsername;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    public void setProxyPasswordForUI(String proxyPasswordForUI) {
        this.proxyPasswordForUI = proxyPasswordForUI;
    }

    public String getProxyPasswordForUI() {
        return proxyPasswordForUI;
    }
}
