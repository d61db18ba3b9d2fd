package oracle.sysman.ssa.dbaas.model.common.rb;

/**
 * The English version of the Resource Bundle used to get various pool
 * messages.
 */
public class SsaDbaasModelMsg_en extends SsaDbaasModelMsg
{
}
