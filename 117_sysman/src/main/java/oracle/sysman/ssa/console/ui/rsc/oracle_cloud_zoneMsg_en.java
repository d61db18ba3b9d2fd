package oracle.sysman.ssa.console.ui.rsc;

/**
 * The English bundle has no table of its own, so every key resolves from the inherited base
 * bundle.
 */
public class oracle_cloud_zoneMsg_en extends oracle_cloud_zoneMsg 
{
  // English uses the base bundle's contents
}

// EOF
