/*
 * Pairs each VTOlvTargetStatus value with the way it is shown on screen: an icon path and a
 * localized description. Callers turn a raw status into a constant through getWrappedStatus, which
 * reads a status-to-constant map filled once in a static block. They then ask that constant for
 * getIconPath, isIconAvailable, getDesc, getStatusName or getStatusValue. Nine constants get their
 * icon from expressions resolved through AdfUtil at call time, while ERROR, SUSPENDED and UNKNOWN
 * use the fixed path passed to their constructor. Descriptions are read from a resource bundle for
 * the client locale on every call.
 */
package oracle.sysman.vt.olvcentral.model.region.view;

import java.util.EnumMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.olvservice.target.entity.VTOlvTargetStatus;

// Wrapper enum for VTOlvTargetStatus
public enum VTOlvTargetStatusWrapper {
    /**
     * Only ERROR, SUSPENDED and UNKNOWN carry a fixed icon path here. The constants built with
     * null get their icon from getIconPath's resolved expressions instead, so a null here does not
     * mean the status has no icon.
     */
    WRAPPED_STATUS_RUNNING(VTOlvTargetStatus.STATUS_RUNNING, null),
    WRAPPED_STATUS_HALTED(VTOlvTargetStatus.STATUS_HALTED, null),
    WRAPPED_STATUS_ERROR(VTOlvTargetStatus.STATUS_ERROR, "/images/unknown_ena.png"),
    WRAPPED_STATUS_SUSPENDED(VTOlvTargetStatus.STATUS_SUSPENDED, "/images/guest_vm_sus.png"),
    WRAPPED_STATUS_UNKNOWN(VTOlvTargetStatus.STATUS_UNKNOWN, "/images/unknown_ena.png"),
    WRAPPED_STATUS_DOWN(VTOlvTargetStatus.STATUS_DOWN, null),
    WRAPPED_STATUS_UP(VTOlvTargetStatus.STATUS_UP, null),
    WRAPPED_STATUS_METRIC_ERROR(VTOlvTargetStatus.STATUS_METRIC_ERROR, null),
    WRAPPED_STATUS_AGENT_DOWN(VTOlvTargetStatus.STATUS_AGENT_DOWN, null),
    WRAPPED_STATUS_UNREACHABLE(VTOlvTargetStatus.STATUS_UNREACHABLE, null),
    WRAPPED_STATUS_BLACKOUT(VTOlvTargetStatus.STATUS_BLACKOUT, null),
    WRAPPED_STATUS_PENDING(VTOlvTargetStatus.STATUS_PENDING, null);

    /**
     * Any status not added here looks up as PENDING.
     */
    private static final EnumMap<VTOlvTargetStatus, VTOlvTargetStatusWrapper> statusMap = 
        new EnumMap<VTOlvTargetStatus, VTOlvTargetStatusWrapper>(VTOlvTargetStatus.class);
    static {
        // Runs after every constant above is built, because enum static fields initialize after
        // the constants. The constructor therefore must not touch statusMap. Each status maps to
        // the wrapper built from it, e.g. STATUS_HALTED to WRAPPED_STATUS_HALTED.
        statusMap.put(VTOlvTargetStatus.STATUS_RUNNING, VTOlvTargetStatusWrapper.WRAPPED_STATUS_RUNNING);
        statusMap.put(VTOlvTargetStatus.STATUS_HALTED, VTOlvTargetStatusWrapper.WRAPPED_STATUS_HALTED);
        statusMap.put(VTOlvTargetStatus.STATUS_ERROR, VTOlvTargetStatusWrapper.WRAPPED_STATUS_ERROR);
        statusMap.put(VTOlvTargetStatus.STATUS_SUSPENDED, VTOlvTargetStatusWrapper.WRAPPED_STATUS_SUSPENDED);
        statusMap.put(VTOlvTargetStatus.STATUS_UNKNOWN, VTOlvTargetStatusWrapper.WRAPPED_STATUS_UNKNOWN);

        statusMap.put(VTOlvTargetStatus.STATUS_DOWN,VTOlvTargetStatusWrapper.WRAPPED_STATUS_DOWN);
        statusMap.put(VTOlvTargetStatus.STATUS_UP,VTOlvTargetStatusWrapper.WRAPPED_STATUS_UP);
        statusMap.put(VTOlvTargetStatus.STATUS_METRIC_ERROR,VTOlvTargetStatusWrapper.WRAPPED_STATUS_METRIC_ERROR);
        statusMap.put(VTOlvTargetStatus.STATUS_AGENT_DOWN,VTOlvTargetStatusWrapper.WRAPPED_STATUS_AGENT_DOWN);
        statusMap.put(VTOlvTargetStatus.STATUS_UNREACHABLE,VTOlvTargetStatusWrapper.WRAPPED_STATUS_UNREACHABLE);
        statusMap.put(VTOlvTargetStatus.STATUS_BLACKOUT,VTOlvTargetStatusWrapper.WRAPPED_STATUS_BLACKOUT);
        statusMap.put(VTOlvTargetStatus.STATUS_PENDING,VTOlvTargetStatusWrapper.WRAPPED_STATUS_PENDING);
    }

