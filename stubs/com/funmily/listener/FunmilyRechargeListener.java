/*
 * Stand-in for the Funmily SDK's recharge listener (the real billing SDK is not part of this project).
 */
package com.funmily.listener;

public interface FunmilyRechargeListener
{
	/**
	 * Code 1 means paid; any other code means not paid.
	 */
	public void onRecharge(int ActionCode);
}
