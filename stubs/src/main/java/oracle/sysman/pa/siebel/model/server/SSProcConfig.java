// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model.server;

public class SSProcConfig {
    public SSProcConfig() {}
    public SSProcConfig(java.lang.String l_target, java.lang.String l_type) {}
    public boolean checkHostCreds() { return false; }
    public boolean checkSvrMgrCreds() { return false; }
    public java.lang.String doConfiguration() { return null; }
    public java.lang.Object getTarget() { return null; }
    public java.lang.Object getType() { return null; }
    public void setConnection(oracle.jdbc.OracleConnection a0) {}
    public void setEvent(java.lang.String event) {}
    public void setSelectedComponents(java.lang.String a0) {}
}
