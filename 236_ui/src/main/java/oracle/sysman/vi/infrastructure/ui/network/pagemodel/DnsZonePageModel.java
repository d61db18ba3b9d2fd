/*
 * Loads the DNS zones of the site target named by the page context into a list of view beans, and
 * fetches each zone's DNS records on demand. Initialization builds a VirtualizationContext and
 * then a NetworkManager, and both are reused later to read a zone's records. Records are cached on
 * their zone after the first load, and a database procedure adds the VM name for each record.
 * Query events from the zone and record tables replace the lists that the getters return with
 * filtered lists. Every service failure is logged and shown in an error dialog instead of being
 * thrown.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.DNSRecord;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.DNSZone;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.DnsRecord;
import oracle.sysman.vi.infrastructure.ui.network.pojo.DnsZone;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;
import oracle.sysman.vi.infrastructure.ui.util.ViInfraUtil;

public class DnsZonePageModel {
	private static final Logger LOGGER = Logger.getLogger(DnsZonePageModel.class);
    /**
     * Parameter 1 takes the record names as a VI_VARCHAR2_TABLE, parameter 2 takes the target
     * name, and parameter 3 returns a VI_VARCHAR2_TABLE of VM names.
     */
    private static final String GET_VM_BY_DNS_RECORD  = "{CALL VI_INFRASTRUCTURE_PKG.INIT_DNS_VM_MAPPINGS(?, ?, ?)}";
	/**
	 * Holds the full zone list; the filtered lists and the record lookups all read from it.
	 */
	private List<DnsZone> dnsZones;
	/**
	 * Stays null until the first getDnsZoneList call or zone table query; after that the getters
	 * return it instead of dnsZones.
	 */
	private List<DnsZone> filteredDnsZoneList;
	/**
	 * The zone name used to find the zone whose records are shown.
	 */
	private String selectedDnsZone;
	private List<DnsRecord> filteredDnsRecordsList;
	private String selectedDnsZoneName;
	private VirtualizationContext viContext;
	private Connection conn;
	private EMTarget nimbulaSiteTarget;
	private String targetName;
	private String targetType;
	
	// nimbula credentials
	private ViCredential  viCred;
	/**
	 * One filter instance serves both the zone table and the record table.
	 */
	private TableSearchFilter qbeImpl;
	private CustomQueryDescriptor queryDescriptor;
	private CustomQueryDescriptor dnsRecordQueryDescriptor;
    private NetworkManager networkManager;
		
	@PostConstruct
	public void initializeData() {
		EMContext emContext = EMContext.getCurrentEMContext();
		ContextObject pageContext = emContext.getPageContext();						    	
		targetName = pageContext.getName(); 
		targetType = "oracle_nimbula_site";
		nimbulaSiteTarget = new EMTarget(targetName, targetType);
		qbeImpl = new TableSearchFilter<DnsZone>();
		queryDescriptor = new CustomQueryDescriptor();
		dnsRecordQueryDescriptor = new CustomQueryDescriptor();

		// If this fails, the failure is only logged, and conn stays null when it is passed into
		// the VirtualizationContext below.
		try {
		conn = EMExecutionContext.getExecutionContext().getConnection();
		}catch (SQLException sqe) {
			LOGGER.warning("Unable to get connection from EMExecutionContext", sqe);
		}
		try {
		  //getting credentials corresponding to targetType
	        viCred = ViInfraUtil.getCredential(targetName, targetType);
	        viContext = new VirtualizationContext(conn, nimbulaSiteTarget, viCred);
	        // Must run after viContext is built, because the zone fetch uses it.
	        setupDnsZones();
		} catch (Exception e) {
			LOGGER.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(
					null, 
					AdfUtil.MESSAGE_TYPE.ERROR, 
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", 
					"GET_ALL_DNSZONES_FAILURE", 
					"GET_ALL_DNSZONES_FAILURE_DETAIL");  
		}
	}
	 
	private void setupDnsZones(){
		// The list is replaced before the fetch, so after a failure the getters return an empty
		// list rather than null.
		dnsZones = new ArrayList<DnsZone>();
		NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
		try {
			networkManager = factory.getNetworkManager();
			List<DNSZone> dnsZoneList = networkManager.getDNSZones(viContext, null);
			// convert to DnsZone representation
			for(DNSZone zone : dnsZoneList){							
				DnsZone dnszone = new DnsZone();
				dnszone.setName(zone.getName());
				dnszone.setEmailID(zone.getEmail()); 
				dnszone.setRefreshTime(zone.getRefresh());
				dnszone.setRetryTime(zone.getRetry());
				dnszone.setMinttl(zone.getMinTTL());
				dnsZones.add(dnszone);
			}  
		} catch (ViServiceException se) {
			  LOGGER.severe(se.getMessage(), se);
			  UIUtils.showMessageDialog(
						null, 
						AdfUtil.MESSAGE_TYPE.ERROR, 
						"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", 
						"GET_ALL_DNSZONES_FAILURE", 
						"GET_ALL_DNSZONES_FAILURE_DETAIL", new Object[] {se.getRootCauseMessage()});  
		}
	}

	public List<DnsZone> getAllDnsZone(){
		return dnsZones;
	}
		
	/**
	 * Falls back to the full list on first access; a table query replaces it later.
	 */
	public List<DnsZone> getDnsZoneList() {
		if (filteredDnsZoneList == null){
			filteredDnsZoneList = dnsZones;
		}
		return filteredDnsZoneList;
	}
	
	public void setSelectedDnsZone(String selectedDnsZone) {
		this.selectedDnsZone = selectedDnsZone;
	}

	public String getSelectedDnsZone() {
		return this.selectedDnsZone;
	}
	
	public void setDnsRecordsList(List<DnsRecord> dnsRecordsList) {
		this.filteredDnsRecordsList = dnsRecordsList;
	}
	
	/**
	 * Loads records lazily: the first request for a zone fetches them, maps them to VMs and stores
	 * them on the zone, and later requests reuse the stored list.
	 */
	public List<DnsRecord> getDnsRecordsList() {
		List<DnsRecord> rtnVal = new ArrayList<DnsRecord>();
		try {
			String value = getSelectedDnsZone();
			if (value != null)
			{
				// filter using value name
				for (DnsZone zone : dnsZones)
				{
					if (value.equals(zone.getName()))
					{
						// A non-null list here means the records were already loaded, so no
						// service call is made.
						rtnVal = zone.getDnsRecords();
						if (rtnVal == null) {
							rtnVal = new ArrayList<DnsRecord>();
							// If this call throws, nothing is stored on the zone, so the next
							// request tries the fetch again.
							List<DNSRecord> results =  networkManager.getDNSRecordsByZone(viContext, zone.getName());
							for(DNSRecord record: results){
								DnsRecord dnsrecord = new DnsRecord();
								dnsrecord.setName(record.getName());
								dnsrecord.setURI(record.getURI());
								dnsrecord.setDnsType(record.getDNSType());
								dnsrecord.setIpAddress(record.getValue());
								rtnVal.add(dnsrecord);

							}
							// Build the dns record to VM mappings
							buildDnsRecordToVMMapping(rtnVal);
							zone.setDnsRecords(rtnVal);
						}
						// Only the first zone whose name matches is used.
						break;
						}
				}
			}
		}catch(ViServiceException se){
			LOGGER.severe(se.getMessage(),se);
				UIUtils.showMessageDialog(
					null, 
					AdfUtil.MESSAGE_TYPE.ERROR, 
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", 
					"GET_DNSRECORDS_FAILURE", 
					"GET_DNSRECORDS_FAILURE_DETAIL", new Object[] { se.getRootCauseMessage()});

		}
		// A list set by the record table filter or by setDnsRecordsList takes precedence over the
		// selected zone's records. It stays in effect until it is replaced; selecting a zone in
		// the view replaces it with null.
		return filteredDnsRecordsList == null ? rtnVal : filteredDnsRecordsList;
	}
	
	/**
	 * Build the mappings of DNS records to VMs
	 */
	private List<DnsRecord> buildDnsRecordToVMMapping(List<DnsRecord> dnsRecordsList)  {

		// Skips the database call for a null or empty list, which is returned unchanged.
		if (dnsRecordsList != null && dnsRecordsList.size()>0){

		   
		OracleCallableStatement stmt = null;
			try {
				// Gets its own connection from the execution context; only the statement is closed
				// in the finally block.
				Connection conn = EMExecutionContext.getExecutionContext().getConnection();
				if (conn != null) {
					stmt = (OracleCallableStatement) conn.prepareCall(GET_VM_BY_DNS_RECORD);
					stmt.clearParameters();
					ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("VI_VARCHAR2_TABLE", conn);
					// For records named "a" and "b", parameter 1 receives {"a", "b"}.
					String[] dnsRecords = new String[dnsRecordsList.size()];
					for (int i=0; i < dnsRecordsList.size(); i++) { 
						DnsRecord dr = dnsRecordsList.get(i);
						dnsRecords[i] = dr.getName();
						
					}
					stmt.setARRAY(1, new ARRAY(arrayDescriptor, conn,dnsRecords ));
					stmt.setString(2, targetName); 
					stmt.registerOutParameter(3, OracleTypes.ARRAY, "VI_VARCHAR2_TABLE");
					stmt.execute();
					ARRAY vmArray = stmt.getARRAY(3); 
					if (vmArray != null){
						// VM names are matched by position, so vms[i] goes to the i-th record; a
						// returned array shorter than the list raises an index error that the
						// catch below reports.
						String[] vms = (String[])vmArray.getArray();
						for (int i=0; i < dnsRecordsList.size(); i++) { 
							DnsRecord dr = dnsRecordsList.get(i);
							dr.setVmName(vms[i]);							
						}
					}
				   }

			} catch (Exception e){
				LOGGER.severe(e.getMessage(),e);
				UIUtils.showMessageDialog(
					null, 
					AdfUtil.MESSAGE_TYPE.ERROR, 
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", 
					"GET_DNSRECORD_ASSOC_INSTANCES_FAILURE",
					"GET_DNSRECORD_ASSOC_INSTANCES_FAILURE_DETAIL");
			} finally {
				JDBCUtil.close(stmt);
			}
		 }
	 		return dnsRecordsList;  
		}
	
	
	/**
	 * Returns the selected name only when some loaded zone has exactly that name. For example,
	 * with zones "z1" and "z2", a selection of "z3" returns "".
	 */
	public String getSelectedDnsZoneName() {
		String rtnVal = "";
		if (dnsZones != null)
			for (DnsZone zone : dnsZones)
				if (null != zone.getName()) {
					if (zone.getName().equals(selectedDnsZone)) {
						rtnVal = zone.getName();
						break;
					}
				}
		return rtnVal;
	}
	
	public void setSelectedDnsZoneName(String selectedDnsZoneName) {
		this.selectedDnsZoneName = selectedDnsZoneName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public String getTargetType() {
		return targetType;
	}
	
	public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor) {
		this.queryDescriptor = queryDescriptor;
	}
	
	public CustomQueryDescriptor getQueryDescriptor() {
		return queryDescriptor;
	}
	
	public void processTableFilter(QueryEvent event){
		// Filters the full zone list each time, not the earlier filtered result.
		filteredDnsZoneList = qbeImpl.processQuery(event, dnsZones);
	}
	
	public void setDnsRecordQueryDescriptor(CustomQueryDescriptor dnsRecordQueryDescriptor)	
	{
		this.dnsRecordQueryDescriptor = dnsRecordQueryDescriptor;
	}
	
	
	public CustomQueryDescriptor getDnsRecordQueryDescriptor()	
	{
		return dnsRecordQueryDescriptor;
	}
	
	/**
	 * Filters only the records already cached on the selected zone. It never fetches records
	 * itself.
	 */
	public void processDnsRecordTableFilter(QueryEvent event){
		 String value = getSelectedDnsZone();
		 List<DnsRecord> recordsList = new ArrayList<DnsRecord>();
			if (value != null)
			{
				// filter using value name
				for (DnsZone zone : dnsZones)
				{
					if (value.equals(zone.getName()))
					{
						recordsList = zone.getDnsRecords();
						break;
					}
				}
			} 
			// When there is no selection, no match, or no records, the current filtered record
			// list is left as it was.
			if (recordsList != null && recordsList.size() > 0)	{
				filteredDnsRecordsList = qbeImpl.processQuery(event, recordsList);
			}

    } //end processDnsRecordTableFilter
}
