package oracle.sysman.emfa.view.scaleOut;

import java.util.Date;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.core.job.procedure.ui.ProcedureUIManager;

public class ScaleOutViewUtil {
	
	/**
	 * This procedure type filters both the activity page and the execution lookup in this class.
	 */
	public static final String FA_SCALEOUT_PROCEDURE_TYPE = "FAScaleOutDP_TYPE";

	/**
	  * @return A URL which points to the Procedure Activity page filtered for procedures
	  *         of type FAScaleOutDP_TYPE.
	*/
	public static String getProcedureActivityURL() {
		FacesContext ctx = FacesContext.getCurrentInstance();
		ServletContext servletContext = (ServletContext) ctx.getExternalContext().getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.getExternalContext().getRequest();
		ProcedureManagerFactory procedureManagementFactory = ProcedureManagerFactory.instance(ProvCommonUtil
				.getConnection(request));

		ProcedureUIManager procedureUIManager = procedureManagementFactory.getUIManager();
		String url = procedureUIManager.getProcedureActivityURL(FA_SCALEOUT_PROCEDURE_TYPE,	servletContext);
		return url;
	}
	
	/**
	 * Finds the most recently created procedure execution matching the given prefix.
	 * @return The execution tracking URL of that execution, or the Procedure Activity URL
	 *         if none is found or the lookup fails.
	 */
	public static String getProcedureActivityURL(String prefix) {

		FacesContext ctx = FacesContext.getCurrentInstance();
		ServletContext servletContext = (ServletContext) ctx.getExternalContext().getContext();
		HttpServletRequest request = (HttpServletRequest) ctx.getExternalContext().getRequest();
		ProcedureManagerFactory procedureManagementFactory = ProcedureManagerFactory.instance(ProvCommonUtil
				.getConnection(request));

		ProcedureUIManager procedureUIManager = procedureManagementFactory.getUIManager();
		String url = procedureUIManager.getProcedureActivityURL(FA_SCALEOUT_PROCEDURE_TYPE,	servletContext);

		ProcedureManager procedureManager = procedureManagementFactory.getManager();
		List<ProcedureExecutionInfo> procExecInfos = null;
		// A PAFException anywhere in the lookup leaves url as the activity URL set above, so the
		// caller always gets a URL back.
		try {
			// Only the prefix filter is given; the other criteria are passed as null.
			procExecInfos = procedureManager.getProcedureExecutionInfos(null, null, null, prefix, null);
			Date maxDate = null;
			int max = -1;
			for (int i = 0; i < procExecInfos.size(); i++) {
				ProcedureExecutionInfo pInfo = procExecInfos.get(i);
				Date createdDate = pInfo.getCreatedOn();
				// Strict after() means that on equal creation dates the earlier list position
				// wins. Example: two executions both created at 10:00 keep index 0.
				if (maxDate == null || createdDate.after(maxDate)) {
					maxDate = createdDate;
					max = i;
				}
			}
			// The loop above already called size() on the list, so a null list throws before this
			// check. Here only the empty case matters, and then the activity URL from above is
			// kept.
			if (procExecInfos != null && procExecInfos.size() > 0) {
				// Index 0 is the earliest entry only when every created date is null, since a null
				// date never sets maxDate; the list is non-empty whenever this line runs.
				String executionGuid = procExecInfos.get(max).getGUID();
                url = procedureManagementFactory.getUIManager().getExecutionTrackingURL(executionGuid,
						servletContext);//Create the URL for viewing this execution + artifacts
			}
		} catch (PAFException e) {
			// fall back to the Procedure Activity URL
		}
        return url;
	}
	
	/**
	 * Get the parent directory of directory
	 * Determines the parent directory of an absolute directory file path of any & or both Unix & Windows Semantics
	 * @param directory The absolute path of the directory to get the parent of
	 * @return The parent directory of a given directory path. null if directory is null.
	 */
	public static String getParentDirectory(String directory) {
		String parentDirectory = null;
		
		if (directory != null) {
			int index = -1;
			int slashIndex = -1;
			int backSlashIndex = -1;
			
			//First remove any trailing file separators.
			//This allows the possibility to pass in 
			//"/u01/app/dir/" and still get "/u01/app"
			directory = directory.trim();
			// Length is checked first, so a string made only of separators ends up empty rather
			// than failing in substring.
			while (directory.length()>0 &&
				   (directory.substring(directory.length()-1).equals("/") ||
					directory.substring(directory.length()-1).equals("\\")))
			{
				directory = directory.substring(0,directory.length()-1);
			}
			
			
			if (directory.contains("/")) {
				slashIndex = directory.lastIndexOf("/");
			}
			if (directory.contains("\\")) {
				backSlashIndex = directory.lastIndexOf("\\");
				
			}
			//Get the highest of both file separator indexes
			index = (slashIndex >= backSlashIndex)?slashIndex:backSlashIndex;
			
			// With no separator, the trimmed input is returned unchanged. Example: "dir" gives
			// "dir", and "///" gives "".
			if (index >=0) {
				// A separator at position 0 marks a root, so it is kept. Example: "/u01" gives
				// "/", not an empty string.
				if (index == 0) index++;
				directory = directory.substring(0, index);
			}
			
			
			//Remove any trailing file separators
			while (directory.length()>1 &&
					   (directory.substring(directory.length()-1).equals("/") ||
						directory.substring(directory.length()-1).equals("\\")))
				{
					directory = directory.substring(0,directory.length()-1);
				}
			
			parentDirectory = directory;
		}
		
		return parentDirectory;
	}
			
}
