/*
 * Declares the parType content: a requirePassword attribute, a display name, a description and a
 * modules container. That container's single list mixes sql, swlib, dlf and xmlCode entries, and
 * each entry type is an Element subtype of its shared type.
 */
package oracle.sysman.emgc.provision.xml.jaxb.par;

import java.util.List;

import javax.xml.bind.Element;

public interface ParType
{
	public void setRequirePassword(String ParTypeRequirePassword);

	public String getRequirePassword();

	public void setDisplayName(String ParTypeDisplayName);

	public String getDisplayName();

	public void setDescription(String ParTypeDescription);

	public String getDescription();

	public void setModules(ParType.ModulesType ParTypeModules);

	public ParType.ModulesType getModules();

	public static interface ModulesType
	{
		/**
		 * ModulesTypeImpl puts xmlCode children in this list as well as sql, swlib and dlf ones.
		 */
		public List getSqlOrSwlibOrDlf();

		public static interface Sql extends SqlType, Element
		{
			// Full interface inherited
		}

		public static interface Swlib extends SwlibType, Element
		{
			// Full interface inherited
		}

		public static interface Dlf extends DlfType, Element
		{
			// Full interface inherited
		}

		public static interface XmlCode extends XmlType, Element
		{
			// Full interface inherited
		}
	}
}
