package oracle.sysman.emas.mwc.wlaas.model.func.scaledown;

import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.common.LbrCommonComputeStep;
import oracle.sysman.fmw.lbr.pojo.exceptions.InvalidLBREntryException;
import oracle.sysman.fmw.lbr.pojo.exceptions.LBRInvalidParameterException;
import oracle.sysman.fmw.lbr.pojo.exceptions.NoSuchLBRConfiguredException;
import oracle.sysman.fmw.lbr.pojo.exceptions.UnknownLBRTypeException;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;

public class PrepareConfigureLbrDpDataStep extends LbrCommonComputeStep
{
  private static final String CONFIGURATION_ACTION = "DELETE_SERVERS";

  public Object execute(Object[] params) throws ProcedureException
  {
    String domainName = getVariableValueAsString("DOMAIN_TARGET_NAME");
    StringBuilder lbrProp = new StringBuilder();
    String httpServerListAfterScaleDown = null;
    String httpsServerListAfterScaleDown = null;
    // These variables hold the server lists from before scale down; a null value means that
    // protocol is left out of the property file.
    String httpServerListBeforeScaleDown = getVariableValueAsString("httpServersToBeRemoved");
    String httpsServerListBeforeScaleDown = getVariableValueAsString("httpsServersToBeRemoved");

    try
    {
      // Retrieve the service instance GUID.
      String instanceGuid = getServiceInstanceGuid();

      // Calculate the value for the httpServerList and the httpsServersList
      httpServerListAfterScaleDown = getHttpOriginServerList(domainName).toString();
      httpsServerListAfterScaleDown = getHttpsOriginServerList(domainName).toString();

      // Calculate the value for the httpServersToBeRemoved and the httpsServersToBeRemoved
      String httpServersToBeRemoved = getManagedServerList(httpServerListAfterScaleDown, httpServerListBeforeScaleDown);
      String httpsServersToBeRemoved = getManagedServerList(httpsServerListAfterScaleDown, httpsServerListBeforeScaleDown);

      LBREntry lbrEntry = null;
      lbrEntry = getEntry();

      /* Set common Parameters */
      setCommonParameters(lbrEntry);

      // Get the lbr configuration
      String typeOfLBR = getVariableValueAsString("typeOfLBR");

      // check whether the type of LBR is OTD or OHS or THIRD_PARTY
      if ("OTD".equals(typeOfLBR))
      {

        // get the property file
        lbrProp = getOTDPropertyFile(lbrEntry);
      }
      else if ("OHS".equals(typeOfLBR))
      {

        // get the property file for OHS
        lbrProp = getOHSPropertyFile(lbrEntry);
      }
      else if ("THIRD_PARTY".equals(typeOfLBR))
      {
        // Only the third party type uses the instance GUID; an unknown type keeps the empty
        // builder and gets only the shared properties below.
        lbrProp = getThirdPartyPropertyFile(lbrEntry, instanceGuid);
      }

      // add the port properties to the lbr property file
      addPortProperties(lbrProp, lbrEntry);

      // add additional values to the property builder
      if (httpServerListBeforeScaleDown != null)
      {
        // add the httpServersToBeRemoved to the lbr property file
        lbrProp.append("HTTP_WLS_MANAGED_SERVER_PORT_LIST").append("=").append(httpServersToBeRemoved).append("\n");
      }

      // The HTTPS entry is written independently of the HTTP entry, so either, both or neither may
      // appear.
      if (httpsServerListBeforeScaleDown != null)
      {
        // add the httpsServersToBeRemoved to the lbr property file
        lbrProp.append("HTTPS_WLS_MANAGED_SERVER_PORT_LIST").append("=").append(httpsServersToBeRemoved).append("\n");
      }

      // add the configuration action.
      lbrProp.append("CONFIGURATION_ACTION").append("=").append(CONFIGURATION_ACTION).append("\n");

      // add the unique reference of the service instance.
      lbrProp.append("UNIQUE_URI_REFERENCE").append("=").append(instanceGuid).append("\n");

      /* Stage the lbr Files in work directory. */
      stageLbrFilesOnWorkDirectory(lbrProp);

      // Write out the load balancer properties
      writelnDebugMsgToJobLog("Load Balancer Configuration being update with the data:");
      writelnDebugMsgToJobLog(lbrProp.toString());

    }// try
    catch (InvalidLBREntryException e)
    {
      throwException("Wrong LBREntry Object is passed which is not in the repository", e);
    }
    catch (SQLException sqle)
    {
      throwException("Error while fetching values from repository", sqle);
    }
    catch (LBRInvalidParameterException e)
    {
      throwException("Invalid parameter is passed", e);
    }
    catch (UnknownLBRTypeException e)
    {
      throwException("Wrong LBR Type is passed", e);
    }
    catch (NoSuchLBRConfiguredException e)
    {
      throwException("Error in getting LBR Entry as no such LBR is Configured", e);
    }
    return "";
  }
}
