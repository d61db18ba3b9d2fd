package oracle.sysman.vt.service.request.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ChildVirtualSystemCollectionConfigType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ChildVirtualSystemCollectionConfigType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="VirtualSystemCollectionConfigType"&gt;
 *       &lt;attribute name="targetName" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChildVirtualSystemCollectionConfigType")
public class ChildVirtualSystemCollectionConfigType
    extends VirtualSystemCollectionConfigType {

    /**
     * Optional here, whereas ChildVirtualSystemConfigType declares its own targetName attribute as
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
