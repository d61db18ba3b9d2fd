package oracle.sysman.si.discovery.model.target;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.core.extensibility.plugin.deployment.EMPluginDeploymentException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.repository.DiscoveredTargetRepository;
import oracle.sysman.si.discovery.model.util.DiscoveryModelUtil;

/**
 * A target that is being discovered.
 */

public class DiscoveredTarget
{
  private DiscoveredTargetRepository    repo;

  private static final Logger           logger                                          = Logger
                                                                                            .getLogger(DiscoveredTarget.class);

  private static final String           INST_PROP_RACK_BEGIN_POSITION                   = "RackBeginPosition";

  private static final String           INST_PROP_RACK_HEIGHT                           = "RackHeight";

  private static final String           INST_PROP_RACK_DISK_SHELF_HEIGHT                = "RackDiskShelfHeight";

  private static final String           INST_PROP_RACK_DISK_SHELF_BEGIN_POSITION        = "RackDiskShelfBeginPosition";

  private final static String           PROP_MGMT_IP                                    = "MgmtIPAddr";

  public final static String            MANAGED_STATE_UNMANAGED                         = "UNMANAGED";

  public final static String            MANAGED_STATE_MANAGED                           = "MANAGED";

  public final static String            MANAGED_STATE_APMISSING                         = "APMISSING";

  private final static String           INVALID_URL_CHARS                               = "#/?";

  private final static Pattern          INVALID_URL_CHARS_PATTERN                       = Pattern
                                                                                            .compile(".*[#/?].*");

  private final TargetInstance          target;

  private DiscoveredTargetCredentialsSets creds;

  private DiscoveredTargetMonitoringAgents agents;

  private DiscoveredTargetPropertyList  props;

  private final DiscoveredTargetList    singletonList;

  private boolean                       selected                                        = true;

  private boolean                       editable                                        = true;

  private String                        primaryMgmtIp;

  private boolean                       agentHostCredentialsRequired                    = false;

  private DiscoveredTargetType          targetTypeInfo;

  private Boolean                       testConnectionEnabled                           = null;

  private String                        dispatchProtocol;

  private DiscoveredTargetMessageList   messages                                        = DiscoveredTargetMessageList
                                                                                            .getEmptyInstance();

  private Boolean                       lastPromoteStatus                               = null;

  private Boolean                       lastTestConnectionStatus                        = null;

  private String                        managedState                                    = null;

  private String                        discoveredName;

  private String                        discoveredRackName;

  private boolean                       hasLocation;


  public DiscoveredTarget(String targetType, DiscoveredTargetRepository repository)
  {
    // The placeholder name "null" lets the instance be built before a real name exists; the
    // constructor maps it to a null discovered name, and setTargetName(null) then clears the name
    // itself.
    this(new TargetInstance(targetType, "null"), repository);
    setTargetName(null);
  }

  public DiscoveredTarget(String targetType, String targetName, DiscoveredTargetRepository repository)
  {
    this(new TargetInstance(targetType, targetName), repository);
  }

  public DiscoveredTarget(TargetInstance targetInstance, DiscoveredTargetRepository repository)
  {
    repo = repository;

    targetInstance.setName(DiscoveryModelUtil.normalizeTargetName(targetInstance.getName()));

    target = targetInstance;
    creds = new DiscoveredTargetCredentialsSets(this);
    agents = createAgents(this);
    props = new DiscoveredTargetPropertyList(this);
    // The list always holds just this target, so single-target operations can reuse the list-based
    // promotion logic.
    singletonList = new DiscoveredTargetList(Collections.singletonList(this));
    // Exadata targets always need agent host credentials; every other type starts without that
    // requirement.
    if ("oracle_exadata".equals(target.getType()))
    {
      agentHostCredentialsRequired = true;
    }

    // The literal string "null" is the no-name placeholder, so it is recorded as a null discovered
    // name rather than as a real target name.
    discoveredName = "null".equals(targetInstance.getName()) ? null : targetInstance
        .getName();
    // The rack name is captured once, at construction, so that isSameRack can later tell whether
    // setRackName moved the target to another rack.
    discoveredRackName = getRackName();
  }

