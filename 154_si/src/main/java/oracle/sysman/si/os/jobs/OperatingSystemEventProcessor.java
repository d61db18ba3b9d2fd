package oracle.sysman.si.os.jobs;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.TimedOutException;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.model.tgtctls.state.VersionCategoriesData;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.si.common.jobs.cmd.NmrStatusChangeTriggerCmd;
import oracle.sysman.si.common.jobs.event.DefaultProcessEventJobHelper;
import oracle.sysman.si.common.jobs.event.SiAssocEvent;
import oracle.sysman.si.common.jobs.event.SiConfigChangeEvent;
import oracle.sysman.si.common.jobs.event.SiDeployEvent;
import oracle.sysman.si.common.jobs.event.SiEventProcessContext;
import oracle.sysman.si.common.jobs.event.SiEventProcessor;
import oracle.sysman.si.common.jobs.event.SiPropertyChangeEvent;
import oracle.sysman.si.common.jobs.event.SiTargetEvent;
import oracle.sysman.si.common.jobs.utils.TargetUtils;
import oracle.sysman.si.os.jobs.utils.OsHelper;

/**
 * An {@link SiEventProcessor} implementation which handles
 * target events on SI Host targets and can autopromote monitoring to the parent server,
 * once it has been determined if the SI Host is a zone or LDOM.
 */
public class OperatingSystemEventProcessor implements SiEventProcessor {

  /**
   * Access point suffix.
   */
  public final static String TARGET_AP = "_ap";

  /**
   * Dynamic target property value indicating the target property has not been set yet.
   */
  public final static String UNDEFINED_PROPERTY_VALUE = "UNDEFINED";

  /**
   * Dynamic target property indicating that the Host is running on a virtual server.
   */
  public final static String VIRTUAL_SERVER_PROPERTY = "os.virtual.server";
  
  /**
   * Dynamic target property indicating that the OS is running on a LDom virtual platform.
   */
  public final static String VIRTUAL_PLATFORM_LDOMS_PROPERTY = "os.virtual.platform.ldom";

  /**
   * Dynamic target property indicating that the OS is running on a Zone on the virtual platform.
   */
  public final static String VIRTUAL_PLATFORM_ZONES_PROPERTY = "os.virtual.platform.zone";

  /**
   * Boot time target property.
   */
  public final static String BOOT_TIME_PROPERTY = "Boottime";
  
  /**
   * OS name Dynamic target property.
   */
  public final static String OS_NAME_PROPERTY = "os.name";
  
  /**
   * Linux OS name.
   */
  public final static String LINUX_OS_NAME = "Linux";
  
  /**
   * Solaris OS name.
   */
  public final static String SOLARIS_OS_NAME = "SunOS";
  
  /** Logger for this class */
  protected static Logger logger = Logger.getLogger(OperatingSystemEventProcessor.class);

 /**
  * Time (5 minutes) we'll wait for the host access point to be promoted before we time out. 
  */
  final static int WAIT_FOR_ACCESS_POINT_PROMOTE_TIMEOUT = 5 * 60 * 1000;

  /*********************************************************************************
   * PRIVATE STATIC DATA
   *********************************************************************************/

  /**
   * Number of retries to get an agent.
   */
  private static final int AGENT_FETCH_NUM_RETRIES = 5;
  
  /**
   * Amount of time (ms) to wait between retries to get an agent.
   */
  private static final int AGENT_FETCH_WAIT_BETWEEN_RETRIES_MILLIS = 10000;
  
  /**
   * Number of retries to get the HMP configuration when processing a target update.
   */
  private static final int HMP_CONFIG_FETCH_NUM_RETIES = 4;
  
  /**
   * This multiplier is used to increment sleep time when attempting to read HMP configuration.
   */
  private static final int WAIT_TIME_MULTIPLIER = 2;
  
  /******************************************************************************
   * SiEventProcessor INTERFACE METHODS                                         *
   ******************************************************************************/

  @Override
  public void preProcessEvents(List<SiTargetEvent> evts, SiEventProcessContext ctx) {
  }

