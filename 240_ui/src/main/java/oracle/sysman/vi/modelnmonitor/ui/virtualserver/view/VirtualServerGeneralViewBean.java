/*
 * Streams VNC launch content for a virtual server to a response output stream. launchVnc reads the
 * target name, type and site from the page-flow data bean. It looks up the site's endpoint URL and
 * the server's NimbulaID as target properties and fetches the site's preferred credential. It then
 * asks a ResourceManager built on that endpoint for the "instancevnc" content and writes the
 * result as UTF-8. Nothing is written when the name, type or site is null or empty, and any
 * exception is only logged.
 */
package oracle.sysman.vi.modelnmonitor.ui.virtualserver.view;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.sql.Connection;

import javax.faces.context.FacesContext;

import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.virtualserver.model.VirtualServerGeneralDatabean;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class VirtualServerGeneralViewBean {

	private static final Logger _logger = Logger
	.getLogger(VirtualServerGeneralViewBean.class);

	/**
	 * The bean is resolved from pageFlowScope on every call, so each call reads whichever bean the
	 * current page flow holds; the cast throws if another type is stored under that name.
	 */
	public VirtualServerGeneralDatabean getModel(){
		return (VirtualServerGeneralDatabean) AdfUtil.resolveVariable(
				"pageFlowScope.virtualServerGeneralDataBean");
	}


	public void launchVnc(FacesContext facesContext, OutputStream out) {
		try 
		{
			String targetName = getModel().getTargetName();
			String targetType = getModel().getTargetType();

			// Empty strings are treated like null, and in either case nothing is written to the
			// stream.
			if (null != targetName && !targetName.equals("") && null != targetType && !targetType.equals("")) 
			{
				String siteName = getModel().getSiteName();
				if (null != siteName && !siteName.equals(""))
				{
					Connection conn = EMExecutionContext.getExecutionContext().getConnection();
					// Both lookups share one connection: the endpoint is read from the site target
					// and the instance ID from the virtual server target.
					String endpointUrl = 
						SdkViTargetUtil.getTargetProperty(siteName, "oracle_nimbula_site", "NimbulaEndpointUrl", conn);
					String nimbulaID = 
						SdkViTargetUtil.getTargetProperty(targetName, "oracle_si_virtual_server", "NimbulaID", conn);					
					/*
					 * Use the Site's preferred credential to launch the VNC Console
					 */		
					EMCredentialInfo credInfo = ViServiceUtil.getPreferredCredentialInfo(siteName, "oracle_nimbula_site", ResourceManager.Type.Nimbula);
					ViCredential viCred = null;
					if (credInfo != null) {
						viCred = ViServiceUtil.getCredentialsFromGuid(siteName, "oracle_nimbula_site", credInfo.getCredentialGuid());	
					} 
					
					ResourceManager.Credential credential =
						new ResourceManager.Credential(viCred.getUserName(), viCred.getPassword());
					
					// URI.create throws IllegalArgumentException for a null or malformed endpoint
					// string, and the catch below logs it.
					ResourceManager rm =
						ResourceManager.getResourceManager(ResourceManager.Type.Nimbula, 
								null, URI.create(endpointUrl), ResourceManager.Context.OMS);
				
					String jnlpFileContent =
						rm.getResourceContent("instancevnc", nimbulaID, credential);

					// The writer is flushed but not closed, so the output stream stays open for
					// its owner.
					OutputStreamWriter w = new OutputStreamWriter(out, "UTF-8");
					w.write(jnlpFileContent);
					w.flush();
				} 
			}
			
		} catch (Exception e) {
			_logger.severe("Error launching VNC Console", e);
		}
	}
}
