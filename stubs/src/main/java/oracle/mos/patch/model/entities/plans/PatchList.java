// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.plans;

public class PatchList {
    public PatchList() {}
    public oracle.mos.patch.model.entities.plans.PatchPlan get(int a0) { return new oracle.mos.patch.model.entities.plans.PatchPlan(); }
    public java.util.List<oracle.mos.patch.model.entities.plans.AnalysisResults.Patch> getPatch() { return new java.util.ArrayList<>(); }
}
