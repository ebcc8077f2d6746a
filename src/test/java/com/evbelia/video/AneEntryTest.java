/*
 * Calls the device-information extension's functions by name under Robolectric. Before each call
 * it sets the shadowed display, Wi-Fi, telephony, connectivity, locale, content resolver or
 * package metadata that the answer reads. Most results come back as FREObject text. The image test
 * also decodes the JPEG written through the media store and checks the scan broadcast. The
 * encoding test sets the context's fields directly.
 */
package com.evbelia.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore.Images;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AneEntryTest {

	private Activity activity;
	private AneContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Cast to AneContext so tests can set channelID and binded and call getMetaValue directly.
		FREContext created = new AneEntry().createContext("");
		created.setActivity(activity);
		functions = created.getFunctions();
		context = (AneContext) created;
	}

	/**
	 * Passes the arguments as given and returns the result's text, or null when the function
	 * returns null.
	 */
	private String call(String name, FREObject... args) {
		FREObject result = functions.get(name).call(context, args);
		return result == null ? null : result.toString();
	}

	@Test
	public void getSystemInfoGivesApiLevelAndScreenSize() {
		shadowOf(activity.getWindowManager().getDefaultDisplay()).setWidth(1080);
		shadowOf(activity.getWindowManager().getDefaultDisplay()).setHeight(1920);
		// The 35 must match the API level the run uses, both here and in
		// getSystemVersionGivesApiLevel.
		assertEquals("android&35&screen1080x1920", call("getSystemInfo"));
	}

	@Test
	public void getSystemVersionGivesApiLevel() {
		assertEquals("35", call("getSystemVersion"));
	}

	@Test
	public void getMACAddressGivesWifiAddressOrNullWithoutWifiService() {
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setMacAddress("12:34:56:78:9a:bc");
		shadowOf(wifi).setConnectionInfo(info);
		assertEquals("12:34:56:78:9a:bc", call("getMACAddress"));

		((ShadowContextImpl) Shadow.extract(activity.getBaseContext())).removeSystemService(Context.WIFI_SERVICE);
		assertNull(call("getMACAddress"));
	}

	@Test
	public void getUUIDIsBuiltFromAndroidIdDeviceIdAndSimSerial() {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("358240051111110");
		shadowOf(tm).setSimSerialNumber("8901410321111851072");
		// The expected value holds for exactly these three inputs, so any change to them needs a
		// new expected string.
		assertEquals("ffffffff-9eaf-9658-2821-92d3680f2967", call("getUUID"));
	}

	@Test
	public void getNetInfoPrefersMobileThenWifiThenAnyAvailableNetwork() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, true));
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, true));
		// With both mobile and Wi-Fi available the answer is 2, so mobile is chosen over Wi-Fi.
		assertEquals("2", call("getNetInfo"));

		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
		// With mobile unavailable and Wi-Fi available, the answer is 1.
		assertEquals("1", call("getNetInfo"));

		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
		// With neither available, an available active network (here Ethernet) gives 3.
		shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_ETHERNET, true));
		assertEquals("3", call("getNetInfo"));

		shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_ETHERNET, false));
		// An unavailable active network and no active network at all both give -100.
		assertEquals("-100", call("getNetInfo"));
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("-100", call("getNetInfo"));
	}

	private static NetworkInfo network(int type, boolean available) {
		// Every network built here is CONNECTED and only the available flag differs, so the
		// expected answers above follow that flag alone.
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, available,
				NetworkInfo.State.CONNECTED);
	}

	@Test
	public void getCountryInfoGivesDefaultLocaleCountry() {
		Locale before = Locale.getDefault();
		// The default locale is shared by the whole JVM, so it is restored in finally even if the
		// assertion fails.
		Locale.setDefault(Locale.FRANCE);
		try {
			assertEquals("FR", call("getCountryInfo"));
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void aes256EncryptReturnsItsArgumentUnchangedOrNull() {
		FREObject text = FREObject.newObject("hello");
		// assertSame requires the very FREObject passed in to come back. With no argument the
		// answer is null.
		assertSame(text, functions.get("AES256Encrypt").call(context, new FREObject[] { text }));
		assertNull(call("AES256Encrypt"));
	}

	@Test
	public void saveImageWritesJpegRowThenAsksForMediaScan() throws Exception {
		ContentResolver resolver = activity.getContentResolver();
		ShadowContentResolver shadowResolver = shadowOf(resolver);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// Under this resolver the first row inserted gets id 1, so the JPEG that saveImage writes
		// for that row lands in this buffer.
		shadowResolver.registerOutputStream(ContentUris.withAppendedId(Images.Media.EXTERNAL_CONTENT_URI, 1), jpeg);
		// A 3 by 2 bitmap in which every pixel is opaque red in ARGB.
		int[] pixels = new int[3 * 2];
		Arrays.fill(pixels, 0xffff0000);

		assertNull(functions.get("saveImage").call(context, new FREObject[] { new FREBitmapData(3, 2, pixels) }));

		ContentValues row = shadowResolver.getInsertStatements().get(0).getContentValues();
		assertEquals("image/jpeg", row.getAsString(Images.Media.MIME_TYPE));
		// The title is expected to be exactly 14 digits.
		assertTrue(row.getAsString(Images.Media.TITLE).matches("\\d{14}"));
		assertEquals("camera", row.getAsString(Images.ImageColumns.BUCKET_DISPLAY_NAME));
		String bucket = Environment.getExternalStorageDirectory().getPath() + "/dcim/camera";
		// BUCKET_ID is expected to be the hashCode, as text, of the lower-case /dcim/camera path
		// under external storage.
		assertEquals(String.valueOf(bucket.hashCode()), row.getAsString(Images.ImageColumns.BUCKET_ID));

		BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg.toByteArray()));
		assertEquals(3, image.getWidth());
		assertEquals(2, image.getHeight());
		int rgb = image.getRGB(1, 1);
		// JPEG is lossy, so the middle pixel is checked within bounds: red above 239, green and
		// blue below 16. The hex value is shown if the check fails.
		assertTrue(Integer.toHexString(rgb), (rgb >> 16 & 0xff) > 239 && (rgb >> 8 & 0xff) < 16 && (rgb & 0xff) < 16);

		List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
		// The media-scan request must be the last broadcast sent. It names the mixed-case
		// DCIM/Camera folder, not the lower-case path used for BUCKET_ID.
		Intent scan = broadcasts.get(broadcasts.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera")),
				scan.getData());
	}

	@Test
	public void encodingAnswersChannelOnlyWhileBinded() {
		context.channelID = "channel7";
		// While binded is false, both calls return null even with a channel set.
		assertNull(call("startEncoding"));
		assertNull(call("addFrameAt"));

		context.binded = true;
		// Once binded, both calls return the channelID, and finishEncoding still returns null.
		assertEquals("channel7", call("startEncoding"));
		assertEquals("channel7", call("addFrameAt"));
		assertNull(call("finishEncoding"));
	}

	@Test
	public void getMetaValueReadsManifestMetaDataAndNullForNullKey() {
		Bundle metaData = new Bundle();
		metaData.putString("channel", "store9");
		// Puts the metadata Bundle on the package's applicationInfo, where getMetaValue is
		// expected to read it.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData = metaData;
		assertEquals("store9", context.getMetaValue("channel"));
		assertNull(context.getMetaValue("missing"));
		// A key that is not in the Bundle and a null key both return null.
		assertNull(context.getMetaValue(null));
	}
}
