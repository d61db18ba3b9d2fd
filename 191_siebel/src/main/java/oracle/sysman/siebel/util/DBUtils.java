/*
 * Builds Oracle SQL collection values for repository calls. getPropArray turns each element of a
 * Java collection into a STRUCT through getDBStructObj, then packs the results into an ARRAY of
 * the named collection type. Only the SMP_EMD_NVPAIR struct type is built. Both descriptors are
 * looked up on the given connection for every call.
 */
package oracle.sysman.siebel.util;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.discovery.utils.DiscoveryUtils;

import org.apache.log4j.Category;

public class DBUtils implements SiebelConstants
{
  private static final Category s_log = Category.getInstance( DiscoveryUtils.class);
  
  public static final String SMP_EMD_NVPAIR_ARRAY = "SMP_EMD_NVPAIR_ARRAY";
  public static final String SMP_EMD_NVPAIR = "SMP_EMD_NVPAIR";
  
  /**
   * A null collection produces an empty ARRAY of arrayType rather than null. Each element must be
   * an Object[] whose entries match the attributes of structType, in order.
   */
  public static ARRAY getPropArray(String arrayType, String structType, Collection objects, OracleConnection conn) throws SQLException
  {
	  ArrayDescriptor arrayDesc = ArrayDescriptor.createDescriptor(arrayType, conn);
	  ArrayList output = new ArrayList();
	  if(objects == null)
	  {
		  return new ARRAY(arrayDesc, conn, output.toArray());
	  }
	  Iterator itr = objects.iterator();
	  STRUCT struct = null;
		  
	  while(itr.hasNext())
	  {
		  Object obj = itr.next();
		  struct = getDBStructObj(structType, obj, conn);
		  output.add(struct);
	  }
	  return new ARRAY(arrayDesc, conn, output.toArray());
  }
  
  private static STRUCT getDBStructObj(String structType, Object value, OracleConnection conn) throws SQLException
  {
	// For any structType other than SMP_EMD_NVPAIR this returns null, and getPropArray then adds
	// that null as an array element.
	if(SMP_EMD_NVPAIR.equals(structType))
	{
		StructDescriptor structDescInst = StructDescriptor.createDescriptor("SMP_EMD_NVPAIR", conn);
		STRUCT tgtData = new STRUCT(structDescInst, conn, (Object[]) value);
		return tgtData;    		
	}
	return null;
  }
  
  private static void log(String msg , int type)
  {
    switch (type)
    {
      case 0:
        s_log.error(msg);
        break;
      case 1:
        if (s_log.isDebugEnabled())
        {
          s_log.debug(msg);
        }
        break;
      case 2:
        s_log.info(msg);
    }
  }
  
}
