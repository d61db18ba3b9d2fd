package oracle.sysman.ssa.cloudapi.dbaas.utils;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;

/**
 * An individual workload property. This class helps represent workload
 * resource attributes in JSON objects.
 * 
 * @see oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource
 */
public class WorkloadAttribute extends CloudResource
{
  /** Attribute name for the workload attribute value. */
  static final String  ATTR_WORKLOAD_VALUE = "value";

  /** Attribute name for the workload attribute units. */
  static final String  ATTR_WORKLOAD_UNITS = "units";

  /** Attributes that cloud resource classes need to expose. */
  private static String[] attributes        = { ATTR_WORKLOAD_VALUE,
                                                ATTR_WORKLOAD_UNITS };

  /**
   * @param attribute
   */
  public WorkloadAttribute(ResourceAttribute attribute)
  {
    // Value and units are copied as given, including null; filtering of "-1" values is done by the
    // caller.
    setAttribute(NAME, attribute.getName());
    setAttribute(ATTR_WORKLOAD_VALUE, attribute.getValue());
    setAttribute(ATTR_WORKLOAD_UNITS, attribute.getUnits());
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource#simplified()
   */
  @Override
  public void simplified()
  {
    // Unlike Workload, the simplified form keeps value and units, so a nested attribute stays
    // complete.
    setAttributesSubset(new String[]
    { NAME, ATTR_WORKLOAD_VALUE, ATTR_WORKLOAD_UNITS });
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource#getAttributes()
   */
  @Override
  protected String[] getAttributes()
  {
    String[] inherents = super.getAttributes();
    if (inherents == null)
      inherents = new String[0];
    String[] own = WorkloadAttribute.attributes;
    // Inherited names first, then "value" and "units"; e.g. 3 inherited names give a 5-element
    // array.
    String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
    System.arraycopy(own, 0, attributes, inherents.length, own.length);
    return attributes;
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource#processRequest(javax.servlet.http.HttpServletRequest)
   */
  @Override
  public RestResponse processRequest(HttpServletRequest httpServletRequest) throws RestServletException
  {
    // Every request is rejected with 400; this class only serves as a JSON representation.
    throw new RestServletException(HttpConstant.Code.C400, "Not Implemented");
  }
}
