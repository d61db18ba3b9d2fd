/*
 * Defines an ON/OFF parameter state and turns user-supplied text into one of the two constants.
 */
package oracle.sysman.ha.restfulapi.configbackup.pojo;

import java.text.MessageFormat;

import oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;

public enum HaParameterState {

	ON("ON"),OFF("OFF");
	
	/**
     * Value for ON or OFF state. 
     */
    private final String value;

    
    HaParameterState(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Tests each constant ignoring case, so "on" or "On" gives ON; a null or unmatched v matches
     * nothing and throws, with a message built from the MISSING_OR_INVALID_PARAM text and
     * parameterName.
     */
    public static HaParameterState fromInternalValue(String v, String parameterName) throws IllegalArgumentException {
        for (HaParameterState s : HaParameterState.values()) {
            if (s.value.equalsIgnoreCase(v)) {
                return s;
            }
        }
        throw new IllegalArgumentException("NotAuthenticated", MessageFormat.format(HaRestUtil.getMessageForKey("MISSING_OR_INVALID_PARAM"), parameterName));
    }
}
