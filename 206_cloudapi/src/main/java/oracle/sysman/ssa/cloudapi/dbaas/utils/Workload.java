package oracle.sysman.ssa.cloudapi.dbaas.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;

/**
 * This class helps represent workload attributes in JSON objects.
 * 
 * @see oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource
 */
public class Workload extends CloudResource
{
  /** Attribute name for the workload attributes. */
  static final String           ATTR_WORKLOAD_ATTRIBUTES = "attributes";

  /** Attribute value that is left out of the workload attributes. */
  private static final String   MINUS_ONE                = "-1";

  /** Attributes that cloud resource classes need to expose. */
  private static String[]       attributes               =
                                                             { ATTR_WORKLOAD_ATTRIBUTES };

  /** Individual properties of the instance. */
  List<WorkloadAttribute> resourceAttributes;

  /**
   * @param name
   * @param description
   * @param attributes
   */
  public Workload(String name, String description, List<ResourceAttribute> attributes)
  {
    // Name and description are set directly, so a null value is passed through unchanged to the
    // attribute map.
    setAttribute(NAME, name);
    setAttribute(DESCRIPTION, description);

    // Capacity is the input size, an upper bound, because entries whose value is "-1" are dropped;
    // an empty input yields an empty list, and a null list throws here.
    resourceAttributes = new ArrayList<>(attributes.size());
    for (ResourceAttribute attr : attributes)
    {
      // don't push in negative parameters
      if (!MINUS_ONE.equals(attr.getValue()))
        resourceAttributes.add(new WorkloadAttribute(attr));
    }

    // The filtered list itself is stored, so later changes to resourceAttributes show up in the
    // exposed "attributes" attribute.
    setAttribute(ATTR_WORKLOAD_ATTRIBUTES, resourceAttributes);
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource#simplified()
   */
  @Override
  public void simplified()
  {
    // The simplified form exposes only name and description, leaving out the per-attribute list.
    setAttributesSubset(new String[]
    { NAME, DESCRIPTION });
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
    String[] own = Workload.attributes;
    // Inherited names come first and this class's names are appended, e.g. 3 inherited plus 1 own
    // gives a 4-element array ending in "attributes"; a null from the superclass counts as none.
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
    // This resource answers no REST interaction directly; every request is rejected with 400.
    throw new RestServletException(HttpConstant.Code.C400, "Not Implemented");
  }
}
