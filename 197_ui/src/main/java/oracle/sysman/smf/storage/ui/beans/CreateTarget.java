/*
 * Backs a JSF/ADF page that requests new storage volumes on one storage hardware record and picks
 * the hosts that will mount them. The constructor reads the hardware id from the current binding
 * row. It then loads the storage projects with the space left for EM-created volumes, the content
 * types, and the host credentials for the page. The user adds volume rows and host rows. Choosing
 * a content type loads its platforms and default mount options, and choosing a platform narrows
 * the host picker and fills the mount options field. submitDp checks the rows, sums the requested
 * size per project against idToFreeSpace, and passes parallel lists to
 * ProcedureHandler.submitCreateTarget; on a returned guid it stores the guid in request scope and
 * navigates away.
 */
package oracle.sysman.smf.storage.ui.beans;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.jbo.Row;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.sdksmf.core.utils.NumberUtilities;
import oracle.sysman.smf.storage.model.common.ProcedureHandler;
import oracle.sysman.smf.storage.ui.common.CredentialUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * All page state lives in instance fields shared by the event handlers below. HostBean and
 * VolumeBean are non-static inner classes, so rows can only be created through an instance of this
 * bean.
 */
public class CreateTarget
{
  /**
   * Construction depends on the StorageHardware1Iterator binding having a current row, because the
   * hardware id is read from it before anything else loads.
   */
  public CreateTarget()
  {
    super();
    // Must run before getStorageList, whose query binds selectedStorageHardwareId. Until this call
    // the field is null.
    setSelectedStorageHardwareId();
    getStorageList();
    genetateTypeList();
    userCredentials=getUserTypeCredentials();
  }
  
  private RichSelectOneChoice platformSelect;
  private RichInputText agentTargetNameInp;
  private RichSelectOneChoice credentialSelect;
  private String selectedPlatform;
  private String selectedType;
  private String mountOptions;
  /**
   * Appended after a '~' to every mount-options entry in submitDp. With options "rw,hard" and this
   * default, the entry becomes "rw,hard~nfs".
   */
  private String nfsVersion= "nfs";
  
  private Map<Integer, String> platformIdToName = new HashMap<Integer, String>();  
  /**
   * Filled by refreshPlatformList and keyed by platform id. Entries from earlier content types
   * stay in the map, and a later row for the same id overwrites the earlier one.
   */
  private Map<Integer, String> platformToMountOptions = new HashMap<Integer, String>();
  private int hostBeanListLength;
  private int volumeBeanListLength;
  private int availableProjects;
  
