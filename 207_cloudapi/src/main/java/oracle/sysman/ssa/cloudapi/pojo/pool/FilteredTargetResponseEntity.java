/*
 * Returns matched targets as a map from a key to a list of names, on top of the common resource
 * entity fields.
 */
package oracle.sysman.ssa.cloudapi.pojo.pool;

import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SSAMapStrStrAdapter;
import oracle.sysman.ssa.cloudapi.pojo.common.SSARestApiResourceEntity;

@XmlRootElement(name="filteredTargetResponseEntity")
public class FilteredTargetResponseEntity extends SSARestApiResourceEntity
{
  /**
   * Null until setTargets is called. No empty default is set.
   */
  private Map<String, List<String>> targets;

  public Map<String, List<String>> getTargets()
  {
    return targets;
  }

  /**
   * Marshalled under "targets" through SSAMapStrStrAdapter. A null map is written as a nil
   * element, and the setter keeps the caller's map reference.
   */
  @XmlElement(name = "targets", namespace = "", nillable = true)
  @XmlJavaTypeAdapter(SSAMapStrStrAdapter.class)
  public void setTargets(Map<String, List<String>> responseMap)
  {
    targets = responseMap;
  }

}
