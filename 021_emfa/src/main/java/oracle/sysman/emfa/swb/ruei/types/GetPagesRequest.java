package oracle.sysman.emfa.swb.ruei.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for getPagesRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getPagesRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sessionID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="periodFrom" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="periodTo" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="includeSpurious" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPagesRequest", propOrder =
{ "sessionID", "periodFrom", "periodTo", "includeSpurious" })
public class GetPagesRequest
{

  // Required, but nothing here checks for null.
  @XmlElement(required = true)
  protected String               sessionID;
  @XmlElement(required = true)
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar periodFrom;
  @XmlElement(required = true)
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar periodTo;
  // A primitive boolean always marshals and defaults to false, so leaving it unset still sends
  // includeSpurious as false.
  protected boolean              includeSpurious;

  /**
   * Gets the value of the sessionID property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getSessionID()
  {
    return this.sessionID;
  }

  /**
   * Sets the value of the sessionID property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setSessionID(String value)
  {
    this.sessionID = value;
  }

  /**
   * Gets the value of the periodFrom property.
   * 
   * @return
   *         possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getPeriodFrom()
  {
    return this.periodFrom;
  }

  /**
   * Sets the value of the periodFrom property.
   * 
   * @param value
   *          allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setPeriodFrom(XMLGregorianCalendar value)
  {
    this.periodFrom = value;
  }

  /**
   * Gets the value of the periodTo property.
   * 
   * @return
   *         possible object is {@link XMLGregorianCalendar }
   * 
   */
  public XMLGregorianCalendar getPeriodTo()
  {
    return this.periodTo;
  }

  /**
   * Sets the value of the periodTo property.
   * 
   * @param value
   *          allowed object is {@link XMLGregorianCalendar }
   * 
   */
  public void setPeriodTo(XMLGregorianCalendar value)
  {
    this.periodTo = value;
  }

  /**
   * Gets the value of the includeSpurious property.
   * 
   */
  public boolean isIncludeSpurious()
  {
    return this.includeSpurious;
  }

  /**
   * Sets the value of the includeSpurious property.
   * 
   */
  public void setIncludeSpurious(boolean value)
  {
    this.includeSpurious = value;
  }

}
