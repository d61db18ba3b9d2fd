// Stand-in for a class of the project's own package fmw.provisioning.model.common.util (part 047) that is not in this source tree: it holds only the members this code uses; getResourceBundle answers 044's FmwProvisioningEmcliMsg, the bundle of the keys 044's verbs read, for the locale; the rest does no real work.
package oracle.sysman.fmw.provisioning.model.common.util;

public class FmwProvisioningModelUtil {
    public FmwProvisioningModelUtil() {}
    public static java.lang.String getCredentialValue(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference adminHostCredRef, java.lang.String adminHostName, java.lang.String a2, java.lang.Object a3) { return null; }
    public static java.util.ResourceBundle getResourceBundle(java.util.Locale locale) { return java.util.ResourceBundle.getBundle("oracle.sysman.fmw.provisioning.emcli.oms.FmwProvisioningEmcliMsg", locale); }
    public static java.lang.String getStringTargetProperty(oracle.sysman.emSDK.core.job.procedure.configuration.Target t, java.lang.String a1) { return null; }
    public static java.lang.Object[] getUILaunchInput(java.lang.String domainTarget, oracle.sysman.emSDK.core.job.procedure.ProcedureManager pm, java.lang.String dpName) { return new java.lang.Object[0]; }
    public static void saveConfiguration(oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration a0) {}
    public static java.lang.String submitProcedure(oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procConfig, oracle.sysman.emSDK.core.job.procedure.ProcedureManager pm, java.lang.String instanceName) { return null; }
}
