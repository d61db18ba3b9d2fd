/*
 * Wraps a user's per-service preference values as a string-to-string map, with a canonical link
 * inherited from SSAResourceAttrs. The map is bound to XML through SSAMapStrStrAdapter, which
 * converts it to and from an XML-bindable form.
 */
package oracle.sysman.ssa.cloudapi.pojo.userpreferences;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SSAMapStrStrAdapter;
import oracle.sysman.ssa.cloudapi.pojo.common.SSAResourceAttrs;

@XmlRootElement(name = "servicePreferences")
@XmlType(propOrder = "servicePreferences")
public class ServicePreferences extends SSAResourceAttrs {
    
    /**
     * Starts empty for the no-argument constructor that JAXB uses. The two-argument constructor
     * and the setter both replace it with the caller's map, which may be null.
     */
    private Map<String, String> servicePreferences = new HashMap<String, String> ();

    public ServicePreferences () {}

    /**
     * Constructor
     * @param servicePreferences Map of service preferences.
     * @param canonicalLink      Canonical link URL.
     */
    public ServicePreferences (Map<String, String> servicePreferences, String canonicalLink) {
        this.servicePreferences = servicePreferences;
        this.setCanonicalLink (canonicalLink);
    }


    @XmlJavaTypeAdapter (SSAMapStrStrAdapter.class)
    public void setServicePreferences (Map<String, String> servicePreferences) {
        this.servicePreferences = servicePreferences;
    }

    public Map<String, String> getServicePreferences () {
        return this.servicePreferences;
    }

}
