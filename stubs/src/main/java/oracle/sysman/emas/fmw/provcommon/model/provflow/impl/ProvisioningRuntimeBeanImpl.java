// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it hands the procedure configuration it is made with to ProvisioningRuntimeBean, and does no other work.
package oracle.sysman.emas.fmw.provcommon.model.provflow.impl;

public class ProvisioningRuntimeBeanImpl extends oracle.sysman.emas.fmw.provcommon.model.provflow.api.ProvisioningRuntimeBean {
    public ProvisioningRuntimeBeanImpl() {}
    public ProvisioningRuntimeBeanImpl(oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procedureConfiguration, java.lang.Object a1) { super(procedureConfiguration); }
}
