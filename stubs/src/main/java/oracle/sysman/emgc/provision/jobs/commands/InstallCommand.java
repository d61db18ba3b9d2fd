// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its getInstallCredential is the one of its base AbstractProvisioningCommand.
package oracle.sysman.emgc.provision.jobs.commands;

public abstract class InstallCommand extends AbstractProvisioningCommand {
}
