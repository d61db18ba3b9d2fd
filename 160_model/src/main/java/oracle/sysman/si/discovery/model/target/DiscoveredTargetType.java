package oracle.sysman.si.discovery.model.target;

import oracle.sysman.emInternalSDK.core.model.target.TargetType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

/**
 * Target type definition.
 */
public class DiscoveredTargetType {

    private static final Logger logger = Logger.getLogger(DiscoveredTargetType.class);

    private final TargetType type;
    private final DiscoveredTarget target;
    private DiscoveredTargetType parentTypeInfo;

    /**
     * Creates target type information.
     * 
     * @param target target for which is target type created.
     */
    public DiscoveredTargetType(DiscoveredTarget target) {

        this(target, getTargetType(target));
    }

    /**
     * Creates target type.
     * 
     * @param target target
     * @param type target type
     */
    public DiscoveredTargetType(DiscoveredTarget target, TargetType type) {
        this.target = target;
        this.type = type;
    }

    /**
     * Gets target type.
     * 
     * @return target type definition.
     */
    public TargetType getType() {
        return type;
    }

    /**
     * Gets parent type information.
     * 
     * @return parent target type information.
     */
    public DiscoveredTargetType getParentType() {
        // Computed on first call and cached; a type with no parent caches itself, so this never
        // returns null.
        if (parentTypeInfo == null) {
            if (type.getParentTargetType() != null) {
                // Builds a separate target of the parent type on the same repository just to get
                // its type information.
                DiscoveredTarget parentTarget = new DiscoveredTarget(getParentTargetType(), target.getRepository());
                parentTypeInfo = new DiscoveredTargetType(parentTarget);
            } else {
                parentTypeInfo = this;
            }
        }

        return parentTypeInfo;
    }

    /** See {@link TargetType#getTargetType()} */
    public String getTargetType() {
        return type.getTargetType();
    }

    /** See {@link TargetType#getTypeDisplayName()} */
    public String getDisplayName() {
        return type.getTypeDisplayName();
    }

    /**
     * Gets localized display name of target type.
     * 
     * @return display name.
     */
    public String getLocalizedDisplayName() {
        return TargetMetricUtil.getLocalizedTargetTypeLabel(getTargetType());
    }

    /** See {@link TargetType#getParentTargetType()} */
    public String getParentTargetType() {
        return type.getParentTargetType();
    }

    /** See {@link TargetType#getTypeDisplayNlsId()} */
    public String getDisplayNlsid() {
        return type.getTypeDisplayNlsId();
    }

    /** See {@link TargetType#getTypeResourceBundle()} */
    public String getBundleBaseName() {
        return type.getTypeResourceBundle();
    }

    /**
     * Checks whether is access type.
     * 
     * @return {@code true} if target type is access type.
     */
    public boolean isAccessPointType() {

        // A monitored-by value of 5 means access point type; the value must not be null or this
        // throws.
        return 5L == type.getMonitoredBy().longValue();
    }

    /**
     * Checks whether is repository type.
     * 
     * @return {@code true} if target type is repository type.
     */
    public boolean isRepositoryType() {

        // Uses the same check against 3 as isOmsTarget, so the two methods always agree.
        return 3L == type.getMonitoredBy().longValue();
    }

    /**
     * Checks whether parent target type exists.
     * 
     * @return {@code true} if parent type available.
     */
    public boolean hasPrentTargetType() {

        return type.getParentTargetType() != null;
    }

    /**
     * @return true if target is discovered in OMS scope
     */
    public boolean isOmsTarget() {

        return 3L == type.getMonitoredBy().longValue();
    }

    private static TargetType getTargetType(DiscoveredTarget target) {
        // The type is read from the repository by the target's type name whenever the one-argument
        // constructor runs.
        return target.getRepository().getTargetType(target.getTargetType());
    }
}
