// Stand-in for a class of the project's own package ssa.taascloudapi.pojo.entity (part 220) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taascloudapi.pojo.entity;

public class OltAgentEntity {
    public OltAgentEntity() {}
    public OltAgentEntity(oracle.sysman.ssa.taas.model.agent.OltAgent agent, java.lang.String a1, long a2) {}
}