  protected DiscoveredTargetMonitoringAgents createAgents(DiscoveredTarget target)
  {
    return new DiscoveredTargetMonitoringAgents(target);
  }

  DiscoveredTargetRepository getRepository()
  {
    return repo;
  }

  public String getTargetName()
  {
    return target.getName();
  }

  public String getTargetNameOnAgent(String emdUrl)
  {
    if (isAccessPoint())
    {
      return getApEntityName(emdUrl);
    }
    else
    {
      return getTargetName();
    }
  }

  public void setTargetName(String targetName)
  {
    target.setName(DiscoveryModelUtil.normalizeTargetName(targetName));
  }

  public String getTargetType()
  {
    return target.getType();
  }

  public String getParentTargetType()
  {
    String ptt = getTargetTypeInfo().getParentTargetType();
    return ptt == null ? getTargetType() : ptt;
  }

  /**
   * Created lazily on first use and then reused.
   */
  public DiscoveredTargetType getTargetTypeInfo()
  {
    if (targetTypeInfo == null)
    {
      targetTypeInfo = new DiscoveredTargetType(this);
    }
    return targetTypeInfo;
  }

  public String getTargetDisplayName()
  {
    return target.getDisplayName();
  }

  public void setTargetDisplayName(String displayName)
  {
    target.setDisplayName(DiscoveryModelUtil.normalizeTargetName(displayName));
  }

  public TargetInstance getTargetInstance()
  {
    return target;
  }

  public String getTargetDiscoveredName()
  {
    return discoveredName;
  }

  public String getEntityGuid() throws SQLException, InvalidEntityException
  {
    DiscoveredTargetRepository repo = getRepository();

    return repo.getEntityGuid(getTargetName(), getParentTargetType());
  }

  public boolean isManaged()
  {
    // The elapsed time is measured only so it can be logged at FINE level.
    long start = System.currentTimeMillis();

    boolean result = MANAGED_STATE_MANAGED.equals(getManagedState());

    if (logger.isFineEnabled())
    {
      String msg = DiscoveryModelUtil.toString(this) + " - duration " + (System.currentTimeMillis() - start);
      logger.log(Level.FINE, msg);
    }

    return result;
  }

  /**
   * Returns the managed state of the target. If the target is an access point, this function will
   * return a different state, depending on the number of access points found and expected.
   * 
   * @return {@link #MANAGED_STATE_MANAGED}, {@link #MANAGED_STATE_APMISSING}, or {@link #MANAGED_STATE_UNMANAGED}
   */
  public String getManagedState()
  {
    // The state is computed once and then cached. Call resetManagedState after promoting or
    // changing agents, or stale values are returned.
    if (managedState == null)
    {
      managedState = getManagedStateInternal();
    }
    return managedState;
  }

  public void resetManagedState()
  {
    managedState = null;
  }

  private String getManagedStateInternal()
  {
    try
    {
      if (isAccessPoint())
      {
        List<ManageableEntity> apents = getPrimaryAccessPoints();

        // An access point type with no primary access points in the repository counts as not
        // managed at all.
        if (apents.size() == 0)
        {
          return MANAGED_STATE_UNMANAGED;
        }
        else
        {
          // The expected access point count is 2 when more than one agent is available, otherwise
          // 1. For example, 3 available agents and 1 access point found gives APMISSING, while 1
          // available agent and 1 access point gives MANAGED.
          int defAgents = getAgents().getAvailable().size() > 1 ? 2 : 1;
          if (apents.size() < defAgents)
          {
            return MANAGED_STATE_APMISSING;
          }
          else
          {
            return MANAGED_STATE_MANAGED;
          }
        }
      }
      else
      {
        int status = getRepository().getManagedStatus(getTargetName(), getParentTargetType());

        // only status 2 counts as managed
        return status == 2 ? MANAGED_STATE_MANAGED : MANAGED_STATE_UNMANAGED;
      }
    }
    catch (Exception ex)
    {
      // ignore
    }

    // Any failure while looking up the state, including a repository error, is reported as
    // UNMANAGED rather than thrown.
    return MANAGED_STATE_UNMANAGED;
  }

