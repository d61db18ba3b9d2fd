package oracle.sysman.si.discovery.model.target;

/**
 * Enum item for target enumerated property.
 */
public class DiscoveredTargetPropertyEnumItem {

    private final DiscoveredTargetProperty property;
    private final String value;
    private final String valueNlsid;
    /**
     * Kept apart from the string value; nothing here checks that the two agree.
     */
    private final int valueInt;

    /**
     * Creates enum item.
     * 
     * @param property target property that owns item
     * @param value enum value
     * @param valueNlsid value nls-id
     * @param valueInt integer value
     */
    public DiscoveredTargetPropertyEnumItem(DiscoveredTargetProperty property, String value, String valueNlsid,
                    int valueInt) {

        this.property = property;
        this.value = value;
        this.valueNlsid = valueNlsid;
        this.valueInt = valueInt;
    }

    /**
     * @return the property
     */
    public DiscoveredTargetProperty getProperty() {
        return property;
    }

    /**
     * @return the property name
     */
    public String getName() {
        // Read from the owning property each time, so the owner must not be null.
        return property.getName();
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @return the valueNlsid
     */
    public String getValueNlsid() {
        return valueNlsid;
    }

    /**
     * @return the valueInt
     */
    public int getValueInt() {
        return valueInt;
    }
}
