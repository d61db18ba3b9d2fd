package oracle.sysman.ha.dataguard.ui.farsync;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.db.config.ui.common.DBConfigTargetSelector;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ha.dataguard.model.DataGuardUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * View class for the far sync details page
 */
public class FarSyncDetailsView
{
  private static final Log4jLogger s_log = Log4jLogger.getInstance(FarSyncDetailsView.class);
  
  private FarSyncDataBean m_dataBean;
  private FarSyncBasePageModel m_detailsModel;
  private boolean isStorageAsm = false;

  /**
   *  constructor
   */
  public FarSyncDetailsView()
  {
    // Both objects are shared through page flow scope, so every value this view reads or writes
    // lives there and outlasts a single request.
    m_dataBean = (FarSyncDataBean) AdfUtil.resolveVariable("pageFlowScope.dataBean");
    m_detailsModel = (FarSyncBasePageModel) AdfUtil.resolveVariable("pageFlowScope.farSyncDetailsPageModel");
  }
  
  /**
   *  set the source host credential and credential name from the dialog
   *  
   * @param dialogEvent dialog event
   */
  public void returnFromSrcHostCredsDialog(DialogEvent dialogEvent)
  {
    // Only an OK outcome updates the bean; a cancelled dialog keeps the previous credential
    // reference and name.
    if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok)
    {
      // fetch the credential reference from the bean
      EMCredsSegmentBean srcHostCredsBean = m_dataBean.getSrcHostCredsBean();
      try
      {
        if (srcHostCredsBean != null)
        {
          EMCredentialReference srcHostCredRef = srcHostCredsBean.getCredentialReference();
          
          // The reference is stored before the name lookup. If getCredName throws, the bean keeps
          // the new reference alongside the old name.
          m_dataBean.setSrcHostCredRef(srcHostCredRef);

          // fetch the credential name
          String credsName = DataGuardUtil.getCredName(srcHostCredRef, m_dataBean.getSrcHostName(), "host");
          m_dataBean.setSrcHostCredsName(credsName);
          
          // refresh host credentials fields
          UIComponent credsField = ((UIComponent) dialogEvent.getSource()).findComponent("prmyHstCred");
          if (credsField != null)
            AdfUtil.addPartialTarget(credsField);
        }
      }
      catch (EMCredentialException e)
      {
        // log an error message
        s_log.severe("Exception occurred while getting credentialreference", e);
      }
    }
  }

  /**
   *  set the destination host credential and credential name from the dialog
   * 
   * @param dialogEvent dialog event
   */
  public void returnFromDestHostCredsDialog(DialogEvent dialogEvent)
  {
    if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok)
    {
      // fetch the credential reference from the bean
      EMCredsSegmentBean destHostCredsBean = m_dataBean.getDestHostCredsBean();
      try
      {
        if (destHostCredsBean != null)
        {
          EMCredentialReference destHostCredRef = destHostCredsBean.getCredentialReference();
          // The reference is stored before the name lookup. If getCredName throws, the bean keeps
          // the new reference alongside the old name.
          m_dataBean.setDestHostCredRef(destHostCredRef);

          // fetch credential name
          String credsName = DataGuardUtil.getCredName(destHostCredRef, m_dataBean.getDestHostName(), "host");
          m_dataBean.setDestHostCredsName(credsName);
          UIComponent credsField = ((UIComponent) dialogEvent.getSource()).findComponent("fsHstCred");
          if (credsField != null)
            AdfUtil.addPartialTarget(credsField);
        }
      }
      catch (EMCredentialException e)
      {
        //  log an error message
        s_log.severe("Exception occurred while getting credentialreference", e);
      }
    }    
  }
  
  /**
   *  set the asm credential and credential name from the dialog
   *  
   * @param dialogEvent dialog event
   */
  public void returnFromASMCredsDialog(DialogEvent dialogEvent)
  {
    if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok)
    {
        // fetch the credential reference from the bean
        EMCredsSegmentBean asmCredBean = m_dataBean.getAsmCredsBean();
      try
      {
        if (asmCredBean != null)
        {
          EMCredentialReference asmCredRef = asmCredBean.getCredentialReference();
          m_dataBean.setAsmCredsRef(asmCredRef);
            // fetch credential name
          String credsName = DataGuardUtil.getCredName(asmCredRef, m_dataBean.getAsmInstance(),
                                                       "osm_instance");
          m_dataBean.setAsmCredName(credsName);
          UIComponent credsField = ((UIComponent) dialogEvent.getSource()).findComponent("asmCred");
          if (credsField != null)
            AdfUtil.addPartialTarget(credsField);
        }
        }
      catch (EMCredentialException e)
        {
            //  log an error message
            s_log.severe("Exception occurred while getting credentialreference", e);
        }
    }
  }
  
  /**
   *  fetch the winsvcHostCredentials from the dialog
   * @param dialogEvent dialog event
   */
  public void returnFromWinSvcCredsDialog(DialogEvent dialogEvent)
  {
    if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok)
    {
        EMCredsSegmentBean winSvcCredBean = m_dataBean.getWinSvcHostCredsBean();
        // This is declared outside the try so the catch block can include the host in its log
        // message.
        String hostName = null;
      try
        {
        if (winSvcCredBean != null)
            {
          EMCredentialReference winSvcCredRef = winSvcCredBean.getCredentialReference();
          m_dataBean.setWinSvcHostCredRef(winSvcCredRef);
          hostName = m_dataBean.getDestHostName();
          // The destination host is preferred. When it is null or empty, the credential name is
          // resolved against the source host instead.
          if(LangUtil.isEmpty(hostName))
          {
              hostName = m_dataBean.getSrcHostName();
          }
          // fetch credential name
          String credsName = DataGuardUtil.getCredName(winSvcCredRef, hostName, "host");
          m_dataBean.setWinSvcHostCredsName(credsName);
          
          // Only the Oracle Home User credential field is refreshed; other fields are left as they
          // are.
          UIComponent credsField = ((UIComponent) dialogEvent.getSource()).findComponent("ohCred");
          
          if (credsField != null)
            AdfUtil.addPartialTarget(credsField);
            }
        }
      catch (EMCredentialException e)
            {
        //  log an error message
        s_log.severe("Exception occurred while getting Oracle Home User (Service) credentials for the far sync instance on the host: "+hostName, e);
            }
        }
    }
    
    
  /**
   * This is the event listener method which is called when an item is selected in the target
   *   selector popup. 
   *
   * @param re ReturnEvent
   */
  public void returnFromHostTargetSelector(ReturnEvent re)
  {
    TargetSelectorUIBean targetSelectorUIbean = (TargetSelectorUIBean)re.getReturnValue();

    // The selector returns null when it is closed without a selection, so nothing is changed.
    if (targetSelectorUIbean == null) {
      return;
    }

    List<TargetSelectorTarget> selectedTargetFromPopup = targetSelectorUIbean.getSelectedTargets();

    // Only the first selected target is used; any further selections are ignored.
    if ((selectedTargetFromPopup != null) && (selectedTargetFromPopup.get(0) != null))
    {
        String hostName =  selectedTargetFromPopup.get(0).getHostName();
      String oracleHomeName = selectedTargetFromPopup.get(0).getTargetName();
      // This reads the same INSTALL_LOCATION property that the selector shows as its Oracle Home
      // column.
      String oracleHomeLoc = ((TargetProperty) selectedTargetFromPopup.get(0).getTargetProperties().get("INSTALL_LOCATION")).getValue();
      setDestHostName(hostName);
      setDestOracleHome(oracleHomeLoc);
      // Both fields are refreshed by partial page rendering so the newly chosen host and home show
      // up without a full page reload.
      UIComponent ohField = ((UIComponent)re.getSource()).findComponent("plam1");
      if (ohField != null)            
            AdfUtil.addPartialTarget(ohField);

      UIComponent hostField = ((UIComponent)re.getSource()).findComponent("plam2");      

      if (hostField != null)            
            AdfUtil.addPartialTarget(hostField);
     }  
    }
    
  /**
   *  action when tyoe of storage selected
   * @param event value change event
   */
  public void storageTypeChanged(ValueChangeEvent event)
  {
    // The new value is a localized display label, so it is compared with the ASM text from the
    // message bundle rather than with a stored code.
    if(event.getNewValue().equals(m_detailsModel.getMsgBundle().getString("ASM")))
      setStorageAsm(true);
    else
      setStorageAsm(false);
    // The ASM credential section is re-rendered so its visibility follows the new storage type.
    UIComponent asmCredSection = ((UIComponent)event.getSource()).findComponent("plam12");
    if (asmCredSection != null)
          AdfUtil.addPartialTarget(asmCredSection);
    }  

  /**
   *  Event handler that gets called when the target selector is launched
   * @param ae ActionEvent
   */
  public void prepareTargetSelector(ActionEvent ae)
  { 
      // Without an event there is nothing to prepare the selector for.
      if(ae == null)
          return;
    OracleHomeTargetSelector ohSel;
    // Only Oracle Homes with this ARU id and the source home's version are offered, so the chosen
    // destination home matches the source.
    ohSel = new OracleHomeTargetSelector("226", m_dataBean.getSrcHomeVersion());
    ohSel.prepare();
  }
  
  // Target selector listing database Oracle Homes that match the given ARU id and version
  private class OracleHomeTargetSelector extends DBConfigTargetSelector
  {
    /**
     * Labels come from the client locale's bundle, loaded once in the constructor.
     */
    private ResourceBundle msgBundle = null;
    private String srcARU;
    private String srcVersion;
    
    /**
     * Constructs the Oracle Home target selector.
     */
    public OracleHomeTargetSelector(String srcARU,  String srcVersion)
    {
      super(true);
      Locale locale = NLSUtil.getClientLocale();
      msgBundle = ResourceBundle.getBundle("oracle.sysman.ha.dataguard.ui.HaDataguardUiMsg", locale);
      this.srcARU=srcARU;
      this.srcVersion=srcVersion;
    }

    /**
     * Sets up the labels of the selector and its host and Oracle Home location columns.
     * See {@link #getTargetGuidSQL()} for the listed targets.
     */
    @Override
    public void initialize()
    {
      setTargetSelectorSearchLabel(msgBundle.getString("TARGET_OH_SEARCH_LABEL_DISPLAY_NAME"));
      setTargetSelectorHeader(msgBundle.getString("TARGET_OH_SELECTOR_HEADER"));
      addTargetColumn(msgBundle.getString("HOST"), TargetSelectorUIBean.TABLE_COLUMN.HOST_NAME);
      // The INSTALL_LOCATION column is the same property that returnFromHostTargetSelector reads
      // back as the Oracle Home location.
      addPropertyColumn(msgBundle.getString("ORACLE_HOME"), "INSTALL_LOCATION");
    }


    /**
     * Returns the target list SQL query.
     * 
     * @return the target guid sql
     */
    @Override
    public String getTargetGuidSQL()
    {
      // This SQL string will return a list of target guids to be
      // displayed in the target selection pop up. 
      String sql =  "select COMP.TARGET_GUID " +
          "from MGMT$OH_COMPONENT COMP, mgmt_target_properties props, mgmt_target_properties props1, mgmt_target_properties props2 "+
           "where "+
           "comp.component_name='oracle.rdbms' AND COMP.TARGET_GUID NOT IN (SELECT TARGET_GUID FROM MGMT$OH_COMPONENT WHERE COMPONENT_NAME='oracle.crs') AND"+
           " comp.version like '--VERSION--' and comp.target_guid = props.target_guid and (props.PROPERTY_NAME='ARU_ID' and props.PROPERTY_VALUE= '--ARUID--') and"+
            " props1.TARGET_GUID=comp.target_guid and props1.PROPERTY_NAME='orcl_gtp_platform' and"+
           " props2.TARGET_GUID=comp.target_guid and props2.PROPERTY_NAME='orcl_gtp_os'";
      
      // The placeholders are replaced as regular expressions, but neither contains a
      // metacharacter, so each matches literally. The version lands inside a LIKE clause, so any %
      // or _ it carries acts as a wildcard.
      sql = sql.replaceAll("--ARUID--", srcARU);
      sql = sql.replaceAll("--VERSION--", srcVersion);
      return sql;
    }
  }
    /**
     * Get destination host name
     * @return host name
     */
    public String getDestHostName()
    {
        return m_dataBean.getDestHostName();
    }

    /**
     * Set destination host name
     * @param destHostName
     */
    public void setDestHostName(String destHostName)
    {
        m_dataBean.setSelectedHostOH(destHostName);
    }
  
  /**
   * Get destination oracle home location
   * @return oracle home
   */
  public String getDestOracleHome()
  {
    return m_dataBean.getDestOracleHome();
  }
  
  /**
   *  Set destination oracle home location
   * @param destOracleHome the oracle home 
   */
  public void setDestOracleHome(String destOracleHome)
  {
    m_dataBean.setHostOH(destOracleHome);
  }
  
  /**
   *  get source host credential name
   * @return source host credentials name
   */
  public String getSrcHostCredName()
  {
    return m_dataBean.getSrcHostCredName();
  }
  
  /**
   *  set source host credentials name
   * @param srcHostCredName source host credentials name
   */
  public void setSrcHostCredName(String srcHostCredName)
  {
      
  }
  
  /**
   *   get destination host credentials name
   * @return destination host credentials name
   */
  public String getDestHostCredName()
  {
   return m_dataBean.getDestHostCredName();
  }
  
  /**
   * @param destHostCredName dest host cred name
   */
  public void setDestHostCredName(String destHostCredName)
  {
      
    }

  /**
   *  get the asm instance credentials name
   * @return asm instance credentials name
   */
  public String getAsmCredName()
  {
    return m_dataBean.getAsmCredName();
  }
  
  /**
   * @param asmCredName  asm instance credentials name
   */
  public void setAsmCredName(String asmCredName)
  {
      
    }

  /**
   *   get the Oracle Home User (Service) credentials store name
   * @return windows service host credentials name
   */
  public String getWinSvcHostCredsName()
    {
        return m_dataBean.getWinSvcHostCredsName();
    }
  
  /**
   *  set the Oracle Home User (Service) credentials name
   * @param credName  windows service host credentials name
   */
  public void setWinSvcHostCredsName(String credName)
  {
         
    }
 
  public String getStorageType()
  {
    // The bean holds locale-independent codes, while the page shows bundle labels. Any code other
    // than FILE_SYSTEM or EXASCALE is shown as ASM.
    if(m_dataBean.getStorageType().equalsIgnoreCase("FILE_SYSTEM"))
        return m_detailsModel.getMsgBundle().getString("FILE_SYSTEM");
    else if (m_dataBean.getStorageType().equalsIgnoreCase("EXASCALE"))
    	return m_detailsModel.getMsgBundle().getString("EXASCALE");
    else
      return m_detailsModel.getMsgBundle().getString("ASM");
  }

  public void setStorageType(String storageType)
  {
	// This reverses the mapping in getStorageType. The ASM label is stored as ASM_STORAGE, which
	// is the code isStorageAsm tests for. A label that matches none of the three leaves the stored
	// type unchanged.
	if(storageType.equalsIgnoreCase(m_detailsModel.getMsgBundle().getString("FILE_SYSTEM")))
	    m_dataBean.setStorageType("FILE_SYSTEM");
	else if (storageType.equalsIgnoreCase(m_detailsModel.getMsgBundle().getString("EXASCALE")))
		m_dataBean.setStorageType("EXASCALE");
	else if (storageType.equalsIgnoreCase(m_detailsModel.getMsgBundle().getString("ASM")))
	      m_dataBean.setStorageType("ASM_STORAGE");
  }
  /**
   * @return  is storage asm
   */
  public boolean isStorageAsm()
  {
    // The answer comes from the stored storage type in the bean, not from the isStorageAsm field
    // set by storageTypeChanged.
    if(m_dataBean.getStorageType().equalsIgnoreCase("ASM_STORAGE"))
      return true;
    else
      return false;
  }
  
  /**
   * @param isStorageAsm  is storage asm
   */
  public void setStorageAsm(boolean isStorageAsm)
  {
    this.isStorageAsm = isStorageAsm;
  }

  /**
   * @return nt or unix
   */
  public boolean isNT()
  {
      return m_dataBean.isNT();
  }
  
  /**
   * @param isNT  nt or unix
   */
  public void setNT(boolean isNT)
  {
      
    }

}
