package oracle.sysman.ssa.dbaas.ui.rsc;

/**
		English string

 
*/
  
 
public class schaas_poolMsg_en extends schaas_poolMsg
{

}
