/*
 * Backs the wizard page for discovering an ExaScale target. It holds the form state for two ways
 * of supplying a credential wallet: a file uploaded from the local browser, or a wallet on a
 * remote host picked through a remote file browser. It also holds the credential segment beans for
 * the host and for ExaScale. Several accessors read or write the ExaScale target in the shared
 * wizard model from DbmDiscoveryWizardPageModel, so that target must exist before the URL setters
 * run. isExascaleDiscoveryRequired decides whether the step applies and caches the reason it does
 * not. An uploaded wallet is copied into a new timestamped folder under the instance's keystores
 * directory.
 */
package oracle.sysman.xa.dbmdiscovery.ui.pageModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.rfb.RfbHostBean;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.AgentCommand;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.DbmDiscoveryWizardModel;

import org.apache.myfaces.trinidad.model.UploadedFile;

public class ExaScalePageModel
{
  private static final Logger m_log = Logger.getLogger(ExaScalePageModel.class);
  /**
   * The locale and message bundle are resolved once, when the instance is created, from the
   * execution context current at that time.
   */
  Locale                      m_locale = EMExecutionContext.getExecutionContext().getLocale();
  ResourceBundle              m_msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg",
                                                                     m_locale);
  
  
  private UploadedFile m_localCredentialWalletFile;
  private String       m_localCredentialWalletPwd;
  private String       m_localWalletUserId = "";
  private String       m_localWalletRestUrl = "";
  private boolean      m_localOption = true;
  /**
   * Set by copyCredentialWalletToOMS to the copied wallet file after a successful copy, and reset
   * to null when the copy fails.
   */
  private Path         m_omsWalletAboslutePath = null;
  
  private boolean                         m_remoteOption = false;
  private String                          m_remoteHost   = "";
  private RfbHostBean                     m_rfbHostBean;
  /**
   * Map handed to the remote file browser as its return-value holder; setRfbReturnValue replaces
   * the whole map.
   */
  private HashMap                         rfbReturnValue = new HashMap();
  private DbmDiscoveryTargetsCredSegmentBean m_remoteHostTargetCredsSegmentBean;
  private DbmDiscoveryTargetsCredSegmentBean m_exascaleTargetCredsSegmentBean;
  /**
   * Credential used by prepareRfbHostBean to run the ssh command and attached to the browser bean.
   * While it is null, the ssh call throws, which is caught and logged.
   */
  private EMCredentialReference       m_remoteHostSelctedCredRef = null;
  private String                      m_remoteFileName    = "";
  private String                      m_remoteCredentialWalletPwd;
  private String                      m_remoteWalletUserId = "";
  private String                      m_remoteWalletRestUrl = "";
  private String                      m_remoteHostCredDetails   = "";
  private String                      m_exascaleCredDetails   = "";
  private boolean                     m_avoidExaScaleDisc = false;
  
  
  /**
   * Null means the checks have not run yet. Once this holds a non-empty reason,
   * isExascaleDiscoveryRequired returns false at once without checking the model again.
   */
  private String       m_exaScaleDiscMessage = null;

  private boolean      m_promoteExaScaleDisc = false;

  public final static String LOCAL_HOST = "local";
  public final static String REMOTE_HOST  = "remote";
  
  public ExaScalePageModel()
  {
     // Only the ExaScale credential segment is built here; the remote host segment exists only
     // after prepareHostCredRef is called. The detail strings start as placeholder text until a
     // selection replaces them.
     prepareExascaleCredRef() ; 
     this.m_remoteHostCredDetails = "<No Credentials selected>" ;
     this.m_exascaleCredDetails = "<No Credentials selected>" ;
     
     this.m_remoteFileName = "<No Wallet selected>"  ;
    
  }


  public String getExaScaleName()
  {
    String exaScaleName = "";
    DbmDiscoveryWizardModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
    // Gives an empty string when the model has no ExaScale target or its name is null or empty.
    if(model.getExaScaleTgt() != null  && !TextUtil.isNullOrEmpty(model.getExaScaleTgt().getTargetName()))
    {
      exaScaleName =  model.getExaScaleTgt().getTargetName();
    }
    else
    {
      return exaScaleName;
    }
    
    return exaScaleName;
  }

  
  public void setExaScaleName(String exaScaleName)
  {
  }
  
  public  void prepareHostCredRef(){
      // A new Random with the fixed seed 99999 returns the same first nextInt on every call. The
      // segment id suffix is therefore identical on each call, and prepareExascaleCredRef yields
      // the same one.
      Random m_randomNumberGenerator= new Random(99999);
      m_remoteHostTargetCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("agentHostCreds_"+
      m_randomNumberGenerator.nextInt(),"host");
      // New credentials entered in this segment are always saved; setApplyInputChanges is then
      // called on the wrapper.
      m_remoteHostTargetCredsSegmentBean.getEmCredsSegmentBean().setAlwaysSaveNewCred(true);
      m_remoteHostTargetCredsSegmentBean.setApplyInputChanges();
  }
  
  public  void prepareExascaleCredRef(){
      Random m_randomNumberGenerator= new Random(99999);
      m_exascaleTargetCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("agentHostCreds_"+
      m_randomNumberGenerator.nextInt(),"oracle_exascale");
      m_exascaleTargetCredsSegmentBean.getEmCredsSegmentBean().setAlwaysSaveNewCred(true);
      m_exascaleTargetCredsSegmentBean.setApplyInputChanges();
  }
  
  public String getPrimaryAgentUrl()
  {
      String primaryAgentUrl = "";
      DbmDiscoveryWizardModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
      // Guards on the target's name, not on the URL, so the returned URL can still be null when
      // the target has a name but no monitoring agent.
      if(model.getExaScaleTgt() != null  && !TextUtil.isNullOrEmpty(model.getExaScaleTgt().getTargetName()))
      {
        primaryAgentUrl =  model.getExaScaleTgt().getMonitoringAgentUrl();
      }
      else
      {
        return primaryAgentUrl;
      }
      
      return primaryAgentUrl;
    }
    
    public void setPrimaryAgentUrl(String primaryAgentUrl)
    {
      // Unlike the getter, there is no null check: this throws if the model has no ExaScale target
      // yet. The same holds for setBackupAgentUrl.
      DbmDiscoveryWizardModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
      model.getExaScaleTgt().setMonitoringAgentUrl(primaryAgentUrl);
    }
    
    public String getBackupAgentUrl()
    {
      String backupAgentUrl = "";
      DbmDiscoveryWizardModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
      if(model.getExaScaleTgt() != null  && !TextUtil.isNullOrEmpty(model.getExaScaleTgt().getTargetName()))
      {
        backupAgentUrl =  model.getExaScaleTgt().getBackupAgentUrl();
      }
      else
      {
        return backupAgentUrl;
      }
      
      return backupAgentUrl;
    }
    
    public void setBackupAgentUrl(String backupAgentUrl)
    {
      DbmDiscoveryWizardModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
      model.getExaScaleTgt().setBackupAgentUrl(backupAgentUrl);
    }


  public String getRemoteHost()
  {
    return m_remoteHost;
  }

  public void setRemoteHost(String remoteHost)
  {
    this.m_remoteHost = remoteHost;
  }
  
  

  /**
   * The checks run in a fixed order: the cached reason first, then "discovered but not
   * associated", "already discovered", "not supported" and "not configured". The first one that
   * matches stores its localized reason and returns false. The method returns true only when none
   * match, and the reason then stays null.
   */
  public boolean isExascaleDiscoveryRequired()
  {
      DbmDiscoveryWizardModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
      if(m_exaScaleDiscMessage != null && !"".equals(m_exaScaleDiscMessage))
      {
        return false;
      }
      
      else
      { 
        if(model.getExaScaleDiscovery().isExaScaleDiscoveredNotAssoc())
        {
          // The name of the already discovered but unassociated ExaScale target is substituted
          // into the bundle's message pattern.
          m_exaScaleDiscMessage = MessageFormat.format(m_msgBundle.getString("EXA_SCALE_ALREADY_DISC_NOT_ASSOC"),model.getExaScaleDiscovery().getExaScaleDiscoveredNameNotAssoc());
          return false;
        }
        if(model.getExaScaleDiscovery().isExaScaleDiscovered())
        {
          m_exaScaleDiscMessage = m_msgBundle.getString("EXA_SCALE_ALREADY_DISC_INSTR");
          return false;
        }
        if(!model.getExaScaleDiscovery().isExaScaleSupport())
        {
          m_exaScaleDiscMessage = m_msgBundle.getString("EXA_SCALE_STEP_NOT_SUPPORT_EXA_SCALE_INSTR");
          return false;
        }
        if(!model.getExaScaleDiscovery().isExaScaleConfigured())
        {
          m_exaScaleDiscMessage = m_msgBundle.getString("EXA_SCALE_STEP_NOT_CONFIG_INSTR");
          return false;
        }
      }
    
    return true;
  }
  
  //returns the message explaining why ExaScale discovery is not required
  public String getExascaleDiscMessage()
  {
    // Runs the checks lazily, for their side effect on the cached reason. The result is still null
    // when discovery is required.
    if(m_exaScaleDiscMessage == null )
    {
      isExascaleDiscoveryRequired();
    }
    return m_exaScaleDiscMessage;
  }
  
  public void setPromoteExaScaleDisc(boolean m_promoteExaScaleDisc)
  {
    this.m_promoteExaScaleDisc = m_promoteExaScaleDisc;
  }


  public boolean isPromoteExaScaleDisc()
  {
    return m_promoteExaScaleDisc;
  }
  
  

  
  /**
   * The file is stored even when the copy fails. The returned flag is the copy outcome from
   * processCredWallet.
   */
  public boolean setLocalCredentialWalletFile(UploadedFile m_credentialWalletFile)
  {
    this.m_localCredentialWalletFile = m_credentialWalletFile;
    return processCredWallet(m_localCredentialWalletFile);
  }
  
  
  public void setOmsWalletAboslutePath(Path m_omsWalletAboslutePath)
  {
    this.m_omsWalletAboslutePath = m_omsWalletAboslutePath;
  }


  public Path getOmsWalletAboslutePath()
  {
    return m_omsWalletAboslutePath;
  }
  

  /**
   * Any failure, including a rejected file name, is shown to the user as an ADF error dialog with
   * the exception message and reported as false, not thrown.
   */
  private boolean processCredWallet(UploadedFile localCredentialWalletFile)
  {
    try
    {
        copyCredentialWalletToOMS(localCredentialWalletFile.getFilename(), localCredentialWalletFile.getInputStream());
        return true;
    }
    catch (Exception e)
    {

      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", e.getMessage(), true);
      return false;
    }
  }


  /**
   * baseDir is joined by plain string concatenation, so it must end with a separator. The result
   * looks like <baseDir>keystores/oracle_exascale/<exaScaleName>/<millis>/<fileName>, a fresh
   * folder for each upload. An empty ExaScale name leaves an empty path segment.
   */
  public void copyCredentialWalletToOMS(String fileName, InputStream credWalletInputStream) throws IOException, Exception
  {
    try
    {
      String baseDir = ConfigManager.getSysmanDirForInstance();
      String copyDestDirLocation =  baseDir +"keystores"+File.separator+
      "oracle_exascale"+File.separator+getExaScaleName()+File.separator+System.currentTimeMillis();
      Path destDirPath = Paths.get(copyDestDirLocation);
      Path walletPath = destDirPath.resolve(fileName).normalize();
      // Rejects names that would leave the upload folder. For example, "../w.p12" normalizes to
      // .../<exaScaleName>/w.p12, whose parent is not the <millis> folder, so an IOException is
      // thrown. A name containing a sub-folder such as "a/w.p12" is rejected the same way.
      if (!destDirPath.normalize().equals(walletPath.getParent()))
      {
        throw new IOException("Invalid wallet file name: " + fileName);
      }
      if (!Files.exists(destDirPath))
      {
        Files.createDirectories(destDirPath);
      }
      m_omsWalletAboslutePath = walletPath;
      // An existing file at the target path is overwritten.
      Files.copy(credWalletInputStream, m_omsWalletAboslutePath, StandardCopyOption.REPLACE_EXISTING);
      // The model records the per-target folder without the timestamp, that is, the parent of
      // every upload folder made for this ExaScale name.
      String exaScaleWalletFolderLocation = baseDir +"keystores"+File.separator+"oracle_exascale"+File.separator+getExaScaleName();
      DbmDiscoveryWizardModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
      model.getExaScaleDiscovery().setExaScaleWalletFolderLocation(exaScaleWalletFolderLocation);
    }
    catch (Exception e)
    {
      // Clears the path so that a failed upload never leaves a path to a partial or missing file,
      // then logs and rethrows to processCredWallet.
      m_omsWalletAboslutePath = null;
      m_log.entering(getClass().getName(), "copyCredentialWalletToOMS");
      m_log.severe(e.getMessage());
      throw e;
    }
    finally
    {
      // The uploaded stream is closed on both the success and the failure path.
      if (credWalletInputStream != null)
      {
        credWalletInputStream.close();
      }
    }
  }
  
  
  public UploadedFile getLocalCredentialWalletFile()
  {
    return m_localCredentialWalletFile;
  }

 
  public void setLocalCredentialWalletPwd(String m_localCredentialWalletPwd)
  {
    this.m_localCredentialWalletPwd = m_localCredentialWalletPwd;
  }


  public String getLocalCredentialWalletPwd()
  {
    return m_localCredentialWalletPwd;
  }

  
  public void setLocalWalletUserId(String m_localWalletUserId)
  {
    this.m_localWalletUserId = m_localWalletUserId;
  }


  public String getLocalWalletUserId()
  {
    return m_localWalletUserId;
  }


  public String getLocalWalletRestUrl()
  {
    return m_localWalletRestUrl;
  }

  public String getExascaleRestUrl()
  {
    if(m_localWalletRestUrl != null && !m_localWalletRestUrl.equals(""))
    {
      return "https://" + m_localWalletRestUrl + "/exascaleapi/v1";
    }
    else
    {
      return "";
    }
  }
  
  public void setLocalWalletRestUrl(String m_localWalletRestUrl)
  {
    // Writes the model's REST URL property before storing the value locally.
    // setRemoteWalletRestUrl writes the same model property, so whichever setter runs last decides
    // it; both throw if the model has no ExaScale target.
    DbmDiscoveryWizardModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
    model.getExaScaleTgt().setInstPropRestURL(m_localWalletRestUrl);
    this.m_localWalletRestUrl = m_localWalletRestUrl;
  }
  
  
  
  public void setRfbHostBean(RfbHostBean m_rfbHostBean)
  {
    this.m_rfbHostBean = m_rfbHostBean;
  }


  public RfbHostBean getRfbHostBean()
  {
    return m_rfbHostBean;
  }


  public void setRfbReturnValue(HashMap rfbReturnValue)
  {
    this.rfbReturnValue = rfbReturnValue;
  }


  public void setRemoteHostTargetCredsSegmentBean(DbmDiscoveryTargetsCredSegmentBean m_remoteHostTargetCredsSegmentBean)
  {
    this.m_remoteHostTargetCredsSegmentBean = m_remoteHostTargetCredsSegmentBean;
  }


  public DbmDiscoveryTargetsCredSegmentBean getRemoteHostTargetCredsSegmentBean()
  {
    return m_remoteHostTargetCredsSegmentBean;
  }


  public void setRemoteCredentialWalletPwd(String m_remoteCredentialWalletPwd)
  {
    this.m_remoteCredentialWalletPwd = m_remoteCredentialWalletPwd;
  }


  public String getRemoteCredentialWalletPwd()
  {
    return m_remoteCredentialWalletPwd;
  }


  public void setRemoteWalletUserId(String m_remoteWalletUserId)
  {
    this.m_remoteWalletUserId = m_remoteWalletUserId;
  }


  public String getRemoteWalletUserId()
  {
    return m_remoteWalletUserId;
  }


  public void setRemoteWalletRestUrl(String m_remoteWalletRestUrl)
  {
    DbmDiscoveryWizardModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
    model.getExaScaleTgt().setInstPropRestURL(m_remoteWalletRestUrl);
    this.m_remoteWalletRestUrl = m_remoteWalletRestUrl;
  }


  public String getRemoteWalletRestUrl()
  {
    return m_remoteWalletRestUrl;
  }


  public void setLocalOption(boolean m_localOption)
  {
    this.m_localOption = m_localOption;
  }


  public boolean isLocalOption()
  {
    return m_localOption;
  }


  public void setRemoteOption(boolean m_remoteOption)
  {
    this.m_remoteOption = m_remoteOption;
  }


  public boolean isRemoteOption()
  {
    return m_remoteOption;
  }


  public void setRemoteFileName(String m_remoteFileName)
  {
    this.m_remoteFileName = m_remoteFileName;
  }


  public String getRemoteFileName()
  {
    return m_remoteFileName;
  }
  
  
  
  /**
   * Builds a fresh browser bean for m_remoteHost. It looks up the host's agent URL, runs "echo
   * $HOME" over ssh with the selected credential and uses the trimmed output as the starting
   * folder. On any failure the error is only logged and the bean is returned without a starting
   * path. Browsing is never restricted to that folder.
   */
  public RfbHostBean prepareRfbHostBean()
  {
    m_rfbHostBean = new RfbHostBean(m_remoteHost);
   
    try {
       String agentUrl = TargetManager.getInstance().getAgentEmdUrl(m_remoteHost, "host");
       AgentCommand ag = new AgentCommand(agentUrl, "host", m_remoteHost);
      String userHomePath = ag.runSshCommandOnServer(m_remoteHost,
        m_remoteHostSelctedCredRef.getCredential(),"echo $HOME",null);
      if(userHomePath != null)
        m_rfbHostBean.setStartingPath(userHomePath.trim());
    }catch (TargetException te){
      m_log.severe("Exception occurred in prepareRfbHostBean:", te);
    }catch(Exception exc){
      m_log.severe("Exception occurrd while running agent command to get user home", exc);
    }
    m_rfbHostBean.setRestrictToStartingPath(false);
    m_rfbHostBean.setCredentialReference(this.m_remoteHostSelctedCredRef);
    return m_rfbHostBean;
  }
  
  /**
   * Returns a one-element list holding the current bean, which is null if prepareRfbHostBean has
   * not run.
   */
  public ArrayList getRemoteHostListDirectoryBrowser()
  {

    ArrayList list = new ArrayList();
    list.add(m_rfbHostBean);

    return list;
  }
  
  /**
   * These fixed values configure the remote file browser: single selection, display type RFS_ALL,
   * tree view on and "rfbKey" as the selection key.
   */
  public String getSelectionTypeDirectoryBrowser()
  {
    return "single";
  }

  public String getDisplayTypeDirectoryBrowser()
  {
    return "RFS_ALL";
  }
  
  public boolean isShowTreeRFB()
  {
    return true;
  }
  public HashMap getReturnValueDirectoryBrowser()
  {
    return rfbReturnValue;
  } 
  public String getFileSelKeyDirectoryBrowser()
  {
    return "rfbKey";
  } 
  
  
  /**
   * Any value other than "local", including null, selects the remote option. The two flags are
   * always set as opposites here.
   */
  public void setHostOptionSelected(String option)
  {
    if(LOCAL_HOST.equals(option))
    {
      m_localOption = true;
      m_remoteOption = false;
    }
    else
    {
      m_remoteOption = true;
      m_localOption = false;
    }
  }
  
  /**
   * Decided by the local flag alone; the remote flag is not consulted.
   */
  public String getHostOptionSelected()
  {
    if(m_localOption)
      return LOCAL_HOST;
    
    return REMOTE_HOST;
  }

