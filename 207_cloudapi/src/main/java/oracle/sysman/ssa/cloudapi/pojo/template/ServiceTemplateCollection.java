/*
 * Wraps a list of service template summaries as one unpaged REST collection. The URI constructor
 * points both the self and canonical links at the request's absolute path. It sets count and total
 * count to the list size and marks hasMore false. JSON is written by a custom serializer rather
 * than by the getters, while XML uses the root element name.
 */
package oracle.sysman.ssa.cloudapi.pojo.template;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import javax.ws.rs.core.UriInfo;
import javax.xml.bind.annotation.XmlRootElement;

import oracle.sysman.emInternalSDK.cloud.xaas.template.ServiceTemplateSummary;
import oracle.sysman.ssa.cloudapi.pojo.common.SSACollectionResourceAttrs;
import oracle.sysman.ssa.cloudapi.serializers.ServiceTemplateSummarySerializer;

@XmlRootElement(name = "serviceTemplateCollection")

// JSON output is produced by a custom serializer
@JsonSerialize(using=ServiceTemplateSummarySerializer.class)
public class ServiceTemplateCollection extends SSACollectionResourceAttrs
{
	/**
	 * Readable through setUri and getUri; the constructor also copies it into both links.
	 */
	private String uri;

	private List<ServiceTemplateSummary> items;

	public ServiceTemplateCollection()
	{
		//default constructor
	}

	/**
	 * 
	 * @param items : List<ServiceTemplateSummary>
	 * @param uriInfo : UriInfo
	 */
	public ServiceTemplateCollection(final List<ServiceTemplateSummary> items, final UriInfo uriInfo)
	{
		uri = uriInfo.getAbsolutePath().toASCIIString();
		setCanonicalLink(uri);
		setSelfLink(uri);
		// Example: five summaries give count 5, total count 5 and hasMore false. A null list
		// throws here, before items is assigned.
		setCount(items.size());
		setHasMore(false);
		setName(SVC_TEMPLATES_COLLECTION_NAME);
		setTotalCount(items.size());
		setType(SVC_TEMPLATES_COLLECTION_TYPE);
		this.items = items;
	}

	/**
	 * 
	 * @param uri : String
	 */
	public void setUri(final String uri)
	{
		this.uri = uri;
	}

	/**
	 * 
	 * @return String
	 */
	public String getUri()
	{
		return uri;
	}

	/**
	 * 
	 * @param items : List<ServiceTemplateSummary>
	 */
	public void setItems(final List<ServiceTemplateSummary> items)
	{
		this.items = items;
	}

	/**
	 * 
	 * @return List<ServiceTemplateSummary>
	 */
	public List<ServiceTemplateSummary> getItems()
	{
		return items;
	}

	public static final String SVC_TEMPLATES_COLLECTION_NAME = "Service Templates";
	public static final String SVC_TEMPLATES_COLLECTION_TYPE = "Service Template";
}
