// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMOperation {
    protected java.lang.String command;
    protected java.util.List<java.lang.String> arguments = new java.util.ArrayList<>();
    public TMOperation() {}
    public java.util.List<java.lang.String> getArguments() { return arguments; }
    public java.lang.String getCommand() { return command; }
    public oracle.sysman.emSDK.agent.client.TMOperationInput input() { return new oracle.sysman.emSDK.agent.client.TMOperationInput(); }
    public oracle.sysman.emSDK.agent.client.TMOperationOutput output() { return new oracle.sysman.emSDK.agent.client.TMOperationOutput(); }
}
