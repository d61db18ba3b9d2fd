// Stand-in for a class of the project's own package gcagent.metadata.impl.valid (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.valid;

public class ValidIf {
    public ValidIf() {}
    public static boolean isValid(oracle.sysman.gcagent.metadata.TargetInstance targetInstance, java.lang.Object validIf) { return false; }
}
