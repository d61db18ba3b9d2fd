/*
 * Lists the VM sizes (instance types) known to SSARequestDataStore as read-only resources.
 * GetVMSizeOptions wraps each instance type in an option that holds its id, name, CPU count,
 * memory and local storage. processRequest rejects every request with a 400, so options appear
 * only inside other responses.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSARequestDataStore;
import oracle.sysman.emInternalSDK.ssa.request.BaseInstanceType;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;

public class VMSizeOption extends CloudResource
{
  //------------------
  //    ATTRIBUTES
  //------------------
  public final String MEMORY = "memory";
  public final String CPU = "cpu";
  public final String LOCAL_STORAGE = "local_storage";
  public final String ID = "id";

  private VMSizeOption(BaseInstanceType inst)
  {
    // Only GetVMSizeOptions creates options. The id is stored as text and local storage as a Long.
    setAttribute(ID, inst.getId() + "");
    setAttribute(CPU, new Integer(inst.getCpuCount()));
    setAttribute(MEMORY, new Integer(inst.getMemory()));
    setAttribute(LOCAL_STORAGE, new Long(inst.getLocalStorage()));
    setAttribute(NAME, inst.getName());
  }

  @Override
  public RestResponse processRequest(HttpServletRequest request) throws RestServletException
  {
    //Simply not allowed -- Can not create a vm size or return a vm size option
    throw new RestServletException(HttpConstant.Code.C400, IaasLogRBMsg.GETRBMSG("IAAS-00068"));
  }

  @Override
  public String[] getSimplifiedAttributes()
  {
    // The simplified and full views carry the same five attributes.
    return getAttributes();
  }

  @Override
  protected String [] getAttributes()
  {
    return new String[]
    {
      NAME,
      CPU,
      MEMORY,
      LOCAL_STORAGE,
      ID
    };
  }

  public static List<VMSizeOption> GetVMSizeOptions(EMSecurityContext context) throws RestServletException
  {
    try
    {
      List<VMSizeOption> sizes = new ArrayList<VMSizeOption>();
      List<BaseInstanceType> insttypes = SSARequestDataStore.getAllInstanceTypes();
      // A null list from the store yields an empty list rather than an error.
      if(insttypes != null)
      {
        for(BaseInstanceType bit: insttypes)
          sizes.add(new VMSizeOption(bit));
      }

      return sizes;
    }
    catch(Exception e)
    {
      // Any failure while reading instance types becomes a 500 with IAAS-00069.
      throw new RestServletException(HttpConstant.Code.C500, IaasLogRBMsg.GETRBMSG("IAAS-00069"), e);
    }
  }
}
