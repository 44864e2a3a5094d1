package com.example.maomaoshare.login;

import com.example.maomaoshare.R;
import com.example.maomaoshare.ScreenTest;
import com.example.maomaoshare.home.NewMainActivity;
import com.example.utils.UserInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginTest extends ScreenTest {

    @Test
    public void passwordLoginStoresTokenAndOpensHome() {
        NewMainActivity home = login(USER, PASSWORD);
        assertFalse(UserInfo.getMmtoken(home).isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.m_login_mobile_edittext, USER);
        type(login, R.id.m_login_mobile_pass, "999999");
        click(login, R.id.m_login_btn);
        waitFor(() -> toast() != null);
        assertEquals("密码错误", toast());
    }
}
