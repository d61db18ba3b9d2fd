package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ChildVirtualSystemCollectionConfigType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChildVirtualSystemCollectionConfigType")
public class ChildVirtualSystemCollectionConfigType
    extends VirtualSystemCollectionConfigType
{

    /**
     * Optional here, whereas ChildVirtualSystemConfigType marks its own targetName attribute as
     * required.
     */
    @XmlAttribute(name = "targetName")
    protected String targetName;

    /**
     * Gets the value of the targetName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTargetName() {
        return targetName;
    }

    /**
     * Sets the value of the targetName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTargetName(String value) {
        this.targetName = value;
    }

}
