/*
 * Immutable value for one allowed choice of an enum-typed property: its text value, NLS id and
 * integer form, tied to the owning property.
 */
package oracle.sysman.vt.ovca.model.target;

public class DiscoveredTargetPropertyEnumItem {
    private final DiscoveredTargetProperty property;
    private final String value;
    private final String valueNlsid;
    private final int    valueInt;

    public DiscoveredTargetPropertyEnumItem(DiscoveredTargetProperty property, String value, String valueNlsid, int valueInt) {
        this.property = property;
        this.value = value;
        this.valueNlsid = valueNlsid;
        this.valueInt = valueInt;
    }

    public DiscoveredTargetProperty getProperty() {
        return property;
    }

    public String getName() {
        // The name comes from the owning property, so every item of one property reports the same
        // name.
        return property.getName();
    }

    public String getValue() {
        return value;
    }

    public String getValueNlsid() {
        return valueNlsid;
    }

    public int getValueInt() {
        return valueInt;
    }
}
