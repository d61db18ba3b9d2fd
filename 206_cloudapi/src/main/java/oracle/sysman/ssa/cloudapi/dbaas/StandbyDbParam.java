/*
 * Holds a standby database's name and type as a two-attribute cloud resource. It serves no
 * requests of its own, so processRequest always answers with a 400.
 */
package oracle.sysman.ssa.cloudapi.dbaas;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;

public class StandbyDbParam  extends CloudResource {

  private static final String ATTR_STANDBYDB_NAME  = "standbydb_name";
  private static final String ATTR_STANDBYDB_TYPE  = "standbydb_type";

  /**
   * Shared by simplified, which reduces the resource to just these two names, and by
   * getAttributes, which appends them after the inherited names.
   */
  private static String[] attributes ={ATTR_STANDBYDB_NAME, ATTR_STANDBYDB_TYPE};

  public StandbyDbParam(String name, String type){
    setAttribute(ATTR_STANDBYDB_NAME, name);
    setAttribute(ATTR_STANDBYDB_TYPE, type);
  }

  @Override
  public void simplified() {
    setAttributesSubset(attributes);
  }

  @Override
  protected String[] getAttributes() {
    String[] inherents = super.getAttributes();
    if (inherents == null) {
      inherents = new String[0];
    }
    String[] own = attributes;
    // The local array shadows the static field. own still refers to the two shared names when they
    // are copied in after the inherited ones.
    String[] attributes = Arrays.copyOf(inherents, inherents.length + own.length);
    System.arraycopy(own, 0, attributes, inherents.length, own.length);
    return attributes;
  }

  @Override
  public RestResponse processRequest(HttpServletRequest httpServletRequest) throws RestServletException {
    throw new RestServletException(HttpConstant.Code.C400, "Not Implemented");
  }
}
