// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name and value it is made with.
package oracle.sysman.emSDK.job.model;

public class JobVariable extends oracle.sysman.emSDK.job.model.Variable {
    public JobVariable() {}
    public JobVariable(java.lang.String a0) { setNameAndValue(a0, null); }
    public JobVariable(java.lang.Object a0, java.lang.Object lHost) { setNameAndValue(a0 == null ? null : a0.toString(), lHost); }
}
