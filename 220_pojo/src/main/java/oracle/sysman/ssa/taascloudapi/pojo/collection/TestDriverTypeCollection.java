/*
 * JAXB root element testDriverTypeCollection that writes a uri, then a list of
 * TestDriverTypeEntity items, in the order set by propOrder.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.TestDriverTypeEntity;

@XmlRootElement(name="testDriverTypeCollection")
@XmlType(propOrder={"uri", "items"})
public class TestDriverTypeCollection {
	
	private String uri;
	private List<TestDriverTypeEntity> items;
	
	// JAXB needs the no-arg constructor when unmarshalling.
	public TestDriverTypeCollection() {}
	// Keeps the caller's list reference without copying it, so later changes to that list show up
	// in items.
	public TestDriverTypeCollection(List<TestDriverTypeEntity> list)
	{
		items = list;
	}
	
	public void setUri(String testDriverUri) {
		this.uri = testDriverUri;
	}
	
	public String getUri() {
		return uri;
	} 
	
	public void setItems(List<TestDriverTypeEntity> testDrivers) {
		this.items = testDrivers;
	}
	
	public List<TestDriverTypeEntity> getItems() {
		return items;  
	}

}
