package oracle.sysman.ssa.console.ui.common;

import java.io.Serializable;
import java.util.Comparator;

import oracle.sysman.ssa.console.ui.request.SSAVirtualSystemNode;

public class SSAVirtualSystemComparator implements Comparator<SSAVirtualSystemNode>,Serializable
{

	@Override
	public int compare(SSAVirtualSystemNode o1, SSAVirtualSystemNode o2)
	{
		// A null target name on either side compares as equal, so nodes with null names keep no
		// set order.
		String firstName = o1.getTargetName();
		String secondName = o2.getTargetName();
		if ((firstName != null) && (secondName != null))
		{
			return firstName.compareTo(secondName);
		}
		else
			return 0;
	}

}
