/*
 * Saves a bitmap passed in from AIR to the device's image store as a JPEG. call copies the pixels
 * out of the FREBitmapData into an Android Bitmap and names it from the current time with
 * getFileName. It then hands the Bitmap to saveNewPic, which inserts a MediaStore row and streams
 * the JPEG into it, and asks the media scanner to rescan the camera folder through updateGallery.
 * Failures are only logged, and call returns null in every case.
 */
package com.evbelia.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.ImageColumns;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FuncSaveImage implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		String TAG = getClass( ).getSimpleName( );
		Logger.write( TAG + " is called." );

		try
		{
			// args[0] must be a BitmapData. Its pixel buffer is readable only between acquire and
			// release, so all reads happen before release.
			FREBitmapData bmd = (FREBitmapData) args[0];
			bmd.acquire( );

			int width = bmd.getWidth( );
			int height = bmd.getHeight( );
			ByteBuffer buffer = bmd.getBits( );

			Logger.write( TAG + " bitmap. width=" + width + " height=" + height );
			// For example, 640 by 480 gives 307200 pixels, so the loop reads 307200 ints from the
			// buffer.
			int pixelCount = width * height;

			int[] colors = new int[pixelCount];
			for( int i = 0; i < pixelCount; i++ )
			{
				// Each pixel is read as one 32-bit int in buffer order and becomes a Bitmap color.
				colors[i] = buffer.getInt( );
			}
			bmd.release( );

			// The array is taken row by row, width ints per row, in the same order the loop read
			// them.
			Bitmap bmp = Bitmap.createBitmap( colors, width, height, Bitmap.Config.ARGB_8888 );

			String filename = getFileName( );
			saveNewPic( context, bmp, filename );
			updateGallery( context );
			Logger.write( TAG + " updateGallery finished" );
		}
		catch( Exception e )
		{
			// Any exception ends up here and is only logged, including a missing argument or one
			// of the wrong type. Nothing is reported back to ActionScript.
			Logger.write( TAG + " Exception=" + e.toString( ) );
		}

		return null;
	}

	private void saveNewPic( FREContext context, Bitmap bmp, String filename )
	{
		String TAG = getClass( ).getSimpleName( );
		OutputStream outStream = null;

		// The row describes a JPEG whose title and display name are the timestamp name, placed in
		// a bucket tied to the camera folder path.
		ContentValues values = new ContentValues( 8 );
		// content values
		values.put( Images.Media.TITLE, filename );
		values.put( Images.Media.DISPLAY_NAME, filename );
		values.put( Images.Media.DESCRIPTION, "test" );
		values.put( Images.Media.DATE_TAKEN, System.currentTimeMillis( ) );
		values.put( Images.Media.MIME_TYPE, "image/jpeg" );
		values.put( ImageColumns.ORIENTATION, 0 );

		String rootName = Environment.getExternalStorageDirectory( ).getPath( );
		String CAMERA_IMAGE_BUCKET_NAME = rootName + "/dcim/camera";
		// The bucket id is the hash of the full folder path string, so it depends on the external
		// storage root.
		String CAMERA_IMAGE_BUCKET_ID = String.valueOf( CAMERA_IMAGE_BUCKET_NAME.hashCode( ) );

		File cameraFolder = new File( CAMERA_IMAGE_BUCKET_NAME );

		Logger.write( TAG + " System.currentTimeMillis()=" + System.currentTimeMillis( ) );

		// Lowercasing the last path segment gives "camera" as the bucket display name.
		String name = cameraFolder.getName( ).toLowerCase( );

		// put the individual file info
		values.put( Images.ImageColumns.BUCKET_ID, CAMERA_IMAGE_BUCKET_ID );
		values.put( Images.ImageColumns.BUCKET_DISPLAY_NAME, name );

		ContentResolver cr = context.getActivity( ).getContentResolver( );

		// insert a row in database about the new picture
		Uri uri = cr.insert( Images.Media.EXTERNAL_CONTENT_URI, values );

		// A null uri means the row was not created, so nothing is written.
		if( uri == null )
		{
			Logger.write( TAG + " uri=null.." );
		}
		else
		{
			try
			{
				// open outstream to write the bytes to the database
				outStream = cr.openOutputStream( uri );

				if( outStream == null )
				{
					Logger.write( TAG + " outStream=null.." );
				}
				else if( bmp == null )
				{
					Logger.write( TAG + " bmp=null.." );
				}
				else // write the bytes in file
				{
					// Quality 100 is the highest JPEG quality. The stream is closed and the bitmap
					// freed only when compress returns normally.
					bmp.compress( Bitmap.CompressFormat.JPEG, 100, outStream );
					outStream.close( );
					bmp.recycle( );
				}
			}
			catch( Exception e )
			{
				Logger.write( TAG + "exception while writing image " + e );
			}
		}
	}

	private String getFileName( )
	{
		// Yields 14 digits running from year down to second, so two saves within the same second
		// get the same title and display name.
		SimpleDateFormat formatter = new SimpleDateFormat( "yyyyMMddHHmmss" );
		Date curDate = new Date( System.currentTimeMillis( ) );
		return formatter.format( curDate );
	}

	private void updateGallery( FREContext context )
	{
		// The scan broadcast points at the camera folder so gallery apps pick up the newly written
		// image.
		Intent intent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE );
		String path = Environment.getExternalStorageDirectory( ) + "/DCIM/Camera";
		Uri uriToImagesFolder = Uri.fromFile( new File( path ) );
		intent.setData( uriToImagesFolder );
		context.getActivity( ).sendBroadcast( intent );
	}
}
