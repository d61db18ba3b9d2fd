package oracle.sysman.ssa.cloudapi.pojo.zone;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.UriInfo;
import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.BasicTargetInfo;
import oracle.sysman.ssa.cloudapi.pojo.common.SSACollectionResourceAttrs;
import oracle.sysman.ssa.cloudapi.pojo.common.SSARestApiResourceEntity;
import oracle.sysman.ssa.cloudapi.utils.CloudAPIUtils;

/**
 * This class defines Zones REST Collection representation. Zones collection resource is used to fetch
 * Zones visible to EM.
 *
 */
@JsonIgnoreProperties(value = {"uri"})//to ignore uri
@JsonPropertyOrder({
    "name",
    "type",
    "hasMore",
    "count",
    "items",
    "totalCount",
    "nextLink",
    "prevLink",
    "canonicalLink",
    "selfLink"
})
@XmlRootElement(name="zoneCollection")
public class PaasZoneCollection extends SSACollectionResourceAttrs{

	// Absolute request path; set before constructZoneEntity because each item's link is built from
	// it. Ignored for JSON through @JsonIgnoreProperties.
	private String uri;

	public static final String ZONES_COLLECTION_NAME = "Paas Zones";

	public static final String ZONES_COLLECTION_TYPE = "Paas Infrastructure Zone";

	private List<SSARestApiResourceEntity> items;

	private PaasZoneCollection(){
		//unused
	}

	// The caller must pass non-null arguments, since both are dereferenced here. An empty zone
	// list gives count and totalCount of 0 and an empty items list.
	public PaasZoneCollection(List<BasicTargetInfo> zoneList,UriInfo uriInfo){
		uri = uriInfo.getAbsolutePath().toASCIIString();
		// The canonical and self links are both the request's own absolute path, so they always
		// match for this collection.
		setCanonicalLink(uri);
		setSelfLink(uri);
		setCount(zoneList.size());
		// Every zone is returned in one response, so hasMore is always false and count equals
		// totalCount.
		setHasMore(false);
		setName(ZONES_COLLECTION_NAME);
		setTotalCount(zoneList.size());
		setType(ZONES_COLLECTION_TYPE);
		//Using the above fields, construct items of the collection
		constructZoneEntity(zoneList);
	}

	/**
	 * Construct a List of SSARestApiResourceEntity items, one per zone.
	 * @param zoneList the zones to list
	 */
	@SuppressWarnings("deprecation")
	private void constructZoneEntity(List<BasicTargetInfo> zoneList){
		List<SSARestApiResourceEntity> zoneEntityList = new ArrayList<SSARestApiResourceEntity>();
		SSARestApiResourceEntity zoneEntity;
		for(BasicTargetInfo zone:zoneList){
			//Create an object using name, description,type,id from the zone and append it to the list
			zoneEntity = new SSARestApiResourceEntity(zone.getName(), zone.getDescription(), zone.getType(), zone.getGuid());
			// Each item's link is the collection URI joined with the zone GUID, so uri must
			// already hold a value at this point.
			zoneEntity.setCanonicalLink(CloudAPIUtils.formURI(uri, zone.getGuid()));
			zoneEntityList.add(zoneEntity);
		}
		// The items list is replaced as a whole, so calling setItems later overrides the generated
		// entries.
		this.items = zoneEntityList;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getUri() {
		return uri;
	}


	public void setItems(List<SSARestApiResourceEntity> items) {
		this.items = items;
	}

	public List<SSARestApiResourceEntity> getItems() {
		return items;
	}

}
