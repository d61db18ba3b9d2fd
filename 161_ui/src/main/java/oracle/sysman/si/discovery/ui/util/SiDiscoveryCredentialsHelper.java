/*
 * Checks and validates credentials of discovered targets by handing each check to the target's own
 * credentials object and merging the returned messages into one list.
 */
package oracle.sysman.si.discovery.ui.util;

import java.util.List;

import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;

public class SiDiscoveryCredentialsHelper {

    public boolean isTestCredentialsEnabled(final DiscoveredTarget target) {
        return isTestCredentialsEnabled(target.getSingletonList());
    }

    /**
     * True if any target's credentials allow testing; the check short-circuits once one target is
     * enabled.
     */
    public boolean isTestCredentialsEnabled(final DiscoveredTargetList targets) {
        boolean enabled = false;
        for (DiscoveredTarget target : targets) {
            enabled = enabled || target.getCredentials().isTestCredentialsEnabled();
        }
        return enabled;
    }

    public DiscoveredTargetMessageList validateCredentials(final DiscoveredTarget target) {
        // The single-target overload calls testCredentials, while the list overloads call
        // validateCredentials.
        return target.getCredentials().testCredentials();
    }

    public DiscoveredTargetMessageList validateCredentials(final DiscoveredTargetList targets) {
        final DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        for (DiscoveredTarget target : targets) {
            msgs.add(target.getCredentials().validateCredentials());
        }
        return msgs;
    }

    public DiscoveredTargetMessageList validateCredentials(final DiscoveredTargetList targets, final List<String> labels) {
        final DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        final List<DiscoveredTarget> ltargets = targets.getAll();
        // Stops at the shorter of the two lists, so with three labels and two targets only two
        // targets are validated, and targets beyond the last label are skipped.
        for (int idx = 0; ((idx < labels.size()) && (idx < ltargets.size())); idx++) {
            final DiscoveredTargetMessageList lmsgs = ltargets.get(idx).getCredentials().validateCredentials();
            // Each target's messages are prefixed with its label and a space, so messages can be
            // told apart once merged.
            lmsgs.setTextPrefix(labels.get(idx) + " ");
            msgs.add(lmsgs);
        }
        return msgs;
    }
}
