package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

import java.util.List;

/**
 * Represents the various OFT assets that are actually being
 * referred/used in this 1 OFT script instance. These include 
 * any other OFT scripts and dataBanks.
 */
public class OFTScriptAssets {

	/** The data banks referred by assets in this script*/
	private List<Reference> referredCsvDataBanks;
	
	/**
	 * Holds full bank definitions, unlike the CSV and script lists, which hold only alias
	 * references.
	 */
	private List<DatabaseDataBank> dbDataBanks;
	
	/** All the scripts referred in this  script directly*/
	private List<Reference> referredScripts;
	
	/** The path of the asset file*/
	private String assetFilePath;
	
	/**
	 * Returns the list of CSV dataBanks referred in this script. 
	 * @return
	 */
	public List<Reference> getReferredCsvDataBanks() {
		return referredCsvDataBanks;
	}
	
	/**
	 * Sets the list of CSV dataBanks referred in this script. 
	 * @param referredCsvDataBanks
	 */
	void setReferredCsvDataBanks(List<Reference> referredCsvDataBanks) {
		this.referredCsvDataBanks = referredCsvDataBanks;
	}
	
	/**
	 * Returns the list of DB based dataBanks referred in this script. 
	 * @return
	 */
	public List<DatabaseDataBank> getDbDataBanks() {
		return dbDataBanks;
	}
	
	/**
	 * Sets the list of DB based dataBanks referred in this script. 
	 * @param dbDataBanks
	 */
	void setDbDataBanks(List<DatabaseDataBank> dbDataBanks) {
		this.dbDataBanks = dbDataBanks;
	}
	
	/**
	 * Returns the list of scripts the referred directly. 
	 * @return
	 */
	public List<Reference> getReferredScripts() {
		return referredScripts;
	}
	
	/**
	 * Sets the list of scripts the referred directly. 
	 * @param referredScripts
	 */
	void setReferredScripts(List<Reference> referredScripts) {
		this.referredScripts = referredScripts;
	}
	
	/**
	 * Returns the path of the asset file. 
	 * @return
	 */
	String getAssetFilePath() {
		return assetFilePath;
	}
	
	/**
	 * Sets the path of the asset file. 
	 * @param assetFilePath
	 */
	void setAssetFilePath(String assetFilePath) {
		this.assetFilePath = assetFilePath;
	}
	
	/**
	 * Represents a referred asset's alias and reference name. 
	 * The referred asset is a csv databank or another oft script asset.
	 */
	public static class Reference {
		private String alias, referenceName;
		
		/**
		 * Returns the alias of the asset. This is the one by which these are 
		 * referred in the scripts.
		 * @return
		 */
		public String getAlias() {
			return alias;
		}
		
		/**
		 * Sets the alias of the asset. This is the one by which these are 
		 * referred in the scripts.
		 * @param alias
		 */
		void setAlias(String alias) {
			this.alias = alias;
		}
		
		/**
		 * Returns the original name of the asset. 
		 * @return
		 */
		public String getReferenceName() {
			return referenceName;
		}
		
		/**
		 * Sets the original name of the asset. 
		 * @param referenceName
		 */
		void setReferenceName(String referenceName) {
			this.referenceName = referenceName;
		}
		
		@Override
		public String toString() {
			// For example, alias "db1" and reference name "data.csv" print as db1:data.csv.
			return alias+":"+referenceName;
		}

	}
	
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("File Path: "+assetFilePath);
		
		buff.append("\n");
		// Null lists print as [null] rather than throwing.
		buff.append("Referred Scripts: ["+referredScripts+"]");
		
		buff.append("\n");
		buff.append("Referred CSV Databanks: ["+referredCsvDataBanks+"]");
		
		buff.append("\n");
		buff.append("DB Data Banks: ["+dbDataBanks+"]");
		
		buff.append("\n");
		
		return buff.toString();
	}
}
