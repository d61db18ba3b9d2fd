package oracle.sysman.vt.service.request.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AssemblyNetworkConfigListType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="AssemblyNetworkConfigListType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="AssemblyNetwork" type="AssemblyNetworkType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssemblyNetworkConfigListType", propOrder = {
"assemblyNetwork"
})
public class AssemblyNetworkConfigListType {

    // Stays null until first read through getAssemblyNetwork; the list holds the repeated
    // AssemblyNetwork elements in document order.
    @XmlElement(name = "AssemblyNetwork")
    protected List<AssemblyNetworkType> assemblyNetwork;

    /**
     * Gets the value of the assemblyNetwork property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the assemblyNetwork property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAssemblyNetwork().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link AssemblyNetworkType }
     *
     *
     */
    public List<AssemblyNetworkType> getAssemblyNetwork() {
        // Lazy creation means callers never receive null, and a document with zero AssemblyNetwork
        // elements yields an empty list.
        if (assemblyNetwork == null) {
            assemblyNetwork = new ArrayList<AssemblyNetworkType>();
        }
        // Returns the live list, not a copy, so changes made by callers go straight into the
        // object that is later marshalled.
        return this.assemblyNetwork;
    }

}
