package oracle.sysman.ssa.dbaas.model.gis.rsc;

/**
 * Default -- English
 **/
public class GISMsg_en extends GISMsg
{
}
