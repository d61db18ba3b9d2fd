/*
 * Provides the English bundle by inheriting everything from DiscoveryMsg, adding and overriding
 * nothing.
 */
package oracle.sysman.emas.rsc.iam.dsee;

public class DiscoveryMsg_en extends DiscoveryMsg{
}