  /**
   * This property is true if the target is managed, or if access points are missing while no
   * backup agent is configured.
   * 
   * @return true iff the target is managed completely
   */
  public boolean isComplete()
  {
    String status = getManagedState();
    // APMISSING still counts as complete when no backup agent URL is set, because then only one
    // access point can ever be created.
    return MANAGED_STATE_MANAGED.equals(status)
           || (MANAGED_STATE_APMISSING.equals(status) && !getAgents().getBackupAgent().isEmdUrlSet());
  }

  public List<ManageableEntity> getPrimaryAccessPoints()
  {
    if (isAccessPoint())
    {
      try
      {
        DiscoveredTargetRepository lrepo = getRepository();
        List<ManageableEntity> ret = lrepo.getAccessPoints(getTargetName(),
                                                                           getParentTargetType(), getTargetType());
        // The result is never null: a null from the repository, a lookup failure, or a target that
        // is not an access point all yield an empty list.
        return ret == null ? Collections.<ManageableEntity> emptyList() : ret;
      }
      catch (Exception ex)
      {
      }
    }

    return Collections.emptyList();
  }

  public DiscoveredTargetMonitoringAgents getAgents()
  {
    return agents;
  }

  public boolean getAgentHostCredentialsRequired()
  {
    return agentHostCredentialsRequired;
  }

  public boolean isTestConnectionEnabled()
  {
    // The repository is asked once per target type; the answer is then cached for the life of this
    // object.
    if (testConnectionEnabled == null)
    {
      DiscoveredTargetRepository repo = getRepository();
      testConnectionEnabled = repo
          .isTestConnectionEnabled(getTargetType());
    }
    return testConnectionEnabled;
  }

  /**
   * <p>
   * Get a suffix for the access point name. If the dispatch.url protocol is set, then the protocol
   * string will be used as a suffix. Otherwise, the last string from a '_' separated target type
   * string is used.
   * </p>
   * <p>
   * In any case, an empty string is returned if none of the previous options could be applied.
   * </p>
   * 
   * @return the suffix
   */
  private String getAPNameSuffix()
  {
    String dispatchUrlProtocol = getDispatchProtocol();
    if (dispatchUrlProtocol != null)
    {
      return "/" + dispatchUrlProtocol;
    }
    String ttype = getTargetTypeInfo().getType().getTargetType();
    // lidx is 0 when the type has no '_', and equals the length when the type ends in '_'. Both
    // cases fall through to "". For example, "oracle_si_server" gives "/server".
    int lidx = ttype.lastIndexOf('_') + 1;
    if (lidx != 0 && lidx < ttype.length())
    {
      return "/" + ttype.substring(lidx);
    }
    return "";
  }

  public boolean isAccessPoint()
  {
    return getTargetTypeInfo().isAccessPointType();
  }

  public String resolveMapName() throws SQLException
  {
    String mapName = null;
    if (isAccessPoint())
    {
      DiscoveredTargetRepository repo = getRepository();

      // The "%" agent URL turns the authority part of the name into a "/%" wildcard, so the map
      // lookup matches the access point on any agent.
      String eName = getTargetNameOnAgent("%");

      mapName = repo
          .lookupMapForApName(new ManageableEntity(getTargetType(), eName));
    }

    return mapName;
  }

  /**
   * Creates all necessary manageable entities for this target, with validation.
   * 
   * @return array of manageable entities
   * 
   * @throws EntityException
   */
  public ManageableEntity[] createManageableEntity() throws EntityException
  {
    return createManageableEntity(true);
  }

