/*
 * Applies a monitoring template to a hardware server as one job command step. The template name
 * comes from the configuration properties of the server's provisioning assignment.
 * executeProvisioningCommand reads the HARDWARE_URN string and hands it to
 * ApplyMonitoringTemplateToHardware. That method resolves the URN to a HardwareServer, gets the
 * server's assignment, reads NAME_MonitoringTemplateName and calls applyMonitoringTemplate. Each
 * failure writes a message to the command manager output and returns a two-int status pair. A
 * missing or blank template name returns the same {5, 0} pair as success, so nothing is applied.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;

import org.apache.log4j.Category;

public class ApplyMonitoringTemplateToHardwareCommand extends
		AbstractProvisioningCommand {
	/**
	 * Key in the job's command parameters whose value is the hardware URN string read by
	 * executeProvisioningCommand.
	 */
	protected static final String HWURN_PARAM = "HARDWARE_URN";
	/**
	 * Shared by every instance; getHardwareServer asks it for a HardwareManager on each lookup.
	 */
	private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory
			.getInstance();
	private static final Category s_log = Category
			.getInstance("prov.jobs.ApplyMonitoringTemplateToHardwareCommand");

	/**
	 * @param hwUrn
	 *            HW urn we need to get the HardwareServer for
	 * @return the HardwareServer for the given URN
	 * @throws HardwareException
	 *             if the hardware manager fails to look it up
	 */
	private HardwareServer getHardwareServer(URN hwUrn)
			throws HardwareException {
		if (s_log.isDebugEnabled()) {
			s_log.debug("getHardwareServer: inside getHardwareServer");
		}
		HardwareManager hwMgr = HW_FACTORY.getHardwareManager();
		// The result may be null, so the caller tests it before use rather than relying on an
		// exception.
		return hwMgr.getHardwareServer(hwUrn);
	}

	/**
	 * Exceptions not caught here, from URN.fromString, the server lookup or the property read,
	 * propagate to executeProvisioningCommand, which maps them to {4, 23}.
	 */
	public int[] ApplyMonitoringTemplateToHardware(CommandManager manager,
			String hwUrnStrParam, ProvisionContext context) throws Exception {
		if (s_log.isDebugEnabled()) {
			s_log.debug("ApplyMonitoringTemplateToHardware: "
					+ "inside ApplyMonitoringTemplateToHardware");
		}

		// Get the URN from the string so we can look up the hardware server
		URN hardwareUrn = URN.fromString(hwUrnStrParam);
		HardwareServer hwServer = getHardwareServer(hardwareUrn);
		// A null server is the only case that returns {4, 22}; every other failure in this method
		// returns {4, 23}.
		if (null == hwServer) {
			s_log.error("ApplyMonitoringTemplateToHardware:"
					+ " Null HardwareServer got from URN: " + hwUrnStrParam);
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_NOHARDWARESERVERFOUND
					.localize());
			return new int[] { 4, 22 };
		}

		// Get the assignment of the hardware server to read the
		// monitoring template name from its configuration properties
		ProvisioningAssignment assignment = null;
		try {
			assignment = hwServer.getAssignment();
		} catch (HardwareException e) {
			s_log
					.error(
							"ApplyMonitoringTemplateToHardware:"
									+ " Failed to get getImageAssignment for HW ",
							e);
			// The exception message is appended after " =>" so the job output shows the cause next
			// to the localized text.
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETASSIGNMENTFROMHARDWARE
					.localize()
					+ " =>" + e.getMessage());
			return new int[] { 4, 23 };
		}

		if (null == assignment) {
			s_log.error("ApplyMonitoringTemplateToHardware:"
					+ " Null ProvisioningAssignment");
			CommandHelper.writeOutput(manager, JobsRsrc.ERR_NOIMAGEASSIGNMENT
					.localize());
			return new int[] { 4, 23 };
		}
		PropertyGetter propertyGetter = assignment
				.getConfigurationProperties();
		String monitoringTemplateName = propertyGetter
				.getAsString("NAME_MonitoringTemplateName");

		// A blank name such as "   " trims to "" and ends the step with {5, 0} without calling the
		// hardware server.
		if  (null != monitoringTemplateName && monitoringTemplateName.trim().equals(""))
    	{
			return new int[] { 5, 0 };
    	}
	
		// A null name likewise ends the step with the success pair and applies no template.
		if  (null == monitoringTemplateName)
    	{
			return new int[] { 5, 0 };
    	}
		
		try {
			hwServer.applyMonitoringTemplate(monitoringTemplateName);

		} catch (HardwareException e) {
			s_log.error(
					" Exception:ApplyMonitoringTemplateToHardwareCommand: "
							+ "ApplyMonitoringTemplateToHardware :"
							+ monitoringTemplateName, e);
			// Only the exception's own message is written here, with no localized prefix.
			CommandHelper.writeOutput(manager, e.getMessage());
			return new int[] { 4, 23 };
		}
		return new int[] { 5, 0 };
	}

	/**
	 * @see oracle.sysman.emgc.provision.jobs.commands.AbstractProvisioningCommand#executeProvisioningCommand(java.lang.String,
	 *      java.util.HashMap, oracle.sysman.emSDK.job.CommandManager,
	 *      oracle.sysman.emgc.provision.context.ProvisionContext)
	 */
	@SuppressWarnings("unchecked")
	protected int[] executeProvisioningCommand(final String cmdName,
			final HashMap commandParameters, final CommandManager manager,
			ProvisionContext context) throws AssignmentException {
		if (s_log.isDebugEnabled()) {
			s_log.debug("executeProvisioningCommand: IN executeProvisioningCommand");
		}
		// Allocate space for error message return.
		final String[] output = new String[1];
		String hwUrnStrParam = null;
		// output[0] is the message written to the job when the lookup returns null; the
		// one-element array lets the helper hand that text back.
		if ((hwUrnStrParam = CommandHelper.getStringParam(commandParameters,
				HWURN_PARAM, output)) == null) {
			s_log.error("executeProvisioningCommand: "
					+ " HW URN param not found: " + HWURN_PARAM);
			s_log
					.error("executeProvisioningCommand: "
							+ "Aborting, insufficient params");
			CommandHelper.writeOutput(manager, output[0]);
			// A missing URN parameter is the only case that returns {3, 1}, before any hardware
			// lookup is made.
			return new int[] { 3, 1 };
		}

		try {

			return ApplyMonitoringTemplateToHardware(manager, hwUrnStrParam, context);
		} catch (Exception e) {
			// Catches any Exception escaping the apply step so the command returns {4, 23} instead
			// of throwing.
			s_log.error("executeProvisioningCommand: "
					+ " Error in ApplyMonitoringTemplateToHardware: "
					+ hwUrnStrParam, e);
			CommandHelper.writeOutput(manager, e.getMessage());
			return new int[] { 4, 23 };

		}

	}
}
