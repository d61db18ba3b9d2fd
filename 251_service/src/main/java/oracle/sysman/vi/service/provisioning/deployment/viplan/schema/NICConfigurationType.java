/*
 * Binds one network interface entry. The name and fromDefinition attributes identify it, and
 * optional child elements give the virtual network or its reservation, the virtual ethernet and
 * its id, and extra options. The accessors only store and return values, so nothing here enforces
 * which of these network choices must be set.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Child elements are written in this order; every entry must match a field name, and the two
 * attribute fields are excluded.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NICConfigurationType", propOrder = {
    "vnet",
    "vnetReservation",
    "vethernet",
    "vethernetId",
    "options"
})
public class NICConfigurationType {

    @XmlElement(name = "Vnet")
    protected String vnet;
    @XmlElement(name = "VnetReservation")
    protected String vnetReservation;
    @XmlElement(name = "Vethernet")
    protected String vethernet;
    @XmlElement(name = "VethernetId")
    protected String vethernetId;
    @XmlElement(name = "Options")
    protected NICOptionsType options;
    // The only required item, yet not checked here; an unvalidated document without a name
    // attribute still yields null.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "fromDefinition")
    protected Boolean fromDefinition;

    public String getVnet() {
        return vnet;
    }

    public void setVnet(String value) {
        this.vnet = value;
    }

    public String getVnetReservation() {
        return vnetReservation;
    }

    public void setVnetReservation(String value) {
        this.vnetReservation = value;
    }

    public String getVethernet() {
        return vethernet;
    }

    public void setVethernet(String value) {
        this.vethernet = value;
    }

    public String getVethernetId() {
        return vethernetId;
    }

    public void setVethernetId(String value) {
        this.vethernetId = value;
    }

    public NICOptionsType getOptions() {
        return options;
    }

    public void setOptions(NICOptionsType value) {
        this.options = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    // Returns the Boolean as stored, so an absent fromDefinition attribute gives null rather than
    // false; unlike the isLocked methods, it applies no default.
    public Boolean isFromDefinition() {
        return fromDefinition;
    }

    public void setFromDefinition(Boolean value) {
        this.fromDefinition = value;
    }

}
