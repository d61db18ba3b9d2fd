/*
 * Builds the list of network profiles offered for selection from inputs that the caller sets: the
 * zones, the needNetworks flag, the input networks, or an exclusive include list. init, run as a
 * @PostConstruct method, turns these inputs into netProfiles. An exclusive list is used as given.
 * Otherwise the profiles come from the input networks or from the database for the given zones,
 * reduced to one per URN GUID. The user's choice is kept separately in seldNetProfiles, and load
 * failures are raised as EMApplicationException with a localized message.
 */
package oracle.sysman.ssa.console.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.dao.SsaSetupUtilDao;
import oracle.sysman.ssa.console.model.pojo.SsaNetworkBean;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaNetworkProfileBean;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SsaNetProfileSelectorModel {

	  private static Logger logger = Logger.getLogger(SsaNetProfileSelectorModel.class);
	    
	    //Bean to hold all the profiles retreived after db call
	    private List<SsaNetworkProfileBean> netProfiles;
	    //Bean to hold the profiles sent from the details dialog 
	    private List<SsaNetworkProfileBean> inputNetProfiles;
	    //Bean to hold the profiles selected on the profile selection dialog.
	    private List<SsaNetworkProfileBean> seldNetProfiles;
	    //The list of networks fetched for the input zones
	    private List<SsaNetworkBean> networks;
	    /**
	     * Holds the fetched networks that match the input networks by local name; init builds it
	     * and then stores it into inputNetworks.
	     */
	    private List<SsaNetworkBean> selnetworks;
	    /**
	     * When it is non-null, init uses this list as netProfiles directly and skips the input
	     * checks and every database read.
	     */
	    private List<SsaNetworkProfileBean> exclusiveIncludeList;
	    private List<SSAUserZone> inputZones;
	    private Boolean readOnly;
	    /**
	     * Must be non-null whenever exclusiveIncludeList is null, because init unboxes it on that
	     * path.
	     */
	    private Boolean needNetworks;
	    /**
	     * The networks chosen by the caller; init may replace them with the matching entries
	     * fetched from the database.
	     */
	    private List<SsaNetworkBean> inputNetworks;
	    
	    
	    /**
	     * 
	     * @param netProfiles List of profiles available for the  input zones
	     */
	    public void setNetProfiles(List<SsaNetworkProfileBean> netProfiles){
	        this.netProfiles = netProfiles;
	    }
	    
	    /**
	     * 
	     * @return List of  network profiles from db and invoking dialog
	     */
	    public List<SsaNetworkProfileBean> getNetProfiles(){
	        return netProfiles;
	    }
	    
	    /**
	     * 
	     * @param inputNetProfiles input Network profiles sent from the calling UI component
	     */
	    public void setInputNetProfiles(List<SsaNetworkProfileBean> inputNetProfiles){
	        this.inputNetProfiles = inputNetProfiles;
	    }
	    
	    /**
	     * 
	     * @return the list of Input Network profiles
	     */
	    public List<SsaNetworkProfileBean> getInputNetProfiles(){
	        return this.inputNetProfiles;
	    }
	    
	    /**
	     * 
	     * @param inputZones the input list of zones sent from the input parameters.
	     */
	    public void setInputZones(List<SSAUserZone> inputZones){
	    	this.inputZones = inputZones;
	    }
	    
	    public List<SSAUserZone> getInputZones(){
	    	return this.inputZones;
	    }
	    
	    /**
	     * init reads the inputs, so every setter they depend on must run before this method does.
	     */
	    @PostConstruct
	    public void init(){
	    	String sumErrMsg = null;
			String detErrMsg = null;  
			LocalizedMessage summExp = null;
			LocalizedMessage detExp = null; 
			EMApplicationExceptionMessage emAppExMsg = null;
			EMApplicationException emAppEx = null;
			
	    	// Rejects the call when there is no exclusive list and either the zones are empty, or
	    	// networks are needed and none were passed. The message key depends on needNetworks.
	    	if(exclusiveIncludeList == null && (SSAModelUtil.isEmpty(inputZones) || ( needNetworks && SSAModelUtil.isEmpty(inputNetworks) )) )
	    	{
	    		logger.severe("Input zones null. Zones list cannot be empty:");
	    		String key = (needNetworks) ? "SSA_SETUP_NW_PROF_ZONES_NETWORKS_MISSING" : "SSA_SETUP_NW_PROF_ZONES_MISSING" ; 
	    		sumErrMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId(key);
				detErrMsg = sumErrMsg; 
				summExp = new LocalizedMessage(sumErrMsg);
				detExp =  new LocalizedMessage(detErrMsg);
				emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summExp, detExp);
				emAppEx = new EMApplicationException(emAppExMsg);
				throw emAppEx;
	    	}
	    	
	    	if(exclusiveIncludeList != null){
	    		netProfiles = exclusiveIncludeList;
	    	}else{
	    		// Only the first input network is checked. If it has no network object, all inputs
	    		// are treated as names that still have to be resolved against the database.
	    		if( needNetworks && ((inputNetworks.get(0)).getNetwork() == null))
	    		{
	    			try {
	    				EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
	    				SsaSetupUtilDao dao = new SsaSetupUtilDao(ctx.getConnection());
	    				// Networks are looked up only for the zones kept by
	    				// getOnlyOracleVMZoneTargets.
	    				List<SSAUserZone> onlyOracleVMZoneTargets = SSAModelUtil.getOnlyOracleVMZoneTargets(inputZones);
	    				List<String> zones =  SSAModelUtil.getZoneNameList(onlyOracleVMZoneTargets);
	    				networks = dao.fetchNetworksForGivenZones(zones);
	    				selnetworks = new ArrayList<SsaNetworkBean>();
	    				for(SsaNetworkBean inputnet : inputNetworks)
	    				{
	    					for(SsaNetworkBean totalnet : networks)
	    					{
	    						// Each input keeps the first fetched network whose name equals its
	    						// local network name, and inputs without a match are dropped. For
	    						// example, inputs net1 and net9 with only net1 fetched leave a
	    						// single network.
	    						if(inputnet.getLocalNetworkName().equals(totalnet.getName()))
	    						{
	    							selnetworks.add(totalnet);
	    							break;
	    						}
	    					}
	    				}
	    				// From here on, inputNetworks holds the fetched beans, whose profiles
	    				// fetchNetworProfilesForZones reads.
	    				inputNetworks = selnetworks;
	    			}
	    			catch(Exception exp)
	    			{
	    				logger.severe("Error while loading Network for given zones.",exp);

	    				// Show system error message
	    				sumErrMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR_DETAIL");
	    				detErrMsg = sumErrMsg; 
	    				summExp = new LocalizedMessage(sumErrMsg);
	    				detExp =  new LocalizedMessage(detErrMsg);

	    				emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summExp, detExp);

	    				emAppEx = new EMApplicationException(emAppExMsg);

	    				// Thrown before any profile loading, so netProfiles keeps its earlier
	    				// value.
	    				throw emAppEx;
	    			}
	    		
	    		}
	    		fetchNetworProfilesForZones();
	    	}
	    }
	    
	    
	    
	    /**
	     * Fills netProfiles when there is no exclusive list. It takes the profiles of each input
	     * network when needNetworks is set, and otherwise fetches profiles from the database for
	     * the filtered zones. A null or empty result leaves netProfiles unchanged, which means
	     * null unless it was set earlier.
	     */
	    private void fetchNetworProfilesForZones(){
	    	
	    	EMExecutionContext ctx = null;
			SsaSetupUtilDao dao = null;
			String sumErrMsg = null;
			String detErrMsg = null;  
			LocalizedMessage summExp = null;
			LocalizedMessage detExp = null; 
			EMApplicationExceptionMessage emAppExMsg = null;
			EMApplicationException emAppEx = null;
			List<NetworkProfile> profiles = null;
			SsaNetworkProfileBean profileBean = null;
	    	try {
	    		ctx = EMExecutionContext.getExecutionContext();
				dao =new SsaSetupUtilDao(ctx.getConnection());
				if(needNetworks)
				{
					profiles =new ArrayList<NetworkProfile>();
					for (SsaNetworkBean network: inputNetworks )
					{
						// A profile shared by several networks is added once per network here;
						// getDistinctNetworkProfiles below removes the repeats.
						profiles.addAll(network.getNetworkProfiles());
					}
				}else
				{
					List<SSAUserZone> onlyOracleVMZoneTargets = SSAModelUtil.getOnlyOracleVMZoneTargets(inputZones);
					profiles = dao.fetchNetworkProfilesForGivenZones(SSAModelUtil.getZoneNameList(onlyOracleVMZoneTargets));
				}
				if(profiles != null && !profiles.isEmpty()){
					List<SsaNetworkProfileBean> tempProfiles = new ArrayList<SsaNetworkProfileBean>();
					for(NetworkProfile profile: profiles){
						profileBean = new SsaNetworkProfileBean(profile);
						tempProfiles.add(profileBean);
					}
					netProfiles = getDistinctNetworkProfiles(tempProfiles);
				}

			}catch (Exception exp) {
				// Every failure reaches this catch, including an EMApplicationException raised
				// inside the try, and is replaced by the generic detail message.
				logger.severe("Error while loading Network profiles for given zones:", exp);

				// Show system error message
				sumErrMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_ROLES_ERR_DETAIL");
				detErrMsg = sumErrMsg; 
				summExp = new LocalizedMessage(sumErrMsg);
				detExp =  new LocalizedMessage(detErrMsg);

				emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summExp, detExp);

				emAppEx = new EMApplicationException(emAppExMsg);

				throw emAppEx;
			}
	    }
	    
	  
	    
	    /**
	     * This method will set the seceted network profiles in the selected network profiles list.
	     * @param netProfiles
	     */
	    public void setSeldNetProfiles(List<SsaNetworkProfileBean> netProfiles){
	        // Only stored and returned; init and the loading code never read or write this list.
	        this.seldNetProfiles = netProfiles; 
	    }
	    
	    
	    /**
	     * This method will return the list of network profiles selected by a user for a particular Network.
	     * @return
	     */
	    public List<SsaNetworkProfileBean> getSeldNetProfiles(){
	        return seldNetProfiles;
	    }

		public void setReadOnly(Boolean readOnly) {
			this.readOnly = readOnly;
		}

		public Boolean getReadOnly() {
			return readOnly;
		}
		
		/**
		 * Reads a null readOnly as false, so callers always get a plain boolean.
		 */
		public boolean isDialogReadOnly(){
			return (readOnly != null)?readOnly:false;
		}

		public void setExclusiveIncludeList(
				List<SsaNetworkProfileBean> exclusiveIncludeList) {
			this.exclusiveIncludeList = exclusiveIncludeList;
		}

		public List<SsaNetworkProfileBean> getExclusiveIncludeList() {
			return exclusiveIncludeList;
		}
		
		public void setNeedNetworks(Boolean need) {
			this.needNetworks = need;
		}

		public Boolean getNeedNetworks() {
			return needNetworks;
		}

		public void setInputNetworks(List<SsaNetworkBean> networks) {
			this.inputNetworks = networks;
		}

		public List<SsaNetworkBean> getInputNetworks() {
			return this.inputNetworks;
		}
	    
		/**
		 * Eliminates the duplicate Network profiles from a give list of Network Profile Bean elements
		 * 
		 * @param applicableNetworkProfiles  list of Network Profile Bean 
		 * @return list of Network Profile Bean without duplicate entries 
		 */
		private  List<SsaNetworkProfileBean> getDistinctNetworkProfiles(List<SsaNetworkProfileBean> applicableNetworkProfiles)
		{
			// Keyed by URN GUID, so a later profile with the same GUID replaces an earlier one:
			// A(g1), B(g2), A2(g1) gives B and A2. The result follows HashMap iteration order, not
			// input order.
			HashMap<String, SsaNetworkProfileBean> map = new HashMap<String, SsaNetworkProfileBean>();
	        if (applicableNetworkProfiles != null ) 
	        {
	            for (SsaNetworkProfileBean profile : applicableNetworkProfiles ) 
	            {
	            	 map.put(profile.getUrn().getGuid(), profile);
	            }
	        }
	        return  new ArrayList<SsaNetworkProfileBean>(map.values());
			
		}
	    
}
