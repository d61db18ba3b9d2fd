// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.jobs.commands;

public class InstallCommand {
    public InstallCommand() {}
    public static java.lang.String[] getInstallCredential(oracle.sysman.emgc.provision.context.ProvisionContext context, oracle.sysman.emgc.provision.URN a1, java.lang.String hostname, java.lang.String assignmentUser) { return new java.lang.String[0]; }
}
