// Stand-in for the Tencent COS SDK's COSXMLUploadTask (the COS SDK is not served): one upload, run on a background thread
// once its result listener is set; progress and result go to the listeners.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class COSXMLUploadTask {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "cos-upload");
        t.setDaemon(true);
        return t;
    });

    private final CosXmlService service;
    private final CosXmlRequest request;
    private final Callable<InputStream> source;
    private final long length;
    private CosXmlProgressListener progressListener;
    private volatile TransferState state = TransferState.WAITING;

    COSXMLUploadTask(CosXmlService service, String bucket, String key, Callable<InputStream> source, long length) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, key);
        this.source = source;
        this.length = length;
    }

    public TransferState getTaskState() { return state; }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) { progressListener = listener; }

    /**
     * Unlike the COS SDK, where the upload begins as soon as TransferManager.upload returns the
     * task, this stub starts it only here, on one shared thread, and reports progress once, at the
     * end.
     */
    public void setCosXmlResultListener(CosXmlResultListener listener) {
        EXECUTOR.execute(() -> {
            state = TransferState.IN_PROGRESS;
            try (InputStream in = source.call()) {
                String url = service.putObject(request.bucket, request.cosPath, in);
                if (progressListener != null) progressListener.onProgress(length, length);
                COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
                result.accessUrl = url;
                state = TransferState.COMPLETED;
                listener.onSuccess(request, result);
            } catch (Exception e) {
                state = TransferState.FAILED;
                listener.onFail(request, new CosXmlClientException(String.valueOf(e.getMessage()), e), null);
            }
        });
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
