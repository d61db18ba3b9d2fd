// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the actions on a patch plan; each one's text (getString) is its name, as the tree's other plan enums (082 PlanPrivilege, DeploymentPlanAction, the PlanStatus and PlanType stand-ins) carry theirs.
package oracle.mos.patch.model.entities.enums;

public class PlanAction {
    public static final java.lang.Object ANALYZE_PLAN = new oracle.mos.patch.model.entities.enums.PlanAction("ANALYZE_PLAN");
    public static final oracle.mos.patch.model.entities.enums.PlanAction CREATE_PLAN = new oracle.mos.patch.model.entities.enums.PlanAction("CREATE_PLAN");
    public static final oracle.mos.patch.model.entities.enums.PlanAction CREATE_PLAN_TEMPLATE = new oracle.mos.patch.model.entities.enums.PlanAction("CREATE_PLAN_TEMPLATE");
    public static final oracle.mos.patch.model.entities.enums.PlanAction DEPLOY_PLAN = new oracle.mos.patch.model.entities.enums.PlanAction("DEPLOY_PLAN");
    public static final oracle.mos.patch.model.entities.enums.PlanAction GRANT_PRIVILEGES = new oracle.mos.patch.model.entities.enums.PlanAction("GRANT_PRIVILEGES");
    public static final oracle.mos.patch.model.entities.enums.PlanAction MODIFY_PLAN = new oracle.mos.patch.model.entities.enums.PlanAction("MODIFY_PLAN");
    public static final oracle.mos.patch.model.entities.enums.PlanAction VIEW_PLAN = new oracle.mos.patch.model.entities.enums.PlanAction("VIEW_PLAN");
    private final java.lang.String name;
    public PlanAction() { this(null); }
    private PlanAction(java.lang.String name) { this.name = name; }
    public java.lang.Object getString() { return name; }
}
