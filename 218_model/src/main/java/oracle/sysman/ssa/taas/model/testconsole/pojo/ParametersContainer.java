package oracle.sysman.ssa.taas.model.testconsole.pojo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * The ParametersContainer class is a container for a hashMap of the parameters that a test can have.
 * This class provides the getters and setters for the parameters.
 *
 */
public class ParametersContainer
{
	/**
	 * Keyed by Parameter.getName(), so a later parameter with the same name replaces an earlier
	 * one.
	 */
	private Map<String, Parameter> mapOfParams = new HashMap<String, Parameter>();

	public ParametersContainer(final Properties props)
	{
		// stringPropertyNames() also takes in keys from the default Properties and skips entries
		// whose key or value is not a String.
		Set<String> keys = props.stringPropertyNames();
		if (keys != null)
		{
			for (String key : keys)
			{
				String val = props.getProperty(key);
				Parameter param = new Parameter(key, val);
				mapOfParams.put(param.getName(), param);
			}
		}
	}

	/**
	 * Generate a list of arguments from the taasProp value
	 * 
	 * @param taasPropVal the taasProp value
	 */
	public ParametersContainer(final String taasPropVal)
	{
		// A null or empty value leaves the container empty.
		if (taasPropVal != null && !"".equals(taasPropVal))
		{
			// One parameter per line; StringTokenizer skips empty tokens, so blank lines and a
			// trailing newline add nothing.
			StringTokenizer tokens = new StringTokenizer(taasPropVal, "\n");
			while (tokens.hasMoreTokens())
			{
				String line = tokens.nextToken();
				Parameter param = new Parameter(line);
				mapOfParams.put(param.getName(), param);
			}
		}
	}

	/**
	 * Get the list of Custom parameters for the test
	 * 
	 * @return the list of custom parameters
	 */
	public List<Parameter> getCustomParameters()
	{
		// Returns a fresh copy in HashMap order, so adding or removing entries here does not
		// change the container.
		return new ArrayList<Parameter>(mapOfParams.values());
	}

	/**
	 * Set the value of custom parameters
	 * 
	 * @param name
	 *            of the parameter
	 * @param value value of the parameter
	 */
	public void setCustomParameters(final String name, final String value)
	{
		Parameter param = mapOfParams.get(name);
		// Unknown names and parameters that are not configurable are silently ignored.
		if (param != null && param.isConfigurable())
		{
			param.setValue(value);
		}
	}

	/**
	 * Convert the parameter to a string that can be stored in the taasProp of
	 * the test,
	 * 
	 * @return string containing serialized information of custom parameters
	 */
	public String toTaasPropValue()
	{
		// Stays null when there are no parameters, rather than becoming an empty string.
		String arg = null;
		Collection<Parameter> params = getCustomParameters();
		if (params != null && params.size() != 0)
		{
			StringBuffer buff = new StringBuffer();
			for (Parameter param : params)
			{
				buff.append(param.toHexString());
				buff.append("\n");
			}
			// Drops the trailing newline, so "a\nb\n" becomes "a\nb", the format the String
			// constructor splits again.
			buff.deleteCharAt(buff.length() - 1);
			arg = buff.toString();
		}
		return arg;
	}
}
