// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.components.plans;

public interface TemplatePopupCallBack {
    default boolean getEMDisableCreatePlan() { return false; }
    default boolean getEMDisableCreateTemplate() { return false; }
    default java.lang.String getEMPageName() { return null; }
    default java.lang.String getEMSourcePlanGuid() { return null; }
    default java.lang.String getEMSourcePlanName() { return null; }
    default void resetEMPlanList() {}
}
