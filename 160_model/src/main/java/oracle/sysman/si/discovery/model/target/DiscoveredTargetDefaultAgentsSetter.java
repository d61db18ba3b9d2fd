/*
 * Assigns a default monitoring agent and a backup agent to each discovered target, spreading
 * targets over the available agents by matching name patterns. It first derives a name prefix
 * shared by a majority of target types, splits the agents into candidates whose short names begin
 * with that prefix and all others, and derives a name fragment for each target type. For the
 * monitoring agent each target then tries, in turn, an agent suggested by its dispatch URL
 * property, a candidate whose name remainder appears in the target name, the least-used candidate
 * matching the type fragment, and the least-used agent overall. Usage counters in the Agent
 * wrappers are shared by all targets of one call, which balances the load, and the backup choice
 * skips the monitoring agent's EMD URL.
 */
package oracle.sysman.si.discovery.model.target;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Logger;

public class DiscoveredTargetDefaultAgentsSetter
{
    private static final Logger LOGGER = Logger.getLogger(DiscoveredTargetDefaultAgentsSetter.class);

    /**
     * Keeps the part before the first dot, such as "host1" from "host1.example.com"; a name
     * without a dot, or ending in one, does not match and is used whole.
     */
    private static final Pattern SIMPLE_TARGET_NAME_PATTERN = Pattern.compile("([^\\.]+)\\..+");
    /**
     * Splits a fragment made only of non-digits followed by trailing digits, so "db01" yields
     * "db"; a fragment such as "db1x" does not match and stays unchanged.
     */
    private static final Pattern TARGET_NAME_NUMBER_CUT_PATTERN = Pattern.compile("(\\D+)\\d*");

    private static final String TARGET_IN_NAME_SEPARATOR = "-";

    /**
     * Shared instance; the class keeps no fields of its own, so all state of an assignment lives
     * in the locals of setDefaultAgents.
     */
    public static final DiscoveredTargetDefaultAgentsSetter INSTANCE = new DiscoveredTargetDefaultAgentsSetter();

    /**
     * Fills the three output lists in place. A candidate's Agent is named by what follows the
     * prefix in its short name, for example "-db" for agent "site1-db.example.com" with prefix
     * "site1", while other agents keep their full name.
     */
    private static void findCandidateAgents(String commonInName, List<TargetInstance> allAgents,
            List<Agent> outCandidateAgents, List<TargetInstance> outCandidateAgentsTi,
            List<Agent> outOtherAgents)
    {
        // With an empty prefix every short name would match, so all agents are treated as
        // non-candidates instead.
        if(!commonInName.isEmpty())
        {
            for(TargetInstance agent: allAgents)
            {
                String agentName = AgentSimpleNameExtractor.INSTANCE.extractString(agent);
                if(agentName.startsWith(commonInName))
                {
                    outCandidateAgents.add(new Agent(agentName.substring(commonInName.length()), agent));
                    outCandidateAgentsTi.add(agent);
                }
                else
                {
                    outOtherAgents.add(new Agent(agent.getName(), agent));
                }
            }
        }
        else
            for(TargetInstance agent: allAgents)
            {
                outOtherAgents.add(new Agent(agent.getName(), agent));
            }
    }

    /**
     * For each non-OMS type, stores the fragment that every target name of that type shares; with
     * prefix "site1", the shared simple name "site1-db0" becomes "-db0", then "db0", then "db".
     */
    private static void findLargestCommonInNameByTargetType(DiscoveredTargetList targets,
            String commonInName, Map<String, String> outCommonInNamesByTargetType)
    {
        for(Map.Entry<String, DiscoveredTargetList> byType: targets.getByType().entrySet())
        {
            List<DiscoveredTarget> byTypeList = byType.getValue().getAll();
            // Only the first target of a type is checked for being an OMS target, so all targets
            // of one type are assumed to agree.
            if(byTypeList.size() != 0 && !byTypeList.get(0).getTargetTypeInfo().isOmsTarget())
            {
                // Passing zero means no target may be left out, so the result is the prefix common
                // to all simple names of the type.
                String common = findLargestCommonString(byTypeList,
                        DiscoveredTargetSimpleNameExtractor.INSTANCE, 0);
                // A fragment that does not begin with the global prefix is stored unchanged; one
                // that begins with it but has no separator after it is stored with only the prefix
                // removed.
                if(common.startsWith(commonInName))
                {
                    common = common.substring(commonInName.length());
                    if(common.startsWith(TARGET_IN_NAME_SEPARATOR))
                    {
                        common = common.substring(TARGET_IN_NAME_SEPARATOR.length());
                        Matcher m = TARGET_NAME_NUMBER_CUT_PATTERN.matcher(common);
                        if(m.matches())
                        {
                            common = m.group(1);
                        }
                    }
                }
                outCommonInNamesByTargetType.put(byType.getKey(), common);
            }
        }
    }

