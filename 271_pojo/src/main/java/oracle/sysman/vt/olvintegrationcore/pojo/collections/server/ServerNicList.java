/*
 * Wraps one mutable list of server NIC entries; appending and reading both go to whichever list is
 * currently held.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections.server;

import java.util.ArrayList;

public class ServerNicList {

	ArrayList<ServerNic> serverNicList = new ArrayList<ServerNic>();

	/**
	 * Keeps the caller's list itself, so later appends change that caller's list too.
	 */
	public void setServerNicList(ArrayList<ServerNic> serverNicList) {
		this.serverNicList = serverNicList;
	}

	public ArrayList<ServerNic> getServerNicList() {
		return serverNicList;
	}
	
	public void add(ServerNic serverNic) {
		serverNicList.add(serverNic);
	}
	
}
