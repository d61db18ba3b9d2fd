package oracle.sysman.emdrep.emprereqkit.result;

import oracle.sysman.emdrep.emprereqkit.core.IBaseManager;

public interface IPrerequisiteResult extends IBaseManager
{
	// No methods required as it needs functionality from IBaseManager
}
