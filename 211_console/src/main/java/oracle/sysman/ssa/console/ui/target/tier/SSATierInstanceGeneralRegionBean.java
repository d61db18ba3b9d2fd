package oracle.sysman.ssa.console.ui.target.tier;

import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSAServerCountAndStatus;
import oracle.sysman.ssa.console.service.target.tier.SSATierInstanceDetails;
import oracle.sysman.ssa.console.service.target.tier.SSATierInstanceDetailsDS;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;
import oracle.sysman.ssa.console.util.RequestingApplicationAndServiceType;

/**
 * Backing bean for General tab region in the tier instance home page.
 */
public class SSATierInstanceGeneralRegionBean {

    private String           targetName  = null;

    private String           targetType  = null;

    private String           serviceType = null;

    private SSATierInstanceDetails tierDetails = new SSATierInstanceDetails();

    private SSAServerCountAndStatus scs        = new SSAServerCountAndStatus();

    /**
     * Default constructor for general region bean.
     */
    public SSATierInstanceGeneralRegionBean() {
    }

    /**
     * Region task flow pre task.
     * 
     * @param targetNameObj - Target name.
     * @param targetTypeObj - Target type.
     * @param serviceTypeObj - Service type.
     * 
     * @return String - Task flow Name.
     */
    public String regionPreTask( Object targetNameObj ,
                                 Object targetTypeObj ,
                                 Object serviceTypeObj ) {

        if ( targetNameObj != null ) {
            this.targetName = targetNameObj.toString();
        }

        if ( targetTypeObj != null ) {
            this.targetType = targetTypeObj.toString();
        }

        if ( serviceTypeObj != null ) {
            this.serviceType = serviceTypeObj.toString();
        }

        // Both lookups use the fields as set just above, so a null argument falls back to the
        // value from an earlier call.
        try {
            tierDetails = SSATierInstanceDetailsDS.getTierDetailForGeneralregion( targetName );

            scs = SSAHomeDataStore.getServerCountAndStatus( targetName ,
                                                            targetType ,
                                                            serviceType );
        }
        catch ( Throwable th ) {
            // Any failure, including Errors, is wrapped in a localized system exception so that
            // the region shows a load error message.
            LocalizedMessage msg = new LocalizedMessage(
                                                         SSAModelUtil.getStringFromResourceBundle( "SSA_ASSEMBLY_GENERAL_REGION_LOAD_ERROR" ) );
            throw new EMSystemException( MessageType.ERROR ,
                                         msg ,
                                         null ,
                                         th );
        }

        return "ssaTierGeneralRegion";
    }

    /**
     * Get Tier name.
     * 
     * @return String - Tier name.
     */
    public String getTargetName() {
        // Returns the name recorded in the loaded tier details, not the name passed in to the
        // pre-task.
        return tierDetails.getTargetName();
    }

    /**
     * Get assembly name for tier.
     * 
     * @return String - assembly name.
     */
    public String getAssemblyName() {
        return tierDetails.getAssembly();
    }

    /**
     * Get zone name for tier.
     * 
     * @return String - Zone name.
     */
    public String getZoneName() {
        return tierDetails.getZoneName();
    }

    /**
     * Get zone type for tier.
     * 
     * @return String - Zone type.
     */
    public String getZoneType() {
        return tierDetails.getZoneType();
    }

    /**
     * Get total no of servers in tier.
     * 
     * @return int - Total no of servers.
     */
    public int getTotalServers() {
        // The total count comes from the server count and status lookup, not from the tier
        // details.
        return scs.getNoOfGVM();
    }

    /**
     * Get date at which tier was created.
     * 
     * @return String - Creation date.
     */
    public String getCreationDate() {
        return tierDetails.getCreationDate();
    }

    /**
     * Get no of servers up in tier.
     * 
     * @return int - No of servers up.
     */
    public int getNoOfUpTargets() {
        return scs.getNoOfUpTargets();
    }

    /**
     * Get no of servers down in tier.
     * 
     * @return int - No of servers down.
     */
    public int getNoOfDownTargets() {
        return scs.getNoOfDownTargets();
    }

    /**
     * Get no of servers with other status in tier.
     * 
     * @return int - No of servers with other status.
     */
    public int getNoOfOtherStatusTargets() {
        return scs.getNoOfOtherStatusTargets();
    }

    /**
     * Get service type of requesting application.
     * 
     * @return String - Service type.
     */
    public String getServiceType() {
        return this.serviceType;
    }
    
    /**
     * Whether tier is linkable to zone.
     * @return boolean - True if linkable.
     */
    public boolean isZoneLinkable(){
        // A service type with no matching requesting application is treated as linkable by
        // default.
        RequestingApplicationAndServiceType reqApp = RequestingApplicationAndServiceType.getByServiceType(serviceType);
        
        if(reqApp == null){
            return true;
        }
        
        return reqApp.isZoneLinkable();
    }
}
