// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.model;

public class JobVariable extends oracle.sysman.emSDK.job.model.Variable {
    public JobVariable() {}
    public JobVariable(java.lang.String a0) {}
    public JobVariable(java.lang.Object a0, java.lang.Object lHost) {}
}
