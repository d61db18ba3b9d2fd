/*
 * JAXB root element testDriverCollection that writes a uri, then a list of TestDriverEntity items,
 * in the order set by propOrder.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.TestDriverEntity;

@XmlRootElement(name="testDriverCollection")
@XmlType(propOrder={"uri", "items"})
public class TestDriverCollection {

	private String uri;
	private List<TestDriverEntity> items;
	
	// JAXB needs the no-arg constructor when unmarshalling.
	public TestDriverCollection() {}
	// Keeps the caller's list reference without copying it, so later changes to that list show up
	// in items.
	public TestDriverCollection(List<TestDriverEntity> list)
	{
		items = list;
	}
	
	public void setUri(String testDriverUri) {
		this.uri = testDriverUri;
	}
	
	public String getUri() {
		return uri;
	}
	
	public void setItems(List<TestDriverEntity> testDrivers) {
		this.items = testDrivers;
	}
	
	public List<TestDriverEntity> getItems() {
		return items;  
	}
	
	
}
