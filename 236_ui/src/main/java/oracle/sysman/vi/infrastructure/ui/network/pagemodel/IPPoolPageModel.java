/*
 * Loads the IP pools of the site target named by the page context into beans, and lazily loads the
 * selected pool's IP reservations. Setting a selected pool clears the range and reservation
 * filters, so its ranges and reservations show unfiltered until a table query filters them again.
 * The first time a pool's reservations are requested, they are fetched through the NetworkManager
 * created during pool setup. The pool's used and reserved counters are updated, and the VM names
 * come from a database procedure. Service failures are logged and reported in error dialogs.
 */
package oracle.sysman.vi.infrastructure.ui.network.pagemodel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IPPool;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.IPReservation;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.IPPoolBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.IPRange;
import oracle.sysman.vi.infrastructure.ui.network.pojo.IPReservationBean;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;
import oracle.sysman.vi.infrastructure.ui.util.ViInfraUtil;

public class IPPoolPageModel {

	// PL/SQL to build the VM mapping
    private final static String GET_VM_BY_IP     = "{CALL VI_INFRASTRUCTURE_PKG.INIT_IP_VM_MAPPINGS(?, ?, ?)}";
	/**
	 * The master pool list, which the pool table filter always works from.
	 */
	private List<IPPoolBean> ipPoolList;
	private List<IPPoolBean> filteredIpPoolList;
	private List<String> ipRanges;
	private String selectedIpPoolName;
	/**
	 * The pool whose ranges and reservations the getters and filters use; null means none is
	 * selected.
	 */
	private IPPoolBean selectedPool;
	
	private String targetName;
	private String targetType;
	// database connection
	private Connection conn;
	// emtarget context
	private EMTarget nimbulaSiteTarget;
	private ViCredential viCred; 
	private VirtualizationContext viContext;
	private static final Logger LOGGER = Logger.getLogger(IPPoolPageModel.class);
	private TableSearchFilter qbeImpl;
	private CustomQueryDescriptor queryDescriptor;
	private NetworkManager networkManager;
	/**
	 * Null means the selected pool's own ranges are shown; this is reset whenever a pool is
	 * selected.
	 */
	private List<IPRange> filteredIPRangeList;
	private List<IPReservationBean> filteredIPReservationList;
	
	@PostConstruct
	public void initializeData() {
		// All setup steps share one try block, so a failure at any step stops the rest and leaves
		// the later fields null.
		try {
		 	EMContext emContext = EMContext.getCurrentEMContext();
	    	ContextObject pageContext = emContext.getPageContext();						    	
	    	targetName = pageContext.getName();
	    	targetType = "oracle_nimbula_site";
	    	nimbulaSiteTarget = new EMTarget(targetName, targetType);
		    conn = EMExecutionContext.getExecutionContext().getConnection();
		    qbeImpl = new TableSearchFilter<IPPoolBean>();
			queryDescriptor = new CustomQueryDescriptor();
	        //getting credentials corresponding to target
	        viCred = ViInfraUtil.getCredential(targetName, targetType);
	        viContext = new VirtualizationContext(conn, nimbulaSiteTarget, viCred);
	        setupAllIpPools();
		} catch (Exception e) {
			LOGGER.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(
					null, 
					AdfUtil.MESSAGE_TYPE.ERROR, 
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", 
					"GET_ALL_IP_POOLS_FAILURE", 
					"GET_ALL_IP_POOLS_FAILURE_DETAIL");  
		}
	}
	 
	public List<IPPoolBean> getAllIpPools(){
 		return ipPoolList;
 	}
	
