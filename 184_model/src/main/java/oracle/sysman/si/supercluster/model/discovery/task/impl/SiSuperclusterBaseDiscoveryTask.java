package oracle.sysman.si.supercluster.model.discovery.task.impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetCredentialsSets;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.task.SiDiscoveryTask;
import oracle.sysman.si.discovery.model.util.DiscoveryMessagesParser;

import org.xml.sax.SAXException;

/**
 * Base for supercluster discovery tasks: filters and adjusts discovered targets and turns agent
 * discovery warnings into messages; subclasses supply the discover step.
 */
public abstract class SiSuperclusterBaseDiscoveryTask
    implements SiDiscoveryTask
{

    protected static final String MSGS_BUNDLE = SiSuperclusterPromotionDefaultTaskMsg.class.getName();

    /**
     * Targets whose type is in this set are dropped before promotion; matching is by exact type
     * string.
     */
    private static final Set<String> EXCLUDED_TARGET_TYPES = new HashSet<String>()
    {
        // exclude "Exadata Grid" and database machine targets
        {
            add("oracle_exadata_grid");
            add("oracle_dbmachine");
        }
    };

    /**
     * Processes the given list of targets and returns them as a new list.
     * 
     * @param targets the list of discovered targets
     * @return new list of targets without the excluded target types
     */
    protected DiscoveredTargetList processTargets(DiscoveredTargetList targets)
    {
        // targets that are kept for promotion
        List<DiscoveredTarget> ptargets = new ArrayList<DiscoveredTarget>(targets.getCount());

        // exclude targets we don't want promoted into Service Modeling
        for (DiscoveredTarget target : targets)
        {
            if (!EXCLUDED_TARGET_TYPES.contains(target.getTargetType()))
            {
                ptargets.add(target);
            }
        }
        // Runs over the kept list only, so excluded types never get their credential sets changed;
        // the changes apply to the same target objects, not copies.
        for (DiscoveredTarget target : ptargets)
        {
            String targetType = target.getTargetType();
            // A null target type would throw here, since a switch on a String calls its hashCode;
            // types with no case keep their credentials unchanged.
            switch (targetType)
            {
                case "oracle_si_zfssa_storage_server_akcli":
                {
                    // change credential type for zfssa akcli targets (allow
                    // only ssh_creds_set)
                    target.getCredentials().setAllowedCredentialsSetsNames(
                        Collections.singleton("ssh_creds_set"));
                    break;
                }
                case "oracle_si_zfssa_storage_server_websvc":
                {
                    // change credential type for zfssa websvc targets (allow
                    // only ZfssaHttpCredentialSet)
                    target.getCredentials().setAllowedCredentialsSetsNames(
                        Collections.singleton("ZfssaHttpCredentialSet"));
                    break;
                }
                case "oracle_si_server_ilom":
                {
                    // change credential type for exa ilom host targets (allow
                    // only ilom_creds_set and snmp_v1v2_v3)
                    Set<String> ilomCredSets = new HashSet<String>();
                    ilomCredSets.add("ilom_creds_set");
                    ilomCredSets.add("snmp_v1v2_v3");
                    target.getCredentials().setAllowedCredentialsSetsNames(ilomCredSets);
                    break;
                }
                case "oracle_exadata":
                {
                    // change credential types for Exadata Cell of type
                    // oracle_exadata
                    Set<String> cellCredSets = new HashSet<String>();
                    cellCredSets.add("ExaAdminCreds");
                    cellCredSets.add("monCredentials");
                    cellCredSets.add("ExaCLIMonitoringCreds");
                    target.getCredentials().setAllowedCredentialsSetsNames(cellCredSets);
                    // The group names two of the three allowed sets, ExaCLIMonitoringCreds and
                    // ExaAdminCreds; monCredentials is allowed but left out of the group.
                    target.getCredentials().setCredentialSetNameGroups(
                        Collections.singletonList(new DiscoveredTargetCredentialsSets.CredSetNameGroup(
                            new String[] { "ExaCLIMonitoringCreds", "ExaAdminCreds" })));
                    break;
                }
            }
        }

        // The result holds only the kept targets, in their original order; an empty input gives an
        // empty list.
        return new DiscoveredTargetList(ptargets);
    }

    /**
     * Turns each agent warning into messages; a null vector gives an empty list, and one warning
     * can add several messages.
     */
    protected DiscoveredTargetMessageList processWarnings(Vector<DiscoveryWarning> discoveryWarnings)
    {
        DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
        if (discoveryWarnings != null)
        {
            for (DiscoveryWarning warning : discoveryWarnings)
            {
                String msg = warning.getWarning();
                try
                {
                    // Wraps the warning in a single root element so that text holding several
                    // sibling message elements still parses as one document; a null warning text
                    // would throw here, outside the caught exceptions.
                    DiscoveredTargetMessageList pmsgs = DiscoveryMessagesParser.parse("<Messages>"
                                                                          + msg.trim() + "</Messages>");
                    // Text that parses but yields no messages, such as plain text, is kept as one
                    // error, so the caller still sees it and skips target creation.
                    if (pmsgs.getSize() == 0)
                    {
                        // no message parsed, that means the nested message is not in expected format
                        // we add generic message with type as error
                        msgs.add((String)null, MessageType.ERROR, warning.getWarning());
                    }
                    else
                    {
                        // add all parsed messages into collection
                        msgs.add(pmsgs);
                    }
                } catch (SAXException | ParserConfigurationException | IOException e)
                {
                    // if parsing of the message was failed add error message
                    msgs.add(MSGS_BUNDLE, MessageType.ERROR, "MSG_DISC_WARNING_PARSE_FAILED", e);
                }
            }
        }
        return msgs;
    }

}
