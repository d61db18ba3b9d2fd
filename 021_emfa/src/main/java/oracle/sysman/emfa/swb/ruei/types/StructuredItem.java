package oracle.sysman.emfa.swb.ruei.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for structuredItem complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="structuredItem">
 *   &lt;complexContent>
 *     &lt;extension base="{http://apm.sysman.oracle/model/types}Item">
 *       &lt;sequence>
 *         &lt;element name="children" type="{http://apm.sysman.oracle/model/types}structuredItem" maxOccurs="unbounded" minOccurs="0" form="qualified" namespace="http://apm.sysman.oracle/model/types"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "structuredItem", namespace = "http://apm.sysman.oracle/model/types", propOrder = { "children" })
public class StructuredItem extends Item {

	// children is placed explicitly in the types namespace because the package default namespace
	// differs; without the annotation child elements would be written under the wrong namespace.
	@XmlElement(namespace = "http://apm.sysman.oracle/model/types")
	protected List<StructuredItem> children;

	/**
	 * Gets the value of the children property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the children property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getChildren().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link StructuredItem }
	 * 
	 * 
	 */
	public List<StructuredItem> getChildren() {
		// Trees nest through this list, and an empty list marks a leaf; nothing stops a cycle,
		// which would make marshalling recurse without end.
		if (children == null) {
			children = new ArrayList<StructuredItem>();
		}
		return this.children;
	}

}
