/*
 * Validates a component state taken from a content map before quick creation. It fails with a
 * system error when no state is present, and with a localized application error when the subtype's
 * metadata requires a payload but the file set has no entries.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.util.Map;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.core.swlib.pojo.UIStateHandler;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.swlib.impl.component.metadata.TypeMetadataImpl;

/**
 * Default Quick-Create Action Handler.
 * 
 */
public class DefaultQuickCreateActionHandler implements UIStateHandler
{
	public DefaultQuickCreateActionHandler()
	{

	}

	/**
	 * Checks that a file set is present when the component subtype requires a payload.
	 * 
	 * @param contentMap
	 */
	@Override
	public void handle(Map contentMap)
	{
		ComponentState compstate = (ComponentState) contentMap.get(Constants.COMP_STATE_PARAM);
		if (compstate == null)
		{
			throw new EMSystemException(MessageType.ERROR, new LocalizedMessage("An error was encountered during the load of this region."),
					new LocalizedMessage("Component state is null in the DefaultQuickCreateActionHandler"));
		}

		ComponentSubtype subtype = compstate.getSubtype();

		TypeMetadataImpl type = null;
		FileSet fileSet = compstate.getFileSet();
		Iterable fileEntriesList = null;
		boolean atleastOneFilePresent = false;
		try
		{
			// The cast expects the subtype metadata to be a TypeMetadataImpl; any other class
			// raises ClassCastException, which the catch below handles.
			type = (TypeMetadataImpl) subtype.getMetadata();
			if (fileSet != null)
			{
				fileEntriesList = fileSet.getFileEntries();
			}
			// A null file set, a null entry list and an empty entry list all count as no files;
			// only the first entry is checked for.
			if (fileEntriesList != null && (fileEntriesList.iterator().hasNext()))
			{
				atleastOneFilePresent = true;
			}
		}
		catch (Exception e)
		{
			// Any lookup failure goes to throwEMException; if that call returns, type may still be
			// null and the payload check below is skipped.
			SWLibUtil.throwEMException(e, null);
		}

		// If the component subtype mandates a file set, but there are no files in the file set then throw an exception.
		if (type != null && type.isPayloadRequired() && !atleastOneFilePresent)
		{
			// The message comes from the SWLib UI bundle in the client's locale.
			String errorMsg = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "FILES_MANDATORY", NLSUtil.getClientLocale());
			LocalizedMessage lm = new LocalizedMessage(errorMsg);
			throw new EMApplicationException(MessageType.ERROR, lm, null);
		}
	}
}
