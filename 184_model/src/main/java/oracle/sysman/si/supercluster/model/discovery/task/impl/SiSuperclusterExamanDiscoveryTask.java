/*
 * Runs an agent-side discovery and turns its output into a task result. The raw target instances
 * and warnings come back from the agent; the base class's processWarnings turns the warnings into
 * messages. Only when none of those messages is an error are the instances converted, filtered and
 * credential-restricted by processTargets, and their map names resolved. Any exception instead
 * yields a result holding one error message and no target list.
 */
package oracle.sysman.si.supercluster.model.discovery.task.impl;

import java.util.Vector;

import oracle.sysman.emSDK.core.discovery.target.DeployDiscoveryPluginException;
import oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils;
import oracle.sysman.emSDK.core.discovery.target.TargetDiscoveryException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessage;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.target.exacell.ExacellCustomPromotionSF;
import oracle.sysman.si.discovery.model.task.SiDiscoveryTaskParameters;
import oracle.sysman.si.discovery.model.task.SiDiscoveryTaskResult;

public class SiSuperclusterExamanDiscoveryTask extends SiSuperclusterBaseDiscoveryTask
{

    @Override
    public SiDiscoveryTaskResult discover(SiDiscoveryTaskParameters parameters)
    {
        DiscoveredTargetMessage msg = null;
        try
        {
            Vector<DiscoveryWarning> discoveryWarnings = new Vector<DiscoveryWarning>();
            Vector<TargetInstance> targetInstances = new Vector<TargetInstance>();
            DiscoveredTargetList targets = DiscoveredTargetList.getEmptyInstance();

            // The call fills both vectors in place, so they must be created before it runs.
            discoverTargets(parameters, targetInstances, discoveryWarnings);

            DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

            // convert discovery warnings into messages
            DiscoveredTargetMessageList wmsgs = processWarnings(discoveryWarnings);
            msgs.add(wmsgs);

            // create target instances only when no warning is an error
            if (!msgs.isAnyMessageError())
            {
                // If any warning was an error, targets stays the empty list created above, and the
                // result carries only messages.
                targets = DiscoveredTargetSF.getInstance().getTargetList(targetInstances);
                // The oracle_exadata_grid and oracle_dbmachine types are dropped first, so name
                // resolution and the SNMP check below see only the kept targets.
                targets = processTargets(targets);
                DiscoveredTargetMessageList rmsgs = DiscoveredTargetList.resolveMapNames(targets);
                msgs.add(rmsgs);
                // Appends to msgs in place, so it must run before the result is built.
                warnWhenExadataSnmpSubscriptionJobIsMissing(targets, msgs);
            }

            return new SiDiscoveryTaskResult(parameters, targets, msgs);
        }
        catch (Exception ex)
        {
            // A plugin deployment failure is reported with only the exception's message text;
            // other exceptions are classified by their exact message.
            if (ex instanceof DeployDiscoveryPluginException)
            {
                msg = DiscoveredTargetMessage.getInstance(MSGS_BUNDLE, null, MessageType.ERROR, "MSG_AGENT_PLUGIN_DEPLOY_FAILED", ex.getMessage());
            }
            else
            {
                // check whether no document could be found as a result
                String smsg = ex.getMessage();
                // The match is exact, so any other text, or a null message, falls through to
                // MSG_DISC_FAILED.
                if ("Start of root element expected".equals(smsg))
                {
                    msg = DiscoveredTargetMessage.getInstance(MSGS_BUNDLE, null, MessageType.ERROR, "MSG_DISC_NO_RESULT", ex);
                }
                else
                {
                    msg = DiscoveredTargetMessage.getInstance(MSGS_BUNDLE, null, MessageType.ERROR, "MSG_DISC_FAILED", ex);
                }
            }
        }
        // Reached only from the catch block; this result has a message but no target list.
        return new SiDiscoveryTaskResult(parameters, msg);
    }

    private void warnWhenExadataSnmpSubscriptionJobIsMissing(
        DiscoveredTargetList targets,
        DiscoveredTargetMessageList msgs)
    {
        // Warns only when at least one oracle_exadata target survived processing and SNMP
        // subscription is not supported.
        if(targets.getByType("oracle_exadata").getCount() > 0
            && !new ExacellCustomPromotionSF().isExadataSnmpSubscriptionSupported())
        {
            msgs.add(DiscoveredTargetMessage.getInstance(
                MSGS_BUNDLE,
                null,
                MessageType.WARNING,
                "MSG_EXADATA_SNMP_SUBSCRIPTION_JOB_NA"));
        }
    }


    /**
     * Protected, so a subclass can override how instances and warnings are gathered while keeping
     * the processing in discover.
     */
    protected void
    discoverTargets(SiDiscoveryTaskParameters parameters,
                    Vector<TargetInstance> targetInstances, Vector<DiscoveryWarning> discoveryWarnings)
        throws IllegalAccessException, CommException, DeployDiscoveryPluginException, TargetDiscoveryException
    {
        DiscoveryUtils.discoverTargetsNow(parameters.getSecurityContext(), parameters.getPluginId(),
                                          getEmdHostName(parameters.getEmdUrl()), parameters.getEmdUrl(), targetInstances, discoveryWarnings,
                                          parameters.getDiscoveryCategory(), parameters.isPushDiscContent(), parameters.getTimeout());
    }


    private String getEmdHostName(String emdUrl)
    {
        // The emd URL are typically in the form "https://host:port/emd/main/"
        String emdHostname = "";
        int slashesIndex = emdUrl.indexOf("//");
        int colonIndex = emdUrl.lastIndexOf(":");
        if (slashesIndex > 0 && colonIndex > 0)
        {
            emdHostname = emdUrl.substring(slashesIndex + 2, colonIndex);
        }
        return emdHostname;
    }

}
