// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure.ui;

public class CurrentProcedure {
    public CurrentProcedure() {}
    public java.util.Collection getEnabledSteps() { return new java.util.ArrayList<>(); }
    public java.lang.String getGUID() { return null; }
}
