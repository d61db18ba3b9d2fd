package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PXEVirtualMachineType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PXEVirtualMachineType")
public class PXEVirtualMachineType
    extends VirtualMachineType
{

    /**
     * Added on top of the inherited VirtualMachineType content; it is required only in the schema
     * and its MAC format is not checked here.
     */
    @XmlAttribute(name = "primaryMACAddress", required = true)
    protected String primaryMACAddress;

    /**
     * Gets the value of the primaryMACAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPrimaryMACAddress() {
        return primaryMACAddress;
    }

    /**
     * Sets the value of the primaryMACAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPrimaryMACAddress(String value) {
        this.primaryMACAddress = value;
    }

}