    /**
     * Works in two majority passes: first a prefix shared by most simple target names within each
     * type, then the part before the first "-" shared by most of those type prefixes. For the type
     * prefixes "site1-db", "site1-app" and "site2-web", the cut parts "site1", "site1" and "site2"
     * yield "site1".
     */
    private static String findLargestCommonInName(DiscoveredTargetList targets)
    {
        List<String> commonInNamesByTargetType = new ArrayList<String>(targets.getByType().size());
        for(DiscoveredTargetList byType: targets.getByType().values())
        {
            List<DiscoveredTarget> byTypeList = byType.getAll();
            if(byTypeList.size() != 0 && !byTypeList.get(0).getTargetTypeInfo().isOmsTarget())
            {
                // Allows strictly fewer than half the names to be left out: 3 names allow 1 and 4
                // names allow 1, while 2 names allow none, so a strict majority must share the
                // prefix.
                int maxIgnored = (byTypeList.size() / 2) - ((byTypeList.size() % 2 == 1) ? 0 : 1);
                String common = findLargestCommonString(byTypeList,
                        DiscoveredTargetSimpleNameExtractor.INSTANCE, maxIgnored);
                // Types with no shared prefix are left out, so they do not pull the second pass
                // toward an empty result.
                if(!common.isEmpty())
                {
                    commonInNamesByTargetType.add(common);
                }
            }
        }
        // The same strict-majority limit, applied to the list of type prefixes; an empty list
        // gives -1 here, but findLargestCommonString then returns "" before using it.
        int maxIgnored = (commonInNamesByTargetType.size() / 2)
                - ((commonInNamesByTargetType.size() % 2 == 1) ? 0 : 1);
        return findLargestCommonString(commonInNamesByTargetType,
                CutOfTypeRelevantPartStringExtractor.INSTANCE, maxIgnored);
    }

    /**
     * Returns the agent with the fewest usages of the requested kind among those passing both
     * filters, and increments that count; returns null if none passes. Ties go to the first agent
     * in scan order.
     */
    private static TargetInstance selectLeastUsedAgent(List<Agent> candidateAgents,
            String agentNameContains, String ignoreAgentEmdUrl, boolean primary)
    {
        Agent result = null;
        // Primary selection scans forward and backup selection scans backward, so with equal
        // counts they pick agents from opposite ends of the list: with three unused agents,
        // primary gets index 0 and backup gets index 2.
        int iReverse = candidateAgents.size() - 1;
        for(int i = 0; i < candidateAgents.size(); ++i)
        {
            Agent candidateAgent = candidateAgents.get(primary ? i : iReverse);
            // A candidate is only considered when it is strictly less used than the current best,
            // which is why the earliest-scanned agent wins a tie.
            if(result == null
                    || (primary ? candidateAgent.getPrimaryUsages() < result.getPrimaryUsages()
                            : candidateAgent.getBackupUsages() < result.getBackupUsages()))
            {
                // An empty or null fragment disables the name filter; the EMD URL filter keeps the
                // backup off the monitoring agent's URL.
                if(agentNameContains == null || agentNameContains.isEmpty()
                        || candidateAgent.getName().contains(agentNameContains))
                    if(ignoreAgentEmdUrl == null
                            || !Objects.equals(candidateAgent.getAgent().getEmdUrl(), ignoreAgentEmdUrl))
                    {
                        result = candidateAgent;
                    }
            }
            --iReverse;
        }
        if(result != null)
        {
            if(primary)
            {
                result.incPrimaryUsages();
            }
            else
            {
                result.incBackupUsages();
            }
            return result.getAgent();
        }
        return null;
    }

