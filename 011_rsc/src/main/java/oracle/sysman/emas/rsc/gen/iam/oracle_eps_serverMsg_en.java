/*
 * English locale bundle that adds nothing and serves every entry it inherits from
 * oracle_eps_serverMsg.
 */
package oracle.sysman.emas.rsc.gen.iam;

public class oracle_eps_serverMsg_en extends oracle_eps_serverMsg
{

	public oracle_eps_serverMsg_en()
	{
		super();
	}
}
