/*
 * Static helpers for app files: saving and encoding bitmaps, unzipping a stream, resolving and
 * deleting Uris, measuring and formatting byte counts, and building storage paths. Directory
 * helpers are chained: getPictureCacheDir makes "picture" under the app cache directory, and
 * getPictureSubDir makes one level below it, so each single-level mkdir already has its parent.
 * The cache path is read once at class load from the application that AppUtils returns, so that
 * application must exist before first use. saveBitmap and getSerializableDir write into the same
 * picture tree that clearPictureCache empties and getCacheSizeText measures.
 */
package app.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.jeremyliao.liveeventbus.utils.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    private static final String PICTURE_DIR_NAME = "picture";
    public static final String EMOTICON_PATH = "/XhsEmoticonsKeyboard/Emoticons/";

    /**
     * Absolute cache directory path, fixed at class load; every cache-based helper builds on it.
     */
    private static final String cachePath;

    static {
        cachePath = AppUtils.getApp().getCacheDir().getAbsolutePath();
    }

    /**
     * 判断SDCard是否存在
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static File saveBitmap(Bitmap bm, int quality) {
        // A null or recycled bitmap can't be compressed, so null is returned and no file is
        // created.
        if (bm == null || bm.isRecycled()) {
            return null;
        }
        File dir = getPictureSubDir("photo");
        // Named by the current millisecond under cache/picture/photo, so two calls in the same
        // millisecond target the same file.
        File picFile = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(picFile);
            bm.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            // The caller's bitmap is recycled after compressing, so it must not be drawn or reused
            // after this call.
            bm.recycle();
            fos.flush();
            return picFile;
        } catch (FileNotFoundException e) {
            // file could not be opened, nothing saved
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        return null;
    }

    public static void unzip(InputStream is, String targetPath) throws IOException {
        int BUFFER = 1024;
        String strEntry;
        File unzipFile;
        ZipEntry entry;

        File f = new File(targetPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        // Rejects a target that exists as a plain file or that mkdirs could not create.
        if (!f.isDirectory()) {
            throw new IOException("Invalid Unzip destination " + f);
        }
        if (is != null) {
            // entries must stay inside the target directory
            String targetDir = f.getCanonicalPath();
            ZipInputStream zis = new ZipInputStream(is);
            try {
                while ((entry = zis.getNextEntry()) != null) {
                    int count;
                    byte data[] = new byte[BUFFER];
                    strEntry = f.getAbsolutePath() + File.separator + entry.getName();
                    // Each entry is resolved with getCanonicalPath, which removes "..", and is
                    // accepted only if it equals the target or starts with the target plus a
                    // separator. With target /data/x, "a/b.txt" resolves to /data/x/a/b.txt and
                    // passes, while "../b.txt" resolves to /data/b.txt and throws; the separator
                    // also stops /data/xy from matching.
                    String entryPath = new File(strEntry).getCanonicalPath();
                    if (!entryPath.equals(targetDir) && !entryPath.startsWith(targetDir + File.separator)) {
                        throw new IOException("Invalid zip entry " + entry.getName());
                    }
                    String leaf = entry.getName();
                    // A name ending in the separator is a directory entry and is made with mkdirs;
                    // any other name is written as a file.
                    char last = leaf.charAt(leaf.length() - 1);
                    if (last == File.separatorChar) {
                        unzipFile = new File(strEntry);
                        if (!unzipFile.exists()) {
                            if (!unzipFile.mkdirs()) {
                                throw new IOException("Unable to create folder " + unzipFile);
                            }
                        }
                    } else {
                        // Opened directly at its path, so the parent folder must already exist,
                        // e.g. from an earlier directory entry, or FileOutputStream throws and the
                        // unzip stops.
                        FileOutputStream fos = new FileOutputStream(strEntry);
                        try {
                            while ((count = zis.read(data)) != -1) {
                                fos.write(data, 0, count);
                            }
                            zis.closeEntry();
                        } finally {
                            fos.close();
                        }
                    }
                }
            } finally {
                // Closing the ZipInputStream also closes the caller's stream, on success or on
                // failure.
                closeQuietly(zis);
            }
        } else {
            throw new IOException("InputStream is null");
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; Base64.DEFAULT output contains
        // line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public static void clearPictureCache() {
        // deleteFiles removes files only, so the picture directory and subfolders such as photo
        // and serializable remain, empty.
        deleteFiles(getPictureCacheDir());
    }

    /**
     * Accepts null and swallows any close exception, so it can be called from finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // nop
            }
        }
    }

    public static File getUpdateApkFile(String fileName) {
        // Gives <storage root>/Android/data/<package>/update/<fileName>.apk; the root is the data
        // directory when external storage is not mounted.
        String path = getStorageRoot() + "/Android/data/" + AppUtils.getApp().getPackageName() + "/update/";
        File pathFile = new File(path);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        File file = new File(pathFile.getPath() + "/" + fileName + ".apk");
        // A missing file is created empty; a creation failure is only printed, and the File is
        // returned anyway.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static void deleteFiles(File... files) {
        // A null array, which listFiles returns for an unreadable directory during recursion, is
        // skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.exists()) {
                // Directories are recursed into but never deleted, so the folder structure
                // survives.
                if (file.isDirectory()) {
                    deleteFiles(file.listFiles());
                } else if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    public static void deletePaths(String... paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                if (file.isDirectory()) {
                    // For a directory path, only its contents are removed and the directory stays.
                    deleteFiles(file.listFiles());
                } else if (file.isFile()) {
                    deleteFiles(file);
                }
            }
        }
    }

    public static void deleteUri(Context context, Uri uri) {
        if (uri.toString().startsWith("content://")) {
            context.getContentResolver().delete(uri, null, null);
        } else {
            File file = new File(getRealPathFromUri(context, uri));
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
    }

    public static Bitmap decodeBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        // decodeFile returns null when the file is missing or can't be decoded.
        return BitmapFactory.decodeFile(path, opts);
    }

    public static String getCacheSizeText() {
        long cacheSize = computeFileSize(getPictureCacheDir());
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero is handled separately because "#.00" would print it as ".00"; other sizes use
        // binary units, e.g. 1536 bytes gives "1.50KB" and 512 gives "512.00B".
        if (cacheSize == 0) {
            fileSizeString = "0B";
        } else if (cacheSize < 1024) {
            fileSizeString = df.format((double) cacheSize) + "B";
        } else if (cacheSize < 1048576) {
            fileSizeString = df.format(cacheSize / (double) 1024) + "KB";
        } else if (cacheSize < 1073741824) {
            fileSizeString = df.format(cacheSize / (double) 1048576) + "MB";
        } else {
            fileSizeString = df.format(cacheSize / (double) 1073741824) + "GB";
        }
        return fileSizeString;
    }

    public static String getStorageRoot() {
        File rootPath = null;
        if (isExternalStorageMounted()) {
            rootPath = Environment.getExternalStorageDirectory();
        } else {
            rootPath = Environment.getDataDirectory();
        }
        return rootPath.getPath();
    }

    public static File getFileInStorage(Context context, String fileName) {
        // Only builds the path under getStorageRoot; no file is created.
        return new File(getStorageRoot() + File.separator + fileName);
    }

    /**
     * 获取文件的大小
     */
    private static long computeFileSize(File file) {
        FileInputStream fin = null;
        long size = 0;
        // Missing files, unreadable directories and read errors all count as 0 bytes.
        if (!file.exists()) {
            return 0;
        }
        if (file.isDirectory()) {//如果是文件夹,遍历文件
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return 0;
            }
            for (File subFile : listFiles) {
                size += computeFileSize(subFile);
            }
        } else if (file.isFile()) {    //如果是文件,计算文件大小
            try {
                fin = new FileInputStream(file);
                // A file's size is the available() count of a freshly opened stream, that is, its
                // unread bytes.
                size = fin.available();

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fin);
            }
        }
        return size;
    }

    public static String formatSize(long size) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);

        double unit = 1024 * 1024; // 1MB

        // Returns a number without a unit: above 1 MB it is megabytes with up to two decimals,
        // above 1 KB it is whole kilobytes truncated, otherwise bytes. For example, 1572864 gives
        // "1.5", 2500 gives "2", and exactly 1048576 falls to the KB branch and gives "1,024" in a
        // locale with grouping.
        if (((double) ((double) size)) > unit) {
            return nf.format(((double) size) / unit);
        } else if (size > 1024) {
            return nf.format((long) (size / 1024));
        } else {
            return nf.format(size);
        }
    }

    public static String formatNumberSize(Number size) {
        String unit;
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        double s = size.doubleValue();

        // Unlike formatSize, kilobytes keep up to two decimals and a unit is appended: 2500 gives
        // "2.44 KB", and exactly 1024 stays in bytes.
        if (s > 1024 * 1024) {
            unit = " MB";
            return nf.format(s / (1024 * 1024)) + unit;
        } else if (s > 1024) {
            unit = " KB";
            return nf.format(s / 1024) + unit;
        } else {
            unit = " B";
            return nf.format(s) + unit;
        }
    }

    public static String getEmoticonPath(String fileName) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + EMOTICON_PATH + fileName;
    }

    public static Uri insertImageToMedia(Context context, File picFile) {
        String picPath = picFile.getAbsolutePath();
        ContentResolver resolver = context.getContentResolver();
        // Looks for an existing MediaStore row whose _data equals the absolute path, so the same
        // file is not inserted twice.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, "_data=? ", new String[]{picPath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri uri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(uri, "" + id);
        } else {
            closeQuietly(cursor);
            // With no matching row, a new row is inserted only if the file exists, and the result
            // of insert, which may be null, is returned unchanged.
            if (picFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, picPath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    public static File createVideoFile() {
        // Gives <external storage>/picture/videos/<millis>.mp4; the folders are created, but the
        // file is not.
        String rootPath = Environment.getExternalStorageDirectory().getPath();
        File dir = getOrCreateSubDir(rootPath, "videos");
        File file = new File(dir, "" + System.currentTimeMillis() + ".mp4");
        return file;
    }

    public static File getUpdateDir() {
        File file = new File(getStorageRoot() + "/Android/data/" + AppUtils.getApp().getPackageName() + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getSerializableDir() {
        // Shares the picture cache tree, so clearPictureCache also empties it and getCacheSizeText
        // counts it.
        return getPictureSubDir("serializable");
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String actualPath = null;
        if (scheme == null) {
            actualPath = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            actualPath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        actualPath = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return actualPath;
    }

    public static String fileToBase64(File file) {
        String base64 = null;
        String filePath = file.getPath();
        if (!file.exists()) {
            return null;
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        FileInputStream is = null;
        try {
            is = new FileInputStream(filePath);
            // The whole file is read in one call into a buffer sized by available(); any exception
            // is printed, and null is returned.
            byte[] bs = new byte[is.available()];
            is.read(bs);
            base64 = Base64.encodeToString(bs, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
        }
        return base64;
    }

    public static String pathToBase64(String filePath) {
        String base64 = null;
        // Unlike fileToBase64, there is no existence check; a missing file raises
        // FileNotFoundException, which is caught, so null is returned.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        FileInputStream is = null;
        try {
            is = new FileInputStream(filePath);
            byte[] bs = new byte[is.available()];
            is.read(bs);
            base64 = Base64.encodeToString(bs, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
        }
        return base64;
    }

    private static File getPictureSubDir(String subDir) {
        File directory = getPictureCacheDir();
        File dir = new File(directory, subDir);
        if (!dir.exists()) {
            // mkdir creates a single level; it succeeds because getPictureCacheDir has just
            // ensured the parent exists.
            dir.mkdir();
        }
        return dir;
    }

    private static File getOrCreateSubDir(String rootPath, String subDir) {
        // Creates <rootPath>/picture first, so the single-level mkdir below has a parent.
        File directory = getExternalPictureDir(rootPath);
        File dir = new File(directory, subDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }


    private static File getPictureCacheDir() {
        File directory = new File(cachePath, PICTURE_DIR_NAME);
        if (!directory.exists()) {
            directory.mkdir();
        }
        return directory;
    }

    private static File getExternalPictureDir(String rootPath) {
        File directory = new File(rootPath, PICTURE_DIR_NAME);
        if (!directory.exists()) {
            directory.mkdir();
        }
        return directory;
    }
}
