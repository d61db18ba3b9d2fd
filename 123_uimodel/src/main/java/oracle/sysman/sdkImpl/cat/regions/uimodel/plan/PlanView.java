/*
 * A two-value enum choosing between the Active and ActiveAndHistory plan views.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

public enum PlanView
{
	Active, 
	ActiveAndHistory
}
