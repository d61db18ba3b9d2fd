/*
 * Wraps a single status text as the root element of a response body.
 */
package oracle.sysman.ssa.cloudapi.pojo.common;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="SsaStatusMessage")
public class SsaStatusMessage
{
  private String message;

  /**
   * Required by JAXB to build instances during unmarshalling.
   */
  private SsaStatusMessage()
  {}

  public SsaStatusMessage(String message)
  {
    this.message = message;
  }

  @XmlElement(name = "message", namespace = "", required = true)
  public void setMessage(String message)
  {
    this.message = message;
  }

  public String getMessage()
  {
    return message;
  }
}
