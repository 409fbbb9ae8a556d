/*
 * Declares the contract for a map-backed operation result: a return object, an integer result
 * code, success and failure checks, and accumulated plain or error messages.
 */
package com.elridex.web.core;

import java.util.HashMap;

public abstract class RemoteResult extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;

	public abstract <T> void setReturnObj(T obj);

	public abstract <T> T getReturnObj();

	public abstract boolean isFail();

	public abstract boolean isSuccess();

	public abstract void setResultCode(int errorCode);

	public abstract int getResultCode();

	public abstract void addMsg(String errorMsg);

	public abstract void addErrormsg(String errorMsg);

	public abstract String getErrormsg();

}
