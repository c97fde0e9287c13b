/*
 * Checks the state BaseObserver passes to onResult for each outcome. onNext gives state 1 with the
 * value and no error, a ConnectException gives 3 with a null result, and an HttpException gives 2.
 * Each error arrives as the same Throwable instance.
 */
package com.hj.carplay.network;

import org.junit.Test;

import java.net.ConnectException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class BaseObserverTest {

    /**
     * The last values passed to onResult are overwritten on each call, so each assert reads the
     * most recent outcome.
     */
    private int state;
    private String result;
    private Throwable error;

    private final BaseObserver<String> observer = new BaseObserver<String>() {
        @Override
        public void onResult(int state, String result, Throwable e) {
            BaseObserverTest.this.state = state;
            BaseObserverTest.this.result = result;
            error = e;
        }
    };

    @Test
    public void mapsAnswerNetworkFailureAndOtherErrorToStates() {
        observer.onNext("answer");
        assertEquals(1, state);
        assertEquals("answer", result);
        assertNull(error);

        ConnectException refused = new ConnectException("refused");
        observer.onError(refused);
        assertEquals(3, state);
        assertNull(result);
        assertSame(refused, error);

        // Response.error needs a status of 400 or more; 500 with an empty body and no media type
        // is enough to build the HttpException.
        HttpException status = new HttpException(Response.error(500, ResponseBody.create(null, "")));
        observer.onError(status);
        assertEquals(2, state);
        assertSame(status, error);
    }
}
