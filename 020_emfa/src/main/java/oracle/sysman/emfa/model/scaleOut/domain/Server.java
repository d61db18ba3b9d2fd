/*
 * Carries one server's name, host name, configured host name, credentials, port and SSL port. Each
 * accessor reads or writes one field with no checks; the ports are Integer objects, so they are
 * null until set, and unboxing an unset one into an int throws NullPointerException.
 */
package oracle.sysman.emfa.model.scaleOut.domain;

public class Server {

    private String name;
    private String hostName;
    /**
     * Kept apart from hostName; no method here derives one from the other.
     */
    private String configuredHostName;
    private Credentials credentials;
    private Integer port;
    private Integer sslPort;

    public Server() {
        super();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }



    public void setConfiguredHostName(String configuredHostName) {
        this.configuredHostName = configuredHostName;
    }

    public String getConfiguredHostName() {
        return configuredHostName;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setPort(Integer hostPort) {
        this.port = hostPort;
    }

    public Integer getPort() {
        return port;
    }

    public void setSslPort(Integer sslPort) {
        this.sslPort = sslPort;
    }

    public Integer getSslPort() {
        return sslPort;
    }
}
