/*
 * Decodes a byte stream as text, choosing the charset from a leading Unicode byte order mark and
 * otherwise using the default given to the constructor. Nothing is read until the first read or
 * close call. That call runs detectEncoding once, which peeks up to four bytes, skips any mark and
 * pushes the rest back. It then wraps the stream in an InputStreamReader that all later calls
 * delegate to.
 */
package com.velnonex.baselibrary.encoding;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;

public class BomDetectingReader extends Reader {
	/**
	 * supports UTF-32BE and UTF-32LE
	 */
	private static final int BOM_LENGTH = 4;

	PushbackInputStream pushback;
	String defaultEncoding;

	InputStreamReader reader = null;

	BomDetectingReader(InputStream in, String defaultEncoding) {
		// The pushback buffer holds BOM_LENGTH bytes, the most that detectEncoding ever unreads.
		this.pushback = new PushbackInputStream(in, BOM_LENGTH);
		this.defaultEncoding = defaultEncoding;
	}

	public String getDefaultEncoding() {
		return defaultEncoding;
	}

	public String getEncoding() {
		return reader == null ? null : reader.getEncoding();
	}

	protected void detectEncoding() throws IOException {
		if (reader == null) {
			// there is no upper bound on how many bytes a BOM might be,
			// but it's expected to 4 or less
			byte[] bom = new byte[BOM_LENGTH];
			String enc;

			int n, unread;
			n = pushback.read(bom, 0, bom.length);

			// The four-byte UTF-32LE mark begins with the UTF-16LE mark FF FE, so the four-byte
			// marks are tested first; with a different order, UTF-32LE input would be decoded as
			// UTF-16LE.
			if ((bom[0] == (byte) 0x00) && (bom[1] == (byte) 0x00) && (bom[2] == (byte) 0xFE) && (bom[3] == (byte) 0xFF)) {
				enc = "UTF-32BE";
				unread = n - 4;
			} else if ((bom[0] == (byte) 0xFF) && (bom[1] == (byte) 0xFE) && (bom[2] == (byte) 0x00) && (bom[3] == (byte) 0x00)) {
				enc = "UTF-32LE";
				unread = n - 4;
			} else if ((bom[0] == (byte) 0xEF) && (bom[1] == (byte) 0xBB) && (bom[2] == (byte) 0xBF)) {
				enc = "UTF-8";
				unread = n - 3;
			} else if ((bom[0] == (byte) 0xFE) && (bom[1] == (byte) 0xFF)) {
				enc = "UTF-16BE";
				unread = n - 2;
			} else if ((bom[0] == (byte) 0xFF) && (bom[1] == (byte) 0xFE)) {
				enc = "UTF-16LE";
				unread = n - 2;
			} else {
				// Unicode BOM mark not found, unread all bytes
				enc = defaultEncoding;
				unread = n;
			}
			if (unread > 0) {
				// Only the bytes after the mark go back: for EF BB BF 41, n is 4 and unread is 1,
				// so the single 0x41 at offset 3 returns to the stream.
				pushback.unread(bom, (n - unread), unread);
			}

			if (enc == null) {
				// A null default leaves the charset choice to InputStreamReader, which then uses
				// the platform default.
				reader = new InputStreamReader(pushback);
			} else {
				reader = new InputStreamReader(pushback, enc);
			}
		}
	}

	@Override
	public void close() throws IOException {
		detectEncoding();
		reader.close();
	}

	@Override
	public int read(char[] cbuf, int off, int len) throws IOException {
		detectEncoding();
		return reader.read(cbuf, off, len);
	}
}
