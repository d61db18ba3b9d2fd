/*
 * JAXB root element oltCounterCollection that writes a uri, then a list of OltCounterEntity items.
 * The class has only the implicit no-arg constructor, so both fields stay null until their setters
 * are called.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.OltCounterEntity;

@XmlRootElement(name="oltCounterCollection")
@XmlType(propOrder={"uri", "items"})
public class OltCounterCollection
{
	private String uri;
	
	private List<OltCounterEntity> items;
	
	public void setUri(String oltCounterUri) {
		uri = oltCounterUri;
	}
	
	public String getUri() {
		return uri;
	}
	
	public void setItems(List<OltCounterEntity> metrics) {
		items = metrics;
	}
	
	public List<OltCounterEntity> getItems() {
		return items;  
	}

}