  /**
   * Creates all necessary manageable entities for this target. If requested, validates the
   * necessary entities first.
   * 
   * @param validate
   *          Determines whether to perform validation
   * 
   * @return array of manageable entities
   */
  public ManageableEntity[] createManageableEntity(boolean validate)
  {
    if (isAccessPoint())
    {
      return createManageableEntityMap(validate);
    }

    return createManageableEntityNonMap(validate);
  }

  private ManageableEntity[] createManageableEntityNonMap(boolean validate)
  {
    String ename = target.getName();
    ManageableEntity entity = new ManageableEntity(target.getType(), ename);
    entity.setDisplayName(target.getDisplayName());
    entity.setTimeZone(target.getTZRegion());

    TargetProperties tiProps = target.getProperties();
    TargetProperty[] meProps = DiscoveredTargetProperty.getPropertiesArray(tiProps, true);
    entity.setProperties(meProps);

    List<DiscoveredTargetProperty> gtps = getProperties().getGlobalProperties();
    DiscoveredTargetProperty.setProperties(entity, gtps);

    if (validate)
    {
      DiscoveredTargetMessageList vMsgs = agents.validate();
      // When validation finds any error message, it throws instead of returning, so no entity is
      // built from invalid agent settings.
      if (vMsgs.isAnyMessageError())
      {
        vMsgs.throwEMApplicationExceptionForError(new LocalizedMessage("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg",
                                                                       "CREATE_MANAGEABLE_ENTITY_FAILED",
                                                                       new Object[] { toString() }));
      }
    }

    agents.configureEntityAgents(entity);
    creds.configureEntityCredentials(entity);

    return new ManageableEntity[] { entity };
  }

  private ManageableEntity[] createManageableEntityMap(boolean validate)
  {
    List<ManageableEntity> entities = new ArrayList<ManageableEntity>(2);

    ManageableEntity parent = new ManageableEntity(getParentTargetType(), getTargetName());
    List<DiscoveredTargetProperty> gtps = getProperties().getGlobalProperties();
    DiscoveredTargetProperty.setProperties(parent, gtps);

    DiscoveredTargetProperty dispatchUrlProp = getProperties().getDispatchUrlProperty();
    // The parent carries the dispatch url in addition to the global properties, while the access
    // points get the instance properties.
    DiscoveredTargetProperty.setProperties(parent, Arrays.asList(new DiscoveredTargetProperty[] { dispatchUrlProp }));

    if (validate)
    {
      DiscoveredTargetMessageList vMsgs = agents.validate();
      if (vMsgs.isAnyMessageError())
      {
        vMsgs.throwEMApplicationExceptionForError(new LocalizedMessage("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg",
                                                                       "CREATE_MANAGEABLE_ENTITY_FAILED",
                                                                       new Object[] { toString() }));
      }
    }

    // one access point per agent: the monitoring agent and, if set, the backup agent
    ManageableEntity ap1 = createManageableEntityAP(parent, agents.getMonitoringAgent());
    // The monitoring agent's access point is always first in the array, and at most two are
    // returned.
    entities.add(ap1);

    if (agents.getBackupAgent().isEmdUrlSet())
    {
      ManageableEntity ap2 = createManageableEntityAP(parent, agents.getBackupAgent());
      entities.add(ap2);
    }

    // The parent takes its host and agent from the first access point, meaning the monitoring
    // agent.
    parent.setHostName(ap1.getHostName());
    parent.setAgent(ap1.getAgent());

    return entities.toArray(new ManageableEntity[0]);
  }

  private ManageableEntity createManageableEntityAP(ManageableEntity parent, DiscoveredTargetMonitoringAgent agent)
  {
    String ename = getTargetNameOnAgent(agent.getEmdUrl());
    ManageableEntity entity = new ManageableEntity(target.getType(), ename);
    entity.setDisplayName(target.getDisplayName());
    entity.setTimeZone(target.getTZRegion());

    TargetProperties tiProps = target.getProperties();
    TargetProperty[] meProps = DiscoveredTargetProperty.getPropertiesArray(tiProps, true);
    entity.setProperties(meProps);

    entity.setAgent(agent.getEmdUrl());
    entity.setHostName(agent.getHost());
    creds.configureEntityCredentials(entity);
    entity.setParentEntity(parent);

    return entity;
  }

