/*
 * Runs target discovery through an agent and returns a result holding the discovered targets, with
 * the agent's warnings as messages. discover calls discoverTargets, passes the targets through the
 * shared processTargets step, then converts the warnings it collected. An exception anywhere in
 * that chain becomes a result with one error message and no targets. discoverTargets fills two
 * vectors through DiscoveryUtils, builds target objects from the instances and sets the agent URL
 * on each.
 */
package oracle.sysman.vt.ovca.model.discovery.impl;

import java.util.List;
import java.util.Vector;

import oracle.sysman.emSDK.core.discovery.target.DeployDiscoveryPluginException;
import oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils;
import oracle.sysman.emSDK.core.discovery.target.TargetDiscoveryException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.vt.ovca.model.discovery.ovcaDiscoveryTaskParameters;
import oracle.sysman.vt.ovca.model.discovery.ovcaDiscoveryTaskResult;
import oracle.sysman.vt.ovca.model.service.DiscoveredTargetSF;
import oracle.sysman.vt.ovca.model.target.DiscoveredTarget;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetList;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessage;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMessageList;

/**
 * Implementation of exadata discovery task.
 */
public class ovcaExaDiscoveryTask extends ovcaBaseDiscoveryTask {
    @Override
    public ovcaDiscoveryTaskResult discover(ovcaDiscoveryTaskParameters parameters) {
        try {
            // Filled during discoverTargets and read only after processTargets. If an exception is
            // thrown, the warnings gathered so far are dropped, because the error result is built
            // from the exception alone.
            Vector<DiscoveryWarning> discoveryWarnings = new Vector<DiscoveryWarning>();
            DiscoveredTargetList targets = discoverTargets(parameters, discoveryWarnings);
            targets = processTargets(targets);
            DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.
    
                getInstanceForDiscoveryWarningList(discoveryWarnings);
            return new ovcaDiscoveryTaskResult(parameters, targets, msgs);
        } catch (Exception ex) {
            DiscoveredTargetMessage msg = null;
            String smsg = ex.getMessage();
            // An exception whose message is exactly this text gets the "no result" wording. Any
            // other gets the general failure text with its {0} placeholder. The exception is
            // passed along in both cases.
            if ("Start of root element expected".equals(smsg)) {
                msg =
                    DiscoveredTargetMessage.getInstance(null, MessageType.ERROR, "Discovery returned no result. Please re-check provided input information.",
                      ex);
            } else {
                msg =
                    DiscoveredTargetMessage.getInstance(null, MessageType.ERROR, "Discovery failed. Please re-check provided input information. Cause detail: {0}",
                                                        ex);
            }

            return new ovcaDiscoveryTaskResult(parameters, msg);
        }
    }

    protected DiscoveredTargetList discoverTargets(ovcaDiscoveryTaskParameters parameters,
                                                   Vector<DiscoveryWarning> discoveryWarnings) throws IllegalAccessException,
                                                                                                      CommException,
                                                                                                      DeployDiscoveryPluginException,
                                                                                                      TargetDiscoveryException {
        // Passed in empty and read after the call, as is the warnings vector, so both act as
        // output parameters of discoverTargetsNow.
        Vector<TargetInstance> targetInstances = new Vector<TargetInstance>();
        DiscoveryUtils.discoverTargetsNow(parameters.getSecurityContext(), parameters.getPluginId(), parameters.getEmdUrl(),
                                          targetInstances, discoveryWarnings, parameters.getDiscoveryCategory(),
                                          parameters.isPushDiscContent(), parameters.getTimeout());
        DiscoveredTargetSF factory = DiscoveredTargetSF.getInstance();
        DiscoveredTargetList targets = factory.getTargetList(targetInstances);
        List<DiscoveredTarget> ltargets = targets.getAll();
        // Every target's agent gets the URL the discovery ran against, replacing whatever the
        // factory set.
        for (DiscoveredTarget target : ltargets) {
            target.getAgent().setEmdUrl(parameters.getEmdUrl());
        }
        return targets;
    }
}
