package oracle.sysman.platform.events.model.impl;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.events.model.TargetInfo;
import oracle.sysman.platform.events.model.UserDefTargetProp;

/**
 * This class is the default implementation of the TargetInfo interface.
 * It is the simple value holder object for target attributes.
 */
public class TargetInfoImpl implements TargetInfo
{
    private Map<String, String> mTargetAttribs;
    private String              mTargetGUID;
    private Map<String, String> mTargetProps;
    private List<UserDefTargetProp>  mUDTProps;
    
    private static final Logger s_log = LoggerFactory.getLogger(TargetInfoImpl.class);

    /**
     * The maps and list are held as given, not copied, so changes made by the caller show up here.
     */
    public TargetInfoImpl(Map<String, String> targetAttribs,
                          String targetGUID,
                          Map<String, String> targetProps, List<UserDefTargetProp> uDTProps) {
        mTargetAttribs = targetAttribs;
        mTargetGUID = targetGUID;
        mTargetProps = targetProps;
        mUDTProps = uDTProps;
    }

    public Map<String, String> getTargetAttribs() {
        return mTargetAttribs;
    }

    /**
     * TargetInfo.getTargetType implementation
     * @return the target type or null if not set.
     */
    public String getTargetType() {
        // Each system attribute getter returns null when there is no attribute map at all, and
        // also when the key is absent.
        if (mTargetAttribs != null) {
            return mTargetAttribs.get("sys_target_type");
        } else {
            return null;
        }
    }

    /**
     * TargetInfo.getTargetName implementation
     * @return the target name or null if not set.
     */
    public String getTargetName() {
        if (mTargetAttribs != null) {
            return mTargetAttribs.get("sys_target_name");
        } else {
            return null;
        }
    }

    /**
     * TargetInfo.getTargetGUID implementation
     * @return target guid or null if not set.
     */
    public String getTargetGUID() {
        return mTargetGUID;
    }

    /**
     * TargetInfo.getTargetProps implementation
     * @return target properties
     */
    public Map<String, String> getTargetProps() {
        return mTargetProps;
    }

    public List<UserDefTargetProp> getUDTProps() {
        return mUDTProps;
    }

    /**
     * TargetInfo.getTargetTZ implementation
     * @return target timezone or null if not set..
     */
    public String getTargetTZ() {
        if (mTargetAttribs != null) {
            return mTargetAttribs.get("sys_target_tz");
        } else {
            return null;
        }
    }

    /**
     * TargetInfo.getTargetTypeLabel implementation
     * Delegates to NLSProvider.getLocalizedTargetType to obtain the
     * target type label; the locale is not used.
     * @return target type label or null if not present.
     */
    public String getTargetTypeLabel(Locale locale) {
        // The locale argument is ignored; the label comes only from the target type, which may be
        // null.
        return NLSProvider.getLocalizedTargetType(getTargetType());
    }

    /**
     * TargetInfo.getLifecycleStatus implementation
     * @return lifecycle status or null if not present.
     */
    public String getLifecycleStatus() {
        if (mTargetAttribs != null) {
            return mTargetAttribs.get("sys_target_lifecycle_status");
        } else {
            return null;
        }
    }

    /**
     * TargetInfo.getTargetVersion implementation
     * @return target version or null if not present..
     */
    public String getTargetVersion() {
        if (mTargetAttribs != null) {
            return mTargetAttribs.get("sys_target_version");
        } else {
            return null;
        }
    }

    public String getTargetOwner() {
        if (mTargetAttribs != null) {
            return mTargetAttribs.get("sys_target_owner");
        } else {
            return null;
        }
    }

    public String getTargetHost() {
        if (mTargetAttribs != null) {
            return mTargetAttribs.get("sys_target_host");
        } else {
            return null;
        }
    }

    public String getParentTargetType() {
        if (mTargetAttribs != null) {
            return mTargetAttribs.get("sys_parent_target_type");
        } else {
            return null;
        }
    }

    /**
     * A new map is built on each call; name and type may be null when the attributes are missing.
     */
    public HashMap<String, String> getURLParams() {

        HashMap<String, String> props = new HashMap<String, String>();
        props.put("targetType", getTargetType());
        props.put("targetName", getTargetName());

        return props;
    }

    /**
     * A constant page type, paired with getURLParams, for building target home page links.
     */
    public String getPageType() {
        return "TARGET_HOMEPAGE";
    }

    public String getLifecycleStatusLabel(Connection conn, Locale locale) {
        // Unlike the other getters this one has no null check on the attribute map, and it ignores
        // both the connection and the locale.
        return mTargetAttribs.get("sys_target_lifecycle_status");
    }
}
