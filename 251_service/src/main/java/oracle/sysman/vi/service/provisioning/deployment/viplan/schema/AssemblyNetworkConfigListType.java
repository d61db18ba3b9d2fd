package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssemblyNetworkConfigListType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssemblyNetworkConfigListType", propOrder = {
    "assemblyNetwork"
})
public class AssemblyNetworkConfigListType {

    // Each AssemblyNetwork element becomes one entry, kept in document order.
    @XmlElement(name = "AssemblyNetwork")
    protected List<AssemblyNetworkType> assemblyNetwork;

    /**
     * Gets the value of the assemblyNetwork property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the assemblyNetwork property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAssemblyNetwork().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AssemblyNetworkType }
     * 
     * 
     */
    public List<AssemblyNetworkType> getAssemblyNetwork() {
        // The list is created on first access, so this never returns null and an absent element
        // reads as an empty list.
        if (assemblyNetwork == null) {
            assemblyNetwork = new ArrayList<AssemblyNetworkType>();
        }
        return this.assemblyNetwork;
    }

}
