package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *       Java class for PassThroughDataType complex type.
 * 
 * 
 *       <p>
 * 			The following schema fragment specifies the expected content
 *       contained within this class.
 * 
 * 			
 *       &lt;pre&gt;
 * 			&amp;lt;complexType name="PassThroughDataType"&amp;gt;
 *         &amp;lt;complexContent&amp;gt;
 *           &amp;lt;restriction
 *       base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *             &amp;lt;sequence&amp;gt;
 *               &amp;lt;element name="planData" type="{http://www.w3.org/2001/XMLSchema}string"/&amp;gt;
 *             &amp;lt;/sequence&amp;gt;
 *           &amp;lt;/restriction&amp;gt;
 *         &amp;lt;/complexContent&amp;gt;
 *       &amp;lt;/complexType&amp;gt;
 *       &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PassThroughDataType", propOrder = {
    "planData"
})
public class PassThroughDataType {

    // No name is given, so the element name is the field name "planData"; renaming the field
    // changes the XML element name and breaks existing documents.
    @XmlElement(required = true)
    protected String planData;

    /**
     * Gets the value of the planData property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlanData() {
        return planData;
    }

    /**
     * Sets the value of the planData property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlanData(String value) {
        this.planData = value;
    }

}
