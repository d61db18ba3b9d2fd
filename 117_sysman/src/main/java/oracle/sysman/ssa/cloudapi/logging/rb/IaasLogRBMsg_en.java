package oracle.sysman.ssa.cloudapi.logging.rb;

/**
 * This class contains messages pertaining to Iaas Logging.
 *
 */
public class IaasLogRBMsg_en extends IaasLogRBMsg
{
}
