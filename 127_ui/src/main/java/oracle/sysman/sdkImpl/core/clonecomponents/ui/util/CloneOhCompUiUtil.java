package oracle.sysman.sdkImpl.core.clonecomponents.ui.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.clonecomponents.service.entity.CloneOhCompSubTypesEnum;

/**
 * Column names and product-name values shared by the selector model, plus string and
 * resource-bundle helpers.
 */
public class CloneOhCompUiUtil {
	public static final String PRODUCT_NAME_COL = "PRODUCT_NAME";
	public static final String HOST_NAME_COL = "HOST_NAME";
	public static final String HOME_NAME_COL = "HOME_NAME";
	public static final String HOME_LOC_COL = "HOME_LOCATION";
	public static final String PLATFORM_COL = "PLATFORM";
	public static final String PROD_NAME_VAL_DB = "Database";
	public static final String PROD_NAME_VAL_GSM =
		"Oracle Distributed Service and Load Management";
	public static final String PROD_NAME_VAL_AS = "Application Server";
	public static final String PROD_NAME_VAL_CLUSTERWARE = "Clusterware";
	public static final String PROD_NAME_VAL_GI = "Grid Infrastructure";
	public static final String PROD_NAME_VAL_CLIENT = "Client";
	public static final String SDKCORE_CLONE_COMPS_PUBLIC_UI_RB =
		"oracle.sysman.sdkImpl.core.clonecomponents.ui.rsc.SdkcoreClonecomponentsPublicUiMsg";

	/**
	 * isEmptyString method is Utility method which tells if a given string is empty 
	 */
	public static boolean isEmptyString(String str) {
		// Whitespace-only strings count as empty, as does null.
		if (str == null || str.trim().length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * getCloneProdNameFromSubTypeEnum method is Utility method which obtains the value of 
	 * CloneOh Products which would come to display on UI from a passed enum type. 
	 * 
	 * @param subType
	 * @return
	 */
	public static String getCloneProdNameFromSubTypeEnum(
			CloneOhCompSubTypesEnum subType) {
		// Subtypes without a case here, and null, give an empty name, which leaves the product
		// filter empty in the search.
		String prodName = "";
		if (subType != null) {
			switch (subType) {
			case DATABASE:
				prodName = PROD_NAME_VAL_DB;
				break;

			case CLIENT:
				prodName = PROD_NAME_VAL_CLIENT;
				break;

			case APPLICATION_SERVER:
				prodName = PROD_NAME_VAL_AS;
				break;

			case CRS:
				prodName = PROD_NAME_VAL_CLUSTERWARE;
				break;

			case GSM:
				prodName = PROD_NAME_VAL_GSM;
				break;
			}

		}
		return prodName;
	}

	/**
	 * isProductTheGivenType method is Utility method which tells if the product 
	 * passed is same as the given sub type enum.Typically since a home is fetched
	 * first from the database by using query on product name but not taking in 
	 * consideration all possible db values for the given filter
	 * 
	 *  @param subType  CloneOhCompSubTypesEnum
	 *  @param productName product name fetched as part of listing the homes in database.
	 *  
	 * @return
	 */
	public static boolean isProductTheGivenType(CloneOhCompSubTypesEnum subType, String productName) {
		boolean isSubType = false;
		if (subType != null) {
			switch (subType) {
			case DATABASE:
				// A database subtype also matches client homes, so selecting DATABASE keeps homes
				// whose product contains "Client".
				if (productName.toUpperCase(Locale.ENGLISH).contains(
						PROD_NAME_VAL_DB.toUpperCase(Locale.ENGLISH))
						|| productName.toUpperCase(Locale.ENGLISH).contains(
								PROD_NAME_VAL_CLIENT.toUpperCase(Locale.ENGLISH))) {
					isSubType = true;
				}
				break;

			case CLIENT:
				if (productName.toUpperCase(Locale.ENGLISH).contains(
						PROD_NAME_VAL_CLIENT.toUpperCase(Locale.ENGLISH))) {
					isSubType = true;
				}
				break;

			case APPLICATION_SERVER:
				if (productName.toUpperCase(Locale.ENGLISH).contains(
						PROD_NAME_VAL_AS.toUpperCase(Locale.ENGLISH))) {
					isSubType = true;
				}
				break;

			// CRS matches both "Clusterware" and "Grid Infrastructure" products, though only
			// "Clusterware" is used as the search value.
			case CRS:
				if (productName.toUpperCase(Locale.ENGLISH).contains(
						PROD_NAME_VAL_CLUSTERWARE.toUpperCase(Locale.ENGLISH))
						|| productName.toUpperCase(Locale.ENGLISH).contains(
								PROD_NAME_VAL_GI.toUpperCase(Locale.ENGLISH))) {
					isSubType = true;
				}
				break;

			case GSM:
				if (productName.toUpperCase(Locale.ENGLISH).contains(
						PROD_NAME_VAL_GSM.toUpperCase(Locale.ENGLISH))) {
					isSubType = true;
				}
				break;
			}

		}
		return isSubType;
	}
	
	
	
	/**
	 * getFormattedString returns the Formatted Localized String
	 */
	public static String getFormattedString(String bundle, String key,
			Object[] args, Locale locale) {
		String text = getLocalizedString(bundle, key, locale);
		// The text is always passed through MessageFormat, so single quotes in a bundle value must
		// be doubled to appear.
		MessageFormat mf = new MessageFormat(text);
		return mf.format(args);

	}
	
	/**
	 * getLocalizedString returns the Localized String
	 */
	public static String getLocalizedString(String bundle, String key,Locale locale) {
		ResourceBundle rb = ResourceBundle.getBundle(bundle, locale);
		if (rb != null) {
			// ResourceBundle.getString throws MissingResourceException for an unknown key instead
			// of returning null, so the key fallback only applies on a null value.
			String localizedStr = rb.getString(key);
			if (localizedStr == null) {
				return key;
			}
			return localizedStr;
		} else {
			return key;
		}
	}

}
