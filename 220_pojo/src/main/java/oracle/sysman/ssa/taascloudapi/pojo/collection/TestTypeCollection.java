/*
 * JAXB root element testTypeCollection that writes a uri, then a list of TestTypeEntity items, in
 * the order set by propOrder.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.TestTypeEntity;

@XmlRootElement(name="testTypeCollection")
@XmlType(propOrder={"uri", "items"})
public class TestTypeCollection
{

	private String uri;
	private List<TestTypeEntity> items;
	
	// JAXB needs the no-arg constructor when unmarshalling.
	public TestTypeCollection() {}
	// Keeps the caller's list reference without copying it, so later changes to that list show up
	// in items.
	public TestTypeCollection(List<TestTypeEntity> list)
	{
		items = list;
	}
	
	public void setUri(String testTypeUri) {
		this.uri = testTypeUri;
	}
	
	public String getUri() {
		return uri;
	}
	
	public void setItems(List<TestTypeEntity> testTypes) {
		this.items = testTypes;
	}
	
	public List<TestTypeEntity> getItems() {
		return items;  
	}
}
