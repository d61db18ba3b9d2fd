/*
 * Looks up oVirt data centers, clusters, hosts and VMs through the SDK's SystemService, and
 * converts byte counts and strings for metric output. Each lookup either gets a SystemService from
 * the OLVManagerConnection singleton or uses one the caller passes in. A null service is rejected
 * with code 3002, and a null result becomes an EMOLVCommunicationServiceException whose code
 * depends on the type: 3004 data center, 3003 cluster, 3000 host, 3001 VM. The list helpers fetch
 * every host or VM and filter them here by cluster or host id. The double conversions round to
 * NUM_OF_ROUND_OF_PLACES decimals, while the long ones truncate.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegrationcore.pojo.OLVManagerConnection;

import org.ovirt.engine.sdk4.services.ClusterService;
import org.ovirt.engine.sdk4.services.ClustersService;
import org.ovirt.engine.sdk4.services.DataCenterService;
import org.ovirt.engine.sdk4.services.EventsService;
import org.ovirt.engine.sdk4.services.HostService;
import org.ovirt.engine.sdk4.services.HostsService;
import org.ovirt.engine.sdk4.services.SystemService;
import org.ovirt.engine.sdk4.services.VmService;
import org.ovirt.engine.sdk4.services.VmsService;
import org.ovirt.engine.sdk4.types.Cluster;
import org.ovirt.engine.sdk4.types.DataCenter;
import org.ovirt.engine.sdk4.types.Event;
import org.ovirt.engine.sdk4.types.Host;
import org.ovirt.engine.sdk4.types.Vm;

public class MetricManagersUtil {
	/**
	 * Number of decimal places used by both double byte conversions.
	 */
	private static int NUM_OF_ROUND_OF_PLACES = 2;
 /**
  * Opens a SystemService from the singleton on every call, then passes dcName as the identifier
  * argument of dataCenterService.
  */
 public static DataCenter getDatacenter(String dcName) throws EMOLVCommunicationServiceException
    {
        SystemService sysService = OLVManagerConnection.getInstance().sysconnect();
        if (sysService==null)
        {
            throw new EMOLVCommunicationServiceException(3002,"Unable to get OLV Manager SystemService.");
        }
        // The get request is sent and waited on here; the null check below handles a response that
        // carries no data center.
        DataCenter dc = sysService.dataCentersService().dataCenterService(dcName).get().send().dataCenter();
        if(dc==null)
        {
            throw new EMOLVCommunicationServiceException(3004,"Error while fetching the DataCenter. The specified instance does not exist in OLV Manager.");
        }
        return dc;
    }
    /**
     * Does the same lookup as the one-argument form but reuses the caller's SystemService, so one
     * connection can serve several lookups.
     */
    public static DataCenter getDatacenter(String dcName,SystemService sysService) throws EMOLVCommunicationServiceException
    {
    	if(sysService==null) {
    		throw new EMOLVCommunicationServiceException(3002, "Unable to get OLV Manager SystemService.");
    	}
    	DataCenter dc = sysService.dataCentersService()
                .dataCenterService(dcName).get().send().dataCenter();
    	if (dc == null) {
    		throw new EMOLVCommunicationServiceException(3004,
    				"Error while fetching the DataCenter. The specified instance does not exist in OLV Manager.");
    	}
    	return dc;
    }
    /**
     * Resolves the data center first, so an unknown name fails with 3004 before any cluster list
     * is requested.
     */
    public static List<Cluster> getClusterListforDatacenter(String dcName, SystemService sysService) throws EMOLVCommunicationServiceException
    {
    	if(sysService==null) {
    		throw new EMOLVCommunicationServiceException(3002, "Unable to get OLV Manager SystemService.");
    	}
    	DataCenter dc = getDatacenter(dcName,sysService);
    	// Addresses the data center again by the id the server returned, not by the name that was
    	// passed in.
    	DataCenterService ds = sysService.dataCentersService().dataCenterService(dc.id());
    	List<Cluster> clusterList = new ArrayList<>();
    	List<Cluster> allClusters = ds.clustersService().list().send().clusters();
    	for(Cluster cluster:allClusters)
    	{
    		// Keeps only clusters that carry an id; if none do, an empty list is returned rather
    		// than an error.
    		if(cluster.idPresent()){
    			clusterList.add(cluster);
    		}
    	}
    	return clusterList;
    }
    /**
     * Gets its own SystemService and fetches one cluster by the given identifier; a missing
     * cluster gives code 3003.
     */
    public static Cluster getCluster(String cName) throws EMOLVCommunicationServiceException
    {
        SystemService sysService = OLVManagerConnection.getInstance().sysconnect();
        if (sysService==null)
        {
            throw new EMOLVCommunicationServiceException(3002,"Unable to get OLV Manager SystemService.");
        }
        Cluster c = sysService.clustersService().clusterService(cName).get().send().cluster();
        if(c==null)
        {
            throw new EMOLVCommunicationServiceException(3003,"Error while fetching the Cluster. The specified instance does not exist in OLV Manager.");
        }
        return c;
    }
    /**
     * Fetches a cluster through the caller's SystemService, with the same 3002 and 3003 checks as
     * the one-argument form.
     */
    public static Cluster getCluster(String cName,SystemService sysService) throws EMOLVCommunicationServiceException
    {
    	if(sysService==null) {
    		throw new EMOLVCommunicationServiceException(3002, "Unable to get OLV Manager SystemService.");
    	}
    	Cluster c = sysService.clustersService()
                .clusterService(cName).get().send().cluster();
    	if (c == null) {
    		throw new EMOLVCommunicationServiceException(3003,
    				"Error while fetching the Cluster. The specified instance does not exist in OLV Manager.");
    	}
    	return c;
    }
    /**
     * Fetches a host by identifier through a fresh SystemService; a missing host is reported with
     * code 3000.
     */
    public static Host getServer(String sName) throws EMOLVCommunicationServiceException
    {
        SystemService sysService = OLVManagerConnection.getInstance().sysconnect();
        if (sysService==null)
        {
            throw new EMOLVCommunicationServiceException(3002,"Unable to get OLV Manager SystemService.");
        }
        Host s = sysService.hostsService().hostService(sName).get().send().host();
        if(s==null)
        {
            throw new EMOLVCommunicationServiceException(3000,"Error while fetching the Server. The specified instance does not exist in OLV Manager.");
        }
        return s;
    }
    public static Host getServer(String sName,SystemService sysService) throws EMOLVCommunicationServiceException
    {
    	if(sysService==null) {
    		throw new EMOLVCommunicationServiceException(3002, "Unable to get OLV Manager SystemService.");
    	}
    	Host s = sysService.hostsService()
                .hostService(sName).get().send().host();
    	if (s == null) {
    		throw new EMOLVCommunicationServiceException(3000,
    				"Error while fetching the Server. The specified instance does not exist in OLV Manager.");
    	}
    	return s;
    }
    /**
     * Fetches a VM by identifier through a fresh SystemService; a missing VM is reported with code
     * 3001.
     */
    public static Vm getVm(String vName) throws EMOLVCommunicationServiceException
    {
        SystemService sysService = OLVManagerConnection.getInstance().sysconnect();
        if (sysService==null)
        {
            throw new EMOLVCommunicationServiceException(3002,"Unable to get OLV Manager SystemService.");
        }
        Vm v = sysService.vmsService().vmService(vName).get().send().vm();
        if(v==null)
        {
            throw new EMOLVCommunicationServiceException(3001,"Error while fetching the Guest VM.  The specified instance does not exist in OLV Manager.");
        }
        return v;
    }
    public static Vm getVm(String vName,SystemService sysService) throws EMOLVCommunicationServiceException
    {
    	if(sysService==null) {
    		throw new EMOLVCommunicationServiceException(3002, "Unable to get OLV Manager SystemService.");
    	}
    	Vm v = sysService.vmsService()
                .vmService(vName).get().send().vm();
    	if (v == null) {
    		throw new EMOLVCommunicationServiceException(3001,
    				"Error while fetching the Guest VM.  The specified instance does not exist in OLV Manager.");
    	}
    	return v;
    }
    /**
     * Lists every host in the system and keeps those whose cluster id equals clusterId, ignoring
     * case. Hosts without a cluster reference are skipped, and a null clusterId matches nothing
     * because equalsIgnoreCase(null) is false.
     */
    public static List<Host> getHostListforCluster(String clusterId,SystemService sysService) throws EMOLVCommunicationServiceException
    {
    	if(sysService==null) {
    		throw new EMOLVCommunicationServiceException(3002, "Unable to get OLV Manager SystemService.");
    	}
    	List<Host> allHosts;
    	List<Host> hostList = new ArrayList<Host>();
    	allHosts = sysService.hostsService().list().send().hosts();
    	for(Host host:allHosts)
    	{
    		if(host.clusterPresent()&&host.cluster().id().equalsIgnoreCase(clusterId)){
    			hostList.add(host);
    		}
    	}
    	return hostList;
    }
    /**
     * Gathers hosts across all clusters of the named data center by running the per-cluster id
     * filter once for each cluster, in the order the clusters are listed.
     */
    public static List<Host> getHostListforDatacenter(String dcName,SystemService sysService) throws EMOLVCommunicationServiceException
    {
    	if(sysService==null) {
    		throw new EMOLVCommunicationServiceException(3002, "Unable to get OLV Manager SystemService.");
    	}
    	DataCenter dc = getDatacenter(dcName,sysService);
    	DataCenterService ds = sysService.dataCentersService().dataCenterService(dc.id());
    	List<Cluster> clusters = ds.clustersService().list().send().clusters();
    	List<Host> allHosts;
    	String clusterId;
    	Cluster cluster;
    	List<Host> hostList = new ArrayList<Host>();
    	for(int cc=0;cc<clusters.size();cc++) {
    		cluster = clusters.get(cc);
    		clusterId = cluster.id();
        	// The full host list is requested on every pass of the loop, so a data center with
        	// three clusters makes three host-list round trips.
        	allHosts = sysService.hostsService().list().send().hosts();   		
        	for(Host host:allHosts)
        	{
        		if(host.clusterPresent()&&host.cluster().id().equalsIgnoreCase(clusterId)){
        			hostList.add(host);
        		}
        	}
    	}
    	return hostList;
    }
    /**
     * Lists every VM and keeps those whose cluster id equals clusterId, ignoring case; VMs without
     * a cluster reference are skipped.
     */
    public static List<Vm> getVmListforCluster(String clusterId,SystemService sysService) throws EMOLVCommunicationServiceException
    {
    	if(sysService==null) {
    		throw new EMOLVCommunicationServiceException(3002, "Unable to get OLV Manager SystemService.");
    	}
    	List<Vm> allVms;
    	List<Vm> vmList = new ArrayList<Vm>();
    	allVms = sysService.vmsService().list().send().vms();
    	for(Vm vm:allVms)
    	{
    		if(vm.clusterPresent()&&vm.cluster().id().equalsIgnoreCase(clusterId)){
    			vmList.add(vm);
    		}
    	}
    	return vmList;
    }
    /**
     * Matches on the VM's host reference rather than its cluster, so only VMs that carry a host
     * reference can appear in the result.
     */
    public static List<Vm> getVmListforServer(String serverId,SystemService sysService) throws EMOLVCommunicationServiceException
    {
    	if(sysService==null) {
    		throw new EMOLVCommunicationServiceException(3002, "Unable to get OLV Manager SystemService.");
    	}
    	List<Vm> allVms;
    	List<Vm> vmList = new ArrayList<Vm>();
    	allVms = sysService.vmsService().list().send().vms();
    	for(Vm vm:allVms)
    	{
    		if(vm.hostPresent()&&vm.host().id().equalsIgnoreCase(serverId)){
    			vmList.add(vm);
    		}
    	}
    	return vmList;   	
    }
    /**
     * Builds the search query by putting eventType after "type=", so eventType "alert" gives
     * "type=alert"; fromId goes to the list request's from parameter.
     */
    public static List<Event> getEventList(String eventType,Integer fromId,SystemService sysService) {
    	EventsService eventsService = sysService.eventsService(); 
    	EventsService.ListResponse elr = eventsService.list().from(fromId).search("type=" + eventType).send();
    	List<Event> events = elr.events();
    	return events;
    }
	/**
	 * Goes through BigDecimal.valueOf, which uses the double's shortest decimal string. With
	 * HALF_UP this makes 2.675 round to 2.68, while the exact binary value would give 2.67. NaN or
	 * infinite input throws NumberFormatException.
	 */
	public static double round(double value, int places) {
	    BigDecimal bd = BigDecimal.valueOf(value);
	    bd = bd.setScale(places, RoundingMode.HALF_UP);
	    return bd.doubleValue();
	}
	/**
	 * Divides by 1024 twice (binary megabytes) and then rounds; for example 1572864 bytes gives
	 * 1.5.
	 */
	public static double convertBytesToMB(double bytes) {
		return round (bytes/1024/1024,NUM_OF_ROUND_OF_PLACES);
	}
	/**
	 * Integer division truncates: 1572864 bytes gives 1, anything under 1048576 gives 0, and
	 * negative values truncate toward zero.
	 */
	public static long convertBytesToMB(long bytes) {
		return bytes/1024/1024;
	}
	/**
	 * Divides by 1024 three times and rounds; for example 1610612736 bytes gives 1.5.
	 */
	public static double convertBytesToGB(double bytes) {
		return round (bytes/1024/1024/1024,NUM_OF_ROUND_OF_PLACES);
	}
	/**
	 * Truncates like the long megabyte form, so any count under 1073741824 bytes gives 0.
	 */
	public static long convertBytesToGB(long bytes) {
		return bytes/1024/1024/1024;
	}
	/**
	 * Uppercases the first character and lowercases the rest, so "uP" becomes "Up". An empty
	 * string throws StringIndexOutOfBoundsException from substring(0, 1), and null throws
	 * NullPointerException.
	 */
	public static String toFirstLetterUpperCase(String str) {
		return str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
	}
}
