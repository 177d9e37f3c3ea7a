/*
 * Uploads local files to object storage with the Alibaba OSS SDK and returns a URL made of
 * Constants.OSS_FILE_URL plus the object key, or null on failure. The constructor builds one
 * client whose credentials are fetched from a token URL, and both upload methods share it. Both
 * methods block the calling thread until the transfer ends, so call them off the main thread.
 * Progress from either method goes to the optional CallBack, offset by currentTotalSize so that
 * several uploads on one instance report a running total.
 */
package com.branelin.kaitu.common;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.branelin.common.AppGlobals;
import com.branelin.common.config.Constants;

public class OssService {

    private final OSSClient oss;
    // 当前上传的已经完成的进度总和
    private long currentTotalSize = 0;
    /**
     * Each progress lambda reads this into a local once, so a setCallBack call between the null
     * check and the call cannot lead to a call on null.
     */
    private CallBack mCallBack;

    public OssService() {
        OSSAuthCredentialsProvider credentialProvider =
                new OSSAuthCredentialsProvider(Constants.OSS_TOKEN_URL);
        //该配置类如果不设置，会有默认配置，具体可看该类
        ClientConfiguration conf = new ClientConfiguration();
        //连接超时，默认15秒
        conf.setConnectionTimeout(15 * 1000);
        //socket超时，默认15秒
        conf.setSocketTimeout(15 * 1000);
        //最大并发请求数，默认5个
        conf.setMaxConcurrentRequest(5);
        //失败后最大重试次数，默认2次
        conf.setMaxErrorRetry(2);
        OSSLog.disableLog(); //这个开启会支持写入手机sd卡中的一份日志文件位置在SDCard_path\OSSLog\logs.csv

        // The five-request limit, two retries and fifteen-second timeouts set above apply to every
        // request made through this single client.
        oss = new OSSClient(AppGlobals.getApplication(), Constants.END_POINT, credentialProvider, conf);
    }

    /**
     * 上传
     *
     * @param uploadKey      上传到oss上的路径
     * @param uploadFilePath 本地文件路径
     * @return 文件地址，失败时为 null
     */
    public String upload(String uploadKey, String uploadFilePath) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("example-bucket", uploadKey, uploadFilePath);

        // 进度设置
        put.setProgressCallback((request, currentSize, totalSize) -> {
            CallBack callBack = mCallBack;
            // Reports where currentSize exceeds totalSize are skipped. The maximum is only the
            // current file's size: with 300 bytes already done, a 100-byte file at 40 bytes
            // reports updateProgress(340, 100).
            if (callBack != null && currentSize <= totalSize) {
                callBack.updateProgress(currentTotalSize + currentSize, totalSize);
            }
            // When a file finishes, its size is added to currentTotalSize, so the next upload's
            // progress starts from that sum. The shown code never resets it.
            if (currentSize == totalSize) {
                currentTotalSize += totalSize;
            }
        });

        PutObjectResult result = null;
        try {
            // putObject blocks until the request completes. Client or service errors are printed
            // and leave result null.
            result = oss.putObject(put);
        } catch (ClientException | ServiceException e) {
            e.printStackTrace();
        }

        // Only HTTP 200 counts as success. Any other status, or a thrown error, returns null.
        if (result != null && result.getStatusCode() == 200) {
            return Constants.OSS_FILE_URL + uploadKey;
        } else {
            return null;
        }
    }

    /**
     * 分段上传
     *
     * @param uploadKey      上传到oss上的路径
     * @param uploadFilePath 本地文件路径
     * @return 文件地址，失败时为 null
     */
    public String asyncMultipartUpload(String uploadKey, String uploadFilePath) {
        // A one-element array lets the anonymous callback set a flag that the enclosing method
        // reads after waiting.
        boolean[] isSuccess = {false};
        MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest("example-bucket",
                uploadKey, uploadFilePath);
        // Turns on CRC64 checking of the uploaded parts.
        multipartUploadRequest.setCRC64(OSSRequest.CRC64Config.YES);
        // 设置上传进度回调，上传回调时机参照进度条
        multipartUploadRequest.setProgressCallback((request, currentSize, totalSize) -> {
            // 更新进度（注意：这里返回的进度是指整个文件的上传总进度）
            CallBack callBack = mCallBack;
            if (callBack != null && currentSize <= totalSize) {
                callBack.updateProgress(currentTotalSize + currentSize, totalSize);
            }
            if (currentSize == totalSize) {
                currentTotalSize += totalSize;
            }
        });
        OSSAsyncTask multipartUploadTask = oss.asyncMultipartUpload(multipartUploadRequest, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
            @Override
            public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
                isSuccess[0] = true;
            }

            @Override
            public void onFailure(MultipartUploadRequest request, ClientException clientException, ServiceException serviceException) {
            }
        });

        // 等待任务完成
        multipartUploadTask.waitUntilFinished();

        // onFailure leaves the flag false, so a failed upload returns null with no error detail.
        return isSuccess[0] ? Constants.OSS_FILE_URL + uploadKey : null;
    }

    /**
     * Set this before starting an upload. A null callback turns progress reporting off.
     */
    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void updateProgress(long progress, long maxProgress);
    }
}
