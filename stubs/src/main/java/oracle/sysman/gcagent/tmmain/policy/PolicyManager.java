// Stand-in for a class of the project's own package gcagent.tmmain.policy (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.policy;

public class PolicyManager {
    public PolicyManager() {}
    public static oracle.sysman.gcagent.tmmain.policy.PolicyManager getInstance() { return new oracle.sysman.gcagent.tmmain.policy.PolicyManager(); }
    public oracle.sysman.gcagent.tmmain.policy.Policy getPolicy() { return new oracle.sysman.gcagent.tmmain.policy.Policy(); }
}
