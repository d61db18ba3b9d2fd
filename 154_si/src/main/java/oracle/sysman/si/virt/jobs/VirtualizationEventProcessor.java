/*
 * Turns target-model events about virtual platforms, servers, virtual servers and hosts into
 * queued creations, removals and refreshes of monitored entities and their access points.
 * processEvent dispatches on the source entity's type and then on the event type. The helpers it
 * calls fill two ordered sets, one of entities to create and one to destroy, instead of changing
 * the model directly. After dispatch, each queued creation goes to
 * DefaultProcessEventJobHelper.addTargets associated to the event source, queued removals go to
 * removeTargets in one call, and a guest-list change triggers a platform refresh. New access
 * points are built with TargetModelClient.buildAccessPoint from a source access point's
 * properties, agent URL and monitoring credentials, so each child is monitored through the same
 * agent as the target it derives from. Platform guests are reconciled by matching configured guest
 * UUIDs against the virtual servers already associated to the platform.
 */
package oracle.sysman.si.virt.jobs;

import java.net.URI;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.si.target.metrics.CorrelationIdentifier;
import oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.ConfiguredGuestsConfig;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.Identifier;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.ecm.track.EmRemoteAccessException;
import oracle.sysman.emSDK.ecm.track.EmRepositoryOperationException;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.si.common.jobs.event.DefaultProcessEventJobHelper;
import oracle.sysman.si.common.jobs.event.SiAssocEvent;
import oracle.sysman.si.common.jobs.event.SiConfigChangeEvent;
import oracle.sysman.si.common.jobs.event.SiEventProcessContext;
import oracle.sysman.si.common.jobs.event.SiEventProcessor;
import oracle.sysman.si.common.jobs.event.SiPropertyChangeEvent;
import oracle.sysman.si.common.jobs.event.SiTargetEvent;
import oracle.sysman.si.common.jobs.event.SiTargetEvent.SiEventType;
import oracle.sysman.si.common.jobs.utils.JobLogger;
import oracle.sysman.si.common.jobs.utils.TargetModelClient;
import oracle.sysman.si.common.jobs.utils.TargetUtils;
import oracle.sysman.si.core.utils.agent.pojo.parsers.ZoneParser;
import oracle.sysman.si.os.jobs.utils.OsHelper;
import oracle.sysman.si.virt.jobs.utils.VirtualPlatformHelper;

/**
 * Besides the shared logger, the only instance state is the doDebug flag. All per-event data lives
 * in local sets that are passed down to the helpers, so one processEvent call does not see
 * another's queued entities.
 */
