// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.ovm.integration.beans.template;

public class VmTemplateHardwareConfigBean2 {
    public VmTemplateHardwareConfigBean2() {}
    public java.lang.Iterable<oracle.sysman.vt.ovm.integration.beans.template.VmTemplateDiskBean> getVmDiskList() { return new java.util.ArrayList<>(); }
}
