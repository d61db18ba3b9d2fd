package oracle.sysman.vt.service.provisioning.deployment.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for memberPlansType complex type.
 * <p/>
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="memberPlansType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{oracle.com/assembly-builder/deployment-plan}member-plan" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "memberPlansType", propOrder = {"memberPlan"})
public class MemberPlansType {

    @XmlElement(name = "member-plan")
    protected List<MemberPlanType> memberPlan;

    /**
     * Gets the value of the memberPlan property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the memberPlan property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getMemberPlan().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MemberPlanType }
     */
    public List<MemberPlanType> getMemberPlan() {
        if (memberPlan == null) {
            memberPlan = new ArrayList<MemberPlanType>();
        }
        return this.memberPlan;
    }

}