public class VirtualizationEventProcessor
  implements SiEventProcessor
{
  protected static Logger logger = Logger.getLogger(VirtualizationEventProcessor.class);

  /**
   * Metric collections refreshed when a virtual server is registered. The list is handed as-is to
   * DefaultProcessEventJobHelper.refreshTarget.
   */
  static final List<String> VPLAT_ON_SERVER_EVENT_COLLECTION = Arrays.asList( 
                                             "oracle_si_virtual_server_config",
                                             "correlation_identifier",
                                             "oracle_si_virtual_server_state",
                                             "oracle_si_virtual_server_domain_config",
                                             "oracle_si_virtual_server_os_config",
                                             "oracle_si_virtual_server_cpu_usage",
                                             "oracle_si_virtual_server_memory_usage",
                                             "oracle_si_virtual_server_up_time",
                                             "oracle_si_svr_pwrusagesummary_perf",
                                             "oracle_si_net_port_config");

  /**
   * Metric collections refreshed when a virtual platform registers and again after its guest list
   * is reconciled. It includes the guests snapshot whose config change starts that reconciliation.
   */
  static final List<String> VPLAT_REFRESH_COLLECTION = Arrays.asList( 
                                             "correlation_identifier",
                                             "oracle_si_virtual_platform_guests_config",
                                             "oracle_si_virtual_platform_status",
                                             "oracle_si_virtual_platform_cores_config", 
                                             "oracle_si_virtual_platform_cpu_usage",
                                             "oracle_si_virtual_platform_memory_usage", 
                                             "oracle_si_virtual_platform_power_usage", 
                                             "oracle_si_virtual_platform_services_config",
                                             "oracle_si_virtual_platform_rsc_grp_config" );
  
  private enum ZonesVpType {
      LDOM_SERVER,LDOM_GUEST,ZONE_SERVER,ZONE_GUEST
  };

  /**
   * Gates the verbose trace messages in processEvent, createVirtualPlatform and
   * createVirtualServerForNewOS. It starts false, so by default only the unconditional virtLog
   * calls are written.
   */
  private boolean doDebug = false;
  
  /**
   * Prefix used by virtLog: every message becomes this text, the joined arguments, then "] ##".
   */
  public static final String PROCESSOR_NAME = "### VirtualizationEventProcessor: [";

  /**
   * No batch-level setup is done; all work happens in processEvent, one event at a time.
   */
  public void preProcessEvents(List<SiTargetEvent> evts, SiEventProcessContext ctx) {}


  /**
   * No batch-level cleanup; entities queued by processEvent are handed off before it returns.
   */
  public void postProcessEvents(List<SiTargetEvent> evts, SiEventProcessContext ctx) {}

  
  /*
   * Process a single event to create or destroy Virtual Platforms and Virtual Servers.
   */
  public void processEvent(SiTargetEvent evt, SiEventProcessContext ctx)
  {
      // The cast below assumes every TARGET_DISASSOCIATION event is an SiAssocEvent. This check
      // runs before the try block, so a failure here is not wrapped in the RuntimeException thrown
      // at the end.
      if (SiTargetEvent.SiEventType.TARGET_DISASSOCIATION.equals(evt.getType())) {
          // we do not want to process the disassociation event of component
          SiAssocEvent assocEvt = (SiAssocEvent) evt;
          // Only disassociations whose source is a component are dropped. Other disassociations go
          // on to the type-specific handling below.
          if (assocEvt.getAssociation().getSource().isComponent()) {
              return;
          }
      }
      try {
          // LinkedHashSet keeps the order in which helpers queue entities and ignores an entity
          // queued twice, so addTargets and removeTargets see each entity once, in discovery
          // order.
          Set<ManageableEntity> tocreateEntities = new LinkedHashSet<ManageableEntity>();
          Set<ManageableEntity> todestroyEntities = new LinkedHashSet<ManageableEntity>();
          // Association type that addTargets waits for on newly added entities. "*" is the
          // default; it becomes null only when createVirtualServerForNewOS reports that the new
          // access point need not wait.
          String assocTypeToWait = "*";
          TargetModelClient tmc = ctx.getTargetModelClient();
          JobLogger jobLogger = ctx.getLogger();

          ManageableEntity src = evt.getTarget();
          SiEventType evtType = evt.getType();
          String srcEntityType = src.getType();
          ManageableEntity apEntity = null;
          String apType =null;
          if (doDebug) {
              virtLog(ctx,"Dispatch: Invoked for event [",evtType.toString(),"] for Entity [",src.getName(),"] of Type [",srcEntityType,"]");
          }
          // Set only when guests were reconciled, so the platform refresh at the end runs after
          // the add and remove calls.
          boolean isVplatGuestsListChange = false;
          switch (srcEntityType) {
              // Virtual platform events: registration starts metric collection, a guests snapshot
              // change or a refresh reconciles guests, and some disassociations remove the
              // platform.
              case "oracle_si_virtual_platform_map":
                  if (SiEventType.TARGET_REGISTRATION.equals(evtType)) {
                      jobLogger.log(Level.INFO,
                                       "Dispatch: configure refreshing " + TargetUtils.toString(src));
                      // Registration only schedules collection; guests are reconciled later, when
                      // the guests snapshot arrives as a config change or a refresh.
                      DefaultProcessEventJobHelper.refreshTarget(ctx, src, VPLAT_REFRESH_COLLECTION);
                  }
                  else if ((SiEventType.TARGET_CONFIG_CHANGE.equals(evtType) && "oracle_si_virtual_platform_guests_config".equals(((SiConfigChangeEvent) evt).getSnapshotType())) || SiEventType.TARGET_REFRESH.equals(evtType)) {
                      // The SiConfigChangeEvent cast in the condition is reached only after the
                      // event type is confirmed as TARGET_CONFIG_CHANGE, because &&
                      // short-circuits.
                      isVplatGuestsListChange = true;
                      computeAddedAndRemovedGuests(src, tocreateEntities, todestroyEntities, tmc, jobLogger);
                  }
                  else if (SiEventType.TARGET_DISASSOCIATION.equals(evtType)) {
                      AssocInstance assoc = ((SiAssocEvent) evt).getAssociation();
                      // A deployed_on association whose source is this platform is gone: the
                      // platform itself is queued for removal. A deployed_on association where the
                      // platform is the destination falls through and changes nothing.
                      if (("deployed_on".equals(assoc.getAssocType())) && (assoc.getSource().getEntityGuid().equals(src.getEntityGuid()))) {
                          todestroyEntities.add(src);
                      } else if (("hosted_by".equals(assoc.getAssocType())) && ("host".equals(assoc.getDestination().getType()))) {
                          ctx.getLogger().log(Level.INFO, 
                                              "Virtual Platform is not hosted anymore, removing " + TargetUtils.toString(src));
                          // Losing a hosted_by association to a plain host target also removes the
                          // platform; hosted_by to any other destination type is ignored.
                          todestroyEntities.add(src);
                      }
                  }

                  break;


              case "oracle_si_server_map" :
                  if (doDebug) {
                      virtLog(ctx,"Dispatch: start ServerTarget.TARGET_TYPE event");
                  }
                  // For physical servers only access point registration queues work. Config
                  // change, registration, unregistration, access point unregistration and
                  // disassociation are only logged.
                  switch (evtType) {
                      case TARGET_CONFIG_CHANGE:
                          if (doDebug) {
                              virtLog(ctx,"Got Server TARGET_CONFIG_CHANGE Event");
                          }
                          break ;
                      case TARGET_REGISTRATION :
                          if (doDebug) {
                              virtLog(ctx,"Got Server TARGET_REGISTRATION Event");
                          }
                          break ;
                      case TARGET_UNREGISTRATION :
                          if (doDebug) {
                              virtLog(ctx,"Got Server TARGET_UNREGISTRATION Event");
                          }
                          break ;
                      case TARGET_AP_REGISTRATION :
                          // A registration event without its access point returns at once, before
                          // anything is queued or handed to the helper.
                          apEntity = evt.getAccessPoint();
                          if (apEntity == null) {
                              virtLog(ctx,"TARGET_AP_REGISTRATION: failed to retrieve Access Point");
                              return;
                          }
                          apType = apEntity.getType();
                          virtLog(ctx,"Got TARGET_AP_REGISTRATION for Access Point: ",apType);
                          // The access point type picks the platform kind: an LDom access point
                          // may yield an LDoms platform, an OS access point a zones platform, and
                          // an ILOM access point nothing.
                          switch (apType) {
                              case "oracle_si_server_ldom" :
                                  // Create a New LDoms Virtual Platform
                                  virtLog(ctx,"Registering ServerLdomTarget.TARGET_TYPE AP");
                                  // Use the parent (main) server entity when there is one
                                  ManageableEntity mainEntity = src;
                                  // If getParentEntity throws, the assignment never happens and
                                  // mainEntity keeps src; if it returns null, src is restored
                                  // explicitly, so createVirtualPlatform always gets a non-null
                                  // server.
                                  try {
                                      mainEntity = src.getParentEntity();
                                      if (mainEntity != null) {
                                          virtLog(ctx,"Found Main Entity Name:" + mainEntity.getEntityGuid());
                                      }
                                      else {
                                          virtLog(ctx,"Main Entity not found");
                                          mainEntity = src; // Restore Main Entity
                                      }
                                  }
                                  catch(Exception ex) {
                                      // The failure is only logged; the platform is still built on
                                      // src.
                                      virtLog(ctx,"Failed to Find Main Entity Name:" + ex.getMessage());
                                  }                                    
                                  createVirtualPlatform(mainEntity, apEntity, tocreateEntities, tmc, jobLogger, ctx);
                                  break ;
                              case "oracle_si_server_os" :
                                  virtLog(ctx,"Registering ServerOsTarget.TARGET_TYPE AP");
                                  // Create a New Solaris Zones Virtual Platform
                                  createVirtualPlatform(src, apEntity, tocreateEntities, tmc, jobLogger, ctx);
                                  break ;
                              // ILOM access points never lead to a virtual platform; the event is
                              // only logged.
                              case "oracle_si_server_ilom" :
                                  virtLog(ctx,"Registering ServerIlomTarget.TARGET_TYPE AP");
                                  break ;
                              default :
                                  virtLog(ctx,"Skip RegistrtionEvent for Access Point: " + apType);
                          }
                          break ;
                      case TARGET_AP_UNREGISTRATION :
                          // Access point unregistration is only logged for servers; no platform or
                          // access point is queued for removal here.
                          apEntity = evt.getAccessPoint();
                          if (apEntity == null) {
                              virtLog(ctx,"TARGET_AP_UNREGISTRATION: failed to retrieve Access Point");
                              return;
                          }
                          apType = apEntity.getType();
                          virtLog(ctx,"Got TARGET_AP_UNREGISTRATION for Access Point: ",apType);
                          break ;
                      case TARGET_DISASSOCIATION:
                          AssocInstance assoc = ((SiAssocEvent) evt).getAssociation();
                          virtLog(ctx,"Dispatch: got Server de-Association event for assoc:", assoc.getAssocType());
                          break;
                      default:
                         break;
                  }
                  virtLog(ctx,"Dispatch: End ServerTarget.TARGET_TYPE event");
                  break;

              // Virtual server events: registration starts collection, access point changes and
              // refreshes recompute the preferred access point, and a platform disassociation
              // trims access points.
              case "oracle_si_virtual_server_map" : 
                  virtLog(ctx,"Dispatch: start VirtualServerTarget.TARGET_TYPE event");
                  switch (evtType) {
                      case TARGET_CONFIG_CHANGE:
                          // The SiConfigChangeEvent cast is reached only for TARGET_CONFIG_CHANGE
                          // events; the lookup result is used only to decide whether to log, and
                          // nothing is queued.
                          if ("oracle_si_virtual_server_config".equals(((SiConfigChangeEvent) evt).getSnapshotType())) {
                              ManageableEntity vsCLIAccessPoint = tmc.getAccessPoint(src, "oracle_si_virtual_server_zone");
                              if (vsCLIAccessPoint != null)
                                  ctx.getLogger().log(Level.FINEST, "No zone OS autopromotion in this release");
      
                          }
                          break;
                      case TARGET_REGISTRATION:
                          ctx.getLogger().log(Level.INFO, "Dispatch: configure refreshing " + TargetUtils.toString(src));
                          // A new virtual server gets its own collection list, which adds
                          // per-domain, OS, usage and network snapshots.
                          DefaultProcessEventJobHelper.refreshTarget(ctx, src, VPLAT_ON_SERVER_EVENT_COLLECTION);
                          break;
                      case TARGET_AP_REGISTRATION :
                          apEntity = evt.getAccessPoint();
                          if (apEntity == null) {
                              virtLog(ctx,"TARGET_AP_REGISTRATION:failed to retrieve Access Point");
                              return;
                          }
                          apType = apEntity.getType();
                          virtLog(ctx,"Got TARGET_AP_REGISTRATION for Access Point: ",apType);
                          // This switch has no default, so other access point types skip platform
                          // creation but still reach the preferred access point update.
                          switch (apType) {
                              case "oracle_si_virtual_server_ldom" :
                                  // Create a New LDoms Virtual Platform
                                  createVirtualPlatform(src, apEntity, tocreateEntities, tmc, jobLogger, ctx);
                                  break;
                              case "oracle_si_virtual_server_os" :
                                  // Create a New Solaris Zones Virtual Platform
                                  createVirtualPlatform(src, apEntity, tocreateEntities, tmc, jobLogger, ctx);
                                  break;
                          }
                          // Runs after any access point registration, so the is_preferred flag
                          // follows the current set of access points.
                          updatePreferredVirtualServerAccessPoint(src, tmc, jobLogger);
                          break;
                      // Unregistration and refresh fall through to the same update, since either
                      // can change how many access points the virtual server has.
                      case TARGET_AP_UNREGISTRATION:
                      case TARGET_REFRESH:
                          updatePreferredVirtualServerAccessPoint(src, tmc, jobLogger);
                          break;
                      case TARGET_DISASSOCIATION:
                          AssocInstance assoc = ((SiAssocEvent) evt).getAssociation();
                          // Only the case where this virtual server is the deployed_on source is
                          // handled; the destination is the platform it left.
                          if (("deployed_on".equals(assoc.getAssocType())) && (assoc.getSource().getEntityGuid().equals(src.getEntityGuid()))) {
                              deleteVSAccessPointsOnVPDisassociation(src, assoc.getDestination(), ctx, todestroyEntities);
                          }
                          break;
                      default:
                          break;
                  }
                  virtLog(ctx,"Dispatch: end VirtualServerTarget.TARGET_TYPE event");
                  break;
      
              case "oracle_si_host_remote" :
              case "host" :

                  virtLog(ctx,"Dispatch: start hostTarget.TARGET_TYPE event");
                  
                  // Stays false for oracle_si_host_remote sources, because the remote-monitoring
                  // check below runs only for plain host targets.
                  boolean onRemotelyMonitoredHost = false;
                  
                  if ("host".equals(src.getType())) {
                      // A host monitored remotely stops the whole host branch: nothing is created,
                      // deleted or changed for it.
                      onRemotelyMonitoredHost = ctx.getTargetModelClient().isOnRemotelyMonitoredHost(src);
                  }
                  if (onRemotelyMonitoredHost) {
                      ctx.getLogger().log(Level.INFO, "No autopromotion as this host is a remotely monitored host");
                      
                  } else if (SiEventType.TARGET_REGISTRATION.equals(evt.getType()) || SiEventType.TARGET_REFRESH.equals(evt.getType()) || OsHelper.isHostUpdateEvent(evt) || OsHelper.isPluginDeployedEvent(evt))
                  {
                      // For a plain host, virtual server creation needs an agent that is up and
                      // reports NMO as set; nmoSet stays false if either check fails or throws.
                      boolean nmoSet = false;
                      if ("host".equals(srcEntityType)) {
                          boolean agentUp = false;
                          ManageableEntity agent = null;
                          try {
                              // Any failure while finding the agent or reading its status leaves
                              // agentUp false, treating the agent as down.
                              agent = ctx.getTargetModelClient().getAgentTarget(src);
                              agentUp = ctx.getTargetModelClient().isUP(agent);
      
                          } catch (Exception e) {
                              ctx.getLogger().log(Level.INFO, "Agent status could not be checked, assume as not UP.");
                          }
                          if (!agentUp) {
                              ctx.getLogger().log(Level.WARNING, "Agent is not UP, autopromotion will be done later.");
                          } else {
                              try {
                                  // Called only when the agent is up, so agent is non-null here
                                  // unless isUP accepted a null agent.
                                  nmoSet = ctx.getTargetModelClient().checkAgentNMOStatus(agent, true);
                              } catch (Exception e) {
                                  ctx.getLogger().log(Level.INFO, "NMO status could not be verified on agent, assume as not set.");
                              }
                              if (!nmoSet) {
                                  ctx.getLogger().log(Level.WARNING, "NMO is not set on agent, autopromotion will be done later.");
                              }
                          }
                      }
      
                      // Examples: a host whose agent is up with NMO set proceeds; a host whose
                      // agent is down queues nothing for this event; an oracle_si_host_remote
                      // source proceeds without the agent checks.
                      if ((nmoSet) || ("oracle_si_host_remote".equals(srcEntityType))) {
                          // The helper returns false only when it queued a zone OS access point;
                          // then assocTypeToWait becomes null and addTargets does not wait for an
                          // association.
                          boolean waitForAssoc = createVirtualServerForNewOS(src, tocreateEntities, tmc, jobLogger);
                          if (!waitForAssoc) {
                              assocTypeToWait = null;
                          }
                      }
      
                  }
                  else if (SiEventType.TARGET_PROPERTY_CHANGE.equals(evt.getType())) {
                      // The host or remote host access point supplies the OS properties used below
                      // to tell whether this OS is a global zone.
                      ManageableEntity osAP = new OsHelper(tmc, jobLogger).getHostOrRemoteHostAccessPoint(src);
                      TargetProperty[] osProps = tmc.getTargetProperties(osAP);
      
                      SiPropertyChangeEvent propChangeEvt = (SiPropertyChangeEvent) evt;
      
                      String propName = propChangeEvt.getName();
                      String newValue = propChangeEvt.getNewValue();
                      String oldValue = propChangeEvt.getOldValue();
      
                      // add zone RAD access points when the zones RAD modules become available on a global zone
                      if (("os.rad.modules.available".equals(propName)) && (VirtualPlatformHelper.hasZonesRADModulesAvailable(newValue)) && (!VirtualPlatformHelper.hasZonesRADModulesAvailable(oldValue)) && (VirtualPlatformHelper.isGlobalZoneServer(osProps)) && (new VirtualPlatformHelper(tmc).hasLocalURI(src))) {
                          // RAD access points are added only on the transition where the modules
                          // property changes from lacking to having zones RAD modules, on a global
                          // zone server whose source has a local URI. A repeat event with both
                          // values already having the modules does nothing.
                          addZoneVirtualizationRADAccessPoints(src, tocreateEntities, tmc, jobLogger);
                      }
      
                  } else if (SiEventType.TARGET_DISASSOCIATION.equals(evt.getType())) {
                      // For hosts, only the loss of a deployed_on association to a virtual server
                      // is handled.
                      SiAssocEvent assocEvt = (SiAssocEvent) evt;
                      ManageableEntity destination = assocEvt.getAssociation().getDestination();
                      if (("deployed_on".equals(assocEvt.getAssociation().getAssocType())) && ("oracle_si_virtual_server_map".equals(destination.getType()))) {
      
                          // Access points or entities tied to the lost virtual server are queued
                          // for removal first, so a replacement queued next does not collide with
                          // the stale ones.
                          deleteAccessPointOnVirtualServerOSAssociationLost(src, destination, todestroyEntities, tmc, jobLogger);
                          ManageableEntity source = assocEvt.getAssociation().getSource();
                          // Only if the association's source is still registered is a new virtual
                          // server looked for or created, the same way as on registration.
                          if (tmc.isRegistered(source)) {
                              boolean waitForAssoc = createVirtualServerForNewOS(src, tocreateEntities, tmc, jobLogger);
      
                              if (!waitForAssoc) {
                                  assocTypeToWait = null;
                              }
                          }
                      }
                  }
                  
                  virtLog(ctx,"Dispatch: end hostTarget.TARGET_TYPE event");
                  break;
      
          }
      
          // Nothing is sent to the helper when no entity was queued.
          if (!tocreateEntities.isEmpty()) {
              ctx.getLogger().log(Level.INFO, "Dispatch: configure adding entities " + TargetUtils.toString(tocreateEntities));
              // added entities are associated to the current entity, waiting for the given association type
              for (ManageableEntity e : tocreateEntities) {
                  // Each entity is added in its own call so it gets the on-create collection types
                  // for its own kind; all of them are associated to the event source and wait for
                  // assocTypeToWait.
                  DefaultProcessEventJobHelper.addTargets(ctx, Collections.singleton(e), src, VirtualPlatformHelper.getOnCreateCollectionTypes(e), assocTypeToWait);
              }
          }
      
          // Removals are sent in one call, after all additions were handed off.
          if (!todestroyEntities.isEmpty()) {
              ctx.getLogger().log(Level.INFO, "Dispatch: configure removing entities " + TargetUtils.toString(todestroyEntities));
              DefaultProcessEventJobHelper.removeTargets(ctx, todestroyEntities);
          }
      
          // Refresh runs last, after reconciliation has queued its additions and removals.
          if (isVplatGuestsListChange) {
              ctx.getLogger().log(Level.INFO, "Dispatch: Refreshing Virtual Platform");
              DefaultProcessEventJobHelper.refreshTarget(ctx, src, VPLAT_REFRESH_COLLECTION);
          }
      } catch (Exception e) {
          // Every checked failure from the helpers ends here, so callers see one unchecked
          // exception with the original as its cause.
          throw new RuntimeException("Unexpected exception", e);
      }

  }

  /**
   * Computes the guests added to and removed from a virtual platform.
   * @param vp
   *            the virtual platform
   */
   void computeAddedAndRemovedGuests(ManageableEntity vp, Set<ManageableEntity> toCreateEntities, Set<ManageableEntity> toDestroyEntities,
                                            TargetModelClient tmc, JobLogger jobLogger) 
                               throws SQLException, AssociationException, EntityException, TargetException, EmRepositoryOperationException, EmRemoteAccessException, EMCredentialException
    {
        // Reconciles a platform's guests: keeps matching virtual servers and renames them, creates
        // virtual servers for new guest UUIDs, and queues removal of access points for guests no
        // longer configured.
        VirtualPlatformHelper vph = new VirtualPlatformHelper(tmc);

        ManageableEntity virtualPlatformRADAccessPoint = null;
        String cliAccessPointTargetType;

        // The presence of a zones CLI access point decides the kind: zones platforms use zone
        // guest access points and may have a RAD access point, LDoms platforms use LDom guest
        // access points and never get a RAD one here.
        ManageableEntity virtualPlatformCLIAccessPoint = tmc.getAccessPoint(vp, "oracle_si_virtual_platform_zones");
        boolean isVirtualPlatformZones = (virtualPlatformCLIAccessPoint != null);

        if (isVirtualPlatformZones) {
            cliAccessPointTargetType = "oracle_si_virtual_server_zone";
            // May still be null; guests then get CLI access points only.
            virtualPlatformRADAccessPoint = tmc.getAccessPoint(vp, "oracle_si_virtual_platform_zones_rad");
        } else {
            cliAccessPointTargetType = "oracle_si_virtual_server_ldom";
            virtualPlatformCLIAccessPoint = tmc.getAccessPoint(vp, "oracle_si_virtual_platform_ldoms");
        }
        
        // Without a CLI access point nothing is queued, so the platform keeps its current guests
        // until a later event finds one.
        if(virtualPlatformCLIAccessPoint == null){
            jobLogger.log(Level.INFO, "Unexpectedly no CLI access point for Virtual Platform" + TargetUtils.toString(vp));
            return;
        }

        // Agent URL of the platform's CLI access point: guest access points are created on this
        // agent and only access points on this agent are removed for lost guests.
        String emdURL = tmc.getTargetEmdUrl(virtualPlatformCLIAccessPoint);

        List<ConfiguredGuestsConfig> configuredGuests = vph.getConfiguredGuestsConfig(vp);
        String globalZoneUUID = null;
        
        // Maps configured guest UUID to guest name in snapshot order; a repeated UUID keeps its
        // last name but its first position.
        Map<String, String> expected = new LinkedHashMap<String, String>();
        // Holds alternate ids of non-global zones only; they feed the correlation identifier built
        // for new zone guests.
        Map<String, String> alternateIds = new HashMap<String, String>();

        for (ConfiguredGuestsConfig cg : configuredGuests) {
            expected.put(cg.getGuestUUID(), cg.getGuestName());
            if (isVirtualPlatformZones) {
                // The global zone's UUID is remembered so it later gets a CLI access point but no
                // RAD access point.
                if (ZoneParser.isGlobalZone(cg.getGuestName())) {
                    globalZoneUUID = cg.getGuestUUID();
                } else {
                    alternateIds.put(cg.getGuestUUID(), cg.getGuestAlternateId());
                }
            }
        }
        jobLogger.log(Level.INFO, "Expected guests : " + expected);
        // Virtual servers already associated to the platform; each is matched by UUID against the
        // expected map.
        List<ManageableEntity> associatedGuests = vph.getVirtualServersFromVirtualPlatform(vp);

        Map<String, ManageableEntity> currentGuests = new LinkedHashMap<String, ManageableEntity>();
        Set<ManageableEntity> lostGuests = new LinkedHashSet<ManageableEntity>();

        for (ManageableEntity guest : associatedGuests) {
            // A guest whose UUID cannot be read is skipped entirely: it is neither kept, renamed
            // nor marked lost.
            String guestUUID = vph.getVirtualServerUUID(guest);
            if (guestUUID != null) {
                    jobLogger.log(Level.INFO, "Found existing guest : " + TargetUtils.toString(guest) + " --> " + guestUUID);
                    // Example: two associated servers both report UUID u1 and u1 is expected; the
                    // first one met is kept, the second is marked lost and loses its access points
                    // on this agent.
                    if (expected.containsKey(guestUUID)) {
                    if (currentGuests.containsKey(guestUUID)) {
                            jobLogger.log(Level.INFO, "Duplicate guest for UUID " + guestUUID + ":" + TargetUtils.toString(guest));
                            lostGuests.add(guest);
                    } else {
                            currentGuests.put(guestUUID, guest);
                    }
                    } else {
                            // A UUID not in the configured guests means the guest left this
                            // platform; it is marked lost.
                            StringBuilder sb = new StringBuilder("Access points with guest UUID ");
                            sb.append(guestUUID);
                        sb.append(" will be removed for Virtual Server :");
                        sb.append(TargetUtils.toString(guest));
                        jobLogger.log(Level.INFO, sb.toString());
                        lostGuests.add(guest);
                }
            }
        }

        // Kept guests are refreshed in place: GUID and display name are reloaded, renamed if the
        // configured name differs, then given any missing access points.
        for (Map.Entry<String, ManageableEntity> guestEntry : currentGuests.entrySet()) {

            ManageableEntity guest = guestEntry.getValue();
            String newGuestName = expected.get(guestEntry.getKey());
                // Reloading GUID and display name first makes the comparison below use the model's
                // current name, not a stale one.
                tmc.updateEntityGuid(guest);
            tmc.updateTargetDisplayName(guest);
            // A null or unchanged configured name leaves the display name as it is.
            if ((newGuestName != null) && (!newGuestName.equals(guest.getDisplayName()))) {
                StringBuilder msg = new StringBuilder("Target display name change from ");
                msg.append(guest.getDisplayName());
                msg.append(" to ");
                msg.append(newGuestName);
                jobLogger.log(Level.INFO, msg.toString());
                tmc.modifyTargetDisplayName(guest, newGuestName);
            }
            // The guest's UUID becomes the access point identifier, and the global zone UUID is
            // passed so the global zone gets no RAD access point.
            createVirtualServersAccessPointFromVPAccessPoint(guest, virtualPlatformCLIAccessPoint, virtualPlatformRADAccessPoint, emdURL,
                                                                     cliAccessPointTargetType, "oracle_si_virtual_server_zone_rad", 
                                                                     guestEntry.getKey(), globalZoneUUID, toCreateEntities, tmc, jobLogger);
        }

        // Example: expected {u1, u2, u3} and current {u1} gives missing {u2, u3}, each of which
        // becomes a new virtual server.
        Set<String> missingGuests = new LinkedHashSet<String>(expected.keySet());
        missingGuests.removeAll(currentGuests.keySet());

        if (!missingGuests.isEmpty()) {
            // The guest access point type is asked once from the CLI access point and applied to
            // every missing guest.
            String guestAccessPointTargetType = vph.getGuestAccessPointTargetType(virtualPlatformCLIAccessPoint);
            for (String guestUuid : missingGuests) {
                String guestName = expected.get(guestUuid);

                boolean isLDom = "oracle_si_virtual_server_ldom".equals(guestAccessPointTargetType);

                // Example: an LDoms guest with UUID u2 gets target name "/ldoms/u2"; a zones guest
                // gets "/zones/u2".
                String targetName = (isLDom ? "/ldoms/" : "/zones/") + guestUuid;

                // The new virtual server exists only in memory here; it reaches the model through
                // the access points queued for it.
                ManageableEntity guest = new ManageableEntity("oracle_si_virtual_server_map", targetName);
                guest.setDisplayName(guestName);
                
                // compute the virtual server correlation identifier here so that the virtual server
                // can be registered with its identifiers before the agent computes them
                Identifier correlID = null;
                // A failure to build the identifier is only logged, and the guest is still
                // created.
                try {
                    correlID = buildVirtualServerCorrelationIdentifier(vp, isVirtualPlatformZones, guestName, guestUuid, alternateIds.get(guestUuid), tmc, jobLogger);
                } catch(Exception ex) {
                    jobLogger.log(Level.WARNING, "Failed to compute correlation identifiers for " + targetName, ex);
                }
                // With no identifier set, identification of the new virtual server is left to the
                // agent.
                if (correlID == null)   {
                    jobLogger.log(Level.INFO, "Will ask agent to compute correlation identifiers for " + targetName);
                } else {
                    jobLogger.log(Level.INFO, "Will use as correlation identifier for " + targetName + " : " + TargetUtils.toString(correlID));
                    guest.setIdentifier(correlID);
                }

                createVirtualServersAccessPointFromVPAccessPoint(guest, virtualPlatformCLIAccessPoint, virtualPlatformRADAccessPoint, emdURL, 
                                                                 cliAccessPointTargetType, "oracle_si_virtual_server_zone_rad", 
                                                                 guestUuid, globalZoneUUID, toCreateEntities, tmc, jobLogger);
                
                // An LDom guest named primary also gets an OS access point named from its target
                // name, for example "/ldoms/u2_os_ap", copying the platform CLI access point's
                // instance properties, credentials and agent.
                if (("primary".equals(guestName)) && ("oracle_si_virtual_server_ldom".equals(guestAccessPointTargetType))) {
                    String osAccessPoint = targetName + "_os_ap";
                    TargetProperty[] srcProps = TargetUtils.getInstanceProperties(tmc.getTargetProperties(virtualPlatformCLIAccessPoint));
                    Map<String, EMCredential> credentials = tmc.getTargetMonitoringCredentials(virtualPlatformCLIAccessPoint);
                    ManageableEntity virtualServerOSAP = tmc.buildAccessPoint(guest, osAccessPoint, "oracle_si_virtual_server_os", srcProps, emdURL, credentials);
                    jobLogger.log(Level.INFO, "Will create Virtual Server OS access point for virtual server : " + guest.getName());
                    toCreateEntities.add(virtualServerOSAP);
                }
            }

        }

        // Lost guests keep their virtual server entity; only their access points on this
        // platform's agent are queued, so access points through other agents survive.
        for (ManageableEntity guest : lostGuests) {
            List<ManageableEntity> accessPointsOnAgent = tmc.getAccessPoints(guest, emdURL);

            StringBuilder msg = new StringBuilder("Removing access points for guest ");
            msg.append(guest.getName());
            msg.append(" on agent ");
            msg.append(emdURL);
            msg.append(" as this guest is not anymore seen on this virtual platform");
            jobLogger.log(Level.INFO, msg.toString());
            toDestroyEntities.addAll(accessPointsOnAgent);
        }

    }
    
    /**
     * Builds the correlation identifier for a new virtual server from name-value pairs whose keys
     * read "<KIND> : <value>". Returns null when a global zone's platform has no identifiers yet.
     */
    Identifier buildVirtualServerCorrelationIdentifier(ManageableEntity virtualPlatform, boolean isZonesVirtualPlatform, 
                                String guestName, String guestUuid, String alternateId, TargetModelClient tmc, JobLogger jobLogger)
                              throws EntityException{
        Map <String, String> keyValuePairs;
        
        if (isZonesVirtualPlatform){
            // A global zone shares the platform's identity, so it reuses every platform identifier
            // with a "ZONE : " key prefix.
            if (ZoneParser.isGlobalZone(guestName)){
                VirtualPlatformHelper vph = new VirtualPlatformHelper(tmc);
                List<CorrelationIdentifier> ids = vph.getCorrelationIdentifierList(virtualPlatform);
                // Returning null here is not an error: the caller logs it and leaves
                // identification to the agent.
                if ((ids == null) || ids.isEmpty()){
                    jobLogger.log(Level.INFO, "Zones Virtual Platform has no correlation identifier yet : " + virtualPlatform.getName());
                    return null;
                }
                keyValuePairs = new LinkedHashMap<String, String>(ids.size());
                for (CorrelationIdentifier id : ids){
                    // LinkedHashMap keeps the platform's identifier order in the result.
                    keyValuePairs.put("ZONE : " + id.getKey(), id.getValue());
                }
            } else {
                // A non-global zone is identified by its UUID, plus its alternate id when one was
                // configured.
                keyValuePairs = new HashMap<String, String>(1);
                keyValuePairs.put("ZONE_UUID : " + guestUuid, guestUuid);
              // the non global zone alternate id is either an Ethernet address (contains ':')
              // or a ZONE_HOSTID, hence the if condition below.
                if ((alternateId != null) && (!alternateId.isEmpty())) {
                    // Example: an alternate id containing ':' is stored under an ETHERNET key; one
                    // without ':' under a ZONE_HOSTID key; a null or empty alternate id adds
                    // nothing.
                    if ( alternateId.contains(":")) {
                        keyValuePairs.put("ETHERNET : " + alternateId, alternateId);
                }
                else  {
                        keyValuePairs.put("ZONE_HOSTID : " + alternateId, alternateId);
                    }
                }
            }
        } else {
            // LDom guests are identified by UUID alone, under an LDOM_UUID key.
            keyValuePairs = new HashMap<String, String>(1);
            keyValuePairs.put("LDOM_UUID : " + guestUuid, guestUuid);
        }

        // The pairs are turned into an identifier for the virtual server map type by TargetUtils.
        return TargetUtils.buildTargetIdentifier(tmc, "oracle_si_virtual_server_map", keyValuePairs);
    }
    /**
     * 
     * @param server
     *                The server or virtual server
     * @param serverAccessPoint
     *                The server access point of type OS or LDOM
     * @param tocreateEntities
     *                A set of Virtual Platform Entities to build
     */
    void createVirtualPlatform(ManageableEntity server, ManageableEntity serverAccessPoint, Set<ManageableEntity> tocreateEntities,
                                      TargetModelClient tmc, JobLogger jobLogger, SiEventProcessContext ctx) throws SQLException, AssociationException, EntityException, TargetException,
               EmRepositoryOperationException, EmRemoteAccessException, EMCredentialException {
      // Queues a zones or LDoms virtual platform and its access points for a server or virtual
      // server, using the properties of the access point that just registered.
      try {
          // The wait is bounded; on failure or timeout the method goes on with whatever properties
          // the access point has.
          tmc.waitForPromote(Arrays.asList(serverAccessPoint),60000);
      }
      catch(Exception ex) {
          virtLog(ctx,"createVirtualPlatform: waitForPromote error");
      }
      
      boolean isLDomControlDomainVirtualServer = false;
      boolean isLDomControlDomainPhysServer = false;
      boolean isGlobalZoneServer = false;
      boolean isVirtualServer = false;
      // These properties decide the platform kind and are copied into the new platform access
      // points.
      TargetProperty[] serverProps = tmc.getTargetProperties(serverAccessPoint);
      if (doDebug) {
          for (TargetProperty prop : serverProps) {
              virtLog(ctx,"createVirtualPlatform: Server Property: [", prop.getName(), "]\tvalue: [", prop.getValue(), "]");
          }
      }
      // Get Entity Type
      switch (server.getType()) {
          // A physical server can become either kind, but only when its properties identify the
          // SunOS platform and the access point is of LDom or OS type.
          case "oracle_si_server_map":
              virtLog(ctx,"createVirtualPlatform for ServerTarget.TARGET_TYPE: AP Type=" + serverAccessPoint.getType());
              if (VirtualPlatformHelper.isSunOS(serverProps)) {
                  // If it is Solaris, then further differentiate
                  // either Zones (Global Zone Server)
                  // or LDoms (Primary Control Domain).
                  switch (serverAccessPoint.getType()) {
                      // Both access point types are checked the same way, since either may carry
                      // the control domain and global zone properties.
                      case "oracle_si_server_ldom":
                      case "oracle_si_server_os": {
                          // Only Consider Solaris Hosts
                          isLDomControlDomainPhysServer = VirtualPlatformHelper.isLDomControlDomainPhysServer(serverProps);
                          isGlobalZoneServer = VirtualPlatformHelper.isGlobalZoneServer(serverProps);
                      }
                      break;
                  }
              }
              break;
          // A virtual server can only become a zones platform; the LDom control domain flag stays
          // false for it.
          case "oracle_si_virtual_server_map":
              virtLog(ctx,"createVirtualPlatform for VirtualServerTarget.TARGET_TYPE: AP Type=" + serverAccessPoint.getType());
              // isVirtualServer is set but not read by the decisions below.
              isVirtualServer = true;
              switch (serverAccessPoint.getType()) {
                  case "oracle_si_virtual_server_ldom":
                  case "oracle_si_virtual_server_os": {
                      isGlobalZoneServer = VirtualPlatformHelper.isGlobalZoneServer(serverProps);
                  }
                  break;
              }
              break;
          // Any other entity type returns before anything is queued.
          default: {
              jobLogger.log(Level.INFO, "Unsupported Target Type=" + server.getType());
              return ;
          }
      }

      // just exit if neither a Solaris Global Zone Server nor a LDom Control Domain
      virtLog(ctx,"Global Zone Server=", isGlobalZoneServer?"true":"false");
      // Example: a physical server that is neither a global zone nor a control domain returns next
      // with nothing queued.
      virtLog(ctx,"LDom Control Domain Physical Server= ", isLDomControlDomainPhysServer?"true":"false");
      // isLDomControlDomainVirtualServer is never set to true in this method. A server for which
      // isLDomControlDomainPhysServer or isGlobalZoneServer is true continues below.
      if ((!isGlobalZoneServer)&&(!isLDomControlDomainPhysServer)&&(!isLDomControlDomainVirtualServer))
      {
          virtLog(ctx,"Not a Global Zone Server or a LDom Control Domain");
          return;
      }
      // The GUID is loaded when missing, so later model calls on this server have one.
      if (server.getEntityGuid() == null) {
              tmc.updateEntityGuid(server);
              if (doDebug) {
                  virtLog(jobLogger, "server Entity GUID Updated: ",server.getEntityGuid());
              }
      }
      else {
          virtLog(jobLogger,"Server Entity GUID: ",server.getEntityGuid());
      }
      

      virtLog(ctx,"Retrieve Credentials");
      // The new platform access points inherit these credentials and agent URL, so they are
      // monitored as the server access point is.
      Map<String, EMCredential> credentials = tmc.getTargetMonitoringCredentials(serverAccessPoint);
      String emdUrl = tmc.getTargetEmdUrl(serverAccessPoint);
      
      // Use the OS Host Name if it exists, otherwise default to server supplied name
      String osHostName = VirtualPlatformHelper.getOsHostName(serverProps);
      virtLog(ctx,"OS Host Name:",osHostName);
      // A null or empty OS host name falls back to the server's target name.
      if ((osHostName == null)||(osHostName.isEmpty())) {
          osHostName = server.getName();
      }
      
      // When the physical server is an LDom control domain, the LDoms platform is built
      // instead of a zones platform, never both.
      if (isLDomControlDomainPhysServer) {
          // Add a Virtual Platform for this LDom Environment
          virtLog(ctx,"About to Create LDoms Virtual Platform");
          // Example: host name h1 gives platform "h1/ldoms" with access point "h1/ldoms_ap".
          ManageableEntity ldomVP =  new ManageableEntity("oracle_si_virtual_platform_map", osHostName + "/ldoms");
          ldomVP.setDisplayName(buildVPlaformDisplayName(osHostName,true));

          // Build LDom Environment Access Point
          String accessPointName = osHostName + "/ldoms_ap";
          // Only the access point is queued; the platform entity travels with it as its parent.
          ManageableEntity ldomVPAP =
          tmc.buildAccessPoint(ldomVP, 
                              accessPointName,
                              "oracle_si_virtual_platform_ldoms", 
                              TargetUtils.getInstanceProperties(serverProps), 
                              emdUrl, 
                              credentials);
          jobLogger.log(Level.INFO, "Will create Virtual Platform Access Point : " + accessPointName);
          tocreateEntities.add(ldomVPAP);
      }
      else  {
          // Add a Virtual Platform for this Solaris Zones Environment
          virtLog(ctx,"About to Create Zones Virtual Platform");

          // Example: host name h1 gives platform "h1/zones", CLI access point "h1/zones_cli_ap"
          // and, when allowed, RAD access point "h1/zones_rad_ap".
          String tgtName = osHostName;
          virtLog(ctx,"Zones Virtual Platform Target Name prefix [",tgtName,"]");
          ManageableEntity zoneVP =  new ManageableEntity("oracle_si_virtual_platform_map", tgtName + "/zones");
          zoneVP.setDisplayName(buildVPlaformDisplayName(osHostName,false));

          // Build Zones Environment Access Point

          String accessPointName = tgtName + "/zones_cli_ap";

          ManageableEntity zoneVPAP =
              tmc.buildAccessPoint(zoneVP, 
                                   accessPointName,
                                   "oracle_si_virtual_platform_zones", 
                                   TargetUtils.getInstanceProperties(serverProps), 
                                   emdUrl, 
                                   credentials);
          jobLogger.log(Level.INFO, "Will create CLI access point for zones virtual platform : " + accessPointName);
          tocreateEntities.add(zoneVPAP);

          VirtualPlatformHelper vph = new VirtualPlatformHelper(tmc);
          // The RAD access point needs both a local URI and zones RAD support on the server access
          // point; otherwise only the CLI access point is queued.
          if (vph.hasLocalURI(serverAccessPoint) && vph.hasZonesRADSupport(serverAccessPoint)) {
              TargetProperty[] parentTargetProps = TargetUtils.getInstanceProperties(serverProps);
              TargetProperty[] targetProperties = getRADAccessPointProperties(parentTargetProps, jobLogger);
              // An empty array means the RAD URI could not be built, and the RAD access point is
              // skipped.
              if (targetProperties.length > 0) {
                  String radAccessPointName = tgtName + "/zones_rad_ap";
  
                  ManageableEntity radZoneVPAP =
                          tmc.buildAccessPoint(zoneVP, 
                                          radAccessPointName, 
                                          "oracle_si_virtual_platform_zones_rad",
                                          targetProperties,
                                          emdUrl,
                                          credentials);
                  jobLogger.log(Level.INFO, "Will create RAD access point for virtual platform : " + radAccessPointName );
                  tocreateEntities.add(radZoneVPAP); 
              }
          } else {
              jobLogger.log(Level.INFO,"RAD access point creation not supported for this virtual platform");
          }
        }
    }
  
    /**
     * Copies access point properties for a RAD access point, rewriting dispatch.url to use the rad
     * scheme. Returns an empty array if any rewrite fails.
     */
    TargetProperty[] getRADAccessPointProperties(TargetProperty[] cliAccessPointProperties, JobLogger jobLogger) {
        List<TargetProperty> radProperties = new ArrayList<TargetProperty>(cliAccessPointProperties.length);
        for (TargetProperty targetProperty : cliAccessPointProperties) {
            // Only dispatch.url is rewritten; every other property is copied unchanged, in its
            // original order.
            if ("dispatch.url".equals(targetProperty.getName())) {
                try {
                    // URI.create throws for text that is not a valid URI, which lands in the catch
                    // below.
                    URI sourceURI = URI.create(targetProperty.getValue());
                    // The new URI keeps the source's user info, host, port, path and fragment
                    // under the rad scheme; its query argument is the full source URI text.
                    URI radURI = new URI("rad", sourceURI.getUserInfo(), sourceURI.getHost(), sourceURI.getPort(), sourceURI.getPath(), sourceURI.toString(),sourceURI.getFragment());
                    TargetProperty uriProperty = new TargetProperty(targetProperty.getName(), radURI.toString(), targetProperty.getType());
                    radProperties.add(uriProperty);
                } catch (Exception e) {
                    jobLogger.log(Level.FINE, "Unexpected error building RAD URI for " + targetProperty.getValue(), e);
                    // One bad dispatch.url cancels the whole copy, and callers skip RAD access
                    // point creation on an empty result.
                    return new TargetProperty[0]; // On error, just return empty props to disable rad AP creation
                }
            } else {
                radProperties.add(targetProperty);
            }
        }
        // The result has the same length as the input when no rewrite failed.
        return radProperties.toArray(new TargetProperty[radProperties.size()]);
    }

    /**
     * Possibly create a Zone OS target.
     * @param virtualServer
     * @param tocreateEntities
     * @param tmc
     * @param jobLogger
     */
    void createZoneOS(ManageableEntity virtualServer, Set<ManageableEntity> tocreateEntities, TargetModelClient tmc, JobLogger jobLogger) throws SQLException, AssociationException, EntityException, TargetException, EmRepositoryOperationException, EmRemoteAccessException, EMCredentialException{
        
        // Queues a remote host OS for a non-global, non-kernel zone that has OS access, reached
        // through a zlogin URI built from the zone's CLI access point, unless such an OS is
        // already associated.
        VirtualPlatformHelper vph = new VirtualPlatformHelper(tmc);
        
        ManageableEntity vsCLIAccessPoint = null;
        
        List<ManageableEntity> accessPoints = tmc.getAccessPoints(virtualServer);
        
        // A virtual server without access points gets no OS.
        if(accessPoints.isEmpty()){
            jobLogger.log(Level.INFO, "createZoneOS: No access point for: " + TargetUtils.toString(virtualServer));
            return ;
        }
        
        // If several zone CLI access points exist, the last one listed is used.
        for (ManageableEntity accessPoint : accessPoints){
            if("oracle_si_virtual_server_zone".equals(accessPoint.getType())){
                vsCLIAccessPoint = accessPoint;
            }
        }
        
        if(vsCLIAccessPoint == null){
            jobLogger.log(Level.INFO, "No zone OS target created for this zone with no CLI access point");
            return;
        }
        
        TargetProperty[] zoneProps = tmc.getTargetProperties(vsCLIAccessPoint);
        
        // parseBoolean of a missing property is false, so a zone marked as platform manager (the
        // global zone) is skipped, and a zone without has.os.access set to true is skipped at the
        // next check.
        if (Boolean.parseBoolean(TargetUtils.getTargetPropertyValue("is.virtual.platform.manager", zoneProps))) {
            return;
        }

        if (!Boolean.parseBoolean(TargetUtils.getTargetPropertyValue("has.os.access", zoneProps))) {
            return;
        }
        
        // Missing zone name or type stops creation without logging.
        String zoneName = vph.getVirtualServerName(virtualServer);
        if (zoneName == null) {
            return;
        }
        String zoneType = vph.getVirtualServerType(virtualServer);
        if (zoneType == null) {
            return;
        }
        // kernel zones need an agent deployed on them
        if ("ZONE_KERNEL".equals(zoneType)) {
            // Kernel zones are left to an agent deployed on them, so no zlogin OS is queued.
            jobLogger.log(Level.FINE, "No zone OS view created for this zone, an agent has to be deployed on kernel zone " + zoneName);
            return;
        }
        
        // The zone CLI access point's dispatch URL is the base from which the zlogin URI is
        // derived.
        String parentURI = TargetUtils.getTargetPropertyValue("dispatch.url", zoneProps);
        
        String zloginURI = null;
        
        try{
            // A failure to derive the URI is logged as severe and nothing is queued.
            zloginURI = VirtualPlatformHelper.getZloginURI(parentURI, zoneName);
        }catch(Exception e){
            jobLogger.log(Level.SEVERE, "Caught exception updating URI " +  parentURI + " to create OS for zone " + zoneName, e);

            return;
        }
        
        Map<String,String> expectedPropValueMap = new HashMap<String, String>();
        
        expectedPropValueMap.put("dispatch.url", zloginURI);
        
        // An OS is treated as existing when a remote host is associated by deploys and its
        // dispatch.url equals the derived zlogin URI, so repeated calls queue it at most once.
        ManageableEntity zoneOS = tmc.getAssociatedTarget(virtualServer, "deploys", "oracle_si_host_remote", null, expectedPropValueMap);
        
        if(zoneOS == null){
            // The copy keeps every zone property but swaps dispatch.url for the zlogin URI.
            List<TargetProperty> properties = new ArrayList<TargetProperty>(zoneProps.length);
            
            // Copies all properties and replaces dispatch.url with the zlogin URL.
            for(TargetProperty targetProperty : zoneProps){
                if ("dispatch.url".equals(targetProperty.getName())) {
                    TargetProperty uriProperty = new TargetProperty(targetProperty.getName(), zloginURI, targetProperty.getType());
                    properties.add(uriProperty);
                    continue;
                }
                properties.add(targetProperty);
            }
            
            String emdUrl = tmc.getTargetEmdUrl(vsCLIAccessPoint);
            
            Map<String, EMCredential> credentials = tmc.getTargetMonitoringCredentials(vsCLIAccessPoint);
            
            // Example: virtual server "/zones/u1" gives OS "/zones/u1/os" with access point
            // "/zones/u1/os_ap".
            StringBuilder newEntityName = new StringBuilder(virtualServer.getName());
            newEntityName.append("/os");
            
            TargetProperty[] zloginProperties = properties.toArray(new TargetProperty[properties.size()]);
            
            ManageableEntity parent = new ManageableEntity("oracle_si_host_remote", newEntityName.toString());
            // The OS access point uses the zone CLI access point's agent and credentials.
            zoneOS = tmc.buildAccessPoint(parent, newEntityName.toString() + "_ap", "oracle_si_host_remote_ssh", zloginProperties, emdUrl, credentials);
            
            jobLogger.log(Level.INFO, "Will create Operating System for zone through zlogin : " + zoneOS.getName());
            
            tocreateEntities.add(zoneOS);
            
        }else{
            jobLogger.log(Level.INFO, "Found associated zone OS : " + TargetUtils.toString(zoneOS));
        }
        
    }

    /**
     * When zone RAD modules are available on a global zone, create RAD access points for its virtual platform and virtual servers
     * @param os
     * @param tocreateEntities
     * @param tmc
     * @param jobLogger
     */
    void addZoneVirtualizationRADAccessPoints(ManageableEntity os, Set<ManageableEntity> tocreateEntities, TargetModelClient tmc, JobLogger jobLogger) 
                        throws SQLException, AssociationException, EntityException, TargetException, EmRepositoryOperationException, EmRemoteAccessException, EMCredentialException {

        // Finds the zone access point of the virtual server this OS is deployed on; without one
        // there is no global zone to attach RAD access points to.
        ManageableEntity parentGlobalZoneAP = tmc.getAssociatedTarget(os, "deployed_on","oracle_si_virtual_server_map", 
                                     "oracle_si_virtual_server_zone", (Map<String, String>)null);
        if (parentGlobalZoneAP == null) {
            jobLogger.log(Level.INFO, "No zone RAD access point to add as found no zone virtual server associated to : " + TargetUtils.toString(os));
            return;
        }
        // The platform is looked up from the access point's parent virtual server; nothing is
        // added if that virtual server is not yet deployed on a platform.
        ManageableEntity virtualPlatform = tmc.getAssociatedTarget(parentGlobalZoneAP.getParentEntity(), "deployed_on", "oracle_si_virtual_platform_map", null, (Map<String, String>)null);
        if (virtualPlatform == null) {
            jobLogger.log(Level.INFO, "No RAD access point to add as found no virtual Platform yet associated to : " + TargetUtils.toString(parentGlobalZoneAP.getParentEntity()));
            return;
        }

        // The platform is handled first, then every guest virtual server, each getting a RAD
        // access point only where it lacks one.
        createRADAccessPointIfNeeded(virtualPlatform,  "oracle_si_virtual_platform_zones", "oracle_si_virtual_platform_zones_rad",
                               tocreateEntities, tmc, jobLogger);
                               
        List<ManageableEntity> associatedVirtualServers = new VirtualPlatformHelper(tmc).getVirtualServersFromVirtualPlatform(virtualPlatform);
        
        for (ManageableEntity virtualServer : associatedVirtualServers) {
            createRADAccessPointIfNeeded(virtualServer,  "oracle_si_virtual_server_zone", "oracle_si_virtual_server_zone_rad", tocreateEntities, tmc, jobLogger);
        }
    }

    /**
     * Queues a RAD access point for a target that has a CLI access point of the given type but no
     * RAD access point of the given type.
     */
    void createRADAccessPointIfNeeded(ManageableEntity mapTarget, 
                                  String cliAccessPointType, 
                                  String radAccessPointType, 
                                  Set<ManageableEntity> tocreateEntities, 
                                  TargetModelClient tmc, 
                                  JobLogger jobLogger) throws InvalidEntityException, SQLException, EntityException, EMCredentialException {
        List<ManageableEntity> accessPoints = tmc.getAccessPoints(mapTarget);
        ManageableEntity radAccessPoint = null;
        ManageableEntity cliAccessPoint = null;

        // The loop stops at the first RAD access point found, since then nothing is created
        // whatever else is listed.
        for (ManageableEntity accessPoint : accessPoints) {
            String accessPointType = accessPoint.getType();
            if (accessPointType.equals(radAccessPointType)) {
                jobLogger.log(Level.INFO, "MAP has already a RAD access point : "  + accessPoint.getName());
                radAccessPoint = accessPoint;
                break;
            }
            else if (accessPointType.equals(cliAccessPointType)) {
                cliAccessPoint = accessPoint;
            }
        }

        // A target with neither access point type, or already with a RAD one, is left unchanged.
        if ((radAccessPoint == null) && (cliAccessPoint != null)) {
            TargetProperty[] cliAccessPointProps = TargetUtils.getInstanceProperties(tmc.getTargetProperties(cliAccessPoint));
            TargetProperty[] targetProperties = getRADAccessPointProperties(cliAccessPointProps, jobLogger);
            if (targetProperties.length > 0) {
		
        			String targetName = cliAccessPoint.getName();
        			// Example: "h1/zones_cli_ap" becomes "h1/zones" and then "h1/zones_rad_ap"; a
        			// name without "_cli_ap", or starting with it, just gets "_rad_ap" appended to
        			// the whole name.
        			int index = cliAccessPoint.getName().lastIndexOf("_cli_ap");
        			if (index > 0){
        			       targetName = cliAccessPoint.getName().substring(0,index);
        			}
                String radAccessPointName = targetName + "_rad_ap";
                Map<String, EMCredential> credentials = tmc.getTargetMonitoringCredentials(cliAccessPoint);
                String emdUrl = tmc.getTargetEmdUrl(cliAccessPoint);
                // Credentials and agent URL come from the CLI access point, so both access points
                // use the same agent.
                radAccessPoint = tmc.buildAccessPoint(mapTarget, radAccessPointName, radAccessPointType, targetProperties, emdUrl, credentials);
                jobLogger.log(Level.INFO, "Will create RAD access point for : "  + mapTarget.getName());
                tocreateEntities.add(radAccessPoint);
            }
        }

    }

    /**
     * Makes sure an OS that runs in a zone or LDom has a virtual server with an OS access point,
     * queuing them when missing. The result tells processEvent whether added entities should wait
     * for an association.
     */
    boolean createVirtualServerForNewOS(ManageableEntity os, Set<ManageableEntity> toCreateEntities, TargetModelClient tmc, JobLogger jobLogger)
              throws SQLException, AssociationException, EntityException, TargetException, EmRepositoryOperationException, EmRemoteAccessException, EMCredentialException {
      // True unless a zone OS access point is queued below; every early return keeps it true.
      boolean waitForAssocOSCreatedEntities = true;
      ManageableEntity osAP;
      try {
          // An OS entity without a host or remote host access point stops here with nothing
          // queued.
          osAP = new OsHelper(tmc, jobLogger).getHostOrRemoteHostAccessPoint(os);
      }
      catch(Exception ex) {
          jobLogger.log(Level.INFO, "Unexpected (remote) host entity", ex);
          return waitForAssocOSCreatedEntities;
      }
      try {
          // A timeout or failure is only logged; the properties read next may then be incomplete.
          tmc.waitForPromote(Arrays.asList(osAP), 60000);
      } catch (Exception e) {
          jobLogger.log(Level.WARNING, "Timeout while waiting for target promotion: ", e);
      }

      TargetProperty[] osProps = tmc.getTargetProperties(osAP);
      if (doDebug) {
          for (TargetProperty prop : osProps) {
              jobLogger.log(Level.INFO, "OS Property: [" + prop.getName() + "]\tvalue: [" + prop.getValue() + "]");
          }
        }

        // An OS that is neither a zone nor an LDom needs no virtual server.
        if (!VirtualPlatformHelper.isZoneLDomVirtualServer(osProps)) {
          if (doDebug) {
            jobLogger.log(Level.INFO, "Not a Zone os LDom Virtual Server");
          }
          return waitForAssocOSCreatedEntities;
        }

        // A global zone server here means the OS belongs to a zones platform; every other case
        // here is treated as an LDom guest.
        boolean isZonesVirtualPlatform = VirtualPlatformHelper.isGlobalZoneServer(osProps);

        if (!isZonesVirtualPlatform) {
          if (doDebug) {
            jobLogger.log(Level.INFO, "Not a Solaris Zones Virtual Platform");
          }
          try
          {
            // For LDom guests the method first waits a bounded time for a deployed_on association
            // so an existing virtual server can be found below; a failure is only logged.
            tmc.waitForAssociate(os, "deployed_on", null, 10000);
          }
          catch (Exception e) {
            jobLogger.log(Level.INFO, "Caught exception waiting for a virtual server deployed on : " + TargetUtils.toString(os), e);
          }
        }
        
        if (doDebug) {
            jobLogger.log(Level.INFO, "Retrieving the Virtual Server Guest Name");
        }

        // The guest name, when present, becomes the display name of a newly built virtual server.
        String guestName = VirtualPlatformHelper.getOsVirtualServerName(osProps);
        
        jobLogger.log(Level.INFO, "Got guestName ["+guestName+ "] for OS [ "+TargetUtils.toString(os));

        String targetType = "oracle_si_virtual_server_map";
        boolean isLDom = VirtualPlatformHelper.isLDomVirtualServer(osProps);

        // Example: an LDom OS reporting UUID u1 maps to "/ldoms/u1", with access point
        // "/ldoms/u1_os_ap"; a zone maps to "/zones/u1".
        String targetName = (isLDom?"/ldoms/":"/zones/") + VirtualPlatformHelper.getOsServerUuid(osProps);

        String accessPointTargetType = "oracle_si_virtual_server_os";
        String accessPointName = targetName + "_os_ap";

        String emdUrl = tmc.getTargetEmdUrl(osAP);
        Map<String, EMCredential> credentials = tmc.getTargetMonitoringCredentials(osAP);

        boolean virtualServerOSAcessPointCreationNeeded = false;

        String[] propertyNames = null;

        // An already associated virtual server is reused instead of creating a new one.
        ManageableEntity parent = tmc.getAssociatedTarget(os, "deployed_on", "oracle_si_virtual_server_map", null, propertyNames);
        ManageableEntity accessPoint = null;

        if (parent != null) {
          jobLogger.log(Level.INFO, "Found associated virtual server : " + TargetUtils.toString(parent));
          // For an existing virtual server, only LDom guests get an OS access point, and only when
          // it has none yet; a zone guest with a virtual server gets nothing.
          if (!isZonesVirtualPlatform) {
            accessPoint = tmc.getAccessPoint(parent, "oracle_si_virtual_server_os");
            virtualServerOSAcessPointCreationNeeded = accessPoint == null;

            if (!virtualServerOSAcessPointCreationNeeded) {
              jobLogger.log(Level.INFO, "Found associated virtual server access point of type oracle_si_virtual_server_os : " + TargetUtils.toString(accessPoint));

            }

          }

        }
        else
        {
          // With no associated virtual server, a new one is built in memory and reaches the model
          // with its queued access point.
          virtualServerOSAcessPointCreationNeeded = true;

          parent = new ManageableEntity("oracle_si_virtual_server_map", targetName);

          if (guestName != null) {
              parent.setDisplayName(guestName);
          }

        }


        if (virtualServerOSAcessPointCreationNeeded) {
          jobLogger.log(Level.INFO, "Will create virtual server OS access point : " + accessPointName);
          // For a plain host the local host dispatch URL property is added before the properties
          // are copied to the new access point.
          if ("host".equals(osAP.getType())){
              osProps = TargetUtils.addLocalHostDispatchURLProperty(osProps);
          }
          accessPoint = tmc.buildAccessPoint(parent, accessPointName, accessPointTargetType, osProps, emdUrl, credentials);
          toCreateEntities.add(accessPoint);
          // Example: a zone OS queued here returns false, so processEvent adds it without waiting;
          // an LDom OS returns true.
          waitForAssocOSCreatedEntities = !isZonesVirtualPlatform;
        }

      return waitForAssocOSCreatedEntities;
    }
    
    /**
     * Marks the virtual server's OS access point as preferred ("1") only when it is the sole
     * access point, and as not preferred ("0") otherwise. Without an OS access point nothing is
     * written.
     */
    private void updatePreferredVirtualServerAccessPoint(ManageableEntity parentEntity, 
                                                         TargetModelClient tmc, JobLogger jobLogger) {
        
        List<ManageableEntity> accessPoints = null;
        try {
            // A failure leaves accessPoints null, and nothing is changed.
            accessPoints = tmc.getAccessPoints(parentEntity);
        } catch (Exception e) {
            jobLogger.log(Level.FINEST,
                          "Could not get access points for " + TargetUtils.toString(parentEntity));
        }
        if (accessPoints != null) {
            ManageableEntity virtualServerOsAccessPoint = null;
            for (ManageableEntity accessPoint: accessPoints) {
                if ("oracle_si_virtual_server_os".equals(accessPoint.getType())) {
                    virtualServerOsAccessPoint = accessPoint;
                    break;
                }
            }
            if (virtualServerOsAccessPoint != null) {
                // Example: access points {os, zone} set is_preferred to "0"; access points {os}
                // set it to "1".
                if (accessPoints.size() > 1) {
                    try {
                        // Write failures are only logged, so one bad write does not abort the
                        // event.
                        tmc.putTargetProperty(virtualServerOsAccessPoint, "is_preferred", "0");
                     } catch (Exception e) {
                        jobLogger.log(Level.WARNING, "Failed to unset preferred access point " + TargetUtils.toString(virtualServerOsAccessPoint), e);
                     }
                     return;
                } 
                try {
                   tmc.putTargetProperty(virtualServerOsAccessPoint, "is_preferred", "1");
                   jobLogger.log(Level.INFO, 
                                 VirtualizationEventProcessor.class.getSimpleName() + ": Preferred Virtual Server Access Point is " + TargetUtils.toString(virtualServerOsAccessPoint));
                } catch (Exception e) {
                    jobLogger.log(Level.WARNING, "Failed to set preferred access point " + TargetUtils.toString(virtualServerOsAccessPoint), e);
                }
            }
        }
    }
    
    /**
     * Delete access points or entities on disassociation of a virtual server from the OS target
     * @param os
     * @param virtualServer
     * @param toDeleteEntities
     * @param tmc
     * @param jobLogger
     */
    void deleteAccessPointOnVirtualServerOSAssociationLost(ManageableEntity os, ManageableEntity virtualServer, Set<ManageableEntity> toDeleteEntities, TargetModelClient tmc, JobLogger jobLogger)
            throws SQLException, AssociationException, EntityException, TargetException, EmRepositoryOperationException, EmRemoteAccessException, EMCredentialException {
        // Decides what to remove when an OS loses its deployed_on association to a virtual server:
        // the virtual server, one of its access points, a platform, a physical server, its access
        // points, or a remote host.
        boolean isGlobalZone = false;
        ManageableEntity parentToDelete = null;
        ManageableEntity childToDelete = null;
        
        String parentAccessPointEmdURL = null;
        
        // A null access point list counts as zero, which leads to the remote host branch at the
        // end.
        List<ManageableEntity> virtualServerAccessPoints = tmc.getAccessPoints(virtualServer);
        int virtualServerAccessPointsNumber = (virtualServerAccessPoints==null)? 0 : virtualServerAccessPoints.size();
        
        if (virtualServerAccessPointsNumber > 0) {
            
            // An OS access point may be chosen and later overridden, because the loop goes on past
            // it until the sole-access-point case or a global zone access point.
            for (ManageableEntity e : virtualServerAccessPoints) {
                if ("oracle_si_virtual_server_os".equals(e.getType())) {
                    parentAccessPointEmdURL = tmc.getTargetEmdUrl(e);
                    // Example: a virtual server whose only access point is the OS one is removed
                    // whole; with more access points, just the OS access point is chosen.
                    if (virtualServerAccessPointsNumber == 1) {
                        // deleting the zone LDom as there is only registered access 
                        // point for the virtual server
                        parentToDelete = virtualServer;
                        break;
                    }
                    // deleting this access point as not the only one for the parent
                    parentToDelete = e;
                } else if ("oracle_si_virtual_server_zone".equals(e.getType())) {
                    // The zone access point is checked for the platform manager flag, which marks
                    // the global zone.
                    TargetProperty[] zoneProps = tmc.getTargetProperties(e);
                    isGlobalZone = Boolean.parseBoolean(TargetUtils.getTargetPropertyValue("is.virtual.platform.manager", zoneProps));
                    if (isGlobalZone) {
                        // destroy the global zone association to the virtual platform,
                        // as a destroy will cascade all sub components 
                        parentToDelete = null;
                        parentAccessPointEmdURL = null;
                        break;
                    }
                }
            }
            
            // For a global zone the removal moves up to its platform, and from there to the server
            // or virtual server the platform is deployed on.
            if (isGlobalZone) {
                VirtualPlatformHelper vph = new VirtualPlatformHelper(tmc);
                List<ManageableEntity> virtualPlatforms = vph.getVirtualPlatformsFromVirtualServer(virtualServer);
                int vpNumber = (virtualPlatforms==null)? 0 : virtualPlatforms.size();
                
                // Any count other than one platform is only logged, and nothing further is chosen.
                if (vpNumber == 1) {
                    ManageableEntity virtualPlatform = virtualPlatforms.iterator().next();
                    ManageableEntity primaryLDom = null;
                    
                    // Parents are the targets the platform is deployed on; the first matching one
                    // decides.
                    List<ManageableEntity> parents = tmc.getAssociates(virtualPlatform, "deployed_on");
                    if (parents != null) {
                        for (ManageableEntity entity : parents) {
                            // A physical server parent makes the server and the platform
                            // candidates for removal.
                            if ("oracle_si_server_map".equals(entity.getType())) {
                                    parentToDelete = entity;
                                    childToDelete = virtualPlatform;
                                    break;
                            }
                            else if ("oracle_si_virtual_server_map".equals(entity.getType())) {
                                    // A virtual server parent means the global zone runs inside an
                                    // LDom guest; its access points decide what goes.
                                    List<ManageableEntity> accessPoints = tmc.getAccessPoints(entity);
                                    int accessPointsNumber = (accessPoints==null)? 0 : accessPoints.size();
                                    for (ManageableEntity accessPoint : accessPoints) {
                                        if ("oracle_si_virtual_server_os".equals(accessPoint.getType())) {
                                             parentAccessPointEmdURL = tmc.getTargetEmdUrl(accessPoint);
                                             // The sole OS access point means the whole parent
                                             // virtual server is removed; otherwise just that OS
                                             // access point is removed together with the platform.
                                             if (accessPointsNumber == 1) {
                                                 parentToDelete = entity;
                                                 childToDelete = null;
                                                 break;
                                             }
                                             parentToDelete = accessPoint;
                                             childToDelete = virtualPlatform;
                                        } else if ("oracle_si_virtual_server_ldom".equals(accessPoint.getType())) {
                                        	// A platform manager LDom access point marks the
                                        	// primary domain, which sends the walk one level
                                        	// higher, to the LDoms platform and its physical
                                        	// server.
                                        	TargetProperty[] vsProps = tmc.getTargetProperties(accessPoint);
                                        	boolean isPrimaryLDom = Boolean.parseBoolean(TargetUtils.getTargetPropertyValue("is.virtual.platform.manager", vsProps));
                                            if (isPrimaryLDom) {
                                                    // destroy the LDom virtual server association to the virtual platform,
                                                    // as a destroy will cascade all sub components
                                                parentToDelete = null;
                                                parentAccessPointEmdURL = null;
                                                childToDelete = null;
                                                primaryLDom = entity;
                                                break;
                                                }
                                            }
                                        }
                                    }
                            }
                        // Example: a global zone in the primary domain leads from the primary
                        // domain to its single LDoms platform, then to the physical server, which
                        // with that platform becomes the removal candidate.
                        if (primaryLDom != null) {
                            // case of a primary LDom, we need to traverse up to the server
                            virtualPlatforms = vph.getVirtualPlatformsFromVirtualServer(primaryLDom);
                            vpNumber = (virtualPlatforms==null)? 0 : virtualPlatforms.size();
                            
                            if (vpNumber == 1) {
                                virtualPlatform = virtualPlatforms.iterator().next();
                                String[] expectedProps = null;
                                // With no server found the warning is logged and nothing is
                                // removed from this branch.
                                ManageableEntity server = tmc.getAssociatedTarget(virtualPlatform, "deployed_on", "oracle_si_server_map", null, expectedProps);
                                if (server != null) {
                                    parentToDelete = server;
                                    childToDelete = virtualPlatform;
                                } else {
                                    jobLogger.log(Level.WARNING, "Found no server associated to virtual platform : " + virtualPlatform.getName());
                                }
                            } else {
                                jobLogger.log(Level.WARNING, "Expected one virtual platform associated to primary domain, got : " + vpNumber);
                            }
                        }
                        } else {
                                jobLogger.log(Level.WARNING, "Found no parent for virtual platform " + virtualPlatform.getName());
                            }
                    } else {
                        jobLogger.log(Level.WARNING, "Expected one virtual platform associated to global zone, got : " + vpNumber);
                }
            }
            // Removing a physical server depends on its service processor: if the server has an SP
            // access point, the server stays and only its OS, HMP and LDom access points plus the
            // platform are removed.
            if ((parentToDelete != null) && ("oracle_si_server_map".equals(parentToDelete.getType()))) {
                List<ManageableEntity> accessPoints = tmc.getAccessPoints(parentToDelete);
                ManageableEntity osAccessPoint = null;
                ManageableEntity ldomAccessPoint = null;
                ManageableEntity hmpAccessPoint = null;
                ManageableEntity spAccessPoint = null;
                // Access points are sorted by type; for an ILOM type the dispatch URL decides
                // between HMP and service processor.
                for (ManageableEntity accessPoint : accessPoints) {
                    if ("oracle_si_server_os".equals(accessPoint.getType())) {
                        osAccessPoint = accessPoint;
                    }
                    else if ("oracle_si_server_ldom".equals(accessPoint.getType())) {
                        ldomAccessPoint = accessPoint;
                        }
                    else if ("oracle_si_server_ilom".equals(accessPoint.getType())) {
                        // An ILOM access point whose dispatch URL is null or does not start with
                        // "hmp" counts as a service processor.
                        String dispatchUrl = TargetUtils.getTargetPropertyValue("dispatch.url", tmc.getTargetProperties(accessPoint));
                        if ((dispatchUrl != null) && (dispatchUrl.startsWith("hmp"))){
                            hmpAccessPoint = accessPoint;
                        }
                        else {
                            spAccessPoint = accessPoint;
                        }
                    }
                }
                
                // Example: a server with OS, LDom and SP access points loses its OS and LDom
                // access points and its platform; the SP access point and the server remain.
                if (spAccessPoint != null) {
                	jobLogger.log(Level.INFO, "Server has SP access point : "  + parentToDelete.getName());
                	if (osAccessPoint != null) {
                		jobLogger.log(Level.INFO, "Deleting Server OS access point as its global zone OS was deleted : "  + osAccessPoint.getName());
                            tmc.updateEntityGuid(osAccessPoint);
                		toDeleteEntities.add(osAccessPoint);
                	}
                	if (hmpAccessPoint != null) {
                		jobLogger.log(Level.INFO, "Deleting Server HMP access point as its global zone OS was deleted : "  + hmpAccessPoint.getName());
                            tmc.updateEntityGuid(hmpAccessPoint);
                		toDeleteEntities.add(hmpAccessPoint);
                	}
                	if (ldomAccessPoint != null) {
                		jobLogger.log(Level.INFO, "Deleting Server ldom access point as its global zone OS was deleted : "  + ldomAccessPoint.getName());
                            tmc.updateEntityGuid(ldomAccessPoint);
                		toDeleteEntities.add(ldomAccessPoint);
                	}
                	if (childToDelete != null) {
                		jobLogger.log(Level.INFO, "Deleting Virtual Platform as its global zone OS was deleted : "  + childToDelete.getName());
                            tmc.updateEntityGuid(childToDelete);
                		toDeleteEntities.add(childToDelete);
                	}
                	return;
                }
                
                // Without an SP access point the whole server is removed; the platform is not
                // queued separately here.
                jobLogger.log(Level.INFO, "Deleting Server as its global zone OS was deleted : " + parentToDelete.getName());
                tmc.updateEntityGuid(parentToDelete);
                toDeleteEntities.add(parentToDelete);
                return;

            } else if (parentToDelete != null) {

                // A parent other than a physical server is removed only through its access points
                // on the agent URL recorded earlier.
                StringBuilder msg = new StringBuilder("Removing access points on agent ");
                msg.append(parentAccessPointEmdURL);
                msg.append(" as target ");
                msg.append(parentToDelete.getName());
                msg.append(" is not anymore associated to a host on this agent");
                jobLogger.log(Level.INFO, msg.toString());
                tmc.updateEntityGuid(parentToDelete);
                // Only access points on that agent are queued, so any through other agents remain.
                List<ManageableEntity> accessPoints = tmc.getAccessPoints(parentToDelete, parentAccessPointEmdURL);
                toDeleteEntities.addAll(accessPoints);

            } 
            
            // A platform chosen along with a non-server parent is removed too.
            if (childToDelete != null) {
                jobLogger.log(Level.INFO, "Deleting entity as not anymore associated to a host : "  + childToDelete.getName());
                tmc.updateEntityGuid(childToDelete);
                toDeleteEntities.add(childToDelete);
            }
        } else if ("oracle_si_host_remote".equals(os.getType())) {
            // A virtual server without access points leaves only the remote host OS to examine; a
            // plain host OS is kept.
            List<ManageableEntity> osAccessPoints = tmc.getAccessPoints(os);
            if ((osAccessPoints == null) || (osAccessPoints.isEmpty())) {
                jobLogger.log(Level.INFO, "Deleting remote host as it lost all its access points "  + TargetUtils.toString(os));
                toDeleteEntities.add(os);
            } else {
                // The first remote SSH access point decides; without one the remote host is kept.
                ManageableEntity remoteHostAP = null;
                for (ManageableEntity e : osAccessPoints) {
                    if ("oracle_si_host_remote_ssh".equals(e.getType())) {
                        remoteHostAP = e;
                        break;
                    }
                }
                if (remoteHostAP == null) {
                    jobLogger.log(Level.INFO, "No remote host access point for " + TargetUtils.toString(os));
                    return;
                }
                TargetProperty[] osProps = tmc.getTargetProperties(remoteHostAP);
                // The remote host is removed only if its properties still describe a zone or LDom
                // guest; a remote host of any other kind is kept.
                if (VirtualPlatformHelper.isZoneLDomVirtualServer(osProps)) {
                    jobLogger.log(Level.INFO, "Will delete remote host not anymore associated to a virtual server : " + os.getName());
                    toDeleteEntities.add(os);
                }
            }
        }
    }
    
    /**
     * Ensures a virtual server has CLI and, for zones, RAD access points on the platform's agent,
     * copied from the platform's access points. Nothing is queued for an access point that already
     * exists on that agent.
     */
    void createVirtualServersAccessPointFromVPAccessPoint(ManageableEntity virtualServer, ManageableEntity virtualPlatformCLIAccessPoint, ManageableEntity virtualPlatformRADAccessPoint,
                                                                     String emdURL, String cliAccessPointType, String radAccessPointType, 
                                                                     String virtualServerIdentifier, String primaryVirtualServerIdentifier, 
                                                                     Set<ManageableEntity> toCreateEntities, TargetModelClient tmc, JobLogger jobLogger) throws EntityException, EMCredentialException, SQLException {
        String apNamePrefix;
        // The prefix is chosen from the CLI access point type passed in: zone types get
        // "zone_id_", anything else "ldom_id_".
        if ("oracle_si_virtual_server_zone".equals(cliAccessPointType)) {
            apNamePrefix = "zone_id_";
        } else {
            apNamePrefix = "ldom_id_";
        }
        // Failure to read the existing access point's agent URL is logged and treated as no access
        // point, so a new one is queued.
        ManageableEntity cliAccessPoint = tmc.getAccessPoint(virtualServer, cliAccessPointType);
        String apEmdURL = null;
        if (cliAccessPoint != null) {
            try {
                apEmdURL = tmc.getTargetEmdUrl(cliAccessPoint);
            } catch (Exception ex) {
                jobLogger.log(Level.FINE, "ERROR getting EMD URL for access point " + cliAccessPoint.getName(), ex);
                }
        }
        // Example: a zone guest u1 whose CLI access point is on another agent, or missing, gets
        // "zone_id_u1_cli_ap" on the platform's agent.
        if ((apEmdURL == null) || !apEmdURL.equals(emdURL)) {

            String accessPointName = apNamePrefix + virtualServerIdentifier + "_cli_ap";
            cliAccessPoint = buildVirtualServerAccessPointFromVPAccessPoint(virtualServer, virtualPlatformCLIAccessPoint, emdURL, virtualServerIdentifier, accessPointName, cliAccessPointType, tmc);
            StringBuilder msg = new StringBuilder("Will create virtual server CLI access point : ");
            msg.append(accessPointName);
            msg.append(" for ");
            msg.append(virtualServer.getName());
            jobLogger.log(Level.INFO, msg.toString());
            toCreateEntities.add(cliAccessPoint);
        }
        
        // The RAD access point needs a platform RAD access point and is never made for the global
        // zone; when primaryVirtualServerIdentifier is null every guest qualifies.
        if (virtualPlatformRADAccessPoint != null && !(virtualServerIdentifier.equals(primaryVirtualServerIdentifier))) {
            ManageableEntity radAccessPoint = tmc.getAccessPoint(virtualServer, radAccessPointType);
            apEmdURL = null;
            if (radAccessPoint != null) {
                try {
                    apEmdURL = tmc.getTargetEmdUrl(radAccessPoint);
                } catch (Exception ex) {
                    jobLogger.log(Level.FINE, "ERROR getting EMD URL for access point " + radAccessPoint.getName(), ex);
                }
            }       
            // Example: a zone guest u1 lacking a RAD access point on this agent gets
            // "zone_id_u1_rad_ap".
            if ((apEmdURL == null) || !apEmdURL.equals(emdURL)) {

                String accessPointName = apNamePrefix + virtualServerIdentifier + "_rad_ap";
                radAccessPoint = buildVirtualServerAccessPointFromVPAccessPoint(virtualServer, virtualPlatformRADAccessPoint, emdURL, virtualServerIdentifier, accessPointName, radAccessPointType, tmc);
                StringBuilder msg = new StringBuilder("Will create RAD access point : ");
                msg.append(accessPointName);
                msg.append(" for ");
                msg.append(virtualServer.getName());
                jobLogger.log(Level.INFO, msg.toString());
                toCreateEntities.add(radAccessPoint);
            }
        }
        
    }

    /**
     * Builds, without queuing, a virtual server access point from a platform access point's
     * instance properties and credentials.
     */
    ManageableEntity buildVirtualServerAccessPointFromVPAccessPoint(ManageableEntity virtualServer, ManageableEntity virtualPlatformAccessPoint, String emdUrl,
                                                                                        String virtualServerIdentifier, String accessPointName, String accessPointType, TargetModelClient tmc)
                                                                                        throws EntityException, EMCredentialException, SQLException {

        TargetProperty[] virtualPlatformProps = TargetUtils.getInstanceProperties(tmc.getTargetProperties(virtualPlatformAccessPoint));
        Map<String,EMCredential> credentials = tmc.getTargetMonitoringCredentials(virtualPlatformAccessPoint);
        
        List<TargetProperty> properties = new ArrayList<TargetProperty>();
        
        properties.addAll(Arrays.asList(virtualPlatformProps));
        
        // The added property names which guest the access point points to; all other properties
        // are copied from the platform access point.
        properties.add(new TargetProperty("virtual.server.identifier", virtualServerIdentifier));

        // The access point is placed on the given agent URL, not necessarily the platform access
        // point's own agent.
        return tmc.buildAccessPoint(virtualServer, accessPointName, accessPointType, properties.toArray(new TargetProperty[properties.size()]), emdUrl, credentials);
    }

    /**
     * Returns the first access point listed for the target, or null with a log message when it has
     * none.
     */
    public ManageableEntity getAccesPointEntity(ManageableEntity vp, TargetModelClient tmc, JobLogger jobLogger) throws InvalidEntityException, SQLException
    {
        List<ManageableEntity> aps = tmc.getAccessPoints(vp);

        if (aps.isEmpty()) {
            virtLog(jobLogger,"getAccesPointEntity: No access point for: " + TargetUtils.toString(vp));
            return null;
        }

        ManageableEntity vp_ap = aps.iterator().next();

        return vp_ap;
    }

    /**
     * Example: virtLog(logger, "Got ", "x") logs "### VirtualizationEventProcessor: [Got x] ##" at
     * INFO; a null argument is appended as "null".
     */
    public void virtLog(JobLogger jobLogger, String... args) {
        StringBuilder sb = new StringBuilder(PROCESSOR_NAME);
            for(String arg : args) {
                sb.append(arg);
        }
        sb.append("] ##");
        jobLogger.log(Level.INFO, sb.toString());
    }
  
    /**
     * Convenience form that logs through the context's job logger.
     */
    public void virtLog(SiEventProcessContext ctx, String... args) {

        virtLog(ctx.getLogger(),args);

    }
    /**
     * Suffixes appended by buildVPlaformDisplayName; each begins with a space to separate it from
     * the host name.
     */
    final private String ZONES_VPLAT_DISPLAY_NAME = " (Solaris Zones Virtual Platform)";
    final private String LDOMS_VPLAT_DISPLAY_NAME = " (OVM SPARC Virtual Platform)";

    /**
     * Builds a platform display name from the host part of a node name plus the suffix for its
     * kind.
     */
    private String buildVPlaformDisplayName(String nodeName, boolean isLDoms){

        String rootName = nodeName;

        // A null or empty node name gives the suffix alone, starting with its space.
        if((nodeName == null) || (nodeName.isEmpty())){
            return (isLDoms?LDOMS_VPLAT_DISPLAY_NAME:ZONES_VPLAT_DISPLAY_NAME);
        }

        // Example: "h1/server/x" keeps "h1" and becomes "h1" plus the zones suffix; a name
        // starting with "/server" is kept whole, since the index must be above zero.
        if(nodeName.indexOf("/server") > 0){
            rootName=nodeName.substring(0, nodeName.indexOf("/server"));
        }

        StringBuilder sb = new StringBuilder(rootName);

        if(isLDoms){
            sb.append(LDOMS_VPLAT_DISPLAY_NAME);    
        } else {
            sb.append(ZONES_VPLAT_DISPLAY_NAME);
        }

        return sb.toString();
    }

    /**
     * Delete one access point on a VirtualServerTarget on disassociation from one VirtualPlatformTarget
     * @param virtualServer
     * @param virtualPlatform
     * @param ctx
     * @param toDestroyEntities
     */
    private void deleteVSAccessPointsOnVPDisassociation(ManageableEntity virtualServer, ManageableEntity virtualPlatform, SiEventProcessContext ctx, Set<ManageableEntity> toDestroyEntities) throws AssociationException, SQLException, InvalidEntityException {

        // Removes a virtual server's access points on the agent of the platform it just left,
        // keeping those on agents that still reach it through another platform.
        TargetModelClient tmc = ctx.getTargetModelClient();
        VirtualPlatformHelper vph = new VirtualPlatformHelper(tmc);

        // find the registered Virtual Platform emd urls with access points,
        // they are the emd urls for which we need to keep virtual server APs
        List<ManageableEntity> vps = vph.getVirtualPlatformsFromVirtualServer(virtualServer);
        // Agents that must keep their access points: one URL per platform still associated, taken
        // from that platform's first access point.
        List<String> emdURLToKeep = new ArrayList<String>();
        // A platform without access points, or whose URL is null or empty, adds nothing to the
        // keep list.
        for (ManageableEntity vp : vps) {
            List<ManageableEntity> vpAps = tmc.getAccessPoints(vp);
            if ((vpAps !=null) && (vpAps.size() > 0)) {
                ManageableEntity ap = vpAps.get(0);
                String emdURL = null;
                try {
                    emdURL = tmc.getTargetEmdUrl(ap);
                } catch (EntityException e) {
                    ctx.getLogger().log(Level.FINE, "ERROR getting EMD URL for access point " + ap.getName(), e);
                }
                if ((emdURL != null) && !emdURL.isEmpty()) {
                    emdURLToKeep.add(emdURL);
                }
            }
        }
        // find the emd url we want to remove access point for.
        // - if the VP possesses an AP, use the AP emd url
        // - if the VP does not possess an AP, then find an AP on this virtual server with an emd url different from those
        // for which we need to keep virtual server APs
        String emdURLToRemove = null;
        // The agent of the platform that was left is preferred; it comes from that platform's
        // zones or LDoms access point, if one remains.
        List<ManageableEntity> vpAps = tmc.getAccessPoints(virtualPlatform);
        if (vpAps != null) {
            for (ManageableEntity ap : vpAps) {
                if ("oracle_si_virtual_platform_zones".equals(ap.getType()) || "oracle_si_virtual_platform_ldoms".equals(ap.getType())) {
                    try {
                        emdURLToRemove = tmc.getTargetEmdUrl(ap);
                        if (emdURLToRemove != null) {
                            break;
                        }
                    } catch (Exception e) {
                        ctx.getLogger().log(Level.INFO, "Failed to get EMD URL of " + ap.getName());
                    }
                }
            }
        }
        List<ManageableEntity> aps = tmc.getAccessPoints(virtualServer);
        // Fallback: the first LDom or zone access point on the virtual server whose agent is not
        // in the keep list names the agent to clear.
        if (emdURLToRemove == null) {
            for (ManageableEntity ap : aps) {
                String targetType= ap.getType();
                if ("oracle_si_virtual_server_ldom".equals(targetType) || "oracle_si_virtual_server_zone".equals(targetType)) {
                    try {
                        String emdURL = tmc.getTargetEmdUrl(ap);
                        // A URL that could not be read is skipped through the catch, so it never
                        // becomes the agent to clear.
                        if (!emdURLToKeep.contains(emdURL)){
                            emdURLToRemove = emdURL;
                            break;
                        }
                    } catch (EntityException e) {
                        ctx.getLogger().log(Level.FINE, "ERROR getting EMD URL for access point " + ap.getName(), e);
                    }
                }
            }
        }
        boolean apRemoved=false;
        if (emdURLToRemove != null) {
            
            // Every access point on that agent is removed, whatever its type, so the virtual
            // server is no longer monitored through it.
            for(ManageableEntity ap : aps){
                try {
                    String emdURL = tmc.getTargetEmdUrl(ap);
                    if (emdURLToRemove.equals(emdURL)) {
                        StringBuilder msg = new StringBuilder("Removing access point ");
                        msg.append(ap.getName());
                        msg.append(" as not associated to a Virtual Platform on agent ");
                        msg.append(emdURL);
                        ctx.getLogger().log(Level.INFO, msg.toString());
                        toDestroyEntities.add(ap);
                        apRemoved=true;
                    }

                } catch (EntityException e) {
                    ctx.getLogger().log(Level.FINE, "ERROR getting EMD URL for access point " + ap.getName(), e);
                }
            }
        }
        // The refresh runs only when access points were removed and another platform still reaches
        // the virtual server, so the remaining agent collects its config again.
        if (apRemoved && (!emdURLToKeep.isEmpty())) {
            
            ctx.getLogger().log(Level.INFO, "Configure refreshing " + TargetUtils.toString(virtualServer));
            DefaultProcessEventJobHelper.refreshTarget(ctx, virtualServer, Arrays.asList("oracle_si_virtual_server_config", 
                                                          "correlation_identifier", 
                                                          "oracle_si_virtual_server_domain_config", 
                                                          "oracle_si_virtual_server_os_config")); 

        }

    }
}
