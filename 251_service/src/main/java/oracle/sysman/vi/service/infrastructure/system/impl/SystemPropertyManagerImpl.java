/*
 * Maps listing, creating, updating and deleting of system properties onto a NimbulaResourceManager
 * built by ViServiceUtil from each call's VirtualizationContext. The create and update paths build
 * a SystemProperty from JSON or from a name and description. The backend receives JSON, and an
 * existing property is addressed by a URI made from its name. Failures are logged at severe level
 * and then passed to ViServiceUtil.logAndHandleBackendError with a per-operation code: 3003 for
 * listing and creating, 3004 for updating and 3005 for deleting. No state is kept between calls
 * apart from the class-wide logger.
 */
package oracle.sysman.vi.service.infrastructure.system.impl;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemProperty;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.system.api.SystemPropertyManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * SystemPropertyManagerImpl implements SystemPropertyManager.
 * Manages system properties through the Nimbula resource manager.
 */
public class SystemPropertyManagerImpl implements SystemPropertyManager {


    /**
     * Shared by every method's failure path; each logs here before handing the exception to
     * ViServiceUtil.logAndHandleBackendError.
     */
    private static final Logger s_log = Logger.getLogger(SystemPropertyManagerImpl.class);
	
    
    
  
    
    
    //list system properties of the given container
    @Override
    public List<SystemProperty> listSystemProperties(VirtualizationContext virtualizationContext, String container) throws ViServiceException {

        // Handed to listResources to collect the results, and this same list is returned, so a
        // failed listing whose error handler returns normally yields whatever it holds at that
        // point.
        List<SystemProperty> properties = new ArrayList<SystemProperty>();
        
        // Unlike the other methods, the context is not passed through validateViContext, and the
        // manager is created outside the try block, so an exception here goes straight to the
        // caller instead of through the backend error handler.
        NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
        
        try {
            // A null container is passed on as a null URI; any other value must parse as a URI,
            // because new URI throws URISyntaxException, which the catch below handles.
            nrm.listResources(null, container==null?null:new URI(container), null, SystemProperty.class, properties, true);
        } catch (Exception e) {
            s_log.severe("Failed to list system properties.", e);
            ViServiceUtil.logAndHandleBackendError(e,
                    3003,
                    "Failed to create System Property \"{0}\". Cause: {1}.",
                    new Object[]{container}
                );      
        }
        return properties;
    }
	
  //create system property and return it
    @Override    
    public SystemProperty createSystemProperty(VirtualizationContext virtualizationContext, String json) throws ViServiceException {
        // Stays null if the JSON constructor throws, so the error message then shows the text
        // "null" through String.valueOf.
        SystemProperty property = null;
        try {
            
            ViServiceUtil.validateViContext(virtualizationContext, s_log);       
            
            property = new SystemProperty(json);
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
            // Returns the object produced by the backend, not the locally built one; the input is
            // parsed and re-serialised with toJSONObject, so the backend gets the SystemProperty's
            // JSON form rather than the caller's raw string.
            return nrm.createResource(null, null, null, SystemProperty.class, property.toJSONObject().toString());
        } catch (Exception ie) {
            s_log.severe("Failed to create system property.", ie);
            ViServiceUtil.logAndHandleBackendError(ie,
                    3003,
                    "Failed to create System Property \"{0}\". Cause: {1}.",
                    new Object[]{String.valueOf(property)}
            );     

        }
        
        // Reached only when the catch runs and logAndHandleBackendError returns without throwing;
        // it then gives back the local property, or null if construction failed.
        return property;
       }
    
    /**
     * Same flow as the JSON overload, but the property is built from a name and a description.
     */
    @Override    
    public SystemProperty createSystemProperty(VirtualizationContext virtualizationContext, String name, String description) throws ViServiceException {
        SystemProperty property = null;
        try {
            
            ViServiceUtil.validateViContext(virtualizationContext, s_log);       
            
            
    	property = new SystemProperty(name, description);
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
            return nrm.createResource(null, null, null, SystemProperty.class, property.toJSONObject().toString());
        } catch (Exception ie) {
            s_log.severe("Failed to create system property.", ie);
            ViServiceUtil.logAndHandleBackendError(ie,
                    3003,
                    "Failed to create System Property \"{0}\". Cause: {1}.",
                    new Object[]{String.valueOf(property)}
            );     

        }
        
        return property;
    }
	
  //update system property
	@Override
	public void updateSystemProperty(VirtualizationContext virtualizationContext, String name, String description) throws ViServiceException {
	
		// Built before the try block, so an exception from the constructor propagates to the
		// caller without the 3004 error handling.
		SystemProperty property = new SystemProperty(name, description);
        try {
            
            ViServiceUtil.validateViContext(virtualizationContext, s_log);       
            
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
            // The name becomes a URI and is normalized, so dot segments collapse, for example
            // /a/./b is sent as /a/b; URI.create throws IllegalArgumentException for a name that
            // is not a valid URI, and the catch handles it.
            property = nrm.updateResource(null, URI.create(property.getName()).normalize(), null, SystemProperty.class, property.toJSONObject().toString());
        } catch (Exception ie) {
            s_log.severe("Failed to update system property "+name, ie);
            ViServiceUtil.logAndHandleBackendError(ie,
                    3004,
                    "Failed to update System Property \"{0}\". Cause: {1}.",
                    new Object[]{property}
            );     
         
        }
        
	}

	@Override
	public void updateSystemProperty(VirtualizationContext virtualizationContext, String systemPropertyInJSON) throws ViServiceException {
	
		SystemProperty property = new SystemProperty(systemPropertyInJSON);
        try {
            
            ViServiceUtil.validateViContext(virtualizationContext, s_log);       
            
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
            // The caller's JSON is sent unchanged; the parsed property only supplies the name used
            // to build the resource URI.
            property = nrm.updateResource(null, URI.create(property.getName()).normalize(), null, SystemProperty.class, systemPropertyInJSON);
        } catch (Exception ie) {
            s_log.severe("Failed to update system property ", ie);
            ViServiceUtil.logAndHandleBackendError(ie,
                    3004,
                    "Failed to update System Property \"{0}\". Cause: {1}.",
                    new Object[]{property}
            );     
         
        }
	}
	
	@Override
	public void tagPhysicalServer(VirtualizationContext virtualizationContext, String physicalServerName, List<String> properties) {
	}
	
	@Override
	public void tagPhysicalServers(VirtualizationContext virtualizationContext, List<String> physicalServerNames, List<String> properties) {
	}
	
	@Override
	public void deleteSystemProperty(VirtualizationContext virtualizationContext, String name) throws ViServiceException {

		try {
            
            ViServiceUtil.validateViContext(virtualizationContext, s_log);       
            
            NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager(virtualizationContext);
            // The name must parse as a URI and, unlike the update paths, is not normalized; the
            // resource type is passed as the literal string "SystemProperty" rather than a class.
            nrm.deleteResource(null, new URI(name), null, "SystemProperty");
		} catch (Exception ie) {
            s_log.severe("Failed to delete System Property "+name, ie);
            ViServiceUtil.logAndHandleBackendError(ie,                
                    3005,
                    "Failed to delete System Property \"{0}\". Cause: {1}.",
                    new Object[]{name}
            );     
            
        }
	}
}
