/*
 * Serves GET on the collection of storage repositories. processRequest stores the collection URI,
 * then gets a StorageManager after installing a LibraryProvisionContext built from the session's
 * security context. It visits each registered storage plugin type and adds a RepositoryResource
 * for each named location of each plugin it finds. The list is then stored under repositories and
 * the resource itself is returned with status 200. The hook methods tell AbstractCloudResource
 * which enum, uri attribute and media type to use.
 */
package oracle.sysman.ssa.cloudapi.library;

import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.StorageManager;
import oracle.sysman.emSDK.swlib.storage.StorageManagerFactory;
import oracle.sysman.emSDK.swlib.storage.StoragePlugin;
import oracle.sysman.emSDK.swlib.storage.StoragePluginType;
import oracle.sysman.ssa.cloudapi.AbstractCloudResource;

/**
 * Represents Repositories resource, supports GET on collection of repositories references
 */

public class RepositoriesResource extends AbstractCloudResource
{
  /**
   * These constants are the keys this resource fills in attributeToValue and returns from
   * getAttributeValues.
   */
  enum Attr {
    uri, repositories;
  }
	
	@Override
	public String getContentType() {
		return LibraryMediaType.Repositories.getMediaType();
	}

	@Override
	protected Object[] getAttributeValues() {
		return Attr.values();
	}

	@Override
	protected Class getAttributeClass() {
		return Attr.class;
	}

	@Override
	protected Object getUriAttribute() {
		return Attr.uri;
	}

	@Override
	protected Object getResourceStateAttribute() {
		// Returning null means this collection has no resource-state attribute.
		return null; //no resourceState attribute
	}

	@Override
	public RestResponse processRequest(HttpServletRequest request)
			throws RestServletException {
		this.attributeToValue.put(Attr.uri, LibraryUriSpace.repositoriesURI.toString());
		
		// This call must come before the plugin lookups, because it installs the provisioning
		// context that the storage layer receives.
		StorageManager storageManager = getStorageManager(request);
		
		StoragePluginType[] registeredPlugins = StoragePluginType.getAllTypes();
		
		List<RepositoryResource> repositories = new ArrayList<RepositoryResource>();
        for (int i = 0; i < registeredPlugins.length; i++)
        {
          // A plugin type that yields no plugin from this manager is skipped rather than treated
          // as an error.
          StoragePlugin storagePlugin = storageManager.getStoragePlugin(registeredPlugins[i]);
          if (storagePlugin == null) {
            continue;
          }

          // Any StorageException while listing locations aborts the whole request with a 500, so a
          // partial list is never returned.
          try{
        	  Iterable<String> locationNames = storagePlugin.getAllStorageLocations();
        	  if (locationNames != null){
        		  Iterator<String> iter = locationNames.iterator();
        		  while (iter.hasNext()){
        			  String locationName = iter.next();
        			  if (locationName != null){
        				  // Null location names are skipped. Each remaining name is resolved to
        				  // its location before being wrapped.
        				  repositories.add(RepositoryResource.getStorageRepository(storagePlugin, storagePlugin.getStorageLocation(locationName)));
        			  }
        		  }
        	  }
          }
          catch (StorageException exception){
	          String errMsg = _ssaBundle.getString("EM-03625-15");
	          String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), new Object[] { errMsg });
	          throw new RestServletException(HttpConstant.Code.C500, msg, exception);
          }
        }
		// The list is empty when no plugin or location is found, and the response is still 200.
		this.attributeToValue.put(Attr.repositories, repositories);
		
		return RestResponse.createResponse(HttpConstant.Code.C200, null, this, this, null);
	}
	
	private StorageManager getStorageManager(HttpServletRequest request) throws RestServletException{
		 // Check for contexts.
			HttpSession session = request.getSession();
			// A missing session and a missing security context each produce a 500, with the
			// requested resource URI placed in the message.
			if (session == null) {
			     ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
			      String errMsg = MessageFormat.format(bundle.getString("EM-03625-13"), new Object[] { request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI) });

			      String msg = MessageFormat.format(bundle.getString("EM-03625"), new Object[] { errMsg });
			      throw new RestServletException(HttpConstant.Code.C500, msg);
			}

			// The security context is read from the session attribute "em.securitycontext" and
			// supplies the caller's user name and repository connection.
			EMSecurityContext securityContext = (EMSecurityContext)session.getAttribute("em.securitycontext");

			if (securityContext == null) {
			      ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
			      String errMsg = MessageFormat.format(bundle.getString("EM-03625-14"), new Object[] { request.getAttribute(HttpConstant.ATTRIBUTE_resourceURI) });

			      String msg = MessageFormat.format(bundle.getString("EM-03625"), new Object[] { errMsg });
			      throw new RestServletException(HttpConstant.Code.C500, msg);
			}
			
			
			try {
				// The LibraryProvisionContext constructor itself throws a 500 if no database
				// connection can be obtained.
				ProvisioningRequest.setContext(new LibraryProvisionContext(securityContext));
				StorageManager storageManager = StorageManagerFactory.getInstance().getStorageManager();
				
				return storageManager;
			} catch (StorageException exception) {
			      ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
			      String errMsg = bundle.getString("EM-03625-15");
			      String msg = MessageFormat.format(bundle.getString("EM-03625"), new Object[] { errMsg });
			      throw new RestServletException(HttpConstant.Code.C500, msg, exception);
			}
	}

	/**
	 * Passes the base and request URIs to initRequest together with GET as the method.
	 */
	public RepositoriesResource(URI base, URI request) throws RestServletException
	{
		initRequest(base, request, HttpConstant.Method.GET);
	}
}
