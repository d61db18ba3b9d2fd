/*
 * Handles submission of the set-credentials dialog. It asks the view-scoped model to save the
 * credentials, then shows a confirmation naming the server, gateway and database credentials and
 * the current user, or an error dialog built from the model's error text.
 */
package oracle.sysman.pa.siebel.ui.enterprise;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.ui.util.UIUtil;
import oracle.sysman.pa.siebel.uimodel.enterprise.SetCredsUiModel;

public class SetCredsView
{
 
  private SetCredsUiModel model = null;  
  private static Logger s_log = Logger.getLogger(SetCredsView.class);


  /**
   *  constructor
   */
  public SetCredsView()
  {
  }


  /**
   * Get the backing bean for the set credentials dialog
   * @return  SetCredsUiModel
   */
  private SetCredsUiModel getModel()
  {
    // Resolved from view scope on first use and then cached in the field for the life of this
    // bean.
    if (model == null)
      model = (SetCredsUiModel)AdfUtil.resolveVariable("viewScope.pa_siebel_setCredsUiModelBean");
   
    return model;
  }
  

  /** *********************************************************************
  /* Action listener for set credentials dialog
  /** ******************************************************************* */
  public String submit ()
  {
    SetCredsUiModel uimodel = null;
    try
    {
      
      uimodel = getModel();
      // A false status shows no dialog; feedback appears only on success or on an exception.
      boolean status = uimodel.setCreds();
      String srvrNameCred = uimodel.getSrvrNameCred();
      String gtwyNameCred = uimodel.getGtwyNameCred();
      String DBNameCred = uimodel.getDBNameCred();
      String credUser = EMExecutionContext.getExecutionContext().getEMUser();
      if (status)
      {
        AdfUtil.MESSAGE_TYPE conf_type = AdfUtil.MESSAGE_TYPE.CONFIRMATION;
        Object[] args = { srvrNameCred, gtwyNameCred, DBNameCred, credUser};
        String msg = UIUtil.formatMessage("PREF_CRED_SET", args);
        AdfUtil.showMessageDialog(conf_type, msg, "", true);
      }
    } catch(Exception e)
    {
      // Any exception, whether from the model or from building the message, is logged and shown in
      // an error dialog that includes the model's own error text.
      s_log.severe("Exception :"+e, e);
      String Msg = uimodel.getErrMsg();
      Object[] args = { Msg };
      String errMsg = UIUtil.formatMessage("ERROR_SETTING_CREDS", args);
      AdfUtil.MESSAGE_TYPE err_type = AdfUtil.MESSAGE_TYPE.ERROR;
      AdfUtil.showMessageDialog(err_type, errMsg, "", true);
    }  
    // Returns an empty outcome on both paths.
    return "";
  }
           
}