    /**
     * Reads the target's dispatch URL property ("dispatch.url.a" for primary, "dispatch.url.b" for
     * backup) and returns the first agent, candidates before others, whose stored name contains
     * the URL's host; the chosen agent's usage count is incremented. Returns null without a usable
     * suggestion.
     */
    private static TargetInstance selectSuggestedAgent(List<Agent> allAgents, DiscoveredTarget target,
            String ignoreAgentEmdUrl, boolean primary)
    {
        String agentSuggestion = target
                .getPropertyValue(primary ? "dispatch.url.a" :
                    "dispatch.url.b");
        if(agentSuggestion != null && !agentSuggestion.isEmpty())
        {
            Agent result = null;

            try
            {
                URI dispURI = URI.create(agentSuggestion);
                // URI.create throws on a malformed value, and a URL without a host yields null
                // here, which makes String.contains throw; both end in the catch below.
                String agentName = dispURI.getHost();
                for(Agent candidateAgent: allAgents)
                {
                    if(candidateAgent.getName().contains(agentName))
                    {
                        if(ignoreAgentEmdUrl == null
                                || !Objects.equals(candidateAgent.getAgent().getEmdUrl(), ignoreAgentEmdUrl))
                        {
                            result = candidateAgent;
                            break;
                        }
                    }
                }
            }
            catch(Exception e)
            {
                // A failed suggestion is only logged, and the caller falls back to the name-based
                // selection.
                LOGGER.warning("Setting monitoring agent based on suggestion was not successfull", e);
            }

            if(result != null)
            {
                if(primary)
                {
                    result.incPrimaryUsages();
                }
                else
                {
                    result.incBackupUsages();
                }
                return result.getAgent();
            }
        }
        return null;
    }

    /**
     * Every target is assumed to offer the same list of available agents, so the first target's
     * list stands for all; the caller has already checked that the list of targets is not empty.
     */
    protected List<TargetInstance> getAgents(List<DiscoveredTarget> targets)
    {
        return targets.get(0).getAgents().getAvailable();
    }

