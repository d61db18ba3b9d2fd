// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.backing.ui.taskflow.patch.results;

public interface ISearchResultsEventCallbacks {
    default void postAddImpactedTargets(oracle.mos.patch.model.entities.plans.PlanResult editPlanResult) {}
}
