package oracle.sysman.si.netswitch.model.condition;

import java.util.Map;

import oracle.sysman.emInternalSDK.core.hwview.template.engine.transformer.xml.condition.HwViewCondition;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.si.extension.model.netswitch.XNetSwitch;
import oracle.sysman.si.extension.model.network.XNetworkPort;
import oracle.sysman.si.netswitch.model.repository.SiNetSwitchRepository;

/**
  * This is a Condition filter class which is responsible for :
  * 1. Requires the 'status' parameter: Value of port’s status
  * 2. Returns true for a port with given status value else returns false
  */
 
 public class SiNetSwitchLedOnCondition extends HwViewCondition
 {
     /**
      * Set once by init(); getPortState and evaluate assume init already ran and found the switch.
      */
     private XNetSwitch netSwitch;
     
     public SiNetSwitchLedOnCondition()
     {
     	
     }
     
     public void init()
     {
     	// On a switch target the target itself is the switch; on any other target the switch is
     	// its topology parent.
     	String switchTargetName ="oracle_si_netswitch".equals(getContext().getTargetType())
 			? getContext().getTargetName()
 			: getContext().getTopologyParentTargetName();
 		
 		SiNetSwitchRepository repository = getRepository();
 		netSwitch = repository.getNetSwitchByTargetName(switchTargetName,true);
 		// Fails fast here so later port lookups never see a null switch.
 		if (netSwitch == null)
 		{
 			throw new IllegalStateException("Unable to find the switch: " +switchTargetName); 			
 		}
     }
     
 	private static SiNetSwitchRepository getRepository()
 	{
 		return new SiNetSwitchRepository(PersistenceManager.getEntityManager());
 	}
     
     public String getPortState()
 	{    	
     	// The port is looked up by the context's target name, so the target must be a port of this
     	// switch.
     	XNetworkPort port =netSwitch.getPort(this.getContext().getTargetName());    	
     	return port!=null? port.getState():null;
 	}
 	
     /**
      * @param params Map of filter parameters passed to the filter; must contain 'status'
      * 
      * @return true if the port's state equals the given status
      */     
 	public boolean evaluate(Map<String, String> params) 
 	{
 		String status1 =params.get("status");
 		String status2 =this.getPortState();
 		// A missing 'status' parameter throws here; an unknown port gives a null state and so
 		// false.
 		if(status1.equals(status2))
 		{
 			return true;
 		}
 		return false;
 	}
 }
