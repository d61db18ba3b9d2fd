// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.job.model;

public class JobTarget extends oracle.sysman.emSDK.job.model.Target {
    private java.lang.Object name;
    private java.lang.Object type;
    public JobTarget() {}
    public JobTarget(java.lang.Object a0, java.lang.Object a1) { this.name = a0; this.type = a1; }
    public java.lang.String getName() { return (java.lang.String) name; }
    public java.lang.String getType() { return (java.lang.String) type; }
}
