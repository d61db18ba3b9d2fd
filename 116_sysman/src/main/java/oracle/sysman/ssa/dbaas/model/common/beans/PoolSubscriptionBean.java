/*
 * Builds the lists of images a pool of database targets can subscribe to, tracks which image the
 * user picks in each list, and saves that choice as the pool's subscription. initializeImageLists
 * fills both lists together the first time either getter is read, so platformID, version,
 * targetName, targetType, poolGuid and racPoolString must be set before that. For a RAC pool it
 * also looks up the cluster component on the first member's host and uses its version to filter
 * home images. Selection listeners and the create-image dialog return handlers set the selected
 * IDs and subscribe flags; isDisableSubscribe and subscribeImage read them, and subscribeImage
 * publishes its result in page flow scope as RESULT_MAP.
 */
package oracle.sysman.ssa.dbaas.model.common.beans;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.FacesEvent;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.cloud.maintain.beans.GIObjectUI;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.beans.DbaasPoolMemberTargetBean;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.util.DbaasPoolMemberUtil;
import oracle.sysman.ssa.dbaas.model.gis.GIManager;
import oracle.sysman.ssa.dbaas.model.gis.constants.GIPropEnum;
import oracle.sysman.ssa.dbaas.model.gis.types.GIObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * This bean is related to UI level functionality of subscription of images for pool
 * This services and model functions of the UI and does transformation between model objects & UI objects
 */
public class PoolSubscriptionBean
{
  /**
   * Images offered for the database home; null until a getter triggers initializeImageLists, or
   * until a setter supplies a list.
   */
  private List<GIObjectUI> oraHomeimageList = null;
  /**
   * Overwritten from racPoolString on every isIsRacPool call, so a value given through the setter
   * does not last.
   */
  private boolean isRacPool = true;
  /**
   * Read case-insensitively as "true" for a RAC pool and anything else for a single-instance pool;
   * it must be non-null before isIsRacPool runs.
   */
  private String racPoolString;
  /**
   * Cluster images; only filled for RAC pools, so it stays empty for other pools.
   */
  private List<GIObjectUI> giHomeimageList = null;
  /**
   * Dotted version of the pool's home; isPatchSetGreater needs at least four numeric parts.
   */
  private String version = null;
  /**
   * Must parse as an int, because initializeImageLists passes it to searchImage through
   * Integer.parseInt.
   */
  private String platformID = null;
  private String poolGuid = null;
  private boolean subscribeGIHome;
  private boolean subscribeOHome;
  private boolean enableSubscribeOHome;
  /**
   * ID of the cluster image now chosen, from a row selection, a single-entry auto-select or a
   * newly created image.
   */
  private String selGIHomeImageID;
  private String selOraHomeGIImageID;
  /**
   * Two entries once the cluster lookup succeeds: [0] is the cluster component's target GUID and
   * [1] its version.
   */
  private String[] giMemberData;
  /**
   * Set from subscribedString by isSubscribed; isDisableSubscribe reads the field directly, so it
   * sees whatever the last isSubscribed call or setter left.
   */
  private boolean subscribed = false;
  private String subscribedString;
  private ResourceBundle rb = null;
  /**
   * Parameters for the create-image dialog; each fillMap method clears and refills it for one kind
   * of home.
   */
  private Map<String, Object> inputValueMap = new HashMap<String, Object>();
  private String targetName;
  private String targetType;
  /**
   * Home image the pool was already subscribed to when the lists were built; subscribeImage
   * deletes that subscription when another image is chosen.
   */
  private String existingSubscribedOHImageId;
  private String existingSubscribedGIImageId;
  /**
   * First member target of the pool; its host name drives the cluster lookup and its GUID is sent
   * as TARGET_GUID.
   */
  private DbaasPoolMemberTargetBean oraHomeDefaultMemberID;
  /**
   * Stays null until the first successful subscribeImage call.
   */
  private Map<String, Object> resultMap = null;
  /**
   * Names of images created through the dialogs during this bean's life; reported under
   * IMAGE_NAME_LIST.
   */
  private List<String> newCreateImageNames = null;
  
  public PoolSubscriptionBean()
  {
    // The bundle is loaded for the client locale and supplies the error text thrown by
    // subscribeImage.
    rb = ResourceBundle.getBundle("oracle.sysman.ssa.dbaas.model.cloud.maintain.rb.DbaasCloudMaintainenceProps", NLSUtil.getClientLocale());
    // The logger is assigned here although the field is declared at the end of the class.
    s_logger = Logger.getLogger(PoolSubscriptionBean.class);
  }

