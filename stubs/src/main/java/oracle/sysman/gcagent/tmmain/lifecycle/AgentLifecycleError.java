// Stand-in for a class of the project's own package gcagent.tmmain.lifecycle (part 052) that is not in this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.gcagent.tmmain.lifecycle;

public class AgentLifecycleError extends java.lang.Throwable {
    public AgentLifecycleError() {}
    public AgentLifecycleError(java.lang.String message) { super(message); }
}
