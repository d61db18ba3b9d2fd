/*
 * Base class for deployment handlers selected by DeploymentType through a static registry that
 * maps a type string to a fully qualified handler class name. getInstance looks up the class name
 * by the type's value and creates the handler reflectively through SdkViServiceUtil.getObject.
 * Subclasses then report their supported data formats, validate configuration data and process a
 * Deployment. The static initializer fills the registry once, with one entry for
 * IMAGELIST_DEPLOYMENT.
 */
package oracle.sysman.vi.service.provisioning.deployment.common.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DataFormatType;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.Deployment;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.DeploymentType;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Abstract Request Handler class
 */
public abstract class DeploymentHandler { 

    private static final Logger _LOGGER = Logger.getLogger(DeploymentHandler.class);
    /**
     * Keys are registered with DeploymentType.toString() but read with getValue(), so a handler is
     * found only when both give the same string for a type.
     */
    private static Map<String, String> _handlers = new HashMap<String, String>();
    
    
    static { 
        //Register deployment types - and corresponding handler classes
        
        //IMAGELIST_DEPLOYMENT 
        _registerHandler(DeploymentType.IMAGELIST_DEPLOYMENT.toString(), "oracle.sysman.vi.service.provisioning.deployment.imagelist.impl.ImageListDeploymentHandler");

    }
    
    /**
     * Private and called only from the static initializer; a second registration for the same type
     * replaces the earlier class name.
     */
    private static void _registerHandler(String type, String className) {        
        _handlers.put(type, className);
    }
    
    public DeploymentHandler getInstance(DeploymentType depType) throws ViServiceException { 
        DeploymentHandler handler = null;
        
        // A null type, or a type whose value is null, is rejected with code 1050 and an empty
        // string as the message argument.
        if (depType == null) { 
            _LOGGER.severe("Request Handler can't be found for Null Request Type", new Object[0]);
            throw new ViServiceException(1050,
                                          "Handler Class not registered and hence not found for DeploymentType {0}.", new Object[]{""}); 
            
        }
        
        if (depType.getValue() == null) { 
            _LOGGER.severe("Request Handler can't be found for Invalid Request Type", new Object[0]);
            throw new ViServiceException(1050,
                                          "Handler Class not registered and hence not found for DeploymentType {0}.", new Object[]{""}); 
            
        }
        
        String cls = _handlers.get(depType.getValue());
        
        // With no registered class, this exception is created only to be logged; the method goes
        // on to the reflective lookup with a null class name.
        if (cls == null) { 
            ViServiceException ve = new ViServiceException(1050,
                                          "Handler Class not registered and hence not found for DeploymentType {0}.", new Object[]{depType.getValue()});
            _LOGGER.severe("Request Handler was be found for Invalid Request Type", ve);
        }

        try {
            
            // If getObject throws, the failure is logged and the method returns null, so callers
            // must check the result before use.
            handler = (DeploymentHandler)(SdkViServiceUtil.getObject(cls));            
        } catch(Exception e) { 
            new ViServiceException(1050,
                                   "Handler Class not found for DeploymentType {0}. See logs for more details.", new Object[]{depType.getValue()});
            _LOGGER.severe("Request Handler Class was not found for classpath : "
                                                        + cls, e);
        }

        return handler;                                                           

    }
    
    /** The different data formats in which the configuration can be specified */
    protected abstract List<DataFormatType> getSupportedFormats ();

    protected abstract boolean validateConfigurationData(String configuration, DataFormatType dataFormat) throws ViServiceException;
    
    protected abstract String processAndSubmitDeployment(Deployment depl, boolean submit) throws ViServiceException;
 
}
