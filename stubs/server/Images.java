// Stand-in of the app's REST server, for running and testing the app on this machine.
// This file: the generated placeholder images and the multipart/form-data reader for uploads.
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class Images {
  private static final Map<String, byte[]> GENERATED = new ConcurrentHashMap<String, byte[]>();

  private Images() {
  }

  /** A 64x64 PNG of one colour derived from the name; the same name gives the same image. */
  static byte[] generatedPng(String name) {
    byte[] png = GENERATED.get(name);
    if (png == null) {
      int hash = name.hashCode();
      Color color = Color.getHSBColor((hash & 0xffff) / 65536f, 0.45f, 0.85f);
      BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
      for (int y = 0; y < 64; y++) {
        for (int x = 0; x < 64; x++) {
          image.setRGB(x, y, color.getRGB());
        }
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try {
        ImageIO.write(image, "png", out);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
      png = out.toByteArray();
      GENERATED.put(name, png);
    }
    return png;
  }

  /** The content type of uploaded bytes, from their first bytes. */
  static String contentType(byte[] data) {
    if (data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
      return "image/png";
    }
    if (data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) {
      return "image/jpeg";
    }
    if (data.length > 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
      return "image/gif";
    }
    if (data.length > 11 && data[8] == 'W' && data[9] == 'E' && data[10] == 'B' && data[11] == 'P') {
      return "image/webp";
    }
    return "application/octet-stream";
  }

  /** One field of a multipart/form-data body. */
  static final class Part {
    byte[] data;

    String text() {
      return new String(data, StandardCharsets.UTF_8).trim();
    }
  }

  /** The fields of a multipart/form-data body by name; empty when it is not one. */
  static Map<String, Part> parseMultipart(String contentType, byte[] body) {
    Map<String, Part> parts = new HashMap<String, Part>();
    int at = contentType == null ? -1 : contentType.indexOf("boundary=");
    if (at < 0) {
      return parts;
    }
    String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
    byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
    int start = indexOf(body, delimiter, 0);
    while (start >= 0) {
      int headerStart = start + delimiter.length;
      if (headerStart + 1 < body.length && body[headerStart] == '-' && body[headerStart + 1] == '-') {
        break;
      }
      headerStart += 2;
      int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
      int next = indexOf(body, delimiter, headerStart);
      if (headerEnd < 0 || next < 0) {
        break;
      }
      String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
      int dataEnd = next - 2;
      Part part = new Part();
      part.data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
      System.arraycopy(body, headerEnd + 4, part.data, 0, part.data.length);
      String name = attribute(headers, "name");
      if (name != null) {
        parts.put(name, part);
      }
      start = next;
    }
    return parts;
  }

  private static String attribute(String headers, String key) {
    for (String line : headers.split("\r\n")) {
      if (line.toLowerCase().startsWith("content-disposition")) {
        for (String piece : line.split(";")) {
          String trimmed = piece.trim();
          if (trimmed.startsWith(key + "=")) {
            return trimmed.substring(key.length() + 1).replace("\"", "");
          }
        }
      }
    }
    return null;
  }

  private static int indexOf(byte[] data, byte[] pattern, int from) {
    outer:
    for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
      for (int j = 0; j < pattern.length; j++) {
        if (data[i + j] != pattern[j]) {
          continue outer;
        }
      }
      return i;
    }
    return -1;
  }
}
