/*
 * Calls the expansion-file extension's functions by name under Robolectric and records each status
 * event as "code level". Tests reach into the AneContext's policy, callback and checker to play
 * the licence server's answers. They then check which events were sent and what the queries return
 * before and after access is allowed.
 */
package com.evbelia.expandsion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.vending.licensing.LicenseChecker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AneExtensionTest {

	private final List<String> events = new ArrayList<String>();
	private Activity activity;
	private AneContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The listener is set before any call because FREContext drops events while it has no
		// listener. The result is cast to AneContext below so tests can reach its package fields.
		FREContext created = new AneExtension().createContext("");
		created.setActivity(activity);
		created.setStatusEventListener((code, level) -> events.add(code + " " + level));
		functions = created.getFunctions();
		context = (AneContext) created;
	}

	/**
	 * Wraps each int as an FREObject and returns the result as text, or null when the function
	 * returns null, so tests can compare strings.
	 */
	private String call(String name, int... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		FREObject result = functions.get(name).call(context, objects);
		return result == null ? null : result.toString();
	}

	/** Stands for a licence server's answer that allows access to one expansion file. */
	private void allowOneFile() {
		context.policy.processServerResponse(256, new String[] { "http://files.example/main.obb", "main.6.obb", "1048576" });
		context.callback.allow(256);
	}

	@Test
	public void requestExpansionChecksTheLicenceAndRepeatsWithTheSameChecker() {
		call("requestExpansion");
		// The LicenseChecker used here refuses every check with 561, so each request sends
		// onFailed 561. The second request must reuse the checker made by the first.
		LicenseChecker checker = context.mChecker;
		call("requestExpansion");
		assertSame(checker, context.mChecker);
		assertEquals(Arrays.asList("onFailed 561", "onFailed 561"), events);
	}

	@Test
	public void queriesReadThePolicyOnceAccessIsAllowed() {
		call("requestExpansion");
		allowOneFile();
		// Only the last event is checked, because requestExpansion has already sent onFailed 561.
		assertEquals("onComplete 256", events.get(events.size() - 1));
		assertEquals("1", call("getExpansionURLCount"));
		assertEquals("http://files.example/main.obb", call("getExpansionURL", 0));
		assertEquals("main.6.obb", call("getExpansionFileName", 0));
		assertEquals("1048576", call("getExpansionFileSize", 0));
	}

	@Test
	public void queriesAnswerNullBeforeAccessAndWithWrongArgumentCount() {
		// Before any request the count is null, and it stays null after the refused request.
		assertNull(call("getExpansionURLCount"));
		call("requestExpansion");
		assertNull(call("getExpansionURLCount"));
		assertNull(call("getExpansionURL", 0));
		assertNull(call("getExpansionFileName", 0));
		assertNull(call("getExpansionFileSize", 0));

		allowOneFile();
		// Even with access allowed, a wrong number of arguments gets null: none where an index is
		// needed, or two.
		assertNull(call("getExpansionURL"));
		assertNull(call("getExpansionFileName", 0, 1));
		assertNull(call("getExpansionFileSize"));
	}

	@Test
	public void refusalsAndErrorsSendTheirEventsAndClearAccess() {
		call("requestExpansion");
		allowOneFile();
		// Cleared so that only the events from the calls below are compared.
		events.clear();

		context.callback.dontAllow(256);
		// dontAllow takes access away even with reason 256, so the count goes back to null.
		assertNull(call("getExpansionURLCount"));
		context.callback.dontAllow(291);
		context.callback.applicationError(3);
		// These three callback calls are expected to send these four events, in this order.
		assertEquals(Arrays.asList("onStatus ok", "onStatus retry", "onFailed 561", "onFailed applicarion Error:3"), events);

		allowOneFile();
		// An application error after access is allowed clears that access too.
		context.callback.applicationError(3);
		assertNull(call("getExpansionURLCount"));
	}

	@Test
	public void disposeReleasesTheLicenceChecker() {
		// The first dispose runs before any request has been made, so dispose must cope with the
		// checker the context was built with.
		context.dispose();
		final boolean[] released = { false };
		// This checker records when onDestroy is called. The one-element array lets the anonymous
		// class change the flag.
		context.mChecker = new LicenseChecker(activity, null, null) {
			@Override
			public void onDestroy() {
				released[0] = true;
			}
		};
		context.dispose();
		assertTrue(released[0]);
	}
}
