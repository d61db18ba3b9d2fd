package oracle.sysman.emfa.swb.ruei.types;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for httpMessage complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="httpMessage">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="line" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="headers" type="{http://model.apm.sysman.oracle/types}httpHeader" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="body" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "httpMessage", namespace = "http://model.apm.sysman.oracle/types", propOrder =
{ "line", "headers", "body" })
public class HttpMessage
{

  // The only required element of the message; headers and body are optional.
  @XmlElement(required = true)
  protected String          line;
  protected List<HttpHeader> headers;
  // Mapped to base64Binary, so the bytes are base64 text on the wire; a null body leaves the
  // element out, while an empty array sends an empty element.
  protected byte[]          body;

  /**
   * Gets the value of the line property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getLine()
  {
    return this.line;
  }

  /**
   * Sets the value of the line property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setLine(String value)
  {
    this.line = value;
  }

  /**
   * Gets the value of the headers property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the headers property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getHeaders().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link HttpHeader }
   * 
   * 
   */
  public List<HttpHeader> getHeaders()
  {
    // Lazy creation returns a live list, so added headers are marshalled in insertion order.
    if (this.headers == null)
    {
      this.headers = new ArrayList<HttpHeader>();
    }
    return this.headers;
  }

  /**
   * Gets the value of the body property.
   * 
   * @return
   *         possible object is byte[]
   */
  public byte[] getBody()
  {
    // Returns the stored array itself, so changes a caller makes to it show up in this object.
    return this.body;
  }

  /**
   * Sets the value of the body property.
   * 
   * @param value
   *          allowed object is byte[]
   */
  public void setBody(byte[] value)
  {
    // Keeps a reference to the caller's array, not a copy, so later changes to it also change this
    // message.
    this.body = value;
  }

}
