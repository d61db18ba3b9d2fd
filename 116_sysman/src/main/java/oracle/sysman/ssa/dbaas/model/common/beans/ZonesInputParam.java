/*
 * Holds the inputs of a service-template step that picks zones, pools and a reference target, and
 * converts them to and from stored properties. Setters fill the fields, and validate gathers every
 * missing value into one StateValidationException. readRefDataTemplateProperties turns stored
 * REF_* properties into a RemoteLocationBean, checking the stored target against the members of
 * the reference pool. getRefDataTemplateProperties turns a bean back into REF_* properties, which
 * it keeps in propAdditions. Row selection depends on review mode, and tip display depends on the
 * service type and on whether a reference file location is needed.
 */
package oracle.sysman.ssa.dbaas.model.common.beans;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cfw.core.common.Property;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.RemoteLocationBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;

public class ZonesInputParam extends AbstractTableInputParam{

  /*
   * The service family name of this ServiceTemplate
   */
  private String serviceFamily;
  /*
   * List of acceptable pool types of this ServiceTemplate
   */
  private List<String> poolTypes;
  /*
   * Purpose of this ServiceTemplate
   */
  private String purpose;
  /*
   * the referenceZonePool of this ServiceTemplate
   */
  private boolean referenceZonePool;
  /*
   * The Host of the Reference Target for this ServiceTemplate
   */
  private String refHost;
  /*
   * The reference target for this ServiceTemplate
   */
  private String refTargetName;
  /*
   * The reference target type for this ServiceTemplate
   */
  private String refTargetType;  
  /*
   * The service type of this ServiceTemplate
   */
  private String serviceType;
  /*
   * The zoneList in this ServiceTemplate
   */
  private List<ZonesAndPools> zoneList;
  /*
   * The refZone in this ServiceTemplate
   */
  private String refZone;
  /*
   * The refPool in this ServiceTemplate
   */
  private String refPool;
  /*
   * The versionFilter in this ServiceTemplate
   */
  private String versionFilter;
  /*
   * The typeFilter in this ServiceTemplate
   */
  private String typeFilter;
  /*
   * The referenceFileLocation
   */
  private String refFileLocation;
  /**
   * indicate whether it needs referenceFileLocation
   */
  private boolean needRefFileLocation;
  /**
   * Credential reference which is used for the DMT crendential
   */
  private EMCredentialReference hostCredRef;
  /**
   * This is the ZoneAndPoolContentHandler that will be used
   */
  private ZoneAndPoolContentHandler zpHandler;
  /*
   * Whether this app is used to create or edit
   */
  private boolean  m_create = true;
  /**
   * The property list last passed to readRefDataTemplateProperties, kept as given; it stays null
   * until that method runs.
   */
  private List<Property> loadedProperties;
  /**
   * REF_* properties built by the latest getRefDataTemplateProperties call that got a non-null
   * bean.
   */
  private List<Property> propAdditions;
  private String serviceTemplateGUID;
  /**
   * Returned as stored only while serviceType is empty; otherwise isShowTip recomputes and
   * overwrites it.
   */
  private boolean showTip;
  
  /**
   * The given name becomes the service family; every other field keeps its default, so m_create
   * starts as true.
   */
  public ZonesInputParam(String serviceName) {
    serviceFamily=serviceName;
  }

  public void setServiceFamily(String serviceFamily) {
    this.serviceFamily = serviceFamily;
  }

  public String getServiceFamily() {
    return serviceFamily;
  }

  public void setPoolTypes(List<String> poolTypes) {
    this.poolTypes = poolTypes;
  }

  public List<String> getPoolTypes() {
    return poolTypes;
  }

  public void setZoneList(List<ZonesAndPools> zoneList) {
    this.zoneList = zoneList;
  }

  public List<ZonesAndPools> getZoneList() {
    return zoneList;
  }

  public void setRefZone(String refZone) {
    this.refZone = refZone;
  }

  public String getRefZone() {
    return refZone;
  }

  public void setRefPool(String refPool) {
    this.refPool = refPool;
  }

  public String getRefPool() {
    return refPool;
  }

