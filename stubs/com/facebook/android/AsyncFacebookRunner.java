/*
 * Small working replacement of the Facebook Graph server behind the SDK's AsyncFacebookRunner;
 * no network. Albums are folders under the folder that the system property facebook.graph.dir
 * names (default <java.io.tmpdir>/facebook-graph), and their photos are files in them.
 */
package com.facebook.android;

import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class AsyncFacebookRunner {

	/**
	 * The Facebook object is ignored, so requests carry no access token, unlike the SDK's runner,
	 * which sends the session's token.
	 */
	public AsyncFacebookRunner(Facebook facebook) {
	}

	/** Runs the request on a thread of its own and answers the listener with JSON. */
	public void request(final String graphPath, final Bundle params,
			final String httpMethod, final RequestListener listener,
			final Object state) {
		new Thread() {
			public void run() {
				try {
					listener.onComplete(answer(graphPath, params, httpMethod), state);
				} catch (IOException e) {
					listener.onIOException(e, state);
				}
			}
		}.start();
	}

	private static String answer(String graphPath, Bundle params,
			String httpMethod) throws IOException {
		File root = new File(System.getProperty("facebook.graph.dir",
				System.getProperty("java.io.tmpdir") + "/facebook-graph"));
		if ("POST".equals(httpMethod) && graphPath.equals("me/albums")) {
			root.mkdirs();
			return id(Files.createTempDirectory(root.toPath(), "album").toFile());
		}
		File album = new File(root, graphPath.replaceFirst("/photos$", ""));
		if ("POST".equals(httpMethod) && graphPath.endsWith("/photos")
				&& album.isDirectory()) {
			File photo = File.createTempFile("photo", "", album);
			FileOutputStream out = new FileOutputStream(photo);
			try {
				out.write(params.getByteArray("source"));
			} finally {
				out.close();
			}
			return id(photo);
		}
		return "{\"error\":{\"message\":\"Unknown path " + httpMethod + " "
				+ graphPath + "\"}}";
	}

	private static String id(File file) {
		return "{\"id\":\"" + file.getName() + "\"}";
	}

	public interface RequestListener {

		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);
	}
}
