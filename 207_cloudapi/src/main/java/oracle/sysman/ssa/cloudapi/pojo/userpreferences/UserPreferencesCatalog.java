/*
 * Serves as the entry point for a user's preferences. It holds the URIs of the general and service
 * preferences resources plus its own canonical link, and writes them to XML in that element order.
 */
package oracle.sysman.ssa.cloudapi.pojo.userpreferences;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "UserPreferencesCatalog")
@XmlType(propOrder = {
        "generalPreferences",
        "servicePreferences",
        "canonicalLink"
})
public class UserPreferencesCatalog {

    private String generalPreferences;
    private String servicePreferences;
    private String canonicalLink;


    // JAXB can call this private no-argument constructor when reading XML, while other code builds
    // instances through the public constructor.
    private UserPreferencesCatalog () {}

    /**
     * Constructor
     *
     * @param canonicalLink          Identifier link
     * @param generalPreferencesUri  general preferences resource URI
     * @param servicePreferencesUri  Services preferences resource URI
     */
    public UserPreferencesCatalog (String canonicalLink, String generalPreferencesUri, String servicePreferencesUri) {
        // The constructor takes the canonical link first although XML writes it last, so callers
        // must pass arguments in the signature's order, not the element order.
        this.canonicalLink = canonicalLink;
        this.generalPreferences  = generalPreferencesUri;
        this.servicePreferences = servicePreferencesUri;
    }

    public void setGeneralPreferences (String generalPreferences) {
        this.generalPreferences = generalPreferences;
    }

    public String getGeneralPreferences () {
        return this.generalPreferences;
    }

    public void setServicePreferences (String servicePreferences) {
        this.servicePreferences = servicePreferences;
    }

    public String getServicePreferences () {
        return this.servicePreferences;
    }

    public void setCanonicalLink (String canonicalLink) {
        this.canonicalLink = canonicalLink;
    }

    public String getCanonicalLink () {
        return this.canonicalLink;
    }

}