  /**
   * setter
   * @param oraHomeimageList
   */
  public void setOraHomeimageList(List<GIObjectUI> oraHomeimageList)
  {
    this.oraHomeimageList = oraHomeimageList;
  }

  /**
   * getter
   * @return
   */
  public List<GIObjectUI> getOraHomeimageList()
  {
    // Both lists are built in one pass, so reading either getter fills both; a non-null list given
    // to the setter skips initialization.
    if(oraHomeimageList == null)
    {
      initializeImageLists();
    }
    return oraHomeimageList;
  }

  /**
   * setter
   * @param giHomeimageList
   */
  public void setGiHomeimageList(List<GIObjectUI> giHomeimageList)
  {
    this.giHomeimageList = giHomeimageList;
  }

  /**
   * getter
   * @return
   */
  public List<GIObjectUI> getGiHomeimageList()
  {
    // Same lazy trigger as the home list getter; the first of the two getters to run builds both.
    if(giHomeimageList == null)
    {
      initializeImageLists();
    }
    return giHomeimageList;
  }
  
  /**
   * setter
   * @param version
   */
  public void setVersion(String version)
  {
    this.version = version;
  }

  /**
   * getter
   * @return
   */
  public String getVersion()
  {
    return version;
  }

  /**
   * setter
   * @param platformID
   */
  public void setPlatformID(String platformID)
  {
    this.platformID = platformID;
  }

  /**
   * getter
   * @return
   */
  public String getPlatformID()
  {
    return platformID;
  }
  
  /**
   * initializer
   */
  public void initializeImageLists()
  {
    try 
    {
      // New lists on each call keep repeated initialization from duplicating entries. If a
      // SQLException stops the loop, the lists stay partly filled and non-null, so the getters
      // will not rebuild them.
      oraHomeimageList = new ArrayList<GIObjectUI>();
      giHomeimageList = new ArrayList<GIObjectUI>();
      GIManager manager = new GIManager(getConnection());
      // Empty strings for every filter but the platform; a null or non-numeric platformID throws
      // NumberFormatException, which is not caught here.
      List<GIObject> images = manager.searchImage("", "", "", "", Integer.parseInt(getPlatformID()), "");
      String imageTargetType = null;
      // Must run before the RAC lookup, which reads the host name of the member chosen here.
      initializeOraHomeMember();
      List<GISubscriptionObject> existingSubscriptions = manager.getTargetSubscriptions(getPoolGuid(),"");
      if (isIsRacPool())
      {
        // Fills giMemberData, whose version the loop below compares with each home image.
        inittGridHomePoolIDandVersion();
      }
      for(Iterator<GIObject> itr = images.iterator();itr.hasNext();)
      {
        GIObject giobj = itr.next();
        // True only when the first three version parts match and the image's fourth part is not
        // lower. Example: pool 12.1.0.1.0 and image 12.1.0.2.0 pass (1 <= 2); image 12.2.0.1.0
        // fails on the second part.
        boolean result = isPatchSetGreater(getVersion(), giobj.getmVersion());
        String sourceProp = manager.getImagePropertyValue(giobj.getmId(), GIPropEnum.IMAGE_CREATE_SOURCE);
        // Keeps only images without a create-source property, or whose create source is CLOUD in
        // any case.
        if(result && (null == sourceProp || manager.getImagePropertyValue(giobj.getmId(), GIPropEnum.IMAGE_CREATE_SOURCE).equalsIgnoreCase("CLOUD")))
        {
          // This local hides the field of the same name and only records whether this one image is
          // already subscribed.
          boolean subscribed = false;
          if(existingSubscriptions!=null && existingSubscriptions.size()>0)
          {
            subscribed = checkIfImageSubscribed(existingSubscriptions, giobj.getmId());
          }
          GIObjectUI image = new GIObjectUI(subscribed,subscribed, giobj);
          // The first CURRENT version returned is shown as the image's current version; with none,
          // no current version is set.
          List<GIVersionObject> currVersionList = manager.getVersions(giobj.getmId(), "CURRENT");
          if(null != currVersionList && currVersionList.size()>0)
          {
            image.setCurrentVersion(currVersionList.get(0).getmName());
          }
          imageTargetType = image.getImage().getmTargetType();
          // For a single-instance pool only oracle_database images are listed, and the cluster
          // list stays empty.
          if(!isIsRacPool())
          {
            if(imageTargetType.equalsIgnoreCase("oracle_database"))
            {
              oraHomeimageList.add(image);
              // When several listed images are subscribed, the last one seen becomes the recorded
              // existing subscription.
              if (subscribed) existingSubscribedOHImageId = giobj.getmId();
            }
          }
          else
          if (isIsRacPool())
          {
            // For a RAC pool, rac_database and has images are listed only when versionCompare of
            // the cluster version giMemberData[1] against the image version is >= 0. This depends
            // on the lookup above having created giMemberData.
            if (imageTargetType.equalsIgnoreCase("rac_database") || imageTargetType.equalsIgnoreCase("has"))
            {
              if(DbaasModelUtil.versionCompare(giMemberData[1],giobj.getmVersion()).intValue()>=0)
              {
                oraHomeimageList.add(image);
                if (subscribed) existingSubscribedOHImageId = giobj.getmId();
              }
            }
            else if(imageTargetType.equalsIgnoreCase("cluster"))
            {
              // Cluster images are listed without the cluster version check.
              giHomeimageList.add(image);
              if (subscribed) existingSubscribedGIImageId = giobj.getmId();
            }
          }
        }
      }
      // A list with exactly one entry gets that entry checked and selected.
      selectFirstRecord();
    }
    catch (SQLException e)
    {
      s_logger.severe("Error in initialization of image lists", e);
    }
  }
  
