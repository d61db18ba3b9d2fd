/*
 * Gives command-line verbs a shared entry point: the public execute stores the command, output
 * streams, locale and resource bundle in protected fields, then calls the subclass's
 * parseCommandLineArguments and, only when that returns 0, its no-argument execute(). Subclasses
 * read these fields, so they stay null until the public execute has run.
 */
package oracle.sysman.fmw.provisioning.emcli.oms;

import java.io.PrintStream;
import java.sql.Connection;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.Verb;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.fmw.provisioning.model.common.util.FmwProvisioningModelUtil;

public abstract class BaseFmwProvisioningVerb implements Verb {

	protected Connection connection = null;
	protected String emUser = null;
	protected Command cmd = null;
	protected PrintStream out = null;
	protected PrintStream err = null;
	protected Locale locale = null;
	protected ResourceBundle rb = null;

	public BaseFmwProvisioningVerb(Connection conn, String user) {
		this.connection = conn;
		this.emUser = user;
	}
	
	public int execute(Command command, PrintStream outStream, PrintStream errStream) {
		this.cmd = command;
		this.out = outStream;
		this.err = errStream;
		this.locale = command.getLocale();
		this.rb = FmwProvisioningModelUtil.getResourceBundle(locale);
		int retVal = parseCommandLineArguments();
		if(retVal != 0) {
			return retVal;
		}
		return execute();
	}
	
	protected abstract int execute();
	protected abstract int parseCommandLineArguments();
	
	/**
	 * Prints nothing when the value is null or empty, so absent fields produce no bare label line.
	 */
	protected void printLabelValue(String nlsId, String value) {
		if(!FmwProvCommonUtil.isNullOrEmpty(value)) {
			out.println(rb.getString(nlsId) + ": " +value);
		}
	}
	
	protected void printLabel(String nlsId) {
		out.println("");
		out.println(rb.getString(nlsId) + ": ");
	}
	
}
