package oracle.sysman.ssa.taas.ui.trialhome.oft;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.CSVDataBankRow;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.DataBankRow;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.DataBaseDataBankRow;

/**
 * Databank particulars container ViewModel class, used to store the Databank Data Object
 */
public class OftDataBankViewModel extends EMObject
{

  private DataBankRow dataBank = null;

  /**
   * Stores the databank into this bean.
   * To be used from task flow bindings.
   * 
   * @param dataBank
   *          the databank row to show
   * @return the navigation outcome
   */
  public String regionPreTask(DataBankRow dataBank)
  {
    this.dataBank = dataBank;
    initializeData();
    return "init_model";
  }

  /**
   * Data initialization method.
   */
  @Override
  public void initializeData()
  {
    // No initialization required for Databank related information
  }
  
  /**
   * The cast throws ClassCastException if the stored row is not a CSV databank, so call this only
   * for CSV rows.
   */
  public CSVDataBankRow getCsvDataBank()
  {
    return dataBank != null ? (CSVDataBankRow)dataBank : null;
  }
  
  /**
   * Same rule as the CSV getter: the cast throws unless the stored row is a database databank.
   */
  public DataBaseDataBankRow getDataBaseDataBank()
  {
    return dataBank != null ? (DataBaseDataBankRow)dataBank : null;    
  }
  
  public DataBankRow getDataBank() {
    return dataBank;
  }

}
