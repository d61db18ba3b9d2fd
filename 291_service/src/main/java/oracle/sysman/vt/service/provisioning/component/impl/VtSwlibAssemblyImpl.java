/*
 * Software-library assembly component. The Component constructor reads the OVF descriptor by the
 * component's URN and parses it into Assembly metadata, keeping both, while the ComponentSummary
 * constructor leaves both fields null.
 */
package oracle.sysman.vt.service.provisioning.component.impl;

import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.Assembly;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssembly;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.vt.service.provisioning.assembly.impl.utils.AssemblyParserUtil;
import oracle.sysman.vt.service.provisioning.component.util.VtSwlibComponentUtil;

/**
 * This class represents VT SWLIB Component of type Assembly
 * 
 */
public class VtSwlibAssemblyImpl extends VtSwlibComponentImpl implements
		VtSwlibAssembly {

	private String ovfData;
	private Assembly assemblyMetadata;

	VtSwlibAssemblyImpl(Component comp) throws VtServiceException 
	{
		super(comp);
		try 
		{
			// A failure in fetching or parsing surfaces as VtServiceException, which the catch
			// below rethrows unchanged, so no half-built object is returned.
			ovfData = VtSwlibComponentUtil.getOVFDescriptorFromComponent(comp
					.getUrn());
			assemblyMetadata = AssemblyParserUtil.parseOVFXML(ovfData);
		} catch (VtServiceException vse) 
		{
			throw vse;
		}
	}
	/**
	 * Built from a summary, so getOvfData and getAssemblyMetadata return null for such instances.
	 */
	VtSwlibAssemblyImpl(ComponentSummary compSummary) 
	{
		super(compSummary);
	}

	public String getOvfData() 
	{
		return ovfData;
	}

	@Override
	public Assembly getAssemblyMetadata() 
	{
		return assemblyMetadata;
	}
}
