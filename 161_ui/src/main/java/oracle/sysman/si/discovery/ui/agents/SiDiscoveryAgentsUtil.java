/*
 * Collects validation messages from the agents of one target or of a whole list. For a list it
 * starts from an empty message list and adds each target's agent messages in list order, so an
 * empty list yields the empty instance.
 */
package oracle.sysman.si.discovery.ui.agents;

import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;

public class SiDiscoveryAgentsUtil {

    public static DiscoveredTargetMessageList validate(DiscoveredTarget target){
        return target.getAgents().validate();
    }

    public static DiscoveredTargetMessageList validate(DiscoveredTargetList targets){
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

        for (DiscoveredTarget target : targets) {
            msgs.add(target.getAgents().validate());
        }

        return msgs;
    }
}