  @Override
  public void postProcessEvents(List<SiTargetEvent> evts, SiEventProcessContext ctx) {
  }
  
  @Override
  public void processEvent(final SiTargetEvent evt, SiEventProcessContext ctx) {

	  try {

		  // Set of entities that will be added to the SI global topology
		  ///////////////////////////////////////////////////////////////
		  final Set<ManageableEntity> tocreateEntities = new LinkedHashSet<ManageableEntity>();

		  // Set of entities that will have be be removed from the SI global topology
		  ///////////////////////////////////////////////////////////////////////////
		  final Set<ManageableEntity> todestroyEntities = new LinkedHashSet<ManageableEntity>();

		  final ManageableEntity src = evt.getTarget();
		  ctx.getLogger().log(Level.INFO, "OperatingSystemEventProcessor: processing event for target type " + src.getType());

		  // Only local and remote SI host targets are handled. Events for any other type are
		  // ignored before any work is done.
		  if (!isOfType(src, "oracle_si_host_remote") &&
			  !isOfType(src, "host")) {
			  return;
		  }

		  if (SiTargetEvent.SiEventType.TARGET_DISASSOCIATION.equals(evt.getType())) {
			  final SiAssocEvent assocEvt = (SiAssocEvent) evt;
			  // The cast is valid because TARGET_DISASSOCIATION events are SiAssocEvent.
			  if (assocEvt.getAssociation().getSource().isComponent()) {
				  //ignore disassociation events on components
				  return;
			  }
		  }

		  final OsHelper helper = new OsHelper(ctx.getTargetModelClient(), ctx.getLogger());

		  String assocTypeToWait = "*";

		  ManageableEntity hostAP = null;

		  final SiTargetEvent.SiEventType evtType = evt.getType();

		  final boolean targetRegistration = SiTargetEvent.SiEventType.TARGET_REGISTRATION.equals(evtType);

		  final boolean isPluginDeployEvent = OsHelper.isPluginDeployedEvent(evt);

		  boolean doAutopromotion = false;

		  if (isPluginDeployEvent) {
			  final SiDeployEvent deployEvent = (SiDeployEvent)evt;

			  /*
			   * Get the plugin version to be deployed
			   */
			  final String plugin_version = deployEvent.getVersion();
			  final String previous_version = deployEvent.getPreviousVersion();

			  ctx.getLogger().log(Level.INFO,"OperatingSystemEventProcessor: Deployed Plugin Version:" + plugin_version + 
					  " Previous Plugin Version:" + previous_version);

			  // A null previous version marks a first deployment. Equal versions, ignoring case,
			  // mark a redeploy. These branches only log and change nothing.
			  if (previous_version == null) {
				  ctx.getLogger().log(Level.INFO,"OperatingSystemEventProcessor: Fresh Plugin deployment.");
			  }

			  else if (previous_version.compareToIgnoreCase(plugin_version) != 0){
				  ctx.getLogger().log(Level.INFO,"OperatingSystemEventProcessor: Plugin Upgrade.");
			  }

			  else {
				  ctx.getLogger().log(Level.INFO,"OperatingSystemEventProcessor: Same Plugin version re-deploy.");
			  }

			  /*
			   * Check if the dynamic properties got initialized.
			   * If not, refresh the host target dynamic properties.
			   */
			  try {

				  hostAP = helper.getHostOrRemoteHostAccessPoint(src);

				  final TargetProperty[] props = ctx.getTargetModelClient().getTargetProperties(hostAP);

				  final String isVirtualServer = TargetUtils.getTargetPropertyValue(VIRTUAL_SERVER_PROPERTY, props);

				  ctx.getLogger().log(Level.INFO,"OperatingSystemEventProcessor: Dynamic Property  os.virtual.server=" + isVirtualServer);

				  // While the dynamic properties still read UNDEFINED, processing stops after
				  // requesting a refresh. The resulting TARGET_PROPERTY_CHANGE events carry on the
				  // work, with autopromotion done on a later event once real values exist.
				  if (UNDEFINED_PROPERTY_VALUE.equalsIgnoreCase(isVirtualServer)) {

					  ctx.getLogger().log(Level.INFO, "OperatingSystemEventProcessor: Refreshing host target dynamic properties");
					  ctx.getTargetModelClient().refreshDynamicProperties(src);

					  return;

				  }
			  }
			  catch (Exception ex) {
				  ctx.getLogger().log(Level.INFO, "OperatingSystemEventProcessor: Failed to get or refresh dynamic properties",ex);
				  // Any failure while reading or refreshing properties drops the deploy event
				  // quietly instead of rethrowing.
				  return;
			  }
		  }
		  else if (SiTargetEvent.SiEventType.TARGET_METADATA_UPDATE.equals(evt.getType())) {
			  //Remove the old host url from the cache.
			  ctx.getLogger().log(Level.INFO, "TARGET_METADATA_UPDATE event called. Clearing old host url from cache");
			  // The cached host URL is keyed by target name and "host", so metadata changes drop
			  // the stale entry.
			  VersionCategoriesData.invalidate(src.getName() , "host");
		  }

		  //////////////////////////////////////////////////////  
		  //Wait for Host AP to be promoted on target registration 
		  /////////////////////////////////////////////////////// 

		  if(targetRegistration) {

			  try {

				  hostAP = helper.getHostOrRemoteHostAccessPoint(src);

			  } catch(Exception ex) {

				  // Not a valid (remote) host entity in our topology, drop the event.
				  ctx.getLogger().log(Level.INFO, "Unexpected (remote) host entity", ex);

				  return;
			  }

			  try {

				  // A timeout is only logged. Processing goes on with hostAP set, even if the
				  // access point has not been promoted yet.
				  ctx.getTargetModelClient().waitForPromote(
						  Arrays.asList(hostAP),
						  WAIT_FOR_ACCESS_POINT_PROMOTE_TIMEOUT);

			  } catch(TimedOutException e) {
				  logger.log(Level.WARNING, "Timeout while waiting access point promotion: " + e.getMessage());
			  }
		  }
		  
		  //Check if the host is remotely monitored
		  boolean onRemotelyMonitoredHost = false;		  
		  // Only the local "host" type is checked. An oracle_si_host_remote source always counts
		  // as not remotely monitored here.
		  if(isOfType(src, "host")) {			  
			  onRemotelyMonitoredHost = ctx.getTargetModelClient().isOnRemotelyMonitoredHost(src);
		  } 
		  
		  //////////////////////////////////////////////////////////////////////
		  // Host registration, plugin deploy, host update and refresh events:
		  // refresh collections and check for autopromotion
		  //////////////////////////////////////////////////////////////////////
		  if (targetRegistration ||
				  isPluginDeployEvent ||
				  OsHelper.isHostUpdateEvent(evt) ||
				  SiTargetEvent.SiEventType.TARGET_REFRESH.equals(evt.getType())) {

			  // A host on a remotely monitored host skips the agent and NMO gate entirely and goes
			  // straight to the collection refresh.
			  if(!onRemotelyMonitoredHost){
		  
				  //This host is not remotely monitored
				  //Wait until agent is ON and NMO is set before trigerring collections / autopromotion
				  if(isOfType(src, "host")){
					
					  boolean agentUp = false;
					  boolean nmoSet = false;
					  
					  //check if NMO is set on the agent
					  ManageableEntity agent = null;					  
					  try {			           
                		// Returns only a non-null agent or throws. The rethrow below then ends up
                		// in the outer catch and fails the whole event.
                		agent = getAgentWithRetries(ctx, src);
                		agentUp = ctx.getTargetModelClient().isUP(agent);
	              	} 
	              	catch (Exception e) {
	              		ctx.getLogger().log(Level.SEVERE, "Agent status could not be checked.", e);
	              		throw e;
	              	}
	              	
	              	//now check for NMO
	              	if (!agentUp){
	              		ctx.getLogger().log(Level.WARNING,
		              		"Agent is not UP, Collections refresh / autopromotion will be done later.");
	              	}
	              	else{			            	
	              		//check if NMO is set or not
	              		try {
	              			// If the NMO check fails, nmoSet stays false, so an error has the same
	              			// effect as "not set" and the event is deferred.
	              			nmoSet = ctx.getTargetModelClient().checkAgentNMOStatus(agent, true);
	              		} catch (Exception e) {
	              			ctx.getLogger().log(Level.INFO,
		              		"NMO status could not be verified on agent, assume as not set.", e);
	              		}
	              		if(!nmoSet){
	              			ctx.getLogger().log(Level.WARNING,
		              		"NMO is not set on agent, Collections refresh / autopromotion will be done later.");
	              		}
	              		else{
	              			ctx.getLogger().log(Level.INFO,"NMO is set on agent.");
	              		}
	              	}
	              	  
	              	  // Both the collection refresh and autopromotion are skipped here. The early
	              	  // return means neither runs until the waiter job re-triggers processing.
	              	  if(!agentUp || !nmoSet){
	              		  
	              		  // A manual refresh never leaves a waiter job behind. Only registration,
	              		  // deploy and update events defer their work to the NMR waiter when the
	              		  // agent is down or NMO is not set.
	              		  if(!SiTargetEvent.SiEventType.TARGET_REFRESH.equals(evt.getType())){
	              			  // Since, collections are not refreshed and autopromotion is not done, submit a job 
							  // to wait for NMO to be set.	
	              			  
	              			  final Job j = Job.createForNew(
			                          "SI_NMR_WAITER_" + src.getEntityGuid(),
			                          "SiNmrStatusChangeTrigger",
			                          "Wait for NMR configured.");
			                  j.setSystemJobType(Job.SystemJobType.RETRY);
			                  j.setSchedule(new Schedule());
			                  j.addVariables(NmrStatusChangeTriggerCmd.buildCommandParameters(src));
			                  j.setTargets(new Target[] {new oracle.sysman.emSDK.job.dtd.Target(agent.getName(), agent.getType())});
			                  try {
			                    JobManager.instance().submitJob(ctx.getConnection(), j);
			                    ctx.getLogger().log(Level.INFO, "NMR waiter job started: " + j.getJobId());
			                  } catch (SQLException e) {
			                    // the waiter job has already been submitted
			                    if (e.getErrorCode()==20401) {
			                      ctx.getLogger().log(Level.INFO, "NMR waiter job already started.");
			                    } else {
			                      throw e;
			                    }
			                  }
			                  return;
	              		  }
	              		  else{
	             
	              			  //Do not submit a job to wait for NMO if this is an manual refresh.
	              			  return;
	              			  
	              		  }
	              	  }
				  }			  
			  }			  
			  ///////////////////////////////////////////////////////
			  // Refresh config & state on Host, ie. do configure
			  //////////////////////////////////////////////////////
			  ctx.getLogger().log(Level.INFO, "Configure refreshing " + TargetUtils.toString(src));
			  DefaultProcessEventJobHelper.refreshTarget(ctx, src, 
					  Arrays.asList(new String[] 			
							  { "correlation_identifier", 
						  "oracle_si_hmp_config",
						  "ll_host_config",
						  "oracle_si_snmp_alert_config",					  
						  "Response",
						  "oracle_si_time_perf",
						  "oracle_si_cpu_perf",
						  "oracle_si_kernel_memory_perf",
						  "oracle_si_osservice_status",
						  "oracle_si_osservice_config",
						  "oracle_si_load_perf",
						  "oracle_si_swap_usage",
					  "oracle_si_swap_area_perf"}));
			  
			  /////////////////////////////
			  // Check for autopromotion...
			  //////////////////////////////
			  
			  //check if target belongs to remotely monitored host or not
			  if(onRemotelyMonitoredHost){
				  ctx.getLogger().log(Level.INFO, "No autopromotion as this host is a remotely monitored host");
			  }
			  else {

				  try {
					  int HMP_CONFIG_FETCH_WAIT_BETWEEN_RETRIES_MILLIS = 5000;
					  // Sleeps grow before each retry: 10 s, 20 s, 40 s, 80 s, 160 s. The loop
					  // runs up to five times, because the bound is inclusive of
					  // HMP_CONFIG_FETCH_NUM_RETIES. The sleep runs even after the last failed
					  // check, so a config that never appears costs about 310 s before falling
					  // through with doAutopromotion still false.
					  for(int i=0;i<=HMP_CONFIG_FETCH_NUM_RETIES;i++) {
						  if (helper.getHmpConfig(src) != null) {
							  doAutopromotion = true;
							  break;
						  }
						  // The compound assignment doubles the wait before it is used, so the
						  // first sleep is already 10 s rather than 5 s.
						  Thread.sleep(HMP_CONFIG_FETCH_WAIT_BETWEEN_RETRIES_MILLIS *= WAIT_TIME_MULTIPLIER);
					  }
				  }
				  catch(Throwable t) {
					  if (t instanceof InterruptedException) {
						  Thread.currentThread().interrupt();
					  }
					  ctx.getLogger().log(Level.WARNING, "Caught throwable trying to get HMP config: " + t.getMessage());
				  }

				  if (doAutopromotion)
					  ctx.getLogger().log(Level.INFO, "HMP config already collected, doing autopromotion on host target registration/update");
				  else
					  ctx.getLogger().log(Level.WARNING, "No server autopromotion yet as host HMP config not yet collected");
			  }
		  }

		  //////////////////////////////////////////////////////////////////////////
		  // Target property change
		  //////////////////////////////////////////////////////////////////////////
		  else if(SiTargetEvent.SiEventType.TARGET_PROPERTY_CHANGE.equals(evt.getType())){
			  final SiPropertyChangeEvent propChangeEvt = (SiPropertyChangeEvent)evt;					
			  final String propName = propChangeEvt.getName();
			  final String newValue = propChangeEvt.getNewValue();				

			  // UNDEFINED as the new value means the properties were reset by a redeploy. No
			  // collection refresh or autopromotion happens on this event.
			  if(UNDEFINED_PROPERTY_VALUE.equalsIgnoreCase(newValue)){
				  // If the new value is 'UNDEFINED', the plugin has been redeployed.
				  // Refresh the target properties; autopromotion is triggered on a later event
				  // with the right values.

				  ctx.getLogger().log(Level.INFO, "Refreshing target properties on plugin redeployment");
				  ctx.getTargetModelClient().refreshDynamicProperties(src);								
			  }
			  else{

				  ctx.getLogger().log(Level.INFO, "Refreshing correlation id for this Host on target property change");

				  // A Boottime change does not refresh collections, but it still reaches the
				  // autopromotion check below, which ignores that property.
				  if(!BOOT_TIME_PROPERTY.equals(propName)){

					  // Refresh only modified metrics and no need to refresh full host target. Make sure to exclude
					  // boot time.

					  ctx.getLogger().log(Level.INFO, "Refreshing correlation identifier and other config metric groups for this Host on target property change except the Boottime");

					  DefaultProcessEventJobHelper.refreshTarget(ctx, src, 
							  Arrays.asList(new String[] 			
									  { "correlation_identifier", 
								  "oracle_si_hmp_config",
								  "ll_host_config",
								  "oracle_si_snmp_alert_config",
								  "oracle_si_osservice_config" }));
				  }

				  if(isPropertyUsedForAutopromotion(propName)){

					  //Check for remotely monitored host
					  if(onRemotelyMonitoredHost){
						  ctx.getLogger().log(Level.INFO, "No autopromotion on target property change as this host is remotely monitored");
					  }
					  else{
						  doAutopromotion = true;
						  ctx.getLogger().log(Level.INFO, "Doing autopromotion on target property change");
					  }
				  }
			  }
		  }
		  else if(SiTargetEvent.SiEventType.TARGET_CONFIG_CHANGE.equals(evt.getType()) &&
				  "oracle_si_hmp_config".equals(((SiConfigChangeEvent)evt).getSnapshotType())) {

			  if(onRemotelyMonitoredHost){
				  ctx.getLogger().log(Level.INFO, "No autopromotion on HMP target config change as this host is remotely monitored");
			  }
			  else{
				  doAutopromotion = true;
				  ctx.getLogger().log(Level.INFO, "Doing autopromotion on HMP target config change");
			  }
		  }
		  else if (SiTargetEvent.SiEventType.TARGET_DISASSOCIATION.equals(evt.getType())) {
			  final SiAssocEvent assocEvt = (SiAssocEvent) evt;
			  if ("deployed_on".equals(assocEvt.getAssociation().getAssocType()) &&
					  "oracle_si_server_map".equals(assocEvt.getAssociation().getDestination().getType())) {

				  //
				  //Host remove event...
				  //
				  final ManageableEntity parentServer = assocEvt.getAssociation().getDestination();
				  ctx.getLogger().log(Level.INFO, "Processing disassociation from host, on server " + TargetUtils.toString(parentServer));

				  // The host has been removed from the server
				  // we will see if we can delete the corresponding server access point 
				  // which did not have a remote host access point

				  final Set<ManageableEntity> autopromotedAPWithoutRemoteHostAP = helper.getAutopromotedServerAPWithoutRemoteHostAP(parentServer, src);

				  //add server AP without remote host AP to todestroyEntities
				  for (final ManageableEntity ap : autopromotedAPWithoutRemoteHostAP) {
					  ctx.getLogger().log(Level.INFO, "Will delete server access point "+TargetUtils.toString(ap));
					  todestroyEntities.add(ap);
				  }
			  }
		  }else if (SiTargetEvent.SiEventType.TARGET_AP_UNREGISTRATION.equals(evt.getType())){

			  //
			  //Host AP remove
			  //

			  final ManageableEntity apEntity = evt.getAccessPoint();

			  ctx.getLogger().log(Level.INFO, "Processing unregistration of access point " + TargetUtils.toString(apEntity));

			  // A null property list is passed on as is, meaning no particular properties are
			  // requested with the associated server.
			  final String[] propertyNames = null;

			  final ManageableEntity server = ctx.getTargetModelClient().getAssociatedTarget(src, "deployed_on", "oracle_si_server_map", null, propertyNames);

			  // A host not deployed on a server map has nothing to clean up.
			  if (server != null) {

				  final Set<ManageableEntity> autopromotedAPWithoutRemoteHostAP = helper.getAutopromotedServerAPWithoutRemoteHostAP(server, src);

				  //add server AP without any other host AP to todestroyEntities
				  for (final ManageableEntity ap : autopromotedAPWithoutRemoteHostAP) {
					  ctx.getLogger().log(Level.INFO, "Will delete server access point "+TargetUtils.toString(ap));
					  todestroyEntities.add(ap);
				  }
			  }
		  } else if (SiTargetEvent.SiEventType.TARGET_AP_REGISTRATION.equals(evt.getType())) {
			  hostAP = evt.getAccessPoint();

			  try {
				  // If the lookup throws, doAutopromotion keeps its earlier value of false.
				  doAutopromotion = helper.getHmpConfig(src) != null;
			  } catch(Throwable t) {
				  ctx.getLogger().log(Level.WARNING, "Caught throwable trying to get HMP config: " + t.getMessage());
			  }
		  }

		  if (doAutopromotion) {

			  // Registration, deploy and AP registration events have already resolved hostAP.
			  // Other events look it up here, and drop the event if it is not a valid host.
			  if (hostAP==null) {
				  try {
					  hostAP = helper.getHostOrRemoteHostAccessPoint(src);

				  } catch(Exception ex) {
					  // Not a valid (remote) host entity in our topology, drop the event.

					  ctx.getLogger().log(Level.INFO, "Unexpected (remote) host entity", ex);

					  return;
				  }
			  }

			  //Remove the old host url from the cache.
			  ctx.getLogger().log(Level.INFO, "AutoPromotion. Clearing old host url from cache.");
			  VersionCategoriesData.invalidate(src.getName(), "host");

			  final TargetProperty[] props = ctx.getTargetModelClient().getTargetProperties(hostAP);
			  final String osName = TargetUtils.getTargetPropertyValue(OS_NAME_PROPERTY, props);
			  ctx.getLogger().log(Level.INFO, OS_NAME_PROPERTY+"="+osName);
			  
			  //Only autopromotion on Linux and Solaris platforms is supported
              if(!isAutopromotionRequired(props)){
                  ctx.getLogger().log(Level.INFO, "OS is running on a "+osName+" server. Hence skipping autopromotion.");
                  return;
              }
			  
			  final String virtualServerType = TargetUtils.getTargetPropertyValue(VIRTUAL_SERVER_PROPERTY, props);
			  final String isVirtualPlatformLdom = TargetUtils.getTargetPropertyValue(VIRTUAL_PLATFORM_LDOMS_PROPERTY, props);
			  final String isVirtualPlatformZone = TargetUtils.getTargetPropertyValue(VIRTUAL_PLATFORM_ZONES_PROPERTY, props);
			  ctx.getLogger().log(Level.INFO, VIRTUAL_SERVER_PROPERTY + "=" + virtualServerType);	
			  ctx.getLogger().log(Level.INFO, VIRTUAL_PLATFORM_LDOMS_PROPERTY + "=" + isVirtualPlatformLdom);

			  //Virtual server case, nothing done
			  if (!"NO".equals(virtualServerType)) {
				  ctx.getLogger().log(Level.INFO, "OS is running on a virtual server");
				  return;
			  }

			  // With no HMP, or a blank SP hostname, the parent server name defaults to the host
			  // name, for example "h1" becomes "h1/server".
			  String parentName = src.getName()+"/server";
			  if (helper.isHmpAvailable(src)) {
				  // This fetches the HMP config a second time. isHmpAvailable is assumed to imply
				  // it is non-null.
				  final String spHostname = helper.getHmpConfig(src).getSpHostname();
				  if (spHostname!=null && ! "".equals(spHostname.trim())) {
					  parentName = spHostname;
				  } else {
					  ctx.getLogger().log(Level.WARNING, "SP hostname not available. Setting parent server name to OS hostname instead.");
				  }
			  }
			  
			  if ("true".equals(isVirtualPlatformLdom)) {
				  helper.createServerAccessPoint(
						  src,
						  hostAP,
						  "oracle_si_server_ldom",
						  parentName+"/server_ldom",
						  parentName,
						  parentName,
						  getOSDispatchURL(props),
						  null,
						  tocreateEntities);
				  // A null association type is passed to addTargets for LDOM and zone cases.
				  // Otherwise the default "*" is used.
				  assocTypeToWait = null;
			  } else {

				  List<ManageableEntity> hostAccessPoints = new ArrayList<ManageableEntity>();

				  if (!"true".equals(isVirtualPlatformZone)) {

					  if ("host".equals(src.getType())) {
						  hostAccessPoints.add(src);

					  }
					  else {
						  // A remote host creates one server OS access point per access point the
						  // target has.
						  hostAccessPoints = ctx.getTargetModelClient().getAccessPoints(src);

					  }
				  } else {
					  hostAccessPoints.add(hostAP);
					  assocTypeToWait = null;
				  }

				  for (final ManageableEntity hostAccessPoint : hostAccessPoints) {
					  helper.createServerAccessPoint(
							  src,
							  hostAccessPoint,
							  "oracle_si_server_os",
							  hostAccessPoint.getName()+"/server_os",
							  parentName,
							  parentName,
							  getOSDispatchURL(ctx.getTargetModelClient().getTargetProperties(hostAP)),
							  null,
							  tocreateEntities);
				  }
			  }

		  }


		  // The entity sets are LinkedHashSets, so duplicates are dropped and entities are added
		  // or removed in insertion order.
		  if (!tocreateEntities.isEmpty()) {
			  ctx.getLogger().log(Level.INFO, "Dispatch: configure adding entities " + TargetUtils.toString(tocreateEntities));
			  DefaultProcessEventJobHelper.addTargets(ctx, tocreateEntities, src, Arrays.asList(new String[] {"correlation_identifier"}), assocTypeToWait);
		  }

		  if (!todestroyEntities.isEmpty()) {
			  ctx.getLogger().log(Level.INFO, "Dispatch: configure removing entities " + TargetUtils.toString(todestroyEntities));
			  DefaultProcessEventJobHelper.removeTargets(ctx, todestroyEntities);
		  }
	  } catch(Exception e) {
		  ctx.getLogger().log(Level.WARNING, "unexpected exception:"+exceptionToString(e));
		  throw new RuntimeException("Unexpected exception", e);
	  }
  }

