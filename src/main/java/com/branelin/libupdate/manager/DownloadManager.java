package com.branelin.libupdate.manager;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.branelin.libupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Updates the app: a dialog offers the new version, then the APK is downloaded into the app's
 * cache (progress in a notification if configured) and the system install page is opened. The
 * APK is shared with the installer through the FileProvider "<package>.fileprovider".
 */
public class DownloadManager {
    private static final String TAG = "libupdate";
    private static final String CHANNEL = "app_update";
    private static final int NOTIFY_ID = 0x7d0;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private String apkName = "update.apk";
    private String apkUrl;
    private int smallIcon = android.R.drawable.stat_sys_download;
    private boolean showNewerToast;
    private int apkVersionCode;
    private String apkVersionName = "";
    private String apkSize = "";
    private String apkDescription = "";

    private DownloadManager(Context context) {
        this.context = context;
    }

    /**
     * A manager bound to the given screen, which hosts the update dialog.
     */
    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /**
     * Offers the update when apkVersionCode is above the installed one; otherwise only says (if
     * asked to) that the app is up to date. A forced upgrade can't be put off.
     */
    public void download() {
        if (apkVersionCode <= installedVersionCode()) {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        String message = apkDescription + (apkSize.isEmpty() ? "" : "\n大小：" + apkSize);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage(message)
                .setCancelable(!configuration.isForcedUpgrade())
                .setPositiveButton("立即升级", (dialog, which) -> start());
        if (!configuration.isForcedUpgrade()) {
            builder.setNegativeButton("以后再说", null);
        }
        Button upgrade = builder.show().getButton(AlertDialog.BUTTON_POSITIVE);
        upgrade.setTextColor(configuration.getDialogButtonTextColor());
        upgrade.setBackgroundColor(0xFF2D8CF0);
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void start() {
        Context app = context.getApplicationContext();
        if (configuration.isShowBgdToast()) {
            Toast.makeText(app, "正在后台下载新版本", Toast.LENGTH_SHORT).show();
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder progress = new NotificationCompat.Builder(app, CHANNEL)
                .setSmallIcon(smallIcon).setContentTitle("正在下载 " + apkVersionName).setOnlyAlertOnce(true);
        File apk = new File(app.getCacheDir(), apkName);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                int total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int done = 0;
                    int shown = -1;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? done * 100 / total : 0;
                        if (configuration.isShowNotification() && percent != shown) {
                            shown = percent;
                            nm.notify(NOTIFY_ID, progress.setProgress(100, percent, total <= 0).build());
                        }
                    }
                }
                main.post(() -> finished(app, nm, apk));
            } catch (IOException e) {
                if (configuration.isEnableLog()) {
                    Log.e(TAG, "download failed: " + apkUrl, e);
                }
                main.post(() -> {
                    nm.cancel(NOTIFY_ID);
                    Toast.makeText(app, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                });
            }
        }).start();
    }

    /**
     * The finished notification opens the install page when tapped; with jumpInstallPage it also
     * opens at once.
     */
    private void finished(Context app, NotificationManager nm, File apk) {
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", apk);
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (configuration.isShowNotification()) {
            PendingIntent tap = PendingIntent.getActivity(app, 0, install, PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
            nm.notify(NOTIFY_ID, new NotificationCompat.Builder(app, CHANNEL).setSmallIcon(smallIcon)
                    .setContentTitle(apkVersionName + " 下载完成").setContentText("点击安装")
                    .setContentIntent(tap).setAutoCancel(true).build());
        }
        if (configuration.isJumpInstallPage()) {
            app.startActivity(install);
        }
    }
}
