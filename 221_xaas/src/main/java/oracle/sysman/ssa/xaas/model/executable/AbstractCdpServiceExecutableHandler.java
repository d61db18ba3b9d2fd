package oracle.sysman.ssa.xaas.model.executable;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.exception.ServiceExecutableException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableHandler;
import oracle.sysman.emInternalSDK.cloud.xaas.request.ExecutionStep;
import oracle.sysman.emInternalSDK.cloud.xaas.request.ExecutionStepImpl;
import oracle.sysman.emInternalSDK.cloud.xaas.request.RequestInfo;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureInfo;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.core.job.procedure.execution.StepState;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * 
 * Base ServiceExecutableHandler for CdpServiceExecutables
 * 
 */
public abstract class AbstractCdpServiceExecutableHandler implements ServiceExecutableHandler
{
  /**
   * Name of the custom attribute under which the saved outer configuration records the GUID of the
   * inner configuration it wraps.
   */
  public static final String INNER_CDP_GUID_ATTR = "XAAS.INNER_CDP_GUID";
  /**
   * Logger
   */
  protected final static Logger           LOGGER    = Logger.getLogger(AbstractCdpServiceExecutableHandler.class);

  /**
   * This method saves the procedure configuration of the CdpServiceExecutable
   * 
   * @param Context context
   * @param String name
   * @param String description
   * @param ServiceExecutable executable
   * @returns The GUID of the saved procedure configuration
   * @throws ServiceExecutableException if the ServiceExecutable is not recognized or cannot be saved
   */

  public String saveServiceExecutable(Context context, String name, String description, ServiceExecutable executable) throws ServiceExecutableException
  {
    // Unrecognized executables are rejected before any cast, so the cast to CdpServiceExecutable
    // below cannot fail for a recognized one.
    if (!recognize(executable))
    {
      LocalizableString msg = LocalizableString.getLocalizableString("INVALID_SE_ERR_MSG", "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg");
      throw new ServiceExecutableException(msg, executable.getClass().getName(), executable.getId(), null);
    }

    
    // The name and description are written onto this same configuration object, so the caller's
    // executable carries them after the save.
    ProcedureConfiguration outerCdp = ((CdpServiceExecutable) executable).getData(); 
    
    Connection conn = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
    }
    catch (Exception e)
     {
       // A missing connection is tolerated here.
     }
    // The factory is built even when no connection could be obtained, in which case conn is null
    // here.
    ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(conn);
    ProcedureManager procManager = pmFactory.getManager();
    
    outerCdp.setName(name);
    outerCdp.setDescription(description);
    
    try {
      // Saving assigns the GUID that the attribute update and the return value rely on, so this
      // has to come before either of them.
      pmFactory.getLifecycleManager().saveProcedureConfiguration(outerCdp);
    }
    catch (PAFException pafe) {
      // Logging is wrapped separately because building the message calls getProcedure() chains
      // that may themselves fail; a logging failure must not hide the save failure.
      try {
        LOGGER.warning("Unable to save procedure configuration: name=" + outerCdp.getName() + ", owner=" + outerCdp.getOwner() + ", procedure=" + outerCdp.getProcedure().getName() + ","
            + outerCdp.getProcedure().getProcedureType().getName(), pafe);
      }
      catch (Exception e) {
        LOGGER.finer("Error while logging", e);        
      }

      LocalizableString msg = LocalizableString.getLocalizableString("CDP_SE_CANNOT_SAVE_ERR_MSG", "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg");
      throw new ServiceExecutableException(msg, executable.getClass().getName(), executable.getId(), pafe);
    }
    
    // A null inner GUID means there is nothing to link, and the attribute step is skipped
    // entirely.
    String innerGuid = ((CdpServiceExecutable) executable).getInnerCdpGuid();
    
