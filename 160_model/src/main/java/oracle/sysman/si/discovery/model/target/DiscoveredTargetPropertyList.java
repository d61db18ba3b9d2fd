package oracle.sysman.si.discovery.model.target;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.model.target.TargetPropertyDefinition;

/**
 * List of target properties.
 */
public class DiscoveredTargetPropertyList {

    private final DiscoveredTarget target;
    private List<DiscoveredTargetProperty> propList = new LinkedList<DiscoveredTargetProperty>();
    private Map<String, DiscoveredTargetProperty> propMap = new HashMap<String, DiscoveredTargetProperty>();

    /**
     * Creates a target property list.
     * 
     * @param target target whose type defines the properties.
     */
    public DiscoveredTargetPropertyList(DiscoveredTarget target) {

        this.target = target;

        // Only definitions whose type meta version equals the type's highest meta version are
        // kept, so definitions from older versions are left out.
        final List<TargetPropertyDefinition> props = target.getTargetTypeInfo().getType().getValidProperties();
        final String targetMetaVersion = target.getTargetTypeInfo().getType().getMaxTypeMetaVer();

        for (TargetPropertyDefinition property : props) {
            // Called on the target's version string, so a type with no max meta version fails
            // here.
            if (targetMetaVersion.equals(property.getTypeMetaVer())) {
                DiscoveredTargetProperty prop = new DiscoveredTargetProperty(target, property);
                propList.add(prop);
                // If two kept definitions share a name, the map keeps the later one while the list
                // keeps both.
                propMap.put(prop.getName(), prop);
            }
        }
    }

    /**
     * Gets target.
     * 
     * @return target
     */
    public DiscoveredTarget getTarget() {
        return target;
    }

    /**
     * Gets all properties.
     */
    public Map<String, DiscoveredTargetProperty> getAllPropertiesMap() {

        // Read-only view of the live map: later calls to setPropertyValue show up in it.
        return Collections.unmodifiableMap(propMap);
    }

    /**
     * Gets global target properties.
     * 
     * @return target properties
     */
    public Map<String, DiscoveredTargetProperty> getGlobalPropertiesMap() {
        final Map<String, DiscoveredTargetProperty> gtpMap = new HashMap<String, DiscoveredTargetProperty>();
        for (DiscoveredTargetProperty prop : propList) {
            if (prop.isGlobalTargetProperty()) {
                gtpMap.put(prop.getName(), prop);
            }
        }
        return Collections.unmodifiableMap(gtpMap);
    }

    /**
     * Gets target properties.
     * 
     * @return target properties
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
     * Is any input property?
     * 
     * @return any input property.
     */
    public boolean isAnyInputProperty() {

        for (DiscoveredTargetProperty prop : getTargetProperties()) {
            // Internal, read-only and credential properties are not counted as user input; the
            // first other target property is enough to return true.
            if (prop.isInternal() || prop.isReadOnly() || prop.isCredential()) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * Gets all properties.
     * 
     * @return properties
     */
    public List<DiscoveredTargetProperty> getAllProperties() {
        return Collections.unmodifiableList(propList);
    }

    /**
     * Gets global properties.
     * 
     * @return global properties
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
     * Gets dispatch.url property.
     *  
     * @return dispatch.url
     */
    public DiscoveredTargetProperty getDispatchUrlProperty() {
        // Built fresh on every call and not added to this list; its value is taken from the target
        // through the map, so it is null when no such property is present.
        return new DiscoveredTargetProperty(getTarget(), DiscoveredTargetProperty.PROP_DISPATCH_URL, getPropertyValue(DiscoveredTargetProperty.PROP_DISPATCH_URL));
    }

    /**
     * Gets target properties.
     * 
     * @return target properties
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
     * Gets property value.
     * 
     * @param propertyName property name.
     * @return property value.
     */
    public String getPropertyValue(String propertyName) {

        final DiscoveredTargetProperty prop = propMap.get(propertyName);
        return prop == null ? null : prop.getValue();
    }

    /**
     * Sets property value, adding the property if it does not exist yet.
     * 
     * @param propertyName property name.
     * @param propertyValue property value.
     */
    public void setPropertyValue(String propertyName, String propertyValue) {
        DiscoveredTargetProperty prop = propMap.get(propertyName);
        if (prop == null) {
            // no property for given name, set property
            prop = new DiscoveredTargetProperty(target, propertyName, propertyValue);
            // Adding a new name keeps the list and the map in step, so both stay keyed by the same
            // property objects.
            propList.add(prop);
            propMap.put(propertyName, prop);
        }

        // Runs for new properties too; since values live on the target, this is what stores the
        // value there.
        prop.setValue(propertyValue);
    }
}