  /**
   * Builds the access point entity name from the target name, the agent URL authority (or "%" as
   * a wildcard) and the access point suffix.
   */
  private String getApEntityName(String emdUrl)
  {
    String authority = "";
    if ("%".equals(emdUrl))
    {
      authority = "/%";
    }
    else
    {
      try
      {
        authority = "/" + new URL(emdUrl).getAuthority();
      }
      catch (MalformedURLException e)
      {
        // NOOP
      }
    }
    return getTargetName() + authority + getAPNameSuffix();
  }

  public List<ManageableEntity> createManageableEntity(Connection conn, boolean autoCommit, boolean ignoreErrors)
      throws EMCredentialException, SQLException, EntityException, EMPluginDeploymentException, TMCommException,
      TMExchangeException
  {
    return getSingletonList().createManageableEntities(conn, autoCommit, ignoreErrors);
  }

  public ManageableEntity getManageableEntityWithGuid() throws InvalidEntityException, SQLException
  {
    ManageableEntity ent = new ManageableEntity(getParentTargetType(), getTargetName());
    String guid = getRepository().getEntityGuid(ent.getName(), ent.getType());
    ent.setEntityGuid(guid);

    // Returns null when the repository has no GUID for the name and parent type.
    return guid == null ? null : ent;
  }

  /**
   * Returns the targets of which this target is associated.
   * 
   * @return The {@link AssocTargetInstance}s from the target instance, never null. If there are no
   *         associations, Collections.emptyList() is returned.
   */
  public List<AssocTargetInstance> getAssociations()
  {
    if (target.getAssocTargetInstances() == null)
    {
      return Collections.emptyList();
    }

    return target.getAssocTargetInstances();
  }

  /**
   * Gets the targets which are associates of this target.
   * 
   * @param targets
   *          The list of available targets to search.
   * @param includedTargetTypes
   *          The set of allowable target types, or null.
   * @param selectedOnly
   *          True iff only selected targets are included.
   * @return the list of targets, never null.
   */
  public List<DiscoveredTarget> getAssociates(DiscoveredTargetList targets,
                                              Set<String> includedTargetTypes, boolean selectedOnly)
  {
    List<DiscoveredTarget> assocs = new LinkedList<DiscoveredTarget>();

    for (AssocTargetInstance assoc : getAssociations())
    {
      String type = assoc.getAssocTgtType();

      if (includedTargetTypes != null && !includedTargetTypes.contains(type))
      {
        continue;
      }

      String name = assoc.getAssocTgtName();

      // Associations that lack a name or type are skipped, as are those whose target is not in the
      // given list.
      if (name != null && type != null)
      {
        DiscoveredTarget target = targets.getByNameAndType(name, type);

        if (target != null && (!selectedOnly || target.isSelected()))
        {
          assocs.add(target);
        }
      }
    }

    return assocs;
  }

  /**
   * Gets the dispatch url property value.
   * 
   * @return the dispatch url
   */
  public String getDispatchUrl()
  {
    return getPropertyValue("dispatch.url");
  }

  public void setDispatchUrl(String url)
  {
    setPropertyValue("dispatch.url", DiscoveryModelUtil.trim(url));
  }

  /**
   * <p>
   * Returns the protocol scheme for this target (for example "https"), if set. Otherwise, returns
   * null.
   * </p>
   * <p>
   * By default, if dispatchUrlProtocol has not been set, it is assigned a value from the Dispatch
   * url of the target, if it could be parsed.
   * </p>
   * 
   * @return the protocol scheme for this target, if set
   */
  public String getDispatchProtocol()
  {
    // Once derived or set, the protocol is cached. A later change to the dispatch url does not
    // re-derive it unless setDispatchProtocol resets it.
    if (dispatchProtocol == null)
    {
      String dispUrl = getDispatchUrl();
      if (dispUrl != null)
      {
        try
        {
          URI dispURI = URI.create(dispUrl);
          String protocol = dispURI.getScheme();

          // A url without a scheme, such as "host1", leaves the protocol null, so it is tried
          // again on the next call.
          if (protocol != null)
          {
            dispatchProtocol = protocol;
          }
        }
        catch (IllegalArgumentException e)
        {
          // NOOP
        }
      }
    }
    return dispatchProtocol;
  }

