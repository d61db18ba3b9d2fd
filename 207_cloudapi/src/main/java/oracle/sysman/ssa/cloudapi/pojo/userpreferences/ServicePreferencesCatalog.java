/*
 * Lists the service preference entries available to a user as a collection of
 * ServicePreferencesCatalogItem objects, with a canonical link and an optional description. JSON
 * output is written by ServicePreferencesCatalogSerializer, and the collection attributes come
 * from SSACollectionResourceAttrs.
 */
package oracle.sysman.ssa.cloudapi.pojo.userpreferences;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.ssa.cloudapi.pojo.common.SSACollectionResourceAttrs;
import oracle.sysman.ssa.cloudapi.serializers.ServicePreferencesCatalogSerializer;

@JsonSerialize (using = ServicePreferencesCatalogSerializer.class)
@XmlRootElement (name = "ServicePreferencesCatalog")
public class ServicePreferencesCatalog extends SSACollectionResourceAttrs {

    // The constructor replaces this empty default with the caller's list as given, so a null
    // argument leaves items null.
    private List<ServicePreferencesCatalogItem> items = new ArrayList<ServicePreferencesCatalogItem> ();

    private String canonicalLink;

    // The constructor does not set this, so it stays null until setDescription is called.
    private String description;
    

    /**
     * Constructor
     * @param items         List of services preferences items (collection)
     * @param canonicalLink Canonical Link
     */
    public ServicePreferencesCatalog (List<ServicePreferencesCatalogItem> items, String canonicalLink) {
        this.items = items;
        this.setCanonicalLink (canonicalLink);
    }

    public void setDescription (String description) {
        this.description = description;
    }

    public String getDescription () {
        return this.description;
    }

    public void setItems  (List<ServicePreferencesCatalogItem> items) {
        this.items = items;
    }

    public List<ServicePreferencesCatalogItem> getItems () {
        return this.items;
    }

}
