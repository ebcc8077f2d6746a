package com.evbelia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.provider.MediaStore.Images;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Does the AIR runtime's part for one extension, under Robolectric as the Android host:
 * mvn -q test -Dtest=AirHost -Dextension=INITIALIZER -Dcalls="name arg ...;name ..." [-Dsaved=out.jpg]
 * A whole number is passed as an int, a .png path as a bitmap, anything else as a string.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREExtension extension = (FREExtension) Class.forName(System.getProperty("extension"))
				.getDeclaredConstructor().newInstance();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		context.setStatusEventListener((code, level) -> System.out.println("event " + code + " " + level));
		Map<String, FREFunction> functions = context.getFunctions();

		String saved = System.getProperty("saved");
		// Registered before any call runs, so the first insert a call makes already finds the
		// file.
		if (saved != null) {
			// The device's media store: the first row inserted writes its picture to that file.
			shadowOf(activity.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(Images.Media.EXTERNAL_CONTENT_URI, 1),
					new FileOutputStream(saved));
		}

		// Calls run in the order given against one context, so a later call sees what earlier ones
		// left.
		for (String call : System.getProperty("calls", "").split(";")) {
			// After trim, runs of spaces separate words: "f 3 a.png" calls f with an int and a
			// bitmap.
			String[] words = call.trim().split(" +");
			FREObject[] args = new FREObject[words.length - 1];
			for (int i = 1; i < words.length; i++) {
				args[i - 1] = argument(words[i]);
			}
			System.out.println(words[0] + " -> " + functions.get(words[0]).call(context, args));
		}
		context.dispose();
		extension.dispose();
	}

	private static FREObject argument(String word) throws Exception {
		// A whole number outside int range, such as 3000000000, matches yet makes parseInt throw.
		if (word.matches("-?\\d+")) {
			return FREObject.newObject(Integer.parseInt(word));
		}
		if (word.endsWith(".png")) {
			BufferedImage image = ImageIO.read(new File(word));
			int width = image.getWidth();
			int height = image.getHeight();
			// A scan width equal to the image width gives the ARGB ints row by row, one a pixel.
			return new FREBitmapData(width, height, image.getRGB(0, 0, width, height, null, 0, width));
		}
		return FREObject.newObject(word);
	}
}
