package oracle.sysman.si.extension.util.filters;

import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emInternalSDK.core.model.target.Target;

/**
 * <code>TargetFilter</code> is a simple interface that can be used
 * to exclude or not specific <code>ManageableEntity</code> instances
 * based on their properties.
 * <ul><li>Use <code>ALL</code> if you want to take all instances.</li>
 * <li>Use <code>NONE</code> if you want to exclude all instances.</li>
 * <li>You can support strings of filtering criterias by sub-classing
 * <code>AbstractTargetFilter</code>.</li></ul>
 */
public interface TargetFilter<T extends ManageableEntity> {

	/**
	 * ALL and NONE are typed for Target only, so they cannot stand in for filters of other
	 * ManageableEntity subtypes.
	 */
	public static final TargetFilter<Target> ALL =
        new TargetFilter<Target>() {
            @Override
            public boolean isSourceOfInterest(final Target target) {
                return true;
            }
        };

    public static final TargetFilter<Target> NONE =
        new TargetFilter<Target>() {
            @Override
            public boolean isSourceOfInterest(final Target target) {
                return false;
            }
        };

    /**
     * Returns <code>false</code> if the given instance should be ignored,
     * returns <code>true</code> otherwise.
     * @param target is the <code>ManageableEntity</code> to test.
     * @return <code>false</code> if the given instance should be ignored.
     */
	boolean isSourceOfInterest(T target);

}
