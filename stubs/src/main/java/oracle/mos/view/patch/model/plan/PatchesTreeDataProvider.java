// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.model.plan;

public class PatchesTreeDataProvider {
    public PatchesTreeDataProvider() {}
    public PatchesTreeDataProvider(java.lang.Object a0, java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> a1) {}
}
