/*
 * Checked exception for AHF REST and job code. It carries an optional error code, message
 * parameters, detail text and HTTP status. When a code is set, getLocalizedMessage looks up the
 * code's name in the AHFServiceMsg bundle, using the caller's locale when one is known, and fills
 * in the parameters with MessageFormat. toJsonString wraps the code, that message and the detail
 * in an AHFRestError. Each constructor sets a different subset of fields, and an unset HTTP status
 * stays 0.
 */
package oracle.sysman.xa.common.ahf;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.xa.common.restfulapi.pojo.AHFRestError;

public class AHFException extends Exception {

	private String[]            m_params;
	private AHFErrorCode        m_errorCode;
	private String              m_errorDetail;
	private int                 m_httpCode;
	/**
	 * Loaded once at class initialization; a missing bundle makes loading the class fail.
	 */
	private static ResourceBundle  m_resBundle = ResourceBundle.getBundle("oracle.sysman.xa.common.ahf.rsc.AHFServiceMsg");

	/**
	 * Falls back to the cached default-locale bundle when there is no EM execution context or it
	 * has no locale.
	 */
	private static ResourceBundle getResBundle() {
		EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
		if (ctx == null || ctx.getLocale() == null) {
			return m_resBundle;
		}
		return ResourceBundle.getBundle("oracle.sysman.xa.common.ahf.rsc.AHFServiceMsg", ctx.getLocale());
	}
	
	@Override
	public String getLocalizedMessage() {
		// exceptions built from a plain message carry no error code
		if (m_errorCode == null) {
			return super.getLocalizedMessage();
		}
		ResourceBundle resBundle = getResBundle();
		if (m_params == null) {
			// getString throws MissingResourceException if the code's name is not a key in the
			// bundle.
			return resBundle.getString(m_errorCode.name());
		} else {
			// Each parameter fills its placeholder by position, so params {"target"} replace {0}
			// in the bundle text.
			return MessageFormat.format(resBundle.getString(m_errorCode.name()), (Object[])m_params);
		}
	}

	public AHFErrorCode getErrorCode() {
		return this.m_errorCode;
	}

	public String[] getParams() {
		return this.m_params;
	}

	public String getErrorDetail() {
		return this.m_errorDetail;
	}
	
	public int getHttpCode() {
		return this.m_httpCode;
	}

	public AHFException(String message) {
		super(message);
	}


	public AHFException(AHFErrorCode errorcode) {
		super(errorcode.name());
		this.m_errorCode = errorcode;
	}


	public AHFException(AHFErrorCode errorcode, String... params) {
		super(errorcode.name());
		this.m_errorCode = errorcode;
		this.m_params = params;
	}

	public AHFException(AHFErrorCode errorcode, int httpcode, String... params) {
		super(errorcode.name());
		this.m_errorCode = errorcode;
		this.m_httpCode = httpcode;
		this.m_params = params;
	}


	/**
	 * Because a code is set, getLocalizedMessage returns the bundle text, not this message; the
	 * message is still seen through getMessage.
	 */
	public AHFException(AHFErrorCode errorcode, String message, String errorDetail) {
		super(message);
		this.m_errorCode = errorcode;
		this.m_errorDetail = errorDetail;
	}

	public AHFException(AHFErrorCode errorcode, String errorDetail, int httpcode, String... params) {
		super(errorcode.name());
		this.m_errorCode = errorcode;
		this.m_errorDetail = errorDetail;
		this.m_httpCode = httpcode;
		this.m_params = params;
	}
	
	public String toJsonString() {
		// A null code is passed as null, and the message comes from getLocalizedMessage, so it is
		// localized when a code is set.
		AHFRestError error =  new AHFRestError(m_errorCode == null ? null : m_errorCode.name(), getLocalizedMessage(), m_errorDetail);
		return error.toString();
	}


	public AHFException(String message, String[] params) {
		super(message);
		this.m_params = params;
	}


	public AHFException(String message, String[] params, Throwable throwable) {
		// Delegates to the message-and-cause constructor and then sets params. With no code set,
		// getLocalizedMessage does not use them.
		this(message, throwable);
		this.m_params = params;
	}


	public AHFException(AHFErrorCode errorcode, String message, Throwable throwable) {
		super(message, throwable);
		this.m_errorCode = errorcode;
	}

	public AHFException(String message, Throwable throwable) {
		super(message, throwable);
	}

	public AHFException(Throwable throwable) {
		super(throwable);
	}

}
