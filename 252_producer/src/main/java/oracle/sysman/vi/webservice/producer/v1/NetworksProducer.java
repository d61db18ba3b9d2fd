/*
 * Exposes site-scoped network operations (virtual Ethernets, IP reservations and pools, DNS zones
 * and records, security lists, service networks, vnets and their reservations and access) by
 * delegating to the NetworkManager obtained from NetworkManagerFactory. Each public operation,
 * directly or through the list method it reuses, first runs initializeContext. That method
 * resolves the site's target and preferred credentials into a VirtualizationContext, which is
 * cached in viContext and viSiteId and reused while the siteId stays the same. Lookups wrap
 * results in Entity wrappers and turn null lists into empty ones. A 404-coded service failure
 * becomes null; other failures are logged at severe and rethrown unchanged.
 */
package oracle.sysman.vi.webservice.producer.v1;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.DNSRecord;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.DNSZone;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IPPool;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IPReservation;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.SecurityList;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.ServiceNetwork;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetAccess;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VnetReservation;
import oracle.sysman.emInternalSDK.vi.service.resource.QueryResult;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.ResourceHandlingException;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class NetworksProducer
{
  /**
   * Shared by all instances. Every catch block below logs the failure with its stack trace at
   * severe level. It does so before rethrowing, or, in most single-item lookups, before checking
   * for a not-found result.
   */
  private static final Logger LOGGER = Logger.getLogger(NetworksProducer.class);
  
  /**
   * Context for the last site that initializeContext resolved. It stays null until the first
   * successful resolution and is replaced whenever a different siteId resolves. Every manager call
   * in this class passes it as the first argument.
   */
  private VirtualizationContext viContext;
  /**
   * The siteId that the cached viContext belongs to. It is compared with equals, so a repeated
   * call for the same site skips the database query and the credential lookup.
   */
  private String viSiteId;
  
  /**
   * Lists every virtual Ethernet the manager reports for the site, passing null as the second
   * argument. Each VEthernet is wrapped one-to-one in a VEthernetEntity in the manager's order. A
   * null or empty manager list yields an empty ArrayList, never null.
   */
  public List<VEthernet.VEthernetEntity> getVEthernets(String siteId) throws Exception {
    // Resolves or reuses the site context. A new siteId costs one target query plus a credential
    // lookup. An unknown site or missing preferred credentials throws from here, before any
    // network call is made.
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      // The manager is fetched from the factory on every call; the producer keeps no reference to
      // it between calls.
      networkManager = factory.getNetworkManager();
      List<VEthernet> nets = networkManager.getvEthernets(this.viContext, null);
      List<VEthernet.VEthernetEntity> vEthernets = new ArrayList();
      // The null check comes first, so a null manager result never reaches isEmpty and simply
      // leaves the new list empty.
      if ((null != nets) && (!nets.isEmpty())) {
        for (VEthernet vEth : nets) {
          vEthernets.add(new VEthernet.VEthernetEntity(vEth));
        }
      }
      return vEthernets;
    }
    catch (Exception se) {
      // The same exception object is rethrown after logging, so callers see the manager's original
      // exception type and message.
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Passes path to the manager unchanged and returns the manager's list of strings as is. Unlike
   * the entity lists, a null from the manager is returned as null, not converted to an empty list.
   */
  public List<String> discoveryVEthernets(String siteId, String path) throws Exception {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<String> result = networkManager.discoveryVEthernets(
        this.viContext, path);
      return result;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Looks up one virtual Ethernet by name and wraps it. It returns null both when the manager
   * returns null and when the failure is classified as ResourceNotFound.
   */
  public VEthernet.VEthernetEntity getVEthernet(String siteId, String ethernetName) throws Exception {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      VEthernet vEth = networkManager.getvEthernet(this.viContext, 
        ethernetName);
      if (vEth == null)
      {
        return null;
      }
      return new VEthernet.VEthernetEntity(vEth);
    }
    catch (Exception se) {
      // Here the exception is classified before it is logged, so a not-found result returns null
      // without a log entry. The other single-item getters in this class log first and only then
      // decide whether to return null.
      Constants.ExceptionType type = evaluateException(se);
      if (type != null) {
        switch (type) {
        // Only ResourceNotFound is handled. A null type, or any other ExceptionType, falls out of
        // the switch to the log-and-rethrow path below.
        case ResourceNotFound: 
          return null;
        }
      }
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Forwards the request body string untouched; any parsing or validation happens in the manager.
   * The created VEthernet is returned raw, not wrapped in a VEthernetEntity as the lookups are.
   */
  public VEthernet createVEthernet(String siteId, String json) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    try {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = factory.getNetworkManager();
      return networkManager.createVEthernet(this.viContext, json);
    }
    catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * Deletes by name and returns nothing. Deletes do not consult evaluateException, so any failure,
   * including a 404-coded one, is logged and rethrown.
   */
  public void deleteVEthernet(String siteId, String name) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    try {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = factory.getNetworkManager();
      networkManager.deleteVEthernet(this.viContext, name);
    }
    catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * Same pattern as getVEthernets, applied to IP reservations: null second argument, one
   * IPReservationEntity per item, and an empty list for a null or empty result.
   */
  public List<IPReservation.IPReservationEntity> getIpReservations(String siteId) throws Exception {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<IPReservation> reservations = networkManager.getIPReservations(
        this.viContext, null);
      List<IPReservation.IPReservationEntity> ipReservations = new ArrayList();
      if ((null != reservations) && (!reservations.isEmpty())) {
        for (IPReservation reservation : reservations) {
          ipReservations.add(new IPReservation.IPReservationEntity(reservation));
        }
      }
      return ipReservations;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Passes path through to the manager's IP reservation discovery and returns its list unchanged,
   * including null.
   */
  public List<String> discoveryIPReservations(String siteId, String path) throws Exception {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<String> result = networkManager.discoveryIPReservations(
        this.viContext, path);
      return result;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Filters the full reservation list on the client instead of asking the manager for a single
   * item, so each call fetches every reservation. The match uses equals, so it is exact and
   * case-sensitive; the first match wins and no match returns null. Exceptions from
   * getIpReservations propagate unclassified, so a 404 here is thrown rather than mapped to null.
   */
  public IPReservation.IPReservationEntity getIpReservation(String siteId, String name) throws Exception {
    List<IPReservation.IPReservationEntity> reservations = getIpReservations(siteId);
    for (IPReservation.IPReservationEntity reservation : reservations) {
      if (reservation.getName().equals(name)) {
        return reservation;
      }
    }
    return null;
  }
  
  /**
   * Lists IP pools with a null second argument. Each pool is wrapped in an IPPoolEntity, and a
   * null or empty result becomes an empty list.
   */
  public List<IPPool.IPPoolEntity> getIpPools(String siteId) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<IPPool> pools = networkManager.getIPPools(this.viContext, null);
      List<IPPool.IPPoolEntity> ipPools = new ArrayList();
      if ((null != pools) && (!pools.isEmpty())) {
        for (IPPool pool : pools) {
          ipPools.add(new IPPool.IPPoolEntity(pool));
        }
      }
      return ipPools;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Passes path through to the manager's IP pool discovery and returns the strings as they come
   * back.
   */
  public List<String> discoveryIPPools(String siteId, String path) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<String> result = networkManager.discoveryIPPools(this.viContext, 
        path);
      return result;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Uses the same client-side scan as getIpReservation, this time over getIpPools. For example,
   * with pools named a and b, asking for b returns the second wrapper and asking for c returns
   * null.
   */
  public IPPool.IPPoolEntity getIpPool(String siteId, String name) throws Exception {
    List<IPPool.IPPoolEntity> pools = getIpPools(siteId);
    for (IPPool.IPPoolEntity pool : pools) {
      if (pool.getName().equals(name)) {
        return pool;
      }
    }
    return null;
  }
  
  /**
   * Lists DNS zones with a null second argument, wrapping each in a DNSZoneEntity. A null or empty
   * result becomes an empty list.
   */
  public List<DNSZone.DNSZoneEntity> getDnsZones(String siteId) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<DNSZone> dnszones = networkManager.getDNSZones(this.viContext, null);
      List<DNSZone.DNSZoneEntity> zones = new ArrayList();
      if ((null != dnszones) && (!dnszones.isEmpty())) {
        for (DNSZone dnszone : dnszones) {
          zones.add(new DNSZone.DNSZoneEntity(dnszone));
        }
      }
      return zones;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Delegates DNS zone discovery for path and returns the manager's list without conversion.
   */
  public List<String> discoveryDnsZones(String siteId, String path) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<String> result = networkManager.discoveryDNSZones(
        this.viContext, path);
      return result;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Fetches one zone by name. Every failure is logged first; the method then returns null if
   * evaluateException reports ResourceNotFound and otherwise rethrows the original exception.
   */
  public DNSZone.DNSZoneEntity getDnsZone(String siteId, String name) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      DNSZone entity = networkManager.getDNSZone(this.viContext, name);
      if (entity == null)
      {
        return null;
      }
      return new DNSZone.DNSZoneEntity(entity);
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      // Reached after logging, so even a not-found failure leaves a severe log entry before null
      // is returned.
      Constants.ExceptionType type = evaluateException(se);
      if (type != null) {
        switch (type) {
        case ResourceNotFound: 
          return null;
        }
      }
      throw se;
    }
  }
  
  /**
   * Same lookup pattern as getDnsZone for a security list. A null manager result and a 404-coded
   * failure both become null.
   */
  public SecurityList.SecurityListEntity getSecurityList(String siteId, String name) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try {
      networkManager = factory.getNetworkManager();
      SecurityList entity = networkManager.getSecurityList(this.viContext, name);
      if (entity == null)
      {
        return null;
      }
      return new SecurityList.SecurityListEntity(entity);
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      Constants.ExceptionType type = evaluateException(se);
      if (type != null) {
        switch (type) {
        case ResourceNotFound: 
          return null;
        }
      }
      throw se;
    }
  }
  
  /**
   * Lists security lists with a null second argument, wrapping each in a SecurityListEntity; an
   * empty list stands in for a null result.
   */
  public List<SecurityList.SecurityListEntity> getSecurityLists(String siteId) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try {
      networkManager = factory.getNetworkManager();
      List<SecurityList> securityLists = networkManager.getSecurityLists(
        this.viContext, null);
      List<SecurityList.SecurityListEntity> entities = new ArrayList();
      if ((null != securityLists) && (!securityLists.isEmpty())) {
        for (SecurityList sl : securityLists) {
          entities.add(new SecurityList.SecurityListEntity(sl));
        }
      }
      return entities;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Delegates security list discovery for path and returns the result as is.
   */
  public List<String> discoverySecurityLists(String siteId, String path) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<String> result = networkManager.discoverySecurityLists(
        this.viContext, path);
      return result;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Fetches one service network by name and wraps it. Not-found is signalled by null, either from
   * the manager or from a 404-coded failure.
   */
  public ServiceNetwork.ServiceNetworkEntity getServiceNetwork(String siteId, String name) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try {
      networkManager = factory.getNetworkManager();
      ServiceNetwork entity = networkManager.getServiceNetwork(this.viContext, 
        name);
      if (entity == null)
      {
        return null;
      }
      return new ServiceNetwork.ServiceNetworkEntity(entity);
    } catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      Constants.ExceptionType type = evaluateException(se);
      if (type != null) {
        switch (type) {
        case ResourceNotFound: 
          return null;
        }
      }
      throw se;
    }
  }
  
  /**
   * Lists service networks with a null second argument. Each is wrapped in a ServiceNetworkEntity,
   * and a null or empty result yields an empty list.
   */
  public List<ServiceNetwork.ServiceNetworkEntity> getServiceNetworks(String siteId) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<ServiceNetwork> servicenetworks = networkManager.getServiceNetworks(this.viContext, null);
      List<ServiceNetwork.ServiceNetworkEntity> entities = new ArrayList();
      if ((null != servicenetworks) && (!servicenetworks.isEmpty())) {
        for (ServiceNetwork svcnert : servicenetworks) {
          entities.add(new ServiceNetwork.ServiceNetworkEntity(svcnert));
        }
      }
      return entities;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Delegates service network discovery for path and returns the manager's strings unchanged.
   */
  public List<String> discoveryServiceNetworks(String siteId, String path) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<String> result = networkManager.discoveryServiceNetwork(
        this.viContext, path);
      return result;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Creates a service network from the json body string and returns the manager's ServiceNetwork
   * unwrapped.
   */
  public ServiceNetwork createServiceNetwork(String siteId, String json) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    try
    {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = factory.getNetworkManager();
      return networkManager.createServiceNetwork(this.viContext, json);
    }
    catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * Only the json body identifies what to update; no name is passed separately. The returned
   * ServiceNetwork is not wrapped in an entity.
   */
  public ServiceNetwork updateServiceNetwork(String siteId, String json) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    try
    {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = factory.getNetworkManager();
      return networkManager.updateServiceNetwork(this.viContext, json);
    }
    catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * Updates a virtual Ethernet from the json body and returns the raw VEthernet the manager
   * produces.
   */
  public VEthernet updateVEthernet(String siteId, String json) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    try
    {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = factory.getNetworkManager();
      return networkManager.updateVEthernet(this.viContext, json);
    }
    catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * Updates a vnet from the json body. Failures are logged and rethrown without not-found
   * classification.
   */
  public Vnet updateVnet(String siteId, String json) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    try
    {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = factory.getNetworkManager();
      return networkManager.updateVnet(this.viContext, json);
    }
    catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * Deletes a service network by name. Every failure, including a 404-coded one, is rethrown.
   */
  public void deleteServiceNetwork(String siteId, String name) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    try {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = factory.getNetworkManager();
      networkManager.deleteServiceNetwork(this.viContext, name);
    }
    catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * Creates an IP reservation from the json body and returns the raw IPReservation. There is no
   * matching delete method in this class.
   */
  public IPReservation createIPReservation(String siteId, String json) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    try {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = factory.getNetworkManager();
      return networkManager.createIPReservation(this.viContext, json);
    }
    catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * Fetches one vnet by name, returning a VnetEntity, or null for a null result or a
   * ResourceNotFound failure.
   */
  public Vnet.VnetEntity getVnet(String siteId, String name) throws Exception {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      Vnet entity = networkManager.getVnet(this.viContext, name);
      if (entity == null)
      {
        return null;
      }
      return new Vnet.VnetEntity(entity);
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      Constants.ExceptionType type = evaluateException(se);
      if (type != null) {
        switch (type) {
        case ResourceNotFound: 
          return null;
        }
      }
      throw se;
    }
  }
  
  /**
   * Lists vnets with a null second argument and wraps each in a VnetEntity; a null or empty result
   * becomes an empty list.
   */
  public List<Vnet.VnetEntity> getVnets(String siteId) throws Exception {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<Vnet> vnetLists = networkManager.getVnets(this.viContext, null);
      List<Vnet.VnetEntity> entities = new ArrayList();
      if ((null != vnetLists) && (!vnetLists.isEmpty())) {
        for (Vnet vnet : vnetLists) {
          entities.add(new Vnet.VnetEntity(vnet));
        }
      }
      return entities;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Returns the manager's discovery list directly, with the same pass-through behaviour as the
   * other discovery methods.
   */
  public List<String> discoveryVnets(String siteId, String path) throws Exception {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      return networkManager.discoveryVnets(this.viContext, path);
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Creates a vnet from the json body and returns the raw Vnet.
   */
  public Vnet createVnet(String siteId, String json) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    try {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = factory.getNetworkManager();
      return networkManager.createVnet(this.viContext, json);
    }
    catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * Deletes a vnet by name; failures are logged and rethrown.
   */
  public void deleteVnet(String siteId, String name) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    try {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = factory.getNetworkManager();
      networkManager.deleteVnet(this.viContext, name);
    }
    catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * Creates a vnet reservation from the json body and returns the unwrapped VnetReservation.
   */
  public VnetReservation createVnetReservation(String siteId, String json) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    try {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = factory.getNetworkManager();
      return networkManager.createVnetReservation(this.viContext, json);
    }
    catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * Deletes a vnet reservation by name, with no not-found mapping.
   */
  public void deleteVnetReservation(String siteId, String name) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    try {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = factory.getNetworkManager();
      networkManager.deleteVnetReservation(this.viContext, name);
    }
    catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * Creates a vnet access entry from the json body and returns the unwrapped VnetAccess.
   */
  public VnetAccess createVnetAccess(String siteId, String json) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    try {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = factory.getNetworkManager();
      return networkManager.createVnetAccess(this.viContext, json);
    }
    catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * Deletes a vnet access entry by name; failures propagate after logging.
   */
  public void deleteVnetAccess(String siteId, String name) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    try {
      NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
      NetworkManager networkManager = factory.getNetworkManager();
      networkManager.deleteVnetAccess(this.viContext, name);
    }
    catch (Exception e) {
      LOGGER.severe(e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * Fetches one vnet reservation by name and wraps it in a VnetReservationEntity. A null result or
   * a 404-coded failure yields null.
   */
  public VnetReservation.VnetReservationEntity getVnetReservation(String siteId, String name) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      VnetReservation entity = networkManager.getVnetReservation(this.viContext, name);
      if (entity == null)
      {
        return null;
      }
      return new VnetReservation.VnetReservationEntity(entity);
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      Constants.ExceptionType type = evaluateException(se);
      if (type != null) {
        switch (type) {
        case ResourceNotFound: 
          return null;
        }
      }
      throw se;
    }
  }
  
  /**
   * Lists vnet reservations with a null second argument, wrapping each one. A null or empty result
   * gives an empty list.
   */
  public List<VnetReservation.VnetReservationEntity> getVnetReservations(String siteId) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<VnetReservation> vnetReservationLists = networkManager.getVnetReservations(this.viContext, null);
      List<VnetReservation.VnetReservationEntity> entities = new ArrayList();
      if ((null != vnetReservationLists) && (!vnetReservationLists.isEmpty())) {
        for (VnetReservation vnetr : vnetReservationLists) {
          entities.add(new VnetReservation.VnetReservationEntity(vnetr));
        }
      }
      return entities;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Delegates vnet reservation discovery for path and returns the strings unchanged.
   */
  public List<String> discoveryVnetReservations(String siteId, String path) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<String> result = networkManager.discoveryVnetReservations(
        this.viContext, path);
      return result;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Fetches one vnet access entry by name, logging every failure and mapping ResourceNotFound to
   * null.
   */
  public VnetAccess.VnetAccessEntity getVnetAccess(String siteId, String name) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      VnetAccess entity = networkManager.getVnetAccess(this.viContext, name);
      if (entity == null)
      {
        return null;
      }
      return new VnetAccess.VnetAccessEntity(entity);
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      Constants.ExceptionType type = evaluateException(se);
      if (type != null) {
        switch (type) {
        case ResourceNotFound: 
          return null;
        }
      }
      throw se;
    }
  }
  
  /**
   * Lists vnet access entries with a null second argument, wrapping each in a VnetAccessEntity; a
   * null or empty result becomes an empty list.
   */
  public List<VnetAccess.VnetAccessEntity> getVnetAccessList(String siteId) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<VnetAccess> vnetAccessList = networkManager.getVnetAccessList(this.viContext, null);
      List<VnetAccess.VnetAccessEntity> entities = new ArrayList();
      if ((null != vnetAccessList) && (!vnetAccessList.isEmpty())) {
        for (VnetAccess vnetaccess : vnetAccessList) {
          entities.add(new VnetAccess.VnetAccessEntity(vnetaccess));
        }
      }
      return entities;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Delegates vnet access discovery for path and returns the manager's list as is.
   */
  public List<String> discoveryVnetAccess(String siteId, String path) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<String> result = networkManager.discoveryVnetAccess(this.viContext, 
        path);
      return result;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Unlike the other list methods, this one passes zoneName, not null, as the manager call's
   * second argument. The wrapping and empty-list rules are the same. A 404-coded failure is
   * rethrown, not mapped to an empty list.
   */
  public List<DNSRecord.DNSRecordEntity> getDnsRecordsByZone(String siteId, String zoneName) throws Exception {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<DNSRecord> dnsrecords = networkManager.getDNSRecordsByZone(this.viContext, zoneName);
      List<DNSRecord.DNSRecordEntity> records = new ArrayList();
      if ((null != dnsrecords) && (!dnsrecords.isEmpty())) {
        for (DNSRecord dnsrecord : dnsrecords) {
          records.add(new DNSRecord.DNSRecordEntity(dnsrecord));
        }
      }
      return records;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Lists every DNS record for the site with a null second argument, wrapping each in a
   * DNSRecordEntity.
   */
  public List<DNSRecord.DNSRecordEntity> getDnsRecords(String siteId) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<DNSRecord> dnsrecords = networkManager.getDNSRecords(this.viContext, null);
      List<DNSRecord.DNSRecordEntity> records = new ArrayList();
      if ((null != dnsrecords) && (!dnsrecords.isEmpty())) {
        for (DNSRecord dnsrecord : dnsrecords) {
          records.add(new DNSRecord.DNSRecordEntity(dnsrecord));
        }
      }
      return records;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  /**
   * Looks up a single DNS record by id rather than by name. It logs any failure and then returns
   * null when evaluateException reports ResourceNotFound.
   */
  public DNSRecord.DNSRecordEntity getDnsRecord(String siteId, String id) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      DNSRecord entity = networkManager.getDNSRecord(this.viContext, id);
      if (entity == null)
      {
        return null;
      }
      return new DNSRecord.DNSRecordEntity(entity);
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      Constants.ExceptionType type = evaluateException(se);
      if (type != null) {
        switch (type) {
        case ResourceNotFound: 
          return null;
        }
      }
      throw se;
    }
  }
  
  /**
   * Delegates DNS record discovery for path and returns the manager's list unchanged.
   */
  public List<String> discoveryDNSRecords(String siteId, String path) throws Exception
  {
    initializeContext(siteId);
    if (this.viContext == null) {
      throw new Exception("EMVI-WS-17001");
    }
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager networkManager = null;
    try
    {
      networkManager = factory.getNetworkManager();
      List<String> result = networkManager.discoveryDNSRecords(
        this.viContext, path);
      return result;
    }
    catch (Exception se) {
      LOGGER.severe(se.getMessage(), se);
      throw se;
    }
  }
  
  // Maps a service failure whose JSON message carries responseCode 404 to ResourceNotFound.
  private Constants.ExceptionType evaluateException(Throwable ex) { if ((ex instanceof ViServiceException)) { Throwable cause = ex.getCause();
      // Only a ResourceHandlingException that is the direct cause is inspected. A
      // ViServiceException with no cause, or with a cause of another type, falls through to null.
      if ((cause instanceof ResourceHandlingException)) {
        QueryResult qr = ((ResourceHandlingException)cause).getQueryResult();
        QueryResult.Message message = qr.getMessage();
        // The QueryResult's message text is the only thing consulted; a null message falls through
        // to null.
        if (message != null) {
          try {
            // The message text must parse as a JSON object. Text that fails to parse lands in the
            // catch and yields null, so the caller rethrows the original exception.
            JSONObject object = new JSONObject(message.getText());
            // has() guards against a missing key. A responseCode that getInt cannot read throws
            // JSONException and also yields null. For example, a body of {"responseCode":404} maps
            // to ResourceNotFound, while {"responseCode":500} falls through to null.
            if ((object.has("responseCode")) && (404 == object.getInt("responseCode"))) {
              return Constants.ExceptionType.ResourceNotFound;
            }
          } catch (JSONException e) {
            return null;
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Replaces every slash with ^_^ and every question mark with ^-^, so the result contains neither
   * character. For example, a/b?c becomes a^_^b^-^c. The value must be non-null, because replace
   * is called on it directly.
   */
  public String getNetworkSafePath(String value)
  {
    value = value.replace("/", "^_^");
    value = value.replace("?", "^-^");
    return value;
  }
  
  /**
   * Inverse of getNetworkSafePath: a^_^b^-^c becomes a/b?c again. The round trip restores the
   * original only when it did not already contain either token, because any such token in the
   * input is also turned into / or ? here.
   */
  public String convertPathToNetworkName(String value) {
    value = value.replace("^-^", "?");
    value = value.replace("^_^", "/");
    return value;
  }
  
  /**
   * Returns at once when a context for the same siteId already exists; a different siteId
   * resolves a new context with that site's connection and credentials.
   */
  private void initializeContext(String siteId) throws Exception {
    // A null siteId never matches, so it always goes through a full resolution; a changed siteId
    // does too.
    if (this.viContext != null && siteId != null && siteId.equals(this.viSiteId)) {
      return;
    }
    // The connection comes from the current execution context and is captured inside the new
    // VirtualizationContext. A cached context therefore keeps using the connection from the call
    // that built it.
    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
    // Throws for a siteId that matches no target, so nothing below runs and the cached fields stay
    // as they were.
    EMTarget siteTarget = getSiteTarget(siteId, conn);
    // Preferred credentials are looked up by target name and type for one fixed resource-manager
    // type. A null result means no preferred credential is set for the site.
    EMCredentialInfo credInfo = ViServiceUtil.getPreferredCredentialInfo(siteTarget.getName(), siteTarget.getType(), ResourceManager.Type.Nimbula);
    if (credInfo != null) {
      // The GUID from the preferred-credential record selects the actual credential set that the
      // context carries.
      ViCredential viCred = ViServiceUtil.getCredentialsFromGuid(siteTarget.getName(), siteTarget.getType(), credInfo.getCredentialGuid());
      // Both fields are assigned together, and only after credentials resolve, so viSiteId always
      // describes the context held in viContext.
      this.viContext = new VirtualizationContext(conn, siteTarget, viCred);
      this.viSiteId = siteId;
    }
    else {
      // Thrown with only a code as its message. The fields keep the earlier site's values, and
      // because viSiteId still names that earlier site, the next call with the failing siteId
      // retries the whole resolution.
      throw new Exception("EMVI-WS-17000");
    }
  }
  
  private EMTarget getSiteTarget(String siteId, Connection conn) throws Exception {
    // siteId is expected as the hex text of a target GUID. hextoraw converts it to the raw value
    // stored in target_guid, and it is bound as a parameter rather than concatenated into the SQL.
    String query = "select target_name, target_type from mgmt_targets where target_guid = hextoraw(?)";
    OraclePreparedStatement ps = null;
    ResultSet rs = null;
    try {
      ps = (OraclePreparedStatement)conn.prepareStatement(query);
      ps.setString(1, siteId);
      rs = ps.executeQuery();
      EMTarget siteTarget = null;
      // Only the first row is read. No row means the GUID is unknown, and the code EMVI-WS-17002
      // is thrown.
      if (!rs.next()) {
        throw new Exception("EMVI-WS-17002");
      }
      // Column labels are read in upper case, matching how the database reports unquoted column
      // names.
      siteTarget = new EMTarget(rs.getString("TARGET_NAME"), rs.getString("TARGET_TYPE"));
      
      return siteTarget;
    }
    catch (Exception exception) {
      throw exception;
    } finally {
      // Runs on success and failure alike, releasing the statement and the result set. The
      // connection is not closed here, since initializeContext still passes it into the
      // VirtualizationContext.
      JDBCUtil.close(ps, rs);
    }
  }
}
