/*
 * Groups the instance expiry notification settings, a switch and two lead times in days, bound to
 * XML in that fixed order as a child of GeneralPreferencesUpdate.
 */
package oracle.sysman.ssa.cloudapi.pojo.userpreferences;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "instanceExpiry")
@XmlType(propOrder = {
        "instanceExpiryNotifications",
        "daysBeforeFirstNotification",
        "daysBeforeSecondNotification"
})
public class InstanceExpiry {
    // Boxed so that an absent element leaves null, which a reader can tell apart from an explicit
    // false.
    private Boolean instanceExpiryNotifications;
    // The day counts are primitive, so a missing element reads as 0 and looks the same as an
    // explicit 0. Nothing here requires the first count to differ from or exceed the second.
    private int daysBeforeFirstNotification;
    private int daysBeforeSecondNotification;

    @XmlElement(name = "instanceExpiryNotifications", namespace = "", required = true)
    public void setInstanceExpiryNotifications(Boolean instanceExpiryNotifications) {
        this.instanceExpiryNotifications = instanceExpiryNotifications;
    }

    public Boolean getInstanceExpiryNotifications() {
        return instanceExpiryNotifications;
    }

    @XmlElement(name = "daysBeforeFirstNotification", namespace = "", required = true)
    public void setDaysBeforeFirstNotification(int daysBeforeFirstNotification) {
        this.daysBeforeFirstNotification = daysBeforeFirstNotification;
    }

    public int getDaysBeforeFirstNotification() {
        return daysBeforeFirstNotification;
    }

    @XmlElement(name = "daysBeforeSecondNotification", namespace = "", required = true)
    public void setDaysBeforeSecondNotification(int daysBeforeSecondNotification) {
        this.daysBeforeSecondNotification = daysBeforeSecondNotification;
    }

    public int getDaysBeforeSecondNotification() {
        return daysBeforeSecondNotification;
    }

}
