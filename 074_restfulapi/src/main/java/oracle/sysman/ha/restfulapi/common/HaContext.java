/*
 * Keeps per-request state (repository connection, locale, user name and servlet request) in a
 * thread-local, so code on the same thread can read it without passing it along. setContext
 * installs a fresh instance, getContext reads it, and removeContext clears it. The clear must
 * happen at the end of each request, or a pooled thread would carry the context into later work.
 */
package oracle.sysman.ha.restfulapi.common;

import java.sql.Connection;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public class HaContext {
	private static final ThreadLocal<HaContext> _threadLocal = new ThreadLocal<HaContext>();

	//DB Connection
	private Connection _connection;

	// Locale from request
	private Locale _locale;

	// userName
	private String _userName;

	private String _contextId;

	private HttpServletRequest _httpRequest;


	private HaContext() {
	}

	public static void setContext(Connection connection, Locale locale,
			String userName,HttpServletRequest httpRequest) {
		HaContext context = new HaContext();
		context._connection = connection;
		context._locale = locale;
		context._userName = userName;
		context._httpRequest = httpRequest;
		_threadLocal.set(context);
	}

	public static HaContext getContext() {
		return _threadLocal.get();
	}

	/**
	 * A context counts as usable only if it exists and holds an open connection; any exception
	 * from isClosed counts as not set.
	 */
	public static boolean isContextSet() {
		HaContext ctx = _threadLocal.get();
		try {
			if (ctx == null) {
				return false;
			}

			Connection conn = ctx.getConnection();
			if (conn == null || conn.isClosed()) {
				return false;
			}

			return true;

		} catch (Exception e) {
			return false;
		}

	}

	public static void removeContext() {
		_threadLocal.remove();
	}

	public Connection getConnection() {
		return _connection;
	}

	public Locale getLocale() {
		return _locale;
	}

	public String getUserName() {
		return _userName;
	}

	public void setHttpRequest(HttpServletRequest _httpRequest) {
		this._httpRequest = _httpRequest;
	}

	public HttpServletRequest getHttpRequest() {
		return _httpRequest;
	}

}