  /**
   * Tries AGENT_FETCH_NUM_RETRIES times, 10 s apart, and also sleeps after the last failure. It
   * throws a RuntimeException once all tries fail. The message's seconds figure is derived from
   * the retry count times 10, so it must be kept in step with the wait constant.
   */
  private ManageableEntity getAgentWithRetries(SiEventProcessContext ctx,
		  ManageableEntity src) throws SQLException,
		  EntityException, InterruptedException {
	  ManageableEntity agent;
	  for (int i = 0; i < AGENT_FETCH_NUM_RETRIES; i++) {
		  try {		            	
			  agent = ctx.getTargetModelClient().getAgentTarget(src);              		
			  return agent;
		  }
		  catch(Exception e) {
			  ctx.getLogger().log(Level.WARNING, String.format("Unable to fetch agent target on %s/%s try.", i+1, AGENT_FETCH_NUM_RETRIES), e);
			  // InterruptedException from this sleep is not caught and escapes to the caller.
			  Thread.sleep(AGENT_FETCH_WAIT_BETWEEN_RETRIES_MILLIS);
		  }
	  }
	  throw new RuntimeException("Unable to fetch agent target from the repository. Waited " + 
			  (AGENT_FETCH_NUM_RETRIES * 10) + " seconds."); 
  }
 
