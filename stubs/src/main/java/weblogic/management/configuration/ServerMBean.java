// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package weblogic.management.configuration;

public class ServerMBean {
    private java.lang.Object cluster;
    private java.lang.Object machine;
    public ServerMBean() {}
    public weblogic.management.configuration.NetworkAccessPointMBean createNetworkAccessPoint(java.lang.Object a0) { return new weblogic.management.configuration.NetworkAccessPointMBean(); }
    public java.lang.Object getCluster() { return cluster; }
    public java.lang.Object getLog() { return null; }
    public java.lang.Object getMachine() { return machine; }
    public weblogic.management.configuration.NetworkAccessPointMBean[] getNetworkAccessPoints() { return new weblogic.management.configuration.NetworkAccessPointMBean[0]; }
    public java.lang.Object getOverloadProtection() { return null; }
    public java.lang.Object getSSL() { return null; }
    public java.lang.Object getServerDiagnosticConfig() { return null; }
    public java.lang.Object getServerStart() { return null; }
    public weblogic.management.configuration.WebServer getWebServer() { return new weblogic.management.configuration.WebServer(); }
    public void setCluster(java.lang.Object cluster) { this.cluster = cluster; }
    public void setMachine(java.lang.Object machine) { this.machine = machine; }
}
