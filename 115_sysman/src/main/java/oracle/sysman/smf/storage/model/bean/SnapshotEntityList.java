/*
 * Finds the thin-provisioned database configuration profile whose data map holds a given snapshot
 * group ID and returns its name and description as a SnapshotEntity. findBySnapshotGroupId sets
 * the provisioning context, runs one component search on first use and caches the summaries in
 * snapshotList. getSnapShotEntity maps each cached URN to the SNAPSHOT_GROUP_ID read from that
 * component's DataMap property, rebuilding the map through storeSnapshotEntities whenever it is
 * absent or lacks a URN, then returns the first profile whose ID matches. A miss forces one new
 * search and a second lookup; exceptions are logged and yield null.
 */
package oracle.sysman.smf.storage.model.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.smf.storage.model.func.common.SMFContext;

public class SnapshotEntityList
{
  private static final String DB_PROFILE_SUBTYPE_NAME="SUB_DbProfile";
  private static final String DB_CONFIG_PROFILE_SUBTYPE_NAME="SUB_DatabaseConfigProfile";
  private static final String DATA_CONTENT_MODE="DATA_CONTENT_MODE";
  private static final String DATA_CONTENT_MODE_PROFILE_IMAGE_ID="DATA_CONTENT_MODE_PROFILE_IMAGE_ID";
  private static final String SOURCE_TYPE = "sourceType";
  private static final String THIN_PROVISIONING_MODE = "THIN_PROVISIONING";
  private static final String DATA_CONTENT_ENTITY_URN="DATA_CONTENT_ENTITY_URN";
  private static final String PROFILE_IMAGE_ID="PROFILE_IMAGE_ID";
  private static final String PARENT_PROFILE_IMAGE_ID="PARENT_PROFILE_IMAGE_ID";
  private static final String COMP_PROP_DATA_MAP="DataMap";
  private static final String COMP_PROP_DATA_MAP_VARNAME = "variableName";
  private static final String COMP_PROP_DATA_MAP_VARVALUE = "variableValue";
  private static final String THIN_PROV_DATA_SNAPSHOT_GROUP_ID = "SNAPSHOT_GROUP_ID";
  
  private ComponentSummary[] summaryList;
  private ComponentSummary[] snapshotList;
  private Map<URN, BigDecimal> snapshotIdEntityMap;
  /**
   * Maps profile URN to snapshot group ID; only profiles with a numeric SNAPSHOT_GROUP_ID get an
   * entry, and the map is rebuilt whole rather than updated.
   */
  private Map<URN, BigDecimal> snapshotIdMap;
  private Map<String, String> profileSummaryMap;
  private Map<String, Map<URN, BigDecimal>> snapshotSummaryMap;
  private static Logger mLog = Logger.getLogger(SnapshotEntityList.class);
  
 
  
  public SnapshotEntityList(){}
  
  private SnapshotEntity getSnapShotEntity(BigDecimal searchId) throws Exception{
    // Built lazily on the first lookup; storeSnapshotEntities walks snapshotList, which
    // findBySnapshotGroupId fetches before calling here.
    if(snapshotIdMap == null){
      storeSnapshotEntities();
    }
    if (snapshotList != null)
    {
      for (ComponentSummary summary : snapshotList)
      {
        URN urn = summary.getUrn();
        BigDecimal snapshotGroupId = this.snapshotIdMap.get(urn);
        // A URN with no entry, whether new since the last rebuild or lacking a usable group ID,
        // rebuilds the whole map, reading every profile again, before this one is rechecked.
        if(null == snapshotGroupId){
          storeSnapshotEntities();
          snapshotGroupId = this.snapshotIdMap.get(urn);
        }
        // BigDecimal.equals counts scale: a data map value of "5" matches a search ID of 5, but
        // "5.0" does not.
        if ((snapshotGroupId != null) && (snapshotGroupId.equals(searchId)))
        {
          // Name and description come in the client's locale; if several profiles share a group
          // ID, the first in snapshotList wins.
          String displayName = summary.getDisplayName(NLSUtil.getClientLocale());
          String description = summary.getDescription(NLSUtil.getClientLocale());
          return new SnapshotEntity(displayName,description, snapshotGroupId);
        }
      }
    }
    return null;
  }
  
  private void fetchSnapshots() throws Exception{
    SearchManager srchMgr = ComponentManagerFactory.getInstance().getSearchManager();
    List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>();
    subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName(DB_CONFIG_PROFILE_SUBTYPE_NAME));
    
    Filter subtypeFilter = srchMgr.createSubTypeFilter(subtypesList);
  
    // create filter for sourceType=ThinProvision
    SearchProperty sp =
      srchMgr.createEntityPropertySearchProperty(SOURCE_TYPE);
    // Combined with the subtype filter below, this keeps only profiles whose sourceType entity
    // property matches ThinProvision.
    Filter subFilter = srchMgr.createMatchesFilter(sp, "ThinProvision", false);
    
    // create AND filter to match config profiles of thin provision source type
    ANDFilter filter = srchMgr.createANDFilter();
    filter.addFilter(subtypeFilter);
    filter.addFilter(subFilter);
  
