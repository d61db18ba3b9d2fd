// Stand-in for a class of the project's own package fmw.provisioning.model.prov (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.prov;

public class ProvisionMiddlewareConstants {
    public static final java.lang.Object PROFILE = null;
    public static final oracle.sysman.fmw.provisioning.model.prov.ProvisionMiddlewareConstants SOURCE_TYPE = new oracle.sysman.fmw.provisioning.model.prov.ProvisionMiddlewareConstants();
    public ProvisionMiddlewareConstants() {}
}
