// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.check;

public class StepSet {
    public StepSet() {}
    public StepSet(java.lang.Object a0) {}
    public void addChildStep(java.lang.String a0) {}
}
