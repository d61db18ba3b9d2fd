package oracle.sysman.ssa.dbaas.model.home.api;

import java.util.List;

import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dnfs.DNFSCloneDetailsBean;

/**
 * This interface will provide operations for cloning PDB(s) and perform child operations,
 * which are compound in nature.
 **/

public interface SsaDbDNFSOperation {

	/**
	 * The unit of the size is set by the implementation.
	 */
	public double getTotalDBSize();
	public List<DNFSCloneDetailsBean> getDNFSFilesDetails();
}
