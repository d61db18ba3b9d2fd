// Stand-in for a class of the project's own package gcagent.metadata (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata;

public class TargetBroken {
    public TargetBroken() {}
}
