package oracle.sysman.vt.central.ui.util;

import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;

/**
 * This class have utility methods to be used across the managed bean files .
 */
public class VCCommonUtil 
{
	private static final String MSG_FILE = "oracle.sysman.vt.central.ui.VtCentralUiMsg";

	/**
	 * Use this method to check whether an Object is null or not. 
	 *
	 * @param	obj
	 * @return <code>true</code> if object is not null else return 
	 * <code>false</code>.
	 */
	public static boolean isObjNotNull(Object obj){

		boolean result=true;
		if(obj==null){
			result=false;
		}
		return result;
	}

	/**
	 * A null list counts as empty, so callers need not check for null first.
	 */
	public static boolean isEmptyList(List list){
		boolean result=false;
		if(!isObjNotNull(list)){
			result=true;
		}else if(list.isEmpty()){
			result=true;
		}
		return result;
	}

	public static boolean isNotEmptyList(List list){
		return !isEmptyList(list);
	}

	/**
	 * Use this method to check whether a String is null or blank. 
	 *
	 * @param	str
	 * @return <code>true</code> if the string is null or contains only 
	 * whitespace else return <code>false</code>.
	 */
	public static boolean isEmptyString(String str){
		// A string of only spaces, such as "   ", counts as empty because it is trimmed before the
		// length check.
		boolean result=false;
		if(str==null){
			result=true;
		}
		else if(str.trim().length()==0){
			result=true;
		}

		return result;
	}

	public static boolean isNotEmptyString(String str){
		return !isEmptyString(str);
	}


	/* this method will return the string value for
	 * the given key from the resource bundle
	 */
	public static String getMsgFromRscBundle(String key){
		String msg="";
		
		// The bundle is looked up on every call using the locale of the current execution context.
		// A missing key makes getString throw MissingResourceException.
		ResourceBundle rb = ProxyUtil.getBundle(MSG_FILE,EMExecutionContext.getExecutionContext().getLocale());
		msg=rb.getString(key);
		return msg;
	}

	public static String getMsgFromRscBundle(String key, Object[] params){
		String msg="";
		ResourceBundle rb = ProxyUtil.getBundle(MSG_FILE,EMExecutionContext.getExecutionContext().getLocale());
		msg=rb.getString(key);
		// Placeholders such as {0} in the message are filled from params in order. For example,
		// "Deleted {0}" with {"vm1"} gives "Deleted vm1".
		msg=MessageFormat.format(msg, params);
		return msg;
	}

}
