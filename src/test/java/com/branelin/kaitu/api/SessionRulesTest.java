/*
 * Tests session handling against the test server reachable through the inherited server field. The
 * first test does a full register, login and authorised query, then stores a token the server
 * never issued and expects code 2001 and a logout to the login hub. Other tests feed raw bodies
 * with codes 2003 and 2005 straight into MyGsonResponseBodyConverter, on and off the main thread.
 * One test uploads a file through OssService and reads it back by URL. Logout is checked through
 * UserManager's login state and the next activity started on the Robolectric application.
 */
package com.branelin.kaitu.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.branelin.common.utils.MMKVHelper;
import com.branelin.kaitu.AppTestSupport;
import com.branelin.kaitu.common.OssService;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.model.UserModel;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.login.LoginNavActivity;
import com.branelin.kaitu.utils.Md5Util;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;

/** J7: the session rules of the HTTP stack. */
public class SessionRulesTest extends AppTestSupport {

    /**
     * Pops one intent from the application's started-activity queue and returns its class name, or
     * null when nothing was started. Each call consumes the intent it reads.
     */
    private String startedActivity() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void registerLoginAndAnAuthorisedCallThenAKickedOutTokenLogsOutToTheLoginHub() throws Exception {
        String phone = newPhone();
        // The code is requested before registering because the register form's checkCode is read
        // back from the server with lastSmsCode.
        RetrofitUtil.getInstance().getRetrofit().create(SmsService.class).getCode(phone).execute();
        UserService service = RetrofitUtil.getInstance().getRetrofit().create(UserService.class);
        Map<String, String> register = new HashMap<>();
        register.put("nickname", "round");
        register.put("phone", phone);
        // Register and login both send the MD5 string of the same plain password, so login must
        // hash exactly the text used at registration.
        register.put("pwd", Md5Util.getMD5Str("abc12345"));
        register.put("checkCode", server.lastSmsCode(phone));
        register.put("areaCode", "86");
        assertEquals(0, service.registerByPhone(register).execute().body().getCode());
        Map<String, String> credentials = new HashMap<>();
        credentials.put("phone", phone);
        credentials.put("pwd", Md5Util.getMD5Str("abc12345"));
        UserModel login = service.loginByPwd(credentials).execute().body().getData();
        // The token and user are stored before queryById, so this first query goes out as the
        // authorised call and must return the registered nickname.
        MMKVHelper.getInstance().getMMKV().encode("accessToken", login.getToken());
        UserManager.saveUser(login.getUser());
        User user = service.queryById(login.getUser().id).execute().body().getData();
        assertEquals("round", user.nickName);

        // Replacing the stored token with a value the server never issued makes the next query
        // come back with code 2001. That response also logs the user out and starts the hub.
        MMKVHelper.getInstance().getMMKV().encode("accessToken", "stale-token");
        Response<BaseResponse<User>> kicked = service.queryById(user.id).execute();

        assertEquals(2001, kicked.body().getCode());
        assertFalse(UserManager.get().isLogin());
        Intent hub = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginNavActivity.class.getName(), hub.getComponent().getClassName());
        // The hub is built from the captured intent, and the latest toast is read only after its
        // setup.
        Robolectric.buildActivity(LoginNavActivity.class, hub).setup();
        assertEquals("登录被踢出，请重新登录！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUploadedFileLoadsBackFromItsUrl() throws Exception {
        File file = File.createTempFile("upload", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        // The object key is the temp file's name with a "t-" prefix. The returned URL is opened
        // directly, and its bytes must match the four written.
        String url = new OssService().upload("t-" + file.getName(), file.getPath());
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, readAll(in));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads one byte at a time until read() returns -1, which is enough for a four-byte
        // payload.
        for (int b; (b = in.read()) >= 0; ) {
            out.write(b);
        }
        return out.toByteArray();
    }

    @Test
    public void code2003LogsOutAnd2005AsksForTheUpdate() throws Exception {
        login();
        // The converter is called directly on JSON bodies, so these cases need no HTTP round trip.
        // The code field of the body selects the reaction under test.
        MyGsonResponseBodyConverter<BaseResponse> converter = new MyGsonResponseBodyConverter<>(new Gson(), BaseResponse.class);
        converter.convert(ResponseBody.create("{\"code\":2003,\"msg\":\"\"}", null));
        assertFalse(UserManager.get().isLogin());
        assertEquals(LoginNavActivity.class.getName(), startedActivity());

        // A live LoginNavActivity is built before the 2005 body because the prompt is then
        // searched for inside this activity's window.
        Activity current = Robolectric.buildActivity(LoginNavActivity.class).setup().get();
        converter.convert(ResponseBody.create("{\"code\":2005,\"msg\":\"\"}", null));
        // idle() runs work queued on the main looper, so the prompt can appear before findText
        // searches the decor view.
        idle();
        assertNotNull(findText(current.getWindow().getDecorView(), "新版本需要更新后才能使用！"));
    }

    @Test
    public void code2005OnANetworkThreadAsksForTheUpdateAndNeedsNoActivity() throws Exception {
        MyGsonResponseBodyConverter<BaseResponse> converter = new MyGsonResponseBodyConverter<>(new Gson(), BaseResponse.class);
        Activity current = Robolectric.buildActivity(LoginNavActivity.class).setup().get();
        Throwable[] thrown = new Throwable[1];
        // Any throwable from convert on the background thread is stored in the one-slot array. An
        // exception on another thread would not fail the test by itself.
        Runnable answer = () -> {
            try {
                converter.convert(ResponseBody.create("{\"code\":2005,\"msg\":\"\"}", null));
            } catch (Throwable t) {
                thrown[0] = t;
            }
        };
        Thread network = new Thread(answer);
        network.start();
        // join() waits for convert to return. idle() then runs whatever it queued for the main
        // looper before the window is searched.
        network.join();
        idle();
        assertNull(thrown[0]);
        assertNotNull(findText(current.getWindow().getDecorView(), "新版本需要更新后才能使用！"));

        // A second hub is built and destroyed before the second run, and that run must still
        // complete without storing a throwable.
        Robolectric.buildActivity(LoginNavActivity.class).setup().destroy();
        network = new Thread(answer);
        network.start();
        network.join();
        assertNull(thrown[0]);
    }
}
