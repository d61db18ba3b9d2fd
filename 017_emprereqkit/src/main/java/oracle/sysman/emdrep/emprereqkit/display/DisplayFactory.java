/*
 * Chooses a display by type. COMMAND_LINE gets a CommandLineDisplay tied to the given arguments,
 * GUI gets a GuiDisplay that takes none, and any other type returns null, so callers must handle a
 * null result.
 */
package oracle.sysman.emdrep.emprereqkit.display;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.core.EMPrereqKitConstants;

public abstract class DisplayFactory implements IDisplayFactory
{
	public static IDisplayFactory getDisplayFactory(final EMPrereqKitConstants.DISPLAY_TYPE displayType,
			final EMPrereqKitArguments emPrereqKitArguments) throws EMPKException
	{

		if (displayType.equals(EMPrereqKitConstants.DISPLAY_TYPE.COMMAND_LINE))
		{
			final IDisplayFactory commandLineDisplay = new CommandLineDisplay(emPrereqKitArguments);
			return commandLineDisplay;
		}

		if (displayType.equals(EMPrereqKitConstants.DISPLAY_TYPE.GUI))
		{
			final IDisplayFactory guiDisplay = new GuiDisplay();
			return guiDisplay;
		}

		return null;
	}

}
