package oracle.sysman.emgc.provision.impl.assignment;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnFactory;
import oracle.sysman.emgc.provision.UrnRsrc;

/**
 * Factory that constructs {@link AssignmentURN}s given either the components of a URN or the GUID
 * of an assignment.
 */
public class AssignmentURNFactory implements UrnFactory
{
	private static final AssignmentURNFactory INSTANCE = new AssignmentURNFactory();

	private AssignmentURNFactory()
	{
	}

	/**
	 * Returns the singleton instance of {@link AssignmentURNFactory}.
	 */
	public static final AssignmentURNFactory getInstance()
	{
		return INSTANCE;
	}

	/**
	 * Returns a new {@link AssignmentURN} given the GUID of the assignment.
	 */
	public static final AssignmentURN newAssignmentURN(String assignment_guid) throws UrnException
	{
		return new AssignmentURN(assignment_guid);
	}

	/**
	 * @see oracle.sysman.emgc.provision.UrnFactory#fromFields(UrnRsrc, java.lang.String[])
	 */
	@Override
	public URN fromFields(UrnRsrc urnType, String[] fields) throws UrnException
	{
		if (UrnRsrc.URN_ASSIGNMENT_TYPE.equals(urnType))
		{
			return new AssignmentURN(fields);
		}
		throw new UrnException(ProvisionRsrc.ERR_INVALID_FIELD_VALUE, new Object[] {
				URN.URN_TYPE_FIELD, UrnRsrc.URN_ASSIGNMENT_TYPE, urnType });
	}

	/**
	 * @see oracle.sysman.emgc.provision.UrnFactory#fromGuid(UrnRsrc, java.lang.String)
	 */
	@Override
	public URN fromGuid(UrnRsrc urnType, String guid) throws UrnException
	{
		if (UrnRsrc.URN_ASSIGNMENT_TYPE.equals(urnType))
		{
			return new AssignmentURN(guid);
		}
		throw new UrnException(ProvisionRsrc.ERR_INVALID_FIELD_VALUE, new Object[] {
				URN.URN_TYPE_FIELD, UrnRsrc.URN_ASSIGNMENT_TYPE, urnType });
	}
}
