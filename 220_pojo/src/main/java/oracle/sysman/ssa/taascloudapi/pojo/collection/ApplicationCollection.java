/*
 * JAXB root element applicationCollection that holds a uri and a list of ApplicationEntity items.
 * The propOrder annotation fixes the output order as uri first, then items.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.ApplicationEntity;

@XmlRootElement(name="applicationCollection")
@XmlType(propOrder={"uri", "items"})
public class ApplicationCollection
{
	private String uri;

	private List<ApplicationEntity> items;

	// JAXB needs this no-arg constructor to create the object when unmarshalling.
	public ApplicationCollection() {}

	// Stores the given list reference as it is, so later changes to that list appear in items.
	public ApplicationCollection(final List<ApplicationEntity> list)
	{
		this.items = list;
	}

	public void setUri(String applicationUri)
	{
		uri = applicationUri;
	}

	public String getUri()
	{
		return uri;
	}

	public void setItems(List<ApplicationEntity> applications) {
		items = applications;
	}

	public List<ApplicationEntity> getItems() {
		return items;
	}

}
