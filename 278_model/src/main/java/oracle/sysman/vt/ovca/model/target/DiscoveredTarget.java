package oracle.sysman.vt.ovca.model.target;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.model.target.TargetType;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.core.extensibility.plugin.deployment.EMPluginDeploymentException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.ovca.model.repository.DiscoveredTargetRepository;
import oracle.sysman.vt.ovca.model.util.DiscoveryModelUtil;

/**
 * Model abstraction representing a discovered target.
 *
 */
public class DiscoveredTarget
{

  /* Target Type for OracleServer for Oracle Rack */
  public static final String TT_ORACLE_SI_RACK     = "oracle_si_rack";
  public static final String OVCA_OVNHOSTNAME_PROPERTY = "ovnHostName";

  /* ******************************** */
  /* Target Type of Engineered Systems */
  /* ******************************** */

  private static final Set<String> ORACLE_ENGINEERED_SYSTEM_EM_TARGET_TYPES = Collections.unmodifiableSet(new HashSet<String>()
                                                                            {
                                                                              {
                                                                                add("oracle_si_supercluster");
                                                                                add("oracle_dbmachine");
                                                                                add("exalogic_system");
                                                                                add("exalytics_machine");
                                                                                add("oracle_vcamachine");
                                                                              }
                                                                            }
                                                                            );

  /* ************************* */
  /* OracleServer Target Properties */
  /* ************************* */
  private static final String INST_PROP_RACK_BEGIN_POSITION = "RackBeginPosition";
  private static final String INST_PROP_RACK_HEIGHT = "RackHeight";
  private static final String INST_PROP_RACK_DISK_SHELF_HEIGHT = "RackDiskShelfHeight";
  private static final String INST_PROP_RACK_DISK_SHELF_BEGIN_POSITION = "RackDiskShelfBeginPosition";

  private static final String PROP_MGMT_IP="MgmtIPAddr";

  /* **************** */
  /* Object Variables */
  /* **************** */
  private final TargetInstance target;
  private DiscoveredTargetCredentialsSets creds;
  private DiscoveredTargetMonitoringAgent agent;
  private DiscoveredTargetPropertyList props;

  /**
   * DiscoveredTarget is given singleton list access to itself rather than creating on the fly.
   */
  private final DiscoveredTargetList singletonList;

  /** GUI selection (GUI classes might alter this model) */
  private boolean selected=true;

  /** GUI editable (GUI classes might alter this model) */
  private boolean editable=false;

  /**
   * The primary management IP address when discovered
   */
  private String primaryMgmtIp;

  /**
   * Flag to identify agent host credentials required on the model.
   * Only true for Exadata
   */
  private boolean agentHostCredentialsRequired = false;

  /**
   * Information about the target type is only required if we are going to use it,
   * creation is deferred on demand..
   */
  private DiscoveredTargetType targetTypeInfo;

  /**
   * Database backed override for whether to attempt to connect to the target
   */
  private Boolean testConnectionEnabled = null;

  /**
   * Property which separate the protocol from the dispatch.url property.
   * If null it is extracted deferring on demand.
   */
  private String dispatchProtocol;

  /**
   * Status messages
   */
  private DiscoveredTargetMessageList messages = DiscoveredTargetMessageList.getEmptyInstance();

  /**
   * Result of checking to see if the last promotion operation succeeded
   */
  private Boolean lastPromoteStatus;

  private DiscoveredTargetRepository repo;

  /**
   * The name we discovered the host as (may be different to the name we have updated it to)
   */
  private String discoveredName;

  /**
   * Flag to indicate whether any associated zfs interface has been upgraded or not.
   */
  private boolean upgradedZfsTarget = false;

  /* **************** */
  /* Constructor(s)   */
  /* **************** */

  /**
   * Create a partial instance of the model where the target is yet to be named
   * @param targetType
   * @param repository
   */
  public DiscoveredTarget(String targetType, DiscoveredTargetRepository repository)
  {
    // TargetInstance is built with the literal string "null" as a placeholder. The delegated
    // constructor treats that string as "no discovered name", and the name is then cleared to a
    // real null.
    this(new TargetInstance(targetType, "null"), repository);

    setTargetName(null);
  }

