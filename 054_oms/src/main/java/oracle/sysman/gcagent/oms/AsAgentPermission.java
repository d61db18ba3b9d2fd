// The permission to run an operation as the agent, named by the operation: TMRemotePrivilegedClient loads it by name and checks it against the security policy.
package oracle.sysman.gcagent.oms;

public class AsAgentPermission extends java.security.BasicPermission {
    public AsAgentPermission(java.lang.String operationName) { super(operationName); }
}
