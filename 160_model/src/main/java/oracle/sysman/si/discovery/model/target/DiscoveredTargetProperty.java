package oracle.sysman.si.discovery.model.target;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import oracle.sysman.emInternalSDK.core.model.target.TargetPropertyDefinition;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

/**
 * Discovered target property.
 */
public class DiscoveredTargetProperty {

    /**
     * Target property name for dispatch URL.
     */
    public static final String PROP_DISPATCH_URL = "dispatch.url";
    
    /**
     * Default primary suggestion.
     */
    public static final String PRIMARY_AGENT_SUGGESTION = PROP_DISPATCH_URL + ".a";

    /**
     * Default secondary suggestion.
     */
    public static final String SECONDARY_AGENT_SUGGESTION = PROP_DISPATCH_URL + ".b";

    private final TargetPropertyDefinition definition;
    private final DiscoveredTarget target;
    private final String name;
    /**
     * Holds only the value given at construction; getValue and setValue read and write the owning
     * target instead, so this field does not track later changes.
     */
    private String value;

    private List<DiscoveredTargetPropertyEnumItem> enumItems;

    /**
     * Creates a target property.
     * 
     * @param target target to which property belongs.
     * @param definition property definition.
     */
    public DiscoveredTargetProperty(DiscoveredTarget target, TargetPropertyDefinition definition) {
        // The definition must not be null here because its name and default value are read before
        // delegation.
        this(target, definition, definition.getPropertyName(), definition.getDefaultValue());
    }

    /**
     * Creates a target property.
     * 
     * @param target target to which property belongs.
     * @param name property name.
     * @param value property value.
     */
    public DiscoveredTargetProperty(DiscoveredTarget target, String name, String value) {
        // A property without a definition is generic: it is never required, read-only or
        // credential, and its localized name is just its raw name.
        this(target, null, name, value);
    }

    /**
     * Creates a target property.
     * 
     * @param target target to which property belongs.
     * @param definition property definition.
     * @param value property value.
     */
    public DiscoveredTargetProperty(DiscoveredTarget target, TargetPropertyDefinition definition, String value) {
        this(target, definition, definition.getPropertyName(), value);
    }

    /**
     * Creates a target property.
     * 
     * @param target target to which property belongs.
     * @param definition property definition.
     * @param name property name.
     * @param value property value.
     */
    protected DiscoveredTargetProperty(DiscoveredTarget target, TargetPropertyDefinition definition, String name,
                    String value) {

        this.target = target;
        this.definition = definition;
        this.name = name;
        this.value = value;
    }

    /**
     * Gets the property name.
     * 
     * @return property name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the property user-friendly localized name.
     * 
     * @return localized name
     */
    public String getLocalizedName() {
        
        // Without a definition there is no display label or NLS id to look up, so the raw name is
        // shown.
        TargetPropertyDefinition ldef = getDefinition();
        if (ldef == null) {
            return getName();
        }
        return TargetMetricUtil.getLocalizedDisplayLabel(target.getTargetType(), ldef.getPropertyDisplayName(),
                        ldef.getPropertyDisplayNlsid());
    }

    /**
     * Sets new value of the property.<br/>
     * Property value will change in discovered target.
     * 
     * @param value new value
     */
    public void setValue(String value) {

        // The value is stored on the owning target, not in this object, so every property object
        // with the same name sees the change.
        target.setPropertyValue(getName(), value);
    }

    /**
     * Returns property value.
     * 
     * @return property value
     */
    public String getValue() {

        return target.getPropertyValue(getName());
    }

    /**
     * Gets property definition.
     * 
     * @return property definition
     */
    public TargetPropertyDefinition getDefinition() {
        return definition;
    }

    /**
     * Checks whether property is required
     * 
     * @return {@code true} if property is required.
     */
    public boolean isRequired() {
        final TargetPropertyDefinition def = getDefinition();
        return def == null ? false : def.isRequired();
    }

