package oracle.sysman.emfa.swb.ruei.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getAlertInfoResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getAlertInfoResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://model.apm.sysman.oracle/types}alertInfo" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAlertInfoResponse", propOrder =
{ "_return" })
public class GetAlertInfoResponse
{

  // The Java field needs a leading underscore because return is a keyword, and the annotation maps
  // it back to the element name return.
  @XmlElement(name = "return")
  protected AlertInfo _return;

  /**
   * Gets the value of the return property.
   * 
   * @return
   *         possible object is {@link AlertInfo }
   * 
   */
  public AlertInfo getReturn()
  {
    // May be null, because the schema allows the return element to be absent (minOccurs 0).
    return this._return;
  }

  /**
   * Sets the value of the return property.
   * 
   * @param value
   *          allowed object is {@link AlertInfo }
   * 
   */
  public void setReturn(AlertInfo value)
  {
    this._return = value;
  }

}