    if (innerGuid != null) {
      try {
        // Existing custom attributes are read first and merged, so setting the inner GUID does not
        // drop other attributes on the configuration.
        Map<String, String> attrs = procManager.getCustomAttributesForConfig(outerCdp.getGUID());
        if (attrs == null)
        {
          attrs = new HashMap<String, String>();
        }
        attrs.put(INNER_CDP_GUID_ATTR, innerGuid);

        // If this fails the configuration stays saved without the link, yet the caller still gets
        // an exception.
        procManager.setCustomAttributeValuesForConfig(outerCdp.getGUID(), attrs);
      }
      catch (PAFException pafe) {
        LOGGER.warning("Unable to save custom attributes: " + INNER_CDP_GUID_ATTR + " = " + innerGuid, pafe);

        LocalizableString msg = LocalizableString.getLocalizableString("CDP_SE_UNABLE_TO_SAVE_CUSTOM_ATTRS_ERR_MSG", "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg");
        throw new ServiceExecutableException(msg, executable.getClass().getName(), executable.getId(), pafe);
      }
    }

    return outerCdp.getGUID();
  }
  
  /**
   * This method updates a CdpServiceExecutable
   * 
   * @param Context context
   * @param String description
   * @param ServiceExecutable executable
   * @returns The GUID of the saved procedure configuration
   * @throws ServiceExecutableException
   */
  public String updateServiceExecutable(Context context, String description, ServiceExecutable executable) throws ServiceExecutableException
  {
    // A null executable also fails this check; the log then shows an empty name.
    if(!(executable instanceof CdpServiceExecutable))
    {
      IllegalArgumentException e = new IllegalArgumentException();
      LOGGER.warning("Unable to save update configuration: name=" + (executable != null ? executable.getName(): ""), e);
      throw e;
    }
    
    ProcedureConfiguration outerCdp = ((CdpServiceExecutable) executable).getData();
    // The stored name is kept and only the description changes, so an update never renames the
    // configuration.
    return saveServiceExecutable(context, outerCdp.getName(), description, executable);
  }

  /**
   * This method restores a CdpServiceExecutable
   * 
   * @param Context context
   * @param String className
   * @param String referenceId
   * @returns CdpServiceExecutable
   * @throws ServiceExecutableException
   */
  public ServiceExecutable restoreServiceExecutable(Context context, String className, String referenceId) throws ServiceExecutableException
  {
    try
    {
      // Only a shell holding the reference ID is built here, with no lookup; whether the
      // configuration exists is checked by recognize(className, ref, context).
      CdpServiceExecutable cdf =  new CdpServiceExecutable(null, getServiceFamily(),getServiceType(), referenceId);
      return cdf;
    }
    catch (ServiceExecutableException sqle)
    {
      LOGGER.warning("Unable to create service executable (" + className + ") with reference ID = " + referenceId, sqle);

      LocalizableString msg = LocalizableString.getLocalizableString("CDP_SE_CANNOT_RETRIEVE_ERR_MSG", "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg");
      throw new ServiceExecutableException(msg, className, referenceId, sqle);
    }
  }

  /**
   * This method deletes a CdpServiceExecutable
   * 
   * @throws ServiceExecutableException
   */
  public void deleteServiceExecutable(Context context, String className, String referenceId) throws ServiceExecutableException
  {
   
    // Deleting by reference goes through the shell from restore, so recognition and the data-type
    // check below still apply.
    ServiceExecutable executable = restoreServiceExecutable(context, className, referenceId);
    
    deleteServiceExecutable(context, executable);
  }

  /**
   * Delete the procedure configuration defined by the ServiceExecutable passed into the method
   * @param Context context
   * @param ServiceExecutable executable
   * @throws ServiceExecutableException
   */
  public void deleteServiceExecutable(Context context, ServiceExecutable executable) throws ServiceExecutableException
  {
    // A null executable is treated as already deleted.
    if (executable == null)
    {
      return;
    }
    
    if (!recognize(executable))
    {
      LocalizableString msg = LocalizableString.getLocalizableString("INVALID_SE_ERR_MSG", "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg");
      throw new ServiceExecutableException(msg, executable.getClass().getName(), executable.getId(), null);
    }
   
    // Recognition can succeed through an inner procedure name, so the data is checked again before
    // it is cast and its GUID used.
    if (!(executable.getData() instanceof ProcedureConfiguration))
    {
      LOGGER.warning("Unable to delete service executable (" + executable.getClass().getName() + ") with reference ID = " + executable.getId() + ": invalid service executable",
          new Object[0]);

      LocalizableString msg = LocalizableString.getLocalizableString("INVALID_SE_ERR_MSG", "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg");
      throw new ServiceExecutableException(msg, executable.getClass().getName(), executable.getId(), null);
    }
    
    try
    {
      ProcedureConfiguration procConfig = (ProcedureConfiguration) executable.getData();
      ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection());
      ProcedureManager procManager = pmFactory.getManager();

      // Only this configuration is deleted; the inner configuration named by its custom attribute
      // is left in place.
      procManager.deleteProcedureConfiguration(procConfig.getGUID());
    }
    catch (Exception e)
    {
      LOGGER.warning("Unable to delete service executable (" + executable.getClass().getName() + ") with reference ID = " + executable.getId(), e);

      LocalizableString msg = LocalizableString.getLocalizableString("SE_CANNOT_DELETE_ERR_MSG", "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg");
      throw new ServiceExecutableException(msg, executable.getClass().getName(), executable.getId(), e);
    }

  }

  /**
   * Validates the CdpServiceExecutable
   * 
   * @param ServiceExecutable executable
   * @throws SSADataValidationException
   * @deprecated
   */
  @Deprecated
  public void validateExecutable(ServiceExecutable executable) throws SSADataValidationException
  {
    // By default, no validation is done for Cdps.
  }

  /**
   * Validates the CdpServiceExecutable
   * 
   * @param executable
   * @param payloadUrnWithPurposes
   * @throws SSADataValidationException
   */
  public void validateExecutable(ServiceExecutable executable, Map<String, String> payloadUrnWithPurposes) throws SSADataValidationException
  {
    // The payload map is not used; validation falls through to the deprecated one-argument form.
    validateExecutable(executable);
  }

  /**
   * Retrieves the supported procedure types for this CDP service executable
   * 
   * @return supported procedure types
   */
  protected abstract Collection<String> getValidOuterDPTypes();

  /**
   * Checks whether this procedure configuration uses an appropriate procedure
   * @param ServiceExecutable executable
   * @return true - the service executable is valid, false otherwise
   */
  @Override
  public boolean recognize(ServiceExecutable executable)
  {
    boolean recognized = false;
    try
    {
      if (!(executable instanceof CdpServiceExecutable))
      {
        return false;
      }

      // getServiceFamily() comes from the implementing handler; a null family on the executable
      // lands in the catch below and yields false.
      if (!executable.getServiceFamily().equals(this.getServiceFamily()))
      {
        return false;
      }

      // make sure the wrapping procedure is one we support
      ProcedureConfiguration cdp = ((CdpServiceExecutable) executable).getData();
      ProcedureInfo proc = (cdp != null) ? cdp.getProcedureInfo() : null;
      String name = (proc != null) ? proc.getName() : null;
      
      String inner_name = null;
      // The cleanup wrapper is the same for every family, so its inner procedure name decides
      // whether this handler owns it.
      if(CdpDeletionExecutable.DELETE_OUTER_DP_NAME.equals(name))
      {
        inner_name = ((CdpServiceExecutable) executable).getOOBProcName();
      }
      
      // A null name or inner name is looked up as is, so the result depends on whether the
      // returned collection accepts or contains null.
      return getValidOuterDPTypes().contains(name) || getValidOuterDPTypes().contains(inner_name);
    }
    catch (Exception e)
    {
      LOGGER.warning("Unable to recognize service executable due to PAF Exception ", e);
      return false;
    }

  }

  /**
   * This method checks of a CdpServiceExecutable can be recognised.
   * 
   * @param String className
   * @param String ref
   * @param Context context
   * @return true if a procedure configuration exists for the reference
   */
  public boolean recognize(String className, String ref, Context context)
  {
    try
    {
      // Both executable classes share one recognition path because a deletion executable is still
      // a CdpServiceExecutable.
      if (!CdpServiceExecutable.class.getName().equals(className) && !CdpDeletionExecutable.class.getName().equals(className))
      {
        return false;
      }

      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(conn);
      ProcedureManager procManager = pmFactory.getManager();
      
      // Any failure, including a missing connection, counts as not recognized rather than an
      // error.
      return procManager.getConfiguration(ref) != null;
    }
    catch (Exception e)
    {
      LOGGER.warning("Unable to recognize service executable with ID " + ref + " (" + className + ")", e);
      return false;
    }
  }

  /**
   * This method returns CONNECTION Context Type
   */
  public Context.ContextType getContextType()
  {
    return Context.ContextType.CONNECTION;
  }

