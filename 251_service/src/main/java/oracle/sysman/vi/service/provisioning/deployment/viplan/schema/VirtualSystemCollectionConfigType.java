package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VirtualSystemCollectionConfigType complex type.</p>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirtualSystemCollectionConfigType", propOrder = {
    "virtualSystemConfig"
})
@XmlSeeAlso({
    ChildVirtualSystemCollectionConfigType.class
})
public class VirtualSystemCollectionConfigType
    extends BaseNodeConfigType
{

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
        if (virtualSystemConfig == null) {
            virtualSystemConfig = new ArrayList<VirtualSystemConfigType>();
        }
        return this.virtualSystemConfig;
    }

}
