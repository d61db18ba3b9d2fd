/*
 * JAXB root element operationCollection that writes a uri, then a list of OperationEntity items.
 * The class has only the implicit no-arg constructor, so both fields stay null until their setters
 * are called.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.OperationEntity;

@XmlRootElement(name="operationCollection")
@XmlType(propOrder={"uri", "items"})
public class OperationCollection
{
	private String uri;
	
	private List<OperationEntity> items;
	
	public void setUri(String operationUri) {
		uri = operationUri;
	}
	
	public String getUri() {
		return uri;
	}
	
	public void setItems(List<OperationEntity> operations) {
		items = operations;
	}
	
	public List<OperationEntity> getItems() {
		return items;  
	}

}
