/*
 * Groups the quota notification switch and its threshold, bound to XML in that order inside
 * GeneralPreferencesUpdate.
 */
package oracle.sysman.ssa.cloudapi.pojo.userpreferences;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "quota")
@XmlType(propOrder = {
        "quotaNotifications",
        "quotaThreshold"
})
public class Quota {
    // The switch is boxed and can be null when its element is absent. The float threshold falls
    // back to 0.0 and has no range check here.
    private Boolean quotaNotifications;
    private float quotaThreshold;

    @XmlElement(name = "quotaNotifications", namespace = "", required = true)
    public void setQuotaNotifications(Boolean quotaNotifications) {
        this.quotaNotifications = quotaNotifications;
    }

    public Boolean getQuotaNotifications() {
        return quotaNotifications;
    }

    @XmlElement(name = "quotaThreshold", namespace = "", required = true)
    public void setQuotaThreshold(float quotaThreshold) {
        this.quotaThreshold = quotaThreshold;
    }

    public float getQuotaThreshold() {
        return quotaThreshold;
    }

}