	/**
	 * Rebuilds ipPoolList from scratch on each call, and keeps networkManager for the reservation
	 * lookups that come later.
	 */
	public void setupAllIpPools(){
		ipPoolList = new ArrayList<IPPoolBean>();
		NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
		try {
			
			networkManager = factory.getNetworkManager();
			
			List<IPPool> poollist = networkManager.getIPPools(viContext, null);
			
			Map<String, IPPoolBean> poolMap = new HashMap<String, IPPoolBean>();
			
			for(IPPool pool : poollist){
				IPPoolBean bean = new IPPoolBean();
				bean.setName(pool.getName());
				bean.setURI(pool.getURI());
				bean.setDescription(pool.getDescription());
				// Total and used are copied only when present; otherwise the bean keeps its
				// default values.
				if (pool.getTotal() != null) {
			        bean.setTotal(pool.getTotal());
				}
				if (pool.getUsed() != null) {
			        bean.setUsed(pool.getUsed());
				}
				// Each range string is wrapped in an IPRange so that the range table and its
				// filter can work on objects.
				bean.setIpRanges(new ArrayList<IPRange>());
				for(String iprange: pool.getPool()) {
					IPRange range = new IPRange();
					range.setValue(iprange);
					bean.getIpRanges().add(range);
				}
				ipPoolList.add(bean);
				poolMap.put(bean.getName(), bean);
			}
			
		} catch (ViServiceException e ) {
			LOGGER.severe(e.getMessage(), e);
			UIUtils.showMessageDialog(
					null, 
					AdfUtil.MESSAGE_TYPE.ERROR, 
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", 
					"GET_ALL_IP_POOLS_FAILURE", 
					"GET_ALL_IP_POOLS_FAILURE_DETAIL", new Object[] { e.getRootCauseMessage()});
		}
	}

	/**
	 * Does not reset filteredIpPoolList, so once that list is set, getIpPoolList keeps returning
	 * it.
	 */
	public void setIpPoolList(List<IPPoolBean> ipPoolList) {
		this.ipPoolList = ipPoolList;
	}

	public List getIpPoolList() {
		if (filteredIpPoolList == null) {
			filteredIpPoolList = ipPoolList;
		}
		return filteredIpPoolList;
	}
	
	public void setSelectedIpPoolName(String selectedIpPoolName) {
		this.selectedIpPoolName = selectedIpPoolName;
	}
	
	/**
	 * Clears both filters so that a newly selected pool is not shown through the previous pool's
	 * filtered lists.
	 */
	public void setSelectedIpPool(IPPoolBean bean) {
		this.filteredIPReservationList = null;
		this.filteredIPRangeList = null;
		this.selectedPool = bean;;
	}
	
    public IPPoolBean getSelectedIpPool() {
    	return this.selectedPool;
    }
    
	 /**
	  * Returns the filtered reservations if a query set them. Otherwise it loads the selected
	  * pool's reservations once and caches them on the pool bean.
	  */
	 public List<IPReservationBean> getTotalIPReservations(){ 
	     if (filteredIPReservationList != null) {
	     	return this.filteredIPReservationList;
	     }
	     
		List<IPReservationBean> ipReservationList = null;
	   	try {
			if (selectedPool != null) {
				ipReservationList = selectedPool.getIpReservationList();
				if (ipReservationList == null) {
					ipReservationList = new ArrayList<IPReservationBean>();
				List<IPReservation> rs = networkManager.getIPReservationsByIPPool(viContext, selectedPool.getName());
				for (IPReservation ipr: rs) {
					IPReservationBean iprbean = new IPReservationBean();
					iprbean.setName(ipr.getName());
					iprbean.setIpAddress(ipr.getIp());
					iprbean.setPool(ipr.getParentPool());
					// Starts from the pool's current used count and adds one for each used
					// reservation. For example, used 3 and two reservations with one in use gives
					// 4.
					int used = selectedPool.getUsed();
					if (ipr.getUsed())
					{
						used++;
					}
					selectedPool.setUsed(used);
					iprbean.setUsed(ipr.getUsed());
					iprbean.setDescription(ipr.getDescription());
					// Adds one to reserved for every reservation, whether it is in use or not.
					int reserved = selectedPool.getReserved();
					reserved++;
					iprbean.setPermanent(ipr.getPermanent());
					selectedPool.setReserved(reserved);
					ipReservationList.add(iprbean);
				}
				selectedPool.setIpReservationList(ipReservationList);
				// Runs after the list is stored, and sets the VM names on the same cached beans.
				buildIPToVMMapping(selectedPool.getIpReservationList());
			}
			}
		} catch (ViServiceException se) {
			LOGGER.severe(se.getMessage(), se);
			UIUtils.showMessageDialog(
					null, 
					AdfUtil.MESSAGE_TYPE.ERROR, 
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", 
					"GET_IPRESERVATIONS_FAILURE", 
					"GET_IPRESERVATIONS_FAILURE_DETAIL", new Object[] { se.getRootCauseMessage()});
		}
		// With no selected pool, an empty list is returned instead of null.
		return (ipReservationList == null ? new ArrayList<IPReservationBean>() : ipReservationList);

	}
	 
