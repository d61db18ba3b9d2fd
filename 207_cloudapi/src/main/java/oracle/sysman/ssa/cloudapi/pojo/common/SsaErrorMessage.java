/*
 * Wraps a list of error texts as one root element so a response body can return several messages
 * together.
 */
package oracle.sysman.ssa.cloudapi.pojo.common;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="SsaErrorMessage")
public class SsaErrorMessage
{
  private List<String> errorMessages;

  /**
   * No-argument constructor for JAXB unmarshalling only.
   */
  private SsaErrorMessage()
  {}

  /**
   * Keeps the caller's list reference. Later changes to that list show in the output.
   */
  public SsaErrorMessage(List<String> errorMessages)
  {
    this.errorMessages = errorMessages;
  }

  @XmlElement(name = "errorMessages", namespace = "", required = true)
  public void setErrorMessages(List<String> errorMessages)
  {
    this.errorMessages = errorMessages;
  }

  public List<String> getErrorMessages()
  {
    return errorMessages;
  }
}
