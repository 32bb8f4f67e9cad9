// Replacement for the save restorer: copies the saves kept under <external storage>/savegame/<package>/
// into the app's data folder, at the same relative paths, never over a file that is already there.
package com.savegame;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class SavesRestoringPortable {

	public static void DoSmth(Context context) {
		File saves = new File(Environment.getExternalStorageDirectory(), "savegame/" + context.getPackageName());
		restore(saves, new File(context.getApplicationInfo().dataDir));
	}

	private static void restore(File from, File to) {
		File[] files = from.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			File target = new File(to, file.getName());
			if (file.isDirectory()) {
				restore(file, target);
			} else if (!target.exists()) {
				try {
					to.mkdirs();
					Files.copy(file.toPath(), target.toPath());
					Log.i("SavesRestoring", "restored " + target);
				} catch (IOException e) {
					Log.w("SavesRestoring", "could not restore " + file, e);
				}
			}
		}
	}
}
