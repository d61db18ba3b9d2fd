/*
 * Defines a fixed set of operation-type constants on top of Enumerated, each pairing a consecutive
 * integer code with a resource key. The three lookup methods search ALL_TYPES by code, by resource
 * key or by string through Enumerated's helpers. Deserialization routes back through fromCode, so
 * a value read back becomes the matching constant.
 */
package oracle.sysman.emgc.provision;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Enumerated types which define what operations are allowed on a Provisioned Target.
 *
 */
public class OperationType
	extends Enumerated
{
	/**
	 * Codes chain from 0, each one more than the one before, so ASSIGN is 0, PROVISION is 6 and
	 * INPROGRESS is 10. Inserting a type mid-chain renumbers every later code, which changes what
	 * a stored code resolves to through fromCode.
	 */
	private static final int CODE_ASSIGN = 0;
	public static final OperationType ASSIGN = new OperationType (CODE_ASSIGN, ProvisionRsrc.TYPE_ASSIGN);
	private static final int CODE_CONFIGURE = CODE_ASSIGN + 1;
	public static final OperationType CONFIGURE = new OperationType (CODE_CONFIGURE, ProvisionRsrc.TYPE_CONFIGURE);
	private static final int CODE_SCHEDULE = CODE_CONFIGURE + 1;
	public static final OperationType SCHEDULE = new OperationType (CODE_SCHEDULE, ProvisionRsrc.TYPE_SCHEDULE);
	private static final int CODE_STAGE = CODE_SCHEDULE + 1;
	public static final OperationType STAGE = new OperationType (CODE_STAGE, ProvisionRsrc.TYPE_STAGE);
	private static final int CODE_RESET = CODE_STAGE + 1;
	public static final OperationType RESET = new OperationType (CODE_RESET, ProvisionRsrc.TYPE_RESET);
	private static final int CODE_INSTALL = CODE_RESET + 1;
	public static final OperationType INSTALL = new OperationType (CODE_INSTALL, ProvisionRsrc.TYPE_INSTALL);
	private static final int CODE_PROVISION = CODE_INSTALL + 1;
	public static final OperationType PROVISION = new OperationType (CODE_PROVISION, ProvisionRsrc.TYPE_PROVISION);
	private static final int CODE_CANCEL = CODE_PROVISION + 1;
	public static final OperationType CANCEL = new OperationType (CODE_CANCEL, ProvisionRsrc.TYPE_CANCEL);
	private static final int CODE_ERROR = CODE_CANCEL + 1;
	public static final OperationType ERROR = new OperationType (CODE_ERROR, ProvisionRsrc.TYPE_ERROR);
	private static final int CODE_INITIAL = CODE_ERROR + 1;
	public static final OperationType INITIAL = new OperationType (CODE_INITIAL, ProvisionRsrc.TYPE_INITIAL);
	private static final int CODE_INPROGRESS = CODE_INITIAL + 1;
	public static final OperationType INPROGRESS = new OperationType (CODE_INPROGRESS, ProvisionRsrc.TYPE_INPROGRESS);

	/**
	 * Must stay below every constant, because static fields initialize in textual order and an
	 * earlier declaration would fill the array with nulls. Its order follows the codes, so each
	 * type sits at the index equal to its code.
	 */
	private static final OperationType []ALL_TYPES = { ASSIGN, CONFIGURE, SCHEDULE, STAGE, RESET, INSTALL,
			PROVISION,CANCEL, ERROR,INITIAL, INPROGRESS };

	public static final OperationType fromCode (int nCode)
	{
		return (OperationType) Enumerated.fromCode (ALL_TYPES, nCode);
	}

	public static final OperationType fromKey (String sKey)
	{
		return (OperationType) Enumerated.fromRsrcKey (ALL_TYPES, sKey);
	}

	public static final OperationType fromString (String sValue)
	{
		return (OperationType) Enumerated.fromString (ALL_TYPES, sValue);
	}

	/**
	 * Private, so the constants above are the only instances.
	 */
	private OperationType (int code, ResourceKey key)
	{
		super (code, key);
	}

	protected Object ReadResolve ()
	{
		return OperationType.fromCode (_code);
	}

	/**
	 * Java serialization calls readResolve on a freshly read object. Returning the constant found
	 * by its stored _code keeps == comparisons against these constants true for deserialized
	 * values.
	 */
	protected Object readResolve ()
	{
		return ReadResolve ();
	}
}
