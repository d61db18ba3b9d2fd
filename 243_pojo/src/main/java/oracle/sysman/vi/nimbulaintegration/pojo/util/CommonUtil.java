package oracle.sysman.vi.nimbulaintegration.pojo.util;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Placeholder class to hold common static functions for generating JSON objects to be passed to Nimbula
 *
 */
public class CommonUtil {

	public static final String INSTR_END_MARKER = "INSTRUCTION_END_MARKER";
	public static final String FORWARD_STREAM_KEY = "FORWARD_INPUT_STREAM";
	
	/**
	 * A common utility for get a JSONArray consisting of all the {@link Parameter} objects in an array
	 * @param params
	 * 		{@link Parameter} Array
	 * @return
	 * 		JSONArray of the {@link Parameter} array values and string values
	 * @throws JSONException
	 * 		If the JSON objects cannot be built
	 */
	public static JSONArray convertParamsToJSONArray(final Parameter [] params) throws JSONException {
		// A fresh object is made after every put, so each array entry is a separate JSON object
		// and not shared.
		JSONObject jsonObject = new JSONObject();
		JSONArray paramArray = new JSONArray();
		// Null or empty input gives an empty array, never null.
		if (params!=null && params.length > 0) {
			for (int i=0; i<params.length; i++) {
				Parameter param = params[i];
				// A null Parameter and a Parameter holding null are written the same way, with an
				// empty value and is_null set to the string "true", so the receiver must check
				// is_null instead of the empty value.
				if(param!=null) {
					if(param.getValue()!=null) {
						jsonObject.put(Parameter.VALUE_LABEL, param.getValue());
						// is_null is written as a string and not a JSON boolean, in both branches.
						jsonObject.put(Parameter.IS_NULL_LABEL, "false");
					}
					else {
						jsonObject.put(Parameter.VALUE_LABEL, "");
						jsonObject.put(Parameter.IS_NULL_LABEL, "true");
					}
				}
				else {
					jsonObject.put(Parameter.VALUE_LABEL, "");
					jsonObject.put(Parameter.IS_NULL_LABEL, "true");
				}
				paramArray.put(jsonObject);
				jsonObject = new JSONObject();
			}
		}
		return paramArray;
	}
	
	/**
	 * A common utility for get a JSONObject string consisting of the various parameters.
	 *  
	 * @param name
	 * 		Machine image name
	 * @param account
	 * 		Account name
	 * @param quota
	 * 		Quota
	 * @param attributes
	 * 		Various attributes
	 * @param totalSize
	 * 		Total size
	 * @return
	 * 		JSON string for the parameters
	 * @throws JSONException
	 * 		If the JSON object cannot be built
	 */
	public static String getNewImageJSONString(final String name, final String account, final String quota,
												final Map<String,String> attributes, final long totalSize) 
												throws JSONException {
		JSONObject newObject = new JSONObject();
		newObject.put(NimbulaResourceConstants.MACHINE_IMAGE_NAME, name);
		// account and quota are left out entirely when null instead of being written as JSON null.
		if (account!=null) {newObject.put("account",account);}
		if (quota!=null) {newObject.put("quota",quota);}
		// An empty or null attribute map leaves out the attributes key.
		if (attributes!=null && attributes.keySet().size()>0) {
			JSONObject attrJSONValue = new JSONObject();
			Set<String> keys = attributes.keySet();
			Iterator<String> itr = keys.iterator();
			while(itr.hasNext()) {
				String key = itr.next();
				attrJSONValue.put(key, attributes.get(key));
			}
			newObject.put(NimbulaResourceConstants.MACHINE_IMAGE_ATTRIBUTES, attrJSONValue);
		}
		JSONObject sizesJSONObject = new JSONObject();
		// The sizes object is always included, even when totalSize is 0; for example 1024 gives
		// {"total":1024}.
		sizesJSONObject.put("total", totalSize);
		newObject.put("sizes", sizesJSONObject);
		return newObject.toString();
	}

}