    /**
     * Never returns null. A null status and any status without an entry both yield
     * WRAPPED_STATUS_PENDING, while for example STATUS_BLACKOUT yields WRAPPED_STATUS_BLACKOUT.
     */
    public static VTOlvTargetStatusWrapper getWrappedStatus(VTOlvTargetStatus status) {
        if (status == null) {
            return VTOlvTargetStatusWrapper.WRAPPED_STATUS_PENDING;
        }
    
        VTOlvTargetStatusWrapper wrappedStatus = null;
        wrappedStatus = statusMap.get(status);
        if (wrappedStatus == null) {
            wrappedStatus = VTOlvTargetStatusWrapper.WRAPPED_STATUS_PENDING;
        }
        return wrappedStatus;
    }

    private VTOlvTargetStatus vtOlvTargetStatus;
    private String iconPath;
    
    VTOlvTargetStatusWrapper(VTOlvTargetStatus vtOlvTargetStatus,String iconPath) {
        this.vtOlvTargetStatus = vtOlvTargetStatus;
        this.iconPath = iconPath;
    }
    
    /**
     * Delegates to the wrapped status, so two wrappers report the same value only if their
     * statuses do.
     */
    public int getStatusValue() {
        return this.vtOlvTargetStatus.getStatusValue();
    }

    /**
     * The nine listed constants return true because getIconPath resolves an icon for them whatever
     * iconPath holds. ERROR, SUSPENDED and UNKNOWN fall to the default and report true only when
     * built with a non-null path, which all three are.
     */
    public boolean isIconAvailable() {
        switch (this) {
            case WRAPPED_STATUS_RUNNING:
                return true;
                case WRAPPED_STATUS_HALTED:
                return true;
                case WRAPPED_STATUS_DOWN:
                return true;
                case WRAPPED_STATUS_UP:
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
                    return ((iconPath != null));
        }
    }
    /**
     * Constants that share a case get the same image, e.g. RUNNING and UP both use the AVAIL_UP
     * entry, and DOWN and HALTED both use AVAIL_DOWN. Each expression is resolved on every call,
     * so the result depends on the context AdfUtil resolves against at that moment.
     */
    public String getIconPath() {
        switch (this) {
            case WRAPPED_STATUS_RUNNING:
            case WRAPPED_STATUS_UP:
                return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_UP]");
            case WRAPPED_STATUS_DOWN:
                case WRAPPED_STATUS_HALTED:
                return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_DOWN]");
            case WRAPPED_STATUS_METRIC_ERROR:
                return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_ERROR]");
            case WRAPPED_STATUS_AGENT_DOWN:
                return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_AGENT_DOWN]");
            case WRAPPED_STATUS_UNREACHABLE:
                return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_UNREACHABLE]");
            case WRAPPED_STATUS_BLACKOUT:
                return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_BLACKOUT]");
            case WRAPPED_STATUS_PENDING:
                return (String)AdfUtil.resolveVariable("sdk_EmImageMap.availability[sdk_EmlConstants.AVAIL_UNKNOWN]");
            // Reached only by ERROR, SUSPENDED and UNKNOWN, which return the path given to their
            // constructor.
            default:
                return iconPath;
        }
    }

    public String getStatusName() {
        return this.vtOlvTargetStatus.getStatusName();
    }


    /**
     * Both the bundle name and the key come from the wrapped status, and the locale is fetched
     * afresh on each call. ResourceBundle throws MissingResourceException if the bundle or the key
     * is absent.
     */
    public String getDesc() {
        Locale locale = NLSUtil.getClientLocale();
        ResourceBundle rb = 
            ResourceBundle.getBundle(vtOlvTargetStatus.getResourceBundleName(), locale);
        return rb.getString(vtOlvTargetStatus.getResourceBundleId());
    }
}
