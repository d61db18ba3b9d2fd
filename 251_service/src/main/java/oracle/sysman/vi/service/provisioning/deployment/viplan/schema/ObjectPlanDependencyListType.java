package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * list of object plan dependencies
 * 
 * <p>Java class for ObjectPlanDependencyListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ObjectPlanDependencyListType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}LockableType">
 *       &lt;sequence>
 *         &lt;element name="ObjectPlanDependency" type="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}ObjectPlanDependencyDataType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectPlanDependencyListType", propOrder = {
    "objectPlanDependency"
})
public class ObjectPlanDependencyListType
    extends LockableType
{

    // Zero dependencies are allowed, so an empty list is valid.
    @XmlElement(name = "ObjectPlanDependency")
    protected List<ObjectPlanDependencyDataType> objectPlanDependency;

    /**
     * Gets the value of the objectPlanDependency property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the objectPlanDependency property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getObjectPlanDependency().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ObjectPlanDependencyDataType }
     * 
     * 
     */
    public List<ObjectPlanDependencyDataType> getObjectPlanDependency() {
        // Returns an empty list rather than null when no dependencies were read.
        if (objectPlanDependency == null) {
            objectPlanDependency = new ArrayList<ObjectPlanDependencyDataType>();
        }
        return this.objectPlanDependency;
    }

}
