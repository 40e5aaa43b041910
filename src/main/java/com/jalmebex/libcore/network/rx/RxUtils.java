/*
 * Static helpers meant to be chained on request observables: thread switching, lifecycle binding,
 * a retry rule for network failures, and mapping any failure into ApiException. None of them keeps
 * state between calls except the retry counter, which lives inside each handler.
 */
package com.jalmebex.libcore.network.rx;

import android.content.Context;

import com.jalmebex.libcore.network.exception.ApiException;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * The transformers every request goes through: threads, the screen's lifecycle and retries.
 */
public class RxUtils {
    /** How often a request that failed on the network is tried again. */
    private static final int MAX_RETRIES = 2;

    /** Runs the request on an IO thread and hands its results to the main thread. */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Ends the request with the screen; a context that is not a screen leaves it as it is. */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> bindToLifecycle(Context context) {
        if (context instanceof LifecycleProvider) {
            // bindToLifecycle ends the stream on the lifecycle event opposite to the one at
            // subscription.
            return ((LifecycleProvider<?>) context).bindToLifecycle();
        }
        return upstream -> upstream;
    }

    /** Tries a request again after a network failure, a few times; other errors end it at once. */
    public static Function<Observable<Throwable>, ObservableSource<?>> handleRetryWhen() {
        return errors -> {
            // A one-element array so the lambda can change it; retryWhen builds one per
            // subscription, so counts are not shared.
            int[] attempts = {0};
            return errors.flatMap(error -> {
                // Trace: the first IOException makes attempts 1, waits 1 second and resubscribes,
                // and the second waits 2 seconds. The third makes it 3, above MAX_RETRIES, so the
                // error goes through. Retrofit's HttpException is not an IOException, so HTTP
                // errors are never retried.
                if (!(error instanceof IOException) || ++attempts[0] > MAX_RETRIES) return Observable.error(error);
                return Observable.timer(attempts[0], TimeUnit.SECONDS);
            });
        };
    }

    /** The code and message of a failure: the HTTP status, 408 for the network, else -1. */
    public static ApiException getResultException(Throwable e) {
        if (e instanceof ApiException) return (ApiException) e;
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            return new ApiException(http.code(), http.message(), e);
        }
        if (e instanceof IOException) return new ApiException(408, "网络异常", e);
        // String.valueOf turns a null message into the text "null".
        return new ApiException(-1, String.valueOf(e.getMessage()), e);
    }
}
