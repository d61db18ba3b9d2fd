/*
 * Holds the filters and paging for a component search as a mutable bean. The filters cover
 * optional text, maturity, state, and parent category values, plus two maps of extra property
 * filters, one for revisions and one for components. Every filter field starts null, while paging
 * starts at index 0 with a cap of 10 results. Setters store values as given, with no checks.
 * toString prints every field except the start index.
 */
package oracle.sysman.emgc.provision.component;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emgc.provision.URN;

@Deprecated
public class ComponentSearchCriteria
{
	private String _namePattern;
	private MaturityType _maturity;
	private StateType _state;
	private String _revision;
	private String _author;
	private String _productName;
	private String _productVersion;
	private String _type;
	private String _subType;
	private String _fileName;
	private String _vendor;
	private int _startIndex;
	private int _maxResults;
	private String _productType;
	private String _productFamily;
	private String _release;
	private String _platform;
	private String _language;
	private String _productId;
	private URN _parentCatigoryURN;

	/**
	 * Both maps are created empty along with each criteria object and are never reassigned, so
	 * their getters never return null. They are raw Maps keyed by property name.
	 */
	private Map _revParams = new HashMap();
	private Map _compParams = new HashMap();

	/**
	 * Paging defaults mean the search starts at index 0 and returns up to 10 results, unless
	 * setStartIndex or setMaxResults changes them.
	 */
	public ComponentSearchCriteria()
	{
		this._startIndex = 0;
		this._maxResults = 10;
	}

	public String getNamePattern()
	{
		return this._namePattern;
	}

	public void setNamePattern(String pattern)
	{
		this._namePattern = pattern;
	}

	public String getRevision()
	{
		return this._revision;
	}

	public void setRevision(String revision)
	{
		this._revision = revision;
	}

	public MaturityType getMaturity()
	{
		return this._maturity;
	}

	public void setMaturity(MaturityType maturity)
	{
		this._maturity = maturity;
	}

	public StateType getState()
	{
		return this._state;
	}

	public void setState(StateType state)
	{
		this._state = state;
	}

	public String getAuthor()
	{
		return this._author;
	}

	public void setAuthor(String author)
	{
		this._author = author;
	}

	public URN getParentCategoryURN()
	{
		return this._parentCatigoryURN;
	}

	public void setParentCategoryURN(URN parentCategoryURN)
	{
		this._parentCatigoryURN = parentCategoryURN;
	}

	public String getFileName()
	{
		return this._fileName;
	}

	public void setFileName(String name)
	{
		this._fileName = name;
	}

	public String getProductName()
	{
		return this._productName;
	}

	public void setProductName(String name)
	{
		this._productName = name;
	}

	public String getProductVersion()
	{
		return this._productVersion;
	}

	public void setProductVersion(String version)
	{
		this._productVersion = version;
	}

	public String getVendor()
	{
		return this._vendor;
	}

	public void setVendor(String vendor)
	{
		this._vendor = vendor;
	}

	public String getSubType()
	{
		return this._subType;
	}

	public void setSubType(String subType)
	{
		this._subType = subType;
	}

	public String getType()
	{
		return this._type;
	}

	public void setType(String type)
	{
		this._type = type;
	}

	/**
	 * The paging accessors are final, so subclasses cannot change how the start index and cap are
	 * read or stored. Neither setter checks its value, so zero or negative numbers are kept as
	 * given.
	 */
	public final int getStartIndex()
	{
		return _startIndex;
	}

	public final void setStartIndex(int startIndex)
	{
		this._startIndex = startIndex;
	}

	public final int getMaxResults()
	{
		return this._maxResults;
	}

	public final void setMaxResults(int maxResults)
	{
		this._maxResults = maxResults;
	}

	public void setProductType(String prodType)
	{
		this._productType = prodType;
	}

	public void setProductFamily(String prodFamily)
	{
		this._productFamily = prodFamily;
	}

	public void setRelease(String release)
	{
		this._release = release;
	}

	public void setPlatform(String platform)
	{
		this._platform = platform;
	}

	public void setLanguage(String language)
	{
		this._language = language;
	}

	public void setProductId(String productId)
	{
		this._productId = productId;
	}

	public String getProductType()
	{
		return this._productType;
	}

	public String getProductFamily()
	{
		return this._productFamily;
	}

	public String getRelease()
	{
		return this._release;
	}

	public String getPlatform()
	{
		return this._platform;
	}

	public String getLanguage()
	{
		return this._language;
	}

	public String getProductId()
	{
		return this._productId;
	}

	@Override
	public String toString()
	{
		// Null fields print as "null". The revision map is labelled "revParams" and the component
		// map "compRevParams". Since _startIndex is left out, two criteria that differ only in
		// start index print the same.
		StringBuffer buffer = new StringBuffer("ComponentSearchCriteria [").append("namePattern= ")
				.append(this._namePattern).append(",maturity=")
				.append(this._maturity).append(",state=")
				.append(this._state).append(",revision=")
				.append(this._revision).append(",author=")
				.append(this._author).append(",type=")
				.append(this._type).append(",subType=")
				.append(this._subType).append(",productName=")
				.append(this._productName).append(",productVersion=")
				.append(this._productVersion).append(",fileName=")
				.append(this._fileName).append(",vendor=")
				.append(this._vendor).append(",maxResults=")
				.append(this._maxResults).append(",productType=")
				.append(this._productType).append(",productFamily=")
				.append(this._productFamily).append(",release=")
				.append(this._release).append(",platform=")
				.append(this._platform).append(",language=")
				.append(this._language).append(",productId=")
				.append(this._productId).append(",parentCategoryURN=")
				.append(this._parentCatigoryURN).append(",revParams=")
				.append(this._revParams).append(",compRevParams=")
				.append(this._compParams).append("]");

		return buffer.toString();
	}

	/**
	 * Returns the live revision map, the one addCompRevParameter fills, not a copy. Changes made
	 * through it therefore show up in this criteria.
	 */
	public Map getCompRevParameters()
	{
		return this._revParams;
	}

	/**
	 * A second call with the same property name replaces the earlier value, and HashMap accepts
	 * null names and values.
	 */
	public void addCompRevParameter(String propertyName, String propertyValue)
	{
		this._revParams.put(propertyName, propertyValue);
	}

	/**
	 * Returns the live component map filled by addCompParameter, so edits through it change this
	 * criteria.
	 */
	public Map getCompParameters()
	{
		return this._compParams;
	}

	/**
	 * Follows the same replace-on-duplicate rule as addCompRevParameter, but writes to the
	 * component map.
	 */
	public void addCompParameter(String propertyName, String propertyValue)
	{
		this._compParams.put(propertyName, propertyValue);
	}
}
