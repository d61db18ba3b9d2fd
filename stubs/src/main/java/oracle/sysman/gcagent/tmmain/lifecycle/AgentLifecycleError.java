// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.gcagent.tmmain.lifecycle;

public class AgentLifecycleError extends java.lang.Throwable {
    public AgentLifecycleError() {}
    public AgentLifecycleError(java.lang.String a0) { super(a0); }
}
