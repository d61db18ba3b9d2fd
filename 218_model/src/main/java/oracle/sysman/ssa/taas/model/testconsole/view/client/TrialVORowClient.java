/*
 * Client-side row for a trial. Scalar attributes go through RowImpl's named attribute store, and
 * the two child collections, trial properties and trial metrics, are each fetched by a remote call
 * to an exported method on the server-side row. TrialId is a DBSequence, while TestId is held as a
 * plain Number, unlike the DBSequence TestId of the test row.
 */
package oracle.sysman.ssa.taas.model.testconsole.view.client;

import oracle.jbo.RowIterator;
import oracle.jbo.client.remote.RowImpl;
import oracle.jbo.domain.DBSequence;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Raw;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.testconsole.view.common.TrialVORow;

public class TrialVORowClient extends RowImpl implements TrialVORow {

  public TrialVORowClient(){  super();  }

  public RowIterator getTrialProps() {
        // Both child accessors pass the method name as a string, so it must match what the
        // server-side row exports. A rename on one side only breaks at runtime, not at compile
        // time.
        Object _ret = getApplicationModuleProxy().riInvokeExportedMethod(this,"getTrialProps",null,null);
       return (RowIterator)_ret;
  }
 
 // Other Child Accessors    
 public RowIterator getTrialMetrics() {
        Object _ret = getApplicationModuleProxy().riInvokeExportedMethod(this,"getTrialMetrics",null,null);
       return (RowIterator)_ret;
  }
    
 public void setTrialId(DBSequence value) {
     setAttribute("TrialId", value);
  }
  
  public void setTrialGuid(Raw value) {
     setAttribute("TrialGuid", value);
  }
  
  public void setTestId(Number value) {
     setAttribute("TestId", value);
  }
  
  public void setStatus(Number value) {
     setAttribute("Status", value);
  }
  
  public void setOwner(String value) {
     setAttribute("Owner", value);
  }
  
  public void setName(String value) {
     setAttribute("Name", value);
  }
  
  public void setDescription(String value){
     setAttribute("Description", value);
  }
  
  public void setCreationDate(EMDate value){
     setAttribute("CreationDate", value);
  }
  
  public DBSequence getTrialId(){
      return (DBSequence)getAttribute("TrialId");
  }
  
  public Raw getTrialGuid(){
      return (Raw)getAttribute("TrialGuid");
  }
  
  public Number getTestId(){
      return (Number)getAttribute("TestId");
  }
  
  public Number getStatus(){
      return (Number)getAttribute("Status");
  }
  public String getOwner(){
      return (String)getAttribute("Owner");
  }
  
  public String getName(){
      return (String)getAttribute("Name");
  }
  
  public String getDescription(){
      return (String)getAttribute("Description");
  }
  
  public EMDate getCreationDate() {
      return (EMDate)getAttribute("CreationDate");
  }

  public void setIsDeleted(Number value) {
     setAttribute("IsDeleted", value);
  }
  
  public Number getIsDeleted() {
      return(Number)getAttribute("IsDeleted");
  }
  
  public String getTestTypeName() {
      // Neither this class nor TrialVORow has a setter for TestTypeName, so clients can read this
      // attribute but cannot assign it through the typed API.
      return (String)getAttribute("TestTypeName");
  }
  
 }
