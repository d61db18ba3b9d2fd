/*
 * JAXB root element testAssetCollection that writes a uri, then a list of TestAssetEntity items,
 * in the order set by propOrder.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.TestAssetEntity;

@XmlRootElement(name="testAssetCollection")
@XmlType(propOrder={"uri", "items"})
public class TestAssetCollection
{

	private String uri;
	private List<TestAssetEntity> items;
	
	// JAXB needs the no-arg constructor when unmarshalling.
	public TestAssetCollection() {}
	// Keeps the caller's list reference without copying it.
	public TestAssetCollection(List<TestAssetEntity> list)
	{
		items = list;
	}
	
	public void setUri(String testAssetUri) {
		this.uri = testAssetUri;
	}
	
	public String getUri() {
		return uri;
	}
	
	public void setItems(List<TestAssetEntity> testAssets) {
		this.items = testAssets;
	}
	
	public List<TestAssetEntity> getItems() {
		return items;  
	}
	
}
