package oracle.sysman.vt.central.model.region.view;

import java.util.EnumMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;

/**
 * An enumeration class containing status types of VT targets.
 * <p>
 * Each wrapped status may carry a path to its own icon.
 * </p>
 */
public enum VTTargetStatusWrapper {
    /**
     * A null icon path means getIconPath either resolves a shared availability image or, in the
     * default branch, returns null.
     */
    WRAPPED_STATUS_RUNNING      (VTTargetStatus.STATUS_RUNNING, null),
    WRAPPED_STATUS_HALTED       (VTTargetStatus.STATUS_HALTED, null),
    WRAPPED_STATUS_ERROR        (VTTargetStatus.STATUS_ERROR, "/images/unknown_ena.png"),
    WRAPPED_STATUS_SUSPENDED    (VTTargetStatus.STATUS_SUSPENDED, "/images/guest_vm_sus.png"),
    WRAPPED_STATUS_UNKNOWN        (VTTargetStatus.STATUS_UNKNOWN, "/images/unknown_ena.png"),
    WRAPPED_STATUS_DOWN         (VTTargetStatus.STATUS_DOWN, null),
    WRAPPED_STATUS_UP           (VTTargetStatus.STATUS_UP, null),
    WRAPPED_STATUS_METRIC_ERROR (VTTargetStatus.STATUS_METRIC_ERROR, null),
    WRAPPED_STATUS_AGENT_DOWN   (VTTargetStatus.STATUS_AGENT_DOWN, null),
    WRAPPED_STATUS_UNREACHABLE  (VTTargetStatus.STATUS_UNREACHABLE, null),
    WRAPPED_STATUS_BLACKOUT     (VTTargetStatus.STATUS_BLACKOUT, null),
    WRAPPED_STATUS_PENDING      (VTTargetStatus.STATUS_PENDING, null)
    ;
    
    
    /**
     * Static Map to facilitate wrapped status lookup
     */
    private static final EnumMap<VTTargetStatus , VTTargetStatusWrapper> statusMap;
    private VTTargetStatus vtTargetStatus;
    private String iconPath;
    
    /**
     * Populate the status map with the wrapped status values
     */
    static {
        // EnumMap keyed by the base status, so each lookup is an array access by ordinal.
        statusMap = new EnumMap<VTTargetStatus , VTTargetStatusWrapper>(VTTargetStatus.class);
        statusMap.put(VTTargetStatus.STATUS_RUNNING, VTTargetStatusWrapper.WRAPPED_STATUS_RUNNING);
        statusMap.put(VTTargetStatus.STATUS_HALTED, VTTargetStatusWrapper.WRAPPED_STATUS_HALTED);
        statusMap.put(VTTargetStatus.STATUS_ERROR, VTTargetStatusWrapper.WRAPPED_STATUS_ERROR);
        statusMap.put(VTTargetStatus.STATUS_SUSPENDED, VTTargetStatusWrapper.WRAPPED_STATUS_SUSPENDED);
        statusMap.put(VTTargetStatus.STATUS_UNKNOWN, VTTargetStatusWrapper.WRAPPED_STATUS_UNKNOWN);
        statusMap.put(VTTargetStatus.STATUS_DOWN, VTTargetStatusWrapper.WRAPPED_STATUS_DOWN);
        statusMap.put(VTTargetStatus.STATUS_UP, VTTargetStatusWrapper.WRAPPED_STATUS_UP);
        statusMap.put(VTTargetStatus.STATUS_METRIC_ERROR, VTTargetStatusWrapper.WRAPPED_STATUS_METRIC_ERROR);
        statusMap.put(VTTargetStatus.STATUS_AGENT_DOWN, VTTargetStatusWrapper.WRAPPED_STATUS_AGENT_DOWN);
        statusMap.put(VTTargetStatus.STATUS_UNREACHABLE, VTTargetStatusWrapper.WRAPPED_STATUS_UNREACHABLE);
        statusMap.put(VTTargetStatus.STATUS_BLACKOUT, VTTargetStatusWrapper.WRAPPED_STATUS_BLACKOUT);
        statusMap.put(VTTargetStatus.STATUS_PENDING, VTTargetStatusWrapper.WRAPPED_STATUS_PENDING);
        
    }
    
