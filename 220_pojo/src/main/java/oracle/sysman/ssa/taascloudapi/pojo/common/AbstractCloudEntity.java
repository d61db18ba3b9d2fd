package oracle.sysman.ssa.taascloudapi.pojo.common;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Abstract Cloud Entity Pojo.
 * This is base class for all of Cloud entity
 */
@XmlTransient
public abstract class AbstractCloudEntity{

	/** uri for resource - this is self resource location **/
	private String uri;

	/**id for resource, also it's the key in database **/
	private String contextId;

	/**
	 * set uri for resource - this is self resource location.
	 * @param uri -  e.g. localhost:7002/extws/cloudservices/taas/v1/trials/RND076
	 */
	public void setUri(String uri) {
		// Stored as given without checks; subclass constructors build it from the root path and
		// the context id.
		this.uri = uri;
	}

	/**
	 * getter for uri - this is self resource location.
	 * @return - e.g. localhost:7002/extws/cloudservices/taas/v1/trials/RND076
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * setter for contextId - this is the id of resource, also it's the key in database.
	 * @param contextId -  e.g. RND076
	 */
	public void setContextId(String contextId) {
		// The id is always kept as a string. Numeric keys are converted by callers, e.g. 2 becomes
		// "2".
		this.contextId = contextId;
	}

	/**
	 * getter for contextId - this is the id for resource, also it's the key in database.
	 * @return - e.g. RND076
	 */
	public String getContextId() {
		return this.contextId;
	}
}