  /**
   * Create a new model instance.
   * @param targetType Target type
   * @param targetName Target name
   * @param repository Repository instance for repository interaction
   */
  public DiscoveredTarget(String targetType, String targetName, DiscoveredTargetRepository repository)
  {
    this(new TargetInstance(targetType, targetName), repository);
  }

  /**
   * Create a new model instance.
   * If the name attribute is the string 'null' then the discovered name is left unset.
   * @param targetInstance Target instance to represent this model
   * @param repository Repository instance for repository interaction
   */
  public DiscoveredTarget(TargetInstance targetInstance, DiscoveredTargetRepository repository)
  {
    this.repo = repository;
    this.target = targetInstance;
    this.creds = new DiscoveredTargetCredentialsSets(this);
    this.agent = new DiscoveredTargetMonitoringAgent(this,true);
    this.props = new DiscoveredTargetPropertyList(this);
    // The list wraps this instance once, so entity creation through createManageableEntity always
    // acts on the same list object.
    this.singletonList = new DiscoveredTargetList(Collections.singletonList(this));

    // Additional checks for targets requiring credential discovery
    if("oracle_exadata".equals(target.getType()))
    {
      // Only the Exadata type needs agent host credentials; this flag is never changed after
      // construction.
      agentHostCredentialsRequired = true;
    }

    // The literal "null" marks an unnamed target. Any other name, including an empty one, is kept
    // as the discovered name and is not changed by a later setTargetName.
    this.discoveredName = "null".equals(targetInstance.getName()) ? null : targetInstance.getName();
  }

  /**
   * Gets the repository used by this model.
   */
  DiscoveredTargetRepository getRepository()
  {
    return this.repo;
  }


  /**
   * Gets the fixed entity name.  This is only valid for non AP
   * model entities.
   */
  public String getTargetName()
  {
	return target.getName();
  }

  public String getTargetNameOnAgent(boolean monitoringAgent){

    if(isAccessPoint()){
      return getApEntityName(monitoringAgent);
    }else{
	  return getTargetName();
    }

  }


  public void setTargetName(String targetName)
  {
    target.setName(targetName);
  }

  /**
   * Gets the Target Type
   * @return
   */
  public String getTargetType()
  {
    return target.getType();
  }

  public void setTargetType(String type)
  {
     target.setType(type);
  }

  /**
   * Gets the Parent of this target
   * @return

   */
  public String getParentTargetType()
  {
    // A null parent type means the target is its own parent for repository lookups and entity
    // creation.
    String ptt = getTargetTypeInfo().getParentTargetType();
    return ptt == null ? getTargetType() : ptt;
  }

  public DiscoveredTargetType getTargetTypeInfo()
  {
    // Type information is created lazily on first use and is never rebuilt, even if setTargetType
    // later changes the type.
    if(targetTypeInfo==null)
    {
      targetTypeInfo = new DiscoveredTargetType(this);
    }

    return targetTypeInfo;
  }


  /**
   * Gets the Target Display Name
   * @return
   */
  public String getTargetDisplayName()
  {
    return target.getDisplayName();
  }

  public void setTargetDisplayName(String displayName)
  {
    target.setDisplayName(displayName);
  }

  public TargetInstance getTargetInstance()
  {
    return this.target;
  }

  /**
   * Gets name with which we discovered the target
   * @return The name with which we discovered the target
   */
  public String getTargetDiscoveredName()
  {
    return discoveredName;
  }


  /**
   * Get entity guid for this target if it is in the Management Repository, or null otherwise
   */
  public String getEntityGuid() throws SQLException, InvalidEntityException
  {
    DiscoveredTargetRepository repo = getRepository();
    // The lookup uses the parent target type, which falls back to the target's own type when there
    // is none, matching the entity created for the parent.
    return repo.getEntityGuid(getTargetName(),getParentTargetType());
  }

