/*
 * Provisioning step that reads the target, the business application name and the optional URL
 * filter and key components from procedure variables, creates or updates the business application,
 * and stores the returned GUID in EM_GUID, which CreateRUEIKpi later requires. Missing inputs, a
 * null GUID or any exception set registerRUEI to "false" instead of failing the step. Only a
 * failure to set that variable throws ProcedureException. The step returns the formatted error
 * text when prerequisites fail, and a fixed completion message otherwise.
 */
package oracle.sysman.emfa.util;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emInternalSDK.emas.apm.BusinessApplicationManager;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * This class is to process all the creation of RUEI business application 
 * during provisioning. It depends on the parameters:
 *  BIZ_APP_NAME, TARGET_NAME, TARGET_TYPE, RUEI_URL_FILTER, FA_KEY_COMPONENTS
 */

public class CreateBusinessApplication extends ProvCommonComputeStep
{
  /**
   * Loaded per instance for the client locale; it supplies every message key used below.
   */
  ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMOPCUtilMsg", NLSUtil.getClientLocale());

  public CreateBusinessApplication()
  {
  }
  
  public Object execute(Object[] params)throws ProcedureException
  {
    String targetName = getVariableValueAsString("TARGET_NAME"); 
    String targetType = getVariableValueAsString("TARGET_TYPE");
    String  businessAppName=getVariableValueAsString("BIZ_APP_NAME");
    String  filters= getVariableValueAsString("RUEI_URL_FILTER");
    String  keyComponents = getVariableValueAsString("FA_KEY_COMPONENTS");
    
    log("bizappname:"+businessAppName+",targetName:"+targetName+",targetType:"+targetType+", key components:"+keyComponents);
    
    try
    {
      // An empty string counts the same as null. The filter and key components are optional and
      // are not checked here.
      if ( targetName == null||targetName.isEmpty() ||
          targetType == null||targetType.isEmpty() || businessAppName == null||businessAppName.isEmpty())
      {
        // MessageFormat substitutes the list of required variable names into the PREREQ_FAIL
        // pattern, and that text becomes the step's return value.
        String err = MessageFormat.format(bundle.getString("PREREQ_FAIL"),
             "BIZ_APP_NAME,TARGET_NAME and TARGET_TYPE");
        log(err);
        setVariableValue ("registerRUEI", "false");
        return err;
      } 
      else
      {
        TargetManager tgtManager = TargetManager.getInstance();
        TargetInstance target = tgtManager.getTargetInstance (targetName, targetType, getConn());
        // Only non-empty optional values are added, so an empty map is passed when both are blank.
        // FA_KEY_COMPONENTS is stored under the key KEY_COMPONENTS.
        Map<String,String> applications = new HashMap<String,String>();
        if (filters != null&&!filters.isEmpty())
        {
         applications.put("RUEI_URL_FILTER",filters);
         log("set RUEI_URL_FILTER to "+ filters);
        }
        if (keyComponents != null&& !keyComponents.isEmpty())
        {
          applications.put("KEY_COMPONENTS",keyComponents);
          log("set KEY_COMPONENTS to "+ keyComponents);
        }
        
        // Unlike BusinessApplicationProxy, this creates the implementation with its no-argument
        // constructor and casts it to the interface. The class name must therefore resolve at run
        // time, or the generic catch below handles the failure.
        BusinessApplicationManager baMgr =(BusinessApplicationManager) Class.forName("oracle.sysman.apm.access.BusinessApplicationManagerImpl").newInstance();
        String guid = baMgr.createOrUpdate (businessAppName, target, applications);
        log("got guid from RUEI after createOrUpdate. GUID: "+guid);
        // With a null GUID, EM_GUID is not written, so the KPI step's prerequisite check on
        // EM_GUID depends on whatever value that variable already holds.
        if ( guid ==null)
        {
          log(bundle.getString("ERROR_CREATE_BUSINESS_APP") +": GUID null from createOrUpdate");             
          setVariableValue("registerRUEI", "false");
        }
        else
        {
          setVariableValue("EM_GUID", guid);
        }          
      }        
    } 
    catch (Exception e)
    {
      // The exception is only logged and flagged, so the step still returns the completion message
      // below.
      log("got an exception while processing CreateBusinessApplication:" +e.getLocalizedMessage(),e);
      try
      {
        setVariableValue ("registerRUEI", "false");
      }
      catch (Exception e1)
      {
       // This is the only path on which execute throws.
       throw new ProcedureException(bundle.getString("ERROR_SETVARIABLE"),e1);
      }
    } 
    
    // Reached after success, after a null GUID and after a caught exception alike.
    return "CreateBusinessApplication completed";        
  }
}
