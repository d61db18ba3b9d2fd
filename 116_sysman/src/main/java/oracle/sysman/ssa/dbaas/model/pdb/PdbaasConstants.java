package oracle.sysman.ssa.dbaas.model.pdb;

/**
 * Constants of the pluggable database service: its pool target type, service family and service
 * type, as the rest of the database service uses them (see DbaasService).
 */
public class PdbaasConstants {

	public final static String PDBAAS_POOL_TARGET_TYPE = "pdbaas_pool";
	public final static String SERVICE_FAMILY = "DBAAS";
	public final static String SERVICE_NAME = "PDB";
}