  /**
   * 
   * @return
   * @throws SQLException
   */
  private Connection getConnection() throws SQLException
  {
    // The connection comes from the current execution context, and callers here do not close it.
    return EMExecutionContext.getExecutionContext().getConnection();
  }

  /**
   * 
   * @param selectionEvent
   */
  public void giHomeSelLsnr(ValueChangeEvent selectionEvent)
  {
    // The selected row's image ID becomes the cluster choice; with no selected row, the earlier
    // choice stays.
    GIObjectUI selectedObj = getSelectedRowData(selectionEvent);
    if(null != selectedObj)
    {
      selGIHomeImageID = selectedObj.getImage().getmId();
    }
  }

  /**
   * 
   * @param selectionEvent
   * @return
   */
  private GIObjectUI getSelectedRowData(FacesEvent selectionEvent)
  {
    // Climbs five parents from the component that fired the event to reach the list view, so
    // changing how the page nests that component breaks this cast.
    RichListView listComp = (RichListView)selectionEvent.getComponent().getParent().getParent().getParent().getParent().getParent();
    RowKeySet keys = listComp.getSelectedRowKeys();
    // Only the first selected key is used; setRowKey positions the list so getRowData returns that
    // row.
    if(keys.size()>0)
    {
      Object obj = keys.iterator().next();
      listComp.setRowKey(obj);
      return (GIObjectUI)listComp.getRowData();
    }
    return null;
  }

  /**
   * 
   * @param selectionEvent
   */
  public void oraHomeSelLsnr(ValueChangeEvent selectionEvent)
  {
    GIObjectUI selectedObj = getSelectedRowData(selectionEvent);
    if(null != selectedObj)
    {
      selOraHomeGIImageID = selectedObj.getImage().getmId();
    }
  }

  /**
   * 
   * @param e
   * @throws Exception
   */
  public void subscribeImages(ActionEvent e) throws Exception
  {
    subscribeImage();
  }
  
  /**
   * 
   * @throws Exception
   */
  public void subscribeImage() throws Exception
  {
    try
    {
      GIManager manager = new GIManager(getConnection());
      // Writes only when an image is selected and its subscribe flag is on.
      if(selOraHomeGIImageID!= null && subscribeOHome)
      {
        // A different earlier subscription, compared without case, is deleted first, so the pool
        // ends up with the new home image only. The same ID just goes through the upsert.
        if(existingSubscribedOHImageId != null && !existingSubscribedOHImageId.isEmpty() && !selOraHomeGIImageID.equalsIgnoreCase(existingSubscribedOHImageId)) 
        {
          manager.deleteTargetSubscription(getPoolGuid(), existingSubscribedOHImageId);
        }
        manager.upsertTargetSubscription(poolGuid, "", selOraHomeGIImageID, 0, "");
      }
      if(selGIHomeImageID != null && subscribeGIHome)
      {
        if(existingSubscribedGIImageId != null && !existingSubscribedGIImageId.isEmpty() && !selGIHomeImageID.equalsIgnoreCase(existingSubscribedGIImageId)) 
        {
          manager.deleteTargetSubscription(getPoolGuid(), existingSubscribedGIImageId);
        }
        // The cluster subscription uses the three-argument upsert with null, unlike the
        // five-argument form used for the home.
        manager.upsertTargetSubscription(poolGuid, selGIHomeImageID,null);
      }
      if(getResultMap() == null)
      {
        resultMap = new HashMap<String, Object>();
      }
      getResultMap().put("SUBSCRIBE_STATUS", "SUCCESS");
      if(newCreateImageNames != null)
      {
        getResultMap().put("IMAGE_NAME_LIST",newCreateImageNames);
      }
      // The map is put in page flow scope so the calling flow can read the status and any created
      // image names.
      AdfUtil.pageFlowScope().put("RESULT_MAP", getResultMap());
    }
    catch (SQLException ex)
    {
      // Any SQLException becomes a plain Exception carrying only the localized
      // GIIMAGE_SUBSCRBE_ERROR text.
      throw new Exception(rb.getString("GIIMAGE_SUBSCRBE_ERROR"));
    }
    
  }
  
