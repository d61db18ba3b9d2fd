/*
 * Holds the network interfaces of a configuration as one list, with a single lock flag inherited
 * from LockableType.
 */
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NICListType", propOrder = {
    "networkInterface"
})
public class NICListType
        extends LockableType {

    @XmlElement(name = "NetworkInterface", required = true)
    protected List<NICConfigurationType> networkInterface;

    // Creates an empty list on first call and returns the live list itself; with no setter,
    // entries are added through the returned list.
    public List<NICConfigurationType> getNetworkInterface() {
        if (networkInterface == null) {
            networkInterface = new ArrayList<NICConfigurationType>();
        }
        return this.networkInterface;
    }

}
