// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the name and type it is made with.
package oracle.sysman.emSDK.job.model;

public class JobTarget extends oracle.sysman.emSDK.job.model.Target {
    public JobTarget() {}
    public JobTarget(java.lang.Object name, java.lang.Object type) { m_name = name == null ? null : name.toString(); m_type = type == null ? null : type.toString(); }
    protected void setNameAndType(java.lang.String name, java.lang.String type) { m_name = name; m_type = type; }
}