  /**
   * Returns null until subscribeImage has created the map.
   */
  public Map<String, Object> getResultMap()
  {
    return resultMap;
  }

  /**
   * setter
   * @param poolGuid
   */
  public void setPoolGuid(String poolGuid)
  {
    this.poolGuid = poolGuid;
    // For a non-empty GUID, resolves the target and loads member and standby lists by targetName
    // and targetType, so those must be set first. SQL and target errors are swallowed.
    if(!SsaCommonUtil.isNullOrEmpty(this.poolGuid))
    {
      TargetInstance tgtInst = null;    
      try
      {
        tgtInst = SsaCommonUtil.getTargetInstance(this.poolGuid);
        if(null != tgtInst)
        {
          DbaasPoolMemberUtil vtDataStore= new DbaasPoolMemberUtil();
          List<DbaasPoolMemberTargetBean> origTargetList = vtDataStore.getAllMemberTargetsList(getTargetName(), getTargetType(), true);
          List<DbaasPoolMemberTargetBean> standByTargetList= vtDataStore.getStandByMembers(getTargetName(), getTargetType());
          if(null!= origTargetList)
          {
            if(standByTargetList!=null && standByTargetList.size()>0)
            {      
              origTargetList.addAll(standByTargetList);      
            }
          }
        }
      }
      catch (SQLException e)
      {
        
      }
      catch (TargetException e)
      {
       
      }
    }
  }

  /**
   * getter
   * @return
   */
  public String getPoolGuid()
  {
    return poolGuid;
  }

  /**
   * setter
   * @param subscribeGIHome
   */
  public void setSubscribeGIHome(boolean subscribeGIHome)
  {
    this.subscribeGIHome = subscribeGIHome;
  }

  /**
   * getter
   * @return
   */
  public boolean isSubscribeGIHome()
  {    
    return subscribeGIHome;    
  }

  /**
   * setter
   * @param subscribeOHome
   */
  public void setSubscribeOHome(boolean subscribeOHome)
  {
    this.subscribeOHome = subscribeOHome;
  }

  /**
   * getter
   * @return
   */
  public boolean isSubscribeOHome()
  {
    return subscribeOHome;
  }

  /**
   * initializer
   */
  private void initializeOraHomeMember()
  {
    DbaasPoolMemberUtil util = new DbaasPoolMemberUtil();
    List<DbaasPoolMemberTargetBean> memberList = util.getAllMemberTargetsList(targetName, targetType, false);
    util.getTargetGenInfo(targetName, targetType);
    if(memberList!=null && memberList.size()>0)
    {
      // The first member becomes the default; with no members the field keeps its earlier value,
      // null on a first run.
      oraHomeDefaultMemberID = memberList.get(0);
    }
  }

  /**
   * 
   * @param ae
   */
  public void fillMapForGIHome(ActionEvent ae)
  {
    // A null event leaves the map untouched.
    if(ae == null)
    {
      return;
    }
    // Clearing drops keys such as GI_VERSION or TARGET_GUID_LIST left over from a home dialog.
    inputValueMap.clear();
    inputValueMap.put("POOL_TARGET_TYPE", "cluster");
    inputValueMap.put("TARGET_PLATFORM", getPlatformID());
    // Uses the cluster GUID from the RAC lookup.
    inputValueMap.put("TARGET_GUID", giMemberData[0]);
    // Reading the list through its getter may trigger initializeImageLists if it has not run yet.
    inputValueMap.put("IMAGE_COUNT", getGiHomeimageList().size());
    inputValueMap.put("CREATE_VERSION_ONLY",false);
  }
  
