/*
 * Checks how Result stores messages under its keys and derives its code and success flags from
 * them.
 */
package com.elridex.web.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ResultTest {

	@Test
	public void aSecondMessageTurnsBothKeysIntoLists() {
		Result result = new Result();
		result.addMsg("a");
		assertEquals("a", result.get(Result.MESSAGE));
		assertEquals(1, result.getResultCode());
		// The second message turns MSG and MESSAGE into lists of both messages and drops the code
		// from 1 to 0.
		result.addErrormsg("b");
		assertEquals(0, result.getResultCode());
		assertEquals(Arrays.asList("a", "b"), result.get(Result.MSG));
		assertEquals(Arrays.asList("a", "b"), result.get(Result.MESSAGE));
	}

	@Test
	public void getErrormsgJoinsWithBreaks() {
		Result result = new Result();
		assertEquals("", result.getErrormsg());
		result.addErrormsg("a");
		assertEquals("a", result.getErrormsg());
		result.addErrormsg("b");
		// A single message comes back bare, but with two every message is followed by a break.
		assertEquals("a<BR/>b<BR/>", result.getErrormsg());
	}

	@Test
	public void isSuccessUnlessAMessageExists() {
		Result result = new Result();
		assertTrue(result.isSuccess());
		result.addMsg("a");
		assertFalse(result.isSuccess());
	}

	@Test
	public void isFailWritesTheMatchingCode() {
		Result result = new Result();
		// isFail overwrites the 0 set here with 1, since no message exists yet.
		result.setResultCode(0);
		assertFalse(result.isFail());
		assertEquals(1, result.getResultCode());
		result.addErrormsg("x");
		assertTrue(result.isFail());
		assertEquals(0, result.getResultCode());
	}

}
