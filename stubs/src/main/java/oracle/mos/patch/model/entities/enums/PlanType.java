// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.entities.enums;

public class PlanType {
    public static final oracle.mos.patch.model.entities.enums.PlanType PATCH = new oracle.mos.patch.model.entities.enums.PlanType();
    public static final oracle.mos.patch.model.entities.enums.PlanType PATCH_TEMPLATE = new oracle.mos.patch.model.entities.enums.PlanType();
    public static final oracle.mos.patch.model.entities.enums.PlanType SYSTEM_PATCH = new oracle.mos.patch.model.entities.enums.PlanType();
    public static final oracle.mos.patch.model.entities.enums.PlanType SYSTEM_PATCH_TEMPLATE = new oracle.mos.patch.model.entities.enums.PlanType();
    public static final oracle.mos.patch.model.entities.enums.PlanType UPGRADE = new oracle.mos.patch.model.entities.enums.PlanType();
    public PlanType() {}
    public static oracle.mos.patch.model.entities.enums.PlanType fromString(java.lang.String a0) { return new oracle.mos.patch.model.entities.enums.PlanType(); }
    public java.lang.Object getString() { return null; }
}
