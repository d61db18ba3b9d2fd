package oracle.sysman.sdkImpl.core.regions.ui.jobs.procedure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.faces.application.FacesMessage;

import oracle.sysman.core.sec.credstore.ui.EMCredsSegmentBeanImpl;
import oracle.sysman.emSDK.core.job.cred.CredentialBindingDef;
import oracle.sysman.emSDK.core.job.cred.CredentialUsageDef;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.Step;
import oracle.sysman.emSDK.core.job.procedure.TargetListDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.ui.InterviewContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emdrep.jobs.cred.CredentialUtil;
import oracle.sysman.emdrep.jobs.procedure.impl.FileTransferStepImpl;
import oracle.sysman.emdrep.jobs.procedure.impl.configuration.TargetImpl;
import oracle.sysman.emdrep.jobs.procedure.util.JCLUtil;

/*
 * This class extends from AbstractSubInterviewBean class and provides support to let user enter 
 * credential information that happens to be input in various steps in the procedure flow. Various 
 * credentials will be defined in proc. 
 * 
 * @see AbstractSubInterviewBean
 *
 */
public class CredentialsSubInterviewBean extends AbstractSubInterviewBean 
{
  private Locale m_locale = null;
  private InterviewContext m_ctx = null;
  private Map<String, EMCredsSegmentBean> m_credBeans = new HashMap<String, EMCredsSegmentBean>();
  private Map<String, Map<String, EMCredsSegmentBean>> m_targetListToCredBeans = 
                                                 new HashMap<String, Map<String, EMCredsSegmentBean>>();
  private List<TargetListDef> m_targetLists = new ArrayList<TargetListDef>();
  private String   m_targetListName;
  private boolean m_refreshGenericCredsBean = false;
  private boolean m_refreshPrivCredsBean = false;
  protected final static String GENERIC_CREDS = "defaultHostCred";
  protected final static String PRIV_CREDS = "priv_creds";
  
  // Target type required to render Show as Substitution Parameters for ssh key panel 
  // in interview page. Internal use only. 
  private static final String HOST_TYPE = "host";
  
  // Appended to the credential usage name when creating the credentials segment bean.
  private static final String INSTANCE_SUFFIX = "_instance";
  private static final String HOST_CREDS_PRIV = "HostCredsPriv";
  
  private static final Logger s_log = Logger.getLogger(CredentialsSubInterviewBean.class);
  private boolean m_crossUsagesErrorMsgSet = false;
  
  public CredentialsSubInterviewBean(InterviewContext ctx, TargetListDef tl, Locale locale) 
  {
    super();
    m_locale = locale;
    m_ctx = ctx;
    m_targetLists.add(tl);
    internalSetTargetList(tl);
  }


  /**
   * Takes the caller's list as is rather than copying it, and starts on its first entry, so an
   * empty list throws.
   */
  public CredentialsSubInterviewBean(InterviewContext ctx, List<TargetListDef> tls, Locale locale) 
  {
    super();
    m_locale = locale;
    m_ctx = ctx;
    m_targetLists = tls;
    internalSetTargetList(tls.get(0));
  }
  
