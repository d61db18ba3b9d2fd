/*
 * Wraps an orchestration resource with name, account and OrchestrationType keys in its JSON
 * source. It derives a tenant from the account using the same slash parsing as Instance.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

public class Orchestration extends BaseObject {

	//attributes
	
    public static final String MODEL_NAME = "Orchestration";
	public static final String NAME = "name";
	public static final String ACCOUNT = "account";
	public static final String ORCHESTRATION_TYPE = "OrchestrationType";
	public static final String ORCHESTRATION_V1 = "v1";
	public static final String ORCHESTRATION_V2 = "v2";

    public Orchestration() throws IntegrationException {
        super();
    }

    public Orchestration(ResourceObject object) throws IntegrationException {
        super(object);
    }

	//properties
	public String getName() throws IntegrationException {
		return this.getAttribute(NAME);
	}
	public String setName(String name) throws IntegrationException {
		return this.setAttribute(NAME, name);
	}
	public String getOrchestrationType() throws IntegrationException {
		return this.getAttribute(ORCHESTRATION_TYPE);
	}
	public String setOrchestrationType(String orchestrationType) throws IntegrationException {
		return this.setAttribute (ORCHESTRATION_TYPE, orchestrationType);

	}
	public String getAccount() throws IntegrationException {
		return this.getAttribute(ACCOUNT);
	}
	public String setAccount(String account) throws IntegrationException {
		return this.setAttribute(ACCOUNT, account);
	}	
	/**
	 * Takes the segment after the first slash, up to the next slash or the end. For example,
	 * "dept/svc/x" gives "svc": idx1 goes from 4 to 5, and the next slash is at 8. With no slash
	 * the whole account is returned, and null stays null.
	 */
	public String getTenant() throws IntegrationException {
		String account = this.getAccount();
		String tenant = account;
		if(account != null){
			int idx2 = account.length();
			int idx1 = account.indexOf("/");
			if(idx1 >= 0){
				idx2 = account.indexOf("/", ++idx1);
				if(idx2 < 0){
					idx2 = account.length();
				}
				tenant = (account).substring(idx1, idx2);
			}
		}
		return tenant;
	}
	public String toString(){
		return "{" + this.getClass().getName() + "=>" + super.toString() + "}";
	}

	/**
	 * Used by the no-argument base constructor to look up the model, so it must return the
	 * constant and nothing that depends on instance state.
	 */
	@Override
	protected String getModelName() {
		return MODEL_NAME;
	}
}
