package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

/**
 * Represents an OFT script.
 */
public class OFTScript {

	/** Name and version*/
	private String name, versionDetails;
	
	/**Associated data bank and script references */
	private OFTScriptAssets assets;
	
	/** Retains the encryption state of File */
	private boolean encrypted = false;
	
	/**
	 * The modules of this script.
	 */
	private String[] modules;
	
	/**
	 * Returns the name of the file.
	 * @return
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Sets the name of the file.
	 * @param name
	 */
	void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Returns the details of version on which this file exists. 
	 * @return
	 */
	public String getVersionDetails() {
		return versionDetails;
	}
	
	/**
	 * Sets the details of version.
	 * @param versionDetails
	 */
	void setVersionDetails(String versionDetails) {
		this.versionDetails = versionDetails;
	}
	
	/**
	 * Returns the assets referred in this file. This includes referred scripts, csv and db data banks.
	 * @return
	 */
	public OFTScriptAssets getAssets() {
		return assets;
	}
	
	/**
	 * Sets the assets referred in this file. This includes referred scripts, csv and db data banks.
	 * @param assets
	 */
	void setAssets(OFTScriptAssets assets) {
		this.assets = assets;
	}
	
	/**
	 * Returns if this script is encrypted.
	 * @return
	 */
	public boolean isEncrypted() {
		return encrypted;
	}
	
	/**
	 * Sets if this script is encrypted.
	 * @param encrypted
	 */
	void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}
	
	/**
	 * Sets the modules.
	 * @param modules
	 */
	void setModules(String[] modules) {
		this.modules = modules;
	}
	
	/**
	 * Returns the modules.
	 * @return
	 */
	public String[] getModules() {
		return modules;
	}
	
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		// A null name or version prints as "null".
		buff.append("\nName: "+name);
		
		buff.append("\n");
		buff.append("Version: "+versionDetails);
		
		buff.append("\n");
		buff.append("Encrypted: "+encrypted);
		
		buff.append("\n");
		// Throws NullPointerException when assets were never set.
		buff.append("Assets: \n[" + assets.toString()+"\n]");
		
		return buff.toString();
	}
}