  /**
   * Switching target lists resets both refresh flags even when the cached bean map is reused, so
   * the facelet rebinds to the beans of the newly selected list.
   */
  private void internalSetTargetList(TargetListDef tl) 
  {
    m_targetListName = tl.getName();
    m_refreshGenericCredsBean = true;
    m_refreshPrivCredsBean = true;
    // Beans are built once per target list name and cached; later switches reuse them, keeping
    // values already entered.
    m_credBeans = m_targetListToCredBeans.get(m_targetListName);
    if( m_credBeans != null ) 
      return;
    m_credBeans = new HashMap<String, EMCredsSegmentBean>();
    m_targetListToCredBeans.put(m_targetListName, m_credBeans);
    Set<String> credUsagesEmployed = new HashSet<String>();
    List<Step> allSteps = new ArrayList<Step>();
    // Only enabled steps are scanned, so usages bound only by disabled steps are skipped unless
    // they are defaults.
    allSteps.addAll(m_ctx.getCurrentProcedure().getEnabledSteps());
    // Gather all the credential usage templates that are being used in enabled steps.
    for( Step step : allSteps ) 
    {
      // File transfer steps expose their credential bindings through a separate method.
      List<CredentialBindingDef> credBindings = (step instanceof FileTransferStepImpl) ?
                                                  ((FileTransferStepImpl)step).getFileTransferCredentialBindingDefs() :
                                                  step.getCredentialBindingDefs();
      for( CredentialBindingDef binding : credBindings ) 
      {
        credUsagesEmployed.add(binding.getReference());
      }
    }
    
    // Add all default credential template usages along with non-default credential templates that are 
    // used in enabled steps.
    List<CredentialUsageDef> creds = tl.getCredentialUsageDefs();
    for( CredentialUsageDef cred : creds ) 
    {
      // A usage gets a bean if it is marked default or some enabled step references it; duplicate
      // usages overwrite the earlier bean.
      if( cred.isDefault() || credUsagesEmployed.contains(cred.getUsage()) ) 
      {
        m_credBeans.put(cred.getUsage(), createCredsBean(cred));
        prepopulateCredsBean(cred.getUsage()); 
      }
    }  
  }
  
  
  /* Prepopulate Credential bean from the preferred credential GUID associated with
   * the first target in the target list. */
  private void prepopulateCredsBean(String usage)
  {
    // Runs right after the bean is put in m_credBeans, so the lookup finds it.
    EMCredsSegmentBean bean = m_credBeans.get(usage); 
    // Without a target there is nothing to prepopulate the credentials from.
    ProcedureConfiguration config = m_ctx.getConfiguration();
    TargetList tl = config.getConfigData().getTargetList(m_targetListName);
    List<Target> targets = tl.getValues();

    if (targets.size() < 1)
    {
      return;
    }

    // Only the first target's preferred credentials are used, even when the list has several
    // targets.
    Target target = targets.get(0);
    Map<String, String> usageCredguidMap = 
      ((TargetImpl)target).getTargetCredentialsObject().getRawCredentialsMap ();

    String guid = null;
    EMCredentialReference ref = null;
    try
    {
      guid = usageCredguidMap.get(usage);

      //If no preferred guid is set, there is nothing to prepopulate
      if ( JCLUtil.isEmpty(guid))
        return;

      ref = CredentialUtil.getEMCredentialReferenceByGuid(EMSecurityContext.getSecurityContext(), guid);
      // If createCredsBean failed and returned null, there is no bean to prepopulate.
      if (bean == null)
        return;
      bean.setCredentialReference(ref, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
    }
    catch (EMCredentialException e)
    {
      // Missing references and missing privileges each get their own per-usage warning; any other
      // code falls into the shared one-time error.
      EMCredentialException.ErrorCode code = e.getErrorCode();
      if (code == EMCredentialException.ErrorCode.ReferenceNotFound)
      {
        BeansUtil.addMessage(FacesMessage.SEVERITY_WARN, BeansUtil.getLocalizedString("ERR_CREDS_RELATED_SUMMARY"),
            BeansUtil.getLocalizedString("ERR_CRED_REF_NOT_FOUND", new String[]{usage}));
      }
      else if (code == EMCredentialException.ErrorCode.InsufficientPrivilege)
      { 
        BeansUtil.addMessage(FacesMessage.SEVERITY_WARN, BeansUtil.getLocalizedString("ERR_CREDS_RELATED_SUMMARY"),
            BeansUtil.getLocalizedString("ERR_NO_PERMISSION_ON_CRED_REF", new String[]{usage}));
      }
      else
      {
        oneTimeErrMsgAcrossCreds(usage, "Unexpected error code in EMCredentialException.", e);
      }
    }
    catch (CredentialException e)
    {
      oneTimeErrMsgAcrossCreds(usage, "Error while retrieving credential reference.", e);
    }
  } 
  
  /**
   * Logs every failure, but adds the generic retrieval error message at most once per bean
   * instance, however many usages fail.
   */
  private void oneTimeErrMsgAcrossCreds(String usage, String errMsg, Exception e)
  {
    if (s_log.isFinestEnabled())
    {
      s_log.finest("Error while retrieving '" + usage + "':" + errMsg, e);
    }
    if (!m_crossUsagesErrorMsgSet)
    {
      BeansUtil.addMessage(FacesMessage.SEVERITY_ERROR, BeansUtil.getLocalizedString("ERR_CREDS_RELATED_SUMMARY"),
                                     BeansUtil.getLocalizedString("ERR_CRED_RETRIEVAL"));
      m_crossUsagesErrorMsgSet = true;
    }
  }

  /*
   * Based on if Generic credential has been set databinding is done 
   * on the facelet
   */
  public boolean isContainingGenericCreds()
  {
    return (m_credBeans.get(CredentialsSubInterviewBean.GENERIC_CREDS) != null ? true : false);
  }
  
  protected Map<String, EMCredsSegmentBean> getCredBeans()
  {
    return m_credBeans;
  }

  protected Map<String, Map<String, EMCredsSegmentBean>> getTargetListCredBeansMap()
  {
    return m_targetListToCredBeans;
  }

  /*
   * Returns if backing bean is required to be refreshed.
   */
  public boolean isRefreshGenericCredsBean()
  {
    return m_refreshGenericCredsBean;
  }

  /**
   * Reading the bean clears the refresh flag, so isRefreshGenericCredsBean reports true only until
   * the first fetch after a list switch.
   */
  public EMCredsSegmentBean getGenericCredsBean()
  {
    m_refreshGenericCredsBean = false;
    return m_credBeans.get(CredentialsSubInterviewBean.GENERIC_CREDS);
  }

  /*
   * Based on if Private credential has been set databinding is done 
   * on the facelet
   */
  public boolean isContainingPrivCreds()
  {
    return (m_credBeans.get(CredentialsSubInterviewBean.PRIV_CREDS) != null ? true : false);
  }

  /*
   * Returns if backing bean is required to be refreshed.
   */
  public boolean isRefreshPrivCredsBean()
  {
    return m_refreshPrivCredsBean;
  }
  
  /**
   * Same read-clears-flag rule as getGenericCredsBean, for the privileged credentials bean.
   */
  public EMCredsSegmentBean getPrivCredsBean()
  {
    m_refreshPrivCredsBean = false;
    return m_credBeans.get(CredentialsSubInterviewBean.PRIV_CREDS);
  }
  
  
  /**
   * Returns null if any setter throws, since the cast result is assigned only after all settings
   * succeed.
   */
  private EMCredsSegmentBean createCredsBean(CredentialUsageDef credUsageDef)
  {
    // Example: usage "priv_creds" gives the bean name "priv_creds_instance".
    EMCredsSegmentBean credsSegmentBean = 
        EMCredentialObjectFactory.createCredsSegmentBean (credUsageDef.getUsage() + INSTANCE_SUFFIX);

    // set default EMCredsSegmentBean properties
    EMCredsSegmentBeanImpl credsSegmentBeanImpl = null;
    try
    {
      credsSegmentBean.setTitle(null);
      credsSegmentBean.setInstruction(null);

      //TODO: app specific string
      credsSegmentBean.setAuthenticatingTargetType(credUsageDef.getAuthTargetType());

      //TODO: app specific string
      String stripeName = "TARGETS";
      credsSegmentBean.setStripeName(stripeName);

      // Target type required to render Show as Substitution Parameters for ssh key panel in interview page. Internal use only.
      credsSegmentBean.setTarget("", HOST_TYPE);

      credsSegmentBean.setMode (EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      // Input settings are applied after the mode is set and before save behaviour is configured.
      credsSegmentBean.applyInputSettings();
      credsSegmentBean.setAlwaysSaveNewCred(true);

      credsSegmentBeanImpl = (EMCredsSegmentBeanImpl)credsSegmentBean;
      
      // Privileged host credentials use the HostCredsPriv preferred credential name.
      if(PRIV_CREDS.equals(credUsageDef.getUsage())) 
      {
        credsSegmentBeanImpl.setPrefCredName(HOST_CREDS_PRIV);
      }
    }
    catch (EMCredentialException e)
    {
      if (s_log.isFinestEnabled()){
        s_log.finest("Could not initialize Credenitals Bean to interview Credentials.", e);
      }
      BeansUtil.addMessage(FacesMessage.SEVERITY_ERROR, getLocalizedString("ERR_CREDS_RELATED_SUMMARY"),
                           getLocalizedString("ERR_BUILDING_CRED_BEAN"));
    }
    return credsSegmentBeanImpl;
  }

  // ----------------------------------------------
  // AbstractSubInterviewBean implemented methods
  // ----------------------------------------------
  @Override
  public String getStepDisplayName() 
  {
    return getLocalizedString("CREDENTIALS_STEP");
  }

  @Override
  public String getInstruction() 
  {
    return getLocalizedString("CREDENTIALS_STEP_MSG");
  }

  /**
   * Null, the current name, or a name not among m_targetLists leaves the selection unchanged.
   */
  public void setTargetListName(String targetListName) 
  {
    if( targetListName == null || targetListName.equals(m_targetListName) ) 
      return;
    
    for( TargetListDef tl : m_targetLists ) 
    {
      if( targetListName.equals(tl.getName()) ) 
      {
        internalSetTargetList(tl);
        return;
      }
    }
  }
  
  public String getTargetListName() 
  {
    return m_targetListName;
  }
  
  public List<TargetListDef> getTargetLists() {
    return m_targetLists;
  }
  
  /**
   * Unlike setTargetListName, this accepts a list not in m_targetLists and does not skip when it
   * is already selected.
   */
  public void setTargetList(TargetListDef targetList) 
  {
    internalSetTargetList(targetList);
  }

}
