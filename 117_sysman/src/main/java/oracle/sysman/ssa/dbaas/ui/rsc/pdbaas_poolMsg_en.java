package oracle.sysman.ssa.dbaas.ui.rsc;

/**
	English strings
 
 
*/
public class pdbaas_poolMsg_en extends pdbaas_poolMsg
{
	// The superclass supplies all strings
}
