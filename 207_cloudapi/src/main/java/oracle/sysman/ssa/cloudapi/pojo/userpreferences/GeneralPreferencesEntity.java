/*
 * Holds a user's general preferences as one flat resource: email, locale, default service type,
 * and the request, instance expiry and quota notification settings that GeneralPreferencesUpdate
 * carries in nested Request, InstanceExpiry and Quota objects. JSON output goes through
 * GeneralPreferencesSerializer instead of Jackson's default bean writer, while JAXB binds the same
 * properties for XML. Each field is reached only through its plain getter and setter pair.
 */
package oracle.sysman.ssa.cloudapi.pojo.userpreferences;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.cloudapi.pojo.common.SSARestApiResourceEntity;
import oracle.sysman.ssa.cloudapi.serializers.GeneralPreferencesSerializer;

/**
 * The filter id and property order are given to Jackson. The order list also names properties such
 * as etag and selfLink that this class does not declare. The empty XmlType propOrder leaves the
 * XML element order unspecified.
 */
@JsonFilter("generalpreferencesentityfilter")
@JsonPropertyOrder({
        "emailAddress",
        "locale",
        "requestNotifications",
        "requestStatus",
        "instanceExpiryNotifications",
        "daysBeforeFirstNotification",
        "daysBeforeSecondNotification",
        "quotaNotifications",
        "quotaThreshold",
        "defaultServiceType",
        "createdOn",
        "createdBy",
        "modifiedOn",
        "modifiedBy",
        "owner",
        "etag",
        "lastModified",
        "canonicalLink",
        "selfLink"
})
@XmlRootElement(name = "generalPreferencesEntity")
@XmlType(propOrder = {})
@JsonSerialize(using = GeneralPreferencesSerializer.class)
public class GeneralPreferencesEntity extends SSARestApiResourceEntity {

    private String emailAddress;
    private String locale;
    // The notification flags are primitive, so an entity whose setters were never called reports
    // false for each of them, never null.
    private boolean requestNotifications;
    // Keeps whatever list reference the setter receives, so later changes the caller makes through
    // that list show up here; it is null until set.
    private List<String> requestStatus;
    private boolean instanceExpiryNotifications;
    // Day counts default to 0 when never set, and nothing here ties the first count to the second
    // or keeps either one positive.
    private int daysBeforeFirstNotification;
    private int daysBeforeSecondNotification;
    private boolean quotaNotifications;
    // Defaults to 0.0 when never set, and no range is enforced here.
    private float quotaThreshold;
    private String defaultServiceType;


    public void setEmailAddress (String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress () {
        return this.emailAddress;
    }

    public void setLocale (String locale) {
        this.locale = locale;
    }

    public String getLocale () {
        return this.locale;
    }

    public void setRequestNotifications (boolean requestNotifications) {
        this.requestNotifications = requestNotifications;
    }

    public boolean isRequestNotifications () {
        return this.requestNotifications;
    }

    public void setRequestStatus (List<String> requestStatus) {
        this.requestStatus = requestStatus;
    }

    public List<String> getRequestStatus () {
        return this.requestStatus;
    }

    public void setInstanceExpiryNotifications (boolean instanceExpiryNotifications) {
        this.instanceExpiryNotifications = instanceExpiryNotifications;
    }

    public boolean isInstanceExpiryNotifications () {
        return this.instanceExpiryNotifications;
    }

    public void setDaysBeforeFirstNotification (int daysBeforeFirstNotification) {
        this.daysBeforeFirstNotification = daysBeforeFirstNotification;
    }

    public int getDaysBeforeFirstNotification () {
        return this.daysBeforeFirstNotification;
    }

    public void setDaysBeforeSecondNotification (int daysBeforeSecondNotification) {
        this.daysBeforeSecondNotification = daysBeforeSecondNotification;
    }

    public int getDaysBeforeSecondNotification () {
        return this.daysBeforeSecondNotification;
    }

    public void setQuotaNotifications (boolean quotaNotifications) {
        this.quotaNotifications = quotaNotifications;
    }

    public boolean isQuotaNotifications () {
        return this.quotaNotifications;
    }

    public void setQuotaThreshold (float quotaThreshold) {
        this.quotaThreshold = quotaThreshold;
    }

    public float getQuotaThreshold () {
        return this.quotaThreshold;
    }

    public void setDefaultServiceType (String defaultServiceType) {
        this.defaultServiceType = defaultServiceType;
    }

    public String getDefaultServiceType () {
        return this.defaultServiceType;
    }

}
