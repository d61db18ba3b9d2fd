/*
 * Builds and carries a job-scoped error for OLV operations: an error code, its parameters, a job
 * name and an OLVBean. The message text comes from the EMOLVCommunicationErrorCodes constant named
 * ERROR_CODE_<code>. It is filled in with MessageFormat and prefixed with the job name. The code
 * and parameter setters and the fix methods rebuild it. The fix methods put values into "?"
 * placeholders but keep the original job name and parameters, so they can be applied again with
 * other values. The throw and wrap methods turn the current code and message into
 * EMOLVCommunicationServiceException instances.
 */
package oracle.sysman.vt.olvintegrationcore.pojo;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.beans.OLVBean;

public class EmOlvErrCtx {
	int errCode;
	String errMsg;
	OLVBean olvBean;
	String origJobName;
	String jobName;
	String[] origErrParams;
	String[] errParams;
	Logger _logger;

	EmOlvErrCtx(int errCode, String jobName, OLVBean olvBean, String... errParams) {
		super();
		this.errCode = errCode;
		// A null job name becomes the empty string, giving messages that start "Job '': ".
		this.jobName = this.origJobName = jobName == null ? "" : jobName;
		this.origErrParams = errParams;
		// Both fields share one array until fixParams gives errParams its own copy.
		this.errParams = errParams;
		// A null bean is replaced by an empty OLVBean here and in setOlvBean, so getOlvBean never
		// returns null.
		if (olvBean == null) {
			this.olvBean = new OLVBean();
		} else {
			this.olvBean = olvBean;
		}
		this._logger = LoggerFactory.getLogger(AbstractCoreManager.class);
		// Builds errMsg at once, so the getters and throw methods work right after construction.
		this.setErrMsg(errCode, errParams);
	}

	public String createErrMsg(int errCode, String... errParams) {
		try {
			// the message format is looked up by name from the ERROR_CODE_<n> constants
			Class cls = EMOLVCommunicationErrorCodes.class;
			Field errMsgNameField = cls.getDeclaredField("ERROR_CODE_" + errCode);
			String msgFormatSpecifier = (String) errMsgNameField.get(0);
			MessageFormat msgFormat = new MessageFormat(msgFormatSpecifier, Locale.ENGLISH);
			// For a format "VM {0} failed on {1}" and params {"vm1","h2"}, this returns "VM vm1
			// failed on h2"; when params are fewer than placeholders, the {n} text is left as is.
			return msgFormat.format(errParams, new StringBuffer(), null).toString();
		} catch (Exception e) {
			// Any failure, such as no ERROR_CODE_<n> field, falls back to the raw params: code 7
			// with {"a","b"} gives Couldn't create err msg for EMOLVCommunicationErrorCodes.7 {
			// "a", "b" }.
			StringBuffer sb = new StringBuffer(
					"Couldn't create err msg for EMOLVCommunicationErrorCodes." + errCode + " { ");
			for (Object s : errParams) {
				sb.append(("\"" + s + "\", "));
			}
			String ss = sb.toString();
			// Cuts the last two characters, which are the final ", " separator, or the "{ " itself
			// when there are no params, then closes the brace.
			return ss.length() > 2 ? sb.toString().substring(0, ss.length() - 2) + " }" : "";
		}
	}

	public EMOLVCommunicationServiceException getContextualException() {
		return new EMOLVCommunicationServiceException(errCode, errMsg);
	}

	public EMOLVCommunicationServiceException wrapException(Exception e) {
		// Puts the cause's message on a new line after errMsg and keeps the cause for its stack
		// trace.
		return new EMOLVCommunicationServiceException(errCode, errMsg + "\n" + e.getMessage(), e );
	}

	public EMOLVCommunicationServiceException getPiggybackException(EMOLVCommunicationServiceException parentEmce, EMOLVCommunicationServiceException childEmce) {
		return new EMOLVCommunicationServiceException(parentEmce.getErrorCode(), parentEmce.getDescription(), childEmce);
	}

	public void throwNestedException(int errCode, String... errParams)
			throws EMOLVCommunicationServiceException {
		// The inner exception gets the given code and its formatted message without the job
		// prefix; it is then wrapped under this context's code and job-prefixed message.
		throw wrapException(
				new EMOLVCommunicationServiceException(errCode, this.createErrMsg(errCode, errParams)));
	}

