/*
 * Exposes the ruleGuidBind named where-clause parameter as a Raw getter and setter; the query
 * binds whatever value was last set.
 */
package oracle.sysman.sdkImpl.core.lm.model.task.view;

import oracle.jbo.domain.Raw;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * This class is an ADF BC View Object implementation.
 *
 */

public class AssocParamOverrideVOImpl extends EMViewObjectImpl
{

      public Raw getruleGuidBind() {
          return (Raw)getNamedWhereClauseParam("ruleGuidBind");
      }

      public void setruleGuidBind(Raw value) {
          setNamedWhereClauseParam("ruleGuidBind", value);
      }
}
