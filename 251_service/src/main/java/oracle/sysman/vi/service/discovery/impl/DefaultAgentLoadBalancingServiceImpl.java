package oracle.sysman.vi.service.discovery.impl;

import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.AgentLoadBalancingService;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.ClusterTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.OrchestrationTarget;
import oracle.sysman.emInternalSDK.vi.service.discovery.api.SiteTarget;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViAgentLoadBalancingUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/*******************
 * 
 * 
 * Algorithm for assigning agents to Cluster targets:
 * 
 * 1. No of Clusters per am agent should be minimum
 * 2. No of Cluster agent URLs could be more than no of clusters. Its not required to use all the agent URLs if not required
 * 3. Agents are assigned to clusters in round-robin order, keeping the order same as the order in discovery
 * 4. If there are M agents and N Clusters, then M should be >= ceil(N / MAX_CLUSTERS_PER_AM)
 * 
 * Once server finds no of Cluster agents < ceil(N / MAX_CLUSTERS_PER_AM) then discovery should fail
 * 
 *
 * Algorithm for assigning agents to Orchestration targets:
 * Same logic as in clusters
 */
public class DefaultAgentLoadBalancingServiceImpl implements AgentLoadBalancingService
{
    private static final Logger LOGGER = Logger.getLogger(DefaultAgentLoadBalancingServiceImpl.class);

    public DefaultAgentLoadBalancingServiceImpl()
    {
        super();
    }
    
    /**
     * Cluster and orchestration targets are mapped independently, and each one is skipped when its
     * agent set is null or empty. Only cluster targets receive the agent through
     * assignAgentToTargetRecursively, so their services and shapes follow it, while orchestrations
     * get only their own agent URL. The method changes the targets of siteTarget in place and
     * returns nothing.
     */
    @Override
    public void mapTargetsToAgents(SiteTarget siteTarget, Set<String> clusterAgents, Set<String> orchestrationAgents) throws ViServiceException
    {
        // Check if multi-agent flag is ON
        if(!SdkViAgentLoadBalancingUtil.isMultiAgentOnClusterEnabled())
        {
            // If flag is off, then return because there is no need to do anything
            LOGGER.warning("Multi Agent Discovery flag is TURNED OFF. Will proceed with single Agent for discovery. Returning from DefaultAgentLoadBalancingServiceImpl.");
            // When the multi-agent flag is off, no target gets an agent URL, even if agent sets
            // were passed in.
            return;
        }

        //Process cluster agents mapping
        List<ClusterTarget> clusterTargets = siteTarget.getClusters();
        // A null or empty set both count as zero agents, so the mapping is skipped with a warning
        // instead of failing with a NullPointerException.
        int noOfAgents = (clusterAgents != null && !clusterAgents.isEmpty()) ? clusterAgents.size() : 0;
        if(noOfAgents == 0)
        {
            LOGGER.warning("No Cluster agent(s) found. Skipping Agent loadbalancing.");
        }
        else
        {
            //Validate cluster agent requirements
            validateClusterAgentRequirements(clusterTargets.size(), noOfAgents);
            
            // Round-robin order follows the set's iteration order, so which cluster gets which
            // agent depends on the Set implementation the caller passes.
            String []clusterAgentsArr = clusterAgents.toArray(new String[noOfAgents]);
            
            // Round-robin spreads the load evenly. With 3 agents and 7 clusters, agents
            // 0,1,2,0,1,2,0 are used, so the counts are 3, 2 and 2. Validation has already ensured
            // that no agent goes over the configured maximum.
            int agentToBeUsed = 0;
            for (ClusterTarget clusterTarget : clusterTargets)
            {
                // Assign agent URL to the cluster and all its services and shapes
                SdkViAgentLoadBalancingUtil.assignAgentToTargetRecursively(clusterTarget, clusterAgentsArr[agentToBeUsed]);

                // Increment the index for number of targets considered for mapping to URL arr
                agentToBeUsed++;

                // Wrapping back to zero keeps the array index within bounds.
                if(agentToBeUsed >= noOfAgents)
                {
                    // COme back to first AGENT URL
                    agentToBeUsed = 0;
                }
            } // end for each cluster

            // Cluster mapping over
        } // done with cluster agent mapping

        //Process orchestration agents mapping
        List<OrchestrationTarget> orchestrationTargets = siteTarget.getOrchestrations();
        // The cluster agent count is reused for orchestrations, so it has to be recomputed here
        // from the orchestration set.
        noOfAgents = (orchestrationAgents != null && !orchestrationAgents.isEmpty()) ? orchestrationAgents.size() : 0;
        if(noOfAgents == 0)
        {
            LOGGER.warning("No Orchestration agent(s) found. Skipping Agent load balancing.");
        }
        else
        {
            validateOrchestrationAgentRequirements(orchestrationTargets.size(), noOfAgents);
            
            // The orchestration array has its own index, so orchestration assignment always starts
            // again from the first orchestration agent, whatever the clusters used.
            String []orchestrationAgentsArr = orchestrationAgents.toArray(new String[noOfAgents]);
            
            //Map orchestrations to agentURLs now.
            int agentToBeUsed = 0;
            for (OrchestrationTarget orchestrationTarget : orchestrationTargets)
            {
                orchestrationTarget.setAgentUrl(orchestrationAgentsArr[agentToBeUsed]);

                // Increment the index for number of targets considered for mapping to URL arr
                agentToBeUsed++;

                if(agentToBeUsed >= noOfAgents)
                {
                    agentToBeUsed = 0;
                }
            } // end for each orchestration

            // Orchestration mapping over
        } // done with orchestration agent Mapping
    }

