package com.zero.you.vip.utils;

import android.content.Intent;
import android.provider.MediaStore;

/**
 * The intent that lets the user pick one picture from the gallery for a web page's file chooser.
 */
public class ImagePickerIntent {

    public static Intent create() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }
}
