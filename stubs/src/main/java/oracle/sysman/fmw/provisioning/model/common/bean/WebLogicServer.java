// Stand-in for a class of the project's own package fmw.provisioning.model.common.bean (part 006) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.common.bean;

public class WebLogicServer {
    public WebLogicServer() {}
    public double getAvgCpuUsage() { return 0; }
    public java.lang.String getCluster() { return null; }
    public java.lang.Object getDisplayValue() { return null; }
    public java.lang.String getHost() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getListenAddress() { return null; }
    public java.lang.Object getListenPort() { return null; }
    public java.lang.String getMachine() { return null; }
    public int getMaxHeap() { return 0; }
    public java.lang.Object getSslListenPort() { return null; }
    public java.lang.String getStartupArgs() { return null; }
    public boolean isListenPortEnabled() { return false; }
    public boolean isSslListenPortEnabled() { return false; }
}
