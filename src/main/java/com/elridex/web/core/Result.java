/*
 * Keeps the outcome in its own map entries: "obj" for the return object, "result" for the code,
 * and "msg" plus "message" for messages. A new Result starts with code 1; addErrormsg sets it to
 * 0. Success or failure is judged only by whether any message exists.
 */
package com.elridex.web.core;

import java.util.ArrayList;

public class Result extends RemoteResult {

	private static final long serialVersionUID = 1L;

	public static final String MSG = "msg";
	public static final String MESSAGE = "message";

	public Result() {
		super();
		// 1 is the starting code; only setResultCode, addErrormsg and isFail change it.
		this.put("result", 1);
	}

	/**
	 * 设置返回值
	 */
	@Override
	public <T> void setReturnObj(T obj) {
		this.put("obj", obj);
	}

	/**
	 * 获取返回值
	 */
	@Override
	public <T> T getReturnObj() {
		// Unchecked cast to the type the caller expects; a mismatch surfaces as a
		// ClassCastException at the call site.
		return (T) this.get("obj");
	}

	/**
	 * 判断是否失败
	 */
	@Override
	public boolean isFail() {
		// Fails whenever any msg exists; calling it also writes the code to match: 0 when failing,
		// 1 otherwise.
		boolean fail = this.get(MSG) != null;
		if (fail) {
			this.put("result", 0);
		} else {
			this.put("result", 1);
		}
		return fail;
	}

	/**
	 * 判断是否成功
	 */
	@Override
	public boolean isSuccess() {
		// Unlike isFail, this check leaves the result code unchanged.
		if (this.get(MSG) == null)
			return true;
		return false;
	}

	/**
	 * 设置返回码
	 */
	@Override
	public void setResultCode(int errorCode) {
		this.put("result", errorCode);
	}

	/**
	 * 获取返回码
	 */
	@Override
	public int getResultCode() {
		return (Integer) this.get("result");
	}

	/**
	 * 添加消息
	 */
	@Override
	public void addMsg(String errormsg) {
		Object errors = this.get(MSG);
		Object errormsgs = this.get(MESSAGE);
		// The first message is stored as a String under both keys; the second call replaces each
		// with a list holding the earlier value, then every call appends. "a" then "b" gives
		// ["a","b"] under both keys.
		if (errors != null) {
			if (errors instanceof String) {
				this.put(MSG, new ArrayList<String>());
				((ArrayList<String>) this.get(MSG)).add((String) errors);

				this.put(MESSAGE, new ArrayList<Object>());
				((ArrayList<Object>) this.get(MESSAGE))
						.add(errormsgs);
			}
			((ArrayList<String>) this.get(MSG)).add(errormsg);
			((ArrayList<String>) this.get(MESSAGE)).add(errormsg);
		} else {
			this.put(MSG, errormsg);
			this.put(MESSAGE, errormsg);
		}
	}

	/**
	 * 添加错误提示
	 */
	@Override
	public void addErrormsg(String errormsg) {
		// Unlike addMsg, an error message also forces the result code to 0.
		this.put("result", 0);
		Object errors = this.get(MSG);
		Object errormsgs = this.get(MESSAGE);
		if (errors != null) {
			if (errors instanceof String) {
				this.put(MSG, new ArrayList<String>());
				((ArrayList<String>) this.get(MSG)).add((String) errors);

				this.put(MESSAGE, new ArrayList<Object>());
				((ArrayList<Object>) this.get(MESSAGE))
						.add(errormsgs);
			}
			((ArrayList<String>) this.get(MSG)).add(errormsg);
			((ArrayList<String>) this.get(MESSAGE)).add(errormsg);
		} else {
			this.put(MSG, errormsg);
			this.put(MESSAGE, errormsg);
		}
	}

	/**
	 * 获取错误提示
	 */
	@SuppressWarnings("unchecked")
	@Override
	public String getErrormsg() {
		String msg = "";
		Object msgObj = this.get(MSG);
		// A single message is returned as is; a list is joined with each entry followed by
		// "<BR/>", so ["a","b"] gives "a<BR/>b<BR/>"; with no message the returned text is empty.
		if (msgObj instanceof String) {
			return (String) msgObj;
		} else {
			ArrayList<String> list = (ArrayList<String>) msgObj;
			if (list != null && list.size() > 0) {
				for (String error : list) {
					msg = (msg + error + "<BR/>");
				}
				return msg;
			}
			return msg;
		}
	}

}
