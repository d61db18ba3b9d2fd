/*
 * JAXB root element targetCollection that writes a uri, then a list of TargetEntity items. The
 * class has only the implicit no-arg constructor, so both fields stay null until their setters are
 * called.
 */
package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.sysman.ssa.taascloudapi.pojo.entity.TargetEntity;

@XmlRootElement(name="targetCollection")
@XmlType(propOrder={"uri", "items"})
public class TargetCollection
{
	private String uri;

	private List<TargetEntity> items;
	
	public void setUri(String targetUri) {
		uri = targetUri;
	}
	
	public String getUri() {
		return uri;
	}
	
	public void setItems(List<TargetEntity> targets) {
		items = targets;
	}
	
	public List<TargetEntity> getItems() {
		return items;  
	}

}
