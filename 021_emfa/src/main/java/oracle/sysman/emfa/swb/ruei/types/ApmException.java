package oracle.sysman.emfa.swb.ruei.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * <pre>
 * &lt;complexType name="ApmException">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="message" type="{http://www.w3.org/2001/XMLSchema}string" form="qualified"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApmException", namespace = "http://apm.sysman.oracle/model/types", propOrder =
{ "message" })
public class ApmException
{

  // The element is qualified with the model/types namespace, unlike the unqualified elements of
  // the request and response classes in this package.
  @XmlElement(namespace = "http://apm.sysman.oracle/model/types", required = true)
  protected String message;

  /**
   * Gets the value of the message property.
   * 
   * @return
   *         possible object is {@link String }
   * 
   */
  public String getMessage()
  {
    return this.message;
  }

  /**
   * Sets the value of the message property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setMessage(String value)
  {
    this.message = value;
  }

}