  /**
   * 
   * @param ae
   */
  public void fillMapForOraHome(ActionEvent ae)
  {
    if(ae==null)
    {
      return;
    }
    inputValueMap.clear();
    // The home image type follows the pool type, matching the types initializeImageLists lists.
    inputValueMap.put("POOL_TARGET_TYPE", isIsRacPool()? "rac_database": "oracle_database");
    inputValueMap.put("HOME_VERSION", getVersion());
    inputValueMap.put("TARGET_PLATFORM", getPlatformID());
    // Needs the default member found by initializeOraHomeMember.
    inputValueMap.put("TARGET_GUID", oraHomeDefaultMemberID.getTargetGuid());
    inputValueMap.put("IMAGE_COUNT", getOraHomeimageList().size());
    inputValueMap.put("CREATE_VERSION_ONLY",false);
    if(isIsRacPool())
    {
      // Only RAC pools send the cluster version, the same one that filtered the home list.
      inputValueMap.put("GI_VERSION",giMemberData[1]);
    }
    // Adds the pool's members, grouped by type, to the map.
    fillDataForRogue();
  }

  /**
   * 
   */
  private void fillDataForRogue()
  {
    // An empty pool GUID adds nothing. After a logged error the map has the earlier keys but no
    // TARGET_GUID_LIST or PARENT_GUID.
    if(!SsaCommonUtil.isNullOrEmpty(poolGuid))
    {

      TargetInstance tgtInst = null;
      try
      {
        tgtInst = SsaCommonUtil.getTargetInstance(poolGuid);
        if(null != tgtInst)
        {
          DbaasPoolMemberUtil vtDataStore = new DbaasPoolMemberUtil();
          List<DbaasPoolMemberTargetBean> origTargetList = vtDataStore.getAllMemberTargetsList(getTargetName(), getTargetType(), true);
          List<DbaasPoolMemberTargetBean> standByTargetList = vtDataStore.getStandByMembers(getTargetName(), getTargetType());
          if(null!= origTargetList)
          {
          /* in case of active standby pool we will add standby members to find out the rogue patches as well. */
          if(standByTargetList!=null && standByTargetList.size()>0)
          {      
            origTargetList.addAll(standByTargetList);      
          }

          //group target guids by target type
          Map<String, List<String>> targetListMap = new HashMap<String, List<String>>();
          // Example: members A and B of type oracle_database and C of type rac_database give
          // {oracle_database=[A,B], rac_database=[C]}.
          for(DbaasPoolMemberTargetBean mbean : origTargetList)
          {
            List<String> valList = null;
            if(targetListMap.containsKey(mbean.getTargetType()))
            {
              valList =  targetListMap.get(mbean.getTargetType());
            }
            else
            {
              valList = new ArrayList<String>();
            }
            valList.add(mbean.getTargetGuid());
            // Stores a newly created list; for a type already present it puts back the same list.
            targetListMap.put(mbean.getTargetType(), valList);
          }
          inputValueMap.put("TARGET_GUID_LIST", targetListMap);
          inputValueMap.put("PARENT_GUID", poolGuid);
          }
         }
        }
        catch (SQLException e)
        {
          s_logger.severe("Unable to fetch pool member details for image creation", e);
        }
        catch (TargetException e)
        {
          s_logger.severe("Unable to fetch pool member details for image creation", e);
        }
      }
  }
  
  /**
   * 
   * @param re
   * @throws Exception
   */
  public void returnFromCreateImage(ReturnEvent re) throws Exception
  {
    // Expects the dialog to return a map under returnValue.
    Map<String,String> returnMap = (Map<String,String>)re.getReturnParameters().get("returnValue");
    String newImageId = returnMap.get("NEW_IMAGE_ID");
    String execGuid = returnMap.get("EXEC_GUID");
    // Without NEW_IMAGE_ID, as when the dialog returns no new image, nothing changes.
    if(null!=newImageId)
    {
      // The new image becomes the home choice with its flag on, so isDisableSubscribe enables the
      // action and subscribeImage subscribes it.
      GIObjectUI newUIObject = createNewImageGIObject(newImageId,execGuid);
      selOraHomeGIImageID = newUIObject.getImage().getmId();
      subscribeOHome = true;
      resetImageListsForUi(newUIObject,getOraHomeimageList());
      // Refreshes the giview1 list and cbSelect button and selects row 0, where the new image was
      // placed.
      refreshComponents(re,"giview1", "cbSelect");
      if(newCreateImageNames == null)
      {
       newCreateImageNames = new ArrayList<String>();
      }
      // The name is kept so subscribeImage can report it under IMAGE_NAME_LIST.
      newCreateImageNames.add(newUIObject.getImage().getmName());
    }
  }