    /**
     * Based on <code>targets</code> sets default agents for each target separately. Agents are not set if not available.
     * 
     * @param targets
     * @param selectedOnly
     */
    public final void setDefaultAgents(DiscoveredTargetList targets, boolean selectedOnly)
    {
        // Only these targets receive agents, but the name prefixes below are computed from the
        // whole list, selected or not.
        List<DiscoveredTarget> ltargets = selectedOnly ? targets.getSelected() : targets.getAll();
        if(ltargets.isEmpty())
        {
            return;
        }

        List<TargetInstance> allAgentsTi = getAgents(ltargets);
        // With no agents at all, both agent slots of every target are marked not available.
        if(allAgentsTi.isEmpty())
        {
            for(DiscoveredTarget target: ltargets)
            {
                DiscoveredTargetMonitoringAgents tagents = target.getAgents();
                tagents.getMonitoringAgent().setNotAvailableTargetInstance();
                tagents.getBackupAgent().setNotAvailableTargetInstance();
            }
        }
        else
        {

            List<Agent> candidateAgents = new ArrayList<Agent>(allAgentsTi.size());
            List<TargetInstance> candidateAgentsTi = new ArrayList<TargetInstance>(allAgentsTi.size());
            List<Agent> otherAgents = new ArrayList<Agent>(allAgentsTi.size());

            String commonInName = null;
            // Per-type fragments, keyed by target type, filled by
            // findLargestCommonInNameByTargetType.
            Map<String, String> commonInNamesByTargetType = new HashMap<String, String>(
                    targets.getByType().size() * 2);

            commonInName = findLargestCommonInName(targets);

            findCandidateAgents(commonInName, allAgentsTi, candidateAgents, candidateAgentsTi, otherAgents);

            // Candidates come first, so a suggestion matching both a candidate and another agent
            // resolves to the candidate.
            List<Agent> allAgents = new ArrayList<Agent>(allAgentsTi.size());
            allAgents.addAll(candidateAgents);
            allAgents.addAll(otherAgents);

            findLargestCommonInNameByTargetType(targets, commonInName, commonInNamesByTargetType);

            // setup agents
            for(DiscoveredTarget target: ltargets)
            {
                DiscoveredTargetMonitoringAgents tagents = target.getAgents();

                // OMS targets get an empty list of available agents and no monitoring or backup
                // agent.
                if(target.getTargetTypeInfo().isOmsTarget())
                {
                    tagents.setAvailable(Collections.<TargetInstance>emptyList());
                    tagents.getMonitoringAgent().setNotAvailableTargetInstance();
                    tagents.getBackupAgent().setNotAvailableTargetInstance();
                    continue;
                }
                else
                {
                    tagents.setAvailable(allAgentsTi);
                }
                // Resolved before the needs checks below, whose results may depend on it.
                tagents.tryResolveAndSetEmdUrls();

                TargetInstance mAgent = null;
                String mAgentEmdUrl = null;

                if(tagents.isMonitoringAgentNeeded())
                {
                    // A suggestion from the target's own dispatch URL property takes precedence
                    // over all name-based choices.
                    mAgent = selectSuggestedAgent(allAgents, target, null, true);
                    if(mAgent == null)
                    {
                        // Without candidates there is no prefix to match names against, so the
                        // least-used of the other agents is taken.
                        if(candidateAgents.isEmpty())
                        {
                            mAgent = selectLeastUsedAgent(otherAgents, null, null, true);
                        }
                        else
                        {
                            String tName = target.getTargetName();
                            // Name matching is only tried for targets that carry the global
                            // prefix; others fall through to the least-used candidate.
                            if(tName.startsWith(commonInName))
                            {
                                // The last candidate whose name remainder appears in the target
                                // name wins, and only that candidate has its usage count
                                // incremented.
                                Agent matched = null;
                                for(Agent agent: candidateAgents)
                                {
                                    if(tName.contains(agent.getName()))
                                    {
                                        matched = agent;
                                    }
                                }
                                if(matched != null)
                                {
                                    mAgent = matched.getAgent();
                                    matched.incPrimaryUsages();
                                }
                                // If no remainder matched, the type fragment narrows the choice,
                                // for example to candidates whose name contains "db".
                                if(mAgent == null)
                                {
                                    String commonInNameByTargetType =
                                            commonInNamesByTargetType.get(target.getTargetType());
                                    if(commonInNameByTargetType != null && !commonInNameByTargetType.isEmpty())
                                    {
                                        mAgent = selectLeastUsedAgent(candidateAgents,
                                                commonInNameByTargetType, null, true);
                                    }
                                }
                            }
                            // Final fallback, which finds an agent whenever a candidate exists
                            // because it uses no filters.
                            if(mAgent == null)
                            {
                                mAgent = selectLeastUsedAgent(candidateAgents, null, null, true);
                            }
                        }
                    }
                    tagents.getMonitoringAgent().setTargetInstance(mAgent);
                }
                // Read even when no monitoring agent was needed, so a monitoring agent set earlier
                // is still excluded from the backup choice.
                mAgentEmdUrl = tagents.getMonitoringAgent().getEmdUrl();
                if(tagents.isBackupAgentNeeded())
                {
                    TargetInstance bAgent = selectSuggestedAgent(allAgents, target, mAgentEmdUrl, false);
                    if(bAgent == null)
                    {
                        // With fewer than two candidates a distinct backup cannot come from them,
                        // so the other agents are searched instead.
                        if(candidateAgents.size() < 2)
                        {
                            bAgent = selectLeastUsedAgent(otherAgents, null, mAgentEmdUrl, false);
                        }
                        else
                        {
                            String tName = target.getTargetName();
                            if(tName.startsWith(commonInName))
                            {
                                String commonInNameByTargetType =
                                        commonInNamesByTargetType.get(target.getTargetType());
                                if(commonInNameByTargetType != null && !commonInNameByTargetType.isEmpty())
                                {
                                    bAgent = selectLeastUsedAgent(candidateAgents, commonInNameByTargetType,
                                            mAgentEmdUrl, false);
                                }
                            }
                            if(bAgent == null)
                            {
                                bAgent = selectLeastUsedAgent(candidateAgents, null, mAgentEmdUrl, false);
                            }
                        }
                    }
                    // A backup identical to the monitoring agent, or none at all, leaves the
                    // backup slot marked not available.
                    if(mAgent != bAgent && bAgent != null) {
                        tagents.getBackupAgent().setTargetInstance(bAgent);
                    }
                    else {
                        tagents.getBackupAgent().setNotAvailableTargetInstance();
                    }
                }
            }
        }
    }

