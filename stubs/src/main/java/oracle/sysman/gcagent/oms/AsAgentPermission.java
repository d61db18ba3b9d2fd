// Stand-in for a class of the project's own package gcagent.oms (part 054) that is not in this source tree: the permission to run an operation as the agent, named by the operation, which TMRemotePrivilegedClient loads by name and checks against the security policy.
package oracle.sysman.gcagent.oms;

public class AsAgentPermission extends java.security.BasicPermission {
    public AsAgentPermission(java.lang.String operationName) { super(operationName); }
}
