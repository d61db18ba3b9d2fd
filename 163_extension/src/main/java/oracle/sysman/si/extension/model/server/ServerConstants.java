/*
 * Holds shared string constants: two component labels and a PDomains parent path.
 */
package oracle.sysman.si.extension.model.server;

public class ServerConstants {
	public static final String ILOM_FW = "ILOM Firmware";
	public static final String SYSTEM = "System";
	public static final String PDOM_PARENT_PATH = "/Servers/PDomains";
}
