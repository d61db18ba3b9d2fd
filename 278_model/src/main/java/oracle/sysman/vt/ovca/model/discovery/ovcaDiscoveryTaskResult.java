/*
 * Carries what one discovery run produced, its targets and messages, together with the parameters
 * that started it. All three fields are final and set only by the constructors.
 */
package oracle.sysman.vt.ovca.model.discovery;

import java.util.Collections;

import oracle.sysman.vt.ovca.model.target.DiscoveredTargetList;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessage;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessageList;

/**
 * Result of execution of the following:
 *
 * @see ovcaDiscoveryTaskParameters
 * @see ovcaDiscoveryTask
 */
public class ovcaDiscoveryTaskResult {
    private final ovcaDiscoveryTaskParameters parameters;
    private final DiscoveredTargetList targets;
    private final DiscoveredTargetMessageList messages;

    /**
     * Builds a failure result: an empty target list and a message list holding only the given
     * message. ovcaExaDiscoveryTask uses this when discovery throws.
     */
    public ovcaDiscoveryTaskResult(ovcaDiscoveryTaskParameters parameters, DiscoveredTargetMessage message) {
        super();
        this.parameters = parameters;
        this.targets = new DiscoveredTargetList();
        this.messages = DiscoveredTargetMessageList.getInstance(Collections.singletonList(message));
    }

    public ovcaDiscoveryTaskResult(ovcaDiscoveryTaskParameters parameters, DiscoveredTargetList targets,
                                   DiscoveredTargetMessageList messages) {
        super();
        // Stores the given references as they are, with no null checks.
        this.parameters = parameters;
        this.targets = targets;
        this.messages = messages;
    }

    public ovcaDiscoveryTaskParameters getParameters() {
        return parameters;
    }

    public DiscoveredTargetList getTargets() {
        return targets;
    }

    public DiscoveredTargetMessageList getMessages() {
        return messages;
    }
}
