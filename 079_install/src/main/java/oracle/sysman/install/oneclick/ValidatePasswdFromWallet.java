/*
 * Checks a supplied admin server password against the secret stored in the instance home's
 * credential wallet file cwallet.sso. retreiveAndVaildatePassword returns true only when that file
 * exists, holds an adminPwd secret and the secret equals the argument exactly; any other outcome,
 * including read or secret-store errors, gives false.
 */
package oracle.sysman.install.oneclick;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import oracle.security.pki.OracleSecretStore;
import oracle.security.pki.OracleSecretStoreException;
import oracle.security.pki.OracleWallet;

public class ValidatePasswdFromWallet {

	public ValidatePasswdFromWallet() {


	}

	

	/**
	 * The wallet is read from the stream with a null password. The finally block closes the stream
	 * on every path, including the early returns from inside the try.
	 */
	public boolean retreiveAndVaildatePassword(String inst_home,String adminServerPassword){

String ssoWalletLoc = inst_home + File.separator+"sysman"+File.separator+"config"+File.separator+"adminCredsWallet"+File.separator+"cwallet.sso";

		 if(new File(ssoWalletLoc).exists()){
			 

			
			 OracleWallet wallet = new OracleWallet();
				
				FileInputStream fin = null;
				try {
					fin = new FileInputStream(ssoWalletLoc);
					wallet.setWalletArray(fin, null);
				
				
				OracleSecretStore store = wallet.getSecretStore();
				char[] adminPwdCharArr = store.getSecret("adminPwd");
				if(adminPwdCharArr != null){
					String textPassword = new String(adminPwdCharArr);
					if(textPassword.equals(adminServerPassword)){
						return true;
					}
					else{
						return false;
					}
				}
				else{
					return false;
				}
				}
				catch (IOException e) {
					e.printStackTrace();
				} catch (OracleSecretStoreException e) {
					e.printStackTrace();
				} finally {
					if (fin != null) {
						try {
							fin.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				
				
				return false;
		}
		else
		{
				return false;
		}
	
	}
	
	

	/**
	 * Standalone check that reads adminPwd from a fixed instance path; the value is read but
	 * neither printed nor returned.
	 */
	public static void main(String args[])
	{
		String ssoWalletLoc = "/scratch/OMSInst/em/EMGC_OMS1/sysman/config/adminCredsWallet/cwallet.sso";
		
		
		 if(new File(ssoWalletLoc).exists())
		{
			 
			 
			 
			 OracleWallet wallet = new OracleWallet();
				
				FileInputStream fin;
				try {
					fin = new FileInputStream(ssoWalletLoc);
					wallet.setWalletArray(fin, null);
				
				
				OracleSecretStore store = wallet.getSecretStore();
				char[] adminPwdCharArr = store.getSecret("adminPwd");
				
				if(adminPwdCharArr != null){
					String textPassword = new String(adminPwdCharArr);
					
				}
				}
				catch (IOException e) {
				} catch (OracleSecretStoreException e) {
				}
		}
		
	}

}
