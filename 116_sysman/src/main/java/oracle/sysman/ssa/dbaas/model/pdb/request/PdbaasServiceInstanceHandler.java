/*
 * Supplies the service attributes of a pluggable database service instance, adding a
 * ConnectDescriptor attribute to those the base handler returns. The descriptor is looked up
 * through doWorkAsUser as CLOUD_ENGINE_USER. The anonymous work object reads the instance name and
 * type from fields and writes its result into a field, so these fields carry data into and out of
 * the callback.
 */
package oracle.sysman.ssa.dbaas.model.pdb.request;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.handler.AbstractServiceInstanceHandler;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.home.beans.SSADatabaseTargetModel;

/**
 * Service Instance handler for Pluggable Database as a Service
 * 
 */
public class PdbaasServiceInstanceHandler extends AbstractServiceInstanceHandler  {
    
    private Logger logger=Logger.getLogger(PdbaasServiceInstanceHandler.class);
    /**
     * Written by the work callback in getServiceAttributes; it holds the descriptor last fetched
     * by this handler instance.
     */
    private String connectDescriptor ;
    private String targetName;
    private String targetType;
    
    @Override
    public Map<String, ValueHolder> getServiceAttributes(String serviceInstanceType, String serviceInstanceName) throws CfwException {                                        
        Map<String, ValueHolder> propertyValueHolders=super.getServiceAttributes(serviceInstanceType, serviceInstanceName);
        // The base handler may return null; a new map lets the descriptor still be returned.
        if(propertyValueHolders==null) {
            propertyValueHolders=new HashMap<String,ValueHolder>();
        }
        String attributeName="ConnectDescriptor";
        ValueDescriptor propertyValueDescriptor=new ValueDescriptor(attributeName,null,false,false,null);
        ValueHolder propertyValueHolder=null;  
        // Copied into fields so the anonymous EMWork can read them.
        targetName=serviceInstanceName; targetType=serviceInstanceType;      
        try{
        	EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", new EMWork() {					
    			@Override
    			public void doWork() throws Exception {
    				connectDescriptor = SSADatabaseTargetModel.getConnectDescriptor(targetName, targetType);
    			}
    		});
            propertyValueHolder=new ValueHolder(propertyValueDescriptor,connectDescriptor);
        }
        catch(Exception e){
        	// Any exception reaching here is logged and rethrown as CfwException, so no attribute
        	// map is returned on failure.
        	logger.severe("Unable to fetch the display connect descriptor. "+e.getMessage(),e);
            throw new CfwException("Unable to fetch the display connect descriptor. "+e.getMessage(),e);
        }
        logger.fine("PDbaas Service Instance Handler: Populated the connection string : "+ connectDescriptor );
        // Replaces any ConnectDescriptor value that the base handler had put in the map.
        propertyValueHolders.put(attributeName, propertyValueHolder);
        return propertyValueHolders;
    }
    

}
