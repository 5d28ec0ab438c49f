/*
 * Checks the persisted SDK settings under Robolectric, with each test resetting the singleton by
 * reflection and taking a fresh instance over the test application. The first test round-trips
 * plain values and pins how the IMEI, device id and MD5-list setters normalise their input. The
 * second pins the IMEI format check, the lower bounds on per-code counters and the date form of
 * the config time.
 */
package com.altavel.adsdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkPreferencesTest {

	private SdkPreferences prefs;

	@Before
	public void setUp() throws Exception {
		// the singleton keeps the first test's application: start each test on its own
		Field instance = SdkPreferences.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Setting a static field takes null as the target object.
		instance.set(null, null);
		prefs = SdkPreferences.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void savesAndReadsBackSettings() {
		prefs.saveAppid("app42");
		prefs.saveMI_SPLASH("splash7");
		prefs.saveScont(3);
		prefs.savaInstallsucc("com.game", "1");
		assertEquals("app42", prefs.getAppid());
		assertEquals("splash7", prefs.getMI_SPLASH());
		assertEquals(3, prefs.getScont());
		assertEquals("1", prefs.getInstallsucc("com.game"));
		// A key never saved is expected to read as an empty string.
		assertEquals("", prefs.getAppactive("com.game"));

		// The text from the underscore on is expected to be dropped, leaving one stored id.
		assertEquals(1, prefs.saveIMEI("865123456789012_12345").size());
		// Expects every stored id back, with the lowercase letter uppercased: two distinct
		// entries, compared as sets so their order doesn't matter.
		assertEquals(new HashSet<String>(Arrays.asList("865123456789012", "86512345678901A")),
				new HashSet<String>(prefs.saveIMEI("86512345678901a")));

		prefs.saveDid("0123-4567-89ab-cdef-0123-4567-89ab-cdef-9999");
		// Dashes are expected to be stripped and the result cut to 32 characters, so the trailing
		// 9999 group is lost.
		assertEquals("0123456789abcdef0123456789abcdef", prefs.getDid());

		prefs.saveVurlMd5("a");
		prefs.saveVurlMd5("b");
		prefs.saveVurlMd5("a");
		// Saving a value already present moves it to the end instead of duplicating it, so a, b, a
		// leaves b then a.
		assertArrayEquals(new String[] {"b", "a"}, prefs.getVurlMd5Array());
	}

	@Test
	public void rulesOfTheSettings() {
		assertTrue(SdkPreferences.isIMEI("865123456789012"));
		assertFalse(SdkPreferences.isIMEI(null));
		// Eleven and nineteen digits are both rejected, as are a G outside hex and the zero-padded
		// value two lines down.
		assertFalse(SdkPreferences.isIMEI("86512345678"));
		assertFalse(SdkPreferences.isIMEI("8651234567890123456"));
		assertFalse(SdkPreferences.isIMEI("86512345678901G"));
		assertFalse(SdkPreferences.isIMEI("865000000000123"));

		prefs.savaNoadnum("c1", 2);
		prefs.savaNoadwait("c1", 0);
		// A count of 2 reads back as 5 and a wait of 0 as 1, while 8 is kept as is.
		assertEquals(5, prefs.getNoadnum("c1"));
		assertEquals(1, prefs.getNoadwait("c1"));
		prefs.savaNoadnum("c2", 8);
		assertEquals(8, prefs.getNoadnum("c2"));

		prefs.saveConfigTime();
		// The config time is today's date as a yyyyMMdd integer, the same form that
		// DeviceInfo.getToday builds.
		assertEquals(Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date())),
				prefs.getConfigTime());
	}
}
