package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * ObjectPlans to create and validate after the vdcplan
 * 
 * <p>Java class for ObjectPlanListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ObjectPlanListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ObjectPlan" type="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}ObjectPlanDataType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectPlanListType", propOrder = {
    "objectPlan"
})
public class ObjectPlanListType {

    // The schema requires at least one ObjectPlan, although an empty list is still returned when
    // none were read.
    @XmlElement(name = "ObjectPlan", required = true)
    protected List<ObjectPlanDataType> objectPlan;

    /**
     * Gets the value of the objectPlan property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the objectPlan property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getObjectPlan().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ObjectPlanDataType }
     * 
     * 
     */
    public List<ObjectPlanDataType> getObjectPlan() {
        // Created lazily so the getter never returns null.
        if (objectPlan == null) {
            objectPlan = new ArrayList<ObjectPlanDataType>();
        }
        return this.objectPlan;
    }

}
