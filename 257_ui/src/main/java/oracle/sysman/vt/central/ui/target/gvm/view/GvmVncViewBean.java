/*
 * Opens a VNC console for a guest VM by adding browser script to the current response. launchVnc
 * sets the virtualization context, then runs SSAWork through doWorkAsUser to fetch the VNC URL and
 * the OVM credential. It chooses the launch style from a manager version comparison with "3.3.1".
 * At or above that version, the URL opens in a new window. Below it, a hidden form posts the
 * credential's user name and password to the URL. jsEscape is applied to every value placed inside
 * a script string literal.
 */
package oracle.sysman.vt.central.ui.target.gvm.view;

import java.sql.Connection;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * Handler to launch the VNC viewer for OVM managed GVMs.
 */
public class GvmVncViewBean
{
  /**
   * Results are left in the fields for launchVnc to read after the work returns. The work is run
   * under the "CLOUD_ENGINE_USER" name.
   */
  private class SSAWork implements EMWork
  {
    EMCredential emcred = null;
    String       vncUrl = null;
    String gvm; 
    String type;

    SSAWork(String gvmName, String gvmType) 
    {
      gvm = gvmName;
      type = gvmType;
    }
    
    /**
     * Both lookups use the same VM name and type. emcred is only read by the branch below version
     * 3.3.1.
     */
    public void doWork() throws Exception
    {
      GuestVMManager gvmManager =
        GuestVMManagerFactory.getInstance().getGvmManager();
      vncUrl     = gvmManager.getVncUrlForGuestVM(gvm, type);
      emcred = gvmManager.getOVMCredential(gvm, type);
    }
  }


  public void launchVnc(String gvmName, String gvmType)
  {
    try
    {
      EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
      Connection conn = eCtx.getConnection();
      String emUser = eCtx.getEMUser();
      Locale locale = eCtx.getLocale();
      // Set before the work is run, using the connection, user and locale of the current execution
      // context.
      VirtualizationContext.setContext(conn, emUser, locale);
      SSAWork emwork = new SSAWork(gvmName, gvmType);
      EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER",emwork);
      String vncUrl = emwork.vncUrl;
      // A comparison result of 0 or more takes the new-window branch. For example, exactly "3.3.1"
      // compares as 0 and opens the window.
      if (isGreateOrEqual331(gvmName, gvmType))
      {
        StringBuffer script = new StringBuffer();
        // The URL is escaped because it is placed inside a single-quoted JavaScript string.
        script.append("window.open('").append(jsEscape(vncUrl.toString())).append( "', '_blank'," +
          " 'toolbar=yes,location=yes,scrollbars=yes,resizable=yes,height=750,width=850,top=0,left=0');");
        AdfUtil.addScript(script.toString());
      }
      else
      {
        // Both values come from the credential fetched in SSAWork. String.valueOf turns a missing
        // attribute into the text "null".
        String userName = String.valueOf(emwork.emcred.getAttributeValue("OVMUsername"));
        String password = String.valueOf(emwork.emcred.getAttributeValue("OVMPassword"));
        StringBuffer postRequest = new StringBuffer();
        postRequest.append("var url = \"" + jsEscape(vncUrl) + "\";");
        postRequest.append("var form = document.createElement('form');");
        postRequest.append("form.setAttribute('method', 'POST');");
        postRequest.append("form.setAttribute('action', url);");
        postRequest.append("var hiddenField = document.createElement('input');");
        postRequest.append("hiddenField.setAttribute('type', 'hidden');");
        postRequest.append("hiddenField.setAttribute('name', 'userId');");
        postRequest.append("hiddenField.setAttribute('value',\"" + jsEscape(userName) + "\" );");
        postRequest.append(" form.appendChild(hiddenField);");
        postRequest.append("var hiddenField2 = document.createElement('input');");
        postRequest.append("hiddenField2.setAttribute('type', 'hidden');");
        postRequest.append("hiddenField2.setAttribute('name', 'password');");
        postRequest.append("hiddenField2.setAttribute('value',\"" + jsEscape(password) + "\" );");
        postRequest.append("form.appendChild(hiddenField2);");
        // The form is attached to the document before submit. It posts the userId and password
        // fields to the VNC URL.
        postRequest.append("document.body.appendChild(form);");
        postRequest.append("form.submit();");
        AdfUtil.addScript(postRequest.toString());
      }
    }
    catch (Exception e)
    {
      // Any failure is printed and then shown as an error dialog. The exception's localized
      // message is used as both summary and detail, attached to "emT:inlineMsgParentLayout".
      e.printStackTrace(System.err);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(),e.getLocalizedMessage(), true,"emT:inlineMsgParentLayout");
    }
  }

  // Escapes a value for use inside a quoted JavaScript string literal
  private static String jsEscape(String value)
  {
    // A null value is returned unchanged.
    if (value == null)
      return null;
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      switch (c)
      {
        case '\\': sb.append("\\\\"); break;
        case '"':  sb.append("\\\""); break;
        case '\'': sb.append("\\'"); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        case '<':  sb.append("\\u003c"); break;
        case '>':  sb.append("\\u003e"); break;
        default:   sb.append(c);
      }
    }
    return sb.toString();
  }
  
  private boolean isGreateOrEqual331( String targetName, String targetType)
      throws Exception
  {
    boolean flag = false;
    // Any exception from the comparison propagates to the catch in launchVnc.
    if(VtServiceUtil.compareOVMManagerVersion(targetName, targetType,
      "3.3.1") >= 0)
    { 
      flag = true;
    }
    return flag;
  }

}
