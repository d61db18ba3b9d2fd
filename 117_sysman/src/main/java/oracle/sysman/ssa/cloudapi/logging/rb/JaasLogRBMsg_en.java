/*
 * Declares an empty subclass that inherits everything from JaasLogRBMsg unchanged.
 */
package oracle.sysman.ssa.cloudapi.logging.rb;

public class JaasLogRBMsg_en extends JaasLogRBMsg
{
}
