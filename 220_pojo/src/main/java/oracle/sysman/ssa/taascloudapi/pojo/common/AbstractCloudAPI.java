package oracle.sysman.ssa.taascloudapi.pojo.common;

import javax.ws.rs.core.Context;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.ssa.taascloudapi.pojo.util.StringUtil;

/**
 * AbstractCloudAPI for resource
 * Abstract superclass for model resources such as TaaSApiV1, ApplicationsResource to access the REST API.
 */
public abstract class AbstractCloudAPI {

	/**
	 * Injected by JAX-RS from the request; it stays null when the object is built outside a
	 * request, since nothing else assigns it.
	 */
	@Context
	private UriInfo uriInfo;

	/** currentPath - the absolute path of the current request **/
	private String currentPath;

	/** rootPath - the webservice path  **/
	private String rootPath;

	/**
	 * getter for currentPath.
	 * @return the absolute path of the object(entity) e.g. localhost:7002/extws/cloudservices/taas/v1/trials/RND076
	 */
	public String getCurrentPath() {
		// Cached after the first successful lookup. While uriInfo is absent this returns null, and
		// the lookup is retried on the next call.
		if (currentPath == null) {
			if (uriInfo != null) {
				currentPath = uriInfo.getAbsolutePath().toASCIIString();
			}
		}
		return currentPath;
	}

	/**
	 * getter for rootPath.
	 * @return the root path of the web service.  For example  http://localhost/extws/cloudservices/taas/v1/
	 */
	public String getRootPath() {
		// Cached only once non-null, so a null current path is looked up again on each call.
		if (rootPath == null) {
			rootPath = StringUtil.getWebServiceRootPathV1(getCurrentPath());
		}
		return rootPath;
	}

}
