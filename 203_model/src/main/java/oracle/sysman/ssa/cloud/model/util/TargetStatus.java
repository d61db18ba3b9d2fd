/*
 * Lists the possible target statuses, each with a numeric code, a name and a message key used to
 * fetch a localized label. A static map keyed by the decimal text of each code lets getStatus turn
 * stored values back into constants. Any value it cannot match falls back to STATUS_PENDING.
 */
package oracle.sysman.ssa.cloud.model.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Represents the possible values for status of a target.
 * 
 */
public enum TargetStatus  {

	STATUS_DOWN(0, "DOWN", "STATUS_DOWN"),
	STATUS_UP(1, "UP", "STATUS_UP"),
	STATUS_METRIC_ERROR(2, "METRIC_ERROR", "STATUS_METRIC_ERROR"),
	STATUS_AGENT_DOWN(3, "AGENT_DOWN", "STATUS_AGENT_DOWN"),
	STATUS_UNREACHABLE(4, "UNREACHABLE", "STATUS_UNREACHABLE"),
	STATUS_BLACKOUT(5, "BLACKOUT", "STATUS_BLACKOUT"),
	STATUS_PENDING(6, "PENDING", "STATUS_PENDING");
	
	private int value;
	private String name;
	private String labelMsgId;

	private static final String DOWN_NAME = "DOWN";
	private static final String UP_NAME = "UP";
	private static final String METRIC_ERROR_NAME = "METRIC_ERROR";
	private static final String AGENT_DOWN_NAME = "AGENT_DOWN";
	private static final String UNREACHABLE_NAME = "UNREACHABLE";
	private static final String BLACKOUT_NAME = "BLACKOUT";
	private static final String PENDING_NAME = "PENDING";
	private static final String RESOURCE_BUNDLE_NAME = "oracle.sysman.ssa.cloud.model.SsaCloudModelMsg";

	/**
	 * Filled in the static block, which runs after every constant is built, so values() already
	 * holds all seven constants.
	 */
	private static final Map<String,TargetStatus> statusValMap;
	static {
		statusValMap = new HashMap<String,TargetStatus>();
		for(final TargetStatus status : values()) {
			statusValMap.put(String.valueOf(status.getValue()), status);
		}
	}

	TargetStatus(final int status, final String name, final String labelMsgId) {
		this.value = status;
		this.name = name;
		this.labelMsgId = labelMsgId;
	}

	public int getValue(){
		return this.value;
	}

	public String getName(){
		return this.name;
	}
	
    /**
     * Looks up the message key in the bundle for the client locale on each call; ResourceBundle
     * throws MissingResourceException if the bundle or the key is missing.
     */
    public String getLabel()
    {
        Locale locale = NLSUtil.getClientLocale();
        ResourceBundle rb = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME, locale);
        return rb.getString(labelMsgId);
    }

	public static TargetStatus getStatus(final String val) {
		if(val==null) //if null we are setting it to PENDING
			return STATUS_PENDING;
		// Keys are decimal strings, so "1" gives STATUS_UP, while "7", "01" or "UP" each give
		// STATUS_PENDING.
		final TargetStatus status = statusValMap.get(val);
		return status==null ? STATUS_PENDING : status;
	}

}
