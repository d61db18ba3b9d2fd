// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.backing.ui.taskflow.patch.plans;

public interface PatchPlanReviewStepExtraInfo {
    default java.util.Set<java.util.Map.Entry<java.lang.String, java.lang.String>> getExtraInfo() { return new java.util.HashSet<>(); }
}
