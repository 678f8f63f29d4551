/*
 * Drives the account screens under Robolectric through the real activity. setUp launches
 * MainActivity through Host, waits for the home text, taps the floating button and keeps the
 * LoginFragment that appears. Each test types into fields by id, clicks and waits for the expected
 * message. It then checks the result in the stored preferences, in the RxBus traffic or in the top
 * fragment.
 */
package com.daldeto.taizhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daldeto.taizhou.model.bean.RxBusMessage;
import com.daldeto.taizhou.utils.RxBus;
import com.daldeto.taizhou.utils.SharedPreferenceUtils;
import com.daldeto.taizhou.view.index.fragment.IndexFragemnt;
import com.daldeto.taizhou.view.main.MainActivity;
import com.daldeto.taizhou.view.support.LoginFragment;
import com.daldeto.taizhou.view.support.PwdFragment;
import com.daldeto.taizhou.view.support.RegisterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Log in, register and reset the password, from home's cart button without a user.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private MainActivity activity;
    private View root;
    private LoginFragment login;

    @Before
    public void setUp() throws Exception {
        activity = Host.launch();
        root = activity.findViewById(android.R.id.content);
        // Waits until the root view shows the home text before tapping.
        Host.waitFor(() -> Host.shows(root, "蔬菜"));
        Host.click(Host.top(activity).getView().findViewById(R.id.fab));
        // The cast fails if the tap, made without a logged-in user, opened anything other than
        // login.
        login = (LoginFragment) Host.top(activity);
    }

    /**
     * Sets the text directly, without key events, on the TextView with that id in the fragment's
     * view.
     */
    private void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    /**
     * Clicks and waits for the message; then waits out the two seconds in which a screen drops
     * further messages.
     */
    private void clickAndSee(Fragment fragment, int id, String message) throws Exception {
        Host.click(fragment.getView().findViewById(id));
        Host.waitFor(() -> Host.shows(root, message));
        Thread.sleep(2100);
        Host.idle();
    }

    /**
     * Finds every public presenter method with that name and argument count and invokes each one;
     * with no match, nothing is invoked and no error is raised.
     */
    private void callPresenter(Fragment fragment, String method, Object... args) throws Exception {
        Object presenter = Host.field(fragment, "mPresenter");
        for (java.lang.reflect.Method m : presenter.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) m.invoke(presenter, args);
        }
    }

    @Test
    public void loginChecksInputShowsRefusalAndStoresUser() throws Exception {
        final List<Integer> bus = new ArrayList<>();
        // Collects every message id posted during the test, so the later wait can look for id 200.
        RxBus.getInstance().toDefaultFlowable(RxBusMessage.class, m -> bus.add(m.getMsgId()));
        // Ten digits fail the format check; the eleven-digit number on the next try passes it.
        type(login, R.id.phoneEt, "1380013800");
        clickAndSee(login, R.id.LoginBtn, "请输入正确手机格式");
        type(login, R.id.phoneEt, "13800138000");
        clickAndSee(login, R.id.LoginBtn, "密码不能为空");
        type(login, R.id.pwdEt, "wrong1");
        clickAndSee(login, R.id.LoginBtn, "密码错误");
        // A refused password must leave no stored user id.
        assertFalse(SharedPreferenceUtils.getInstance().contain("user_Id"));

        type(login, R.id.pwdEt, "123456");
        Host.click(login.getView().findViewById(R.id.LoginBtn));
        Host.waitFor(() -> bus.contains(200));
        // The stored user id must equal 1 for this account.
        assertEquals(1, SharedPreferenceUtils.getInstance().get("user_Id", -1));
        assertTrue(Host.top(activity) instanceof IndexFragemnt);
        // The CookiePersistence preferences must now hold the user cookie key.
        assertTrue(activity.getSharedPreferences("CookiePersistence", 0).contains("http://api.market.example/|usercookie"));
    }

    @Test
    public void registerSendsCodeWithCountdownAndCreatesAccount() throws Exception {
        Host.click(login.getView().findViewById(R.id.registerTv));
        RegisterFragment register = (RegisterFragment) Host.top(activity);
        final Button send = register.getView().findViewById(R.id.sendVerBtn);
        type(register, R.id.phoneEt, "12345");
        clickAndSee(register, R.id.sendVerBtn, "请输入正确手机格式");
        // A rejected number must not start the countdown, so the button stays enabled.
        assertTrue(send.isEnabled());

        type(register, R.id.phoneEt, "13700001111");
        clickAndSee(register, R.id.sendVerBtn, "发送验证码成功");
        // After a successful send, the button shows a countdown ending in S and is disabled.
        assertTrue(send.getText().toString().endsWith("S"));
        assertFalse(send.isEnabled());
        // Five characters fail the length check; secret1 has seven and passes.
        type(register, R.id.pwdEt, "12345");
        clickAndSee(register, R.id.registerBtn, "密码不可小于6位");
        type(register, R.id.pwdEt, "secret1");
        clickAndSee(register, R.id.registerBtn, "验证码不能为空");
        // Picks a code that is sure to differ from the last one sent: 111111 if that was 000000,
        // and 000000 otherwise.
        type(register, R.id.verCodeEt, "000000".equals(Host.shop().lastCode("13700001111")) ? "111111" : "000000");
        clickAndSee(register, R.id.registerBtn, "验证码错误");
        type(register, R.id.verCodeEt, Host.shop().lastCode("13700001111"));
        Host.click(register.getView().findViewById(R.id.registerBtn));
        // A successful registration returns to login.
        Host.waitFor(() -> Host.top(activity) instanceof LoginFragment);

        // a send the server refuses restores the button
        Host.click(login.getView().findViewById(R.id.registerTv));
        RegisterFragment again = (RegisterFragment) Host.top(activity);
        // Calls the presenter directly with a ten-digit number, bypassing the button click.
        callPresenter(again, "sendCode", "1370000111");
        final Button sendAgain = again.getView().findViewById(R.id.sendVerBtn);
        // The button must return to its resend label and be enabled again.
        Host.waitFor(() -> "重发验证码".contentEquals(sendAgain.getText()));
        assertTrue(sendAgain.isEnabled());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        Host.click(login.getView().findViewById(R.id.forgetTv));
        PwdFragment reset = (PwdFragment) Host.top(activity);
        type(reset, R.id.phoneEv, "13900139000");
        clickAndSee(reset, R.id.sendVerBtn, "发送验证码成功");
        type(reset, R.id.verEt, Host.shop().lastCode("13900139000"));
        type(reset, R.id.pwdEt, "newpass");
        // newpas lacks the last letter of newpass, so the mismatch message is expected.
        type(reset, R.id.confirmPwdEt, "newpas");
        clickAndSee(reset, R.id.submitBtn, "输入密码不一致");
        type(reset, R.id.confirmPwdEt, "newpass");
        Host.click(reset.getView().findViewById(R.id.submitBtn));
        Host.waitFor(() -> Host.top(activity) instanceof LoginFragment);

        type(login, R.id.phoneEt, "13900139000");
        // A password other than the new one must be refused.
        type(login, R.id.pwdEt, "654321");
        clickAndSee(login, R.id.LoginBtn, "密码错误");
        type(login, R.id.pwdEt, "newpass");
        Host.click(login.getView().findViewById(R.id.LoginBtn));
        Host.waitFor(() -> Host.top(activity) instanceof IndexFragemnt);
        // This account's stored user id must be 2.
        assertEquals(2, SharedPreferenceUtils.getInstance().get("user_Id", -1));
    }
}
