package oracle.sysman.vt.service.request.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NICListType complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NICListType", propOrder = {
    "networkInterface"
})
public class NICListType {

    // The schema requires at least the element, but the list below can still be empty when built
    // in code.
    @XmlElement(name = "NetworkInterface", required = true)
    protected List<NICConfigurationType> networkInterface;

    /**
     * Gets the value of the networkInterface property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the networkInterface property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNetworkInterface().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NICConfigurationType }
     * 
     * 
     */
    public List<NICConfigurationType> getNetworkInterface() {
        // Created on first access so callers can add interfaces without a null check; order in the
        // list is the order written to XML.
        if (networkInterface == null) {
            networkInterface = new ArrayList<NICConfigurationType>();
        }
        // The live list is returned, not a copy.
        return this.networkInterface;
    }

}
