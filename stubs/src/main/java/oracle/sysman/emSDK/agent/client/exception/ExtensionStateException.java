// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client.exception;

public class ExtensionStateException extends java.lang.RuntimeException {
    public ExtensionStateException() {}
    public ExtensionStateException(java.lang.String name, java.lang.Object a1) { super(name); }
    public static class State {
        public static final java.lang.Object ATTACHED = null;
        public State() {}
    }
}
