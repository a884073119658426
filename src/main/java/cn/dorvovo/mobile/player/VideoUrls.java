/*
 * Turns a video, or a list of segments, into a location ijkplayer can open. A single segment plays
 * from its own URL, while several are written to an ffconcat playlist file whose local path is
 * returned.
 */
package cn.dorvovo.mobile.player;

import android.content.Context;

import io.swagger.client.model.Segment;
import io.swagger.client.model.Video;

import java.io.File;
import java.util.List;

import com.velnonex.baselibrary.encoding.SingleItemTask;

public class VideoUrls {

	public static String buildVideoUrl(Video video) {
		// Fills the video id into a query URL; %d needs an integral id.
		return String.format("http://www.clipsite.example/videoFile?id=%d", video.getId());
	}

	public static String buildPlaybackUrl(Context context, List<Segment> segmentList) {

		// A null or empty list gives null, which VideoPlayerPage.play treats as nothing to play.
		if (segmentList == null || segmentList.size() == 0) {
			return null;
		}

		String path = null;
		if (segmentList.size() == 1) {
			return segmentList.get(0).getUrl();
		} else {
			// several segments are joined into an ffconcat playlist file
			StringBuilder builder = new StringBuilder();
			builder.append("ffconcat version 1.0");
			// Each segment adds a file line with its URL and a duration line with its seconds; two
			// segments of 10 and 12 seconds give the header plus four lines.
			for (Segment segment : segmentList) {
				builder.append("\n");
				builder.append("file '" + segment.getUrl() + "'");
				builder.append("\n");
				builder.append("duration " + segment.getSeconds());
			}
			// Each call writes under the name video.ffconcat; if no file comes back, the result
			// stays null.
			File file = SingleItemTask.writeFile(context, "video.ffconcat", builder.toString());
			if (file != null) {
				path = file.getAbsolutePath();
			}
		}

		return path;
	}

}
