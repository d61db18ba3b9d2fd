/*
 * Single shared factory that builds suite-instance URNs from a GUID or from a field array. Each
 * entry point accepts only `URN_SUITE_INSTANCE_TYPE`. Any other type throws `UrnException`, with
 * the URN type field, the expected type and the given type as message arguments.
 */
package oracle.sysman.emgc.provision.impl.hardware.suiteinst;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnFactory;
import oracle.sysman.emgc.provision.UrnRsrc;

public class SuiteInstanceURNFactory implements UrnFactory
{
	 private static final SuiteInstanceURNFactory INSTANCE = new SuiteInstanceURNFactory();
		
	 public static final SuiteInstanceURNFactory getInstance() { return INSTANCE; }
		
	 /**
	  * Static shortcut that needs no factory instance and no type check, because the type is fixed
	  * inside `SuiteInstanceURN`.
	  */
	 public static final SuiteInstanceURN newSuiteInstanceURN(String guid) throws UrnException
     {
        return new SuiteInstanceURN(guid);
     }	 
	 
	 public URN fromFields(UrnRsrc urnType, String[] fields) throws UrnException 
	 {
		 if (UrnRsrc.URN_SUITE_INSTANCE_TYPE.equals(urnType)) 
		 {
			 return new SuiteInstanceURN(fields);
		 } 
		 else 
		 {
		   throw new UrnException(ProvisionRsrc.ERR_INVALID_FIELD_VALUE, new Object[] { URN.URN_TYPE_FIELD,
				UrnRsrc.URN_SUITE_INSTANCE_TYPE, urnType });
		 }
	 }
		
	  public URN fromGuid(UrnRsrc urnType, String guid) throws UrnException 
	  {
		  if (UrnRsrc.URN_SUITE_INSTANCE_TYPE.equals(urnType)) 
		  {
			 return new SuiteInstanceURN(guid);
		  } 
		  else 
		  {
		     throw new UrnException(ProvisionRsrc.ERR_INVALID_FIELD_VALUE, new Object[] { URN.URN_TYPE_FIELD,
				UrnRsrc.URN_SUITE_INSTANCE_TYPE, urnType });
		  }
	  }
	 
	 /**
	  * The private constructor makes `INSTANCE`, returned by `getInstance`, the only factory
	  * object.
	  */
	 private SuiteInstanceURNFactory() {}

}
