package oracle.sysman.sdkImpl.cat.regions.uimodel.utility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * A Helper class to retrive data required for UI from databse
 */
public class SPECUtility
{
	private static Logger m_log = Logger.getLogger(SPECUtility.class);
	private static String m_specMetric = null;

	/**
	 * Returns name of SPEC metric
	 * 
	 * @return
	 */
	public static String getSpec_metric()
	{
		// The value is read from the database once per class loader and then shared by every
		// caller and locale. Later changes to the stored parameter are not seen until the class is
		// loaded again.
		if (m_specMetric == null)
		{
			String value = getSpec_metric_value();
			if (value == null) return "";
			// added brackets to have metrics in brackets in all messages
			m_specMetric = "(" + value + ")";
		}

		return m_specMetric;
	}

	public static String getSpec_metric_usage()
	{
		ResourceBundle myResources = ResourceBundle.getBundle("oracle.sysman.sdkImpl.cat.regions.uimodel.SdkcatRegionsUiModelMsg",
				NLSUtil.getClientLocale());

		String adjustStr = myResources.getString("ADJUSTED_BY");
		// Unlike getSpec_metric, this result is not cached, so every call opens a bundle lookup
		// and runs the query again. A leading space and parentheses are added around the
		// adjusted-by label and the metric name.
		String retVal = " (" + adjustStr + getSpec_metric_value() + ")";
		return retVal;
	}

	/**
	 * Reads name of adjustment metric from database
	 * 
	 * @return
	 */
	private static String getSpec_metric_value()
	{
		PreparedStatement paramValueQuery = null;
		ResultSet resultSet = null;

		String spec_metric = null;
		try
		{
			Connection conn = EMSecurityContext.getConnection();
			if (conn != null)
			{
				paramValueQuery = conn.prepareStatement("select parameter_value from emct_source_type_param_values where parameter='spec_rate_metric_name' and source_type='spec'");
				resultSet = paramValueQuery.executeQuery();
				// The result of next() is ignored, so the query is expected to return exactly one
				// row. Only the first row is used.
				resultSet.next();
				spec_metric = resultSet.getString(1);
				// The reserved token in the stored name is replaced with the registered-trademark
				// sign before display.
				spec_metric = spec_metric.replace("<CAT_reserved>", "®");

			} else
			{
				throw new SQLException("Connection passed is null.");
			}
		} catch (SQLException e1)
		{
			// A failed query is only printed, so null is returned and callers receive the
			// concatenation with "null".
			System.err.println("SQLException: " + e1.getMessage());
		} finally
		{
			try
			{
				if (resultSet != null) resultSet.close();
			} catch (Exception e)
			{
			}
			;
			try
			{
				if (paramValueQuery != null) paramValueQuery.close();
			} catch (Exception e)
			{
			}
			;
		}

		return spec_metric;
	}

	/**
	 * Reads SPEC database last update date from repository
	 * 
	 * @return
	 */
	public static String getSpec_date()
	{
		PreparedStatement paramValueQuery = null;
		ResultSet resultSet = null;

		String spec_date = null;
		String retVal = null;
		try
		{

			Connection conn = EMSecurityContext.getConnection();
			if (conn != null)
			{
				paramValueQuery = conn
						.prepareStatement("select parameter_value from emct_source_type_param_values where parameter='spec_rate_lib_last_update_date' and source_type='spec'");
				resultSet = paramValueQuery.executeQuery();
				resultSet.next();

				spec_date = resultSet.getString(1);

				// The stored date is parsed as ISO year-month-day and shown in the client locale's
				// medium date style. For example, 2012-03-05 could appear as Mar 5, 2012 in an
				// English locale.
				DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", NLSUtil.getClientLocale());
				Date ret;
				try
				{
					ret = formatter.parse(spec_date);
					DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale());
					retVal = df.format(ret);

				} catch (ParseException pe)
				{

					// If the date text cannot be parsed, the stored text is returned as it is.
					pe.printStackTrace();
					retVal = spec_date;
				}

			} else
			{
				throw new SQLException("Connection passed is null.");
			}
		} catch (SQLException e1)
		{
			System.err.println("SQLException: " + e1.getMessage());
			retVal = "";
		} finally
		{

			try
			{
				if (resultSet != null) resultSet.close();
			} catch (Exception e)
			{
			}
			;
			try
			{
				if (paramValueQuery != null) paramValueQuery.close();
			} catch (Exception e)
			{
			}
			;
		}

		return retVal;
	}

	/**
	 * Builds Acknowledgement string
	 * 
	 * @return
	 */
	public static String getSpec_ack()
	{

		// Argument {0} is the formatted date and {1} is the bracketed metric name. The message
		// text for SPEC_ACKNOWLEDGEMENT must use those positions.
		Object[] replacement = { getSpec_date(), getSpec_metric() };
		return getFormattedMsg("SPEC_ACKNOWLEDGEMENT", replacement);
	}

	/**
	 * Construct uom or RangeExpression label and add to plan item name
	 * 
	 * @param KeyPart
	 * @return
	 */
	public static String getKeyPartName(String KeyPart)
	{
		// A null KeyPart throws a NullPointerException here. An empty KeyPart is returned as it
		// is, without being bracketed.
		if (KeyPart.equals("")) return KeyPart;
		String s = KeyPart;
		ResourceBundle myResources = ResourceBundle.getBundle("oracle.sysman.sdkImpl.cat.regions.uimodel.SdkcatRegionsUiModelMsg",
				NLSUtil.getClientLocale());
		try
		{
			// added brackets to have substitutions in brackets in all messages
			s = " (" + myResources.getString(KeyPart) + ")";
		} catch (Exception e)
		{
			// A key missing from the bundle is expected, and in that case KeyPart is returned
			// unchanged and without brackets.
			m_log.finest("getKeyPartName error.");
			//no exception or warning here is needed. Some keys do not need translation
		}

		return s;
	}

	/**
	 * Returns Formatted string (does replacement)
	 * 
	 * @param key
	 * @param replacements
	 * @return
	 */
	public static String getFormattedMsg(String key, Object[] replacements)
	{

		// This uses a different bundle and the execution-context locale, rather than NLSUtil's
		// client locale as the other methods here do.
		ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.cat.common.model.CatCommonModelMsg", EMExecutionContext
				.getExecutionContext().getLocale());
		return MessageFormat.format(rb.getString(key), replacements);

	}

}
