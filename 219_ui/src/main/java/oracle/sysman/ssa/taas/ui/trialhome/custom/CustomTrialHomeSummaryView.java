/*
 * Streams the custom trial's result zip to the download response. It pulls a fresh stream from the
 * page-flow view model, copies it in 4 KB chunks and flushes, then closes the input in the finally
 * block. Any failure, whether opening, reading or closing, is logged and reported to the user as
 * an error popup.
 */
package oracle.sysman.ssa.taas.ui.trialhome.custom;

import java.io.InputStream;
import java.io.OutputStream;

import javax.faces.context.FacesContext;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

public class CustomTrialHomeSummaryView extends AbstractViewBean
{
	private static final Logger s_logger = Logger.getLogger(CustomTrialHomeSummaryView.class);

	@Override
	public Logger getLogger() {
		return s_logger;
	}

	public void downloadResultAction(FacesContext facescontext, OutputStream outputstream)
	{
		// Kept outside the try so the finally block can close whatever stream was obtained.
		InputStream is = null;

		try {
			is = CustomTrialHomeViewModel.getInstance().getResultFileStream();
			final int BUFFER_SIZE = 4096;
			byte buffer[] = new byte[BUFFER_SIZE];
			int count = 0;
			// Only the count bytes read are written, so a short final chunk is not padded with
			// stale buffer data.
			while ((count = is.read(buffer)) != -1) {
				outputstream.write(buffer, 0, count);

			}
			outputstream.flush();
		} catch (Exception e) {
			String errMsg = getMsg("TAAS_TRIALHOME_CUSTOM_SUMMARY_DOWNLOAD_ERROR_FAILED_OPEN_STREAM");
			s_logger.severe(errMsg, e);
			displayPopupMessage((String)null, AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"),
				errMsg);
		} finally {

			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					String errMsg = getMsg("TAAS_TRIALHOME_CUSTOM_SUMMARY_DOWNLOAD_ERROR_FAILED_CLOSE_STREAM");
					s_logger.severe(errMsg, e);
					displayPopupMessage((String)null, AdfUtil.MESSAGE_TYPE.ERROR, getMsg("TAAS_COMMON_ERROR_SUMMARY"),
						errMsg);
				}
			}
		}
	}

}
