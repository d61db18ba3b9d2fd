// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name and value it is made with.
package oracle.sysman.emSDK.job.model;

public class JobVariable extends oracle.sysman.emSDK.job.model.Variable {
    public JobVariable() {}
    public JobVariable(java.lang.String name) { setNameAndValue(name, null); }
    public JobVariable(java.lang.Object name, java.lang.Object lHost) { setNameAndValue(name == null ? null : name.toString(), lHost); }
}
