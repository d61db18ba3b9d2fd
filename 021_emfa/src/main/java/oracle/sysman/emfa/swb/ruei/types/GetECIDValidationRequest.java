package oracle.sysman.emfa.swb.ruei.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for getECIDValidationRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getECIDValidationRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ecid" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="periodFrom" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="periodTo" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getECIDValidationRequest", propOrder =
{ "ecid", "periodFrom", "periodTo" })
public class GetECIDValidationRequest
{

  // The ecid value is sent as an opaque string; its format is not checked here.
  @XmlElement(required = true)
  protected String               ecid;
  // Both period bounds are required, and their order and time zones are whatever the caller
  // supplies.
  @XmlElement(required = true)
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar periodFrom;
  // periodTo is not compared with periodFrom in this class.
  @XmlElement(required = true)
  @XmlSchemaType(name = "dateTime")
  protected XMLGregorianCalendar periodTo;

  /**
   * Gets the value of the ecid property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getEcid()
  {
    return this.ecid;
  }

  /**
   * Sets the value of the ecid property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEcid(String value)
  {
    this.ecid = value;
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

}
