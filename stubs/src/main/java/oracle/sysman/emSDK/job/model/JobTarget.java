// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name and type it is made with.
package oracle.sysman.emSDK.job.model;

public class JobTarget extends oracle.sysman.emSDK.job.model.Target {
    public JobTarget() {}
    public JobTarget(java.lang.Object a0, java.lang.Object a1) { m_name = a0 == null ? null : a0.toString(); m_type = a1 == null ? null : a1.toString(); }
    protected void setNameAndType(java.lang.String name, java.lang.String type) { m_name = name; m_type = type; }
}
