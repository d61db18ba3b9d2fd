/*
 * Handles the events of a discovery wizard page that collects a discovery agent, a table of
 * schematic-file rows with host credentials, and related inputs, writing each choice into the
 * prerequisite-inputs part of the wizard model fetched statically from
 * DbmDiscoveryWizardPageModel. The bound table m_schematicTable is the shared state:
 * selection-based handlers read its selected row keys, while cell handlers read its current row.
 * Each prepare...Selector method configures a single-select target selector, and a returnFrom...
 * listener consumes the chosen target. Credential handling is split across a popup fetch, which
 * sets the target on the page model's segment bean, and a dialog return, which copies the chosen
 * credential into rows; test actions hand work to the page model.
 */
package oracle.sysman.xa.dbmdiscovery.ui.view;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectManyCheckbox;
import oracle.adf.view.rich.component.rich.layout.RichShowDetail;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.dbmdiscovery.model.DbmDiscoveryWizardModel;
import oracle.sysman.xa.dbmdiscovery.model.pojo.SchematicFile;
import oracle.sysman.xa.dbmdiscovery.ui.pageModel.DbmDiscoveryWizardPageModel;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * View bean for Dbm discovery Pre-req Inputs page.
 */
public class PrereqInputsViewBean {
  //  ------------------------------------------ //
  // ----------------MEMBERS-------------------- //
  //  ------------------------------------------ //
  
  RichInputText                         m_emdUrlInputText;
  /**
   * Bound IB switch host name field; in this class it is only reached through its getter and
   * setter.
   */
  RichInputText                         m_ibSwitchHostnameInputText;
  /**
   * Bound schematic-file table; the selection, current-row and refresh logic all go through this
   * field, and most handlers dereference it without a null check.
   */
  RichTable                             m_schematicTable;
  // Menu item that applies credentials to the selected rows only
  RichCommandMenuItem                   m_selectCommandMenuItem;
  // Menu item that applies credentials to all rows of the table
  RichCommandMenuItem                   m_allCommandMenuItem;

  RichCommandToolbarButton              m_addCommandToolbarButton;
  RichCommandToolbarButton              m_removeCommandToolbarButton;
  RichCommandToolbarButton              m_setCredCommandToolbarButton;
  
  //Customization bits

  RichSelectManyCheckbox                m_schematicCustomizationCheckbox;
  RichShowDetail                        m_customizationShowDetail;
  
  /**
   * Value handed to every page-model credential test in this class.
   */
  public static final boolean DISP_SUC_DIALOG = true;
  
  /**
   * Locale and bundle are fixed when the bean is created, so message text follows the locale of
   * that execution context rather than later ones.
   */
  Locale    m_locale                    = EMExecutionContext.getExecutionContext().getLocale();
  ResourceBundle   m_msgBundle                 = ResourceBundle.getBundle(
          "oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg",
          m_locale);

  
  /**
   * Message bundle keys for the page headers of the agent and host selectors; the agent key's
   * constant name is spelled AGNET.
   */
  public static final String AGNET_SEARCH_HEADER_MSG_ID = "AGENT_SEARCH_HEADER";
  public static final String HOST_SEARCH_HEADER_MSG_ID  = "HOST_SEARCH_HEADER";
  /**
   * The single bind variable is the host target name; hostNameValueChangeListener reads only the
   * first emd_url row returned.
   */
  public static final String GET_EMDURL_FROM_HOSTNAME_SQL = "SELECT emd_url FROM mgmt$target WHERE target_name =? AND target_type ='host'";

  private static Logger m_log = Logger.getLogger(PrereqInputsViewBean.class);
  
  // ------------------------------------
  //             METHODS
  // ------------------------------------
  
  public void emdUrlValueChangeListener(ValueChangeEvent ve) {
    // Copies the typed agent URL into the model as is; unlike the selector return path, no version
    // check or schematic row is added here.
    String emdUrl = (String) ve.getNewValue();
    
 // set into model
    DbmDiscoveryWizardModel model = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
    model.getPrereqInputs().setPrereqEmdUrl(emdUrl);

  }

  /**
   * Reads the locale from the execution context on each call, unlike m_locale, which is captured
   * once.
   */
  private Locale getLocale() {
    return EMExecutionContext.getExecutionContext().getLocale();
  }
  
  // --------------
  // Getters/Setters
  // --------------
  
