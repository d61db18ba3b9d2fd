package oracle.sysman.install.oneclick.queries;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * <code>isSMTPGatewayAvailable</code> is a class represents the query whether smtp 
 * gateway is available
 *
 */

public class isSMTPGatewayAvailable implements OiilQuery
{
	
	public isSMTPGatewayAvailable()
	{
	}
/**
 * <code>performQuery</code> Method to start Query 
 * @param actionInputItems
 *          Vector of input elements; "smtpServer" names the gateway to test
 * 
 * @return result of the gateway test as an Integer
 */
    public java.lang.Object performQuery(Vector actionInputItems) 	throws OiilQueryException
	{
		String smtpgw=(String) retItem(actionInputItems,"smtpServer");
        SmtpTestUtil smtpTest = new SmtpTestUtil();
        int retVal=smtpTest.testGateWay(smtpgw);
        return new Integer(retVal);

    }
  /**
 * <code>retItem</code> Method to get an input item by key
 * @param aItems
 *          Vector of input elements
 * @param key
 *          key of the item to be searched
 * @return obj, null if key item not found
 */
    public  Object retItem(java.util.Vector aItems, String key)
    {
        // A return of -1 means the key is absent. Any other index is assumed to hold an
        // OiilActionInputElement, so the cast fails on other element types.
        int pos = OiixVectorOps.vectIndexOf(aItems,key);
        if (pos == -1) return null;
		OiilActionInputElement aie = (OiilActionInputElement) (aItems.elementAt(pos));
		return aie.getObject();
    }	
	
	public static void main(String[] args)
	{
		isSMTPGatewayAvailable issmtp = new isSMTPGatewayAvailable();
		Vector inputs=new Vector();
		inputs.addElement(new OiilActionInputElement("smtpServer","smtp.example"));
				
		try
		{
		Integer ret = (Integer)issmtp.performQuery(inputs);
		System.out.println( " Return value : "+ ret);	
		}
		catch(OiilQueryException q)
		{
			System.out.println(q.getMessage());
		}
	   }
	}
