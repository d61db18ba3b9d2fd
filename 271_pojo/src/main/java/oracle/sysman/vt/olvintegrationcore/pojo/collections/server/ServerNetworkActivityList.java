/*
 * Wraps one mutable list of network activity records; appending, replacing and reading all act on
 * the same list object.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections.server;

import java.util.ArrayList;

public class ServerNetworkActivityList {

	ArrayList<ServerNetworkActivity> naList = new ArrayList<ServerNetworkActivity>();
	
	public void add(ServerNetworkActivity na) {
		naList.add(na);
	}
	
	/**
	 * Stores the given reference, so passing null here makes a later add throw
	 * NullPointerException.
	 */
	public void setNaList(ArrayList<ServerNetworkActivity> naList) {
		this.naList = naList;
	}

	/**
	 * List of Server Network Activity
	 * 
	 * @return
	 */
	public ArrayList<ServerNetworkActivity> getNaList() {
		return naList;
	}
	
}