    /**
     * Fails only when the agents cannot hold all clusters at the configured maximum per agent. The
     * reported minimum is ceil(clusters / max). For example, 7 clusters with a max of 3 needs 3
     * agents.
     */
    private void validateClusterAgentRequirements(int noOfClusters, int noOfAgents) throws ViServiceException
    {
        //Read the max clusters per agent
        int MAX_CLUSTERS_PER_AGENT = SdkViAgentLoadBalancingUtil.getMaxClustersPerAgent();

        // Lets make sure we have enough cluster agent URLs
        if(noOfAgents * MAX_CLUSTERS_PER_AGENT < noOfClusters)
        {
            // This uses integer division and then rounds up when there is a remainder. For
            // example, 7 / 3 gives 2, and the remainder 1 makes it 3.
            int minAgReq = noOfClusters / MAX_CLUSTERS_PER_AGENT;
            minAgReq = (noOfClusters % MAX_CLUSTERS_PER_AGENT == 0) ? minAgReq : (minAgReq + 1);

            LOGGER.severe("Don't have enough agents to map clusters");
            throw new ViServiceException(8609,
                    "Failed to discover Oracle Compute Site. Need minimum of {0} agents to map clusters.", new Object[] {minAgReq});
        }
    }

    /**
     * This is the same capacity rule as for clusters, with its own maximum and error code 8614.
     * For example, 10 orchestrations with a max of 4 needs ceil(10/4) = 3 agents.
     */
    private void validateOrchestrationAgentRequirements(int noOfOrchestrations, int noOfAgents) throws ViServiceException
    {
        //Read the max orchestrations per agent
        int MAX_ORCHESTRATIONS_PER_AGENT = SdkViAgentLoadBalancingUtil.getMaxOrchestrationsPerAgent();

        // Lets make sure we have enough orchestration agent URLs
        if(noOfAgents * MAX_ORCHESTRATIONS_PER_AGENT < noOfOrchestrations)
        {
            int minAgReq = noOfOrchestrations / MAX_ORCHESTRATIONS_PER_AGENT;
            minAgReq = (noOfOrchestrations % MAX_ORCHESTRATIONS_PER_AGENT == 0) ? minAgReq : (minAgReq + 1);

            LOGGER.severe("Don't have enough agents to map orchestrations");
            throw new ViServiceException(8614,
                    "Failed to discover Oracle Compute Site. Need minimum of {0} agents to map orchestrations.", new Object[] {minAgReq});
        }
    }
}
