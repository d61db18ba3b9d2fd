/*
 * Serializable holder pairing a date with two counts, hosts added and hosts removed, read and
 * written through plain accessors with no checks; the Date reference is stored and returned as is.
 */
package oracle.sysman.vt.olmconsole.model.home.view;

import java.io.Serializable;
import java.util.Date;

public class VtOlmconsoleHostFluxInfo implements Serializable {

	private static final long serialVersionUID = 1634454979536861222L;
	
	/**
	 * Package-private, so classes in this package can read or write these fields without the
	 * accessors.
	 */
	Date m_date;
	
	int noOfNewHosts, noOfDeletedHosts;
	
	public void setDate(Date date) {
		this.m_date = date;
	}

	public Date getDate() {
		return this.m_date;
	}

	public void setNoOfNewHosts(int noOfNewHosts) {
		this.noOfNewHosts = noOfNewHosts;
	}

	public int getNoOfNewHosts() {
		return this.noOfNewHosts;
	}

	public void setNoOfDeletedHosts(int noOfDeletedHosts) {
		this.noOfDeletedHosts = noOfDeletedHosts;
	}

	public int getNoOfDeletedHosts() {
		return this.noOfDeletedHosts;
	}
}
