package oracle.sysman.ha.dbru.ui;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emo.config.validation.ValidationException;
import oracle.sysman.ha.dbru.model.DbruValidationMessage;

/*
* Controller class for procedure details page
*/
public class DbruProcedureDetailsPageModel extends DbruBasePageModel
{
  
  private static final Log4jLogger s_log = Log4jLogger.getInstance(DbruProcedureDetailsPageModel.class);
  
  public DbruProcedureDetailsPageModel() 
  {
    super();
  }
  
  @Override
  public void initializeData()
  {
     
    s_log.debug("DbruProcedureDetailsPageModel.initializeData: Entered.");
    // The timestamp is reduced to its digits only, so "2024-01-02 03:04:05.6" contributes
    // "2024010203040506" and the name holds only letters, digits and underscores.
    String procName = "ROLLING_UPGRADE_" + getDataBean().getTarget()
            + "_" + new Timestamp(new Date().getTime()).toString().replaceAll("[^0-9]", "");
    
    // Shorten the target part so that the name fits into 64 characters
    if(procName.length() > 64)
    {
      String pname = "ROLLING_UPGRADE_" + getDataBean().getTarget();
      String timeStampVal = procName.substring(pname.length() + 1);
      
      // Keeps 64 minus the digit count minus one characters of the prefix, so the underscore and
      // the whole timestamp survive and the result is exactly 64 long; the timestamp is the one
      // already used in the first attempt.
      procName = pname.substring(0, (64 - timeStampVal.length() - 1)) + "_" + timeStampVal;
    }
    
    s_log.debug("DbruProcedureDetailsPageModel.initializeData: procName : " + procName);
    
    String procDesc = MessageFormat.format(this.getMsgBundle().getString("PROCEDURE_DESC"), getDataBean().getTarget());
    
    // A name the user already entered is kept when the page is initialized again; only the
    // description and the blackout option are reset.
    if(getDataBean().getProcedureName() == null)
    {
      getDataBean().setProcedureName(procName);
    }
    
    getDataBean().setProcedureDesc(procDesc);
    getDataBean().setBlackoutOption("BLKOUT_OPT_ALL");
   
  }

  
  @Override
  public List<DbruValidationMessage> performLocalValidations()
    throws UnsupportedOperationException, ValidationException
  {
    s_log.debug("DbruProcedureDetailsPageModel.performLocalValidations: Entered.");
    String procedureName = getDataBean().getProcedureName();
    s_log.debug("DbruProcedureDetailsPageModel.performLocalValidations: Procedure Name length : "
                                                                                         + procedureName.length());
    
    // Same 64-character limit that initializeData keeps for generated names; here it applies to
    // user input too. A null name fails on the length call above.
    if(procedureName.length() > 64)
    {
      throw new ValidationException(this.getMsgBundle().getString("PROCEDURE_NAME_LENGTH_ERROR"));
    }
    
    s_log.debug("DbruProcedureDetailsPageModel.performLocalValidations: Leaving.");
    return super.performLocalValidations();
  }

}
