// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name and value it is made with.
package oracle.sysman.emSDK.job.model;

public class JobVariable extends oracle.sysman.emSDK.job.model.Variable {
    public JobVariable() {}
    public JobVariable(java.lang.String a0) { name = a0; }
    public JobVariable(java.lang.Object a0, java.lang.Object lHost) { name = a0 == null ? null : a0.toString(); value.content = lHost; }
}
