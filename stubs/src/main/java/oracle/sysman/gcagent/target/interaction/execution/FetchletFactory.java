// Stand-in for a class of the project's own package gcagent.target.interaction.execution (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.target.interaction.execution;

public class FetchletFactory {
    public FetchletFactory(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) {}
    public java.lang.Object getFetchlet() { return null; }
    public static boolean isFetchletInterruptable(oracle.sysman.gcagent.metadata.TargetInstance targetInstance, java.lang.Object a1) { return false; }
    public static boolean isRemoteExecutionCapable(java.lang.String fetchletId, java.lang.String a1) { return false; }
}
