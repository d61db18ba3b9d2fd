// Stand-in for a class of the project's own package gcagent.target.interaction.execution (part 052) that is not in this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.gcagent.target.interaction.execution;

public class ItemBasedException {
    public ItemBasedException() {}
    public static class NoSuchItemException extends java.lang.RuntimeException {
        public NoSuchItemException() {}
        public NoSuchItemException(oracle.sysman.emSDK.agent.TargetID a0, java.lang.String message) { super(message); }
    }
}