  /*********************************************************************************
   * PRIVATE BEHAVIOR (METHOD) SECTION
   *********************************************************************************/
  
  private static boolean isAutopromotionRequired(final TargetProperty[] props){
      boolean needed=false;
      final String osName = TargetUtils.getTargetPropertyValue(OS_NAME_PROPERTY, props);
      if(osName != null && !osName.isEmpty()){
          needed = (osName.trim().equalsIgnoreCase(LINUX_OS_NAME) || osName.trim().equalsIgnoreCase(SOLARIS_OS_NAME));
      }
      return needed;
  }
  
  private static String getOSDispatchURL(final TargetProperty[] props){
    String osDispatchUrl = TargetUtils.getTargetPropertyValue("dispatch.url", props);
    if(osDispatchUrl == null || osDispatchUrl.isEmpty()){
        osDispatchUrl = "local://localhost"; //use default value if not found
    }
    return osDispatchUrl;
  }
  
  /**
   * Renders the full stack trace, including causes, as a single string for the log.
   */
  private static String exceptionToString(Exception e) {
    final StringWriter sw = new StringWriter();
    e.printStackTrace( new PrintWriter(sw));
    return sw.toString(); 
  }

  /**
   * A null entity or type gives false. A null getType() on a non-null entity would throw.
   */
  private boolean isOfType(final ManageableEntity me, final String type) {
    if (me==null || type==null) {
      return false;
    } else {
      return me.getType().equals(type);
    }
  }

  /**
   * True only for the three virtual-platform properties. These are the only property changes that
   * can trigger autopromotion.
   */
  private static boolean isPropertyUsedForAutopromotion(final String propName){
	  final boolean needed = VIRTUAL_SERVER_PROPERTY.equals(propName) || 
	  VIRTUAL_PLATFORM_LDOMS_PROPERTY.equals(propName) ||
	  VIRTUAL_PLATFORM_ZONES_PROPERTY.equals(propName);
	  return needed;
  }

}