    /**
     * Checks whether property is read-only
     * 
     * @return {@code true} if property is read-only.
     */
    public boolean isReadOnly() {
        final TargetPropertyDefinition def = getDefinition();
        return def == null ? false : def.isReadOnly();
    }

    /**
     * Checks whether property is credential
     * 
     * @return {@code true} if property is credential.
     */
    public boolean isCredential() {
        final TargetPropertyDefinition def = getDefinition();
        return def == null ? false : def.isCredential();
    }

    /**
     * Checks whether property is global target property.
     * 
     * @return {@code true} if property is global target property.
     */
    public boolean isGlobalTargetProperty() {
        final String name = getName();
        // Names starting with "orcl_gtp_" and the single name "udtp_1" count as global; global,
        // target and generic properties are mutually exclusive by the checks below.
        return name != null && (name.startsWith("orcl_gtp_") || "udtp_1".equals(name));
    }

    /**
     * Checks whether property is a non-global property with a type definition.
     * 
     * @return {@code true} if property is target property.
     */
    public boolean isTargetProperty() {
        return !isGlobalTargetProperty() && getDefinition() != null;
    }

    /**
     * Checks whether property is a non-global property without a type definition.
     * 
     * @return {@code true} if property is generic property.
     */
    public boolean isGenericProperty() {
        return !isGlobalTargetProperty() && getDefinition() == null;
    }

    /**
     * Checks whether has type definition.
     * 
     * @return {@code true} if has type definition.
     */
    public boolean hasTypeDefinition() {
        return definition != null;
    }

    /**
     * Is enumerated property.
     * 
     * @return {@code true} if property is of enumarable type.
     */
    public boolean isEnumProperty() {
        final List<DiscoveredTargetPropertyEnumItem> items = getEnumItems();
        return items != null && !items.isEmpty();
    }

    /**
     * Is internal property.
     * 
     * @return {@code true} if property is the dispatch URL property.
     */
    public boolean isInternal() {
        return PROP_DISPATCH_URL.equals(getName());
    }

    /**
     * Gets the enumeration items for property is of enumerated type.
     * 
     * @return enumeration items or {@code null} if property is not enumerated.
     */
    public List<DiscoveredTargetPropertyEnumItem> getEnumItems() {

        if (enumItems == null) {
            // The repository lookup runs on first call and its result is cached, but a null result
            // is not cached, so a non-enumerated property repeats the lookup on every call.
            enumItems = target.getRepository().getPropertyEnum(this);
        }
        return enumItems;
    }

    /**
     * Gets target properties array to set properties on repository target and it's non global subtargets.
     * 
     * @param properties properties of discovered target
     * @param omitEmpty whether properties with empty values are skipped
     * @return target properties
     */
    public static TargetProperty[] getPropertiesArray(TargetProperties properties, boolean omitEmpty) {
        final List<TargetProperty> newProps = new ArrayList<TargetProperty>();

        final Enumeration<TargetProperty> els = properties.elements();
        while (els.hasMoreElements()) {
            final TargetProperty oldProp = els.nextElement();
            // With omitEmpty, both null and empty-string values are skipped; otherwise they are
            // copied as they are.
            if (omitEmpty && (oldProp.getValue() == null || "".equals(oldProp.getValue())))
                continue;
            // Each copy is a new object marked "INSTANCE", so changing the returned array never
            // alters the source properties.
            final TargetProperty prop = new TargetProperty(oldProp.getName(), oldProp.getValue(), "INSTANCE");
            newProps.add(prop);
        }

        final TargetProperty[] newPropArray = new TargetProperty[newProps.size()];
        for (int idx = 0; idx < newProps.size(); idx++) {
            newPropArray[idx] = newProps.get(idx);
        }

        return newPropArray;
    }

