/*
 * Backs a create-or-edit wizard for zones, keeping the zone's placement-constraint and
 * member-filter values, member entities, roles and a named credential. regionPreTask must run
 * first: it sets create mode or the zone name and type, and fetches the zone handler proxies. In
 * create mode it preselects the "Physical" handler. Otherwise loadFromRow reads the stored zone
 * and copies its values onto the holders that loadDefaults has just reset. Most lookups go through
 * the handler proxy, which getZoneHandler resolves once and caches. The class also supplies the
 * member target selector with target types, columns and filters, including a nested filter that
 * drops virtual zones another zone already claims.
 */
package oracle.sysman.ssa.xaas.ui.setup;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.SortedSet;

import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerManager;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerType;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceZoneAM;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueHolder;
import oracle.sysman.emInternalSDK.cloud.xaas.Role;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.Zone;
import oracle.sysman.emInternalSDK.vt.service.target.VtTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil;
import oracle.sysman.ssa.xaas.model.common.ManagedEntityBean;
import oracle.sysman.ssa.xaas.model.common.RoleSelectionModel;
import oracle.sysman.ssa.xaas.ui.util.Utils;

/**
 * Serves as the train's page model and as the TargetFilterProvider that ServerSupport gets through
 * getEntitySupport(this).
 */