    // Replaces the cached list entirely; snapshotIdMap keeps its old entries, and URNs new to the
    // list are added by the rebuild in getSnapShotEntity.
    snapshotList = srchMgr.search(filter, true);
  }
  
  private void storeSnapshotEntities() throws Exception{
    // Starts a fresh map each time, so entries for profiles no longer in the search results are
    // dropped.
    snapshotIdMap = new HashMap<URN,BigDecimal>();
    String profileImageId = null;
    
    for(ComponentSummary snapshotSummary : snapshotList){
      URN urn = snapshotSummary.getUrn();
      
      //read the configuration properties of the profile component
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      Component comp = compMgr.getComponent(urn);
      ComponentState cs = new ComponentState(comp);
      PropertyGetter props = cs.getConfigurationProperties();
      
      //retrieve PROFILE_IMAGE_ID property
      profileImageId = props.getPropertyGetter(PROFILE_IMAGE_ID).getAsString();
      
      //retrieve SNAPSHOT_GROUP_ID property
      BigDecimal  snapshotGroupId =null;
      Map<String,String> dataMap = getDataMap(props);
     
      if(dataMap != null && dataMap.size()>0){      
        // A data map without a numeric SNAPSHOT_GROUP_ID leaves this profile out of the map; the
        // rebuild goes on with the other profiles.
        String groupIdValue = dataMap.get(THIN_PROV_DATA_SNAPSHOT_GROUP_ID);
        if(groupIdValue != null){
          try{
            snapshotGroupId =  new BigDecimal(groupIdValue);
          } catch(NumberFormatException e){
            mLog.severe(e.getMessage(), e);
          }
        }
      }
      if(snapshotGroupId != null){
        snapshotIdMap.put(urn, snapshotGroupId);
      }
    }
   
  }
  
  /**
   * Finds the snapshot entity belonging to the given snapshot group
   * @param searchId The snapshot group ID 
   * @return SnapshotEntity  The matching snapshot entity, or null if none is found
   * 
   */
  public SnapshotEntity findBySnapshotGroupId(BigDecimal searchId)
  {
    SnapshotEntity snapshotEntity = null;
    try
    {
      
      // The provisioning context is set on every call, before the search and component reads that
      // follow.
      ProvisioningRequest.setContext(new SMFContext(EMExecutionContext.getExecutionContext().getConnection()));
      if(snapshotList == null){
        fetchSnapshots();
      }
      snapshotEntity = getSnapShotEntity(searchId);
      if(null == snapshotEntity){
        // not found in the cached list, fetch the snapshots again
        fetchSnapshots();
        snapshotEntity = getSnapShotEntity(searchId);
      }
    }
    catch (Exception e)
    {
      // Errors are logged and the method returns whatever snapshotEntity held, normally null.
      mLog.severe(e.getMessage(), e);
    }
    return snapshotEntity;
  }
    
  private BigDecimal getSnapshotGroupId(String urn){
    BigDecimal snapshotGroupId = null;
    try{
      ProvisioningRequest.setContext(new SMFContext(EMExecutionContext.getExecutionContext().getConnection()));
      URN cfgUrn = URN.fromString(urn);
      ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      Component comp = compMgr.getComponent(cfgUrn);
      ComponentState cs = new ComponentState(comp);
      PropertyGetter props = cs.getConfigurationProperties();
      Map<String,String> dataMap = getDataMap(props);
      if(dataMap != null && dataMap.size()>0){          
        // A data map without SNAPSHOT_GROUP_ID makes new BigDecimal(null) throw, which the catch
        // turns into a logged error and a null result.
        snapshotGroupId = new BigDecimal(dataMap.get(THIN_PROV_DATA_SNAPSHOT_GROUP_ID)); 
      }
    } catch (Exception e){
      mLog.severe(e.getMessage(), e);
    }
    return snapshotGroupId;
  }
  
  private Map<String, String> getDataMap(PropertyGetter props)
  {
    Map<String, String> resultMap = new HashMap<String,String>();
    try{
      PropertyGetter datamapListGetter = props.getPropertyGetter(COMP_PROP_DATA_MAP);
      // With no elements the loop is skipped and an empty map is returned.
      if (datamapListGetter.size() > 0)
      {
        //iterate through all the elements
        for (int idx = 0; idx < datamapListGetter.size(); idx++)
        {
          //Get the element at index=idx
          PropertyGetter mapGetter =
            datamapListGetter.getPropertyGetter("[" + "[" + (idx) +
                                                "]]");
          // Each element is addressed by the path "[[idx]]", for example "[[0]]" for the first,
          // and read as a variableName and variableValue pair.
          String key = mapGetter.getPropertyGetter(COMP_PROP_DATA_MAP_VARNAME).getAsString();
          String val = mapGetter.getPropertyGetter(COMP_PROP_DATA_MAP_VARVALUE).getAsString();
          // Entries without a name are skipped; a repeated name keeps the last value read.
          if (null != key)
          {
            resultMap.put(key, val);
          }
            
        } 
      }
    } catch(Exception e){
      // On failure the entries gathered so far are still returned, so a partly read DataMap gives
      // a partial map rather than an error.
      mLog.severe(e.getMessage(), e);
    }
    return resultMap;
  }
  
  
}