  /**
   * Set the protocol scheme for this target. This method can be used in conjunction with
   * {@link #setDispatchHost(String)} to set the dispatch.url for the target.
   * 
   * @param dispatchUrlProtocol
   *          the protocol string to set
   */
  public void setDispatchProtocol(String dispatchUrlProtocol)
  {
    dispatchProtocol = dispatchUrlProtocol;
  }

  /**
   * Gets the dispatch host: the host portion of the dispatch url if it could be parsed as a URI,
   * or the entire property otherwise.
   * 
   * @return the dispatch host
   * @see #getDispatchUrl()
   */
  public String getDispatchHost()
  {
    String durl = getDispatchUrl();

    if (durl == null)
    {
      return null;
    }

    try
    {
      URI uri = URI.create(durl);
      // This may be null for a parsable URI that has no host part, such as "host1" without a
      // scheme.
      return uri.getHost();
    }
    catch (IllegalArgumentException ex)
    {
      // A string that URI cannot parse is returned whole as the host.
      return durl;
    }
  }

  /**
   * <p>
   * Sets the dispatch host info portion of the dispatch url for this target. The protocol from
   * {@link #getDispatchProtocol()} and host (and the saved port and path, when both are set) are
   * combined into a full URL.
   * </p>
   * <p>
   * If no protocol is known for this target, then only the host string is set.
   * </p>
   * 
   * @param dispatchHost
   *          the host string to set
   */
  public void setDispatchHost(String dispatchHost)
  {
    String dp = getDispatchProtocol();

    if (dp == null)
    {
      // Without a known protocol, the raw host string becomes the whole dispatch url.
      setDispatchUrl(dispatchHost);
    }
    else
    {
      try
      {
        // A null host with a known protocol leaves the dispatch url unchanged.
        if (dispatchHost != null)
        {
          URI url = null;
          // Assigned saved urlPort and urlPath as fragments of the Dispatch Host property to be
          // encoded into a full URL
          if (getDispatchUrlPort() != null && getDispatchUrlPath() != null)
          {
            // The saved port is appended to the host verbatim, so it must carry its own separator
            // to form a valid authority. The path is used only when the port is set too.
            url = new URI(dp, DiscoveryModelUtil.trim(dispatchHost).concat(getDispatchUrlPort()), getDispatchUrlPath(), null, null);
          }
          else
          {
            url = new URI(dp, DiscoveryModelUtil.trim(dispatchHost), null, null);
          }
          // The raw host is checked for '#', '/' or '?' even when it parsed, so a host cannot slip
          // in a path, query or fragment.
          if (INVALID_URL_CHARS_PATTERN.matcher(dispatchHost).matches())
          {
            DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg",
                                                                                              this, MessageType.ERROR,
                                                                                              "TARGET_INVALID_DISPATCH_HOST_CHAR",
                                                                                              INVALID_URL_CHARS);
            throw new IllegalArgumentException(msg.getMessage());
          }
          setDispatchUrl(url.toString());
        }
      }
      catch (URISyntaxException e)
      {
        // Parse failures are rethrown as IllegalArgumentException carrying the localized message.
        DiscoveredTargetMessage msg = DiscoveredTargetMessage.getInstance("oracle.sysman.si.discovery.model.SiDiscoveryModelMsg", this,
                                                                          MessageType.ERROR,
                                                                          "TARGET_INVALID_DISPATCH_HOST", e);
        throw new IllegalArgumentException(msg.getMessage());
      }
    }
  }

  /**
   * Returns the primary management IP address: the explicitly set value if any, otherwise the
   * dispatch url without its scheme, otherwise the management IP property of the target.
   * 
   * @return the management IP hostname or IP address
   */
  public String getPrimaryMgmtIp()
  {
    // An explicitly set address always wins. The derived value is recomputed on each call and
    // never cached.
    if (primaryMgmtIp == null)
    {
      String durl = getDispatchUrl();
      if (durl != null)
      {
        int idx = durl.indexOf("://");
        if (idx != -1)
        {
          if (durl.length() > idx + 3)
          {
            durl = durl.substring(idx + 3);
          }
        }
        return durl;
      }
      return getPropertyValue(PROP_MGMT_IP);
    }
    return primaryMgmtIp;
  }

  public void setPrimaryMgmtIp(String primaryMgmtIp)
  {
    this.primaryMgmtIp = DiscoveryModelUtil.trim(primaryMgmtIp);
  }

  public List<TargetProperty> getTargetProperties()
  {
    return Collections.list(target.getProperties().elements());
  }

  public boolean isSelected()
  {
    return selected;
  }

  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }

  public boolean isEditable()
  {
    return editable;
  }

  public void setEditable(boolean editable)
  {
    this.editable = editable;
  }

  @Override
  public String toString()
  {
    return DiscoveryModelUtil.toString(this);
  }

  public String getRackName()
  {
    AssocTargetInstance rackAssoc = getRackAssociation();

    return rackAssoc == null ? null : rackAssoc.getAssocTgtName();
  }

  public boolean isSameRack()
  {
    String rackName = getRackName();

    return discoveredRackName == null
           ? rackName == null
           : discoveredRackName.equals(rackName);
  }

  public boolean getHasLocationInRepository()
  {
    return hasLocation;
  }

  public void setHasLocationInRepository(boolean hasLocation)
  {
    this.hasLocation = hasLocation;
  }

  protected AssocTargetInstance getRackAssociation()
  {
    List<AssocTargetInstance> assocs = getAssociations();

    for (AssocTargetInstance assoc : assocs)
    {
      if (isRackTargetType(assoc.getAssocTgtType()))
      {
        return assoc;
      }
    }

    return null;
  }

  /**
   * This sets the name of the rack.
   * 
   * @param rackName
   *          the name of the rack target
   */
  public void setRackName(String rackName)
  {
    /*
     * Remove the existing rack association
     */
    AssocTargetInstance rackAssociation = getRackAssociation();
    // The rack association is removed from the instance's own association list before the new one
    // is added, so at most one rack association is created here.
    List<AssocTargetInstance> assocs = getAssociations();

    if (rackAssociation != null)
    {
      assocs.remove(rackAssociation);
    }

    // Add new rack association
    AssocTargetInstance assoc = new AssocTargetInstance("app_composite_contains",
                                                                        rackName,
                                                                        "oracle_si_rack",
                                                                        getTargetName(), getParentTargetType());
    target.addAssocTargetInstance(assoc);
  }

  public boolean hasRackName()
  {
    return getRackName() != null;
  }

  public Long getRackBeginPosition()
  {
    return getSafeLongPropertyValue(INST_PROP_RACK_BEGIN_POSITION);
  }

  public void setRackBeginPosition(Long position)
  {
    String value = position == null ? null : String.valueOf(position);
    setPropertyValue(INST_PROP_RACK_BEGIN_POSITION, value);
  }

  public Long getRackHeight()
  {
    return getSafeLongPropertyValue(INST_PROP_RACK_HEIGHT);
  }

  public void setRackHeight(Long rackHeight)
  {
    String value = rackHeight == null ? null : String.valueOf(rackHeight);
    setPropertyValue(INST_PROP_RACK_HEIGHT, value);
  }

  public Long getRackDiskShelfHeight()
  {
    return getSafeLongPropertyValue(INST_PROP_RACK_DISK_SHELF_HEIGHT);
  }

  public Long getDiskShelfBeginPosition()
  {
    return getSafeLongPropertyValue(INST_PROP_RACK_DISK_SHELF_BEGIN_POSITION);
  }

  public DiscoveredTargetCredentialsSets getCredentials()
  {
    return creds;
  }

  public boolean isHasCredentials() throws EMCredentialException
  {
    return !getCredentials().getCredentialSets().isEmpty();
  }

  public HashMap<String, EMCredential> getMonitoringCredentials() throws EMCredentialException
  {
    return getCredentials().getCredentialSetsMap();
  }

  public DiscoveredTargetPropertyList getProperties()
  {
    return props;
  }

  public void loadProperties() throws SQLException, InvalidEntityException, EntityException
  {
    TargetProperty[] lprops = getRepository().getTargetProperties(getTargetType(),getTargetName());

    if (lprops != null)
    {
      TargetProperties props = new TargetProperties();

      for (TargetProperty prop : lprops)
      {
        props.setProperty(prop);
      }

      getTargetInstance().setProperties(props);
    }
  }

  public String getPropertyValue(String propertyName)
  {
    return DiscoveredTargetProperty.getPropertyValue(target, propertyName);
  }

  public void setPropertyValue(String propertyName, String propertyValue)
  {
    DiscoveredTargetProperty.setPropertyValue(target, propertyName, propertyValue);
  }

  public static boolean isRackTargetType(DiscoveredTarget target)
  {
    return target == null ? false : isRackTargetType(target.getTargetType());
  }

  public static boolean isRackTargetType(String targetType)
  {
    return "oracle_si_rack".equals(targetType);
  }

  public DiscoveredTargetList getSingletonList()
  {
    return singletonList;
  }

  public void clearMessages()
  {
    messages.clearAllMessages();
  }

  public DiscoveredTargetMessageList getMessages()
  {
    return messages;
  }

  public Boolean getLastPromoteStatus()
  {
    return lastPromoteStatus;
  }

  public void setLastPromoteStatus(Boolean value)
  {
    lastPromoteStatus = value;
  }

  public void setLastTestConnectionStatus(Boolean lastTestConnectionStatus)
  {
    this.lastTestConnectionStatus = lastTestConnectionStatus;
  }

  public Boolean getLastTestConnectionStatus()
  {
    return lastTestConnectionStatus;
  }

  /*
   * "Binder" methods re-bind the models (Messages, Agents etc) of another target to the current one.
   */
  public void bindAgentModel(DiscoveredTarget source)
  {
    // The source's model object is shared, not copied, so later changes through either target are
    // seen by both.
    this.agents = source.getAgents();
  }

  public void bindCredentialsModel(DiscoveredTarget source)
  {
    this.creds = source.getCredentials();
  }

  public void bindMesssagesModel(DiscoveredTarget source)
  {
    this.messages = source.getMessages();
  }

  private Long getSafeLongPropertyValue(String propName)
  {
    try
    {
      String pos = getPropertyValue(propName);
      // A missing value or a non-numeric value both give null, so callers cannot tell the two
      // cases apart.
      return pos == null ? null : Long.valueOf(Long.parseLong(pos));
    }
    catch (NumberFormatException ex)
    {
      return null;
    }
  }

  public void setDispatchUrlPort(String dispatchUrlPort)
  {
    this.dispatchUrlPort = dispatchUrlPort;
  }

  public String getDispatchUrlPort()
  {
    return dispatchUrlPort;
  }

  public void setDispatchUrlPath(String dispatchUrlPath)
  {
    this.dispatchUrlPath = dispatchUrlPath;
  }

  public String getDispatchUrlPath()
  {
    return dispatchUrlPath;
  }

  /**
   * Port part of the dispatch URL, used by setDispatchHost to rebuild a full URL.
   */
  private String dispatchUrlPort;

  /**
   * Path part of the dispatch URL, used by setDispatchHost to rebuild a full URL.
   */
  private String dispatchUrlPath;

}