/**
 * This method returns null
 */
  public String getAppModuleClassName()
  {
    return null;
  }

/**
 * This method returns null
 */
  public String getTaskflowRef()
  {
    return null;
  }

/**
 * This method returns null
 */
  @Override
  public String getServiceType()
  {
    return null;
  }

/**
 * This method returns null
 */
  public LocalizableString getDisplayName()
  {
    return null;
  }

/**
 * This method returns the display name
 */
  public LocalizableString getDescription()
  {
    return getDisplayName();
  }

  /**
   * Returns Execution steps
   * 
   * @param StepState root
   * @returns List<ExecutionStep>
   */

  private List<ExecutionStep> getDPExecutionSteps(StepState root)
  {
    List<StepState> dpSteps = null;
    List<ExecutionStep> execSteps = Collections.emptyList();
    EMExecutionContext ec = EMExecutionContext.getExecutionContext();
    Locale locale = ec.getLocale();
    // A root with no children yields an empty list, so fetchPrimaryExecutionSteps never reaches
    // its fall-back to the root itself from here.
    if (root != null && root.getChildren() != null && root.getChildren().size() > 0)
    {
      dpSteps = fetchPrimaryExecutionSteps(root);

      if (dpSteps != null && !dpSteps.isEmpty())
      {
        execSteps = new ArrayList<ExecutionStep>();

        for (StepState dpStep : dpSteps)
        {
          ExecutionStepImpl execStep = new ExecutionStepImpl();
          // The step name is localized for the caller's locale from the execution context.
          execStep.setName(dpStep.getStep().getDisplayName().getString(locale));
          execStep.setBeginDate(dpStep.getStartTime());
          execStep.setStatus(dpStep.getStatus());
          // The step's job ID serves as its step ID.
          execStep.setStepId(dpStep.getJobID());
          execStep.setEndDate(dpStep.getEndTime());
          execSteps.add(execStep);
        }
      }
      
    }

    return execSteps;
  }

  /**
   * Returns Primary execution steps
   * 
   * @param StepState root
   * @returns List<dpSteps>
   */
  private List<StepState> fetchPrimaryExecutionSteps(StepState root)
  {
    List<StepState> dpSteps = null;
    if (root != null)
    {
      dpSteps = new ArrayList<StepState>();

      // take the direct children of the root, or the root itself if it has none
      if (root.getChildren() != null && root.getChildren().size() >= 1)
      {
        for (StepState childStep : root.getChildren())
        {
          dpSteps.add(childStep);
        }
      }
      else
      {
        dpSteps.add(root);
      }
    }

    return dpSteps;
  }


  /**
   * This method Gets the Execution Steps
   */
  public List<ExecutionStep> getExecutionSteps(RequestInfo requestInfo)
  {
    Connection conn = null;
    StepState root = null;
    List<ExecutionStep> steps = Collections.emptyList();

    if (requestInfo != null)
    {
      try
      {
        conn = EMExecutionContext.getExecutionContext().getConnection();
        ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
        ProcedureExecutionManager exeMgr = factory.getExecutionManager();
        String executionId = requestInfo.getBeginInstanceGuid();
        // Only the first execution for the submission is used; an empty result yields no steps.
        List<?> infos = exeMgr.getExecutionInfosBySubmissionID(executionId);
        ProcedureExecutionInfo info = infos.isEmpty() ? null : (ProcedureExecutionInfo) infos.get(0);
        if (info != null)
        {
          ProcedureExecution proc = exeMgr.getExecution(info.getGUID());
          if (proc != null)
          {
            root = proc.getExecutionRoot();
            steps = getDPExecutionSteps(root);
          }
        }

      }
      catch (SQLException e)
      {
        LOGGER.severe("SQL Exception caught while fetching the ExecutionSteps ", e);
      }
      catch (PAFException e)
      {
        LOGGER.severe("PAF Exception caught while fetching the ExecutionSteps ", e);
      }
    }
    // On SQL or PAF errors the empty list is returned, so callers cannot tell a failure from a
    // request that has no steps.
    return steps;

  }

}
