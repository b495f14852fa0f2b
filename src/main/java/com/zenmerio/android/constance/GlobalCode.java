/*
 * Integer codes grouped in C and B pairs; each pair holds opposite values, and APPTYPE_C is 0
 * while REGISTER_C and LOGIN_C are 1.
 */
package com.zenmerio.android.constance;

public class GlobalCode {
	
	
	public final static int APPTYPE_C = 0;
	public final static int APPTYPE_B = 1;
	
	
	//注册 result
	public final static int REGISTER_C = 1;
	public final static int REGISTER_B = 0;
	
	public final static int LOGIN_C = 1;
	public final static int LOGIN_B = 0;
	
	public final static int OUTLOGIN_C = 0;
	public final static int OUTLOGIN_B = 1;

	
	/**
	 * Message type ids that tell a login request apart from a register request.
	 */
	public final static int MSG_LOGIN=0;
    public final static int MSG_REGISTER=1;
   

}
