package oracle.sysman.ssa.console.ui.rsc;

/**
 * The English bundle inherits everything from the base bundle and adds no keys.
 */
public class oracle_resource_zoneMsg_en extends oracle_resource_zoneMsg 
{
  // English uses the base bundle's contents
}

// EOF