  public void setPurpose(String purpose) {
    this.purpose = purpose;
  }

  public String getPurpose() {
    return purpose;
  }

  public void setVersionFilter(String versionFilter) {
    this.versionFilter = versionFilter;
  }

  public String getVersionFilter() {
    return versionFilter;
  }

  public void setTypeFilter(String typeFilter) {
    this.typeFilter = typeFilter;
  }

  public String getTypeFilter() {
    return typeFilter;
  }

  public void setRefFileLocation(String refFileLocation) {
    this.refFileLocation = refFileLocation;
  }

  public String getRefFileLocation() {
    return refFileLocation;
  }

  public void setReferenceZonePool(boolean referenceZonePool) {
    this.referenceZonePool = referenceZonePool;
  }

  public boolean isReferenceZonePool() {
    return referenceZonePool;
  }

  public void setRefHost(String refHost) {
    this.refHost = refHost;
  }

  public String getRefHost() {
    return refHost;
  }

  public void setRefTargetName(String refTargetName) {
    this.refTargetName = refTargetName;
  }

  public String getRefTargetName() {
    return refTargetName;
  }

  public void setServiceType(String serviceType) {
    this.serviceType = serviceType;
  }

  public String getServiceType() {
    return serviceType;
  }

  public void setNeedRefFileLocation(boolean needRefFileLocation) {
    this.needRefFileLocation = needRefFileLocation;
  }

  public boolean isNeedRefFileLocation() {
    return needRefFileLocation;
  }

  public void setHostCredRef(EMCredentialReference hostCredRef) {
    this.hostCredRef = hostCredRef;
  }

  public EMCredentialReference getHostCredRef() {
    return hostCredRef;
  }

