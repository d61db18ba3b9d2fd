/*
 * JAXB root element oltAgentCollection that writes a uri, then a list of OltAgentEntity items, in
 * the order set by propOrder.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.OltAgentEntity;

@XmlRootElement(name="oltAgentCollection")
@XmlType(propOrder={"uri", "items"})
public class OltAgentCollection
{
	private String uri;
	private List<OltAgentEntity> items;
	
	// JAXB needs the no-arg constructor when unmarshalling.
	public OltAgentCollection() {}
	// Keeps the caller's list reference without copying it.
	public OltAgentCollection(List<OltAgentEntity> list)
	{
		items = list;
	}
	
	public void setUri(String testAssetUri) {
		this.uri = testAssetUri;
	}
	
	public String getUri() {
		return uri;
	}
	
	public void setItems(List<OltAgentEntity> testAssets) {
		this.items = testAssets;
	}
	
	public List<OltAgentEntity> getItems() {
		return items;  
	}
	
	

}
