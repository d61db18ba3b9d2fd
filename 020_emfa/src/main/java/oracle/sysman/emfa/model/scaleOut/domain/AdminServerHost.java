/*
 * Holds the connection and install details of one admin server host: name, listen address, port,
 * work directory, middleware home and a Credentials reference. Each accessor only reads or writes
 * its field, with no checks or defaults, so every value stays null until set.
 */
package oracle.sysman.emfa.model.scaleOut.domain;

public class AdminServerHost {
    public AdminServerHost() {
        super();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setWorkDirectory(String workDirectory) {
        this.workDirectory = workDirectory;
    }

    public String getWorkDirectory() {
        return workDirectory;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPort() {
        return port;
    }

    public void setMiddlewareHome(String middlewareHome) {
        this.middlewareHome = middlewareHome;
    }

    public String getMiddlewareHome() {
        return middlewareHome;
    }

    public void setListenAddress(String listenAddress) {
        this.listenAddress = listenAddress;
    }

    public String getListenAddress() {
        return listenAddress;
    }

    private String name;
    private String listenAddress;
    private String workDirectory;
    private Credentials credentials;
    /**
     * Port is kept as text, unlike the Integer ports on Server and Cluster, so callers parse it
     * themselves.
     */
    private String port;
    private String middlewareHome;

}