  /**
   * Check if target has been promoted.
   * @return True if it is managed.
   */
  public boolean isManaged()
  {
    try
    {
      DiscoveredTargetRepository repo = getRepository();
      int status=repo.getManagedStatus(getTargetName(),getParentTargetType());
      // A managed status of 2 means promoted. Any repository error, including an unknown target,
      // is reported as not managed rather than thrown.
      return (status==2);
    }
    catch(Exception ex)
    {
      return false;
    }
  }

  /*******************************************************************************************************************
   * Agent Modelling
  *******************************************************************************************************************/

  public DiscoveredTargetMonitoringAgent getAgent()
  {
    return agent;
  }

  public boolean getAgentHostCredentialsRequired()
  {
    return agentHostCredentialsRequired;
  }


  /**
   * Check Test Connection state for target type
   * @return True if Test Connection is enabled for the target type
   */
  public boolean isTestConnectionEnabled()
  {
    // Resolved from the repository once per instance and cached; later repository changes are not
    // seen by this instance.
    if(testConnectionEnabled==null)
    {
      DiscoveredTargetRepository repo = getRepository();
      testConnectionEnabled = repo.isTestConnectionEnabled(getTargetType());
    }

    return testConnectionEnabled;
  }

  /** Get AP Translation for name */
  private String getAPNameSuffix()
  {
    String apsuffix = "";

    DiscoveredTargetType tti = this.getTargetTypeInfo();
    TargetType ttp = this.getTargetTypeInfo().getType();

    if (tti.isAccessPointType())
    {
      apsuffix+="/";

      String ttype = ttp.getTargetType();

      // lastIndexOf returns -1 when there is no underscore, so lidx becomes 0 and no type fragment
      // is appended. A type ending in '_' gives lidx equal to the length, and only the "/"
      // separator is kept.
      int lidx = ttype.lastIndexOf('_')+1;
      if (lidx != 0 && lidx <  ttype.length())
        apsuffix += ttype.substring(lidx);
    }

    return apsuffix;
  }

  /** Determine if target is an access point */
  public boolean isAccessPoint()
  {
    return getTargetTypeInfo().isAccessPointType();
  }

  /** Gets map name whereby the target is an AP */
  public String resolveMapName() throws SQLException
  {
    String mapName = null;

    // Non access point targets have no map, so the result is null.
    if (isAccessPoint())
    {
      String eName = getApEntityName(true);
      mapName = getRepository().lookupMapForApName(new ManageableEntity(getTargetType(),eName));
    }

    return mapName;
  }

  /*******************************************************************************************************************
   * Model Operation
  *******************************************************************************************************************/

  /**
   * Creates managable entity objects from the model.
   * @return Array of managable entity instance list
   * @throws EntityException
   */
  public ManageableEntity[] createManageableEntity() throws EntityException
  {
      return createManageableEntity(true);
  }

  /**
   * Creates managable entity objects from the model.
   * @param validate If true do client side validation and validate agent
   * @return Array of managable entity instance list
   */
  public ManageableEntity[] createManageableEntity(boolean validate)
  {
    if(isAccessPoint())
      return createManageableEntityMap(validate);
    else
      return createManageableEntityNonMap(validate);
  }

  private ManageableEntity[] createManageableEntityNonMap(boolean validate)
  {
	    String ename = target.getName();

	    ManageableEntity entity = new ManageableEntity(target.getType(),ename);
	    entity.setDisplayName(target.getDisplayName());
	    entity.setTimeZone(target.getTZRegion());

	    TargetProperties tiProps = target.getProperties();
	    TargetProperty[] meProps = DiscoveredTargetProperty.getPropertiesArray(tiProps,true);
	    entity.setProperties(meProps);

	    // Validate agent for promotion e.g. an operation that does a better job than a simple ionetest cmd
	    if(validate)
	    {
	      DiscoveredTargetMessageList vMsgs = agent.validate(true);
	      // Validation runs before the agent URL and host are copied onto the entity, so a failing
	      // agent never yields a returned entity.
	      if(vMsgs.isAnyMessageError())
	        vMsgs.throwEMApplicationExceptionForError(new LocalizedMessage("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg","CREATE_MANAGEABLE_ENTITY_FAILED",new Object[]{this.toString()}));
	    }

	    entity.setAgent(agent.getEmdUrl());
	    entity.setHostName(agent.getHost());

	    creds.configureEntityCredentials(entity);
	    return new ManageableEntity[]{entity};
  }

