/*
 * Builds a one-page collection response that lists software pools. The constructor sets links,
 * name, type and counts from the request URI and the given list. It then turns each pool target
 * into a SoftwarePoolResourceEntity whose canonical link extends the collection URI with that
 * pool's GUID.
 */
package oracle.sysman.ssa.cloudapi.pojo.pool;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.UriInfo;
import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SoftwarePoolTargetInfo;
import oracle.sysman.ssa.cloudapi.pojo.common.SSACollectionResourceAttrs;
import oracle.sysman.ssa.cloudapi.utils.CloudAPIUtils;

/**
 * Keeps the internal uri field out of the JSON output, while the property order puts the
 * collection metadata around the items.
 */
@JsonIgnoreProperties(value = { "uri" })
@JsonPropertyOrder({"name", "type", "hasMore", "count", "items","totalCount", "nextLink", "prevLink", "canonicalLink", "selfLink" })
@XmlRootElement(name = "softwarePoolCollection")
public class SoftwarePoolCollection extends SSACollectionResourceAttrs {

	public static final String POOLS_COLLECTION_NAME   = "Software Pools";
	public static final String POOLS_COLLECTION_TYPE   = "Software Pool";

	private String uri;

	private List<SoftwarePoolResourceEntity> items;

	// No-arg constructor for JAXB; it leaves uri and items null.
	private  SoftwarePoolCollection() {
		super();
	}

	public SoftwarePoolCollection(List<SoftwarePoolTargetInfo> poolList, UriInfo uriInfo) {
		// uri must be set before constructPoolEntity runs, because each item link is built from
		// it.
		uri = uriInfo.getAbsolutePath().toASCIIString();
		setCanonicalLink(uri);
		setSelfLink(uri);
		// count and totalCount are both the full list size and hasMore is false, since every pool
		// is returned in one page. A null list throws here.
		setCount(poolList.size());
		setHasMore(false);

		setName(POOLS_COLLECTION_NAME);
		setTotalCount(poolList.size());
		setType(POOLS_COLLECTION_TYPE);
		constructPoolEntity(poolList);

	}

	private void constructPoolEntity(List<SoftwarePoolTargetInfo> poolList){
		List<SoftwarePoolResourceEntity> entityList = new ArrayList<SoftwarePoolResourceEntity>();
		for(SoftwarePoolTargetInfo target : poolList){
			// The GUID serves as the entity id as well as the last segment of its link.
			SoftwarePoolResourceEntity entity = new SoftwarePoolResourceEntity(target.getName(), 
					target.getDescription(), target.getType(), target.getGuid(), target.getZoneName());
			entity.setCanonicalLink(CloudAPIUtils.formURI(uri, target.getGuid()));
			entityList.add(entity);
		}
		items = entityList;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getUri() {
		return uri;
	}

	public void setItems(List<SoftwarePoolResourceEntity> items) {
		this.items = items;
	}

	public List<SoftwarePoolResourceEntity> getItems() {
		return items;
	}
}
