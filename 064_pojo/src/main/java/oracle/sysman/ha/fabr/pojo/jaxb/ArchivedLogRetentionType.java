/*
 * Retention choices for archived logs: Forever and DeleteImmediatelyAfterBackup are typed AnyType,
 * and RetentionTimeInDays is a BigInteger day count.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import java.math.BigInteger;

public interface ArchivedLogRetentionType
{

	public void setForever (AnyType value);	
	public AnyType getForever ();
	public void setDeleteImmediatelyAfterBackup (AnyType value);	
	public AnyType getDeleteImmediatelyAfterBackup ();
	public void setRetentionTimeInDays (BigInteger value);	
	public BigInteger getRetentionTimeInDays ();

}
