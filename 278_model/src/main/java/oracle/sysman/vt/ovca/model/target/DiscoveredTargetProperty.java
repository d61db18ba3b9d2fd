package oracle.sysman.vt.ovca.model.target;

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
 * Represents a property type definition combined with its value in the context of {@link DiscoveredTarget}.
 * 
 * Information whether a property is generic or whether a target type can contain it depends on a specific model.
 * See also {@link DiscoveredTargetRepository}.
 * 
 * 
 */
public class DiscoveredTargetProperty {

  public final static String        PROP_DISPATCH_URL = "dispatch.url";

  private final TargetPropertyDefinition definition;
  private final DiscoveredTarget     target;
  private final String               name;
  /**
   * The value field is never read; values are kept on the target, keyed by name.
   */
  private       String               value;
  private       List<DiscoveredTargetPropertyEnumItem> enumItems;

  public DiscoveredTargetProperty(DiscoveredTarget target, TargetPropertyDefinition definition) {
    // The definition must not be null here: its name and default value seed the property.
    this(target, definition, definition.getPropertyName(), definition.getDefaultValue());
  }

  public DiscoveredTargetProperty(DiscoveredTarget target, String name, String value) {
    this(target, null, name, value);
  }

  public DiscoveredTargetProperty(DiscoveredTarget target, TargetPropertyDefinition definition, String value) {
    this(target, definition, definition.getPropertyName(), value);
  }

