/*
 * Holds a domain's name, numeric id and UUID as a mutable value. Equality and hashing use all
 * three fields.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

public class DomainData
{
	private String	domainName;
	/**
	 * Defaults to -1, which the one-argument constructor also passes when no id is given.
	 */
	private int		domainId			= -1;
	private String	domainUuid;

	public DomainData()
	{
	}

	public DomainData(String domainName)
	{
		init(domainName, -1, null);
	}

	public DomainData(String domainName, int domainId)
	{
		init(domainName, domainId, null);
	}

	public DomainData(String domainName, int domainId, String domainUuid)
	{
		init(domainName, domainId, domainUuid);
	}

	public void init(String domainName, int domainId, String domainUuid)
	{
		this.domainName = domainName;
		this.domainId = domainId;
		this.domainUuid = domainUuid;
	}

	public void setDomainName(String domainName)
	{
		this.domainName = domainName;
	}

	public String getDomainName()
	{
		return domainName;
	}

	public void setDomainId(int domainId)
	{
		this.domainId = domainId;
	}

	public int getDomainId()
	{
		return domainId;
	}

	public void setDomainUuid(String domainUuid)
	{
		this.domainUuid = domainUuid;
	}

	public String getDomainUuid()
	{
		return domainUuid;
	}

	@Override
	public boolean equals(Object o)
	{
		// instanceof checks for null
		if (!(o instanceof DomainData))
		{
			return false;
		}
		DomainData domain = (DomainData) o;
		// Each field must match, and null matches only null for the name and UUID.
		return isEquals(domainName, domain.domainName) && domainId == domain.domainId && isEquals(domainUuid, domain.domainUuid);
	}

	private boolean isEquals(Object current, Object newObj)
	{
		// Null-safe comparison: two nulls are equal, and a null never equals a non-null.
		return current == null ? newObj == null : current.equals(newObj);
	}

	@Override
	public int hashCode()
	{
		int result = 17;
		int oddPrime = 31;

		// Hashing mirrors equals over the same three fields. For example, a null name, id -1 and
		// null UUID hash to 31*(31*(31*17+0)-1)+0 = 506416.
		result = oddPrime * result + (domainName == null ? 0 : domainName.hashCode());
		result = oddPrime * result + domainId;
		result = oddPrime * result + (domainUuid == null ? 0 : domainUuid.hashCode());

		return result;
	}

	@Override
	public String toString()
	{
		// Only the name is shown. Two unequal instances can print the same text.
		return "Domain Name=" + domainName;
	}
}
