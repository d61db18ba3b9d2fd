/*
 * View object for service instance rows that also loads incident counts after each query. After
 * each successful base query, it loads incident counts per instance from the database into a map
 * keyed by GUID string. The four count getters look an instance up in that map and return 0 when
 * no count is found. That covers a blank GUID, an empty map, a missing entry and a failed load.
 * The map is replaced on every execution rather than cleared.
 */
package oracle.sysman.ssa.cloud.model.admin.instance.view;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.domain.Number;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.admin.instance.ServiceInstanceIncidentData;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;

public class ServiceInstanceVOImpl extends EMViewObjectImpl {
	
	/**
	 * The map is reassigned, not cleared, on every query. Code still holding an earlier map
	 * reference keeps seeing that query's counts.
	 */
	Map<String, ServiceInstanceIncidentData> serviceInstanceIncidentsMap = new HashMap<String,ServiceInstanceIncidentData>();
	
    private static Logger logger= Logger.getLogger(ServiceInstanceVOImpl.class);
    
    protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {
    	// The base query runs first. If it throws, the exception propagates and the incident map
    	// is left unchanged from before this call.
    	super.executeQueryForCollection(qc, params, noUserParams);
        
        // Resetting the map here also covers the case where obtaining the connection fails, which
        // the outer catch handles.
        serviceInstanceIncidentsMap = new HashMap<String,ServiceInstanceIncidentData>();
        try{
	    	// The cast requires the owning module to be a server ApplicationModuleImpl. A
	    	// ClassCastException here is caught by the outer handler and logged, leaving the map
	    	// empty.
	    	Connection conn = SsaCloudModelUtil.getConnection((ApplicationModuleImpl)this.getApplicationModule());
	    	try{
	    		// On failure the map stays empty, so counts from an earlier query
	    		// are not shown.
	    		serviceInstanceIncidentsMap=SsaCloudModelUtil.fetchServiceInstanceIncidentsCount(conn);
	    	}
	    	catch(Throwable fetchError){
	        	if(logger != null){
	    			logger.severe("Error occurred while fetching incidents for Instances.", fetchError);
	    		}
	        	
	    	}
        }
        catch(Throwable connectionError){
        	if(logger != null){
    			logger.severe("Error occurred while loading member targets for Instances.", connectionError);
    		}
        	
    	}
                                        
    }
	public ServiceInstanceVOImpl()
	{
		super();
	}
	
	/**
	 * Returns the current map itself, not a copy. The next query assigns a new map instead of
	 * updating this one.
	 */
	public Map<String, ServiceInstanceIncidentData> getServiceInstanceIncidentsMap(){
		return serviceInstanceIncidentsMap;
	}
	
	/**
	 * Returns the fatal count for the GUID string, or 0 when the GUID is null or blank, the map is
	 * null or empty, or the map has no entry for it. A GUID of only spaces, such as "  ", counts
	 * as blank. Otherwise the lookup uses the string untrimmed, so " abc" does not match the key
	 * "abc". The other three count getters follow the same rules.
	 */
	public Number getFatalCountForInstance(String InstanceGuid)
	{
		if(InstanceGuid != null && !InstanceGuid.trim().isEmpty() && serviceInstanceIncidentsMap != null &&
				  !serviceInstanceIncidentsMap.isEmpty()) {
				ServiceInstanceIncidentData incident=serviceInstanceIncidentsMap.get(InstanceGuid);
				
				if(incident !=null)
				{
					// This can be null if the entry's count was set to null through its setter.
					return incident.getFatalCount();
				}
		}
		
		return new Number(0);
		
	}
	
	public Number getCriticalCountForInstance(String InstanceGuid)
	{
		if(InstanceGuid != null && !InstanceGuid.trim().isEmpty() && serviceInstanceIncidentsMap != null &&
				  !serviceInstanceIncidentsMap.isEmpty()) {
				ServiceInstanceIncidentData incident=serviceInstanceIncidentsMap.get(InstanceGuid);
				
				if(incident !=null)
				{
					return incident.getCriticalCount();
				}
		}
		
		return new Number(0);
	}
	
	public Number getWarningCountForInstance(String InstanceGuid)
	{
		
		if(InstanceGuid != null && !InstanceGuid.trim().isEmpty() && serviceInstanceIncidentsMap != null &&
				  !serviceInstanceIncidentsMap.isEmpty()) {
				ServiceInstanceIncidentData incident=serviceInstanceIncidentsMap.get(InstanceGuid);
				
				if(incident !=null)
				{
					return incident.getWarningCount();
				}
		}
		
		return new Number(0);
	}
	
	public Number getEscalatedCountForInstance(String InstanceGuid)
	{
		
		if(InstanceGuid != null && !InstanceGuid.trim().isEmpty() && serviceInstanceIncidentsMap != null &&
				  !serviceInstanceIncidentsMap.isEmpty()) {
				ServiceInstanceIncidentData incident=serviceInstanceIncidentsMap.get(InstanceGuid);
				
				if(incident !=null)
				{
					return incident.getEscalatedCount();
				}
		}
		
		return new Number(0);	
		
	}
}
