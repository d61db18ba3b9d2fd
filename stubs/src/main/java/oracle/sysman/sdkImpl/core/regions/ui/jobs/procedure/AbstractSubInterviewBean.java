// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.regions.ui.jobs.procedure;

public class AbstractSubInterviewBean {
    public AbstractSubInterviewBean() {}
    public java.lang.String getInstruction() { return null; }
    public java.lang.String getLocalizedString(java.lang.String a0) { return null; }
    public java.lang.String getStepDisplayName() { return null; }
}
