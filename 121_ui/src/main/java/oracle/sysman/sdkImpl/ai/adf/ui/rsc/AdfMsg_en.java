package oracle.sysman.sdkImpl.ai.adf.ui.rsc;

/**
* English resource bundle; uses the entries of AdfMsg unchanged.
*/
public class AdfMsg_en extends AdfMsg 
{
}
