/*
 * JAXB root element testEnvironmentInstanceCollection that writes a uri, then a list of
 * TestEnvironmentInstanceEntity items, in the order set by propOrder.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.TestEnvironmentInstanceEntity;

@XmlRootElement(name="testEnvironmentInstanceCollection")
@XmlType(propOrder={"uri", "items"})
public class TestEnvironmentInstanceCollection {

	private String uri;
	private List<TestEnvironmentInstanceEntity> items;
	
	// JAXB needs the no-arg constructor when unmarshalling.
	public TestEnvironmentInstanceCollection() {}
	// Keeps the caller's list reference without copying it, so later changes to that list show up
	// in items.
	public TestEnvironmentInstanceCollection(List<TestEnvironmentInstanceEntity> list)
	{
		items = list;
	}
	
	public void setUri(String testEnvInstanceUri) {
		this.uri = testEnvInstanceUri;
	}
	
	public String getUri() {
		return uri;
	}
	
	public void setItems(List<TestEnvironmentInstanceEntity> testEnvInstances) {
		this.items = testEnvInstances;
	}
	
	public List<TestEnvironmentInstanceEntity> getItems() {
		return items;  
	}
	
}
