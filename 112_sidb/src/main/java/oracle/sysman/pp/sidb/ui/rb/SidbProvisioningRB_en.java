package oracle.sysman.pp.sidb.ui.rb;

/**
 *  Default English ResourceBundle Implementation For SidbProvisioning
 */
public class SidbProvisioningRB_en extends SidbProvisioningRB
{
  
}
