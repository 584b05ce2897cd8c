/*
 * Wraps a file's octet-stream RequestBody so that writing it passes through ProgressSink, which
 * counts bytes and reports the running total and the body's length to the ProgressSubscriber when
 * one is set.
 */
package com.jz.good.chongwu.net;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody  extends RequestBody {
    private RequestBody body;
    private ProgressSubscriber<ResponseBody> listener;

    public ProgressRequestBody(File file, ProgressSubscriber<ResponseBody> subscriber) {
        body =RequestBody.create(MediaType.parse("application/octet-stream"), file);
        listener=subscriber;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new ProgressSink is made on every writeTo call, so a repeated write counts from 0
        // again; flush pushes the buffered bytes through before returning.
        BufferedSink bufferedSink= Okio.buffer(new ProgressSink(sink));
        body.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    protected final class ProgressSink extends ForwardingSink {
        private long bytesWritten = 0L;

        public ProgressSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount)
                throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if (listener!=null){
                // Reports after the delegate write succeeds; for example, 4096 of 10000 bytes
                // gives 40 percent in updateProgress.
                listener.updateProgress(bytesWritten, ProgressRequestBody.this.contentLength());
            }
        }
    }
}
