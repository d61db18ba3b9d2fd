package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

/**
 * A DB based dataBank, whose contents are data definitions (driver, connect url, 
 * user name, password and sql) used to fetch data from a data source.
 *  
 * <b>Note</b><i>
 * <br>
 * These dataBanks are identified by the combination of the alias attribute and the 
 * file that actually referred this.
 */
public class DatabaseDataBank {

	/**
	 * Together with alias this forms the identity used by equals.
	 */
	private String referringAssetFile;
	
	private String alias;
	
	private String driver;
	
	private String connectUrl;
	
	private String userName;
	
	private String passWord;
	
	private String sql;

	/**
	 * Returns the file path which refered this dataBank.
	 * @return
	 */
	String getReferringAssetFile() {
		return referringAssetFile;
	}

	/**
	 * Sets the file path which refered this dataBank.
	 * @param referringAssetFile
	 */
	void setReferringAssetFile(String referringAssetFile) {
		this.referringAssetFile = referringAssetFile;
	}

	/**
	 * Returns the identifier used for this DBBased databank.
	 * @return
	 */
	public String getAlias() {
		return alias;
	}

	void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * Returns the driver attribute of the DB based databank.
	 * @return
	 */
	public String getDriver() {
		return driver;
	}

	void setDriver(String driver) {
		this.driver = driver;
	}


	/**
	 * Returns the connectURL attribute of the DBBasedDatabank.
	 * @return
	 */
	public String getConnectUrl() {
		return connectUrl;
	}

	void setConnectUrl(String connectUrl) {
		this.connectUrl = connectUrl;
	}

	/**
	 * Returns the userName of the DBBasedDatabank.
	 * @return
	 */
	public String getUserName() {
		return userName;
	}

	void setUserName(String userName) {
		this.userName = userName;
	}


	/**
	 * Returns the password.
	 * @return
	 */
	public String getPassWord() {
		return passWord;
	}

	void setPassWord(String passWord) {
		this.passWord = passWord;
	}


	/**
	 * Returns the sqlAttr of the DB based databank.
	 * @return
	 */
	public String getSql() {
		return sql;
	}

	void setSql(String sql) {
		this.sql = sql;
	}

	@Override
	public String toString() {
		// Only alias and connect URL are printed; the user name, password and SQL are left out.
		return alias+"("+connectUrl+")";
	}
	
	/**
	 * Returns true if both contain the same alias attribute and are found referred by the same file.
	 */
	@Override
	public boolean equals(Object anotherObj) {

		// Throws NullPointerException when the other bank has a null referring file or alias; this
		// object's fields may be null, since they are the equals arguments.
		if ( (anotherObj != null) && (anotherObj instanceof DatabaseDataBank) ) {
			// hashCode is derived from the same two fields, so equal banks hash alike in
			// hash-based collections such as modifiedObjects.
			return ( ((DatabaseDataBank)anotherObj).getReferringAssetFile().equals(referringAssetFile) ) &&
					((DatabaseDataBank)anotherObj).getAlias().equals(alias)
					;
		}

		return false;
	}

	/**
	 * Returns a hash code based on the alias attribute and the referring file, consistent with equals.
	 */
	@Override
	public int hashCode() {
		int result = (referringAssetFile == null) ? 0 : referringAssetFile.hashCode();
		return 31 * result + ((alias == null) ? 0 : alias.hashCode());
	}
}