	public void throwException() throws EMOLVCommunicationServiceException {
		throw getContextualException();
	}

	public void throwException(Exception e) throws EMOLVCommunicationServiceException {
		throw wrapException(e);
	}

	public void throwException(EmOlvErrCtx emOlvErrCtx) throws EMOLVCommunicationServiceException {
		// The other context's exception becomes the cause of one that carries this context's code
		// and message.
		throwException(emOlvErrCtx.getContextualException());
	}

	/**
	 * Starting from origJobName, each non-null replacement fills the next "?" placeholder in
	 * turn, so the replacements accumulate.
	 */
	public void fixJobName(String... wildCardReplacements) {
		String tokenToReplace = "\\?";
		// A null array leaves jobName unchanged but still rebuilds the message.
		if (wildCardReplacements != null) {
			this.jobName = origJobName;
			for (String replacement : wildCardReplacements) {
				if (replacement != null) {
					// From "Start ? on ?", the replacements "vm1" and "h2" give "Start vm1 on h2";
					// replacement text is read as regex replacement text, so a $ or backslash in
					// it has special meaning.
					this.jobName = jobName.replaceFirst(tokenToReplace, replacement);
				}
			}
		}
		this.setErrMsg(errCode, errParams);
	}

	public void fixParams(String... wildCardReplacements) {
		String tokenToReplace = "\\?";
		if (wildCardReplacements != null) {
			// Works on a copy, so repeated calls start again from the unfilled parameters and
			// origErrParams keeps its "?" marks.
			errParams = origErrParams == null ? null : origErrParams.clone();
			for (String replacement : wildCardReplacements) {
				// Each replacement fills the first remaining "?" in every parameter: params {"? on
				// ?", "?"} with "a" and "b" become {"a on b", "a"}.
				for (int i = 0; i < errParams.length; i++) {
					if (replacement != null) {
						errParams[i] = errParams[i].replaceFirst(tokenToReplace, replacement);
					}
				}
			}
		}
		this.setErrMsg(errCode, errParams);
	}

	public void fixJobNameAndParams(String... wildCardReplacement) {
		fixJobName(wildCardReplacement);
		fixParams(wildCardReplacement);
	}

	public String getJobName() {
		return jobName;
	}

	public OLVBean getOlvBean() {
		return olvBean;
	}

	public int getErrCode() {
		return errCode;
	}

	public String[] getErrParams() {
		return errParams;
	}

	public String getErrMsg() {
		return errMsg;
	}

	/**
	 * Resets both the current and the original name, but errMsg keeps the old name until the next
	 * rebuild.
	 */
	public void setJobName(String jobName) {
		this.jobName = this.origJobName = jobName == null ? "" : jobName;
	}

	public void setOlvBean(OLVBean olvBean) {
		if (olvBean == null) {
			this.olvBean = new OLVBean();
		} else {
			this.olvBean = olvBean;
		}
	}

	public void setErrMsg(int errCode, String[] errParams) {
		this.errMsg = "Job '" + jobName + "': " + createErrMsg(errCode, errParams);
	}

	/**
	 * Only the message changes: the list is joined into one parameter, so ["a","b"] becomes
	 * "[a,b,]", while errParams and origErrParams keep their old values.
	 */
	public void setErrParams(List<String> strings) {
		String ss = "[";
		for (String s : strings) {
			ss += s + ",";
		}
		ss += "]";
		setErrMsg(errCode, new String[] { ss });
	}

	/**
	 * Both fields point to the same array, so a later fixParams copies from these values.
	 */
	public void setErrParams(String... errParams) {
		this.origErrParams = errParams;
		this.errParams = errParams;
		setErrMsg(errCode, errParams);
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
		this.setErrMsg(errCode, errParams);
	}

	public void setErrInfo(int errCode, String... errParams) {
		// setErrCode rebuilds the message with the old parameters, then setErrParams rebuilds it
		// with the new ones.
		setErrCode(errCode);
		setErrParams(errParams);
	}

	public void setErrInfo(int errCode, List<String> strings) {
		setErrCode(errCode);
		setErrParams(strings);
	}

}
