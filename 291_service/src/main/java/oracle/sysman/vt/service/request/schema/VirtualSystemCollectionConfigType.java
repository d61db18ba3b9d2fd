package oracle.sysman.vt.service.request.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VirtualSystemCollectionConfigType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="VirtualSystemCollectionConfigType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="BaseNodeConfigType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="VirtualSystemConfig" type="VirtualSystemConfigType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirtualSystemCollectionConfigType", propOrder = {
    "virtualSystemConfig"
})
@XmlSeeAlso({
    // Lists the subclass so that JAXB knows it when binding this type.
    ChildVirtualSystemCollectionConfigType.class
})
public class VirtualSystemCollectionConfigType
    extends BaseNodeConfigType
{

    // Extends the base type's content; zero or more entries are allowed.
    @XmlElement(name = "VirtualSystemConfig")
    protected List<VirtualSystemConfigType> virtualSystemConfig;

    /**
     * Gets the value of the virtualSystemConfig property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the virtualSystemConfig property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVirtualSystemConfig().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VirtualSystemConfigType }
     * 
     * 
     */
    public List<VirtualSystemConfigType> getVirtualSystemConfig() {
        // The list is created lazily, so callers see an empty list rather than null.
        if (virtualSystemConfig == null) {
            virtualSystemConfig = new ArrayList<VirtualSystemConfigType>();
        }
        // This is the live list with no setter; modify it in place.
        return this.virtualSystemConfig;
    }

}
