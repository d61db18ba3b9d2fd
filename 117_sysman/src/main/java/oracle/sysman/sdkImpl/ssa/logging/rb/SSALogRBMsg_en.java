/*
 * Declares nothing, so an _en bundle lookup yields SSALogRBMsg's own messages.
 */
package oracle.sysman.sdkImpl.ssa.logging.rb;

public class SSALogRBMsg_en extends SSALogRBMsg
{
}