  /**
   * @param p_emdUrlInputText
   */
  public void setEmdUrlInputText(RichInputText p_emdUrlInputText) {
    m_emdUrlInputText = p_emdUrlInputText;
  }

  /**
   * @return m_emdUrlInputText
   */
  public RichInputText getEmdUrlInputText() {
    return m_emdUrlInputText;
  }
  
  /**
   * Handles the agent selector result; a null return value means the dialog was cancelled. With a
   * selection, the agent URL is shown in the input, the table's row index is set to 0, and a
   * schematic row for the agent's host is added with NOT_DEFINED credential text. The agent
   * version is then checked, and the result is stored as the model's agent-version flag.
   */
  public void returnFromDiscoveryAgentSelector(ReturnEvent re)
  {
    //receive the result from the selector
    TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
    
    if(bean==null) return; //on cancel action

    List<TargetSelectorTarget> targets = bean.getSelectedTargets();
    String emdUrl = null;
    if((targets!=null) && (targets.size()>0))
    {
      //since it is a single select, there'll always be one target in the selection
      TargetSelectorTarget target = targets.get(0);
      emdUrl =  target.getEmdUrl();
      
      
      
      //show the selected agent's URL
      m_emdUrlInputText.resetValue();
      m_emdUrlInputText.setValue(emdUrl);
      AdfUtil.addPartialTarget(m_emdUrlInputText);
      
    

      //Update rowindex
      m_schematicTable.setRowIndex(0);
      
      // For now, reset it until we know what host name to display.
      UIComponent hostNameText = FacesContext.getCurrentInstance().getViewRoot().findComponent("emT:pc1:t2:it1");
      // The component at that id is cleared only if it resolves in the current view.
      if(hostNameText != null)
      {
      ((RichInputText)hostNameText).resetValue();
      }
      
      
      // Add a schematic file entry for the discovery agent's host so that its
      // credentials are displayed in the Schematic file table
              
                             
      String hostName = target.getHostName();
      // The target id combines type oracle_emd with the name DbMachineUtil derives from the URL;
      // that same derived name drives the version lookup below.
      TargetID agentTargetId = TargetID.generateID("oracle_emd", DbMachineUtil.getEmdTargetName(emdUrl));
  
      SchematicFile newFile  = new SchematicFile(hostName, emdUrl, agentTargetId, m_msgBundle.getString("NOT_DEFINED"));
      DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getPrereqInputs().addSchematicFileForDiscoveryAgent(newFile);
      AdfUtil.addPartialTarget(m_schematicTable);
      
    }
    
    // Also check if the used discovery agent is 13c version, since it is needed.
    EMConnection repConn = null;
    try {
      repConn = (EMConnection) EMExecutionContext.getExecutionContext()
      .getConnection();

      // With no selected target, emdUrl is still null, so the method returns before any version
      // lookup.
      if (emdUrl == null)
        return;
      String emdTargetName = DbMachineUtil.getEmdTargetName(emdUrl);
      String agVersion = DbMachineUtil.getAgentVersion(repConn, emdTargetName,
          "oracle_emd");
      // A null version, or a comparison result of zero or more, marks the agent OK; only a
      // negative result reaches the warning, the AGENT_VERSION_ERROR dialog and a false flag.
      if (agVersion == null // if can't retrieve the agent then alow and let discovery fail
          ||           // or can retrieve the agent and the agent is supported
          VersionUtil.compareVersions(agVersion, "13.1.0.0.0") >= 0) 
      {
          DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getPrereqInputs().setIsAgentVersionOk(true); 
          return;            
      }
      
      m_log.warning("The selected agent does not support 13c discovery: " + agVersion);
      
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
                                m_msgBundle.getString("AGENT_VERSION_ERROR"),
                                null);
      DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getPrereqInputs().setIsAgentVersionOk(false);
      return;
      
    } catch (SQLException ex) {
      // A repository error is only logged, leaving the agent-version flag at whatever value it
      // held before.
      m_log.warning(ex.getMessage(), ex);
    }

    
  }

  /**
   * Appends a blank row whose credential text is the NOT_DEFINED message, then refreshes the table
   * by its client id.
   */
  public void addSchematicTableRow(ActionEvent event) {
    // add a schematic filename to model
    SchematicFile newFile  = new SchematicFile(m_msgBundle.getString("NOT_DEFINED"));
    DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getPrereqInputs().addSchematicFile(newFile);
    AdfUtil.addPartialTarget("emT:pc1:t2");
  }
  
  /**
   * Removes each selected row from the model, then clears the selection so the keys of deleted
   * rows are not kept; with no bound table the helper returns null and nothing changes.
   */
  public void deleteSchematicTableRow(ActionEvent event) {
    // Delete a schematic for this to work, we need to iterate through the
    // selected row(s)

    ArrayList<SchematicFile> fileList = getSchematicTableSelectedRowData();

    if (fileList != null) {
      for (SchematicFile f : fileList) {
        DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getPrereqInputs().removeSchematicFile(f);
      }

      if (m_schematicTable != null) {
        RowKeySet keySet = m_schematicTable.getSelectedRowKeys();
        keySet.clear();
      }

      AdfUtil.addPartialTarget(m_schematicTable);
    }

  }
  
  public void testSchematicHostCredActionListener(ActionEvent ae) {
    // Validate the selected row(s)
    DbmDiscoveryWizardPageModel pageModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
    // Hands the current selection to the page model before starting its schematic host credential
    // test.
    pageModel.setSelectedSchematicFiles(getSchematicTableSelectedRowData());
    pageModel.testSchematicHostCreds(DISP_SUC_DIALOG);
  
  }

  public void testComputeNodeRootCredActionListener(ActionEvent ae) {
    // Test Root access on Compute Node.
    
    DbmDiscoveryWizardPageModel pageModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
    pageModel.testCompNodeRootCreds(DISP_SUC_DIALOG);
    
  }
  
  /**
   * Takes no event parameter and only forwards to the page model's IB switch test.
   */
  public void testIBSwitchCreds()
  {

    // Test IBSwitch Creds
    
    DbmDiscoveryWizardPageModel pageModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
    pageModel.testIBSwitchCreds(DISP_SUC_DIALOG);
    
  }
  
  /** 
   * Method to return the selected Schematic file(s) as an array list
   * @return the selected files, or null if the table is not bound
   */
  private ArrayList<SchematicFile> getSchematicTableSelectedRowData()
  {
    if(m_schematicTable!= null)
    {
      // An empty list is returned when nothing is selected, so callers get null only when the
      // table is unbound.
      ArrayList<SchematicFile> selectedFiles = new ArrayList<SchematicFile>(0);
      RowKeySet selectedRows = m_schematicTable.getSelectedRowKeys();
        
      for (Iterator i = selectedRows.iterator(); i.hasNext();)
      {
        Object rowKey = i.next();
        // setRowKey makes each selected row current so that getRowData returns it; afterwards the
        // table stays positioned on the last selected row.
        m_schematicTable.setRowKey(rowKey);
        SchematicFile currentFile = (SchematicFile) m_schematicTable.getRowData();
        selectedFiles.add(currentFile);
      }
      
          return selectedFiles;
    }
    
    return null;
    
  }
  
  
  /* 
   * Method to determine if the selection table has a least rows selected or not
   * If none selected, we disable Set Credentials and Remove buttons
   */
  
  
  public boolean getDisableRmvSchematicBtn() {

    // Check if the table is not selected...
    return isTableNotSelected(m_schematicTable);
  }


  /**
   * Returns true for a null table, a null key set or an empty selection; a selection of one or
   * more rows gives false.
   */
  public boolean isTableNotSelected(RichTable table) {

    boolean result = true;

    if (table != null && table.getSelectedRowKeys() != null
        && table.getSelectedRowKeys().size() >= 1) {
      result = false;
    }

    return result;
  }
  
  /**
   * The icon follows the tree table's selection, not the schematic table's.
   */
  public String getDeleteIcon() {

    return getDeleteImage(getDisableRemoveBtn());
  }
  
  private String getDeleteImage(boolean disabled) {
    String icon = "/images/delete_ena.png";
    if (disabled) {
      icon = "/images/delete_dis.png";
    }
    return icon;
  }

  private boolean getDisableRemoveBtn() {
    // Enable only when exactly one row is selected
    boolean disable = true;

    // Disabled unless exactly one row is selected: 0 selected gives true, 1 gives false, and 2
    // gives true.
    if (getTreeTableSelectionCount() == 1) {
      disable = false;
    }

    return disable;

  }

  private int getTreeTableSelectionCount() {

    int selrow = 0;

    // The tree table is looked up by client id on each call; if the id does not resolve, the count
    // stays 0 and the button reads as disabled.
    RichTreeTable richTable = (RichTreeTable) FacesContext
        .getCurrentInstance().getViewRoot()
        .findComponent("emT:pc1:dbmTbl");

    if (richTable != null && richTable.getSelectedRowKeys() != null) {
      selrow = richTable.getSelectedRowKeys().size();
    }

    return selrow;
  }

  /**
   * Prepares the credential popup before it shows. The target is first reset to a blank host name.
   * It is replaced by a row's host only when the popup was launched from the selected-rows menu
   * item and exactly one row is selected, so two selected rows keep the blank target.
   */
  public void schematicCredPopupfetchListener(PopupFetchEvent event) {

    DbmDiscoveryTargetsCredSegmentBean schematicHostCredsSegmentBean = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getSchematicHostCredsSegmentBean();

    schematicHostCredsSegmentBean.getEmCredsSegmentBean().setTarget("", "host");
    
    if (event.getLaunchSourceClientId().equals(m_selectCommandMenuItem.getClientId(FacesContext.getCurrentInstance())))
    {
      ArrayList<SchematicFile> fileList = getSchematicTableSelectedRowData();
      
      if(fileList.size()==1)
      {
        String hostname = fileList.get(0).getHostName();
        
        schematicHostCredsSegmentBean.getEmCredsSegmentBean().setTarget(hostname, "host");
      }
    }
    
    // Runs on every fetch, whichever item launched the popup.
    schematicHostCredsSegmentBean.setApplyInputChanges();
  }

  public void schematicHostSetCredReturnListener(DialogEvent event)
  {

    DbmDiscoveryWizardPageModel pageModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
    DbmDiscoveryTargetsCredSegmentBean schematicHostCredsSegmentBean = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getSchematicHostCredsSegmentBean();
    
    if (event.getOutcome().equals(DialogEvent.Outcome.cancel))
      return;
    
    EMCredentialReference credRef = null;
    String user, password;
    EMCredential agentCred;

    try {
      credRef = schematicHostCredsSegmentBean.getCredRef();
    } catch (EMCredentialException emce) {
      // A failure to get the reference shows an error dialog and stops; the later failures below
      // are instead added to the Faces context as messages.
      m_log.severe("Error occurred while fetching credentail reference", emce);

      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, 
          emce.getLocalizedMessage(), emce.getLocalizedMessage(), false);
      return;
    }

    // fetch and display credentials
    user = password = null;
    agentCred = null;
    try {
      agentCred = credRef.getCredential();
    } catch (EMCredentialException ex) {
      DbmDiscoveryWizardPageModel.addErrMsgToFacesContext(ex.getLocalizedMessage(), ex);
      m_log.severe(ex.getMessage(), ex);
      return;
    }

    String credType = agentCred.getCredTypeName();
    try {

      if ("HostCreds".equals(credType)) {
        user = new String(agentCred.getAttributeValue("HostUserName"));
        password = new String(agentCred.getAttributeValue("HostPassword"));
      } else if ("HostSSHCreds".equals(credType)) {
        user = new String(agentCred.getAttributeValue("USERNAME"));
      }

    } catch (EMCredentialException ex) {
      DbmDiscoveryWizardPageModel.addErrMsgToFacesContext(ex.getLocalizedMessage(), ex);
      m_log.severe(ex.getMessage(), ex);
      return;
    }// end outer try

    String credToDisp = user + "/******";

    // The string all selects the model-wide setter; any other value, including null, falls to the
    // selected-rows loop.
    if("all".equals(pageModel.getSetCredType()))
    {
      DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getPrereqInputs().setAllSchematicHostCred(credToDisp, credRef);
    }
    else
    {
      ArrayList<SchematicFile> fileList = getSchematicTableSelectedRowData();
      
      // Each selected row object is updated through its own setters, with no call on the
      // prerequisite-inputs model.
      for (SchematicFile f : fileList) {
        f.setCredToDisp(credToDisp);
        f.setCredRef(credRef);
      }
    }


      AdfUtil.addPartialTarget("emT:pc1:t2");
    
  }
  
  
  /**
   * Only re-renders the Remove and Set Credentials buttons; the new selection is not read here.
   */
  public void schematicTableSelectionListener(
      SelectionEvent event) {
    // Enable/disable Remove btn if no rows are selected
    AdfUtil.addPartialTarget(m_removeCommandToolbarButton);
    
    //disable set credentials as well
    AdfUtil.addPartialTarget(m_setCredCommandToolbarButton);

  }

  /**
   * Updates the current row's host and looks up its agent URL. The URL is cleared first, so a null
   * host, a host with no matching host target, or an SQL error leaves it null. The statement and
   * result set are closed in every case.
   */
  public void hostNameValueChangeListener(ValueChangeEvent ve) {
    // Relies on the table's current row being the row whose input raised the event.
    SchematicFile currentRow = (SchematicFile) m_schematicTable
        .getRowData();

    String newHostName = (String) ve.getNewValue();
    currentRow.setHostName(newHostName);
    currentRow.setEmdUrl(null); // reset for now

    if (newHostName != null) {
      ResultSet rs = null;
      PreparedStatement stmt = null;
      try {
        EMConnection repConn = (EMConnection) EMExecutionContext
            .getExecutionContext().getConnection();
        stmt = (PreparedStatement) repConn
            .prepareStatement(GET_EMDURL_FROM_HOSTNAME_SQL);
        stmt.setString(1, newHostName);
        rs = stmt.executeQuery();
        if (rs.next()) {
          String newEmdUrl = rs.getString(1);
          currentRow.setEmdUrl(newEmdUrl);
        }
      } catch (SQLException ex) {
        m_log.warning(ex.getMessage(), ex);
      } finally {
        JDBCUtil.close(stmt, rs);
      }// end finally
    } // end if newhostname != null

    return;
  }

  /**
   * Uses the column enum's display name as the header label.
   */
  private AbstractTargetSelectorColumn createColumnFromProperty(
      TargetSelectorUIBean.TABLE_COLUMN col) {
    return new TargetSelectorColumn(col.getDisplayName(), col);
  }
  
  /**
   * Configures a single-select selector where only oracle_emd targets can be searched or chosen,
   * showing target name and current status. The configured bean is passed to TargetSelectorUtils
   * last, after every setting is applied.
   */
  public void prepareDiscoveryAgentSelector(ActionEvent ae)
  {
 // define the properties for the selector
    TargetSelectorUIBean tgtSelUIBean = new TargetSelectorUIBean();
    String pageHeader = m_msgBundle.getString(AGNET_SEARCH_HEADER_MSG_ID);
    List<AbstractTargetSelectorColumn> columns = 
      Arrays.asList (new AbstractTargetSelectorColumn[] {
        createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME),
        createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS)
      });

    TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();
    ArrayList<String>types = new ArrayList<String>();
    types.add("oracle_emd");
    searchBean.setTargetTypes(types);
    searchBean.setIncludeSimpleSearch(true);
    searchBean.setTargetTypesToChooseFrom(types);

    tgtSelUIBean = new TargetSelectorUIBean();
    tgtSelUIBean.setSingleSelect(true);  //multi select is not suppported

    //Include only the right facet
    tgtSelUIBean.setSimpleSearchFilters(1); 

    tgtSelUIBean.setPageHeader(pageHeader);
    tgtSelUIBean.setColumns(columns);
    tgtSelUIBean.setSearchBean(searchBean);
    TargetSelectorUtils.setTargetSelectorParameters(tgtSelUIBean);

  }
  
  /**
   * Same setup as the agent selector, but limited to host targets and using the host search
   * header.
   */
  public void prepareSchematicFileHostSelector(ActionEvent ae) {
    // define the properties for the selector
    TargetSelectorUIBean tgtSelUIBean = new TargetSelectorUIBean();
    tgtSelUIBean.setSingleSelect(true); // multi select is not suppported

    // Include only the right facet
    tgtSelUIBean.setSimpleSearchFilters(1);

    String pageHeader = m_msgBundle.getString(HOST_SEARCH_HEADER_MSG_ID);
    tgtSelUIBean.setPageHeader(pageHeader);

    List<AbstractTargetSelectorColumn> columns = Arrays
        .asList(new AbstractTargetSelectorColumn[] {
            createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME),
            createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS) });
    tgtSelUIBean.setColumns(columns);

    TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();
    ArrayList<String> types = new ArrayList<String>();
    types.add("host");
    searchBean.setTargetTypes(types);
    searchBean.setIncludeSimpleSearch(true);
    searchBean.setTargetTypesToChooseFrom(types);
    tgtSelUIBean.setSearchBean(searchBean);

    TargetSelectorUtils.setTargetSelectorParameters(tgtSelUIBean);

  }
  
  /**
   * Fills the current row from the chosen host: the name comes from the target name and the agent
   * URL from the target itself, so no repository query runs, unlike when the name is typed.
   */
  public void returnFromSchematicFileHostSelector(ReturnEvent re) {
    // receive the result from the selector
    TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();

    if (bean == null)
      return; // on cancel action

    List<TargetSelectorTarget> targets = bean.getSelectedTargets();

    if ((targets != null) && (targets.size() > 0)) {
      // since it is a single select, there'll always be one target in the
      // selection
      // For now set to blank until we know what name to display.
      UIComponent hostNameText = FacesContext
          .getCurrentInstance().getViewRoot()
          .findComponent("emT:pc1:t2:it1");

      if (hostNameText != null) {
        ((RichInputText) hostNameText).resetValue();
      }
      TargetSelectorTarget target = targets.get(0);
      String host = target.getTargetName();
      String emdurl = target.getEmdUrl();

      // Like the host name listener, this writes to whichever row the table currently points at.
      SchematicFile currentRow = (SchematicFile) m_schematicTable
          .getRowData();

      currentRow.setHostName(host);
      currentRow.setEmdUrl(emdurl);
      AdfUtil.addPartialTarget("emT:pc1:t2");

    }
  }
  
  public void setSelectCommandMenuItem(RichCommandMenuItem m_selectCommandMenuItem) {
    this.m_selectCommandMenuItem = m_selectCommandMenuItem;
  }

  public RichCommandMenuItem getSelectCommandMenuItem() {
    return m_selectCommandMenuItem;
  }

  public void setAllCommandMenuItem(RichCommandMenuItem m_allCommandMenuItem) {
    this.m_allCommandMenuItem = m_allCommandMenuItem;
  }

  public RichCommandMenuItem getAllCommandMenuItem() {
    return m_allCommandMenuItem;
  }

  public void setSchematicTable(RichTable m_schematicTable) {
    this.m_schematicTable = m_schematicTable;}

  public RichTable getSchematicTable() {
    return m_schematicTable;
  }

  public void setAddCommandToolbarButton(
      RichCommandToolbarButton m_addCommandToolbarButton) {
    this.m_addCommandToolbarButton = m_addCommandToolbarButton;
  }

  public RichCommandToolbarButton getAddCommandToolbarButton() {
    return m_addCommandToolbarButton;
  }

  public void setSetCredCommandToolbarButton(
      RichCommandToolbarButton m_setCredCommandToolbarButton) {
    this.m_setCredCommandToolbarButton = m_setCredCommandToolbarButton;
  }

  public RichCommandToolbarButton getSetCredCommandToolbarButton() {
    return m_setCredCommandToolbarButton;
  }

  public void setRemoveCommandToolbarButton(
      RichCommandToolbarButton m_removeCommandToolbarButton) {
    this.m_removeCommandToolbarButton = m_removeCommandToolbarButton;
  }

  public RichCommandToolbarButton getRemoveCommandToolbarButton() {
    return m_removeCommandToolbarButton;
  }

  
  public void setIbSwitchHostnameInputText(RichInputText m_ibSwitchHostnameInputText) {
    this.m_ibSwitchHostnameInputText = m_ibSwitchHostnameInputText;
  }

  public RichInputText getIbSwitchHostnameInputText() {
    return m_ibSwitchHostnameInputText;
  }

  /**
   * @param p_schematicCustomizationCheckbox the m_schematicCustomizationCheckbox to set
   */
  public void setSchematicCustomizationCheckbox(RichSelectManyCheckbox p_schematicCustomizationCheckbox) {
    // The customization checkbox and show-detail are held for the page; no handler in this class
    // reads them.
    m_schematicCustomizationCheckbox = p_schematicCustomizationCheckbox;
  }

  /**
   * @return the m_schematicCustomizationCheckbox
   */
  public RichSelectManyCheckbox getSchematicCustomizationCheckbox() {
    return m_schematicCustomizationCheckbox;
  }

  /**
   * @param p_customizationShowDetail the m_customizationShowDetail to set
   */
  public void setCustomizationShowDetail(RichShowDetail p_customizationShowDetail) {
    m_customizationShowDetail = p_customizationShowDetail;
  }

  /**
   * @return the m_customizationShowDetail
   */
  public RichShowDetail getCustomizationShowDetail() {
    return m_customizationShowDetail;
  }
}