  private ManageableEntity[] createManageableEntityMap(boolean validate)
  {
    List<ManageableEntity> entities = new ArrayList<ManageableEntity>(2);

    // The parent uses the parent target type but keeps the plain target name. Only the access
    // point child carries the suffixed "/1" or "/2" name.
    ManageableEntity parent = new ManageableEntity(getParentTargetType(),getTargetName());

    // Validate agent for promotion e.g. an operation that does a better job than a simple ionetest cmd
    if(validate)
    {
      DiscoveredTargetMessageList vMsgs = agent.validate(true);
      // Any error message aborts entity creation with an exception; warnings alone let creation
      // continue.
      if(vMsgs.isAnyMessageError())
        vMsgs.throwEMApplicationExceptionForError(new LocalizedMessage("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg","CREATE_MANAGEABLE_ENTITY_FAILED",new Object[]{this.toString()}));
    }

    ManageableEntity ap1 = createManageableEntityAP(parent,agent);
    entities.add(ap1);

    // The parent takes the agent/host attributes of the access point entity
    parent.setHostName(ap1.getHostName());
    parent.setAgent(ap1.getAgent());

    return entities.toArray(new ManageableEntity[0]);
  }

  private ManageableEntity createManageableEntityAP(ManageableEntity parent, DiscoveredTargetMonitoringAgent agent)
  {
    String ename = getApEntityName(agent);

    ManageableEntity entity = new ManageableEntity(target.getType(),ename);
    entity.setDisplayName(target.getDisplayName());
    entity.setTimeZone(target.getTZRegion());

    TargetProperties tiProps = target.getProperties();
    TargetProperty[] meProps = DiscoveredTargetProperty.getPropertiesArray(tiProps,true);
    entity.setProperties(meProps);

    entity.setAgent(agent.getEmdUrl());
    entity.setHostName(agent.getHost());

    creds.configureEntityCredentials(entity);

    entity.setParentEntity(parent);
    return entity;
  }

  /**
   * Get the OMS entity name of the target
   * @param agent The agent from which to derive the name
   *
   * @return the name of the entity as seen by the OMS
   */
  private String getApEntityName(DiscoveredTargetMonitoringAgent agent)
  {
    return getApEntityName(agent.isMonitoringAgent());
  }

  /**
   * Get the OMS entity name of the target
   * @param monitoringAgent If true return it for the primary agent otherwise the secondary one
   * @return the name of the entity as seen by the OMS
   */
  private String getApEntityName(boolean monitoringAgent)
  {
      // Example: name "rack1" with type "oracle_vca_xsigo" as an access point gives
      // "rack1/xsigo/1" for the monitoring agent and "rack1/xsigo/2" for any other agent. The
      // suffix is empty for a non access point type, giving "rack1/1".
      return getTargetName()+getAPNameSuffix()+(monitoringAgent?"/1":"/2");
  }

  /*******************************************************************************************************************
   * Creation Operations
  *******************************************************************************************************************/

 /**
 * Creates managable entities.
 * @param conn Connection used to create the entities
 * @param autoCommit Flag to indicate if the created entities should be committed
 * @param ignoreErrors Flag to indicate if entity errors should be ignored
 * @return A list of created entities
 */
public List<ManageableEntity> createManageableEntity(Connection conn, boolean autoCommit, boolean ignoreErrors)
        throws EMCredentialException, SQLException, EntityException,
        EMPluginDeploymentException, TMCommException, TMExchangeException,
        Exception {
    return getSingletonList().createManageableEntities(conn, autoCommit, ignoreErrors);
  }