  /**
   * 
   * @param newUIObject
   * @param listToBeUpdated
   */
  private void resetImageListsForUi(GIObjectUI newUIObject, List<GIObjectUI> listToBeUpdated)
  {
    // Puts the new image first and unchecks the rest while keeping the same list object that the
    // getter returns. Example: [X,Y] becomes [N,X,Y] with X and Y unchecked.
    List<GIObjectUI> currentList = new ArrayList<GIObjectUI>();
    currentList.add(newUIObject);
    deselectAllElementsInCurrList(listToBeUpdated);
    currentList.addAll(listToBeUpdated);
    listToBeUpdated.clear();
    listToBeUpdated.addAll(currentList);
    currentList.clear();
  }

  /**
   * 
   * @param newImageID
   * @param execGuid
   * @return
   * @throws SQLException 
   */
  private GIObjectUI createNewImageGIObject(String newImageID, String execGuid) throws SQLException
  {
    GIManager manager = new GIManager(getConnection());
    GIObject newGIOBject = manager.getImage(newImageID);
    GIObjectUI giObjUI = new GIObjectUI(false, true, newGIOBject);
    // Builds the URL that tracks the creation execution, using the servlet context of the current
    // request.
    String customUrl = ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection()).getUIManager().getExecutionTrackingURL(execGuid,(ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext());
    giObjUI.setDpURL(customUrl);
    // The image is shown as still being created.
    giObjUI.setInProgress(true);
    return giObjUI;
  }
  
  /**
   * 
   * @param re
   * @throws Exception
   */
  public void returnFromSICreateImage(ReturnEvent re) throws Exception
  {
    // Same flow as returnFromCreateImage for the home list, but refreshes giview2 and wcbSelect.
    Map<String,String> returnMap = (Map<String,String>)re.getReturnParameters().get("returnValue");
    String newImageId = returnMap.get("NEW_IMAGE_ID");
    String execGuid = returnMap.get("EXEC_GUID");
    if(null!=newImageId)
    {
      GIObjectUI newUIObject = createNewImageGIObject(newImageId,execGuid);
      selOraHomeGIImageID = newUIObject.getImage().getmId();
      subscribeOHome = true;
      resetImageListsForUi(newUIObject,getOraHomeimageList());
      refreshComponents(re, "giview2", "wcbSelect");
      if(newCreateImageNames == null)
      {
       newCreateImageNames = new ArrayList<String>();
      }
      newCreateImageNames.add(newUIObject.getImage().getmName());
    }
  }
  
  /**
   * 
   * @param re
   * @throws Exception
   */
  public void returnFromGICreateImage(ReturnEvent re) throws Exception
  {
    Map<String,String> returnMap = (Map<String,String>)re.getReturnParameters().get("returnValue");
    String newImageId = returnMap.get("NEW_IMAGE_ID");
    String execGuid = returnMap.get("EXEC_GUID");
    if(null!=newImageId)
    {
      // The new cluster image becomes the cluster choice and goes first in the cluster list.
      GIObjectUI newUIObject = createNewImageGIObject(newImageId,execGuid);
      selGIHomeImageID = newUIObject.getImage().getmId();
      subscribeGIHome = true;
      resetImageListsForUi(newUIObject,getGiHomeimageList());
      refreshComponents(re,"giview", "cbSelect");
      if(newCreateImageNames == null)
      {
       newCreateImageNames = new ArrayList<String>();
      }
      newCreateImageNames.add(newUIObject.getImage().getmName());
    }
  }

  
  /**
   * setter
   * @param subscribed
   */
  public void setSubscribed(boolean subscribed)
  {
    this.subscribed = subscribed;
  }

  /**
   * getter
   * @return
   */
  public boolean isSubscribed()
  {
    // Needs a non-null subscribedString, and stores the result in the field that
    // isDisableSubscribe reads.
    if(subscribedString.equalsIgnoreCase("true"))
    {
      subscribed = true;
    }
    else
    {
      subscribed = false;
    }
    return subscribed;
  }

