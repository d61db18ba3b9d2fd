// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.policy;

public class PolicyManager {
    public PolicyManager() {}
    public static oracle.sysman.gcagent.tmmain.policy.PolicyManager getInstance() { return new oracle.sysman.gcagent.tmmain.policy.PolicyManager(); }
    public oracle.sysman.gcagent.tmmain.policy.Policy getPolicy() { return new oracle.sysman.gcagent.tmmain.policy.Policy(); }
}
