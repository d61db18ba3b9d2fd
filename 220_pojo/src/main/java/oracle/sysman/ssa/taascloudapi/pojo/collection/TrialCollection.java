/*
 * JAXB root element trialCollection that writes a uri, then a list of TrialEntity items, in the
 * order set by propOrder.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.TrialEntity;

@XmlRootElement(name="trialCollection")
@XmlType(propOrder={"uri", "items"})

public class TrialCollection
{
	private String uri;
	private List<TrialEntity> items;
	
	// JAXB needs the no-arg constructor when unmarshalling.
	public TrialCollection() {}
	// Keeps the caller's list reference without copying it, so later changes to that list show up
	// in items.
	public TrialCollection(List<TrialEntity> list)
	{
		items = list;
	}
	
	public void setUri(String trialUri) {
		this.uri = trialUri;
	}
	
	public String getUri() {
		return uri;
	}
	
	public void setItems(List<TrialEntity> trialList) {
		this.items = trialList;
	}
	
	public List<TrialEntity> getItems() {
		return items;  
	}
}
