/*
 * Wraps a list of service request entities with the collection metadata a REST response carries:
 * name, type, count and links. The URI-based constructor takes name and type from the two
 * constants at the end of the class, sets count from the list size and uses the request's absolute
 * path as the canonical link. The no-argument constructor leaves every field unset. Jackson omits
 * null properties and passes output through the property filter registered under the id on the
 * class.
 */
package oracle.sysman.ssa.cloudapi.pojo.request;

import com.fasterxml.jackson.annotation.JsonFilter;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import javax.ws.rs.core.UriInfo;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Jackson cannot resolve this filter id unless the ObjectMapper has a filter registered under it,
 * and serialization then fails.
 */
@JsonFilter("ssaresourceentityfilter")
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
@JsonPropertyOrder({ "name", "type", "count", "items", "selfLink", "canonicalLink" })
@XmlRootElement(name = "ServiceRequestCollection")
public class ServiceRequestCollection
{
	private String uri;
	private String name;
	private String type;
	private String canonicalLink;
	private String selfLink;
	// Unlike the string fields, an int is never null, so it is always written, as 0 when unset.
	private int count;
	private List<ServiceRequestEntity> items;

	public ServiceRequestCollection()
	{

	}

	public ServiceRequestCollection(final List<ServiceRequestEntity> items,
			final UriInfo uriInfo)
	{
		// The absolute path leaves out the query string, so query parameters never reach the
		// canonical link.
		uri = uriInfo.getAbsolutePath().toASCIIString();

		// Count is a snapshot: a later setItems call does not update it. A null list throws here
		// before anything is stored. Example: a list of three entities gives count 3.
		setCount(items.size());
		this.items = items;

		setName(REQUESTS_COLLECTION_NAME);
		setType(REQUESTS_COLLECTION_TYPE);
		setCanonicalLink(uri);
	}

	public void setItems(final List<ServiceRequestEntity> items)
	{
		this.items = items;
	}

	public List<ServiceRequestEntity> getItems()
	{
		return items;
	}

	@XmlElement(name = "name", namespace = "", required = true)
	public void setName(final String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	@XmlElement(name = "type", namespace = "", required = true)
	public void setType(final String type)
	{
		this.type = type;
	}

	public String getType()
	{
		return this.type;
	}

	@XmlElement(name = "canonicalLink", namespace = "", required = true)
	public void setCanonicalLink(final String canonicalLink)
	{
		this.canonicalLink = canonicalLink;
	}

	public String getCanonicalLink()
	{
		return this.canonicalLink;
	}

	@XmlElement(name = "count", namespace = "", required = true)
	public void setCount(final int count)
	{
		this.count = count;
	}

	public int getCount()
	{
		return this.count;
	}

	@XmlElement(name = "selfLink", namespace = "", required = true)
	public void setSelfLink(final String selfLink)
	{
		this.selfLink = selfLink;
	}

	public String getSelfLink()
	{
		return this.selfLink;
	}

	// The constructor copies these two values into name and type.
	public static final String REQUESTS_COLLECTION_NAME = "Service Requests";
	public static final String REQUESTS_COLLECTION_TYPE = "Service Request";
}
