package oracle.sysman.vt.service.request.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PXEVirtualMachineListType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PXEVirtualMachineListType", propOrder = {
    "virtualMachine"
})
public class PXEVirtualMachineListType {

    // Not marked required, so an Instances element with no VirtualMachine children is valid in the
    // schema.
    @XmlElement(name = "VirtualMachine")
    protected List<PXEVirtualMachineType> virtualMachine;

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
     * {@link PXEVirtualMachineType }
     * 
     * 
     */
    public List<PXEVirtualMachineType> getVirtualMachine() {
        // Created on first access so callers can add machines without a null check.
        if (virtualMachine == null) {
            virtualMachine = new ArrayList<PXEVirtualMachineType>();
        }
        // The live list is returned; additions to it are marshalled as VirtualMachine elements.
        return this.virtualMachine;
    }

}
