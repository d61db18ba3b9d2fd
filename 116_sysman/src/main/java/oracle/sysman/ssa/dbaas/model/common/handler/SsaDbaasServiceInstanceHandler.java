/*
 * Adds a display connect descriptor to the attributes the framework base handler returns for a
 * service instance. The descriptor is looked up while running as the cloud engine user. An
 * anonymous work object reads the target name and type from instance fields and writes its result
 * into another field, which the method then reads back.
 */
package oracle.sysman.ssa.dbaas.model.common.handler;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.serviceinstance.handler.AbstractServiceInstanceHandler;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;

/**
 * This class is used to handle SsaDbaas serviceinstance details. <br>
 *
 * Any initializations needed to be done for a ServiceInstance can be done by overriding the required methods of this
 * class
 */
public class SsaDbaasServiceInstanceHandler extends AbstractServiceInstanceHandler {

  private Logger logger = Logger.getLogger(SsaDbaasServiceInstanceHandler.class);
  private String connectDescriptor; 

  private String targetName;
  private String targetType;
  /**
   *
   * @param serviceInstanceType - type of the service instance
   * @param serviceInstanceName - name of the service instance
   * @return Map<String, ValueHolder>
   * @throws CfwException 
   */
  @Override
  public Map<String, ValueHolder> getServiceAttributes(String serviceInstanceType,
                                                       String serviceInstanceName) throws CfwException {


    Map<String, ValueHolder> propertyValueHolders = super.getServiceAttributes(serviceInstanceType, serviceInstanceName);
    // The base handler may return null; an empty map still lets the descriptor be returned.
    if(propertyValueHolders==null) propertyValueHolders= new HashMap<String, ValueHolder>(); 
    String attributeName = "ConnectDescriptor";
    // The descriptor is named ConnectDescriptor and has no display name.
    ValueDescriptor propertyValueDescriptor =
      new ValueDescriptor (attributeName, null, false,
                           false, null);
    ValueHolder propertyValueHolder = null;
    
    // Copied into fields so the anonymous EMWork below can read them, since the parameters are not
    // declared final.
    targetName = serviceInstanceName;
    targetType = serviceInstanceType;
    
    try{
      EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", 
        new EMWork()
        {
          public void doWork() 
            throws Exception
          {
            // Runs under the CLOUD_ENGINE_USER identity given to doWorkAsUser, and leaves its
            // result in the connectDescriptor field.
            connectDescriptor = SsaCommonUtil.getDisplayConnectDescriptor(targetName,targetType);
          }
        });	 
      propertyValueHolder = new ValueHolder(propertyValueDescriptor,connectDescriptor);	  
    }
    catch(Exception e){
      logger.severe("Unable to fetch the display connect descriptor. "+e.getMessage(), e);
      // Any failure is logged and rethrown as a CfwException that wraps the cause, so no partial
      // map is returned.
      throw new CfwException("Unable to fetch the display connect descriptor. " + e.getMessage(), e );
    }    
    // put replaces any ConnectDescriptor entry the base handler already supplied.
    propertyValueHolders.put(attributeName, propertyValueHolder);

    return propertyValueHolders;
  }
}
