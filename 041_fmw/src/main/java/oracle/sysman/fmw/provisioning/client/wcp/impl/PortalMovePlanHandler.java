/*
 * Reads and rewrites the "ADF Connections" component of a WebCenter move plan. movePlanProperties
 * walks each webcenter config group's connections and collects source values: the SES search base
 * URL and, for JCR connections, the content server host and port. updateMovePlan reads the updated
 * plan and passes each connection attribute through the inherited listen-address and front-end
 * remappers, the internal LBR step and the SES SOAP URL step. It then writes the plan to the final
 * location. updateInternalLbrHostPort replaces only text matching
 * SOURCE_UCM_INTERNAL_LBR_HOST/PORT from the input properties, the same keys movePlanProperties
 * fills.
 */
package oracle.sysman.fmw.provisioning.client.wcp.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.as.t2p.model.jaxb.moveplan.ConfigGroup;
import oracle.as.t2p.model.jaxb.moveplan.ConfigProperty;
import oracle.as.t2p.model.jaxb.moveplan.MovableComponent;
import oracle.as.t2p.model.jaxb.moveplan.MovePlan;
import oracle.sysman.fmw.provisioning.client.common.impl.AbstractMovePlanHandler;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;
import oracle.sysman.fmw.provisioning.client.util.moveplan.MovePlan11gManipulator;

public class PortalMovePlanHandler extends AbstractMovePlanHandler {
    @Override
    public Map<String, String> movePlanProperties(String sourceMovePlanLoc) throws Exception {
        // A key is present only when a matching value was found. With several matching
        // connections, a later one overwrites an earlier one's value.
        Map<String, String> planProps = new HashMap<String, String>();
        
        MovePlan11gManipulator mpp = new MovePlan11gManipulator(fmwprovInput);
        MovePlan plan = mpp.readMovePlan(sourceMovePlanLoc);
        
        for (MovableComponent comp: plan.getMovableComponent().getMovableComponent()) {
            if (comp.getComponentType().equals("ADF Connections") && comp.getMoveDescriptor() != null) {
                for (ConfigGroup group : comp.getMoveDescriptor().getConfigGroup()) {
                    // Unlike updateMovePlan, this group type match ignores case.
                    if (group.getType().equalsIgnoreCase("webcenter")) {
                        for (ConfigProperty conn : group.getConfigProperty()) {
                            boolean isJCRConnection = false;
                            for (ConfigProperty attr: conn.getConfigProperty()){

                                // A connection counts as JCR if any attribute value contains
                                // "type=JCR". The scan stops there because host and port are read
                                // in a separate pass below.
                                if (attr.getValue().contains("type=JCR")) {
                                    isJCRConnection = true;
                                    break;
                                } else if (attr.getName().equals("OBJECT_NAME_PROPERTY") && attr.getValue().contains("type=SesConnectionProvider")) {
                                    // the SoapUrl property need not be the first one, so iterate over conn.getConfigProperty for it;
                                    // its value ends with "/search/query/OracleSearch", which is stripped off
                                    for (ConfigProperty attr1: conn.getConfigProperty()){
                                        if (attr1.getName().equals("SoapUrl") && ! FmwProvisioningClientUtil.isNullOrEmpty(attr1.getValue())) {
                                            planProps.put("SOURCE_SES_SEARCH_URL", attr1.getValue().replace("/search/query/OracleSearch", ""));
                                            break;
                                        }
                                    }
                                }
                            }
                            if (isJCRConnection){
                                for (ConfigProperty attr: conn.getConfigProperty()) {
                                    // A port of "0" is skipped, leaving the key absent unless
                                    // another JCR connection supplies a non-zero port.
                                    if (attr.getName().equals("ServerPort") && ! "0".equals(attr.getValue())) {
                                        planProps.put("SOURCE_UCM_INTERNAL_LBR_PORT", attr.getValue());
                                    }
                                    if (attr.getName().equals("ServerHost") && ! FmwProvisioningClientUtil.isNullOrEmpty(attr.getValue())) {
                                        planProps.put("SOURCE_UCM_INTERNAL_LBR_HOST", attr.getValue());
                                    }
                                }
                            }
                        }
                    }  
                }
            }
        }
        return planProps;
    }

