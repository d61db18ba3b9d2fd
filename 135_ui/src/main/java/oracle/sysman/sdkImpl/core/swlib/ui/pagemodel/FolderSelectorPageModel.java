/*
 * Backs a folder-picker tree for the software library. Options come from a FolderSelParam object
 * when one is set, otherwise from a loose input map. The class builds a one-root tree model over
 * category nodes and tracks which rows are expanded and which is selected.
 * initializeMethodActivity must run first: it loads the root category, applies the options and any
 * preselected folder. Later selection, creation and deletion each rebuild the root list or the
 * row-key sets, then call setSelection, which writes the chosen URN and full path back into
 * whichever input carrier is in use so the caller can read the result.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.core.swlib.pojo.FolderSelParam;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentCategory;
import oracle.sysman.emSDK.swlib.component.ComponentDescriptionState;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.swlib.common.SwlibAccessControl;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

public class FolderSelectorPageModel 
{
  private static final Logger s_log = Logger.getLogger("sdkcore.swlib.ui");
  /**
   * Options map used when no FolderSelParam is set; setSelection also writes the selection result
   * into it.
   */
  private Map                    m_inputMap;    
  /**
   * Top-level rows behind the tree model; every refill in this class clears it and adds exactly
   * one root category node.
   */
  private List<FolderNode> m_folders;
  private FolderNode  m_selectedFolder; 
  /**
   * Built on first use by getFolderSelectorTreeModel; deleteFolder and addFolderSelectionState set
   * it to null so the next call builds a new model.
   */
  private ChildPropertyTreeModel m_folderTreeModel = null;
  /**
   * Checked by setSelectedFolderNode to reject picking the root category.
   */
  private boolean                m_rootAllowed = false;
  String RETURN_FD_SEL_INIT_ACTIVITY="ret_fdSelInitActivity";
  private String          m_fullPathName;
  private String m_instructionText;
  /**
   * Expanded and selected row-key sets; they are replaced with new instances rather than edited in
   * place.
   */
  private RowKeySet   m_disclosedState;
  private RowKeySet   m_selectionState;
  /**
   * Overwritten during initialization with the value from the inputs, which is null when neither
   * source gives one.
   */
  private String      m_idTObePPR = "saveBtn";
  private boolean     m_parentFolderVisible = true;
  private FolderSelParam m_folderSelParam;
  private String m_currentUser;
  private String m_newFolderName;
  private String m_newFolderDesc;
  /**
   * Static, so the localized separator is resolved once, with the client locale current when the
   * class is loaded.
   */
  private static final String pathSep =  SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,
                                                                                                        "PATH_SEP",NLSUtil.getClientLocale());
  /**
   * The map starts empty rather than null, so initialization fails for missing input only after
   * setInputParamMap(null).
   */
  public FolderSelectorPageModel(){
    m_inputMap = new HashMap();
    m_disclosedState = new RowKeySetTreeImpl();
    m_selectionState = new RowKeySetTreeImpl();
    m_folders = new ArrayList<FolderNode>();      
  }
 
 
  public String initializeMethodActivity()
  {            
    m_selectedFolder=null;
    m_currentUser=EMExecutionContext.getExecutionContext().getEMUser();
    // An empty map passes this check; the option getters then return their defaults.
    if(m_inputMap==null && m_folderSelParam==null)
          throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("Either folderSelParam or regionInputParam should be set"), null, null);
    try {    
      SWLibUtil.setSwlibContext();      
      // Only a non-empty map gets the extra entry, so an empty default map stays empty and the
      // option getters still fall back to their defaults.
      if(m_inputMap!=null && !m_inputMap.isEmpty()){
           //add a unique timestamp entry to the input map
               String internalKey = String.valueOf(System.currentTimeMillis());
               m_inputMap.put(internalKey,internalKey);
      }
      ComponentManager mgr = ComponentManagerFactory.getInstance().getComponentManager();
      ComponentCategory cg = SWLibUtil.getRootCategory();
      FolderNode fn= new FolderNode(cg,true,null);
      // The list is cleared first, so a second initialization on the same instance still holds
      // exactly one root node, as getNewRootNode does.
      m_folders.clear();
      m_folders.add(fn);      
      //read the input parameters
      m_idTObePPR = getIdToBePPR();
      m_rootAllowed = getIfRootFolderSelectionAllowed();
      m_instructionText = getSelectionInstructionText();
      m_parentFolderVisible = getIfParentFolderDisplayed();    
      // Expands the root so its child folders are visible on first display.
      openTreeOneLevelUp(fn);    
      // With a separator of "/" and a root named "Root", this gives "/Root".
      String rtCatgName = pathSep+cg.getDisplayName(NLSUtil.getClientLocale());     
      URN selURN = getPreSelectedURN();
      m_fullPathName=null;
      m_selectedFolder = null;
      List<String> keys = new ArrayList<String>();
      if(selURN!=null)
      {
          // A preselected root gets the path without a trailing separator, unlike the other
          // branches, which append one.
          if(selURN.toString().equals(cg.getUrn().toString()))
          {
              m_fullPathName=rtCatgName;
              fn= new FolderNode(cg,true,null);
              keys.add(0,fn.getRowKey());
            // setSelection reads m_fullPathName, so the path must be assigned before this call.
            setSelection(selURN);
              m_selectedFolder=fn;
          }
        else
        {
          // Oracle-owned folders are skipped, which leaves no selected row, a null path and
          // nothing written back.
          ComponentCategory selCatg = mgr.getCategory(selURN);
          boolean isOraownedFd=selCatg.isOracleOwned();
          //do not allow selection of  oracle owned folders
          if (!isOraownedFd)
          {
              FolderNode fn1= new FolderNode(selCatg,false,m_fullPathName);
              // Fills keys root-first and sets m_fullPathName; this must happen before
              // setSelection publishes that path.
              addAncestorRowKeys(mgr,keys,fn1);
              setSelection(selURN);
              m_selectedFolder = fn1;
          } 
        }
      }
      // keys is the row-key path from the root to the preselected node; when it is empty, no row
      // is selected.
      m_selectionState = new RowKeySetTreeImpl();
      m_selectionState.setCollectionModel(getFolderSelectorTreeModel());
      m_selectionState.add(keys);
    }        
    catch (Exception e) {    
      // Any failure during loading is rethrown through SWLibUtil with a fixed message.
      SWLibUtil.throwEMException(e,"Problem loading the folderSelParam object");      
    }     
    return RETURN_FD_SEL_INIT_ACTIVITY;
  }      
  private boolean getIfRootFolderSelectionAllowed()
  {
    boolean result = false;
    if(m_folderSelParam!=null)
    {
        result = m_folderSelParam.isRootFolderSelectionAllowed();
    }
    else if(m_inputMap!=null && !m_inputMap.isEmpty())
    {
        // A map flag counts as set only when its value equals the key constant itself; any other
        // value, or none, means false.
        String rootAllowed =(String) m_inputMap.get(Constants.FD_SEL_ROOT_ALLOWED);       
        result = (rootAllowed!=null && rootAllowed.equals(Constants.FD_SEL_ROOT_ALLOWED));
    }      
    return result;
  }  
  private boolean getIfParentFolderDisplayed()
  {
    boolean result = true;
    if(m_folderSelParam!=null)
    {
        result = m_folderSelParam.isParentFolderDisplayed();
    }
    else if(m_inputMap!=null && !m_inputMap.isEmpty())
    {      
        // Inverted flag: the parent folder is shown unless the map value equals the key constant.
        String parent =(String) m_inputMap.get(Constants.FD_SEL_PARENT_FOLDER_VISIBLE);        
      result = parent==null || !parent.equals(Constants.FD_SEL_PARENT_FOLDER_VISIBLE);      
    }
    return result;
  }  
  private URN getPreSelectedURN()
  {
    URN urn=null;
    if(m_folderSelParam!=null)
    {
      urn=m_folderSelParam.getPreSelectedURN();
    }
    else if(m_inputMap!=null && !m_inputMap.isEmpty())
    {
      urn = (URN)m_inputMap.get(Constants.FD_SEL_PRE_SELECTED_FD_URN);
    }
    return urn;
  }
  private String getIdToBePPR()
  {
    String id=null;
    if(m_folderSelParam!=null)
    {
      id=m_folderSelParam.getIdToPPR();
    }
    else if(m_inputMap!=null && !m_inputMap.isEmpty())
    {
      id = (String)m_inputMap.get(Constants.FD_SEL_ID_TO_PPR);
    }
    return id;
    
  }
  private String getSelectionInstructionText()
  {
    String instrText = null;
    if(m_folderSelParam != null)
    {
      instrText=m_folderSelParam.getSelectionInstructionText();
    }
    else if(m_inputMap!=null && !m_inputMap.isEmpty())
    {
      instrText = (String)m_inputMap.get(Constants.FD_SEL_INSTR_TEXT);
    }
    return instrText;
  }
  /**
   * Throws EMApplicationException when the chosen URN is excluded. In the map, a list entry takes
   * precedence over the single-URN entry and reports the ERR2 message. When a list is used,
   * urnNotToBeSelected stays null and the final comparison runs against null.
   */
  private void validateFoldersNotToBeSelected(URN selectedFolderURN)
  {
    URN urnNotToBeSelected = null;
    if(m_folderSelParam != null)
    {
      urnNotToBeSelected=m_folderSelParam.getFolderNotToBeSelected();
    }
    else if(m_inputMap!=null && !m_inputMap.isEmpty())
    {
      //look for multiple entries first
      if(null!=m_inputMap.get(Constants.FD_SEL_URNS_NOT_TO_BE_SEL))
      {
        List<URN> URNList = (List<URN>)m_inputMap.get(Constants.FD_SEL_URNS_NOT_TO_BE_SEL);
        for(URN urn: URNList)
        {
          if(selectedFolderURN.equals(urn))
          {
             LocalizedMessage msg = new LocalizedMessage(
                                 SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"SAME_SOURCE_DEST_ERR2_MSG",NLSUtil.getClientLocale()));
             throw new EMApplicationException(MessageType.ERROR, msg, null);
          }
        }
      }
      else
        urnNotToBeSelected = (URN)m_inputMap.get(Constants.FD_SEL_URN_NOT_TO_BE_SEL);
      
    }
    // Calls equals on selectedFolderURN, so the selected node must have a URN.
    if(selectedFolderURN.equals(urnNotToBeSelected))
    {
      LocalizedMessage msg = new LocalizedMessage(
                          SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"SAME_SOURCE_DEST_ERR_MSG",NLSUtil.getClientLocale()));
      throw new EMApplicationException(MessageType.ERROR, msg, null);
    }
    
  }  
  public boolean isParentFolderVisible()
  {
    return m_parentFolderVisible;
  }
  public String getIDToBEPPR()
  {    
    return m_idTObePPR;
  }
  /**
   * Replaces the expanded set with one holding only this node's own row key, so any other expanded
   * rows collapse.
   */
  public void openTreeOneLevelUp(FolderNode fn )
  {
    List<String> keys = new ArrayList<String>();
    keys.add(fn.getRowKey());
    m_disclosedState = new RowKeySetTreeImpl();
    m_disclosedState.setCollectionModel(getFolderSelectorTreeModel());
    m_disclosedState.add(keys);
  }
  //model for folder tree
  public TreeModel getFolderSelectorTreeModel()
  {    
    // The model reads each row's key from "rowKey" and its children from "childFolders".
    if (m_folderTreeModel == null)     
      m_folderTreeModel = new SwlibTreeModel(m_folders,"rowKey","childFolders");
    return m_folderTreeModel;
  }
  
  public void setInputParamMap(Map inputMap)
  {
    m_inputMap = inputMap;
  }
  public RowKeySet getDisclosedState()
  {
    return m_disclosedState;
  }
  public RowKeySet getSelectionState()
  {
    return m_selectionState;
  }  
  /**
   * Only the first node of the list is used, so the list must not be empty. The node is stored
   * before the checks, so isDeleteEnabled and isCreateEnabled see it even when a check below
   * throws.
   */
  public void setSelectedFolderNode(List<FolderNode> nodes)
  {
    m_selectedFolder=nodes.get(0);
    URN selectedFolderURN= m_selectedFolder.getUrn();
    if(m_selectedFolder.isRootCategory() && !m_rootAllowed)
    {      
      LocalizedMessage msg = new LocalizedMessage(
                                                                SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"SWLIBROOT_SELECTED_ERR_MSG",NLSUtil.getClientLocale()));
      throw new EMApplicationException(MessageType.ERROR, msg, null);
    }
    else
    {
        //check that the selected folder is not among the folders excluded from selection
        validateFoldersNotToBeSelected(selectedFolderURN);
        // A trailing separator is appended, for example "/Root/A" becomes "/Root/A/".
        m_fullPathName = m_selectedFolder.getFullPathName()+pathSep ;       
        setSelection(selectedFolderURN);
    }       
  }
  public String getFullPathName()
  {
    return m_fullPathName;
  }
  
  public void setFullPathName(String fullPathName)
  {
    m_fullPathName=fullPathName;
  }
  public String getInstructionText()
  {
    return m_instructionText;
  }
  public void setInstructionText(String instrText)
  {
     m_instructionText=instrText;
  }
   /**
    * Prepends each ancestor's row key while walking parent URNs until the parent is null, then
    * prepends the root key, so keys runs root-first. Example: folder B under A, where A has no
    * parent, gives keys [root, A, B]. The path grows "B", then "A/B", then "/Root/A/B", and is
    * stored as "/Root/A/B/". As a side effect it overwrites m_fullPathName.
    */
   public void addAncestorRowKeys(ComponentManager mgr,List<String> keys,FolderNode fn) throws ComponentException, SQLException
    {
        Locale locale = NLSUtil.getClientLocale();
        keys.add(fn.getRowKey());
        String fullPathName;
        // The component manager's context is set before any category lookup.
        ProvisioningRequest.setContextOnRecipient(mgr); 
        ComponentCategory ctg = mgr.getCategory(fn.getUrn());
        fullPathName = ctg.getDisplayName(locale);
        URN parentUrn = ctg.getParentCategoryUrn();
        ComponentCategory catg;
        while(parentUrn!=null)
        {
          catg = mgr.getCategory(parentUrn);
          // This node is built only to get the ancestor's row key.
          FolderNode fn1= new FolderNode(catg,null);
          keys.add(0,fn1.getRowKey());
          fullPathName=catg.getDisplayName(locale)+pathSep+fullPathName;
          parentUrn = catg.getParentCategoryUrn();
        }
        ComponentCategory cg = SWLibUtil.getRootCategory(); 
        FolderNode fn1= new FolderNode(cg,true,null);
        keys.add(0,fn1.getRowKey());
        String rtCatgName = pathSep+cg.getDisplayName(NLSUtil.getClientLocale());
        fullPathName=rtCatgName+pathSep+fullPathName;        
        m_fullPathName=fullPathName+pathSep; 
    }
  public void setFolderSelParam(FolderSelParam folderSelParam)
  {
    m_folderSelParam = folderSelParam;
  }
  public FolderSelParam getFolderSelParam()
  {
    return m_folderSelParam;
  }   
  
  public boolean isDeleteEnabled()
  {    
    // Deletion is allowed only for a selected folder that has no children (null counts as none),
    // is not Oracle-owned and is owned by the user captured at initialization.
    boolean isDeleteAllowed = m_selectedFolder!=null && 
      (m_selectedFolder.getChildren()==null || m_selectedFolder.getChildren().size()<1) &&
      !m_selectedFolder.isOracleOwned() && m_selectedFolder.getOwner().equals(m_currentUser);
    if(m_folderSelParam==null)
    {
      return isDeleteAllowed;
    }
    else
    {
      // A FolderSelParam can switch off framework actions, which disables both delete and create.
      return isDeleteAllowed && ! m_folderSelParam.isFrameworkActionsDisabled();
    }
  }
  public boolean isCreateEnabled()
  {     
    // Create needs the create-any privilege and a selected folder to act as the parent.
    boolean isCreateAllowed = (SwlibAccessControl.hasCreateAnyPriv() && m_selectedFolder!=null);
    if(m_folderSelParam==null)
    {     
      return isCreateAllowed;  
    }
    else
    {
      return isCreateAllowed && !m_folderSelParam.isFrameworkActionsDisabled();
    }  
 }
  public FolderNode getSelectedFolder()
  {
    return m_selectedFolder;
  }
   
  public String deleteFolder()
  {
    String name=null;
    try{
      SWLibUtil.setSwlibContext();
      ComponentManager mgr=SWLibUtil.getComponentManager();      
      ProvisioningRequest.setContextOnRecipient(mgr); 
      if(m_selectedFolder!=null)
      {
        name = m_selectedFolder.getDisplayName();        
        // The library deletion runs first; the local tree and selection are reset only after it
        // returns.
        mgr.deleteCategory(m_selectedFolder.getUrn());
        ComponentCategory cg = SWLibUtil.getRootCategory(); 
        FolderNode fn= new FolderNode(cg,true,null);
        getNewRootNode();
        openTreeOneLevelUp(fn); 
        m_folderTreeModel = null;        
        m_selectedFolder=null;
        m_fullPathName=null;
        // Clears the selection written back to the FolderSelParam or the map.
        setSelection(null);
      }          
    }
    catch (Exception e) {    
      SWLibUtil.throwEMException(e,"An error was encountered during deleting folder "+name+". Please see the log for more detail.");      
    }
    Object[] args ={name};    
    // Formats the success message with the deleted folder's display name.
    return SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"DELETE_FOLDER_SUC_MSG",args,NLSUtil.getClientLocale());
  }
  private void  getNewRootNode() throws SQLException, ComponentException
  { 
    ComponentCategory cg = SWLibUtil.getRootCategory(); 
    FolderNode fn= new FolderNode(cg,true,null);
    m_folders.clear();
    m_folders.add(fn);
  }
  /**
   * Creates a child category under the selected folder from the pending name and description. It
   * returns a success message naming the new folder and its parent path, or null when the new
   * category has no URN. A missing selected folder fails inside the try block and is rethrown
   * through SWLibUtil.
   */
  public String createFolder()
  {
    String inlineMsg = null;        
    try{
      SWLibUtil.setSwlibContext();
      ComponentDescriptionState newFoldr = new ComponentDescriptionState();
      URN parentCatgUrn = m_selectedFolder.getUrn();        
      // Captured before addFolderSelectionState, which replaces m_fullPathName with the new
      // folder's path.
      String parentFullPath=m_fullPathName;
      if(parentCatgUrn==null ) 
      { 
        String errorMsg =  SWLibUtil.
          getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"FD_CREATE_FAILED_MSG",NLSUtil.getClientLocale());
        throw new EMApplicationException(MessageType.ERROR, 
              new LocalizedMessage(errorMsg), null);
      }
      newFoldr.setParentUrn(parentCatgUrn); 
      newFoldr.setDisplayName(m_newFolderName);
      newFoldr.setDescription(m_newFolderDesc);
      ComponentManager mgr = SWLibUtil.getComponentManager();
      ComponentCategory catg = mgr.newCategory(newFoldr);    
      URN selURN = catg.getUrn();    
      // Reloads the root node so the tree shows the new folder.
      getNewRootNode();
      if(selURN!=null){          
        addFolderSelectionState(mgr,catg,parentFullPath);
        setSelection(selURN);
        Object[] args ={m_newFolderName,parentFullPath};
        inlineMsg = SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,"FD_CREATE_SUC_MSG",args,NLSUtil.getClientLocale());
      }    
    }
    catch (Exception e) {          
      SWLibUtil.throwEMException(e,"An error was encountered during creating folder "+m_newFolderName+". Please see the log for more detail.");      
    }
    return inlineMsg;
  }
  /**
   * Order matters here. addAncestorRowKeys sets the new path, the model is dropped so the
   * selection set binds to a freshly built one, and then the new folder is selected and expanded.
   */
  private void addFolderSelectionState(ComponentManager mgr,ComponentCategory catg,String parentFullPath) throws ComponentException, SQLException
  {
    FolderNode selFn = new FolderNode(catg,parentFullPath);
    List<String> keys = new ArrayList<String>();        
    addAncestorRowKeys(mgr,keys,selFn);        
    m_folderTreeModel = null;
    m_selectionState = new RowKeySetTreeImpl();
    m_selectionState.setCollectionModel(getFolderSelectorTreeModel());
    m_selectionState.add(keys);
    m_selectedFolder = selFn;
    openTreeOneLevelUp(selFn);    
  }  
  public void setNewFolderName(String newFolderName)
  {
    m_newFolderName=newFolderName;
  }
  public String getNewFolderName()
  {
    return m_newFolderName;
  }
  public void setNewFolderDesc(String newFolderDesc)
  {
    m_newFolderDesc=newFolderDesc;
  }
  public String getNewFolderDesc()
  {
    return m_newFolderDesc;
  }
  /**
   * Writes to the FolderSelParam when it is set, otherwise to the map. The path comes from
   * m_fullPathName, so callers set that first; a null URN clears both entries.
   */
  public void setSelection(URN selURN)
  { 
    if(selURN==null)
    {
      if(m_folderSelParam != null)
      {
        m_folderSelParam.setSelectedFolderURN(null);
        m_folderSelParam.setSelectedFolderFullPath(null);
      }
      else if(m_inputMap!=null)
      {
        m_inputMap.put(Constants.FD_SEL_SELECTED_FD_URN,null);
        m_inputMap.put(Constants.FD_SEL_FULL_PATH_SEL_FD,null);
      }
    }
    else
    {     
      if(m_folderSelParam != null)
      {
        m_folderSelParam.setSelectedFolderURN(selURN);
        m_folderSelParam.setSelectedFolderFullPath(m_fullPathName);
      }
      else if(m_inputMap!=null)
      {
        m_inputMap.put(Constants.FD_SEL_SELECTED_FD_URN,selURN);
        m_inputMap.put(Constants.FD_SEL_FULL_PATH_SEL_FD,m_fullPathName);
      }
    }    
  }
  
public String getPageTitle()
{
	String rscBundle="oracle.sysman.sdkImpl.core.swlib.ui.SdkcoreSwlibPublicUiMsg";
	// The bundle is looked up on each call with the client's locale.
	ResourceBundle rb = ResourceBundle.getBundle(rscBundle, NLSUtil.getClientLocale());
    return rb.getString("DFLT_FD_SEL_PAGE_TITLE");
}
}
