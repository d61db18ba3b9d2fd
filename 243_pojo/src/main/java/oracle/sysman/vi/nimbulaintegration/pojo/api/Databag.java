/*
 * Wraps a databag resource that is built in two stages. First, setIdentification adopts an
 * existing ResourceObject and extracts an identification dictionary from its data_dict. Then
 * addUsage collects further usage objects, their usage arrays and the orchestration names found in
 * them. The identification getters read keys from that dictionary and return null until one has
 * been found, while getName and setName go through the base attribute methods on the adopted
 * object.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.NullDataException;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationError;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;

/**
 * Java Bean for a Databag.
 */
public class Databag extends BaseObject {

	//attributes
	public static final String NAME = "name";

	//model identifier
	public static final String MODEL_NAME = "Databag";

	protected String getModelName(){
		return MODEL_NAME;
	}
	/**
	 * Holds either the first element of data_dict.identification or data_dict itself; it stays
	 * null until setIdentification sees a data_dict.
	 */
	private JSONObject identification = null;
	private List<JSONArray> usageArrays = new ArrayList<JSONArray>(); 
	private List<ResourceObject> usageObjects = new ArrayList<ResourceObject>();
	private List<String> orchestrationNames = new ArrayList<String>();

	public Databag() throws IntegrationException  {
		super();
	}

	//Properties
	public void setIdentification(ResourceObject identificaion) throws IntegrationException, NullDataException{

		// Replaces both the object and the model, so any object that setAttribute created earlier
		// is no longer referenced.
		_object = identificaion;
		_model  = identificaion.getResourceModel();
		
		JSONObject data_dict = identificaion.getSource().optJSONObject("data_dict");
		if(data_dict !=null) {
			JSONArray identificationArray = data_dict.optJSONArray("identification");
			// An empty or missing identification array makes data_dict itself the dictionary,
			// while a missing data_dict leaves the previous value unchanged.
			if (identificationArray != null && identificationArray.length() > 0) {
				identification = identificationArray.optJSONObject(0);
			} else {
				identification = data_dict;
			}
		}
	}
	

	public String getUsageName() throws IntegrationException {
		String usageName = null;
		if (usageObjects != null && usageObjects.size() > 0){
			try {
				// Only the first usage added supplies the name, and later ones are ignored here;
				// with no usages the result is null.
				usageName = usageObjects.get(0).getSource().optString("name");
			} catch (Exception exception) {
				throw new IntegrationException(IntegrationError.ERROR_999956, exception);
			}
		}
		return usageName;
	}

	public void addUsage(ResourceObject usage) throws IntegrationException, NullDataException {
		// Every usage is kept even when it has no data_dict or usage array, so usageObjects can be
		// longer than usageArrays.
		usageObjects.add(usage);
		JSONObject data_dict = usage.getSource().optJSONObject("data_dict");
		if (data_dict != null) {
			String orchestrationName = null;
			JSONArray jsonUsages = null;
			JSONObject jsonUsage  = null;
			jsonUsages = data_dict.optJSONArray("usage");
			if (jsonUsages != null) {
				// Only the newly added array is walked, so names from earlier usages
				// are not appended again.
				usageArrays.add(jsonUsages);
				for (int i = usageArrays.size() - 1; i < usageArrays.size(); i++) {
					jsonUsages = usageArrays.get(i);
					if (jsonUsages != null) {
						for (int j = 0; j < jsonUsages.length(); j++) {
							jsonUsage = jsonUsages.optJSONObject(j);
							if (jsonUsage != null) {
								orchestrationName = jsonUsage.optString("orchestration");
								// Entries without an orchestration value are skipped. Repeated
								// names are added again, so two usages that each name o1 leave o1
								// twice in the list.
								if (orchestrationName == null || orchestrationName.length() <= 0) {
									continue;
								}
								orchestrationNames.add(orchestrationName);
							}
						}
					}
				}
			}
		}
	}
	
	public List<JSONArray> getUsageArrays() {
		return this.usageArrays;
	}	

	public String getName() throws IntegrationException {
		return this.getAttribute(NAME);
	}
	public String setName(String name) throws IntegrationException {
		return this.setAttribute(NAME, name);
	}

	private String getIdentification(String key) {
		if (identification != null) {
			return identification.optString(key);
		}
		return null;
	}

	public String getServiceType() {
		return getIdentification("ServiceType");
	}

	public String getCSI() {
		return getIdentification("CSI");
	}

	public String getService() {
		return getIdentification("Service");
	}

	public String getIdentityDomain() {
		return getIdentification("IdentityDomain");
	}

	public String getDBService() {
		return getIdentification("DBService");
	}

	public String getContact() {
		return getIdentification("Contact");
	}

	public String getSubscription() {
		return getIdentification("Subscription");
	}

	@Override
	public String toString(){
		return "{" + this.getClass().getName() + "=>" + super.toString() + "}";
	}

	public List<String> getOrchestrationNames() {
		return this.orchestrationNames;
	}

}