  private String selectedStorageHardwareId;
  private RichInputText mountOptionsField;
  private RichSelectOneChoice volType;
  private RichCommandImageLink agentCredAddImage;
  private RichSelectOneChoice userCredSelect;
  /**
   * Cache of named host credentials per host target name, filled by getAgentCredNames. A name is
   * fetched again only when its entry is missing or empty.
   */
  private Map<String,ArrayList<SelectItem>>targetRootCreds=new HashMap<String, ArrayList<SelectItem>>();
  private RichTable volumeDetailsTable;
  private List<SelectItem> agentCredNames;
  private List<SelectItem> storageProject;
  private List<SelectItem> platformList;
  private RichTable hostDetailsTable;
  /**
   * Backs the volume table. Selected row keys from volumeDetailsTable are used directly as indexes
   * into this list.
   */
  private List <VolumeBean> volumeBeanList = new ArrayList <VolumeBean> ();
  /**
   * Backs the host table and is indexed the same way through hostDetailsTable's selected row keys.
   * Changing the content type or the platform clears it.
   */
  private List <HostBean> hostBeanList = new ArrayList <HostBean> ();
  private String userCred;
  private List<SelectItem> volumeTypeList;
  private List<SelectItem> userCredentials;
  private static Logger mLog = Logger.getLogger(CreateTarget.class);
  /**
   * Resolved once per bean with the execution context's locale, so every message and content-type
   * label on the page uses that locale.
   */
  private ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg",
		  													  EMExecutionContext.getExecutionContext().getLocale());
  /**
   * Filled by launchAgentCredReg and saved by returnFromAgentCredReg. userCredBean follows the
   * same cycle through the user-credential handlers.
   */
  private EMCredsSegmentBean agentCredBean = EMCredentialObjectFactory.createCredsSegmentBean("agentCredInst");
  private EMCredsSegmentBean userCredBean = EMCredentialObjectFactory.createCredsSegmentBean("agentCredInst");
  /**
   * Base query for the host picker's hidden filter. Both fragments below start with " and ", so
   * they are concatenated directly after it; with both empty, the filter matches every target that
   * has any property row.
   */
  private static final String STORAGE_AGENT_FILTER =
      "select mtp.target_guid from mgmt_target_properties mtp, gc$target tgt where mtp.target_guid = tgt.target_guid ";
  /**
   * Both filter fragments belong to this instance of the bean.
   * prepareTargetSelector appends them to STORAGE_AGENT_FILTER in this order: platform first, then
   * host.
   */
  private String platform_filter = "";
  /**
   * Rebuilt by filterHosts each time prepareTargetSelector runs, so it always reflects the current
   * host rows.
   */
  private String host_filter = "";
  /**
   * Maps a storage project id to its free space in the unit returned by
   * NumberUtilities.convertGBtoKB. Written by getStorageList and read by validateInput, which
   * compares it with requested sizes converted the same way.
   */
  Map<String, Double> idToFreeSpace = new HashMap<String,Double>();
  
  /**
   * Appends a blank volume row only when every existing row already has a size and a mount prefix.
   * It stops at the first incomplete row and shows its message. The project choice is not checked
   * here; submitDp checks sizes and prefixes again.
   */
  public void addRows(ActionEvent actionEvent)
  {
    // Fields start as empty strings rather than null, so the checks on the next add and on submit
    // see "".
    VolumeBean volBean = new VolumeBean();
    volBean.setMntPrefix("");
    volBean.setSize("");
    volBean.setStorageName("");
    if(!volumeBeanList.isEmpty())
    {
     for (int i=0; i<volumeBeanList.size(); i++)
     {     
       if(null == volumeBeanList.get(i).getSize() || volumeBeanList.get(i).getSize().equals(""))
       {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("NO_SIZE_ERROR"));
         return;
       }
       if(null == volumeBeanList.get(i).getMntPrefix() || volumeBeanList.get(i).getMntPrefix().equals(""))
       {
         AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("NO_MOUNT_POINT")); 
         return;
       }
     }
    }
    volumeBeanList.add(volBean);     
  }
  private void setSelectedStorageHardwareId()
  {
    BindingContext bc = BindingContext.getCurrent();
    DCBindingContainer dcb = (DCBindingContainer)bc.getCurrentBindingsEntry();
    DCIteratorBinding hardwareIterator = dcb.findIteratorBinding("StorageHardware1Iterator");
    Row current=hardwareIterator.getCurrentRow();
    // toString turns the attribute into the String form that the later queries bind as VARCHAR.
    this.selectedStorageHardwareId=current.getAttribute("StorageHardwareId").toString();    
  }
  /**
   * Rebuilds volumeTypeList from the child lookups of the lookup named content_types, ordered by
   * description. Each option's value is the lookup id; its label is the bundle message whose key
   * is the upper-cased lookup name.
   */
  public void genetateTypeList()
  {
    SelectItem st;
    // A fresh list on each call keeps repeated calls from accumulating duplicate options.
    volumeTypeList= new ArrayList <SelectItem> ();
    try
    {
      Connection conn = EMSecurityContext.getConnection();
      DAOParameter[] contentTypeParameters = {
        DAOParameter.createInputParameter(1, Types.VARCHAR, "content_types")};
      ArrayList<ArrayList> contentTypesList =
        DAO.executeMultipleRowQuery(conn, "select sl.lookup_id,        sl.lookup_name   from smf_lookups sl,        smf_lookup_groups slg  where sl.lookup_id = slg.child_lookup_id    and slg.parent_lookup_id = ( select lookup_id from smf_lookups where lookup_name =?)  order by description",
                                    contentTypeParameters);
      Iterator contentTypeItr = contentTypesList.iterator();
      while (contentTypeItr.hasNext())
      {
        ArrayList contentType = (ArrayList)contentTypeItr.next();
        String type_id = contentType.get(0).toString();
        // Locale.US keeps the key stable under locales with special casing rules, such as a dotted
        // capital I. A missing key makes ResourceBundle throw, which ends the loop and keeps only
        // the options added before it.
        String type_name = msgBundle.getString(contentType.get(1).toString().toUpperCase(Locale.US));
        st = new SelectItem();
        st.setLabel(type_name);
        st.setValue(type_id);
        volumeTypeList.add(st);        
      }
    }
    catch (Exception e)
    {
      // Any failure is only logged, and the page shows whatever options were added before it.
      mLog.severe(e.getMessage(), e);
    }
  }
  
  /**
   * Loads the Available projects of the selected hardware into storageProject and idToFreeSpace.
   * From each row it reads index 0 as the id, 1 as the name, 3 as total size, 4 as the space
   * allocated for EM, 5 as the space used by volumes not created by EM, and 6 as the space used by
   * EM-created volumes. The query rounds sizes to two decimals and returns them as text.
   */
  public void getStorageList()
  {
    SelectItem st;
    // Replaced on each call. idToFreeSpace is not cleared, so a later call only overwrites the ids
    // it loads again.
    this.storageProject= new ArrayList <SelectItem> ();
    try
    {
      Connection conn = EMSecurityContext.getConnection();      
      DAOParameter[] storageProjectParameters =
        { DAOParameter.createInputParameter(1, Types.VARCHAR, selectedStorageHardwareId) };
      ArrayList<ArrayList> storageProjectFreespace =
        DAO.executeMultipleRowQuery(conn, "select  ssp.storage_project_id,         ssp.storage_project_name,         ltrim(to_char(nvl(round((ssp.allocated_space -         (select nvl(sum(allocated_space), 0)            from smf_storage_volumes ssv where storage_project_id = ssp.storage_project_id             and ssv.em_created = 1            and ssv.status_code <> smf_lookup.get_lookup_id('Deleted')))/1024/1024, 2), 0), '9999999999990.99')) em_free_space, total_space/1024/1024 size_gb , allocated_space/1024/1024 allocated_size_gb, (select ltrim(to_char(nvl(round(sum(case when reservation >= nvl(used_space, 0) then reservation when reservation < used_space then used_space end)/1024/1024, 2), 0), '9999999999990.99')) \n  from smf_storage_volumes ssv1, smf_lookups sl5 where ssv1.storage_project_id = ssp.storage_project_id and ssv1.status_code = sl5.lookup_id and sl5.lookup_id = smf_lookup.get_lookup_id('Available') and  ssv1.em_created = 0 \n ) used_space,(select ltrim(to_char(nvl(round(sum(case when reservation >= nvl(used_space, 0) then reservation  when reservation < used_space then used_space end)/1024/1024, 2), 0), '9999999999990.99'))   from smf_storage_volumes ssv, smf_lookups sl4 where storage_project_id = ssp.storage_project_id and  ssv.status_code = sl4.lookup_id and  ssv.em_created = 1) em_used_space   from  smf_storage_projects ssp,         smf_storage_hardware ssh  where  ssp.status_code= smf_lookup.get_lookup_id('Available')   and  ssp.storage_hardware_id = ssh.storage_hardware_id    and  ssh.storage_hardware_id = ?  order by storage_project_name",
                                    storageProjectParameters);
      Iterator storageProjectItr = storageProjectFreespace.iterator();
      while (storageProjectItr.hasNext())
      {
        ArrayList storageDetails = (ArrayList)storageProjectItr.next();
        String project_id = storageDetails.get(0).toString(); 
        String storageSize = storageDetails.get(3).toString();
        String emAllocatedSpace = storageDetails.get(4).toString();
        String storageUsedSpace = storageDetails.get(5).toString();
        String emUsedSpace = storageDetails.get(6).toString();
        float storageFreeSpace = Float.parseFloat(storageSize) - Float.parseFloat(storageUsedSpace);
        float emFreeSpace = Float.parseFloat(emAllocatedSpace)- Float.parseFloat(emUsedSpace);
        // Space left for EM: its allocation minus its own usage and whatever others took beyond their budget
        float SpaceusedbyEM= Float.parseFloat(emUsedSpace);
        float Spaceusedbyothers= Float.parseFloat(storageUsedSpace);
        // What is left of the total once the EM allocation is set aside. Others' use beyond this
        // amount comes out of the EM allocation.
        float Spacebudgetedforothers= Float.parseFloat(storageSize)-Float.parseFloat(emAllocatedSpace);
        // When others stay under their budget this value is 0, so the space left for EM never
        // rises above its allocation minus its own use.
        float SpaceusedfromEMquotabyothers= Math.max(0f, Spaceusedbyothers-Spacebudgetedforothers);
        // Example: total 100, EM allocation 40, others used 70, EM used 10. Others' budget is 60,
        // so they took 10 from the EM share, and 40 - (10 + 10) leaves 20. When EM use plus that
        // overrun exceeds the allocation, the result is negative.
        float SpaceavailableforEM= Float.parseFloat(emAllocatedSpace)- (SpaceusedbyEM+SpaceusedfromEMquotabyothers);
        // The label uses the whole-GB rounded value, while the recorded free space keeps the exact
        // value. With 19.6 the label shows "(20 GB )" and the map holds 19.6 GB converted.
        String storage = storageDetails.get(1) + " (" + Math.round(SpaceavailableforEM) + " GB )";
        // Going through String.valueOf keeps the float's short decimal form. Widening 19.6f
        // straight to double would give 19.600000381..., and that tiny excess would be converted
        // along with it.
        idToFreeSpace.put(project_id, NumberUtilities.convertGBtoKB((Double.parseDouble(String.valueOf(SpaceavailableforEM)))));
        st = new SelectItem();
        st.setLabel(storage);
        st.setValue(project_id);
        storageProject.add(st);        
      }
    }
    catch (Exception e)
    {
      mLog.severe(e.getMessage(), e);
    } 
  }


  /**
   * Loads the platforms and default mount options for one content-type lookup id. Because distinct
   * covers all three columns, a platform with two different option strings is listed twice, and
   * the map keeps whichever row comes last.
   */
  public void refreshPlatformList(String type_id)
  {
   
    SelectItem st;
    this.platformList= new ArrayList <SelectItem> ();
    try
    {
      Connection conn = EMSecurityContext.getConnection();      
      DAOParameter[] platformListParameters =
        { DAOParameter.createInputParameter(1, Types.VARCHAR, type_id) };
      ArrayList<ArrayList> platformDetailsList =
        DAO.executeMultipleRowQuery(conn, "select distinct map.platform_name,                 map.platform_id,                 sdmo.mount_options   from mgmt$aru_platforms map,        smf_default_mount_options sdmo  where sdmo.aru_id = map.platform_id    and sdmo.lookup_id= ? order by platform_name",
                                    platformListParameters);
      Iterator platformListItr = platformDetailsList.iterator();
      while (platformListItr.hasNext())
      {
        ArrayList platformDetails = (ArrayList)platformListItr.next();
        String platform = platformDetails.get(0).toString();      
        int platform_id = Integer.parseInt(platformDetails.get(1).toString());
        String mountOptions = platformDetails.get(2).toString();        
        // The option value is the Integer id. refreshHostTable parses value.toString(), so it
        // works whether the submitted value arrives as an Integer or a String.
        platformList.add(new SelectItem(platform_id,platform));
        platformToMountOptions.put(platform_id,mountOptions);
      } 
    }
    catch (Exception e)
    {
      mLog.severe(e.getMessage(), e);
    }
  }
  
  /**
   * Removes the selected volume row. With nothing selected, getSelectedRowIndexStorage falls back
   * to the last row.
   */
  public void delRows(ActionEvent actionEvent)
  {
    int rowIndex = getSelectedRowIndexStorage();
    VolumeBean bean=  volumeBeanList.remove(rowIndex);  
       
  }  
  
  public void setVolumeDetailsTable(RichTable volumeDetailsTable)
  {
    this.volumeDetailsTable = volumeDetailsTable;
  }

  public RichTable getVolumeDetailsTable()
  {
    return volumeDetailsTable;
  }
  
  public void setVolumeBeanList(List <VolumeBean> volumeBeanList)
  {
    this.volumeBeanList = volumeBeanList;
  }

  public List <VolumeBean> getVolumeBeanList()
  {
    return volumeBeanList;
  }
  
  public void setHostBeanList(List <HostBean> hostBeanList)
  {
    this.hostBeanList = hostBeanList;
  }

  public List <HostBean> getHostBeanList()
  {
    return hostBeanList;
  }

  public void setHostDetailsTable(RichTable hostDetailsTable)
  {
    this.hostDetailsTable = hostDetailsTable;
  }

  public RichTable getHostDetailsTable()
  {
    return hostDetailsTable;
  }
  
  public void addHosts(ActionEvent actionEvent)
  {
    HostBean hostBean = new HostBean();
    hostBean.setHostName("");
    hostBean.setCredentials("");
    // Each append checks the newest row first, so every row before the last is complete. The
    // page-wide choices below must also be set before a host can be added.
    if(!hostBeanList.isEmpty() && hostBeanList.get(hostBeanList.size()-1).getHostName() == "")
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("NO_HOST_ERROR"));
      return;
    }    
    if(!hostBeanList.isEmpty() && hostBeanList.get(hostBeanList.size()-1).getCredentials() == "")
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("CREDENTIALS_ERROR"));
      return;
    }    
    // userCred is set by fetchUserCreds or by a successful returnFromUserCredReg.
    if(userCred == null || userCred == "")
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("HOST_CRED_ERROR"));
      return;
    } 
    if(selectedType == null || selectedType == "") 
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("CONTENT_TYPE_ERROR"));  
      return;
    }     
    if(selectedPlatform == null || selectedPlatform == "") 
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("PLATFORM_ERROR"));  
      return;
    }     
    if(mountOptions == null || mountOptions.equals("")) 
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("MOUNT_OPTIONS_ERROR"));  
      return;
    }
    hostBeanList.add(hostBean);
  }
  
  public void delHosts(ActionEvent actionEvent)
  {
    int rowIndex = getSelectedRowIndexHost();    
    hostBeanList.remove(rowIndex);
  }
  /**
   * Returns the first selected row key, which is taken to be the list index of the row. With no
   * selection, next() throws, the exception is swallowed, and the last index is returned; that is
   * -1 for an empty list.
   */
  public Integer getSelectedRowIndexHost()
  {
    RowKeySet rows = hostDetailsTable.getSelectedRowKeys();       
    Iterator rowIter = rows.iterator();
    int index = hostBeanList.size()-1;
    try
    {
      index = (Integer) rowIter.next(); 
    }
    catch(Exception e)
    {}
    
    return index;
  }  
  
  /**
   * Same selection rule as getSelectedRowIndexHost, applied to the volume table and
   * volumeBeanList.
   */
  public Integer getSelectedRowIndexStorage()
  {
    RowKeySet rows = volumeDetailsTable.getSelectedRowKeys();           
    Iterator rowIter = rows.iterator();
    int index = volumeBeanList.size() -1;
    try
    {
      index = (Integer) rowIter.next(); 
    }
    catch(Exception e)
    {}

    return index;
  }
  
  public void setPlatformSelect(RichSelectOneChoice platformSelect)
  {
    this.platformSelect = platformSelect;
  }

  public RichSelectOneChoice getPlatformSelect()
  {
    return platformSelect;
  }

  /**
   * Sets up a single-select picker of host targets with name, type and status columns. Its hidden
   * SQL filter limits results to hosts of the chosen platform that are not already in the host
   * table. Example: with platform 12 and a row for host a'b, the filter ends with " and
   * mtp.property_value = '12' and tgt.target_name <> 'a''b'".
   */
  public void prepareTargetSelector(ActionEvent event)
  {
    TargetSelectorUIBean tgtSelUIBean = new TargetSelectorUIBean();
    tgtSelUIBean.setPageHeader(msgBundle.getString("HOST"));
    tgtSelUIBean.setEmptySearchText(msgBundle.getString("NO_HOST_FOUND"));
    tgtSelUIBean.setSimpleSearchFilters(1);
    tgtSelUIBean.setSingleSelect(true);
 
    List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
    columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME.getDisplayName(), TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME));
    columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE.getDisplayName(), TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE));
    columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS.getDisplayName(), TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));

    tgtSelUIBean.setColumns(columns);
 
    TargetSelectorSearchBean tgtSelSearchBean = new TargetSelectorSearchBean();

    List<String> tgtTypes = new ArrayList<String>();
    tgtTypes.add("host");
    tgtSelSearchBean.setTargetTypes(tgtTypes);

    tgtSelSearchBean.setTargetTypesToChooseFrom(tgtTypes);
    // Must run before the filter string is built below, so hosts added since the last call are
    // excluded.
    filterHosts();
    List filters = new ArrayList();
    filters.add(new SQLTargetFilter( STORAGE_AGENT_FILTER + platform_filter + host_filter));
    tgtSelSearchBean.setHiddenFilters(filters);
    tgtSelUIBean.setSearchBean(tgtSelSearchBean);

    TargetSelectorUtils.setTargetSelectorParameters(tgtSelUIBean);
  }

  /**
   * Puts the first selected target into the host name field. It then resets the credential choice
   * so a credential picked for the previous host does not stay selected. An empty or null
   * selection leaves everything unchanged.
   */
  public void returnFromTargetSelector(ReturnEvent re)
  {
    TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
    List selHost= bean.getSelectedTargets();
    if(selHost != null && selHost.size() > 0)
    {
      agentTargetNameInp.setValue(((TargetSelectorTarget)bean.getSelectedTargets().get(0)).getTargetName());
      AdfUtil.addPartialTarget(agentTargetNameInp);
      credentialSelect.resetValue();
      AdfUtil.addPartialTarget(credentialSelect);  
    }                 
  }

  /**
   * Prepares agentCredBean for the host typed or picked in agentTargetNameInp, or for no target
   * when the field is empty. A credential-store failure is only logged, and the popup opens
   * anyway.
   */
  public void launchAgentCredReg(PopupFetchEvent popupFetchEvent)
  {
    String targetName = null;
    if (agentTargetNameInp.getValue()!=null)
     targetName=agentTargetNameInp.getValue().toString();    
    try
    {
      CredentialUtil.initCredBean(agentCredBean, false, targetName);
    }
    catch (EMCredentialException e)
    {
      mLog.severe(e.getMessage(), e);
    }
  }

  /**
   * Only the OK outcome saves. If saving fails, credGuid stays null, an error is shown, and
   * nothing else changes. On success, the new guid becomes the selected credential and is written
   * to the selected host row, or to the last row when none is selected.
   */
  public void returnFromAgentCredReg(DialogEvent dialogEvent)
  {
    if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok)
    {
      String credGuid = null;
      try
      {                               
        credGuid = CredentialUtil.saveCredBean(agentCredBean);
      }
      catch (EMCredentialException e)
      {
        mLog.severe(e.getMessage(), e);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, e.getMessage());
      }
      catch (SQLException e)
      {
        mLog.severe(e.getMessage(), e);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                  oracle.sysman.smf.storage.model.rb.NLSUtil.getNLSedOraError(e.getMessage()));
      }
      if (credGuid != null)
      {
        credentialSelect.setValue(credGuid);
        AdfUtil.addPartialTarget(credentialSelect);
        if(!hostBeanList.isEmpty())
        {
          hostBeanList.get(getSelectedRowIndexHost()).setCredentials(credGuid);
        }  
      }
    }    
  }
  
  /**
   * Always passes no target name, unlike launchAgentCredReg, which passes the host from the input
   * field.
   */
  public void launchUserCredReg(PopupFetchEvent popupFetchEvent)
  {
    String targetName = null;
    try
    {
      CredentialUtil.initCredBean(userCredBean, false, targetName);
    }
    catch (EMCredentialException e)
    {      
      mLog.severe(e.getMessage(), e);
    }
  }

  /**
   * The credential list is reloaded before the new guid is set on userCredSelect, so the new
   * credential is among the options when it gets selected. userCred is updated as well, because
   * addHosts and submitDp read the field rather than the component.
   */
  public void returnFromUserCredReg(DialogEvent dialogEvent)
  {
    if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok)
    {
      String credGuid = null;
      try
      {                               
        credGuid = CredentialUtil.saveCredBean(userCredBean);
      }
      catch (EMCredentialException e)
      {
        mLog.severe(e.getMessage(), e);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, e.getMessage());
      }
      catch (SQLException e)
      {
        mLog.severe(e.getMessage(), e);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                  oracle.sysman.smf.storage.model.rb.NLSUtil.getNLSedOraError(e.getMessage()));
      }
      if (credGuid != null)
      {
        setUserCredentials(getUserTypeCredentials());
        userCredSelect.setValue(credGuid);       
        AdfUtil.addPartialTarget(userCredSelect);
        userCred = credGuid;
        
      }
    }    
  }
  
  /**
   * Adds one exclusion clause per host row with a non-empty name, doubling single quotes so the
   * name stays inside its SQL string literal. With no named rows, host_filter becomes empty.
   */
  public void filterHosts()
  {
    Iterator hostIterator = hostBeanList.iterator();
    StringBuffer hostFilterBuffer = new StringBuffer();
    while(hostIterator.hasNext())
    {
      HostBean hostbean = (HostBean)hostIterator.next();
      String hostName = hostbean.getHostName();
      if (null != hostName && hostName != "")
      {
        hostFilterBuffer.append(" and tgt.target_name <> '" + hostName.replace("'", "''") + "'");
      }
    }
    this.host_filter = hostFilterBuffer.toString();    
  }
  
  /**
   * This getter has side effects: it hides the add-credential link, then reads the cache for the
   * current host name. Only on a cache miss for a non-empty name does it fetch, cache the result
   * and show the link again. A null host name returns null, because only non-null names are ever
   * stored.
   */
  public List<SelectItem> getAgentCredNames()
  {
    agentCredAddImage.setVisible(false);
    String targetName = null;
   if (agentTargetNameInp.getValue()!=null)     
    targetName=agentTargetNameInp.getValue().toString();
   agentCredNames =targetRootCreds.get(targetName);
   if(targetName!=null && targetName!="" && (agentCredNames== null || agentCredNames.size() <= 0 ))
   {
     
    try
    {
      agentCredNames = CredentialUtil.fetchNamedCredentials(targetName, "host", true);
      // On a fetch failure this put is skipped, so the next call tries the fetch again. The add
      // link is still shown.
      targetRootCreds.put(targetName, (ArrayList<SelectItem>)agentCredNames);
    }
    catch (EMCredentialException e)
    {
      mLog.severe(e.getMessage(), e);
    }
    agentCredAddImage.setVisible(true);
    AdfUtil.addPartialTarget(agentCredAddImage);
    return agentCredNames;
   }
    return agentCredNames;
  }
  
  public void setAgentTargetNameInp(RichInputText agentTargetNameInp)
  {
    this.agentTargetNameInp = agentTargetNameInp;
  }

  public RichInputText getAgentTargetNameInp()
  {
    return agentTargetNameInp;
  }
  
  public void setCredentialSelect(RichSelectOneChoice credentialSelect)
  {
    this.credentialSelect = credentialSelect;
  }

  public RichSelectOneChoice getCredentialSelect()
  {
    return credentialSelect;
  }
  
  public void setAgentCredNames(List<SelectItem> agentCredNames)
  {
    this.agentCredNames = agentCredNames;
  }
  

  /**
   * Handles the platform choice. On the first selection (old value null) it sets the platform
   * filter and the default mount options and keeps the host rows. On a change to a different id it
   * clears the host rows chosen for the old platform and, when selectedPlatform is set, applies
   * the same updates. Choosing the same id again changes nothing.
   */
  public void refreshHostTable(ValueChangeEvent valueChangeEvent)
  {
    
  if (null == valueChangeEvent.getOldValue() && null != valueChangeEvent.getNewValue())
  {
    // Parsing to an int and back means only a decimal integer is written into the filter text. A
    // non-numeric value throws NumberFormatException.
    String newPlatform = String.valueOf(Integer.parseInt(valueChangeEvent.getNewValue().toString()));
    platform_filter = " and mtp.property_name ='ARUID' and mtp.property_value = '" + newPlatform +"'";
    String newMountOptions = platformToMountOptions.get(Integer.parseInt(valueChangeEvent.getNewValue().toString()));
    // The submitted and local values are cleared first, so the field renders the new default
    // instead of text the user submitted earlier. setMountOptions keeps the bean field, which
    // submitDp reads, in step with the field.
    mountOptionsField.setSubmittedValue(null);
    mountOptionsField.resetValue();
    mountOptionsField.setValue(newMountOptions);
    AdfFacesContext.getCurrentInstance().addPartialTarget(mountOptionsField);
    setMountOptions(newMountOptions);
  }
  
  else if(Integer.parseInt(valueChangeEvent.getNewValue().toString()) != Integer.parseInt(valueChangeEvent.getOldValue().toString()))
  {        
     // Host rows were picked under the old platform filter, so they are dropped before the new
     // filter applies.
     hostBeanList.clear();
     String platform = valueChangeEvent.getNewValue().toString();
    if(null!=selectedPlatform)
    {
      platform_filter = " and mtp.property_name ='ARUID' and mtp.property_value = '" + platform +"'";
      String newMountOptions = platformToMountOptions.get(Integer.parseInt(valueChangeEvent.getNewValue().toString()));
      mountOptionsField.setSubmittedValue(null);
      mountOptionsField.resetValue();
      mountOptionsField.setValue(newMountOptions);
      AdfFacesContext.getCurrentInstance().addPartialTarget(mountOptionsField);
      setMountOptions(newMountOptions);
    }
  }
  
  }
  public void setSelectedPlatform(String selectedPlatform)
  {
    this.selectedPlatform = selectedPlatform;
   
  }

  public String getSelectedPlatform()
  {   
    return selectedPlatform;
  }
  
  public void setStorageProject(List<SelectItem> storageProject)
  {
    this.storageProject = storageProject;
   
  }

  public List<SelectItem> getStorageProject()
  {
    return storageProject;
  }
  
  public void setPlatformList(List<SelectItem> platformList)
  {
    this.platformList = platformList;
   
  }

  public List<SelectItem> getPlatformList()
  {
    return platformList;
  }
  
  public void setPlatformIdToName(Map<Integer, String> platformIdToName)
  {
    this.platformIdToName = platformIdToName;
  }

  public Map<Integer, String> getPlatformIdToName()
  {
    return platformIdToName;
  }
  
  /**
   * Stores the chosen credential guid on the selected host row, or on the last row when no row is
   * selected. A null new value is ignored.
   */
  public void fetchCreds(ValueChangeEvent valueChangeEvent)
  { 
    if(null != valueChangeEvent.getNewValue())
    { 
      String rootCreds = valueChangeEvent.getNewValue().toString(); 
      int rowIndex = getSelectedRowIndexHost();    
      hostBeanList.get(rowIndex).setCredentials(rootCreds);
    } 
  }
  
  /**
   * Builds parallel lists for the submission: one entry per volume in each of the project, size,
   * mount option and mount point lists, and one entry per host in each of the host and credential
   * lists. Every validation failure shows a message and returns before anything is submitted. The
   * space check runs after all row checks and the mount point uniqueness check.
   */
  public void submitDp(ActionEvent actionEvent)
  {
    List<String> storageProjectIdList = new ArrayList <String>();
    List<String> volumeSizeList = new ArrayList <String>();
    List<String> mountPointList = new ArrayList <String>();
    List<String> targetHostList = new ArrayList <String>();
    List<String> rootCredGuidList = new ArrayList <String>();
    List<String> mountOptionsList = new ArrayList <String>();
    String hostCredGuid = "";
    // Sums the requested size per project so that volumes sharing a project are checked together.
    // For example, 5 GB and 7 GB on the same project are compared as 12 GB converted to KB.
    Map<String, Long> idToRequestedSpace = new HashMap<String,Long>();
    
    if(volumeBeanList.isEmpty())
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("VOLUME_ERROR"));
      return;
    }
    // Only the first host row's name and credentials are checked here.
    if(hostBeanList.isEmpty() || hostBeanList.get(0).getHostName() == "")
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("HOST_SELECT_ERROR"));
      return;
    }
    if(hostBeanList.isEmpty() || hostBeanList.get(0).getCredentials() == "")
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("CREDENTIALS_ERROR"));
      return;
    }
    if(null == getMountOptions() || getMountOptions().equals(""))
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("MOUNT_OPTIONS_ERROR"));
      return;
    }
    Iterator projectItr = volumeBeanList.iterator();
    while(projectItr.hasNext())
    {
      VolumeBean volBean = (VolumeBean)projectItr.next();
      String projectId = volBean.getStorageName();
      storageProjectIdList.add(projectId);
      if(null == volBean.getSize() || volBean.getSize().equals(""))
      {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("NO_SIZE_ERROR")); 
        return;
      }
      else
      {   
        Long sizeKBs = NumberUtilities.convertGBtoKBLong(Double.parseDouble(volBean.getSize()));
        // Rejects a zero or negative size after conversion to KB.
        if(sizeKBs <= 0L)
        {          
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("ZERO_VOLUME_SIZE_ERROR"));
          return;
        }      
        Long totalSize = sizeKBs;
        if(null != idToRequestedSpace && idToRequestedSpace.containsKey(projectId))
        {
          totalSize = totalSize + idToRequestedSpace.get(projectId);
        }
        idToRequestedSpace.put(projectId, totalSize); 
        volumeSizeList.add(sizeKBs.toString());
        
      }
      if(null == getMountOptions() || getMountOptions().equals(""))
      {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("NO_MOUNT_OPTIONS"));
        return;
      }   
      else
      {        
        // Every volume gets the same page-wide mount options, joined to the NFS version with '~'.
        mountOptionsList.add(getMountOptions() + '~' + getNfsVersion());     
      }
      
      if(null == volBean.getMntPrefix() || volBean.getMntPrefix().equals("") )
      {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("NO_MOUNT_POINT"));
        return;
      }
      mountPointList.add(volBean.getMntPrefix());
    }
    
    Iterator hostItr = hostBeanList.iterator();
    while(hostItr.hasNext())
    {
      HostBean hostBean = (HostBean)hostItr.next();
      targetHostList.add(hostBean.getHostName());   
      rootCredGuidList.add(hostBean.getCredentials());
    }
    
    String[] mountPointArr = mountPointList.toArray(new String[mountPointList.size()]);
    // A set smaller than the array means two volumes share a mount point. The comparison is exact
    // on the strings, so "/u01" and "/u01/" count as different.
    Set<String> mySet = new HashSet<String>(Arrays.asList(mountPointArr));
    if (mySet.size() != mountPointArr.length)
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("UNIQUE_MOUNT_POINT"));
      return;
    }   
    // The page-wide user credential, sent alongside the per-host credentials collected above.
    hostCredGuid = getUserCred();
    String submissionGuid = null;
    if(validateInput(idToRequestedSpace))
    {
      try
      {
        submissionGuid = ProcedureHandler.submitCreateTarget(storageProjectIdList,
                                                             volumeSizeList, mountPointList,
                                                             targetHostList, rootCredGuidList,
                                                             mountOptionsList, hostCredGuid);
        // A null guid leaves the user on the page with no message.
        if(submissionGuid != null)
        {
          ADFContext adfContext = ADFContext.getCurrent();
          Map requestScope = adfContext.getRequestScope();
          // The guid is stored in request scope under jobSubmissionGuid, so the page reached by
          // the navigation below can read it during the same request.
          requestScope.put("jobSubmissionGuid", submissionGuid);

          FacesContext context = FacesContext.getCurrentInstance();
          // The "cancel" outcome is used to leave the page after a successful submission.
          context.getApplication().getNavigationHandler().handleNavigation(context, null, "cancel");
        }                                                                                                                           
      }
      catch(Exception e)
      {      
        // Any exception from the submission is shown through the SUBMIT_DP_ERROR pattern, with
        // e.toString() as its argument.
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,MessageFormat
              .format(msgBundle.getString("SUBMIT_DP_ERROR"), e.toString()));
      }
    }
    else
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, msgBundle.getString("PROJECT_SPACE_ERROR"));
    }
  }
  
  /**
   * Returns false as soon as any project's requested total exceeds its recorded free space. Every
   * requested project id with no entry in idToFreeSpace counts as lacking space.
   */
  public boolean validateInput(Map<String, Long> idToReqSpace)
  {    
    Iterator mapItr = idToReqSpace.entrySet().iterator();
    while(mapItr.hasNext())
    {    
      Map.Entry entry = (Map.Entry)mapItr.next(); 
      Double freeSpace = idToFreeSpace.get(entry.getKey());
      // The requested value is already a whole Long, so the rounding leaves it unchanged. The
      // check is strict: with 1000.5 free, a request of 1000 passes and a request of 1001 fails.
      if(freeSpace == null || freeSpace < Math.round(Double.parseDouble(entry.getValue().toString())))
      {
        return false;
      }
    }
    return true;
  }
  
  public void setHostBeanListLength(int hostBeanListLength)
  {
    this.hostBeanListLength = hostBeanListLength;
  }

  /**
   * Computed from the list on each call, so it follows adds, deletes and clears.
   * getVolumeBeanListLength works the same way.
   */
  public int getHostBeanListLength()
  {
    return hostBeanList.size();
  }

  public void setVolumeBeanListLength(int volumeBeanListLength)
  {
    this.volumeBeanListLength = volumeBeanListLength;
  }

  public int getVolumeBeanListLength()
  {
    return volumeBeanList.size();
  }

  /**
   * Set both from the page binding and by refreshHostTable when a platform's default options are
   * loaded.
   */
  public void setMountOptions(String mountOptions)
  {
    this.mountOptions = mountOptions;    
  }

  public String getMountOptions()
  {
    return mountOptions;
  }
  
  public void setMountOptionsField(RichInputText mountOptionsField)
  {
    this.mountOptionsField = mountOptionsField;
  }

  public RichInputText getMountOptionsField()
  {
    return mountOptionsField;
  }
  
  public void setVolType(RichSelectOneChoice volType)
  {
    this.volType = volType;
  }

  public RichSelectOneChoice getVolType()
  { 
    return volType;  
  }

  public void setVolumeTypeList(List<SelectItem> volumeTypes)
  {
    this.volumeTypeList=volumeTypes;
  }

  public List<SelectItem> getVolumeTypeList()
  {
    return volumeTypeList;
  }
  
  public void setSelectedType(String selectedType)
  {
    this.selectedType = selectedType;
  }

  public String getSelectedType()
  {
    return selectedType;
  }
  
  /**
   * A new content type blanks the mount options field, drops all host rows and reloads the
   * platform list and option map for the new type id.
   */
  public void refreshPlatforms(ValueChangeEvent valueChangeEvent)
  {
    String type_id = valueChangeEvent.getNewValue().toString();    
    mountOptionsField.setSubmittedValue(null);
    mountOptionsField.resetValue();
    mountOptionsField.setValue("");
    AdfFacesContext.getCurrentInstance().addPartialTarget(mountOptionsField); 
    hostBeanList.clear();
    refreshPlatformList(type_id);
    
  }
  /**
   * JSF validator for the volume size. It looks up the hardware's vendor lookup name and rejects
   * sizes at or below the fixed threshold for the one vendor named in the check. A null value, a
   * missing vendor row or another vendor passes. The ValidatorException is not a SQLException, so
   * it propagates and JSF marks the field invalid; a SQLException is only logged and the value is
   * accepted.
   */
  public void checkMinimumVolumeSize(FacesContext facesContext, UIComponent uIComponent, Object object)
  {
    try
    {
      if(object != null)
      {
        DAOParameter[] storageHardwareIdParameter = new DAOParameter[] {
          DAOParameter.createInputParameter(1, Types.VARCHAR, selectedStorageHardwareId) };
        Connection conn = EMSecurityContext.getConnection();
        ArrayList<ArrayList> vendorList = DAO.executeMultipleRowQuery(conn, "select sl.lookup_name   from smf_lookups sl,        smf_storage_hardware ssh  where sl.lookup_id = ssh.vendor    and ssh.storage_hardware_id = ?",
                                                                    storageHardwareIdParameter);
        Iterator vendorListItr = vendorList.iterator();
        if(vendorListItr.hasNext())
        {
          ArrayList vendors = (ArrayList)vendorListItr.next();          
          String vendor = vendors.get(0).toString();
          // The value arrives unconverted as a String, and its GB figure is converted to KB before
          // the comparison.
          String value = (String)object;
          Long sizeKBs = NumberUtilities.convertGBtoKBLong(Double.parseDouble(value));          
          if("NetApp".equals(vendor) && sizeKBs <= 20480L)
          {
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, null, msgBundle.getString("NETAPP_MIN_VOL_SIZE_ERR_M")));
          }
        }
      }
     }
   catch(SQLException e)
   {
     mLog.severe(e.getMessage(), e);
   }
  }
  
  public void setUserCredentials(List<SelectItem> userCredentials)
  {
    this.userCredentials=userCredentials;  
  }  

  public List<SelectItem> getUserCredentials()
  {
    return userCredentials;
  }

  /**
   * Fetches the named host credentials with no target name and stores them in userCredentials as
   * well as returning them. If the credential store fails, the result is the empty list assigned
   * first.
   */
  public List<SelectItem> getUserTypeCredentials() 
  {
    String targetName = null;
    this.userCredentials = new ArrayList<SelectItem>();
    try
    {
         userCredentials = CredentialUtil.fetchNamedCredentials(targetName, "host", false);        
    }
    catch (EMCredentialException e)
    {
      mLog.severe(e.getMessage(), e);
    }
    return userCredentials;
  }

  public void setUserCred(String userCred)
  {
    this.userCred = userCred;
  }

  public String getUserCred()
  {
     return userCred;    
  }
  /**
   * Stores the chosen user credential guid. A null new value keeps the previous choice.
   */
  public void fetchUserCreds(ValueChangeEvent valueChangeEvent)
  { 
    if(null != valueChangeEvent.getNewValue())
    { 
      String userCredGuid = valueChangeEvent.getNewValue().toString();
      setUserCred(userCredGuid);
    } 
  }
  
  public void setAgentCredBean(EMCredsSegmentBean agentCredBean)
  {
    this.agentCredBean = agentCredBean;
  }

  public EMCredsSegmentBean getAgentCredBean()
  {
    return agentCredBean;
  }
  
  public void setAgentCredAddImage(RichCommandImageLink agentCredAddImage)
  {
    this.agentCredAddImage = agentCredAddImage;
  }

  public RichCommandImageLink getAgentCredAddImage()
  {
    return agentCredAddImage;
  }
  
  public void setUserCredBean(EMCredsSegmentBean userCredBean)
  {
    this.userCredBean = userCredBean;
  }

  public EMCredsSegmentBean getUserCredBean()
  {
    return userCredBean;
  }
  
  public void setUserCredSelect(RichSelectOneChoice userCredSelect)
  {
    this.userCredSelect = userCredSelect;
  }

  public RichSelectOneChoice getUserCredSelect()
  {
    return userCredSelect;
  }
  
  
  public void setAvailableProjects(int availableProjects)
  {
    this.availableProjects = availableProjects;
  }

  /**
   * Counts the projects loaded by getStorageList. It is zero when the hardware has no Available
   * project or the query failed.
   */
  public int getAvailableProjects()
  {
    return storageProject.size();    
  }
  public void setNfsVersion(String nfsVersion)
  {
    this.nfsVersion= nfsVersion;
  }
  public String getNfsVersion()
  {
    return nfsVersion;
  }
  /**
   * Row of the host table: the host target name and the guid of the credential chosen for it.
   * filterHosts and submitDp read it.
   */
  public class HostBean
  {
    private String hostName;
    private String credentials;
    public HostBean()
    {
      super();
    }
    public void setHostName(String hostName)
    {
      this.hostName = hostName;
    }
    public String getHostName()
    {
      return hostName;
    }
    public void setCredentials(String credentials)
    {
      this.credentials = credentials;
    }
    public String getCredentials()
    {
      return credentials;
    }
  }
  /**
   * Row of the volume table. storageName holds the chosen storage project id, which submitDp uses
   * as the key into idToFreeSpace. size is the GB figure as entered, and mntPrefix is the mount
   * point, which must be unique across rows.
   */
  public class VolumeBean
  {
    private String storageName;
    private String mntPrefix;
    private String size;
    public VolumeBean()
    {
      super();
    }
    public void setStorageName(String storageName)
    {
      this.storageName = storageName;
    }
    public String getStorageName()
    {
      return storageName;
    }
    public void setMntPrefix(String mntPrefix)
    {
      this.mntPrefix = mntPrefix;
    }
    public String getMntPrefix()
    {
      return mntPrefix;
    }
    public void setSize(String size)
    {
      this.size = size;
    }
    public String getSize()
    {
      return size;
    }
  }
}
