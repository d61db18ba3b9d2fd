package oracle.sysman.emfa.swb.ruei.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * <pre>
 * &lt;complexType name="item">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="guid" type="{http://www.w3.org/2001/XMLSchema}string" form="qualified" minOccurs="0"/>
 *         &lt;element name="type" type="{http://www.w3.org/2001/XMLSchema}string" form="qualified" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" form="qualified"/>
 *         &lt;element name="properties" type="{http://apm.sysman.oracle/model/types}nvPair" maxOccurs="unbounded" form="qualified" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "item", namespace = "http://apm.sysman.oracle/model/types", propOrder =
{ "guid", "type", "name", "properties" })
@XmlSeeAlso(
{ StructuredItem.class })
public class Item
{

  // All elements are qualified with the model/types namespace; guid and type are optional, and
  // only name is required.
  @XmlElement(namespace = "http://apm.sysman.oracle/model/types")
  protected String          guid;
  @XmlElement(namespace = "http://apm.sysman.oracle/model/types")
  protected String          type;
  @XmlElement(namespace = "http://apm.sysman.oracle/model/types", required = true)
  protected String          name;
  // Subclasses such as StructuredItem, listed in XmlSeeAlso, inherit this list and its lazy
  // creation.
  @XmlElement(namespace = "http://apm.sysman.oracle/model/types")
  protected List<NvPair>    properties;

  /**
   * Gets the value of the guid property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getGuid()
  {
    return this.guid;
  }

  /**
   * Sets the value of the guid property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setGuid(String value)
  {
    this.guid = value;
  }

  /**
   * Gets the value of the type property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getType()
  {
    return this.type;
  }

  /**
   * Sets the value of the type property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setType(String value)
  {
    this.type = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getName()
  {
    return this.name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setName(String value)
  {
    this.name = value;
  }

  /**
   * Gets the value of the properties property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the properties property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getProperties().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link NvPair }
   * 
   * 
   */
  public List<NvPair> getProperties()
  {
    // The first call assigns a fresh list, so this getter never returns null, and changes made
    // through it stay in the item.
    if (this.properties == null)
    {
      this.properties = new ArrayList<NvPair>();
    }
    return this.properties;
  }

}
