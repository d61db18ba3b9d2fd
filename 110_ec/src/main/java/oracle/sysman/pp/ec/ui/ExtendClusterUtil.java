package oracle.sysman.pp.ec.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.pp.ec.ui.rb.ExtendClusterMsg;

import org.apache.log4j.Category;

/**
 * This class is a utility class to provide various utility functions.
 * 
 */
public class ExtendClusterUtil extends ProvCommonUtil {
	/**
	 * Constructor
	 */
	private ExtendClusterUtil() {
		
	}
	
	private static final Category LOGGER = Category
		    .getInstance(ExtendClusterUtil.class);

	/**
	 * Get the console path of the application.
	 */
	public static String getConsolePath(HttpServletRequest request) 
	{
		String contextPath = request.getContextPath();
		String servletPath = request.getServletPath();
		// Always ends with a slash so page names can be appended directly, e.g. "/em" + "/console"
		// gives "/em/console/".
		String cPath = contextPath + servletPath + "/";
		
		return cPath;
	}
	
	/**
	 * Get the Resource Bundle with NLS.
	 */
	public static ResourceBundle getResourceBundle(HttpServletRequest request) 
	{
		String baseName = ExtendClusterMsg.class.getName();
		ResourceBundle hpRB = NLSUtil.getBundle(baseName, request);
		
		return hpRB;
	}
	
	/**
	 * Form the URL path with parameters.
	 */
	public static String getURL(HttpServletRequest request, 
								String pageName, 
								Map props, 
								Map params) 
	{
	    String cPath = getConsolePath(request);
	    // The page path from URLUtil is appended after the console path's trailing slash.
	    String pageURL = cPath + URLUtil.getURL(pageName, props, params);
		    
		return pageURL;
	}
	
	/**
	 * Get connection from connection service
	 */
	public static Connection getConnection(HttpServletRequest request){
		// Returns null if the connection service throws SQLException; the error is only printed,
		// so callers must check for null.
		Connection conn = null;
		
		// getSession() creates a session if none exists.
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();
		String serviceName = ConnectionService.class.getName();
		ConnectionService connDataSrv = 
			(ConnectionService) ServiceUtil.getService(context, serviceName);
		
		try {
			conn = connDataSrv.getConnection(request);
		} catch (SQLException se) {
			se.printStackTrace();
		}
		
		return conn;
	}
	
	
	/**
	 * This is a service that emulates the php implode method. It takes a list of
	 * strings and combines them into a single string. The delimiter is added
	 * between the list items. If the list is null then null is returned.
	 * 
	 * @param arrList
	 *            List of strings to be imploded into one string
	 * @param sDele
	 *            Delimiter used in "imploding" the list of strings
	 * @return String of imploded strings
	 */
	public static String implodeList(List arrList, String sDele) {
		LOGGER.debug("List of strings to be imploded: " + arrList);
		LOGGER.debug("Delimiter for implode: " + sDele);

		// Null list gives null; an empty list gives "" because the loop below is skipped.
		String v_sRetVal = (null != arrList) ? "" : null;

		if (arrList != null) {
			int numElems = arrList.size();
			if (numElems > 0) {
				StringBuffer sOneString = new StringBuffer();
				if (sDele == null) {
					sDele = "";
				}

				// Every element but the last is followed by the delimiter, and null elements
				// become empty slots, e.g. [a, null, b] with "," gives "a,,b".
				for (int i = 0; i < (numElems - 1); i++) {
					if (null != arrList.get(i)) {
						sOneString.append(arrList.get(i));
					}
					sOneString.append(sDele);
				}
				if (null != arrList.get(numElems - 1)) {
					sOneString.append(arrList.get(numElems - 1));
				}
				v_sRetVal = sOneString.toString();
			}
		}

		LOGGER.debug("Imploded string list: " + v_sRetVal);
		return v_sRetVal;
	}
	
	/**
	 * This is a service that emulates the php explode method. It takes a given
	 * string and returns a list of strings that were seperated by sDele. If
	 * sDele is null or empty then " " is used as a delimiter. Each separated
	 * piece is trimmed of whitespace.
	 * 
	 * @param str
	 *            list of strings
	 * @param sDele
	 *            Delimiter used in "exploding" the list of strings
	 * @return List of strings that were seperated by the delimiter
	 */
	public static List explodeStr(String str, String sDele) {
		LOGGER.debug("String list to be exploded: " + str);
		LOGGER.debug("Delimiter for explode: " + sDele);

		String v_sDelim = null;

		// Null or empty delimiter falls back to a single space; an empty one would otherwise never
		// advance the loop.
		if ((null != sDele) && (!sDele.equals(""))) {
			v_sDelim = sDele;
		} else {
			v_sDelim = " ";
		}

		int v_iDelimLen = v_sDelim.length();
		List v = new ArrayList();
		int index = -1;
		// Null input is treated as empty and yields an empty list.
		String v_str = (null != str) ? str : "";
		while (0 < v_str.length()) {
			index = v_str.indexOf(v_sDelim, 0);
			String sOne = (-1 == index) ? v_str : v_str.substring(0, index);
			sOne = sOne.trim();
			v.add(sOne);
			// A trailing delimiter adds no empty last piece, since the loop ends on the empty
			// remainder: "a,b," gives [a, b], but ",a" gives ["", a].
			v_str = (-1 == index) ? "" : (v_str.substring(index + v_iDelimLen));
		}
		LOGGER.debug("Exploded list of strings: " + v);
		return v;
	}
	
	/**
	 * Creates a String array with the same size as the given vector.
	 * @param vect Vector - vector whose size is used for the array
	 * @return String[] - array of the vector's size
	 */
	public static String [] vect2sarr(Vector vect) {
		// Only the size is copied; the array's elements are all null. A null vector throws
		// NullPointerException.
		int numElems = vect.size();
		String[] sarr = new String[numElems];

		return sarr;
	}
	
	
}
