package oracle.sysman.platform.events.model;

import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.NLSProvider;

/**
 * This class holds information about a user-defined target property.
 */
public class UserDefTargetProp
{
    /**
     * Failures in the localized lookup are only logged at debug level and never thrown.
     */
    private static final Logger s_log = LoggerFactory.getLogger(UserDefTargetProp.class);
    public static final String RESOURCE_BUNDLE_CLASS_NAME = "oracle.sysman.eml.rsc.target.EMSysMsg";
    /**
    * Name of the user-defined target property
    */
    private String mPropName;

    /**
    * Value of the user-defined target property
    */
    private String mPropValue;

    /**
    * Label of the property
    */
    private String mPropLabel;

    /**
     * NLS id for property name
     */
    private String mPropNLSId;

    /**
     * Constructor.
     * @param propName: name of property
     * @param propValue: value of property
     * @param propLabel: property label
     */
    public UserDefTargetProp(String propName, String propValue, String propLabel, String propNLSId) {
        mPropName = propName;
        mPropValue = propValue;
        mPropLabel = propLabel;
        mPropNLSId = propNLSId;
    }

    /**
     * Getter for the user-defined target property name
     * @return property name
     */
    public String getPropName() {
        return mPropName;
    }

    /**
     * Getter for the user-defined target property value
     * @return property value
     */
    public String getPropValue() {
        return mPropValue;
    }

    /**
     * Getter for the user-defined target property label
     * @return property label
     */
    public String getPropLabel() {
        return mPropLabel;
    }
    
    /**
     * Getter for the user-defined target property NLSId
     * @return Resource Key
     */
    public String getPropNLSId() {
        return mPropNLSId;
    }

    /**
     * Getter for the localized property name of target property
     * @return localized property name
     */
    public String getLocalizedPropName() {
    	return this.getLocalizedPropName(Locale.getDefault());
    }

    /**
     * Getter for the localized property name of target property
     * @return localized property name
     */
    public String getLocalizedPropName(Locale locale) {
        // Without an NLS id no lookup is tried and the stored label is returned, which may itself
        // be null.
        if (mPropNLSId == null) {
            return mPropLabel;
        }  
        String localizedSPropName = null;
        try {
            // The lookup uses the bundle for the locale asked for; without a local bundle or id the
            // provider is asked as before.
            try {
                localizedSPropName = MessageFormat.format(ResourceBundle.getBundle(RESOURCE_BUNDLE_CLASS_NAME, locale).getString(mPropNLSId), new Object[0]);
            } catch (MissingResourceException mre) {
                localizedSPropName = NLSProvider.getLocalizedMessage(mPropNLSId , RESOURCE_BUNDLE_CLASS_NAME, new String[0]);
            }
        }
        catch (Exception ex) {
            s_log.debug("Exception in the getting the localized incident summary : " +
                         ex.getMessage());
        }
        // A null result or a failed lookup both fall back to the plain label.
        return localizedSPropName == null ? mPropLabel : localizedSPropName; 
    }

    /**
     * This method returns the string made up of all name=value pairs seperated by ","
     * It returns an empty string if there are no name value pairs
     * @param props
     * @return Generated string or an empty string
     */
    public static String getNameValPair(List<UserDefTargetProp> props) {
		String propName;
		String propVal;
		UserDefTargetProp propInfo;

		// A null or empty list gives "" rather than "()".
		if (props == null || props.size() == 0)
			return "";

		StringBuffer cb = new StringBuffer("(");
		for (int i = 0; i < props.size(); i++) {
			propInfo = props.get(i);

			propName = propInfo.getPropName();
			propVal = propInfo.getPropValue();

			// A null value prints as "name=", while a null name prints as "null".
			if (propVal == null) {
				propVal = "";
			}

			// if more than one property add comma
			if (i != 0) {
				cb.append(", ");
			}

			cb.append(propName);
			cb.append("=");
			cb.append(propVal);
		}
		
		// The buffer always holds at least "(" and, when there is a property, at least "=", so
		// this check always passes here and the empty return below does not run.
		if ( cb.length() > 1) {
			cb.append(")");
			return cb.toString();
		}

		return "";
	}
}
