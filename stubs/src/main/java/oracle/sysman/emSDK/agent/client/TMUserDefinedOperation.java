// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMUserDefinedOperation extends oracle.sysman.emSDK.agent.client.TMOperation {
    public TMUserDefinedOperation() {}
    public TMUserDefinedOperation(java.lang.String command) { this.command = command; }
    public TMUserDefinedOperation(java.lang.String command, java.util.List commandArgsList) { this.command = command; this.arguments = commandArgsList; }
    public oracle.sysman.emSDK.agent.client.TMEnvironment environment() { return new oracle.sysman.emSDK.agent.client.TMEnvironment(); }
    public void setInput(java.lang.String stdin) {}
    public void setKeptAlive(boolean a0) {}
    public void setPluginId(java.lang.String a0) {}
    public void setTargetId(oracle.sysman.emSDK.agent.TargetID targetId) {}
}