    /**
     * Wrapped status for the target status passed. 
     */
    public static VTTargetStatusWrapper getWrappedStatus(VTTargetStatus status) { 
        if (status == null) {
            // A null status is shown as pending rather than failing.
            return WRAPPED_STATUS_PENDING;
        }
        
        VTTargetStatusWrapper  wrappedStatus = null;
 
        wrappedStatus = statusMap.get(status);
         
        // Set the pending status in case no wrapped status can be found
        if (wrappedStatus == null) {
            // Any status with no map entry also falls back to pending.
            wrappedStatus = WRAPPED_STATUS_PENDING;
        }
        
        return wrappedStatus;
    }
    
    /**
     * VTTargetStatusWrapper constructor.
     * 
     * @param vtTargetStatus VT target status
     * @param iconPath Path to the icon for the given status 
     */
    private VTTargetStatusWrapper(VTTargetStatus vtTargetStatus, String iconPath) {
        this.vtTargetStatus = vtTargetStatus;
        this.iconPath = iconPath;
    }
    
    /**
     * Return the VT status code associated with this VT status 
     */
    public int getStatusValue() {
        return vtTargetStatus.getStatusValue();
    }
    
    /**
     * A flag indicating whether an icon is available for this wrapped
     * target status
     */
    public boolean isIconAvailable() {
        // The listed statuses always report an icon because getIconPath resolves a shared
        // availability image for them. Every other status reports one only if it has its own path;
        // here that is ERROR, SUSPENDED and UNKNOWN, with RUNNING and HALTED already listed.
        switch (this) {
            case WRAPPED_STATUS_DOWN:
            case WRAPPED_STATUS_HALTED:
                return true;
            case WRAPPED_STATUS_UP:
            case WRAPPED_STATUS_RUNNING:
                return true;
            case WRAPPED_STATUS_METRIC_ERROR:
                return true;
            case WRAPPED_STATUS_AGENT_DOWN:
                return true;
            case WRAPPED_STATUS_UNREACHABLE:
                return true;
            case WRAPPED_STATUS_BLACKOUT:
                return true;  
            case WRAPPED_STATUS_PENDING:
                return true; 
            default:
                return (iconPath != null);  
            
        }
    }
    
    /**
     * Return the path of the icon for this status
     */
    public String getIconPath() {
        // Statuses that share a meaning share one image: DOWN and HALTED use the down icon, UP and
        // RUNNING the up icon. The expressions are resolved in the current context on every call.
        switch (this) {
            case WRAPPED_STATUS_DOWN:
            case WRAPPED_STATUS_HALTED:
                return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_DOWN]");
            case WRAPPED_STATUS_UP:
            case WRAPPED_STATUS_RUNNING:
                return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_UP]");
            case WRAPPED_STATUS_METRIC_ERROR:
                return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_ERROR]");
            case WRAPPED_STATUS_AGENT_DOWN:
                return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_AGENT_DOWN]");
            case WRAPPED_STATUS_UNREACHABLE:
                return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_UNREACHABLE]");
            case WRAPPED_STATUS_BLACKOUT:
                return (String) AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_BLACKOUT]");  
            case WRAPPED_STATUS_PENDING:
                return (String) AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_UNKNOWN]");              
            default:
                // Used by ERROR, SUSPENDED and UNKNOWN, which carry their own paths.
                return iconPath;
        }       
    }
    
    /** 
     * Return the name of the wrapped status
     */
    public String getStatusName() {
        return vtTargetStatus.getStatusName();
    }
    
    /** 
     * Return the localized description of the wrapped status
     */
    public String getDesc() {
        // Uses the client locale rather than the session locale the view objects use, so the two
        // can differ. A missing bundle or key raises MissingResourceException, which is not caught
        // here.
        Locale locale = NLSUtil.getClientLocale();
        ResourceBundle rb = ResourceBundle.getBundle(vtTargetStatus.getResourceBundleName(), locale);
        return rb.getString(vtTargetStatus.getResourceBundleId());
    }
}
