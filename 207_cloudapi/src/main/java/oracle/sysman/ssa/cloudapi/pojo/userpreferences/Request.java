/*
 * Groups the request notification switch with the list of request status values it applies to,
 * bound to XML inside GeneralPreferencesUpdate.
 */
package oracle.sysman.ssa.cloudapi.pojo.userpreferences;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "request")
@XmlType(propOrder = {
        "requestNotifications",
        "requestStatus"
})
public class Request {
    private Boolean requestNotifications;
    // JAXB fills this from repeated requestStatus elements. The setter keeps the given list
    // reference, and the field is null until it is set.
    private List<String> requestStatus;

    @XmlElement(name = "requestNotifications", namespace = "", required = true)
    public void setRequestNotifications(Boolean requestNotifications) {
        this.requestNotifications = requestNotifications;
    }

    public Boolean getRequestNotifications() {
        return requestNotifications;
    }

    @XmlElement(name = "requestStatus", namespace = "", required = true)
    public void setRequestStatus(List<String> requestStatus) {
        this.requestStatus = requestStatus;
    }

    public List<String> getRequestStatus() {
        return requestStatus;
    }

}
