/*
 * Holds what one submission needs: the Data Guard primary, its standbys, the chosen dblra target
 * with its loaded database data, and the selected user and password. The page model fills it while
 * loading and again on submit. getAllDatabases joins the primary and standbys into one list.
 */
package oracle.sysman.ha.dblra.ui;

import java.util.LinkedList;
import java.util.List;

import oracle.sysman.emo.util.rec.am.AMDatabaseData;
import oracle.sysman.ha.dblra.model.DBInfo;

public class DblraDataBean {

	private DBInfo primary;
	/**
	 * Starts as an empty list so callers can add standbys through getStandbys() without a setter
	 * call. If setStandbys is given null, getAllDatabases will throw, because addAll rejects null.
	 */
	private List<DBInfo> standbys = new LinkedList<DBInfo>();
	private AMDatabaseData dblraDb;
	private String dblraTargetName;
	private String walletDir;
	private String setWalletDir;
	private String walletAlias;
	private String walletPassword;
	private String vpcUser;
	private String rtuPwd;	
	
	public DBInfo getPrimary() {
		return primary;
	}
	public void setPrimary(DBInfo primary) {
		this.primary = primary;
	}
	public void setVpcUser(String vpcUser) {
		this.vpcUser = vpcUser;
	}
	public String getVpcUser() {
		return vpcUser;
	}
	public void setRtuPwd(String rtuPwd) {
		this.rtuPwd = rtuPwd;
	}
	public String getRtuPwd() {
		return rtuPwd;
	}
	public void setWalletDir(String walletDir) {
		this.walletDir = walletDir;
	}
	public String getWalletDir() {
		return walletDir;
	}
	public String getSetWalletDir() {
		return setWalletDir;
	}
	public void setWalletAlias(String walletAlias) {
		this.walletAlias = walletAlias;
	}
	public String getWalletAlias() {
		return walletAlias;
	}
	public void setWalletPassword(String walletPassword) {
		this.walletPassword = walletPassword;
	}
	public String getWalletPassword() {
		return walletPassword;
	}
	public void setDblraDb(AMDatabaseData dblraDb) {
		this.dblraDb = dblraDb;
	}
	public AMDatabaseData getDblraDb() {
		return dblraDb;
	}
	public void setDblraTargetName(String dblraTargetName) {
		this.dblraTargetName = dblraTargetName;
	}
	public String getDblraTargetName() {
		return dblraTargetName;
	}
	
	public void setStandbys(List<DBInfo> standbys) {
		this.standbys = standbys;
	}
	public List<DBInfo> getStandbys() {
		return standbys;
	}
	
	public List<DBInfo> getAllDatabases() {
		// Builds a new list on each call through an anonymous LinkedList whose initializer reads
		// this bean's fields. The primary comes first, then the standbys in their order. For
		// example, primary P with standbys [S1, S2] gives [P, S1, S2], and a null primary gives
		// [S1, S2]. Changes to the returned list do not reach the bean.
		return new LinkedList<DBInfo>() {{
			if (primary != null) {
				add(primary);
			}
			addAll(standbys);
		}};
	}
}