  /**
   * Runs every check before failing, so one exception carries all problems at once. Message texts
   * come from the ServiceTemplateMsg bundle in the caller's locale.
   */
  public void validate() throws StateValidationException {
    ResourceBundle rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), EMExecutionContext.getExecutionContext().getLocale());
    List<StateFlowMessage> m_msgList = new ArrayList<StateFlowMessage>();
    StateFlowMessage message = null;
    /*
     * We expect atleast one tuple
     */
    List<ZonesAndPools> zones = getZoneList();
    // foundRefHost depends only on refHost and not on the tuples, and it is checked only when a
    // zone list exists.
    boolean foundRefHost = false;
    if(null != zones){
      if(!SsaCommonUtil.isNullOrEmpty(getRefHost())){
        foundRefHost = true;
      }
      
      // Each tuple can add up to two messages. An empty list adds none here, and only the later
      // checks can still fail.
      for(ZonesAndPools zpool: zones){
        if(null == zpool.getPoolId()){
            // The pool-missing message is formatted with the tuple's zone name, so the user can
            // see which zone lacks a pool.
            message = new StateFlowMessage("SRV_TEMPLATE_ERR_POOL_EMPTY", MessageFormat.format(rb.getString("SRV_TEMPLATE_ERR_POOL_EMPTY"), zpool.getZoneName()), StateFlowMessage.MESSAGE_TYPE.ERROR);
            m_msgList.add(message);
        }
        if(null == zpool.getZoneId()){
            message = new StateFlowMessage("SRV_TEMPLATE_ERR_ZONE_EMPTY", rb.getString("SRV_TEMPLATE_ERR_ZONE_EMPTY"), StateFlowMessage.MESSAGE_TYPE.ERROR);
            m_msgList.add(message);
        }
      }
      
      if(!foundRefHost){
        message = new StateFlowMessage("SRV_TEMPLATE_ERR_REF_TGT_EMPTY", rb.getString("SRV_TEMPLATE_ERR_REF_TGT_EMPTY"), StateFlowMessage.MESSAGE_TYPE.ERROR);
        m_msgList.add(message);
      }

      // The reference file location is required only when needRefFileLocation is set; otherwise an
      // empty value passes.
      if(needRefFileLocation){
        if(SsaCommonUtil.isNullOrEmpty(refFileLocation)){
          message = new StateFlowMessage("SRV_TEMPLATE_ERR_REF_LOC_EMPTY", rb.getString("SRV_TEMPLATE_ERR_REF_LOC_EMPTY"), StateFlowMessage.MESSAGE_TYPE.ERROR);
          m_msgList.add(message);
        }
      }
    }else{
      // A null zone list is reported with the same key as a tuple without a zone id, and the host
      // and location checks are skipped.
      message = new StateFlowMessage("SRV_TEMPLATE_ERR_ZONE_EMPTY", rb.getString("SRV_TEMPLATE_ERR_ZONE_EMPTY"), StateFlowMessage.MESSAGE_TYPE.ERROR);
      m_msgList.add(message);      
    }
    if(null != m_msgList && m_msgList.size() > 0){
      throw new StateValidationException(m_msgList);
    }
  }

  public void setZpHandler(ZoneAndPoolContentHandler zpHandler) {
    this.zpHandler = zpHandler;
  }

  public ZoneAndPoolContentHandler getZpHandler() {
    return zpHandler;
  }

  public void setRefTargetType(String refTargetType) {
    this.refTargetType = refTargetType;
  }

  public String getRefTargetType() {
    return refTargetType;
  }
  
  /**
   * Matches "rac_database" exactly and case-sensitively, and it needs refTargetType to be set
   * first.
   */
  public boolean isRefTargetTypeRAC(){
    return (refTargetType.equals("rac_database"));
  }

  public void setCreate(boolean m_create) {
    this.m_create = m_create;
  }

  public boolean isCreate() {
    return m_create;
  }
  
  /**
   * Builds the reference selection from saved properties: zone and pool are copied when non-empty,
   * and the stored target is then checked against the pool's members. For example, with
   * REF_TGT=db1 and members db0@h0 and db1@h1, db1 matches, so its type and host come from
   * REF_TGT_TYPE and REF_HOST. With REF_TGT=dbX, the last member, db1, with type and host h1, is
   * used instead.
   */
  public RemoteLocationBean readRefDataTemplateProperties(List<Property> propertyList) throws SQLException {
    loadedProperties = propertyList;
    RemoteLocationBean rbean = new RemoteLocationBean();
        
    // If a key appears twice, the later property wins.
    Map<String, String> propertyMap = new HashMap<String, String>();
    for (Property property : propertyList) {
      propertyMap.put(property.getKey(), property.getValue());
    }
    
    String refZone = propertyMap.get("REF_ZONE");
    if (! SsaCommonUtil.isNullOrEmpty(refZone)) {
      rbean.setSelectedZone(refZone);
    }
    String refPool = propertyMap.get("REF_POOL");
    if (! SsaCommonUtil.isNullOrEmpty(refPool)) {
      rbean.setSelectedPool(refPool);
    }
    
    /*
     * Target names can be same across hosts, so we look into the pool members
     * to find out which target and host the stored target belongs to.
     */
    String refTgt = propertyMap.get("REF_TGT");
    String refTgtType = null;
    String refHost = null;
    boolean targetValid = false;
    
    // Needs zpHandler set, because the pool type is read from it. Each member is a map read
    // through target_name, target_type and host_name.
    List poolMembersList = SsaCommonUtil.getPoolMembers(EMExecutionContext.getExecutionContext().getConnection(), refPool, getZpHandler().getPoolType());
    HashMap<String,String> poolMember = null;
    Iterator poolIterator = poolMembersList.listIterator();
    // Stops at the first member whose name matches REF_TGT, ignoring case; without a match,
    // poolMember is left as the last member iterated.
    while(poolIterator.hasNext()){
      poolMember = (HashMap<String,String>)poolIterator.next();
      // refTgt comes from REF_TGT; a property list without REF_TGT matches no member.
      if(null != refTgt && refTgt.equalsIgnoreCase(poolMember.get("target_name"))){
        /*
         * if current target/database is valid then we have all the data in the sorted order as shown 
         * in the screen and hence we fill up the propMap and are saving the selected values fom the combo box.
         */
        targetValid = true;
        break;
      }
    }
    
    // When the pool has no members, poolMember stays null, so refTgt keeps its stored value and
    // the type and host stay null and are not set.
    if(!targetValid && null!=poolMember){
      refTgt = poolMember.get("target_name");
      refTgtType = poolMember.get("target_type");
      refHost = poolMember.get("host_name");
    }
    
    if (! SsaCommonUtil.isNullOrEmpty(refTgt)) {
      rbean.setSelectedTargetName(refTgt);
    }
    
    // Only a target confirmed in the pool keeps its stored type and host; otherwise the member's
    // own values set above are used.
    if(targetValid){
      refTgtType = propertyMap.get("REF_TGT_TYPE");
    }
    if (! SsaCommonUtil.isNullOrEmpty(refTgtType)) {
      rbean.setSelectedTargetType(refTgtType);
    }
    
    if(targetValid){
      refHost = propertyMap.get("REF_HOST");
    }
    if (! SsaCommonUtil.isNullOrEmpty(refHost)) {
      rbean.setSelectedHost(refHost);
    }
    return rbean;
  }
  
  public List<Property> getLoadedProperties() {
    return loadedProperties;
  }
  
  /**
   * Despite its name, it returns nothing: it fills propAdditions from the bean, adding only
   * non-empty values, in the order REF_HOST, REF_POOL, REF_ZONE, REF_TGT, REF_TGT_TYPE. These are
   * the keys that readRefDataTemplateProperties reads.
   */
  public void getRefDataTemplateProperties(RemoteLocationBean rbean) throws SQLException{
    if (null==rbean) {
      return;
    }
     
    // A new list on each call replaces the earlier additions, while a null bean returns above and
    // leaves the previous list in place.
    propAdditions = new ArrayList<Property>();
    
    /*
     * Only the values that are set on the bean are added as properties
     */
    Property stProp = null;
    if(!SsaCommonUtil.isNullOrEmpty(rbean.getSelectedHost())){
      stProp = new Property("REF_HOST", rbean.getSelectedHost());
      propAdditions.add(stProp);
    }
    
    if(!SsaCommonUtil.isNullOrEmpty(rbean.getSelectedPool())){
      stProp = new Property("REF_POOL", rbean.getSelectedPool());
      propAdditions.add(stProp);
    }
    
    if(!SsaCommonUtil.isNullOrEmpty(rbean.getSelectedZone())){
      stProp = new Property("REF_ZONE", rbean.getSelectedZone());
      propAdditions.add(stProp);
    }
    
    if(!SsaCommonUtil.isNullOrEmpty(rbean.getSelectedTargetName())){
      stProp = new Property("REF_TGT", rbean.getSelectedTargetName());
      propAdditions.add(stProp);
    }
    
    if(!SsaCommonUtil.isNullOrEmpty(rbean.getSelectedTargetType())){
      stProp = new Property("REF_TGT_TYPE", rbean.getSelectedTargetType());
      propAdditions.add(stProp);
    }
  }
  
  public List<Property> getPropAdditions() {
    return propAdditions;
  }

  /**
   * Review mode shows rows read-only, so no row can be selected; every other mode allows one row.
   */
  @Override
  public String getRowSelection() {
    /*
     *When we are in view mode we dont want selection of row
     *since no need of selection
     */
    if(isReviewMode()){
      return "none";
    }
    return "single";
  }

  public void setServiceTemplateGUID(String serviceTemplateGUID) {
    this.serviceTemplateGUID = serviceTemplateGUID;
  }

  public String getServiceTemplateGUID() {
    return serviceTemplateGUID;
  }
  
  public void setShowTip(boolean showTip) {
    this.showTip = showTip;
  }

  public boolean isShowTip() {
    // When serviceType is set, the tip is hidden for "DB" in any case or when no reference file
    // location is needed, and shown otherwise. This overwrites any value given to setShowTip.
    if(!SsaCommonUtil.isNullOrEmpty(serviceType)){
      if(serviceType.equalsIgnoreCase("DB")|| !needRefFileLocation){
        showTip=false;
      }
      else{
        showTip=true;
      }
    }
    return showTip;
  }
}
