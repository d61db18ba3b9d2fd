package oracle.sysman.vt.ovca.model.target;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.model.target.TargetPropertyDefinition;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Discovery target property list object, encapsulate list of properties for {@link DiscoveredTarget}.
 * 
 */
public class DiscoveredTargetPropertyList {

	private static final Logger logger = Logger.getLogger(DiscoveredTargetPropertyList.class);
	private final DiscoveredTarget target;
	private List<DiscoveredTargetProperty>             propList = new LinkedList<DiscoveredTargetProperty>();
	private Map<String,DiscoveredTargetProperty> propMap  = new HashMap<String, DiscoveredTargetProperty>();
	
	/**
	 * Constructor, initialize list of {@link DiscoveredTarget} properties accoring to properties definition from
	 * the target type. 
	 * @param target discovered target
	 */
	public DiscoveredTargetPropertyList(final DiscoveredTarget target) {
		// Both collections hold the same property objects: the list keeps definition order for
		// iteration, while the map gives lookup by name. Any add must update both.
		this.target = target;
		List<TargetPropertyDefinition> props = target.getTargetTypeInfo().getType().getValidProperties();
		for (TargetPropertyDefinition property : props) {
			DiscoveredTargetProperty prop = new DiscoveredTargetProperty(target, property);
			propList.add(prop);
			// A later definition with the same name replaces the earlier one in the map, but both
			// stay in the list.
			propMap.put(prop.getName(), prop);
		}
	}
	
	/**
	 * Get owner target for this properties list object.
	 * @return {@link DiscoveredTarget}
	 */
	public DiscoveredTarget getTarget() {
		return target;
	}
	
	/**
	 * Returns unmodifiable map containing properties(name=property).
	 * @return Map<String,DiscoveredTargetProperty>
	 */
	public Map<String,DiscoveredTargetProperty> getAllPropertiesMap() {
		// The view reflects later additions made through setPropertyValue, because it wraps the
		// live map rather than a copy.
		return Collections.unmodifiableMap(propMap);
	}

	/**
	 * Returns unmodifiable Map of all global properties.
	 * @return Map<String, DiscoveredTargetProperty>
	 */
	public Map<String, DiscoveredTargetProperty> getGlobalPropertiesMap() {
		// A new map is built on every call, so the result is a snapshot and later additions do not
		// appear in it.
		final Map<String, DiscoveredTargetProperty> gtpMap = new HashMap<String, DiscoveredTargetProperty>();
		for (DiscoveredTargetProperty prop : propList) {
			if (prop.isGlobalTargetProperty()) {
				gtpMap.put(prop.getName(), prop);
			}
		}
		return Collections.unmodifiableMap(gtpMap);
	}

	/**
	 * Returns unmodifiable Map of all target-level properties.
	 * @return Map<String, DiscoveredTargetProperty>
	 */
	public Map<String, DiscoveredTargetProperty> getTargetPropertiesMap() {
		final Map<String, DiscoveredTargetProperty> gtpMap = new HashMap<String, DiscoveredTargetProperty>();
		for (DiscoveredTargetProperty prop : propList) {
			if (prop.isTargetProperty()) {
				gtpMap.put(prop.getName(), prop);
			}
		}
		return Collections.unmodifiableMap(gtpMap);
	}
	
	/**
	 * Check if any of the target properties hold input value for user.
	 * @return boolean true or false
	 */
	public boolean isAnyInputProperty() {
		// Returns true at the first target-level property that is not internal, read-only or a
		// credential. An empty list gives false.
		for (DiscoveredTargetProperty prop : this.getTargetProperties()) {
			if (prop.isInternal() || prop.isReadOnly() || prop.isCredential()) {
				continue;
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns unmodifiable list of all properties(global properties, target properties, etc)).
	 * @return List<DiscoveredTargetProperty>
	 */
	public List<DiscoveredTargetProperty> getAllProperties() {
		return Collections.unmodifiableList(propList);
	}

	/**
	 * Returns unmodifiable list of global properties.
	 * @return List<DiscoveredTargetProperty>
	 */
	public List<DiscoveredTargetProperty> getGlobalProperties() {
		final List<DiscoveredTargetProperty> gpropList = new LinkedList<DiscoveredTargetProperty>();
		for (DiscoveredTargetProperty prop : propList) {
			if (prop.isGlobalTargetProperty()) {
				gpropList.add(prop);
			}
		}
		return Collections.unmodifiableList(gpropList);
	}

	/**
	 * Returns unmodifiable list of target-level properties.
	 * @return List<DiscoveredTargetProperty>
	 */
	public List<DiscoveredTargetProperty> getTargetProperties() {
		final List<DiscoveredTargetProperty> tpropList = new LinkedList<DiscoveredTargetProperty>();
		for (DiscoveredTargetProperty prop : propList) {
			if (prop.isTargetProperty()) {
				tpropList.add(prop);
			}
		}
		return Collections.unmodifiableList(tpropList);
	}

	/**
	 * Get property value as string representation.
	 * @param propertyName String
	 * @return String
	 */
	public String getPropertyValue(String propertyName) {
		// Returns null both for an unknown name and for a known property with no value.
		DiscoveredTargetProperty prop = propMap.get(propertyName);
		return prop == null ? null : prop.getValue();
	}
	
	/**
	 * Set value for specific target property. If property with corresponding name doesn't exist a new property
	 * will be created.
	 * @param propertyName String 
	 * @param propertyValue String
	 */
	public void setPropertyValue(final String propertyName, final String propertyValue) {
		DiscoveredTargetProperty prop = propMap.get(propertyName);
		// An unknown name creates an ad hoc property, added to both the list and the map so the
		// two stay in step.
		if (prop == null) {
			prop = new DiscoveredTargetProperty(target, propertyName, propertyValue);
			propList.add(prop);
			propMap.put(propertyName, prop);
		}
		// Runs for new properties as well, so the value is set even if the constructor already
		// stored it.
		prop.setValue(propertyValue);
	}

}
