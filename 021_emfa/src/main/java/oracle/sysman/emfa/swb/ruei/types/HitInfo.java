package oracle.sysman.emfa.swb.ruei.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for hitInfo complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="hitInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="request" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="endToEnd" type="{http://www.w3.org/2001/XMLSchema}float" minOccurs="0"/>
 *         &lt;element name="timeStamp" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="icon" type="{http://model.apm.sysman.oracle/types}iconInfo" minOccurs="0"/>
 *         &lt;element name="properties" type="{http://model.apm.sysman.oracle/types}property" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hitInfo", namespace = "http://model.apm.sysman.oracle/types", propOrder =
{ "request", "endToEnd", "timeStamp", "icon", "properties" })
public class HitInfo
{

  // Every field in this type is optional, so each getter may return null.
  protected String               request;
  // A boxed Float, so an absent endToEnd stays null rather than becoming 0.0.
  protected Float                endToEnd;
  // Mapped to xs:dateTime, and it stays null when the element is missing.
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar timeStamp;
  // When present, an icon must carry both its icon and text, since IconInfo marks both required.
  protected IconInfo             icon;
  // Null until getProperties is first called; empty and absent lists marshal the same way.
  protected List<Property>       properties;

  /**
   * Gets the value of the request property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getRequest()
  {
    return this.request;
  }

  /**
   * Sets the value of the request property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setRequest(String value)
  {
    this.request = value;
  }

  /**
   * Gets the value of the endToEnd property.
   * 
   * @return
   *         possible object is {@link Float }
   * 
   */
  public Float getEndToEnd()
  {
    return this.endToEnd;
  }

  /**
   * Sets the value of the endToEnd property.
   * 
   * @param value
   *          allowed object is {@link Float }
   * 
   */
  public void setEndToEnd(Float value)
  {
    this.endToEnd = value;
  }

  /**
   * Gets the value of the timeStamp property.
   * 
   * @return
   *         possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getTimeStamp()
  {
    return this.timeStamp;
  }

  /**
   * Sets the value of the timeStamp property.
   * 
   * @param value
   *          allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setTimeStamp(XMLGregorianCalendar value)
  {
    this.timeStamp = value;
  }

  /**
   * Gets the value of the icon property.
   * 
   * @return
   *         possible object is {@link IconInfo }
   * 
   */
  public IconInfo getIcon()
  {
    return this.icon;
  }

  /**
   * Sets the value of the icon property.
   * 
   * @param value
   *          allowed object is {@link IconInfo }
   * 
   */
  public void setIcon(IconInfo value)
  {
    this.icon = value;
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
   * {@link Property }
   * 
   * 
   */
  public List<Property> getProperties()
  {
    // Creating the list on demand means this getter never yields null.
    if (this.properties == null)
    {
      this.properties = new ArrayList<Property>();
    }
    return this.properties;
  }

}