    /**
     * Gets target properties including global properties to set properties on main repository target.
     * 
     * @param properties properties of discovered target including global properties
     * @return target properties
     */
    public static TargetProperties getProperties(TargetProperty[] properties) {
        final TargetProperties props = new TargetProperties();
        for (TargetProperty prop : properties) {
            // A later property with the same name as an earlier one is handed to setProperty after
            // it, so the order of the input array decides which one is applied last.
            props.setProperty(prop);
        }
        return props;
    }

    /**
     * Gets property by name
     * 
     * @param entity entity holding the properties
     * @param propertyName property name
     * @return matching property or {@code null}
     */
    public static TargetProperty getProperty(ManageableEntity entity, String propertyName) {
        if (propertyName != null) {
            // Null entries in the entity's array are skipped, and the first property whose name
            // matches is returned.
            final TargetProperty[] props = entity.getProperties();
            if (props != null) {
                for (TargetProperty prop : props) {
                    if (prop != null) {
                        if (propertyName.equals(prop.getName())) {
                            return prop;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sets the property based on the incoming propertyName and propertyValue
     * @param target        the target
     * @param propertyName  the name of the property
     * @param propertyValue the value of the property
     */
	public static void setPropertyValue(final TargetInstance target,
			final String propertyName, final String propertyValue) {
		
		// get the existing property
		final TargetProperties properties = target.getProperties();
		
		// An existing property is updated in place and stored again; a missing one is created with
		// "INSTANCE" scope.
		TargetProperty property = properties.findProperty(propertyName);

		if(property == null) {
			// create a new Property
			property = new TargetProperty(propertyName, propertyValue, "INSTANCE");
		}
		else {
			// property already exists, set the value
			property.setValue(propertyValue);
		}
		properties.setProperty(property);
	}
	
	/**
	 * Gets the value of the property based on the incoming propertyName
	 * 
	 * @param target        The target
	 * @param propertyName  the name of the property
	 * @return property value
	 */
	public static String getPropertyValue(final TargetInstance target, final String propertyName) {
		return target.getProperty(propertyName);
	}
	
	/**
     * Gets propertyValue that matches propertyName in the entity properties.
     * 
     * @param entity entity holding the properties
     * @param propertyName propertyName string
     * @return propertyValue
     */
	public static String getPropertyValue(ManageableEntity entity, String propertyName) {
		
		TargetProperty prop = getProperty(entity, propertyName);
		return prop == null ? null : prop.getValue();
	}
	
    /**
     * Sets propertyValue for the matching propertyName in the entity properties.
     * If propertyName is not found, new TargetProperty is created and added to the entity properties.
     * 
     * @param entity entity holding the properties
     * @param propertyName property name
     * @param propertyValue property value
     */
    public static void setPropertyValue(ManageableEntity entity, String propertyName, String propertyValue) {
        final TargetProperty prop = getProperty(entity, propertyName);
        if (prop == null) {
            // no property for given name, set property
            final TargetProperty property = new TargetProperty(propertyName, propertyValue);
            final TargetProperty[] src = entity.getProperties();
            TargetProperty[] dst = null;
            if (src == null) {
                dst = new TargetProperty[1];
                dst[0] = property;
            } else {
                // The entity's array is replaced by a copy that is one longer, so adding n new
                // names copies the array n times.
                dst = new TargetProperty[src.length + 1];
                System.arraycopy(src, 0, dst, 0, src.length);
                dst[src.length] = property;
            }
            entity.setProperties(dst);
        }
        else {
            prop.setValue(propertyValue);
        }
    }

    /**
     * Sets list of properties.
     * 
     * @param entity entity to update
     * @param properties properties to set
     */
    public static void setProperties(ManageableEntity entity, List<DiscoveredTargetProperty> properties) {

        for (DiscoveredTargetProperty prop : properties) {
            // Values are written one by one in list order, so when names repeat, the last value
            // wins.
            setPropertyValue(entity, prop.getName(), prop.getValue());
        }
    }
}
