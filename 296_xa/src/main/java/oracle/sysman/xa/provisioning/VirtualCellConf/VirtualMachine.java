package oracle.sysman.xa.provisioning.VirtualCellConf;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order in which the child elements are written. Every name in it must match a
 * field name exactly, otherwise JAXB rejects the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "hostName",
        "domuName",
        "virtualMachineType",
        "version",
        "cpu",
        "maxcpu",
        "memorySize",
        "vgExaDbExtraSpace",
        "dbOraPath",
        "ibCardCount",
        "disks",
        "pkeystructure"
})
@XmlRootElement(name = "virtualMachine")
public class VirtualMachine {

    // required=true is reflected in any schema generated from these classes, but it is not
    // enforced by the setters. A null left here is simply omitted when marshalling unless schema
    // validation is turned on.
    @XmlElement(required = true)
    protected String hostName;
    @XmlElement(required = true)
    protected String domuName;
    @XmlElement(required = true)
    protected String virtualMachineType;
    // The XML name Version is capitalised while the field is lower case. The annotation's name is
    // what gets matched.
    @XmlElement(name = "Version", required = true)
    protected String version;
    // cpu, maxcpu and memorySize are free text. Nothing here checks that cpu is no greater than
    // maxcpu or that any of them is numeric.
    @XmlElement(required = true)
    protected String cpu;
    @XmlElement(required = true)
    protected String maxcpu;
    @XmlElement(required = true)
    protected String memorySize;
    // An explicit name is needed here. Without it, JAXB would derive vgExaDbExtraSpace from the
    // field name and would not match the VGExaDbExtraSpace element.
    @XmlElement(name = "VGExaDbExtraSpace", required = true)
    protected String vgExaDbExtraSpace;
    @XmlElement(name = "DbOraPath", required = true)
    protected String dbOraPath;
    @XmlElement(name = "IBCardCount", required = true)
    protected String ibCardCount;
    // This holds a single Disks wrapper object, not a list. Individual disks live inside that
    // wrapper.
    @XmlElement(required = true)
    protected Disks disks;
    // Embeds a whole Pkeystructure object under this VM, and it is written last according to
    // propOrder.
    @XmlElement(name = "Pkeystructure", required = true)
    protected Pkeystructure pkeystructure;
    // Mapped as an XML attribute, not a child element, so it is not listed in propOrder. It is
    // optional, and a null value omits the attribute.
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the hostName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * Sets the value of the hostName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setHostName(String value) {
        this.hostName = value;
    }

    /**
     * Gets the value of the domuName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getDomuName() {
        return domuName;
    }

    /**
     * Sets the value of the domuName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setDomuName(String value) {
        this.domuName = value;
    }

    /**
     * Gets the value of the virtualMachineType property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getVirtualMachineType() {
        return virtualMachineType;
    }

    /**
     * Sets the value of the virtualMachineType property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setVirtualMachineType(String value) {
        this.virtualMachineType = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the cpu property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getCpu() {
        return cpu;
    }

    /**
     * Sets the value of the cpu property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setCpu(String value) {
        this.cpu = value;
    }

    /**
     * Gets the value of the maxcpu property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getMaxcpu() {
        return maxcpu;
    }

    /**
     * Sets the value of the maxcpu property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setMaxcpu(String value) {
        this.maxcpu = value;
    }

    /**
     * Gets the value of the memorySize property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getMemorySize() {
        return memorySize;
    }

    /**
     * Sets the value of the memorySize property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setMemorySize(String value) {
        this.memorySize = value;
    }

    /**
     * Gets the value of the vgExaDbExtraSpace property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getVGExaDbExtraSpace() {
        return vgExaDbExtraSpace;
    }

    /**
     * Sets the value of the vgExaDbExtraSpace property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setVGExaDbExtraSpace(String value) {
        this.vgExaDbExtraSpace = value;
    }

    /**
     * Gets the value of the dbOraPath property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getDbOraPath() {
        return dbOraPath;
    }

    /**
     * Sets the value of the dbOraPath property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setDbOraPath(String value) {
        this.dbOraPath = value;
    }

    /**
     * Gets the value of the ibCardCount property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getIBCardCount() {
        return ibCardCount;
    }

    /**
     * Sets the value of the ibCardCount property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setIBCardCount(String value) {
        this.ibCardCount = value;
    }

    /**
     * Gets the value of the disks property.
     *
     * @return
     *     possible object is
     *     {@link Disks }
     */
    public Disks getDisks() {
        // Returns the stored reference, or null if it was never set or was missing from the input.
        // Unlike Pkeystructure.getCell, this getter does not create a default.
        return disks;
    }

    /**
     * Sets the value of the disks property.
     *
     * @param value
     *     allowed object is
     *     {@link Disks }
     */
    public void setDisks(Disks value) {
        this.disks = value;
    }

    /**
     * Gets the value of the pkeystructure property.
     *
     * @return
     *     possible object is
     *     {@link Pkeystructure }
     */
    public Pkeystructure getPkeystructure() {
        // Can be null despite the required flag if the input document lacked the element and
        // validation was off.
        return pkeystructure;
    }

    /**
     * Sets the value of the pkeystructure property.
     *
     * @param value
     *     allowed object is
     *     {@link Pkeystructure }
     */
    public void setPkeystructure(Pkeystructure value) {
        this.pkeystructure = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return
     *     possible object is
     *     {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

}
