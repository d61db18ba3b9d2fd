/*
 * Prepares the job data for a scale-down request. It finds the WebLogic domain among the
 * self-service target's members and records it under two scalar keys, along with fixed action and
 * failure flags and per-host home directories. It then reads the service template's configuration
 * map for the JDK home, the work directory, the load-balancer switch and optional per-instance
 * pre- and post-scripts. Any exception on the way is rethrown as one ProcedureException.
 */
package oracle.sysman.emas.mwc.soaaas.func.scaledown;

import java.util.ArrayList;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.compositeapp.CompositeAppUtil;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;

public class InitializeDataStep extends CommonComputeStep
{
  @Override
  public Object execute(Object[] paramArrayOfObject) throws ProcedureException
  {
    registerExecutionIdWithCfw();
    try
    {
      writelnDebugMsgToJobLog("Initializing Properties");
      // first get the domain name from SSA
      String domainName = getDomainName();

      setScalarData("domainName", domainName);
      writelnDebugMsgToJobLog("Domain Name:" + domainName);

      // The same name is stored again under DOMAIN_TARGET_NAME, the key that the placement and
      // post-processing steps read to find the domain.
      setScalarData("DOMAIN_TARGET_NAME", domainName);

      setScalarData("isLbrConfigFailure", "false");
      
      setScalarData("action", "SCALEDOWN");
      
      setHomeDirs(domainName);

      // get service template
      String templateGuid = getServiceTemplateGuid();
      // Sets up the CFW context first, so that CfwContext.getContext() in the next call has a
      // context to hand to the template manager factory.
      BaseUtil.setCfwContext();
      ServiceTemplateManager stm = ServiceTemplateManagerFactory.getFactoryInstance().getServiceTemplateManager(
        CfwContext.getContext());
      ServiceTemplate st = stm.getServiceTemplateDetailsByGuid(templateGuid);
      Map<String, ValueHolder> stConfig = st.getConfiguration().getConfigurationMap();

      // get jdk home
      String jdkHome = getVariableValueAsStringFromConfigMap("jdkHome", stConfig);
      writelnDebugMsgToJobLog("JDK Home:" + jdkHome);
      setScalarData("jdkHome", jdkHome);

      // get work directory
      String workDir = getVariableValueAsStringFromConfigMap("workDir", stConfig);
      writelnDebugMsgToJobLog("Work Directory:" + workDir);
      // The raw template value is what gets logged, but the job data holds the result of
      // getWorkDir, so the two can differ.
      setScalarData("workDir", getWorkDir(workDir));

      // check if load balancer has to used
      String lbrConfiguration = getVariableValueAsStringFromConfigMap("enableLoadBalancer", stConfig);
      // Only the exact string "1" turns the load balancer on; any other value, including null,
      // leaves isLbr unset rather than setting it to "false". Calling equals on the literal keeps
      // a null value from failing.
      if (("1").equals(lbrConfiguration))
      {
        writelnDebugMsgToJobLog("'LBR to be used: true'");
        setScalarData("isLbr", "true");
      }
      
      // check if prescript or postscript are present    
      String preScript = getVariableValueAsStringFromConfigMap("preScriptForInstance", stConfig);
      String postScript = getVariableValueAsStringFromConfigMap("postScriptForInstance", stConfig);
      
      //Configure prescript and postscript against the DP execution context
      if((preScript != null && preScript.trim().length() > 0) || (postScript != null && postScript.trim().length() > 0))
      {
        // Both references are set as soon as either script is non-blank, so one of the two may be
        // passed as null or blank.
        setSwlibRef("preScriptForInstance", preScript);
        setSwlibRef("postScriptForInstance", postScript);
        setPrePostScriptData(stConfig);
      }
      
     
    }
    catch (Exception e)
    {
      // The caught exception itself is chained, so its message and stack are kept.
      throw new ProcedureException("Error preparing ScaleDown DP", e);
    }
    // The step's results are carried in the scalar data, so the return value is just an empty
    // string.
    return "";
  }
  
  
  
  /**
   * Uses the first non-null member of type weblogic_domain, in the order
   * CompositeAppUtil.getMembers returns them; other members are ignored.
   */
  private String getDomainName() throws Exception
  {
    String compositeAppName = getVariableValueAsString("ssaTargetName");
    String compositeAppType = getVariableValueAsString("ssaTargetType");
    ArrayList<Target> compAppMembers = CompositeAppUtil.getMembers(compositeAppName, compositeAppType);
    //Find the domain name correctly
    Target domainTgt = null;
    
    //In each member trying to find target of the type weblogic_domain
    for(Target tgt:compAppMembers){
    	if(tgt != null && tgt.getType().equals("weblogic_domain")){
    		domainTgt = tgt;
    		break;
    	}
    }
    
    return domainTgt.getName();
  }
}
