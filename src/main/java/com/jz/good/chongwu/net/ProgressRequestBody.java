package com.jz.good.chongwu.net;

import java.io.File;
import java.io.IOException;

import okhttp3.I;
import okhttp3.S;
import okhttp3.V;

import okio.D;
import okio.T;
import okio.o;
import okio.r;
import okio.u;

/**
 * Wraps a file upload so each chunk written reports cumulative progress to the subscriber.
 */
public class ProgressRequestBody  extends S {
    private S body;
    private ProgressSubscriber<V> listener;

    public ProgressRequestBody(File file, ProgressSubscriber<V> subscriber) {
        body =S.a(I.a("application/octet-stream"), file);
        // May be null; ProgressSink checks before reporting.
        listener=subscriber;
    }

    @Override
    public I b() {
        return body.b();
    }

    @Override
    public long a() {
        return body.a();
    }

    @Override
    public void a(r sink) throws IOException {
        // A new ProgressSink is made on every write, so a repeated write counts from zero again.
        r bufferedSink= D.a(new ProgressSink(sink));
        body.a(bufferedSink);
        // Flushed before returning so all of body's bytes pass through ProgressSink.
        bufferedSink.flush();
    }

    protected final class ProgressSink extends u {
        /**
         * Running total for this sink only.
         */
        private long bytesWritten = 0L;

        public ProgressSink(T delegate) {
            super(delegate);
        }

        @Override
        public void b(o source, long byteCount)
                throws IOException {
            // Delegate first: if it throws, the bytes are not counted or reported.
            super.b(source, byteCount);
            bytesWritten += byteCount;
            if (listener!=null){
                listener.updateProgress(bytesWritten, ProgressRequestBody.this.a());
            }
        }
    }
}
