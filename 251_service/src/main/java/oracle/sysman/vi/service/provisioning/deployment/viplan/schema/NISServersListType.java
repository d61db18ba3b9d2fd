package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Type for list of NIS servers.
 * 
 * <p>Java class for NISServersListType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NISServersListType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="NISServers" type="{http://www.oracle.com/sysman/vi/VIDeploymentPlan}NISServerType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NISServersListType", propOrder = {
    "nisServers"
})
public class NISServersListType {

    // The element may repeat any number of times, including zero, and each occurrence becomes one
    // entry in order.
    @XmlElement(name = "NISServers")
    protected List<NISServerType> nisServers;

    /**
     * Gets the value of the nisServers property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the nisServers property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getNISServers().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link NISServerType }
     * 
     * 
     */
    public List<NISServerType> getNISServers() {
        // Created lazily so that a server list with no NISServers elements still returns an empty
        // list rather than null.
        if (nisServers == null) {
            nisServers = new ArrayList<NISServerType>();
        }
        // This is the live list; adding or removing entries changes what gets marshalled.
        return this.nisServers;
    }

}
