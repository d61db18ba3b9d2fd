/*
 * Holds the input for one OS command step, bound from JSON by Jackson, which skips unknown keys. A
 * targetType key and a targetTypeName key both fill the same field through setTargetType. The
 * embedded executor passes target, cmd, arguments, cmdInput and credentialName to the command
 * runner, while the simulated executor reads only input.
 */
package oracle.sysman.platform.runbooks.stepEngine.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * This class represents the input data for an OSCommand step.
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OSCommandInput {

	private String targetName;
	private String targetTypeName;
	private String interpreter;
	/**
	 * The simulated executor scans this text for its SIMULATE_ markers to pick a fake result; for
	 * example, an input holding SIMULATE_TIMEOUT yields maxTimeExceeded.
	 */
	private String input;
	private String credentialName;
	private String commandType;
	private String cmd;
	/**
	 * Passed as is to the reflected execute method, whose fourth parameter is declared as List.
	 */
	private List<String> arguments;
	private String cmdInput;

	public String getTargetName() {
		return targetName;
	}
	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}
	public String getTargetTypeName() {
		return targetTypeName;
	}
	public void setTargetTypeName(String targetTypeName) {
		this.targetTypeName = targetTypeName;
	}
	/*
	 * Alias for setTargetTypeName, for input that uses the targetType key.
	 */
	public void setTargetType(String targetType) {
		setTargetTypeName(targetType);
	}
	public String getInterpreter() {
		return interpreter;
	}
	public void setInterpreter(String interpreter) {
		this.interpreter = interpreter;
	}
	public String getInput() {
		return input;
	}
	public void setInput(String input) {
		this.input = input;
	}
	public String getCredentialName() {
		return credentialName;
	}
	public void setCredentialName(String credentialName) {
		this.credentialName = credentialName;
	}
	public String getCommandType() {
		return commandType;
	}
	public void setCommandType(String commandType) {
		this.commandType = commandType;
	}
	public String getCmd() {
		return cmd;
	}
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}
	public List<String> getArguments() {
		return arguments;
	}
	public void setArguments(List<String> arguments) {
		this.arguments = arguments;
	}
	public String getCmdInput() {
		return cmdInput;
	}
	public void setCmdInput(String cmdInput) {
		this.cmdInput = cmdInput;
	}
	
	@Override
	public String toString() {
		// The credential name is always printed as asterisks, so the simulated output, which
		// embeds this string, never shows it.
		StringBuilder buf = new StringBuilder();
		buf.append("targetName=").append(targetName)
		.append(" targetTypeName=").append(targetTypeName)
		.append(" commandType=").append(commandType)
		.append(" interpreter=").append(interpreter)
		.append(" input=").append(input)
		.append(" credentialName=").append("******")
		.append(" cmd=").append(cmd)
		.append(" arguments=").append(arguments)
		.append(" cmdInput=").append(cmdInput);
		return buf.toString();
	}
}
