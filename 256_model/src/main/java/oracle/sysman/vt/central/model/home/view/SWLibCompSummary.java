/*
 * Serializable row of six strings and one int instance count for a single component. Every field
 * is filled one at a time through setters after the empty constructor. Nothing is validated or
 * derived from other fields.
 */
package oracle.sysman.vt.central.model.home.view;

import java.io.Serializable;

/**
 * Bean class for ADF table to show the list of software library component
 */
public class SWLibCompSummary implements Serializable
{

	/**
	 * Stored as given through setUrn; no format is checked.
	 */
	private String m_urn;
	private String m_name;
	private String m_revision;
	private String m_location;
	private String m_type;
	/**
	 * Defaults to 0 until setNoOfInstances is called.
	 */
	private int m_noOfInstances;
	private String m_description;

	/**
	 * Leaves every string field null, so the getters return null until the matching setter runs.
	 */
	public SWLibCompSummary()
	{

	}

	public void setName(String name)
	{
		m_name = name;
	}

	public String getName()
	{
		return m_name;
	}

	public void setRevision(String revision)
	{
		m_revision = revision;
	}

	public String getRevision()
	{
		return m_revision;
	}

	public void setLocation(String location)
	{
		m_location = location;
	}

	public String getLocation()
	{
		return m_location;
	}

	public void setType(String type)
	{
		m_type = type;
	}

	public String getType()
	{
		return m_type;
	}

	public void setNoOfInstances(int noOfInstances)
	{
		m_noOfInstances = noOfInstances;
	}

	public int getNoOfInstances()
	{
		return m_noOfInstances;
	}

	public void setUrn(String urn)
	{
		m_urn = urn;
	}

	public String getUrn()
	{
		return m_urn;
	}

	public void setDescription(String description)
	{
		m_description = description;
	}

	public String getDescription()
	{
		return m_description;
	}
}
