package oracle.sysman.ssa.taascloudapi.pojo.collection;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the messages of a rejected request, such as the validation errors the APIs
 * answer with 400.
 */
@XmlRootElement(name="messageCollection")
@XmlType(propOrder={"items"})
public class MessageCollection
{
	private List<String> items;

	public MessageCollection() {
	}

	public MessageCollection(List<String> messages) {
		items = messages;
	}

	public void setItems(List<String> messages) {
		items = messages;
	}

	public List<String> getItems() {
		return items;
	}

}