public void setAvoidExaScaleDisc(boolean m_avoidExaScaleDisc)
  {
    this.m_avoidExaScaleDisc = m_avoidExaScaleDisc;
  }


    public boolean isAvoidExaScaleDisc()
  {
    return m_avoidExaScaleDisc;
  }


    public void setRemoteHostCredDetails(String m_remoteHostCredDetails)
  {
    this.m_remoteHostCredDetails = m_remoteHostCredDetails;
  }


    public String getRemoteHostCredDetails()
  {
    return m_remoteHostCredDetails;
  }


    public void setRemoteHostSelctedCredRef(EMCredentialReference m_remoteHostSelctedCredRef)
  {
    this.m_remoteHostSelctedCredRef = m_remoteHostSelctedCredRef;
  }


    public EMCredentialReference getRemoteHostSelctedCredRef()
  {
    return m_remoteHostSelctedCredRef;
  }


    public void setExascaleTargetCredsSegmentBean(DbmDiscoveryTargetsCredSegmentBean m_exascaleTargetCredsSegmentBean)
  {
    this.m_exascaleTargetCredsSegmentBean = m_exascaleTargetCredsSegmentBean;
  }


    public DbmDiscoveryTargetsCredSegmentBean getExascaleTargetCredsSegmentBean()
  {
    return m_exascaleTargetCredsSegmentBean;
  }


    public void setExascaleCredDetails(String m_exascaleCredDetails)
  {
    this.m_exascaleCredDetails = m_exascaleCredDetails;
  }


    public String getExascaleCredDetails()
  {
    return m_exascaleCredDetails;
  }
}
