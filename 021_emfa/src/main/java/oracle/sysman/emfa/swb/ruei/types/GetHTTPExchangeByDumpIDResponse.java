package oracle.sysman.emfa.swb.ruei.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getHTTPExchangeByDumpIDResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getHTTPExchangeByDumpIDResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="request" type="{http://model.apm.sysman.oracle/types}httpMessage" minOccurs="0"/>
 *         &lt;element name="response" type="{http://model.apm.sysman.oracle/types}httpMessage" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getHTTPExchangeByDumpIDResponse", propOrder =
{ "request", "response" })
public class GetHTTPExchangeByDumpIDResponse
{

  // Both messages are optional (minOccurs 0), so callers must handle null for either one on its
  // own.
  protected HttpMessage request;
  // The response may be null even when the request is present.
  protected HttpMessage response;

  /**
   * Gets the value of the request property.
   * 
   * @return
   *         possible object is {@link HttpMessage }
   * 
   */
  public HttpMessage getRequest()
  {
    return this.request;
  }

  /**
   * Sets the value of the request property.
   * 
   * @param value
   *          allowed object is {@link HttpMessage }
   * 
   */
  public void setRequest(HttpMessage value)
  {
    this.request = value;
  }

  /**
   * Gets the value of the response property.
   * 
   * @return
   *         possible object is {@link HttpMessage }
   * 
   */
  public HttpMessage getResponse()
  {
    return this.response;
  }

  /**
   * Sets the value of the response property.
   * 
   * @param value
   *          allowed object is {@link HttpMessage }
   * 
   */
  public void setResponse(HttpMessage value)
  {
    this.response = value;
  }

}