	/**
	 * Reads only the reservations already cached on the selected pool and never fetches them.
	 */
	public List<IPReservationBean> getUsedIPReservations(){
		List<IPReservationBean> rtnval = new ArrayList<IPReservationBean>();
		if (selectedPool != null) {
			for (IPReservationBean ipr : selectedPool.getIpReservationList()){
				if (ipr.isUsed()){
					rtnval.add(ipr);
				}
			}
		}
		return rtnval;
		}
			
	public String getSelectedIpPoolName() {
		if (selectedPool != null) {
		   return selectedPool.getName();
		}
		return "";
	}
	
	public void setIpRanges (List<String> ipRanges) {
		this.ipRanges = ipRanges;
	}
	
	/**
	 * Returns an empty list when no pool is selected, so the range table always gets a list.
	 */
	public List<IPRange> getIpRanges() {
     if (selectedPool != null)
	 {
        return (filteredIPRangeList == null ? selectedPool.getIpRanges() : filteredIPRangeList);
	 }
        return new ArrayList<IPRange>();
	}
	
	public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor) {
		this.queryDescriptor = queryDescriptor;
	}
	
	public CustomQueryDescriptor getQueryDescriptor() {
		return queryDescriptor;
	}
	
	public void processTableFilter(QueryEvent event){
		// Filters the full pool list, not the earlier filtered result.
		filteredIpPoolList = qbeImpl.processQuery(event, ipPoolList);
	}

	public void processIPRangeTableFilter(QueryEvent event) {
		if (this.selectedPool != null) {
			filteredIPRangeList = qbeImpl.processQuery(event, this.selectedPool.getIpRanges());
		}
	}

	public void processIPReservationTableFilter(QueryEvent event) {
		if (this.selectedPool != null) {
			// Filters the reservations cached on the selected pool; it does not load them.
			filteredIPReservationList = qbeImpl.processQuery(event, this.selectedPool.getIpReservationList());
		}
	}
	
	/**
	 * Build the mappings of IP reservations to VMs
	 */
	private List<IPReservationBean> buildIPToVMMapping(List<IPReservationBean> ipReservationList)  {

		// A null or empty list is returned unchanged, with no database call.
		if (ipReservationList != null && ipReservationList.size()>0){
		   
		OracleCallableStatement stmt = null;
			try {
				// Gets a connection from the execution context on each call instead of using the
				// conn field; only the statement is closed in the finally block.
				Connection conn = EMExecutionContext.getExecutionContext().getConnection();
				if (conn != null) {
					stmt = (OracleCallableStatement) conn.prepareCall(GET_VM_BY_IP);
					stmt.clearParameters();
					ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("VI_VARCHAR2_TABLE", conn);
					// For reservations named "r1" and "r2", parameter 1 receives {"r1", "r2"}.
					String[] ips = new String[ipReservationList.size()];
					for (int i=0; i < ipReservationList.size(); i++) { 
						IPReservationBean ip = ipReservationList.get(i);
						ips[i] = ip.getName();
						
					}
					stmt.setARRAY(1, new ARRAY(arrayDescriptor, conn,ips ));
					stmt.setString(2, targetName); 
					stmt.registerOutParameter(3, OracleTypes.ARRAY, "VI_VARCHAR2_TABLE");
					stmt.execute();
					ARRAY vmArray = stmt.getARRAY(3); 
					if (vmArray != null){
						// Names are assigned by position: vms[i] goes to the i-th reservation, and
						// an index error from a shorter array is caught and reported below.
						String[] vms = (String[])vmArray.getArray();
						for (int i=0; i < ipReservationList.size(); i++) { 
							IPReservationBean ip = ipReservationList.get(i);
							ip.setVmName(vms[i]);							
						}
					}
				   }

			} catch (Exception e){
				LOGGER.severe(e.getMessage(),e);
				UIUtils.showMessageDialog(
					null, 
					AdfUtil.MESSAGE_TYPE.ERROR, 
					"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg", 
					"GET_IPRESERVATION_ASSOC_INSTANCES_FAILURE",
					"GET_IPRESERVATION_ASSOC_INSTANCES_FAILURE_DETAIL");
			} finally {
				JDBCUtil.close(stmt);
			}
		 }
	 	return ipReservationList; 
		}
}
