// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.pa.siebel.model.server;

public class SSProcConfig {
    private java.lang.String target;
    private java.lang.String type;
    public SSProcConfig() {}
    public SSProcConfig(java.lang.String l_target, java.lang.String l_type) { this.target = l_target; this.type = l_type; }
    public boolean checkHostCreds() { return false; }
    public boolean checkSvrMgrCreds() { return false; }
    public java.lang.String doConfiguration() { return null; }
    public java.lang.Object getTarget() { return target; }
    public java.lang.Object getType() { return type; }
    public void setConnection(oracle.jdbc.OracleConnection a0) {}
    public void setEvent(java.lang.String event) {}
    public void setSelectedComponents(java.lang.String a0) {}
}
