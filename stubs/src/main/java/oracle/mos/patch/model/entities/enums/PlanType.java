// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the types of a patch plan; each one's text (getString) is its name, as the tree stores and compares them (033 QAPlanDao reads "PATCH", 029 EmPlanDao selects 'UPGRADE'), and fromString finds the type of a text, as PlanStatus.fromString does (null for a text no type has).
package oracle.mos.patch.model.entities.enums;

public class PlanType {
    public static final oracle.mos.patch.model.entities.enums.PlanType PATCH = new oracle.mos.patch.model.entities.enums.PlanType("PATCH");
    public static final oracle.mos.patch.model.entities.enums.PlanType PATCH_TEMPLATE = new oracle.mos.patch.model.entities.enums.PlanType("PATCH_TEMPLATE");
    public static final oracle.mos.patch.model.entities.enums.PlanType SYSTEM_PATCH = new oracle.mos.patch.model.entities.enums.PlanType("SYSTEM_PATCH");
    public static final oracle.mos.patch.model.entities.enums.PlanType SYSTEM_PATCH_TEMPLATE = new oracle.mos.patch.model.entities.enums.PlanType("SYSTEM_PATCH_TEMPLATE");
    public static final oracle.mos.patch.model.entities.enums.PlanType UPGRADE = new oracle.mos.patch.model.entities.enums.PlanType("UPGRADE");
    private static final oracle.mos.patch.model.entities.enums.PlanType[] TYPES = {PATCH, PATCH_TEMPLATE, SYSTEM_PATCH, SYSTEM_PATCH_TEMPLATE, UPGRADE};
    private final java.lang.String name;
    public PlanType() { this(null); }
    private PlanType(java.lang.String name) { this.name = name; }
    /** The type whose text this is (case ignored); null for a text no type has. */
    public static oracle.mos.patch.model.entities.enums.PlanType fromString(java.lang.String name) {
        for (oracle.mos.patch.model.entities.enums.PlanType type : TYPES) if (type.name.equalsIgnoreCase(name)) return type;
        return null;
    }
    public java.lang.Object getString() { return name; }
}
