package oracle.sysman.emas.rsc.iam;

/**
 * English message bundle for the "oim" component; all entries come from the superclass.
 */
public class OIMMsg_en extends OIMMsg
{    	
}
