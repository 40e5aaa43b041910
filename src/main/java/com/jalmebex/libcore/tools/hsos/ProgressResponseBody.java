/*
 * Wraps an OkHttp ResponseBody so that every read from its source reports a percentage to an
 * UploadCallback. Length and type are delegated to the wrapped body. source() lazily builds one
 * buffered, counting source and returns that same instance on later calls, so the count covers all
 * reads.
 */
package com.jalmebex.libcore.tools.hsos;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {


    private final ResponseBody responseBody;

    private final long totalLength;

    private final DirectUploader.UploadCallback callback;

    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody,
                                long totalLength,
                                DirectUploader.UploadCallback callback) {
        this.responseBody = responseBody;
        this.totalLength = totalLength;
        this.callback = callback;
    }

    @Override public long contentLength() {
        return responseBody.contentLength();
    }

    @Override public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long bytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long increment = super.read(sink, byteCount);
                // End of stream (-1) adds nothing, so the total stays at the bytes actually read.
                bytesRead += increment == -1 ? 0 : increment;
                if (callback != null) {
                    // The percentage is relative to totalLength, not the response's own length.
                    // For example, 50 bytes read against a totalLength of 200 reports 25, and the
                    // value is not capped at 100.
                    callback.onProgress((int) (bytesRead*100 / totalLength));
                }
                return increment;
            }
        };
    }
}