  /**
   * Gets the GUID the represents the model target
   * @return The managable entity representing the model or null if the entity does not exist at the OMS
   * @throws InvalidEntityException
   * @throws SQLException
   */
  public ManageableEntity getManageableEntityWithGuid() throws InvalidEntityException, SQLException
  {
    ManageableEntity ent = new ManageableEntity(getParentTargetType(),getTargetName());

    String guid = getRepository().getEntityGuid(ent.getName(),ent.getType());
    ent.setEntityGuid(guid);

    // The returned entity carries the GUID. It is null when the repository has no entry for it.
    return guid==null?null:ent;
  }

  /*******************************************************************************************************************
   * Association Mapping
   *******************************************************************************************************************/

  public List<AssocTargetInstance> getAssociations()
  {
    // Returns an empty immutable list when there are no associations. Callers that modify the
    // result, like setRackName, only change real data when associations already exist.
    if (target.getAssocTargetInstances()==null)
      return Collections.emptyList();
    else
      return target.getAssocTargetInstances();
  }

  /*******************************************************************************************************************
   * Dispatch Host Address Modelling
  *******************************************************************************************************************/

/**
 * Gets the dispatch URL
 * @return
 */
public String getDispatchUrl()
 {
   return getPropertyValue("dispatch.url");
 }

public void setDispatchUrl(String url)
{
  setPropertyValue("dispatch.url",url);
}

/**
 * Gets the protocol defined by the dispatch URL property
 * @return The protocol or null if not defined or recognized
 */
public String getDispatchProtocol()
{
  // The scheme is cached after its first successful parse. A later setDispatchUrl does not reset
  // it, so the old protocol stays in effect until setDispatchProtocol is called.
  if (dispatchProtocol == null)
  {
    String dispUrl = getDispatchUrl();
    if (dispUrl != null)
    {
      // The URI Scheme is Case Insensitive

      try
      {
        URI dispURI = URI.create(dispUrl);
        String protocol = dispURI.getScheme();
        if (protocol != null)
          dispatchProtocol = protocol;
      }
      catch(IllegalArgumentException e){}
    }
  }

  return dispatchProtocol;
}

/**
 * Explicitly set dispatch protocol, used during promotion.
 * @param dispatchUrlProtocol
 */
public void setDispatchProtocol(String dispatchUrlProtocol)
{
  dispatchProtocol = dispatchUrlProtocol;
}

/**
 * Gets the host extracted from the dispatch.url attribute
 * @return Hostname or null if it is not set
 */
public String getDispatchHost()
{
   String durl = getDispatchUrl();
   if(durl==null)return null;

   try
   {
    URI uri = URI.create(durl);
    return uri.getHost();
  }
  catch(IllegalArgumentException ex){return durl;}
}


/**
 * Sets the host extracted from the dispatch.url attribute
 * @param dispatchHost The host to set
 * @throws IllegalArgumentException The value provided is not valid
 */
public void setDispatchHost(String dispatchHost)
{
  String dp = getDispatchProtocol();

  // Without a known protocol, the host itself is stored as the whole dispatch URL.
  if(dp==null)
  {
    setDispatchUrl(dispatchHost);
  }
  else
  {
    try
    {
      // A null host with a known protocol leaves the dispatch URL unchanged rather than clearing
      // it.
      if(dispatchHost!=null)
      {
        URI url = new URI( dp, dispatchHost, null, null);
        setDispatchUrl(url.toString());
      }
    }
    catch(URISyntaxException e)
    {
      throw new IllegalArgumentException("Invalid Host value '"+dispatchHost+"'. "+e.getMessage());
    }
  }
}


/**
 * Gets the primary management IP define for the target.
 * This is typically the same or a root IP for a hostname
 * @return The IP address or null if can not be resolved
 */
  public String getPrimaryMgmtIp() {
    // An explicit value from setPrimaryMgmtIp always wins over anything derived from the target
    // properties.
    if (this.primaryMgmtIp == null) {
     String durl = getDispatchUrl();
      if (durl != null) {
        int idx = durl.indexOf("://");
        if ((idx != -1) && (durl.length() > (idx + 3)))
          durl = durl.substring(idx + 3);
       // While no explicit IP has been set, the dispatch URL takes precedence over the MgmtIPAddr
       // property. The result is derived on each call and never stored in primaryMgmtIp.
       return durl;
      }

      return getPropertyValue(PROP_MGMT_IP);
    }

    return this.primaryMgmtIp;
  }


