package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 *       Java class for VirtualMachineListType complex type.
 * 
 * 
 *       <p>
 * 			The following schema fragment specifies the expected content
 *       contained within this class.
 * 
 * 			
 *       &lt;pre&gt;
 * 			&amp;lt;complexType name="VirtualMachineListType"&amp;gt;
 *         &amp;lt;complexContent&amp;gt;
 *           &amp;lt;restriction
 *       base="{http://www.w3.org/2001/XMLSchema}anyType"&amp;gt;
 *             &amp;lt;sequence&amp;gt;
 *               &amp;lt;element name="VirtualMachine"
 *       type="VirtualMachineType"
 *       maxOccurs="unbounded" minOccurs="0"/&amp;gt;
 *             &amp;lt;/sequence&amp;gt;
 *           &amp;lt;/restriction&amp;gt;
 *         &amp;lt;/complexContent&amp;gt;
 *       &amp;lt;/complexType&amp;gt;
 *       &lt;/pre&gt;
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VirtualMachineListType", propOrder = {
    "virtualMachine"
})
public class VirtualMachineListType {

    // May be empty (minOccurs 0); an empty list and an unset list marshal the same way, with no
    // VirtualMachine elements.
    @XmlElement(name = "VirtualMachine")
    protected List<VirtualMachineType> virtualMachine;

    /**
     * Gets the value of the virtualMachine property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the virtualMachine property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVirtualMachine().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VirtualMachineType }
     * 
     * 
     */
    public List<VirtualMachineType> getVirtualMachine() {
        // Created lazily, so the getter never returns null.
        if (virtualMachine == null) {
            virtualMachine = new ArrayList<>();
        }
        // The live list is returned; modify it in place because there is no setter.
        return this.virtualMachine;
    }

}
