package com.velnonex.baselibrary.takephoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Window;

import com.velnonex.baselibrary.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user take a photo or pick one from the gallery, and hands the picture over as a file.
 * The activity must pass its results to handleActivityResult.
 */
public class TakePhotoDialog {

    /**
     * Receives the picture file, taken or picked.
     */
    public interface OnFileSelectedListener {
        void onFileSelected(File file);
    }

    private static final int REQUEST_CAMERA = 7001;
    private static final int REQUEST_ALBUM = 7002;

    final Dialog dialog;
    private final Activity activity;
    private final OnFileSelectedListener listener;
    /**
     * Where the camera writes the photo being taken.
     */
    private File cameraFile;

    public TakePhotoDialog(Activity activity, OnFileSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_take_photo);
        dialog.findViewById(R.id.take_photo).setOnClickListener(new PhotoSourceClickListener(this, true));
        dialog.findViewById(R.id.pick_photo).setOnClickListener(new PhotoSourceClickListener(this, false));
        dialog.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(this));
    }

    public void show() {
        dialog.show();
    }

    void takePhoto() {
        dialog.dismiss();
        cameraFile = new File(getPhotoDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        start(intent, REQUEST_CAMERA);
    }

    void pickPhoto() {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        }
        start(intent, REQUEST_ALBUM);
    }

    /**
     * Hands the taken or picked picture to the listener; other request codes are ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            if (cameraFile != null && cameraFile.length() > 0) {
                listener.onFileSelected(cameraFile);
            }
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            File file = copyToFile(data.getData());
            if (file != null) {
                listener.onFileSelected(file);
            }
        }
    }

    private void start(Intent intent, int requestCode) {
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private File getPhotoDir() {
        File dir = activity.getExternalCacheDir();
        return dir != null ? dir : activity.getCacheDir();
    }

    /**
     * Copies the picked content to a file of its own; null when it cannot be read.
     */
    private File copyToFile(Uri uri) {
        File file = new File(getPhotoDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