    @Override
    public void updateMovePlan(String originalMovePlanLoc,
            String updatedMovePlanLoc, String finalMovePlanLoc,
            Properties inputProperties) throws Exception {
        MovePlan11gManipulator mpp = new MovePlan11gManipulator(fmwprovInput);
        // Both remapping maps are built once from the input properties and reused for every
        // attribute.
        Map<String, String> remapListenAddress = getRemapListenAddress(inputProperties);
        Map<String, String> remapListenAddressPort = getRemapListenAddressPort(inputProperties);
        // The plan is read from the updated location; the result goes to finalMovePlanLoc.
        MovePlan plan = mpp.readMovePlan(updatedMovePlanLoc);
        
        for (MovableComponent comp: plan.getMovableComponent().getMovableComponent()) {
            if (!comp.getComponentType().equals("ADF Connections") || comp.getMoveDescriptor() == null) {
                continue;
            }
            for (ConfigGroup group : comp.getMoveDescriptor().getConfigGroup()) {
                if (group.getType().equals("webcenter")) {
                    for (ConfigProperty conn : group.getConfigProperty()) {
                        for (ConfigProperty attr: conn.getConfigProperty()) {
                            // The three remappers run in this order on the same attribute, so each
                            // later step sees the value left by the earlier ones.
                            updateListenAddressAndPort(remapListenAddressPort, attr);
                            updateListenAddress(remapListenAddress, attr);
                            updateFrontEndHostPortUrl(attr, inputProperties);
							// Only ServerHost and ServerPort attributes are handed to the internal
							// LBR step.
							if (attr.getName().equals("ServerHost") || attr.getName().equals("ServerPort")) {
								updateInternalLbrHostPort(attr, inputProperties);
							}
							if (attr.getName().equals("OBJECT_NAME_PROPERTY") && attr.getValue().contains("type=SesConnectionProvider")) {
								for (ConfigProperty attr1 : conn.getConfigProperty()) {
									if (attr1.getName().equals("SoapUrl")) {
										String sesSearchUrl = inputProperties.getProperty("SES_SEARCH_URL");
										if (!sesSearchUrl.contains("/search/query/OracleSearch")) {
											sesSearchUrl = sesSearchUrl.concat("/search/query/OracleSearch");
										}
										attr1.setValue(sesSearchUrl);
										break;
									}
								}
							}
                        }
                    }
                }  
            }

            // only the first ADF Connections component is processed
            break;
        }
        
        // The plan is written even if no ADF Connections component was found, giving an unchanged
        // copy.
        mpp.writeMovePlan(plan, finalMovePlanLoc);
    }

	private void updateInternalLbrHostPort(ConfigProperty attr, Properties inputProperties) {
		String internalLbrHost = null, internalLbrPort = null;
		if (!FmwProvisioningClientUtil.isNullOrEmpty(inputProperties.getProperty("INTERNAL_LBR_URL"))) {
			String[] parts = inputProperties.getProperty("INTERNAL_LBR_URL").split(":");
			internalLbrHost = parts[1].replaceAll("//", "");
			internalLbrPort = parts.length > 2 ? parts[2] : null;
		}
		if (internalLbrHost != null && attr.getName().equals("ServerHost") && !FmwProvisioningClientUtil.isNullOrEmpty(inputProperties.getProperty("SOURCE_UCM_INTERNAL_LBR_HOST"))) {
			// This is a substring replacement. A ServerHost value that doesn't contain the source
			// host text is left unchanged, and an empty source host skips the step.
			attr.setValue(attr.getValue().replace(inputProperties.getProperty("SOURCE_UCM_INTERNAL_LBR_HOST"), internalLbrHost));
		}
		if (internalLbrPort != null && attr.getName().equals("ServerPort") && !FmwProvisioningClientUtil.isNullOrEmpty(inputProperties.getProperty("SOURCE_UCM_INTERNAL_LBR_PORT"))) {
			// Same substring rule as for the host. A source port of "80" would also match inside
			// "8080", turning it into the new port followed by "80".
			attr.setValue(attr.getValue().replace(inputProperties.getProperty("SOURCE_UCM_INTERNAL_LBR_PORT"), internalLbrPort));
		}
	}
}
