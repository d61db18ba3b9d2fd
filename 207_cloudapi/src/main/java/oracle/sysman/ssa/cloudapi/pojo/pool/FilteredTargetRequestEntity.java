/*
 * Carries a request to find targets by type within a zone, with optional name-value filters. JAXB
 * fills it from XML through the annotated setters.
 */
package oracle.sysman.ssa.cloudapi.pojo.pool;

import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SSAMapStrStrAdapter;

@XmlRootElement(name="filteredTargetRequestEntity")
public class FilteredTargetRequestEntity
{
  private String targetType;
  private String paasZoneName;
  /**
   * Left null when the request has no filters element.
   */
  private Map<String, String> memberConstraints;
  
  @XmlElement(name = "targetType", namespace = "", required = true)
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public String getTargetType()
  {
    return targetType;
  }

  /**
   * The XML element is named paasZone, not paasZoneName, so clients must send that name.
   */
  @XmlElement(name = "paasZone", namespace = "", required = true)
  public void setPaasZoneName(String paasZoneName)
  {
    this.paasZoneName = paasZoneName;
  }

  public String getPaasZoneName()
  {
    return paasZoneName;
  }

  public Map<String, String> getMemberConstraints()
  {
    return memberConstraints;
  }
  
  /**
   * The filters element is converted to and from the map by SSAMapStrStrAdapter. nillable lets it
   * be sent as nil, which leaves the map null.
   */
  @XmlElement(name = "filters", namespace = "", nillable = true)
  @XmlJavaTypeAdapter(SSAMapStrStrAdapter.class)
  public void setMemberConstraints(Map<String, String> memberConstraints)
  {
    this.memberConstraints = memberConstraints;
  }
  
}
