package com.branelin.kaitu.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.branelin.common.utils.MMKVHelper;
import com.branelin.kaitu.AppTestSupport;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.ui.login.LoginNavActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.ResponseBody;
import retrofit2.Response;

/** J7: the session rules of the HTTP stack. */
public class SessionRulesTest extends AppTestSupport {

    private String startedActivity() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tokenIsSentAndAKickedOutTokenLogsOutToTheLoginHubWithTheReason() throws Exception {
        User user = login();
        UserService service = RetrofitUtil.getInstance().getRetrofit().create(UserService.class);
        assertEquals(0, service.queryById(user.id).execute().body().getCode());

        MMKVHelper.getInstance().getMMKV().encode("accessToken", "stale-token");
        Response<BaseResponse<User>> kicked = service.queryById(user.id).execute();

        assertEquals(2001, kicked.body().getCode());
        assertFalse(UserManager.get().isLogin());
        Intent hub = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginNavActivity.class.getName(), hub.getComponent().getClassName());
        Robolectric.buildActivity(LoginNavActivity.class, hub).setup();
        assertEquals("登录被踢出，请重新登录！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void code2003LogsOutAnd2005AsksForTheUpdate() throws Exception {
        login();
        MyGsonResponseBodyConverter<BaseResponse> converter = new MyGsonResponseBodyConverter<>(new Gson(), BaseResponse.class);
        converter.convert(ResponseBody.create("{\"code\":2003,\"msg\":\"\"}", null));
        assertFalse(UserManager.get().isLogin());
        assertEquals(LoginNavActivity.class.getName(), startedActivity());

        Activity current = Robolectric.buildActivity(LoginNavActivity.class).setup().get();
        converter.convert(ResponseBody.create("{\"code\":2005,\"msg\":\"\"}", null));
        idle();
        assertNotNull(findText(current.getWindow().getDecorView(), "新版本需要更新后才能使用！"));
    }
}