  /**
   * 
   * @return
   */
  public boolean isDisableSubscribe()
  {
    // Returns true to disable. A RAC pool counts as subscribed only when the flag is set and both
    // a cluster and a home subscription were found.
    boolean poolSubscribed = subscribed;
    if(isIsRacPool())
    {
      poolSubscribed = (subscribed && isGiSubscribed() && isHomeSubscribed());
    }
    
    if(poolSubscribed)
    {
      // When already subscribed, the action is enabled only if a flagged list has a choice that
      // differs, ignoring case, from its existing subscription. Example: existing home A, chosen
      // B, flag on, so false is returned.
      if(subscribeGIHome && (selGIHomeImageID!=null && !selGIHomeImageID.equalsIgnoreCase(existingSubscribedGIImageId)))
      {
        return false;
      }
      if(subscribeOHome && (selOraHomeGIImageID!=null && !selOraHomeGIImageID.equalsIgnoreCase(existingSubscribedOHImageId)))
      {
        return false;
      }
    }
    else
    {
      // When not yet subscribed, any flagged list with a choice enables the action.
      if(selGIHomeImageID != null && subscribeGIHome)
      {
        return false;
      }
      if(selOraHomeGIImageID != null && subscribeOHome)
      {
        return false;
      }
    }
    return true;
  }

  /**
   * setter
   * @param inputValueMap
   */
  public void setInputValueMap(Map<String, Object> inputValueMap)
  {
    this.inputValueMap = inputValueMap;
  }

  /**
   * getter
   * @return
   */
  public Map<String, Object> getInputValueMap()
  {
    return inputValueMap;
  }

  /**
   * setter
   * @param targetName
   */
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  /**
   * getter
   * @return
   */
  public String getTargetName()
  {
    return targetName;
  }

  /**
   * setter
   * @param targetType
   */
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  /**
   * getter
   * @return
   */
  public String getTargetType()
  {
    return targetType;
  }

  /**
   * initialier
   */
  private void inittGridHomePoolIDandVersion()
  {
    // Finds the distinct target GUID and version of the oracle.crs component installed on the
    // default member's host.
    String query = "select distinct  target_guid,version from MGMT$OH_COMPONENT where host_name = ? and component_name = 'oracle.crs'";
    Connection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      conn = getConnection();
      stmt = conn.prepareStatement(query);
      stmt.setString(1, this.oraHomeDefaultMemberID.getParentHostName());
      rs = stmt.executeQuery();
      // The array is created before reading, so after a successful query it is non-null even with
      // no rows, and both entries stay null.
      giMemberData = new String[2];
      while (rs.next())
      {
        // With several rows, the last row read wins.
        giMemberData[0] = rs.getString(1);
        giMemberData[1] = rs.getString(2);
      }
    }
    catch (SQLException e)
    {
      s_logger.severe("Unable to fetch GI Home details", e);
      // On error giMemberData keeps its earlier value; finally still runs after this return.
      return;
    }
    finally
    {
      // Closes the statement and result set but not the pooled connection.
      JDBCUtil.close(stmt, rs);
    }

  }

  /**
   * setter
   * @param isRacPool
   */
  public void setIsRacPool(boolean isRacPool)
  {
    this.isRacPool = isRacPool;
  }

  /**
   * getter
   * @return
   */
  public boolean isIsRacPool()
  {
    // Needs a non-null racPoolString; every call recomputes isRacPool and overrides the setter.
    if(racPoolString.equalsIgnoreCase("true"))
    {
      isRacPool = true;
    }
    else
    {
      isRacPool = false;
    }
    return isRacPool;
  }
  
  /**
   * 
   * @param list
   */
  private void deselectAllElementsInCurrList(List<GIObjectUI> list)
  {
    // Unchecks every entry so only the prepended new image can show as checked.
    for(GIObjectUI giObj : list)
    {
      if(giObj.isChecked())
      {
        giObj.setChecked(false);
      }
    }
  }

  /**
   * setter
   * @param subscribedString
   */
  public void setSubscribedString(String subscribedString)
  {
    this.subscribedString = subscribedString;
  }

  /**
   * getter
   * @return
   */
  public String getSubscribedString()
  {
    return subscribedString;
  }

  /**
   * setter
   * @param racPoolString
   */
  public void setRacPoolString(String racPoolString)
  {
    this.racPoolString = racPoolString;
  }

  /**
   * getter
   * @return
   */
  public String getRacPoolString()
  {
    return racPoolString;
  }
  
  /**
   * 
   * @param subscriptions
   * @param ImageID
   * @return
   */
  private boolean checkIfImageSubscribed(List<GISubscriptionObject> subscriptions, String ImageID)
  {
    boolean result = false;
    for(GISubscriptionObject obj : subscriptions)
    {
      // IDs are compared without case, and the search stops at the first match.
      if(obj.getmImageId().equalsIgnoreCase(ImageID))
      {
        result = true;
        break;
      }
    }
    return result;
  }

  /**
   * 
   * @param re
   * @param tableID
   * @param buttonID
   */
  private void refreshComponents(ReturnEvent re,String tableID, String buttonID)
  {
    // Both components are searched relative to the event source, and a component not found is
    // skipped.
    RichListView list = (RichListView)((UIComponent)re.getSource()).findComponent(tableID);
    RichCommandButton button = (RichCommandButton)((UIComponent)re.getSource()).findComponent(buttonID);
    if(list!=null)
    {
      list.getSelectedRowKeys().clear();
      // Selecting key 0 marks the first row, where resetImageListsForUi placed the new image.
      list.getSelectedRowKeys().add(new Integer(0));
      AdfUtil.addPartialTarget(list);
    }
    if(button!=null)
    {
      AdfUtil.addPartialTarget(button);
    }

  }

  /**
   * setter
   * @param selGIHomeImageID
   */
  public void setSelGIHomeImageID(String selGIHomeImageID)
  {
    this.selGIHomeImageID = selGIHomeImageID;
  }

  /**
   * setter
   * @param selOraHomeGIImageID
   */
  public void setSelOraHomeGIImageID(String selOraHomeGIImageID)
  {
    this.selOraHomeGIImageID = selOraHomeGIImageID;
  }

  /**
   * 
   * @return
   */
  public String getExistingSubscribedOHImageId()
  {
    return existingSubscribedOHImageId;
  }

  /**
   * 
   * @return
   */
  public String getExistingSubscribedGIImageId()
  {
    return existingSubscribedGIImageId;
  }
  
  /**
   * True once initialization found a subscribed cluster image.
   */
  public boolean isGiSubscribed()
  {
    return existingSubscribedGIImageId!=null;
  }
  
  /**
   * True once initialization found a subscribed home image.
   */
  public boolean isHomeSubscribed()
  {
    return existingSubscribedOHImageId!=null;
  }

