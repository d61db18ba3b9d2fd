/*
 * JAXB root element testCollection that writes a uri, then a list of TestEntity items, in the
 * order set by propOrder.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.TestEntity;

@XmlRootElement(name="testCollection")
@XmlType(propOrder={"uri", "items"})
public class TestCollection
{

	private String uri;
	private List<TestEntity> items;
	
	// JAXB needs the no-arg constructor when unmarshalling.
	public TestCollection() {}
	// Keeps the caller's list reference without copying it.
	public TestCollection(List<TestEntity> list)
	{
		items = list;
	}
	
	public void setUri(String testAssetUri) {
		this.uri = testAssetUri;
	}
	
	public String getUri() {
		return uri;
	}
	
	public void setItems(List<TestEntity> testAssets) {
		this.items = testAssets;
	}
	
	public List<TestEntity> getItems() {
		return items;  
	}
}
