// Stand-in for a class of the project's own package fmw.provisioning.model.partition (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.partition;

public class PartitionProvisioningFactory {
    public PartitionProvisioningFactory() {}
    public oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningFlowList getPartitionProvisioningFlows(java.util.Locale a0, oracle.sysman.emas.fmw.provcommon.model.provflow.bean.ProvisioningFlowAccessControl a1, oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration a2) { return new oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningFlowList(); }
    public static oracle.sysman.fmw.provisioning.model.partition.PartitionProvisioningFactory instance() { return new oracle.sysman.fmw.provisioning.model.partition.PartitionProvisioningFactory(); }
}
