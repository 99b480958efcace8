package com.ralradex.base.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Text and stream helpers for files: reads close the stream they are given, writes replace the
 * target file and create its folder.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The whole stream decoded with charset; the stream is closed. */
    public static String readString(InputStream in, String charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toString(charset);
    }

    /** The whole stream as UTF-8; the stream is closed. */
    public static String readStreamAsString(InputStream in) throws IOException {
        return readString(in, "UTF-8");
    }

    /** The whole file as UTF-8. */
    public static String readString(File file) throws IOException {
        return readStreamAsString(new FileInputStream(file));
    }

    public static String readFileAsString(File file) throws IOException {
        return readString(file);
    }

    public static String readText(String path) throws IOException {
        return readString(new File(path));
    }

    /** Writes text as UTF-8 to the file at path, replacing what it held. */
    public static void writeText(String path, String text) throws IOException {
        File file = new File(path);
        makeParent(file);
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    /** Copies the stream into the file, replacing what it held; the stream is closed. */
    public static void writeStreamToFile(InputStream in, File file) throws IOException {
        OutputStream out;
        try {
            makeParent(file);
            out = new FileOutputStream(file);
        } catch (IOException e) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
        copy(in, out);
    }

    /** Deletes the file, or the folder with everything in it; false if anything stays. */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /** Copies in to out and closes both. */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            try {
                out.close();
            } finally {
                in.close();
            }
        }
    }

    private static void makeParent(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
    }
}
