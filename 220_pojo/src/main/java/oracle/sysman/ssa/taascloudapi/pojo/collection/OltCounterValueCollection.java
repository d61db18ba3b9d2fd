/*
 * JAXB root element oltCounterValueCollection that writes a uri, then a list of
 * OltCounterValueEntity items. The class has only the implicit no-arg constructor, so both fields
 * stay null until their setters are called.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.OltCounterValueEntity;

@XmlRootElement(name="oltCounterValueCollection")
@XmlType(propOrder={"uri", "items"})
public class OltCounterValueCollection
{

	private String uri;
	
	private List<OltCounterValueEntity> items;
	
	public void setUri(String oltCounterValueUri) {
		uri = oltCounterValueUri;
	}
	
	public String getUri() {
		return uri;
	}
	
	public void setItems(List<OltCounterValueEntity> testAssets) {
		items = testAssets;
	}
	
	public List<OltCounterValueEntity> getItems() {
		return items;  
	}

}
