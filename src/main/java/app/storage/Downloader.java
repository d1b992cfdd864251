/*
 * Downloads one URL into a file on a worker thread and reports progress, completion or failure to
 * a listener through an Android Handler. The constructor builds the handler, start2 starts the
 * worker, and cancel interrupts it, so start2 must run before cancel can have any effect. The
 * worker writes to savePath plus ".tmp" and renames that file to savePath once the stream ends.
 * The worker and the handler share only the message codes and bundle keys declared at the top, and
 * each event crosses threads as one Message.
 */
package app.storage;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载工具类
 */
public class Downloader {

    /**
     * Codes carried in Message.what; DownloadHandler switches on them to choose onProgress,
     * onComplete or onError.
     */
    private static int MSG_PROGRESS = 1;
    private static int MSG_COMPLETE = 2;
    private static int MSG_ERROR = 3;

    /**
     * Keys written by the worker on each progress message and read back by the handler.
     */
    private static String KEY_TOTAL_SIZE = "totalSize";
    private static String KEY_DOWNLOAD_SIZE = "downloadSize";
    /**
     * In milliseconds and passed only to setConnectTimeout, so it limits connecting, not reading.
     */
    private static int CONNECT_TIMEOUT = 30 * 1000;// 连接超时时间
    private static int BUFFER_SIZE = 1024 * 4;

    private String url;
    private String savePath;
    private DownloadHandler handler;
    /**
     * Set only by start2; until then cancel meets null, and the resulting exception is caught and
     * printed.
     */
    private Thread downloadThread;

    public interface DownloadListener {
        void onComplete();

        void onError();

        void onProgress(long totalSize, long downloadSize);
    }

    /**
     * 下载
     * @param url 网络连接
     * @param savePath 保存路径
     * @param listener 监听回调
     */
    public Downloader(String url, String savePath, DownloadListener listener) {
        this.url = url;
        this.savePath = savePath;
        // Handler's no-argument constructor binds to the Looper of the calling thread, so
        // construction needs a thread with a Looper, and every listener callback runs on that
        // thread.
        handler = new DownloadHandler(listener);
    }

    public void cancel() {
        try {
            // Interrupting only sets a flag that the worker checks after each chunk, and the
            // worker then reports onError, so a cancel ends in the error callback.
            downloadThread.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start2() {
        downloadThread = new Thread() {
            @Override
            public void run() {
                try {
                    //判断SD卡是否存在
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        URL url = new URL(Downloader.this.url);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setConnectTimeout(CONNECT_TIMEOUT);
                        // getContentLength gives -1 when the server sends no length; that case and
                        // a zero length both send onError before any file is touched.
                        long totalSize = conn.getContentLength();
                        long downLoadSize = 0;
                        if (totalSize <= 0) {
                            Message msg = new Message();
                            msg.what = MSG_ERROR;
                            handler.sendMessage(msg);
                            return;
                        }
                        InputStream inputStream = conn.getInputStream();
                        //保存到指定目录

                        final int lastSlashIndex = Downloader.this.savePath.lastIndexOf("/");
                        // savePath is split at its last slash: "/sdcard/app/a.apk" gives directory
                        // "/sdcard/app" and name "a.apk". A path with no slash makes substring(0,
                        // -1) throw, and the catch reports onError.
                        String dirPath = Downloader.this.savePath.substring(0, lastSlashIndex);
                        String fileName = Downloader.this.savePath.substring(lastSlashIndex + 1);

                        File directory = null;
                        directory = new File(dirPath);
                        if (!directory.exists()) {
                            directory.mkdirs();// 创建文件夹
                        }

                        // Bytes go to "a.apk.tmp", so a file under the final name appears only
                        // after a full read; a temp file left by an earlier run is removed first.
                        File file = new File(directory, fileName + ".tmp");
                        if (file.exists()) {
                            file.delete();
                        }
                        try {                        //创建文件
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        FileOutputStream fos = new FileOutputStream(file);
                        // bis代表输入流对应的缓冲区
                        BufferedInputStream bis = new BufferedInputStream(inputStream);
                        byte[] buffer = new byte[BUFFER_SIZE];
                        int len;
                        while ((len = (bis.read(buffer))) != -1) {
                            // A blocking read does not notice cancel(), so each chunk checks for it.
                            if (isInterrupted()) {
                                throw new InterruptedIOException();
                            }
                            fos.write(buffer, 0, len);
                            // Cumulative count, e.g. chunks of 4096, 4096 and 1808 bytes report
                            // 4096, 8192 and 10000, each with the same totalSize.
                            downLoadSize += len;
                            //下载进度通知
                            Bundle bundle = new Bundle();
                            bundle.putLong(KEY_TOTAL_SIZE, totalSize);
                            bundle.putLong(KEY_DOWNLOAD_SIZE, downLoadSize);
                            Message msg = new Message();
                            msg.setData(bundle);
                            msg.what = MSG_PROGRESS;
                            handler.sendMessage(msg);

                        }

                        fos.close();
                        bis.close();
                        inputStream.close();
                        //下载完成通知
                        File finalFile = new File(directory, fileName);
                        // An older file under the final name is removed before renameTo; if the
                        // rename still fails, onError is sent and the temp file remains.
                        if (finalFile.exists()) {
                            finalFile.delete();
                        }
                        if (file.renameTo(finalFile)) {
                            Message msg = new Message();
                            msg.what = MSG_COMPLETE;
                            handler.sendMessage(msg);
                        } else {
                            Message msg = new Message();
                            msg.what = MSG_ERROR;
                            handler.sendMessage(msg);
                        }

                    } else {
                        Message msg = new Message();
                        msg.what = MSG_ERROR;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // Any failure, including a cancel seen between reads, ends in onError; a
                    // partial ".tmp" file can remain.
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = MSG_ERROR;
                    handler.sendMessage(msg);
                }
            }
        };
        downloadThread.start();
    }

    /**
     * Static nested class that keeps only the listener; messages with an unknown code are ignored,
     * and with a null listener every message is dropped.
     */
    public static class DownloadHandler extends Handler {
        private DownloadListener listener;

        public DownloadHandler(DownloadListener listener) {
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS) {
                long totalSize = msg.getData().getLong(KEY_TOTAL_SIZE);
                long downloadSize = msg.getData().getLong(KEY_DOWNLOAD_SIZE);
                if (listener != null) {
                    listener.onProgress(totalSize, downloadSize);
                }
            } else if (msg.what == MSG_COMPLETE) {
                if (listener != null) {
                    listener.onComplete();
                }
            } else if (msg.what == MSG_ERROR) {
                if (listener != null) {
                    listener.onError();
                }
            }
        }
    }
}
