// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata;

public class TargetResult {
    public TargetResult() {}
    public java.lang.Exception getError() { return null; }
    public java.lang.Object getID() { return null; }
}
