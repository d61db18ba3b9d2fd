/*
 * Contract for archived log options: a retention setting plus a number of backups held as a
 * BigInteger.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import java.math.BigInteger;

public interface ArchivedLogOptionType
{

	public void setArchivedLogRetention (ArchivedLogRetentionType value);	
	public ArchivedLogRetentionType getArchivedLogRetention ();
	public void setNumberOfBackups (BigInteger value);	
	public BigInteger getNumberOfBackups ();

}
