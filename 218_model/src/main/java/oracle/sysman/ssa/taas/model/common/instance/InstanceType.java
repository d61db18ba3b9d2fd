/*
 * Maps the two instance kinds to their integer codes; find turns a code back into its constant and
 * throws for any code other than 1 or 2.
 */
package oracle.sysman.ssa.taas.model.common.instance;

public enum InstanceType
{
	EnvironmentInstance(1),
	TestDriverInstance(2);
	private final int value;
	InstanceType(int v)
	{
		value = v;
	}
	public int getValue()
	{
		return value;
	}
	
	public static InstanceType find(int iValue) throws Exception
	{
		for (int i = 0; i < values().length; i++)
		{
			if (iValue == values()[i].getValue())
			{
				return values()[i];
			}
		}
		throw new Exception("InstanceType value " + iValue + " Not Found.");
	}
}