public class ZonesTrainViewModel extends BaseTrainViewModel
  implements ManagedEntitySupport.TargetFilterProvider
{
  private static final Logger              LOGGER            = Logger.getLogger(ZonesTrainViewModel.class);
  /**
   * Built lazily from the handler's descriptors on the first getter call and reused after that, so
   * values the user enters survive between pages; loadDefaults resets them in place instead of
   * rebuilding them.
   */
  private JSFValueHolder[]                 constraints;
  private JSFValueHolder[]                 filters;
  private ServerSupport                    members;
  private RoleSupport                      roles;
  private EMCredentialInfo                 selectedCred;
  private String                           selectedCredGUID;
  /**
   * Credential GUID read from the stored zone's normal_credential_guid property. It is assigned
   * only in loadFromRow and restored when credential override is switched off.
   */
  private String                           originalSelectedCredGUID;
  private boolean                          overrideCreds;
  private boolean                          isCreate;
  private String                           zoneName;
  private String                           zoneType;
  private HandlerProxy                     handlerProxy;
  /**
   * Cache of the named credentials owned by the current user; saveNewNamedCredential clears it so
   * the next fetch includes the new one.
   */
  List<EMCredentialInfo>                   trimmedList       = null;
  private static final String              HOST_TARGET_TYPE  = "host";
  private static final String              OVM_ZONE_TARGET_TYPE  = "oracle_vm_zone";
  SortedSet<HandlerProxy>                  handlerProxies = null;
  /**
   * Stays true until loadFromRow finds a member_type property on the stored zone.
   */
  private boolean memberTypeNotKnown = true;
  private String objectMemberType;
  ResourceBundle                                  ssaXaasUiRscBundle       = ProxyUtil.getBundle(
                                                                                "oracle.sysman.ssa.xaas.ui.SsaXaasUiMsg",
                                                                                EMExecutionContext.getExecutionContext()
                                                                                    .getLocale());


 

  /* (non-Javadoc)
   * @see oracle.sysman.ssa.xaas.ui.setup.BaseTrainViewModel#regionPreTask(java.lang.Object, java.lang.Object, java.lang.Object)
   */
  public void regionPreTask(Object create, Object tn, Object tp)
  {
    // A null create argument leaves every field untouched; a non-null one must be a Boolean or the
    // cast throws.
    if(create != null){
      isCreate = (Boolean)create;
      // Fetched in both modes, so changeHandlerProxy can later pick among these handlers.
      handlerProxies = HandlerManager.getHandlerProxies(HandlerType.ZONE, null);
      if (isCreate) {
        //try to find the default if there is one
        if(handlerProxies != null){
          // The loop does not break, so the last handler whose service type is "Physical" wins; if
          // none matches, handlerProxy keeps its previous value and getZoneHandler resolves it
          // later.
          for(HandlerProxy hp : handlerProxies){
            if("Physical".equals(hp.getServiceType())){
              handlerProxy = hp;
            }
          }
        }
      }
      else {
        if (tn != null) {
          zoneName = tn.toString();
        }
        if (tp != null) {
          zoneType = tp.toString();
        }
      }
    }
  }
  //check that no zone with this name exists yet.
  public boolean isValidName()
  {
    // An empty or null name is rejected before any lookup is made.
    String name = getObjectName();
    if (name == null || name.isEmpty())
      return false;
    try {
      SdkssaServiceZoneAM am = Utils.getZoneAppModule();
      EntityManager em = EntityManager.instance();
      // The entity is keyed by the zone target type of the current handler plus the entered name,
      // so the uniqueness check only covers that target type.
      ManageableEntity me = new ManageableEntity(am.getZoneTargetType(getZoneHandler()),
          name);
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      // A null GUID means no entity with this type and name exists, so the name counts as
      // available.
      return em.getEntityGuid(conn, me) == null;
    } catch (Exception e) {
      // Any failure in the lookup counts as the name being available.
      return true;
    }
  }

  public JSFValueHolder[] getConstraintValues()
  {
    if (constraints == null) {
      ArrayList<JSFValueHolder> list = new ArrayList<JSFValueHolder>();
      for (ValueDescriptor<? extends Serializable> constraint : Utils.getZoneAppModule()
          .getPlacementConstraintDescriptors(getZoneHandler())) {
        // Each holder starts at its descriptor's default value.
        list.add(new JSFValueHolder(constraint, constraint.getDefaultValue()));
      }
      constraints = new JSFValueHolder[list.size()];
      list.toArray(constraints);
    }
    return constraints;
  }

  public JSFValueHolder[] getMemberFilterValues()
  {
    if (filters == null) {
      ArrayList<JSFValueHolder> list = new ArrayList<JSFValueHolder>();

      SdkssaServiceZoneAM am = Utils.getZoneAppModule();
      for (ValueDescriptor<? extends Serializable> filter :
          am.getMemberFilterDescriptors(getZoneHandler())) {
          list.add(new JSFValueHolder(filter, filter.getDefaultValue()));
      }

      filters = new JSFValueHolder[list.size()];
      list.toArray(filters);
    }
    return filters;
  }


  public ServerSupport getEntitySupport()
  {
    if (members == null) {
      members = new ServerSupport(this);
    }
    return members;
  }

  public RoleSupport getRoleSupport()
  {
    if (roles == null)
      roles = new RoleSupport();
    return roles;
  }

  public List<Role> getRolesAdded()
  {
    // Returns null, not an empty list, when no RoleSupport has been created or it holds no roles.
    if (roles != null) {
      Role[] newRoles = roles.getRoles();
      if (newRoles != null && newRoles.length > 0) {
        ArrayList<Role> allRoles = new ArrayList<Role>();
        for (Role role : newRoles) {
          allRoles.add(role);
        }
        return allRoles;
      }
    }
    return null;
  }

  public List<String> getTargetTypes()
  {
    List<String> types = new ArrayList<String>(1);
    // Reads the field directly, so the single entry is whatever objectMemberType holds now, which
    // is null until getObjectMemberType or setObjectMemberType has set it.
    types.add(objectMemberType);
    return types;
  }

  public List<AbstractTargetSelectorColumn> getSelectorColumns()
  {
    List<AbstractTargetSelectorColumn> columns = null;
    List<TargetSelectorUIBean.TABLE_COLUMN> tableColumns = Arrays.asList(
        TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME,
        TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE,
        TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS);
    columns = new ArrayList<AbstractTargetSelectorColumn>();
    AbstractTargetSelectorColumn col = null;
    // Gives three selector columns, in order: target name, target type and current status, each
    // labelled with the column's display name.
    for (TargetSelectorUIBean.TABLE_COLUMN c : tableColumns)
      columns.add(new TargetSelectorColumn(c.getDisplayName(), c));

    return columns;
  }

  public AbstractTargetFilter getUsedTargetFilter()
  {
    return new UsedTargetFilter();
  }

  @SuppressWarnings("unchecked")
  public List<AbstractTargetFilter> getTargetFilters()
  {
    SdkssaServiceZoneAM am = Utils.getZoneAppModule();
    // The current member filter values go to the handler as ValueHolders. The array cast works
    // because JSFValueHolder is used as a ValueHolder elsewhere in this class.
    List<AbstractTargetFilter> lst = am.getMemberFilters(getZoneHandler(),
        Arrays.asList((ValueHolder[]) getMemberFilterValues()));
    // Appending to the returned list requires the app module to return a mutable list.
    lst.add(getUsedTargetFilter());
    return lst;
  }

  public boolean getOverrideCreds()
  {
    return overrideCreds;
  }

  public void setOverrideCreds(boolean isOverride)
  {
    this.overrideCreds = isOverride;
    // Turning override off goes back to the credential stored on the zone; in create mode that
    // GUID is normally null, which clears the selection.
    if (!isOverride) {
      setSelectedCredentialGUID(getOriginalSelectedCredentialGUID());
    }
  }

  public List<EMCredentialInfo> getNamedCredentialsForCurrentUser(boolean returnOnlyOwnedCreds)
  {
    // reuse the cached list of owned credentials if there is one
    if (returnOnlyOwnedCreds && ((trimmedList != null) && (trimmedList.size() > 0))) {
      return trimmedList;
    }

    List<EMCredentialInfo> tmpCredList = null;

    tmpCredList = PrivilegesUtil.getNamedCredentialsForCurrentUser(returnOnlyOwnedCreds);

    if ((tmpCredList != null) && (tmpCredList.size() > 0) && returnOnlyOwnedCreds) {
      trimmedList = new ArrayList<EMCredentialInfo>();
      for (EMCredentialInfo info : tmpCredList) {
        // Keeps only credentials whose owner equals the current EM user; for example, three
        // credentials owned by A, B and A, fetched by user A, leave a cached list of two.
        if (EMExecutionContext.getExecutionContext().getEMUser()
            .equals(info.getCredOwner())) {
          trimmedList.add(info);
        }

      }
      return trimmedList;
    }
    // Requests for all credentials, or fetches that return nothing, are passed through without
    // caching.
    return tmpCredList;
  }

  public EMCredentialInfo getSelectedCred()
  {
    return selectedCred;
  }

  public void setSelectedCred(EMCredentialInfo cred)
  {
    this.selectedCred = cred;
    // Keeps selectedCredGUID in step with the credential object, including clearing it for null.
    if (cred != null) {
      this.selectedCredGUID = cred.getCredentialGuid();
    }
    else {
      this.selectedCredGUID = null;
    }
  }

  public void setSelectedCredentialGUID(String guid)
  {
    this.selectedCredGUID = guid;
    if (this.selectedCredGUID != null) {
      // The GUID is matched only against credentials the current user owns; if none matches,
      // selectedCred keeps its previous value while selectedCredGUID holds the new one.
      List<EMCredentialInfo> creds = getNamedCredentialsForCurrentUser(true);
      if ((creds != null) && (!creds.isEmpty())) {
        for (EMCredentialInfo cred : creds) {
          if (cred.getCredentialGuid().equals(selectedCredGUID)) {
            this.selectedCred = cred;
            break;
          }
        }
      }
    }
    else {
      this.selectedCred = null;
    }
  }

  public String getSelectedCredentialGUID()
  {
    return selectedCredGUID;
  }

  public String getOriginalSelectedCredentialGUID()
  {
    return originalSelectedCredGUID;
  }

  public String saveNewNamedCredential(EMCredentialReference credRef)
    throws EMCredentialException, SQLException
  {
    EMSecurityContext emsc = EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    
    String guid = cs.saveCredentialReference(conn,credRef);
    // Cleared after the save so the new credential shows up in the owned-credential list.
    trimmedList = null;
    return guid;
  }

  public EMCredentialInfo getEMCredentialInfo(String guid)
    throws EMCredentialException
  {
    EMCredentialInfo retval = null;
    EMSecurityContext emsc = EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    EMCredentialReference credRef = cs.getCredentialReference(guid);

    // Only references to named credentials carry credential info; any other kind of reference
    // yields null.
    if (credRef instanceof EMCredentialReferenceForCredName) {
      retval = ((EMCredentialReferenceForCredName) credRef).getCredentialInfo();
    }

    return retval;
  }

  @Override
  public void loadDefaults()
  {
    // Clears the inherited name and description fields so a create session starts blank.
    objectName = null;
    objectDescription = null;

    // Reset failures are logged and not rethrown, so member, role and credential state below is
    // still cleared.
    try {
      for (ValueHolder constraint : getConstraintValues()) {
        constraint.reset();
      }
      for (ValueHolder filter : getMemberFilterValues()) {
        filter.reset();
      }
    }
    catch (Exception e) {
      LOGGER.severe("Failed to load zone default constraint/filter values", e);
    }

    // Calling the getters creates the supports if needed, so reset always has an instance to act
    // on.
    getEntitySupport().reset();
    getRoleSupport().reset();
    selectedCredGUID = null;
    selectedCred = null;
  }

  @Override
  public void loadFromRow()
  {
    // reset the constraint and filter ValueHolder to default first
    // then load the values from the selected zone if there is a value.
    loadDefaults();

    try {
      SdkssaServiceZoneAM am = Utils.getZoneAppModule();
      // Looks up the zone by the type and name that regionPreTask stored.
      Zone zone = am.getZone(zoneType, zoneName);
      objectName = zone.getName();
      objectDescription = zone.getDescription().getLocalizedString();

      Map<Serializable, Serializable> map = zone.getPlacementConstraintValues();
      for (ValueHolder value : getConstraintValues()) {
        Serializable id = value.getValueDescriptor().getId();
        // Only ids the zone actually stores overwrite a holder; the rest keep the defaults that
        // loadDefaults restored.
        if (map.containsKey(id)) {
          value.setValue(map.get(id));
        }
      }

      map = zone.getMemberFilterValues();
      for (ValueHolder value : getMemberFilterValues()) {
        Serializable id = value.getValueDescriptor().getId();
        if (map.containsKey(id)) {
          value.setValue(map.get(id));
        }
      }

      try {
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        EntityManager em = EntityManager.instance();

        // get selected machines
        Set<String> guids = zone.getMembers();
        List<ManagedEntityBean> beans = null;
        // Sized to the member GUID count; toArray reuses it only when the bean list fits and
        // otherwise allocates a larger array.
        ManagedEntityBean[] array = new ManagedEntityBean[guids.size()];

        // get the roles for the selected zone
        List<Role> ssaRoles = RoleSelectionModel.getSSARoles();
        List<Role> zoneRoles = new ArrayList<Role>();

        Set<String> names = zone.getRoles();
        for (Role role : ssaRoles) {
          // Roles are matched by their localized display name against the role names stored on the
          // zone.
          if (names.contains(role.getDisplayName().getLocalizedString())) {
            zoneRoles.add(role);
          }
        }
        Role[] roleArray = new Role[zoneRoles.size()];
        getRoleSupport().setRoles(zoneRoles.toArray(roleArray));

        // use EntityManager.getProperties to retrieve normal_credential_guid
        ManageableEntity entity = new ManageableEntity(zoneType,
            zoneName);
        TargetProperty[] properties = em.getProperties(conn, entity);
        String memberType = null;
        for (TargetProperty prop : properties) {
          // Sets both the current and the original GUID; if the credential cannot be resolved,
          // only the current GUID is cleared and the original stays for setOverrideCreds.
          if ("normal_credential_guid".equals(prop.getName())) {
            selectedCredGUID = prop.getValue();
            originalSelectedCredGUID = this.selectedCredGUID;
            try {
              selectedCred = getEMCredentialInfo(this.selectedCredGUID);
            }
            catch (EMCredentialException emce) {
              // the credentials info could not be retrieved; show the page
              // as best we can and leave the credentials section not set.
              LOGGER.warning(
                  "Unable to retrieve named credentials with GUID=" + selectedCredGUID, emce);
              this.selectedCredGUID = null;
            }
          }
          // Finding member_type marks the member type as known, which disables the member type
          // choice when editing.
          if ("member_type".equals(prop.getName())) {
            memberType = prop.getValue();
            setMemberTypeNotKnown(false);
          }
        }

     // If 'member_type' is set, we need to get the managed entity bean
     // based on the type
        if (HOST_TARGET_TYPE.equals(memberType))
        {
          beans = Utils.getManagedEntityBeanList(conn, guids);
        }
        else if (OVM_ZONE_TARGET_TYPE.equals(memberType))
        {
          beans = Utils.getManagedVirtualEntityBeanList(conn, guids);
        }
        // if 'member_type' is not set, we need to do best effort. Do both
        // host and virtual and get everything.
        else
        {
          // Without a member_type the members are looked up as both physical and virtual entities
          // and the two lists are merged, the physical list being extended in place.
          List<ManagedEntityBean> physicalEntities =  Utils.getManagedEntityBeanList(conn, guids);
          List<ManagedEntityBean> virtualEntities =  Utils.getManagedVirtualEntityBeanList(conn, guids);
          beans = physicalEntities;
          if (null != beans)
          {
            beans.addAll(virtualEntities);
          }
          else
          {
            beans = virtualEntities;
          }
        }

        if (null != beans)
        {
          getEntitySupport().setEntities(beans.toArray(array));
        }
      }
      catch (SQLException sqle) {
        LOGGER.warning(
            "Unable to get connection from EMExecutionContext", sqle);
      }
    }
    catch (Exception e) {
      LOGGER.severe("Failed trying to load selected zone constraints/filters.", e);
      SetupViewHelper.showPageLevelErrorMesaage("XAAS_SETUP_GENERIC_ERROR", null);
    }
  }

  protected HandlerProxy getZoneHandler(){
    // Resolved from zoneType and zoneName on first use and cached; setHandlerProxy and
    // changeHandlerProxy replace the cached proxy.
    if(handlerProxy == null){
      handlerProxy = Utils.getZoneAppModule().getZoneHandlerProxy(zoneType, zoneName);
    }
    return handlerProxy;
  }

  public String getZoneTargetType()
  {
    SdkssaServiceZoneAM am = Utils.getZoneAppModule();
    return am.getZoneTargetType(getZoneHandler());
  }

  public void setZoneName(String zoneName)
  {
    this.zoneName = zoneName;
  }

  public String getZoneName()
  {
    return zoneName;
  }

  public void setZoneType(String zoneType)
  {
    this.zoneType = zoneType;
  }

  public String getZoneType()
  {
    return zoneType;
  }

  public void setHandlerProxy(HandlerProxy handlerProxy)
  {
    this.handlerProxy = handlerProxy;
  }

  public String getObjectMemberType()
  {
    //if the type is already set, return it.
    //otherwise derive it from the zone handler (host when creating)
    if(objectMemberType != null){
      return objectMemberType;
    }
    if(!isCreate){
      HandlerProxy handlerProxy = getZoneHandler();
      if (null != handlerProxy && null !=  handlerProxy.getServiceType())
      {
        if (handlerProxy.getServiceType().equals("Virtual"))
        {
          objectMemberType =  OVM_ZONE_TARGET_TYPE;
        }
        else
        {
          objectMemberType =  HOST_TARGET_TYPE;
        }
      }
    }
    else{
      objectMemberType =  HOST_TARGET_TYPE;
    }


    return objectMemberType;
  }

  /**
   * This explicit value takes priority over the derivation in getObjectMemberType.
   */
  public void setObjectMemberType(String memberType){
    this.objectMemberType = memberType;
  }
  public void setHandlerProxies(SortedSet<HandlerProxy> handlerProxies)
  {
    this.handlerProxies = handlerProxies;
  }

  public SortedSet<HandlerProxy> getHandlerProxies()
  {
    return handlerProxies;
  }

  /**
   * Needs the handler set from regionPreTask or setHandlerProxies. The last proxy whose service
   * type equals proxyType wins, and with no match the current handler is kept.
   */
  public void changeHandlerProxy(String proxyType){
    for(HandlerProxy proxy :   getHandlerProxies()){
      if(proxy.getServiceType().equals(proxyType)){
        setHandlerProxy(proxy);
      }
    }
  }
  public void setConstraints(JSFValueHolder[] constraints)
  {
    this.constraints = constraints;
  }

  public String getCredentialsHelpMessage(){
    String message = Utils.getResourceString("XAAS_SETUP_ZONES_CREDENTIALS_MSG");
    Object[] args = {EMExecutionContext.getExecutionContext().getEMUser()};
    // The current EM user name is substituted as argument {0} of the localized message.
    message = MessageFormat.format(message, args);
    return message;
  }

  public boolean isMemberTypeNotKnown()
  {
    return memberTypeNotKnown;
  }

  public boolean isMemberTypeChoiceEnabled(){
    // The member type can be chosen when creating, or when editing a zone whose stored properties
    // lack member_type.
    return  isMemberTypeNotKnown() || isCreate;
  }
  public void setMemberTypeNotKnown(boolean memberTypeNotKnown)
  {
    this.memberTypeNotKnown = memberTypeNotKnown;
  }

  /**
   * Filters the member selector so that a virtual zone already claimed by a zone cannot be chosen
   * again.
   */
  private static final class UsedTargetFilter extends AbstractJavaTargetFilter
  {


    public boolean accept(TargetSelectorTarget target)
    {
  //exclude VM zone targets already marked as used by an ssa zone
      Connection conn = null;
      try {
        conn = EMExecutionContext.getExecutionContext().getConnection();

        // Targets of any type other than oracle_vm_zone pass without a property lookup.
        if (!ZonesTrainViewModel.OVM_ZONE_TARGET_TYPE.equals(target.getTargetType())) {
          return true;
        }
        String val = VtTargetUtil.getTargetProperty(target.getTargetType(), target
            .getTargetName(), "ssa_zone", conn);
        if (val == null) {
          return true;
        }
        // A virtual zone passes when its ssa_zone property is missing or exactly "false"; for
        // example, a value of "true" rejects it.
        return "false".equals(val);
      }
      catch (Exception e) {
        // If the connection or property lookup fails, the warning is logged and the target still
        // passes.
        LOGGER.warning(
            "Unable to get connection from EMExecutionContext", e);
      }
      return true;
    }
  }
}
