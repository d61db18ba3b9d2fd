// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.common;

public class IMicroStepStateReference {
    public IMicroStepStateReference() {}
    public java.lang.String getActionID() { return null; }
    public java.lang.Object getAggregateID() { return null; }
    public int getMicroStepIndex() { return 0; }
    public java.lang.Object getOH() { return null; }
    public int getStepIndex() { return 0; }
}
