/*
 * Wraps a site resource with name, fingerprint, version and platform keys in its JSON source. Its
 * clusters, instances and orchestrations are kept in separate in-memory lists, and since this
 * class has no add methods, callers fill them through the lists the getters return.
 */
package oracle.sysman.vi.nimbulaintegration.pojo.api;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

public class Site extends BaseObject {

	public static final String MODEL_NAME = "Site";
	public static final String NAME             	  = "name";
	public static final String FINGERPRINT       	  = "fingerprint";
	public static final String VERSION           	  = "version";
	public static final String PLATFORM          	  = "platform";
	public static final String EXALOGIC_ID       	  = "exalogic_id";
	
	/**
	 * Platform values that isExalogic treats as a match, compared ignoring case.
	 */
	private static final String EXALOGIC			  = "exalogic";
	private static final String OPCM				  = "opcm";
	
	private List<Cluster>       m_oClusters      = new ArrayList<Cluster>();
	private List<Instance>	    m_oInstances     = new ArrayList<Instance>();
	private List<Orchestration> m_oOrchestrations = new ArrayList<Orchestration>();
	
    protected String getModelName() {
        return MODEL_NAME;
    }

    public Site() throws IntegrationException  {
		super();
	}

    public Site(ResourceObject object) throws IntegrationException {
        super(object);
    }

	/**
	 * this() loads the model, the first setter then creates the backing object, and the next two
	 * write into it.
	 */
	public Site(String name, String fingerprint, String version) throws IntegrationException  {
		this();
		this.setName(name);
		this.setFingerprint(fingerprint);
		this.setVersion(version);
	}

	public String getFingerprint() throws IntegrationException {
		return this.getAttribute(FINGERPRINT);
	}
	public String setFingerprint(String fingerprint) throws IntegrationException {
		return this.setAttribute(FINGERPRINT, fingerprint);
	}
	public String getName() throws IntegrationException {
		return this.getAttribute(NAME);
	}

	public String setName(String name) throws IntegrationException {
		return this.setAttribute(NAME, name);
	}

	public String getVersion() throws IntegrationException{
		return this.getAttribute(VERSION);
	}
	public String setVersion(String version) throws IntegrationException {
		return this.setAttribute(VERSION, version);
	}

	/**
	 * Returns the live list, which is how callers add clusters to the site.
	 */
	public List<Cluster> getClusters(){
		return m_oClusters;
	}

	public String getPlatform() throws IntegrationException
	{
		return getAttribute(PLATFORM);
	}
	
	public void setPlatform(String platform ) throws IntegrationException
	{
		setAttribute(PLATFORM , platform);
	}

	/**
	 * A null platform matches neither value, because equalsIgnoreCase returns false for null.
	 * "OPCM" or "Exalogic" give true.
	 */
	public boolean isExalogic() throws IntegrationException {
		if(EXALOGIC.equalsIgnoreCase(getPlatform()) || OPCM.equalsIgnoreCase(getPlatform()))
			return true;
		return false;
	}

	public List<Instance> getInstances(){
		return m_oInstances;
	}
	
	public List<Orchestration> getOrchestrations(){
		return m_oOrchestrations;
	}
	
	/**
	 * The nested lists print through each element's own toString.
	 */
	public String toString(){
		return "{" + this.getClass().getName() + "=>" + super.toString() + ", clusters=>" + m_oClusters + ", orchestrations=> " + m_oOrchestrations + " instances=> " + m_oInstances + "}";
	}
}
