package oracle.sysman.emfa.swb.ruei.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getHTTPExchangeByDumpIDRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getHTTPExchangeByDumpIDRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dumpID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getHTTPExchangeByDumpIDRequest", propOrder =
{ "dumpID" })
public class GetHTTPExchangeByDumpIDRequest
{

  // Required, but a null dumpID would marshal with the element omitted instead of failing here.
  @XmlElement(required = true)
  protected String dumpID;

  /**
   * Gets the value of the dumpID property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getDumpID()
  {
    return this.dumpID;
  }

  /**
   * Sets the value of the dumpID property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setDumpID(String value)
  {
    this.dumpID = value;
  }

}