  /**
   * Sets the management IP  of the target, primarily a shadow to
   * access to one of the dispatcher fields
   * @param primaryMgmtIp
   */
  public void setPrimaryMgmtIp(String primaryMgmtIp)
  {
    this.primaryMgmtIp = primaryMgmtIp;
  }

  public List<TargetProperty> getTargetProperties()
  {
    return Collections.list(target.getProperties().elements());
  }

  /*******************************************************************************************************************
   * GUI Properties
  *******************************************************************************************************************/

  /** Get if the entity is selected */
  public boolean isSelected()
  {
    return selected;
  }

/** Set if the entity is selected */
  public void setSelected(boolean selected)
  {
    this.selected=selected;
  }

  /** Get if the entity is editable */
  public boolean isEditable()
  {
    return editable;
  }

  /** Set if the entity is editable */
  public void setEditable(boolean editable)
  {
    this.editable=editable;
  }


  /*******************************************************************************************************************
   * Object Level
  *******************************************************************************************************************/

  public String toString() {
    return DiscoveryModelUtil.toString(this);
  }

  /*******************************************************************************************************************
   *
   *   ENGINEERED SYSTEM RELATED
   *
   ******************************************************************************************************************
   ******************************************************************************************************************/


  /* ********************* */
  /* Common Target Methods */
  /* ********************* */

  /**
   * Gets the Name of the SuperCluster Rack that this OracleServer is parented by,
   * or NULL if the target is not chained to a SuperCluster rack.
   * @return OracleServer Rack name or NULL
   */
  public String getRackName()
  {
    AssocTargetInstance rackAssoc = getRackAssociation();
    return rackAssoc == null ? null : rackAssoc.getAssocTgtName();
  }


  /**
   * Gets the first association that represents the Arch Rack, or null if
   * there was no association.
   *
   * @return Arch Rack Association or null
   */
  protected AssocTargetInstance getRackAssociation()
     {
       // Returns the first rack-typed association in list order; any later rack associations are
       // ignored.
       for (AssocTargetInstance m : getAssociations())
       {
         if (isRackTargetType(m.getAssocTgtType()))
           return m;
       }

       return null;
     }



  /**
   * Set the Name of the Arch Rack that this target is parented by. Any
   * existing rack association is replaced by one to the specified rack name.
   *
   * @param rackName
   *          New ArchRack Name
   */
  public void setRackName(String rackName)
  {
    AssocTargetInstance rackAssociation = getRackAssociation();

    /*
     * Remove the existing rack association.
     */
    List<AssocTargetInstance> assocs = getAssociations();
    // Only the first rack association is removed, and only from the list the target instance
    // returned. A new association is always added, even when the rack name is null.
    if (rackAssociation != null)
      assocs.remove(rackAssociation);

    // The association is keyed on the current target name and parent type. Renaming the target
    // afterwards leaves this association pointing at the old name.
    AssocTargetInstance assoc = new AssocTargetInstance("app_composite_contains", rackName, TT_ORACLE_SI_RACK, getTargetName(), getParentTargetType());
    target.addAssocTargetInstance(assoc);
  }

  /**
   * Has the user has specified the Arch Rack of the OracleServer target.
   *
   * @return TRUE if the target has a Rack, FALSE otherwise.
   */
  public boolean hasRackName()
  {
    return getRackName()!=null;
  }


  /**
   * Gets the (lowest) start position of the supercluster rack occupied by this OracleServer
   * (based on the model).  This is expected to be defined as an EM target property
   * of the OracleServer, or NULL if it can not be resolved.
   * @return The SuperCluster Rack position or NULL if this is not resolvable.
   */
  public Integer getRackBeginPosition()
  {
    return getSafeIntPropertyValue(INST_PROP_RACK_BEGIN_POSITION);
  }

