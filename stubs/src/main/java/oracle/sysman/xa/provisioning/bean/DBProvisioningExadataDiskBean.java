// Stand-in for a class of the project's own package xa.provisioning.bean (part 307) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.provisioning.bean;

public class DBProvisioningExadataDiskBean {
    public DBProvisioningExadataDiskBean() {}
    public DBProvisioningExadataDiskBean(java.lang.String a0, java.lang.String a1) {}
}
