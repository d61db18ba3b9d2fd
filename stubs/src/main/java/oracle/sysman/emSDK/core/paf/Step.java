// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.paf;

public class Step extends oracle.sysman.emSDK.core.paf.ComponentStep {
    public Step() {}
    public java.lang.String getCondition() { return null; }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emSDK.core.paf.StepType getType() { return new oracle.sysman.emSDK.core.paf.StepType(); }
    public boolean isEnabled() { return false; }
}