  /**
   * Sets the start position of the supercluster rack for this OracleServer
   * @param position The start position or null to unset it
   */
  public void setRackBeginPosition(Integer position)
  {
    String value = position == null ? null : String.valueOf(position);
    setPropertyValue(INST_PROP_RACK_BEGIN_POSITION,value);
  }


  /**
   * Gets the height of the supercluster rack occupied by this OracleServer
   * (based on the model).  This is expected to be defined as an EM target property
   * of the OracleServer, or NULL if it can not be resolved.
   * @return The SuperCluster Rack height or NULL if this is not resolvable.
   */
  public Integer getRackHeight()
  {
    return getSafeIntPropertyValue(INST_PROP_RACK_HEIGHT);
  }

  /**
   * Sets the height  of the supercluster rack for this OracleServer
   * @param rackHeight The height or null to unset it
   */
  public void setRackHeight(Integer rackHeight)
  {
    String value = rackHeight == null ? null : String.valueOf(rackHeight);
    setPropertyValue(INST_PROP_RACK_HEIGHT,value);
  }

  /**
   * Gets the height of the disk shelf in the rack where this OracleServer is singleton.
   * @return The SuperCluster disk shelf height or null if not resolvable
   */
  public Integer getRackDiskShelfHeight()
  {
    return getSafeIntPropertyValue(INST_PROP_RACK_DISK_SHELF_HEIGHT);
  }

  /**
   * Gets the (lowest) position of the disk shelf in the rack that this
   * OracleServer is singleton.
   * @return The SuperCluster disk shelf position or null if not resolvable
   */
  public Integer getDiskShelfBeginPosition()
  {
    return getSafeIntPropertyValue(INST_PROP_RACK_DISK_SHELF_BEGIN_POSITION);
  }

  /* ******************************************* */
  /* Model structure to store target/agent pairs */
  /* ******************************************* */

  /**
   * Gets the credential set model of the target.
   * @return The credential set model
   */
  public DiscoveredTargetCredentialsSets getCredentials()
  {
    return creds;
  }

  /**
   * Sets the credential set model of the target.
   * @param s The credential set model
   */
  public void setCredentials(DiscoveredTargetCredentialsSets s)
  {
    creds = s;
  }

  /**
   * Gets the monitoring credentials of the model target, taken from the
   * credential set model.
   * @return Map of credentials
   */
  public HashMap<String,EMCredential> getMonitoringCredentials() throws EMCredentialException
  {
    return getCredentials().getCredentialSetsMap();
  }

  /**
   * Gets a referenced instance of the propety list hoted by the model.
   * @return The property list
   */
  public DiscoveredTargetPropertyList getProperties()
  {
    return props;
  }

  /**
   * Gets the value of a property held by the model
   * @param propertyName The property name to read
   * @return The property value
   */
  public String getPropertyValue(String propertyName)
  {
    return DiscoveredTargetProperty.getPropertyValue(target,propertyName);
  }

  /**
   * Sets a property to a partiuclar value
   * @param propertyName The property name to set
   * @param propertyValue The value to apply
   */
  public void setPropertyValue(String propertyName, String propertyValue)
  {
    DiscoveredTargetProperty.setPropertyValue(target,propertyName,propertyValue);
  }

  /*
   * ****************************************
   * Super Cluster Checks Method
   * ****************************************
   */

  public static boolean isEngineeredSystemTargetType(DiscoveredTarget target)
  {
    return isEngineeredSystemTargetType(target.getTargetType());
  }

  public static boolean isEngineeredSystemTargetType(String targetType)
  {
    return ORACLE_ENGINEERED_SYSTEM_EM_TARGET_TYPES.contains(targetType);
  }

  public static boolean isRackTargetType(DiscoveredTarget target)
  {
    return target != null ? isRackTargetType(target.getTargetType())
        : false;
  }

  public static boolean isRackTargetType(String targetType)
  {
    return TT_ORACLE_SI_RACK.equals(targetType);
  }

   /* ******************************************* */
   /* DiscoveredTargetList view of a singleton    */
   /* ******************************************* */

   public DiscoveredTargetList getSingletonList()
   {
     return singletonList;
   }