  protected DiscoveredTargetProperty(DiscoveredTarget target, TargetPropertyDefinition definition, String name, String value) {
    this.target = target;
    this.definition = definition;
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  /**
   * Localized name based on the property definition of the underlying target type.
   * 
   * @return
   */
  public String getLocalizedName() {
    TargetPropertyDefinition ldef = getDefinition();
    if (ldef == null)
      return getName();
    else
      return TargetMetricUtil.getLocalizedDisplayLabel(target.getTargetType(), ldef.getPropertyDisplayName(), ldef.getPropertyDisplayNlsid());
  }

  public void setValue(String value) {
    // Writes through to the owning target, so the value is shared with any other property object
    // that has the same name.
    target.setPropertyValue(getName(), value);
  }

  public String getValue() {
    return target.getPropertyValue(getName());
  }

  public TargetPropertyDefinition getDefinition() {
    return definition;
  }

  public boolean isRequired() {
    TargetPropertyDefinition def = getDefinition();
    return def == null ? false : def.isRequired();
  }

  public boolean isReadOnly() {
    TargetPropertyDefinition def = getDefinition();
    return def == null ? false : def.isReadOnly();
  }

  public boolean isCredential() {
    TargetPropertyDefinition def = getDefinition();
    return def == null ? false : def.isCredential();
  }

  /**
   * Returns true if this property comes from some global definition. <br/>
   * 
   * See also:
   * <ul>
   * <li>isTargetProperty</li>
   * <li>isGenericProperty</li>
   * <li>hasTypeDefinition</li>
   * </ul>
   * 
   * @return
   */
  public boolean isGlobalTargetProperty() {
    // Depends only on the "orcl_gtp_" name prefix, not on whether a definition exists.
    return getName().startsWith("orcl_gtp_");
  }

  /**
   * Returns true if this property comes comes from the definition of a concrete target type. <br/>
   * See also:
   * <ul>
   * <li>isGlobalTargetProperty</li>
   * <li>isGenericProperty</li>
   * <li>hasTypeDefinition</li>
   * </ul>
   * 
   * @return
   */
  public boolean isTargetProperty() {
    return !isGlobalTargetProperty() && getDefinition() != null;
  }

  /**
   * Returns true if this property is neither a global nor a targetype property. It doesn't therefore have a definition.<br/>
   * See also:
   * <ul>
   * <li>isTargetProperty</li>
   * <li>isGlobalTargetProperty</li>
   * <li>hasTypeDefinition</li>
   * </ul>
   * 
   * @return
   */
  public boolean isGenericProperty() {
    return !isGlobalTargetProperty() && getDefinition() == null;
  }

  /**
   * Returns true if this property has a type definition. It is either a global or type-specific. Generic properties don't have type definition.
   * 
   * @return
   */
  public boolean hasTypeDefinition() {
    return definition != null;
  }

  public boolean isEnumProperty() {
    List<DiscoveredTargetPropertyEnumItem> items = getEnumItems();
    return items != null && !items.isEmpty();
  }

  public boolean isInternal() {
    return PROP_DISPATCH_URL.equals(getName());
  }

  /**
   * Returns the enum items for property type definitions which are of the enum type, loaded once from the repository.
   * 
   * @return
   */
  public List<DiscoveredTargetPropertyEnumItem> getEnumItems() {
    if (enumItems == null)
      enumItems = target.getRepository().getPropertyEnum(this);
    return enumItems;
  }

  /**
   * Copies the properties as instance properties, omitting empty ones if requested.
   * 
   * @param properties
   * @param omitEmpty
   * @return
   */
  public static TargetProperty[] getPropertiesArray(TargetProperties properties, boolean omitEmpty) {
    List<TargetProperty> newProps = new ArrayList<TargetProperty>();
    Enumeration<TargetProperty> els = properties.elements();
    while (els.hasMoreElements()) {
      TargetProperty oldProp = els.nextElement();
      // Null and empty values are both skipped when omitEmpty is set.
      if (omitEmpty && (oldProp.getValue() == null || "".equals(oldProp.getValue())))
        continue;
      // Each property is copied as a new "INSTANCE" property; the source objects are not reused.
      TargetProperty prop = new TargetProperty(oldProp.getName(), oldProp.getValue(), "INSTANCE");
      newProps.add(prop);
    }
    TargetProperty[] newPropArray = new TargetProperty[newProps.size()];
    for (int idx = 0; idx < newProps.size(); idx++)
      newPropArray[idx] = newProps.get(idx);

    return newPropArray;
  }

  public static TargetProperties getProperties(TargetProperty[] properties) {
    TargetProperties props = new TargetProperties();

    // setProperty replaces entries that share a name, so a later array element wins over an
    // earlier one.
    for (TargetProperty prop : properties)
      props.setProperty(prop);

    return props;
  }

  /**
   * Returns target property or null if property does not exist.
   * 
   * @param entity
   * @param propertyName
   * @return
   */
  public static TargetProperty getProperty(ManageableEntity entity, String propertyName) {
    // A null name returns null without reading the entity's properties.
    if (propertyName != null) {
      TargetProperty[] props = entity.getProperties();
      for (TargetProperty prop : props)
        if (propertyName.equals(prop.getName()))
          return prop;
    }

    return null;
  }

  /**
   * Sets the property value.
   * 
   * @param target
   * @param propertyName
   * @param propertyValue
   */
  public static void setPropertyValue(TargetInstance target, String propertyName, String propertyValue) {
    TargetProperties properties = target.getProperties();
    TargetProperty property = properties.findProperty(propertyName);
    if (property == null) {
      // A new property is created with the "INSTANCE" type; an existing one keeps its type and
      // only gets the new value.
      property = new TargetProperty(propertyName, propertyValue, "INSTANCE");
    } else {
      property.setValue(propertyValue);
    }
    properties.setProperty(property);
  }

  /**
   * Returns the target property value.
   * 
   * @param target
   * @param propertyName
   */
  public static String getPropertyValue(TargetInstance target, String propertyName) {
    return target.getProperty(propertyName);
  }

  /**
   * Returns the target property value.
   * 
   * @param entity
   * @param propertyName
   */
  public static String getPropertyValue(ManageableEntity entity, String propertyName) {
    TargetProperty prop = getProperty(entity, propertyName);
    return prop == null ? null : prop.getValue();
  }

  /**
   * Sets the property value.
   * 
   * @param entity
   * @param propertyName
   * @param propertyValue
   */
  public static void setPropertyValue(ManageableEntity entity, String propertyName, String propertyValue) {
    TargetProperty prop = getProperty(entity, propertyName);
    if (prop == null) {
      prop = new TargetProperty(propertyName, propertyValue);
      TargetProperty[] src = entity.getProperties();
      // Grows the array by one, for example 3 properties become 4, keeping the order with the new
      // one last.
      TargetProperty[] dst = new TargetProperty[src.length + 1];
      System.arraycopy(src, 0, dst, 0, src.length);
      dst[src.length] = prop;
      entity.setProperties(dst);
    } else {
      prop.setValue(propertyValue);
    }
  }

}
