// Stand-in for a class of the project's own package fmw.provisioning.model.scaleup (part 006) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.scaleup;

public class ScaleupFactory {
    public ScaleupFactory() {}
    public oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningFlowList getScaleupFlows(java.util.Locale a0, oracle.sysman.emas.fmw.provcommon.model.provflow.bean.ProvisioningFlowAccessControl a1, oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration a2) { return new oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningFlowList(); }
    public oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningContext initializeContextForScaleup(java.lang.String domainTargetName, java.sql.Connection a1) { return new oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningContext(); }
    public static oracle.sysman.fmw.provisioning.model.scaleup.ScaleupFactory instance() { return new oracle.sysman.fmw.provisioning.model.scaleup.ScaleupFactory(); }
}
