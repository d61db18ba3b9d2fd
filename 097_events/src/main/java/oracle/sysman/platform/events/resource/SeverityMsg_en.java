/*
 * English bundle variant that inherits every label from SeverityMsg unchanged.
 */
package oracle.sysman.platform.events.resource;

public class SeverityMsg_en extends SeverityMsg {
}
