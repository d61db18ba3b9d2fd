/*
 * JAXB root element testEnvironmentCollection that writes a uri, then a list of
 * TestEnvironmentEntity items, in the order set by propOrder.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.TestEnvironmentEntity;

@XmlRootElement(name="testEnvironmentCollection")
@XmlType(propOrder={"uri", "items"})

public class TestEnvironmentCollection {

	private String uri;
	private List<TestEnvironmentEntity> items;
	
	// JAXB needs the no-arg constructor when unmarshalling.
	public TestEnvironmentCollection() {}
	// Keeps the caller's list reference without copying it, so later changes to that list show up
	// in items.
	public TestEnvironmentCollection(List<TestEnvironmentEntity> list)
	{
		items = list;
	}
	
	public void setUri(String testAssetUri) {
		this.uri = testAssetUri;
	}
	
	public String getUri() {
		return uri;
	}
	
	public void setItems(List<TestEnvironmentEntity> testAssets) {
		this.items = testAssets;
	}
	
	public List<TestEnvironmentEntity> getItems() {
		return items;  
	}
	
	

}
