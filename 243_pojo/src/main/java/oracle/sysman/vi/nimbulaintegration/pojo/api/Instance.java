/*
 * Wraps an instance resource. It reads and writes the name, label, ip and account keys of its JSON
 * source through the base class, and derives a tenant from the account path.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

public class Instance extends BaseObject {

    //MODEL IDENTIFIER
    public static final String MODEL_NAME = "Instance";

    public static final String NAME     = "name";
    public static final String LABEL	= "label";
    public static final String IP		= "ip";
	public static final String ACCOUNT  = "account";

    protected String getModelName() {
        return MODEL_NAME;
    }

    public Instance() throws IntegrationException {
        super();
    }

    public Instance(ResourceObject object) throws IntegrationException {
        super(object);
    }

    public String getName() throws IntegrationException {
        return this.getAttribute(NAME);
    }

    public String setName(String name) throws IntegrationException {
        return this.setAttribute(NAME, name);
    }

    public String getLabel() throws IntegrationException {
        return this.getAttribute(LABEL);
    }

    public String setLabel(String label) throws IntegrationException 	{
        return this.setAttribute(LABEL, label);
    }

    public String getIp() throws IntegrationException {
	   return this.getAttribute(IP);
	}

    public String setIp(String ip) throws IntegrationException 	{
       return this.setAttribute(IP, ip);
    }

	public String toString(){
		return "{" + this.getClass().getName() + "=>" + super.toString() + "}";
    }

	public String getAccount() throws IntegrationException {
		return this.getAttribute(ACCOUNT);
	}
	public String setAccount(String account) throws IntegrationException {
		return this.setAttribute(ACCOUNT, account);
	}

	/**
	 * Returns the text between the first slash and the next one, or to the end when there is no
	 * second slash. For example, "/dept/user" gives "dept" (idx1 goes from 0 to 1 and idx2 is 5),
	 * and "/dept" also gives "dept". A trailing slash, as in "dept/", yields an empty string, and
	 * an account with no slash, or a null one, is returned unchanged.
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

}
