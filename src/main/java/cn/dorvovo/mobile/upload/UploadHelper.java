/*
 * Keeps one lazily created Qiniu UploadManager, configured once for chunked uploads and the chosen
 * zone, and forwards every upload call to it.
 */
package cn.dorvovo.mobile.upload;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

public class UploadHelper {
	private static UploadHelper instance;

	private UploadManager uploader;

	/**
	 * Created on the first call and reused afterwards, so the configuration below is built once
	 * per process.
	 */
	public static UploadHelper getInstance() {
		if (instance == null) {
			synchronized (UploadHelper.class) {
				if (instance == null) {
					instance = new UploadHelper();
				}
			}
		}
		return instance;
	}

	private UploadHelper() {
		// With these sizes a 1 MiB file passes the 512 KiB threshold and goes up in four 256 KiB
		// chunks, while a 300 KiB file is sent whole.
		Configuration configuration = new Configuration.Builder()
				// 分片上传时，每片的大小
				.chunkSize(256 * 1024)
				// 启用分片上传阀值
				.putThreshhold(512 * 1024)
				// 链接超时
				.connectTimeout(10)
				// 服务器响应超时
				.responseTimeout(60)
				// 设置七牛上传区域
				.zone(uploadZone())
				.build();

		uploader = new UploadManager(configuration);
	}

	/**
	 * The system property upload.host (e.g. http://127.0.0.1:8080) points uploads at that host;
	 * without it they go to Qiniu's zone0.
	 */
	private static Zone uploadZone() {
		String host = System.getProperty("upload.host");
		if (host != null && host.length() > 0) {
			ServiceAddress address = new ServiceAddress(host);
			return new FixedZone(address, address);
		}
		return Zone.zone0;
	}

	public void upload(File file, String key, UpCompletionHandler handler) {
		// The call returns nothing; the outcome for this key arrives through handler.
		uploader.put(file, null, key, handler, null);
	}
}