  /* *************************************** */
  /* Class Helper Methods to Reset Messages  */
  /* *************************************** */

  public void clearMessages()
  {
    messages.clearAllMessages();
  }

  public DiscoveredTargetMessageList getMessages()
  {
    return messages;
  }


  /**
   * Check result of promotion.
   * @return Promotion state result.
   */
  public Boolean getLastPromoteStatus()
  {
    return lastPromoteStatus;
  }

  /**
   * Sets the last promotion state result to a result.
   * @param value True if last promotion was successful
   */
  public void setLastPromoteStatus(Boolean value)
  {
    lastPromoteStatus = value;
  }

  /* ************************************************* */
  /* Bind to distributed model (unforunately needed)   */
  /* ************************************************* */

  public void bindAgentModel(DiscoveredTarget source)
  {
    // The agent, credentials and messages are shared by reference with the source, so a change
    // through either model is seen by both.
    this.agent = source.getAgent();
  }

  public void bindCredentialsModel(DiscoveredTarget source)
  {
    this.creds = source.getCredentials();
  }

  public void bindMesssagesModel(DiscoveredTarget source)
  {
    this.messages = source.getMessages();
  }

  /* ******************************************* */
  /* Helper Methods                              */
  /* ******************************************* */

  private Integer getSafeIntPropertyValue(String propName)
  {
    try
    {
      String pos = getPropertyValue(propName);
      // A missing property gives null. Non-numeric text also gives null instead of an exception,
      // so callers cannot tell the two cases apart.
      return pos==null?null:Integer.parseInt(pos);
    }
    catch(NumberFormatException ex){
      return null;
    }
  }


  private String getProperty(TargetProperty[] props, String propertyName) {
    String propValue = null;
    for (TargetProperty p : props) {
          // Property names are matched case-insensitively, and the first match wins.
          if(p.getName().equalsIgnoreCase(propertyName)){
            propValue = p.getValue();
            break;
          }
    }
    return propValue;
  }

  /**
   * Checks whether a managed Xsigo target lacks the ovnHostName property
   * while the discovered model now provides it.
   * @return True if the Xsigo target is upgraded
   * @throws SQLException
   * @throws Exception
   */
  public Boolean getIsXsigoTargetUpgraded() throws SQLException,Exception {
    // The check applies only to the xsigo type. For every other type it is always false and makes
    // no repository call.
    if (this.getTargetType().equalsIgnoreCase("oracle_vca_xsigo")) {

      EntityManager entityManager = EntityManager.instance();
      ManageableEntity entity = new ManageableEntity(this.getTargetType(), this.getTargetName());
      Connection conn = EMSecurityContext.getConnection();
      TargetProperty[] props = entityManager.getProperties(conn, entity);
      // A target with no stored properties, for example one not yet promoted, counts as not
      // upgraded.
      if(props.length==0){
      return false; }
      String ovnHostnamePropertyValue =getProperty(props, OVCA_OVNHOSTNAME_PROPERTY);
// Upgraded means the stored entity lacks ovnHostName while the discovered model now carries a
// non-empty value for it.
if(ovnHostnamePropertyValue ==null){
    TargetProperty[] meProps = DiscoveredTargetProperty.getPropertiesArray(this.getTargetInstance().getProperties(),true);
    String ovnHostnamePropertyValueNew = getProperty(meProps, OVCA_OVNHOSTNAME_PROPERTY);
    if ((ovnHostnamePropertyValueNew != null) && !(ovnHostnamePropertyValueNew.isEmpty())) {
        return true;
    }
}
    }
    return false;
  }
  /**
   * Getter for 'Upgraded ZFS' flag.
   *
   * @return True if any 'Associated ZFS' was upgraded Else false.
   */
   public Boolean getUpgradedZfsTarget() {
     return upgradedZfsTarget;
   }
   /**
    * Setter for 'Upgraded ZFS' flag.
    *
    * @param value
    */
   public void setUpgradedZfsTarget(Boolean value) {
    this.upgradedZfsTarget = value;
   }
}
