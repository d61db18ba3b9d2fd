package oracle.sysman.gcagent.metadata;

/**
 *  A row of an agent statistic.
 */
public interface AgentStatRow
{
}