/**
 * @param giMemberData the giMemberData to set
 */
public void setGiMemberData(String[] giMemberData)
{
  this.giMemberData = giMemberData;
}

/**
 * Copies the pool's target name and type into the page context parameters and the inter-page
 * message bean, so the next page receives them.
 */
public void breadcrumb_action(ActionEvent actionEvent)
{
    
    EMContext context = EMContext.getCurrentEMContext();
    context.getPageContext().getParamMap().put("target", getTargetName());
    context.getPageContext().getParamMap().put("type", getTargetType());
    
    InterPageMessageBean bean = InterPageMessageBean.getCurrentInstance();
    bean.getParams().put("target",getTargetName());
    bean.getParams().put("type",getTargetType());
  
} 
/**
 * version1 is the pool's version and version2 the image's. Both need at least four dot-separated
 * integer parts, otherwise an index or number format exception is thrown.
 */
private static boolean isPatchSetGreater(String version1, String version2)
{
  String vals1[] = version1.split("\\.");
  String vals2[] = version2.split("\\.");
  boolean result = true;
  for (int i=0;i<3;i++)
  {
    if(Integer.parseInt(vals1[i])!=Integer.parseInt(vals2[i]))
    {
      result = false;
      break;
    }
  }
  System.out.println(result);
  return (result && Integer.parseInt(vals1[3])<=Integer.parseInt(vals2[3]));
}

/**
 * Only a list with exactly one entry is auto-selected; with zero or several entries, the selection
 * stays as it was.
 */
private void selectFirstRecord()
{
  if (oraHomeimageList!=null && oraHomeimageList.size()==1)
  {
    GIObjectUI image = oraHomeimageList.get(0);
    image.setChecked(true);
    selOraHomeGIImageID = image.getImage().getmId();
    
  }
  if(giHomeimageList!=null && giHomeimageList.size()==1)
  {
    GIObjectUI image = giHomeimageList.get(0);
    image.setChecked(true);
    selGIHomeImageID = image.getImage().getmId();
    
  }
  
}
  /**
   * Local data declaration
   */
  private Logger s_logger;
}
