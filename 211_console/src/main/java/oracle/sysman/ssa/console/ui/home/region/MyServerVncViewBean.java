/*
 * Opens a browser VNC console for the first selected guest VM. launchVnc binds a virtualization
 * context, then runs an SSAWork unit as the cloud engine user to fetch the console URL and the VM
 * manager credentials. It then queues client JavaScript: a plain window.open when the VM's manager
 * is version 3.3.1 or later, otherwise a hidden-form POST that carries the user name and password.
 * Each value placed into the script goes through escapeJs, and the context is removed in a finally
 * block whether or not the launch succeeded.
 */
package oracle.sysman.ssa.console.ui.home.region;

import java.sql.Connection;
import java.util.List;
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
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class MyServerVncViewBean
{

    public MyServerVncViewBean()
    {
    }

    /**
     * Only the first element of the list is used, and a null or empty list does nothing. Any error
     * is printed and shown in an inline error dialog.
     */
    public void launchVnc(List selectedTargets)
    {

        if (!SSAModelUtil.isEmpty(selectedTargets)) {

            ((SSATarget) selectedTargets.get(0)).getTargetGuid();
            String gvmName = ((SSATarget) selectedTargets.get(0)).getTargetName();
            String gvmType = ((SSATarget) selectedTargets.get(0)).getTargetType();

            EMExecutionContext eCtx;

            try {

                eCtx = EMExecutionContext.getExecutionContext();

                Connection conn = eCtx.getConnection();
                String emUser = eCtx.getEMUser();
                Locale locale = eCtx.getLocale();

                VirtualizationContext.setContext(conn, emUser, locale);

                // doWork returns nothing, so the work object's fields carry the URL and credential
                // back out after doWorkAsUser runs it under the given user.
                SSAWork emwork = new SSAWork(gvmName, gvmType);
                EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", emwork);
                String vncUrl = emwork.vncUrl;

                // Newer managers get the URL opened directly in a new window. Older ones receive
                // the credentials by POST.
                if(isGreaterOrEqual331(gvmName, gvmType)){
                    StringBuffer script = new StringBuffer();
                    final String scriptDelimiter = "', '";
                    // The escaped URL is placed inside single quotes, which is why escapeJs also
                    // escapes single quotes.
                    script.append("window.open('").append(escapeJs(vncUrl.toString()))
                    .append(scriptDelimiter)
                    .append("_blank")
                    .append(scriptDelimiter)
                    .append("toolbar=yes,")
                    .append("location=yes,")
                    .append("scrollbars=yes,")
                    .append("resizable=yes,")
                    .append("height=750,")
                    .append("width=850,")
                    .append("top=0,")
                    .append("left=0");
                    script.append("');");
                    AdfUtil.addScript(script.toString());
                }
                else{
                // String.valueOf turns a missing attribute into the text "null" instead of
                // throwing.
                String userName = String.valueOf(emwork.emcred.getAttributeValue("OVMUsername"));
                String password = String.valueOf(emwork.emcred.getAttributeValue("OVMPassword"));
                StringBuffer postRequest=new StringBuffer();

                // Builds a form that targets the console URL, adds hidden userId and password
                // fields, attaches the form to the page and submits it. The values therefore
                // travel in a POST body rather than in the URL.
                postRequest.append("var url = \"" + escapeJs(vncUrl) + "\";");
                postRequest.append("var form = document.createElement('form');");
                postRequest.append("form.setAttribute('method', 'POST');");
                postRequest.append("form.setAttribute('action', url);");
                postRequest.append("var hiddenField = document.createElement('input');");
                postRequest.append("hiddenField.setAttribute('type', 'hidden');");
                postRequest.append("hiddenField.setAttribute('name', 'userId');");
                postRequest.append("hiddenField.setAttribute('value',\"" + escapeJs(userName) + "\" );");
                postRequest.append(" form.appendChild(hiddenField);");

                postRequest.append("var hiddenField2 = document.createElement('input');");
                postRequest.append("hiddenField2.setAttribute('type', 'hidden');");
                postRequest.append("hiddenField2.setAttribute('name', 'password');");
                postRequest.append("hiddenField2.setAttribute('value',\"" + escapeJs(password) + "\" );");
                postRequest.append("form.appendChild(hiddenField2);");

                postRequest.append("document.body.appendChild(form);");
                postRequest.append("form.submit();");

                AdfUtil.addScript(postRequest.toString());
            }
        }catch (Exception e) {
            e.printStackTrace(System.err);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(),e.getLocalizedMessage(),true,"emT:inlineMsgParentLayout");
        }finally {

            // Runs on success and failure alike, so the context bound above does not stay on the
            // thread.
            VirtualizationContext.removeContext();

        }


        }



    }

    // Escapes a value for use inside a quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Null passes through unchanged. Each character is handled once, so backslashes added for
        // other characters are never escaped again. For example, a"b<c becomes a\"b\x3Cc, and
        // writing '<' as \x3C keeps any "</" sequence out of the emitted script text.
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\x3C"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * A compareOVMManagerVersion result of zero or more means the manager hosting the VM is at
     * version 3.3.1 or later. Exceptions propagate to launchVnc's handler.
     */
    private boolean isGreaterOrEqual331(String targetName, String targetType)throws Exception {

        boolean flag = false;
        //get the version of the ovm manager on which the gvm resides.

        if (VtServiceUtil.compareOVMManagerVersion(targetName, targetType, "3.3.1") >= 0) {
             flag = true;
        }

        return flag;

    }

   /**
    * doWork must run before vncUrl and emcred are read. Both stay null until it does.
    */
   private class SSAWork implements EMWork {


        EMCredential emcred = null;
        String vncUrl = null;
        String gvm;
        String type;

        SSAWork(String gvmName, String gvmType) {
            gvm = gvmName;
            type = gvmType;
        }

        @Override
        public void doWork() throws Exception  {

            GuestVMManager gvmManager = GuestVMManagerFactory.getInstance().getGvmManager();
            // The URL and the credential are fetched separately for the same VM name and type.
            vncUrl = gvmManager.getVncUrlForGuestVM(gvm, type);
            emcred = gvmManager.getOVMCredential(gvm, type);

        }

    }
}