    /**
     * Builds, one character at a time, the longest prefix shared by all but at most ignoreUpTo of
     * the extracted strings. For "db1", "db2", "app" with ignoreUpTo 1: 'd' keeps 2 of 3 strings
     * (1 left out), 'b' keeps both, then '1' and '2' split them, so "db" is returned.
     */
    private static <T> String findLargestCommonString(List<T> objectsIn, StringExtractor<T> extractor,
            int ignoreUpTo)
    {
        if(objectsIn == null || objectsIn.isEmpty())
        {
            return "";
        }

        List<String> strings = new ArrayList<String>(objectsIn.size());
        for(T object: objectsIn)
        {
            strings.add(extractor.extractString(object));
        }

        // A single string is its own common prefix, whatever ignoreUpTo is.
        if(strings.size() == 1)
        {
            return strings.get(0);
        }

        StringBuilder largestString = new StringBuilder();
        // Fixed from the starting count: each step must keep at least this many strings, so
        // strings left out at earlier steps still count against the limit.
        int countCorrect = strings.size() - ignoreUpTo;
        int countIgnored = 0;
        int largestLength = 0;
        do
        {
            Map<Character, List<String>> byLetter = new HashMap<Character, List<String>>();

            for(String s: strings)
            {
                // Strings already ended at this position cannot be extended; they fall out of the
                // kept group and are counted as left out.
                if(largestLength < s.length())
                {
                    char letter = s.charAt(largestLength);

                    List<String> stringsByLetter = byLetter.get(letter);
                    if(stringsByLetter == null)
                    {
                        stringsByLetter = new ArrayList<String>();
                        byLetter.put(letter, stringsByLetter);
                    }
                    stringsByLetter.add(s);
                }
            }
            List<String> stringsNew = null;
            // If more than one group were large enough, the last one in map order would win; with
            // the limits passed by this class, fewer than half may be left out, so at most one
            // group qualifies.
            for(List<String> sByLetter: byLetter.values())
            {
                if(sByLetter.size() >= countCorrect)
                {
                    stringsNew = sByLetter;
                }
            }

            if(stringsNew != null)
            {
                // Adds up the strings left out across all positions, so the limit applies to the
                // total and not to each step.
                countIgnored += strings.size() - stringsNew.size();
                if(countIgnored <= ignoreUpTo)
                {
                    largestString.append(stringsNew.get(0).charAt(largestLength));
                    largestLength++;

                    strings = stringsNew;
                    continue;
                }
            }

            // Reached when no group is large enough, including when every string has ended, or
            // when the total left out exceeds the limit.
            return largestString.toString();
        }
        while(true);
    }

    /**
     * Wraps an agent with the name used for matching and two usage counters, which live only for
     * one setDefaultAgents call.
     */
    private static class Agent
    {
        /**
         * For a candidate this is the remainder after the global prefix; for any other agent it is
         * the full agent name.
         */
        private final String name;
        private final TargetInstance agent;
        private int primaryUsages = 0;
        private int backupUsages = 0;

        public Agent(String name, TargetInstance agent)
        {
            super();
            this.name = name;
            this.agent = agent;
        }

        public String getName()
        {
            return this.name;
        }

        public TargetInstance getAgent()
        {
            return this.agent;
        }

        public void incPrimaryUsages()
        {
            this.primaryUsages++;
        }

        public int getPrimaryUsages()
        {
            return this.primaryUsages;
        }
        public void incBackupUsages()
        {
            this.backupUsages++;
        }

        public int getBackupUsages()
        {
            return this.backupUsages;
        }
    };

    /**
     * Maps a list element to the string that findLargestCommonString compares.
     */
    private interface StringExtractor<T>
    {
        public String extractString(T object);
    }

    /**
     * Gives a target's name up to its first dot, or the whole name if the pattern does not match;
     * a null target gives null.
     */
    private static class DiscoveredTargetSimpleNameExtractor implements StringExtractor<DiscoveredTarget>
    {
        public static final DiscoveredTargetSimpleNameExtractor INSTANCE =
                new DiscoveredTargetSimpleNameExtractor();

        @Override
        public String extractString(DiscoveredTarget object)
        {
            if(object != null)
            {
                String tName = object.getTargetName();
                Matcher m = SIMPLE_TARGET_NAME_PATTERN.matcher(tName);
                if(m.matches())
                {
                    return m.group(1);
                }
                else
                {
                    return tName;
                }
            }
            return null;
        }
    }

    /**
     * Gives an agent's name up to its first dot, or the whole name if the pattern does not match;
     * a null agent gives null.
     */
    private static class AgentSimpleNameExtractor implements StringExtractor<TargetInstance>
    {
        public static final AgentSimpleNameExtractor INSTANCE = new AgentSimpleNameExtractor();

        @Override
        public String extractString(TargetInstance object)
        {
            if(object != null)
            {
                String tName = object.getName();
                Matcher m = SIMPLE_TARGET_NAME_PATTERN.matcher(tName);
                if(m.matches())
                {
                    return m.group(1);
                }
                else
                {
                    return tName;
                }
            }
            return null;
        }
    }

    /**
     * Keeps the part of a type prefix before the first "-", so "site1-db" gives "site1" and a
     * prefix without "-" stays whole.
     */
    private static class CutOfTypeRelevantPartStringExtractor implements StringExtractor<String>
    {
        public static final CutOfTypeRelevantPartStringExtractor INSTANCE =
                new CutOfTypeRelevantPartStringExtractor();

        @Override
        public String extractString(String object)
        {
            int idx = object.indexOf(TARGET_IN_NAME_SEPARATOR);
            return (idx < 0) ? object : object.substring(0, idx);
        }

    }
}
