/*
 * Builds staging service and staging storage URNs, either directly from a GUID or by choosing a
 * class from a URN type. fromFields and fromGuid compare the type against the two staging types
 * and reject any other type with a UrnException, while the static helpers build a fixed class with
 * no type check.
 */
package oracle.sysman.emgc.provision.impl.stage;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnFactory;
import oracle.sysman.emgc.provision.UrnRsrc;

public class StagingUrnFactory implements UrnFactory
{

	private StagingUrnFactory()
	{
		super();
	}

	/**
	 * Created once when the class loads; the private constructor keeps other code from making more
	 * instances.
	 */
	private static final StagingUrnFactory INSTANCE = new StagingUrnFactory();

	public static final StagingUrnFactory getInstance()
	{
		return INSTANCE;
	}

	public static final StagingServiceUrn newStagingServiceUrn(final String guid)
			throws UrnException
	{
		return new StagingServiceUrn(guid);
	}

	public static final StagingStorageUrn newStagingStorageUrn(final String guid)
			throws UrnException
	{
		return new StagingStorageUrn(guid);
	}

	/**
	 * @see oracle.sysman.emgc.provision.UrnFactory#fromFields(UrnRsrc, java.lang.String[])
	 */
	@Override
	public URN fromFields(UrnRsrc urnType, String[] fields) throws UrnException
	{
		// A storage URN built from fields needs seven fields with its GUID at index six, and its
		// constructor enforces that count.
		if (UrnRsrc.URN_STAGING_TYPE.equals(urnType))
		{
			return new StagingServiceUrn(fields);
		}
		else if (UrnRsrc.URN_STAGING_STORAGE_TYPE.equals(urnType))
		{
			return new StagingStorageUrn(fields);
		}
		// The message lists both accepted types as {service, storage} beside the rejected type, so
		// callers can see what was expected.
		final StringBuffer buf = new StringBuffer("{");
		buf.append(UrnRsrc.URN_STAGING_TYPE).append(", ").append(
				UrnRsrc.URN_STAGING_STORAGE_TYPE);
		buf.append("}");
		throw new UrnException(ProvisionRsrc.ERR_INVALID_FIELD_VALUE, new Object[] {
				URN.URN_TYPE_FIELD, buf.toString(), urnType });
	}

	/**
	 * @see oracle.sysman.emgc.provision.UrnFactory#fromGuid(UrnRsrc, java.lang.String)
	 */
	@Override
	public URN fromGuid(final UrnRsrc urnType, final String guid) throws UrnException
	{
		if (UrnRsrc.URN_STAGING_TYPE.equals(urnType))
		{
			return new StagingServiceUrn(guid);
		}
		else if (UrnRsrc.URN_STAGING_STORAGE_TYPE.equals(urnType))
		{
			return new StagingStorageUrn(guid);
		}
		final StringBuffer buf = new StringBuffer("{");
		buf.append(UrnRsrc.URN_STAGING_TYPE).append(", ").append(
				UrnRsrc.URN_STAGING_STORAGE_TYPE);
		buf.append("}");
		throw new UrnException(ProvisionRsrc.ERR_INVALID_FIELD_VALUE, new Object[] {
				URN.URN_TYPE_FIELD, buf.toString(), urnType });
	}

}
