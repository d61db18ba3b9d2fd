// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.enums;

public class PlanAction {
    public static final java.lang.Object ANALYZE_PLAN = new oracle.mos.patch.model.entities.enums.PlanAction();
    public static final oracle.mos.patch.model.entities.enums.PlanAction CREATE_PLAN = new oracle.mos.patch.model.entities.enums.PlanAction();
    public static final oracle.mos.patch.model.entities.enums.PlanAction CREATE_PLAN_TEMPLATE = new oracle.mos.patch.model.entities.enums.PlanAction();
    public static final oracle.mos.patch.model.entities.enums.PlanAction DEPLOY_PLAN = new oracle.mos.patch.model.entities.enums.PlanAction();
    public static final oracle.mos.patch.model.entities.enums.PlanAction GRANT_PRIVILEGES = new oracle.mos.patch.model.entities.enums.PlanAction();
    public static final oracle.mos.patch.model.entities.enums.PlanAction MODIFY_PLAN = new oracle.mos.patch.model.entities.enums.PlanAction();
    public static final oracle.mos.patch.model.entities.enums.PlanAction VIEW_PLAN = new oracle.mos.patch.model.entities.enums.PlanAction();
    public PlanAction() {}
    public java.lang.Object getString() { return null; }
}
