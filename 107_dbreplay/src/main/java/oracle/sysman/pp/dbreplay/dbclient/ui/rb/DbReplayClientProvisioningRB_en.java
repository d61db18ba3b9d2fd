/*
 * Empty English variant that inherits every entry from the base bundle.
 */
package oracle.sysman.pp.dbreplay.dbclient.ui.rb;

public class DbReplayClientProvisioningRB_en extends DbReplayClientProvisioningRB
{

}
