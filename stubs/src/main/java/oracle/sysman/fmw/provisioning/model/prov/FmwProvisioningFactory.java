// Stand-in for a class of the project's own package fmw.provisioning.model.prov (part 006) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.prov;

public class FmwProvisioningFactory {
    public FmwProvisioningFactory() {}
    public oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningFlowList getFmwProvisioningFlow(java.util.Locale a0, oracle.sysman.emas.fmw.provcommon.model.provflow.bean.ProvisioningFlowAccessControl a1, oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration a2) { return new oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningFlowList(); }
    public oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningContext initializeContextForClone(java.lang.String profileLocation, java.sql.Connection conn, java.util.Locale a2, java.lang.Object a3) { return new oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningContext(); }
    public static oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningFactory instance() { return new oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningFactory(); }
}
