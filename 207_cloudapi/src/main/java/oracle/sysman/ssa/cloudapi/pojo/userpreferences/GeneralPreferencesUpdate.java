/*
 * Carries an incoming general preferences change as XML-bound input, grouping the notification
 * settings into nested Request, InstanceExpiry and Quota elements that mirror the flat fields of
 * GeneralPreferencesEntity. JAXB fills it through the annotated setters. The XmlType order fixes
 * the element sequence: email, locale, request, instance expiry, quota, then default service type.
 */
package oracle.sysman.ssa.cloudapi.pojo.userpreferences;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "generalPreferencesUpdate")
@XmlType(propOrder = {
        "emailAddress",
        "locale",
        "request",
        "instanceExpiry",
        "quota",
        "defaultServiceType"
})
public class GeneralPreferencesUpdate {
    private String emailAddress;
    private String locale;
    // The three nested groups stay null when their element is absent, so any reader must check
    // each group before reading its flags.
    private Request request;
    private InstanceExpiry instanceExpiry;
    private Quota quota;
    private String defaultServiceType;

    // The required flag marks the element as mandatory in the XML binding, but the setter itself
    // still accepts null.
    @XmlElement(name = "emailAddress", namespace = "", required = true)
    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    @XmlElement(name = "locale", namespace = "", required = true)
    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLocale() {
        return locale;
    }

    @XmlElement(name = "defaultServiceType", namespace = "", required = true)
    public void setDefaultServiceType (String defaultServiceType) {
        this.defaultServiceType = defaultServiceType;
    }

    public String getDefaultServiceType () {
        return this.defaultServiceType;
    }

    @XmlElement(name = "request", namespace = "", required = true)
    public void setRequest(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    @XmlElement(name = "instanceExpiry", namespace = "", required = true)
    public void setInstanceExpiry(InstanceExpiry instanceExpiry) {
        this.instanceExpiry = instanceExpiry;
    }

    public InstanceExpiry getInstanceExpiry() {
        return instanceExpiry;
    }

    @XmlElement(name = "quota", namespace = "", required = true)
    public void setQuota(Quota quota) {
        this.quota = quota;
    }

    public Quota getQuota() {
        return quota;
    }


}
