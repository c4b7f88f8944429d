/*
 * Checks HttpUtil end to end against the API server that TestServer starts: the right password
 * yields code 200 and the seed merchant, a wrong one the server's refusal code and info, and a
 * stopped server an error that RetrofitException turns into the connection message.
 */
package com.alrarix.merchant.data.remote;

import static org.junit.Assert.assertEquals;

import com.alrarix.merchant.TestServer;
import com.alrarix.merchant.data.module.Merchant;
import com.alrarix.merchant.data.remote.api.BaseHttpResponse;
import com.alrarix.merchant.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    /**
     * Subscribes both handlers into one list, so element 0 is either the reply or the Throwable;
     * the main looper runs until one arrives, and the test fails after ten seconds.
     */
    private static <T> List<Object> call(Observable<T> observable) {
        List<Object> results = new ArrayList<>();
        observable.subscribe(results::add, results::add);
        TestServer.waitFor(() -> !results.isEmpty());
        return results;
    }

    @Test
    public void signedLoginReturnsMerchantOrServersRefusal() throws Exception {
        TestServer.start();
        BaseHttpResponse<Merchant> good = (BaseHttpResponse<Merchant>) call(HttpUtil.getInstance()
                .login("MerchantLogin", HttpUtil.DEFAULT_NAMESPACE, "shop01", "123456")).get(0);
        assertEquals(200, good.getCode());
        assertEquals("1001", good.getData().getUid());
        assertEquals("阿拉日禾旗舰店", good.getData().getShopname());

        BaseHttpResponse<Merchant> wrong = (BaseHttpResponse<Merchant>) call(HttpUtil.getInstance()
                .login("MerchantLogin", HttpUtil.DEFAULT_NAMESPACE, "shop01", "bad")).get(0);
        assertEquals(1002, wrong.getCode());
        assertEquals("密码错误", wrong.getInfo());
    }

    @Test
    public void stoppedServerGivesConnectionMessage() throws Exception {
        ApiServer server = TestServer.start();
        server.stop();
        try {
            Object result = call(HttpUtil.getInstance().getNewVersion("getNewVersion", HttpUtil.DEFAULT_NAMESPACE)).get(0);
            assertEquals("网络连接异常，请检查您的网络设置", RetrofitException.getMessage((Throwable) result));
        } finally {
            // Restarted in finally because TestServer keeps one shared server that later tests
            // only reset and never start again.
            server.start();
        }
    }
}
