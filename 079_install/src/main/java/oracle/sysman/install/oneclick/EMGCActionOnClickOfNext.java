/*
 * Callback contract for a Next click: a raw map of input fields goes in, and an EMGCReturnType
 * comes out.
 */
package oracle.sysman.install.oneclick;

import java.util.HashMap;

import oracle.sysman.install.oneclick.util.EMGCReturnType;

public interface EMGCActionOnClickOfNext {

  public EMGCReturnType actionsOnClickofNext(HashMap subInpFields);

}
