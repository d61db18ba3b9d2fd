package oracle.sysman.ssa.cloudapi.logging.rb;

/**
 * This class contains messages pertaining to Dbaas Logging.
 *
 */
public class DbaasLogRBMsg_en extends DbaasLogRBMsg
{
}
