/*
 * JAXB root element testDriverInstanceCollection that writes a uri, then a list of
 * TestDriverInstanceEntity items, in the order set by propOrder.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.TestDriverInstanceEntity;

@XmlRootElement(name="testDriverInstanceCollection")
@XmlType(propOrder={"uri", "items"})
public class TestDriverInstanceCollection {
	
	private String uri;
	private List<TestDriverInstanceEntity> items;
	
	// JAXB needs the no-arg constructor when unmarshalling.
	public TestDriverInstanceCollection() {}
	// Keeps the caller's list reference without copying it, so later changes to that list show up
	// in items.
	public TestDriverInstanceCollection(List<TestDriverInstanceEntity> list)
	{
		items = list;
	}
	
	public void setUri(String testDriverUri) {
		this.uri = testDriverUri;
	}
	
	public String getUri() {
		return uri;
	} 
	
	public void setItems(List<TestDriverInstanceEntity> testDrivers) {
		this.items = testDrivers;
	}
	
	public List<TestDriverInstanceEntity> getItems() {
		return items;  
	}

}
