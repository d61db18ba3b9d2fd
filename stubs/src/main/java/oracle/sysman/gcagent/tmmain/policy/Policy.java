// Stand-in for a class of the project's own package gcagent.tmmain.policy (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.policy;

public class Policy {
    public static final oracle.sysman.gcagent.tmmain.policy.Policy ACTIVITY = new oracle.sysman.gcagent.tmmain.policy.Policy();
    public static final java.lang.Object DISABLE_UPLOADS = null;
    public Policy() {}
    public boolean isActivityEnabled(java.lang.Object a0) { return false; }
}
