package oracle.sysman.ssa.console.ui.common;

import java.io.Serializable;
import java.util.Comparator;

import oracle.sysman.ssa.console.ui.request.SSAVirtualSystemNode;

public class SSAVirtualSystemComparator implements Comparator<SSAVirtualSystemNode>,Serializable
{

	@Override
	public int compare(SSAVirtualSystemNode o1, SSAVirtualSystemNode o2)
	{
		// A null target name sorts before any non-null name; two null names compare as equal.
		String firstName = o1.getTargetName();
		String secondName = o2.getTargetName();
		if ((firstName != null) && (secondName != null))
		{
			return firstName.compareTo(secondName);
		}
		else if (firstName == secondName)
			return 0;
		else
			return (firstName == null) ? -1 : 1;
	}

}
