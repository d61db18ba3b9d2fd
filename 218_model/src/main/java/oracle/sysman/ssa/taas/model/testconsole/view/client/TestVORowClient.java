/*
 * Client-side row for a test record. Each typed setter and getter writes or reads one named
 * attribute through the inherited RowImpl attribute store, casting the stored object to the type
 * TestVORow promises. The child collection of test properties is not held in this row; each
 * request for it is a remote call to the exported getTestProps method through the application
 * module proxy.
 */
package oracle.sysman.ssa.taas.model.testconsole.view.client;

import oracle.jbo.RowIterator;
import oracle.jbo.client.remote.RowImpl;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TestVORow;

public class TestVORowClient extends RowImpl implements TestVORow 
{ 

  public TestVORowClient()
  {
   super();
  }

  public RowIterator getTestProps() 
  {
        // The method is called by name, so this string must match the method the server-side row
        // exports, and a rename on one side only fails at runtime. The two nulls send no parameter
        // types or values, since getTestProps takes none.
        Object _ret = getApplicationModuleProxy().riInvokeExportedMethod(this,"getTestProps",null,null);
       return (RowIterator)_ret;
  }
  
  public void setTestId(DBSequence value) 
  {
     setAttribute("TestId", value);
  }
  
  public void setTestGuid(Raw value) 
  {
     setAttribute("TestGuid", value);
  }
  
  public void setTestDrvTypeId(Number value) 
  {
     setAttribute("TestDrvTypeId", value);
  }
  
  public void setStatus(Number value) 
  {
     setAttribute("Status", value);
  }
  
  public void setOwner(String value) 
  {
     setAttribute("Owner", value);
  }
  
  public void setName(String value) 
  {
     setAttribute("Name", value);
  }
  
  public void setDescription(String value) 
  {
     setAttribute("Description", value);
  }
  
  public void setCreationDate(EMDate value) 
  {
     setAttribute("CreationDate", value);
  }
  
  public void setAssetId(Number value) 
  {
     setAttribute("AssetId", value);
  }
  
  public DBSequence getTestId() 
  {
      // The cast throws ClassCastException if the row holds another type under this name, while an
      // unset value comes back as null and casts without error.
      return (DBSequence)getAttribute("TestId");
  }
  
  public Raw getTestGuid() 
  {
      return (Raw)getAttribute("TestGuid");
  }
  
  public Number getTestDrvTypeId() 
  {
      return (Number)getAttribute("TestDrvTypeId");
  }
  
  public Number getStatus() 
  {
      return (Number)getAttribute("Status");
  }
  
  public String getOwner() 
  {
      return (String)getAttribute("Owner");
  }
  
  public String getName() 
  {
      return (String)getAttribute("Name");
  }
  
  public String getDescription() 
  {
      return (String)getAttribute("Description");
  }
  
  public EMDate getCreationDate() 
  {
      return (EMDate)getAttribute("CreationDate");
  }
  
  public Number getAssetId() 
  {
      return (Number)getAttribute("AssetId");
  }
}
