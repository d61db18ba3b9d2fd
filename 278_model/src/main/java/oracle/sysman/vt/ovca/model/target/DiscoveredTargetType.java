/*
 * Wraps a repository TargetType for one DiscoveredTarget, passing through its type name, display
 * name, resource bundle and parent type name, and classifying it by its monitored-by code. The
 * one-argument constructor looks the type up in the target's repository by the target's type name.
 * getParentType builds a wrapper for the parent type on first call and caches it.
 */
package oracle.sysman.vt.ovca.model.target;

import oracle.sysman.emInternalSDK.core.model.target.TargetType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

public class DiscoveredTargetType {

	private static final Logger logger = Logger.getLogger(DiscoveredTargetType.class);
	
	private final TargetType type;
	private final DiscoveredTarget target;
	/**
	 * Stays null until the first getParentType call and is then reused on later calls.
	 */
	private DiscoveredTargetType parentTypeInfo;
	
	public DiscoveredTargetType(final DiscoveredTarget target) {
		this(target, getTargetType(target));
	}
	
	public DiscoveredTargetType(final DiscoveredTarget target, final TargetType type) {
		this.target = target;
		this.type = type;
		
	}
	
	public TargetType getType() {
		return type;
	}
	
	public DiscoveredTargetType getParentType() {
		// A type with no parent caches itself, so getParentType never returns null and a loop
		// walking up parents must stop when the returned object is this one.
		if (parentTypeInfo == null) {
			if(type.getParentTargetType() != null) {
				// A throwaway DiscoveredTarget for the parent type name is built only so the
				// one-argument constructor can find the parent TargetType in the same repository.
				DiscoveredTarget parentTarget = new DiscoveredTarget(getParentTargetType(), target.getRepository());
				parentTypeInfo = new DiscoveredTargetType(parentTarget);
			} else {
				parentTypeInfo = this;
			}
		}
		return parentTypeInfo;
	}
	
	public String getTargetType() {
		return type.getTargetType();
	}
	
	public String getDisplayName() {
		return type.getTypeDisplayName();
	}
	
	public String getLocalizedDisplayName() {
		return TargetMetricUtil.getLocalizedTargetTypeLabel(getTargetType());
	}
	
	public String getParentTargetType() {
		return type.getParentTargetType();
	}

	public String getDisplayNlsid() {
		return type.getTypeDisplayNlsId();
	}

	public String getBundleBaseName() {
		return type.getTypeResourceBundle();
	}
	
	public boolean isAccessPointType() {
		return 5 == type.getMonitoredBy();
	}
	public boolean hasPrentTargetType() {
		return type.getParentTargetType() != null;
	}
	
	public boolean isOmsTarget() {
		return 3 == type.getMonitoredBy();
	}
	
	/**
	 * Static so that the one-argument constructor can call it inside this(...) before any field is
	 * assigned.
	 */
	private static TargetType getTargetType(final DiscoveredTarget target) {
		return target.getRepository().getTargetType(target.getTargetType());
	}
}
