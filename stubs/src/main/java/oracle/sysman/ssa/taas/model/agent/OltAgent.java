// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.agent;

public class OltAgent {
    public OltAgent() {}
    public java.lang.String getGuid() { return null; }
    public java.lang.Object getHostName() { return null; }
    public java.lang.Object getIp() { return null; }
    public void setConfig(oracle.sysman.ssa.taas.model.agent.AgentConfig conf) {}
    public void setGuid(java.lang.String guid) {}
    public void setHostName(java.lang.String a0) {}
    public void setIp(java.lang.String a0) {}
    public void setPort(int port) {}
    public void setStatus(oracle.sysman.ssa.taas.model.common.instance.InstanceStatus a0) {}
    public void setVersion(java.lang.String ver) {}
}
